package cors.csert.buyitems.presentation;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * Each method passes its command to beforeApply, then forwards the call to every view in mViews.
 * afterApply is called only after that forwarding.
 */
public class BuyItemsView$$State extends MvpViewState<BuyItemsView>
implements BuyItemsView
{
	@Override public void showError(String message)
	{
		ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
		mViewCommands.beforeApply(command);
		// When mViews is null or empty, the method returns right after beforeApply. The call
		// reaches no view now and afterApply is skipped.
		if(mViews == null||mViews.isEmpty())
		{
			return;
		}
		for(BuyItemsView it : mViews)
		{
			it.showError(message);
		}
		mViewCommands.afterApply(command);
	}

	/**
	 * message is final and kept so that apply(...) can repeat the call on any view passed to it.
	 */
	public class ShowErrorMessageCommand extends ViewCommand<BuyItemsView>
	{
		public final String message;

		ShowErrorMessageCommand(String messageArg)
		{
			// Both showError overloads build commands under the same name "showError".
			super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
			message = messageArg;
		}

		@Override public void apply(BuyItemsView mvpView)
		{
			mvpView.showError(message);
		}
	}
	@Override public void showError(Throwable error)
	{
		ShowErrorCommand command = new ShowErrorCommand(error);
		mViewCommands.beforeApply(command);
		if(mViews == null||mViews.isEmpty())
		{
			return;
		}
		for(BuyItemsView it : mViews)
		{
			it.showError(error);
		}
		mViewCommands.afterApply(command);
	}

	public class ShowErrorCommand extends ViewCommand<BuyItemsView>
	{
		public final Throwable error;

		ShowErrorCommand(Throwable errorArg)
		{
			super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
			error = errorArg;
		}

		@Override public void apply(BuyItemsView mvpView)
		{
			mvpView.showError(error);
		}
	}
	@Override public void buyOk()
	{
		BuyOkCommand command = new BuyOkCommand();
		mViewCommands.beforeApply(command);
		if(mViews == null||mViews.isEmpty())
		{
			return;
		}
		for(BuyItemsView it : mViews)
		{
			it.buyOk();
		}
		mViewCommands.afterApply(command);
	}

	public class BuyOkCommand extends ViewCommand<BuyItemsView>
	{
		BuyOkCommand()
		{
			// Unlike the other commands here, buyOk passes AddToEndStrategy rather than AddToEndSingleStrategy.
			super("buyOk", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}

		@Override public void apply(BuyItemsView mvpView)
		{
			mvpView.buyOk();
		}
	}
	@Override public void showProgress()
	{
		ShowProgressCommand command = new ShowProgressCommand();
		mViewCommands.beforeApply(command);
		if(mViews == null||mViews.isEmpty())
		{
			return;
		}
		for(BuyItemsView it : mViews)
		{
			it.showProgress();
		}
		mViewCommands.afterApply(command);
	}

	public class ShowProgressCommand extends ViewCommand<BuyItemsView>
	{
		ShowProgressCommand()
		{
			super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
		}

		@Override public void apply(BuyItemsView mvpView)
		{
			mvpView.showProgress();
		}
	}
	@Override public void hideProgress()
	{
		HideProgressCommand command = new HideProgressCommand();
		mViewCommands.beforeApply(command);
		if(mViews == null||mViews.isEmpty())
		{
			return;
		}
		for(BuyItemsView it : mViews)
		{
			it.hideProgress();
		}
		mViewCommands.afterApply(command);
	}

	public class HideProgressCommand extends ViewCommand<BuyItemsView>
	{
		HideProgressCommand()
		{
			super("hideProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
		}

		@Override public void apply(BuyItemsView mvpView)
		{
			mvpView.hideProgress();
		}
	}

}

package cors.csert.buyitems.presentation;

import com.arellomobile.mvp.b.a_2;
import com.arellomobile.mvp.b.b_2;

/**
 * Each method passes its command to a.a, then forwards the call to every view in b. a.b is called
 * only after that forwarding.
 */
public class BuyItemsView$$State extends a_2<BuyItemsView>
implements BuyItemsView
{
	@Override public void showError(String message)
	{
		ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
		a.a(command);
		// When b is null or empty, the method returns right after a.a. The call reaches no view
		// now and a.b is skipped.
		if(b == null||b.isEmpty())
		{
			return;
		}
		for(BuyItemsView it : b)
		{
			it.showError(message);
		}
		a.b(command);
	}

	/**
	 * message is final and kept so that a(...) can repeat the call on any view passed to it.
	 */
	public class ShowErrorMessageCommand extends b_2<BuyItemsView>
	{
		public final String message;

		ShowErrorMessageCommand(String messageArg)
		{
			// Both showError overloads build commands under the same name "showError".
			super("showError", com.arellomobile.mvp.b.a.a_2.class);
			message = messageArg;
		}

		@Override public void a(BuyItemsView mvpView)
		{
			mvpView.showError(message);
		}
	}
	@Override public void showError(Throwable error)
	{
		ShowErrorCommand command = new ShowErrorCommand(error);
		a.a(command);
		if(b == null||b.isEmpty())
		{
			return;
		}
		for(BuyItemsView it : b)
		{
			it.showError(error);
		}
		a.b(command);
	}

	public class ShowErrorCommand extends b_2<BuyItemsView>
	{
		public final Throwable error;

		ShowErrorCommand(Throwable errorArg)
		{
			super("showError", com.arellomobile.mvp.b.a.a_2.class);
			error = errorArg;
		}

		@Override public void a(BuyItemsView mvpView)
		{
			mvpView.showError(error);
		}
	}
	@Override public void buyOk()
	{
		BuyOkCommand command = new BuyOkCommand();
		a.a(command);
		if(b == null||b.isEmpty())
		{
			return;
		}
		for(BuyItemsView it : b)
		{
			it.buyOk();
		}
		a.b(command);
	}

	public class BuyOkCommand extends b_2<BuyItemsView>
	{
		BuyOkCommand()
		{
			// Unlike the other commands here, buyOk passes b_2 rather than a_2.
			super("buyOk", com.arellomobile.mvp.b.a.b_2.class);
		}

		@Override public void a(BuyItemsView mvpView)
		{
			mvpView.buyOk();
		}
	}
	@Override public void showProgress()
	{
		ShowProgressCommand command = new ShowProgressCommand();
		a.a(command);
		if(b == null||b.isEmpty())
		{
			return;
		}
		for(BuyItemsView it : b)
		{
			it.showProgress();
		}
		a.b(command);
	}

	public class ShowProgressCommand extends b_2<BuyItemsView>
	{
		ShowProgressCommand()
		{
			super("showProgress", com.arellomobile.mvp.b.a.a_2.class);
		}

		@Override public void a(BuyItemsView mvpView)
		{
			mvpView.showProgress();
		}
	}
	@Override public void hideProgress()
	{
		HideProgressCommand command = new HideProgressCommand();
		a.a(command);
		if(b == null||b.isEmpty())
		{
			return;
		}
		for(BuyItemsView it : b)
		{
			it.hideProgress();
		}
		a.b(command);
	}

	public class HideProgressCommand extends b_2<BuyItemsView>
	{
		HideProgressCommand()
		{
			super("hideProgress", com.arellomobile.mvp.b.a.a_2.class);
		}

		@Override public void a(BuyItemsView mvpView)
		{
			mvpView.hideProgress();
		}
	}

}

/*
 * Maps classes to the helper objects an MVP library needs at run time: each presenter class to the
 * provider of its view state, each view class to its presenter binders, and each state strategy
 * class to one shared instance. The static block fills all three maps once, when the class is
 * first initialized, and nothing in this class changes them afterwards, so the three getters are
 * plain map reads. Lookups use the exact Class object as key, so a subclass of a registered type
 * finds nothing and gets null.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The registry that Moxy's annotation processor would generate: each view's presenter binders,
 * each presenter's view state provider and the state strategies the view states use. Written by
 * hand, as no processor runs for Moxy; every new view and presenter joins it here.
 */
public final class MoxyReflector {

    /**
     * Values are typed Object, but getViewState casts them to ViewStateProvider, so every value
     * put here must be one or that call throws ClassCastException.
     */
    private static final Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    /**
     * Each value is a list so a view with several presenter fields could carry one binder per
     * field; every entry below holds a single binder.
     */
    private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    /**
     * One instance per strategy class, handed to every caller that asks for that class.
     */
    private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // A new presenter needs a line here with its class as key; without it getViewState returns
        // null for that presenter.
        sViewStateProviders.put(cors.csert.buy.presentation.BuyPresenter.class, new cors.csert.buy.presentation.BuyPresenter$$ViewStateProvider());
        sViewStateProviders.put(cors.csert.buyitems.presentation.BuyItemsPresenter.class, new cors.csert.buyitems.presentation.BuyItemsPresenter$$ViewStateProvider());
        sViewStateProviders.put(cors.csert.comments.getcomments.presentation.GetCommentsPresenter.class, new cors.csert.comments.getcomments.presentation.GetCommentsPresenter$$ViewStateProvider());
        sViewStateProviders.put(cors.csert.comments.maincomments.presentation.CommentsMainPresenter.class, new cors.csert.comments.maincomments.presentation.CommentsMainPresenter$$ViewStateProvider());
        sViewStateProviders.put(cors.csert.exchange.presentation.ExchangePresenter.class, new cors.csert.exchange.presentation.ExchangePresenter$$ViewStateProvider());
        sViewStateProviders.put(cors.csert.init.presentation.InitSearchPresenter.class, new cors.csert.init.presentation.InitSearchPresenter$$ViewStateProvider());
        sViewStateProviders.put(cors.csert.init.search.findchannels.presentation.SearchPresenter.class, new cors.csert.init.search.findchannels.presentation.SearchPresenter$$ViewStateProvider());
        sViewStateProviders.put(cors.csert.init.search.infochannel.presentation.InfoChannelPresenter.class, new cors.csert.init.search.infochannel.presentation.InfoChannelPresenter$$ViewStateProvider());
        sViewStateProviders.put(cors.csert.likes.mainlikes.presentation.MainLikesPresenter.class, new cors.csert.likes.mainlikes.presentation.MainLikesPresenter$$ViewStateProvider());
        sViewStateProviders.put(cors.csert.likes.video.presentation.VideoPresenter.class, new cors.csert.likes.video.presentation.VideoPresenter$$ViewStateProvider());
        sViewStateProviders.put(cors.csert.login.presentation.LoginPresenter.class, new cors.csert.login.presentation.LoginPresenter$$ViewStateProvider());
        sViewStateProviders.put(cors.csert.order.presentation.OrderPresenter.class, new cors.csert.order.presentation.OrderPresenter$$ViewStateProvider());
        sViewStateProviders.put(cors.csert.subcribers.getsubscribers.presentation.SubscribePresenter.class, new cors.csert.subcribers.getsubscribers.presentation.SubscribePresenter$$ViewStateProvider());
        sViewStateProviders.put(cors.csert.subcribers.mainsubscribers.presentation.MainSubscribersPresenter.class, new cors.csert.subcribers.mainsubscribers.presentation.MainSubscribersPresenter$$ViewStateProvider());
        sViewStateProviders.put(cors.csert.views.main.presentation.ViewMainPresenter.class, new cors.csert.views.main.presentation.ViewMainPresenter$$ViewStateProvider());

        // Arrays.<Object>asList fixes the element type to Object to match the map's value type;
        // the resulting list is fixed-size, so callers cannot add binders to it.
        sPresenterBinders.put(cors.csert.buy.presentation.BuyFragment.class, Arrays.<Object>asList(new cors.csert.buy.presentation.BuyFragment$$PresentersBinder()));
        sPresenterBinders.put(cors.csert.buyitems.presentation.BuyItemsFragment.class, Arrays.<Object>asList(new cors.csert.buyitems.presentation.BuyItemsFragment$$PresentersBinder()));
        sPresenterBinders.put(cors.csert.comments.getcomments.presentation.GetCommentsFragment.class, Arrays.<Object>asList(new cors.csert.comments.getcomments.presentation.GetCommentsFragment$$PresentersBinder()));
        sPresenterBinders.put(cors.csert.comments.maincomments.presentation.CommentsMainActivity.class, Arrays.<Object>asList(new cors.csert.comments.maincomments.presentation.CommentsMainActivity$$PresentersBinder()));
        sPresenterBinders.put(cors.csert.exchange.presentation.ExchangeFragment.class, Arrays.<Object>asList(new cors.csert.exchange.presentation.ExchangeFragment$$PresentersBinder()));
        sPresenterBinders.put(cors.csert.init.presentation.SearchActivity.class, Arrays.<Object>asList(new cors.csert.init.presentation.SearchActivity$$PresentersBinder()));
        sPresenterBinders.put(cors.csert.init.search.findchannels.presentation.SearchFragment.class, Arrays.<Object>asList(new cors.csert.init.search.findchannels.presentation.SearchFragment$$PresentersBinder()));
        sPresenterBinders.put(cors.csert.init.search.infochannel.presentation.InfoChannelFragment.class, Arrays.<Object>asList(new cors.csert.init.search.infochannel.presentation.InfoChannelFragment$$PresentersBinder()));
        sPresenterBinders.put(cors.csert.likes.mainlikes.presentation.MainLikesActivity.class, Arrays.<Object>asList(new cors.csert.likes.mainlikes.presentation.MainLikesActivity$$PresentersBinder()));
        sPresenterBinders.put(cors.csert.likes.video.presentation.VideoFragment.class, Arrays.<Object>asList(new cors.csert.likes.video.presentation.VideoFragment$$PresentersBinder()));
        sPresenterBinders.put(cors.csert.login.presentation.LoginActivity.class, Arrays.<Object>asList(new cors.csert.login.presentation.LoginActivity$$PresentersBinder()));
        sPresenterBinders.put(cors.csert.order.presentation.OrderLikeDislikeFragment.class, Arrays.<Object>asList(new cors.csert.order.presentation.OrderLikeDislikeFragment$$PresentersBinder()));
        sPresenterBinders.put(cors.csert.subcribers.mainsubscribers.presentation.MainSubscribersActivity.class, Arrays.<Object>asList(new cors.csert.subcribers.mainsubscribers.presentation.MainSubscribersActivity$$PresentersBinder()));
        sPresenterBinders.put(cors.csert.views.view.presentation.ViewFragment.class, Arrays.<Object>asList(new cors.csert.views.view.presentation.ViewFragment$$PresentersBinder()));

        // Each strategy is created once here; getStrategy returns these same objects rather than
        // new ones.
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    }

    /**
     * Finds the provider by the exact presenter class and returns whatever its getViewState
     * yields; an unknown class gives null instead of an exception.
     */
    public static Object getViewState(Class<?> presenterClass) {
        // The cast runs after the lookup, and a null casts without error, which the check below
        // then handles.
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        if (viewStateProvider == null) {
            return null;
        }
        return viewStateProvider.getViewState();
    }

    /**
     * Returns the registered list itself, not a copy; an unregistered class gets null, not an
     * empty list.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return sPresenterBinders.get(delegated);
    }

    /**
     * Returns the shared instance from the static block, or null for a strategy class not
     * registered there.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }
}

/*
 * Declares the application's dependency entry points: fifteen factory methods each take one
 * feature's configuration object and return that feature's injector or component, and two void
 * methods take existing service instances. Each feature screen gets its own graph from the one
 * object that implements this interface, by calling the matching create method with its module.
 * The two inject methods return nothing, so whatever they supply has to be placed into the
 * instance that is passed in.
 */
package cors.csert.component;

import cors.csert.buy.di.BuyComponent;
import cors.csert.buy.di.BuyModule;
import cors.csert.buyitems.di.BuyItemsComponent;
import cors.csert.buyitems.di.BuyItemsModule;
import cors.csert.comments.getcomments.injection.GetCommentsModule;
import cors.csert.comments.maincomments.di.CommentsMainInjector;
import cors.csert.comments.maincomments.di.CommentsMainModule;
import cors.csert.exchange.di.ExchangeComponent;
import cors.csert.exchange.di.ExchangeModule;
import cors.csert.firebase.MyFirebaseMessagingService;
import cors.csert.init.di.InitSearchComponent;
import cors.csert.init.di.InitSearchModule;
import cors.csert.init.search.findchannels.component.SearchComponent;
import cors.csert.init.search.findchannels.component.PresenterInjector;
import cors.csert.init.search.infochannel.di.InfoChannelComponent;
import cors.csert.init.search.infochannel.di.InfoChannelModule;
import cors.csert.likes.mainlikes.di.MainLikesComponent;
import cors.csert.likes.mainlikes.di.MainLikesModule;
import cors.csert.likes.video.listener.VideoModule;
import cors.csert.likes.video.listener.VideoPresenterListener;
import cors.csert.login.di.LoginInjector;
import cors.csert.login.di.LoginModule;
import cors.csert.order.inject.OrderInjector;
import cors.csert.order.inject.OrderModule;
import cors.csert.service.SubscriptionService;
import cors.csert.subcribers.getsubscribers.di.SubscribeComponent;
import cors.csert.subcribers.getsubscribers.di.SubscribeModule;
import cors.csert.subcribers.mainsubscribers.di.MainSubscribersInjector;
import cors.csert.subcribers.mainsubscribers.di.MainSubscribersModule;
import cors.csert.views.main.component.ViewMainComponent;
import cors.csert.views.main.component.ViewMainInjector;

/**
 * Implemented elsewhere; one shared instance is expected to serve every feature, since all create
 * methods hang off the same interface.
 */
public interface AppComponent {

    BuyComponent createBuyComponent(BuyModule buyModule);

    BuyItemsComponent createBuyItemsComponent(BuyItemsModule buyItemsModule);

    /**
     * Fully qualified because the simple name PresenterInjector is already imported from the
     * channel-search package, and the two types differ.
     */
    cors.csert.comments.getcomments.injection.PresenterInjector createGetCommentsComponent(GetCommentsModule getCommentsModule);

    CommentsMainInjector createCommentsMainComponent(CommentsMainModule commentsMainModule);

    ExchangeComponent createExchangeComponent(ExchangeModule exchangeComponent);

    InitSearchComponent createInitSearchComponent(InitSearchModule initSearchModule);

    /**
     * The argument is a SearchComponent instance, not a module, and the result is the
     * channel-search PresenterInjector imported above.
     */
    PresenterInjector createSearchComponent(SearchComponent searchComponent);

    InfoChannelComponent createInfoChannelComponent(InfoChannelModule module);

    MainLikesComponent createMainLikesComponent(MainLikesModule likesModule);

    VideoPresenterListener createVideoComponent(VideoModule videoModule);

    LoginInjector createLoginComponent(LoginModule loginModule);

    OrderInjector createOrderComponent(OrderModule orderModule);

    SubscribeComponent createSubscribeComponent(SubscribeModule getSubscribers);

    MainSubscribersInjector createMainSubscribersComponent(MainSubscribersModule mainSubscribersModule);

    /**
     * The parameter type is ViewMainComponent and the returned type is ViewMainInjector, as
     * declared.
     */
    ViewMainInjector createViewMainComponent(ViewMainComponent viewMainComponent);

    /**
     * Takes an already created service rather than building one, so the caller hands over the
     * instance it holds.
     */
    void injectFirebaseService(MyFirebaseMessagingService service);
    void injectSubscriptionService(SubscriptionService service);
}

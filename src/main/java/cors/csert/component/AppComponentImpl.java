/*
 * Assembles the application's object graph with Dagger's internal helpers. When the component is
 * built, it wraps the context, shared preferences, settings store, five ApiService instances and
 * subscription database in caching providers. Per-screen subcomponents read those shared providers
 * to build a repository or interactor and pass it to a presenter through its injector helper
 * class. Build order runs Builder.build, then the constructor, then initialize, and providers are
 * created in dependency order. The two Android services get only the settings store.
 */
package cors.csert.component;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import cors.csert.buy.di.BuyComponent;
import cors.csert.buy.di.BuyModule;
import cors.csert.buy.di.BuyModule_ProvideBuyRepositoryFactory;
import cors.csert.buy.presentation.BuyPresenter;
import cors.csert.buy.presentation.BuyPresenterInjector;
import cors.csert.buy.repository.BuyRepository;
import cors.csert.buyitems.api.BuyItemsApi;
import cors.csert.buyitems.di.BuyItemsComponent;
import cors.csert.buyitems.di.BuyItemsModule;
import cors.csert.buyitems.presentation.BuyItemsPresenter;
import cors.csert.buyitems.presentation.BuyItemsPresenterInjector;
import cors.csert.comments.getcomments.injection.GetCommentsModule;
import cors.csert.comments.getcomments.presentation.GetCommentsPresenter;
import cors.csert.comments.getcomments.presentation.GetCommentsPresenterInjector;
import cors.csert.comments.getcomments.repository.GetCommentsRepository;
import cors.csert.comments.maincomments.di.CommentsMainInjector;
import cors.csert.comments.maincomments.di.CommentsMainModule;
import cors.csert.comments.maincomments.presentation.CommentsMainPresenter;
import cors.csert.comments.maincomments.presentation.PresenterRepositoryInjector;
import cors.csert.comments.maincomments.data.CommentsRepository;
import cors.csert.di.modules.AltDefaultApiFactory;
import cors.csert.di.modules.AppContextModule;
import cors.csert.di.modules.CApiFactory;
import cors.csert.di.modules.ContextFactory;
import cors.csert.di.modules.DefaultApiFactory;
import cors.csert.di.modules.FApiFactory;
import cors.csert.di.modules.MainApiFactory;
import cors.csert.di.modules.NetworkModule;
import cors.csert.di.modules.PreferencesFactory;
import cors.csert.di.modules.PreferencesStoreFactory;
import cors.csert.di.modules.StorageModule;
import cors.csert.di.modules.SubscriptionsDataBaseFactory;
import cors.csert.exchange.di.ExchangeComponent;
import cors.csert.exchange.di.ExchangeModule;
import cors.csert.exchange.di.ExchangeModule_ProvideExchangeRepositoryFactory;
import cors.csert.exchange.presentation.ExchangePresenter;
import cors.csert.exchange.presentation.ExchangePresenterInjector;
import cors.csert.exchange.repository.ExchangeRepository;
import cors.csert.firebase.MyFirebaseMessagingService;
import cors.csert.firebase.MyFirebaseMessagingServiceInjector;
import cors.csert.init.di.InitSearchComponent;
import cors.csert.init.di.InitSearchModule;
import cors.csert.init.presentation.InitPresenterInjector;
import cors.csert.init.presentation.InitSearchPresenter;
import cors.csert.init.repository.InitSearchDataSource;
import cors.csert.init.search.findchannels.component.SearchComponent;
import cors.csert.init.search.findchannels.component.PresenterInjector;
import cors.csert.init.search.findchannels.module.SearchModule;
import cors.csert.init.search.findchannels.presentation.SearchPresenter;
import cors.csert.init.search.findchannels.presentation.SearchPresenterInjector;
import cors.csert.init.search.infochannel.di.InfoChannelComponent;
import cors.csert.init.search.infochannel.di.InfoChannelModule;
import cors.csert.init.search.infochannel.presentation.InfoChannelPresenter;
import cors.csert.likes.mainlikes.di.MainLikesComponent;
import cors.csert.likes.mainlikes.di.MainLikesModule;
import cors.csert.likes.mainlikes.data.MainLikesRepository;
import cors.csert.likes.mainlikes.presentation.MainLikesPresenter;
import cors.csert.likes.mainlikes.presentation.MainLikesPresenterInjector;
import cors.csert.likes.video.factory.VideoUseCase;
import cors.csert.likes.video.factory.VideoUseCaseFactory;
import cors.csert.likes.video.factory.VideoUseCaseInjector;
import cors.csert.likes.video.listener.VideoModule;
import cors.csert.likes.video.listener.VideoPresenterListener;
import cors.csert.likes.video.presentation.VideoPresenter;
import cors.csert.likes.video.presentation.VideoPresenterInjector;
import cors.csert.limits.SettingsStore;
import cors.csert.login.di.LoginInjector;
import cors.csert.login.di.LoginModule;
import cors.csert.login.model.LoginRepository;
import cors.csert.login.presentation.LoginPresenter;
import cors.csert.login.presentation.LoginPresenterInjector;
import cors.csert.network.ApiService;
import cors.csert.order.data.OrderRepository;
import cors.csert.order.inject.OrderInjector;
import cors.csert.order.inject.OrderModule;
import cors.csert.order.presentation.OrderPresenter;
import cors.csert.order.presentation.OrderPresenterInjector;
import cors.csert.service.SubscriptionService;
import cors.csert.service.SubscriptionServiceInjector;
import cors.csert.subcribers.db.MySubscriptionsDataBase;
import cors.csert.subcribers.getsubscribers.data.ChannelUrlProvider;
import cors.csert.subcribers.getsubscribers.data.ChannelUrlProviderFactory;
import cors.csert.subcribers.getsubscribers.data.ChannelUrlProviderInjector;
import cors.csert.subcribers.getsubscribers.di.SubscribeComponent;
import cors.csert.subcribers.getsubscribers.di.SubscribeModule;
import cors.csert.subcribers.getsubscribers.presentation.SubscribePresenter;
import cors.csert.subcribers.getsubscribers.presentation.SubscribePresenterInjector;
import cors.csert.subcribers.mainsubscribers.di.MainSubscribersInjector;
import cors.csert.subcribers.mainsubscribers.di.MainSubscribersModule;
import cors.csert.subcribers.mainsubscribers.interactor.MainSubscribersInteractor;
import cors.csert.subcribers.mainsubscribers.presentation.MainSubscribersPresenter;
import cors.csert.subcribers.mainsubscribers.presentation.MainSubscribersPresenterInjector;
import cors.csert.views.main.component.ViewMainComponent;
import cors.csert.views.main.component.ViewMainInjector;
import cors.csert.views.main.module.ViewMainModule;
import cors.csert.views.main.presentation.ViewMainPresenter;
import cors.csert.views.main.presentation.ViewMainPresenterInjector;

/**
 * The subcomponents are non-static inner classes, so they read the enclosing component's provider
 * fields directly instead of receiving them as arguments. Every screen therefore shares the same
 * cached singletons for as long as this component lives.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Root of the dependency chain, supplied by AppContextModule through ContextFactory. Both the
     * shared preferences and the subscription database are built from it.
     */
    private Provider<Context> applicationContext;

    /**
     * Built from the StorageModule held in the builder plus the context provider. The first get()
     * here also resolves and caches the context.
     */
    private Provider<SharedPreferences> sharedPreferences;

    /**
     * The SettingsStore is the one dependency that every subcomponent and both Android services
     * consume. Its first get() pulls in sharedPreferences and, through it, the context.
     */
    private Provider<SettingsStore> serviceProvider;

    /**
     * Each of the five ApiService providers comes from a different factory on the builder's
     * NetworkModule and caches its own instance. Repeated get() calls on one field return the same
     * object, but two different fields are resolved independently.
     */
    private Provider<ApiService> channelRepository;

    private Provider<ApiService> subscriptionRepository;

    /**
     * Read only by the video subcomponent, where it is set on the VideoUseCase after construction.
     */
    private Provider<ApiService> likeRepository;

    /**
     * Handed straight to ExchangePresenter and VideoPresenter as an ApiService, rather than being
     * wrapped in a repository.
     */
    private Provider<ApiService> exchangeRepository;

    private Provider<ApiService> commentRepository;

    /**
     * Built from the StorageModule and the context provider. Only ExchangePresenter receives it.
     */
    private Provider<MySubscriptionsDataBase> subscriptionsDatabase;

    /**
     * Reachable only through Builder.build, which guarantees all three modules are non-null before
     * initialize reads them.
     */
    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each create call receives the current value of a field. If
     * sharedPreferences were assigned before applicationContext, PreferencesFactory.create would
     * get null instead of the context provider. Likewise, serviceProvider must follow
     * sharedPreferences, and subscriptionsDatabase must follow applicationContext. No get() is
     * called here, so nothing is actually instantiated until first use.
     */
    private void initialize(final Builder builder) {

        // DoubleCheck.provider memoizes the wrapped factory. The first get() creates the value
        // under double-checked locking, and later calls return that same instance.
        this.applicationContext =
                DoubleCheck.provider(ContextFactory.create(builder.appModule));

        this.sharedPreferences =
                DoubleCheck.provider(PreferencesFactory.create(builder.networkModule, applicationContext));

        this.serviceProvider =
                DoubleCheck.provider(PreferencesStoreFactory.create(builder.networkModule, sharedPreferences));

        // The five ApiService providers depend only on the NetworkModule, so their relative order
        // among themselves does not matter.
        this.channelRepository =
                DoubleCheck.provider(MainApiFactory.create(builder.presentationModule));

        this.subscriptionRepository =
                DoubleCheck.provider(FApiFactory.create(builder.presentationModule));

        this.likeRepository =
                DoubleCheck.provider(DefaultApiFactory.create(builder.presentationModule));

        this.exchangeRepository =
                DoubleCheck.provider(AltDefaultApiFactory.create(builder.presentationModule));

        this.commentRepository =
                DoubleCheck.provider(CApiFactory.create(builder.presentationModule));

        this.subscriptionsDatabase =
                DoubleCheck.provider(SubscriptionsDataBaseFactory.create(builder.networkModule, applicationContext));
    }

    /**
     * Each create method returns a new subcomponent object on every call. Only the Exchange and
     * Buy subcomponents keep state, a cached repository, so calling create again gives those
     * screens a fresh repository.
     */
    @Override
    public BuyComponent createBuyComponent(BuyModule buyModule) {
        return new BuyComponentImpl(buyModule);
    }

    @Override
    public BuyItemsComponent createBuyItemsComponent(BuyItemsModule buyItemsModule) {
        return new BuyItemsComponentImpl(buyItemsModule);
    }

    /**
     * The return type is fully qualified because the find-channels PresenterInjector is already
     * imported under the same simple name.
     */
    @Override
    public cors.csert.comments.getcomments.injection.PresenterInjector createGetCommentsComponent(GetCommentsModule module) {
        return new GetCommentsComponent(module);
    }

    @Override
    public CommentsMainInjector createCommentsMainComponent(CommentsMainModule module) {
        return new CommentsMainComponent(module);
    }

    @Override
    public ExchangeComponent createExchangeComponent(ExchangeModule exchangeModule) {
        return new ExchangeComponentImpl(exchangeModule);
    }

    @Override
    public InitSearchComponent createInitSearchComponent(InitSearchModule initSearchModule) {
        return new InitComponent(initSearchModule);
    }

    /**
     * The parameter is a SearchComponent rather than a module, and the returned object does not
     * keep it.
     */
    @Override
    public PresenterInjector createSearchComponent(SearchComponent searchComponent) {
        return new FindChannelsComponent(searchComponent);
    }

    @Override
    public InfoChannelComponent createInfoChannelComponent(InfoChannelModule infoChannelModule) {
        return new InfoChannelComponentImpl(infoChannelModule);
    }

    @Override
    public MainLikesComponent createMainLikesComponent(MainLikesModule likesComponent) {
        return new MainLikesComponentImpl(likesComponent);
    }

    @Override
    public VideoPresenterListener createVideoComponent(VideoModule videoModule) {
        return new VideoLikesComponent(videoModule);
    }

    @Override
    public LoginInjector createLoginComponent(LoginModule loginModule) {
        return new LoginComponent(loginModule);
    }

    @Override
    public OrderInjector createOrderComponent(OrderModule orderModule) {
        return new OrderComponent(orderModule);
    }

    @Override
    public SubscribeComponent createSubscribeComponent(SubscribeModule subscribeModule) {
        return new GetSubscribersComponent(subscribeModule);
    }

    @Override
    public MainSubscribersInjector createMainSubscribersComponent(MainSubscribersModule module) {
        return new MainSubscribersComponent(module);
    }

    @Override
    public ViewMainInjector createViewMainComponent(ViewMainComponent viewMainModule) {
        return new ViewMainComponentImpl(viewMainModule);
    }

    /**
     * Field injection for a service the platform creates itself: the caller passes the instance,
     * and only the settings store is set on it.
     */
    @Override
    public void injectFirebaseService(MyFirebaseMessagingService myFirebaseMessagingService) {
        injectMessagingService(myFirebaseMessagingService);
    }

    @Override
    public void injectSubscriptionService(SubscriptionService subscriptionService) {
        injectSubscriptionService2(subscriptionService);
    }

    /**
     * The returned instance is ignored by injectSubscriptionService. Returning it lets the helper
     * be chained, but nothing here uses that.
     */
    private SubscriptionService injectSubscriptionService2(SubscriptionService instance) {
        SubscriptionServiceInjector.injectUserInfo(instance, serviceProvider.get());
        return instance;
    }

    private MyFirebaseMessagingService injectMessagingService(MyFirebaseMessagingService instance) {
        MyFirebaseMessagingServiceInjector.inject(instance, serviceProvider.get());
        return instance;
    }

    /**
     * The module argument is not stored or read, so the presenter receives no dependencies from
     * this component.
     */
    private final class InfoChannelComponentImpl implements InfoChannelComponent {

        private InfoChannelComponentImpl (InfoChannelModule infoChannelModule) {
        }

        @Override
        public void inject(InfoChannelPresenter infoChannelPresenter) {
            // Nothing to inject.
        }
    }

    private final class FindChannelsComponent implements PresenterInjector {

        private FindChannelsComponent (SearchComponent searchComponent) {
        }

        /**
         * A new SearchModule is constructed on every inject call. Two presenters injected through
         * the same subcomponent get separate modules that share one SettingsStore.
         */
        private SearchModule createInteractor() {
            return new SearchModule(serviceProvider.get());
        }

        private SearchPresenter injectPresenter(SearchPresenter searchPresenter) {
            SearchPresenterInjector.injectModule(searchPresenter, createInteractor());
            return searchPresenter;
        }

        @Override
        public void inject(SearchPresenter searchPresenter) {
            injectPresenter(searchPresenter);
        }
    }

    private final class InitComponent implements InitSearchComponent {

        private InitComponent(InitSearchModule initSearchModule) {
        }

        /**
         * Resolves four shared singletons: the settings store plus the channel, subscription and
         * comment ApiService instances. The data source itself is new for each presenter.
         */
        private InitSearchDataSource createInteractor() {
            return new InitSearchDataSource(serviceProvider.get(),
                    channelRepository.get(),
                    subscriptionRepository.get(),
                    commentRepository.get());
        }

        private InitSearchPresenter injectPresenter(InitSearchPresenter initSearchPresenter) {
            InitPresenterInjector.injectModule(initSearchPresenter, createInteractor());
            return initSearchPresenter;
        }

        @Override
        public void inject(InitSearchPresenter initSearchPresenter) {
            injectPresenter(initSearchPresenter);
        }
    }

    private final class ViewMainComponentImpl implements ViewMainInjector {

        private ViewMainComponentImpl(ViewMainComponent viewMainModule) {
        }

        /**
         * Built per injection from the settings store and the channelRepository ApiService.
         */
        private ViewMainModule createInteractor() {
            return new ViewMainModule(serviceProvider.get(),
                    channelRepository.get());
        }

        private ViewMainPresenter injectPresenter(ViewMainPresenter viewMainPresenter) {
            ViewMainPresenterInjector.injectModule(viewMainPresenter, createInteractor());
            return viewMainPresenter;
        }

        @Override
        public void inject(ViewMainPresenter viewMainPresenter) {
            injectPresenter(viewMainPresenter);
        }
    }

    private final class CommentsMainComponent implements CommentsMainInjector {

        private CommentsMainComponent(CommentsMainModule commentsMainModule) {
        }

        /**
         * Each CommentsMainPresenter gets its own CommentsRepository, but all of them share the
         * commentRepository ApiService and the SettingsStore.
         */
        private CommentsRepository createInteractor() {
            return new CommentsRepository(
                    serviceProvider.get(),
                    commentRepository.get());
        }

        private CommentsMainPresenter injectPresenter(CommentsMainPresenter commentsMainPresenter) {
            PresenterRepositoryInjector.injectRepository(commentsMainPresenter, createInteractor());
            return commentsMainPresenter;
        }

        @Override
        public void inject(CommentsMainPresenter commentsMainPresenter) {
            injectPresenter(commentsMainPresenter);
        }
    }

    private final class GetCommentsComponent implements cors.csert.comments.getcomments.injection.PresenterInjector {

        private GetCommentsComponent(GetCommentsModule getCommentsModule) {
        }

        /**
         * Uses the same two dependencies as the main comments repository, but builds a
         * GetCommentsRepository for the comment-fetching screen.
         */
        private GetCommentsRepository createInteractor() {
            return new GetCommentsRepository(
                    serviceProvider.get(),
                    commentRepository.get());
        }

        private GetCommentsPresenter injectPresenter(GetCommentsPresenter getCommentsPresenter) {
            // This injector's method is named setApi, yet it receives the repository built above,
            // not an ApiService.
            GetCommentsPresenterInjector.setApi(getCommentsPresenter, createInteractor());
            return getCommentsPresenter;
        }

        /**
         * This interface names its entry point bindPresenter rather than inject. Callers must use
         * that name for this subcomponent.
         */
        @Override
        public void bindPresenter(GetCommentsPresenter getCommentsPresenter) {
            injectPresenter(getCommentsPresenter);
        }
    }

    /**
     * Unlike most subcomponents, this one caches its ExchangeRepository per instance. Injecting
     * two presenters through the same ExchangeComponentImpl gives both the same repository, while
     * a second createExchangeComponent call builds a new one.
     */
    private final class ExchangeComponentImpl implements ExchangeComponent {

        private Provider<ExchangeRepository> exchangeUseCase;

        private ExchangeModule exchangeModule;

        private ExchangeComponentImpl(ExchangeModule exchangeModule) {
            initialize(exchangeModule);
        }

        private void initialize(final ExchangeModule exchangeModule) {

            // A null module fails here with a NullPointerException, before any provider is wired.
            this.exchangeModule = Preconditions.checkNotNull(exchangeModule);

            // The factory receives the enclosing component's providers themselves, not resolved
            // instances. The result is wrapped in DoubleCheck so the repository is built once per
            // subcomponent.
            this.exchangeUseCase = DoubleCheck.provider(ExchangeModule_ProvideExchangeRepositoryFactory
                    .provideExchangeRepository(this.exchangeModule,
                            channelRepository,
                            serviceProvider,
                            subscriptionRepository,
                            commentRepository));
        }

        /**
         * Sets three dependencies in turn: the cached repository, the shared subscription database
         * and the exchangeRepository ApiService. Each get() may trigger first-time creation of
         * that singleton.
         */
        private ExchangePresenter injectPresenter(ExchangePresenter exchangePresenter) {
            ExchangePresenterInjector.injectRepository(exchangePresenter, exchangeUseCase.get());
            ExchangePresenterInjector.injectDatabase(exchangePresenter, subscriptionsDatabase.get());
            ExchangePresenterInjector.injectApi(exchangePresenter, exchangeRepository.get());
            return exchangePresenter;
        }

        @Override
        public void inject(ExchangePresenter exchangePresenter) {
            injectPresenter(exchangePresenter);
        }
    }

    /**
     * Each presenter gets a new MainLikesRepository built from the settings store and the
     * channelRepository ApiService.
     */
    private final class MainLikesComponentImpl implements MainLikesComponent {

        private MainLikesComponentImpl(MainLikesModule likesComponent) {
        }

        private MainLikesRepository createInteractor() {
            return new MainLikesRepository(
                    serviceProvider.get(),
                    channelRepository.get());
        }

        private MainLikesPresenter injectPresenter(MainLikesPresenter mainLikesPresenter) {
            MainLikesPresenterInjector.injectRepository(mainLikesPresenter, createInteractor());
            return mainLikesPresenter;
        }

        @Override
        public void inject(MainLikesPresenter mainLikesPresenter) {
            injectPresenter(mainLikesPresenter);
        }
    }

    /**
     * Like the exchange subcomponent, it stores its module and caches one BuyRepository per
     * instance.
     */
    private final class BuyComponentImpl implements BuyComponent {

        private BuyModule buyModule;

        private Provider<BuyRepository> buyUseCase;

        private BuyComponentImpl(BuyModule buyModule) {

            initialize(buyModule);
        }

        private void initialize(final BuyModule buyModule) {

            this.buyModule = Preconditions.checkNotNull(buyModule);

            // Passes the settings store, channel and subscription providers unresolved. The
            // comment ApiService is not among them.
            this.buyUseCase = DoubleCheck.provider(
                    BuyModule_ProvideBuyRepositoryFactory.create(
                            this.buyModule,
                            serviceProvider,
                            channelRepository,
                            subscriptionRepository));
        }

        /**
         * The value handed to injectApi is the cached BuyRepository, so repeated injections
         * through one subcomponent share it.
         */
        private BuyPresenter injectPresenter(BuyPresenter buyPresenter) {
            BuyPresenterInjector.injectApi(buyPresenter, buyUseCase.get());
            return buyPresenter;
        }

        @Override
        public void inject(BuyPresenter buyPresenter) {
            injectPresenter(buyPresenter);
        }
    }

    private final class BuyItemsComponentImpl implements BuyItemsComponent {

        private BuyItemsComponentImpl(BuyItemsModule buyItemsModule) {
        }

        /**
         * The argument order here (channel, settings, subscription, comment) differs from
         * InitSearchDataSource and OrderRepository. It must match the BuyItemsApi constructor
         * exactly, because three of the arguments share the ApiService type.
         */
        private BuyItemsApi createInteractor() {
            return new BuyItemsApi(
                    channelRepository.get(),
                    serviceProvider.get(),
                    subscriptionRepository.get(),
                    commentRepository.get());
        }

        private BuyItemsPresenter injectPresenter(BuyItemsPresenter buyItemsPresenter) {
            BuyItemsPresenterInjector.injectApi(buyItemsPresenter, createInteractor());
            return buyItemsPresenter;
        }

        @Override
        public void inject(BuyItemsPresenter buyItemsPresenter) {
            injectPresenter(buyItemsPresenter);
        }
    }

    private final class VideoLikesComponent implements VideoPresenterListener {

        private VideoLikesComponent(VideoModule videoModule) {
        }

        /**
         * Built in two steps: the factory takes the settings store and channelRepository, then
         * injectInteractor adds likeRepository. The presenter therefore only ever sees a fully
         * populated use case.
         */
        private VideoUseCase createInteractor() {
            return injectInteractor(VideoUseCaseFactory.create(serviceProvider.get(), channelRepository.get()));
        }

        /**
         * Sets the third dependency after construction. It must run before the use case reaches
         * the presenter.
         */
        private VideoUseCase injectInteractor(VideoUseCase instance) {
            VideoUseCaseInjector.injectHelper(instance, likeRepository.get());
            return instance;
        }

        /**
         * The use case is set before the ApiService. The presenter also receives
         * exchangeRepository directly, alongside the use case.
         */
        private VideoPresenter injectPresenter(VideoPresenter videoPresenter) {
            VideoPresenterInjector.injectUseCase(videoPresenter, createInteractor());
            VideoPresenterInjector.injectApiService(videoPresenter, exchangeRepository.get());
            return videoPresenter;
        }

        /**
         * The entry point is named attach, not inject, on VideoPresenterListener.
         */
        @Override
        public void attach(VideoPresenter videoPresenter) {
            injectPresenter(videoPresenter);
        }
    }

    private final class LoginComponent implements LoginInjector {

        private LoginComponent(LoginModule loginModule) {
        }

        /**
         * Constructed per presenter from the settings store and the channel and subscription
         * ApiService instances. The comment ApiService is not used.
         */
        private LoginRepository createInteractor() {
            return new LoginRepository(serviceProvider.get(), channelRepository.get(), subscriptionRepository.get());
        }

        private LoginPresenter injectMembers(LoginPresenter loginPresenter) {
            LoginPresenterInjector.injectRepository(loginPresenter, createInteractor());
            return loginPresenter;
        }

        /**
         * The subcomponent's public entry is named injectPresenter and delegates to the private
         * injectMembers. The private helper name is the one that differs from the other
         * subcomponents.
         */
        @Override
        public void injectPresenter(LoginPresenter loginPresenter) {
            injectMembers(loginPresenter);
        }
    }

    private final class OrderComponent implements OrderInjector {

        private OrderComponent(OrderModule orderModule) {
        }

        /**
         * The first argument is channelRepository and the second the settings store. Since three
         * arguments share the ApiService type, swapping them would still compile but would wire
         * the wrong service.
         */
        private OrderRepository createInteractor() {
            return new OrderRepository(channelRepository.get(), serviceProvider.get(),
                    subscriptionRepository.get(), commentRepository.get());
        }

        private OrderPresenter injectPresenter(OrderPresenter mainPresenter) {
            OrderPresenterInjector.injectOrderApi(mainPresenter, createInteractor());
            return mainPresenter;
        }

        @Override
        public void inject(OrderPresenter mainPresenter) {
            injectPresenter(mainPresenter);
        }
    }

    private final class GetSubscribersComponent implements SubscribeComponent {

        private GetSubscribersComponent(SubscribeModule subscribeModule) {
        }

        /**
         * As with the video use case, the provider is created from the settings store and
         * channelRepository. It is then completed by injectInteractor before the presenter gets
         * it.
         */
        private ChannelUrlProvider createInteractor() {
            return injectInteractor(ChannelUrlProviderFactory.create(serviceProvider.get(),
                    channelRepository.get()));
        }

        /**
         * The subscriptionRepository ApiService is set after construction through the injector's
         * injectCookieSource method.
         */
        private ChannelUrlProvider injectInteractor(ChannelUrlProvider instance) {
            ChannelUrlProviderInjector.injectCookieSource(instance, subscriptionRepository.get());
            return instance;
        }

        private SubscribePresenter injectPresenter(SubscribePresenter subscribePresenter) {
            SubscribePresenterInjector.setInteractor(subscribePresenter, createInteractor());
            return subscribePresenter;
        }

        @Override
        public void inject(SubscribePresenter subscribePresenter) {
            injectPresenter(subscribePresenter);
        }
    }

    private final class MainSubscribersComponent implements MainSubscribersInjector {

        private MainSubscribersComponent(MainSubscribersModule mainSubscribersModule) {
        }

        /**
         * Each MainSubscribersPresenter gets a new interactor sharing the settings store and the
         * subscriptionRepository ApiService.
         */
        private MainSubscribersInteractor createInteractor() {
            return new MainSubscribersInteractor(serviceProvider.get(), subscriptionRepository.get());
        }

        private MainSubscribersPresenter injectPresenter(MainSubscribersPresenter mainPresenter) {
            MainSubscribersPresenterInjector.injectInteractor(mainPresenter, createInteractor());
            return mainPresenter;
        }

        @Override
        public void inject(MainSubscribersPresenter mainPresenter) {
            injectPresenter(mainPresenter);
        }
    }

    /**
     * Only the context module can be set from outside. The other two modules have no setters and
     * are always created with their no-argument constructors inside build.
     */
    public static final class Builder {

        private AppContextModule appModule;

        /**
         * Holds a StorageModule, which supplies the shared preferences, settings store and
         * database factories.
         */
        private StorageModule networkModule;

        /**
         * Holds a NetworkModule, which supplies all five ApiService factories.
         */
        private NetworkModule presentationModule;

        private Builder() {}

        /**
         * A null argument fails immediately with a NullPointerException, rather than later at
         * build time.
         */
        public Builder appModule(AppContextModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Calling build without appModule throws IllegalStateException, with a message built from
         * AppContextModule's canonical name. Each call creates a separate component with its own
         * singletons.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppContextModule.class.getCanonicalName()
                        + " must be set");
            }
            // Both checks always pass on the first build, since nothing else sets these fields.
            // The default instances are kept, so a second build reuses them.
            if (networkModule == null) {
                this.networkModule = new StorageModule();
            }
            if (presentationModule == null) {
                this.presentationModule = new NetworkModule();
            }
            return new AppComponentImpl(this);
        }
    }
}

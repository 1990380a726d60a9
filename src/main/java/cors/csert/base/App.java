/*
 * Builds the root AppComponent in onCreate and hands out one cached feature subcomponent per
 * screen area. Each provide method creates its subcomponent from the AppComponent on the first
 * call, using that call's module argument. Every later call returns the same object and ignores
 * the module it is given. The AppComponent and the static instance both stay null until onCreate
 * runs, so the provide methods and getInstance must not be used before then. onCreate also starts
 * Stetho and Crashlytics through Fabric.
 */
package cors.csert.base;

import android.app.Application;
import android.support.v7.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;
import com.facebook.stetho.Stetho;

import cors.csert.buy.di.BuyComponent;
import cors.csert.buy.di.BuyModule;
import cors.csert.buyitems.di.BuyItemsComponent;
import cors.csert.buyitems.di.BuyItemsModule;
import cors.csert.comments.getcomments.injection.GetCommentsModule;
import cors.csert.comments.maincomments.di.CommentsMainInjector;
import cors.csert.comments.maincomments.di.CommentsMainModule;
import cors.csert.component.AppComponent;
import cors.csert.component.AppComponentImpl;
import cors.csert.di.modules.AppContextModule;
import cors.csert.exchange.di.ExchangeComponent;
import cors.csert.exchange.di.ExchangeModule;
import cors.csert.init.di.InitSearchComponent;
import cors.csert.init.di.InitSearchModule;
import cors.csert.init.search.findchannels.component.PresenterInjector;
import cors.csert.init.search.findchannels.component.SearchComponent;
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
import cors.csert.subcribers.getsubscribers.di.SubscribeComponent;
import cors.csert.subcribers.getsubscribers.di.SubscribeModule;
import cors.csert.subcribers.mainsubscribers.di.MainSubscribersInjector;
import cors.csert.subcribers.mainsubscribers.di.MainSubscribersModule;
import cors.csert.views.main.component.ViewMainComponent;
import cors.csert.views.main.component.ViewMainInjector;

import io.fabric.sdk.android.Fabric;

public class App extends Application {

    /**
     * Root component, assigned in onCreate; every subcomponent below is created from it.
     */
    private AppComponent appComponent;
    /**
     * Cached subcomponents, one per feature. Each stays null until its provide method first runs,
     * and this class never resets it afterwards.
     */
    private BuyComponent buyComponent;
    private VideoPresenterListener videoLikesComponent;
    private LoginInjector loginComponent;
    private ExchangeComponent exchangeComponent;
    private BuyItemsComponent buyItemsComponent;
    private MainSubscribersInjector mainSubscribersComponent;
    private SubscribeComponent getSubscribersComponent;
    private InitSearchComponent initComponent;
    private PresenterInjector findChannelsComponent;
    /**
     * Fully qualified because another PresenterInjector, from the channel search package, is
     * already imported under the same simple name.
     */
    private cors.csert.comments.getcomments.injection.PresenterInjector getCommentsComponent;
    private InfoChannelComponent infoChannelComponent;
    private MainLikesComponent mainLikesComponent;
    private CommentsMainInjector mainCommentsComponent;
    private OrderInjector orderComponent;
    private ViewMainInjector mainViewsComponent;

    static {
        // Runs once when the class is loaded, before onCreate, so AppCompat can load vector
        // drawables from resources before any screen starts; onCreate sets the same flag again.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Set at the end of onCreate and null before that. It is public and non-final, so any code can
     * read or overwrite it directly.
     */
    public static App instance;

    public static App getInstance() {
        return instance;
    }

    /**
     * With buyComponent still null, as on the first call, it asks getAppComponent() to create the
     * component from buyModule. A second call with a different module returns the first component
     * unchanged. It throws NullPointerException if reached before onCreate has built the
     * AppComponent, because getAppComponent() is then null.
     */
    public BuyComponent provideBuyComponent(BuyModule buyModule) {
        if (buyComponent == null) {
            buyComponent = getAppComponent()
                    .createBuyComponent(buyModule);
        }
        return buyComponent;
    }

    public BuyItemsComponent provideBuyItemsComponent(BuyItemsModule buyItemsModule) {
        if (buyItemsComponent == null) {
            buyItemsComponent = getAppComponent()
                    .createBuyItemsComponent(buyItemsModule);
        }
        return buyItemsComponent;
    }

    public cors.csert.comments.getcomments.injection.PresenterInjector provideGetCommentsComponent(GetCommentsModule module) {
        if (getCommentsComponent == null) {
            getCommentsComponent = getAppComponent()
                    .createGetCommentsComponent(module);
        }
        return getCommentsComponent;
    }

    public CommentsMainInjector provideCommentsMainComponent(CommentsMainModule module) {
        if (mainCommentsComponent == null) {
            mainCommentsComponent = getAppComponent()
                    .createCommentsMainComponent(module);
        }
        return mainCommentsComponent;
    }

    public ExchangeComponent provideExchangeComponent(ExchangeModule exchangeModule) {
        if (exchangeComponent == null) {
            exchangeComponent = getAppComponent()
                    .createExchangeComponent(exchangeModule);
        }
        return exchangeComponent;
    }

    public InitSearchComponent provideInitSearchComponent(InitSearchModule initSearchModule) {
        if (initComponent == null) {
            initComponent = getAppComponent()
                    .createInitSearchComponent(initSearchModule);
        }
        return initComponent;
    }

    /**
     * Same lazy pattern, but the argument is a SearchComponent, passed as is to
     * createSearchComponent, and the result is kept as a PresenterInjector.
     */
    public PresenterInjector provideFindChannelsComponent(SearchComponent searchModule) {
        if (findChannelsComponent == null) {
            findChannelsComponent = getAppComponent()
                    .createSearchComponent(searchModule);
        }
        return findChannelsComponent;
    }

    public InfoChannelComponent provideInfoChannelComponent(InfoChannelModule infoChannelModule) {
        if (infoChannelComponent == null) {
            infoChannelComponent = getAppComponent()
                    .createInfoChannelComponent(infoChannelModule);
        }
        return infoChannelComponent;
    }

    public MainLikesComponent provideMainLikesComponent(MainLikesModule mainLikesModule) {
        if (mainLikesComponent == null) {
            mainLikesComponent = getAppComponent()
                    .createMainLikesComponent(mainLikesModule);
        }
        return mainLikesComponent;
    }

    public VideoPresenterListener provideVideoComponent(VideoModule videoModule) {
        if (videoLikesComponent == null) {
            videoLikesComponent = getAppComponent()
                    .createVideoComponent(videoModule);
        }
        return videoLikesComponent;
    }

    public LoginInjector provideLoginComponent(LoginModule loginModule) {
        if (loginComponent == null) {
            loginComponent = getAppComponent()
                    .createLoginComponent(loginModule);
        }
        return loginComponent;
    }

    public OrderInjector provideOrderComponent(OrderModule orderModule) {
        if (orderComponent == null) {
            orderComponent = getAppComponent()
                    .createOrderComponent(orderModule);
        }
        return orderComponent;
    }

    public SubscribeComponent provideSubscribeComponent(SubscribeModule subscribeModule) {
        if (getSubscribersComponent == null) {
            getSubscribersComponent = getAppComponent()
                    .createSubscribeComponent(subscribeModule);
        }
        return getSubscribersComponent;
    }

    public MainSubscribersInjector provideMainSubscribersComponent(MainSubscribersModule mainSubscribersModule) {
        if (mainSubscribersComponent == null) {
            mainSubscribersComponent = getAppComponent()
                    .createMainSubscribersComponent(mainSubscribersModule);
        }
        return mainSubscribersComponent;
    }

    /**
     * Like the others, except the argument is a ViewMainComponent handed to
     * createViewMainComponent.
     */
    public ViewMainInjector provideViewMainComponent(ViewMainComponent viewsMainModule) {
        if (mainViewsComponent == null) {
            mainViewsComponent = getAppComponent()
                    .createViewMainComponent(viewsMainModule);
        }
        return mainViewsComponent;
    }

    /**
     * Plain accessor with no lazy creation, so it returns null until onCreate has run.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        Stetho.initializeWithDefaults(this);
        // The root component gets the application itself as its Context through AppContextModule.
        // Objects it supplies with a Context therefore hold the application, not an activity.
        appComponent = AppComponentImpl.builder()
                .appModule(new AppContextModule(this))
                .build();
        super.onCreate();
        // Crash reporting starts only after the component is built, so a failure while building it
        // happens before Crashlytics is installed.
        Fabric.with(this, new Crashlytics());
        // Published only after appComponent is assigned, so code that reaches App through
        // getInstance() finds getAppComponent() non-null.
        instance = this;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}

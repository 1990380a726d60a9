/*
 * Sends an app.init request to three services in turn and folds each response's config into one
 * PaymentConfig and into SettingsStore through InitSearchDataSource. Progress and errors go to the
 * view state. Success is reported only through initAppOk.
 */
package cors.csert.init.presentation;

import io.reactivex.Observable;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.init.di.InitSearchModule;
import cors.csert.init.repository.InitSearchDataSource;
import cors.csert.login.response.PaymentConfig;
import cors.csert.login.response.UserDataResponse;

import java.util.HashMap;
import java.util.Map;

public class InitSearchPresenter extends BasePresenter<InitSearchView> {
    /**
     * Set by InitSearchComponent.inject in the constructor and null before that.
     */
    InitSearchDataSource initApi;

    public InitSearchPresenter() {
        App.getInstance().provideInitSearchComponent(new InitSearchModule()).inject(this);
    }

    /**
     * SearchActivity passes the Android ID and the string 1.0; both go into the request map
     * unchanged, next to method app.init.
     */
    public void initApp(String deviceId, String appVersion) {
        getViewState().showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("method", "app.init");
        params.put("device_id", deviceId);
        params.put("app_version", appVersion);
        getViewState().showProgress();
        // Filled in step by step by the three responses of the concatenated requests
        final PaymentConfig paymentConfig = new PaymentConfig();
        // concat subscribes to each request only after the previous one completes, so responses
        // arrive as likes, subscribers, comments in that order, and all three use the same params
        // map. Network work runs on the IO scheduler, and callbacks run on the main thread, where
        // the view state is used.
        addDisposable(Observable.concat(this.initApi.requestLikesInit(params), this.initApi.requestSubscribersInit(params), this.initApi.requestCommentsInit(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<UserDataResponse>() {
                    @Override
                    public void onNext(UserDataResponse successDataResponse) {
                        handleResponse(successDataResponse);
                    }

                    // An error in any request ends the chain, so later requests are not made; the
                    // view gets the error and has its progress hidden.
                    @Override
                    public void onError(Throwable e) {
                        if (InitSearchPresenter.this.getViewState() != null) {
                            InitSearchPresenter.this.getViewState().showError(e);
                            InitSearchPresenter.this.getViewState().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleResponse(UserDataResponse response) {
                        // Each branch is chosen by one config field being non-null: paymentKey,
                        // paymentUrl or paymentMethod. A response with only paymentKey set, for
                        // example, fills just the account, the key and the like limits.
                        if (response.getResponse().getConfig().getPaymentKey() != null) {
                            paymentConfig.setPaymentAccount(response.getResponse().getConfig().getPaymentAccount());
                            paymentConfig.setPaymentKey(response.getResponse().getConfig().getPaymentKey());
                            InitSearchPresenter.this.initApi.setLikeLimitPerDay(response.getResponse().getConfig().getLimitPerDay());
                            InitSearchPresenter.this.initApi.setLikeLimitPerHour(response.getResponse().getConfig().getLimitPerHour());
                        }
                        if (response.getResponse().getConfig().getPaymentUrl() != null) {
                            InitSearchPresenter.this.initApi.setLimitPerHour(response.getResponse().getConfig().getLimitPerHour());
                            InitSearchPresenter.this.initApi.setLimitPerDay(response.getResponse().getConfig().getLimitPerDay());
                            InitSearchPresenter.this.initApi.setAppData(response.getResponse().getAppData());
                            paymentConfig.setPaymentUrl(response.getResponse().getConfig().getPaymentUrl());
                            InitSearchPresenter.this.initApi.setDeviceHash(response.getResponse().getDeviceHash());
                        }
                        // Only this branch stores paymentConfig, resets the limits and calls
                        // initAppOk, so earlier responses must already have filled the config; the
                        // key set in the first branch is replaced here by paymentMethodKey.
                        if (response.getResponse().getConfig().getPaymentMethod() != null) {
                            paymentConfig.setPaymentMethod(response.getResponse().getConfig().getPaymentMethod());
                            paymentConfig.setPaymentKey(response.getResponse().getConfig().getPaymentMethodKey());
                            InitSearchPresenter.this.initApi.setAppConfig(paymentConfig);
                            InitSearchPresenter.this.initApi.resetLimits();
                            if (InitSearchPresenter.this.getViewState() != null) {
                                InitSearchPresenter.this.getViewState().initAppOk(response.getResponse().getInitResult());
                            }
                        }
                    }
                }));
    }
}

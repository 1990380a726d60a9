/*
 * The constructor obtains the interactor through the SubscribeComponent, so loadChannel must not
 * run before construction ends. loadChannel fetches the page on an io thread. It then delivers the
 * channel or the error to the view state on the main thread.
 */
package cors.csert.subcribers.getsubscribers.presentation;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.subcribers.getsubscribers.data.ChannelUrlProvider;
import cors.csert.subcribers.getsubscribers.di.SubscribeModule;
import cors.csert.subcribers.getsubscribers.model.ChannelInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the signed-in user's channel and passes it to the view.
 */
public class SubscribePresenter extends BasePresenter<SubscribeView> {

    ChannelUrlProvider interactor;

    public SubscribePresenter() {
        App.getInstance()
                .provideSubscribeComponent(new SubscribeModule())
                .inject(this);
    }

    public void loadChannel() {
        // Each call starts a new, independent load, and its disposable is passed to addDisposable
        // in BasePresenter.
        addDisposable(interactor.loadChannel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ChannelInfo>() {
                    @Override
                    public void onSuccess(ChannelInfo channel) {
                        getViewState().showChannel(channel);
                    }

                    // Any failure, from the network or from building the ChannelInfo, reaches the
                    // view as the Throwable itself.
                    @Override
                    public void onError(Throwable e) {
                        getViewState().showError(e);
                    }
                }));
    }
}

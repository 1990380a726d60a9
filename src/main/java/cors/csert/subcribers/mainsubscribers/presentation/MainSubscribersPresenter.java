/*
 * The constructor injects the interactor through App's component; loadBalance then sends the
 * balance request off the main thread, stores the result through the interactor and shows it via
 * the view state.
 */
package cors.csert.subcribers.mainsubscribers.presentation;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.likes.mainlikes.model.BalanceResponse;
import cors.csert.subcribers.mainsubscribers.di.MainSubscribersModule;
import cors.csert.subcribers.mainsubscribers.interactor.MainSubscribersInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the subscribers balance of the device, stores it and pushes it to the view.
 */
public class MainSubscribersPresenter extends BasePresenter<MainSubscribersView> {

    /**
     * Null until inject runs in the constructor; loadBalance dereferences it at once.
     */
    MainSubscribersInteractor interactor;

    public MainSubscribersPresenter() {
        App.getInstance()
                .provideMainSubscribersComponent(new MainSubscribersModule())
                .inject(this);
    }

    public void loadBalance(String deviceId) {
        // For device id abc the request carries method=balance.get, device_id=abc and device_hash
        // from SettingsStore.
        Map<String, String> map = new HashMap<>();
        map.put("method", "balance.get");
        map.put("device_id", deviceId);
        map.put("device_hash", interactor.getToken());

        // subscribeOn runs the request on the io scheduler; observeOn brings the result to the
        // main thread, where the view state is updated.
        addDisposable(interactor.requestBalance(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<BalanceResponse>() {
                    @Override
                    public void onSuccess(BalanceResponse balanceResponse) {
                        // Stored first, so SettingsStore already holds the new balance when the
                        // view shows it.
                        interactor.setBalance(String.valueOf(balanceResponse.getResp().getBalance()));
                        getViewState().showBalance(balanceResponse.getResp().getBalance());
                    }

                    // Failures are ignored, and the last shown balance stays on screen.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }
}

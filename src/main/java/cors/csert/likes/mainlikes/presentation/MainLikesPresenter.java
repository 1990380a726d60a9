/*
 * Loads the user's balance for the likes main screen and passes stored settings between
 * MainLikesActivity and the repository. The constructor injects the repository through the app's
 * component, and every other method depends on that. loadBalance sends a balance.get request on
 * the io scheduler. On the main thread it stores the result as text and pushes the number to the
 * view state.
 */
package cors.csert.likes.mainlikes.presentation;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.likes.mainlikes.data.MainLikesRepository;
import cors.csert.likes.mainlikes.di.MainLikesModule;
import cors.csert.likes.mainlikes.model.BalanceResponse;
import cors.csert.login.response.UpdateInfo;

import java.util.HashMap;
import java.util.Map;

public class MainLikesPresenter extends BasePresenter<MainLikesView> {

    /**
     * Assigned by MainLikesPresenterInjector. It is package-private, so MainLikesActivity also
     * reaches isAuthorized through it.
     */
    MainLikesRepository repository;
    
    public MainLikesPresenter() {
        App.getInstance().provideMainLikesComponent(new MainLikesModule()).inject(this);
    }

    public void setRateAppState(String state) {
        repository.setRateAppState(state);
    }

    public void loadBalance(String deviceId) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "balance.get");
        params.put("device_id", deviceId);
        // device_hash is whichever FCM token setFcmToken stored last. A request sent before the
        // first token arrives carries the store's earlier value.
        params.put("device_hash", repository.getDeviceHash());

        addDisposable((Disposable) repository.fetchBalance(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver() {
                    public void onNext(BalanceResponse balanceResponse) {
                        // The balance text is stored for the order check, so 12.5 becomes "12.5".
                        // onCreate tests this value before the rate prompt.
                        repository.setBalance(String.valueOf(balanceResponse.getResp().getBalance()));
                        if (MainLikesPresenter.this.getViewState() != null) MainLikesPresenter.this.getViewState().showBalance(balanceResponse.getResp().getBalance());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // A Single reports its single value through onSuccess. The value is cast
                        // to BalanceResponse and passed to onNext, which here is an ordinary
                        // method, not an Rx callback.
                        onNext((BalanceResponse) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }

    void setFcmToken(String fcmToken) {
        // The token is saved as the device hash that loadBalance sends.
        repository.setDeviceHash(fcmToken);
    }

    public String getBalance(){
        return repository.getBalance();
    }

    public String getRateAppState(){
        return repository.getRateAppState();
    }

    public UpdateInfo getAccount(){
        return repository.getAccount();
    }


}

package cors.csert.likes.mainlikes.presentation;

import a.b.b.c_2;
import a.b.g.d;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.likes.mainlikes.data.MainLikesRepository;
import cors.csert.likes.mainlikes.di.MainLikesModule;
import cors.csert.likes.mainlikes.model.BalanceResponse;
import cors.csert.login.response.UpdateInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the balance and passes it to the view. It also passes rate-app state, device hash and
 * account data through to the repository.
 */
public class MainLikesPresenter extends BasePresenter<MainLikesView> {

    MainLikesRepository repository;
    
    public MainLikesPresenter() {
        // repository stays null until this inject call returns.
        App.getInstance().mainLikesComponent(new MainLikesModule()).inject(this);
    }

    public void setRateAppState(String state) {
        repository.setRateAppState(state);
    }

    /**
     * The request sends method "balance.get", the caller's device id and the stored device hash.
     */
    public void loadBalance(String deviceId) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "balance.get");
        params.put("device_id", deviceId);
        params.put("device_hash", repository.getDeviceHash());

        addDisposable((c_2) repository.fetchBalance(params)
                .b(a.b.j.a_2.b())
                .a(a.b.a.b.a_2.a())
                .c(new d() {
                    public void onNext(BalanceResponse balanceResponse) {
                        // The balance text is stored as the user id, so 12.5 becomes "12.5".
                        // onCreate tests this value before the rate prompt.
                        repository.setUserId(String.valueOf(balanceResponse.getResp().getBalance()));
                        // The view may be detached by the time the response arrives.
                        if (MainLikesPresenter.this.c() != null) MainLikesPresenter.this.c().showBalance(balanceResponse.getResp().getBalance());
                    }

                    @Override
                    public void a_(Object o) {
                        onNext((BalanceResponse) o);
                    }

                    // Errors are dropped, and the shown balance stays as it was.
                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }

    void setFcmToken(String fcmToken) {
        repository.setDeviceHash(fcmToken);
    }

    public String getUserId(){
        return repository.getUserId();
    }

    public String getRateAppState(){
        return repository.getRateAppState();
    }

    public UpdateInfo getAccount(){
        return repository.getAccount();
    }


}

/*
 * Fetches the device's balance from the server, stores it through CommentsRepository and pushes it
 * to the view state.
 */
package cors.csert.comments.maincomments.presentation;

import io.reactivex.observers.DisposableSingleObserver;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.comments.maincomments.data.CommentsRepository;
import cors.csert.comments.maincomments.di.CommentsMainModule;
import cors.csert.likes.mainlikes.model.BalanceResponse;

import java.util.HashMap;
import java.util.Map;

public class CommentsMainPresenter extends BasePresenter<CommentsMainView> {


    CommentsRepository repository;

    /**
     * The App component injects the repository here; calling loadBalance before injection fails on
     * the null repository.
     */
    public CommentsMainPresenter() {
        App
                .getInstance()
                .provideCommentsMainComponent(new CommentsMainModule())
                .inject(this);
    }

    public void loadBalance(String deviceId) {

        // Request parameters are the method name, the device id passed in, and the device hash
        // held by SettingsStore.
        Map<String, String> map = new HashMap<>();
        map.put("method", "balance.get");
        map.put("device_id", deviceId);
        map.put("device_hash", repository.getToken());

        // Cancels any earlier balance request, so when calls overlap only the latest result
        // updates storage and view.
        clearDisposables();
        // The request runs on the io scheduler and its result is delivered on the main thread.
        addDisposable(repository.requestBalance(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<BalanceResponse>() {

                    @Override
                    public void onSuccess(BalanceResponse balanceResponse) {
                        repository.setBalance(String.valueOf(balanceResponse.getResp().getBalance()));
                        // The balance is stored as text through setBalance even when no view is
                        // attached.
                        if (getViewState() != null) {
                            getViewState().showBalance(balanceResponse.getResp().getBalance());
                        }
                    }

                    // Failures are ignored, so the stored balance and the shown value stay as they
                    // were.
                    @Override
                    public void onError(Throwable e) {

                    }
                }));

    }

}

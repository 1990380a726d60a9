/*
 * Places a paid order for one media item or channel and reports the outcome through the Moxy view
 * state. buy compares the stored balance with the cost, fills a request map, and picks one of two
 * repository calls: any non-null itemType selects the item call with the like or dislike flag from
 * setLike, and null selects the channel call. Both observers turn a failed call, or a response
 * with an inner error, into showError plus hideProgress, and anything else into buyOk, so the
 * setters belong before buy.
 */
package cors.csert.buy.presentation;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.buy.di.BuyModule;
import cors.csert.buy.repository.BuyRepository;
import cors.csert.login.response.BalanceResponse;
import cors.csert.ui.ChannelIdParser;

import java.util.HashMap;
import java.util.Map;

public class BuyPresenter extends BasePresenter<BuyView> {
    /**
     * Defaults to false, so without setLike the item path sends is_dislike.
     */
    private boolean like;
    private String itemType;

    BuyRepository api;

    public BuyPresenter() {
        // api is never assigned in this class, so it relies on this inject call or on
        // BuyPresenterInjector having run before buy or getPhotoUrl.
        App.getInstance().provideBuyComponent(new BuyModule()).inject(this);
    }

    public void buy(String deviceId, String url, String mediaId, String cost) {
        if (getViewState() != null) {
            getViewState().showProgress();
        }
        // Not enough balance for the requested amount
        if (!(Double.parseDouble(api.getBalance()) >= Double.parseDouble(cost))) {
            if (getViewState() != null) {
                getViewState().balanceError();
            }
            return;
        }

        // These keys are shared by both paths; cost is sent as need_likes and the raw mediaId as
        // shortcode.
        Map<String, String> params = new HashMap<>();
        params.put("method", "orders.addItem");
        params.put("device_id", deviceId);
        // device_hash is taken from the repository's getDeviceHash, not from the caller.
        params.put("device_hash", api.getDeviceHash());
        params.put("item_url", url);
        params.put("shortcode", mediaId);
        params.put("need_likes", cost);

        // These are raw types, which is why onSuccess takes Object and casts to BalanceResponse;
        // any other payload type would throw ClassCastException there.
        Single call;
        DisposableSingleObserver observer;
        if (itemType != null) {
            // item_id comes from parseItemId here and from parseChannelId on the other path.
            String shortcode = ChannelIdParser.parseItemId(mediaId);
            params.put("item_id", shortcode);
            params.put(like ? "is_like" : "is_dislike", "1");

            // subscribeOn moves the request to the io scheduler, and observeOn delivers the result
            // on the main thread, where the view state may be touched.
            call=api.loadFirstPayment(params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            observer = new DisposableSingleObserver() {
                public void handleResponse(BalanceResponse response) {
                    // Only a set inner error counts as failure. A response with no inner response
                    // at all falls through to buyOk.
                    if (response.getResponse() != null && response.getResponse().getError() != null) {
                        if (getViewState() != null) {
                            getViewState().showError(response.getResponse().getError());
                            getViewState().hideProgress();
                        }
                    } else {
                        if (getViewState() != null) {
                            // like is read when the response arrives, not when buy was called, so
                            // a later setLike changes what buyOk receives.
                            getViewState().buyOk(like);
                        }
                    }
                }

                @Override
                public void onSuccess(Object response) {
                    handleResponse((BalanceResponse) response);
                }

                @Override
                public void onError(Throwable e) {
                    if (getViewState() != null) {
                        getViewState().showError(e);
                        getViewState().hideProgress();
                    }
                }
            };
        } else {
            String shortcode = ChannelIdParser.parseChannelId(mediaId);
            params.put("item_id", shortcode);
            call=api.loadSecondPayment(params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            observer = new DisposableSingleObserver() {
                public void handleResponse(BalanceResponse response) {
                    if (response.getResponse() != null && response.getResponse().getError() != null) {
                        if (getViewState() != null) {
                            getViewState().showError(response.getResponse().getError());
                            getViewState().hideProgress();
                        }
                    } else {
                        if (getViewState() != null) {
                            getViewState().buyOk(like);
                        }
                    }
                }

                @Override
                public void onSuccess(Object response) {
                    handleResponse((BalanceResponse) response);
                }

                @Override
                public void onError(Throwable e) {
                    if (getViewState() != null) {
                        getViewState().showError(e);
                        getViewState().hideProgress();
                    }
                }
            };
        }

        // The Disposable goes to the base presenter's addDisposable; no reference to it is kept
        // here.
        addDisposable((Disposable) call.subscribeWith(observer));
    }

    /**
     * like picks the is_like or is_dislike flag and is passed back to buyOk.
     */
    public void setLike(boolean like) {
        this.like = like;
    }

    public void setItemType(String type) {
        itemType = type;
    }

    public boolean isLike() {
        return like;
    }

    /**
     * Returns the repository's getPhotoUrl.
     */
    public String getPhotoUrl() {
        return api.getPhotoUrl();
    }
}

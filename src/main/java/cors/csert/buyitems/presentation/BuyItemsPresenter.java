/*
 * Sends a purchase confirmation to the server and reports the outcome to the view. The constructor
 * builds a BuyItemsModule component and injects api. setItemType should be called before buyItem,
 * since itemType picks which order endpoint gets the request. buyItem packs the device id, a token
 * from api and three fields of the billing Purchase into one parameter map, then shows progress.
 * It runs the request on an io thread and delivers buyOk or showError, each followed by
 * hideProgress, on the main thread. setPurchase and getPurchase only store and return the
 * SkuDetails, and buyItem never reads it.
 */
package cors.csert.buyitems.presentation;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.buyitems.api.BuyItemsApi;
import cors.csert.buyitems.di.BuyItemsModule;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class BuyItemsPresenter extends BasePresenter<BuyItemsView> {

    /**
     * Package-private so that BuyItemsPresenterInjector.injectApi, in the same package, can assign
     * it; buyItem dereferences it, so it must be set first.
     */
    BuyItemsApi api;
    private SkuDetails purchase;
    private String itemType;

    public BuyItemsPresenter() {
        App.getInstance().provideBuyItemsComponent(new BuyItemsModule()).inject(this);//inject это метод даггера у нас в одну строку
    }

    public void setPurchase(SkuDetails purchase) {
        this.purchase = purchase;
    }

    public void buyItem(String deviceId, Purchase purchaseInfo) {
        // For example, a Purchase with sku s, token t and package p gives six entries: method
        // likes.buy, device_id, device_hash from api.getToken(), productId s, purchaseToken t and
        // packageName p. The method value is likes.buy for every itemType.
        Map<String, String> map = new HashMap<>();
        map.put("method", "likes.buy");
        map.put("device_id", deviceId);
        map.put("device_hash", api.getToken());
        map.put("productId", purchaseInfo.getSku());
        map.put("purchaseToken", purchaseInfo.getPurchaseToken());
        map.put("packageName", purchaseInfo.getPackageName());
        // getViewState() is checked every time because it can return null. In that case progress
        // is simply not shown.
        if (getViewState() != null) {
            getViewState().showProgress();
        }
        // addLikesOrder is the default for any other itemType, null included. Comparing from
        // the literal side keeps a null itemType from throwing.
        Single<ResponseBody> request = api.addLikesOrder(map);
        if ("subscribers".equals(itemType)) {
            request = api.addSubscribersOrder(map);
        } else if ("comments".equals(itemType)) {
            request = api.addCommentsOrder(map);
        }
        // addDisposable receives the observer returned by subscribeWith. On success buyOk runs
        // before hideProgress, and on error showError runs before hideProgress. Both callbacks
        // check getViewState for null again at delivery time.
        addDisposable(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        if (BuyItemsPresenter.this.getViewState() != null) {
                            BuyItemsPresenter.this.getViewState().buyOk();
                            BuyItemsPresenter.this.getViewState().hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (BuyItemsPresenter.this.getViewState() != null) {
                            BuyItemsPresenter.this.getViewState().showError(e);
                            BuyItemsPresenter.this.getViewState().hideProgress();
                        }
                    }
                }));
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemType() {
        return itemType;
    }

    public SkuDetails getPurchase() {
        return purchase;
    }
}

package cors.csert.buyitems.presentation;

import a.b.g.d;
import a.b.w;

import com.android.billingclient.api.h;
import com.android.billingclient.api.j;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.buyitems.api.BuyItemsApi;
import cors.csert.buyitems.di.BuyItemsModule;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Sends a finished purchase to the server as an order and reports the result. itemType decides
 * which order endpoint is called.
 */
public class BuyItemsPresenter extends BasePresenter<BuyItemsView> {

    /**
     * Package-private so BuyItemsPresenterInjector can set it. It must be set before buyItem runs,
     * because buyItem calls api.getToken() first.
     */
    BuyItemsApi api;
    private j purchase;
    private String itemType;

    public BuyItemsPresenter() {
        App.getInstance().plus(new BuyItemsModule()).inject(this);//inject это метод даггера у нас в одну строку
    }

    /**
     * Only stored here; buyItem does not read it.
     */
    public void setPurchase(j purchase) {
        this.purchase = purchase;
    }

    public void buyItem(String deviceId, h purchaseInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "likes.buy");
        map.put("device_id", deviceId);
        map.put("device_hash", api.getToken());
        map.put("productId", purchaseInfo.b());
        map.put("purchaseToken", purchaseInfo.c());
        map.put("packageName", purchaseInfo.a());
        // c() is checked every time because it can return null. In that case progress is simply
        // not shown.
        if (c() != null) {
            c().showProgress();
        }
        // addFollowersOrder is the default for any other itemType, null included. Comparing from
        // the literal side keeps a null itemType from throwing.
        w<ResponseBody> request = api.addFollowersOrder(map);
        if ("subscribers".equals(itemType)) {
            request = api.addLikesOrder(map);
        } else if ("comments".equals(itemType)) {
            request = api.addCommentsOrder(map);
        }
        addDisposable(request
                .b(a.b.j.a_2.b())
                .a(a.b.a.b.a_2.a())
                .c(new d<ResponseBody>() {
                    @Override
                    public void a_(ResponseBody body) {
                        // Checked again in each callback because the value can be null by the time
                        // the response arrives.
                        if (BuyItemsPresenter.this.c() != null) {
                            BuyItemsPresenter.this.c().buyOk();
                            BuyItemsPresenter.this.c().hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (BuyItemsPresenter.this.c() != null) {
                            BuyItemsPresenter.this.c().showError(e);
                            BuyItemsPresenter.this.c().hideProgress();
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

    public j getPurchase() {
        return purchase;
    }
}

// Stand-in for Play Billing 1.x's BillingClient (com.android.billingclient:billing), which is not
// served here. It answers every purchase with SERVICE_UNAVAILABLE (unpaid) unless a test sets
// another answer through setPurchaseResponse.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public @interface BillingResponse {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static int purchaseResponse = BillingResponse.SERVICE_UNAVAILABLE;
    private static final List<Purchase> owned = new ArrayList<>();
    private static int tokens;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * For tests only: the answer to every later purchase of an item not owned (OK = paid; a paid
     * item stays owned until consumed). Clears the owned purchases.
     */
    public static void setPurchaseResponse(int responseCode) {
        purchaseResponse = responseCode;
        owned.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Sets ready and answers OK at once on the calling thread, and never calls
     * onBillingServiceDisconnected; Play Billing connects to the Play Store service and calls back
     * later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Every SKU asked for exists; its title is the number at its end, its price 0.01 per unit.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku));
        }
        responseListener.onSkuDetailsResponse(BillingResponse.OK, details);
    }

    /**
     * Calls the listener before returning and shows no purchase screen; Play Billing opens its
     * purchase UI and delivers the result afterwards.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.getSkuDetails().getSku();
        int response = purchaseResponse;
        for (Purchase purchase : owned) {
            if (purchase.getSku().equals(sku)) {
                response = BillingResponse.ITEM_ALREADY_OWNED;
            }
        }
        List<Purchase> purchases = null;
        if (response == BillingResponse.OK) {
            Purchase purchase = new Purchase(context.getPackageName(), sku, "token." + (++tokens));
            owned.add(purchase);
            purchases = Collections.singletonList(purchase);
        }
        listener.onPurchasesUpdated(response, purchases);
        return response;
    }

    /**
     * skuType is ignored, so every owned item comes back, unlike Play Billing, which lists only
     * the asked type.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(owned));
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        int response = BillingResponse.ITEM_NOT_OWNED;
        for (Purchase purchase : new ArrayList<>(owned)) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                owned.remove(purchase);
                response = BillingResponse.OK;
            }
        }
        consumeListener.onConsumeResponse(response, purchaseToken);
    }
}

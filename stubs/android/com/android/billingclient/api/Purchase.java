// Stand-in for Play Billing 1.x's Purchase (the library is not served here): made by the
// BillingClient stand-in when a purchase is answered paid.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String packageName;
    private final String sku;
    private final String purchaseToken;

    Purchase(String packageName, String sku, String purchaseToken) {
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(int responseCode, List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}

// Stand-in for Play Billing 1.x's SkuDetails (the library is not served here): built by the
// BillingClient stand-in from the SKU name alone.
package com.android.billingclient.api;

import java.util.Locale;

public class SkuDetails {
    private final String sku;
    private final String title;
    private final long priceAmountMicros;

    SkuDetails(String sku) {
        this.sku = sku;
        this.title = sku.replaceAll("^\\D*", "");
        this.priceAmountMicros = title.isEmpty() ? 0 : Long.parseLong(title) * 10000L;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return String.format(Locale.US, "$%.2f", priceAmountMicros / 1000000.0);
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }
}

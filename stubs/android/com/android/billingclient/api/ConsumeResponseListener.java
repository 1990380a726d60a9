// Stand-in for Play Billing 1.x's ConsumeResponseListener (the library is not served here).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}

/*
 * Holds four payment strings that callers fill through the setters. Gson writes and reads them
 * under the keys named in the annotations. The class has no getters, so its values leave it only
 * through that JSON form.
 */
package cors.csert.login.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payment settings gathered from the app.init answers; SettingsStore keeps it as Gson JSON.
 */
public class PaymentConfig {

    @Expose
    @SerializedName("payment_key")
    private String paymentKey;

    @Expose
    @SerializedName("payment_account")
    private String paymentAccount;

    @Expose
    @SerializedName("payment_url")
    private String paymentUrl;

    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;

    public void setPaymentKey(String paymentKey) {
        this.paymentKey = paymentKey;
    }

    public void setPaymentAccount(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}

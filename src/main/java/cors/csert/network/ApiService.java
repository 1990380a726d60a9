/*
 * Retrofit interface whose methods all post a url-encoded form to the base URL itself (the "."
 * path). A service built by ApiClient therefore sends every call to one address, and only the
 * params map tells the calls apart. The methods differ only in the type Gson reads the answer
 * into; postRequest keeps the raw body instead. appInit emits through an Observable, and the
 * others through a Single that yields one value or an error.
 */
package cors.csert.network;

import java.util.Map;

import cors.csert.comments.getcomments.model.CommentsResponse;
import cors.csert.login.response.BalanceResponse;
import cors.csert.login.response.UserDataResponse;
import cors.csert.order.model.OrderResponse;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every call posts the request's map as a form; its "method" entry names the backend call.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST(".")
    Observable<UserDataResponse> appInit(@FieldMap Map<String, String> params);

    /**
     * Two classes named BalanceResponse exist: this one is the likes section's, while addOrder and
     * removeOrder use the login one.
     */
    @FormUrlEncoded
    @POST(".")
    Single<cors.csert.likes.mainlikes.model.BalanceResponse> fetchBalance(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(".")
    Single<BalanceResponse> addOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(".")
    Single<BalanceResponse> removeOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(".")
    Single<OrderResponse> fetchOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(".")
    Single<CommentsResponse> fetchComments(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(".")
    Single<ResponseBody> postRequest(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(".")
    Single<cors.csert.exchange.model.ExchangeResponse> fetchExchange(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(".")
    Single<cors.csert.exchange.model.ExchangeResponse> confirmExchange(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(".")
    Single<cors.csert.exchange.model.ExchangeResponse> postExchangeAction(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(".")
    Single<cors.csert.service.SubscriptionInfoResponse> fetchSubscriptionInfo(@FieldMap Map<String, String> params);

    /**
     * Gson reads this answer as a top-level JSON array, not an object.
     */
    @FormUrlEncoded
    @POST(".")
    Single<java.util.List<cors.csert.likes.video.model.VideoItem>> fetchVideos(@FieldMap Map<String, String> params);
}

/*
 * Loads a channel's mobile about page and scrapes display data from it. loadInfo shows progress
 * and fetches the page on an I/O thread with the WebView's cookies attached. Back on the main
 * thread, it runs four regex extractors over the HTML, packs the results into a ChannelInfo and
 * hands it to the view state. setChannelId must be called before loadInfo, because the request URL
 * is built from the stored id, and each outcome of loadInfo ends with hideProgress.
 */
package cors.csert.init.search.infochannel.presentation;

import io.reactivex.observers.DisposableSingleObserver;

import android.webkit.CookieManager;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.init.search.infochannel.di.InfoChannelModule;
import cors.csert.init.search.infochannel.model.ChannelInfo;
import cors.csert.network.ApiClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InfoChannelPresenter extends BasePresenter<InfoChannelView> {

    private String channelId;

    /**
     * Injection runs in the constructor, so each presenter the binder creates is injected
     * immediately, with a new module every time.
     */
    public InfoChannelPresenter() {
        App.getInstance()
                .provideInfoChannelComponent(new InfoChannelModule())
                .inject(this);
    }

    // Sends the WebView's cookies for the given URL along with the request.
    private static Response addCookies(String url, Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // Cookies are looked up for the page URL the lambda captured, not the URL returned by
        // ApiClient.url that the request is sent to; with no stored cookie the request goes out
        // unchanged.
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) builder.header("cookie", cookie);

        return chain.proceed(builder.build());
    }

    private Single<String> loadChannelPage(String channelId) {
        String url = "https://m.youtube.com/channel/" + channelId + "/about";

        // The client is built per call, and its interceptor closes over this call's page URL.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(chain -> addCookies(url, chain));

        final Request request = new Request.Builder().url(ApiClient.url(url)).build();
        final OkHttpClient client = builder.build();

        // fromCallable defers the blocking execute() and the body's read until subscription, so
        // both run on the subscribeOn scheduler. Any HTTP status reaches onSuccess; only I/O
        // failures become errors.
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return client.newCall(request).execute().body().string();
            }
        });
    }

    private String parseUserImageUrl(String pageHtml) {

        // Each parser returns capture group 1 of the first match, taken lazily up to the next
        // delimiter, or an empty string when the page lacks the pattern.
        Matcher matcher = Pattern.compile("itemprop=\"thumbnailUrl\" href=\"(.+?)\"", Pattern.CASE_INSENSITIVE).matcher(pageHtml);
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return "";
        }

    }

    private String parseViewCount(String pageHtml) {

        // Example: <span class="about-stat"> &bull; <b>1 234 567</b> yields "1 234 567", which the
        // fragment then strips and parses.
        Matcher matcher = Pattern.compile("<span class=\"about-stat\"> &bull; <b>(.+?)<", Pattern.CASE_INSENSITIVE).matcher(pageHtml);
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return "";
        }

    }

    private String parseBannerUrl(String pageHtml) {

        Matcher matcher = Pattern.compile("background-image: url\\((.+?)\\)", Pattern.CASE_INSENSITIVE).matcher(pageHtml);
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return "";
        }

    }

    private String parseSubscriberCount(String pageHtml) {

        // The count is taken from the title attribute that follows the subscribed tooltip class,
        // as raw text.
        Matcher matcher = Pattern.compile("subscribed yt-uix-tooltip\" title=\"(.+?)\"", Pattern.CASE_INSENSITIVE).matcher(pageHtml);
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return "";
        }

    }

    public void setChannelId(final String channelId) {
        this.channelId = channelId;
    }

    public void loadInfo() {

        // The null checks here and in the callbacks skip view calls whenever no view state is
        // available.
        if (getViewState() != null)
            getViewState().showProgress();

        addDisposable(
                loadChannelPage(channelId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String bodyAsString) {
                                try {
                                    // The body was read into a string off the main thread; all
                                    // four parsers run on it.
                                    ChannelInfo info = new ChannelInfo();
                                    // With no banner match the URL becomes just "https:", which is
                                    // still passed to the fragment's image load.
                                    info.setBackgroundUrl("https:" + parseBannerUrl(bodyAsString));
                                    info.setUserImageUrl(parseUserImageUrl(bodyAsString));
                                    info.setSubscriberCount(parseSubscriberCount(bodyAsString));
                                    info.setViewCount(parseViewCount(bodyAsString));

                                    if (getViewState() != null)
                                        getViewState().showInfoChannel(info);
                                } catch (Exception e) {
                                    // Any exception from parsing or rendering is printed and sent
                                    // to the view as an error instead of reaching onError;
                                    // progress is hidden below either way.
                                    e.printStackTrace();
                                    if (getViewState() != null)
                                        getViewState().showError(e);
                                }
                                if (getViewState() != null)
                                    getViewState().hideProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (getViewState() != null) {
                                    // Failures from execute or from reading the body arrive here,
                                    // and the error is shown before progress is hidden.
                                    getViewState().showError(e);
                                    getViewState().hideProgress();
                                }
                            }
                        })
        );

    }

}

/*
 * Loads a search results page over HTTP and turns its HTML into ChannelModel items for the view.
 * loadChannels shows progress and fetches the page on an io thread with the given cookie header.
 * Back on the main thread it cuts out the block of channel entries, splits it into one piece per
 * entry and uses regular expressions to pull an icon address, a channel id and a title from each
 * piece. Results, parse failures and network errors all reach the view through getViewState(),
 * each followed by hideProgress.
 */
package cors.csert.init.search.findchannels.presentation;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.init.search.findchannels.component.SearchComponent;
import cors.csert.init.search.findchannels.model.ChannelModel;
import cors.csert.init.search.findchannels.module.SearchModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SearchPresenter extends BasePresenter<SearchView> {
    SearchModule searchModule;

    /**
     * Asks App for the find-channels component and injects the presenter through it while the
     * presenter is being constructed.
     */
    public SearchPresenter() {
        App.getInstance()
                .provideFindChannelsComponent(new SearchComponent())
                .inject(this);
    }

    /**
     * Interceptor step: copies the outgoing request with a cookie header, which replaces any
     * existing one, and passes the copy down the chain.
     */
    private static Response addCookie(String cookie, Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        builder.header("cookie", cookie);
        return chain.proceed(builder.build());
    }

    private Single<String> fetchPage(String url, String cookie) {
        // A new client is built for each fetch, so the cookie captured by the interceptor lambda
        // applies only to this request.
        OkHttpClient client = new OkHttpClient
                .Builder()
                .addInterceptor(chain -> addCookie(cookie, chain))
                .build();

        Request request = new Request
                .Builder()
                .url(url)
                .build();

        // execute() and string() block until the whole response arrives, so this Single must not
        // be subscribed on the main thread. string() reads the whole body and closes it.
        return Single.fromCallable(() -> client.newCall(request).execute().body().string());
    }

    /**
     * Prefers data-thumb over src: if both attributes occur, data-thumb wins whatever their order.
     * Each capture is non-greedy and ends at the first closing quote, so 'data-thumb="//x/a.jpg"
     * src="//y.gif"' yields "//x/a.jpg". With neither attribute present, the result is an empty
     * string.
     */
    private String extractThumbnail(String value) {
        String thumbnail;

        Pattern p1 = Pattern.compile("src=\"(.+?)\"", Pattern.CASE_INSENSITIVE);
        Pattern p2 = Pattern.compile("data-thumb=\"(.+?)\"", Pattern.CASE_INSENSITIVE);

        Matcher m1 = p1.matcher(value);
        Matcher m2 = p2.matcher(value);

        if (m2.find()) {
            thumbnail = m2.group(1);
        } else if (m1.find()) {
            thumbnail = m1.group(1);
        } else {
            thumbnail = "";
        }

        return thumbnail;
    }

    /**
     * Takes the text after "/channel/" in the first matching anchor, up to the quote, so '<a
     * href="/channel/UCabc"' yields "UCabc". With no such anchor, the result is an empty string.
     */
    private String extractChannelId(String value) {
        String channelId;
        Pattern p1 = Pattern.compile("<a href=\"/channel/(.+?)\"", Pattern.CASE_INSENSITIVE);
        Matcher m1 = p1.matcher(value);

        if (m1.find()) {
            channelId = m1.group(1);
        } else {
            channelId = "";
        }

        return channelId;
    }

    /**
     * Returns the value of the first title attribute anywhere in the entry, or an empty string if
     * there is none.
     */
    private String extractTitle(String value) {
        String title;
        Pattern p1 = Pattern.compile("title=\"(.+?)\"", Pattern.CASE_INSENSITIVE);
        Matcher m1 = p1.matcher(value);

        if (m1.find()) {
            title = m1.group(1);
        } else {
            title = "";
        }

        return title;
    }

    public void loadChannels(String url, String cookie) {
        if(getViewState() != null) {
            getViewState().showProgress();
        }

        // subscribeOn(io) runs the blocking fetch off the main thread, and observeOn(mainThread)
        // delivers onSuccess or onError where the view may be touched. addDisposable hands the
        // subscription to BasePresenter.
        addDisposable(fetchPage(url, cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    public void handleResponse(String body) {
                        try {
                            // A null body throws NullPointerException here, and the catch turns it
                            // into the "Try again!" error.
                            body.length();

                            // Cuts from the first channel entry marker to the last closing "</ol>"
                            // sequence. If either marker is missing, for example on a page with no
                            // channel results, indexOf or lastIndexOf returns -1, substring
                            // throws, and control ends in the catch below.
                            String block = body.substring(body.indexOf("<li><div class=\"yt-lockup yt-lockup-tile yt-lockup-channel vve-check clearfix yt-uix-tile\""),
                                    body.lastIndexOf("</ol>\n</li>\n</ol>"));

                            List<ChannelModel> channels = new ArrayList<ChannelModel>();
                            // The block starts with the marker, so split yields an empty first
                            // element: "<M>A<M>B" splits to ["", "A", "B"], which is why the loop
                            // starts at 1.
                            String[] array = block.split("<li><div class=\"yt-lockup yt-lockup-tile yt-lockup-channel vve-check clearfix yt-uix-tile\"");

                            for (int i = 1; i < array.length; i++) {
                                // "https:" is prefixed unconditionally, so an entry without a
                                // thumbnail gets just "https:" as its icon address.
                                String iconUrl = "https:" + extractThumbnail(array[i]);
                                String channelId = extractChannelId(array[i]);
                                String channelName = extractTitle(array[i]);
                                channels.add(new ChannelModel(iconUrl, channelId, channelName));
                            }

                            // The channels are shown before the progress bar is hidden. When no
                            // entry follows the first marker, an empty list is shown, not an
                            // error.
                            if(getViewState() != null) {
                                getViewState().showChannelModels(channels);
                                getViewState().hideProgress();
                            }
                        }  catch (Exception e) {
                            if(getViewState() != null) {
                                getViewState().showError("Try again!");
                                getViewState().hideProgress();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String body) {
                        handleResponse(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures from the fetch itself, such as I/O errors, arrive here, and the
                        // Throwable is passed to the view.
                        if(getViewState() != null) {
                            getViewState().showError(e);
                            getViewState().hideProgress();
                        }
                    }
                }));
    }
}

/*
 * Presenter for the comments screen. fetchComments asks the repository for a list of comment
 * texts, and addComments places an order for a list. The two share lastComments, so an order with
 * a null list reuses the latest fetched or returned comments. Network calls run on the io
 * scheduler and report on the main thread through the view state. Each subscription is handed to
 * addDisposable.
 */
package cors.csert.comments.getcomments.presentation;

import io.reactivex.observers.DisposableSingleObserver;

import com.arellomobile.mvp.InjectViewState;
import com.google.gson.Gson;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.comments.getcomments.injection.GetCommentsModule;
import cors.csert.comments.getcomments.model.CommentsResponse;
import cors.csert.comments.getcomments.repository.GetCommentsRepository;
import cors.csert.login.response.BalanceResponse;
import cors.csert.ui.ChannelIdParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@InjectViewState
public class GetCommentsPresenter extends BasePresenter<GetCommentsView> {

    /**
     * Set during construction by the component's bindPresenter.
     */
    @Inject
    GetCommentsRepository api;

    /**
     * Written by each successful fetch and by orders whose response carries comments.
     */
    private List<String> lastComments;

    /**
     * Injection happens here, so api is ready before any request method runs.
     */
    public GetCommentsPresenter() {
        App.getInstance()
                .provideGetCommentsComponent(new GetCommentsModule())
                .bindPresenter(this);
    }

    /**
     * Requests count comment texts for the device; count is one of the grid sizes, e.g. 10.
     */
    public void fetchComments(String deviceId, int count) {

        if (getViewState() != null) {
            getViewState().showProgress();
        }

        Map<String, String> params = new HashMap<>();
        params.put("method", "orders.getCommentsList");
        params.put("device_id", deviceId);
        params.put("device_hash", api.getDeviceHash());
        params.put("count", String.valueOf(count));
        addDisposable(api.requestComments(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CommentsResponse>() {
                    @Override
                    public void onSuccess(CommentsResponse response) {
                        // On success the progress stays visible; the fragment's showComments hides
                        // it.
                        lastComments = response.getComments();
                        if (getViewState() != null) {
                            getViewState().showComments(lastComments);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both callbacks are delivered on the main thread because of observeOn.
                        if (getViewState() != null) {
                            getViewState().showError(e);
                            getViewState().hideProgress();
                        }
                    }
                }));
    }

    public void addComments(String deviceId, String itemUrl, String shortcode, List<String> comments) {

        if (getViewState() != null) {
            getViewState().showProgress();
        }

        // A null list means reuse the latest comments, as requestComments does.
        if (comments == null) {
            comments = lastComments;
        }

        Gson gson = new Gson();

        String json = gson.toJson(comments);

        // The balance is parsed as a decimal and compared with the comment count. For example, a
        // balance of "12.5" covers 10 comments but not 25, which leads to balanceError.
        int countComments = comments.size();
        if (Double.parseDouble(api.getBalance()) >= countComments) {

            Map<String, String> params = new HashMap<>();
            params.put("method", "orders.addItem");
            params.put("device_id", deviceId);
            params.put("comments", json);
            // The number of comments ordered, e.g. 1 for a single typed comment.
            params.put("need_likes", String.valueOf(comments.size()));
            params.put("device_hash", api.getDeviceHash());
            params.put("item_url", itemUrl);
            params.put("shortcode", shortcode);
            // item_id is derived from the shortcode value, which the fragment fills with the watch
            // link.
            params.put("item_id", ChannelIdParser.parseId(shortcode));

            addDisposable(api.addOrder(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<BalanceResponse>() {
                @Override
                public void onSuccess(BalanceResponse response) {

                    if (getViewState() != null) {
                        // With no comment list in the response the order counts as done. Otherwise
                        // the returned list replaces lastComments and is shown.
                        if ((response.getResponse() == null) || (response.getResponse().getComments() == null)) {
                            getViewState().buyOk(true);
                        } else {
                            lastComments = response.getResponse().getComments();
                            getViewState().showComments(lastComments);
                            getViewState().hideProgress();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (getViewState() != null) {
                        getViewState().showError(e);
                        getViewState().hideProgress();
                    }
                }
            }));
        } else {
            // The fragment's balanceError hides the progress shown at the top.
            if (getViewState() != null) {
                getViewState().balanceError();
            }
        }
    }
}

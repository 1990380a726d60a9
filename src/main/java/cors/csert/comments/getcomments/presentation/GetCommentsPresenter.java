package cors.csert.comments.getcomments.presentation;

import a.b.g.d;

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

    @Inject
    GetCommentsRepository api;

    private List<String> lastComments;

    public GetCommentsPresenter() {
        App.getInstance()
                .plus(new GetCommentsModule())
                .inject(this);
    }

    public void fetchComments(String deviceId, int count) {

        if (getView() != null) {
            getView().showProgress();
        }

        Map<String, String> params = new HashMap<>();
        params.put("method", "orders.getCommentsList");
        params.put("device_id", deviceId);
        params.put("device_hash", api.getUserId());
        params.put("count", String.valueOf(count));
        addDisposable(api.requestComments(params)
                .b(a.b.j.a_2.b())
                .a(a.b.a.b.a_2.a())
                .c(new d<CommentsResponse>() {
                    @Override
                    public void a_(CommentsResponse response) {
                        lastComments = response.getComments();
                        if (getView() != null) {
                            getView().showComments(lastComments);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().showError(e);
                            getView().hideProgress();
                        }
                    }
                }));
    }

    public void addComments(String deviceId, String itemUrl, String shortcode, List<String> comments) {

        if (getView() != null) {
            getView().showProgress();
        }

        if (comments == null) {
            comments = lastComments;
        }

        Gson gson = new Gson();

        String json = gson.toJson(comments);

        int countComments = comments.size();
        if (Double.parseDouble(api.getSessionToken()) >= countComments) {

            Map<String, String> params = new HashMap<>();
            params.put("method", "orders.addItem");
            params.put("device_id", deviceId);
            params.put("comments", json);
            params.put("need_likes", String.valueOf(comments.size()));
            params.put("device_hash", api.getUserId());
            params.put("item_url", itemUrl);
            params.put("shortcode", shortcode);
            params.put("item_id", ChannelIdParser.parseId(shortcode));

            addDisposable(api.requestLogin(params).b(a.b.j.a_2.b()).a(a.b.a.b.a_2.a()).c(new d<BalanceResponse>() {
                @Override
                public void a_(BalanceResponse response) {

                    if (getView() != null) {
                        if ((response.getResponse() == null) || (response.getResponse().getComments() == null)) {
                            getView().buyOk(true);
                        } else {
                            getView().showComments(response.getResponse().getComments());
                            getView().hideProgress();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (getView() != null) {
                        getView().showError(e);
                        getView().hideProgress();
                    }
                }
            }));
        } else {
            if (getView() != null) {
                getView().balanceError();
            }
        }
    }
}

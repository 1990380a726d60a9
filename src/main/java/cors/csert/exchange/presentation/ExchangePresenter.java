package cors.csert.exchange.presentation;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.exchange.di.ExchangeModule;
import cors.csert.exchange.model.ExchangeItem;
import cors.csert.exchange.model.ExchangeResponse;
import cors.csert.exchange.model.ExchangeResult;
import cors.csert.exchange.repository.ExchangeRepository;
import cors.csert.network.ApiService;
import cors.csert.subcribers.db.Comment;
import cors.csert.subcribers.db.Like;
import cors.csert.subcribers.db.MySubscriptionsDataBase;
import cors.csert.subcribers.db.Subscription;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Earns points: shows the next item of the exchange queue of its type ("likes", "subscribers" or
 * "comments"), does the action through the web service and confirms it to the backend. The last
 * items done are kept in the database.
 */
public class ExchangePresenter extends BasePresenter<ExchangeView> {
    private static final int LAST_COUNT = 3;

    ExchangeRepository repository;
    MySubscriptionsDataBase database;
    ApiService apiService;

    private String type;
    private String deviceId;
    private ExchangeItem current;
    // System time before which the next action waits, from the last confirm's pause.
    private long pauseUntil;

    public ExchangePresenter() {
        App.getInstance().provideExchangeComponent(new ExchangeModule()).inject(this);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadExchange();
        loadLastItems(Single.fromCallable(this::readLastItems));
    }

    public void loadExchange() {
        getViewState().showProgress();
        addDisposable(repository.fetchExchange(type, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ExchangeResponse>() {
                    @Override
                    public void onSuccess(ExchangeResponse response) {
                        getViewState().hideProgress();
                        ExchangeResult result = response.getResponse();
                        if (result != null && result.getError() != null) {
                            getViewState().showError(result.getError());
                        } else if (result == null || result.getItem() == null) {
                            current = null;
                            getViewState().showEmpty();
                        } else {
                            current = result.getItem();
                            getViewState().showExchange(current);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().hideProgress();
                        getViewState().showError(e);
                    }
                }));
    }

    /**
     * The limits are checked first, then the pause; after the web action the backend's confirm
     * credits the points.
     */
    public void doExchange() {
        if (current == null) return;
        if (!repository.tryConsume(type)) {
            getViewState().showErrorLimit();
            return;
        }
        long wait = pauseUntil - System.currentTimeMillis();
        if (wait > 0) {
            getViewState().stopLikesShowViewPause(wait);
            return;
        }
        ExchangeItem item = current;
        getViewState().showProgress();
        addDisposable(apiService.postExchangeAction(getActionParams(item))
                .flatMap(response -> response.getResponse() != null && response.getResponse().getError() != null
                        ? Single.just(response)
                        : repository.confirmExchange(type, deviceId, item))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ExchangeResponse>() {
                    @Override
                    public void onSuccess(ExchangeResponse response) {
                        getViewState().hideProgress();
                        ExchangeResult result = response.getResponse();
                        if (result != null && result.getError() != null) {
                            getViewState().showError(result.getError());
                            return;
                        }
                        repository.record(type);
                        pauseUntil = System.currentTimeMillis() + (result == null ? 0 : result.getPause() * 1000);
                        loadLastItems(Single.fromCallable(() -> {
                            saveItem(item);
                            return readLastItems();
                        }));
                        getViewState().successRate();
                        getViewState().showNext();
                        loadExchange();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().hideProgress();
                        getViewState().showError(e);
                    }
                }));
    }

    private Map<String, String> getActionParams(ExchangeItem item) {
        Map<String, String> params = new HashMap<>();
        if ("subscribers".equals(type)) {
            params.put("method", "channel.subscribe");
            params.put("channel_id", item.getItemId());
        } else if ("comments".equals(type)) {
            params.put("method", "comment.add");
            params.put("video_id", item.getItemId());
            params.put("text", item.getComment());
        } else {
            params.put("method", item.isDislike() ? "video.dislike" : "video.like");
            params.put("video_id", item.getItemId());
        }
        return params;
    }

    private void saveItem(ExchangeItem item) {
        if ("subscribers".equals(type)) {
            Subscription subscription = new Subscription();
            subscription.setItemId(item.getItemId());
            subscription.setImageUrl(item.getItemUrl());
            subscription.setUrl(item.getShortcode());
            database.subscriptionDao().insert(subscription);
        } else if ("comments".equals(type)) {
            Comment comment = new Comment();
            comment.setItemId(item.getItemId());
            comment.setImageUrl(item.getItemUrl());
            comment.setUrl(item.getShortcode());
            comment.setText(item.getComment());
            database.commentDao().insert(comment);
        } else {
            Like like = new Like();
            like.setItemId(item.getItemId());
            like.setImageUrl(item.getItemUrl());
            like.setUrl(item.getShortcode());
            database.likeDao().insert(like);
        }
    }

    private List<?> readLastItems() {
        if ("subscribers".equals(type)) return database.subscriptionDao().getLast(LAST_COUNT);
        if ("comments".equals(type)) return database.commentDao().getLast(LAST_COUNT);
        return database.likeDao().getLast(LAST_COUNT);
    }

    private void loadLastItems(Single<List<?>> items) {
        addDisposable(items
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<?>>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onSuccess(List<?> list) {
                        if ("subscribers".equals(type)) {
                            getViewState().showThreeSubscription((List<Subscription>) list);
                        } else if ("comments".equals(type)) {
                            getViewState().showThreeComments((List<Comment>) list);
                        } else {
                            getViewState().showThreeLikes((List<Like>) list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().showError(e);
                    }
                }));
    }
}

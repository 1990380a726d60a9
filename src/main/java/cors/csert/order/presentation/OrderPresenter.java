/*
 * Loads and deletes orders for one device. It chooses between three backend lists by listType and,
 * for the like list, filters by likeMode. Each request runs on the io scheduler, delivers on the
 * Android main thread and is registered with addDisposable, and results reach the view through
 * getViewState(). setLikeMode and setListType must run before loadOrders or removeItem, as the
 * fragment does in onCreate, because each request reads them at call time. The repository arrives
 * through the component injection in the instance initializer.
 */
package cors.csert.order.presentation;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

import cors.csert.base.App;
import cors.csert.base.BasePresenter;
import cors.csert.login.response.BalanceResponse;
import cors.csert.order.data.OrderRepository;
import cors.csert.order.inject.OrderModule;
import cors.csert.order.model.OrderItem;
import cors.csert.order.model.OrderResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPresenter extends BasePresenter<OrderView> {

    /**
     * Supplies the token for device_hash and the six request calls. It is set by injection, so
     * every request assumes the initializer has run.
     */
    OrderRepository orderApi;

    /**
     * Read only by the like-list branch of loadOrders.
     */
    private boolean likeMode;

    /**
     * Holds null, "subscribers", "comments" or another value. Any value other than the two named
     * ones takes the like path in both requests.
     */
    private String listType;

    {
        // An instance initializer runs before any constructor body, so orderApi is set as soon as
        // the presenter exists.
        App.getInstance()
            .provideOrderComponent(new OrderModule())
            .inject(this);
    }

    // Reverses the list, then moves orders whose count is below their likes to the front.
    private List<OrderItem> sortOrders(List<OrderItem> sourceList) {
        // Collections.reverse changes the caller's list in place. Both callers pass a list built
        // for that one call.
        Collections.reverse(sourceList);
        List<OrderItem> resultList = new ArrayList<>();
        // For example, [A count 5 likes 3, B count 1 likes 4, C count 2 likes 2] reverses to [C,
        // B, A]. C is appended (2 >= 2), giving [C]; B goes to the front, giving [B, C]; A is
        // appended, giving [B, C, A]. Prepending undoes the reversal for the moved items, so they
        // keep their original order among themselves while the rest stay reversed.
        for (OrderItem orderItem : sourceList) {
            if (orderItem.getCount() >= orderItem.getLikes()) {
                resultList.add(orderItem);
            } else {
                resultList.add(0, orderItem);
            }
        }
        return resultList;
    }

    /**
     * All three types send the same request map, and only the repository call differs. position is
     * passed unchanged to removeOrderOk on success, so the view drops that row.
     */
    public void removeItem(String deviceId, String orderId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "orders.removeItem");
        map.put("device_id", deviceId);
        map.put("device_hash", orderApi.getToken());
        map.put("order_id", orderId);
        Single<BalanceResponse> observable = null;
        if (getViewState() != null) {
            getViewState().showProgress();
        }
        // For removal, "subscribers" uses removeSubscriberOrder, "comments" uses
        // removeCommentOrder, and anything else, including null, uses removeLikeOrder.
        if (listType != null && listType.equals("subscribers")) {
            observable = orderApi.removeSubscriberOrder(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            addDisposable(observable.subscribeWith(new DisposableSingleObserver<BalanceResponse>() {
                @Override
                public void onSuccess(BalanceResponse response) {
                    // A response whose inner error is set counts as a failure even though the call
                    // succeeded. The error text is shown and the row stays in the list.
                    if (response.getResponse().getError() != null) {
                        if (getViewState() != null) {
                            getViewState().showError(response.getResponse().getError());
                        }
                    } else {
                        if (getViewState() != null) {
                            getViewState().removeOrderOk(position);
                        }
                    }
                    // hideProgress runs after either outcome of a successful call.
                    if (getViewState() != null) {
                        getViewState().hideProgress();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // Failures of the call itself land here and show the throwable rather than a
                    // server message.
                    if (getViewState() != null) {
                        getViewState().showError(t);
                        getViewState().hideProgress();
                    }
                }
            }));
        } else if (listType != null && listType.equals("comments")) {
            observable = orderApi.removeCommentOrder(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            addDisposable(observable.subscribeWith(new DisposableSingleObserver<BalanceResponse>() {
                @Override
                public void onSuccess(BalanceResponse response) {
                    if (getViewState() != null) {
                        if (response.getResponse().getError() != null) {
                            getViewState().showError(response.getResponse().getError());
                        } else {
                            getViewState().removeOrderOk(position);
                        }
                        getViewState().hideProgress();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (getViewState() != null) {
                        getViewState().showError(t);
                        getViewState().hideProgress();
                    }
                }
            }));
        } else {
            observable = orderApi.removeLikeOrder(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            addDisposable(observable.subscribeWith(new DisposableSingleObserver<BalanceResponse>() {
                @Override
                public void onSuccess(BalanceResponse response) {
                    if (getViewState() != null) {
                        if (response.getResponse().getError() != null) {
                            getViewState().showError(response.getResponse().getError());
                        } else {
                            getViewState().removeOrderOk(position);
                        }
                        getViewState().hideProgress();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (getViewState() != null) {
                        getViewState().showError(t);
                        getViewState().hideProgress();
                    }
                }
            }));
        }
    }


    public void setLikeMode(boolean likeMode) {
        this.likeMode = likeMode;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    /**
     * Each call builds its own result list. On success, current comes first, then completed, and
     * the combined list goes through sortOrders.
     */
    public void loadOrders(String deviceId) {
        // Declared final so the anonymous observers can fill it. Only the subscriber and comment
        // branches use it.
        final List<OrderItem> orders = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("method", "orders.get");
        map.put("device_id", deviceId);
        map.put("device_hash", orderApi.getToken());
        Single<OrderResponse> observable = null;
        if (getViewState() != null) {
            getViewState().showProgress();
        }

        // For loading, "subscribers" uses fetchSubscriberOrders, "comments" uses
        // fetchCommentOrders, and null or any other type uses fetchLikeOrders.
        if ("subscribers".equals(listType)) {
            observable = orderApi.fetchSubscriberOrders(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            addDisposable(observable.subscribeWith(new DisposableSingleObserver<OrderResponse>() {
                @Override
                public void onSuccess(OrderResponse response) {
                    getViewState().hideProgress();
                    orders.clear();
                    // Current orders go in before completed ones. sortOrders then reverses the
                    // combined list, so in the shown list completed orders come before current
                    // ones, except for any it moves to the front.
                    orders.addAll(response.getResponse().getCurrent());
                    orders.addAll(response.getResponse().getCompleted());
                    if (getViewState() != null) {
                        getViewState().showOrders(sortOrders(orders));
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (getViewState() != null) {
                        getViewState().showError(t);
                        getViewState().hideProgress();
                    }
                }
            }));
        } else if ("comments".equals(listType)) {
            observable = orderApi.fetchCommentOrders(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            addDisposable(observable.subscribeWith(new DisposableSingleObserver<OrderResponse>() {
                @Override
                public void onSuccess(OrderResponse response) {
                    getViewState().hideProgress();
                    orders.clear();
                    orders.addAll(response.getResponse().getCurrent());
                    orders.addAll(response.getResponse().getCompleted());
                    if (getViewState() != null) {
                        getViewState().showOrders(sortOrders(orders));
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (getViewState() != null) {
                        getViewState().showError(t);
                        getViewState().hideProgress();
                    }
                }
            }));
        } else {
            observable = orderApi.fetchLikeOrders(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            addDisposable(observable.subscribeWith(new DisposableSingleObserver<OrderResponse>() {
                @Override
                public void onSuccess(OrderResponse response) {
                    if (getViewState() != null) {
                        getViewState().hideProgress();
                    }
                    // Keeps only orders of the selected kind: 1 in like mode, 2 otherwise.
                    List<OrderItem> filteredOrders = new ArrayList<>();
                    for (OrderItem order : response.getResponse().getCurrent()) {
                        // Any getCommentsCount() value other than 1 or 2 is dropped in both modes,
                        // so such orders never appear in the like list.
                        if (likeMode && order.getCommentsCount() == 1) {
                            filteredOrders.add(order);
                        } else if (!likeMode && order.getCommentsCount() == 2) {
                            filteredOrders.add(order);
                        }
                    }
                    // Completed orders are filtered the same way and appended after the current
                    // ones, before sortOrders reorders the whole list.
                    for (OrderItem order : response.getResponse().getCompleted()) {
                        if (likeMode && order.getCommentsCount() == 1) {
                            filteredOrders.add(order);
                        } else if (!likeMode && order.getCommentsCount() == 2) {
                            filteredOrders.add(order);
                        }
                    }
                    if (getViewState() != null) {
                        // If nothing passes the filter, an empty list is shown, which brings up
                        // the fragment's empty view.
                        getViewState().showOrders(sortOrders(filteredOrders));
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (getViewState() != null) {
                        getViewState().showError(t);
                        getViewState().hideProgress();
                    }
                }
            }));
        }
    }

    /**
     * The fragment reads this when building the adapter, so setListType must already have run in
     * onCreate.
     */
    public String getListType() {
        return listType;
    }

}

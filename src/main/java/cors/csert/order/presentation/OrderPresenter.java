package cors.csert.order.presentation;

import a.b.g.d;
import a.b.w;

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

/**
 * Loads and removes orders for one list. listType picks the endpoints, and likeMode only filters
 * the default like-order list.
 */
public class OrderPresenter extends BasePresenter<OrderView> {

    OrderRepository orderApi;

    private boolean likeMode;

    private String listType;

    {
        // This initializer runs before any constructor body, so orderApi is set before the first
        // load or remove.
        App.getInstance()
            .plus(new OrderModule())
            .inject(this);
    }

    // Reverses the list, then moves orders whose count is below their likes to the front.
    private List<OrderItem> sortOrders(List<OrderItem> sourceList) {
        // This reverses the caller's list in place. Example, with input [A(count 5, likes 3),
        // B(1,4), C(2,6)]: reversing gives [C,B,A]. C goes to the front, then B goes to the front,
        // then A is appended, giving [B,C,A]. Orders below their likes keep their original
        // relative order, and the rest come out reversed.
        Collections.reverse(sourceList);
        List<OrderItem> resultList = new ArrayList<>();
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
     * position is passed back to removeOrderOk on success, so it must still be that row's index
     * when the response arrives. An error inside the response shows its message and keeps the row.
     * Progress is hidden on success, on a response error and on failure.
     */
    public void removeItem(String deviceId, String orderId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "orders.removeItem");
        map.put("device_id", deviceId);
        map.put("device_hash", orderApi.getToken());
        map.put("order_id", orderId);
        w<BalanceResponse> observable = null;
        if (getView() != null) {
            getView().showProgress();
        }
        // For removal, "subscribers" uses fetchCompletedDetails, "comments" uses
        // fetchCancelledDetails, and anything else, including null, uses fetchCurrentDetails.
        if (listType != null && listType.equals("subscribers")) {
            observable = orderApi.fetchCompletedDetails(map)
                    .b(a.b.j.a_2.b())
                    .a(a.b.a.b.a_2.a());
            addDisposable(observable.c(new d<BalanceResponse>() {
                @Override
                public void a_(BalanceResponse response) {
                    if (response.getResponse().getError() != null) {
                        if (getView() != null) {
                            getView().showError(response.getResponse().getError());
                        }
                    } else {
                        if (getView() != null) {
                            getView().removeOrderOk(position);
                        }
                    }
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (getView() != null) {
                        getView().showError(t);
                        getView().hideProgress();
                    }
                }
            }));
        } else if (listType != null && listType.equals("comments")) {
            observable = orderApi.fetchCancelledDetails(map)
                    .b(a.b.j.a_2.b())
                    .a(a.b.a.b.a_2.a());
            addDisposable(observable.c(new d<BalanceResponse>() {
                @Override
                public void a_(BalanceResponse response) {
                    if (getView() != null) {
                        if (response.getResponse().getError() != null) {
                            getView().showError(response.getResponse().getError());
                        } else {
                            getView().removeOrderOk(position);
                        }
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (getView() != null) {
                        getView().showError(t);
                        getView().hideProgress();
                    }
                }
            }));
        } else {
            observable = orderApi.fetchCurrentDetails(map)
                    .b(a.b.j.a_2.b())
                    .a(a.b.a.b.a_2.a());
            addDisposable(observable.c(new d<BalanceResponse>() {
                @Override
                public void a_(BalanceResponse response) {
                    if (getView() != null) {
                        if (response.getResponse().getError() != null) {
                            getView().showError(response.getResponse().getError());
                        } else {
                            getView().removeOrderOk(position);
                        }
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (getView() != null) {
                        getView().showError(t);
                        getView().hideProgress();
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
     * Each call builds its own result list. On success, orders comes first, then otherOrders, and
     * the combined list goes through sortOrders.
     */
    public void loadOrders(String deviceId) {
        final List<OrderItem> orders = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("method", "orders.get");
        map.put("device_id", deviceId);
        map.put("device_hash", orderApi.getToken());
        w<OrderResponse> observable = null;
        if (getView() != null) {
            getView().showProgress();
        }

        // For loading, "subscribers" uses fetchCurrentOrders, "comments" uses
        // fetchCompletedOrders, and null or any other type uses fetchLikeOrders.
        if ("subscribers".equals(listType)) {
            observable = orderApi.fetchCurrentOrders(map)
                    .b(a.b.j.a_2.b())
                    .a(a.b.a.b.a_2.a());
            addDisposable(observable.c(new d<OrderResponse>() {
                @Override
                public void a_(OrderResponse response) {
                    getView().hideProgress();
                    orders.clear();
                    orders.addAll(response.getResponse().getOrders());
                    orders.addAll(response.getResponse().getOtherOrders());
                    if (getView() != null) {
                        getView().showOrders(sortOrders(orders));
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (getView() != null) {
                        getView().showError(t);
                        getView().hideProgress();
                    }
                }
            }));
        } else if ("comments".equals(listType)) {
            observable = orderApi.fetchCompletedOrders(map)
                    .b(a.b.j.a_2.b())
                    .a(a.b.a.b.a_2.a());
            addDisposable(observable.c(new d<OrderResponse>() {
                @Override
                public void a_(OrderResponse response) {
                    getView().hideProgress();
                    orders.clear();
                    orders.addAll(response.getResponse().getOrders());
                    orders.addAll(response.getResponse().getOtherOrders());
                    if (getView() != null) {
                        getView().showOrders(sortOrders(orders));
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (getView() != null) {
                        getView().showError(t);
                        getView().hideProgress();
                    }
                }
            }));
        } else {
            observable = orderApi.fetchLikeOrders(map)
                    .b(a.b.j.a_2.b())
                    .a(a.b.a.b.a_2.a());
            addDisposable(observable.c(new d<OrderResponse>() {
                @Override
                public void a_(OrderResponse response) {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                    // Keeps only orders of the selected kind: 1 in like mode, 2 otherwise.
                    List<OrderItem> fakeOrders = new ArrayList<>();
                    // A comments count other than 1 or 2 is dropped in both modes. The two groups
                    // are filtered the same way and appended in the same order.
                    for (OrderItem order : response.getResponse().getOrders()) {
                        if (likeMode && order.getCommentsCount() == 1) {
                            fakeOrders.add(order);
                        } else if (!likeMode && order.getCommentsCount() == 2) {
                            fakeOrders.add(order);
                        }
                    }
                    for (OrderItem order : response.getResponse().getOtherOrders()) {
                        if (likeMode && order.getCommentsCount() == 1) {
                            fakeOrders.add(order);
                        } else if (!likeMode && order.getCommentsCount() == 2) {
                            fakeOrders.add(order);
                        }
                    }
                    if (getView() != null) {
                        getView().showOrders(sortOrders(fakeOrders));
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (getView() != null) {
                        getView().showError(t);
                        getView().hideProgress();
                    }
                }
            }));
        }
    }

    public String getListType() {
        return listType;
    }

}

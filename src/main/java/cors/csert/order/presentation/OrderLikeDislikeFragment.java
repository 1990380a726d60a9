/*
 * Shows a swipe-refreshable list of orders and lets the user delete one after confirming in a
 * yes/no popup. Arguments from newLikeInstance or newTypeInstance configure the presenter in
 * onCreate, and that setting picks which backend list is used. A load starts on resume, on
 * becoming visible again, on a swipe and on a sticky Marker event, each time with the device id
 * read in onCreateView. The presenter answers through the OrderView callbacks, which update the
 * adapter, the empty view and the refresh indicator.
 */
package cors.csert.order.presentation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cors.csert.base.BaseFragment;
import cors.csert.flags.Marker;
import cors.csert.order.model.OrderItem;
import cors.csert.ui.DensityUtils;
import cors.csert.ui.DialogManager;
import cors.csert.ui.PopupManager;
import cors.csetr.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderLikeDislikeFragment extends BaseFragment implements OrderView {

    public static final String TAG = OrderLikeDislikeFragment.class.getSimpleName();
    @BindView(R.id.orderList)
    RecyclerView orderList;
    @BindView(R.id.orderSwipe)
    SwipeRefreshLayout orderSwipe;
    @BindView(R.id.orderEmpty)
    LinearLayout orderEmpty;
    Unbinder unbinder;

    OrderPresenter presenter;

    private String deviceId;
    private OrderAdapter adapter;

    /**
     * Sets only "like". The list type stays null, so the presenter loads the like list and filters
     * it by this flag.
     */
    public static OrderLikeDislikeFragment newLikeInstance(boolean likeMode) {
        OrderLikeDislikeFragment fragment = new OrderLikeDislikeFragment();
        Bundle args = new Bundle();
        args.putBoolean("like", likeMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The type is stored under the "subscribers" key whatever its value, for example "comments".
     * "like" is absent and reads as false.
     */
    public static OrderLikeDislikeFragment newTypeInstance(String type) {
        OrderLikeDislikeFragment fragment = new OrderLikeDislikeFragment();
        Bundle args = new Bundle();
        args.putString("subscribers", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void removeOrderOk(int index) {
        adapter.getItems().remove(index);
        adapter.notifyItemRemoved(index);
        PopupManager.getInstance().dismiss();
        if (adapter.getItems().isEmpty()) {
            orderEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        DialogManager.getInstance().showErrorMessage(getActivity(), message);
    }

    @Override
    public void showError(Throwable throwable) {
        DialogManager.getInstance().showError(getActivity(), throwable);
    }

    /**
     * Every result replaces the adapter items; an empty one also shows the empty view.
     */
    @Override
    public void showOrders(List<OrderItem> orders) {
        if (orders.isEmpty()) {
            orderEmpty.setVisibility(View.VISIBLE);
        } else {
            orderEmpty.setVisibility(View.GONE);
        }
        adapter.setItems(orders);
    }

    @Override
    public void showProgress() {
        orderSwipe.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        orderSwipe.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle getBoolean gives false and getString gives null for an absent key, so each
        // factory leaves the other setting at that default.
        if (getArguments() != null) {
            presenter.setLikeMode(getArguments().getBoolean("like"));
            presenter.setListType(getArguments().getString("subscribers"));
        }
    }

    @SuppressLint("HardwareIds")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_like_dislike, root, false);
        unbinder = ButterKnife.bind(this, view);

        // ANDROID_ID identifies the device to the backend in every load and removal request this
        // fragment makes.
        deviceId = Settings.Secure.getString((getActivity().getContentResolver()), Settings.Secure.ANDROID_ID);

        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The third argument is true for the like list (null type) and for "comments", and false
        // for "subscribers" or any other type.
        adapter = new OrderAdapter(new ArrayList<>(), new OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                PopupManager.getInstance().showYesNoPopup(R.layout.popup_delete_order,
                        getActivity(), view, DensityUtils.dpToPx(180), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The id is read at confirmation time from the current items at
                                // the tapped position. The same position is passed on, so
                                // removeOrderOk later removes that row.
                                presenter.removeItem(
                                        deviceId,
                                        String.valueOf(adapter.getItems().get(position).getId()),
                                        position
                                );
                            }
                        });
            }
        }, (presenter.getListType() == null) || "comments".equals(presenter.getListType()));

        orderList.setAdapter(adapter);
        orderSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadOrders(deviceId);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the three view fields are null until onCreateView binds a new view.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Starts a fresh load each time the fragment becomes visible after being hidden.
            presenter.loadOrders(deviceId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(Marker marker) {
        // Removing the sticky event keeps EventBus from delivering the same Marker again when
        // onStart registers this fragment again.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(marker);
        // Posting to the swipe layout runs the refresh from that view's message queue, after the
        // current event handling has finished.
        orderSwipe.post(new Runnable() {
            @Override
            public void run() {
                showProgress();
                presenter.loadOrders(deviceId);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a fresh load with the device id read in onCreateView.
        presenter.loadOrders(deviceId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is registered only while started. Because the subscription is sticky, a
        // Marker posted while stopped is still delivered on the next registration.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }
}

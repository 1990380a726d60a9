/*
 * Lists in-app billing products for one order type and passes a completed Play purchase to the
 * presenter. onCreate copies the "key" argument into the presenter, and onCreateView binds the
 * views and opens a new billing connection. Once setup finishes, loadSkuDetails queries the fixed
 * SKU list for that type and shows it sorted by price. A row tap stores the chosen SKU in the
 * presenter and starts the billing flow. onPurchasesUpdated then forwards a success to
 * presenter.buyItem, consumes owned purchases and retries on code 7, or shows a message.
 */
package cors.csert.buyitems.presentation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import cors.csert.base.BaseFragment;
import cors.csert.base.OnItemClickListener;
import cors.csert.likes.mainlikes.presentation.MainLikesInitializer;
import cors.csert.ui.DialogManager;
import cors.csetr.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows Play Billing SKUs for the item type in the "key" argument and launches a purchase on
 * click. Purchase results arrive in onPurchasesUpdated(int, List).
 */
public class BuyItemsFragment extends BaseFragment implements PurchasesUpdatedListener, BuyItemsView {
    /**
     * Filled by the Moxy binder; onCreate reads it after super.onCreate, so it must be set by
     * then.
     */
    BuyItemsPresenter presenter;
    @BindView(R.id.folList)
    RecyclerView mList;
    @BindView(R.id.progressBar)
    LinearLayout progressBar;

    Unbinder unbinder;
    /**
     * Created anew in each onCreateView and ended in onDestroyView; loadSkuDetails, launchPurchase
     * and checkOwnedPurchases all use it.
     */
    private BillingClient billingClient;
    /**
     * Receives onPurchaseCompleted from buyOk. onCreate falls back to the activity, which must
     * then implement MainLikesInitializer or the cast throws.
     */
    private MainLikesInitializer itemClickListener;

    public static final String TAG = "BuyItemsFragment";
    /**
     * Only key is stored in the arguments. clickListener lives in a field, so a fragment built
     * without this method (rebuilt by the system) takes its activity, as every caller passes.
     */
    public static BuyItemsFragment newInstance(String key, MainLikesInitializer clickListener) {
        BuyItemsFragment fragment = new BuyItemsFragment();
        fragment.itemClickListener = clickListener;

        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A null details value returns without starting a flow; the result of a flow that does start
     * arrives in onPurchasesUpdated.
     */
    private void launchPurchase(SkuDetails details) {
        if (details == null) {
            return;
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(details)
                .build();
        billingClient.launchBillingFlow(getActivity(), flowParams);
    }

    private void showItems(List<SkuDetails> items) {
        // The click handler indexes the same list the adapter shows, so a tapped position maps to
        // that row's SKU after sorting.
        BuyItemsAdapter adapter = new BuyItemsAdapter(items, presenter.getItemType(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SkuDetails details = items.get(position);
                presenter.setPurchase(details);
                launchPurchase(details);
            }
        });
        // The SKU response may arrive after onDestroyView, when the unbinder has set mList to
        // null; the adapter is then dropped.
        if (mList != null) {
            mList.setAdapter(adapter);
        }
    }

    private void loadSkuDetails() {
        List<String> skuList = new ArrayList<>();
        // getItemType must not be null here. "likes" and "comments" pick their SKU sets, and any
        // other type falls through to the followers set.
        if (presenter.getItemType().equals("likes")) {
            skuList.add("cors.csetr.likes100");
            skuList.add("cors.csetr.likes1000");
            skuList.add("cors.csetr.likes3000");
            skuList.add("cors.csetr.likes8000");
            skuList.add("cors.csetr.likes25000");
        } else if (presenter.getItemType().equals("comments")) {
            skuList.add("cors.csetr.comments110");
            skuList.add("cors.csetr.comments1100");
            skuList.add("cors.csetr.comments300");
            skuList.add("cors.csetr.comments5000");
        } else {
            skuList.add("cors.csetr.followers110");
            skuList.add("cors.csetr.followers300");
            skuList.add("cors.csetr.followers1100");
            skuList.add("cors.csetr.followers5000");
        }

        // The query runs only when billingClient.isReady() is true; otherwise no list is ever shown.
        if(billingClient.isReady()) {
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build();
            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                    // The response code is not checked; a null or empty list still reaches
                    // showItems as an empty list, so the screen shows no rows.
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        // Sort by price
                        Collections.sort(skuDetailsList, new Comparator<SkuDetails>() {
                            public int compareSkus(SkuDetails first, SkuDetails second) {
                                // Ascending by price, so the adapter's highlighted last row has the
                                // largest price.
                                return Long.compare(first.getPriceAmountMicros(), second.getPriceAmountMicros());
                            }

                            @Override
                            public int compare(SkuDetails first, SkuDetails second) {
                                return compareSkus(first, second);
                            }
                        });
                    }
                    showItems(skuDetailsList != null ? skuDetailsList : new ArrayList<>());
                }
            });
        }
    }

    private void setupBilling() {
        // Registers this fragment as the PurchasesUpdatedListener, so every billing flow result
        // comes to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(getActivity())
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // loadSkuDetails runs whatever responseCode is; its isReady check is the only
                // gate.
                loadSkuDetails();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // This only shows a dialog with that fixed text; the connection is not restarted
                // here.
                DialogManager.getInstance().showErrorMessage(getActivity(), "onBillingServiceDisconnected");
            }
        });
    }

    // Consumes the owned purchases, then launches the selected purchase again
    private void checkOwnedPurchases() {
        // queryPurchases answers synchronously, so the loop below runs at once; a null list ends
        // the retry without relaunching.
        List<Purchase> purchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
        if (purchases == null) return;
        for (Purchase purchase : purchases) {
            billingClient.consumeAsync(purchase.getPurchaseToken(), new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(int responseCode, String purchaseToken) {
                    // Each callback checks whether its purchase is the last in the list, and only
                    // that one relaunches the stored SKU, whatever its responseCode and even while
                    // other consumes are pending. With three owned purchases, three consumeAsync
                    // calls go out and the third one's callback calls launchPurchase. An empty
                    // list starts no consume and no relaunch.
                    if (purchase.equals(purchases.get(purchases.size() - 1))) {
                        launchPurchase(presenter.getPurchase());
                    }
                }
            });
        }
    }


    @SuppressLint("HardwareIds")
    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // Stays empty for codes 0 and 7 and for unlisted codes such as 1 or 6, so those show no
        // dialog.
        String msg = "";
        switch (responseCode) {
            case 0:
                // Sends the device's ANDROID_ID and only the first purchase in the list to the
                // presenter.
                presenter.buyItem(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID), purchases.get(0));
                break;
            case 2:
                msg = getString(R.string.msg_network_connection);
                break;
            case -2:
                msg = getString(R.string.msg_feature_not_supported);
                break;
            case 4:
                msg = getString(R.string.msg_unavailable_item);
                break;
            case 8:
                msg = getString(R.string.msg_item_not_owned);
                break;
            case 7:
                // Consumes what is owned, then relaunches the SKU stored by the last row tap.
                checkOwnedPurchases();
                break;
            default:
                break;
        }
        if (!"".equals(msg)) {
            DialogManager.getInstance().showErrorMessage(getActivity(), msg);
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
     * This override takes no argument, unlike BuyView.buyOk; the result goes straight to the
     * listener.
     */
    @Override
    public void buyOk() {
        itemClickListener.onPurchaseCompleted();
    }

    @Override
    public void showProgress() {
        // progressBar is bound only between onCreateView and onDestroyView, so calls outside that
        // window find it null.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing "key" argument leaves the presenter's item type unchanged, and
            // loadSkuDetails later calls equals on it.
            presenter.setItemType(getArguments().getString("key"));
        }
        if (itemClickListener == null) itemClickListener = (MainLikesInitializer) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_buy_like, container, false);
        unbinder = ButterKnife.bind(this, v);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        setupBilling();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets mList and progressBar to null, though showItems and the progress methods may still
        // reach them afterwards.
        unbinder.unbind();
        // The next view opens its own connection.
        billingClient.endConnection();
    }
}

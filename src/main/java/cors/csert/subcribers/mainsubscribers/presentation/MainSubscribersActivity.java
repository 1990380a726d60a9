/*
 * Builds the subscribers screen in onCreate: it binds views, starts SubscriptionService's fetch
 * for this device, requests the channel and the balance, then creates the tabs. Tab selections and
 * the channel result go through showFragment, which adds a tab fragment once by tag and later only
 * shows it, hides the others, and removes BuyFragment so it is rebuilt from the next loaded
 * channel. The balance is reloaded at start, after a purchase callback and on each FlagState
 * event, and arrives in showBalance. EventBus events reach the activity only between onStart and
 * onStop.
 */
package cors.csert.subcribers.mainsubscribers.presentation;

import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cors.csert.base.BaseActivity;
import cors.csert.buy.presentation.BuyFragment;
import cors.csert.buyitems.presentation.BuyItemsFragment;
import cors.csert.exchange.presentation.ExchangeFragment;
import cors.csert.flags.FlagState;
import cors.csert.flags.Marker;
import cors.csert.likes.mainlikes.presentation.MainLikesInitializer;
import cors.csert.order.presentation.OrderLikeDislikeFragment;
import cors.csert.service.SubscriptionService;
import cors.csert.subcribers.getsubscribers.model.ChannelInfo;
import cors.csert.subcribers.getsubscribers.presentation.SubscribePresenter;
import cors.csert.subcribers.getsubscribers.presentation.SubscribeView;
import cors.csert.ui.DensityUtils;
import cors.csert.ui.DialogManager;
import cors.csert.ui.KeyboardUtils;
import cors.csert.ui.PopupManager;
import cors.csetr.R;

import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the four tab fragments of the subscribers section: the user's channel to order subscribers
 * for, the exchange, the orders and the buy tab. The toolbar shows the subscribers balance.
 */
public class MainSubscribersActivity extends BaseActivity implements
        MainSubscribersView, SubscribeView, MainLikesInitializer {

    /**
     * Assigned by the bind methods of MainSubscribersActivity$$PresentersBinder, so both stay
     * package-visible; onCreate calls both, so they must be set by the time super.onCreate
     * returns.
     */
    MainSubscribersPresenter presenter;
    SubscribePresenter subscribePresenter;

    /**
     * Package-visible because MainSubscribersActivity_ViewBinding assigns them during
     * ButterKnife.bind in onCreate; nothing may touch them before that call.
     */
    @BindView(R.id.rateApp) TextView rateApp;
    @BindView(R.id.toolb) ConstraintLayout toolb;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.countSubscribe) TextView countSubscribe;
    @BindView(R.id.navigation)
    TabLayout mNavigation;

    /**
     * Icon i goes to tab i, so this order must match the position checks in onTabSelected:
     * channel, exchange, orders, buy.
     */
    private final int[] tabIcons = {
            R.drawable.my_video,
            R.drawable.like_video,
            R.drawable.order,
            R.drawable.buy_likes
    };

    private void setupTabs() {
        mNavigation.setSelectedTabIndicatorColor(ContextCompat.getColor(this, android.R.color.transparent));
        // Four tabs for four icons: the loop below calls getTabAt(i) for each icon, which returns
        // null if fewer tabs were added.
        mNavigation.addTab(mNavigation.newTab());
        mNavigation.addTab(mNavigation.newTab());
        mNavigation.addTab(mNavigation.newTab());
        mNavigation.addTab(mNavigation.newTab());

        for (int i = 0; i < tabIcons.length; i++) {
            RelativeLayout tab = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
            ((ImageView) tab.findViewById(R.id.tab_icon)).setImageDrawable(AppCompatResources.getDrawable(this, tabIcons[i]));
            mNavigation.getTabAt(i).setCustomView(tab);
        }

        // The listener is attached after the tabs exist, and TabLayout selects the first tab
        // added, so that initial selection fires no onTabSelected; onCreate requests the channel
        // itself for tab 0.
        mNavigation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                KeyboardUtils.hideKeyboard(getCurrentFocus());
                PopupManager.getInstance().dismiss();
                setDrawerIndicator(false);
                // Position to fragment: 0 is the user's channel in BuyFragment, 1 is
                // ExchangeFragment, 2 is OrderLikeDislikeFragment and 3 is BuyItemsFragment.
                if (mNavigation.getSelectedTabPosition() == 0) {
                    // Tab 0 reloads the channel each time it is selected, because
                    // hideOtherFragments removed the previous BuyFragment.
                    subscribePresenter.loadChannel();
                } else if (mNavigation.getSelectedTabPosition() == 2) {
                    showFragment(OrderLikeDislikeFragment.newTypeInstance("subscribers"), OrderLikeDislikeFragment.TAG);
                    // Posted sticky after showFragment's commit is queued, so a subscriber that
                    // registers after the transaction runs still receives the latest Marker.
                    EventBus.getDefault().postSticky(new Marker());
                } else if (mNavigation.getSelectedTabPosition() == 1) {
                    showFragment(ExchangeFragment.newInstance("subscribers"), ExchangeFragment.TAG);
                } else if (mNavigation.getSelectedTabPosition() == 3) {
                    // Passes this activity, which implements MainLikesInitializer; its
                    // onPurchaseCompleted reloads the balance and returns to tab 0.
                    showFragment(BuyItemsFragment.newInstance("subscribers", MainSubscribersActivity.this), BuyItemsFragment.TAG);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Returns null when no fragment with this tag was added, or after it was removed, as
     * hideOtherFragments does with BuyFragment.
     */
    public Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void showBalance(double balance) {
        // String.valueOf prints the double as is, so a balance of 150 shows as 150.0.
        countSubscribe.setText(String.valueOf(balance));
    }

    @Override
    public void showChannel(ChannelInfo channel) {
        // A new BuyFragment is built for each channel, but showFragment keeps an already added
        // BuyFragment and drops this one, so a new channel appears only after the old fragment was
        // removed by switching tabs.
        showFragment(BuyFragment.newInstance(channel), BuyFragment.TAG);
    }

    @Override
    public void showError(Throwable error) {
        DialogManager.getInstance().showError(this, error);
    }

    /**
     * If a fragment with this tag is already added, it is shown again and the new instance is
     * dropped.
     */
    protected void showFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Looking up by tag keeps at most one fragment per tab; a hidden one keeps its state when
        // shown again.
        if (findFragment(tag) != null && findFragment(tag).isAdded()) {
            fragmentTransaction.show(findFragment(tag));
        } else {
            fragmentTransaction.add(R.id.container, fragment, tag);
        }
        // Runs in the same transaction, so the new tab appears and the others hide in one commit.
        hideOtherFragments(fragmentTransaction, tag);
        // commitAllowingStateLoss lets a tab switch or channel result commit even after the
        // activity saved its state, where commit would throw; such a change can be lost if the
        // activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    // Hides every other tab fragment; BuyFragment is removed instead, so it is rebuilt with the
    // channel loaded next
    public void hideOtherFragments(FragmentTransaction fragmentTransaction, String tag) {
        if (!tag.equals(BuyFragment.TAG)) {
            BuyFragment buyFragment = (BuyFragment) findFragment(BuyFragment.TAG);
            if (buyFragment != null && buyFragment.isAdded()) {
                fragmentTransaction.remove(buyFragment);
            }
        }
        if (!tag.equals(ExchangeFragment.TAG)) {
            ExchangeFragment exchangeFragment = (ExchangeFragment) findFragment(ExchangeFragment.TAG);
            if (exchangeFragment != null && exchangeFragment.isAdded()) {
                fragmentTransaction.hide(exchangeFragment);
            }
        }
        if (!tag.equals(OrderLikeDislikeFragment.TAG)) {
            OrderLikeDislikeFragment orderFragment = (OrderLikeDislikeFragment) findFragment(OrderLikeDislikeFragment.TAG);
            if (orderFragment != null && orderFragment.isAdded()) {
                fragmentTransaction.hide(orderFragment);
            }
        }
        if (!tag.equals(BuyItemsFragment.TAG)) {
            BuyItemsFragment buyItemsFragment = (BuyItemsFragment) findFragment(BuyItemsFragment.TAG);
            if (buyItemsFragment != null && buyItemsFragment.isAdded()) {
                fragmentTransaction.hide(buyItemsFragment);
            }
        }
    }

    /**
     * Reloads the balance for this device's ANDROID_ID and selects tab 0.
     */
    @Override
    public void onPurchaseCompleted() {
        presenter.loadBalance(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // If tab 0 is already selected, TabLayout reports a reselection, which does nothing here,
        // so the channel is not reloaded.
        mNavigation.getTabAt(0).select();
    }

    /**
     * Posted by BuyFragment after a subscribers order (inactive: reloads the balance and opens the
     * orders) and by ExchangeFragment after a subscription (active: reloads the balance only).
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSubscribeEvent(FlagState flagState) {
        // Removed first, so the sticky event is handled once and not delivered again when onStart
        // registers the activity anew.
        EventBus.getDefault().removeStickyEvent(flagState);
        presenter.loadBalance(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        if (!flagState.getActive()) {
            mNavigation.getTabAt(2).select();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_likes);
        ButterKnife.bind(this);
        TimeZone timeZone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        // Sends this device's ANDROID_ID, the time zone name, the locale code and the locale
        // display name, with the section name subscribers; for an en_US locale the last two are
        // en_US and English (United States).
        SubscriptionService.startSubscriptionFetch(
                this,
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                timeZone.getDisplayName(),
                locale.toString(),
                Locale.getDefault().getDisplayName(),
                "subscribers"
        );
        setupDrawer(1);
        // The first tab's fragment is shown once the channel is loaded.
        subscribePresenter.loadChannel();

        rateApp.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_star), null, null, null);
        countSubscribe.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.ic_subscribe), null);
        // Uses the ANDROID_ID as device_id, the same value onPurchaseCompleted and
        // onSubscribeEvent send.
        presenter.loadBalance(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        setupTabs();
    }

    @OnClick({R.id.countSubscribe, R.id.plus})
    public void onOpenBuy(View v) {
        // Both the balance label and the plus button open the buy tab; selecting it triggers
        // onTabSelected like a user tap.
        mNavigation.getTabAt(3).select();
    }

    @OnClick(R.id.frameRateApp)
    public void onRateApp() {
        // The popup is anchored to the toolbar layout; 188 dp becomes 376 px at density 2.0.
        PopupManager.getInstance().showRatePopup(R.layout.popup_rating, this, toolb, DensityUtils.dpToPx(188));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart delivers any sticky FlagState posted while the activity was
        // stopped; the isRegistered check avoids EventBus's error on a second register.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}

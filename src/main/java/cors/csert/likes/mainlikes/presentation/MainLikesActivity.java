/*
 * Hosts the likes main screen. Users without a YouTube cookie or login are sent to the login
 * screen. Everyone else gets the drawer, four icon tabs, a notification channel, a subscription
 * fetch and a balance load, followed by the video list. Tab selection, showFragment and
 * hideOtherFragments keep one fragment visible in R.id.container: each is added once and re-shown
 * later, while a BuyFragment is removed whenever another fragment is shown. Order events from
 * EventBus, received between onStart and onStop, and purchase callbacks reload the balance and
 * switch tabs. Back presses close the update popup first.
 */
package cors.csert.likes.mainlikes.presentation;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import cors.csert.base.BaseActivity;
import cors.csert.buy.presentation.BuyFragment;
import cors.csert.buyitems.presentation.BuyItemsFragment;
import cors.csert.exchange.presentation.ExchangeFragment;
import cors.csert.flags.Marker;
import cors.csert.flags.OrderStatusEvent;
import cors.csert.likes.video.model.VideoItem;
import cors.csert.likes.video.presentation.VideoFragment;
import cors.csert.login.response.UpdateInfo;
import cors.csert.order.presentation.OrderFragment;
import cors.csert.service.SubscriptionService;
import cors.csert.ui.DensityUtils;
import cors.csert.ui.KeyboardUtils;
import cors.csert.ui.PopupManager;
import cors.csetr.R;

import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainLikesActivity extends BaseActivity
        implements MainLikesView, MainLikesInitializer {

    /**
     * onCreate dereferences this right after binding views, so it has to be assigned before
     * onCreate reaches the login check.
     */
    MainLikesPresenter mainLikesPresenter;

    @BindView(R.id.navigation)
    TabLayout mNavigation;
    @BindView(R.id.countSubscribe)
    TextView countLikes;
    @BindView(R.id.rateApp)
    TextView rateApp;
    @BindView(R.id.toolb)
    ConstraintLayout toolb;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.progressBar)
    LinearLayout progressBar;
    /**
     * The latest popup from showPopup. onBackPressed dismisses it and clears the field.
     */
    private PopupWindow popupWindow;
    /**
     * Tab positions 0 to 3, in the order setupTabs adds the tabs. They also index tabIcons.
     */
    private static final int NEW_VIDEOS = 0;
    private static final int MY_NOT_DONE_ORDERS = 1;
    private static final int MY_DONE_ORDERS = 2;
    private static final int BUY_SUBS = 3;
    private final int[] tabIcons = {R.drawable.my_video, R.drawable.like_video, R.drawable.order, R.drawable.buy_likes};

    @Override
    public void showBalance(double likes) {
        // String.valueOf on a double always shows a decimal, so 12.0 is shown as "12.0".
        countLikes.setText(String.valueOf(likes));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_likes);
        ButterKnife.bind(this);
        // User is not authorized redirecting to Log In screen
        if (CookieManager.getInstance().getCookie("https://www.youtube.com/") == null || !mainLikesPresenter.repository.isAuthorized()) {
            // The rest of setup is skipped in this case, so no tabs, balance load or fragments are
            // created.
            openLoginScreen();
        } else {
            setupDrawer(0);
            // Only an empty stored balance skips the rate prompt; none stored reads as "0".
            if (!"".equals(mainLikesPresenter.getBalance())) {
                maybeShowRateApp();
            }
            TimeZone tz = TimeZone.getDefault();
            // Sends the ANDROID_ID, the default time zone's long display name, and the locale both
            // as a code and as a display name (for example "en_US" and "English (United States)"),
            // tagged "likes".
            SubscriptionService.startSubscriptionFetch(
                    this,
                    Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID),
                    tz.getDisplayName(),
                    Locale.getDefault().toString(),
                    Locale.getDefault().getDisplayName(),
                    "likes");
            com.google.firebase.messaging.FirebaseMessaging.getInstance().isAutoInitEnabled();
            // Create notification channel for Android O
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = getString(R.string.default_notification_channel_id);
                String channelName = getString(R.string.app_name);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                // This runs on every onCreate. Creating a channel whose id already exists does not
                // add a second one.
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW));
            }
            // Setup navigation tabs
            setupTabs();
            // Only moves the indicator. The first addTab already selected tab 0 before the
            // listener existed, so no fragment is shown here; VideoFragment is shown explicitly at
            // the end of onCreate.
            mNavigation.setScrollPosition(NEW_VIDEOS, 0F, true);
            // Load balance data
            mainLikesPresenter.loadBalance(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            // Requests the Firebase instance id and stores the token as the
            // device hash through handleInstanceId.
            requestInstanceIdToken();
            // Add icons
            rateApp.setCompoundDrawablesWithIntrinsicBounds(android.support.v7.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_star), null, null, null);
            countLikes.setCompoundDrawablesWithIntrinsicBounds(null, null, android.support.v7.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_like), null);
            // Open Start Fragment
            showFragment(VideoFragment.newInstance("likes"), VideoFragment.TAG);
        }
    }

    private void handleInstanceId(Task task) {
        // A failed task is only logged, and the stored device hash stays as it was.
        if (!task.isSuccessful()) {
            Log.w(MainLikesActivity.class.getSimpleName(), "getInstanceId failed", task.getException());
            return;
        }
        // The raw Task forces a cast to InstanceIdResult before the token can be read.
        String token = ((com.google.firebase.iid.InstanceIdResult) task.getResult()).getToken();
        mainLikesPresenter.setFcmToken(token);
    }

    private void maybeShowRateApp() {
        // Three states. null (first run) is set to "" with no prompt. "" (a later run) schedules
        // the prompt and sets "1". "1" or any other value returns at once. Through this method,
        // the prompt is scheduled on the second launch that gets here and never after.
        if (mainLikesPresenter.getRateAppState() == null) {
            mainLikesPresenter.setRateAppState("");
        } else if (!"".equals(mainLikesPresenter.getRateAppState())) {
            return;
        } else {
            // new Handler() uses the current main looper. The prompt opens 3000 ms later through
            // onRateApp.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRateApp();
                }
            }, 3000);
            // Saved before the delay runs, so leaving within those 3 seconds still counts as
            // shown.
            mainLikesPresenter.setRateAppState("1");
        }
    }

    private void setupTabs() {
        // A transparent indicator hides the underline, so only the icons mark the tabs.
        mNavigation.setSelectedTabIndicatorColor(ContextCompat.getColor(this, android.R.color.transparent));
        // All four tabs must exist before getTabAt below, which returns null for a missing
        // position.
        mNavigation.addTab(mNavigation.newTab());
        mNavigation.addTab(mNavigation.newTab());
        mNavigation.addTab(mNavigation.newTab());
        mNavigation.addTab(mNavigation.newTab());
        // Each tab gets its own inflated tab_layout. With a null parent, the layout's root
        // parameters are not applied.
        RelativeLayout tabOne = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        ((ImageView) tabOne.findViewById(R.id.tab_icon)).setImageDrawable(android.support.v7.content.res.AppCompatResources.getDrawable(this, tabIcons[NEW_VIDEOS]));
        mNavigation.getTabAt(NEW_VIDEOS).setCustomView(tabOne);
        RelativeLayout tabThree = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        ((ImageView) tabThree.findViewById(R.id.tab_icon)).setImageDrawable(android.support.v7.content.res.AppCompatResources.getDrawable(this, tabIcons[MY_NOT_DONE_ORDERS]));
        // The view with tabIcons[1] goes on position 1. The one with tabIcons[2] goes on position
        // 2, below.
        mNavigation.getTabAt(MY_NOT_DONE_ORDERS).setCustomView(tabThree);
        RelativeLayout tabTwo = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        ((ImageView) tabTwo.findViewById(R.id.tab_icon)).setImageDrawable(android.support.v7.content.res.AppCompatResources.getDrawable(this, tabIcons[MY_DONE_ORDERS]));
        mNavigation.getTabAt(MY_DONE_ORDERS).setCustomView(tabTwo);
        RelativeLayout tabFour = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        ((ImageView) tabFour.findViewById(R.id.tab_icon)).setImageDrawable(android.support.v7.content.res.AppCompatResources.getDrawable(this, tabIcons[BUY_SUBS]));
        mNavigation.getTabAt(BUY_SUBS).setCustomView(tabFour);
        // Added only after the tabs are built, so building them fires no selection. Each later
        // selection shows the fragment that matches its position.
        mNavigation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                KeyboardUtils.hideKeyboard(getCurrentFocus());
                PopupManager.getInstance().dismiss();
                // Cleared first. showFragment then sets it again from the tag, and only the
                // BuyFragment tag sets it to true.
                setDrawerIndicator(false);
                if (mNavigation.getSelectedTabPosition() == NEW_VIDEOS) {
                    showFragment(VideoFragment.newInstance("likes"), VideoFragment.TAG);
                } else if (mNavigation.getSelectedTabPosition() == MY_DONE_ORDERS) {
                    showFragment(new OrderFragment(), OrderFragment.TAG);
                    // A sticky Marker is posted each time the done-orders tab is chosen, so a
                    // subscriber that registers later still gets the last one.
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new Marker());
                } else if (mNavigation.getSelectedTabPosition() == MY_NOT_DONE_ORDERS) {
                    showFragment(ExchangeFragment.newInstance("likes"), ExchangeFragment.TAG);
                } else if (mNavigation.getSelectedTabPosition() == BUY_SUBS) {
                    // Passes this activity, which implements MainLikesInitializer, so the buy
                    // screen can call onPurchaseCompleted.
                    showFragment(BuyItemsFragment.newInstance("likes", MainLikesActivity.this), BuyItemsFragment.TAG);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabLayout) {

            }

            // Tapping the already selected tab does nothing. For example, while a BuyFragment
            // covers the video list, tapping tab 0 does not bring the list back.
            @Override
            public void onTabReselected(TabLayout.Tab tabLayout) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The intent is not passed to setIntent, so getIntent still returns the one that started
        // the activity.
        super.onNewIntent(intent);

    }

    public Fragment findFragment(String fragmentTag){
        // Returns null when no fragment has this tag. A fragment whose add transaction has not run
        // yet is not found either.
        return getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }
    
    /**
     * Builds a full-screen, non-focusable popup at the top of v. It dismisses and replaces
     * popupWindow, so onBackPressed dismisses the only one.
     */
    public void showPopup(int id, Activity context, View v, int height, final boolean isRequiredSelected, String url) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(id, null);
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Any earlier popup is closed first, so popupWindow refers to the only open one.
        if (popupWindow != null) popupWindow.dismiss();
        // popup is a final copy used by the cancel listener. The window is as tall as the display
        // in pixels, and false makes it not focusable.
        final PopupWindow popup = popupWindow = new PopupWindow(
                layout,
                DensityUtils.dpToPx(DensityUtils.pxToDp(outMetrics.widthPixels)),
                outMetrics.heightPixels,
                false);
        // setElevation exists only from API 21, so older devices get no elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Call requires API level 21
            popupWindow.setElevation(DensityUtils.dpToPx(40));
        }
        // Posting to v delays showAtLocation until v's queued work has run, so v is attached
        // before the popup is anchored to it.
        v.post(new Runnable() {
            public void run() {
                popupWindow.showAtLocation(v, Gravity.TOP, 0, 0);
            }
        });
        ImageView cancel = (ImageView) layout.findViewById(R.id.popupCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                // This leaves popupWindow set, so the next back press dismisses it again and
                // clears the field instead of going back.
                popup.dismiss();
            }
        });
        // The cancel button shows only when isRequiredSelected is true. Otherwise the popup closes
        // only on back or when another showPopup replaces it.
        cancel.setVisibility(isRequiredSelected ? View.VISIBLE : View.GONE);
        FrameLayout frameLayout = (FrameLayout) layout.findViewById(R.id.frameUpdate);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // A failure to parse the url or to start a viewer is swallowed, and the popup
                // stays open.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception ignored) {

                }
            }
        });
    }

    protected void showFragment(Fragment fragment, String fragmentTag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // If a fragment with this tag is already added, that one is re-shown and the passed
        // instance is dropped. Arguments on a new instance therefore take effect only on the first
        // add.
        if (findFragment(fragmentTag) == null || !findFragment(fragmentTag).isAdded()) {
            transaction.add(R.id.container, fragment, fragmentTag);
        } else {
            transaction.show(findFragment(fragmentTag));
        }
        setDrawerIndicator(fragmentTag.equals(BuyFragment.TAG));
        hideOtherFragments(transaction, fragmentTag);
        // commitAllowingStateLoss allows the commit even after the state has been saved, but such
        // a change is then lost on recreation.
        transaction.commitAllowingStateLoss();
    }


    public void hideOtherFragments(FragmentTransaction transaction, String currentFragment) {
        // Hides the four kept fragments other than currentFragment, so they keep their state for
        // re-showing. A BuyFragment is removed instead, so the next showBuyFragment adds a new
        // one.
        if (!currentFragment.equals(VideoFragment.TAG)) {
            VideoFragment video = (VideoFragment) findFragment(VideoFragment.TAG);
            if (video != null && video.isAdded()) transaction.hide(video);
        }
        if (!currentFragment.equals(BuyItemsFragment.TAG)) {
            BuyItemsFragment buyItems = (BuyItemsFragment) findFragment(BuyItemsFragment.TAG);
            if (buyItems != null && buyItems.isAdded()) transaction.hide(buyItems);
        }
        if (!currentFragment.equals(ExchangeFragment.TAG)) {
            ExchangeFragment exchangeFragment = (ExchangeFragment) findFragment(ExchangeFragment.TAG);
            if (exchangeFragment != null && exchangeFragment.isAdded()) transaction.hide(exchangeFragment);
        }
        if (!currentFragment.equals(OrderFragment.TAG)) {
            OrderFragment orderFragment = (OrderFragment) findFragment(OrderFragment.TAG);
            if (orderFragment != null && orderFragment.isAdded()) transaction.hide(orderFragment);
        }
        if (!currentFragment.equals(BuyFragment.TAG)) {
            BuyFragment buyFragment = (BuyFragment) findFragment(BuyFragment.TAG);
            if (buyFragment != null && buyFragment.isAdded()) transaction.remove(buyFragment);
        }
    }
    
    public void showBuyFragment(boolean isLike, VideoItem video, String itemType){
        // If a BuyFragment is still added, the existing one is shown, and the isLike, video and
        // itemType from this call are not used.
        showFragment(BuyFragment.newInstance(isLike, video, itemType), BuyFragment.TAG);
        setDrawerIndicator(true);
    }

    public void showUpdatePopup(boolean isRequiredSelected, String url) {
        showPopup(R.layout.popup_update, this, toolb, DensityUtils.dpToPx(250),
                isRequiredSelected, url);
    }

    public boolean isVersionSupported(UpdateInfo updateInfo) {
        // Compares the fixed version 1.0 with the account's range. With min "0.9" and max 1.5,
        // both 1.0 >= 0.9 and 1.0 <= 1.5 hold, so the result is true. With min "1.1" it is false.
        // A bound that is not a number makes Float.valueOf throw.
        float defaultVersion = Float.valueOf("1.0");
        boolean videoCode = defaultVersion >= Float.valueOf(updateInfo.getVersionMin());
        boolean codeVideo = defaultVersion <= Float.valueOf(String.valueOf(updateInfo.getVersionMax()));
        return videoCode && codeVideo;
    }

    @Override
    public void onPurchaseCompleted() {
        // "android_id" is the value of Settings.Secure.ANDROID_ID, so this sends the same id as
        // onCreate. Selecting tab 0 shows VideoFragment through the tab listener, unless tab 0 is
        // already selected.
        mainLikesPresenter.loadBalance(Settings.Secure.getString(this.getContentResolver(), "android_id"));
        mNavigation.getTabAt(NEW_VIDEOS).select();
    }

    public void requestInstanceIdToken() {
        // The listener runs on the main thread once the Firebase task completes, which may be
        // after onCreate has returned.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> handleInstanceId(task));
    }

    public ConstraintLayout getToolbar() {
        return toolb;
    }

    @Override
    public void onBackPressed() {
        // Back closes the popup first and clears the field. Fragments are handled only when no
        // popup is set.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            BuyFragment mBuyFragment = (BuyFragment) findFragment(BuyFragment.TAG);
            if (mBuyFragment != null && mBuyFragment.isAdded()) {
                fragmentTransaction.remove(mBuyFragment);
                // Back from the buy screen returns to the video list: showFragment for
                // VideoFragment also removes the BuyFragment through hideOtherFragments. The
                // selected tab is left unchanged.
                showFragment(VideoFragment.newInstance("likes"), VideoFragment.TAG);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up/Home therefore also closes the popup or the buy screen before leaving.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    @OnClick(R.id.frameRateApp)
    public void onRateApp(){
        if(toolb != null) {
            // The null check lets the delayed call from maybeShowRateApp return quietly if toolb
            // is no longer bound.
            PopupManager.getInstance().showRatePopup(R.layout.popup_rating, this, toolb, DensityUtils.dpToPx(188));
        }
    }
    
    @OnClick({R.id.countSubscribe, R.id.plus})
    public void onOpenBuy(View view) {
        // Both the balance text and the plus button land here. Selecting the tab runs the
        // listener, which shows BuyItemsFragment unless tab 3 is already selected.
        mNavigation.getTabAt(BUY_SUBS).select();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the update popup can reappear each time. showPopup closes
        // the previous one first.
        UpdateInfo updateInfo = mainLikesPresenter.getAccount();
        if(updateInfo != null) {
            // Update type "1" makes the popup's cancel button visible.
            final boolean isRequiredSelected = updateInfo.getUpdateType().equals("1");
            if (isVersionSupported(updateInfo))
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showUpdatePopup(isRequiredSelected, updateInfo.getUpdateUrl());
                    }
                }, 100);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started. A sticky OrderStatusEvent posted while stopped is
        // delivered when onStart registers again.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
    

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(OrderStatusEvent event) {
        // Removed at once so the same event is not delivered again on the next registration.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);
        mainLikesPresenter.loadBalance(Settings.Secure.getString(this.getContentResolver(), "android_id"));
        if (event.isCompleted()){
            // Selecting tab 2 runs the listener, which adds or shows OrderFragment in a
            // transaction that has not run yet.
            mNavigation.getTabAt(MY_DONE_ORDERS).select();
            // Adds OrderFragment (and its tabs) now, so it can be found by its tag below.
            getSupportFragmentManager().executePendingTransactions();
            // For a dislike order, OrderFragment's dislike tab is selected. This depends on the
            // pending transactions having run just above.
            if (!event.isLike()){
                ((OrderFragment) findFragment(OrderFragment.TAG)).selectDislikeTab();
            }
        }
    }
}

/*
 * Hosts the comments section. A four-tab navigation swaps fragments in one container, the toolbar
 * shows the balance, and dialogs list comments. Tab selection, Back and button clicks all go
 * through showFragment. It reuses a fragment already attached under a tag, adds a new one
 * otherwise, and hides or removes the rest in the same transaction. The balance is fetched through
 * CommentsMainPresenter with the device's ANDROID_ID at creation, after a purchase and on each
 * ToggleState event. EventBus registration runs from onStart to onStop, so a sticky ToggleState
 * posted while the activity is stopped arrives on the next start.
 */
package cors.csert.comments.maincomments.presentation;

import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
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
import cors.csert.buyitems.presentation.BuyItemsFragment;
import cors.csert.comments.availablecomments.AvailableCommentsFragment;
import cors.csert.comments.getcomments.presentation.GetCommentsFragment;
import cors.csert.comments.viewcomments.ViewCommentsFragment;
import cors.csert.exchange.presentation.ExchangeFragment;
import cors.csert.flags.Marker;
import cors.csert.flags.ToggleState;
import cors.csert.likes.mainlikes.presentation.MainLikesInitializer;
import cors.csert.likes.video.model.VideoItem;
import cors.csert.likes.video.presentation.VideoFragment;
import cors.csert.order.presentation.OrderLikeDislikeFragment;
import cors.csert.service.SubscriptionService;
import cors.csert.ui.DensityUtils;
import cors.csert.ui.KeyboardUtils;
import cors.csert.ui.PopupManager;
import cors.csetr.R;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class CommentsMainActivity extends BaseActivity implements
        GetCommentsFragment.GetCommentsFragmentListener, CommentsMainView, CommentsMainListener, MainLikesInitializer {

    /**
     * Package-private so CommentsMainActivity$$PresentersBinder can assign it; it stays null until
     * that binding runs.
     */
    CommentsMainPresenter presenter;

    @BindView(R.id.rateApp) TextView rateApp;
   @BindView(R.id.toolb) ConstraintLayout toolb;
   @BindView(R.id.toolbar) Toolbar toolbar;
   @BindView(R.id.countSubscribe) TextView countSubscribe;
    @BindView(R.id.navigation)
    TabLayout mNavigation;

    /**
     * The array order is the tab order. Position 1 gets tabIcons[1] and position 2 gets
     * tabIcons[2].
     */
    private final int[] tabIcons = {
            R.drawable.tab_comments,
            R.drawable.tab_add_comments,
            R.drawable.tab_order_comments,
            R.drawable.tab_buy_comments

    };

    /**
     * Builds four tabs with custom icon views and routes selection to fragments: 0 VideoFragment,
     * 1 ExchangeFragment, 2 OrderLikeDislikeFragment, 3 BuyItemsFragment. The listener is attached
     * only after the tabs are added, so no selection made while adding them changes the fragment;
     * onCreate shows the first fragment itself.
     */
    private void setupTabs() {

        // With a transparent indicator, the custom icon views are the only visible tab content.
        mNavigation.setSelectedTabIndicatorColor(ContextCompat.getColor(this, android.R.color.transparent));
        mNavigation.addTab(mNavigation.newTab());
        mNavigation.addTab(mNavigation.newTab());
        mNavigation.addTab(mNavigation.newTab());
        mNavigation.addTab(mNavigation.newTab());

        // The second and third icons go to tabs 1 and 2 respectively
        RelativeLayout tab1 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        ((ImageView) tab1.findViewById(R.id.tab_icon)).setImageDrawable(android.support.v7.content.res.AppCompatResources.getDrawable(this,tabIcons[0]));
        // The four addTab calls guarantee that indices 0 to 3 exist, so getTabAt does not return
        // null here or anywhere later in this class.
        mNavigation.getTabAt(0).setCustomView(tab1);

        RelativeLayout tab3 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        ((ImageView) tab3.findViewById(R.id.tab_icon)).setImageDrawable(android.support.v7.content.res.AppCompatResources.getDrawable(this,tabIcons[1]));
        mNavigation.getTabAt(1).setCustomView(tab3);

        RelativeLayout tab2 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        ((ImageView) tab2.findViewById(R.id.tab_icon)).setImageDrawable(android.support.v7.content.res.AppCompatResources.getDrawable(this,tabIcons[2]));
        mNavigation.getTabAt(2).setCustomView(tab2);

        RelativeLayout tab4 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        ((ImageView) tab4.findViewById(R.id.tab_icon)).setImageDrawable(android.support.v7.content.res.AppCompatResources.getDrawable(this,tabIcons[3]));
        mNavigation.getTabAt(3).setCustomView(tab4);

        mNavigation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Each switch first hides the keyboard and any open popup and clears the drawer
                // indicator; showFragment turns the indicator on again only for
                // GetCommentsFragment.
                KeyboardUtils.hideKeyboard(getCurrentFocus());
                PopupManager.getInstance().dismiss();
                setDrawerIndicator(false);
                if (mNavigation.getSelectedTabPosition() == 0) {
                    // A fresh instance is built on every selection, but it is added only when no
                    // fragment with that tag is attached; otherwise the existing one is shown and
                    // the new instance is discarded.
                    showFragment(VideoFragment.newInstance("comments"), VideoFragment.TAG);
                }


                else if (mNavigation.getSelectedTabPosition() == 2) {
                    showFragment(OrderLikeDislikeFragment.newTypeInstance("comments"), OrderLikeDislikeFragment.TAG);
                    // The sticky Marker stays on the default EventBus after posting, so a
                    // subscriber that registers later still receives it.
                    EventBus.getDefault().postSticky(new Marker());
                } else if (mNavigation.getSelectedTabPosition() == 1) {
                    showFragment(ExchangeFragment.newInstance("comments"), ExchangeFragment.TAG);
                } else if (mNavigation.getSelectedTabPosition() == 3) {
                    showFragment(BuyItemsFragment.newInstance("comments",CommentsMainActivity.this), BuyItemsFragment.TAG);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab does nothing, and so does selecting it again from code, as
            // onPurchaseCompleted may do.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Returns null when no fragment carries the tag.
     */
    public Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }




    @Override
    public void showBalance(double balance) {
        // String.valueOf keeps the double form, so a balance of 12 shows as 12.0.
        countSubscribe.setText(String.valueOf(balance));
    }

    /**
     * Shows the fragment registered under tag, or adds the given one to R.id.container when none
     * is attached, then hides the others; all of this happens in one transaction.
     */
    protected void showFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (findFragment(tag) != null && findFragment(tag).isAdded()) {
            fragmentTransaction.show(findFragment(tag));
        } else {
            fragmentTransaction.add(R.id.container, fragment, tag);
        }
        // The drawer indicator is on only for GetCommentsFragment, the one screen not reached from
        // a tab.
        setDrawerIndicator(tag.equals(GetCommentsFragment.TAG));
        hideOtherFragments(fragmentTransaction, tag);
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but a commit made then
        // may be lost when state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    // Hides every other tab fragment; GetCommentsFragment is removed instead of hidden
    public void hideOtherFragments(FragmentTransaction fragmentTransaction, String tag) {
        // Each cast relies on its tag being used only for that fragment class; a mismatch throws
        // ClassCastException.
        if (!tag.equals(VideoFragment.TAG)) {
            VideoFragment videoFragment = (VideoFragment) findFragment(VideoFragment.TAG);
            if (videoFragment != null && videoFragment.isAdded()) {
                fragmentTransaction.hide(videoFragment);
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
        if (!tag.equals(GetCommentsFragment.TAG)) {
            GetCommentsFragment getCommentsFragment = (GetCommentsFragment) findFragment(GetCommentsFragment.TAG);
            if (getCommentsFragment != null && getCommentsFragment.isAdded()) {
                // Because it is removed rather than hidden, the next showGetCommentsFragment finds
                // no attached instance and adds the new one with its VideoItem.
                fragmentTransaction.remove(getCommentsFragment);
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
     * If a GetCommentsFragment is already attached, showFragment shows it as it is and drops the
     * new instance along with this VideoItem.
     */
    public void showGetCommentsFragment(VideoItem videoItem) {
        showFragment(GetCommentsFragment.newInstance(videoItem), GetCommentsFragment.TAG);
        setDrawerIndicator(true);
    }

    @Override
    public void onCommentsAdded(List<String> strings) {
        // Any earlier comments dialog is removed in the same transaction, so at most one
        // ViewCommentsFragment exists. Adding to the back stack lets Back pop this transaction.
        // DialogFragment.show commits it.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(ViewCommentsFragment.TAG);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        ViewCommentsFragment dialogFragment = ViewCommentsFragment.newInstance(strings, this);
        dialogFragment.show(ft, ViewCommentsFragment.TAG);
    }

    @Override
    public void onViewCommentsClicked() {
        // Same pattern as onCommentsAdded, for the AvailableCommentsFragment dialog.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(AvailableCommentsFragment.TAG);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        AvailableCommentsFragment dialogFragment = new AvailableCommentsFragment();
        dialogFragment.show(ft, AvailableCommentsFragment.TAG);

    }

    @Override
    public void onPurchaseCompleted() {

        // Reloads the balance after a purchase, then selects tab 0. The tab listener then shows
        // VideoFragment, unless tab 0 is already selected.
        presenter.loadBalance(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        mNavigation.getTabAt(0).select();


    }

    @Override
    public void requestComments() {

        // Does nothing when GetCommentsFragment is not attached.
        GetCommentsFragment getCommentsFragment = (GetCommentsFragment) findFragment(GetCommentsFragment.TAG);
        if (getCommentsFragment != null && getCommentsFragment.isAdded()) {
            getCommentsFragment.requestComments();
        }
    }

    @Override
    public void onBackPressed() {
        // While GetCommentsFragment is attached, Back returns to VideoFragment instead of leaving
        // the activity. The GetCommentsFragment is removed by showFragment's own transaction,
        // through hideOtherFragments.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        GetCommentsFragment getCommentsFragment = (GetCommentsFragment) findFragment(GetCommentsFragment.TAG);
        if (getCommentsFragment != null && getCommentsFragment.isAdded()) {
            fragmentTransaction.remove(getCommentsFragment);
            showFragment(VideoFragment.newInstance("comments"), VideoFragment.TAG);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCommentEvent(ToggleState toggleState) {
        // The sticky event is removed first, so the next register in onStart does not deliver it
        // again.
        EventBus.getDefault().removeStickyEvent(toggleState);
        presenter.loadBalance(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // An enabled event also selects tab 2, which shows OrderLikeDislikeFragment and posts a
        // Marker.
        if (toggleState.getEnabled()) {
            mNavigation.getTabAt(2).select();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_likes);
        // ButterKnife.bind must follow setContentView so the bound views exist; every view field
        // below is used only after it.
        ButterKnife.bind(this);
        TimeZone timeZone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        // Passes the device id, the time zone display name, the locale code (such as en_US), the
        // locale display name and the "comments" type.
        SubscriptionService.startSubscriptionFetch(
                this,
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                timeZone.getDisplayName(),
                locale.toString(),
                Locale.getDefault().getDisplayName(),
                "comments"
        );
        setupDrawer(2);
        // The first screen is shown directly here, before setupTabs attaches its listener.
        showFragment(VideoFragment.newInstance("comments"), VideoFragment.TAG);

        rateApp.setCompoundDrawablesWithIntrinsicBounds(android.support.v7.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_star), null, null, null);
        countSubscribe.setCompoundDrawablesWithIntrinsicBounds(null, null, android.support.v7.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_comm), null);
        // Relies on the presenter field having been set by the Moxy binder before this point.
        presenter.loadBalance(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        setupTabs();

    }

    /**
     * CommentsMainActivity_ViewBinding wires this to both countSubscribe and plus. Selecting tab 3
     * shows BuyItemsFragment through the tab listener.
     */
    @OnClick
    public void onOpenBuy(View v) {
        mNavigation.getTabAt(3).select();
    }

    @OnClick
    public void onRateApp() {
       // The rating popup is anchored to the toolbar container, with 188 dp converted to pixels
       // for the screen density.
       PopupManager.getInstance().showRatePopup(R.layout.popup_rating, this, toolb, DensityUtils.dpToPx(188));

    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops EventBus from throwing on a second register. Registering
        // also delivers any pending sticky ToggleState.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}

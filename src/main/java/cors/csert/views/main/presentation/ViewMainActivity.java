/*
 * Hosts a four-tab screen whose tabs swap fragments in one container. onCreate binds the views,
 * builds the tabs and shows the video fragment. After that, each tab selection hides the keyboard,
 * dismisses any popup and calls showFragment. showFragment reuses a fragment already added under
 * its tag or adds the given one, and hideOtherFragments hides every other known tagged fragment,
 * or removes the BuyFragment, in the same transaction. The buy header views jump to the last tab
 * through the same listener.
 */
package cors.csert.views.main.presentation;

import android.os.Bundle;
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

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cors.csert.base.BaseActivity;
import cors.csert.buy.presentation.BuyFragment;
import cors.csert.buyitems.presentation.BuyItemsFragment;
import cors.csert.flags.Marker;
import cors.csert.ui.KeyboardUtils;
import cors.csert.ui.DensityUtils;
import cors.csert.ui.PopupManager;
import cors.csert.likes.mainlikes.presentation.MainLikesInitializer;
import cors.csert.likes.video.presentation.VideoFragment;
import cors.csert.order.presentation.OrderLikeDislikeFragment;
import cors.csert.views.view.presentation.ViewFragment;
import cors.csetr.R;

public class ViewMainActivity extends BaseActivity implements MainLikesInitializer {

    @BindView(R.id.rateApp)
    TextView rateApp;
    @BindView(R.id.countSubscribe)
    TextView countLikes;
    @BindView(R.id.toolb)
    ConstraintLayout toolb;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.navigation)
    TabLayout mNavigation;

    /**
     * Holds one icon per tab position, with index n set on tab n. Its four entries must line up
     * with the four tabs setupTabs adds and with the positions the listener checks.
     */
    private final int[] tabIcons = {
            R.drawable.my_video,
            R.drawable.like_video,
            R.drawable.order,
            R.drawable.buy_likes
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it and
        // throws if a required one is missing.
        setContentView(R.layout.activity_likes);
        ButterKnife.bind(this);
        setupDrawer(3);
        rateApp.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_star), null, null, null);
        countLikes.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.ic_like), null);
        setupTabs();
        // The first tab added is selected before the listener is attached, so no callback shows
        // the start page; it is shown here instead.
        showFragment(VideoFragment.newInstance("likes"), VideoFragment.TAG);
        // Moves the tab strip to position 0 without selecting a tab, so the listener is not called
        // again.
        mNavigation.setScrollPosition(0, 0.0f, true);
    }

    private void setupTabs() {
        // Paints the selection underline transparent, which hides it.
        this.mNavigation.setSelectedTabIndicatorColor(ContextCompat.getColor(this, android.R.color.transparent));
        // All four tabs are added before any getTabAt call below, which would return null for a
        // missing position.
        this.mNavigation.addTab(this.mNavigation.newTab());
        this.mNavigation.addTab(this.mNavigation.newTab());
        this.mNavigation.addTab(this.mNavigation.newTab());
        this.mNavigation.addTab(this.mNavigation.newTab());
        TabLayout mNavigation = this.mNavigation;
        // Each tab gets its own freshly inflated view. Because it is inflated with no parent, the
        // root's layout attributes are not applied here.
        RelativeLayout tab = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        View tabIcon = tab.findViewById(R.id.tab_icon);
        ((ImageView)tabIcon).setImageDrawable(AppCompatResources.getDrawable(this, this.tabIcons[0]));
        mNavigation.getTabAt(0).setCustomView(tab);
        mNavigation = this.mNavigation;
        tab = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        tabIcon = tab.findViewById(R.id.tab_icon);
        ((ImageView)tabIcon).setImageDrawable(AppCompatResources.getDrawable(this, this.tabIcons[1]));
        mNavigation.getTabAt(1).setCustomView(tab);
        mNavigation = this.mNavigation;
        tab = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        tabIcon = tab.findViewById(R.id.tab_icon);
        ((ImageView)tabIcon).setImageDrawable(AppCompatResources.getDrawable(this, this.tabIcons[2]));
        mNavigation.getTabAt(2).setCustomView(tab);
        mNavigation = this.mNavigation;
        tab = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        tabIcon = tab.findViewById(R.id.tab_icon);
        ((ImageView)tabIcon).setImageDrawable(AppCompatResources.getDrawable(this, this.tabIcons[3]));
        mNavigation.getTabAt(3).setCustomView(tab);
        this.mNavigation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                KeyboardUtils.hideKeyboard(ViewMainActivity.this.getCurrentFocus());
                PopupManager.getInstance().dismiss();
                // The indicator is reset here, and showFragment then sets it again from the chosen
                // tag.
                ViewMainActivity.this.setDrawerIndicator(false);
                // Positions are tested in the order 0, 2, 1, 3. The order has no effect because
                // each test compares against a different single value.
                if (ViewMainActivity.this.mNavigation.getSelectedTabPosition() == 0) {
                    // A new VideoFragment is built on every selection, but showFragment drops it
                    // when a fragment under that tag is already added.
                    ViewMainActivity.this.showFragment(VideoFragment.newInstance("likes"), VideoFragment.TAG);
                } else if (ViewMainActivity.this.mNavigation.getSelectedTabPosition() == 2) {
                    ViewMainActivity.this.showFragment(OrderLikeDislikeFragment.newTypeInstance("subscribers"), OrderLikeDislikeFragment.TAG);
                    // Selecting the order tab also posts a sticky Marker, which the default
                    // EventBus keeps and delivers to subscribers that register later.
                    EventBus.getDefault().postSticky(new Marker());
                } else if (ViewMainActivity.this.mNavigation.getSelectedTabPosition() == 1) {
                    ViewMainActivity.this.showFragment(new ViewFragment(), ViewFragment.TAG);
                } else if (ViewMainActivity.this.mNavigation.getSelectedTabPosition() == 3) {
                    // The activity passes itself to the buy list it creates.
                    ViewMainActivity.this.showFragment(BuyItemsFragment.newInstance("likes", ViewMainActivity.this), BuyItemsFragment.TAG);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does nothing, including when onOpenBuy selects tab 3
            // while it is already showing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Does nothing.
     */
    @Override
    public void onPurchaseCompleted() {
    }

    /**
     * Finds the fragment by tag on each use. Example: the first time tab 1 is chosen, ViewFragment
     * is added under its tag; later choices find it added and only show it, so the new instance
     * passed in is never attached.
     */
    protected void showFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        if (this.findFragment(tag) != null && this.findFragment(tag).isAdded()) {
            transaction.show(this.findFragment(tag));
        } else {
            transaction.add(R.id.container, fragment, tag);
        }

        // The drawer indicator is on only when the tag shown is BuyFragment's.
        this.setDrawerIndicator(tag.equals(BuyFragment.TAG));
        this.hideOtherFragments(transaction, tag);
        // commitAllowingStateLoss lets the switch run even after the activity's state was saved.
        // The trade-off is that the change is lost if the activity is recreated from that state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides each known tagged fragment except the one for tag, adding the steps to the caller's
     * transaction without committing it. tag must not be null, since tag.equals is called on it.
     */
    public void hideOtherFragments(FragmentTransaction transaction, String tag) {
        if (!tag.equals(VideoFragment.TAG)) {
            VideoFragment videoFragment = (VideoFragment) this.findFragment(VideoFragment.TAG);
            if (videoFragment != null && videoFragment.isAdded()) {
                transaction.hide(videoFragment);
            }
        }

        if (!tag.equals(BuyItemsFragment.TAG)) {
            BuyItemsFragment buyItemsFragment = (BuyItemsFragment) this.findFragment(BuyItemsFragment.TAG);
            if (buyItemsFragment != null && buyItemsFragment.isAdded()) {
                transaction.hide(buyItemsFragment);
            }
        }

        if (!tag.equals(ViewFragment.TAG)) {
            ViewFragment viewFragment = (ViewFragment) this.findFragment(ViewFragment.TAG);
            if (viewFragment != null && viewFragment.isAdded()) {
                transaction.hide(viewFragment);
            }
        }

        if (!tag.equals(OrderLikeDislikeFragment.TAG)) {
            OrderLikeDislikeFragment orderLikeDislikeFragment = (OrderLikeDislikeFragment) this.findFragment(OrderLikeDislikeFragment.TAG);
            if (orderLikeDislikeFragment != null && orderLikeDislikeFragment.isAdded()) {
                transaction.hide(orderLikeDislikeFragment);
            }
        }

        // BuyFragment is removed rather than hidden, so it is destroyed, and a later showFragment
        // with its tag adds the passed instance anew.
        if (!tag.equals(BuyFragment.TAG)) {
            BuyFragment buyFragment = (BuyFragment) this.findFragment(BuyFragment.TAG);
            if (buyFragment != null && buyFragment.isAdded()) {
                transaction.remove(buyFragment);
            }
        }

    }

    /**
     * Returns null when no fragment has that tag.
     */
    public Fragment findFragment(String tag) {
        return this.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @OnClick(R.id.frameRateApp)
    public void onRateApp() {
        // Anchors the rating popup to the toolb header, passing 188 dp converted to pixels for the
        // current screen density.
        PopupManager.getInstance().showRatePopup(R.layout.popup_rating, this, toolb, DensityUtils.dpToPx(188));
    }

    @OnClick({R.id.plus, R.id.countSubscribe})
    public void onOpenBuy(View view) {
        // Selecting tab 3 fires the tab listener, which shows BuyItemsFragment; if tab 3 is
        // already selected, nothing changes.
        mNavigation.getTabAt(3).select();
    }
}

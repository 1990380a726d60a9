/*
 * Hosts two tabs, likes and dislikes, and switches between two OrderLikeDislikeFragment children
 * in R.id.container by showing one and hiding the other rather than replacing either. Each child
 * is found by its tag, like or dislike, so each is added once and reused while the child fragment
 * manager holds it. onCreateView binds the views before initTabs runs, because initTabs needs
 * mTabs, and initTabs shows the like child at once. Each time this fragment is unhidden, it posts
 * a sticky Marker on EventBus.
 */
package cors.csert.order.presentation;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import cors.csert.base.BaseFragment;
import cors.csert.flags.Marker;
import cors.csetr.R;

public class OrderFragment extends BaseFragment {

    public static final String TAG = OrderFragment.class.getSimpleName();

    @BindView(R.id.fo_tabs)
    TabLayout mTabs;

    Unbinder unbinder;


    private void initTabs() {

        // Tabs
        mTabs.addTab(mTabs.newTab());
        // Both tabs are added first, so getTabAt(0) and getTabAt(1) below return tabs rather than
        // null.
        mTabs.addTab(mTabs.newTab());

        // The like tab keeps whatever icon and text tab_order_layout defines; only the dislike
        // view below overrides them.
        LinearLayout likeLl = (LinearLayout) LayoutInflater
                .from(getActivity())
                .inflate(R.layout.tab_order_layout, null);
        mTabs.getTabAt(0).setCustomView(likeLl);

        LinearLayout dislikeLl = (LinearLayout) LayoutInflater
                .from(getActivity())
                .inflate(R.layout.tab_order_layout, null);
        ImageView iconDislike = (ImageView) dislikeLl.findViewById(R.id.tab_order_icon);
        iconDislike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_order_dislike));
        TextView nameDislike = (TextView) dislikeLl.findViewById(R.id.tab_order_text);
        nameDislike.setText(R.string.dislikes);
        mTabs.getTabAt(1).setCustomView(dislikeLl);

        // The first tab is selected while it is being added, before the listener below exists, so
        // its fragment has to be shown here directly.
        showFragmentHidingDislike(OrderLikeDislikeFragment.newLikeInstance(true), "like");

        // Fragments
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new instance is built on every selection, but it is only used when no fragment
                // with that tag has been added yet.
                if (mTabs.getSelectedTabPosition() == 0) {
                    showFragmentHidingDislike(OrderLikeDislikeFragment.newLikeInstance(true), "like");
                } else if (mTabs.getSelectedTabPosition() == 1) {
                    showFragmentHidingLike(OrderLikeDislikeFragment.newLikeInstance(false), "dislike");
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
     * Returns null when no child fragment has this tag.
     */
    public Fragment findFragment(String tag) {
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Adds the fragment under tag the first time and shows the existing one after that, then hides
     * the dislike child if present. Doing both in one transaction makes the switch apply at once.
     */
    protected void showFragmentHidingDislike(OrderLikeDislikeFragment fragment, String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (findFragment(tag) != null && findFragment(tag).isAdded()) {
            transaction.show(findFragment(tag));
        } else {
            transaction.add(R.id.container, fragment, tag);
        }

        OrderLikeDislikeFragment dislikeFragment = (OrderLikeDislikeFragment) findFragment("dislike");

        if (dislikeFragment != null && dislikeFragment.isAdded()) {
            transaction.hide(dislikeFragment);
        }

        // commit only schedules the transaction, so a child added here is not found by tag until
        // the transaction has run.
        transaction.commit();
    }

    /**
     * Selecting the tab fires onTabSelected, which shows the dislike child. If the tab is already
     * selected, only the empty onTabReselected runs.
     */
    public void selectDislikeTab() {
        TabLayout.Tab dislikeTab = mTabs.getTabAt(1);
        dislikeTab.select();
    }

    /**
     * This mirrors showFragmentHidingDislike: it shows or adds the child under tag, then hides the
     * like child.
     */
    protected void showFragmentHidingLike(OrderLikeDislikeFragment fragment, String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (findFragment(tag) != null && findFragment(tag).isAdded()) {
            transaction.show(findFragment(tag));
        } else {
            transaction.add(R.id.container, fragment, tag);
        }

        OrderLikeDislikeFragment likeFragment = (OrderLikeDislikeFragment) findFragment("like");

        if (likeFragment != null && likeFragment.isAdded()) {
            transaction.hide(likeFragment);
        }

        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Binding must come before initTabs, which reads mTabs.
        unbinder = ButterKnife.bind(this, view);
        initTabs();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls mTabs; a recreated view binds it again in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posts a new sticky Marker on the default EventBus only when the fragment becomes
        // visible, not when it is hidden.
        if (!hidden) EventBus.getDefault().postSticky(new Marker());
    }
}

/*
 * Hosts the start screen. onCreate asks InitSearchPresenter to initialise the app while a progress
 * layout is visible, and initAppOk then either calls openSection(0) and finishes or shows
 * SearchFragment. SearchFragment and InfoChannelFragment share one container: showFragment
 * together with updateFragmentVisibility hides the search list while channel info is open and
 * removes the channel info when the search list returns. Search queries from the dialog are
 * forwarded to SearchFragment.
 */
package cors.csert.init.presentation;

import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cors.csert.base.BaseActivity;
import cors.csert.init.search.findchannels.presentation.SearchFragment;
import cors.csert.init.search.infochannel.presentation.InfoChannelFragment;
import cors.csert.ui.DialogManager;
import cors.csetr.R;

public class SearchActivity extends BaseActivity implements InitSearchView, SearchDialogFragment.SearchDialogListener,
        SearchFragment.ChannelInfoListener {
    @BindView(R.id.login)
    LinearLayout login;
    /**
     * Assigned by SearchActivity$$PresentersBinder, not by ButterKnife, and used in onCreate.
     */
    InitSearchPresenter mPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void showError(String message) {
        DialogManager.getInstance().showErrorMessage(this, message);
    }

    @Override
    public void showError(Throwable error) {
        DialogManager.getInstance().showError(this, error);
    }

    @Override
    public void initAppOk(int initResult) {
        // Result 1 opens section 0 and closes this activity; any other value, 0 or 2 for instance,
        // keeps the user here with SearchFragment shown.
        if (initResult == 1) {
            openSection(0);
            finish();
        } else {
            hideProgress();
            showFragment(SearchFragment.newInstance(), SearchFragment.TAG);
        }
    }

    protected void showFragment(Fragment newInstance, String TAG) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // If the tagged fragment is missing or not added, newInstance is added to the container;
        // otherwise the existing one is shown and newInstance is dropped.
        if (findFragmentByTagName(TAG) == null || !findFragmentByTagName(TAG).isAdded()) {
            transaction.add(R.id.container, newInstance, TAG);
        } else {
            transaction.show(findFragmentByTagName(TAG));
        }
        updateFragmentVisibility(transaction, TAG);
        transaction.commit();
    }

    public void updateFragmentVisibility(FragmentTransaction transition, String tag) {
        // Any target other than SearchFragment hides the search list, which keeps it for later
        // instead of removing it.
        if (!tag.equals(SearchFragment.TAG)) {
            SearchFragment mAllChansFragment = (SearchFragment) findFragmentByTagName(SearchFragment.TAG);
            if (!(mAllChansFragment == null || !mAllChansFragment.isAdded())) {
                transition.hide(mAllChansFragment);
            }
        }

        // InfoChannelFragment, unlike the search list, is removed rather than hidden whenever
        // another tag is shown.
        if (!tag.equals(InfoChannelFragment.TAG)) {
            InfoChannelFragment infoChannelFragment = (InfoChannelFragment) findFragmentByTagName(InfoChannelFragment.TAG);
            if (!(infoChannelFragment == null || !infoChannelFragment.isAdded())) {
                transition.remove(infoChannelFragment);
            }
        }
    }

    @Override
    public void search(String query) {
        // Queries are ignored until a SearchFragment exists.
        SearchFragment mAllChansFragment = (SearchFragment) findFragmentByTagName(SearchFragment.TAG);
        if (mAllChansFragment != null) {
            mAllChansFragment.search(query);
        }
    }

    public Fragment findFragmentByTagName(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void onChannelSelected(String channel) {
        showFragment(InfoChannelFragment.newInstance(channel), InfoChannelFragment.TAG);
    }

    @Override
    public void showProgress() {
        this.login.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        this.login.setVisibility(View.GONE);
    }

    @Override
    public void openSearchDialog() {
        SearchDialogFragment.newInstance().show(getSupportFragmentManager(), SearchDialogFragment.TAG);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transition = fm.beginTransaction();
        InfoChannelFragment mInfoChannelFragment = (InfoChannelFragment) findFragmentByTagName(InfoChannelFragment.TAG);
        // Without an added InfoChannelFragment, back behaves as usual for the activity.
        if (mInfoChannelFragment == null || !mInfoChannelFragment.isAdded()) {
            super.onBackPressed();
            return;
        }
        transition.remove(mInfoChannelFragment);
        // An already added SearchFragment is shown again and this new instance is dropped;
        // showFragment's visibility step removes the channel info.
        showFragment(new SearchFragment(), SearchFragment.TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        this.toolbar.setTitle(R.string.title_activity_search);
        setupToolbar(this.toolbar);
        // mPresenter must be bound before this line; the Android ID comes from Settings.Secure,
        // and the version is the fixed string 1.0.
        mPresenter.initApp(Settings.Secure.getString(getContentResolver(), "android_id"), "1.0");
    }
}

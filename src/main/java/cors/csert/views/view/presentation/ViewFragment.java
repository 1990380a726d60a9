/*
 * Inflates fragment_view, binds the progress bar through ButterKnife and keeps the Unbinder that
 * onDestroyView releases. The ViewMainView calls either toggle the bar or pass errors to
 * DialogManager with the host activity.
 */
package cors.csert.views.view.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.presenter.InjectPresenter;

import cors.csert.base.BaseFragment;
import cors.csert.ui.DialogManager;
import cors.csert.views.main.presentation.ViewMainPresenter;
import cors.csert.views.main.presentation.ViewMainView;
import cors.csetr.R;

/**
 * Tab 1 of ViewMainActivity: the view of ViewMainPresenter, showing its progress and errors.
 */
public class ViewFragment extends BaseFragment implements ViewMainView {
    public static final String TAG = ViewFragment.class.getSimpleName();

    @InjectPresenter
    ViewMainPresenter presenter;
    @BindView(R.id.progressBar)
    LinearLayout progressBar;

    Unbinder unbinder;

    /**
     * An empty public constructor lets Android recreate the fragment after it was destroyed.
     */
    public ViewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showError(String message) {
        DialogManager.getInstance().showErrorMessage(getActivity(), message);
    }

    @Override
    public void showError(Throwable e) {
        DialogManager.getInstance().showError(getActivity(), e);
    }

    @Override
    public void showProgress() {
        // progressBar is null before onCreateView and after unbind, so calls arriving then are
        // ignored.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            // GONE also frees the bar's layout space, unlike INVISIBLE.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears progressBar; it runs once per bind, as a second unbind throws.
        unbinder.unbind();
    }
}

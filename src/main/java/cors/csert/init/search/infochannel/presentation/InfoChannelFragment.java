/*
 * Shows one channel's banner, avatar and counts, with a progress bar and error dialogs.
 * newInstance stores the channel id in the arguments, and onCreate hands it to the presenter.
 * onCreateView binds the views and starts loading, so results arrive through the InfoChannelView
 * callbacks. Those callbacks touch views that ButterKnife binds in onCreateView and clears again
 * in onDestroyView.
 */
package cors.csert.init.search.infochannel.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.request.RequestOptions;

import cors.csert.base.BaseFragment;
import cors.csert.init.search.infochannel.model.ChannelInfo;
import cors.csert.ui.DialogManager;
import cors.csert.ui.GlideHelper;
import cors.csert.ui.NumberFormatter;
import cors.csetr.R;

public class InfoChannelFragment extends BaseFragment implements InfoChannelView {
    public static final String TAG = "InfoChannelFragment";

    /**
     * The id travels in the arguments Bundle under "channelId", the same key onCreate reads, so it
     * is still there when the system recreates the fragment.
     */
    public static InfoChannelFragment newInstance(String channelId) {
        InfoChannelFragment fragment = new InfoChannelFragment();

        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @BindView(R.id.progressBar)
    LinearLayout progressBar;

    InfoChannelPresenter presenter;
    Unbinder unbinder;
    @BindView(R.id.ficBgImage)
    ImageView ficBgImage;
    @BindView(R.id.ficUserImage)
    ImageView ficUserImage;
    @BindView(R.id.ficCountViews)
    TextView ficCountViews;
    @BindView(R.id.ficCountVideo)
    TextView ficCountVideo;
    @BindView(R.id.ficCountSubscribers)
    TextView ficCountSubscribers;

    @Override
    public void showInfoChannel(ChannelInfo channelInfo) {
        // The subscriber count is shown exactly as scraped, with no parsing.
        ficCountSubscribers.setText(channelInfo.getSubscriberCount());

        try {
            // All whitespace is stripped before parsing, so "1 234 567" becomes 1234567. An empty
            // or non-numeric count throws, the exception is swallowed, and the text view keeps
            // whatever text it had.
            String noSpace = channelInfo.getViewCount().replaceAll("\\s+", "");
            ficCountViews.setText(NumberFormatter.formatCount(Long.parseLong(noSpace), getActivity()));
        } catch (Exception ignored) {

        }

        GlideHelper.with(this)
                .asBitmap()
                .load(channelInfo.getBackgroundUrl())
                .centerCrop()
                .into(ficBgImage);

        GlideHelper.with(this)
                .asBitmap()
                .load(channelInfo.getUserImageUrl())
                .placeholder(R.drawable.ic_youtube)
                .apply(RequestOptions.circleCropTransform())
                .into(ficUserImage);
    }

    @Override
    public void showError(String message) {
        DialogManager.getInstance().showErrorMessage(getActivity(), message);
    }

    @Override
    public void showError(Throwable throwable) {
        DialogManager.getInstance().showError(getActivity(), throwable);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter field must already be set by the presenter binder at this point, since it
        // is used without a null check.
        if (getArguments() != null)
            presenter.setChannelId(getArguments().getString("channelId"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_channel, container, false);
        // Binding happens before loadInfo so that showProgress finds progressBar already set.
        unbinder = ButterKnife.bind(this, view);

        presenter.loadInfo();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

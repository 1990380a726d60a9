/*
 * Screen for ordering comments on one video. It shows the thumbnail, the view count and a comment
 * count scraped from the watch page, plus a box for typing one comment and a two-column grid of
 * package sizes. Tapping a size asks the presenter to fetch that many comments, and the result is
 * handed to the host activity through the listener. A typed comment, or requestComments, asks the
 * presenter to place an order. The video comes from the fragment arguments in onCreateView and
 * must be set before any click handler runs.
 */
package cors.csert.comments.getcomments.presentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arellomobile.mvp.presenter.InjectPresenter;

import cors.csert.base.BaseFragment;
import cors.csert.base.OnItemClickListener;
import cors.csert.flags.ToggleState;
import cors.csert.likes.video.model.VideoItem;
import cors.csert.ui.DialogManager;
import cors.csert.ui.GlideHelper;
import cors.csert.ui.KeyboardUtils;
import cors.csert.ui.NumberFormatter;
import cors.csert.ui.TextParser;
import cors.csetr.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GetCommentsFragment extends BaseFragment implements GetCommentsView {
    public static final String TAG = GetCommentsFragment.class.getSimpleName();

    /**
     * Filled in by the presenters binder, not by the fragment itself.
     */
    @InjectPresenter
    GetCommentsPresenter presenter;
    @BindView(R.id.fgcPasteComment)
    EditText fgcPasteComment;
    @BindView(R.id.fgcClear)
    ImageView fgcClear;
    @BindView(R.id.fgcPasteBtn)
    LinearLayout fgcPasteBtn;
    @BindView(R.id.fgcList)
    RecyclerView fgcList;
    @BindView(R.id.progressBar)
    LinearLayout progressBar;
    @BindView(R.id.textLoading)
    TextView textLoading;
    @BindView(R.id.imIcon)
    ImageView imIcon;
    @BindView(R.id.imCountViews)
    TextView imCountViews;
    @BindView(R.id.imCountComment)
    TextView imCountComment;
    @BindView(R.id.imIcComment)
    ImageView imIcComment;
    @BindView(R.id.imIconPlay)
    ImageView imIconPlay;
    @BindView(R.id.frameComment)
    FrameLayout frameComment;
    @BindView(R.id.fgcIcComment)
    ImageView fgcIcComment;
    @BindView(R.id.fgcAvailable)
    TextView fgcAvailable;
    @BindView(R.id.fgcViewComments)
    LinearLayout fgcViewComments;
    @BindView(R.id.fgcCommentTxt)
    TextView fgcCommentTxt;

    /**
     * Set in onCreateView and released in onDestroyView; the view fields are null outside that
     * window.
     */
    Unbinder unbinder;

    private VideoItem videoItem;
    private GetCommentsAdapter adapter;
    /**
     * Stays null if the host does not implement the interface; comment results then go nowhere.
     */
    private GetCommentsFragmentListener listener;

    public static GetCommentsFragment newInstance(VideoItem item) {
        Bundle args = new Bundle();
        GetCommentsFragment fragment = new GetCommentsFragment();
        // Kept in the arguments, so a fragment that the system rebuilds has it too.
        args.putSerializable("video", item);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Finds the comment-section header marker in the page HTML and cuts the text up to the next
     * "trackingParams". It then passes the tail from the last "text" key to
     * TextParser.extractDigits. If the marker is absent, indexOf gives -1, substring throws, and
     * the catch yields "0".
     */
    private String extractCommentCount(String html) {
        try {
            int st = html.indexOf("commentSectionHeaderRenderer\":{\"countText\":{\"runs\":[{\"text\"");
            String slice = html.substring(st);
            String commentsData = slice.substring(0, slice.indexOf("trackingParams"));
            int idx = commentsData.lastIndexOf("text");
            return TextParser.extractDigits(commentsData.substring(idx));
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Uses the videoItem field for the link and the parameter for everything else; onCreateView
     * passes the same object to both.
     */
    private void bindVideo(VideoItem item) {


        loadCommentCount("https://www.youtube.com" + videoItem.getWatchLink());


        //Glide
        GlideHelper.with(this)
                .asBitmap()
                .load(item.getThumbnailForWatch())
                .centerCrop()
                .into(imIcon);

        if (item.getViewCount() != null) {

            // Strips both dot and comma grouping, so "1,234,567" and "1.234.567" both parse as
            // 1234567.
            String viewsCount = item.getViewCount()

                    .replaceAll("\\.", "")
                    .replaceAll(",", "")
                    .trim();

            // Text that is still not a plain number after stripping, e.g. "12K", makes parseLong
            // throw, and the count is shown as 0.
            try {
                imCountViews.setText(NumberFormatter.formatCountPlural(Long.parseLong(viewsCount), getActivity(), R.plurals.video_views));
            } catch (Exception e) {
                imCountViews.setText(NumberFormatter.formatCountPlural(0, getActivity(), R.plurals.video_views));
            }
        } else {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            imCountViews.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the page in an off-screen WebView with JavaScript on. When the page finishes, it runs
     * a script that sends the whole HTML back through the "HTMLOUT" bridge. The bridge then writes
     * the parsed count into imCountComment.
     */
    private void loadCommentCount(String url) {

        final WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        class HtmlInterface {
            @JavascriptInterface
            public void processHTML(final String html) {
                // Bridge methods are called on a WebView background thread, so the view update and
                // destroy are posted to the main looper.
                Handler x = new Handler(Looper.getMainLooper());
                x.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may already be unbound by the time the page finishes loading.
                        if (imCountComment != null) {
                            imCountComment.setText(extractCommentCount(html));
                        }
                        webView.destroy();
                    }
                });
            }
        }
        // The name must match window.HTMLOUT in the script injected in onPageFinished.
        webView.addJavascriptInterface(new HtmlInterface(), "HTMLOUT");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }
        });
        webView.loadUrl(url);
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
    public void showComments(List<String> comments) {

        // Progress is hidden only when a listener exists; without one the spinner stays up.
        if (listener != null) {
            listener.onCommentsAdded(comments);
            hideProgress();
        }
    }

    @Override
    public void buyOk(boolean item) {
        // After a successful order, hides the keyboard and spinner. It posts a sticky ToggleState
        // so subscribers that register later still receive it.
        KeyboardUtils.hideKeyboard(fgcPasteComment);
        hideProgress();
        EventBus.getDefault().postSticky(new ToggleState(true));
    }

    @Override
    public void balanceError() {
        hideProgress();
        DialogManager.getInstance().showErrorMessage(getActivity(), getString(R.string.no_money));
    }

    /**
     * Passes null comments, so the presenter reuses the list from its last fetch or order. The
     * thumbnail goes in as itemUrl and the watch link as shortcode.
     */
    public void requestComments() {
        presenter.addComments(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID), videoItem.getThumbnailForWatch(), videoItem.getWatchLink(), null);
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.fgcPasteBtn)
    public void onAddComment() {

        // isEmpty is true only for null or zero length, so whitespace-only text is sent.
        if (TextUtils.isEmpty(fgcPasteComment.getText())) {
            DialogManager.getInstance().showErrorMessage(getActivity(), getString(R.string.please_enter_comment));
        } else {
            List<String> temp = new ArrayList<>();
            // Orders exactly one comment, the typed text.
            temp.add(fgcPasteComment.getText().toString());
            presenter.addComments(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID), videoItem.getThumbnailForWatch(), videoItem.getWatchLink(), temp);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Hosts that do not implement the interface are accepted and leave listener null.
        if (context instanceof GetCommentsFragmentListener) {
            try {
                listener = (GetCommentsFragmentListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement GetCommentsFragmentListener");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_comments, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Two columns, so the four package sizes form a 2×2 grid.
        fgcList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Package sizes offered; the tapped value becomes the count sent to fetchComments.
        List<Integer> items = new ArrayList<>();
        items.add(5);
        items.add(10);
        items.add(25);
        items.add(50);

        adapter = new GetCommentsAdapter(items, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position comes from the adapter, which shows this same list, so it indexes items
                // directly.
                presenter.fetchComments(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID), items.get(position));
            }
        });

        fgcList.setAdapter(adapter);

        // Must be read before bindVideo, which uses the field for the watch link.
        videoItem = (VideoItem) getArguments().getSerializable("video");
        bindVideo(videoItem);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; the WebView callback and the progress methods check for that.
        unbinder.unbind();
    }

    /**
     * Host-activity callbacks: receiving fetched or ordered comments, and the view-comments tap.
     */
    public interface GetCommentsFragmentListener {
        void onCommentsAdded(List<String> comments);

        void onViewCommentsClicked();
    }

    @OnClick(R.id.fgcViewComments)
    public void onViewClicked() {
        if (listener != null) {
            listener.onViewCommentsClicked();
        }
    }
}

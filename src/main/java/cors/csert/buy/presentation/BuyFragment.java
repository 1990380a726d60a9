/*
 * Screen for ordering likes or dislikes on a video, or subscribers for a channel. One of the two
 * newInstance factories stores either the video with its like flag and item type, or the channel,
 * in the arguments. onCreate reads them back and configures the presenter for video orders.
 * onCreateView builds a two-column grid of six fixed price options; a separate button orders 2000.
 * Every order goes through purchase, which shows progress and calls presenter.buy. The presenter
 * answers through the BuyView callbacks, which post a sticky EventBus event or show an error
 * dialog.
 */
package cors.csert.buy.presentation;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.RequestOptions;

import cors.csert.base.BaseFragment;
import cors.csert.base.OnItemClickListener;
import cors.csert.buy.model.PriceOption;
import cors.csert.flags.FlagState;
import cors.csert.flags.OrderStatusEvent;
import cors.csert.likes.video.model.VideoItem;
import cors.csert.subcribers.getsubscribers.model.ChannelInfo;
import cors.csert.ui.DialogManager;
import cors.csert.ui.GlideHelper;
import cors.csert.ui.KeyboardUtils;
import cors.csert.ui.NumberFormatter;
import cors.csert.ui.TextParser;
import cors.csetr.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuyFragment extends BaseFragment implements BuyView {
    public static final String TAG = BuyFragment.class.getSimpleName();

    /**
     * Assigned by the presenter binder, not by this class.
     */
    BuyPresenter presenter;
    @BindView(R.id.folList)
    RecyclerView mList;
    @BindView(R.id.folIcon)
    ImageView folIcon;
    @BindView(R.id.folUserImage)
    ImageView folUserImage;
    @BindView(R.id.folTitle)
    TextView folTitle;
    @BindView(R.id.folViewCount)
    TextView folViewCount;
    @BindView(R.id.folLikeCount)
    TextView folLikeCount;
    @BindView(R.id.folDislikeCount)
    TextView folDislikeCount;
    @BindView(R.id.folOrderLikeCount)
    TextView folOrderLikeCount;
    @BindView(R.id.folLikeIcon)
    ImageView folLikeIcon;
    @BindView(R.id.progressBar)
    LinearLayout progressBar;
    @BindView(R.id.imageLike)
    ImageView imageLike;
    @BindView(R.id.imageDislike)
    ImageView imageDislike;
    @BindView(R.id.folIconPlay)
    ImageView folIconPlay;
    @BindView(R.id.folEquals)
    TextView folEquals;
    Unbinder unbinder;

    private BuyAdapter adapter;
    /**
     * Wherever both video and subscriber are used, video is checked first, so a video order wins
     * if both were set.
     */
    private VideoItem video;

    private ChannelInfo subscriber;

    /**
     * Video entry point. itemType is stored under the key "url" and handed to the presenter as the
     * item type in onCreate.
     */
    public static BuyFragment newInstance(boolean isLike, VideoItem video, String itemType) {
        BuyFragment buyFragment = new BuyFragment();

        Bundle args = new Bundle();
        args.putBoolean("like", isLike);
        args.putString("url", itemType);
        // Kept in the arguments, so a fragment that the system rebuilds has it too.
        args.putSerializable("video", video);
        buyFragment.setArguments(args);

        return buyFragment;
    }

    /**
     * Channel entry point. No like flag is stored, so onCreate leaves the presenter's like and
     * item type settings unchanged.
     */
    public static BuyFragment newInstance(ChannelInfo subscriber) {
        BuyFragment buyFragment = new BuyFragment();
        Bundle args = new Bundle();
        args.putSerializable("subscriber", subscriber);
        buyFragment.setArguments(args);
        return buyFragment;
    }

    private void bindVideo(VideoItem video, String channelImage) {

        String thumbnail = video.getThumbnailForWatch();
        GlideHelper.with(this)
                .asBitmap()
                .load(thumbnail)
                .centerCrop()
                .into(folIcon);

        GlideHelper.with(this)
                .asBitmap()
                .load(channelImage)
                .placeholder(R.drawable.ic_youtube)
                .apply(RequestOptions.circleCropTransform())
                .into(folUserImage);

        folTitle.setText(video.getTitle());

        // With no count text, the view count is hidden.
        if (video.getViewCount() != null) {
            // Dots and commas are stripped before parsing, so "1,234,567" and "1.234.567" both
            // become 1234567.
            String views = video.getViewCount()
                    .replaceAll("\\.", "")
                    .replaceAll(",", "")
                    .trim();

            try {
                long countView = Long.parseLong(views);

                String viewCountText = NumberFormatter.formatCountPlural(countView,
                        getActivity(), R.plurals.video_views);
                folViewCount.setText(viewCountText);
            } catch (Exception exception) {
                // Text that still isn't a plain long, such as one with words or spaces inside,
                // shows as zero views instead of hiding the field.
                String viewCountText = NumberFormatter.formatCountPlural(0L,
                        getActivity(), R.plurals.video_views);
                folViewCount.setText(viewCountText);
            }
        } else {
            // INVISIBLE rather than GONE, so the header layout keeps the field's space.
            folViewCount.setVisibility(View.INVISIBLE);
        }

    }

    private void bindSubscriber(ChannelInfo subscriber) {
        Drawable iconDraw = AppCompatResources.getDrawable(getActivity(),
                R.drawable.ic_subscr_white);

        folLikeIcon.setImageDrawable(iconDraw);

        GlideHelper.with(this)
                .asBitmap()
                .load(subscriber.getImageUrl())
                .centerCrop()
                .into(folIcon);

        folUserImage.setVisibility(View.GONE);

        folTitle.setText(subscriber.getTitle());

        // Unlike the video path, an empty count string is also treated as missing.
        if (subscriber.getSubscriberCount() != null
                && !"".equals(subscriber.getSubscriberCount())) {

            String views = subscriber.getSubscriberCount()
                    .replaceAll("\\.", "")
                    .replaceAll(",", "")
                    .trim();

            try {
                long countSubscribers = Long.parseLong(views);

                String countText = NumberFormatter.formatCountPlural(countSubscribers,
                        getActivity(), R.plurals.count_subscribers);
                folViewCount.setText(countText);
            } catch (Exception exception) {
                String countText = NumberFormatter.formatCountPlural(0L,
                        getActivity(), R.plurals.count_subscribers);
                folViewCount.setText(countText);
            }

        } else {
            folViewCount.setVisibility(View.INVISIBLE);
        }

        // Hides the order count, like, dislike and play views, which only apply to video orders.
        folEquals.setVisibility(View.GONE);
        folOrderLikeCount.setVisibility(View.GONE);
        folLikeCount.setVisibility(View.INVISIBLE);
        folDislikeCount.setVisibility(View.INVISIBLE);
        imageLike.setVisibility(View.INVISIBLE);
        imageDislike.setVisibility(View.INVISIBLE);
        folIconPlay.setVisibility(View.INVISIBLE);
    }

    /**
     * amounts is the count as text, from a grid option or from the fixed 2000 button. Progress
     * shown here is hidden again in buyOk and balanceError. Requires video or subscriber to be
     * non-null.
     */
    private void purchase(String amounts) {
        showProgress();

        // The device's ANDROID_ID is sent with the order.
        String android_id = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        String imageUrl;
        String sendItem;
        // Video orders send the watch link with the site prefix plus the thumbnail; channel orders
        // send the channel URL and image.
        if (video != null) {
            sendItem = "https://www.youtube.com" + video.getWatchLink();
            imageUrl = video.getThumbnailForWatch();
        } else {
            sendItem = subscriber.getChannelUrl();
            imageUrl = subscriber.getImageUrl();
        }

        presenter.buy(android_id, imageUrl, sendItem, amounts);
    }

    @Override
    public void showError(String message) {
        DialogManager.getInstance().showErrorMessage(getActivity(), message);
    }

    @Override
    public void showError(Throwable exerr) {
        DialogManager.getInstance().showError(getActivity(), exerr);
    }

    /**
     * Posts are sticky, so a subscriber that registers later still gets the result. Video orders
     * post an OrderStatusEvent with the like flag from the presenter; channel orders post a
     * FlagState with false.
     */
    @Override
    public void buyOk(boolean like) {
        hideProgress();

        boolean isLink;
        if (video != null) {
            isLink = true;
            EventBus.getDefault().postSticky(new OrderStatusEvent(isLink, like));
        } else {
            isLink = false;
            EventBus.getDefault().postSticky(new FlagState(isLink));
        }
    }

    /**
     * Hides progress before the dialog, so the screen doesn't stay blocked after an
     * insufficient-balance reply.
     */
    @Override
    public void balanceError() {
        hideProgress();

        DialogManager.getInstance().showErrorMessage(getActivity(),
                getString(R.string.no_money));
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, so the adapter, icons and bindings see
        // video and subscriber.
        if (getArguments() != null) {
            video = (VideoItem) getArguments().getSerializable("video");
            subscriber = (ChannelInfo) getArguments().getSerializable("subscriber");
        }

        // Only video orders configure the presenter. The like flag must be set before
        // onCreateView, which reads presenter.isLike() for the adapter and the order icon.
        if (getArguments() != null && video != null) {
            presenter.setLike(getArguments().getBoolean("like"));
            presenter.setItemType(getArguments().getString("url"));
        }

        // Needed for the home item handled in onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_buy, container, false);

        unbinder = ButterKnife.bind(this, view);
        KeyboardUtils.hideKeyboard(view);

        // Two columns, so the six options fill three rows.
        mList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        List<PriceOption> items = new ArrayList<>();

        // Each option uses the same text for count and price. The count text is what a tap sends
        // to purchase.
        items.add(new PriceOption("10", "10"));
        items.add(new PriceOption("25", "25"));
        items.add(new PriceOption("50", "50"));
        items.add(new PriceOption("100", "100"));
        items.add(new PriceOption("200", "200"));
        items.add(new PriceOption("500", "500"));

        adapter = new BuyAdapter(items,
                this.subscriber,
                presenter.isLike(),
                new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                 // Reads the same list the adapter shows, so the tapped position maps to the
                 // option that was displayed.
                 purchase(items.get(position).getLikeCount());
            }
        });

        mList.setAdapter(adapter);

        if (video != null) {
            updateOrderIcon();

            // Built the same way as the link in purchase, so the counts come from the page the
            // order targets.
            String url = "https://www.youtube.com" + video.getWatchLink();
            loadCounts(url);

            bindVideo(video, presenter.getPhotoUrl());
        } else {
            if (subscriber != null) {
                bindSubscriber(subscriber);
            }
        }

        return view;
    }

    // Loads the video page in an offscreen WebView and reads the like/dislike counts from its HTML.
    private void loadCounts(String url) {
        // Created for each call and never attached to a window. It is destroyed once the counts
        // have been applied.
        WebView downloadWebPage = new WebView(getActivity());
        WebSettings webSettings = downloadWebPage.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // @JavascriptInterface lets the page script call processHTML. The call does not come on
        // the main thread, so the view work is posted to the main looper.
        class HtmlReader {
            @JavascriptInterface
            public void processHTML(final String html) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // After onDestroyView the bound views are null, so a late result is
                        // dropped, but the WebView is still destroyed.
                        if (folLikeCount != null) {
                            folLikeCount.setText(parseLikes(html));
                            folDislikeCount.setText(parseDislikes(html));
                        }
                        downloadWebPage.destroy();
                    }
                });

            }
        }

        // The bridge name must match window.HTMLOUT in the script injected in onPageFinished.
        downloadWebPage.addJavascriptInterface(new HtmlReader(), "HTMLOUT");
        downloadWebPage.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Once the page has loaded, the script sends the whole inner HTML of the html
                // element, wrapped in head tags, back through the bridge.
                downloadWebPage.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+" +
                        "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }
        });

        downloadWebPage.loadUrl(url);
    }

    /**
     * Narrows the HTML to the dislike button's data. It starts at the DISLIKE marker, cuts at the
     * first "accessibility" after it, then starts again at the first lowercase "text" in that
     * slice, which is the "text" key at the marker's end. TextParser then extracts the value from
     * there. A missing marker or end makes indexOf return -1 and substring throw, and any
     * exception gives "0".
     */
    private String parseDislikes(String html) {
        String value = "0";
        try {
            String search = "{\"iconType\":\"DISLIKE\"},\"defaultText\":{\"runs\":[{\"text\":\"";
            int startPos = html.indexOf(search);

            html = html.substring(startPos);

            search = "accessibility";
            int endPos = html.indexOf(search);

            html = html.substring(0, endPos);
            endPos = html.indexOf("text");

            html = html.substring(endPos);

            value = TextParser.extractText(html);
        } catch (Exception exception) {
            value = "0";
        }

        return value;
    }

    /**
     * Puts the like or dislike icon on the right side of the order count text, following the flag
     * that onCreate passed to the presenter.
     */
    private void updateOrderIcon() {
        final Drawable drawable;
        if (presenter.isLike()) {
            drawable = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_like_buy_btn);
        } else {
            drawable = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_dislike_buy_btn);
        }

        folOrderLikeCount.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                drawable,
                null);
    }

    /**
     * Same slicing as parseDislikes but with the LIKE marker. The quote before LIKE in the marker
     * keeps it from matching the DISLIKE entry.
     */
    private String parseLikes(String html) {
        String value = "0";
        try {

            String search = "{\"iconType\":\"LIKE\"},\"defaultText\":{\"runs\":[{\"text\":\"";
            int startPos = html.indexOf(search);

            html = html.substring(startPos);

            search = "accessibility";
            int endPos = html.indexOf(search);

            html = html.substring(0, endPos);
            endPos = html.indexOf("text");

            html = html.substring(endPos);

            value = TextParser.extractText(html);
        } catch (Exception exception) {
            value = "0";
        }

        return value;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; the WebView callback checks for this.
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Toolbar up arrow acts as the back button.
        if (id == android.R.id.home) {
            getActivity().onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fixed 2000 order outside the grid, wired by the generated binding with a debounced click.
     */
    @OnClick(R.id.fbBuyTwoThousand)
    public void onViewClicked() {
        purchase("2000");
    }
}

/*
 * Screen for one exchange type, chosen by the "type" argument set in newInstance: it shows the
 * current queue item (image, address, optional comment and price), an empty notice, or the last
 * items done, as ExchangePresenter drives it through the ExchangeView callbacks. onCreate hands
 * the type and the device's ANDROID_ID to the presenter, and the exAction tap asks it to do the
 * exchange. Results come back as dialogs, a timer popup for a pause, and, after a credit, a sticky
 * EventBus event chosen by type.
 */
package cors.csert.exchange.presentation;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import cors.csert.base.BaseFragment;
import cors.csert.exchange.model.ExchangeItem;
import cors.csert.flags.FlagState;
import cors.csert.flags.OrderStatusEvent;
import cors.csert.flags.ToggleState;
import cors.csert.subcribers.db.Comment;
import cors.csert.subcribers.db.Like;
import cors.csert.subcribers.db.Subscription;
import cors.csert.ui.DialogManager;
import cors.csert.ui.PopupManager;
import cors.csetr.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Tab 1 of a section: the exchange queue of its type ("likes", "subscribers" or "comments") and
 * the last items done.
 */
public class ExchangeFragment extends BaseFragment implements ExchangeView {
    public static final String TAG = ExchangeFragment.class.getSimpleName();

    /**
     * Package-private so the presenter binder can assign it; onCreate uses it right after
     * super.onCreate, so it must be bound by then.
     */
    ExchangePresenter presenter;
    @BindView(R.id.progressBar)
    LinearLayout progressBar;
    @BindView(R.id.exEmpty)
    TextView exEmpty;
    @BindView(R.id.exItem)
    LinearLayout exItem;
    @BindView(R.id.exImage)
    ImageView exImage;
    @BindView(R.id.exUrl)
    TextView exUrl;
    @BindView(R.id.exComment)
    TextView exComment;
    @BindView(R.id.exPrice)
    TextView exPrice;
    @BindView(R.id.exLast)
    LinearLayout exLast;
    Unbinder unbinder;

    private CountDownTimer timer;

    /**
     * The type lives in the arguments, so onCreate and successRate read it back from
     * getArguments(), also after the system re-creates the fragment.
     */
    public static ExchangeFragment newInstance(String type) {
        ExchangeFragment fragment = new ExchangeFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setType(getArguments().getString("type"));
        // ANDROID_ID from Settings.Secure identifies the device to the presenter.
        presenter.setDeviceId(Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exchange, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.exAction)
    public void onViewClicked() {
        // Each tap only hands the work to the presenter; the screen changes through the callbacks
        // below.
        presenter.doExchange();
    }

    @Override
    public void showExchange(ExchangeItem exchange) {
        exEmpty.setVisibility(View.GONE);
        exItem.setVisibility(View.VISIBLE);
        // Glide.with(this) ties the image load to this fragment's lifecycle, so the request stops
        // with the fragment.
        Glide.with(this).load(exchange.getItemUrl()).into(exImage);
        exUrl.setText(exchange.getShortcode());
        exComment.setText(exchange.getComment());
        // The comment row is hidden only for a null comment; an empty string still shows an empty
        // row.
        exComment.setVisibility(exchange.getComment() != null ? View.VISIBLE : View.GONE);
        exPrice.setText(exchange.getPrice());
    }

    @Override
    public void showEmpty() {
        // showEmpty and showExchange each set both exItem and exEmpty, so exactly one of them is
        // visible after either call.
        exItem.setVisibility(View.GONE);
        exEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * The item done leaves the screen; the presenter shows the next one when it arrives.
     */
    @Override
    public void showNext() {
        // exEmpty is left as it was, so after showNext both can be hidden until the next
        // showExchange or showEmpty.
        exItem.setVisibility(View.GONE);
    }

    /**
     * Points were credited: the section reloads its balance through the event it already handles.
     */
    @Override
    public void successRate() {
        DialogManager.getInstance().showSuccess(getActivity(), getString(R.string.thank_you));
        // Example: type "comments" posts ToggleState(false); any other type than "subscribers" or
        // "comments", including "likes" or a missing type, posts OrderStatusEvent(false, true).
        // postSticky keeps the event so a subscriber that registers later still receives it.
        String type = getArguments().getString("type");
        if ("subscribers".equals(type)) {
            EventBus.getDefault().postSticky(new FlagState(true));
        } else if ("comments".equals(type)) {
            EventBus.getDefault().postSticky(new ToggleState(false));
        } else {
            EventBus.getDefault().postSticky(new OrderStatusEvent(false, true));
        }
    }

    @Override
    public void showErrorLimit() {
        DialogManager.getInstance().showErrorMessage(getActivity(), getString(R.string.exchange_limit));
    }

    @Override
    public void stopLikesShowViewPause(long pauseValue) {
        // The pause length and the timer field go to the popup, anchored on this fragment's root
        // view.
        PopupManager.getInstance().showTimerPopup(getActivity(), getView(), pauseValue, timer);
    }

    @Override
    public void showThreeLikes(List<Like> likes) {
        List<String> texts = new ArrayList<>();
        for (Like like : likes) texts.add(like.getUrl());
        showLastItems(texts);
    }

    @Override
    public void showThreeSubscription(List<Subscription> subscription) {
        List<String> texts = new ArrayList<>();
        for (Subscription item : subscription) texts.add(item.getUrl());
        showLastItems(texts);
    }

    @Override
    public void showThreeComments(List<Comment> comments) {
        List<String> texts = new ArrayList<>();
        for (Comment comment : comments) texts.add(comment.getText());
        showLastItems(texts);
    }

    private void showLastItems(List<String> texts) {
        // Old rows are removed first, so a shorter list leaves no stale rows and an empty list
        // leaves exLast empty.
        exLast.removeAllViews();
        for (String text : texts) {
            TextView item = new TextView(getActivity());
            item.setText(text);
            exLast.addView(item);
        }
    }

    /**
     * A message string goes to showErrorMessage, while the Throwable overload below goes to
     * DialogManager.showError.
     */
    @Override
    public void showError(String message) {
        DialogManager.getInstance().showErrorMessage(getActivity(), message);
    }

    @Override
    public void showError(Throwable error) {
        DialogManager.getInstance().showError(getActivity(), error);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}

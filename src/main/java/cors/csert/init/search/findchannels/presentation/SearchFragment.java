/*
 * Screen that lists the channels found by a name search and reports the chosen channel to its
 * host. The host calls search with a name; the fragment builds the search page address, adds any
 * WebView cookies stored for it and hands both to SearchPresenter.loadChannels. The presenter then
 * drives the view through showProgress, showChannelModels or showError, and hideProgress, which
 * switch between the list, fsText and the progress bar. Row taps and the search button are
 * forwarded to the host through ChannelInfoListener.
 */
package cors.csert.init.search.findchannels.presentation;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arellomobile.mvp.presenter.InjectPresenter;

import cors.csert.base.BaseFragment;
import cors.csert.init.search.findchannels.model.ChannelModel;
import cors.csert.network.ApiClient;
import cors.csert.ui.DialogManager;
import cors.csetr.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements SearchView {

    public static final String TAG = "SearchFragment";

    /**
     * The host activity must implement this interface: listener is set in onAttach only when it
     * does, and onChannelClicked and onViewClicked call it directly.
     */
    public interface ChannelInfoListener {
        void onChannelSelected(String channelId);
        void openSearchDialog();
    }

    @BindView(R.id.fsText)
    TextView fsText;
    @BindView(R.id.fsList)
    RecyclerView fsList;
    @BindView(R.id.progressBar)
    LinearLayout progressBar;

    Unbinder unbinder;

    private ChannelAdapter adapter;
    private ChannelInfoListener listener;

    @InjectPresenter
    SearchPresenter mSearchPresenter;

    /**
     * Maps an adapter position to a channel id through the adapter's current list. Positions come
     * from ChannelAdapter's click handler, which drops NO_POSITION taps.
     */
    private void onChannelClicked(int position) {
        listener.onChannelSelected(adapter.getChannels().get(position).getChannelId());
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void showError(String message) {
        // Hides the list and shows fsText in its place; the progress bar is left for the
        // hideProgress call that follows.
        fsList.setVisibility(View.INVISIBLE);
        fsText.setVisibility(View.VISIBLE);
        DialogManager.getInstance().showErrorMessage(getActivity(), message);
    }

    @Override
    public void showError(Throwable error) {
        fsList.setVisibility(View.INVISIBLE);
        fsText.setVisibility(View.VISIBLE);
        DialogManager.getInstance().showError(getActivity(), error);
    }

    @Override
    public void showChannelModels(List<ChannelModel> channels) {
        fsList.setVisibility(View.VISIBLE);
        // Does not touch fsText or progressBar: search and showProgress have already hidden
        // fsText, and the presenter calls hideProgress next.
        adapter.setChannels(channels);
    }

    public void search(String name) {
        fsText.setVisibility(View.GONE);

        // Fallback for when CookieManager has no cookie for the address; getCookie returns null in
        // that case.
        String str = "";

        // Uri.encode percent-escapes the name, so "a b" becomes "a%20b", and spaces or & in a name
        // cannot break the query.
        String url = "https://m.youtube.com/results?search_query=" + Uri.encode(name) + "&sp=EgIQAg%253D%253D";

        CookieManager cookieManager = CookieManager.getInstance();
        // Uses the cookies the app's WebView storage holds for this exact address, so the fetch is
        // made with the cookies a WebView would send.
        String cookie = cookieManager.getCookie(url);
        if (cookie == null) cookie = str;

        mSearchPresenter.loadChannels(ApiClient.url(url), cookie);
    }

    @Override
    public void showProgress() {
        fsList.setVisibility(View.INVISIBLE);
        fsText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChannelInfoListener) {
            try {
                listener = (ChannelInfoListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString()
                        + " must implement ChannelInfoListener");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // The Unbinder is kept so that onDestroyView can clear the view fields.
        unbinder  = ButterKnife.bind(this, view);

        fsList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Starts with an empty list that showChannelModels fills later; the lambda routes row taps
        // to onChannelClicked.
        adapter = new ChannelAdapter(new ArrayList<ChannelModel>(), (position) -> onChannelClicked(position));

        fsList.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound views and the search button's click listener; unbind throws if it is
        // called twice.
        unbinder.unbind();
    }

    @OnClick(R.id.fabSearch)
    public void onViewClicked() {
        // The search button only asks the host to open the search dialog.
        listener.openSearchDialog();
    }
}

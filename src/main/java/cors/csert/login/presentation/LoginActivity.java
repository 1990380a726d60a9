/*
 * Drives sign-in through a WebView. onCreate shows the progress bar and loads LOGIN_URL. The
 * WebViewClient hides the bar after each finished page, and on the right page with a cookie it
 * calls mPresenter.login, which reports back through loginOk. mPresenter is used from that page
 * callback, so it must be set by then. Errors go to the DialogManager singleton.
 */
package cors.csert.login.presentation;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cors.csert.base.BaseActivity;
import cors.csert.ui.DialogManager;
import cors.csetr.R;

/**
 * Shows the sign-in page. Once it returns to youtube.com with the account's cookie set, the
 * signed-in state is stored and the likes section opens.
 */
public class LoginActivity extends BaseActivity implements LoginView {
    private static final String LOGIN_URL = "https://accounts.google.com/ServiceLogin?service=youtube&continue=https://m.youtube.com/";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    LinearLayout progressBar;
    /**
     * Set by LoginActivity$$PresentersBinder, not by ButterKnife.
     */
    LoginPresenter mPresenter;

    @Override
    public void loginOk() {
        openSection(0);
        // finish drops this screen after openSection(0), so it is not left behind the section it
        // opened.
        finish();
    }

    @Override
    public void showError(String message) {
        DialogManager.getInstance().showErrorMessage(this, message);
    }

    @Override
    public void showError(Throwable error) {
        DialogManager.getInstance().showError(this, error);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Lets the loaded pages run their own scripts; without it the WebView shows only their
        // markup.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, redirects included, and nothing shows the bar
                // again, so it stays hidden after the first page.
                hideProgress();
                // The same cookie MainLikesActivity checks before letting the user in.
                if (url.startsWith("https://m.youtube.com/")
                        && CookieManager.getInstance().getCookie("https://www.youtube.com/") != null) {
                    // getCookie gives null when nothing is stored for that address, so landing on
                    // m.youtube.com while signed out does not count.
                    mPresenter.login();
                }
            }
        });
        // Shown before loading so it covers the time until the first onPageFinished.
        showProgress();
        webView.loadUrl(LOGIN_URL);
    }
}

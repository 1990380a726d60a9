/*
 * Checks the drawer logout flow on MainLikesActivity: after signing in, clicking the drawer menu
 * and then the logout item in its popup must clear the YouTube cookie and load the logout page,
 * and once that page reports finished, LoginActivity must start. The LastWebView shadow records
 * which WebView loaded a URL so the test can reach it.
 */
package cors.csert.base;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import cors.csert.StandIns;
import cors.csert.likes.mainlikes.presentation.MainLikesActivity;
import cors.csert.login.presentation.LoginActivity;
import cors.csetr.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BaseActivityTest.LastWebView.class)
public class BaseActivityTest {

    /** Keeps the last WebView that loaded a page: the logout WebView is attached to no layout. */
    @Implements(WebView.class)
    public static class LastWebView extends ShadowWebView {
        /**
         * Static so the test can read it from the shadow class; it keeps its value between tests
         * in the same process.
         */
        static WebView last;
        @RealObject
        WebView self;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            super.loadUrl(url);
            // Recorded after the shadow's own loadUrl, so getLastLoadedUrl on this WebView returns
            // the same URL.
            last = self;
        }
    }

    @Before
    public void setUp() {
        StandIns.up();
        StandIns.signIn();
    }

    @Test
    public void drawerLogoutClearsCookiesAndOpensLogin() {
        MainLikesActivity likes = Robolectric.buildActivity(MainLikesActivity.class).setup().get();
        // Runs posted main-thread work, so a LoginActivity started during setup would show up in
        // the next assert.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(likes).getNextStartedActivity());

        likes.findViewById(R.id.nav_view).findViewById(R.id.itemMenu).performClick();
        // Lets the popup open before the test reads it.
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popupLogout).performClick();

        assertNull(CookieManager.getInstance().getCookie("https://www.youtube.com/"));
        WebView web = LastWebView.last;
        assertEquals("https://m.youtube.com/logout", shadowOf(web).getLastLoadedUrl());
        // The logout page loads nothing here: its finish is driven by hand.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://m.youtube.com/");

        Intent next = shadowOf(likes).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}

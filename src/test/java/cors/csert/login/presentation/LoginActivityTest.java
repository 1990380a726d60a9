/*
 * Covers the gate between MainLikesActivity and LoginActivity. The likes section needs both the
 * stored logged-in flag and a youtube.com cookie, and hands over to login at start if either is
 * missing. LoginActivity watches its WebView: when a page finishes and the cookie is present, it
 * sets the flag, opens the likes section and finishes itself. Tests trigger the page event by
 * calling the WebViewClient directly.
 */
package cors.csert.login.presentation;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cors.csert.StandIns;
import cors.csert.likes.mainlikes.presentation.MainLikesActivity;
import cors.csert.limits.SettingsStore;
import cors.csetr.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private SettingsStore store;

    @Before
    public void setUp() {
        StandIns.up();
        // Built over the same default preferences the activities read, so flags set here are
        // visible to them.
        store = new SettingsStore(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void likesSectionWithoutCookieOpensLogin() {
        // The flag is set but there is no cookie, and the flag alone does not let the user in.
        store.setLoggedIn(true);
        MainLikesActivity likes = Robolectric.buildActivity(MainLikesActivity.class).setup().get();

        Intent next = shadowOf(likes).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(likes.isFinishing());
    }

    @Test
    public void likesSectionWithCookieButNotLoggedInOpensLogin() {
        // The cookie is set but the flag is not, and the cookie alone does not let the user in
        // either.
        CookieManager.getInstance().setCookie("https://www.youtube.com/", "SID=garden");
        MainLikesActivity likes = Robolectric.buildActivity(MainLikesActivity.class).setup().get();

        Intent next = shadowOf(likes).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pageFinishedWithCookieSetsLoggedInAndOpensLikes() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WebView webView = login.findViewById(R.id.webView);
        // The sign-in service leaves the youtube.com cookie, then returns to m.youtube.com.
        CookieManager.getInstance().setCookie("https://www.youtube.com/", "SID=garden");
        // Calling onPageFinished directly runs the login check without loading any page.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://m.youtube.com/");

        assertTrue(store.isLoggedIn());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainLikesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void pageFinishedWithoutCookieStaysOnLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WebView webView = login.findViewById(R.id.webView);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://m.youtube.com/");

        assertFalse(store.isLoggedIn());
        // With no cookie the flag stays false and nothing is started, so the login screen remains.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}

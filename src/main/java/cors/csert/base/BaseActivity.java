/*
 * Base for the app's MVP activities: it slides each screen in on startActivity and out on finish,
 * builds the side drawer with a three-item section menu and a logout entry, and turns the back
 * press into an exit confirmation. Subclasses call setupDrawer(selected) after their layout is
 * set. That layout must hold the toolbar, drawer_layout and nav_view ids, because setupDrawer uses
 * each without null checks. Changing section restarts the task with the chosen screen. Logout
 * clears WebView cookies through a page load in an unattached WebView, then opens the login screen
 * and finishes.
 */
package cors.csert.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arellomobile.mvp.MvpAppCompatActivity;

import cors.csert.comments.maincomments.presentation.CommentsMainActivity;
import cors.csert.menu.MenuAdapter;
import cors.csert.menu.MenuItem;
import cors.csert.subcribers.mainsubscribers.presentation.MainSubscribersActivity;
import cors.csert.likes.mainlikes.presentation.MainLikesActivity;
import cors.csert.login.presentation.LoginActivity;
import cors.csert.ui.DensityUtils;
import cors.csert.ui.DialogManager;
import cors.csert.ui.PopupManager;
import cors.csetr.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends MvpAppCompatActivity {

    /**
     * Null until setupDrawer runs; the indicator methods do nothing while it is null.
     */
    private ActionBarDrawerToggle drawerToggle;

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Called right after super.startActivity so overridePendingTransition applies to this
        // launch. openSection and openLoginScreen both go through this override, so they get the
        // slide too.
        animateEnter();
    }

    /**
     * Builds the menu in a fixed order: likes at 0, subscribers at 1 and comments at 2, which must
     * match the positions openSection checks. selected is the index of the current screen and
     * marks that item as highlighted; a value outside 0 to 2 marks none.
     */
    private void setupNavigationMenu(NavigationView view, DrawerLayout drawerLayout, int selected) {
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(getString(R.string.likes), R.drawable.ic_menu_like_red, R.drawable.ic_menu_like, selected == 0));
        items.add(new MenuItem(getString(R.string.subscribers), R.drawable.ic_menu_subscribe_red, R.drawable.ic_menu_subscribe, selected == 1));
        items.add(new MenuItem(getString(R.string.comments), R.drawable.ic_menu_comments_red, R.drawable.ic_menu_comments, selected == 2));

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.menuList);
        MenuAdapter adapter = new MenuAdapter(items, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears every flag before setting the clicked one, so exactly one item ends up
                // selected.
                for (MenuItem item : items) {
                    item.setSelected(false);
                }
                items.get(position).setSelected(true);
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                // Tapping the current screen's own item only closes the drawer. With selected 1 on
                // the subscribers screen, tapping position 1 opens nothing, while tapping position
                // 2 opens comments.
                if (selected != position) {
                    openSection(position);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The toolbar arrow routes to onBackPressed, so it closes an open drawer or asks to exit
        // instead of leaving at once.
        toolbar.setNavigationOnClickListener(view -> goBack(view));
        setSupportActionBar(toolbar);
    }

    private void enableDrawerIndicator() {
        if (drawerToggle != null && getSupportActionBar() != null) {
            drawerToggle.setDrawerIndicatorEnabled(true);
        }
    }

    private void disableDrawerIndicator() {
        if (drawerToggle != null && getSupportActionBar() != null) {
            drawerToggle.setDrawerIndicatorEnabled(false);
        }
    }

    /**
     * true hides the drawer icon so the toolbar shows its navigation arrow; false brings the
     * drawer icon back. Both need setupDrawer to have run with a support action bar set, otherwise
     * nothing changes.
     */
    public void setDrawerIndicator(boolean arrowOn) {
        if (arrowOn) {
            disableDrawerIndicator();
        } else {
            enableDrawerIndicator();
        }
    }

    protected void setupDrawer(int selected) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Runs before the toggle is built, so a support action bar exists, which
        // enableDrawerIndicator and disableDrawerIndicator require.
        setupToolbar(toolbar);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the drawer icon is shown, the toggle handles taps itself. This listener
                // acts only when the arrow is showing, and then behaves as a back press.
                if (!drawerToggle.isDrawerIndicatorEnabled()) {
                    onBackPressed();
                }
            }
        });
        // Makes the toolbar icon match the drawer's current open or closed state.
        drawerToggle.syncState();

        NavigationView view = (NavigationView) findViewById(R.id.nav_view);
        // The nav view's itemMenu row is reused as the logout entry by relabeling its text.
        LinearLayout logoutItem = (LinearLayout) view.findViewById(R.id.itemMenu);
        TextView textView = (TextView) logoutItem.findViewById(R.id.imText);
        textView.setText(R.string.logout);
        logoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup anchors to the toolb layout when the screen has one and falls back to
                // the toolbar otherwise; onBackPressed makes the same choice.
                View parent = (ConstraintLayout) findViewById(R.id.toolb);
                PopupManager.getInstance().showLogoutPopup(R.layout.popup_logout, BaseActivity.this,
                        parent == null ? findViewById(R.id.toolbar) : parent, DensityUtils.dpToPx(180), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The drawer is closed before logout, which later replaces this
                                // screen once its page load ends.
                                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                                    drawerLayout.closeDrawer(GravityCompat.START);
                                }
                                logout();
                            }
                        });
            }
        });
        setupNavigationMenu(view, drawerLayout, selected);
    }

    public void openSection(int position) {
        // Positions other than 0, 1 and 2 leave intent null, and nothing starts.
        Intent intent = null;
        if (position == 0) {
            intent = new Intent(BaseActivity.this, MainLikesActivity.class);
        } else if (position == 1) {
            intent = new Intent(BaseActivity.this, MainSubscribersActivity.class);
        } else if (position == 2) {
            intent = new Intent(BaseActivity.this, CommentsMainActivity.class);
        }
        if (intent != null) {
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so the
            // chosen section becomes the only screen, and back from it reaches its own exit popup.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The shared dialog and popup are dismissed when this screen stops, so neither is left
        // open for a screen that is no longer visible.
        DialogManager.getInstance().dismiss();
        PopupManager.getInstance().dismiss();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit slide applies to this close; exit confirmation and
        // openLoginScreen both end here.
        animateExit();
    }

    protected void logout() {
        final WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Only API 21 and up clear stored cookies and let this WebView accept third-party cookies;
        // older versions only enable cookies and keep the stored ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps redirects inside this WebView instead of handing them
                // elsewhere.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Login opens once the logout page finishes loading, and openLoginScreen then
                // finishes this screen.
                openLoginScreen();
                // Its work is done; destroyed, it no longer holds this finished screen.
                view.destroy();
            }
        });
        webView.loadUrl("https://m.youtube.com/logout");
    }

    protected void openLoginScreen() {
        // Starts login through the overridden startActivity, then finishes this screen, which
        // plays the exit slide.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void animateEnter() {
        // The new screen slides in from the right while the current one slides out to the left;
        // animateExit plays the reverse.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    protected void animateExit() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onBackPressed() {
        // drawer_layout may be absent, so screens without a drawer go straight to the exit popup.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // An open drawer takes the back press by closing; only a second press reaches the
            // popup.
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            ConstraintLayout parent = (ConstraintLayout) findViewById(R.id.toolb);
            if (parent == null) {
                // Confirming calls finish, which plays the exit slide; the two branches differ
                // only in the anchor view.
                PopupManager.getInstance().showYesNoPopup(R.layout.popup_exit, BaseActivity.this,
                        findViewById(R.id.toolbar), DensityUtils.dpToPx(180), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
            } else {
                PopupManager.getInstance().showYesNoPopup(R.layout.popup_exit, BaseActivity.this,
                        parent, DensityUtils.dpToPx(180), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
            }
        }
    }
}

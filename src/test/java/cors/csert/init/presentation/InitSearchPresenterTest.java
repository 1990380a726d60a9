/*
 * Tests check that the init presenter holds view calls made while no view is attached and replays
 * them in order once one attaches, and that SearchActivity ends up with a presenter that has its
 * data source and has the activity attached.
 */
package cors.csert.init.presentation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cors.csert.StandIns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InitSearchPresenterTest {

    @Before
    public void setUp() {
        StandIns.up();
    }

    @Test
    public void viewCallsMadeBeforeAttachReachTheViewWhenItAttaches() {
        InitSearchPresenter presenter = new InitSearchPresenter();
        // initApp runs while no view is attached, so its view calls must be held until one
        // attaches.
        presenter.initApp(StandIns.DEVICE_ID, "1.0");

        List<String> calls = new ArrayList<>();
        presenter.attachView(new InitSearchView() {
            public void initAppOk(int initResult) { calls.add("initAppOk " + initResult); }
            public void showError(String message) { calls.add("showError"); }
            public void showError(Throwable error) { calls.add("showError"); }
            public void showProgress() { calls.add("showProgress"); }
            public void hideProgress() { calls.add("hideProgress"); }
        });

        // Only progress and the result 0 are replayed, in that order; hideProgress is not among
        // them.
        assertEquals(Arrays.asList("showProgress", "initAppOk 0"), calls);
    }

    @Test
    public void screenPresenterIsCreatedByItsBinderWithItsDataSource() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();

        // The fields are read directly to check what the binder set up when the activity was
        // created.
        assertNotNull(activity.mPresenter.initApi);
        assertTrue(activity.mPresenter.getAttachedViews().contains(activity));
    }
}

/*
 * Empty abstract base for fragments, adding nothing to MvpAppCompatFragment.
 */
package cors.csert.base;

import com.arellomobile.mvp.MvpAppCompatFragment;

public abstract class BaseFragment extends MvpAppCompatFragment {
}

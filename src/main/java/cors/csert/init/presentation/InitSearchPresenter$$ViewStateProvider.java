package cors.csert.init.presentation;

import com.arellomobile.mvp.f;
import com.arellomobile.mvp.j;

/**
 * Returns a new InitSearchView$$State on every call to a().
 */
public class InitSearchPresenter$$ViewStateProvider extends j {
    @Override
    public com.arellomobile.mvp.b.a_2<? extends f> a() {
        return new InitSearchView$$State();
    }
}

package cors.csert.buy.presentation;

import com.arellomobile.mvp.f;
import com.arellomobile.mvp.j;

/**
 * Returns a new BuyView$$State on every call to a().
 */
public class BuyPresenter$$ViewStateProvider extends j {
    @Override
    public com.arellomobile.mvp.b.a_2<? extends f> a() {
        return new BuyView$$State();
    }
}

package cors.csert.order.presentation;

import com.arellomobile.mvp.f;
import com.arellomobile.mvp.j;

/**
 * Supplies a fresh OrderView$$State for OrderPresenter.
 */
public class OrderPresenter$$ViewStateProvider extends j {
    @Override
    public com.arellomobile.mvp.b.a_2<? extends f> a() {
        return new OrderView$$State();
    }
}

package cors.csert.likes.mainlikes.presentation;

import com.arellomobile.mvp.f;
import com.arellomobile.mvp.j;

/**
 * Gives each MainLikesPresenter a MainLikesView$$State that view calls go through.
 */
public class MainLikesPresenter$$ViewStateProvider extends j {

    @Override
    public com.arellomobile.mvp.b.a_2<? extends f> a() {
        return new MainLikesView$$State();
    }
}

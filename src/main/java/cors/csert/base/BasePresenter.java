package cors.csert.base;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Collects subscriptions and disposes all of them in destroyView(T), after the super call.
 */
public abstract class BasePresenter<T extends MvpView> extends MvpPresenter<T> {

    private CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * clear() is skipped when size() returns 0. It disposes the subscriptions held so far and
     * keeps this CompositeDisposable usable for later ones.
     */
    protected void clearDisposables() {
        if (disposables.size() > 0) {
            disposables.clear();
        }
    }

    @Override
    public void destroyView(T view) {
        super.destroyView(view);
        clearDisposables();
    }
}

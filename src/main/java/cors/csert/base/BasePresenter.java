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
     * dispose() is skipped when size() returns 0. Once disposed, this CompositeDisposable stays
     * disposed; it is never recreated here.
     */
    protected void clearDisposables() {
        if (disposables.size() > 0) {
            disposables.dispose();
        }
    }

    @Override
    public void destroyView(T view) {
        super.destroyView(view);
        clearDisposables();
    }
}

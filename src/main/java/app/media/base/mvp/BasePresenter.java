/*
 * Holds the screen a presenter reports to, so reply callbacks can check that it is still attached
 * before calling it.
 */
package app.media.base.mvp;

/**
 * Base of the presenters. The screen that AppMVPActivity/AppFragment creates the presenter for is
 * attached here; its view callbacks are reached through getView() until it is detached.
 */
public abstract class BasePresenter<V> {

    private ActivityProvider provider;

    public void attachView(ActivityProvider provider) {
        this.provider = provider;
    }

    public void detachView() {
        provider = null;
    }

    /**
     * The attached screen as its contract's view, or null once it is gone.
     */
    @SuppressWarnings("unchecked")
    protected V getView() {
        // The cast is unchecked: the screen must implement V, or the ClassCastException appears
        // where the caller uses the result.
        return (V) provider;
    }

    protected boolean isViewAttached() {
        return provider != null;
    }
}

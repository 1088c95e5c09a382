/*
 * Gives BasePresenter one type to hold for either an Activity screen or a Fragment screen.
 */
package app.media.base.mvp;

import android.app.Activity;

/**
 * A screen as its presenter sees it: the Activity it runs in, for the presenter's Context and
 * lifecycle. AppMVPActivity returns itself; AppFragment's own Fragment.getActivity() serves.
 */
public interface ActivityProvider {
    Activity getActivity();
}

/*
 * A static registry shared by every caller, so its contents last as long as the process rather
 * than any single activity.
 */
package app.module.common.stack;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The activities that are open, oldest first. BaseActivity adds each one in onCreate and removes
 * it in onDestroy.
 */
public class ActivityStack {

    /**
     * CopyOnWriteArrayList lets contains iterate while activities are being added or removed,
     * without a ConcurrentModificationException. Each write copies the array, which stays cheap
     * for a short list of screens.
     */
    private static final List<Activity> activities = new CopyOnWriteArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * @return whether an activity of exactly this class is open
     */
    public static boolean contains(Class<? extends Activity> activityClass) {
        // Classes are compared with ==, so a subclass of activityClass does not count as a match.
        // add does not check for duplicates.
        for (Activity activity : activities) {
            if (activity.getClass() == activityClass) {
                return true;
            }
        }
        return false;
    }
}

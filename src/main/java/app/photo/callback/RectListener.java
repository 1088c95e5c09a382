/*
 * Callback that receives a RectF each time the watched rectangle changes.
 */
package app.photo.callback;

import android.graphics.RectF;

public interface RectListener {
    void onRectChanged(RectF newRect);
}

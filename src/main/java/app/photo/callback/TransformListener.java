/*
 * Callback for pan, zoom and fling gestures, each with its own distance, scale or velocity values.
 */
package app.photo.callback;

public interface TransformListener {
    void onPan(float scrollDistanceX, float scrollDistanceY);
    void onZoom(float scaleFactor, float focusX, float focusY);
    void onFling(float velocityX, float velocityY, float final_x, float final_y);
}

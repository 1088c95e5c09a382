package app.photo.callback;

/**
 * Interface definition for a callback to be invoked when the scale change.
 */
public interface ScaleListener {
  /**
   * scaleFactor arrives together with the focus point focusX, focusY.
   */
  void onScale(float scaleFactor, float focusX, float focusY);
}

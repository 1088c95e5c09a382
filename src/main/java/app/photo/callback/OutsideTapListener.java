package app.photo.callback;

import android.view.View;

/**
 * Interface definition for a callback to be invoked when outside ImageView tapped
 */
public interface OutsideTapListener {

  /**
   * Gets the main view and the tap position x, y.
   */
  void onOutsideTap(View mainView, float x, float y);

}

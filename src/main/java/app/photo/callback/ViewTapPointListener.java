/*
 * Callback that is told which ImageView was tapped and the x, y of the tap.
 */
package app.photo.callback;

import android.widget.ImageView;

public interface ViewTapPointListener {

  void onViewTapAt(ImageView view, float x, float y);

}

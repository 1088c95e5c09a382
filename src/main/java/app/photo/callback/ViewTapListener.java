/*
 * Callback that is told which ImageView was tapped, with no coordinates.
 */
package app.photo.callback;

import android.widget.ImageView;

public interface ViewTapListener {

  void onViewTap(ImageView view);

}

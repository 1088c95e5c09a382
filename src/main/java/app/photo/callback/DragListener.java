/*
 * Callback that receives a drag movement as float x and y deltas.
 */
package app.photo.callback;

public interface DragListener {

  void onDrag(float dx, float dy);
}

/*
 * Lets a screen report whether it consumed a back press.
 */
package app.callback;

public interface BackHandler {
    boolean onBackPressed();
}

/*
 * Has one abstract method, so a caller can pass a lambda as the agree action.
 */
package app.common.popup.callback;

/**
 * Called when the user agrees in a popup (the agreement popup, a message dialog's confirm).
 */
public interface AgreeCallback {
    void onAgree();
}

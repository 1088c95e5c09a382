/*
 * Has one abstract method, so a caller can pass a lambda as the cancel action.
 */
package app.common.popup.callback;

/**
 * Called when the user cancels a popup.
 */
public interface CancelCallback {
    void onCancel();
}

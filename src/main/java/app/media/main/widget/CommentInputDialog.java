/*
 * Shows a popup at the bottom of the screen with a text field; the send button checks the text,
 * passes it to the listener and closes the popup. setOnSendListener must be called before send is
 * tapped, since the click calls the listener without a null check.
 */
package app.media.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.quadavex.media.R;

/**
 * The comment input shown at the bottom of a detail screen: a text field and a send button that
 * hands the written comment to the listener and closes the input.
 */
public class CommentInputDialog {

    public interface OnSendListener {
        void onSend(String content);
    }

    private OnSendListener onSendListener;

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    /**
     * @param offsetY distance in pixels from the bottom of the window
     * @param anchor  a view of the screen the input is shown over
     */
    public void show(Context context, int offsetY, View anchor) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comment_input, null);
        EditText input = view.findViewById(R.id.et_comment);
        // Each show() builds a new view and popup; only the listener is shared between them. The
        // last argument makes the popup focusable, so its field can take keyboard input.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // The popup asks for the keyboard and resizes so that the field stays above it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        view.findViewById(R.id.tv_send).setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            // Blank or whitespace-only text, after trimming, shows a toast and leaves the popup
            // open.
            if (content.isEmpty()) {
                Toast.makeText(context, "请输入评论内容", Toast.LENGTH_SHORT).show();
                return;
            }
            onSendListener.onSend(content);
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, offsetY);
        input.requestFocus();
    }
}

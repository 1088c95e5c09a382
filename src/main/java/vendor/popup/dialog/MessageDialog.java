/*
 * Builder keeps only the cancelable flag, and each showConfirm call builds a new dialog from the
 * dialog_message layout. It sizes the window, fills the texts, and wires the two buttons, each of
 * which dismisses the dialog before running its optional callback.
 */
package vendor.popup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quadavex.media.R;

import app.common.popup.callback.AgreeCallback;
import app.common.popup.callback.CancelCallback;

/**
 * 居中的确认对话框：标题、内容、取消和确认两个按钮，按钮回调后关闭对话框。
 */
public class MessageDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.showConfirm.
     */
    private MessageDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        /**
         * Defaults to true. showConfirm applies it to both the back key and touches outside the
         * dialog.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * false 时返回键和点击外部都不能关闭对话框。
         */
        public Builder setCancelable(Boolean cancelable) {
            // The Boolean is unboxed on assignment, so passing null throws NullPointerException.
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Builds the dialog; the caller shows it. An empty cancel or confirm text keeps the
         * default 取消 / 确定, and hideCancel leaves only the confirm button.
         */
        public MessageDialog showConfirm(String title, String content, String cancelText, String confirmText,
                                         AgreeCallback agreeCallback, CancelCallback cancelCallback, boolean hideCancel) {
            MessageDialog dialog = new MessageDialog(context);
            // Android requires window features before content is set, so this must stay ahead of
            // setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_message);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background means only the layout's own background shows,
                // without the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The width is 80% of the screen width, truncated to whole pixels: a 1080 px wide
                // screen gives 864 px. The height follows the content.
                window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                        WindowManager.LayoutParams.WRAP_CONTENT);
            }

            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            TextView tvContent = dialog.findViewById(R.id.tv_content);
            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
            TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
            tvTitle.setText(title);
            // A null or empty title hides the title view. The content view is always shown, even
            // when it is empty.
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            tvContent.setText(content);
            // A null or empty cancelText keeps the text from the layout; confirmText below works
            // the same way.
            if (!TextUtils.isEmpty(cancelText)) {
                tvCancel.setText(cancelText);
            }
            if (!TextUtils.isEmpty(confirmText)) {
                tvConfirm.setText(confirmText);
            }
            // The divider is hidden together with the cancel button, so no separator is left
            // beside a lone confirm button.
            if (hideCancel) {
                tvCancel.setVisibility(View.GONE);
                dialog.findViewById(R.id.v_divider).setVisibility(View.GONE);
            }
            // Dismisses first, then runs the callback if one was given; a null callback just
            // closes the dialog.
            tvCancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
            });
            tvConfirm.setOnClickListener(v -> {
                dialog.dismiss();
                if (agreeCallback != null) {
                    agreeCallback.onAgree();
                }
            });
            // The dialog is returned without being shown, so the caller must call show().
            return dialog;
        }
    }
}

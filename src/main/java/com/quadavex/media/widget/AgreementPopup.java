/*
 * Shows a centered consent dialog whose body text holds two tappable titles that open the user
 * agreement and privacy pages, plus agree and cancel buttons. Both buttons go through onClick,
 * which fires the matching callback passed to the constructor and then closes the popup. Taps on a
 * title go through PolicyLinkSpan instead, which opens a web page and leaves the dialog open.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quadavex.media.R;
import com.quadavex.media.ui.activity.WebViewActivity;
import com.lxj.xpopup.core.CenterPopupView;

import app.common.popup.callback.AgreeCallback;
import app.common.popup.callback.CancelCallback;

public class AgreementPopup extends CenterPopupView implements View.OnClickListener {

    //回调
    private AgreeCallback agreeCallback;
    private CancelCallback cancelCallback;


    /**
     * Both callbacks are later invoked without a null check, so callers must pass non-null ones.
     */
    public AgreementPopup( @NonNull Context context, AgreeCallback agreeCallback, CancelCallback cancelCallback) {
        super(context);
        this.agreeCallback = agreeCallback;
        this.cancelCallback = cancelCallback;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById( R.id.tv_agree ).setOnClickListener( this );
        findViewById( R.id.tv_cancel ).setOnClickListener( this );

        TextView contextView = findViewById(R.id.tv_context);
        String content = "感谢您信任并使用晨光新闻网!\n在此特别提醒您（用户）在注册成为用户之前，请认真阅读本《用户协议》与《隐私协议》，确保您充分理解本协议中各条款。请您审慎阅读并选择接受或不接受本协议。\n为提供基本服务，需要联网，如果您不同意，将导致本应用无法正常运行，您可以选择暂不使用。\n您的注册、登录、使用等行为将视为对本协议的接受，并同意接受本协议各项条款的约束。 您点击“同意并继续”,即表示您已阅读并同意《用户协议》与《隐私协议》,晨光新闻网将尽全力保障您的合法权益为您提供更优质的产品和服务。";
        SpannableString spannableString = new SpannableString(content);
        // The span covers characters 42 to 48: the text before the first title is 42 characters
        // long, and the text up to and including that six-character title is 48. Editing the text
        // before this point without updating the offsets shifts the link.
        spannableString.setSpan(new PolicyLinkSpan("《用户协议》"), 42, "感谢您信任并使用晨光新闻网!\n在此特别提醒您（用户）在注册成为用户之前，请认真阅读本《用户协议》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        PolicyLinkSpan privacyClick = new PolicyLinkSpan("《隐私协议》");
        // The privacy span starts just after "与", at 49, and runs six characters to 55, matching
        // the second bracketed title.
        spannableString.setSpan(privacyClick, "感谢您信任并使用晨光新闻网!\n在此特别提醒您（用户）在注册成为用户之前，请认真阅读本《用户协议》与".length(), "感谢您信任并使用晨光新闻网!\n在此特别提醒您（用户）在注册成为用户之前，请认真阅读本《用户协议》与".length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        contextView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        contextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree:
                // The callback runs before dismiss, so it is called while the popup is still
                // showing.
                agreeCallback.onAgree();
                dismiss();
                break;
            case R.id.tv_cancel:
                cancelCallback.onCancel();
                dismiss();
                break;
            default:
                break;
        }
    }

    //自定义文本链接点击
    public static class PolicyLinkSpan extends ClickableSpan {
        private String linkText;
        public PolicyLinkSpan(String linkText) {
            super();
            this.linkText = linkText;

        }
        @Override
        public void onClick(@NonNull View view) {
            switch (linkText) {
                case "《用户协议》":
                    WebViewActivity.start(view.getContext(), "用户协议");
                    break;
                case "《隐私协议》":
                    WebViewActivity.start(view.getContext(), "隐私协议");
                    break;
                default:
                    break;
            }
        }
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_agreement;
    }
}

/*
 * Shows a list of article titles one line at a time and, when there is more than one, flips upward
 * through them on a timer. setNoticeList rebuilds the children as one single-line TextView per
 * item and starts flipping only for two or more items. The slide animations are fixed once in the
 * constructor. Each row's click hands its position, title and entity to whichever listener is set
 * when the click happens, so the listener may be set before or after the list.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.quadavex.media.R;
import com.quadavex.media.entity.NewsItemEntity;

import java.util.List;

/**
 * 头条公告：一行一条标题，每隔几秒向上翻到下一条；点击把当前条目交给 OnNoticeClickListener。
 */
public class NoticeView extends ViewFlipper {

    /**
     * Milliseconds each title stays in place before the next one slides in.
     */
    private static final int FLIP_INTERVAL = 3000;
    /**
     * Milliseconds each slide takes. It is well below FLIP_INTERVAL, so a slide finishes before
     * the next flip starts.
     */
    private static final int ANIM_DURATION = 500;

    private OnNoticeClickListener onNoticeClickListener;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // The new title enters from one full height below and the old one leaves to one full
        // height above, so both move up together.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Replaces the shown headlines with the titles of these items. One item stays still, more
     * flip in turn.
     */
    public void setNoticeList(List<NewsItemEntity> notices) {
        // Stopping first means a new list of one item does not keep flipping from an earlier call.
        // An empty list leaves the view blank and not flipping.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            // Captured for each item, so each row's click reports its own index and entity rather
            // than the loop's final values.
            final int position = i;
            final NewsItemEntity entity = notices.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(entity.getArticleTitle());
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.notice_text));
            textView.setTextSize(14);
            textView.setOnClickListener(v -> {
                if (onNoticeClickListener != null) {
                    // The title is read from the entity when the click happens, so it matches the
                    // text set on the row.
                    onNoticeClickListener.onNoticeClick(position, entity.getArticleTitle(), entity);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    public void setOnNoticeClickListener(OnNoticeClickListener onNoticeClickListener) {
        this.onNoticeClickListener = onNoticeClickListener;
    }

    private static Animation slide(float fromY, float toY) {
        // Offsets are fractions of the view's own height, so the slide distance follows the view
        // at any size.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(int position, String title, NewsItemEntity entity);
    }
}

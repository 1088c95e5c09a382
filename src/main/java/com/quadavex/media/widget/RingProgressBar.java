/*
 * Draws a circular progress indicator: a full background ring, a round-capped arc for the current
 * percent starting at the top and running clockwise, and the percent as text in the middle.
 * setProgress clamps and stores the value and then requests a redraw. onDraw recomputes the
 * geometry from the current size on every pass, so the ring stays centred and fits the shorter
 * side.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quadavex.media.R;

/**
 * 环形进度条：灰色圆环上从顶部顺时针画出进度，中间显示百分比（上传进度）。
 */
public class RingProgressBar extends View {

    /**
     * Progress is a percent, so the arc sweeps 3.6 degrees per unit.
     */
    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws so onDraw does not allocate a new rectangle each frame.
     */
    private final RectF oval = new RectF();
    private int progress;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float ringWidth = getResources().getDimension(R.dimen.ring_progress_width);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.ring_progress_background));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        textPaint.setColor(ContextCompat.getColor(context, R.color.ring_progress_text));
        textPaint.setTextSize(getResources().getDimension(R.dimen.ring_progress_text_size));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param progress 0 到 100，超出范围的值按边界处理
     */
    public void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke because a stroke is centred on its path. Without
        // the inset, the outer half of the ring would be clipped at the view's edge.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        // For example, a 200 by 100 view with an 8 px stroke gives size 100 and half 4, so the
        // oval runs from (54, 4) to (146, 96), a square centred in the view.
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // -90 puts the start at the top. At 25 percent the sweep is 90 degrees, ending at the
        // three o'clock position.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, progressPaint);
        // Shifting by half of ascent plus descent (ascent is negative) centres the glyph box
        // vertically, instead of sitting the text's baseline on the centre line.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, baseline, textPaint);
    }
}

/*
 * Adds nothing to PlayerView. Its three constructors pass straight through, so the view can be
 * inflated from layout XML with or without a style attribute, and all playback surface and
 * controls come from PlayerView.
 */
package com.quadavex.media.widget.player;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * 视频详情页的 ExoPlayer 播放视图（VideoDetailActivity 的 R.id.player），画面和控制栏由 PlayerView 提供。
 */
public class MyPlayerView extends PlayerView {

    public MyPlayerView(Context context) {
        super(context);
    }

    public MyPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

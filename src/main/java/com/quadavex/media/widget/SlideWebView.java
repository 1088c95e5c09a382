/*
 * WebView that claims the touch stream from parent containers from the first touch and hands
 * horizontal drags back to them once the content has scrolled to a horizontal edge.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ycbjie.webviewlib.X5WebView;

public class SlideWebView extends X5WebView {


    public SlideWebView(Context context) {
        super(context);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        //横向已滑到边缘时，允许父控件拦截滑动
        if (clampedX){
            // clampedX means the horizontal scroll reached its limit, so the parent may now
            // intercept and take over the swipe.
            super.requestDisallowInterceptTouchEvent(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            //通知父控件，子控件不想被拦截到水平和竖直方向的滑动
            super.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    public SlideWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

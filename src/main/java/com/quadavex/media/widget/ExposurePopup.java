/*
 * Bottom sheet offering two pick options and a cancel row, with the title and option labels chosen
 * by the type string passed to the constructor. Choosing an option sends its position and its
 * shown label to the listener set through setListener, then closes the sheet. Cancel only closes
 * it.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.csjrb.quadavex.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ExposurePopup extends BottomPopupView implements View.OnClickListener {

    //标题
    public TextView titleView;
    //选项1
    public TextView value1View;
    //选项2
    public TextView value2View;
    //取消选择
    public TextView cancelView;

    private ValueSelectListener listener;
    private final String type;

    /**
     * type must be non-null, since onCreate calls equals on it. Values other than "video", "image"
     * or "all" keep whatever text the layout defines.
     */
    public ExposurePopup( @NonNull Context context, String type ) {
        super( context );
        this.type = type;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById( R.id.tv_title);
        value1View = findViewById( com.quadavex.media.R.id.tv_vlaue_1);
        value2View = findViewById( com.quadavex.media.R.id.tv_vlaue_2);
        cancelView = findViewById( com.quadavex.media.R.id.tv_cancel);
        //显示
        if ( type.equals( "video" )){
            titleView.setText("上传视频");
            value1View.setText("从视频库中选择");
            value2View.setText("录像");
        } else if ( type.equals( "image" )){
            titleView.setText("上传照片");
            value1View.setText("从相册选择");
            value2View.setText("拍照");
        } else if ( type.equals( "all" )){
            titleView.setText("上传附件");
            value1View.setText("从相册/视频库中选择");
            value2View.setText("拍照/录像");
        }
        // The click listeners are attached after the labels are set, and the listener receives the
        // label text read back in onClick, e.g. "拍照" as position 2 for type "image".
        value1View.setOnClickListener( this );
        value2View.setOnClickListener( this );
        cancelView.setOnClickListener(this);

    }

    /**
     * 点击选项的监听
     *
     */
    public interface ValueSelectListener {
        //当用户选择一个选项后回调
        void onValueSelected( int position, String value ) ;
    }

    /**
     * Returns this so the call can be chained after construction. The listener can be set or
     * replaced at any point before a click.
     */
    public ExposurePopup setListener( ValueSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case com.quadavex.media.R.id.tv_vlaue_1:
                // The listener is optional; dismiss() still runs when none is set.
                if ( listener != null ) {
                    listener.onValueSelected(1,value1View.getText().toString());
                }
                dismiss();
                break;
            case com.quadavex.media.R.id.tv_vlaue_2:
                if ( listener != null ) {
                    listener.onValueSelected(2,value2View.getText().toString());
                }
                dismiss();
                break;
            case com.quadavex.media.R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public int getImplLayoutId() {
        // The layout must hold views with the IDs looked up in onCreate, or findViewById returns
        // null there.
        return com.quadavex.media.R.layout.popup_exposure;
    }
}

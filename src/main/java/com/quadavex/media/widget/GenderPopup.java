/*
 * Partial-shadow popup with a two-button radio group that preselects the current gender and
 * reports a new pick to GenderSelectListener, closing itself on any change.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.quadavex.media.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class GenderPopup extends PartShadowPopupView {
    private String gender;
    private GenderSelectListener listener;
    public GenderPopup(@NonNull Context context, String gender) {
        super(context);
        this.gender = gender;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadioGroup rgGender = findViewById(R.id.rg_gender);
        RadioButton rbMan = findViewById(R.id.rb_man);
        RadioButton rbWoman = findViewById(R.id.rb_woman);
        // An empty or null gender leaves both buttons unchecked, and any non-empty value other
        // than "男" checks the woman button.
        if (!TextUtils.isEmpty(gender)){
            if (gender.equals("男")){
                rbMan.setChecked(true);
            }else {
                rbWoman.setChecked(true);
            }
        }
        // The change listener is attached only after the preselection above, so restoring the
        // current value does not fire the callback or dismiss the popup.
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_man:
                        if (listener != null){
                            listener.onGenderSelected("男");
                        }
                        break;
                    case R.id.rb_woman:
                        if (listener != null){
                            listener.onGenderSelected("女");
                        }
                        break;
                }
                // Runs for every checked change, including ids not handled above, and even when no
                // listener is set.
                dismiss();
            }
        });

    }


    public void setOnCheckedChangeListener(GenderSelectListener listener){
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_gender;
    }


    public interface GenderSelectListener{
        void onGenderSelected(String gender);
    }
}

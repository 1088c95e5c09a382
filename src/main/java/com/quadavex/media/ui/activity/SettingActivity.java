/*
 * Profile screen where the signed-in user views and edits avatar, nickname, birthday, gender,
 * address, email and introduction, and can sign out or cancel the account. Each onResume asks the
 * presenter to load the user, and onUserInfoLoaded then fills loginEntity and the views from the
 * stored login entity. A picker edit updates the shown text and the cached entity when present,
 * then sends that single value to the presenter. Nickname, email and introduction open
 * ChangeNickActivity instead, and presenter callbacks write results back to loginEntity and the
 * views.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.ProvinceBean;
import com.quadavex.media.widget.ExposurePopup;
import com.quadavex.media.widget.GenderPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.lxj.matisse.engine.impl.GlideEngine;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.media.base.mvp.ActivityProvider;
import app.media.api.AppPreferences;
import lib.core.media.ui.mvp.contract.SettingContract;
import lib.core.media.ui.mvp.presenter.SettingPresenter;
import app.media.base.util.JsonUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 个人信息
 */
public class SettingActivity extends AppMVPActivity<SettingPresenter> implements SettingContract.SettingView {

    @BindView(R.id.iv_herd)
    public CircleImageView ivHerd;
    @BindView(R.id.et_nick)
    public TextView etNick;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.tv_gender)
    public TextView tvGender;
    @BindView(R.id.tv_introduce)
    public TextView tvIntroduce;
    @BindView(R.id.img_green)
    public ImageView imgGreen;
    @BindView(R.id.tv_email)
    public TextView tvEmail;
    @BindView(R.id.tv_phone_num)
    public TextView tvPhoneNum;
    @BindView(R.id.tv_address)
    public TextView tvAddress;

    /**
     * Cached user, set by onUserInfoLoaded and onProfileUpdated and set to null on sign-out or
     * account cancellation; the pickers check it for null before writing into it.
     */
    private LoginEntity loginEntity;

    //省
    private List<String> provinceNames = new ArrayList<>();
    //市
    private List<List<String>> cityNames = new ArrayList<>();
    //地区
    private List<List<List<String>>> areaNames = new ArrayList<>();

    /**
     * These codes let onActivityResult tell an album pick (103) from a camera capture (104), both
     * started in showAvatarPicker.
     */
    private int albumRequestCode = 103;
    private int captureRequestCode = 104;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
    }

    @Override
    public int initView() {
        return 0;
    }

    @Override
    public ActivityProvider getView() {
        return this;
    }

    /**
     * Rebuilds the three parallel lists from province.json on each call; clearing first stops
     * repeated opens from appending duplicates. Index i of provinceNames matches cityNames.get(i)
     * and areaNames.get(i), and city j of that province matches areaNames.get(i).get(j). For
     * example, two provinces with three and one cities give provinceNames size 2, cityNames sizes
     * [3, 1], and areaNames with that same outer shape.
     */
    private void loadProvinceData() {
        provinceNames.clear();
        cityNames.clear();
        areaNames.clear();
        JsonUtil cityJson = new JsonUtil();

        String provinceData = cityJson.getJson(this, "province.json");
        Gson gson = new Gson();
        List<ProvinceBean> provinceBeans = gson.fromJson(provinceData, new TypeToken<List<ProvinceBean>>() {
        }.getType());
        for (ProvinceBean province : provinceBeans) {
            provinceNames.add(province.getName());
            List<String> cityBeanNames = new ArrayList<>();
            List<List<String>> cityAreas = new ArrayList<>();
            for (ProvinceBean.CityBean city : province.getCityList()) {
                cityBeanNames.add(city.getName());
                cityAreas.add(city.getArea());
            }
            this.cityNames.add(cityBeanNames);
            areaNames.add(cityAreas);
        }
    }

    /**
     * Gives a four-digit year, two-digit month and two-digit day joined by hyphens. A new
     * formatter on each call means no SimpleDateFormat instance is shared.
     */
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * The three editors all open the same ChangeNickActivity, and only this title extra tells them
     * apart.
     */
    private void openNickEdit(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        openActivityWithBundle(ChangeNickActivity.class, bundle);
    }

    /**
     * The userInfo string is not read; the views are filled from the stored login entity instead.
     */
    @Override
    public void onUserInfoLoaded(String userInfo) {
        loginEntity = getLoginEntity();
        showUserInfo(getLoginEntity());
    }

    /**
     * Null or empty fields show as empty text, and a null entity leaves the views unchanged. Glide
     * crops the avatar to a circle and shows the launcher icon while it loads.
     */
    private void showUserInfo(LoginEntity loginEntity) {
        if (loginEntity == null) return;
        etNick.setText(TextUtils.isEmpty(loginEntity.getNickName()) ? "" : loginEntity.getNickName());
        tvBirthday.setText(TextUtils.isEmpty(loginEntity.getUserBirthday()) ? "" : loginEntity.getUserBirthday());
        tvGender.setText(TextUtils.isEmpty(loginEntity.getUserGender()) ? "" : loginEntity.getUserGender());
        tvIntroduce.setText(TextUtils.isEmpty(loginEntity.getUserIntroduce()) ? "" : loginEntity.getUserIntroduce());
        tvEmail.setText(TextUtils.isEmpty(loginEntity.getUserEmail()) ? "" : loginEntity.getUserEmail());
        tvPhoneNum.setText(TextUtils.isEmpty(loginEntity.getUserPhone()) ? "" : loginEntity.getUserPhone());
        tvAddress.setText(TextUtils.isEmpty(loginEntity.getUserAddress()) ? "" : loginEntity.getUserAddress());
        Glide.with(this).asDrawable().circleCrop().placeholder(R.mipmap.ic_launcher).load(loginEntity.getUserImg()).into(ivHerd);
    }

    /**
     * Only the image URL is copied into the cached entity and saved through AppPreferences, and
     * only when an entity is cached; the avatar view is reloaded from the callback's value either
     * way.
     */
    @Override
    public void onAvatarUpdated(LoginEntity loginEntity) {
        if (this.loginEntity != null) {
            this.loginEntity.setUserImg(loginEntity.getUserImg());
            AppPreferences.getInstance().setLogin(this.loginEntity);
        }
        Glide.with(this).asDrawable().circleCrop().placeholder(R.mipmap.ic_launcher).load(loginEntity.getUserImg()).into(ivHerd);
    }

    @Override
    public void onUserInfoSaved(LoginEntity loginEntity) {
    }

    /**
     * Starts from a fresh getLoginEntity copy, overwrites its seven profile fields from the
     * presenter's entity, then redraws the views from that entity.
     */
    @Override
    public void onProfileUpdated(LoginEntity loginEntity) {
        this.loginEntity = getLoginEntity();
        this.loginEntity.setUserIntroduce(loginEntity.getUserIntroduce());
        this.loginEntity.setUserEmail(loginEntity.getUserEmail());
        this.loginEntity.setUserAddress(loginEntity.getUserAddress());
        this.loginEntity.setUserBirthday(loginEntity.getUserBirthday());
        this.loginEntity.setUserGender(loginEntity.getUserGender());
        this.loginEntity.setUserPhone(loginEntity.getUserPhone());
        this.loginEntity.setNickName(loginEntity.getNickName());
        showUserInfo(loginEntity);
    }

    @Override
    public void onAccountCancelled() {
        loginEntity = null;
        AppPreferences.getInstance().clearLogin();
        showToast("注销成功");
        finish();
    }

    @Override
    public void onUploadFailed(String error) {
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Choice 1 launches with albumRequestCode and choice 2 with captureRequestCode. Any other
     * position does nothing.
     */
    private void showAvatarPicker() {
        // Both routes ask Matisse for a crop, and the album route allows one JPEG or PNG, so
        // onActivityResult reads the crop path, not the raw selection.
        new XPopup.Builder(getContext())
                .enableDrag(true).isDestroyOnDismiss(true).hasStatusBarShadow(true).asCustom(new ExposurePopup(getContext(), "image")
                .setListener(new ExposurePopup.ValueSelectListener() {
                    @Override
                    public void onValueSelected(int position, String value) {
                        switch (position) {
                            case 1:
                                Matisse.from(SettingActivity.this)
                                        .choose(MimeType.of(MimeType.JPEG,
                                                MimeType.PNG))
                                        .maxSelectable(1)
                                        .imageEngine(new GlideEngine())
                                        .isCrop(true)
                                        .forResult(albumRequestCode);
                                break;
                            case 2:
                                Matisse.from(SettingActivity.this)
                                        .jumpCapture(CaptureMode.Image)
                                        .isCrop(true)
                                        .forResult(captureRequestCode);
                                break;
                            default:
                                break;
                        }
                    }
                })).show();
    }

    public static Uri toUri(String filePath) {
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);

        // Returns null when there is no file at the path.
        if (file.exists()) {
            return Uri.fromFile(file);
        }
        return null;
    }

    /**
     * Only RESULT_OK results for the two avatar codes are handled; a cancelled pick or any other
     * request code is ignored after the super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == albumRequestCode && resultCode == RESULT_OK) {
            log("text", Matisse.obtainSelectUriResult(data).toString());
            // The crop of the first selected item is uploaded.
            uploadAvatar(SettingActivity.toUri(Matisse.obtainCropResult(data)));
        } else if (requestCode == captureRequestCode && resultCode == RESULT_OK) {
            // A null crop path makes toUri return null, and uploadAvatar then sends nothing.
            String path = Matisse.obtainCropResult(data);
            if (path != null) log("text", "裁剪的路径：" + path);
            uploadAvatar(SettingActivity.toUri(path));
        }
    }

    /**
     * Sends the current nickname with the avatar. It uses "" when no entity is loaded or the name
     * is empty. Without a picture nothing is sent.
     */
    private void uploadAvatar(Uri uri) {
        if (uri == null) {
            return;
        }
        if (loginEntity != null) {
            presenter.uploadAvatar(uri, TextUtils.isEmpty(loginEntity.getNickName()) ? "" : loginEntity.getNickName());
        } else {
            presenter.uploadAvatar(uri, "");
        }
    }

    /**
     * The back id comes from the com.csjrb.quadavex R class and the other ids from this module's
     * R, so views for both must exist in this layout.
     */
    @OnClick({com.csjrb.quadavex.R.id.iv_back, R.id.iv_herd, R.id.ll_nick, R.id.ll_birthday,
            R.id.ll_mailbox, R.id.ll_synopsis, R.id.ll_gender,
            R.id.ll_address, R.id.activity_setting_btn_sign_out, R.id.activity_setting_btn_cancel_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.csjrb.quadavex.R.id.iv_back:
                finish();
                break;
            case R.id.iv_herd:
                showAvatarPicker();
                break;
            case R.id.ll_address:
                // Parsed again on every open, on the UI thread, before the picker is built.
                loadProvinceData();
                //条件选择器
                OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The three picker indexes select from the parallel lists built by
                        // loadProvinceData, and the names are joined with no separator. The
                        // address goes in the sixth argument of updateUserInfo, with the other
                        // five null.
                        String text = provinceNames.get(options1) +
                                cityNames.get(options1).get(options2) +
                                areaNames.get(options1).get(options2).get(options3);
                        tvAddress.setText(text);
                        if (loginEntity != null) loginEntity.setUserAddress(text);
                        presenter.updateUserInfo(null, null, null, null, null, text);
                    }
                }).setContentTextSize(20).build();
                pvOptions.setPicker(provinceNames, cityNames, areaNames);
                pvOptions.show();
                break;
            case R.id.ll_mailbox:
                openNickEdit("邮箱");
                break;
            case R.id.ll_synopsis:
                openNickEdit("简介");
                break;
            case R.id.ll_nick:
                openNickEdit("昵称");
                break;
            case R.id.ll_birthday:
                /**
                 * 时间选择器
                 */
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String text = formatDate(date);
                        tvBirthday.setText(text);
                        if (loginEntity != null) loginEntity.setUserBirthday(text);
                        // The birthday goes in the second argument of updateUserInfo, and the rest
                        // are null.
                        presenter.updateUserInfo(null, text, null, null, null, null);
                    }
                })
                        .setContentTextSize(20).build().show();
                break;
            case R.id.ll_gender:
                // The trimmed current label is handed to GenderPopup, and the chosen value goes in
                // the third argument of updateUserInfo.
                String sex = tvGender.getText().toString().trim();
                GenderPopup popup = new GenderPopup(getContext(), sex);
                popup.setOnCheckedChangeListener(new GenderPopup.GenderSelectListener() {
                    @Override
                    public void onGenderSelected(String gender) {
                        tvGender.setText(gender);
                        if (loginEntity != null) loginEntity.setUserGender(gender);
                        presenter.updateUserInfo(null, null, gender, null, null, null);
                    }
                });
                new XPopup.Builder(getContext())
                        .atView(imgGreen).asCustom(popup)
                        .show();
                break;
            // Sign-out clears the cache and the stored login on the device without calling the
            // presenter, then finishes.
            case R.id.activity_setting_btn_sign_out:
                new XPopup.Builder(getContext())
                        .asConfirm("温馨提示", "确定退出登录！",
                                "取消", "确认", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        loginEntity = null;
                                        AppPreferences.getInstance().clearLogin();
                                        finish();
                                    }
                                }, null, false, R.layout.my_confim_popup)
                        .show();
                break;
            // This only asks the presenter; local cleanup happens later in onAccountCancelled.
            case R.id.activity_setting_btn_cancel_account:
                new XPopup.Builder(getContext())
                        .asConfirm("温馨提示", "确定注销账户！",
                                "取消", "确认", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        presenter.cancelAccount();
                                    }
                                }, null, false, R.layout.my_confim_popup)
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every return to this screen, including the return from ChangeNickActivity, and asks
     * the presenter for the user each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadUserInfo();
    }

}

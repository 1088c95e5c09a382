/*
 * Builds and submits an exposure report: a type from a list the presenter fetches, a title,
 * content, an address chosen from places near the last known location, and uploaded images and a
 * video. Picked or captured media go into a pending queue that uploadNext drains one file at a
 * time. Each presenter.upload answers with onUploaded, which stores the returned URL and starts
 * the next file; onUploadProgress drives the ring, and onFailed drops the rest of the queue.
 * submit sends only the stored URLs, so files that are still queued or have failed are not
 * included.
 */
package com.quadavex.media.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.Poi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.lxj.xpopup.XPopup;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.AddExposureData;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.widget.ExposurePopup;
import com.quadavex.media.widget.RingProgressBar;

import app.core.common.util.ImageLoader;
import framework.mvp.app.ui.exposure.contract.ExposureContract;
import framework.mvp.app.ui.exposure.presenter.AddExposurePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我要爆料：选类型，填标题、内容和所在位置，选取或拍摄图片、视频并上传（进度环显示上传进度），再提交。
 */
public class AddExposureActivity extends AppMVPActivity<AddExposurePresenter> implements ExposureContract.AddExposureView {

    /**
     * Request codes tell onActivityResult which picker a result came from. REQUEST_IMAGE and
     * REQUEST_VIDEO also decide whether the queued files upload as video.
     */
    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_VIDEO = 2;
    private static final int REQUEST_ADDRESS = 3;
    /**
     * Cap on stored image URLs: pick refuses once it is reached, and otherwise lets the picker
     * select only the remainder.
     */
    private static final int MAX_IMAGES = 9;

    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.tv_column)
    public TextView tvColumn;
    @BindView(R.id.iv_column)
    public ImageView ivColumn;
    @BindView(R.id.et_value)
    public EditText etValue;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.ll_column)
    public LinearLayout llColumn;
    @BindView(R.id.image_recyclerView)
    public RecyclerView imageRecyclerView;
    @BindView(R.id.video_recyclerView)
    public RecyclerView videoRecyclerView;
    @BindView(R.id.sv_layout)
    public NestedScrollView svLayout;
    // 录音条，本页不录音
    @BindView(R.id.iv_record_item)
    public ImageView ivRecordItem;
    @BindView(R.id.tv_record_progress)
    public TextView tvRecordProgress;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.tv_record_size)
    public TextView tvRecordSize;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    // 上传时的遮罩和进度环
    @BindView(R.id.v_bg)
    public View vBg;
    @BindView(R.id.progress_bar)
    public RingProgressBar progressBar;

    private final List<ExposureTypeEntity> types = new ArrayList<>();
    private ExposureTypeEntity type;
    private final List<String> imageUrls = new ArrayList<>();
    private final List<String> videoUrls = new ArrayList<>();
    /**
     * Each adapter is built on the URL list named with it, so onUploaded changes that list in
     * place and only notifies.
     */
    private BaseQuickAdapter<String, BaseViewHolder> imageAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> videoAdapter;
    /** 选好还没上传的文件，逐个上传 */
    private final List<Uri> pending = new ArrayList<>();
    /**
     * Applies to the whole queue: it is set from the latest result's request code and passed to
     * every upload that follows.
     */
    private boolean pendingVideo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_exposure;
    }

    @Override
    public int initView() {
        imageAdapter = newMediaAdapter(imageUrls);
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageRecyclerView.setAdapter(imageAdapter);
        videoAdapter = newMediaAdapter(videoUrls);
        videoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        videoRecyclerView.setAdapter(videoAdapter);
        return 0;
    }

    @Override
    public void initData() {
        // Types are fetched once on start; chooseType asks again if they are still missing.
        presenter.getExposureTypes();
    }

    private static BaseQuickAdapter<String, BaseViewHolder> newMediaAdapter(List<String> urls) {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_exposure_media, urls) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String url) {
                ImageLoader.load(holder.getView(R.id.iv_media), url);
            }
        };
    }

    @OnClick({R.id.tv_type, R.id.ll_column, R.id.close, R.id.ll_address, com.csjrb.quadavex.R.id.iv_back,
            R.id.tv_submit, R.id.ll_add_image, R.id.ll_add_record, R.id.ll_add_video})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type:
            case R.id.ll_column:
                chooseType();
                break;
            case R.id.ll_address:
                selectAddress();
                break;
            case R.id.ll_add_image:
                pick(false);
                break;
            case R.id.ll_add_video:
                pick(true);
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void chooseType() {
        // The dialog cannot be built before the types arrive, so the user is told to try again and
        // another fetch starts.
        if (types.isEmpty()) {
            showToast("正在获取爆料类型，请稍后再试");
            presenter.getExposureTypes();
            return;
        }
        // Names are built in list order, so the index the dialog reports picks the matching
        // entity.
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = types.get(i).getBrokeNewsType();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            type = types.get(which);
            tvColumn.setText(type.getBrokeNewsType());
        }).show();
    }

    /**
     * 选项 1 从相册/视频库选取，选项 2 拍照/录像
     */
    private void pick(boolean video) {
        // Only stored images are counted: with 4 URLs stored, the picker below allows 9 − 4 = 5
        // more, and at 9 nothing opens. Videos are not capped here, since onUploaded keeps only
        // the latest one.
        if (!video && imageUrls.size() >= MAX_IMAGES) {
            showToast("最多上传" + MAX_IMAGES + "张图片");
            return;
        }
        int requestCode = video ? REQUEST_VIDEO : REQUEST_IMAGE;
        new XPopup.Builder(this).asCustom(new ExposurePopup(this, video ? "video" : "image")
                .setListener((position, value) -> {
                    if (position == 1) {
                        Matisse.from(this)
                                .choose(video ? MimeType.of(MimeType.MP4) : MimeType.of(MimeType.JPEG, MimeType.PNG))
                                .maxSelectable(video ? 1 : MAX_IMAGES - imageUrls.size())
                                .forResult(requestCode);
                    } else {
                        Matisse.from(this).jumpCapture(video ? CaptureMode.Video : CaptureMode.Image).forResult(requestCode);
                    }
                })).show();
    }

    /**
     * 按当前定位列出附近的地址供选择
     */
    @SuppressLint("MissingPermission")
    private void selectAddress() {
        // Without fine location, both location permissions are requested and the method stops;
        // onPermissionsResult calls it again on success.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestAppPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            return;
        }
        ArrayList<Poi> addresses = new ArrayList<>();
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            try {
                // Up to 10 addresses are fetched for that point. Each becomes a Poi whose id is
                // its index as text ("0", "1", …) and whose name is the first address line.
                for (Address address : new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 10)) {
                    addresses.add(new Poi(String.valueOf(addresses.size()), address.getAddressLine(0), 0));
                }
            } catch (IOException e) {
                log(TAG, e.toString());
            }
            // The loop ends at the first provider that has a last known location, even if
            // geocoding it threw, so no other provider is tried then.
            break;
        }
        if (addresses.isEmpty()) {
            showToast("未能获取当前位置");
            return;
        }
        // The list goes to SelectAddressActivity under "data"; the chosen Poi comes back to
        // onActivityResult under "address".
        startActivityForResult(new Intent(this, SelectAddressActivity.class).putParcelableArrayListExtra("data", addresses), REQUEST_ADDRESS);
    }

    @Override
    public void onPermissionsResult(String[] permissions, boolean success) {
        super.onPermissionsResult(permissions, success);
        // Any successful permission result reruns selectAddress, which checks the permission again
        // before reading the location.
        if (success) {
            selectAddress();
        } else {
            showToast("请开启定位权限");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ADDRESS) {
            Poi address = data.getParcelableExtra("address");
            tvAddress.setText(address.getName());
        } else if (requestCode == REQUEST_IMAGE || requestCode == REQUEST_VIDEO) {
            // New files join any still queued, and the video flag is overwritten for all of them.
            pending.addAll(Matisse.obtainSelectUriResult(data));
            pendingVideo = requestCode == REQUEST_VIDEO;
            uploadNext();
        }
    }

    private void uploadNext() {
        // An empty queue hides the overlay, which ends the chain that onActivityResult began.
        if (pending.isEmpty()) {
            showUploading(false);
            return;
        }
        showUploading(true);
        // The head of the queue is removed before the upload, so each file is sent once; the
        // answer arrives in onUploaded or onFailed.
        presenter.upload(getContentResolver(), pending.remove(0), pendingVideo);
    }

    private void showUploading(boolean uploading) {
        vBg.setVisibility(uploading ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(uploading ? View.VISIBLE : View.GONE);
        // The ring is reset to 0 for every file, so it shows the current file's progress, not the
        // batch's.
        progressBar.setProgress(0);
    }

    private void submit() {
        String title = etTitle.getText().toString().trim();
        String content = etValue.getText().toString().trim();
        // Checks run in the order type, title, content, and only the first missing one is
        // reported. The address is sent as shown, even if none was picked.
        if (type == null) {
            showToast("请选择爆料类型");
        } else if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
        } else if (TextUtils.isEmpty(content)) {
            showToast("请输入爆料内容");
        } else {
            showLoading(this);
            // Images go as one comma-joined string: two URLs "a" and "b" become "a,b", and an
            // empty list becomes an empty string. The video is the single stored URL, or null.
            presenter.submit(new AddExposureData(type.getId(), title, content, tvAddress.getText().toString(),
                    TextUtils.join(",", imageUrls), videoUrls.isEmpty() ? null : videoUrls.get(0)));
        }
    }

    @Override
    public void onExposureTypes(List<ExposureTypeEntity> list) {
        // The list is replaced rather than added to, so a repeated fetch from chooseType leaves no
        // duplicates.
        types.clear();
        types.addAll(list);
    }

    @Override
    public void onUploadProgress(int percent) {
        progressBar.setProgress(percent);
    }

    @Override
    public void onUploaded(String url, boolean video) {
        // 只留一段视频，新传的替换旧的
        if (video) {
            videoUrls.clear();
            videoUrls.add(url);
            videoAdapter.notifyDataSetChanged();
        } else {
            imageUrls.add(url);
            imageAdapter.notifyDataSetChanged();
        }
        // The next queued file starts only after this one has finished, so files upload one after
        // another.
        uploadNext();
    }

    @Override
    public void onSubmitted(String message) {
        hideLoading();
        showToast(message);
        finish();
    }

    @Override
    public void onFailed(String message) {
        // Runs for a failed upload and for a failed submit alike. Remaining queued files are
        // dropped, the overlay and the loading view are hidden, and files already uploaded stay in
        // the lists.
        pending.clear();
        showUploading(false);
        hideLoading();
        showToast(message);
    }
}

/*
 * Backs the add-exposure form. getExposureTypes fills the type choice, upload sends one picked
 * file and reports its progress and resulting address, and submit sends the finished
 * AddExposureData. The three calls are independent, each with its own request. Network results are
 * dropped if the view has detached, and every failure goes to the single onFailed callback.
 */
package framework.mvp.app.ui.exposure.presenter;

import android.content.ContentResolver;
import android.net.Uri;

import com.quadavex.media.entity.AddExposureData;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.ExposureTypeEntity;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.media.api.MediaApi;
import app.media.base.http.ProgressRequestBody;
import app.media.base.mvp.BasePresenter;
import app.media.main.net.RequestHelper;
import framework.mvp.app.ui.exposure.contract.ExposureContract;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * Loads the types an exposure can be filed under, uploads its pictures and video one file at a
 * time, and submits it.
 */
public class AddExposurePresenter extends BasePresenter<ExposureContract.AddExposureView> {

    public void getExposureTypes() {
        // Uses the submittable-types request, which is a different MediaApi call from the one the
        // hub's presenter uses.
        MediaApi.getInstance().getSubmittableExposureTypes(new RequestHelper.Callback<Data<List<ExposureTypeEntity>>>() {
            @Override
            public void onSuccess(Data<List<ExposureTypeEntity>> data) {
                if (!isViewAttached()) return;
                getView().onExposureTypes(data.getData());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onFailed(message);
            }
        });
    }

    /**
     * Uploads the picked or taken file at uri; its address reaches onUploaded.
     */
    public void upload(ContentResolver resolver, Uri uri, boolean video) {
        byte[] bytes;
        // The whole file is read into memory before the request is built. Try-with-resources
        // closes the stream in every case. Any IOException or runtime exception while opening or
        // reading sends a fixed read-failure message and returns before any request is made.
        try (InputStream in = resolver.openInputStream(uri)) {
            bytes = Okio.buffer(Okio.source(in)).readByteArray();
        } catch (IOException | RuntimeException e) {
            getView().onFailed("文件读取失败");
            return;
        }
        RequestBody file = RequestBody.create(MediaType.parse(video ? "video/*" : "image/*"), bytes);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", video ? "video.mp4" : "image.jpg", file)
                .build();
        // Wrapping the multipart body in ProgressRequestBody reports upload percentages through
        // the lambda. That lambda also checks attachment, because progress can keep arriving after
        // the screen closes.
        MediaApi.getInstance().uploadFile(new ProgressRequestBody(body, percent -> {
            if (isViewAttached()) getView().onUploadProgress(percent);
        }), new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                // The video flag is passed back unchanged, so the view knows which kind of file
                // this address is for even when several uploads are outstanding.
                getView().onUploaded(data.getData(), video);
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onFailed(message);
            }
        });
    }

    public void submit(AddExposureData exposure) {
        MediaApi.getInstance().submitExposure(exposure, new RequestHelper.Callback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                if (!isViewAttached()) return;
                // Success reports the reply's message, not its data.
                getView().onSubmitted(data.getMsg());
            }

            @Override
            public void onError(String message) {
                if (!isViewAttached()) return;
                getView().onFailed(message);
            }
        });
    }
}

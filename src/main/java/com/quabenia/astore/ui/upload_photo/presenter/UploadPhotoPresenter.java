/*
 * Uploads one image file as a multipart request and tells the view only on success. Failure and
 * result codes go to the base callback's handling.
 */
package com.quabenia.astore.ui.upload_photo.presenter;

import com.quabenia.astore.base.BasePresenter;
import com.quabenia.astore.http.ApiClient;
import com.quabenia.astore.http.RequestCallBack;
import com.quabenia.astore.http.api.UserApi;
import com.quabenia.astore.ui.upload_photo.contract.UploadPhotoContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPhotoPresenter extends BasePresenter<UploadPhotoContract.View>
        implements UploadPhotoContract.Presenter {

    /**
     * 上传图片
     */
    public void uploadPhoto(String type, String fieldname, File file) {
        view.showLoading();
        ApiClient.create(UserApi.class)
                .uploadUserInfo(type, fieldname, MultipartBody.Part.createFormData(fieldname, file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file)))
                .enqueue(new RequestCallBack(view.getHostContext()) {

                    @Override
                    public void onSuccess(String response) {
                        view.onUploadSuccess();
                    }

                    // Only the base class reacts to a failure; the view gets no call.
                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }

                    @Override
                    public void onResultCode(int optCode) {
                        super.onResultCode(optCode);
                    }
                });
    }
}

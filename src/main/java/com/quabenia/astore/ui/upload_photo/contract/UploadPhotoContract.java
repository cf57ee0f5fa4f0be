/*
 * Declares the photo upload screen's single callback, invoked when the upload request succeeds.
 */
package com.quabenia.astore.ui.upload_photo.contract;

import com.quabenia.astore.base.BaseContract;

public interface UploadPhotoContract {

    interface Presenter extends BaseContract.Presenter {

    }

    interface View extends BaseContract.View {
        /**
         * 上传成功
         */
        void onUploadSuccess();

    }
}

/*
 * Screen that opens the system image picker as soon as it starts, asking first for camera and
 * storage permissions if any is missing. The picked image's URI is turned into a file path and
 * handed to UploadPhotoPresenter, and the screen finishes once the upload succeeds. Permission
 * results travel from the platform through EasyPermissions to the granted and denied callbacks.
 */
package com.quabenia.astore.ui.upload_photo.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.quabenia.astore.R;
import com.quabenia.astore.base.BaseActivity;
import com.quabenia.astore.base.BaseContract;
import com.quabenia.astore.ui.upload_photo.ImagePathUtils;
import com.quabenia.astore.ui.upload_photo.contract.UploadPhotoContract;
import com.quabenia.astore.ui.upload_photo.presenter.UploadPhotoPresenter;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ChangePhotoActivity extends BaseActivity implements UploadPhotoContract.View, EasyPermissions.PermissionCallbacks {

    private File photoFile;
    /**
     * Both permissions must be held before the picker opens, and the same array is checked again
     * after a grant.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initViews() {
        photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        openPicturePicker();
    }

    private void openPicturePicker() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            //启动系统相册
            Intent intent = new Intent();
            /* 开启Pictures画面Type设定为image */
            intent.setAction(Intent.ACTION_PICK);
            // The 0x02 request code used below must match the one onActivityResult checks.
            intent.setType("image/*");
            /* 取得相片后返回本画面 */
            startActivityForResult(intent, 0x02);
        } else {
            // Once all are granted, the grant callback runs this again and the picker opens.
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }

    protected UploadPhotoPresenter newPresenter() {
        return new UploadPhotoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_photo;

    }

    /**
     * 上传成功
     */
    @Override
    public void onUploadSuccess() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied for request code 1.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Toast.makeText(this, "相关权限获取成功", Toast.LENGTH_SHORT).show();
        // The grant callback can report only part of the array, so the picker opens only when
        // every permission is now held.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            openPicturePicker();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Nothing repeats the request here, so no picker opens after a denial.
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled pick or any other request code does nothing, and super is called only for a
        // successful pick.
        if (requestCode == 0x02 && resultCode == RESULT_OK) {
            // ImagePathUtils resolves the picked URI to a file path. The upload then uses type
            // "img" and part name "file".
            Uri uri = data.getData();
            //上传用户信息
            File file = new File(ImagePathUtils.getImagePath(this, uri));
            //调用上传方法
            ((UploadPhotoPresenter) presenter).uploadPhoto("img", "file", file);
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
}

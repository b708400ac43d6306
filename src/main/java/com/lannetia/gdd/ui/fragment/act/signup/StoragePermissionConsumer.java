/*
 * Handles the storage permission result for ActIntroFragment's intro image. When the permission is
 * granted, it loads jpg, jpeg or png paths as a file through Glide and delivers the file to
 * ImageLoadTarget. When denied, it toasts a request to open the permission if a rationale should
 * be shown. Otherwise it shows a dialog that leads to settings.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions2.Permission;
import com.lannetia.gdd.R;
import com.lannetia.gdd.helper.PermissionDialogHelper;
import com.lannetia.utilslibrary.util.ToastUtil;

import io.reactivex.functions.Consumer;

class StoragePermissionConsumer implements Consumer<Permission> {

    final ActIntroFragment fragment;
    final String imagePath;

    StoragePermissionConsumer(ActIntroFragment fragment, String imagePath) {
        this.fragment = fragment;
        this.imagePath = imagePath;
    }

    @Override
    public void accept(Permission permission) throws Exception {
        if (permission.granted) {
            // Placeholder and error share the same white rounded background. DATA caching keeps
            // the original fetched data on disk.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.bg_white_corners)
                    .error(R.drawable.bg_white_corners)
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            // The extension is the lowercased text after the last dot; for example, "a/b.JPG"
            // gives "jpg". A path without a dot gives the whole lowercased path. Any other
            // extension loads nothing.
            String lastPath = imagePath.substring(imagePath.lastIndexOf(".") + 1).toLowerCase();
            if (TextUtils.equals(lastPath, "jpg") || TextUtils.equals(lastPath, "jpeg") || TextUtils.equals(lastPath, "png")) {
                //jpg jpeg png格式文件
                Glide.with(fragment.getActivity())
                        .asFile()
                        .load(imagePath)
                        .apply(options)
                        .into(new ImageLoadTarget(this));
            }

        } else if (permission.shouldShowRequestPermissionRationale) {
            ToastUtil.showCenterToast(fragment.getString(R.string.please_open_storage_permission));
        } else {
            PermissionDialogHelper.showSettingDialog(fragment.context, fragment.getString(R.string.storage_permission_name), false);
        }
    }
}

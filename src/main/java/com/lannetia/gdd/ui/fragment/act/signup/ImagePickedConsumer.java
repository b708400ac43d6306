/*
 * Appends images returned by the picker to an ActInputFragment's selected list, resolving each Uri
 * to a file path first.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.net.Uri;

import com.lannetia.utilslibrary.util.AppLog;

import java.util.List;

import io.reactivex.functions.Consumer;

class ImagePickedConsumer implements Consumer<List<com.qingmei2.rximagepicker.entity.Result>> {

    final ActInputFragment fragment;

    ImagePickedConsumer(ActInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List<com.qingmei2.rximagepicker.entity.Result> results) {
        for (com.qingmei2.rximagepicker.entity.Result result : results) {
            Uri uri = result.getUri();
            // 添加到选中列表中，并且刷新状态
            String realPath = fragment.resolveImagePath(uri);
            // Each resolved path is appended in result order, so new images follow those already
            // selected; each path is also logged.
            fragment.selectedImages.add(realPath);
            AppLog.printJson(realPath);
        }
        // The adapter is handed the whole list again only when something was picked; an empty
        // result leaves the grid unchanged.
        if (results.size() > 0) {
            fragment.imageAdapter.setData(fragment.selectedImages);
        }

    }

}

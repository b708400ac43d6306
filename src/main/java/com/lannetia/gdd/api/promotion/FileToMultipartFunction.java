/*
 * Turns one image file into a multipart form body ready for upload; PromotionApiImpl uses it as
 * the first mapping step in uploadImages.
 */
package com.lannetia.gdd.api.promotion;

import io.reactivex.functions.Function;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

class FileToMultipartFunction implements Function<File, MultipartBody> {
    final PromotionApiImpl api;

    FileToMultipartFunction(PromotionApiImpl api) {
        this.api = api;
    }

    @Override
    public MultipartBody apply(File file) throws Exception {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("image/png"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }
}

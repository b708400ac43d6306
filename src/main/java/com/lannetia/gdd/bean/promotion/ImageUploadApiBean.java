/*
 * Payload of uploadImage; fileSize is a long, and Gson alone sets both fields, since there are no
 * setters.
 */
package com.lannetia.gdd.bean.promotion;

/**
 * Answer to one image upload: the stored file's name (its URL) and its size.
 */
public class ImageUploadApiBean {
    private String fileName;
    private long fileSize;

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }
}

/*
 * Payload of loadGuideDocuments, filled by Gson through its fields; both values are read-only
 * here.
 */
package com.lannetia.gdd.bean.message;

import java.io.Serializable;

/**
 * The guide document: where to download it and when it last changed.
 */
public class GuideDocumentsBean implements Serializable {

    private String url;
    private long timestamp;

    public String getUrl() {
        return url;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

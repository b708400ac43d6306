/*
 * Payload of getMessageDetail. Gson fills the fields directly, and the getters return them
 * unchanged, with no setters.
 */
package com.lannetia.gdd.bean.message;

/**
 * A notice: heading, publisher, date, content and up to three attachment image URLs.
 */
public class MessageDetailBean {

    private String heading;
    private String publishCompany;
    private String publishDate;
    private String content;
    /**
     * The three attachment slots are separate fields, not a list; a slot missing from the answer
     * stays null.
     */
    private String accessory1;
    private String accessory2;
    private String accessory3;

    public String getHeading() {
        return heading;
    }

    public String getPublishCompany() {
        return publishCompany;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getContent() {
        return content;
    }

    public String getAccessory1() {
        return accessory1;
    }

    public String getAccessory2() {
        return accessory2;
    }

    public String getAccessory3() {
        return accessory3;
    }
}

/*
 * Holds only the splash picture path, which Gson fills from the getFlash answer.
 */
package com.lannetia.gdd.bean.flash;

/**
 * The splash ad: the address of its picture.
 */
public class FlashBean {

    private String picturePath;

    public String getPicturePath() {
        return picturePath;
    }
}

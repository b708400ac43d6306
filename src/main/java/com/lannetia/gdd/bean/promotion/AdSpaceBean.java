/*
 * One entry of the getAdSpace answer. id and advertSource come from the server and have no
 * setters, while position and check are set on the page to record where the space sits and whether
 * it is chosen.
 */
package com.lannetia.gdd.bean.promotion;

import java.io.Serializable;

/**
 * One bookable ad space. position and check are the selection state kept on the page.
 */
public class AdSpaceBean implements Serializable {
    private int id;
    private String advertSource;
    private int position;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getAdvertSource() {
        return advertSource;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

/*
 * Holds two string fields, status and statusName, which Gson fills through reflection.
 */
package com.lannetia.gdd.bean.promotion;

/**
 * One activity status of the promotion list: its code and display name, as the server sends them.
 */
public class ServerActStatusBean {
    private String status;
    private String statusName;
}

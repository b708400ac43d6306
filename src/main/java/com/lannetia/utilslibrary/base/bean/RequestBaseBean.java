/*
 * Generic reply wrapper with read-only getters; Serializable so it can be put in a Bundle or
 * Intent extra.
 */
package com.lannetia.utilslibrary.base.bean;

import java.io.Serializable;

/**
 * Reply of every backend call: code 0 is success, msg the message, result the payload.
 */
public class RequestBaseBean<T> implements Serializable {
    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}

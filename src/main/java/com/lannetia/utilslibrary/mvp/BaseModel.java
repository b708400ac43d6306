package com.lannetia.utilslibrary.mvp;

/**
 * Marker of the promotion model interfaces (the implementations extend model.BaseModel).
 */
public interface BaseModel extends IBaseModel {
}

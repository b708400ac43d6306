package com.lannetia.utilslibrary.mvp;

/**
 * Marker of the MVP model interfaces.
 */
public interface IBaseModel {
}

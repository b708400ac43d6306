package com.lannetia.utilslibrary.mvp;

/**
 * Marker of a group of MVP views; the members are those of IBaseView.
 */
public interface BaseActivityView extends IBaseView {
}

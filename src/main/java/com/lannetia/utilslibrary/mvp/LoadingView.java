package com.lannetia.utilslibrary.mvp;

/**
 * Name of the MVP view used by the loading observers; the members are those of IBaseUiView.
 */
public interface LoadingView extends IBaseUiView {
}

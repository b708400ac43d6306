package com.lannetia.utilslibrary.mvp;

/**
 * Name of the MVP view of the fragment screens; the members are those of IBaseUiView.
 */
public interface BaseView extends LoadingView {
}

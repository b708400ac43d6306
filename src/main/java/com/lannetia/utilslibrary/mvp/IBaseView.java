package com.lannetia.utilslibrary.mvp;

/**
 * Name of the MVP view of the activity screens; the members are those of IBaseUiView.
 */
public interface IBaseView extends BaseView {
}

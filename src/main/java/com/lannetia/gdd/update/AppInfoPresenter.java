/*
 * Abstract presenter over AppInfoModel and AppInfoView. Only requestNewMsgNum takes arguments: the
 * user id and usercode that getNewMessageCount needs.
 */
package com.lannetia.gdd.update;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class AppInfoPresenter extends BasePresenter<AppInfoModel, AppInfoView> {
    public abstract void requestMarketActPicUrl();

    public abstract void requestNewMsgNum(int userId, String usercode);

    /**
     * 请求App最新信息
     */
    public abstract void checkUpdate();
}

/*
 * Success-only callbacks for the three app info requests. The picture URL and version info arrive
 * unwrapped, while the new-message count keeps its RequestBaseBean envelope.
 */
package com.lannetia.gdd.update;

import com.lannetia.gdd.bean.home.NewMessageBean;
import com.lannetia.gdd.bean.update.VersionInfo;
import com.lannetia.utilslibrary.mvp.IBaseView;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

public interface AppInfoView extends IBaseView {
    void requestMarketActPicUrlSuccess(String url);

    void newMsgNumSuccess(RequestBaseBean<NewMessageBean> newMessageBeanRequestBaseBean);

    void checkUpdateSuccess(VersionInfo versionInfo);
}

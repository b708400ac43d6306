/*
 * Declares three app calls: a new-message count for a user, a market activity picture URL and the
 * latest version info. Each is an Observable of a wrapped result, and the URL's payload is a bare
 * String.
 */
package com.lannetia.gdd.update;

import com.lannetia.gdd.bean.home.NewMessageBean;
import com.lannetia.gdd.bean.update.VersionInfo;
import com.lannetia.utilslibrary.mvp.IBaseModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;

public interface AppInfoModel extends IBaseModel {
    Observable<RequestBaseBean<NewMessageBean>> getNewMessageCount(int userId, String usercode);

    Observable<RequestBaseBean<String>> getMarketActPicUrl();

    /**
     * 检测App最新版本信息
     */
    Observable<RequestBaseBean<VersionInfo>> checkVersion();
}

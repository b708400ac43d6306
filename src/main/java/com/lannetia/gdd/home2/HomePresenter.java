/*
 * Issues the home screen's three requests: the activity picture address, the new message count and
 * the version check. Each request is paired with its own success observer and an ErrorConsumer,
 * and every subscription is kept in disposables.
 */
package com.lannetia.gdd.home2;

import androidx.annotation.NonNull;

import com.lannetia.gdd.model.home.SystemApi;
import com.lannetia.gdd.update.AppInfoModel;
import com.lannetia.gdd.update.AppInfoPresenter;
import com.lannetia.gdd.handler.ErrorConsumer;

/**
 * @Description 主页Fragment逻辑处理
 */
public class HomePresenter extends AppInfoPresenter {

    @NonNull
    public static HomePresenter create() {
        return new HomePresenter();
    }

    @Override
    protected AppInfoModel createService() {
        return SystemApi.create();
    }

    /**
     * 请求活动图片地址
     */
    @Override
    public void requestMarketActPicUrl() {
        // No view or model check comes before this call, so it relies on both being set; errors go
        // to an ErrorConsumer given its own message text.
        disposables.add(model.getMarketActPicUrl()
                .subscribe(new MarketPicObserver(this, view), new ErrorConsumer(view, "网络异常")));
    }

    /**
     * 查询新消息数量
     */
    @Override
    public void requestNewMsgNum(int userId, String usercode) {
        if (view == null || model == null) {
            return;
        }
        // The error consumer gets a message specific to the message count.
        disposables.add(model.getNewMessageCount(userId, usercode)
                .subscribe(new NewMsgNumObserver(this, view), new ErrorConsumer(view, "无法获取消息数量")));
    }

    /**
     * 版本检测
     */
    @Override
    public void checkUpdate() {
        if (view == null || model == null) {
            return;
        }
        disposables.add(model.checkVersion()
                .subscribe(new CheckUpdateObserver(this, view), new ErrorConsumer(view)));
    }
}

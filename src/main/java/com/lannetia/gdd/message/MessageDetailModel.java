package com.lannetia.gdd.message;

import com.lannetia.gdd.bean.message.MessageDetailBean;
import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.gdd.bean.user.FeedBackDetailBean;
import com.lannetia.utilslibrary.mvp.IBaseModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;

public interface MessageDetailModel extends IBaseModel {

    Observable<RequestBaseBean<MyMessageBean>> getMessageList(String account, int newsType, String searchNews);

    /**
     * Here newstype is a String, while getMessageList takes newsType as an int.
     */
    Observable<RequestBaseBean<MessageDetailBean>> getMessageDetail(String account, int ntId, String newstype);

    /**
     * newId and username are both Strings, so swapping them still compiles.
     */
    Observable<RequestBaseBean<FeedBackDetailBean>> getFeedBackDetail(String newId, String username);

}

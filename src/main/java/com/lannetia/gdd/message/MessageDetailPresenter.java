/*
 * Abstract presenter over MessageDetailModel and MessageDetailView.
 */
package com.lannetia.gdd.message;

import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class MessageDetailPresenter extends BasePresenter<MessageDetailModel, MessageDetailView> {

   public abstract void loadMyMessages(String type, int userId, String usercode);
   /**
    * Takes the list position together with the message info. MessageDetailView.showUnreadCount
    * likewise receives an int position.
    */
   public abstract void  readMessage(int position, MyMessageBean.Info info,String usercode);
}

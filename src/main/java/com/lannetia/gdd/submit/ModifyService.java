/*
 * Model contract whose modify sends the user fields and identifiers and returns an Observable of a
 * RequestBaseBean with no type argument.
 */
package com.lannetia.gdd.submit;

import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.IBaseModel;

import io.reactivex.Observable;

public interface ModifyService extends IBaseModel {
    Observable<RequestBaseBean> modify(String birthday, String email, String sex, int userId, String job,String usercode);
}

package com.lannetia.gdd.submit;

import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.IBaseModel;

import io.reactivex.Observable;

public interface SubmitService extends IBaseModel {
    /**
     * The result carries only the base response bean, with no typed payload.
     */
    Observable<RequestBaseBean> submit(String orderId, String selectsn, int is_return, String returns_data);
}

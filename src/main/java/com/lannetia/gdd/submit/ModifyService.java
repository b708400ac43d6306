package com.lannetia.gdd.submit;

import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.IBaseModel;

import io.reactivex.l;

public interface ModifyService extends IBaseModel {
    /**
     * Six positional arguments, two of them type fields, so argument order matters.
     */
    l<RequestBaseBean> modify(String type, String name, String phone, int type1, String addrCode,String addressDetail);
}

/*
 * Model contract for the return flow; it adds nothing to IBaseModel.
 */
package com.lannetia.gdd.submit;

import com.lannetia.utilslibrary.mvp.IBaseModel;

public interface ReturnService extends IBaseModel {
}

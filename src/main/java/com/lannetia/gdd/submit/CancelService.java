/*
 * Model contract for the cancel flow; it adds nothing to IBaseModel.
 */
package com.lannetia.gdd.submit;

import com.lannetia.utilslibrary.mvp.IBaseModel;

public interface CancelService extends IBaseModel {
}

/*
 * Empty interface that adds no methods beyond IBaseModel.
 */
package com.lannetia.gdd.home;

import com.lannetia.utilslibrary.mvp.IBaseModel;

public interface HomeBaseModel extends IBaseModel {
}

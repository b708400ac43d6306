package com.lannetia.utilslibrary.model;

/**
 * Base class of the model implementations that call the backend.
 */
public abstract class BaseModel implements com.lannetia.utilslibrary.mvp.BaseModel {
}

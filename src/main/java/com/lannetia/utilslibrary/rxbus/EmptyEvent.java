package com.lannetia.utilslibrary.rxbus;

/**
 * <p> Title: 空事件 直接通知，不携带数据
 */
public class EmptyEvent {
}

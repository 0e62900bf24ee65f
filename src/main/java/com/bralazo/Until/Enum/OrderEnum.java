/*
 * Enumerates refund ways; it has a single constant, 微信退款.
 */
package com.bralazo.Until.Enum;

/**
 * 退款方式
 */
public enum OrderEnum {

    微信退款
}

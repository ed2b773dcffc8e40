/*
 * Marker event carrying no data; its class is the entire message.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 跳转到MAM产品列表事件
 */

public class MamToProductListEvent {

    public MamToProductListEvent() {

    }
}

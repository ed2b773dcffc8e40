/*
 * Marker event with no fields; receivers key on its type.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 可交易品种加载成功事件
 */
public class SymbolLoadSuccessEvent {

    public SymbolLoadSuccessEvent(){

    }
}

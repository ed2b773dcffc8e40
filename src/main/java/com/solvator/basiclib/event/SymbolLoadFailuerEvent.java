/*
 * Marker event carrying nothing; its class alone tells receivers what happened.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 处理可交易品种加载失败事件
 */
public class SymbolLoadFailuerEvent {

    public SymbolLoadFailuerEvent(){

    }
}

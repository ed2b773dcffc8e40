/*
 * Lazily creates one factory and one MT4OperateImpl and then returns the same instance on every
 * call, so every caller shares its listener fields and EventBus registration.
 */
package com.solvator.componenttrade.widget.traderOrderView;

public class TradeOperateFactory {

    private static TradeOperateFactory instance;


    public static TradeOperateFactory getInstance() {
        if (instance == null) {
            instance = new TradeOperateFactory();
        }
        return instance;
    }

    private TradeOperateFactory() {
    }

    private MT4OperateImpl mt4Operate;


    public OrderOperate getOperate() {

        if (mt4Operate==null){
            mt4Operate=new MT4OperateImpl();
        }
        return mt4Operate;

    }
}

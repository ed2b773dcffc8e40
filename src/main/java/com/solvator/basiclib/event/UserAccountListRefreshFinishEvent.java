/*
 * Marker event with no data; receivers react to its type.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 网络请求用户账户，重新获取账户结束事件
 */
public class UserAccountListRefreshFinishEvent {

    public UserAccountListRefreshFinishEvent(){

    }
}

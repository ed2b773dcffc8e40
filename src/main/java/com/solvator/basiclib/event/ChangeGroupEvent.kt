/*
 * Event carrying a non-null group id string that the constructor requires.
 */
package com.solvator.basiclib.event

/**
 * 更换组合信息通知
 */
class ChangeGroupEvent {
    /**
     * 组合Id
     */
    var groupId: String

    constructor(groupId: String) {
        this.groupId = groupId
    }

}

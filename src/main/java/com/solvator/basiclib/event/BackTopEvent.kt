/*
 * Holds one mutable integer offset, supplied by its only constructor, as an event payload.
 */
package com.solvator.basiclib.event

class BackTopEvent {

    /**
     * 导航栏与bottomNavigationBar高度之差
     */
    var topAndBottomOffset = 0

    constructor(topAndBottomOffset: Int) {
        this.topAndBottomOffset = topAndBottomOffset
    }
}

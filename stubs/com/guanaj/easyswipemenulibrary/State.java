// Stand-in for com.guanaj.easyswipemenulibrary.State (EasySwipeMenuLayout, not served): which menu is open.
package com.guanaj.easyswipemenulibrary;

public enum State {
    LEFTOPEN, RIGHTOPEN, CLOSE
}

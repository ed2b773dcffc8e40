/*
 * Wraps one boxed Integer, so an unset value reads as null, not zero.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class Imsg {
    private Integer imsg;

    public Integer getImsg() {
        return imsg;
    }

    public void setImsg(Integer imsg) {
        this.imsg = imsg;
    }
}

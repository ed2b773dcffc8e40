/*
 * Holds one double, netStability, through plain accessors. It reads 0.0 until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class BrandEnvironmentResponse {

    private double netStability;

    public double getNetStability() {
        return netStability;
    }

    public void setNetStability(double netStability) {
        this.netStability = netStability;
    }
}

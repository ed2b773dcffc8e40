package com.solvator.basiclib.net.model.newmodel.viewmodel;

public class ShareOrderViewModel {
    public static final int E = 0;
    public static final int P = 1;
    public static final int B = 2;
    public static final int S = 3;
    public static final int H = 4;
    public static final int A = 5;
    public static final int G = 6;
    public static final int Q = 7;
    public static final int K = 8;
    public static final int J = 9;
    public static final int I = 10;
    public static final int N = 11;
    public static final int C = 12;
    public static final int F = 13;
    private String z;

    public String getZ() {
        return z;
    }

    public void setZ(String z) {
        this.z = z;
    }
}

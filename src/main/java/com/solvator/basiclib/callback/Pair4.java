package com.solvator.basiclib.callback;

/**
 * Four elements form
 *
 * @param <R1> first element type
 * @param <R2> second element type
 * @param <R3> third element type
 * @param <R4> fourth element type
 */
public class Pair4<R1, R2, R3, R4> {
    /**
     * Fields are public and mutable; nulls are neither rejected nor checked.
     */
    public R1 first;
    public R2 second;
    public R3 third;
    public R4 fourth;

    public Pair4(R1 first, R2 second, R3 third, R4 fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public R1 getR1() {
        return first;
    }

    public R2 getR2() {
        return second;
    }

    public R3 getR3() {
        return third;
    }

    public R4 getR4() {
        return fourth;
    }
}

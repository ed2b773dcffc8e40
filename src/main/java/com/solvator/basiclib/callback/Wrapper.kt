package com.solvator.basiclib.callback

/** Carries a possibly null value through an Rx stream. */
class Wrapper<T>(val value: T)

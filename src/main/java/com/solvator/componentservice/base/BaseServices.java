/*
 * Empty marker type that several service interfaces extend to share a common supertype.
 */
package com.solvator.componentservice.base;

public interface BaseServices {
}

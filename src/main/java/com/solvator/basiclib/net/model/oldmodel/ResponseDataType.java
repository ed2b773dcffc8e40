/*
 * An empty class that declares no fields or methods of its own.
 */
package com.solvator.basiclib.net.model.oldmodel;

public class ResponseDataType {
}

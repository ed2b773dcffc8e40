/*
 * Empty marker class whose type alone is what receivers match on.
 */
package com.solvator.basiclib.event;

public class SymbolGuideCloseEvent {
}

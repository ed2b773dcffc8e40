/*
 * Marker event with no fields; its type alone is the signal receivers match on.
 */
package com.solvator.basiclib.event;

public class DemoSocketOnDisconnectEvent {

}

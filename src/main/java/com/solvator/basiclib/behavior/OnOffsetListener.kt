/*
 * Receives the fraction ViewTransitionBehavior derives from the app bar offset.
 */
package com.solvator.basiclib.behavior

interface OnOffsetListener {

    fun onOffsetListener(dis:Float)
}

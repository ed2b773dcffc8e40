/*
 * CommonNavigator subclass built from a Context alone that adds a setup entry point.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class BrandNavigator : CommonNavigator {

    constructor(context: Context?) : super(context)

    fun setup() {

    }
}

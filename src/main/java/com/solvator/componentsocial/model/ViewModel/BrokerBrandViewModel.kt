/*
 * Immutable broker entry pairing an id and a name with styled visit and owner text plus plain
 * visitor info.
 */
package com.solvator.componentsocial.model.ViewModel

import android.text.SpannableStringBuilder

data class BrokerBrandViewModel(
    val brokerId:Int = 0,
    val brokerName:String = "",
    val visitSpn: SpannableStringBuilder = SpannableStringBuilder(),
    val owner:SpannableStringBuilder = SpannableStringBuilder(),
    val visitorInfo:String = ""
)

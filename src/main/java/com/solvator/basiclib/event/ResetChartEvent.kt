package com.solvator.basiclib.event

import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse

/** A price arrived that the chart must be reset with. */
class ResetChartEvent(val response: PriceEventResponse)

package com.solvator.basiclib.event

import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse.ConfigsBean

/** Screening condition [position] changed to [bean]. */
class UpdateSignalScreeningEvent(val position: Int, val isChanged: Boolean, val bean: ConfigsBean?)

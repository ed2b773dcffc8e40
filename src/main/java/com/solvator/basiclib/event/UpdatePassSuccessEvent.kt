package com.solvator.basiclib.event

/** Password of account [type] was updated. */
class UpdatePassSuccessEvent(val type: Int)

package com.solvator.basiclib.event

/** Posted on the default EventBus; carries no data. */
class TradeOrderOpenEvent

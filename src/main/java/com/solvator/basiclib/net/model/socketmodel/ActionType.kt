package com.solvator.basiclib.net.model.socketmodel

/**
 * Request types of the trade websocket: subscribe, pause and delete quotes and signals, quote
 * symbol order, demo quotes and the periodic status check.
 */
enum class ActionType(val value: String) {
    ACTION_TYPE_QUOTE_ACTIVE("quote_active"),
    ACTION_TYPE_QUOTE_PAUSE("quote_pause"),
    ACTION_TYPE_QUOTE_DELETE("quote_delete"),
    ACTION_TYPE_QUOTE_SYMBOL_PRIORITY("quote_symbol_priority"),
    ACTION_TYPE_QUOTE_SYMBOL_POSITION("quote_symbol_position"),
    ACTION_TYPE_QUOTE_DEMO_ACTIVE("quote_demo_active"),
    ACTION_TYPE_QUOTE_DEMO_DELETE("quote_demo_delete"),
    ACTION_TYPE_SIGNAL_ACTIVE("signal_active"),
    ACTION_TYPE_SIGNAL_PAUSE("signal_pause"),
    ACTION_TYPE_SIGNAL_DELETE("signal_delete"),
    ACTION_TYPE_STATUS_CHECK("status_check")
}

package com.solvator.componenttrade.model.viewmodel

/**
 * One day of the daily profit chart: the day's profit and its date label (MM/dd).
 */
class DailyProfitModel(var profit: Double, var date: String)

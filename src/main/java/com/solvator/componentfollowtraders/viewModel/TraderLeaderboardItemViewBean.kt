/*
 * Read-only data for one list entry: all seventeen fields are vals set by the constructor.
 * withdrawal, price and activityPrice take CharSequence, so styled text fits as well as plain
 * strings.
 */
package com.solvator.componentfollowtraders.viewModel

data class TraderLeaderboardItemViewBean(
  val id: Int,val accountIndex: Int, val brokerId: Int,val avatarUrl: String, val name: String, val index: String,val broker:String,val axisX: List<Double>,val axisY:List<String>, val power: String,val powerValue: String,val equity: String,val withdrawal: CharSequence,val numberOfPeople:String,val price:CharSequence,val activityPrice:CharSequence,val isShowSubscription:Boolean
)

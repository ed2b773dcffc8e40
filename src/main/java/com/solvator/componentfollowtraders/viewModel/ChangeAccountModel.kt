/*
 * Mutable holder for one account choice: its id, index, title and subtitle text, profit, and
 * whether it is selected.
 */
package com.solvator.componentfollowtraders.viewModel

class ChangeAccountModel {
    var accountId:Int =0
    var index : Int= 0
    var title:String =""
    var subtitle:String =""
    var profit:Double = 0.0
    var selected:Boolean = false
}

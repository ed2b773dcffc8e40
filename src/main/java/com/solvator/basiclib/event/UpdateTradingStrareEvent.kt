/*
 * Event with a required title and an integer type, where the type defaults to zero when omitted.
 */
package com.solvator.basiclib.event

class UpdateTradingStrareEvent {

    var type: Int = 0
    var title:String

    constructor(type: Int = 0, title: String){
        this.type = type
        this.title = title
    }

}

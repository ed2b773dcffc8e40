/*
 * Mutable holder for one exposure label: id, title, icon, content and two optional scores.
 */
package com.solvator.componentsocial.model.ViewModel

class BrandExposureViewModel {
    var labelId:Long? = null
    var title:String? = null
    var icon:String? = null
    var content:String? = null
    var brokerScore:Double? = null
    var userScore:Double? = null
}

package com.solvator.basiclib.net.model.newmodel.request

/**
 * Follow settings of an existing follow: buy type, ratio, follow type and direction.
 */
class FollowEditRequest(var buyType: Int, var ratio: Double, var followType: Int, var followDirection: Int)

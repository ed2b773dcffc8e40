package com.solvator.basiclib.net.model.newmodel.request

/**
 * Follow settings of a new follow; unlike FollowEditRequest it carries a close type.
 */
class FollowSetRequest(var buyType: Int, var closeType: Int, var ratio: Double, var followType: Int, var followDirection: Int)

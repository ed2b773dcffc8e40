package com.solvator.basiclib.event

import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest

/** Signals were followed into groups. */
class FollowGroupInCreateEvent(val request: FollowManyGroupsRequest)

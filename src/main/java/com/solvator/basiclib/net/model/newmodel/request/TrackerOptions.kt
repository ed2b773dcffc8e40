package com.solvator.basiclib.net.model.newmodel.request

/**
 * Tracking data sent as JSON with a blog link: how it was reached and from which page.
 */
class TrackerOptions(var trackType: Int, var sourcePage: String)

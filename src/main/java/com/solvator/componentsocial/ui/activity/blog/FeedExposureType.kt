package com.solvator.componentsocial.ui.activity.blog

/**
 * A value of the extra map that the feed page converters hand to FeedPresenterHelper; the
 * helper reads that map as plain values and calls nothing on it.
 */
class FeedExposureType

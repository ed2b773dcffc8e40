package com.solvator.componentfollowtraders.widget.radarview

/**
 * One axis of the radar: its name and value text, the plotted value (0..1), text sizes in px
 * and the two text colours.
 */
class RadarLabel(
    val title: String,
    val valueText: String,
    val value: Double,
    val titleSize: Float,
    val valueSize: Float,
    val titleColor: Int,
    val valueColor: Int
)

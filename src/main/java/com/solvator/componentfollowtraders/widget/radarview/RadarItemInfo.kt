package com.solvator.componentfollowtraders.widget.radarview

/**
 * What the radar draws: the axes with their values, the area colour and the score badge in the
 * centre (text, level and colours).
 */
class RadarItemInfo {
    var labels: List<RadarLabel> = emptyList()
    var fillColor: Int = 0
    var scoreText: String = ""
    var levelText: String = ""
    var scoreStartColor: Int = 0
    var scoreEndColor: Int = 0
    var scoreTextColor: Int = 0
    var scoreStrokeColor: Int = 0
}

package com.solvator.componentfollowtraders.viewModel

/**
 * Score of one list row (a symbol's traded lots, or a score with its texts), shown by the row's
 * score bar and the popup that explains it.
 */
class ScoreItemInfo {
    var type: Int = 0
    var title: String? = null
    var scoreText: String? = null
    var content: CharSequence? = null
    var description: CharSequence? = null
    var score: Double = 0.0

    var longLots: Double = 0.0
    var shortLots: Double = 0.0
    var lots: Double = 0.0
    /** The largest lots of the list, the full length of every row's bar. */
    var maxLots: Double = 0.0
    var lotsText: String? = null
    var lotsDetail: CharSequence? = null

    fun getName(): CharSequence? = lotsDetail ?: title

    /** Buy part of the bar. */
    fun getFirstValue(): Double = longLots

    /** Sell part of the bar. */
    fun getSecondValue(): Double = shortLots

    fun getTotalValue(): Double = maxLots
}

/*
 * Stacks a ViewPager2 and a row of indicator dots in a frame. setPages installs an adapter over
 * the given list, inflating the creator's layout for each holder, then rebuilds the dots with the
 * resources last given to setPageIndicator. A page-change callback keeps the dots in step with the
 * pager. Automatic turning is a runnable that reposts itself while the turning flag is set;
 * startTurning sets it and stopTurning clears it.
 */
package com.solvator.basiclib.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solvator.basiclib.widget.banner.holder.CBViewHolderCreator
import com.solvator.basiclib.widget.banner.holder.Holder

/**
 * A paged banner: pages built by a [CBViewHolderCreator], a row of indicator dots, and turning to
 * the next page every [turningTime] ms between [startTurning] and [stopTurning].
 */
class ConvenientBanner<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val pager = ViewPager2(context)
    private val indicator = LinearLayout(context)
    /**
     * Read by the adapter, the dot count and the turning step; setPages replaces it as a whole.
     */
    private var pages: List<*> = emptyList<Any>()
    private var indicatorRes: IntArray? = null
    private var turning = false
    var turningTime = 5000L

    private val turnNext = object : Runnable {
        override fun run() {
            // Stops reposting once turning is off; with no pages there is nothing to advance.
            if (!turning || pages.isEmpty()) return
            // Wraps to the first page after the last: with 3 pages, page 2 becomes (2 + 1) % 3 =
            // 0.
            pager.currentItem = (pager.currentItem + 1) % pages.size
            postDelayed(this, turningTime)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indicator.orientation = LinearLayout.HORIZONTAL
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateIndicator(position)
        })
    }

    fun setPages(creator: CBViewHolderCreator, data: List<*>): ConvenientBanner<T> {
        pages = data
        pager.adapter = object : RecyclerView.Adapter<Holder<Any?>>() {
            @Suppress("UNCHECKED_CAST")
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<Any?> {
                val itemView = LayoutInflater.from(parent.context).inflate(creator.getLayoutId(), parent, false)
                // initView runs once right after the holder is created; updateUI then runs for
                // every position bound to it.
                return (creator.createHolder(itemView) as Holder<Any?>).also { it.initView(itemView) }
            }

            override fun onBindViewHolder(holder: Holder<Any?>, position: Int) = holder.updateUI(pages[position])

            override fun getItemCount() = pages.size
        }
        // Rebuilds the dots so their count matches the new list; with no resources set the row
        // stays empty.
        setPageIndicator(indicatorRes)
        return this
    }

    /** [res] holds the dot of an unselected page, then that of the selected one */
    fun setPageIndicator(res: IntArray?): ConvenientBanner<T> {
        indicatorRes = res
        indicator.removeAllViews()
        // Both an unselected and a selected resource are needed, so fewer than two leaves no dots.
        // One dot per current page, which is why setPages calls this again.
        if (res != null && res.size >= 2) {
            repeat(pages.size) { indicator.addView(ImageView(context).apply { setPadding(5, 0, 5, 0) }) }
            updateIndicator(pager.currentItem)
        }
        return this
    }

    private fun updateIndicator(position: Int) {
        // The dot at the position gets the second resource and every other dot the first.
        val res = indicatorRes ?: return
        for (i in 0 until indicator.childCount) {
            (indicator.getChildAt(i) as ImageView).setImageResource(if (i == position) res[1] else res[0])
        }
    }

    fun startTurning(): ConvenientBanner<T> {
        // Clearing first leaves one pending runnable, so calling this twice does not double the
        // pace.
        stopTurning()
        turning = true
        postDelayed(turnNext, turningTime)
        return this
    }

    fun stopTurning() {
        turning = false
        // Drops the pending turn, and the cleared flag ends any run that still executes.
        removeCallbacks(turnNext)
    }
}

/*
 * Builds a MagicIndicator navigator that shows adapter-supplied title views in a horizontally
 * scrollable row, with an indicator drawn in a separate layer, and scrolls the row to follow the
 * pager. Setting an adapter feeds its count to a NavigatorHelper. Attaching, or any data change,
 * inflates the layout again and rebuilds every title and the indicator. Each layout pass records
 * the title bounds as PositionData, which the indicator and the scroll logic read. Page events go
 * to the helper, which calls back onEnter, onLeave, onSelected and onDeselected on the title
 * views. The isChange flag picks weighted or wrapped title widths, and reMeasure switches between
 * them once real widths are known.
 */
package com.solvator.basiclib.widget.indicator

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.R
import net.lucode.hackware.magicindicator.NavigatorHelper
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class ShiftyNavigator(context: Context) : FrameLayout(context), IPagerNavigator,NavigatorHelper.OnNavigatorScrollListener {


    /**
     * 强制重新布局完毕
     */
    var isReMeasureFinish = false

    /**
     * Rebuilt on every layout pass, and entry i describes child i of the title container. If a
     * child is missing, its entry keeps the PositionData defaults.
     */
    private val mPositionDataList = ArrayList<PositionData>()
    /**
     * Created in the init block and never cleared afterwards. It holds the total count, the
     * current index and the scroll state, and it drives the four title callbacks below.
     */
    private var mNavigatorHelper: NavigatorHelper? = null
    private var mIndicator: IPagerIndicator? = null
    private var mAdapter: CommonNavigatorAdapter? = null
    private var mScrollView: HorizontalScrollView? = null
    private var mTitleContainer: LinearLayout? = null // 标题容器
    private var mIndicatorContainer: LinearLayout? = null // 指示器容器
    /**
     * The fraction of the scroll view width at which the current title's center is held. At 0.5
     * the title sits in the middle.
     */
    private var mScrollPivotX = 0.5f // 平滑+滚动
    /**
     * Set to true by the observer and never reset, so every rebuild after the first data change
     * uses wrapped widths.
     */
    private var isChange = false // 标记数据是否被改变

    /**
     * Only reMeasure touches it, and only to change its visibility. It may stay null.
     */
    private var llRightArrow: View? = null


    /**
     * Registered on the adapter in setAdapter. It updates the count before calling init(), so the
     * rebuild loop uses the new count.
     */
    private val mObserver: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            isChange = true
            // With no adapter the count becomes 0, and the rebuild then adds no titles.
            mNavigatorHelper?.setTotalCount(mAdapter?.count ?: 0)
            init()
        }

        override fun onInvalidated() {}
    }

    /**
     * The helper exists before any adapter is set, so setAdapter can push the count to it straight
     * away.
     */
    init {
        mNavigatorHelper = NavigatorHelper()
        mNavigatorHelper!!.setNavigatorScrollListener(this)
    }

    /**
     * Drops every child, including the previously inflated layout, and inflates a fresh one into
     * this view. Title views and the scroll position therefore start over on each call.
     */
    private fun init() {
        removeAllViews()
        val root = LayoutInflater.from(context).inflate(R.layout.layout_shifty_navigator_layout, this)
        mScrollView = root.findViewById<View>(R.id.scroll_view) as HorizontalScrollView
        mTitleContainer = root.findViewById<View>(R.id.title_container) as LinearLayout
        mIndicatorContainer = root.findViewById<View>(R.id.indicator_container) as LinearLayout
        initTitlesAndIndicator()
    }

    fun onScrollClick(){
        // Integer division happens before the multiply. For example, a width of 1080 gives 1080/5
        // = 216, times 4 = 864 pixels.
        mScrollView?.smoothScrollBy(ScreenUtils.getScreenWidth()/5*4,0)
    }

    private fun initTitlesAndIndicator() {
        // On the first build the container is fixed at ScreenUtils.getScreenWidth() wide and children split it
        // by weight. After a data change the container wraps its content and can scroll.
        if (!isChange) {
            // Keeps the params from the inflated XML and changes only their width.
            val layoutParams = mTitleContainer!!.layoutParams
            layoutParams.width = ScreenUtils.getScreenWidth()
            mTitleContainer!!.layoutParams = layoutParams
        } else {
            // Replaces the params with new FrameLayout params, so any margins or gravity set in
            // the XML are not carried over.
            mTitleContainer!!.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        }
        for (i in 0 until mNavigatorHelper!!.totalCount) {
            var v: Any?
            v = mAdapter?.getTitleView(context, i)
            if (v is View) {
                var lp: LinearLayout.LayoutParams
                if (!isChange) {
                    // A zero width plus a weight splits the fixed container width. For example,
                    // weights 1, 1 and 2 over 1080 give 270, 270 and 540.
                    lp = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT)
                    lp.weight = mAdapter!!.getTitleWeight(context, i)
                } else {
                    lp = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                }
                mTitleContainer?.addView(v, lp)
            }
        }

        // An indicator that is not a View still receives page events, but it is not added to the
        // view tree.
        mIndicator = mAdapter?.getIndicator(context)
        if (mIndicator is View) {
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            mIndicatorContainer?.addView((mIndicator as View?)!!, lp)
        }
    }



    /**
     * Must run after children are laid out, which is why onLayout calls it. For an
     * IMeasurablePagerTitleView the content box is the area it reports; other views use their full
     * bounds.
     */
    private fun preparePositionData() {
        mPositionDataList.clear()
        for (i in 0 until mNavigatorHelper!!.totalCount) {
            val data = PositionData()
            val child = mTitleContainer?.getChildAt(i)
            if (child != null) {
                data.mLeft = child.left
                data.mTop = child.top
                data.mRight = child.right
                data.mBottom = child.bottom
                if (child is IMeasurablePagerTitleView) {
                    data.mContentLeft = (child as IMeasurablePagerTitleView).contentLeft
                    data.mContentTop = (child as IMeasurablePagerTitleView).contentTop
                    data.mContentRight = (child as IMeasurablePagerTitleView)!!.contentRight
                    data.mContentBottom = (child as IMeasurablePagerTitleView)!!.contentBottom
                } else {
                    data.mContentLeft = data.mLeft
                    data.mContentTop = data.mTop
                    data.mContentRight = data.mRight
                    data.mContentBottom = data.mBottom
                }
            }
            mPositionDataList.add(data)
        }
    }

    /**
     * The adapter notifies mObserver, which leads to a full rebuild through init().
     */
    override fun notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The first inflation happens here, not in the constructor, so the title container is null
     * until the navigator is attached.
     */
    override fun onAttachToMagicIndicator() {
        init()
    }

    override fun onDetachFromMagicIndicator() {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (mAdapter != null) {
            mNavigatorHelper?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            if (mIndicator != null) {
                mIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            if (mScrollView != null && mPositionDataList.size > 0) {
                // Both indices are clamped to the last entry. For example, with 3 entries and
                // position 2, current and next are both entry 2, so the scroll stays fixed at the
                // last title.
                val currentPosition = Math.min(mPositionDataList.size - 1, position)
                val nextPosition = Math.min(mPositionDataList.size - 1, position + 1)
                val current = mPositionDataList[currentPosition]
                val next = mPositionDataList[nextPosition]
                // Interpolates the scroll between the current and next title by positionOffset,
                // with each horizontalCenter() offset by the pivot share of the scroll view width. For example,
                // with horizontalCenter() values of 100 and 300, a width of 400 and offset 0.5, this gives -100 +
                // (100 - -100) * 0.5 = 0.
                val scrollTo = (current.horizontalCenter() - mScrollView!!.width * mScrollPivotX
                        + (next.horizontalCenter() - mScrollView!!.width * mScrollPivotX
                        - (current.horizontalCenter() - mScrollView!!.width * mScrollPivotX)) * positionOffset).toInt()
                mScrollView?.scrollTo(scrollTo, 0)
            }
        }
    }

    /**
     * Only relays the event. Title callbacks come back through the helper's listener methods.
     */
    override fun onPageSelected(position: Int) {
        if (mAdapter != null) {
            mNavigatorHelper?.onPageSelected(position)
            mIndicator?.onPageSelected(position)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (mAdapter != null) {
            mNavigatorHelper?.onPageScrollStateChanged(state)
            if (mIndicator != null) {
                mIndicator?.onPageScrollStateChanged(state)
            }
        }
    }

    /**
     * The helper's index is used as a child index. An out-of-range index gives null from
     * getChildAt, which fails the type check, so nothing happens.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        if (mTitleContainer == null) {
            return
        }
        val view = mTitleContainer!!.getChildAt(index)
        if (view is IPagerTitleView) {
            (view as IPagerTitleView).onLeave(index, totalCount, leavePercent, leftToRight)
        }
    }

    /**
     * Same relay as onLeave, passing the enter fraction to the title view.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        if (mTitleContainer == null) {
            return
        }
        val view = mTitleContainer!!.getChildAt(index)
        if (view is IPagerTitleView) {
            (view as IPagerTitleView).onEnter(index, totalCount, enterPercent, leftToRight)
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        if (mTitleContainer == null) {
            return
        }
        val view = mTitleContainer!!.getChildAt(index)
        if (view is IPagerTitleView) {
            (view as IPagerTitleView).onSelected(index, totalCount)
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        if (mTitleContainer == null) {
            return
        }
        val view = mTitleContainer!!.getChildAt(index)
        if (view is IPagerTitleView) {
            (view as IPagerTitleView).onDeselected(index, totalCount)
        }
    }

    /**
     * Passing the same adapter again does nothing, and the old adapter stops notifying this view.
     * A rebuild is triggered only if views already exist; otherwise the first build waits for
     * onAttachToMagicIndicator.
     */
    fun setAdapter(adapter: CommonNavigatorAdapter) {
        if (mAdapter === adapter) {
            return
        }
        if (mAdapter != null) {
            mAdapter!!.unregisterDataSetObserver(mObserver)
        }
        mAdapter = adapter
        mAdapter!!.registerDataSetObserver(mObserver)
        mNavigatorHelper?.setTotalCount(mAdapter!!.count)
        if (mTitleContainer != null) {
            mAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are positioned by super first, so the bounds recorded next are current.
        super.onLayout(changed, l, t, r, b)
        if (mAdapter != null) {
            preparePositionData()
            if (mIndicator != null) {
                mIndicator?.onPositionDataProvide(mPositionDataList)
            }
            // 0: scroll state idle
            if (mNavigatorHelper != null && mNavigatorHelper!!.scrollState == 0) {
                onPageSelected(mNavigatorHelper!!.currentIndex)
                onPageScrolled(mNavigatorHelper!!.currentIndex, 0.0f, 0)
            }
        }
    }

    fun getIndicator(): LinePagerIndicator? {
        // Returns null when there is no indicator, and throws ClassCastException if the indicator
        // is of another type.
        return mIndicator as LinePagerIndicator?
    }

    fun setRightArrow(llRightArrow: View) {
        // Stored only; reMeasure uses it to show or hide the arrow.
        this.llRightArrow = llRightArrow
    }

    /**
     * 强制重新布局
     */
    fun reMeasure() {
        // This throws if called before init(). A container wider than ScreenUtils.getScreenWidth() shows the
        // arrow and uses wrapped widths. If the container fits but any child exceeds an equal
        // share, the children wrap. Otherwise every child gets weight 1. For example, with 1080
        // and 4 children the share is 270, so a 300-wide child forces wrapping. With no children
        // the loop never divides.
        if (mTitleContainer!!.width <= ScreenUtils.getScreenWidth()) {
            // Becomes true if even one child is wider than an equal share of the screen width.
            var needMatchScreen = false
            for (i in 0 until mTitleContainer!!.childCount) {
                val v: View = mTitleContainer!!.getChildAt(i)
                // The share uses integer division, so any remainder pixels are ignored in the
                // comparison.
                if (v.width > ScreenUtils.getScreenWidth() / mTitleContainer!!.childCount) {
                    needMatchScreen = true
                }
            }
            if (needMatchScreen) {
                // The arrow is hidden in both branches where the container fits the screen.
                llRightArrow?.visibility = View.GONE
                mTitleContainer!!.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                for (i in 0 until mTitleContainer!!.childCount) {
                    val lp = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                    val child = mTitleContainer!!.getChildAt(i)
                    child.layoutParams = lp
                }
            } else {
                llRightArrow?.visibility = View.GONE
                val layoutParams = mTitleContainer!!.layoutParams
                layoutParams.width = ScreenUtils.getScreenWidth()
                mTitleContainer!!.layoutParams = layoutParams
                for (i in 0 until mTitleContainer!!.childCount) {
                    val child = mTitleContainer!!.getChildAt(i)
                    // The cast relies on children having LinearLayout params, which
                    // initTitlesAndIndicator gives them.
                    val lp = child.layoutParams as LinearLayout.LayoutParams
                    lp.width = 0
                    lp.weight = 1f
                    child.layoutParams = lp
                }
            }
        } else {
            llRightArrow?.visibility = View.VISIBLE
            mTitleContainer!!.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            for (i in 0 until mTitleContainer!!.childCount) {
                val lp = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                val child = mTitleContainer!!.getChildAt(i)
                child.layoutParams = lp
            }
        }
        // The new params take effect only on the next layout pass, so widths read right after this
        // may still be the old ones.
        isReMeasureFinish = true
    }

    /**
     * 获取对应的Title Item的宽度
     */
    fun getTitleWidth(index: Int): Int {
        // Returns 0 for an out-of-range index or before init(). A child that has not been laid out
        // yet also reports a width of 0.
        return if (index < 0 || index >= (this.mTitleContainer?.childCount ?: 0)) 0 else mTitleContainer?.getChildAt(index)?.width ?: 0
    }



}

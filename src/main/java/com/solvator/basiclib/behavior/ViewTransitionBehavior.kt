/*
 * Moves and optionally resizes transitionView between a start and an end point, in proportion to
 * how far the AppBarLayout it depends on has scrolled. configure must be called first: it stores
 * both points and the scroll range, and posts a read of the view's size. On each app bar change,
 * onDependentViewChanged computes the fraction, interpolates the bounds, lays out the view and
 * notifies the listener. onLayoutChild then reapplies the last bounds so a relayout does not move
 * the view back.
 */
package com.solvator.basiclib.behavior

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * 随 AppBarLayout 偏移，将视图从起始位置过渡到终点位置
 */

class ViewTransitionBehavior(private val transitionView:View): CoordinatorLayout.Behavior<View>() {

    /*原始位置，startLeft startTop永远为原始位置*/
    private var startLeft=-1
    private var startTop=-1

    /*原始size*/
    private var width=-1
    private var height=-1

    /*终点位置*/
    private var endLeft=-1
    private var endTop=-1

    /*终点位置宽高*/
    private var endWidth=-1
    private var endHeight=-1

    /**
     * Stays null until configure or setScrollRange sets it, and while it is null app bar changes
     * are ignored.
     */
    private var scrollRange:Int?=null

    /*当前布局尺寸*/
    private var currentWidth=-1
    private var currentHeight=-1

    /**
     * Last interpolated position, reused by onLayoutChild.
     */
    private var left=-1
    private var top=-1

    private var offsetListener: OnOffsetListener?=null

    /**
     * When true, size interpolation starts from the child's measured size instead of the size
     * captured after configure.
     */
    private var useMeasuredSize = false

    fun setTop(top: Int) {
        this.top = top
    }

    fun setEndHeight(endHeight: Int) {
        this.endHeight = endHeight
    }

    fun setEndWidth(endWidth: Int) {
        this.endWidth = endWidth
    }

    fun setEndSize(endWidth: Int, endHeight: Int) {
        this.endWidth = endWidth
        this.endHeight = endHeight
    }

    fun setEndLeft(endLeft: Int) {
        this.endLeft = endLeft
    }

    fun setEndTop(endTop: Int) {
        this.endTop = endTop
    }

    fun setOffsetListener(listener: OnOffsetListener?) {
        this.offsetListener = listener
    }

    fun getScrollRange(): Int? {
        return scrollRange
    }

    fun getHeight(): Int {
        return height
    }

    fun getWidth(): Int {
        return width
    }

    fun getStartLeft(): Int {
        return startLeft
    }

    fun getStartTop(): Int {
        return startTop
    }

    fun getCurrentHeight(): Int {
        return currentHeight
    }

    fun getCurrentWidth(): Int {
        return currentWidth
    }

    fun getLeft(): Int {
        return left
    }

    fun getTop(): Int {
        return top
    }

    fun getEndHeight(): Int {
        return endHeight
    }

    fun getEndWidth(): Int {
        return endWidth
    }

    fun getEndLeft(): Int {
        return endLeft
    }

    fun getEndTop(): Int {
        return endTop
    }

    fun getOffsetListener(): OnOffsetListener? {
        return offsetListener
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        scrollRange?.let {
            // A view with zero size is not repositioned.
            if(width==0||height==0){
                return false
            }
            /*scrollRange可能为0*/
            val tabPositionOffset = if(it!=0){
                val verticalOffset = dependency.top.toFloat()
                (verticalOffset / it).run { abs(this) }
            }else{
                0f
            }

            // Linear interpolation, e.g. startLeft 0, endLeft 100 and fraction 0.5 give 50.
            left = (startLeft + (endLeft - startLeft) * tabPositionOffset).toInt()
            top = (startTop + (endTop - startTop) * tabPositionOffset).toInt()

            var calWidth = if (useMeasuredSize) child.measuredWidth else width
            var calHeight = if (useMeasuredSize) child.measuredHeight else height

            // Size changes only when both end dimensions are set; otherwise the start size is
            // kept.
            if(endHeight!=-1&&endWidth!=-1){
                calWidth = (calWidth + (endWidth-calWidth) * tabPositionOffset).toInt()
                calHeight = (calHeight + (endHeight-calHeight) * tabPositionOffset).toInt()
            }

            currentWidth = calWidth
            currentHeight = calHeight

            transitionView.layout(left,top, left + calWidth, top + calHeight)
            offsetListener?.onOffsetListener(tabPositionOffset)

            // Returning true tells CoordinatorLayout the child's position changed.
            return true
        }
        return false
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        if(useMeasuredSize){
            currentHeight = child.measuredHeight
            currentWidth = child.measuredWidth
        }
        // Returning false leaves the child to CoordinatorLayout's default layout until a size is
        // known.
        if(currentHeight==-1||currentWidth==-1){
            return false
        }
        child.layout(left,top,left+currentWidth,top+currentHeight)
        return true
    }

    fun configure(startLeft:Int,startTop:Int,endLeft:Int,endTop:Int,scrollRange:Int){
        this.startTop = startTop
        this.startLeft = startLeft
        this.endLeft = endLeft
        this.endTop = endTop
        this.scrollRange = scrollRange
        this.left = startLeft
        this.top = startTop
        // The size is read in a posted block so the view has been laid out. The current size is
        // also set here so onLayoutChild can start placing the child.
        transitionView.post{
            width = transitionView.width
            height = transitionView.height

            currentHeight = getHeight()
            currentWidth = getWidth()
        }
    }

    fun isUseMeasuredSize(): Boolean {
        return useMeasuredSize
    }

    fun setScrollRange(scrollRange: Int?) {
        this.scrollRange = scrollRange
    }

    fun setUseMeasuredSize(useMeasuredSize: Boolean) {
        this.useMeasuredSize = useMeasuredSize
    }

    fun setHeight(height: Int) {
        this.height = height
    }

    fun setWidth(width: Int) {
        this.width = width
    }

    fun setStartLeft(startLeft: Int) {
        this.startLeft = startLeft
    }

    fun setStartTop(startTop: Int) {
        this.startTop = startTop
    }

    fun setCurrentHeight(currentHeight: Int) {
        this.currentHeight = currentHeight
    }

    fun setCurrentWidth(currentWidth: Int) {
        this.currentWidth = currentWidth
    }

    fun setLeft(left: Int) {
        this.left = left
    }
}

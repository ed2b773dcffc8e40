/*
 * Stops a RecyclerView's fling when a finger touches down or when scrolling goes idle, and exposes
 * the current vertical fling velocity. The init block uses reflection to reach the private
 * scroller behind RecyclerView's fling and the velocity field of its vertical part. stopFling and
 * getVelocityY rely on those handles. If any lookup throws, the stack trace is printed and the
 * handles not yet set stay null, so stopping does less and the velocity reads as 0.
 */
package com.solvator.basiclib.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.OverScroller
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Field
import kotlin.jvm.JvmOverloads

class NestedRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var overScroller:OverScroller?=null
    private var scrollerYObj:Any?=null
    private var velocityYField:Field?=null

    init {
        try {
            // fling惯性由ViewFlinger.fling()方法引起的，利用反射机制获得RecyclerView的私有成员对象mViewFlinger
            val viewFlinger=RecyclerView::class.java.getDeclaredField("mViewFlinger")
            viewFlinger.isAccessible=true
            val viewFling=viewFlinger[this]
            //反射获取ViewFlinger中的mScroller
            val scroller=viewFling.javaClass.getDeclaredField("mScroller")
            scroller.isAccessible=true
            overScroller=scroller[viewFling] as OverScroller
            //获取mScroller中的mScrollerY，mScrollerY.mCurrVelocity是当前速度

            val scrollerY=OverScroller::class.java.getDeclaredField("mScrollerY")
            scrollerY.isAccessible=true
            scrollerYObj=scrollerY[overScroller]
            velocityYField=scrollerYObj?.javaClass?.getDeclaredField("mCurrVelocity")
            velocityYField?.isAccessible=true
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    //手指触摸的时候停止惯性滑动
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when(ev.actionMasked){
            MotionEvent.ACTION_DOWN->{
                // This runs before super, so the fling is finished and its velocity zeroed before
                // RecyclerView handles the new gesture.
                stopFling()
                stopNestedScroll()
                stopScroll()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    //获取当前速度
    @Throws(IllegalAccessException::class)
    fun getVelocityY():Int{
        // The velocity is stored as a Float and truncated toward zero; a missing handle or a
        // non-Float value gives 0.
        return (velocityYField?.get(scrollerYObj)as? Float)?.toInt()?:0
    }


    //完全停止惯性滑动
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Zeroing here means getVelocityY reads 0 once scrolling has settled.
        if (state == SCROLL_STATE_IDLE) {
            //完全停止惯性滑动
            stopFling()
        }
    }

    fun stopFling(){
        try {
            //停止滑动
            overScroller?.forceFinished(true)
            //设置mCurrVelocity
            velocityYField?.set(scrollerYObj,0)

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    //忽略按类型停止嵌套滚动
    override fun stopNestedScroll(type: Int) {}
}

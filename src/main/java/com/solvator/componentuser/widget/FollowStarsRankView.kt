/*
 * Renders one star-rank card for the follow page, switching between an image layout for rank 2 and
 * a layout of one or two condition rows with progress bars for ranks 3 to 5. The constructor
 * inflates the layout and caches its child views, so every later call only updates text,
 * visibility, progress and image size. Callers use bindDataRank2 for rank 2 or bindData with one
 * of the companion's rank codes, and each of those calls shows its own container and hides the
 * other. The rank codes are read-only from outside, while the condition texts come from string
 * pairs parsed into numbers.
 */
package com.solvator.componentuser.widget

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.textview.DefaultTextView
import com.solvator.componentuser.R

/**
 * 关注页星级展示自定义View
 */
class FollowStarsRankView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Rank codes that bindData compares its type against; the backing vars are private, so other
     * classes can only read the values 2 to 5.
     */
    companion object {
        private var rank2Type = 2
        private var rank3Type = 3
        private var rank4Type = 4
        private var rank5Type = 5

        val rank2Code: Int
            get() = rank2Type
        val rank3Code: Int
            get() = rank3Type
        val rank4Code: Int
            get() = rank4Type
        val rank5Code: Int
            get() = rank5Type

    }

    // 标题
    private var title: DefaultTextView? = null
    // 2星容器
    private var rank2Container: ConstraintLayout? = null
    // 2星以外容器
    private var otherContainer: ConstraintLayout? = null
    // 任务条件1
    private var tips01Left: DefaultTextView? = null
    // 任务条件1达成情况
    private var tips01Right: DefaultTextView? = null
    // 任务条件2
    private var tips02Left: DefaultTextView? = null
    // 任务条件2达成情况
    private var tips02Right: DefaultTextView? = null
    // 任务条件1进度条
    private var progress01: ProgressBar? = null
    // 任务条件2进度条
    private var progress02: ProgressBar? = null
    // 图片条件
    private var picView: ImageView? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_follow_stars_rank_view, this)
        title = view.findViewById(R.id.tv_rank_title)
        rank2Container = view.findViewById(R.id.container_rank_2)
        otherContainer = view.findViewById(R.id.container_rank_other)
        tips01Left = view.findViewById(R.id.tv_tips_common_01_left)
        tips01Right = view.findViewById(R.id.tv_tips_common_01_right)
        tips02Left = view.findViewById(R.id.tv_tips_common_02_left)
        tips02Right = view.findViewById(R.id.tv_tips_common_02_right)
        progress01 = view.findViewById(R.id.progress_01)
        progress02 = view.findViewById(R.id.progress_02)
        picView = view.findViewById(R.id.iv_pic)
    }

    /**
     * 2条件是否显示
     */
    private fun setTipsVisible(visible: Boolean) {
        // VISIBLE or GONE is applied to the label, value and progress bar of row 2 together, so a
        // single-condition card takes no space for the second row.
        val visibleInt = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tips02Left?.visibility = visibleInt
        tips02Right?.visibility = visibleInt
        progress02?.visibility = visibleInt

    }
    
    /**
     * Fills row 1 when isFirst is true and row 2 otherwise; pair.first is the requirement and
     * pair.second is the user's current value, both parsed from strings. Any type other than 3, 4
     * or 5 leaves the rows unchanged, and the returned string is always empty.
     */
    private fun updateTips(type: Int, isFirst: Boolean, pair: Pair<String, String>): String {
        if (type == rank3Type) {
            if (isFirst) {
                tips01Left?.text = String.format(ResUtils.getString(R.string.user_follow_star_rank3_step1_new),
                        DoubleUtil.format2DecimalAndSetComma(pair.first.parseToDouble()))
                tips01Right?.text = String.format(ResUtils.getString(R.string.trade_hand_text),
                        DoubleUtil.format2DecimalAndSetComma(pair.second.parseToDouble()))
            } else {
                tips02Left?.text = String.format(ResUtils.getString(R.string.user_follow_star_rank3_step2_new),
                        DoubleUtil.format2DecimalAndSetComma(pair.first.parseToDouble()))
                tips02Right?.text = String.format(ResUtils.getString(R.string.trade_hand_text),
                        DoubleUtil.format2DecimalAndSetComma(pair.second.parseToDouble()))
            }
        } else if (type == rank4Type) {
            if (isFirst) {
                // Rank 4 row 1 shows whole counts, so the parsed doubles are truncated by toInt,
                // for example "12.9" becomes 12.
                tips01Left?.text = String.format(ResUtils.getString(R.string.user_follow_star_rank4_step1_new),
                        pair.first.parseToDouble().toInt())
                tips01Right?.text = String.format(ResUtils.getString(R.string.user_follow_star_user_num_new),
                        pair.second.parseToDouble().toInt())
            } else {
                tips02Left?.text = String.format(ResUtils.getString(R.string.user_follow_star_rank4_step2_new),
                        DoubleUtil.format2DecimalAndSetComma(pair.first.parseToDouble()))
                // The USD suffix is appended directly and is not part of a string resource.
                tips02Right?.text = DoubleUtil.format2DecimalAndSetComma(pair.second.parseToDouble()) + " USD"
            }
        } else if (type == rank5Type) {
            // Rank 5 ignores isFirst and always writes row 1.
            tips01Left?.text = String.format(ResUtils.getString(R.string.user_follow_star_rank5_step1_new),
                    pair.first.parseToDouble().toInt())
            tips01Right?.text = String.format(ResUtils.getString(R.string.user_follow_star_user_num_new),
                    pair.second.parseToDouble().toInt())
        }
        return ""
    }

    /**
     * 检测Activity是否已销毁
     */
    private fun isDestroy(mActivity: Activity?): Boolean {
        // isDestroyed only exists from API 17, which is why the version check comes before that
        // call; a null activity also counts as destroyed.
        if (mActivity == null ||
                mActivity.isFinishing ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed)) {
            return true
        }
        return false
    }

    private fun setTitle(type: Int) {
        if (type == rank3Type) {
            title?.text = ResUtils.getString(R.string.user_follow_star_rank3_new)
        } else if (type == rank4Type) {
            title?.text = ResUtils.getString(R.string.user_follow_star_rank4_new)
        } else if (type == rank5Type) {
            title?.text = ResUtils.getString(R.string.user_follow_star_rank5_new)
        } else {
            // Any unrecognised type falls back to the rank 2 title.
            title?.text = ResUtils.getString(R.string.user_follow_star_rank2_new)
        }
    }

    /**
     * 加载 2星背景布局
     * @param list 2星数据，图片地址与宽高比, 点击跳转地址
     */
    fun bindDataRank2(list: List<Pair<String, String>>?) {
        title?.text = ResUtils.getString(R.string.user_follow_star_rank2_new)
        rank2Container?.visibility = View.VISIBLE
        otherContainer?.visibility = View.GONE
        // Only the first pair is used; with a null or empty list just the title and container
        // visibility change.
        if (!list.isNullOrEmpty()) {
            val pair = list[0]
            // The ratio defaults to 1:1, so a size part that is missing or malformed gives a
            // square image as wide as the screen.
            var aq = 1
            var sq = 1
            // pair.first must be "url width*height" separated by one space; any other number of
            // parts skips the image and the click handler entirely.
            val tipsList = pair.first.split(" ")
            if (tipsList.size == 2) {
                val url = tipsList[0]
                val aqsq = tipsList[1].split("*")
                if (aqsq.size == 2) {
                    aq = aqsq[0].parseToInt()
                    sq = aqsq[1].parseToInt()
                }
                var layoutParams = picView?.layoutParams
                layoutParams?.width = ScreenUtils.getScreenWidth()
                // Height keeps the given ratio at full screen width, e.g. "750*300" on a 1080 px
                // screen gives 300 * 1080 / 750 = 432 px.
                layoutParams?.height = ((sq * ScreenUtils.getScreenWidth()).toFloat() / aq.toFloat()).toInt()
                picView?.layoutParams = layoutParams
                // The image load is skipped once the hosting activity is finishing or destroyed.
                if (!isDestroy((context as Activity))) {
                    GlideApp.with(context).load(url)
                            .apply(RequestOptions().centerCrop())
                            .into(picView!!)
                }
                // Clicking opens a web page built from pair.second.
                picView?.setOnClickListener {
                    NormalWebActivity.launchWebPageWithCode(
                            UrlManager.getBrokerUrl(pair.second),
                            54002001)
                }
            }
        }
    }

    /**
     * 更新布局
     * @param type 星级
     * @param datas 条件情况
     * @param datasProgress 进度情况
     */
    fun bindData(type: Int, datas: MutableList<Pair<String, String>>, datasProgress: List<Int>) {
        setTitle(type = type)
        // Row 2 is shown only when there are at least two conditions; extra entries beyond two are
        // ignored.
        setTipsVisible(datas.size > 1)
        if (datas.isNotEmpty()) {
            updateTips(type, true, datas[0])
            if (datas.size > 1) {
                updateTips(type, false, datas[1])
            }
        }
        // Progress values are taken by index, independent of datas, so each list can be shorter
        // than the other.
        if (datasProgress.isNotEmpty()) {
            progress01?.progress = datasProgress[0]
            if (datasProgress.size > 1) {
                progress02?.progress = datasProgress[1]
            }
        }
        // Containers are switched last, after all rows are filled.
        rank2Container?.visibility = View.GONE
        otherContainer?.visibility = View.VISIBLE
    }
}

/*
 * Shows a filter bar with a sort selector and a time selector, and keeps one parameter map per
 * filter mode (group, trade, commission) holding the chosen sort code and time code. On
 * construction the maps are seeded from FollowStarFilterCacheInfoHelper's cached values. Tapping a
 * selector builds an option list, marks the option that matches the current map entry, and opens a
 * bottom-sheet dialog. Choosing an option updates the label, writes the code into the active
 * mode's map, saves it to the cache when mainPage is true, and passes the whole map to the
 * registered OnViewItemClick. Callers change the active mode through updateFilterType or
 * switchFilterType, which also resize the view and toggle the tips and commission views.
 */
package com.solvator.componentuser.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterCacheInfoHelper
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterModel
import com.solvator.basiclib.widget.textview.DefaultTextView
import com.solvator.componentuser.R
import com.solvator.widget.dialog.RectRoundBottomSheetTextDialog
import androidx.constraintlayout.widget.ConstraintLayout
import org.joda.time.DateTime

/**
 * FollowStar筛选view
 */
class FollowStarFilterView : ConstraintLayout {


    /**
     * Holds the two clickable selectors in a fixed order: index 0 is the sort selector and index 1
     * the time selector. initListener branches on that index, so the order of the add calls in the
     * constructor must stay as it is.
     */
    private val filterViews: MutableList<View> = mutableListOf()

    /**
     * Receives every confirmed selection; while it is null, selections still update labels, maps
     * and the cache, but no one is notified.
     */
    private var itemClickListener: OnViewItemClick? = null

    /**
     * True while the matching dialog is open. showSortDialog sets it after showing the dialog and
     * the dismiss listener clears it; updateOrderByArrow and updateTimeArrow read it to pick the
     * icon and text color.
     */
    private var orderByExpanded = false
    private var timeExpanded = false


    /**
     * One map per filter mode, each keyed by timeTypeKey and orderByKey. The commission map is
     * seeded only with a time code, so until a sort is chosen its orderByKey entry is absent;
     * toString() on that missing entry yields "null", which getSortLabel turns into an empty
     * label.
     */
    private var groupParams: MutableMap<String, Any> = mutableMapOf()
    private var tradeParams: MutableMap<String, Any> = mutableMapOf()
    private var commissionParams: MutableMap<String, Any> = mutableMapOf()


    /**
     * When true, each selection is also written to FollowStarFilterCacheInfoHelper so the next
     * instance starts from it; when false, only this view's maps change.
     */
    private var mainPage: Boolean = true

    /**
     * Active mode, compared against groupType, tradeType and commissionType. It starts at 0, which
     * equals groupType, and it decides which map the dialogs read from and write into.
     */
    private var filterType = 0

    private var orderByView: DefaultTextView?=null
    private var timeView: DefaultTextView?=null

    /**
     * Statistics text shown under the selectors; the mode-switch methods make it visible only for
     * an expanded trade or commission mode and hide it otherwise.
     */
    private var tipsTextView: DefaultTextView?=null

    private var commissionView: DefaultTextView?=null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout is inflated into this view itself, so the findViewById calls below only find
        // their views after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_follow_star_filter_common, this)

        orderByView = findViewById(R.id.tv_filter_order_by)
        timeView = findViewById(R.id.tv_filter_time)
        tipsTextView = findViewById(R.id.tv_tips_bottom)
        commissionView = findViewById(R.id.tv_filter_commission)

        // Throws if the layout lacks either selector, because the click wiring relies on both
        // being present at indices 0 and 1.
        filterViews.add(orderByView ?: throw NullPointerException())
        filterViews.add(timeView ?: throw NullPointerException())

        // Runs before the cache is read; the handlers read the maps only when tapped, so the maps
        // being empty at this point has no effect.
        initListener()

        //获取缓存数据
        val cache = FollowStarFilterCacheInfoHelper.loadCache()
        // Cache fields map to modes as follows: group time comes from minValue and group sort from
        // level, trade time from maxValue and trade sort from lotType, commission time from
        // stepValue. showSortDialog writes back to the same fields, so both places must change
        // together.
        groupParams[timeTypeKey] = cache.minValue
        groupParams[orderByKey] = cache.level

        tradeParams[timeTypeKey] = cache.maxValue
        tradeParams[orderByKey] = cache.lotType

        commissionParams[timeTypeKey] = cache.stepValue

        // The initial labels come from the group-mode values because filterType starts at
        // groupType; a cached code that getSortLabel or getTimeLabel does not know produces an
        // empty label part.
        orderByView?.text = String.format(ResUtils.getString(R.string.user_follow_star_order_by_new), getSortLabel(cache.level))
        timeView?.text = getTimeLabel(cache.minValue)
    }

    /**
     * Builds midnight of the current day in the default time zone from today's year, month and
     * day.
     */
    private fun getTodayMorningTime(): DateTime {
        return DateTime(
            DateTime.now().year,
            DateTime.now().monthOfYear,
            DateTime.now().dayOfMonth, 0, 0, 0
        )
    }

    /**
     * Attaches one click handler to each selector. A sort tap opens a dialog only in group mode
     * (three options) or trade mode (six options); in commission mode it does nothing. A time tap
     * opens the same seven time options in every mode.
     */
    private fun initListener() {
        filterViews.forEachIndexed { index, view ->
            view.setOnClick {
                //点击列表
                if (index == 0) {
                    //排序
                    if (filterType == groupType) {
                        // The stored code is read as a string so each option can be flagged as
                        // selected when its key matches; for example, a stored "level" marks only
                        // the first option.
                        val orderBy: String = groupParams[orderByKey].toString()
                        val list = mutableListOf<FollowStarFilterModel>()
                        list.add(
                            FollowStarFilterModel(
                                ResUtils.getString(R.string.user_followstar_sort_level_new), OnViewItemClick.levelKey, OnViewItemClick.levelKey == orderBy
                            )
                        )
                        list.add(
                            FollowStarFilterModel(
                                ResUtils.getString(
                                    R.string.user_followstar_sort_regist_time_new
                                ), OnViewItemClick.registerTimeKey, OnViewItemClick.registerTimeKey == orderBy
                            )
                        )
                        list.add(
                            FollowStarFilterModel(
                                ResUtils.getString(
                                    R.string.user_followstar_sort_team_num_new
                                ), OnViewItemClick.childCountKey, OnViewItemClick.childCountKey == orderBy
                            )
                        )
                        // Passing true tells showSortDialog that the choice is a sort code, so it
                        // goes to the orderByKey entry and the sort label.
                        showSortDialog(list, true)
                    } else if (filterType == tradeType) {
                        val orderBy: String = tradeParams[orderByKey].toString()
                        val list = mutableListOf<FollowStarFilterModel>()
                        list.add(
                            FollowStarFilterModel(
                                ResUtils.getString(R.string.rj), OnViewItemClick.depositKey, OnViewItemClick.depositKey == orderBy
                            )
                        )
                        list.add(
                            FollowStarFilterModel(
                                ResUtils.getString(
                                    R.string.user_follow_star_cj_new
                                ), OnViewItemClick.withdrawalKey, OnViewItemClick.withdrawalKey == orderBy
                            )
                        )
                        list.add(
                            FollowStarFilterModel(
                                ResUtils.getString(R.string.yue), OnViewItemClick.balanceKey, OnViewItemClick.balanceKey == orderBy
                            )
                        )
                        list.add(
                            FollowStarFilterModel(
                                ResUtils.getString(
                                    R.string.user_follow_star_shoushu_new
                                ), OnViewItemClick.standardLotsKey, OnViewItemClick.standardLotsKey == orderBy
                            )
                        )
                        list.add(
                            FollowStarFilterModel(
                                ResUtils.getString(
                                    R.string.user_follow_star_pc_new
                                ), OnViewItemClick.profitKey, OnViewItemClick.profitKey == orderBy
                            )
                        )
                        list.add(
                            FollowStarFilterModel(
                                ResUtils.getString(
                                    R.string.user_follow_star_yj_new
                                ), OnViewItemClick.commissionKey, OnViewItemClick.commissionKey == orderBy
                            )
                        )
                        showSortDialog(list, true)
                    }
                } else {
                    //时间
                    val time = when (filterType) {
                        groupType -> {
                            groupParams[timeTypeKey].toString()
                        }
                        tradeType -> {
                            tradeParams[timeTypeKey].toString()
                        }
                        else -> {
                            commissionParams[timeTypeKey].toString()
                        }
                    }
                    // An option is flagged when its code equals the active map's stored time code,
                    // compared as strings; for example, a stored "25" marks the monthType option.
                    val list = mutableListOf<FollowStarFilterModel>()
                    list.add(
                        FollowStarFilterModel(
                            ResUtils.getString(
                                R.string.user_follow_star_filter_today_new
                            ), OnViewItemClick.todayType, OnViewItemClick.todayType == time
                        )
                    )
                    list.add(
                        FollowStarFilterModel(
                            ResUtils.getString(
                                R.string.user_follow_star_filter_yesterday_new
                            ), OnViewItemClick.yesterdayType, OnViewItemClick.yesterdayType == time
                        )
                    )
                    list.add(
                        FollowStarFilterModel(
                            ResUtils.getString(
                                R.string.user_follow_star_filter_week_new
                            ), OnViewItemClick.weekType, OnViewItemClick.weekType == time
                        )
                    )
                    list.add(
                        FollowStarFilterModel(
                            ResUtils.getString(
                                R.string.user_follow_star_filter_last_week_new
                            ), OnViewItemClick.lastWeekType, OnViewItemClick.lastWeekType == time
                        )
                    )
                    list.add(
                        FollowStarFilterModel(
                            ResUtils.getString(
                                R.string.user_follow_star_filter_month_new
                            ), OnViewItemClick.monthType, OnViewItemClick.monthType == time
                        )
                    )
                    list.add(
                        FollowStarFilterModel(
                            ResUtils.getString(
                                R.string.user_follow_star_filter_last_month_new
                            ), OnViewItemClick.lastMonthType, OnViewItemClick.lastMonthType == time
                        )
                    )
                    list.add(
                        FollowStarFilterModel(
                            ResUtils.getString(
                                R.string.user_follow_star_filter_all_new
                            ), OnViewItemClick.allType, OnViewItemClick.allType == time
                        )
                    )
                    // Passing false routes the choice to the timeTypeKey entry and the time label.
                    showSortDialog(list, false)
                }
            }
        }

        commissionView?.setOnClickListener { }
    }

    /**
     * Replaces any previous listener; only one receiver is kept.
     */
    fun setListener(listener: OnViewItemClick) {
        this.itemClickListener = listener
    }

    /**
     * 设置主页
     */
    fun setMainPage(mainPage: Boolean) {
        this.mainPage = mainPage
    }

    /**
     * Sets the text only; the visibility of the tips view is controlled by updateFilterType and
     * switchFilterType.
     */
    fun setStatisticsData(content: String) {
        this.tipsTextView?.text = content
    }

    /**
     * 更新当前筛选的type
     */
    fun updateFilterType(filterTimeType: Int, expand: Boolean) {
        // Switches the mode unconditionally, then resizes the view and refreshes both labels from
        // the newly active map, so the bar shows the values last chosen in that mode.
        filterType = filterTimeType
        // Edits the current layout params in place and reassigns them below; the view must already
        // have layout params set, for example by being added to a parent.
        val layoutParams = layoutParams
        // Group mode gets the short height with no tips. Trade and commission get the tall height
        // with tips only when expand is true, and the short height otherwise. Any other mode value
        // leaves the height untouched.
        if (filterType == groupType) {
            tipsTextView?.visibility = GONE
            layoutParams.height = ResUtils.getDimension2(R.dimen.y90).toInt()
        } else if (filterTimeType == commissionType || filterTimeType == tradeType) {
            if(expand) {
                layoutParams.height = ResUtils.getDimension2(R.dimen.y160).toInt()
                tipsTextView?.visibility = VISIBLE
            }else {
                tipsTextView?.visibility = View.GONE
                layoutParams.height = ResUtils.getDimension2(R.dimen.y90).toInt()
            }
        }
        this.layoutParams = layoutParams
        // In an expanded commission mode the sort selector is replaced by the commission view; in
        // every other case the sort selector is shown.
        if (filterTimeType == commissionType && expand) {
            commissionView?.visibility = VISIBLE
            orderByView?.visibility = GONE
        } else {
            commissionView?.visibility = GONE
            orderByView?.visibility = VISIBLE
        }
        if (filterType == groupType) {
            val orderBy: String =  groupParams[orderByKey].toString()
            orderByView?.text = String.format(ResUtils.getString(R.string.user_follow_star_order_by_new), getSortLabel(orderBy))
            val time = groupParams[timeTypeKey].toString()
            timeView?.text = getTimeLabel(time)
        } else if (filterType == tradeType) {
            val orderBy: String =  tradeParams[orderByKey].toString()
            orderByView?.text = String.format(ResUtils.getString(R.string.user_follow_star_order_by_new), getSortLabel(orderBy))
            val time = tradeParams[timeTypeKey].toString()
            timeView?.text = getTimeLabel(time)
        } else {
            // Reached for commission mode and any unknown mode value; in commission mode the sort
            // label is computed from the possibly missing orderByKey entry.
            val orderBy: String =  commissionParams[orderByKey].toString()
            orderByView?.text = String.format(ResUtils.getString(R.string.user_follow_star_order_by_new), getSortLabel(orderBy))
            val time = commissionParams[timeTypeKey].toString()
            timeView?.text = getTimeLabel(time)
        }
    }

    /**
     * The expanded state shows the up icon in the same color the dialog uses for its selected
     * item; the collapsed state shows the down icon in the other color.
     */
    fun updateOrderByArrow() {
        if (orderByExpanded) {
            orderByView?.setTextColor(Color.parseColor("#4968C4"))
            orderByView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ResUtils.getDrawable2(R.mipmap.icon_up_new), null
            )
        } else {
            orderByView?.setTextColor(Color.parseColor("#868DA0"))
            orderByView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ResUtils.getDrawable2(R.mipmap.icon_down_new), null
            )
        }
    }

    fun updateTimeArrow() {
        if (timeExpanded) {
            timeView?.setTextColor(Color.parseColor("#4968C4"))
            timeView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ResUtils.getDrawable2(R.mipmap.icon_up_new), null
            )
        } else {
            timeView?.setTextColor(Color.parseColor("#868DA0"))
            timeView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ResUtils.getDrawable2(R.mipmap.icon_down_new), null
            )
        }
    }

    /**
     * 切换筛选的type，只在当前view可见时调整高度
     */
    fun switchFilterType(filterTimeType: Int, expand: Boolean) {
        // Differs from updateFilterType in three ways: height changes happen only when expand is
        // true and this view is VISIBLE, modes other than trade and group collapse to height 0,
        // and in commission mode the sort label is left unchanged.
        filterType = filterTimeType
        // When expand is false, only the tips are hidden; the height and which selector is shown
        // stay as they were.
        if (expand) {
            if (filterTimeType == tradeType) {
                tipsTextView?.visibility = VISIBLE
                if (visibility == VISIBLE) {
                    val layoutParams = layoutParams
                    layoutParams.height = ResUtils.getDimension2(R.dimen.y160).toInt()
                    this.layoutParams = layoutParams
                }
            } else {
                tipsTextView?.visibility = GONE
                if (visibility == VISIBLE) {
                    val layoutParams = layoutParams
                    if (filterTimeType == groupType) {
                        layoutParams.height = ResUtils.getDimension2(R.dimen.y90).toInt()
                    } else {
                        // Commission mode, and any value other than group or trade, sets the
                        // height to zero when expanding.
                        layoutParams.height = 0
                    }
                    this.layoutParams = layoutParams
                }
            }
            if (filterTimeType == commissionType) {
                commissionView?.visibility = VISIBLE
                orderByView?.visibility = GONE
            } else {
                commissionView?.visibility = GONE
                orderByView?.visibility = VISIBLE
            }
        } else {
            tipsTextView?.visibility = GONE
        }
        // Labels are refreshed even when expand is false, so the bar shows each mode's own stored
        // values after a switch.
        if (filterTimeType == groupType) {
            orderByView?.text = String.format(ResUtils.getString(R.string.user_follow_star_order_by_new), getSortLabel(groupParams[orderByKey].toString()))
            timeView?.text = getTimeLabel(groupParams[timeTypeKey].toString())
        } else if (filterTimeType == tradeType) {
            orderByView?.text = String.format(ResUtils.getString(R.string.user_follow_star_order_by_new), getSortLabel(tradeParams[orderByKey].toString()))
            timeView?.text = getTimeLabel(tradeParams[timeTypeKey].toString())
        } else if (filterTimeType == commissionType) {
            timeView?.text = getTimeLabel(commissionParams[timeTypeKey].toString())
        }
    }

    /**
     * Opens a selection sheet for either sort codes (orderBy true) or time codes (orderBy false),
     * then marks the matching selector as expanded. The flag decides which label, which map key
     * and which cache field a choice updates.
     */
    private fun showSortDialog(list: MutableList<FollowStarFilterModel>, orderBy: Boolean) {
        val dialog = RectRoundBottomSheetTextDialog(context).setMode(2)
        dialog.setSelectable(true)
        dialog.setSelectedColor(Color.parseColor("#4968C4"))
        // Runs on every dismissal, whether or not an option was chosen, so the selector returns to
        // its collapsed style.
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
            //恢复默认
            if (orderBy) {
                orderByExpanded = false
                updateOrderByArrow()
            } else {
                timeExpanded = false
                updateTimeArrow()
            }
        })
        dialog.setOnItemClickWithTagListener(object : RectRoundBottomSheetTextDialog.ItemClickWithTagListener {
            override fun onClick(dialog: Dialog?, v: View?, tag: Int, data: Any?) {
                // The dialog is dismissed first; the arrow reset happens in the dismiss listener
                // above, not in this handler.
                dialog?.dismiss()
                data?.let {
                    // An Int payload ends the handler without changing anything. The option codes
                    // built in initListener are strings, so only those reach the updates below.
                    if (data is Int) {
                        return
                    } else {
                        if (orderBy) {
                            orderByView?.text = String.format(ResUtils.getString(R.string.user_follow_star_order_by_new), getSortLabel(data.toString()))
                        } else {
                            timeView?.text = getTimeLabel(data.toString())
                        }

                        // The map and cache field that get updated depend on filterType at the
                        // moment of the choice, not at the moment the dialog opened.
                        if (filterType == groupType) {
                            if (orderBy) {
                                groupParams[orderByKey] = data.toString()
                                // The cache is written only for the main page; other pages keep
                                // their selections in this view's maps only.
                                if (mainPage) {
                                    FollowStarFilterCacheInfoHelper.getInstance().updateLevel(data.toString())
                                }
                            } else {
                                groupParams[timeTypeKey] = data.toString()
                                if (mainPage) {
                                    FollowStarFilterCacheInfoHelper.getInstance().updateMinValue(data.toString())
                                }
                            }
                            // A sort change reports noneType (0) and a time change reports
                            // defaultType (1). The map instance itself is passed, so later
                            // selections also change what any kept reference to it shows.
                            itemClickListener?.onViewClick(
                                v, if (orderBy) OnViewItemClick.noneType else OnViewItemClick.defaultType, groupParams
                            )
                        } else if (filterType == tradeType) {
                            if (orderBy) {
                                tradeParams[orderByKey] = data.toString()
                                if (mainPage) {
                                    FollowStarFilterCacheInfoHelper.getInstance().updateLotType(data.toString())
                                }
                            } else {
                                tradeParams[timeTypeKey] = data.toString()
                                if (mainPage) {
                                    FollowStarFilterCacheInfoHelper.getInstance().updateMaxValue(data.toString())
                                }
                            }
                            itemClickListener?.onViewClick(
                                v, if (orderBy) OnViewItemClick.noneType else OnViewItemClick.defaultType, tradeParams
                            )
                        } else {
                            // Commission sort choices are kept only in memory; unlike the other
                            // cases, there is no cache write for them.
                            if (orderBy) {
                                commissionParams[orderByKey] = data.toString()
                            } else {
                                commissionParams[timeTypeKey] = data.toString()
                                if (mainPage) {
                                    FollowStarFilterCacheInfoHelper.getInstance().updateStepValue(data.toString())
                                }
                            }
                            itemClickListener?.onViewClick(
                                v, if (orderBy) OnViewItemClick.noneType else OnViewItemClick.defaultType, commissionParams
                            )
                        }
                    }
                }
            }
        })

        // Each option is added with its code as the item's data, its name as the text, and its
        // isSelected flag as the initial highlight.
        list.forEach {
            dialog.addItem(
                it.code,
                ResUtils.getColorStateList2(R.color.color_followstar_filteritem_popupwindow),
                ResUtils.getDimension2(com.solvator.widget.R.dimen.x40),
                it.name, 1, it.isSelected, 0
            )
        }

        // The cancel row is added last; build() and show() run only if addActionItem returns
        // non-null.
        dialog.addActionItem(
            ResUtils.getString(R.string.cancel),
            ResUtils.getColor(R.color.color_999999),
            ResUtils.getDimension2(R.dimen.x40),
            R.id.cancel, 2,
            false, 0
        )?.build()?.show()

        // Set after show, so the selector switches to the expanded style only once the dialog has
        // been requested.
        if (orderBy) {
            orderByExpanded = true
            updateOrderByArrow()
        } else {
            timeExpanded = true
            updateTimeArrow()
        }
    }

    companion object {
        /**
         * The default range is the current month up to now, which is the same call that
         * getTimeRange makes for monthType.
         */
        fun getDefaultTimeRange(): LongArray {
            return TimeUtils.getMonthToNow()
        }

        /**
         * Unknown codes, including "null" from a missing map entry, produce an empty string rather
         * than null.
         */
        fun getTimeLabel(type: String): String? {
            return if (type == OnViewItemClick.todayType) {
                ResUtils.getString(R.string.user_follow_star_filter_today_new)
            } else if (type == OnViewItemClick.yesterdayType) {
                ResUtils.getString(R.string.user_follow_star_filter_yesterday_new)
            } else if (type == OnViewItemClick.weekType) {
                ResUtils.getString(R.string.user_follow_star_filter_week_new)
            } else if (type == OnViewItemClick.lastWeekType) {
                ResUtils.getString(R.string.user_follow_star_filter_last_week_new)
            } else if (type == OnViewItemClick.monthType) {
                ResUtils.getString(R.string.user_follow_star_filter_month_new)
            } else if (type == OnViewItemClick.lastMonthType) {
                ResUtils.getString(R.string.user_follow_star_filter_last_month_new)
            } else if (type == OnViewItemClick.allType) {
                ResUtils.getString(R.string.user_follow_star_filter_all_new)
            } else {
                ""
            }
        }

        /**
         * Each known code returns a two-element array from TimeUtils. allType and any unknown code
         * both give 0 and 0, so callers cannot tell them apart from the result alone.
         */
        fun getTimeRange(timeType: String): LongArray {
            return if (timeType == OnViewItemClick.todayType) {
                TimeUtils.getTodayRange()
            } else if (timeType == OnViewItemClick.yesterdayType) {
                TimeUtils.getYesterdayRange()
            } else if (timeType == OnViewItemClick.weekType) {
                TimeUtils.getWeekToNow()
            } else if (timeType == OnViewItemClick.lastWeekType) {
                TimeUtils.getCurrentWeekRange()
            } else if (timeType == OnViewItemClick.monthType) {
                TimeUtils.getMonthToNow()
            } else if (timeType == OnViewItemClick.lastMonthType) {
                TimeUtils.getCurrentMonthRange()
            } else if (timeType == OnViewItemClick.allType) {
                longArrayOf(0, 0)
            } else {
                longArrayOf(0, 0)
            }
        }

        /**
         * Reverses the option lists built in initListener: each sort key maps to the same string
         * resource used for its option, and any unknown code maps to an empty string.
         */
        fun getSortLabel(code: String): String? {
            return when (code) {
                OnViewItemClick.levelKey -> ResUtils.getString(R.string.user_followstar_sort_level_new)  //等级
                OnViewItemClick.registerTimeKey -> ResUtils.getString(R.string.user_followstar_sort_regist_time_new)  //注册日期
                OnViewItemClick.childCountKey -> ResUtils.getString(R.string.user_followstar_sort_team_num_new)  //团队人数
                OnViewItemClick.depositKey -> ResUtils.getString(R.string.rj)  //入金
                OnViewItemClick.withdrawalKey -> ResUtils.getString(R.string.user_follow_star_cj_new) //出金
                OnViewItemClick.balanceKey -> ResUtils.getString(R.string.yue) //余额
                OnViewItemClick.standardLotsKey -> ResUtils.getString(R.string.user_follow_star_shoushu_new) //手数
                OnViewItemClick.profitKey -> ResUtils.getString(R.string.user_follow_star_pc_new) //盈亏
                OnViewItemClick.commissionKey -> ResUtils.getString(R.string.user_follow_star_yj_new) //佣金
                else -> ""
            }
        }

        /**
         * Mode values compared against filterType; groupType is 0, the same as filterType's
         * initial value.
         */
        val groupType = 0

        var tradeType = 1

        var commissionType = 2

        /**
         * Keys shared by all three parameter maps; listeners receive them inside the params map.
         */
        var timeTypeKey = "timeType"

        var orderByKey = "OrderBy"
    }

    /**
     * Callback for confirmed selections; params is the active mode's map, holding the timeTypeKey
     * and orderByKey entries.
     */
    interface OnViewItemClick {
        fun onViewClick(v: View?, type: Int, params: Map<String, Any>?)

        companion object {
            // Values passed as onViewClick's type: noneType for a sort change and defaultType for
            // a time change.
            val noneType = 0
            var defaultType = 1

            // Sort codes stored under orderByKey; the first three are offered in group mode and
            // the remaining six in trade mode.
            var levelKey = "level"

            var registerTimeKey = "registerTime" //注册日期

            var childCountKey = "childCount" //团队人数

            var depositKey = "deposit" //入金

            var withdrawalKey = "withdrawal" //出金

            var balanceKey = "balance" //余额

            var standardLotsKey = "standardLots" //手数

            var profitKey = "profit" //盈亏

            var commissionKey = "commission" //佣金

            // Time codes stored under timeTypeKey; they are compared as strings against the map
            // values and the cached fields.
            var todayType = "21"

            var yesterdayType = "22"

            var weekType = "23"

            var lastWeekType = "24"

            var monthType = "25"

            var lastMonthType = "26"

            var allType = "27"
        }

    }
}

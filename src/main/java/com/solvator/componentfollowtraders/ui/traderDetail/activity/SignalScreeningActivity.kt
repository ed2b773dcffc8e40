/*
 * Shows a signal filter screen built from a list of condition configs: each visible config becomes
 * a switch, a range slider, a group of tappable options, or a row that opens another screen. The
 * configs come from a local ObjectBox store looked up by a version number kept in preferences, and
 * are refreshed from the network through the presenter; a successful response is stored, or
 * relabelled for the current app language. User edits change the ConfigsBean copies held in
 * configList, and rebuildItemViews redraws every row from that list. Tapping the right header text
 * writes the edited values back to the stored entities, reports changed widgets to statistics,
 * posts RefreshSignalFilterEvent and finishes.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.objectbox.CountryRegionEntity
import com.solvator.basiclib.data.objectbox.FirstEntity
import com.solvator.basiclib.data.objectbox.FirstEntity_
import com.solvator.basiclib.data.objectbox.SecondEntity
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.event.RefreshSignalFilterEvent
import com.solvator.basiclib.event.UpdateSignalScreeningEvent
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.qmui.GuideHelper
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse
import com.solvator.basiclib.net.model.newmodel.response.StatisticsEventModel
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.utils.get
import com.solvator.basiclib.utils.put
import com.solvator.basiclib.widget.seekbar.rangeseekbar.OnRangeChangedListener
import com.solvator.basiclib.widget.seekbar.rangeseekbar.RangeSeekBar
import com.solvator.basiclib.widget.titlebar.CustomHeaderView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.ActivitySignalScreeingBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.GroupManagementPresenter
import com.google.android.flexbox.FlexboxLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.text.DecimalFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * 信号筛选
 *
 */
@Route(path = "/followtraders/trade_signalscreening", name = "信号筛选页面")
class SignalScreeningActivity : MActivity<GroupManagementPresenter, ActivitySignalScreeingBinding>(), View.OnClickListener,
        GroupManagementPresenter.View, CustomHeaderView.OnClickLister {

    /**
     * Latest response, either from the network or read back from the key-value cache in
     * loadConfigsFromEntity; reset and "show result" do nothing while it is null.
     */
    private var conditionResponse: ConditionConfigResponse? = null
    /**
     * Right thumb value from the most recent onRangeChanged, after it is passed through
     * DecimalFormat and parsed back; every range slider on the screen writes to this same field.
     */
    private var totalFloatAfterDigits: Float = 0f
    /**
     * Left thumb value from the most recent onRangeChanged; onRangeTrackingStopped reads it (and
     * the right value) to save the slider's result, so it must run after onRangeChanged for the
     * same slider.
     */
    private var currentFloatAfterDigits: Float = 0f
    private var resetView: TextView? = null
    /**
     * At most one description popup is kept here so that showDescriptionGuide can dismiss the
     * previous one before showing another.
     */
    private var guidePopup: PopupWindow? = null
    /**
     * Version saved in preferences; 0 makes initData fetch from the network instead of reading the
     * database.
     */
    private var sortVersion: Int = 0
    /**
     * These row views are reassigned on each inflate in rebuildItemViews, so each holds only the
     * last row of its kind.
     */
    private var switchItemView: View? = null
    private var rangeItemView: View? = null
    private var rangeCheckItemView: View? = null
    private var multiSelectItemView: View? = null
    private var footerView: View? = null
    /**
     * Visible configs in display order; a bean's index here is the position passed to other
     * screens and returned in UpdateSignalScreeningEvent, so the order must stay stable while
     * those screens are open.
     */
    private var configList = arrayListOf<ConditionConfigResponse.ConfigsBean>()
    /**
     * Holds the database and load subscriptions so that onDestroy can drop them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * 第一层表的Box操作类，可以操作表
     */
    private val firstEntityBox = FollowMeApp.getBoxStore()?.boxFor(FirstEntity::class.java)

    /**
     * 第二层表的Box操作类，可以操作表
     */
    private val secondEntityBox = FollowMeApp.getBoxStore()?.boxFor(SecondEntity::class.java)

    /**
     * 第三层表的Box操作类，可以操作表
     */
    private val countryRegionBox = FollowMeApp.getBoxStore()?.boxFor(CountryRegionEntity::class.java)

    /**
     * The TYPE_ values are matched against ConfigsBean.type in assignItemType and when comparing
     * edits; the KEY_ values are matched against ConfigsBean.key to choose which screen a
     * multi-select row opens.
     */
    companion object {
        /**
         * 开关
         */
        const val TYPE_SWITCH = "switch"

        /**
         * 范围选择器
         */
        const val TYPE_RANGE = "range"

        /**
         * 范围+勾选选择器
         */
        const val TYPE_RANGE_CHECK = "rangeCheck"

        /**
         * 多选选择器
         */
        const val TYPE_MULTI_SELECT = "multiSelect"

        // Config key of a multi-select row that opens the arrangement screen.
        const val KEY_FIELD = "field"

        /**
         * 经纪商
         */
        const val KEY_BROKER_ID = "brokerId"

        /**
         * 最优品种
         */
        const val KEY_BEST_SYMBOL = "bestSymbol"

        /**
         * 多选条件选择页面的请求码
         */
        const val REQUEST_CODE_SELECT = 0x55

    }

    /**
     * Last whole-number left and right thumb values; starting at -1 makes the first move of a
     * slider trigger a vibration.
     */
    private var lastValueStep = -1
    private var lastRightValueStep = -1


    override fun getLayoutId(): Int {
        return R.layout.activity_signal_screeing
    }

    override fun useEventBus(): Boolean = true

    /**
     * Reads the stored version and the banner flag, sets up the header, then shows data either
     * from the database (nonzero version) or after a network load (version 0).
     */
    @SuppressLint("CheckResult")
    override fun initData() {
        val temp = SettingSharePrefernce.getSortBy(this, "version")
        // The version is stored as a string in preferences, so it is converted back to Int here.
        sortVersion = temp.toInt()
        // The description banner starts visible; closing it in onClick stores false under the same
        // key, so it stays hidden on later visits.
        val firstLunched = SPUtils.getInstance("filter_sp_name").getBoolean("filter_sp_key", true)
        mBinding.groupDescribtion.visibility = if (firstLunched) View.VISIBLE else View.GONE

        mBinding.headerView.setLeftTitle(ResUtils.getString2(R.string.filtrate))
        mBinding.headerView.setRightTitle(ResUtils.getString2(R.string.show_result))
        mBinding.headerView.setDrawableStartOfLeft(R.mipmap.ic_delete_new)
        mBinding.headerView.bindActivity(this)
        mBinding.headerView.setonRightTextViewClickListener(this)
        mBinding.ivCloseDescription.setOnClickListener(this)
        //首次进入数据版本为0，需要网络获取配置
        if (sortVersion == 0) {
            // With no stored version there is nothing to read locally, so the header spinner runs
            // until conditionConfigSuccess or conditionConfigFailed stops it.
            mBinding.headerView.showRefreshing()
            mPresenter.loadConditionConfig()
        } else {
            mBinding.headerView.stopRefreshing()
            // loadLocalData also asks the presenter for fresh configs afterwards, so a newer
            // server version still replaces the cached one.
            loadLocalData(sortVersion)
        }
    }

    fun isTitleBarEnabled(): Boolean {
        return true
    }

    /**
     * Receives a bean that another screen edited; the bean replaces the entry at the same
     * configList index, and the rows are redrawn even when no bean is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateSignalScreeningEvent) {
        //重新选择条件后通知
        if (null != event.bean) {
            configList[event.position] = event.bean!!
        }
        rebuildItemViews()
    }

    /**
     * 筛选配置失败
     */
    override fun conditionConfigFailed(message: String?) {
        // Stops the spinner on failure and shows the message only when one is given, passing 3 to
        // createTipDialog.
        mBinding.headerView.stopRefreshing()
        message?.let {
            createTipDialog(this, it, 3).showTime()
        }
    }

    /**
     * 成功获取筛选配置
     */
    @SuppressLint("CheckResult")
    override fun conditionConfigSuccess(response: ConditionConfigResponse) {
        // Saves the response and its version first, then reconciles the database: a version not
        // yet stored is saved whole, while a stored one only gets new names and descriptions when
        // the app language changed. The chain emits true when the database changed, in which case
        // the list is rebuilt from the stored entity.
        mBinding.headerView.stopRefreshing()

        conditionResponse = response

        // The isCN flag goes into the default preference file, separate from the banner flag file
        // used in initData.
        SPUtils.getInstance().put("key_of_is_cn", response.isCN)

        // The version is saved before the database work below finishes; a later initData reads
        // this value and looks it up in the store.
        SettingSharePrefernce.setSortBy(this, "version", response.version.toString())


        //更新语言
        val f = Observable.just(response).map(Function {
            //根据版本获取当前数据库是否有筛选条件 查询数据库
            val firstEntity = firstEntityBox?.query()?.equal(FirstEntity_.version, it.version.toLong())?.build()?.findFirst()
            //库中没有该版本、 保存该版本
            if (firstEntity == null) {
                // Also caches the whole response under a version-based key, which
                // loadConfigsFromEntity reads back.
                saveConfigResponse(response)
            } else {
                //库中该版本本语言与当前app所在语言不一致。 更新最外层语言、文本语言
                val appLanguage = MultiLanguageUtil.getInstance().currentLanguage
                // If the stored language matches, the lambda returns false below and nothing is
                // redrawn, leaving the rows already shown by loadLocalData.
                if (firstEntity.appLanguage != appLanguage) {
                    firstEntity.appLanguage = appLanguage
                    // Stored rows are matched to response configs by both type and key; configs
                    // with no stored match are skipped, so a new key in the same version is not
                    // added here.
                    response.configs.forEach { bean ->
                        val secondEntity = firstEntity.configBeanEntityToOne.find {
                            it.type == bean.type && it.key == bean.key
                        }
                        if (secondEntity != null) {
                            secondEntity.name = bean.name
                            secondEntity.description = bean.description
                            secondEntityBox?.put(secondEntity)
                        }
                    }
                    firstEntityBox?.put(firstEntity)
                } else {
                    //语言没有变化、不用做任何处理。
                    return@Function false
                }
            }
            return@Function true

        }).map(Function {
            //如果更新了筛选条件  从数据库拿出该版本最新的数据。
            if (it) {
                // Reads the entity back from the store, so the list is built from stored rows
                // (with their saved selections) rather than from the response directly.
                val entity = firstEntityBox?.query()?.equal(FirstEntity_.version, response.version.toLong())?.build()?.findFirst()
                if (entity != null) {
                    // Filling configList is posted to the UI thread.
                    runOnUiThread { loadConfigsFromEntity(entity) }
                }
            }
            return@Function it
        })
        val disposable = applySchedulers(f)
                .subscribe(Consumer {
                    // Only a changed database leads to a redraw; false leaves the current rows as
                    // they are.
                    if (it) rebuildItemViews()
                }, Consumer { it.printStackTrace() })
        disposable.addTo(compositeDisposable)
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onDestroy() {
        // Clearing before super.onDestroy stops database callbacks from reaching a destroyed
        // activity.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * 切换器回调
     */
    fun onSwitchChanged(isChecked: Boolean, bean: ConditionConfigResponse.ConfigsBean) {
        // A switch stores its state as defaultX, 1.0 for on and 0.0 for off, the same encoding
        // rebuildItemViews reads when setting the checkbox.
        bean.defaultX = if (isChecked) 1.0 else 0.0
        // With no loaded response there is no default to compare against, so the new value is kept
        // but isItemChange is left as it was.
        val configResponse = conditionResponse ?: return
        val cfgs = configResponse.configs ?: return
        // The default is found by key and type among the response configs, so the bean in
        // configList is compared with the unedited server copy.
        val configsBean = cfgs.firstOrNull { it.key == bean.key && it.type == bean.type }
        if (configsBean != null) {
            // Example: server default 0.0, user turns the switch on, giving 1.0, so isItemChange
            // becomes true; turning it off again makes it false.
            bean.isItemChange = configsBean.defaultX != bean.defaultX
        }
    }

    /**
     * 滑动条滑动回调
     */

    fun onRangeChanged(view: RangeSeekBar,
                       leftValue: Float,
                       rightValue: Float,
                       isFromUser: Boolean,
                       bean: ConditionConfigResponse.ConfigsBean,
                       rangeSubTextView: TextView?) {
        // Both thumb values are formatted with a pattern built from the integer part of step and
        // parsed back to Float, so the saved and displayed numbers follow that pattern rather than
        // the raw slider position.
        this.currentFloatAfterDigits = DecimalFormat(bean.step.toInt().toString()).format(leftValue).toFloat()
        this.totalFloatAfterDigits = DecimalFormat(bean.step.toInt().toString()).format(rightValue).toFloat()

        //动态改变range子标签内容。
        if (null != rangeSubTextView) {
            // For reversed sliders the shown value mirrors the thumb inside the range: value = max
            // - thumb + min. Example: min 0, max 100, left thumb at 30 shows 70. A one-way slider
            // uses only the left thumb, with the other end fixed at min (reversed) or max
            // (normal).
            val spanUtils =
                    if (bean.isReverse) {
                        if (bean.isOneWay) {
                            buildRangeText((bean.max - currentFloatAfterDigits + bean.min), bean.min, bean)
                        } else {
                            buildRangeText((bean.max - currentFloatAfterDigits + bean.min), (bean.max - totalFloatAfterDigits + bean.min), bean)
                        }
                    } else {
                        if (bean.isOneWay) {
                            buildRangeText(currentFloatAfterDigits.toDouble(), bean.max, bean)
                        } else {
                            buildRangeText(currentFloatAfterDigits.toDouble(), totalFloatAfterDigits.toDouble(), bean)
                        }
                    }
            rangeSubTextView.text = spanUtils.create()

        }

        // Whole-number thumb values, used only to decide when to vibrate.
        val diff = DecimalFormat(bean.step.toInt().toString()).format(leftValue).toInt()
        val diff1 = DecimalFormat(bean.step.toInt().toString()).format(rightValue).toInt()
        // Vibrates once each time a thumb reaches a new whole-number value rather than on every
        // callback; the left and right thumbs are tracked separately.
        if (this.lastValueStep != diff) {
            this.lastValueStep = diff
            VibratorUtil.Vibrate(this, 10)
        }

        if (this.lastRightValueStep != diff1) {
            this.lastRightValueStep = diff1
            VibratorUtil.Vibrate(this, 10)
        }

    }


    /**
     * Called when a drag ends; copies the last values from onRangeChanged into the bean, undoing
     * the mirroring for reversed sliders so defaultMin and defaultMax are always in the data's own
     * direction.
     */
    fun onRangeTrackingStopped(bean: ConditionConfigResponse.ConfigsBean) {

        //保存数据在指定的bean中
        if (bean.isReverse) {
            if (bean.isOneWay) {
                bean.defaultMin = bean.min
                // Example, reversed one-way, min 0, max 100, thumb 30: defaultMin 0 and defaultMax
                // 70.
                bean.defaultMax = bean.max - currentFloatAfterDigits + bean.min
            } else {
                bean.defaultMin = bean.max - totalFloatAfterDigits + bean.min
                bean.defaultMax = bean.max - currentFloatAfterDigits + bean.min
            }
        } else {
            if (bean.isOneWay) {
                bean.defaultMin = currentFloatAfterDigits.toDouble()
                bean.defaultMax = bean.max
            } else {
                bean.defaultMin = currentFloatAfterDigits.toDouble()
                bean.defaultMax = totalFloatAfterDigits.toDouble()
            }
        }

        // The change flag compares raw thumb values with the bounds, not the mirrored values.
        // Example, min 0, max 100: a two-way slider at 0 and 100 counts as unchanged, while 10 and
        // 100 counts as changed.
        if (bean.isOneWay) {
            bean.isItemChange = (currentFloatAfterDigits > bean.min)
        } else {
            bean.isItemChange = (currentFloatAfterDigits > bean.min || totalFloatAfterDigits < bean.max)
        }

    }

    /**
     * 从本地数据库获取当前配置
     */
    @SuppressLint("CheckResult")
    private fun loadLocalData(version: Int) {
        // Looks up the stored entity for the version; when none exists, a new FirstEntity is used
        // so the map never returns null, which RxJava 2 does not allow.
        val observable = Observable.just("")
                .map(Function { _: String ->
                    //根据版本从数据库获取当前版本号的所有数据
                    return@Function firstEntityBox?.query()?.equal(FirstEntity_.version, version.toLong())?.build()?.findFirst() ?: FirstEntity()
                }).map(Function {
                    // Stored rows are used only when they were saved for the current app language;
                    // otherwise the chain emits false and the network result must fill the screen.
                    var flag = false
                    //拿到数据库当前版本号的数据。 判断数据所属app语言与当前app语言是否相同。相同flag=true。
                    val appLanguage = MultiLanguageUtil.getInstance().currentLanguage
                    if (it.appLanguage == appLanguage) {
                        flag = true
                        this.loadConfigsFromEntity(it)
                    }
                    return@Function flag
                })
        val disposable = applySchedulers(observable)
                .subscribe(Consumer {
                    // Either way a network load follows; only when the local data is unusable does
                    // the spinner show, since nothing is on screen yet.
                    if (it) {
                        //数据没有问题。 重新绘制UI
                        rebuildItemViews()
                        //再从服务器获取最新配置
                        mPresenter.loadConditionConfig()
                    } else {
                        //先显示刷新动画、 从服务器获取最新的ConditionConfigResponse
                        mBinding.headerView.showRefreshing()
                        mPresenter.loadConditionConfig()
                    }

                }, Consumer { it.printStackTrace() })

        disposable.addTo(compositeDisposable)
    }

    /**
     * 从库中获取配置的拼装
     */
    private fun loadConfigsFromEntity(it: FirstEntity): java.util.ArrayList<ConditionConfigResponse.ConfigsBean> {
        // Rebuilds configList from the stored entity, turning each stored row and its options back
        // into ConfigsBean objects and keeping only visible rows.
        configList.clear()
        // Restores the cached response only when none is loaded yet, so a fresh network response
        // is never replaced by the cached one.
        val res = get("filter_response${it.version}")
        if (res != null && conditionResponse == null) {
            conditionResponse = res as ConditionConfigResponse
        }
        it.configBeanEntityToOne?.let {
            it.forEach {
                var configsBean = ConditionConfigResponse.ConfigsBean()
                configsBean.isRender = it.render
                configsBean.isVisible = it.isVisible
                configsBean.isAdvanced = it.advanced
                configsBean.type = it.type
                configsBean.name = it.name
                configsBean.key = it.key
                configsBean.defaultX = it.defaultX
                configsBean.isOneWay = it.isOneWay
                configsBean.unit = it.unit
                configsBean.isPlusFlag = it.plusFlag
                configsBean.isReverse = it.isReverse
                configsBean.defaultMin = it.defaultMin
                configsBean.defaultMax = it.defaultMax
                configsBean.min = it.min
                configsBean.max = it.max
                configsBean.step = it.step
                configsBean.nameLabel = it.nameLabel
                configsBean.format = it.format
                configsBean.isItemChange = it.itemIsChange
                configsBean.buriedPointName = it.buriedPointName
                configsBean.description = it.description

                // itemType is not stored, so it is derived again from type here.
                assignItemType(configsBean)
                // Options are cleared before being refilled, so rebuilding from the same bean
                // never duplicates them.
                configsBean.options?.clear()

                // Only option rows whose key equals this config's key belong to it; others in the
                // relation are skipped.
                it.countryRegionEntityToMany?.let { countryRegionEntities ->
                    val iterator = countryRegionEntities.iterator()
                    val newCoutries = arrayListOf<CountryRegionEntity>()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.key == it.key) {
                            newCoutries.add(next)
                        }
                    }

                    newCoutries.forEach {
                        var options = ConditionConfigResponse.ConfigsBean.OptionsBean()
                        options.name = it.nationName
                        options.value = it.value
                        options.isChecked = it.isChecked
                        configsBean.options.add(options)
                    }
                }

                // Hidden rows are converted but not added, so configList indexes count visible
                // rows only.
                if (it.isVisible) {
                    configList.add(configsBean)
                }
            }
        }
        return configList
    }

    /**
     * 保存配置条件
     */
    private fun saveConfigResponse(conditionConfig: ConditionConfigResponse) {
        // Stores a version of the response as one FirstEntity with a SecondEntity per config and a
        // CountryRegionEntity per option; the whole response is also cached under a key that ends
        // with the version.
        put("filter_response${conditionConfig.version}", conditionConfig)
        val firstEntity = FirstEntity()
        firstEntity.version = conditionConfig.version.toLong()

        firstEntity.isCN = conditionConfig.isCN

        firstEntity.appLanguage = MultiLanguageUtil.getInstance().currentLanguage

        conditionConfig.configs.forEach {
            val secondEntity = SecondEntity()
            secondEntity.render = it.isRender
            secondEntity.visible = it.isVisible
            secondEntity.advanced = it.isAdvanced
            secondEntity.type = it.type
            secondEntity.name = it.name
            secondEntity.key = it.key
            secondEntity.defaultX = it.defaultX
            secondEntity.oneWay = it.isOneWay
            secondEntity.unit = it.unit
            secondEntity.plusFlag = it.isPlusFlag
            secondEntity.reverse = it.isReverse
            // A default at or below min is replaced by min. Example: min 10, defaultMin 0 stores
            // 10.
            secondEntity.defaultMin = if (it.defaultMin > it.min) it.defaultMin else it.min
            // A default max of zero or below means "no limit" and is replaced by max. Example:
            // defaultMax 0, max 500 stores 500.
            secondEntity.defaultMax = if (it.defaultMax > 0) it.defaultMax else it.max
            secondEntity.min = it.min
            secondEntity.max = it.max
            secondEntity.step = it.step
            secondEntity.nameLabel = it.nameLabel
            secondEntity.format = it.format

            secondEntity.buriedPointName = it.buriedPointName
            secondEntity.description  =  it.description
            // Configs are stored whether visible or not; visibility is applied when loading.
            firstEntity.configBeanEntityToOne.add(secondEntity)

            it.options?.forEach {
                val countryRegionEntity = CountryRegionEntity()
                // Each option copies its parent's key, which loadConfigsFromEntity uses to match
                // options back to their config.
                countryRegionEntity.key = secondEntity.key
                countryRegionEntity.nationName = it.name
                countryRegionEntity.value = it.value
                secondEntity.countryRegionEntityToMany.add(countryRegionEntity)
            }
        }
        // One put saves the first entity; the rows added to its relations are written along with
        // it.
        firstEntityBox?.put(firstEntity)
    }

    /**
     * 子标题数据拼左拼右
     */
    private fun buildRangeText(min: Double, max: Double, bean: ConditionConfigResponse.ConfigsBean): SpanUtils {
        // Builds a range label as low value, unit, "-", high value, unit; only format "money" uses
        // comma grouping on the integer part, and every other format, including an empty one, goes
        // through formatDecimal with 0.
        var spanUtils = SpanUtils()
        if (TextUtils.isEmpty(bean.format) || bean.format != "money") {
            spanUtils.append(DoubleUtil.formatDecimal(min, 0))
            spanUtils.append(bean.unit ?: "")
            spanUtils.append("-")
            spanUtils.append(DoubleUtil.formatDecimal(max, 0))
            spanUtils.append(bean.unit ?: "")
        } else {
            spanUtils.append(DoubleUtil.formatSetComma(min.toInt().toString()))
            spanUtils.append(bean.unit ?: "")
            spanUtils.append("-")
            spanUtils.append(DoubleUtil.formatSetComma(max.toInt().toString()))
            spanUtils.append(bean.unit ?: "")
        }
        // A "+" is added when the upper value equals the config maximum and plusFlag is set.
        // Example: max 100, range 20 to 100 ends with "+", while 20 to 90 does not.
        if (bean.isPlusFlag && max == bean.max) {
            spanUtils.append("+")
        }

        return spanUtils
    }

    /**
     *  根据配置类型设置条目类型
     */
    private fun assignItemType(it: ConditionConfigResponse.ConfigsBean) {
        // Hidden configs and unknown types keep whatever itemType they had; rebuildItemViews draws
        // nothing for values other than 0 to 3.
        if (it.isVisible) {
            when (it.type) {
                (TYPE_SWITCH) -> {
                    // 0 switch, 1 range, 2 range with checks, 3 multi-select; rebuildItemViews
                    // branches on these numbers.
                    it.itemType = 0
                }
                (TYPE_RANGE) -> {
                    it.itemType = 1
                }
                (TYPE_RANGE_CHECK) -> {
                    it.itemType = 2
                }
                (TYPE_MULTI_SELECT) -> {
                    it.itemType = 3
                }
            }
        }
    }

    /**
     * 根据配置的条目类型重新绘制条目
     */
    private fun rebuildItemViews() {
        // Redraws every row from configList, so any change to the list or its beans needs this
        // call to be seen; the footer with the reset button is always added last.
        mBinding.llContent.removeAllViews() //先删除所有

        configList.forEachIndexed { position, bean ->
            when (bean.itemType) {
                0 -> { //开关
                    // Rows are inflated with a null parent, so layout params from the item XML
                    // root are not applied when they are added.
                    switchItemView = layoutInflater.inflate(R.layout.item_signal_screening_switch, null)
                    mBinding.llContent.addView(switchItemView)

                    val titleView = switchItemView?.findViewById<TextView>(R.id.item_tv_title)
                    val checkBoxView = switchItemView?.findViewById<CheckBox>(R.id.switchbutton)
                    titleView?.text = bean.name
                    // The listener is cleared before setting the state so that restoring the
                    // checkbox does not call onSwitchChanged and mark the item as changed.
                    checkBoxView?.setOnCheckedChangeListener(null)
                    checkBoxView?.isChecked = bean.defaultX == 1.0

                    // The bean captured here is the configList entry itself, so switch changes
                    // write straight into the list.
                    checkBoxView?.setOnCheckedChangeListener { buttonView, isChecked ->
                        onSwitchChanged(isChecked, bean)
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
                    }
                    titleView?.setOnClickListener {
                        showDescriptionGuide(bean, it)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
                // Range row: name and optional label, a seek bar set from the bean's range and
                // saved defaults, and a subtitle that follows the thumbs.
                1 -> { //拼接范围
                    rangeItemView = layoutInflater.inflate(R.layout.item_signal_screening_range, null)
                    mBinding.llContent.addView(rangeItemView)
                    // Any exception while filling this row is printed and the row is left partly
                    // set up; the other rows are still drawn.
                    try {
                        val titleView = rangeItemView?.findViewById<TextView>(R.id.item_tv_title)
                        val labelView = rangeItemView?.findViewById<TextView>(R.id.tv_name_label)
                        val spanUtils = SpanUtils()
                        spanUtils.append(bean.name)
                        if (!TextUtils.isEmpty(bean.nameLabel) && null != labelView) {
                            labelView.text = bean.nameLabel
                        }
                        titleView?.text = spanUtils.create()



                        //子标题。
                        val rangeSubTextView = rangeItemView?.findViewById<TextView>(R.id.tv_account_equity_sub)


                        val seekBar = rangeItemView?.findViewById<RangeSeekBar>(R.id.rangeseekbar)
                        // The step count is (max - min) / step, cut to Int. Example: min 0, max
                        // 100, step 10 gives 10 steps.
                        seekBar?.setRange(bean.min.toInt(), bean.max.toInt(), 0F, ((bean.max - bean.min) / bean.step).toInt())
                        seekBar?.setIndicatorTextDecimalFormat(bean.step.toInt().toString())
                        // The listener is removed before setValue so that restoring saved values
                        // does not run onRangeChanged and its vibration.
                        seekBar?.setOnRangeChangedListener(null)


                        //是否只是单向滑动。
                        if (bean.isOneWay) {

                            // Mode 1 is used for one-way sliders and mode 2 for two-way sliders;
                            // the progress colours are swapped between the two.
                            seekBar?.setSeekBarMode(1)
                            seekBar?.setProgressColor(ResUtils.getColor(R.color.color_e6e6e6))
                            seekBar?.setProgressDefaultColor(ResUtils.getColor(R.color.color_666666))
                        } else {

                            seekBar?.setSeekBarMode(2)
                            seekBar?.setProgressColor(ResUtils.getColor(R.color.color_666666))
                            seekBar?.setProgressDefaultColor(ResUtils.getColor(R.color.color_e6e6e6))
                        }


                        if (bean.isReverse) {
                            if (bean.isOneWay) {
                                // Saved values are mirrored back into thumb positions for reversed
                                // sliders. Example: min 0, max 100, defaultMax 70 places the thumb
                                // at 30.
                                seekBar?.setValue((bean.max - bean.defaultMax + bean.min).toFloat())
                            } else {
                                seekBar?.setValue((bean.max - bean.defaultMax + bean.min).toFloat(), (bean.max - bean.defaultMin + bean.min).toFloat())
                            }
                        } else {
                            if (bean.isOneWay) {
                                // A normal one-way slider always pins its right end at max.
                                seekBar?.setValue(bean.defaultMin.toFloat(), bean.max.toFloat())
                            } else {
                                seekBar?.setValue(bean.defaultMin.toFloat(), bean.defaultMax.toFloat())
                            }
                        }

                        //初始化子标题
                        val subTitlteSpanUtils =
                                if (bean.isReverse) {
                                    // Reversed rows list the higher bound first, matching the
                                    // order onRangeChanged uses once the thumb moves.
                                    buildRangeText(bean.defaultMax, bean.defaultMin, bean)
                                } else {
                                    buildRangeText(bean.defaultMin, bean.defaultMax, bean)
                                }
                        rangeSubTextView?.text = subTitlteSpanUtils.create()

                        // The listener is attached only after the initial values are set; it
                        // passes this row's bean and subtitle to the activity callbacks.
                        seekBar?.setOnRangeChangedListener(object : OnRangeChangedListener {
                            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                                this@SignalScreeningActivity.onRangeChanged(view, leftValue, rightValue, isFromUser, bean, rangeSubTextView)
                            }

                            // Saving happens only when a drag ends, so values in onRangeChanged
                            // are only displayed until then.
                            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                                onRangeTrackingStopped(bean)
                            }

                            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                            }
                        })
                        titleView?.setOnClickListener {
                            showDescriptionGuide(bean, it)
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Range-check row: a wrap layout of tappable options where tapping one selects it
                // and every option after it; a clear button shows only while something is
                // selected.
                2 -> {
                    rangeCheckItemView = layoutInflater.inflate(R.layout.item_signal_screening_rangecheck, null)
                    val titleView = rangeCheckItemView?.findViewById<TextView>(R.id.item_tv_title)
                    titleView?.text = bean.name
                    val checksFlexboxLayout = rangeCheckItemView?.findViewById<FlexboxLayout>(R.id.flexboxLayout)
                    // Cleared before filling so options are never added twice.
                    checksFlexboxLayout?.removeAllViews()
                    val cancelTextView = rangeCheckItemView?.findViewById<TextView>(R.id.tv_profit_clear)

                    bean.options.forEachIndexed { index, it ->
                        val flexboxView = LayoutInflater.from(this).inflate(R.layout.item_flexlayout_checkbox, null)
                        val checkboxView = flexboxView.findViewById<TextView>(R.id.checkbox)
                        checkboxView.text = it.name

                        // Selection is shown only through text colour and background; a tap
                        // redraws every row rather than changing this view.
                        if (it.isChecked) {
                            checkboxView.setTextColor(ResUtils.getColor(R.color.white))

                            checkboxView.background = ResUtils.getDrawable2(R.drawable.shape_radiobutton_choose)
                        } else {
                            checkboxView.setTextColor(ResUtils.getColor(R.color.color_666666))

                            checkboxView.background = ResUtils.getDrawable2(R.drawable.shape_radiobutton_default)}

                        val cl = (checkboxView.getLayoutParams() as ConstraintLayout.LayoutParams)
                        cl.topMargin = ResUtils.getDimensionPixelOffset2(R.dimen.y10)
                        // Each option is sized to a quarter of the screen width minus 55dp.
                        cl.width = (ScreenUtils.getScreenWidth() - DisplayUtils.dip2px(this, 55f)) / 4
                        checksFlexboxLayout?.addView(flexboxView)

                        checkboxView.setOnClickListener {
                            // Selects from the tapped index to the end and deselects earlier
                            // options, then redraws.
                            applyOptionCheck(true, bean, index, false)
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }

                    }
                    //拿到现在所有选中的选项 然后显示清空按钮
                    var checked = false
                    bean.options.forEach {
                        if (it.isChecked) {
                            checked = true
                        }
                    }
                    // Example: options [false, true, false] show the clear button; all false hide
                    // it.
                    cancelTextView?.visibility = if (checked) View.VISIBLE else View.GONE

                    //清空
                    cancelTextView?.setOnClickListener {
                        // With clearAll true the index argument is not used, so passing the row
                        // position here has no effect on which options are cleared.
                        applyOptionCheck(false, bean, position, true)

                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }

                    titleView?.setOnClickListener {
                        showDescriptionGuide(bean, it)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }

                    // This row is added after its listeners are set, unlike the switch and range
                    // rows, which are added right after inflating.
                    mBinding.llContent.addView(rangeCheckItemView)
                }
                // Multi-select row: shows a dot when the item is marked changed and opens another
                // screen to edit the options.
                3 -> {
                    multiSelectItemView = layoutInflater.inflate(R.layout.item_signal_screening_multiselect, null)
                    val titlteView = multiSelectItemView?.findViewById<TextView>(R.id.item_tv_title)
                    val pointView = multiSelectItemView?.findViewById<View>(R.id.nation_area_point)
                    val rightArrowImageView = multiSelectItemView?.findViewById<View>(R.id.cl_parent_area)
                    titlteView?.text = bean.name
                    pointView?.visibility = if (bean.isItemChange) View.VISIBLE else View.GONE

                    mBinding.llContent.addView(multiSelectItemView)

                    // Nothing opens until a response is loaded, because its version is passed on;
                    // keys other than the three known ones open nothing.
                    rightArrowImageView?.setOnClickListener {
                        conditionResponse?.let { res ->
                            if (bean.itemType == 3 && bean.key == KEY_FIELD) {
                                // The whole configList and this row's index are passed so the
                                // other screen can send the edited bean back through
                                // UpdateSignalScreeningEvent at the same index.
                                ActivityRouterHelper.openRouteWithConfigs("/followtraders/arrangement_activity", this, res.version, position, configList, REQUEST_CODE_SELECT)
                            } else if (bean.itemType == 3 && bean.key == KEY_BROKER_ID) {
                                //经纪商
                                ActivityRouterHelper.openRouteWithConfigs("/followtraders/choose_dealer_activity", this, res.version, position, configList, REQUEST_CODE_SELECT)
                            } else if (bean.itemType == 3 && bean.key == KEY_BEST_SYMBOL) {
                                //最优品种
                                ActivityRouterHelper.openRouteWithConfigs("/followtraders/arrangement_activity", this, res.version, position, configList, REQUEST_CODE_SELECT)
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }
        }

        // The footer is inflated again on each redraw, so resetView always points at the current
        // reset button.
        footerView = layoutInflater.inflate(R.layout.foot_of_signal_screening, null)
        resetView = footerView?.findViewById<TextView>(R.id.tv_reset)
        resetView?.setOnClickListener(this)
        mBinding.llContent.addView(footerView)
    }

    /**
     * Updates the options of a range-check item and redraws. With clearAll every option is
     * unchecked and isItemChange becomes false; otherwise options at or after index get checked
     * and earlier ones get !checked, and isItemChange becomes true. Example: four options, tap
     * index 2 with checked true gives [false, false, true, true].
     */
    private fun applyOptionCheck(checked: Boolean, bean: ConditionConfigResponse.ConfigsBean, index: Int, clearAll: Boolean) {
        bean.isItemChange = !clearAll
        if (clearAll) {
            //全部置为false
            bean.options?.forEach {
                it.isChecked = false
            }
        } else {
            bean.options?.forEachIndexed { optionIndex, optionsBean ->
                if (optionIndex >= index) {
                    optionsBean.isChecked = checked
                } else {
                    optionsBean.isChecked = !checked
                }
            }
        }
        //重新绘制UI
        rebuildItemViews()
    }

    /**
     * 功能性描述 弹出windows
     */
    private fun showDescriptionGuide(bean: ConditionConfigResponse.ConfigsBean, parentAnchorView: View) {
        // Any popup still showing is closed first, so at most one is open; a config with an empty
        // description shows nothing new.
        val description = bean.description
        if (guidePopup != null && guidePopup!!.isShowing) {
            guidePopup!!.dismiss()
            guidePopup = null
        }
        if (!TextUtils.isEmpty(description)) {
            guidePopup = GuideHelper().createGuidePopup(this)
            var infoTextView = guidePopup?.contentView?.findViewById<TextView>(R.id.tv_view_trade_change_account_guide)
            infoTextView?.text = description

            infoTextView?.gravity = Gravity.START
            // The popup drops below the tapped title, shifted right by the x40 dimension.
            guidePopup?.showAsDropDown(parentAnchorView, resources.getDimensionPixelOffset(R.dimen.x40), 0)
        }
    }

    /**
     * When a screen opened with REQUEST_CODE_SELECT returns RESULT_OK, this screen closes as well;
     * other results leave it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SELECT -> {
                    finish()
                }
            }
        }
    }

    /**
     * Handles the footer reset button and the banner close button; click tracking runs for every
     * click, including views not matched below.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_reset -> {  //重置

                // Reset rebuilds configList from the response defaults, with every option
                // unchecked and no item marked changed, but nothing is stored until the result is
                // shown.
                conditionResponse?.let {
                    copyConfigs(it)
                    rebuildItemViews()
                    mBinding.scrollView.scrollTo(0, 0)
                    ToastUtils.show(ResUtils.getString2(R.string.followstar_reset_selection))
                }

            }
            R.id.iv_close_description -> {
                // Storing false here keeps the banner hidden in later initData calls.
                SPUtils.getInstance("filter_sp_name").put("filter_sp_key", false)
                mBinding.groupDescribtion.visibility = View.GONE
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    /**
     *  点击显示结果
     */
    @SuppressLint("CheckResult")
    override fun onClickListener(v: View) {
        // Saves the edited list and leaves: each visible config is matched to its stored row by
        // key, compared to find changed widgets for statistics, and its values and option checks
        // are written back. Does nothing until a response is loaded.
        val response = conditionResponse ?: return
        mBinding.headerView.showRefreshing()

        var observable = Observable.just<ConditionConfigResponse>(response).map(Function {
            // The stored entity for the response version is the baseline; edits are compared with
            // it before being overwritten.
            val firstEntity = firstEntityBox?.query()?.equal(FirstEntity_.version, it.version.toLong())?.build()?.findFirst()
            if (firstEntity != null) {
                var changedWidgets = arrayListOf<StatisticsEventModel>()
                var secondEntities = firstEntity.configBeanEntityToOne
                // Configs with no stored row of the same key are skipped, so they are neither
                // reported nor saved.
                configList.forEachIndexed { position, it ->
                    if (secondEntities != null) {
                        val secondEntity = secondEntities.find { secondEntity ->
                            secondEntity.key == it?.key
                        }
                        if (secondEntity == null) {
                            return@forEachIndexed
                        }
                        val modified = when (it.type) {
                            TYPE_SWITCH -> {
                                // A switch counts as modified when its change flag differs from
                                // the stored one, not when defaultX differs.
                                it.isItemChange != secondEntity.itemIsChange
                            }
                            TYPE_RANGE -> {
                                // A range counts as modified when either saved bound differs from
                                // the stored bound.
                                it.defaultMin != secondEntity.defaultMin || it.defaultMax != secondEntity.defaultMax
                            }
                            TYPE_RANGE_CHECK, TYPE_MULTI_SELECT -> {
                                var flag = false
                                // An option counts as modified when a stored option with the same
                                // name has a different check state; with no stored options, any
                                // checked option counts.
                                it.options.forEach { optionsBean ->
                                    val countryRegionEntities = secondEntity.countryRegionEntityToMany
                                    if (countryRegionEntities != null && !countryRegionEntities.isEmpty()) {
                                        for (countryRegionEntity in countryRegionEntities) {
                                            if (optionsBean.name == countryRegionEntity.nationName && optionsBean.isChecked != countryRegionEntity.isChecked) {
                                                flag = true
                                                break
                                            }
                                        }
                                    } else if (optionsBean.isChecked) {
                                        flag = true
                                    }
                                }
                                flag
                            }
                            else -> false
                        }
                        // Each modified row adds one "widget" event named by its buriedPointName;
                        // all events are sent together after the loop.
                        if (modified) {
                            var event = StatisticsEventModel()
                            event.key = "widget"
                            event.value = it.buriedPointName
                            changedWidgets.add(event)
                        }
                        // The stored row takes the edited flag and values even when nothing was
                        // counted as modified.
                        secondEntity.itemIsChange = it.isItemChange
                        secondEntity.defaultMin = it.defaultMin
                        secondEntity.defaultMax = it.defaultMax
                        secondEntity.defaultX = it.defaultX

                        val countryRegionEntityToMany = secondEntity.countryRegionEntityToMany
                        if (countryRegionEntityToMany != null && !countryRegionEntityToMany.isEmpty()) {
                            //没有选项时全部取消选中
                            if (it.options.isNullOrEmpty()) {
                                // Options are matched to stored rows by name; when the config has
                                // no options, every stored option is unchecked.
                                countryRegionEntityToMany.forEach { countryRegionEntity ->
                                    countryRegionEntity.isChecked = false
                                    countryRegionBox?.put(countryRegionEntity)
                                }
                            }
                            it.options?.forEach { optionsBean ->
                                countryRegionEntityToMany.forEach { countryRegionEntity ->
                                    if (optionsBean.name == countryRegionEntity.nationName) {
                                        countryRegionEntity.isChecked = optionsBean.isChecked
                                        countryRegionBox?.put(countryRegionEntity)
                                    }
                                }
                            }
                        } else {
                            // Stored rows with no options get new ones built from the current
                            // options, carrying the config key so loading can match them again.
                            it.options?.forEach { optionsBean ->
                                val countryRegionEntity = CountryRegionEntity()
                                countryRegionEntity.nationName = optionsBean.name
                                countryRegionEntity.value = optionsBean.value
                                countryRegionEntity.isChecked = optionsBean.isChecked
                                countryRegionEntity.key = it.key
                                secondEntity.countryRegionEntityToMany.add(countryRegionEntity)
                            }
                        }
                        // Saving the row also writes the options just added to its relation.
                        secondEntityBox?.put(secondEntity)
                    }
                }
                //处理埋点数据、发送埋点、
                StatisticsWrap.trackEventModels("Strategy_filter_widget", changedWidgets)
                // Unit marks success; null makes RxJava 2 signal an error, so the error consumer
                // stops the spinner and the screen stays open.
                Unit
            } else {
                null
            }
        })
        // On success other screens are told to refresh their filter through EventBus before this
        // one closes.
        val disposable = applySchedulers(observable).subscribe(Consumer {
            mBinding.headerView.stopRefreshing()
            EventBus.getDefault().post(RefreshSignalFilterEvent())
            finish()

        }, Consumer { mBinding.headerView.stopRefreshing();it.printStackTrace() })
        disposable.addTo(compositeDisposable)
    }

    /**
     * 根据response数据拷贝第一层数据到集合
     */
    private fun copyConfigs(response: ConditionConfigResponse): ArrayList<ConditionConfigResponse.ConfigsBean> {
        // Rebuilds configList from a response, applying the same default clamping used when
        // saving, so reset shows the same bounds a fresh save would store.
        val configs = response.configs
        configList.clear()
        configs.forEach {
            val configsBean = ConditionConfigResponse.ConfigsBean()
            configsBean.isRender = it.isRender
            configsBean.isVisible = it.isVisible
            configsBean.isAdvanced = it.isAdvanced
            configsBean.type = it.type
            configsBean.name = it.name
            configsBean.key = it.key
            configsBean.defaultX = it.defaultX
            configsBean.isOneWay = it.isOneWay
            configsBean.unit = it.unit
            configsBean.isPlusFlag = it.isPlusFlag
            configsBean.isReverse = it.isReverse
            // Example: min 10, defaultMin 0 gives 10; defaultMax 0, max 500 gives 500.
            configsBean.defaultMin = if (it.defaultMin > it.min) it.defaultMin else it.min
            configsBean.defaultMax = if (it.defaultMax > 0) it.defaultMax else it.max
            configsBean.min = it.min
            configsBean.max = it.max
            configsBean.step = it.step
            configsBean.nameLabel = it.nameLabel
            configsBean.format = it.format
            //重置后条目均为未修改状态
            configsBean.isItemChange = false
            // Copies the fields that are not reset unchanged from the response.
            configsBean.buriedPointName = it.buriedPointName
            configsBean.description = it.description
            assignItemType(configsBean)

            // Options are copied with every check cleared, so reset leaves no option selected.
            it?.options?.forEach {
                val options = ConditionConfigResponse.ConfigsBean.OptionsBean()
                options.name = it.name
                options.value = it.value
                options.isChecked = false
                configsBean.options.add(options)
            }

            // Only visible configs enter the list, keeping indexes aligned with what
            // loadConfigsFromEntity produces.
            if (configsBean.isVisible) {
                configList.add(configsBean)
            }
        }
        return configList
    }
}

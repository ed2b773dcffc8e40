/*
 * Shows the choices for one filter condition, either countries and regions or best symbols, and
 * saves what the user picks. initViews reads the config list from the intent, picks the config at
 * position, sets type from its key and asks the presenter for the matching list. The presenter
 * callbacks pass that list to dealOfRecyclerData, which merges it into the config's options and
 * rebuilds beans and a backup copy for the adapter. Each checkbox change updates the config and
 * posts UpdateSignalScreeningEvent. The header's right-title click runs submitFilter, which writes
 * the choices to ObjectBox, records statistics events and finishes with RESULT_OK.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.data.objectbox.CountryRegionEntity
import com.solvator.basiclib.data.objectbox.FirstEntity
import com.solvator.basiclib.data.objectbox.FirstEntity_
import com.solvator.basiclib.data.objectbox.SecondEntity
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.event.RefreshSignalFilterEvent
import com.solvator.basiclib.event.UpdateSignalScreeningEvent
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse
import com.solvator.basiclib.net.model.newmodel.response.CreateGroupResponse
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse
import com.solvator.basiclib.net.model.newmodel.response.RankOfCountryResponse
import com.solvator.basiclib.net.model.newmodel.response.StatisticsEventModel
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.widget.popupwindow.signalpop.ArrangementAdapter
import com.solvator.basiclib.widget.titlebar.CustomHeaderView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.ActivityArrangementBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.SignalScreeningPresenter
import io.objectbox.Box
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 国家和地区、擅长品种
 */

@Route(path = "/followtraders/arrangement_activity", name = "国家与地区、擅长品种页面")
class ArrangementActivity : MActivity<SignalScreeningPresenter, ActivityArrangementBinding>(),
        SignalScreeningPresenter.View,
        ArrangementAdapter.OnCheckedChangeListener,
        CustomHeaderView.OnClickLister{

    /**
     * initViews compares the selected config's key with these constants to set type and choose
     * which presenter request to make.
     */
    companion object {
        const val FIELD_KEY = "field"
        const val BEST_SYMBOL_KEY = "bestSymbol"
    }

    //2的时候是国家与地区；3的时候是擅长品种
    var type = 0

    /**
     * Chooses which FirstEntity row submitFilter loads; it is converted to Long for the ObjectBox
     * query.
     */
    @JvmField
    @Autowired
    var version:Int = 0
    /**
     * Index into configs of the condition this screen edits; most reads first check configs.size >
     * position.
     */
    @Autowired
    @JvmField
    var position = 0

    /**
     * True when any bean's selection differs from the snapshot in backupBeans; it is sent in
     * UpdateSignalScreeningEvent.
     */
    private var isChanged = false

    /**
     * Every subscription made here is added to this container and disposed in onDestroy, so
     * callbacks stop once the activity is torn down.
     */
    private val arrangementDisposables = CompositeDisposable()

    private var adapter:ArrangementAdapter? = null
    /**
     * The same list instance is given to the adapter, so it is refilled in place and then
     * notifyDataSetChanged is called.
     */
    private var beans = ArrayList<ArrangementBean>()
    /**
     * Separate copies of the loaded beans. zip pairs the two lists by index, so both must be built
     * in the same order.
     */
    private var backupBeans = ArrayList<ArrangementBean>()
    var configs = ArrayList<ConditionConfigResponse.ConfigsBean>()
    var key = ""
    var buriedPointName = ""

    /**
     * The box is null when getBoxStore returns null; the safe calls then skip every query and put.
     */
    private val firstBox: Box<FirstEntity>? = FollowMeApp.getBoxStore()?.boxFor(FirstEntity::class.java)
    private val secondBox: Box<SecondEntity>? = FollowMeApp.getBoxStore()?.boxFor(SecondEntity::class.java)
    private val countryRegionBox: Box<CountryRegionEntity>? = FollowMeApp.getBoxStore()?.boxFor(CountryRegionEntity::class.java)

    /**
     * A one-shot Observable wraps the database writes. On success it stops the spinner, posts
     * RefreshSignalFilterEvent, sets RESULT_OK and finishes. On error it only prints the stack
     * trace, so the spinner keeps running and the screen stays open.
     */
    private fun submitFilter() {
        val disposable =  Observable.just("")
                .map {
                    // If no row matches version, nothing is saved or tracked, but the success
                    // branch still runs.
                    val first = firstBox?.query()?.equal(FirstEntity_.version, version.toLong())?.build()?.findFirst()
                    first?.run second@{
                        val events = arrayListOf<StatisticsEventModel>()
                        val secondEntries = configBeanEntityToOne
                        for ((index, config) in configs.withIndex()) {
                            // Configs are matched to stored entries by key; a config with no
                            // stored entry is skipped.
                            secondEntries?.find { cfg ->
                                config.key == cfg.key
                            }?.run {
                                // This must run before the fields below are overwritten, because
                                // the comparison reads the values stored earlier.
                                collectChangedEvents(config, this, events)
                                itemIsChange = config.isItemChange
                                defaultMin = config.defaultMin
                                defaultMax = config.defaultMax
                                // First save for this entry: one new CountryRegionEntity per
                                // option is added to the relation and saved with the owner in the
                                // put below.
                                if (countryRegionEntityToMany.isNullOrEmpty()) {
                                    config.options?.forEach { optionsBean->
                                        var entity = CountryRegionEntity()
                                        entity.nationName = optionsBean.name
                                        entity.value = optionsBean.value
                                        entity.isChecked = optionsBean.isChecked
                                        entity.key = config.key
                                        countryRegionEntityToMany.add(entity)
                                    }
                                } else {
                                    // Later saves match stored children by value and put each
                                    // matched child directly; options with no stored match are not
                                    // added.
                                    config.options?.forEach { optionsBean ->
                                        for (i in countryRegionEntityToMany.indices) {
                                            if (optionsBean.value == countryRegionEntityToMany[i].value) {
                                                countryRegionEntityToMany[i].isChecked = optionsBean.isChecked
                                                countryRegionBox?.put(countryRegionEntityToMany[i])
                                            }
                                        }
                                    }
                                }
                                secondBox?.put(this)
                            }
                        }
                        // Sends one "widget" event for each config found changed, or an empty list
                        // if none changed.
                        StatisticsWrap.trackEventModels("Strategy_filter_widget",events)
                    }
                    // The map returns Unit so the success callback fires once.
                    Unit
                }

                .applySchedulers()
                .subscribe({
                        mBinding.headerView.stopRefreshing()
                        EventBus.getDefault().post(RefreshSignalFilterEvent())
                        setResult(Activity.RESULT_OK)
                        finish()
                }, {
                    it.printStackTrace()
                })
        disposable.addTo(arrangementDisposables)
    }

    /**
     * Decides whether config differs from what secondEntity holds. "switch" compares isItemChange,
     * "range" compares the min and max, and "rangeCheck" and "multiSelect" compare each option.
     * Any other type never counts as changed.
     */
    private fun collectChangedEvents(
        config: ConditionConfigResponse.ConfigsBean,
        secondEntity: SecondEntity,
        events:ArrayList<StatisticsEventModel>
    ) {
        var isChanged = false
        when(config.type) {
            "switch" -> isChanged = config.isItemChange != secondEntity.itemIsChange
            "range" -> isChanged = config.defaultMin != secondEntity.defaultMin || config.defaultMax != secondEntity.defaultMax
            // 仍然需要遍历一遍与缓存比较
            "rangeCheck", "multiSelect" -> {
                config.options.forEach { optionsBean ->
                    secondEntity.countryRegionEntityToMany.let {
                        // 缓存中还没有添加过值的情况
                        if (it.isNullOrEmpty()) {
                            // With nothing stored yet, only a checked option counts as a change.
                            // For example, a first save with every option unchecked adds no event.
                            if (optionsBean.isChecked) {
                                isChanged = true
                            }
                        } else { // 缓存中已经加过值	，需要与缓存进行对比
                            // Options are matched by name here but by value in submitFilter.
                            // return@forEach only skips to the next stored entity; the flag is
                            // already set by then.
                            it.forEach { countryRegionEntity ->
                                if (optionsBean.name == countryRegionEntity.nationName) {
                                    if (optionsBean.isChecked != countryRegionEntity.isChecked) {
                                        isChanged = true
                                        return@forEach
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // At most one event per config; its value is the config's buriedPointName.
        if (isChanged) {
            events.add(StatisticsEventModel().apply {
                key = "widget"
                value = config.buriedPointName
            })
        }
    }

    override fun changeGroupNameSuccess(successData: String?) {
        TODO("not implemented")
    }

    override fun createFollowGroupSuccess(response: CreateGroupResponse) {
        TODO("not implemented")
    }

    override fun deleteFollowGroupSuccess(successData: String?) {
        TODO("not implemented")
    }

    /**
     * Fills the injected fields, including mPresenter, before initViews uses it.
     */
    override fun injectComponent(mActivityComponent: ActivityComponent) {
        mActivityComponent.inject(this)
    }

    override fun followManyToGroupsSuccess(successData: String?) {
        TODO("not implemented")
    }

    /**
     * Each symbol becomes a RankOfCountryResponse with the same name and value, so symbols go
     * through the same merge path as countries.
     */
    override fun getBestSymbolSuccess(symbolList: List<String>) {
        mBinding.headerView.stopRefreshing()
        val list = arrayListOf<RankOfCountryResponse>()
        symbolList.forEach {
            val response = RankOfCountryResponse()
            response.name = it
            response.value = it
            list.add(response)
        }
        dealOfRecyclerData(list)
    }

    override fun getFollowGroupListSuccess(successData: List<GetGroupListResponse>) {
        TODO("not implemented")
    }

    override fun getRankOfCountrySuccess(rankList: List<RankOfCountryResponse>) {
        mBinding.headerView.stopRefreshing()
        dealOfRecyclerData(rankList)
    }

    /**
     * The spinner always stops; the tip dialog appears only when msg is non-null.
     */
    override fun getResponseCommonFailed(msg: String?) {
        mBinding.headerView.stopRefreshing()
        msg?.run {
            showTime(createTipDialog(this@ArrangementActivity, this, 3))
        }
    }

    override fun onCheckedChanged(item: ArrangementBean) {

        // Compared against the load snapshot, so checking an item and then unchecking it sets this
        // back to false.
        isChanged = beans.zip(backupBeans).any { it.first.isSelected != it.second.isSelected }
        when(type) {
            // When key matched neither constant, type stays 0 and changes are not sent anywhere.
            2, 3 -> {
                Observable.just(item)
                    .map {
                        if (configs.size > position) {
                            // Updates the option whose value equals the bean's uid. The condition
                            // counts as set while any bean is selected.
                            val config = configs[position].options.find {
                                it.value == item.uid
                            }
                            config?.isChecked = item.isSelected
                            configs[position].isItemChange = beans.find { it.isSelected } != null
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .applySchedulers()
                    .subscribe( {
                        // The event carries the config object itself, which now holds the updated
                        // option states.
                        EventBus.getDefault().post(UpdateSignalScreeningEvent(position, isChanged,configs[position]))
                    })
                    .addTo(arrangementDisposables)
            }

        }
    }

    /**
     * The right-title click shows the spinner, which submitFilter stops on success.
     */
    override fun onClickListener(v: View) {
        mBinding.headerView.showRefreshing()
        submitFilter()
    }

    override fun getLayoutId(): Int = R.layout.activity_arrangement

    override fun onDestroy() {
        // Disposing before super.onDestroy stops pending callbacks from touching views after the
        // activity ends.
        arrangementDisposables.dispose()
        super.onDestroy()
    }

    override fun initViews() {
        mBinding.headerView.setRightTitle(ResUtils.getString(R.string.show_result))
        mBinding.headerView.bindActivity(this)
        mBinding.headerView.setonRightTextViewClickListener( this)

        // A missing extra gives an empty list. The position checks then fail, key stays empty and
        // no request is made.
        configs = intent.getParcelableArrayListExtra<ConditionConfigResponse.ConfigsBean>("resultList")
                ?: arrayListOf()
        if (configs.size > position) {
            key = configs[position].key
            //埋点名称
            buriedPointName = configs[position].buriedPointName
        }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerview.layoutManager = linearLayoutManager
        adapter = ArrangementAdapter(beans)
        mBinding.recyclerview.adapter = adapter
        adapter?.setOnCheckedChangeListener = this
        // An unknown key leaves type at 0 and sends no request, yet the spinner below is still
        // shown.
        when(key) {
            FIELD_KEY -> {
                type = 2
                mBinding.headerView.setLeftTitle(ResUtils.getString(R.string.trade_nation_area))
                mPresenter.getRankOfCountry()
            }
            BEST_SYMBOL_KEY -> {
                type = 3
                mBinding.headerView.setLeftTitle(ResUtils.getString(R.string.trade_good_breed))
                mPresenter.getBestSymbol()
            }
        }
        //开始刷新
        mBinding.headerView.showRefreshing()
    }

    /**
     * Merges the server list into configs[position].options in place, so later events and
     * submitFilter see the merged list. An option with a matching value takes the server's name;
     * otherwise a new option is appended without setting isChecked. For example, options [US
     * checked] and server [US, UK] give rows US (selected) and UK.
     */
    private fun dealOfRecyclerData(list: List<RankOfCountryResponse>){
        Observable.just(list)
            .map {
                val options: MutableList<ConditionConfigResponse.ConfigsBean.OptionsBean>
                if (configs.size > position) {
                    val config = configs[position]
                    options = config.options
                    list.forEach { countryResponse ->
                        options.find { it.value == countryResponse.value }?.run {
                            this.name = countryResponse.name
                        }?:run {
                            val optionsBean = ConditionConfigResponse.ConfigsBean.OptionsBean()
                            optionsBean.name = countryResponse.name
                            optionsBean.value = countryResponse.value
                            options.add(optionsBean)
                        }

                    }
                } else {
                    options = ArrayList()
                }
                options
            }
            .subscribeOn(Schedulers.io())
            .applySchedulers()
            .subscribe({
                // Both lists are rebuilt from the same options in the same order, as separate
                // objects, so edits to beans leave the snapshot intact.
                beans.clear()
                backupBeans.clear()
                it?.forEach { config ->
                    beans.add(ArrangementBean(config.name, config.isChecked, type, config.value, buriedPointName))
                    backupBeans.add(ArrangementBean(config.name, config.isChecked, type, config.value, buriedPointName))
                }
                adapter?.notifyDataSetChanged()
            },{
                it.printStackTrace()
            })
            .addTo(arrangementDisposables)
    }

}

/*
 * Lets the user pick brokers for one filter condition, the entry at index position of the
 * resultList extra, from a searchable list and a tag strip. For logged-in users the all-broker
 * response goes to loadAccountBrokers, and getAccountBrokerSuccess then starts an empty search.
 * Logged-out users search directly. Each search result is merged into the condition's options by
 * dealOfRecyclerData, which rebuilds the rows and then the tags. Checking a row or tapping a tag
 * edits those same options and posts UpdateSignalScreeningEvent. The header's right button writes
 * resultList to the stored entities for the current version, tracks changed widgets and finishes
 * with RESULT_OK.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.data.objectbox.CountryRegionEntity
import com.solvator.basiclib.data.objectbox.FirstEntity
import com.solvator.basiclib.data.objectbox.FirstEntity_
import com.solvator.basiclib.data.objectbox.SecondEntity
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.event.RefreshSignalFilterEvent
import com.solvator.basiclib.event.UpdateSignalScreeningEvent
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.observeOnMain
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.ChooseBrokerResponse
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse.ConfigsBean
import com.solvator.basiclib.net.model.newmodel.response.GetAllBrokerResponse
import com.solvator.basiclib.net.model.newmodel.response.SearchGroupResponse
import com.solvator.basiclib.net.model.newmodel.response.StatisticsEventModel
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.get
import com.solvator.basiclib.utils.put
import com.solvator.basiclib.widget.textview.DrawableCenterTextView
import com.solvator.basiclib.widget.titlebar.CustomHeaderView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.ChooseBrokerAdapter
import com.solvator.componentfollowtraders.databinding.ActivityChooseDealerBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.ChooseDealerPresenter
import com.solvator.componentfollowtraders.viewModel.ChooseBrokerBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import io.objectbox.Box
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

@Route(path = "/followtraders/choose_dealer_activity", name = "选择交易商")
class ChooseDealerActivity : MActivity<ChooseDealerPresenter, ActivityChooseDealerBinding>()
    , ChooseDealerPresenter.View , View.OnClickListener
    , TextWatcher , ChooseBrokerAdapter.OnCheckedChangeListener
    , CustomHeaderView.OnClickLister{

    private var brokerAdapter: ChooseBrokerAdapter? = null
    private var tagAdapter: TagAdapter<ChooseBrokerResponse>? = null

    private var searchGroupResponse:SearchGroupResponse? = null

    // Filled from the "version" extra by the ARouter injector; selects the FirstEntity row when
    // saving and is part of the cached all-broker key.
    @Autowired
    @JvmField
    var version = 0

    // Index into resultList of the condition this screen edits; stays 0 when the extra is missing.
    @Autowired
    @JvmField
    var position = 0

    // Sent as the changed flag of UpdateSignalScreeningEvent and reset to false just before each
    // post.
    private var itemChanged = false

    // Holds the row, tag and check-change subscriptions so onDestroy can dispose them together.
    private val disposables = CompositeDisposable()

    // onCheckedChanged only syncs a toggled row into resultList when type equals 6.
    var type:Int = 6 //type=6 选择交易商

    // All three boxes are null when FollowMeApp.getBoxStore() returns null; saveFilterConditions
    // then finds no FirstEntity, writes nothing and still finishes the screen.
    private val firstEntityBox: Box<FirstEntity?>? = FollowMeApp.getBoxStore()?.boxFor(
        FirstEntity::class.java)
    private val secondEntityBox: Box<SecondEntity?>? =
        FollowMeApp.getBoxStore()?.boxFor(SecondEntity::class.java)
    private val countryRegionBox: Box<CountryRegionEntity?>? =
        FollowMeApp.getBoxStore()?.boxFor(CountryRegionEntity::class.java)

    // 用于暂存选择交易商的的列表
    private var brokerList: MutableList<ChooseBrokerBean> = ArrayList()

    // 用于存储查询的交易商集合
    private var searchResultOptions: MutableList<ConfigsBean.OptionsBean> = ArrayList()
    // 用于存储用户之前使用过的交易商集合
    private var accountBrokerOptions: MutableList<ConfigsBean.OptionsBean> = ArrayList()
    // 用于存储搜索结果的交易商集合
    private var searchBrokerOptions: MutableList<ConfigsBean.OptionsBean> = ArrayList()

    // 用于存储选择的交易商集合
    private val tagResponses = ArrayList<ChooseBrokerResponse>()
    // Tags the user just tapped in recyclerTab; rebuilt on each selection change and used to
    // uncheck the matching rows and options.
    private val selectedTagResponses = ArrayList<ChooseBrokerResponse>()

    /**
     * 暂存上个界面的筛选结果数据，用于和当前数据对比，判断修改的选项。最后通知上个界面修改结果，刷新视图
     */
    var resultList: ArrayList<ConfigsBean> = ArrayList()
    /**
     * 组装的筛选条件的条件接口Key
     */
    var configKey: String = ""
    /**
     * 筛选条件的埋点名称
     */
    private var buriedPointName = ""

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    // Replaces the previously used brokers, then runs an empty search so the list can show them
    // above the common section.
    override fun getAccountBrokerSuccess(accountBrokerList: List<ConfigsBean.OptionsBean>) {
        accountBrokerOptions.clear()
        accountBrokerOptions.addAll(accountBrokerList)
        searchBrokers3("")
    }

    // Stores the response under a key built from user id, version and language, and only when
    // needDeal is true asks the presenter to derive the account's brokers from it.
    override fun getAllTraderBrokerSuccess(allBrokerResponse: GetAllBrokerResponse, needDeal: Boolean) {
        put(getAllTraderBrokerKey(), allBrokerResponse)
        if (!needDeal) return
        mPresenter.loadAccountBrokers(allBrokerResponse)
    }

    // Any failed request ends the header spinner and shows the message in a tip dialog.
    override fun getResponseCommonFailed(msg: String) {
        binding.headerView.stopRefreshing()
        createTipDialog(msg, 3).showTime()
    }

    // Parts are joined without separators, e.g. user id 42, version 3 and language "en" give
    // "all_broker_response423en".
    private fun getAllTraderBrokerKey(): String {
        return "all_broker_response" + UserManager.getUserId() + version + MultiLanguageUtil.getInstance().currentLanguage
    }

    private fun searchBrokers3(s: String) {
        mPresenter.searchBrokers2(s)
    }

    // Rebuilds searchBrokerOptions from the response, dropping entries whose name is empty and
    // mapping brokerId to value, then assembles searchResultOptions for dealOfRecyclerData.
    override fun searchBrokersSuccess(response: SearchGroupResponse) {
        searchGroupResponse = response
        binding.headerView.stopRefreshing()
        searchResultOptions.clear()
        searchBrokerOptions.clear()
        // 过滤显示转换成name
        val list: MutableList<SearchGroupResponse.ListBean> = ArrayList()
        for (bean in response.list) {
            if (bean.name.isNotEmpty()){
                list.add(bean)
            }
        }
        for (bean in list) {
            val optionsBean = ConfigsBean.OptionsBean()
            optionsBean.name = bean.name
            optionsBean.value = bean.brokerId
            searchBrokerOptions.add(optionsBean)
        }
        searchResultOptions.clear()
        // Used brokers lead the list only for a logged-in user with an empty search box, so a
        // typed query shows only the search hits.
        if (UserManager.isLoggedIn() && TextUtils.isEmpty(binding.etSearchBroker.text.toString())){
            searchResultOptions.addAll(accountBrokerOptions)
        }
        searchResultOptions.addAll(searchBrokerOptions)
        dealOfRecyclerData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_dealer
    }

    // Wires the list and tag strip, reads the condition being edited and starts loading: logged-in
    // users begin from the stored all-broker data, others go straight to an empty search.
    override fun initViews() {
        binding.headerView.bindActivity(this)
        binding.headerView.setonRightTextViewClickListener(this)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerview.layoutManager = linearLayoutManager
        this.brokerAdapter = ChooseBrokerAdapter(this.brokerList)
        binding.recyclerview.adapter = this.brokerAdapter

        // A missing extra gives an empty list, so the guarded resultList[position] blocks below
        // are skipped.
        resultList = intent.getParcelableArrayListExtra<ConfigsBean>("resultList") ?: arrayListOf()
        // configKey and buriedPointName stay empty when position is not below the list size.
        if (resultList.size > position) {
            configKey = resultList[position].key
            buriedPointName = resultList[position].buriedPointName
        }
        if (UserManager.isLoggedIn()) {
            binding.headerView.showRefreshing()
            val key = SettingSharePrefernce.getAllTraderKey(version)
            // Hands the presenter the value that get returns for this version's settings key.
            mPresenter.loadAllTraderBrokers(get(key))
        } else {
            binding.headerView.showRefreshing()
            searchBrokers3("")
        }
        // Each later text change starts a new search with the full box text.
        binding.etSearchBroker.addTextChangedListener(this)
        binding.ivClearInput.setOnClickListener(this)
        brokerAdapter?.setListener(this)
        // The adapter reads tagResponses directly, so dealOfChooseRecyclerData refills that list
        // and calls notifyDataChanged instead of replacing the adapter.
        tagAdapter = object :TagAdapter<ChooseBrokerResponse>(tagResponses) {
            override fun getView(parent: FlowLayout?, position: Int,
                            response: ChooseBrokerResponse): View {
                val textView = layoutInflater.inflate(R.layout.item_choose_reason, binding.recyclerTab, false) as DrawableCenterTextView
                textView.text = response.name
                return textView
            }
        }

        binding.recyclerTab.adapter = tagAdapter
        // Tapping tags removes them: each tapped tag unchecks its row in brokerList and its option
        // in resultList. The strip is then rebuilt from the options still checked.
        binding.recyclerTab.setOnSelectListener { selectPosSet ->
            selectedTagResponses.clear()
            //遍历被选择的项，将其添加到该集合中
            for (pos in selectPosSet) {
                selectedTagResponses.add(tagResponses[pos])
            }
            //遍历列表，取消被选择标签对应项的选中状态
            for (selectItem in brokerList) {
                // Rows and tags are matched by value, not by name.
                val target = selectedTagResponses.find { it.value == selectItem.value }
                if (target != null) selectItem.isSelected = false
            }
            //刷新适配器，呈现全部数据
            brokerAdapter?.notifyDataSetChanged()
            //定义此时的原因列表是否修改，若修改，刷新对应的选项
            itemChanged = false
            if (resultList.size > position) {
                val data: MutableList<ConfigsBean.OptionsBean> = resultList[position].options
                for (bean in data) {
                    val target = selectedTagResponses.find {
                        it.value == bean.value
                    }
                    if (target != null) bean.isChecked = false
                }
                // The condition counts as changed while any option remains checked.
                resultList[position].isItemChange = (data.find { it.isChecked } != null)
            }
            // itemChanged was reset just above, so this event always carries false as its changed
            // flag.
            EventBus.getDefault().post(UpdateSignalScreeningEvent(position, itemChanged, resultList[position]))
            dealOfChooseRecyclerData()
        }
    }

    //保存筛选结果
    private fun saveFilterConditions() {
        // With no subscribeOn, the map body runs on the thread that subscribes, here the main
        // thread from the header click.
        val filterDispose = Observable.just("")
            .map {
                // Only the first FirstEntity whose version equals this screen's version is
                // updated; when there is none, nothing is written or tracked.
                val firstEntity = firstEntityBox?.query()
                    ?.equal(FirstEntity_.version, version.toLong())
                    ?.build()?.findFirst()
                firstEntity?.let {
                    val events = ArrayList<StatisticsEventModel>()
                    val configBeanEntityList = firstEntity.configBeanEntityToOne
                    // 遍历旧数据与新数据比较.更新旧数据后存入本地数据库
                    for (configsBean in resultList) {
                        configBeanEntityList?.let { beanEntityList ->
                            val secondEntity = beanEntityList.find {
                                configsBean.key == it.key
                            }
                            // addStatisticsEvent must run before the assignments below, because it
                            // compares the stored values against the new ones.
                            secondEntity?.let {
                                //收集埋点上报参数
                                addStatisticsEvent(configsBean, it, events)
                                //更新数据
                                it.itemIsChange = configsBean.isItemChange
                                it.defaultMin = configsBean.defaultMin
                                it.defaultMax = configsBean.defaultMax
                                val countryRegionEntityToMany = it.getCountryRegionEntityToMany()
                                // With stored region entities, each option updates its match by
                                // value or is appended. With none, every option is appended as a
                                // new entity.
                                if (countryRegionEntityToMany != null &&
                                    !countryRegionEntityToMany.isEmpty()
                                ) {
                                    configsBean.options?.forEach { bean ->
                                        val storedEntity = countryRegionEntityToMany.find { entity ->
                                            bean.value == entity.value
                                        }
                                        if ((storedEntity == null)) {
                                            val entity = CountryRegionEntity()
                                            entity.nationName = bean.name
                                            entity.value = bean.value
                                            entity.isChecked = bean.isChecked
                                            entity.key = configsBean.key
                                            it.getCountryRegionEntityToMany().add(entity)
                                        } else {
                                            storedEntity.isChecked = bean.isChecked
                                            // Existing entities are put on their own, while new
                                            // ones are added to the relation and saved with the
                                            // owning entity by the put below.
                                            countryRegionBox?.put(storedEntity)
                                        }
                                    }
                                } else {
                                    configsBean.options?.forEach { option ->
                                        val countryRegionEntity = CountryRegionEntity()
                                        countryRegionEntity.nationName = option.name
                                        countryRegionEntity.value = option.value
                                        countryRegionEntity.isChecked = option.isChecked
                                        countryRegionEntity.key = configsBean.key
                                        it.getCountryRegionEntityToMany().add(countryRegionEntity)
                                    }
                                }
                                secondEntityBox?.put(it)
                            }
                        }
                    }
                    //上报埋点
                    StatisticsWrap.track("Strategy_filter_widget", events)
                }
                // Returning Unit makes the chain emit once, so the success handler runs a single
                // time.
                Unit
            }
            .observeOnMain()
            .subscribe(
                {
                    binding.headerView.stopRefreshing()
                    //刷新信号筛选界面
                    EventBus.getDefault().post(RefreshSignalFilterEvent())
                    // Only reached after the map finished without throwing; on error the screen
                    // stays open.
                    setResult(Activity.RESULT_OK)
                    finish()
                },
                {
                    binding.headerView.stopRefreshing()
                    it.printStackTrace()
                }
            )
        filterDispose.addTo(CompositeDisposable())
    }

    //添加统计事件
    private fun addStatisticsEvent(configsBean: ConfigsBean, secondEntity: SecondEntity,
                                   events: ArrayList<StatisticsEventModel>) {
        //收集是否有修改，没有则不上报埋点事件
        val result = when (configsBean.type) {
            "rangeCheck", "multiSelect" -> {
                // For rangeCheck and multiSelect, a change is an option whose checked state
                // differs from the stored entity with the same value, or, with nothing stored, any
                // checked option. For example, stored {A checked} and new {A unchecked} gives
                // true; nothing stored with all options unchecked gives false.
                var itemChange = false
                configsBean.options.forEach { item ->
                    if (secondEntity.countryRegionEntityToMany != null &&
                        !secondEntity.countryRegionEntityToMany.isEmpty()
                    ) {
                        secondEntity.countryRegionEntityToMany.forEach {
                            if (item.value == it.value && (item.isChecked != it.isChecked)) {
                                itemChange = true
                                return@forEach//跳出当前循环
                            }
                        }
                    } else if (item.isChecked) {
                        itemChange = item.isChecked
                    }
                }
                //判断是否修改：修改前是空列表，修改后列表包含选中项
                itemChange
            }
            "switch" -> {
                // A switch counts as changed when isItemChange differs from the stored
                // itemIsChange.
                configsBean.isItemChange != secondEntity.itemIsChange
            }
            "range" -> {
                (configsBean.defaultMin != secondEntity.defaultMin) ||
                        (configsBean.defaultMax != secondEntity.defaultMax)
            }
            else -> {
                // Other condition types never add an event.
                false
            }
        }
        // Each changed condition adds one "widget" entry carrying its buriedPointName; the caller
        // sends them all in one track call.
        if (result) {
            val accountPropertyModel = StatisticsEventModel()
            accountPropertyModel.key = "widget"
            accountPropertyModel.value = configsBean.buriedPointName
            events.add(accountPropertyModel)
        }

    }

    // When a row is toggled, finds the option with the same value in the current condition and
    // copies the row's selection into it. It then recomputes isItemChange and refreshes the tags.
    override fun onCheckedChanged(item: ChooseBrokerBean, isChecked: Boolean) {
        // 修改交易商选项，同步到选项列表数据并刷新选中数据
        if (type == 6) {
            itemChanged = false
            // The option update runs on a background thread, and the event is posted on the main
            // thread afterwards.
            val s = Observable.just(item).map {
                // Runs on the single scheduler, so it edits resultList off the main thread.
                if (resultList.size > this.position) {
                    val option = resultList[position].options.find {
                        it.value == item.value
                    }
                    option?.isChecked = item.isSelected
                    // The condition counts as changed while any option remains checked.
                    resultList[position].isItemChange = (resultList[position].options.find { it.isChecked } != null)
                }
                // Starts its own chain, which applies the new tags on the main thread.
                dealOfChooseRecyclerData()        //刷新选中数据
            }.subscribeOn(Schedulers.single())
                .observeOnMain()
                .subscribe {
                    // Posted only after the option update above has finished.
                    EventBus.getDefault().post(UpdateSignalScreeningEvent(position,itemChanged,resultList[position]))
                }
            s.addTo(disposables)
        }
    }

    // The title closes the screen without saving anything.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_title -> {
                finish()
            }
            //从搜索框清除输入文字
            R.id.iv_clear_input -> {
                // Clearing the text also fires onTextChanged, which starts a new empty search.
                binding.etSearchBroker.setText("")
                binding.ivClearInput.visibility = View.GONE
            }
        }
    }

    // The header's right text saves; the spinner runs until saveFilterConditions succeeds or
    // fails.
    override fun onClickListener(v: View) {
        binding.headerView.showRefreshing()
        saveFilterConditions()
    }

    // Every change, including clearing the box, calls searchBrokers3 with the whole current text.
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        //根据搜索框输入的文字时间，刷新对应的item选项
        if (TextUtils.isEmpty(s)){
            binding.ivClearInput.visibility = View.GONE
        }else{
            binding.ivClearInput.visibility = View.VISIBLE
        }
        searchBrokers3(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    // 刷新选中的标签数据
    private fun dealOfChooseRecyclerData() {
        // Builds one ChooseBrokerResponse per checked option of the current condition, in option
        // order, off the main thread.
        Observable.just("")
            .map {
                return@map if (resultList.size > position) resultList[position].options else arrayListOf<ConfigsBean.OptionsBean>()
            }
            .map {
                val tags = ArrayList<ChooseBrokerResponse>()
                val selectList = it.filter { response -> response.isChecked }
                for (model in selectList) tags.add(ChooseBrokerResponse(model.name, model.value))
                tags
            }
            .subscribeOn(Schedulers.single())
            .observeOnMain()
            .subscribe(
                { tags ->
                    tagResponses.clear()
                    tagResponses.addAll(tags)
                    // The strip is hidden when no option is checked.
                    binding.recyclerTab.visibility = if (tagResponses.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.recyclerTab.removeAllViews()
                    tagAdapter?.notifyDataChanged()
                },
                {
                    it.printStackTrace()
                }
            ).addTo(disposables)
    }

    // 初始化 RecyclerView 集合数据
    private fun dealOfRecyclerData() {
        // Merges the search hits into the condition's options, then turns them into section
        // headers and broker rows.
        Observable.just(searchResultOptions)
            .map {
                if (resultList.size > position) {
                    val options = resultList[position].options
                    //将查询结果合并到上个界面传过来的数据中
                    for (bean in it) {
                        var find: ConfigsBean.OptionsBean? = null
                        for (option in options) {
                            if (option.value == bean.value) {
                                find = option
                                break
                            }
                        }
                        if (find == null) {
                            options.add(bean)
                        } else {
                            find.name = bean.name
                        }
                    }
                    // Returns the list object held in resultList, so the merge persists for later
                    // saves.
                    options
                } else {
                    arrayListOf<ConfigsBean.OptionsBean>()
                }
            }
            .map { dbList ->
                //新建列表数据，然后按照 title 和 optionsBean 重新封装数据
                val rows = ArrayList<ChooseBrokerBean>()
                // Logged in with an empty box gives a "have used" header (only if used brokers
                // exist), the used brokers, then a "common used" header. Logged out with an empty
                // box gives only "common used", and a typed query gives "search result".
                if (UserManager.isLoggedIn() && TextUtils.isEmpty(binding.etSearchBroker.text.toString())){
                    if(accountBrokerOptions.isNotEmpty()){
                        rows.add(ChooseBrokerBean(ResUtils.getString(R.string.followtraders_have_used),false, 1, 0))
                    }
                    // intersect keeps dbList order and only the entries equal, by OptionsBean
                    // equality, to used brokers.
                    dbList.toList().intersect(accountBrokerOptions).forEachIndexed { index, optionsBean ->
                        rows.add(ChooseBrokerBean(optionsBean.name, optionsBean.isChecked, 2, index, optionsBean.value))
                    }
                    rows.add(ChooseBrokerBean(ResUtils.getString(R.string.common_used),false, 1, 0))
                } else if (TextUtils.isEmpty(binding.etSearchBroker.text.toString())){
                    rows.add(ChooseBrokerBean(ResUtils.getString(R.string.common_used),false, 1, 0))
                } else {
                    rows.add(ChooseBrokerBean(ResUtils.getString(R.string.followtrader_search_result),false, 1, 0))
                }
                // Broker rows use their index within this section, starting again from 0 after the
                // used section.
                dbList.toList().intersect(searchBrokerOptions).forEachIndexed { index, optionsBean ->
                    rows.add(ChooseBrokerBean(optionsBean.name, optionsBean.isChecked, 2, index, optionsBean.value))
                }
                //去重，并剔除重复项
                val set = mutableSetOf<String?>()
                val result = ArrayList<ChooseBrokerBean>()
                rows.forEach {
                    if (set.add(it.title)) result.add(it)
                }
                result
            }
            .subscribeOn(Schedulers.single())
            .observeOnMain()
            .subscribe(
                {
                    // Contents are replaced in place because the adapter holds this same list.
                    brokerList.clear()
                    brokerList.addAll(it)
                    binding.recyclerview.removeAllViews()
                    brokerAdapter?.notifyDataSetChanged()
                    dealOfChooseRecyclerData()        //刷新选中数据
                },
                {
                    it.printStackTrace()
                }
            ).addTo(disposables)
    }

    // Disposing before teardown stops the chains held in disposables from touching views
    // afterwards.
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    // Exposes the base class's mBinding under this layout's binding type.
    private val binding: ActivityChooseDealerBinding
        get() = mBinding
}

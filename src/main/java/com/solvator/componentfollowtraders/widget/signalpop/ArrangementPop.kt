/*
 * Bottom popup that lists choices in a height-limited RecyclerView and changes its behaviour with
 * the type set before showing. Type 1 builds eleven sort options from SignalFilterTools and marks
 * the one saved under "sort_by" as selected. Types 7 and 8 show the list from setData plus a
 * footer that opens group creation, and type 8 also forwards the adapter's checkbox changes.
 * Tapping an unselected row saves the choice for types 1 and 7, moves the selection to that row,
 * notifies onItemChildClickListener and dismisses. All setters return the popup for chaining and
 * take effect only if called before onCreate.
 */
package com.solvator.componentfollowtraders.widget.signalpop

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.ArrangementAdapter
import com.solvator.componentfollowtraders.util.SignalFilterTools
import com.solvator.componentfollowtraders.viewModel.ArrangementBean

/**
 * 排序及分组选择pop
 */
class ArrangementPop:BottomPopupView,com.chad.library.adapter.base.listener.OnItemChildClickListener,View.OnClickListener, ArrangementAdapter.OnCheckedChangeListener {
    private var dismissView: ImageView? = null
    private var titleView: TextView? = null
    private var confirmView:TextView? = null
    private var recyclerView: MaxHeightRecyclerView? = null
    private var adapter: ArrangementAdapter? = null
    private var request: FollowManyGroupsRequest? = null
    var onItemChildClickListener: OnItemChildClickListener? = null
    var setOnCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * onCreate hands this same list object to the adapter, and onItemChildClick indexes it by
     * adapter position. Rows and entries must therefore stay in the same order.
     */
    private var list:ArrayList<ArrangementBean> = arrayListOf()
    /**
     * 1 means sort mode and is the default. 7 and 8 are group modes. Any other value shows the
     * given list with no footer and no persistence on tap.
     */
    private var type:Int = 1
    private var title:String= ResUtils.getString(R.string.followtraders_arrangement)
    private var confirmTitle:String = ResUtils.getString(R.string.cancel)

    constructor(context: Context) : super(context)

    /**
     * Returns titles for indices 0 through 10 inclusive, eleven in all. onCreate uses the same
     * index for the sort field and key, and onItemChildClick saves the row position under
     * "sort_by", so list position and sort index must match.
     */
    private fun getListOfData():MutableList<String>{
        val data = mutableListOf<String>()
        for (i in 0..10){
            data.add(SignalFilterTools.getSortTitle(i))
        }
        return data
    }

    fun setData(list:ArrayList<ArrangementBean>):ArrangementPop{
        this.list.clear()
        this.list.addAll(list)
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_choose_group_pop
    }

    override fun onCheckedChanged(item: ArrangementBean) {
        setOnCheckedChangeListener?.onCheckedChanged(item)
    }

    /**
     * The create-group button exists only in the type 7 and 8 footer. It passes the stored
     * request, which may be null, and needs the popup's context to be an Activity for the cast.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_dismiss -> {
                dismiss()
            }

            R.id.tv_confirm -> {
                dismiss()
            }

            R.id.tv_create_group -> {
                dismiss()
                ActivityRouterHelper.toCreateGroupActivity(
                    context as Activity, 4, 4,
                    "", "", request
                )
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        dismissView = findViewById(R.id.iv_dismiss)
        recyclerView = findViewById(R.id.maxheight_recyclerview)
        titleView = findViewById(R.id.tv_title)
        confirmView = findViewById(R.id.tv_confirm)
        dismissView?.setOnClickListener(this)
        confirmView?.setOnClickListener(this)
        titleView?.text = title
        confirmView?.text = confirmTitle
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = manager
        adapter = ArrangementAdapter(list)
        // A sort row is selected when its title equals the title for the stored "sort_by" index.
        // For example, a stored "3" maps to title 3, so only row 3 starts selected, provided the
        // titles are distinct. Any list given through setData is replaced in this mode.
        if(type == 1){
            val data = getListOfData()
            list.clear()
            for ((i,e) in data.withIndex()){
                val item = ArrangementBean(e, e == SignalFilterTools.getSortTitle(SettingSharePrefernce.getSortBy(context,"sort_by").toInt()),1,
                    SignalFilterTools.getSortField(i),SignalFilterTools.getSortKey(i))
                list.add(item)
            }
        }else if(type == 7) {
            val tailView = LayoutInflater.from(context).inflate(R.layout.tail_change_group,null)
            tailView.findViewById<TextView>(R.id.tv_create_group).setOnClickListener(this)
            // Adds the footer only while the adapter has none, so the create-group row never
            // appears twice.
            if(adapter?.footerLayoutCount == 0){
                adapter?.addFooterView(tailView)
            }
        }else if(type == 8) {
            val tailView = LayoutInflater.from(context).inflate(R.layout.tail_change_group,null)
            tailView.findViewById<TextView>(R.id.tv_create_group).setOnClickListener(this)
            if(adapter?.footerLayoutCount == 0){
                adapter?.addFooterView(tailView)
            }
            // Only type 8 routes adapter checkbox changes through onCheckedChanged to
            // setOnCheckedChangeListener.
            adapter?.setOnCheckedChangeListener = this
        }
        recyclerView?.adapter = adapter
        adapter?.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view?.id){
            R.id.cl_parent ->{
                // Tapping the already-selected row does nothing and the popup stays open. For type
                // 1, tapping row 2 saves "2" under "sort_by". For type 7 the row's uid is saved
                // under "signal_group". Type 8 saves nothing here.
                if(list[position].isSelected != true){
                    if(type == 1){
                        SettingSharePrefernce.setSortBy(context,"sort_by",position.toString())
                    }else if(type == 7){
                        SettingSharePrefernce.setSortBy(context,"signal_group",list[position].uid)
                    }
                    // Clears every other row's flag so exactly one row is selected before the list
                    // is redrawn and the listener is called.
                    for ((i,e) in list.withIndex()){
                        e.isSelected = i == position
                    }
                    this.adapter?.notifyDataSetChanged()
                    onItemChildClickListener?.onItemChildClick(list[position])
                    dismiss()
                }
            }
        }
    }

    fun setConfirmTitle(confirmString:String):ArrangementPop{
        confirmTitle = confirmString
        return this
    }

    fun setTitle(title:String):ArrangementPop{
        this.title = title
        return this
    }

    fun setType(type:Int):ArrangementPop{
        this.type = type
        return this
    }

    // 与属性 onItemChildClickListener 的 setter 同签名，需单独的 JVM 名称
    @JvmName("setOnItemChildClickListenerChained")
    fun setOnItemChildClickListener(listener:OnItemChildClickListener):ArrangementPop{
        onItemChildClickListener = listener
        return this
    }

    fun setRequest(request: FollowManyGroupsRequest?):ArrangementPop{
        this.request = request
        return this
    }

    /**
     * This listener fires only in type 8, because that is the only mode where onCreate registers
     * this popup with the adapter.
     */
    fun setCheckedChangeListener(listener: OnCheckedChangeListener):ArrangementPop{
        setOnCheckedChangeListener = listener
        return this
    }

    interface OnItemChildClickListener{
        fun onItemChildClick(bean: ArrangementBean)
    }

    interface OnCheckedChangeListener{
        fun onCheckedChanged(item: ArrangementBean)
    }
}

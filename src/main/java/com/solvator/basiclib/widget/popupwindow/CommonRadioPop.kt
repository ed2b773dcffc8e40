/*
 * Bottom popup showing a single-choice list, and it is configured through chained setters before
 * it is shown. onCreate reads those fields once, so setters called after creation have no effect
 * on the views. type picks how the list is filled: types 1, 9 and 10–12 rebuild it from
 * SignalFilterTools and mark the entry stored in SettingSharePrefernce, while types 7 and 8 keep
 * the caller's list and add a create-group footer. A row click stores the choice under a per-type
 * key, moves the selection, notifies onItemChildClickListener and closes the popup. Type 8 instead
 * stays open and relays checkbox changes through setOnCheckedChangeListener.
 */
package com.solvator.basiclib.widget.popupwindow

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.popupwindow.signalpop.ArrangementAdapter
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView

class CommonRadioPop(context: Context) : BottomPopupView(context), View.OnClickListener, ArrangementAdapter.OnCheckedChangeListener {
    private var mIvDismiss: ImageView? = null
    private var mRecyclerView: MaxHeightRecyclerView? = null
    private var mTvTitle: TextView? = null
    private var mAdapter: ArrangementAdapter? = null
    private var mTvConfirm: TextView? = null

    private var mList: ArrayList<ArrangementBean> = ArrayList()

    private var request: FollowManyGroupsRequest? = null
    /**
     * The values handled are 1, 7, 8, 9, 10, 11 and 12. Any other value shows the list from
     * setList with no footer, and a click only notifies the listener and dismisses.
     */
    private var type = 1
    private var title: String = ResUtils.getString(R.string.followtraders_arrangement)
    /**
     * The default confirm text is the cancel string, and tv_confirm only dismisses the popup, just
     * like iv_dismiss.
     */
    private var confirmString: String = ResUtils.getString(R.string.cancel)
    private var vibility = View.VISIBLE
    fun setTitle(title: String): CommonRadioPop {
        this.title = title
        return this
    }

    fun setConfirmTitle(confirmString: String): CommonRadioPop {
        this.confirmString = confirmString
        return this
    }

    fun setTitleVisibility(visibility: Int): CommonRadioPop {
        this.vibility = visibility
        return this
    }

    /**
     * The beans are copied into mList. For types 1, 9 and 10–12, onCreate clears mList and
     * rebuilds it, so the passed list only shows for the other types.
     */
    fun setList(list: ArrayList<ArrangementBean>): CommonRadioPop {
        mList.clear()
        mList.addAll(list)
        return this
    }

    fun setType(type: Int): CommonRadioPop {
        this.type = type
        return this
    }

    /**
     * The request is only used when the create-group footer is tapped. It is then passed unchanged
     * to the router.
     */
    fun setRequest(request: FollowManyGroupsRequest?): CommonRadioPop {
        this.request = request
        return this
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        mIvDismiss = findViewById(R.id.iv_dismiss)
        mRecyclerView = findViewById(R.id.maxheight_recyclerview)
        mTvTitle = findViewById(R.id.tv_title)
        mTvConfirm = findViewById(R.id.tv_confirm)

        mIvDismiss?.setOnClickListener(this)
        mTvConfirm?.setOnClickListener(this)
        mTvTitle?.text = (title)
        mTvTitle?.setVisibility(vibility)
        mTvConfirm?.text = confirmString

        mRecyclerView?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The adapter is built around mList itself. The get... builders below refill mList before
        // the adapter is attached to the RecyclerView at the end of onCreate, so it shows their
        // content.
        mAdapter = ArrangementAdapter(mList)
        if (type == 1) {
            getListOfData()
        } else if (type == 7) {
            val view = LayoutInflater.from(context).inflate(R.layout.tail_change_group, null)
            view.findViewById<TextView>(R.id.tv_create_group).setOnClickListener(this)
            // The adapter is newly created here, so the count is 0. The check still keeps a second
            // footer from being added.
            if (mAdapter?.footerLayoutCount == 0) {
                mAdapter?.addFooterView(view)
            }
        } else if (type == 8) {
            val view = LayoutInflater.from(context).inflate(R.layout.tail_change_group, null)
            view.findViewById<TextView>(R.id.tv_create_group).setOnClickListener(this)
            if (mAdapter?.footerLayoutCount == 0) {
                mAdapter?.addFooterView(view)
            }
            // Only type 8 listens for checkbox changes, so onCheckedChanged is reached only in
            // this mode.
            mAdapter?.setOnCheckedChangeListener = this
        } else if (type == 9) {
            getListOfBuzzCutData()
        } else if (type == 10 || type == 11 || type == 12) {
            getListOfHistoryOrder()
        }
        mAdapter?.addChildClickViewIds(R.id.cl_parent)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cl_parent) {
                when (type) {
                    1 -> {
                        // The position is stored as a string, and getListOfData reads it back as
                        // an index. For example, tapping the fourth row stores "3".
                        SettingSharePrefernce.setSortBy(context, "sort_by", position.toString())
                    }
                    7 -> {
                        // Type 7 stores the group's uid rather than its position. Type 8 stores
                        // nothing.
                        SettingSharePrefernce.setSortBy(context, "signal_group", mList[position].uid)
                    }
                    9 -> {
                        SettingSharePrefernce.setSortBy(context, "key_of_buzz_cut", position.toString())
                    }
                    10 -> {
                        SettingSharePrefernce.setSortBy(context, "key_of_history_order", position.toString())
                    }
                    11 -> {
                        SettingSharePrefernce.setSortBy(context, "key_of_history_order_profit", position.toString())
                    }
                    12 -> {
                        SettingSharePrefernce.setSortBy(context, "key_of_history_order_trade_volume", position.toString())
                    }
                }
                // Type 8 leaves the other rows' isSelected values as they are and keeps the popup
                // open.
                if (type != 8) {
                    mList.forEachIndexed { index, t ->
                        t.isSelected = index == position
                    }
                }
                mAdapter?.notifyDataSetChanged()

                // The listener receives the tapped bean after the selection flags have been
                // updated.
                onItemChildClickListener?.onItemChildClick(mList[position])

                if (type != 8) {
                    dismiss()
                }
            }
        }
        mRecyclerView?.adapter = mAdapter
    }

    /**
     * Builds 13 entries, one for each index from 0 to 12. An entry is marked selected when its
     * title text equals the title of the stored "sort_by" index. With "3" stored, the entry titled
     * getSortOfTitle(3) is selected. Because the match is by text, two equal titles would both be
     * marked.
     */
    private fun getListOfData() {
        mList.clear()
        (0..12).map {
            SignalFilterTools.getSortOfTitle(it)
        }.forEachIndexed { index, charSequence ->
            mList.add(ArrangementBean(charSequence, (charSequence.toString()) == SignalFilterTools.getSortOfTitle(SettingSharePrefernce.getSortBy(context, "sort_by").toInt()).toString(), 1, SignalFilterTools.getSortOfType(index), SignalFilterTools.getSortOfBurryName(index)))
        }
    }

    /**
     * Builds 7 entries and reads the stored index under the key for the current type, so types 10,
     * 11 and 12 each keep their own selection.
     */
    private fun getListOfHistoryOrder() {
        mList.clear()
        (0..6).map {
            SignalFilterTools.getHistoryOfType(it)
        }.forEachIndexed { index, charSequence ->
            mList.add(ArrangementBean(charSequence, (charSequence) == SignalFilterTools.getHistoryOfType(SettingSharePrefernce.getSortBy(context, getHistoryOrderKey()).parseToInt()), type, SignalFilterTools.getHistoryOfType(index), ""))
        }
    }

    /**
     * Builds 2 entries, selected in the same way from the "key_of_buzz_cut" index.
     */
    private fun getListOfBuzzCutData() {
        mList.clear()
        (0..1).map {
            SignalFilterTools.getOrderTypeTitle(it)
        }.forEachIndexed { index, charSequence ->
            mList.add(ArrangementBean(charSequence, (charSequence == SignalFilterTools.getOrderTypeTitle(SettingSharePrefernce.getSortBy(context, "key_of_buzz_cut").parseToInt())), 9, SignalFilterTools.getOrderTypeTitle(index), ""))
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.layout_choose_group_pop;
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dismiss -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                dismiss()
            }
            // The popup closes first and then opens the create-group screen. The cast requires the
            // popup's context to be an Activity.
            R.id.tv_create_group -> {
                dismiss()
                ActivityRouterHelper.openCreateChangeGroup(context as Activity, 4, 4, "", "", request)
            }
        }
    }

    var onItemChildClickListener: OnItemChildClickListener? = null

    fun setOnItemChildClickListener(listener: OnItemChildClickListener): CommonRadioPop {
        onItemChildClickListener = listener
        return this
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(change: ArrangementBean)
    }

    //选择
    override fun onCheckedChanged(item: ArrangementBean) {
        // Relays the adapter's checkbox change to the outer listener, if one is set.
        setOnCheckedChangeListener?.onCheckedChanged(item)
    }

    /**
     * The property and the setter below share the name and write the same field. Calling either
     * one replaces the previous listener.
     */
    var setOnCheckedChangeListener: OnCheckedChangeListener? = null

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener): CommonRadioPop {
        setOnCheckedChangeListener = listener
        return this
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(item: ArrangementBean)
    }

    /**
     * This key must match the keys written in the click handler. It is only called for types 10 to
     * 12, so the else branch stands for type 12.
     */
    private fun getHistoryOrderKey(): String {
        return when (type) {
            10 -> {
                "key_of_history_order"
            }
            11 -> {
                "key_of_history_order_profit"
            }
            else -> {
                "key_of_history_order_trade_volume"
            }
        }
    }
}

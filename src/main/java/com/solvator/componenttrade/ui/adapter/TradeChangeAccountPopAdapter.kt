/*
 * Lists trading accounts in a popup using three row kinds, chosen by each ChangeAccountModel's
 * type: real accounts, demo accounts and a footer for adding an account. onCreateViewHolder
 * inflates the layout for the type, and onBindViewHolder fills it from the model's account. It
 * switches between the net-worth views and a status view depending on whether the account is
 * pending or expired. Clicks go to the single OnItemClickListener set through
 * setOnItemClickListener, and each click is also reported to the Sensors Data auto-track helper.
 */
package com.solvator.componenttrade.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.ChangeAccountModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.componenttrade.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * The list is held by reference, and getItemCount and every bind read it directly, so changes to
 * it appear only after the adapter is notified.
 */
class TradeChangeAccountPopAdapter(var context: Context, private val accountList: ArrayList<ChangeAccountModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from context in init and reused for every row type.
     */
    private val inflater: LayoutInflater

    /**
     * Null until setOnItemClickListener is called. Every click handler checks it, so clicks before
     * then are only tracked.
     */
    private var listener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return accountList.size
    }

    /**
     * The model's type must be one of typeNormal, typeDemo or typeFoot. onCreateViewHolder assigns
     * a holder only for those three values; any other value leaves its lateinit holder unset, and
     * the return then throws.
     */
    override fun getItemViewType(position: Int): Int {
        return accountList!![position].type
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * Joins '#', the index, the account and the role label with spaces. For index 3 and account
     * 12345 it reads '#3 12345 ' followed by the label from AccountManager.
     */
    private fun setAccountTitle(model: AccountListModel, textView: TextView) {
        textView.text = TextUtils.concat(
            "#",
            model.accountIndex.toString(),
            " ",
            model.account,
            " ",
            AccountManager.getRoleLabel(model.accountType, model.userType)
        )
    }

    class TradePopNormalHolder( itemView: View) : RecyclerView.ViewHolder(itemView) {
        var brokerName: TextView = itemView.findViewById(R.id.tv_trade_pop_list_normal_broker_name)
        var account: TextView = itemView.findViewById(R.id.tv_trade_pop_list_normal_account)
        var passwordError: TextView = itemView.findViewById(R.id.tv_trade_pop_list_normal_password_error)
        var netWorthTitle: TextView = itemView.findViewById(R.id.tv_trade_pop_list_normal_net_worth_title)
        var netWorth: PriceTextView = itemView.findViewById(R.id.tv_trade_pop_list_normal_net_worth)

    }


    class TradePopDemoHolder( itemView: View) : RecyclerView.ViewHolder(itemView) {
        var expire: TextView = itemView.findViewById<View>(R.id.tv_trade_pop_list_demo_expire) as TextView
        var netWorthTitle: TextView = itemView.findViewById<View>(R.id.tv_trade_pop_list_demo_net_worth_title) as TextView
        var netWorth: TextView = itemView.findViewById<View>(R.id.tv_trade_pop_list_demo_net_worth) as TextView

    }

    class TradePopFootHolder( itemView: View) : RecyclerView.ViewHolder(itemView) {
        var addAccountView: TextView = itemView.findViewById(R.id.tv_trade_pop_add_account_foot)
    }

    /**
     * changeAccount comes from tapping a normal or demo row, passwordError from the password-error
     * view on a normal row, and addAccount from the footer.
     */
    interface OnItemClickListener {
        fun changeAccount(account: AccountListModel)
        fun addAccount()
        fun passwordError(account: AccountListModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is TradePopNormalHolder) {
            val normalHolder =  holder
            val resultModel: AccountListModel = accountList[position].account
            setAccountTitle(resultModel, normalHolder.account)
            // A pending account shows the password-error view in place of the net-worth title and
            // value. The value's text and colour are still set below.
            if (AccountManager.isTraderPending(accountList[position].account.accountType, accountList[position].account.status)) {
                normalHolder.passwordError.visibility = View.VISIBLE
                normalHolder.netWorth.visibility = View.GONE
                normalHolder.netWorthTitle.visibility = View.GONE
            } else {
                normalHolder.passwordError.visibility = View.GONE
                normalHolder.netWorth.visibility = View.VISIBLE
                normalHolder.netWorthTitle.visibility = View.VISIBLE
            }
            normalHolder.brokerName.text = accountList[position].account.brokerName
            normalHolder.netWorth.text = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(accountList[position].account.equity)
            // 负数特殊颜色 DD5555
            if (accountList[position].account.equity < 0) {
                normalHolder.netWorth.setTextColor(ResUtils.getColor(R.color.color_dd5555))
            } else {
                // Non-negative equity, zero included, gets the grey colour. The colour is set on
                // every bind because holders are reused across rows.
                normalHolder.netWorth.setTextColor(ResUtils.getColor(R.color.color_666666))
            }
            // Handlers capture the position at bind time, so when tapped they read whatever
            // account sits at that index in accountList.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    if (listener != null) {
                        listener!!.changeAccount(accountList[position].account)
                    }
                    // Tracking runs after the listener call, whether or not a listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)

                }
            })
            normalHolder.passwordError.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    if (listener != null) {
                        listener!!.passwordError(accountList[position].account)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)

                }
            })
        } else if (holder is TradePopDemoHolder) {
            val demoHolder =  holder
            // Expired demo accounts show only the expiry view. Otherwise the net worth appears as
            // '$' followed directly by the raw equity value, without the formatter used for normal
            // rows.
            if (accountList[position].account.isExpired) {
                demoHolder.expire.visibility = View.VISIBLE
                demoHolder.netWorthTitle.visibility = View.GONE
                demoHolder.netWorth.visibility = View.GONE
            } else {
                demoHolder.expire.visibility = View.GONE
                demoHolder.netWorthTitle.visibility = View.VISIBLE
                demoHolder.netWorth.visibility = View.VISIBLE
                demoHolder.netWorth.text = TextUtils.concat(
                    "$" + accountList[position].account.equity
                )
            }
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    if (listener != null) {
                        listener!!.changeAccount(accountList[position].account)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)

                }
            })
        } else if (holder is TradePopFootHolder) {
            // Only the footer's add-account text is clickable, not the whole footer row.
            holder.addAccountView.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    if (listener != null) {
                        listener!!.addAccount()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)

                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder
        // Each view type maps to its own layout and holder class, which onBindViewHolder tells
        // apart with is checks.
        if (viewType == TYPE_NORMAL) {
            val normal =inflater.inflate(R.layout.item_trade_pop_account_list_normal, parent, false)
            holder = TradePopNormalHolder(normal)
        } else if (viewType == TYPE_DEMO) {
            val demo = inflater.inflate(R.layout.item_trade_pop_account_list_demo, parent, false)
            holder = TradePopDemoHolder(demo)
        } else if (viewType == TYPE_FOOT) {
            val foot = inflater.inflate(R.layout.item_trade_pop_account_list_foot, parent, false)
            holder = TradePopFootHolder(foot)
        }
        return holder
    }

    /**
     * typeNormal, typeDemo and typeFoot return the private values 0, 1 and 2 that a
     * ChangeAccountModel's type has to match.
     */
    companion object {
        private const val TYPE_NORMAL = 0
        private var TYPE_DEMO = 1
        private var TYPE_FOOT = 2
        val typeNormal: Int
            get() = TYPE_NORMAL
        val typeDemo: Int
            get() = TYPE_DEMO
        val typeFoot: Int
            get() = TYPE_FOOT
    }
}

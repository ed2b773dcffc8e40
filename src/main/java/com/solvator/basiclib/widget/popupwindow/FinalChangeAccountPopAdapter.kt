/*
 * Binds the rows of an account-switching list, using two layouts chosen by the item's type value.
 * For each row, convert fills in the net-value or profit text, the check icon and the status
 * labels. It also wires a row tap that starts a spinner and reports the tap to
 * OnCheckedChangeListener. Which figure a row shows depends on the row's own account fields, and
 * for the selected row also on the order data shared through UserInfoManager. Type 0 rows also
 * load an avatar and tag images with Glide and show an error label for any status other than 1.
 */
package com.solvator.basiclib.widget.popupwindow

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserInfoManager
import com.solvator.basiclib.net.model.newmodel.viewmodel.ChangeAccountModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.quickadapter.MultiAdapterWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * 切换账户所有账户类型Adapter
 */
class FinalChangeAccountPopAdapter(list: MutableList<ChangeAccountModel>) :
    MultiAdapterWrap<ChangeAccountModel, BaseViewHolder>(list) {

    /**
     * Registers the two row layouts under type values 0 and 1, which match the branches in
     * convert. The tv_account_error label is also registered as a child click view, so taps on it
     * reach the base adapter's child-click handling.
     */
    init {
        addItemType(0, R.layout.item_change_account_other)
        addItemType(1, R.layout.item_change_account_default)
        addChildClickViewIds(
            R.id.tv_account_error
        )
    }

    /**
     * Called when a row that is not yet checked is tapped. The callback receives the row's spinner
     * and check box, which startImageViewRefreshing has just changed, so the receiver can act on
     * them.
     */
    interface  OnCheckedChangeListener{
        fun onCheckedChanged(
            item: ChangeAccountModel,
            isChecked: Boolean,
            ivRefreshing: ImageView?,
            checkBox: CheckBox?
        )
    }

    /**
     * Public and nullable; when it is null, a row tap still starts the spinner but notifies no
     * one.
     */
    var setOnCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * Maps a non-normal showStatus to its label: 0 is disconnected, 2 is applying, 3 is password
     * error, and any other value falls to the generic account error. convert calls this only when
     * showStatus is not 1.
     */
    private fun getErrorTitle(showStatus: Int): Int {
        return when (showStatus) {
            0 -> R.string.already_disconnected
            2 -> R.string.data_is_applying
            3 -> R.string.app_pass_error
            else -> R.string.account_error
        }
    }

    /**
     * 公用数据设置
     */
    private fun setCommonDataView(cb: CheckBox?, tvNetValue: TextView?, item: ChangeAccountModel) {
        // The check icon follows item.selected, not the CheckBox's own isChecked state.
        cb?.setButtonDrawable(if (item.selected) ResUtils.getDrawable2(R.mipmap.ic_account_checked) else ResUtils.getDrawable2(R.mipmap.ic_account_default))
        val orderDataChange = UserInfoManager.getInstance().orderDataChange
        // The selected row takes its figure from the shared order data only when the row is
        // collapsed and that value is nonzero. For example, a selected, collapsed row with
        // netValue 1250.0 shows 1250.0. An unselected row, an expanded row or a netValue of 0.0
        // falls back to the account's equity.
        if (item.selected && orderDataChange != null && orderDataChange.netValue != 0.0 && !item.expanded) {
            tvNetValue?.text = StringUtils.getChangeAccountNetValueTextStyle(
                DoubleUtil.setCommaDouble(orderDataChange.netValue),
                15,
                12,
                context,
                true,
                false
            )
        } else {
            tvNetValue?.text = StringUtils.getChangeAccountNetValueTextStyle(
                DoubleUtil.setCommaDouble(item.account.equity),
                15,
                12,
                context,
                true,
                false
            )
        }
    }

    /**
     * 设置账户异常和过期时候的选中状态
     */
    private fun setUnNormalAccountCheck(cb: CheckBox, isUnChecked: Boolean) {
        // When isUnChecked is true the uncheck icon is shown, otherwise the checked icon. Callers
        // pass !item.selected, so an unselected row gets the uncheck icon.
        cb.setButtonDrawable(if (isUnChecked) ResUtils.getDrawable2(R.mipmap.ic_account_uncheck) else ResUtils.getDrawable2(R.mipmap.ic_account_checked))
    }

    /**
     * 开始Imageview旋转
     */
    private fun startImageViewRefreshing(ivRefreshing: ImageView?, cbCheck: CheckBox?) {
        ivRefreshing?.visibility = View.VISIBLE
        // The check box is made INVISIBLE rather than GONE, so it keeps its space and the row does
        // not shift while the spinner turns in its place.
        cbCheck?.visibility = View.INVISIBLE
        val rotateAnim: Animation =
            AnimationUtils.loadAnimation(context, R.anim.anim_circle_rotate)
        // A linear interpolator keeps the rotation at a constant speed.
        rotateAnim.interpolator = LinearInterpolator()
        // The animation keeps running after this returns; in convert, the same two views are then
        // passed to the listener.
        ivRefreshing?.startAnimation(rotateAnim)
    }

    /**
     * Binds a row by item.type; any type other than 0 or 1 leaves the reused row as it was.
     */
    override fun convert(holder: BaseViewHolder, item: ChangeAccountModel) {
        val type = item.type
        when (type) {
            1 -> {
                val account = item.account
                val ivRefresh = holder.getView<ImageView>(R.id.iv_refreshing)
                val tvNetValueTitle = holder.getView<TextView>(R.id.tv_netvalue_title)
                val tvTips = holder.getView<TextView>(R.id.tv_has_expire)
                val netValue = holder.getView<TextView>(R.id.tv_demo_netvalue)
                val cb = holder.getView<CheckBox>(R.id.cb_check)
                // An expired account shows the expiry tip, labels the value with the shouyi string
                // and shows getMoneyClose. Other accounts use the jingzhi label and the rules in
                // setCommonDataView.
                tvTips.visibility = if (account.isExpired) View.VISIBLE else View.GONE
                if (account.isExpired) {
                    tvNetValueTitle.text = ResUtils.getString2(R.string.shouyi)
                    setUnNormalAccountCheck(cb, !item.selected)
                    netValue!!.text = StringUtils.getChangeAccountNetValueTextStyle(
                        DoubleUtil.setCommaDouble(item.account.getMoneyClose()),
                        15,
                        12,
                        context,
                        true,
                        false
                    )
                } else {
                    tvNetValueTitle.text = ResUtils.getString2(R.string.jingzhi)
                    setCommonDataView(cb, netValue, item)
                }
                val clickParent = holder.getView<ConstraintLayout>(R.id.cl_parent)
                clickParent.setOnClickListener {
                    // The tap acts only while the CheckBox reports unchecked, so the isChecked
                    // argument passed is always true; tapping an already checked row does nothing.
                    if (!cb.isChecked) {
                        startImageViewRefreshing(ivRefresh, cb)
                        setOnCheckedChangeListener?.onCheckedChanged(
                            item,
                            !cb.isChecked,
                            ivRefresh,
                            cb
                        )
                    }
                }
                // This must come after setOnClickListener, because setting a click listener makes
                // the view clickable. This line then turns clicks off for expired accounts.
                clickParent.isClickable = !account.isExpired
            }
            0 -> {
                val account = item.account
                val groupErrorData = holder.getView<Group>(R.id.group_account_error)
                val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
                // The avatar comes from the account logo, with the default account image as
                // placeholder and error fallback, and is transformed by BannerTransformation using
                // the x8 dimension.
                GlideApp.with(ivAvatar)
                    .load(account.logo)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(ResUtils.getDrawable2(R.mipmap.ic_mtaccount_default))
                            .placeholder(ResUtils.getDrawable2(R.mipmap.ic_mtaccount_default))
                            .transform(
                                BannerTransformation(
                                    ResUtils.getDimensionPixelOffset2(
                                        R.dimen.x8
                                    )
                                )
                            )
                    )
                    .into(ivAvatar)
                val ivRefresh = holder.getView<ImageView>(R.id.iv_refreshing)
                val tvNetValueTitle = holder.getView<TextView>(R.id.tv_netvalue_title)
                val cb = holder.getView<CheckBox>(R.id.cb_check)
                val netValue = holder.getView<TextView>(R.id.tv_normal_netvalue)
                // showStatus 1 is the only state handled by setCommonDataView and the only state
                // in which the error group is hidden.
                if (item.account.showStatus == 1) {
                    tvNetValueTitle.text = ResUtils.getString2(R.string.jingzhi)
                    setCommonDataView(cb, netValue, item)
                } else {
                    // 设置账户异常和过期时候的选中状态,收益为0是不显示0
                    setUnNormalAccountCheck(cb, !item.selected)
                    //显示状态 1：正常 0：停止跟单 2：待审核 3：交易密码错误
                    when {
                        item.account.showStatus == 0 -> {
                            tvNetValueTitle.text = ResUtils.getString2(R.string.shouyi)
                            netValue?.text = StringUtils.getChangeAccountNetValueTextStyle(
                                DoubleUtil.setCommaDouble(item.account.getMoneyClose()),
                                15,
                                12,
                                context,
                                true,
                                false
                            )
                        }
                        else -> {
                            tvNetValueTitle.text = ResUtils.getString2(R.string.jingzhi)
                            // For states 2, 3 and any other non-1 status, an equity of zero or
                            // below shows "--". For example, equity 0.0 gives "--" and 532.1 gives
                            // the formatted amount.
                            netValue?.text = if (item.account.equity > 0)
                                StringUtils.getChangeAccountNetValueTextStyle(
                                    DoubleUtil.setCommaDouble(item.account.equity),
                                    15,
                                    12,
                                    context,
                                    true,
                                    false
                                ) else "--"
                        }
                    }
                    // The error label text is set only on this path; rows with status 1 hide the
                    // label through groupErrorData instead.
                    holder.setText(
                        R.id.tv_account_error,
                        getErrorTitle(item.account.showStatus)
                    )
                }
                //账号编号
                holder.setText(R.id.tv_account, "#${account.accountIndex}")
                //账号
                holder.setText(R.id.tv_broker_name, account.account)
                //服务器
                holder.setText(R.id.tv_server_name, account.serverName)
                val cb_parent = holder.getView<ConstraintLayout>(R.id.cl_parent)
                cb_parent.setOnClickListener {
                    if (!cb.isChecked) {
                        startImageViewRefreshing(ivRefresh, cb)
                        setOnCheckedChangeListener?.onCheckedChanged(
                            item,
                            !cb.isChecked,
                            ivRefresh,
                            cb
                        )
                    }
                }
                // As with type 1, clickability is set after the listener is attached, which leaves
                // only showStatus 1 rows tappable.
                cb_parent.isClickable = item.account.showStatus == 1
                val tagsView = holder.getView<FlexboxLayout>(R.id.flexboxLayout)
                // INVISIBLE rather than GONE keeps the tag row's height even when there are no
                // tags.
                tagsView.visibility = if (!account.tags.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                // Old tag views are cleared because the holder may have shown another account;
                // without this, tag images would pile up across binds.
                tagsView.removeAllViews()
                account.tags?.forEach {
                    // Tags with an empty picture are skipped, so the tag row can be visible yet
                    // empty when no tag has a picture.
                    if (!TextUtils.isEmpty(it.picture)) {
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.item_account_tags, tagsView, false) as ImageView
                        GlideApp.with(view)
                            .load(it.picture)
                            .apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            )
                            .into(view)
                        tagsView.addView(view)
                    }
                }
                // The error group is hidden only for showStatus 1.
                groupErrorData.visibility =
                    if (item.account.showStatus == 1) View.GONE else View.VISIBLE
            }
        }
    }
}

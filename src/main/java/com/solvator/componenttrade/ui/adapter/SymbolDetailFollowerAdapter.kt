/*
 * Shows at most five follower avatars in a plain RecyclerView adapter, and each avatar opens the
 * trader detail screen on tap. onCreateViewHolder inflates the avatar item, and the holder finds
 * its ImageView once. onBindViewHolder loads the avatar and sets the click.
 */
package com.solvator.componenttrade.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.SymbolFollowerBean

class SymbolDetailFollowerAdapter(var context: Context, var list: ArrayList<SymbolFollowerBean.Follower>) : RecyclerView.Adapter<SymbolDetailFollowerAdapter.SymbolDetailFollowerHolder>() {

    /**
     * Built once from the constructor context and reused for every inflated row.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)


    override fun onBindViewHolder(holder: SymbolDetailFollowerHolder, position: Int) {
        // The dimen x4 value is passed after toInt truncates it to whole pixels.
        loadAvatar(holder.avatarView, list[position].avatarUrl, this.context, false, true, R.color.white, ResUtils.getDimension2(R.dimen.x4).toInt(), R.mipmap.followme_v2_my_head_h)

        // The click uses the position captured at bind time. A non-empty userId must parse as an Int,
        // or toInt throws NumberFormatException. An empty userId opens index 0.
        holder.avatarView.setOnClickListener {
            if (!TextUtils.isEmpty(this.list[position].userId)) {
                ActivityRouterHelper.openTraderDetailByIndex(this.context, this.list[position].userId.toInt())
            } else {
                ActivityRouterHelper.openTraderDetailByIndex(this.context, 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolDetailFollowerHolder {
        val view = mInflater.inflate(R.layout.view_trade_symbol_detail_follower, parent, false)
        return SymbolDetailFollowerHolder(view)
    }


    /**
     * Caps the count at five. For example, eight followers show the first five and three followers
     * show all three, and entries after the fifth are never bound.
     */
    override fun getItemCount(): Int {
        return if (list.size <= 5) {
            list.size
        } else {
            5
        }
    }

    /**
     * Finds the avatar view once per holder, so binding does not repeat findViewById.
     */
    class SymbolDetailFollowerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var avatarView: ImageView = itemView.findViewById(R.id.iv_view_trade_symbol_detail_follower_avatar)
    }
}

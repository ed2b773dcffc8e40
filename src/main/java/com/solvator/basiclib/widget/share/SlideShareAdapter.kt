/*
 * Lists share targets, each row showing a bean's title and icon, and turns a tap into a
 * ShareModel.ShareName callback. The target is found by comparing the row's title with string
 * resources. A tap only does something if the title equals one of those strings exactly and a
 * listener was registered before that row was bound.
 */
package com.solvator.basiclib.widget.share

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvator.basiclib.R
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.expand.utils.ResUtils

/**
 * The list is held as given and read by index on every bind and every click; getItemCount reports
 * its size.
 */
class SlideShareAdapter(val dataSet: List<ShareModel.ShareItemBean>) : RecyclerView.Adapter<SlideShareAdapter.ViewHolder>() {

   companion object {
       private var TAG = "CustomAdapter"
   }

    interface OnItemClickListener {
        fun onItemClick(type: ShareModel.ShareName)
    }

    /**
     * Checked once per bind, so rows bound while this is null get no share click handler until
     * they are bound again.
     */
    private var onItemClickListener: OnItemClickListener? = null

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val textView: TextView
        val img: ImageView
        val shareItem: View

        init {
            // This handler on the row root only logs the position; the share action is attached
            // separately to shareItem in onBindViewHolder.
            v.setOnClickListener { Log.d(TAG, "Element $adapterPosition clicked.") }
            textView = v.findViewById(R.id.share_title)
            img = v.findViewById(R.id.share_img)
            shareItem = v.findViewById(R.id.share_item)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.detail_share_view, viewGroup, false)

        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        Log.d(TAG, "Element $position set.")

        viewHolder.textView.text = dataSet[position].title
        viewHolder.img.setImageResource(dataSet[position].image)
        if (onItemClickListener != null) {
            viewHolder.shareItem.setOnClickListener {
                // Titles are checked in order and the first match wins. A title matching none of
                // the seven strings makes no callback. For example, a bean titled with
                // share_qq_text yields QQ, while share_qqzone_text yields QQZONE, because each
                // check is whole-string equality.
                when {
                    dataSet[position].title == ResUtils.getString2(R.string.share_im_text) -> {
                        onItemClickListener?.onItemClick(ShareModel.ShareName.IM)
                    }
                    dataSet[position].title == ResUtils.getString2(R.string.share_wechat_text) -> {
                        onItemClickListener?.onItemClick(ShareModel.ShareName.WECHAT)
                    }
                    dataSet[position].title == ResUtils.getString2(R.string.share_wechatzone_text) -> {
                        onItemClickListener?.onItemClick(ShareModel.ShareName.WECHAT_ZONE)
                    }
                    dataSet[position].title == ResUtils.getString2(R.string.share_qq_text) -> {
                        onItemClickListener?.onItemClick(ShareModel.ShareName.QQ)
                    }
                    dataSet[position].title == ResUtils.getString2(R.string.share_qqzone_text) -> {
                        onItemClickListener?.onItemClick(ShareModel.ShareName.QQZONE)
                    }
                    dataSet[position].title == ResUtils.getString2(R.string.share_weibo_text) -> {
                        onItemClickListener?.onItemClick(ShareModel.ShareName.SINA)
                    }
                    dataSet[position].title == ResUtils.getString2(R.string.share_others_text) -> {
                        onItemClickListener?.onItemClick(ShareModel.ShareName.OTHERS)
                    }
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}

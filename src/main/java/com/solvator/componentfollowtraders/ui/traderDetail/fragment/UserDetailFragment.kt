/*
 * Shows a user's profile as a vertical list of labelled rows, using data the host activity keeps
 * in its shared TradeDetailViewModel. onAttach reads that data, and initView turns it through
 * buildUserMsgs into title and content pairs, which DetailAdapter then renders. The class of each
 * row's content decides its layout: a CharSequence gets a label and value row, and anything else
 * is treated as a medal list shown in a nested RecyclerView driven by MedalAdapter. The
 * introduction row can switch between its original text and the original followed by a fetched
 * translation. onAttach must run before initView, because the list is built from detailInfo.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.DecodeFormat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.databinding.LayoutRecyclerviewOnlyBinding
import com.solvator.basiclib.expand.kotlin.bindActivity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.getCertificationIcon
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.response.TagByUserResponse
import com.solvator.basiclib.net.model.newmodel.response.TranslateBean
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.TranslateUtils
import com.solvator.basiclib.widget.recyclerview.AutoFeedLayoutManager
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentfollowtraders.viewModel.TradeDetailViewModel
import com.solvator.componentfollowtraders.viewModel.UserDetailInfo
import com.solvator.quickadapter.AdapterWrap
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.functions.Consumer

class UserDetailFragment : MFragment<EPresenter, LayoutRecyclerviewOnlyBinding>() {

    /**
     * Set in onAttach from the activity-scoped view model, so it holds the same object the
     * activity filled in; when it is null, the list has no rows.
     */
    var detailInfo: UserDetailInfo? = null

    var isFollowing = false

    /**
     * The same list instance is handed to DetailAdapter, and rows appear in the order
     * buildUserMsgs adds them.
     */
    var userMsgs = ArrayList<UserMsg>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        detailInfo = ViewModelProviders.of(mActivity).get(TradeDetailViewModel::class.java).userDetailInfo
        // Read once at attach: the activity's answer to whether this user's texts need translating.
        // Only when this is true does the introduction row show the translate toggle.
        isFollowing = ViewModelProviders.of(mActivity).get(TradeDetailViewModel::class.java).isNeedTranslate
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview_only
    }

    /**
     * Relies on detailInfo having been set in onAttach; the adapter is created once, with the rows
     * as they stand at this point.
     */
    override fun initView() {
        val recyclerView = mBinding!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.background = ResUtils.getDrawable(R.color.white)
        recyclerView.adapter = DetailAdapter(buildUserMsgs(detailInfo))
    }

    override fun initData() {
    }

    private fun buildUserMsgs(data: UserDetailInfo?): ArrayList<UserMsg> {
        // The view may be recreated while this fragment instance is kept
        userMsgs.clear()
        // A row is added only for a non-empty field, in this order: nickname, introduction,
        // certification, medal, location, register time, gender, birthday.
        data?.let {
            if (!TextUtils.isEmpty(it.nickName))
                userMsgs.add(UserMsg(ResUtils.getString(R.string.nick_name), it.nickName))
            if (!TextUtils.isEmpty(it.introduction))
                userMsgs.add(UserMsg(ResUtils.getString(R.string.introduction), it.introduction))
            // A role whose getCertificationIcon result is -1 gets no row. Otherwise the content is
            // a SpanUtils result with the icon inlined before the name, which is still a
            // CharSequence and so renders as a text row.
            if (getCertificationIcon(it.accountRole) != -1) {
                userMsgs.add(UserMsg(
                        ResUtils.getString(R.string.certification),
                        SpanUtils().appendImage(ResUtils.getDrawable(getCertificationIcon(it.accountRole)), 2)
                                .append(getCertificationName(it.accountRole))
                                .create()
                ))
            }
            // Medal content is not a CharSequence, so DetailAdapter gives it the image row type
            // and casts it to ArrayList<TagByUserResponse>.
            if (it.medal.isNotEmpty())
                userMsgs.add(UserMsg(ResUtils.getString(R.string.medal), it.medal))
            if (!TextUtils.isEmpty(it.location))
                userMsgs.add(UserMsg(ResUtils.getString(R.string.location), it.location))
            if (!TextUtils.isEmpty(it.registerTime))
                userMsgs.add(UserMsg(ResUtils.getString(R.string.register_time), it.registerTime))
            if (!TextUtils.isEmpty(it.gender))
                userMsgs.add(UserMsg(ResUtils.getString(R.string.sex), it.gender))

            if (!TextUtils.isEmpty(it.birthday))
                userMsgs.add(UserMsg(ResUtils.getString(R.string.birthday), it.birthday))
        }
        return userMsgs
    }

    /**
     * Roles 2, 3 and 4 share the personal label, so for example role 3 shows the same text as role
     * 2; any other unlisted role yields an empty name, leaving only the icon.
     */
    private fun getCertificationName(type: Int): String {
        return when (type) {
            1 -> ResUtils.getString(R.string.official_certification)
            2, 3, 4 -> ResUtils.getString(R.string.person_certification)
            5 -> ResUtils.getString(R.string.media_certification)
            6 -> ResUtils.getString(R.string.broker_certification)
            else -> ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * content holds either a CharSequence, for text rows, or the medal list, for image rows.
     */
    class UserMsg(
            var title: String,
            var content: Any
    )

    /**
     * Declared inner so that it can read isFollowing, mActivity and the fragment's context.
     */
    inner class DetailAdapter(private var msgs: ArrayList<UserMsg>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val textType = 0
        private val imageType = 1

        /**
         * The type depends only on the content's class: String or Spanned content gives textType,
         * and any other class gives imageType.
         */
        override fun getItemViewType(position: Int): Int {
            val userMsg = msgs[position]
            return if (userMsg.content is CharSequence) textType else imageType
        }

        override fun getItemCount(): Int {
            return msgs.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val userMsg = msgs[position]
            if (holder.itemViewType == textType) {
                holder as TextViewHolder
                holder.descView.text = userMsg.title
                // The introduction row is found by comparing its localized title, and it shows the
                // toggle only when isFollowing is true.
                if (TextUtils.equals(ResUtils.getString(R.string.introduction), userMsg.title)
                        && isFollowing) {
                    holder.translateView.visibility = View.VISIBLE
                } else {
                    holder.translateView.visibility = View.GONE
                }
                holder.detailView.text = userMsg.content as CharSequence
                // The listener is set again on every bind because holders are recycled. The
                // toggle's current label acts as its state: the "translate" label starts a fetch,
                // and any other label restores the plain text.
                holder.translateView.setOnClickListener {
                    if (TextUtils.equals(holder.translateView.text, ResUtils.getString(R.string.translate))) {
                        // If getTranslate returns null, the tap does nothing. On success the row
                        // shows the original, a blank line and the translated value, then relabels
                        // the toggle; on an error the stack trace is printed and the label is left
                        // as it was, so tapping again retries.
                        TranslateUtils.getTranslate(userMsg.content.toString())?.compose((context as LifecycleProvider<*>).bindToLifecycle())
                                ?.bindActivity(mActivity)
                                ?.subscribe(object : Consumer<TranslateBean> {
                                    override fun accept(n: TranslateBean) {
                                        holder.detailView.text = userMsg.content.toString() + "\n\n" + n.value
                                        holder.translateView.text = ResUtils.getString(R.string.original)
                                    }
                                }, Consumer { it.printStackTrace() })
                    } else {
                        // Shows the content's toString again and resets the label, so the next tap
                        // fetches the translation once more.
                        holder.detailView.text = userMsg.content.toString()
                        holder.translateView.text = ResUtils.getString(R.string.translate)
                    }
                }
            } else if (holder.itemViewType == imageType) {
                holder as ImageViewHolder
                holder.descView.text = userMsg.title
                val list = userMsg.content as ArrayList<TagByUserResponse>
                // A fresh layout manager and MedalAdapter are created on every bind. Auto-measure
                // is enabled so that the nested list measures itself from its children.
                val layoutManager = AutoFeedLayoutManager()
                layoutManager.isAutoMeasureEnabled = true
                holder.medalView.layoutManager = layoutManager
                holder.medalView.adapter = MedalAdapter(list)
                // Rebinding must not stack another decoration
                if (holder.medalView.itemDecorationCount == 0) {
                    holder.medalView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            // Adds right and bottom spacing after each medal, with none on the
                            // left or top.
                            outRect.set(0, 0, ResUtils.getDimensionPixelOffset(R.dimen.x16), ResUtils.getDimensionPixelOffset(R.dimen.y12))
                        }
                    })
                }
            }
        }

        /**
         * Any viewType other than textType gets the medal layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder: RecyclerView.ViewHolder
            if (viewType == textType) {
                val view = LayoutInflater.from(context).inflate(R.layout.item_user_detail_info, parent, false)
                holder = TextViewHolder(view)
            } else {
                val view = LayoutInflater.from(context).inflate(R.layout.item_user_detail_info_image, parent, false)
                holder = ImageViewHolder(view)
            }

            return holder
        }

        inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val descView: TextView = itemView.findViewById(R.id.user_info_desc)
            val translateView: TextView = itemView.findViewById(R.id.translate)
            val detailView: TextView = itemView.findViewById(R.id.user_info_detail)
        }

        inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var descView: TextView = itemView.findViewById(R.id.user_info_desc)
            var medalView: RecyclerView = itemView.findViewById(R.id.medal_view)
        }

        /**
         * Binds one medal per item through AdapterWrap's convert callback.
         */
        inner class MedalAdapter(data: ArrayList<TagByUserResponse>) : AdapterWrap<TagByUserResponse, BaseViewHolder>(R.layout.item_user_medal, data) {

            override fun convert(helper: BaseViewHolder?, item: TagByUserResponse?) {

                // Uses pictureInHomePage when it is not null and otherwise falls back to picture;
                // PREFER_RGB_565 decodes without alpha at two bytes per pixel.
                GlideApp
                        .with(getActivityInstance())
                        .load(item?.pictureInHomePage ?: item?.picture)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .into(helper?.getView<ImageView>(R.id.img_medal)!!)

                val medalView = helper?.getView<TextView>(R.id.tv_medal)
                // The medal's English name is used when the app language is English, and the
                // Chinese name in every other case.
                medalView?.text = if (MultiLanguageUtil.getInstance().isEnglish) item?.nameInEnglish else item?.nameInChinese
                // The tv_medal background must be a GradientDrawable for this cast to succeed. A
                // null or empty color gives a transparent fill; otherwise Color.parseColor reads
                // the string, for example "#FF8800", and it throws IllegalArgumentException on a
                // format it does not recognize.
                val shapeDrawable = medalView?.background as GradientDrawable
                if (item?.pictureInHomePageColor.isNullOrEmpty()) {
                    shapeDrawable.setColor(ResUtils.getColor(android.R.color.transparent))
                } else
                    shapeDrawable.setColor(Color.parseColor("${item?.pictureInHomePageColor}"))
            }
        }

    }
    companion object {
        /**
         * No arguments are passed, because the fragment gets its data from the activity's view
         * model.
         */
        fun newInstance(): UserDetailFragment {
            val args = Bundle()
            val fragment = UserDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Dependency-injection hook; the component fills this fragment's injected members.
     */
    public override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

}

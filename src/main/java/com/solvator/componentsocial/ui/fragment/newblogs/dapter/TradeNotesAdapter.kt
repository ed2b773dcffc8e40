/*
 * Binds each trade note to a card: it picks a cover file, sizes and loads the chart image, fills
 * in the author, title, time and like state, and wires the clicks. The like row either opens login
 * or sends a request through the presenter. The presenter's callback edits the bound note in place
 * and redraws its row, which it finds by looking the note up in data.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.base.BasePresenter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.componentsocial.R
import com.solvator.componentsocial.mvp.presenter.SocialTradeNotesPresenter
import com.solvator.quickadapter.AdapterWrap

class TradeNotesAdapter(data: ArrayList<SocialTradeNotesPresenter.TradeNotesBean>,
                        mActivity: BaseActivity<*>,
                        mPresenter: SocialTradeNotesPresenter) :
        AdapterWrap<SocialTradeNotesPresenter.TradeNotesBean, BaseViewHolder>(R.layout.social_item_trade_notes, data), LoadMoreModule {

    /**
     * Context for the Glide load and for the trader and blog detail routes.
     */
    var activity = mActivity

    /**
     * Sends the like and unlike requests; convert calls it through a safe call.
     */
    var presenter = mPresenter

    override fun convert(helper: BaseViewHolder, item: SocialTradeNotesPresenter.TradeNotesBean) {
        //优先取类型1的文件，其次类型2，否则取第一个文件
        var bean = item.files?.find { it.ExtType == 1 }
        if (bean == null) {
            bean = item.files?.find { it.ExtType == 2 }
        }

        // When files is null or empty, every lookup gives null, so bean stays null for the sizing
        // and image load below.
        if (bean == null) {
            bean = item.files?.let {
                if (it.size > 0) {
                    it[0]
                } else {
                    null
                }
            }
        }

        val ivChart = helper.getView<ImageView>(R.id.ivChart)
        val layoutParams = ivChart?.layoutParams
        // Two columns share the screen width minus the x90 gap: a 1080 px screen with a 90 px
        // offset gives (1080 - 90) / 2 = 495 px.
        layoutParams?.width = (ScreenUtils.getScreenWidth() - ResUtils.getDimensionPixelOffset2(R.dimen.x90)) / 2
        // Keeps the file's proportions: an 800x600 file gives 495 * 600 / 800 = 371.25, which
        // truncates to 371. With no file or no size, both values fall back to 1, which gives a
        // square.
        layoutParams?.height = (1f * (layoutParams?.width ?: 0) * (bean?.Height ?: 1) / (bean?.Width
                ?: 1)).toInt()
        ivChart?.layoutParams = layoutParams
        GlideApp.with(activity)
                .load(bean?.Url)
                .apply(RequestOptions()
                        .transform(RoundedCornersTransformation(
                                ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                                0,
                                RoundedCornersTransformation.CornerType.TOP
                        )))
                .into(ivChart)
        val ivIcon = helper.getView<ImageView>(R.id.ivIcon)
        ivIcon.loadAvatar(item.avatarUrl,
                this,
                holderDrawable = R.mipmap.followme_v2_my_head_h
        )
        val tvNickName = helper.getView<TextView>(R.id.tvNickName)
        tvNickName.text = item.nickName
        helper.getView<TextView>(R.id.des).text = item.title
        helper.getView<TextView>(R.id.time).text = TimeUtils.formatRelativeTime(item.CreateTime.toLong())
        val tvStar = helper.getView<TextView>(R.id.tvStar)
        val ivStar = helper.getView<ImageView>(R.id.ivStar)
        val llStar = helper.getView<LinearLayout>(R.id.llStar)
        tvStar.text = item.likeCount.toString()
        // Colour and icon both follow Likesed, so the rebind after a toggle redraws both to match.
        tvStar.setTextColor(ResUtils.getColor(if (item.Likesed) {
            com.solvator.basiclib.R.color.color_FF7241
        } else {
            com.solvator.basiclib.R.color.color_666666
        }))
        ivStar.setImageResource(if (item.Likesed) {
            R.mipmap.new_like_h
        } else {
            R.mipmap.new_like
        })
        llStar.setOnClick {
            // A logged-out user gets the login screen, and no request is sent.
            if (!UserManager.isLoggedIn()) {
                ActivityRouterHelper.openLastLoginNoContext()
            } else {
                // The request reverses the current state: a liked note sends Del and an unliked
                // one sends Add. The current Likesed value is passed along too.
                val type = if (item.Likesed) "Del" else "Add"
                presenter?.starTradeNote(item.userId, 1,item.ObjectId, type, item.Likesed) { likeSelf, e ->
                    val bean = item
                    // likeSelf is taken as the state before the toggle: true sets Likesed to false
                    // and drops the count, so 5 becomes 4; false does the reverse.
                    bean.Likesed = !likeSelf
                    if (likeSelf) {
                        bean.likeCount--
                    } else {
                        bean.likeCount++
                    }
                    // The row is found by the note's place in data when the callback runs, not by
                    // the holder. If the note is gone, nothing is refreshed; otherwise
                    // notifyItemChanged reruns convert.
                    val index = data.indexOf(item)
                    if (index >= 0) {
                        notifyItemChanged(index)
                    }
                }
            }
        }
        ivIcon.setOnClickListener {
            ActivityRouterHelper.openTraderDetailWithAccountAndName(activity, item.nickName, item.userId, 0)
        }
        tvNickName.setOnClickListener {
            ActivityRouterHelper.openTraderDetailWithAccountAndName(activity, item.nickName, item.userId, 0)
        }
        helper.itemView.setOnClick {
            openBlogDetail(item.blogId)
        }
    }


    private fun openBlogDetail(blogId: Int) {
        // Only blogId varies; every other argument, including "index/recommend", is fixed.
        val model = BlogDetailModel(blogId, 0, "index/recommend", false, "", false, false, null)
        ActivityRouterHelper.openBlogDetail(activity, model, 0)
    }
}

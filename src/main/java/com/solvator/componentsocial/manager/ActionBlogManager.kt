/*
 * Extension that shares a blog item. It picks a share URL, a title, body text and an image
 * depending on whether the item has a long-blog id. It then strips HTML from the title and body in
 * an Rx chain and opens ShareActivity with the result. Errors in the chain are only printed.
 */
package com.solvator.componentsocial.manager

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.HtmlUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewModel
import io.reactivex.Observable

/**
 * 分享博客
 */
@SuppressLint("CheckResult")
fun BlogItemViewModel.shareBlog(
    context: Context
) {
    val longBlogId = this.longBlogId
    // A positive longBlogId selects the long-blog branch; zero or a negative value falls back to
    // sharing the plain blog body.
    if (longBlogId > 0) {
        val blogId = this.id
        // isEvent chooses between the product detail URL and the product order URL; both take the
        // item id and the app version code.
        val shareUrl: String = if (this.isEvent) {
            UrlManager.getProductDetailUrl(
                blogId.toLong(),
                UserManager.getAppVersionCodeOrDefault()
            )
        } else {
            UrlManager.getProductOrderUrl(
                blogId.toLong(),
                UserManager.getAppVersionCodeOrDefault()
            )
        }
        var longBlogIntro = this.longBlogIntro
        // Removes the highlight span tags and &nbsp; entities from the intro before the general
        // tag stripping below.
        longBlogIntro =
            longBlogIntro.replace("<span class=\"highlight\">".toRegex(), "")
        longBlogIntro = longBlogIntro.replace("</span>".toRegex(), "").replace("&nbsp;", "")
        var pic = this.longBlogImg
        // A null or empty image is normalised to an empty string before it reaches ShareActivity.
        if (TextUtils.isEmpty(pic)) {
            pic = ""
        }
        val bodyTitle = this.longBlogTitle
        val finalPic = pic
        // The emitted intro is not used; map works on the captured title and intro and pairs them
        // as (title, body).
        Observable.just(longBlogIntro)
            .map {
                val t1: String = HtmlUtil.delHTMLTag(bodyTitle)
                val t2: String = HtmlUtil.delHTMLTag(longBlogIntro)
                Pair(t1, t2)
            }
            .compose(RxUtils.applySchedulers())
            .subscribe({ content ->
                ShareActivity.start(
                    context, shareUrl, content.first,
                    content.second, finalPic, blogId.toString()
                )
            }, { throwable -> throwable.printStackTrace() })
    } else {
        val blogId = this.id
        val shareUrl: String = UrlManager.getProductPayUrl(
            blogId.toLong(),
            UserManager.getAppVersionCodeOrDefault()
        )
        // This branch builds its title from the share_who_blog string formatted with the user
        // name, and it sends an empty image.
        val sb = context.getString(R.string.share_who_blog, this.userName)
        val body: String = this.blogBody
        Observable.just(body)
            .map {
                val t1: String = HtmlUtil.delHTMLTag(sb)
                val t2: String = HtmlUtil.delHTMLTag(body)
                Pair(t1, t2)
            }
            .compose(RxUtils.applySchedulers())
            .subscribe({ pair ->
                ShareActivity.start(
                    context, shareUrl,
                    pair.first, pair.second, "", blogId.toString()
                )
            }, { throwable -> throwable.printStackTrace() })
    }
}

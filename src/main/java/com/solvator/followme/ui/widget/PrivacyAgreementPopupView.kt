/*
 * Builds a centered popup whose body text has two tappable links and whose two buttons report the
 * user's choice. When the popup content is initialized, the buttons are wired to onClick. The
 * agreement string's %1$s and %2$s placeholders are then replaced with colored clickable spans,
 * and if that build fails the plain formatted string is shown instead. A button tap calls the
 * optional listener, passing true only for the agree button, and then dismisses the popup. Callers
 * set the listener through withListener, which returns the same instance so calls can be chained.
 */
package com.solvator.followme.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.popupwindow.xpop.CenterPopupView
import com.solvator.followme.R

import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * 隐私协议弹窗
 */
class PrivacyAgreementPopupView(context: Context ) : CenterPopupView(context), View.OnClickListener {
    /**
     * Stays null until withListener or a direct assignment sets it; while it is null, button taps
     * still dismiss the popup but report nothing.
     */
    var  listener: ((PrivacyAgreementPopupView,  isAgree:Boolean) -> Unit)? =null
    fun withListener(listener: (PrivacyAgreementPopupView,  isAgree:Boolean) -> Unit): PrivacyAgreementPopupView {
        this.listener = listener
        return this
    }
    /**
     * Filled by initPopupContent from the layout given by getImplLayoutId; each stays null if its
     * id is missing, and the safe calls below then skip it.
     */
    private var cancelButton: TextView? = null
    private var agreeButton: TextView? = null
    private var contentView: TextView? = null
    @SuppressLint("CheckResult")
    override fun initPopupContent() {
        super.initPopupContent()
        agreeButton = findViewById(R.id.tv_agree)
        cancelButton = findViewById(R.id.tv_cancel)
        contentView = findViewById(R.id.tv_content)
        cancelButton?.setOnClickListener(this)
        agreeButton?.setOnClickListener(this)
        // Without LinkMovementMethod, the ClickableSpans built below would be drawn but would not
        // react to taps.
        contentView?.movementMethod = LinkMovementMethod.getInstance()
        // Hides the background tint that the movement method draws over a pressed link.
        contentView?.highlightColor = ResUtils.getColor(android.R.color.transparent)
        // Building inside an Observable lets any exception, such as a missing placeholder, reach
        // the error consumer. No scheduler is given, so the work runs synchronously and the text
        // is set before this method returns.
        Observable.just("")
            .map {
                val spb = SpanUtils()
                    .append(ResUtils.getString2(R.string.privacy_agreement))
                    .create()
                // If the string lacks %1$s, indexOf gives -1 and replace throws, which sends
                // control to the fallback text.
                val startIndex1 = spb.indexOf("%1\$s")
                spb.replace(
                    startIndex1, startIndex1 + "%1\$s".length,
                    SpanUtils()
                        .append(ResUtils.getString2(R.string.privacy_agreement2))
                        .setForegroundColor(ResUtils.getColor(R.color.color_ff7241))
                        .setClickSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // A blank URL shows a timeout tip, but only when the context is an
                                // Activity; otherwise the tap does nothing.
                                val termsServiceUrl = UrlManager.termsServiceUrl
                                if (termsServiceUrl.isBlank()) {
                                    (context as? Activity)?.let {
                                        it.createFmTipDialog(ResUtils.getString2(
                                            R.string.connected_timeout
                                        ), 3)?.showTime(1000)
                                    }
                                } else {
                                    // Inside this app the remote URL is opened; otherwise a
                                    // bundled asset page is opened, with the link text passed
                                    // along.
                                    if (FollowMeApp.isFollowMeApp()){
                                        NormalWebActivity.launchWebPage(termsServiceUrl, 54501001)
                                    }else{
                                        NormalWebActivity.launchWebPage("file:///android_asset/web/user.html", 0,ResUtils.getString2(R.string.privacy_agreement2))
                                    }
                                }
                            }

                            // Keeps the span's color but removes the default link underline and
                            // any shadow.
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                                ds.clearShadowLayer()
                            }
                        })
                        .create()
                )
                // This search runs only after the first replacement, because swapping %1$s for the
                // link text shifts every later index. For example, a 4-character placeholder
                // replaced by 10 characters moves %2$s 6 places to the right.
                val startIndex2 = spb.indexOf("%2\$s")
                spb.replace(
                    startIndex2, startIndex2 + "%2\$s".length,
                    SpanUtils()
                        .append(ResUtils.getString2(R.string.privacy_agreement3))
                        .setForegroundColor(ResUtils.getColor(R.color.color_ff7241))
                        .setClickSpan(object : ClickableSpan() {

                            override fun onClick(widget: View) {
                                // Same fallback pattern as the first link, using the terms blog
                                // URL and the privacy asset page.
                                val blogCommentUrl4Terms = UrlManager.getBlogCommentUrlForTerms()
                                if (blogCommentUrl4Terms.isBlank()) {
                                    (context as? Activity)?.let {
                                        it.createFmTipDialog(ResUtils.getString2(
                                            R.string.connected_timeout
                                        ), 3)?.showTime(1000)
                                    }
                                } else {
                                    if (FollowMeApp.isFollowMeApp()){
                                        NormalWebActivity.launchWebPage(blogCommentUrl4Terms, 340002)
                                    }else{
                                        NormalWebActivity.launchWebPage("file:///android_asset/web/privacy.html", 0,ResUtils.getString2(R.string.privacy_agreement3))
                                    }

                                }
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                                ds.clearShadowLayer()
                            }
                        })
                        .create()
                )

                spb
            }
            .subscribe(Consumer { contentView?.text = it }, Consumer {
                // The fallback keeps the same wording but has no color and no clickable links.
                it.printStackTrace()
                contentView?.text = ResUtils.getFormattedString(
                    R.string.privacy_agreement,
                    ResUtils.getString2(R.string.privacy_agreement2),
                    ResUtils.getString2(R.string.privacy_agreement3)
                )
            })
    }
    /**
     * Cancel, or any other view wired to this listener, counts as refusal; the popup is dismissed
     * after the listener runs in either case.
     */
    override fun onClick(v: View) {
        listener?.invoke(this, v.id == R.id.tv_agree)
        dismiss()
    }

    /**
     * This layout must hold tv_agree, tv_cancel and tv_content for initPopupContent to find them.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.privacy_agreement_dialog
    }
}

/*
 * Builds the login agreement sentence as styled text with two clickable segments, one for the user
 * agreement and one for the privacy policy. createProtocolText appends plain and link strings in
 * order, and styles each link right after appending it. Each link's click goes to a private
 * opener. Each opener loads a remote page when isFollowMeApp() is true, and a bundled asset page
 * otherwise. Spacing around the links and before the closing text depends on whether the current
 * language is English.
 */
package com.solvator.componentuser.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.webview.NormalWebActivity

fun createProtocolText(context: Context): SpannableStringBuilder? {
    // SpanUtils applies a style setter to the text appended just before it. Appending a link and
    // then calling setForegroundColor and setClickSpan therefore styles only that link.
    val span = SpanUtils()
        .append(ResUtils.getString(com.solvator.componentuser.R.string.user_login_global_protocol))
    val termsText =
        " " + ResUtils.getString(com.solvator.componentuser.R.string.user_login_user_global_protocol) + " "
    // In English, the link text gets a space on each side to separate it from the neighbouring
    // words; in other languages it is appended bare.
    if (MultiLanguageUtil.getInstance().isEnglish) {
        span.append(termsText)
    } else {
        span.append(ResUtils.getString(com.solvator.componentuser.R.string.user_login_user_global_protocol))
    }
    span.setForegroundColor(ResUtils.getColor(com.solvator.componentuser.R.color.color_666666))
        .setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUserProtocol(context)
            }

            // Replaces the default link look with the same grey and no underline or shadow, so the
            // link is set apart only by being clickable.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResUtils.getColor(com.solvator.componentuser.R.color.color_666666)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        })
        .append(ResUtils.getString(com.solvator.componentuser.R.string.user_login_and_protocol))

    val privacyText =
        " " + ResUtils.getString(com.solvator.componentuser.R.string.user_login_privacy_protocol) + " "
    // Same spacing rule as the user agreement link above.
    if (MultiLanguageUtil.getInstance().isEnglish) {
        span.append(privacyText)
    } else {
        span.append(ResUtils.getString(com.solvator.componentuser.R.string.user_login_privacy_protocol))
    }

    // These styles attach to the privacy text appended just above, not to the following strings.
    span.setForegroundColor(ResUtils.getColor(com.solvator.componentuser.R.color.color_666666))
        .setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPrivacyPolicy(context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResUtils.getColor(com.solvator.componentuser.R.color.color_666666)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        })
        .append(if (!MultiLanguageUtil.getInstance().isEnglish) "\n" else " ")
        .append(ResUtils.getString(com.solvator.componentuser.R.string.user_login_user_global_end))
    return span.create()
}

/**
 * Called only from the privacy span's click. It picks the remote rankingUrl with code 340002 or
 * the bundled privacy.html with code 0, both titled with the privacy policy string.
 */
private fun openPrivacyPolicy(context: Context) {
    if (FollowMeApp.isFollowMeApp()) {
        NormalWebActivity.launchWebPageWithCode(
            UrlManager.rankingUrl,
            340002,
            ResUtils.getString(com.solvator.componentuser.R.string.user_privacy_policy)
        )
    } else {
        NormalWebActivity.launchWebPageWithCode(
            "file:///android_asset/web/privacy.html",
            0,
            ResUtils.getString(com.solvator.componentuser.R.string.user_privacy_policy)
        )
    }
}

/**
 * Called only from the user agreement span's click. The remote branch opens regAgreementUrl
 * through ActivityTools with the given context, while the other branch loads the bundled
 * user.html.
 */
private fun openUserProtocol(context: Context) {
    if (FollowMeApp.isFollowMeApp()) {
        ActivityTools.toWebActivity(
            context, ResUtils.getString(
                com.solvator.componentuser.R.string.user_login_user_global_protocol
            ),
            UrlManager.regAgreementUrl, false
        )
    } else {
        NormalWebActivity.launchWebPageWithCode(
            "file:///android_asset/web/user.html",
            0,
            ResUtils.getString(com.solvator.componentuser.R.string.user_login_user_global_protocol)
        )
    }
}

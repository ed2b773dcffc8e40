/*
 * Extension and top-level helpers that style views, load images through Glide, attach click
 * handlers and open common dialogs. Text helpers recolor search matches, strip HTML tags and
 * unwrap [[...]] fragments, and the color and icon helpers pick green or red by the sign of a
 * price change. Avatar loading runs through the seven-argument setAvatar: it builds
 * RequestOptions, picks a Glide scope from the `any` argument, then loads into the view. Click
 * helpers wrap setOnClick, whose per-listener timestamp drops repeat taps, and some of them gate
 * the action on UserManager's login state. Many functions near the end only forward to these under
 * other names.
 */
@file:JvmName("ViewHelperKt")

package com.solvator.basiclib.expand.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.glide.RoundBorderCrop
import com.solvator.basiclib.expand.glide.RoundColorMaskTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.listener.CancelListener
import com.solvator.basiclib.expand.view.listener.ConfirmListener
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.widget.dialog.RectRoundBottomSheetTextDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.io.File
import java.util.regex.Pattern

/**
 * 根据涨跌返回文字颜色
 */
fun View.setTextViewColor(level: Double): Int {
    // Zero counts as a rise and gets the green color. The receiver view is never read; only the
    // returned color int matters.
    return if (level >= 0) {
        ResUtils.getColor(R.color.color_1fbb95)
    } else ResUtils.getColor(R.color.color_EB4E5C)
}

fun TextView.setPriceTypeface(context: Context) {
    // Builds a new Typeface from the asset on every call, so each call reads the font file again.
    val mTypeface =
        Typeface.createFromAsset(context.assets, "fonts/dinot_medium_ttf.ttf")
    typeface = mTypeface
}

fun View.setVisible(boolean: Boolean) {
    // A false value uses GONE, so the view gives up its layout space; setInvisible below keeps the
    // space.
    this.visibility = if (boolean) View.VISIBLE else View.GONE
}

fun View.setInvisible(boolean: Boolean) {
    this.visibility = if (boolean) View.VISIBLE else View.INVISIBLE
}

val View.isVisible: Boolean
    get() = this.visibility == View.VISIBLE

/**
 * 把image 统一处理为圆角
 */
fun ImageView.setAvatar(
    imgUrl: Any?,
    any: Any?,
    isRefresh: Boolean = false,
    isSkip: Boolean = true
) {
    // Passes -1 for both border values, so the seven-argument overload takes its mask-only,
    // borderless branch.
    setAvatar(imgUrl, any, isRefresh, isSkip, borderWidth = -1, borderColor = -1)
}

/**
 * 把image 统一处理为圆角
 */
fun ImageView.setAvatar(
    imgUrl: Any?,
    any: Any?,
    isRefresh: Boolean = false,
    isSkip: Boolean = true,
    borderColor: Int = -1,
    borderWidth: Int = -1
) {
    // Adds the default user avatar as the placeholder and forwards to the full overload.
    setAvatar(imgUrl, any, isRefresh, isSkip, borderColor, borderWidth, R.mipmap.user_normal_avatar)
}

/**
 * 把image 统一处理为圆角
 */
@SuppressLint("CheckResult")
fun ImageView.setAvatar(
    imgUrl: Any?,
    any: Any?,
    isRefresh: Boolean = false,
    isSkip: Boolean = true,
    borderColor: Int = -1,
    borderWidth: Int = -1,
    holderDrawable: Int = R.mipmap.user_normal_avatar
) {
    // Every avatar starts as a circle crop. The transform below then adds either a border and
    // mask, or only the mask.
    var requestOptions = RequestOptions().circleCrop()
    // The border is drawn only when both color and width are set. A -1 in either one turns off the
    // whole border.
    requestOptions = if (borderColor != -1 && borderWidth != -1) {
        // RoundBorderCrop receives the resolved color, so borderColor must be a color resource id,
        // not a color int.
        requestOptions.transform(
            RoundBorderCrop(ResUtils.getColor(borderColor), borderWidth),
            RoundColorMaskTransformation(
                Color.argb(
                    13,
                    0x00,
                    0x00,
                    0x00
                ), borderWidth
            )
        )
    } else requestOptions.transform(
        RoundColorMaskTransformation(
            Color.argb(
                13,
                0x00,
                0x00,
                0x00
            )
        )
    )
    // A true isSkip gives AUTOMATIC disk caching and keeps the memory cache. A false isSkip turns
    // both caches off.
    var options = requestOptions
        .placeholder(holderDrawable)
        .diskCacheStrategy(if (isSkip) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE)
        .skipMemoryCache(!isSkip)
    // The signature goes into Glide's cache key. With isRefresh the key is the stored
    // avatar_change_date, so the cache breaks when that value changes. Otherwise it is the whole
    // days since the epoch, e.g. 172,800,000 ms / 1000 / 60 / 60 / 24 = "2", which changes once a
    // day in UTC.
    options = if (isRefresh) options.signature(ObjectKey(SPUtils.getInstance().getString("avatar_change_date", ""))) else
        options.signature(ObjectKey((System.currentTimeMillis() / 1000 / 60 / 60 / 24).toString()))
    // Checks go from most to least specific, because a FragmentActivity is also an Activity and a
    // Context. Any other value, including null, binds the request to this view.
    val request = when (any) {
        is Fragment -> GlideApp.with(any)
        is FragmentActivity -> GlideApp.with(any)
        is Activity -> GlideApp.with(any)
        is Context -> GlideApp.with(any)
        else -> GlideApp.with(this)
    }.let {
        // Each branch calls the typed load overload for its input. Anything else, null included,
        // goes to the generic load(Any?).
        when (imgUrl) {
            is String -> it.load(imgUrl)
            is Bitmap -> it.load(imgUrl)
            is Drawable -> it.load(imgUrl)
            is Uri -> it.load(imgUrl)
            is File -> it.load(imgUrl)
            else -> it.load(imgUrl)
        }
    }
    // The options are applied last, so they add to whatever the request builder already has.
    request.apply(options).into(this)

}

/**
 * The avatar ringed by a border of borderColor (a color resource id) and borderWidth pixels:
 * circle-cropped when isCircle, else with rounded corners, x4 when isSmallSize and x8 otherwise.
 */
@SuppressLint("CheckResult")
fun ImageView.setAvatarWithSize(
    imgUrl: Any?,
    any: Any?,
    isCircle: Boolean,
    isSmallSize: Boolean,
    borderColor: Int,
    borderWidth: Int
) {
    // The circle case reuses setAvatar's border transforms. Only the square case below draws the
    // border as a background.
    if (isCircle) {
        setAvatar(imgUrl, any, borderColor = borderColor, borderWidth = borderWidth)
        return
    }
    // The dimension is read as a float. It sets the background corner here and, rounded down to an
    // int, the image corners.
    val radius = ResUtils.getDimension2(if (isSmallSize) R.dimen.x4 else R.dimen.x8)
    // The border is the view's own rounded background, showing around the padded image.
    background = android.graphics.drawable.GradientDrawable().apply {
        // The outer corner grows by the border width so it stays concentric with the image corner,
        // e.g. radius 8 and border 2 give a background corner of 10.
        cornerRadius = radius + borderWidth
        setColor(ResUtils.getColor(borderColor))
    }
    // The padding insets the image by the border width on every side, which leaves the colored
    // background visible as a ring.
    setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
    // Unlike setAvatar, this path sets an error image and no cache strategy or signature.
    val options = RequestOptions()
        .placeholder(R.mipmap.user_normal_avatar)
        .error(R.mipmap.user_normal_avatar)
        .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius.toInt()))
    // Same scope choice as in setAvatar, from most to least specific, falling back to the view.
    val request = when (any) {
        is Fragment -> GlideApp.with(any)
        is FragmentActivity -> GlideApp.with(any)
        is Activity -> GlideApp.with(any)
        is Context -> GlideApp.with(any)
        else -> GlideApp.with(this)
    }
    // imgUrl goes to the generic load, whatever its type.
    request.load(imgUrl).apply(options).into(this)
}

/**
 * 输入带颜色的显示
 * @param text 搜索文字
 * @param search 匹配文字
 * @param resColor 颜色
 */
fun TextView.setTextWithKey(text: String?, search: String?, @ColorRes resColor: Int): CharSequence? {
    // When the helper returns null (empty input or no match), the view's text is set to null as
    // well.
    val getCharSequareWithKey = getCharSequareWithKey(text, search, resColor)
    this.text = getCharSequareWithKey
    return getCharSequareWithKey
}

fun getCharSequareWithKey(text: String?, search: String?, @ColorRes resColor: Int): CharSequence? {
    // Null or empty text or search gives null rather than the plain text.
    if (text.isNullOrEmpty() || search.isNullOrEmpty()) {
        return null
    }
    // 当前的位置
    fun getKeyWithKey(index: Int): MutableList<Int> {
        // The search ignores case and starts at index. After a match it resumes at the match's
        // end, so matches never overlap, e.g. "aaa" with "aa" yields only [0].
        val indexOf = text.indexOf(search, index, true)
        val arrayListOf = arrayListOf<Int>()

        if (indexOf >= 0) {
            arrayListOf.add(indexOf)
            val positionIndex = indexOf + search.length
            // The recursion adds one call per match and returns the offsets in ascending order,
            // e.g. "abcAb" with "ab" gives [0, 3].
            arrayListOf.addAll(getKeyWithKey(positionIndex))
        }
        return arrayListOf
    }

    val index = getKeyWithKey(0)
    if (index.size == 0) {
        return null
    }
    // Builds the output piece by piece: the plain text before each match, then the match itself.
    // setForegroundColor applies to the piece appended just before it, so only the matches get the
    // color.
    val span = SpanUtils()
    var start = 0
    for (i in index) {
        span.append(
            text.substring(
                start,
                i
            )
        ).append(text.substring(i, i + search.length))
            .setForegroundColor(ResUtils.getColor(resColor))
        // This moves past the match. For [0, 3] in "abcAb" the pieces are "", "ab", "c", "Ab",
        // then an empty tail.
        start = i + search.length
    }
    // Appends the text after the last match, which is empty when the text ends on a match.
    span.append(text.substring(start, text.length))
    return span.create()
}


/**
 * 去掉HTML标签后显示
 * @param text 原始文字
 * @param removeBR 移除换行字符
 * @param removeSpace 移除首尾空白字符
 */
fun TextView.setTextWithoutHtml(
    text: String?,
    removeBR: Boolean? = true,
    removeSpace: Boolean? = true
): String? {
    // Null text becomes an empty string, so the method always returns a non-null string and never
    // shows "null".
    var htmlStr = text ?: ""
    // Removes everything from a "<" up to the next ">", e.g. "<p> Hi\n</p>" becomes " Hi\n".
    // Entities such as &amp; stay as they are.
    val regEx_html = "<[^>]+>"
    //定义HTML标签的正则表达式
    val p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE)
    val m_html = p_html.matcher(htmlStr)
    htmlStr = m_html.replaceAll("")
    // Newlines are removed before the trim. With both flags on, " Hi\n" becomes " Hi" and then
    // "Hi".
    if (removeBR!!)
        htmlStr = htmlStr.replace("\n", "")

    if (removeSpace!!)
        htmlStr = htmlStr.trim()

    // The view shows the cleaned text, and the same string is returned to the caller.
    this.text = htmlStr
    return htmlStr
}

/**
 * 对View 绑定事件
 */
fun View.setOnClick(duration: Long = 1000, block: (View) -> Unit) {
    // Each call creates its own lastTime, shared only by clicks on this one listener. It starts at
    // 0, so the first click always passes.
    var lastTime = 0L
    setOnClickListener(object : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            val nowTime = System.currentTimeMillis()
            // With duration 1000, a click at t runs the block, a click at t+500 is dropped, and a
            // click at t+1001 runs again. Dropped clicks do not restart the window.
            if (nowTime > lastTime + duration) {
                lastTime = System.currentTimeMillis()
                block.invoke(v!!)
            }
            // Analytics tracking runs on every click, whether or not the throttle dropped it.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    })
}

/**
 * 对View 绑定事件
 */
fun View.setOnClickWithIfLogin(duration: Long = 1000, block: (View) -> Unit) {
    // The throttle runs before the login check, so a tap by a signed-out user also starts the
    // interval.
    setOnClick(duration) {
        if (UserManager.isLoggedIn()) {
            // Passes the receiver view rather than the clicked view; inside setOnClick the two are
            // the same view.
            block(this)
        } else {
            ActivityRouterHelper.openLastLoginThrottled(this.context)
        }
    }
}

/**
 * 交易员详情页点击-事件源跳转逻辑封装
 * @param source 来源，默认为空字符串
 */
fun View.setOnClickToUserDetailActivity(sourceType :Int,subType :Int,account :String?,source :String ="") {
    // Uses setOnClick's 1000 ms default, so repeat taps within a second open the detail page once.
    this.setOnClick {
        ActivityRouterHelper.openTraderDetailWithSourceAndAccount(context, account,sourceType, subType, source)
    }
}

/**
 * 对View 绑定事件
 */
fun View.setOnDoubleClick(block: (View) -> Unit) {
    var lastTime = 0L
    setOnClickListener(object : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {

            val nowTime = System.currentTimeMillis()
            // The block fires when this click comes within 300 ms of the previous one.
            if (nowTime < lastTime + 300) {
                block.invoke(v!!)
            }

            // lastTime updates on every click, including the one that fired. Three quick taps
            // therefore fire the block twice.
            lastTime = System.currentTimeMillis()

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    })
}


/**
 * 已登录则执行回调，否则跳转登录
 */
fun runIfLoggedIn(callback: () -> Unit) {
    // This path opens login without a Context, unlike setOnClickWithIfLogin, which passes the
    // view's context.
    if (!UserManager.isLoggedIn()) {
        ActivityRouterHelper.openLastLoginNoContext()
    } else {
        callback()
    }
}

/**
 * 使用底部sheet 展示选项弹窗
 * @param itemArray 条目文字的资源id
 * @param listener listener
 */
fun Activity.showCommonBottomPop(
        itemArray: MutableList<Int>,
        listener: RectRoundBottomSheetTextDialog.ItemClickWithTagListener?
) {
    // The dialog is non-null here, so the safe calls below never skip anything.
    val dialog = RectRoundBottomSheetTextDialog(this).setStyle(2)
    val colorStateList = resources?.getColorStateList(R.color.color_common_popupwindow)
    //循环添加item条目
    itemArray.forEach {
        // Each option uses its string resource id as both its label source and its tag, so the
        // listener can tell which option was picked by the id it was built from.
        dialog?.addItem(
                ResUtils.getString(it),
                colorStateList,
                ResUtils.getDimension2(com.solvator.widget.R.dimen.x34),
                it,
                1
        )
    }
    // A cancel entry tagged R.id.cancel is always added after the given options, even when
    // itemArray is empty.
    dialog
            ?.addItem(
                    ResUtils.getString(R.string.cancel),
                    resources?.getColorStateList(R.color.color_common_popupwindow),
                    ResUtils.getDimension2(R.dimen.x34),
                    R.id.cancel,
                    2
            )
            ?.build()
            ?.show()

    // The listener is attached after show(); a null listener leaves the dialog without an item
    // handler.
    if (listener != null) {
        dialog.setItemClickWithTagListener(listener)
    }
}

/**
 * 展示问答提示的Dialog，功能封装
 */
fun Activity.showConfirmDialog(
        msg: String,
        confirmListener: ConfirmListener? = null,
        title: String = ResUtils.getString(R.string.prompt),
        confirmBtn: String = ResUtils.getString(R.string.confirm),
        cancelListener: CancelListener? = null
) {
    // Default title and button texts are read from resources each time the function is called.
    val build = CustomPromptDialog
            .Builder(this)
            .setMessage(msg)
            .setTitle(title)
            .setTitleDividerLineVisiable(false)
            .setMessageGravity(Gravity.CENTER)
            .setPositiveButton(confirmBtn, object : DialogInterface.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(d: DialogInterface, which: Int) {
                    // The dialog is dismissed before the confirm callback runs, so the callback
                    // can safely open another dialog.
                    d.dismiss()
                    confirmListener?.onConfirmClick()
                    SensorsDataAutoTrackHelper.trackDialog(d, which)
                }
            })
            .setNegativeButton(R.string.cancel, object : DialogInterface.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(d: DialogInterface, which: Int) {
                    // The cancel button also dismisses first. A null cancelListener only closes
                    // the dialog.
                    d.dismiss()
                    cancelListener?.onCancelClick()
                    SensorsDataAutoTrackHelper.trackDialog(d, which)
                }
            })
            .create()
    build.show()
}

/**
 * 根据认证类型设置认证图标
 */
fun setCertificationImage(identityType: Int, imageView: ImageView) {
    // The mapping matches getCertificationIcon: 0 hides the icon, 1 through 6 set their icon, and
    // types 2, 3 and 4 share one icon.
    when (identityType) {
        0 -> {
            imageView.visibility = View.GONE
        }
        1 -> {
            imageView.setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_certification_official))
            imageView.visibility = View.VISIBLE
        }
        2, 3, 4 -> {
            imageView.visibility = View.VISIBLE
            imageView.setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_certification))
        }

        5 -> {
            imageView.visibility = View.VISIBLE
            imageView.setImageDrawable(ResUtils.getDrawable(R.mipmap.icon_lvv))
        }

        6 -> {
            imageView.visibility = View.VISIBLE
            imageView.setImageDrawable(ResUtils.getDrawable(R.mipmap.icon_huangv))
        }
        else -> {
            // Unknown types show the view without setting an image, so it keeps whatever drawable
            // it had before.
            imageView.visibility = View.VISIBLE
        }
    }
}



/**
 * 绑定View的事件，并且判断是否登录
 */
fun View.setOnClickWithIfLogin(
        delay: Long = 1000,
        clickListener: View.OnClickListener
) {
    // Same as the lambda form, but forwards the clicked view to a View.OnClickListener.
    setOnClick(delay) {
        if (UserManager.isLoggedIn()) {
            clickListener.onClick(it)
        } else {
            ActivityRouterHelper.openLastLoginThrottled(context)
        }
    }
}

/**
 * 绑定View的事件，并且判断是否登录
 */
fun setOptionalOnClickWithIfLogin(
        view :View?,
        delay: Long = 1000,
        clickListener: (View) -> Unit
) {
    // A null view makes this a no-op. For signed-out users, login opens without a Context.
    view?.setOnClick(delay) {
        if (UserManager.isLoggedIn()) {
            clickListener(it)
        } else {
            ActivityRouterHelper.openLastLoginNoContext()
        }
    }
}

/**
 * The same as setOptionalOnClickWithIfLogin(view, delay, block), called on the view.
 */
@JvmName("setOptionalOnClickWithIfLoginOnView")
fun View?.setOptionalOnClickWithIfLogin(delay: Long = 1000, block: (View) -> Unit) {
    // The JvmName keeps this apart on the JVM from the top-level overload, whose compiled
    // signature (View, long, function) is the same.
    setOptionalOnClickWithIfLogin(this, delay, block)
}

/**
 * 根据认证类型返回认证图标，没有则返回 -1
 */
fun getCertificationIcon(identityType: Int): Int {
    // Returns a drawable resource id. Callers must check for -1, which is returned for type 0 and
    // any unknown type.
    return when (identityType) {
        0 -> {
            -1
        }
        1 -> {
            R.mipmap.ic_certification_official
        }
        2, 3, 4 -> {
            R.mipmap.ic_certification
        }

        5 -> {
            R.mipmap.icon_lvv
        }

        6 -> {
            R.mipmap.icon_huangv
        }
        else -> {
            -1
        }
    }
}



/**
 * 把 [[数字,文字,内容]] 格式的片段替换为其中的文字
 */
fun extractHighlightText(content: String?): String {
    // Null or empty content gives an empty string, never null.
    if (TextUtils.isEmpty(content)) {
        return ""
    }
    // Matches "[[digits,text,content]]" without being greedy, so two fragments in one string match
    // separately.
    val patternString = "\\[\\[(\\d+),(.*?),(.+?)\\]\\]"
    val pattern = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE)
    val matcher = pattern.matcher(content)
    var startIndex = 0
    var endIndex = 0
    val builder = StringBuffer()
    while (matcher.find()) {
        startIndex = matcher.start()
        // Copies the plain text between the previous match and this one.
        builder.append(content?.substring(endIndex, startIndex))
        endIndex = matcher.end()
        // Removes the brackets and splits on commas, e.g. "a[[12,Bob,x]]b" gives ["12","Bob","x"],
        // and the result is "aBobb".
        val str = matcher.group().replace("\\[\\[".toRegex(), "")
            .replace("\\]\\]".toRegex(), "")
            .split(",".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        // A fragment whose middle or last part holds a comma splits into more than three parts and
        // is dropped completely, e.g. "[[1,a,b,c]]" adds nothing.
        if (str.size == 3) {
            //只保留中间的文字
            builder.append(str[1])
        }
    }
    // Copies the text after the last match, or the whole content if nothing matched.
    builder.append(content?.substring(endIndex))

    return builder.toString()
}

/**
 生成空白页面
 */
fun Context.generateEmptyView(): TextView {
    // Builds a full-width placeholder TextView for a FrameLayout parent. Its LayoutParams are
    // FrameLayout ones.
    val textView = TextView(this)
    textView.text = this.getString(R.string.data_is_null)
    val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT)
    textView.gravity = Gravity.CENTER
    textView.textSize = 17f
    textView.layoutParams = params
    val y = ResUtils.getDimensionPixelOffset2(R.dimen.y20)
    textView.setPadding(0, y, 0, y)
    return textView
}

fun TextView.setCusTypeface(context: Context, typefaceType: Int = 0) {
    // Type 1 picks the bold face, and every other value picks the regular face.
    val mTypeface = if (typefaceType == 1)
        Typeface.createFromAsset(context.assets, "fonts/ptserif_bold.ttf")
    else
        Typeface.createFromAsset(context.assets, "fonts/ptserif_regular.ttf")
    typeface = mTypeface
}

/**
 * 设置 涨跌文字颜色，和 不同后缀图标
 */
fun View.setTextViewColorAndDrawableEnd(view: TextView?, openProfit: Double): Drawable? {
    val drawable: Drawable?
    when {
        // Zero counts as a rise and gets the green color and up icon. A null view changes nothing
        // but still returns the drawable.
        openProfit >= 0 -> {
            view?.setTextColor(ResUtils.getColor(R.color.color_1fbb95))
            drawable = ResUtils.getDrawable(R.mipmap.ic_price_up)
        }
        else -> {
            view?.setTextColor(ResUtils.getColor(R.color.color_EB4E5C))
            drawable = ResUtils.getDrawable(R.mipmap.ic_price_down)
        }
    }
    return drawable
}

/**
 * 设置 涨跌文字颜色，和 不同后缀图标
 */
fun View.setTextViewColorAndDrawableEndWhite(view: TextView?, openProfit: Double): Drawable {
    val drawable: Drawable
    when {
        // Unlike the method above, zero has its own case: green text with the white down icon.
        openProfit > 0 -> {
            view?.setTextColor(ResUtils.getColor(R.color.color_1fbb95))
            drawable = ResUtils.getDrawable(R.mipmap.ic_price_up)
        }
        openProfit < 0 -> {
            view?.setTextColor(ResUtils.getColor(R.color.color_EB4E5C))
            drawable = ResUtils.getDrawable(R.mipmap.ic_price_down)
        }
        else -> {
            view?.setTextColor(ResUtils.getColor(R.color.color_1fbb95))
            drawable = ResUtils.getDrawable(R.mipmap.ic_price_down_white)
        }
    }
    return drawable
}

fun View.setTextViewDrawableEnd(openProfit: Double): Drawable? {
    // Uses the same split as setTextViewColor: zero or more gives the up icon.
    return when {
        openProfit >= 0 -> {
            ResUtils.getDrawable(R.mipmap.ic_price_up)
        }
        else -> {
            ResUtils.getDrawable(R.mipmap.ic_price_down)
        }
    }
}

/** the avatar loading of setAvatar */
fun ImageView.loadAvatar(
    imgUrl: Any?,
    any: Any?,
    isRefresh: Boolean = false,
    isSkip: Boolean = true,
    borderColor: Int = -1,
    borderWidth: Int = -1,
    holderDrawable: Int = R.mipmap.user_normal_avatar
) = setAvatar(imgUrl, any, isRefresh, isSkip, borderColor, borderWidth, holderDrawable)

/**
 * The JvmName avoids a JVM clash with the ImageView.loadAvatar extension, which compiles to the
 * same static signature.
 */
@JvmName("loadAvatarOf")
fun loadAvatar(
    view: ImageView,
    imgUrl: Any?,
    any: Any?,
    isRefresh: Boolean = false,
    isSkip: Boolean = true,
    borderColor: Int = -1,
    borderWidth: Int = -1,
    holderDrawable: Int = R.mipmap.user_normal_avatar
) = view.setAvatar(imgUrl, any, isRefresh, isSkip, borderColor, borderWidth, holderDrawable)

/**
 * Despite its name, this runs the circular avatar pipeline, not the plain ImageView.loadImage
 * extension below.
 */
fun loadImage(
    view: ImageView,
    imgUrl: Any?,
    any: Any?,
    isRefresh: Boolean = false,
    isSkip: Boolean = true,
    borderColor: Int = -1,
    borderWidth: Int = -1,
    holderDrawable: Int = R.mipmap.user_normal_avatar
) = view.setAvatar(imgUrl, any, isRefresh, isSkip, borderColor, borderWidth, holderDrawable)

/** setOnClick with its default interval */
fun View.setOnClickDefaults(click: (View) -> Unit) = setOnClick(block = click)

/**
 * This and the other one-line click aliases all use setOnClick's 1000 ms throttle.
 */
fun View.onSingleClick(block: (View) -> Unit) = setOnClick(block = block)

/**
 * Same throttled click as setOnClick with its default interval.
 */
fun View.clickWithTrigger(block: (View) -> Unit) = setOnClick(block = block)

/**
 * Same throttled click as setOnClick with its default interval.
 */
fun View.click(block: (View) -> Unit) = setOnClick(block = block)

/**
 * Same throttled click as setOnClick with its default interval.
 */
fun View.onClick(block: (View) -> Unit) = setOnClick(block = block)

/**
 * Top-level form of the same throttled click, taking the view as an argument.
 */
fun clickWithDelay(view: View, block: (View) -> Unit) = view.setOnClick(block = block)

/**
 * Login-gated click with the 1000 ms default.
 */
fun View.setOnClickWithIfLoginDefaults(block: (View) -> Unit) = setOnClickWithIfLogin(block = block)

/**
 * Type 1 is bold and anything else is regular, as in setCusTypeface.
 */
fun TextView.setCustomTypeface(context: Context, typefaceType: Int = 0) = setCusTypeface(context, typefaceType)

/**
 * Same defaults as showConfirmDialog, evaluated at each call.
 */
fun Activity.showConfirmDialogDefaults(
        msg: String,
        confirmListener: ConfirmListener? = null,
        title: String = ResUtils.getString(R.string.prompt),
        confirmBtn: String = ResUtils.getString(R.string.confirm),
        cancelListener: CancelListener? = null
) = showConfirmDialog(msg, confirmListener, title, confirmBtn, cancelListener)

/**
 * Same 1000 ms throttled click.
 */
fun View.onThrottleClick(block: (View) -> Unit) = setOnClick(block = block)

/**
 * Same 1000 ms throttled click.
 */
fun View.clicks(block: (View) -> Unit) = setOnClick(block = block)

/**
 * Same 1000 ms throttled click.
 */
fun View.clickWithDebounce(block: (View) -> Unit) = setOnClick(block = block)

/**
 * Always the regular face.
 */
fun TextView.setCustomTypefaceDefaults(context: Context) = setCusTypeface(context)

/**
 * Always the regular face.
 */
fun TextView.initTextStyle(context: Context) = setCusTypeface(context)

/**
 * Forwards the type unchanged.
 */
fun TextView.applyTypeface(context: Context, typefaceType: Int = 0) = setCusTypeface(context, typefaceType)

/**
 * Circular avatar with default caching, a daily signature and no border.
 */
fun ImageView.setAvatarDefaults(imgUrl: Any?, any: Any?) = setAvatar(imgUrl, any)

/** the certification icon of the role, -1 for none */
fun getRoleIcon(accountRole: Int): Int = getCertificationIcon(accountRole)

/**
 * Returns -1 for role 0 and for unknown roles.
 */
fun Int.accountThumbnail(): Int = getCertificationIcon(this)

/**
 * Hides the image for role 0 and shows it for any other role.
 */
fun setAccountRoleIcon(accountRole: Int, imageView: ImageView) = setCertificationImage(accountRole, imageView)

/**
 * Uses the receiver Int as the role.
 */
fun Int.setAccountRoleImg(imageView: ImageView) = setCertificationImage(this, imageView)

/** runs the action for a signed-in user, else opens the login */
fun performAction(callback: () -> Unit) = runIfLoggedIn(callback)

/**
 * Same login gate as runIfLoggedIn.
 */
fun runAction(callback: () -> Unit) = runIfLoggedIn(callback)

/** the price color: rises (and zero) green, falls red */
fun getPriceTextColor(value: Double): Int =
        if (value >= 0) ResUtils.getColor(R.color.color_1fbb95) else ResUtils.getColor(R.color.color_EB4E5C)

/** the text without its HTML tags */
fun String?.deleteHTML(): String = com.solvator.basiclib.utils.HtmlUtil.delHTMLTag(this)

/**
 * Same as deleteHTML under another name.
 */
fun String?.toDisplayText(): String = com.solvator.basiclib.utils.HtmlUtil.delHTMLTag(this)

/**
 * Circular avatar pipeline with the same defaults as setAvatar.
 */
fun ImageView.loadCircleImgByGlide(
    imgUrl: Any?,
    any: Any?,
    isRefresh: Boolean = false,
    isSkip: Boolean = true,
    borderColor: Int = -1,
    borderWidth: Int = -1,
    holderDrawable: Int = R.mipmap.user_normal_avatar
) = setAvatar(imgUrl, any, isRefresh, isSkip, borderColor, borderWidth, holderDrawable)

/**
 * Circular avatar pipeline with the same defaults as setAvatar.
 */
fun ImageView.displayAvatar(
    imgUrl: Any?,
    any: Any?,
    isRefresh: Boolean = false,
    isSkip: Boolean = true,
    borderColor: Int = -1,
    borderWidth: Int = -1,
    holderDrawable: Int = R.mipmap.user_normal_avatar
) = setAvatar(imgUrl, any, isRefresh, isSkip, borderColor, borderWidth, holderDrawable)

/** the options sheet of showCommonBottomPop */
fun Activity.showBottomTextDialog(
        itemArray: MutableList<Int>,
        listener: RectRoundBottomSheetTextDialog.ItemClickWithTagListener?
) = showCommonBottomPop(itemArray, listener)

/**
 * Top-level form of showCommonBottomPop, which adds the cancel item.
 */
fun showBottomSheetDialog(
        activity: Activity,
        itemArray: MutableList<Int>,
        listener: RectRoundBottomSheetTextDialog.ItemClickWithTagListener?
) = activity.showCommonBottomPop(itemArray, listener)

/**
 * The JvmName avoids a JVM clash with the View.setVisible extension's static form.
 */
@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

/**
 * Passes 1000 explicitly so the call resolves to the delay-and-lambda overload.
 */
fun View.setOnClickWithIfLogin(onClickListener: (View) -> Unit) = setOnClickWithIfLogin(1000, onClickListener)

/** loads an image: circle-cropped, or with rounded corners, or as it is; placeErr shows while loading and on failure */
@SuppressLint("CheckResult")
fun ImageView.loadImage(
    imgUrl: Any?,
    any: Any?,
    circle: Boolean = false,
    round: Boolean = false,
    placeErr: Int = R.mipmap.user_normal_avatar
) {
    // The same resource is used as placeholder and error image, so a failed load looks the same as
    // a pending one.
    var options = RequestOptions().placeholder(placeErr).error(placeErr)
    // circle wins when both flags are set. With neither, no transform is added beyond what the
    // ImageView's scale type does.
    if (circle) {
        options = options.circleCrop()
    } else if (round) {
        options = options.transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(ResUtils.getDimension2(R.dimen.x8).toInt()))
    }
    // Same scope choice as setAvatar, from most to least specific, falling back to the view.
    val glide = when (any) {
        is Fragment -> GlideApp.with(any)
        is FragmentActivity -> GlideApp.with(any)
        is Activity -> GlideApp.with(any)
        is Context -> GlideApp.with(any)
        else -> GlideApp.with(this)
    }
    glide.load(imgUrl).apply(options).into(this)
}

/** a tap on the view opens the user's home page for the given account; source names the entry for statistics */
fun ImageView.setupUserHomeClick(userId: Int, accountIndex: Int, nickName: String?, source: String) {
    // This listener is neither throttled nor tracked, unlike setOnClick. A null nickName is sent
    // as an empty string.
    setOnClickListener {
        ActivityRouterHelper.toUserHomePageWithSource(context, nickName ?: "", userId, accountIndex, source)
    }
}

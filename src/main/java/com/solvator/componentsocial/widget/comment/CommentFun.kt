/*
 * Runs a comment input bar shown as a translucent full-screen dialog over the current activity.
 * showInputComment checks login, then createInputDialog inflates the layout, stores its views in
 * fields and wires up the emoji panel, the @ mention page, the send button and draft handling. On
 * send, the callback passes the text to addComment or replyComment. These convert the edit text to
 * the tagged format, post it through MicroBlogBusinessImpl and report the result to the
 * InputCommentListener. The draft is saved by user, comment and blog id whenever the dialog is
 * dismissed, and is deleted only in the success callbacks, so text from a failed send comes back
 * the next time the dialog opens.
 */
package com.solvator.componentsocial.widget.comment

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.data.viewmodel.span.DataSpan
import com.solvator.basiclib.data.viewmodel.span.DataSpanViewModel
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.sdkwrap.SQLWrap
import com.solvator.basiclib.utils.InputMethodUtil
import com.solvator.basiclib.utils.SpannableUtil
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.emoji.EmoticonsData
import com.solvator.basiclib.widget.emoji.EmoticonsModel
import com.solvator.componentsocial.R
import com.solvator.componentsocial.ui.activity.GetMyAttentionActivity
import com.solvator.componentsocial.widget.emoji.EmoticonsSelector
import com.solvator.componentsocial.widget.emoji.EmotionClickListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator
import java.util.ArrayList

/**
 * Holds the state of one input dialog at a time; each createInputDialog call overwrites the view
 * fields, so showInputComment must run before insertMention, addComment or replyComment can read
 * the input.
 */
class CommentFun {

    /**
     * Emoji fragment found in the host activity; it is removed from the FragmentManager when the
     * dialog is dismissed.
     */
    private var emoticonsSelector: EmoticonsSelector? = null
    private var fragmentManager: FragmentManager? = null
    private var dialog: Dialog? = null

    private var editText: EditText? = null
    private var faceButton: ImageView? = null
    private var atButton: ImageView? = null
    private var sendButton: TextView? = null
    private var emojiBackground: ViewGroup? = null
    private var inputBackground: View? = null
    private val microBlogBusiness: MicroBlogBusinessImpl = MicroBlogBusinessImpl()
    /**
     * Set by showInputComment and used by the request callbacks to show tip dialogs; while it is
     * null, no tips are shown.
     */
    private var activity: Activity? = null
    /**
     * Read by the text watcher and by both request callbacks, so it must be assigned before
     * createInputDialog adds the watcher.
     */
    private var listener: InputCommentListener? = null
    /**
     * Distance the list was scrolled in onShow; onDismiss scrolls back by its negative.
     */
    private var scrollOffset = 0
    private var isCommentPending = false

    /**
     * Receives the post result (true only from onSuccess) and every text change in the input.
     */
    interface InputCommentListener {
        fun onCommitComment(isSucces: Boolean)
        fun onTextChanged(text: String?)
    }

    /**
     * Bridge between the dialog's views and showInputComment: publish taps, dismissal scroll-back,
     * and the input bar's screen position once it is laid out.
     */
    interface CommentDialogListener {
        fun onClickPublish(dialog: Dialog, input: EditText?, btn: TextView?)
        fun onDismiss()
        fun onShow(inputViewCoordinatesOnScreen: IntArray)
    }

    /**
     * Splits the emoticon list into grid pages inside a ViewPager and links a dot indicator to it;
     * each tap appends the emoticon image span to editText, or deletes one emoji.
     */
    private fun initEmotIconsViewPager(activity: Activity, dialog: Dialog, editText: EditText?): ViewPager {
        val viewPager = dialog.findViewById<ViewPager>(R.id.view_emoji_item_viewpager)
        val magicIndicator =
            dialog.findViewById<MagicIndicator>(R.id.view_emoji_item_indicator)
        val emoticonsModelList = EmoticonsData.getEmoticonsModels()
        val viewList = ArrayList<View>()
        // 每页 34 个表情
        val groupNum = emoticonsModelList.size / 34
        // Rounds the page count up, e.g. 70 emoticons gives 70/34 = 2 with remainder 2, so 3
        // pages.
        val finalGroupNum =
            if (emoticonsModelList.size % 34 != 0) groupNum + 1 else groupNum
        val onEmoticonClickListener = object : EmotionClickListener {
            override fun onClick(emoticon: EmoticonsModel, isDelete: Boolean) {
                if (!isDelete) {

                    // The span shows the image resource and carries the emoticon name; a null span
                    // appends nothing.
                    val span = SpannableUtil.imageResToSpannableString(activity, emoticon.imageRes, emoticon.name)
                    span?.run {
                        editText!!.append(span)
                    }
                } else {
                    SpannableUtil.deleteEmoji(editText)
                }
            }
        }
        // Each page gets its own grid view, all sharing one click listener.
        for (i in 0 until finalGroupNum) {
            val perPageList = emoticonsModelList.subList(
                i * 34,
                if (i * 34 + 34
                    > emoticonsModelList.size)
                    emoticonsModelList.size - 1 else i * 34 + 34)
            val emoticonsGridView = EmoticonsGridView(activity)
            emoticonsGridView.setData(perPageList)
            emoticonsGridView.setEmotionClickListener(onEmoticonClickListener)
            viewList.add(emoticonsGridView)
        }
        // Keeps every page alive, so destroyItem is not called while paging back and forth.
        viewPager.offscreenPageLimit = finalGroupNum
        viewPager.adapter =
            object : PagerAdapter() {
                override fun getCount(): Int {
                    return viewList.size
                }

                override fun isViewFromObject(view: View, o: Any): Boolean {
                    // instantiateItem returns the page view itself, so identity comparison is
                    // enough here.
                    return view === o
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    container.removeView(viewList[position])
                }

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    container.addView(viewList[position])
                    return viewList[position]
                }
            }
        // One circle per page; tapping a circle moves the pager to that page.
        val circleNavigator = CircleNavigator(activity)
        circleNavigator.setCircleColor(ResUtils.getColor(R.color.main_color_orange))
        circleNavigator.circleCount = finalGroupNum
        circleNavigator.setCircleClickListener { index -> viewPager.setCurrentItem(index) }
        magicIndicator.navigator = circleNavigator
        // Keeps the indicator's selected circle in step with pager swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager)
        return viewPager
    }


    /**
     * 跳转到我的关注页面
     */
    private fun openAttentionPage(activity: Activity) {
        GetMyAttentionActivity.start(activity)
    }

    /**
     * 显示功能背景
     */
    private fun showEmojiBackground(emojiBackGround: ViewGroup) {
        emojiBackGround.visibility = View.VISIBLE
    }

    /**
     * 生成输入框键盘
     */
    private fun createInputDialog(
            activity: Activity,
            blogId: Int,
            commentId: Int,
            dismissAfterPublish: Boolean?,
            defaultText: String?,
            dialogListener: CommentDialogListener?
    ): Dialog {

        // The dialog fills the screen with a transparent background, so inputBackground receives
        // touches outside the input bar.
        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setContentView(R.layout.social_dialog_input_comment)
        editText = dialog.findViewById<EditText>(R.id.et_chat)
        faceButton = dialog.findViewById<ImageView>(R.id.btn_face)
        atButton = dialog.findViewById<ImageView>(R.id.btn_at)
        sendButton = dialog.findViewById<TextView>(R.id.btn_send)
        emojiBackground = dialog.findViewById<ViewGroup>(R.id.emojiBackGround)
        inputBackground = dialog.findViewById<View>(R.id.input_comment_dialog_bg)
        // The activity must be a FragmentActivity; any other type throws ClassCastException here.
        fragmentManager = (activity as FragmentActivity).supportFragmentManager
        // The safe cast leaves the selector null when no such fragment exists, which skips the
        // listener and the removal on dismiss.
        emoticonsSelector = fragmentManager?.findFragmentById(R.id.activity_send_blog_fragment) as? EmoticonsSelector

        this.emoticonsSelector?.setListenerForFragments(object : EmotionClickListener {
            override fun onClick(emoticon: EmoticonsModel, delete: Boolean) {
                if (!delete) {
                    val span = SpannableUtil.imageResToSpannableString(activity, emoticon.imageRes, emoticon.name)
                    if (span != null) {
                        editText!!.append(span)
                    }
                } else {
                    SpannableUtil.deleteEmoji(editText)
                }
            }
        })


        // 点击@，打开我的关注页面
        atButton!!.setOnClickListener{
            openAttentionPage(activity)
        }


        // 发送按钮
        sendButton!!.setOnClickWithIfLogin {
            // Hands the publish callback the dialog and the live views; the callback reads the
            // text at tap time.
            dialogListener?.onClickPublish(dialog, editText, sendButton)
        }

        // 输入框

        editText!!.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Runs on every edit, including setText calls, so the listener also sees restored or
            // default text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                listener?.onTextChanged(s?.toString())

                if (TextUtils.isEmpty(s.toString())) {
                    // The send button is grey while the input is empty and orange once it has any
                    // text.
                    sendButton?.setTextColor(ResUtils.getColor(R.color.color_999999))
                } else {
                    sendButton?.setTextColor(ResUtils.getColor(R.color.color_ff6200))
                }
            }

        })

        // Runs before the @ watcher is added, so default text ending in '@' does not open the
        // attention page.
        editText!!.setText(defaultText)
        if (!TextUtils.isEmpty(defaultText)) {
            // Moves the cursor to the end of the default text.
            editText!!.setSelection(defaultText?.length!!)
        }

        // On finger lift, the emoji panel closes and the keyboard state changes; returning false
        // lets the EditText handle the touch as usual.
        editText!!.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                hideEmojiPanel(emojiBackground)
                InputMethodUtil.changeInputMethodStatus(activity)
            }
            false
        }
        // The second lambda parameter receives the key code, and it is compared with KEYCODE_DEL;
        // the check runs only when there is no selection range.
        editText?.setOnKeyListener { view, action, event ->
            if (action == KeyEvent.KEYCODE_DEL && editText?.selectionStart == editText?.selectionEnd) {
                // Skips all work when the text holds no mention spans.
                val spans = editText?.text?.getSpans(0, editText?.text?.length ?: 0, DataSpan::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    val index = editText?.selectionStart
                    // Only spans that start before the cursor can end at it.
                    val dataSpans = editText?.text?.getSpans(0, index?:0, DataSpan::class.java)
                    if (dataSpans != null) {
                        var dataSpan: DataSpan? = null
                        for (span in dataSpans) {
                            // Takes the first mention span that ends exactly at the cursor,
                            // meaning the delete would hit its last character.
                            if (editText?.text?.getSpanEnd(span) == index) {
                                dataSpan = span
                                break
                            }
                        }
                        if (dataSpan != null) {
                            // On key release, the whole mention is selected so that the next
                            // delete removes it as one unit.
                            if (event.action == KeyEvent.ACTION_UP) {
                                editText?.setSelection(editText?.text?.getSpanStart(dataSpan) ?: 0, editText?.text?.getSpanEnd(dataSpan) ?: 0)
                                return@setOnKeyListener false
                            } else if (event.action == KeyEvent.ACTION_DOWN) {
                                // On key press, a space is inserted at the cursor; returning false
                                // still lets the EditText process the key.
                                editText?.text?.insert(index?:0, " ")
                                return@setOnKeyListener false
                            }
                        }
                    }
                }
            }
            // Every other key is left to the default handling.
            false
        }

        faceButton!!.setOnClickListener {
            // Uses the emojiBackground field, not a local value, so it targets the panel of the
            // latest dialog.
            toggleEmojiPanel(this.emojiBackground)
        }

        // Any touch outside the input bar hides the keyboard and dismisses the dialog, which also
        // saves the draft.
        inputBackground!!.setOnTouchListener { view, event ->

            InputMethodUtil.hiddenInputMethod(activity, emojiBackground)

            dialog.dismiss()

            // A null value here throws; callers get false from the default in showInputComment.
            if (dismissAfterPublish!!){
                dialogListener?.onDismiss()
            }

            false
        }

        dialog.setCancelable(true)


        //设置dialog消失回调
        dialog.setOnDismissListener {
            // Runs on every dismissal, whether from sending, tapping outside or the back key,
            // because the dialog is cancelable.
            this@CommentFun.emoticonsSelector?.let { selector ->
                fragmentManager?.beginTransaction()?.remove(selector)?.commit()
            }
            // Saves the text in tagged form, even when it is empty, under user id, comment id and
            // blog id.
            val input = StringFormatHelper.textCoverToFml(editText?.text as SpannableStringBuilder?)
            SQLWrap.saveAtUserEditInfoWithPhotos(UserManager.getUserId().toString(), commentId.toString(), blogId.toString(), input)
        }


        dialog.show()


        // onShow is only scheduled when dismissAfterPublish is true, so the list is only scrolled
        // in that mode.
        if (dismissAfterPublish!!) {

            // Measures the keyboard bar 300 ms after show and reports its screen position to
            // onShow.
            Handler().postDelayed({
                // 假设输入框，默认就应该显示在键盘“上面”
                // 那么，此时就计算需要滚动多少
                if (dialogListener != null) {
                    val location = IntArray(2)
                    dialog.findViewById<View>(R.id.keyboardBar_relativeL)
                        .getLocationOnScreen(location)
                    dialogListener.onShow(location)
                }

            }, 300L)

        }

        editText!!.addTextChangedListener(object : TextWatcher {
            // Length of the text before the current edit, used to tell insertions from deletions.
            var lastLength: Long = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                lastLength = s.toString().length.toLong()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only fires when the text grows and ends in '@', e.g. "hi" becoming "hi@";
                // deleting back to "hi@" from "hi@x" does not fire.
                if (!TextUtils.isEmpty(s) && s[s.length - 1] == '@' && s.toString().length > lastLength) {
                    openAttentionPage(activity)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // 恢复上次未发送的评论内容
        val temp = SQLWrap.loadEditInfo(UserManager.getUserId().toString(), commentId.toString(), blogId.toString())

        // A stored draft replaces any default text and leaves the cursor at its end.
        if (temp != null && !TextUtils.isEmpty(temp.toString())) {
            val fmlCover = StringFormatHelper.fmlTagCoverToText(temp.toString())
            editText?.setText(fmlCover)
            editText?.setSelection(fmlCover.length)
        }


        return dialog
    }

    /**
     * Both VISIBLE and INVISIBLE count as open, so either one switches back to the keyboard.
     */
    private fun toggleEmojiPanel(emojiBackGround: ViewGroup?) {
        if (emojiBackGround!!.visibility == View.GONE) {
            switchToEmojiPanel(emojiBackGround)
        } else {
            switchToKeyboard(emojiBackGround)
        }
    }

    private fun hideEmojiPanel(emojiBackGround: ViewGroup?) {
        emojiBackGround!!.visibility = View.GONE
    }

    /**
     * 切换到软键盘
     */
    private fun switchToKeyboard(emojiBackGround: ViewGroup) {
        // The panel is hidden before the keyboard is requested, so both are never shown together.
        hideEmojiPanel(emojiBackGround)
        InputMethodUtil.showInputMethod(emojiBackGround.context, emojiBackGround)
    }

    /**
     * 切换到表情面板
     */
    private fun switchToEmojiPanel(emojiBackGround: ViewGroup) {
        InputMethodUtil.hiddenInputMethod(emojiBackGround.context, emojiBackGround)
        // The panel appears 100 ms after the keyboard hide is requested.
        emojiBackGround.postDelayed({ showEmojiBackground(emojiBackGround) }, 100)
    }


    /**
     * Entry point: checks login, saves the listener and activity, records the tapped view's screen
     * position, and builds the dialog with a callback that sends, dismisses and scrolls the list.
     */
    fun showInputComment(
            activity: Activity,
            recyclerView: RecyclerView?,
            view: View?,
            blogId: Int,
            commentId: Int,
            listener: InputCommentListener?,
            userName: String = "",
            dismissAfterPublish: Boolean? = false,
            replyType: Int = 0,
            defaultText: String? = ""
    ) {

        // Users who are not logged in are sent to login, and no dialog is created.
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.openLastLoginThrottled(activity)
            return
        }

        this@CommentFun.listener = listener

        val location = IntArray(2)
        // The view's position is only recorded when a list is given; otherwise location stays {0,
        // 0} and onShow is skipped anyway.
        recyclerView?.apply {
            view?.getLocationOnScreen(location)
        }

        this.activity = activity
        this.dialog = createInputDialog(activity, blogId, commentId, dismissAfterPublish, defaultText, object : CommentDialogListener {
            override fun onClickPublish(dialog: Dialog, input: EditText?, btn: TextView?) {
                // Input that is blank after trimming is ignored, and the button stays clickable.
                if (input!!.text.toString().trim() != "") {
                    btn!!.isClickable = false
                    InputMethodUtil.hiddenInputMethod(activity)
                    if (TextUtils.isEmpty(userName)) {
                        // An empty userName means a new comment; otherwise the text is posted as a
                        // reply to that user.
                        addComment(blogId, commentId)
                    } else {
                        replyComment(userName, blogId, commentId, replyType)
                    }
                    // Dismissal saves the draft right after the request starts; only a successful
                    // response deletes it.
                    dialog.dismiss()
                    // Here listener is the parameter of showInputComment, and onDismiss is this
                    // callback's own scroll-back.
                    if (dismissAfterPublish!! && listener != null){
                        onDismiss()
                    }
                }
            }

            override fun onDismiss() {
                recyclerView?.smoothScrollBy(0, -scrollOffset)
            }

            override fun onShow(inputViewCoordinatesOnScreen: IntArray) {
                if (recyclerView != null) {
                    // Scrolls by the gap between the view's bottom and the input bar's top, e.g.
                    // view top 800 with height 200 against a bar at 700 scrolls 300 px.
                    scrollOffset = location[1] + (view?.height ?: 0) - inputViewCoordinatesOnScreen[1]
                    recyclerView.smoothScrollBy(0, scrollOffset)
                }
            }

        })

    }


    /**
     * False when no dialog has been created yet.
     */
    fun isDialogShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    fun replyComment(userName: String, blogId: Int, commentId: Int, replyType: Int) {
        // Builds the reply prefix, a tag and the body, e.g. with name "nick" and blogId 12:
        // "<reply text> [[4,@nick,12]] : <body>". Unlike addComment, it has no blank check of its
        // own.
        val input = StringBuilder().append(ResUtils.getString2(R.string.reply_comment))
            .append(" [[4,@").append(userName).append(',').append(blogId)
            .append("]]").append(" : ").append(StringFormatHelper.textCoverToFml(editText?.text as SpannableStringBuilder?)).toString()
        microBlogBusiness.replyComment(
            activity,
            blogId,
            input,
            null,
            commentId,
            replyType,
            object : ResponseCallback<CommentSocial2Response>() {

                override fun onSuccess(data: CommentSocial2Response?) {
                    // Clears the saved draft for this comment, so the next dialog opens empty.
                    SQLWrap.deleteAtUserBlogEdit(UserManager.getUserId().toString(), commentId.toString(), blogId.toString())
                    // 发表评论成功 吐司提示
                    activity?.apply {
                        val message = ResUtils.getString2(R.string.send_success)
                        createTipDialog(this, message, QMUITipDialog.Builder.ICON_TYPE_SUCCESS)?.showTime()
                    }
                    listener?.apply {
                        onCommitComment(true)
                    }

                }

                // Shows the server message when there is one, otherwise the generic send-failed
                // text.
                override fun onFail(e: Throwable) {
                    listener?.apply {
                        onCommitComment(false)
                    }

                    // 发表评论失败提示
                    val message = e.message
                    if (!TextUtils.isEmpty(message)) {
                        activity?.apply {
                            createTipDialog(this, message ?: "", QMUITipDialog.Builder.ICON_TYPE_FAIL)?.showTime()
                        }
                    } else {
                        activity?.apply {
                            val errorMsg = ResUtils.getString2(R.string.send_fail)
                            createTipDialog(this, errorMsg, QMUITipDialog.Builder.ICON_TYPE_FAIL)?.showTime()
                        }
                    }
                }
            })
    }

    /**
     * Posts the current input as a comment, with a loading tip while the request runs.
     */
    fun addComment(blogId: Int, commentId: Int) {
        val input = StringFormatHelper.textCoverToFml(editText?.text as SpannableStringBuilder?)
        // The blank check runs on the converted tagged text, and blank text only shows a toast.
        if (!StringUtils.isBlank(input)) {
            val message = ResUtils.getString2(R.string.send_comment_request)
            // No loading tip is created when activity is null.
            val pendingDialog = activity?.run { createTipDialog(this, message, QMUITipDialog.Builder.ICON_TYPE_LOADING) }
            pendingDialog?.show()

            microBlogBusiness.addComment(
                activity,
                blogId,
                commentId,
                input,
                null,
                object : ResponseCallback<CommentSocial2Response>() {
                    // The loading tip is dismissed first, so it does not cover the success tip.
                    override fun onSuccess(data: CommentSocial2Response?) {
                        pendingDialog?.dismiss()
                        SQLWrap.deleteAtUserBlogEdit(UserManager.getUserId().toString(), commentId.toString(), blogId.toString())
                        // 发表评论成功 吐司提示
                        activity?.run {
                            val message = ResUtils.getString2(R.string.send_success)
                            createTipDialog(this, message, QMUITipDialog.Builder.ICON_TYPE_SUCCESS)?.showTime()
                        }
                        listener?.apply {
                            onCommitComment(true)
                        }
                    }

                    override fun onFail(e: Throwable) {
                        listener?.apply {
                            onCommitComment(false)
                        }
                        // 发表评论失败提示
                        val message = e.message
                        if (!TextUtils.isEmpty(message)) {
                            activity?.run {
                                createTipDialog(this, message ?: "", QMUITipDialog.Builder.ICON_TYPE_FAIL)?.showTime()
                            }
                        } else {
                            activity?.apply {
                                val message = ResUtils.getString2(R.string.send_fail)
                                createTipDialog(this, message, QMUITipDialog.Builder.ICON_TYPE_FAIL)?.showTime()
                            }
                        }

                        // Dismissed after the failure tip has been created.
                        pendingDialog?.dismiss()
                    }
                })
        } else {
            ToastUtils.show(ResUtils.getString2(R.string.please_input_content))
        }
    }

    /**
     * Inserts a mention at the cursor of the open dialog's input.
     */
    fun insertMention(nickName: String, userId: Int) {
        insertMentionSpan(nickName, userId, false)
    }

    fun insertMentionSpan(nickName: String, userId: Int, insertSpan: Boolean) {
        // Looks up the input in the current dialog again; with no dialog, editText becomes null
        // and nothing is inserted.
        editText = dialog?.run {
            findViewById<EditText>(R.id.et_chat)
        }
        editText?.run {
            if (TextUtils.isEmpty(nickName)) {
                return
            }

            // getSelectionStart returns -1 when there is no cursor, so the value is clamped to 0.
            val start = Math.max(
                editText?.getSelectionStart() ?: 0,
                0
            )

            val dataSpanViewModel = DataSpanViewModel()
            // Shows "@nick" and carries "[[4,@nick,7]]" for a user with id 7; the tagged data is
            // what is later converted when sending.
            dataSpanViewModel.span = "@" + nickName
            dataSpanViewModel.data = "[[4,@" + nickName + "," + userId + "]]"

            val dataSpan = DataSpan(dataSpanViewModel)
            editText?.text?.apply {
                val spannableString = SpannableString.valueOf(dataSpan.spannedText())
                // The span covers the whole inserted text and is exclusive at both ends, so typing
                // next to it does not extend the mention.
                spannableString.setSpan(
                    dataSpan,
                    0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                insert(start, spannableString)
            }
        }
    }

}

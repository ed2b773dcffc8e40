/*
 * Builds and runs a translucent dialog for writing a comment or reply, with emoji, @-mentions and
 * up to three image attachments. showCommentInput checks login, then showInputComment inflates the
 * layout, stores its views in fields, wires every listener, restores default text and any saved
 * photo draft, and shows it. Those fields are shared with the public entry points: the host
 * forwards picker results to handleActivityResult and chosen users to mentionUser, and both act on
 * the most recently shown dialog. Publishing turns the text into an fml string and hands it, with
 * a shown tip dialog and the selected photos, to InputCommentListener. Dismissal saves or clears
 * the draft in SQLWrap and reports a cancel when nothing was published; the host RecyclerView can
 * be scrolled while the dialog is open and scrolled back on close.
 */
package com.solvator.componentsocial.widget.comment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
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
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse
import com.solvator.basiclib.data.viewmodel.span.DataSpan
import com.solvator.basiclib.data.viewmodel.span.DataSpanViewModel
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.sdkwrap.SQLWrap
import com.solvator.basiclib.utils.InputMethodUtil
import com.solvator.basiclib.utils.SpannableUtil
import com.solvator.basiclib.utils.SpannaleStringUtil
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.emoji.EmoticonsData
import com.solvator.basiclib.widget.emoji.EmoticonsModel
import com.solvator.basiclib.widget.photoselect.PhotoSelectorHorizontal
import com.solvator.componentsocial.R
import com.solvator.componentsocial.ui.activity.GetMyAttentionActivity
import com.solvator.componentsocial.widget.emoji.EmoticonsSelector
import com.solvator.componentsocial.widget.emoji.EmotionClickListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator

/**
 * One instance serves one dialog at a time: each call to showCommentInput overwrites the view
 * fields and the listener, so mentionUser, handleActivityResult, publishComment and getTrimmedText
 * all act on the dialog shown last.
 */
class CommentFunWrapper {
    private var emoticonsSelector: EmoticonsSelector? = null

    private var fragmentManager: FragmentManager? = null


    /**
     * Set to the dialog returned by showInputComment; isDialogShowing reads it, and
     * insertAtMention looks up the editor inside it.
     */
    private var dialog: Dialog? = null

    /**
     * Editor of the current dialog; its text can hold DataSpan mentions and emoji image spans,
     * which the key listener and publishComment depend on.
     */
    private var editText: EditText? = null

    private var faceButton: ImageView? = null

    private var atButton: ImageView? = null

    private var sendButton: TextView? = null

    private var photoButton: ImageView? = null

    private var chartButton: ImageView? = null

    private var orderButton: ImageView? = null

    /**
     * Attachment strip; the size of its selectedPhotos list enforces the three-item limit, is
     * saved as a draft on dismiss and is passed to onCommentPublishClick.
     */
    private var photoSelector: PhotoSelectorHorizontal? = null

    /**
     * Emoji panel container; View.GONE means the keyboard is the active input, which
     * toggleEmojiPanel uses to decide which way to switch.
     */
    private var emojiBackground: ViewGroup? = null

    /**
     * Full-screen area outside the input bar; any touch on it closes the dialog.
     */
    private var dialogBackground: View? = null

    private var activity: Activity? = null

    private var inputCommentListener: InputCommentListener? = null

    /**
     * Pixels scrolled in onShow; onDismiss scrolls by the negative of the same value, so the list
     * returns to where it was.
     */
    private var scrollOffset: Int = 0

    /**
     * True when a reply hint was given; reply mode hides the attachment buttons and neither loads
     * nor saves a photo draft.
     */
    private var hasReplyContent: Boolean = false

    /**
     * Set in onClickPublish before the dialog is dismissed, so the dismiss listener can tell a
     * publish from a cancel; that listener resets it to false.
     */
    private var published: Boolean = false

    private val microBlogBusiness: MicroBlogBusinessImpl = MicroBlogBusinessImpl()

    private fun insertAtMention(nickName: String, userId: Int, replaceAt: Boolean) {
        // Looks up the editor again in the current dialog; with no dialog, or no et_chat in it,
        // the method returns without changes.
        editText = dialog?.findViewById(R.id.et_chat)
        if (editText == null) return

        if (!TextUtils.isEmpty(nickName)) {

            // Clamped to 0 because selectionStart is -1 when the editor has no selection.
            val index = Math.max(editText?.selectionStart ?: 0, 0)
            val spanData = DataSpanViewModel()
            spanData.span = "@$nickName"
            spanData.data = "[[4,@$nickName,$userId]]"

            val spanObject = DataSpan(spanData)
            val editable = editText?.text
            if (editable != null) {
                val spannable = SpannableString.valueOf(spanObject.spannedText())
                // Covers the whole inserted text with one exclusive-exclusive span, so characters
                // typed right before or after the mention stay outside it; the delete-key handler
                // finds the mention by this span's end.
                spannable.setSpan(spanObject, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                editable.insert(index, spannable)
            }

            //如果插入位置前是@，则将其删除
            if (index > 0) {
                // After the insert, index - 1 still points at the character that was before the
                // cursor, so only an '@' there is removed.
                if (TextUtils.equals(editText?.text?.get(index - 1).toString(), "@")) {
                    editText?.text?.replace(index - 1, index, "")
                }
            }
        }
    }

    /**
     * Request codes the dialog passes to the photo selector and to the screenshot and order pages;
     * the host must forward their results to handleActivityResult.
     */
    companion object {
        const val REQUEST_CODE_PHOTO = 10010
        const val REQUEST_CODE_SCREENSHOT = 10011
        const val REQUEST_CODE_ORDER = 10012
    }
    /**
     * 切换Emoji面板
     */
    private fun toggleEmojiPanel(emojiBackground: ViewGroup?) {
        if (emojiBackground != null && emojiBackground.visibility == View.GONE) {
            faceButton?.setImageResource(R.mipmap.followme_tweet_comment_icon_keyboard)
            showEmojiPanel(emojiBackground)
        } else if (emojiBackground != null) {
            faceButton?.setImageResource(R.mipmap.followme_tweet_comment_icon_face)
            hideEmojiPanel(emojiBackground)
        }
    }

    private fun hideGroup(viewGroup: ViewGroup?) {
        viewGroup?.visibility = View.GONE
    }


    /**
     * Hides the emoji panel and brings the soft keyboard back, the reverse of showEmojiPanel.
     */
    private fun hideEmojiPanel(emojiBackground: ViewGroup?) {
        hideGroup(emojiBackground)
        activity?.let { KeyboardUtils.showSoftInput(it) }
    }

    /**
     * Hides the keyboard first and shows the panel only after 100 ms, so the panel appears after
     * the keyboard has begun closing.
     */
    private fun showEmojiPanel(emojiBackground: ViewGroup) {
        InputMethodUtil.hiddenInputMethod(emojiBackground.context, emojiBackground)
        emojiBackground.postDelayed({ showGroup(emojiBackground) }, 100L)
    }

    /**
     * Splits all emoticons into pages of 34, each an EmoticonsGridView, and binds them to a
     * ViewPager with a circle indicator. Every page shares one click listener: a normal tap
     * inserts the emoji as an image span at the cursor, and the delete action removes an emoji
     * through SpannableUtil.deleteEmoji.
     */
    private fun initEmoticonsViewPager(activity: Activity, dialog: Dialog, editText: EditText?): ViewPager {

        val emoticonsViewPager: ViewPager = dialog.findViewById(R.id.view_emoji_item_viewpager)
        val commentEmoticonsIndicator: MagicIndicator = dialog.findViewById(R.id.view_emoji_item_indicator)

        val allEmoticonsModels: List<EmoticonsModel> = EmoticonsData.getEmoticonsModels()
        val views: ArrayList<View> = ArrayList<View>()

        // Ceiling division: 70 emoticons give 70 / 34 = 2 plus 1 for the remainder of 2, so 3
        // pages; 68 give exactly 2.
        val pageNum: Int = allEmoticonsModels.size / 34 + (if (allEmoticonsModels.size % 34 == 0) 0 else 1)

        val mEmotionClickListener: EmotionClickListener = object : EmotionClickListener {
            override fun onClick(model: EmoticonsModel, isDeleteAction: Boolean) {
                if (!isDeleteAction) {


                    val imageSpan = SpannableUtil
                            .imageResToSpannableString(activity, model.imageRes, model.name)

                    if (imageSpan != null) {
                        val editable = editText?.getText()
                        val startIndex = editText?.getSelectionStart() ?: 0
                        editable?.insert(startIndex, imageSpan)


                        // Moves the cursor past the inserted image span, so repeated taps add
                        // emoji in order.
                        editText?.setSelection(startIndex + imageSpan.length)
                    }
                } else {
                    SpannableUtil.deleteEmoji(editText)
                }
            }
        }

        for (i in 0 until pageNum) {
            val start = i * 34
            var end = start + 34
            // The last page is cut at the list size; with 70 items, page index 2 covers 68 until
            // 70.
            if (end >= allEmoticonsModels.size) {
                end = allEmoticonsModels.size
            }
            val modelList: List<EmoticonsModel> = allEmoticonsModels.subList(start, end)
            val emoticonsView: EmoticonsGridView = EmoticonsGridView(activity)
            emoticonsView.setData(modelList)
            emoticonsView.setEmotionClickListener(mEmotionClickListener)

            views.add(emoticonsView)
        }


        // Keeps every page attached, so the prebuilt views are reused; destroyItem and
        // instantiateItem only detach and reattach the same View objects.
        emoticonsViewPager.setOffscreenPageLimit(pageNum)

        // Each page's key is its View itself, which is why isViewFromObject compares by identity.
        emoticonsViewPager.setAdapter(object : PagerAdapter() {
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(views[position])
            }

            override fun getCount(): Int {
                return views.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(views[position])
                return views[position]
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view === obj
            }
        })


        val indicator: CircleNavigator = CircleNavigator(activity)
        indicator.setCircleColor(ResUtils.getColor(R.color.main_color_orange))
        indicator.setCircleCount(pageNum)
        indicator.setCircleClickListener(object : CircleNavigator.OnCircleClickListener {
            override fun onClick(index: Int) {
                emoticonsViewPager.setCurrentItem(index)
            }
        })

        commentEmoticonsIndicator.setNavigator(indicator)

        // Binding makes the indicator follow swipes; the circle click listener above handles the
        // other direction.
        ViewPagerHelper.bind(commentEmoticonsIndicator, emoticonsViewPager)

        return emoticonsViewPager

    }

    /**
     * 显示输入评论界面
     *
     * @param activity              发表评论界面
     * @param composeRecyclerView   发表评论RecycleView
     * @param relatedSummaryView    操作列表的视图，发表评论时，根据需求动态计算，调整与编辑文本距离
     * @param targetId              发表评论的目标对象ID（如帖子表示帖子ID，如评论表示评论ID）
     * @param targetType            发表评论的目标对象类型（如帖子表示帖子Type，如评论表示评论Type）
     * @param inputCommentListener     外界实现的接口（主要接受文本变化情况）
     * @param replyContent          回复评论时的hint
     * @param mustCallOnDismiss     是否必须回调onDimiss
     * @param composeRecyclerViewTop 未使用
     * @param defaultText           编辑文本 的默认文本，有可能包含文本格式
     */
    fun showCommentInput(
            activity: Activity,
            composeRecyclerView: RecyclerView?,
            relatedSummaryView: View?,
            targetId: Int,
            targetType: Int,
            inputCommentListener: InputCommentListener?,
            replyContent: String = "",
            mustCallOnDismiss: Boolean? = false,
            composeRecyclerViewTop: Int = 0,
            defaultText: SpannableStringBuilder? = SpannableStringBuilder("")) {
        // Without a login it opens the login page and returns before any field is changed or any
        // dialog is shown.
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.openLastLoginThrottled(activity)
            return
        }
        this.inputCommentListener = inputCommentListener
        // The summary view's screen position is taken once, before the dialog opens; it stays [0,
        // 0] when either view is null, and onShow later reads its y value.
        val summaryViewLocation: IntArray = IntArray(2)
        //获取摘要视图的位置信息
        if (composeRecyclerView != null && relatedSummaryView != null) {
            relatedSummaryView.getLocationOnScreen(summaryViewLocation)
        }
        this@CommentFunWrapper.activity = activity
        dialog = showInputComment(activity,
                targetId,
                targetType,
                mustCallOnDismiss,
                defaultText,
                replyContent,
                object : CommentFunWrapper.CommentDialogListener {
                    // Returns without publishing when the text is empty after trimming characters
                    // up to ' ', even if photos are attached.
                    override fun onClickPublish(dialog: Dialog, input: EditText?, btn: TextView?) {
                        val et_chat_string: String = input?.text.toString()
                        if (et_chat_string.trim { it <= ' ' } == "") {
                            return
                        }


                        // published is set before dismiss so the dismiss listener skips
                        // onCommentCancel and clears the text draft for a publish without photos;
                        // disabling the button blocks a second tap.
                        published = true
                        btn?.isClickable = false
                        publishComment(targetId, targetType)
                        dialog.dismiss()
                        //调用onDimiss
                        if (mustCallOnDismiss == true && inputCommentListener != null) {

                            // Dismissing through publish does not go through the background touch
                            // handler, so the scroll restore is called here when mustCallOnDismiss
                            // is true.
                            onDismiss()
                        }

                    }

                    override fun onDismiss() {
                        if (composeRecyclerView != null) {
                            composeRecyclerView.smoothScrollBy(0, -scrollOffset)//恢复原先的位置
                        }
                    }

                    // Example: the summary view spans y 900 to 1300 and the input bar top is at
                    // 1000, so whitePadding is 300 and the list scrolls up by 300, bringing the
                    // summary's bottom edge to the bar; a negative value scrolls the other way.
                    override fun onShow(inputViewCoordinatesOnScreen: IntArray) {
                        //计算，并调整Recycle的位置
                        if (composeRecyclerView != null) {
                            val top: Int = summaryViewLocation[1]
                            val bottom: Int = top + (relatedSummaryView?.height ?: 0)
                            val et_chatTop: Int = inputViewCoordinatesOnScreen[1]
                            val whitePadding: Int = bottom - et_chatTop

                            scrollOffset = whitePadding
                            composeRecyclerView.smoothScrollBy(0, scrollOffset)
                        }
                    }
                })

    }

    /**
     * Opened by the @ button and when a typed '@' is added at the end of the text.
     */
    private fun openAttentionPage(activity: Activity) {
        GetMyAttentionActivity.start(activity)
    }

    private fun showGroup(viewGroup: ViewGroup) {
        viewGroup.visibility = View.VISIBLE
    }

    /**
     * Host callbacks. onCommentPublishClick receives a tip dialog that publishComment has already
     * shown and does not dismiss.
     */
    interface InputCommentListener {
        /**
         *  用户点击发表按钮处理相关事务
         * @param dialog QMUITipDialog
         * @param blogBody 发表内容
         * @param photoModels 发表的照片
         */
        fun onCommentPublishClick(dialog: QMUITipDialog, blogBody: String, photoModels: ArrayList<PhotoModel>?)


        /**
         * 编辑文本变化事件
         * @param text 当前编辑文本
         */
        fun onTextChanged(text: String?)

        /**
         * 发表评论取消
         */
        fun onCommentCancel()
    }

    /**
     * Bridge from the dialog's events to the scroll and publish logic built in showCommentInput.
     */
    interface CommentDialogListener {

        /**
         * dimiss 回调
         */
        fun onDismiss()

        /**
         * show 回调
         * @param inputViewCoordinatesOnScreen 输入栏位于屏幕上的(x,y)坐标 index[0] => x, index[1] => y
         */
        fun onShow(inputViewCoordinatesOnScreen: IntArray)

        /**
         * 回调发表按钮点击
         * @param dialog Dialog
         * @param input 文本编辑
         * @param btn 发表按钮
         */
        fun onClickPublish(dialog: Dialog, input: EditText?, btn: TextView?)

    }


    /**
     * 获取编辑文本
     * @return String? 编辑文本
     */
    fun getTrimmedText(): String? {
        // Null before any dialog has been shown; otherwise the current text with leading and
        // trailing characters up to ' ' removed. Mentions and emoji appear as their plain
        // underlying characters.
        return editText?.let { it.text.toString().trim { ch -> ch <= ' ' } }
    }

    /**
     * False before the first dialog is created.
     */
    fun isDialogShowing() = dialog?.isShowing ?: false

    /**
     * Order matters here: the view fields are set before any listener reads them, and the
     * TextWatcher is added only after setText and show, so restoring default text neither opens
     * the attention page nor calls onTextChanged.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showInputComment(activity: Activity,
                                 targetId: Int,
                                 targetType: Int,
                                 mustCallOnDimiss: Boolean?,
                                 defaultText: SpannableStringBuilder?,
                                 replyHint: String,
                                 commentDialogListener: CommentDialogListener?): Dialog {
        val dialog = Dialog(activity,
                android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setContentView(R.layout.social_dialog_input_comment)
        editText = dialog.findViewById(R.id.et_chat)
        faceButton = dialog.findViewById(R.id.btn_face)
        atButton = dialog.findViewById(R.id.btn_at)
        sendButton = dialog.findViewById(R.id.btn_send)
        emojiBackground = dialog.findViewById(R.id.emojiBackGround)

        dialogBackground = dialog.findViewById(R.id.input_comment_dialog_bg)
        photoButton = dialog.findViewById(R.id.btn_photo)
        chartButton = dialog.findViewById(R.id.btn_chart)
        orderButton = dialog.findViewById(R.id.btn_order)
        photoSelector = dialog.findViewById(R.id.activity_send_micro_blog_photoselect_grid_horizontal)
        // Needs editText to be set already, since emoji taps insert into it.
        initEmoticonsViewPager(activity, dialog, editText)
        this@CommentFunWrapper.activity = activity

        photoSelector?.setRequestCode(REQUEST_CODE_PHOTO)
        // Shows the strip only while the reported value is above 0 and hides it otherwise.
        photoSelector?.setOnPhotoSelectedStateChangeListener { index: Int ->
            if (index > 0) {
                photoSelector?.visibility = View.VISIBLE
            } else {
                photoSelector?.visibility = View.GONE
            }
        }
        photoButton?.setOnClickListener {
            //检查图片总数是否超过限制

            val curCount: Int = photoSelector?.selectedPhotos?.size ?: 0
            // Photos, chart screenshots and order images all count toward one limit of 3 selected
            // items; at 3 the formatted limit toast is shown and no page opens.
            if (curCount >= 3
            ) {
                var maxTip: String = activity
                        .getString(com.solvator.basiclib.R.string.photoselect_max_img_limit_reached)
                maxTip = String.format(maxTip, 3)
                ToastUtils.show(maxTip)

                return@setOnClickListener
            }
            val photoVideoSelectWrap: PhotoVideoSelectWrap = PhotoVideoSelectWrap.getInstance()
            // Passes the current selection and a maximum of 3 to the picker.
            photoVideoSelectWrap.openSelector(activity, photoSelector?.getSelectedPhotos(),
                    3)
        }
        chartButton?.setOnClickListener {
            val curCount: Int = photoSelector?.selectedPhotos?.size ?: 0
            if (curCount >= 3
            ) {
                var maxTip: String = activity
                        .getString(com.solvator.basiclib.R.string.photoselect_max_img_limit_reached)
                maxTip = String.format(maxTip, 3)
                ToastUtils.show(maxTip)

                return@setOnClickListener
            }
            // Its result comes back through REQUEST_CODE_SCREENSHOT in handleActivityResult.
            ActivityRouterHelper.openSymbolChartShare(activity, true, REQUEST_CODE_SCREENSHOT)
        }
        orderButton?.setOnClickListener {
            val curCount: Int = photoSelector?.selectedPhotos?.size ?: 0
            if (curCount >= 3) {
                var maxTip: String = activity
                        .getString(com.solvator.basiclib.R.string.photoselect_max_img_limit_reached)
                maxTip = String.format(maxTip, 3)
                ToastUtils.show(maxTip)

                return@setOnClickListener
            }
            // Remaining slots; with 1 selected this is 2, which is passed to the order page.
            val leftCount: Int = 3 - (photoSelector?.selectedPhotos?.size ?: 0)
            ActivityRouterHelper.openShareOrdersWithPic(activity, leftCount, true, REQUEST_CODE_ORDER)


        }

        atButton?.setOnClickListener {
            openAttentionPage(activity)

        }

        // Hands the dialog, the editor and the send button to onClickPublish, which performs the
        // publish.
        sendButton?.setOnClickWithIfLogin {

            commentDialogListener?.onClickPublish(dialog, editText, sendButton)
        }

        hasReplyContent = !TextUtils.isEmpty(replyHint)
        // Copies the default text into a SpannableString, turns emotion text into image spans with
        // addEmotions, and places the cursor at the end of the default text.
        val inputDataSpanSpanName: SpannableString? = SpannableString(defaultText)
        SpannaleStringUtil.addEmotions(inputDataSpanSpanName)
        editText?.setText(inputDataSpanSpanName)
        if (!TextUtils.isEmpty(defaultText)) {
            editText?.setSelection(defaultText?.length ?: 0)
        }

        //监听触摸事件
        editText?.setOnTouchListener { v, e ->
            when (e.action) {
                MotionEvent.ACTION_UP -> {
                    faceButton?.setImageResource(R.mipmap.followme_tweet_comment_icon_face)


                    hideGroup(emojiBackground)
                    this@CommentFunWrapper.activity?.let { KeyboardUtils.hideSoftInput(it) }
                }
            }
            false
        }
        //监听键盘事件

        editText?.setOnKeyListener { v, keyCode, event ->
            // 只处理删除键
            if (keyCode != KeyEvent.KEYCODE_DEL) {
                return@setOnKeyListener false
            }

            // Acts only on a collapsed cursor; with a range selected, backspace deletes normally.
            if (editText?.selectionStart == editText?.selectionEnd) {
                val editable = editText?.text
                if (editable != null) {
                    val len = editText?.text?.length ?: 0
                    // Quick check for any DataSpan in the whole text before searching near the
                    // cursor.
                    val dataSpanList: Array<out DataSpan>? = editable.getSpans(0, len, DataSpan::class.java)
                    if (dataSpanList != null && dataSpanList.isNotEmpty()) {
                        val selectionStart = editText?.selectionStart
                        var deleteSpan: DataSpan? = null
                        val currentEditable = editText?.text
                        if (currentEditable != null) {
                            // 获取光标之前的所有DataSpan
                            val spans = currentEditable.getSpans(0, selectionStart ?: 0, DataSpan::class.java)
                            if (spans != null) {
                                // 寻找结束于光标处的span
                                for (span in spans) {
                                    val end = editText?.text?.getSpanEnd(span)

                                    // Matches a span ending exactly at the cursor; for "@bob"
                                    // spanning 0 to 4, the cursor must be at 4.
                                    if (end == selectionStart) {
                                        deleteSpan = span
                                        break
                                    }
                                }
                                if (deleteSpan != null) {
                                    // 松开删除键时选中整个span

                                    if (event.action == KeyEvent.ACTION_UP) {
                                        editText?.let {
                                            val start = editText?.text?.getSpanStart(deleteSpan) ?: 0
                                            val end = editText?.text?.getSpanEnd(deleteSpan) ?: 0
                                            it.setSelection(start, end)
                                        }

                                    } else if (event.action == KeyEvent.ACTION_DOWN) {
                                        // 按下删除键时在光标处插入一个空格
                                        editText?.text?.insert(selectionStart ?: 0, " ")
                                    }

                                }
                            }

                        }
                    }
                }

            }
            false
        }


        faceButton?.setOnClickListener { v ->
            toggleEmojiPanel(emojiBackground)
        }
        // Any touch event outside the bar, a press included, hides the keyboard and dismisses;
        // onDismiss is called only when mustCallOnDimiss is true.
        dialogBackground?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                InputMethodUtil.hiddenInputMethod(activity, emojiBackground)
                dialog.dismiss()
                if (mustCallOnDimiss == true) {
                    commentDialogListener?.onDismiss()
                }
                return false
            }
        })

        dialog.setCancelable(true)
        // Runs on every dismissal: publish, background touch, or back, since the dialog is
        // cancelable.
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
            emoticonsSelector?.let { selector ->
                fragmentManager?.beginTransaction()?.remove(selector)?.commit()
            }
            val contentInput: SpannableStringBuilder? = editText?.text as SpannableStringBuilder?
            val fmlContent: String? = StringFormatHelper.textCoverToFml(contentInput)
            if (!hasReplyContent) {
                //处理照片草稿状态
                // A publish without photos is sent at once, so its text is not kept as a draft. With
                // photos the draft stays until the upload succeeds.
                val sent = published && photoSelector?.selectedPhotos.isNullOrEmpty()
                // Draft key is targetId, targetType and an empty string, the same key
                // loadPhotoModels reads on show. The text is stored as empty after a photo-less
                // publish, otherwise as the fml text, together with the current photos.
                SQLWrap.saveAtUserEditInfoWithPhotos(targetId.toString(), targetType.toString(), "",
                        if (sent) "" else fmlContent ?: "",
                        photoSelector?.selectedPhotos ?: emptyList())
            }
            if (!published) {
                inputCommentListener?.onCommentCancel()
            }

            // Reset so the next dialog starts as unpublished.
            published = false
        })
        editText?.requestFocus()
        dialog.show()

        // Only in this mode is the keyboard bar's screen position read, 300 ms after show, and
        // passed to onShow, so the list scrolls only when mustCallOnDimiss is true.
        if (mustCallOnDimiss == true) {

            //延时0.3秒获取输入栏位置
            Handler().postDelayed(object : Runnable {

                override fun run() {
                    if (commentDialogListener != null) {
                        val et_chatCoordinatesOnScreen: IntArray = IntArray(2)
                        dialog.findViewById<View>(R.id.keyboardBar_relativeL)
                                .getLocationOnScreen(et_chatCoordinatesOnScreen)
                        commentDialogListener.onShow(et_chatCoordinatesOnScreen)
                    }
                }
            }, 300)

        }
        editText?.addTextChangedListener(object : TextWatcher {
            // Length before each change, so onTextChanged can tell growth from deletion: typing
            // '@' after "hi " grows 3 to 4 and ends in '@', which opens the attention page;
            // deleting back to a trailing '@' does not.
            var preLength: Long = 0
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                preLength = s.toString().length.toLong()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s) && s[s.length - 1] == '@'
                        && s.toString().length > preLength) {
                    openAttentionPage(activity)

                }
                inputCommentListener?.onTextChanged(s.toString())
                // Send is enabled only while the text has non-whitespace content.
                sendButton?.isEnabled = !TextUtils.isEmpty(s.trim().toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // A new comment shows the default hint and restores draft photos; a reply shows the given
        // hint and hides the photo strip and all three attachment buttons.
        if (!hasReplyContent) {
            editText?.setHint(R.string.comment_input_hint_new)
            val microBlogPhotoList: List<PhotoModel> =
                    SQLWrap.loadPhotoModels(targetId.toString(), targetType.toString(), "")
            photoSelector?.setSelectPhotos(microBlogPhotoList)

        } else {
            editText?.setHint(replyHint)
            photoSelector?.visibility = View.GONE
            chartButton?.visibility = View.GONE
            orderButton?.visibility = View.GONE
            photoButton?.visibility = View.GONE
        }
        return dialog
    }

    /**
     * 自动插入at指定用户 增加 @
     *
     * @param userId
     * @param nickName
     */
    fun mentionUser(nickName: String, userId: Int) {
        insertAtMention(nickName, userId, false)
    }

    /**
     * Turns returned results into checked PhotoModel entries and adds them to the photo strip;
     * other request codes are ignored. Screenshot results carry one ScreenShotResponse and order
     * results a list, both under the extra "model"; code 10088 is parsed by PhotoVideoSelectWrap.
     */
    fun handleActivityResult(requestCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_SCREENSHOT) {
            val model: ScreenShotResponse? = data?.getParcelableExtra("model")
            if (model != null) {
                val photoModel: PhotoModel = PhotoModel()
                val photoModels: ArrayList<PhotoModel> = ArrayList<PhotoModel>()
                photoModel.originalPath = model.path
                // Tags the entry with its source type; order images below use PhotoModel.ORDER.
                photoModel.actType = PhotoModel.HANGQING
                photoModel.isChecked = true
                photoModels.add(photoModel)
                photoSelector?.addPhoto(photoModels)
            }
        }
        if (requestCode == REQUEST_CODE_ORDER) {
            val models = data?.getParcelableArrayListExtra<ScreenShotResponse>("model")
            if (models != null) {
                val photoModels: ArrayList<PhotoModel> = ArrayList<PhotoModel>()
                for (index in models.indices) {
                    val model: ScreenShotResponse = models[index]
                    val photoModel: PhotoModel = PhotoModel()
                    photoModel.originalPath = model.path
                    photoModel.actType = PhotoModel.ORDER
                    photoModel.isChecked = true
                    photoModels.add(photoModel)
                }
                photoSelector?.addPhoto(photoModels)
            }

        }

        if (requestCode == 10088) {
            val photoModels: ArrayList<PhotoModel> = PhotoVideoSelectWrap
                    .getInstance()
                    .parseSelectedPhotos(data)
            photoSelector?.addPhoto(photoModels)

        }
    }

    /**
     * Converts the editor text to fml. Blank content stops with a toast only when the photo strip
     * is hidden, so blank text with visible photos still goes on; it then hides the keyboard,
     * shows a tip dialog and hands everything to the host.
     */
    fun publishComment(targetId: Int, targetType: Int) {
        //发表时，从文本编辑中获取内容,包含fml表达式
        val contentInput: SpannableStringBuilder? = editText?.getText() as SpannableStringBuilder?
        val contentForPost: String? = StringFormatHelper.textCoverToFml(contentInput)

        if (StringUtils.isBlank(contentForPost) && photoSelector != null) {
            if (photoSelector?.visibility == View.GONE) {
                ToastUtils.show(ResUtils.getString2(R.string.please_input_content))
                return
            }

        }
        //隐藏软键盘
        InputMethodUtil.hiddenInputMethod(activity, emojiBackground)

        val tip: String = ResUtils.getString2(R.string.send_comment_request)
        val showingTipDialog: QMUITipDialog? = activity?.let {
            createTipDialog(it, tip, 1)
        }
        if (showingTipDialog != null) {
            showingTipDialog.show()
        }

        inputCommentListener?.let { inputCommentListener ->
            if (showingTipDialog != null && contentForPost != null) {
                inputCommentListener.onCommentPublishClick(showingTipDialog, contentForPost, photoSelector?.selectedPhotos)
            }
        }

    }

}

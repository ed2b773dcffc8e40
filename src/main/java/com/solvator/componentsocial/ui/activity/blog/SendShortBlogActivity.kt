/*
 * Runs the screen for writing, editing and posting a short blog, including brand or broker
 * evaluations. initViews wires the editor, pickers, keyboard and rating widgets, then
 * loadInitialData picks one start path: edit an existing blog, insert a routed label, or restore
 * the local draft. Mentions and topics sit in the editor as DataSpan ranges, and
 * StringFormatHelper turns them into markup on send and save. submitBlog checks the input, builds
 * labels and an evaluation, and may first fetch an upload token through the presenter before
 * sendBlogRequest posts. Picker and dialog results come back to onActivityResult by request code
 * and update the shared selectedPhotos, commentRight, score and tag list.
 */
package com.solvator.componentsocial.ui.activity.blog

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.objectbox.BlogLabelsEntity
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.data.viewmodel.span.DataSpan
import com.solvator.basiclib.data.viewmodel.span.DataSpanViewModel
import com.solvator.basiclib.event.NotifyOpenGuideBindPhoneEvent
import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.expand.qmui.createDefaultTipDialog
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.qmui.showTimeWithDismissListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.EvaluationBrandBean
import com.solvator.basiclib.net.model.newmodel.response.GetAliTokenResponse
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.sdkwrap.SQLWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.InputMethodUtil
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.SpannableUtil
import com.solvator.basiclib.utils.SpannaleStringUtil
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.editText.EditTextWithSelection
import com.solvator.basiclib.widget.floatview.FloatContainerView
import com.solvator.basiclib.widget.popupwindow.xpop.BasePopupView
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivitySendShortBlogBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.model.ViewModel.AtPeopleViewModel
import com.solvator.componentsocial.mvp.presenter.SendBlogPresenter
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl
import com.solvator.componentsocial.ui.activity.GetMyAttentionActivity
import com.solvator.componentsocial.widget.EmojiKeyBoardToolsView
import com.solvator.componentsocial.widget.popupwindow.CommentRightPop
import com.solvator.componentsocial.widget.popupwindow.SaveOperatePop

import kotlin.math.max

import org.greenrobot.eventbus.EventBus

/**
 * 发微博页面
 */
@Route(path = "/social/sendBlog", name = "发微博页面")
class SendShortBlogActivity : MActivity<SendBlogPresenter, SocialActivitySendShortBlogBinding>(),
    CommentRightPop.OnClickListener, SendBlogPresenter.View, SaveOperatePop.OnItemViewListener {
    /**
     * Created once near the end of initViews. The comment-right click handler reuses this instance
     * and shows it only while it is not already showing.
     */
    private var commentRightPop: CommentRightPop? = null
    /**
     * Replaced with a new SaveOperatePop on each cancel tap while the editor has text. This
     * activity is registered as its item listener.
     */
    private var saveOperatePop: SaveOperatePop? = null

    /**
     * Holds the inflated toast layout only when its root is a TextView. Otherwise it stays null
     * and the safe calls skip setting toast text.
     */
    private var toastView: TextView? = null

    /**
     * Set only on the photo path of submitBlog. getUploadVideoTokenFailed can then dismiss the
     * loading dialog that the token callback would otherwise have passed on.
     */
    private var sendingDialog: QMUITipDialog? = null

    /**
     * When routed in, it is inserted into the editor as a label at start-up. It shows the
     * long-blog entry, is handed to SendLongBlogActivity, and makes trackBlogExposure report the
     * topic-detail page.
     */
    @JvmField
    @Autowired
    var labelsSelectViewModel: LabelsSelectViewModel? = null

    /**
     * Prepended with one trailing space to the body in submitBlog. It is never placed in the
     * editor, so drafts and the send button ignore it.
     */
    @JvmField
    @Autowired
    var defaultBody: String? = null

    /**
     * blogId > 0 时编辑微博
     */
    @JvmField
    @Autowired
    var blogId = -1
    /**
     * Turned on only after loadBlogDetail has loaded a short blog. Its only shown use is choosing
     * the page name in trackBlogExposure.
     */
    private var isEditMode = false

    /**
     * Sent as evaluationBean.userType, while the userType field itself is sent as evaluationType.
     */
    @JvmField
    @Autowired
    var brandType = 0

    /**
     * 品牌经纪人信息Id params key
     */
    @JvmField
    @Autowired
    var brokerUserId = -1

    /**
     * 用户类型 params key
     */
    @JvmField
    @Autowired
    var userType = -1

    /**
     * 品牌id params key
     */
    @JvmField
    @Autowired
    var labelId = -1

    /*经纪人id*/
    @JvmField
    @Autowired
    var brokerId = -1

    /*经纪人名字*/
    @JvmField
    @Autowired
    var brokerName: String? = null

    /**
     * 是否隐藏主题入口
     */
    @JvmField
    @Autowired
    var isHideTheme: Boolean? = false

    /*无法插入主题*/
    @JvmField
    @Autowired
    var isIgnoreInsertTheme: Boolean? = false

    /**
     * 来源，为 3 时隐藏长微博入口
     */
    @JvmField
    @Autowired
    var saveSource: Int? = 0

    /**
     * 是否默认推荐
     */
    @JvmField
    @Autowired
    var isRbYesOrNo = false
    /**
     * Evaluation score. For userType 1 it is read from the rating bar at submit time. For other
     * types it is 1.0 for recommend and 2.0 for not recommend. A value of 0.0 blocks submitBlog
     * while userType is not -1.
     */
    var score = 0.0
    /**
     * One of 0, 1 or 2, matching the three labels in setCommentRight. It is sent with the blog and
     * stored with the draft.
     */
    private var commentRight = 0
    /**
     * Shared by the photo grid, the send-button state, the draft and the request. It is replaced
     * wholesale by the picker result, the draft, or the edited blog's files, and appended to by
     * request code 10088.
     */
    private var selectedPhotos = ArrayList<PhotoModel>()
    /**
     * Kept as one instance so that onBackPressed can remove the same callback that
     * postShowKeyboard queued.
     */
    val showKeyboardRunnable: Runnable = Runnable { InputMethodUtil.showInputMethod(this, mBinding.editBlog) }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_send_short_blog
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Stores any value, but only 0, 1 and 2 change the label text. Any other value keeps the
     * previous text while still being sent with the blog.
     */
    override fun setCommentRight(commentRight: Int) {
        this.commentRight = commentRight
        when (commentRight) {
            0 -> mBinding.tvCommentRight.text = ResUtils.getString2(R.string.social_send_blog_comment_right_all_simple)
            1 -> mBinding.tvCommentRight.text = ResUtils.getString2(R.string.social_send_blog_comment_right_only_subscribe_simple)
            2 -> mBinding.tvCommentRight.text = ResUtils.getString2(R.string.social_send_blog_comment_right_none_simple)
            else -> {}
        }
    }

    override fun initViews() {
        // Inflated without a parent because the view is only handed to CustomToastUtils as a toast
        // body.
        val layout = layoutInflater.inflate(R.layout.layout_toast_feed, null)
        toastView = layout as? TextView
        val user = UserManager.getUserCopy()
        loadAvatar(
            mBinding.ivAvatar,
            Uri.parse(user?.avatar),
            this,
            true,
            true,
            -1,
            -1,
            R.mipmap.followme_v2_my_head_h
        )
        mBinding.tvUserName.text = UserManager.getUserCopy()?.nickName//设置昵称
        // Hides the keyboard first so the popup does not open under it. The beforeShow callback
        // pushes the current commentRight into the popup each time, so it highlights the stored
        // choice.
        mBinding.tvCommentRight.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            if (commentRightPop != null) {
                val popupView: BasePopupView? = commentRightPop
                if (popupView != null) {
                    if (!popupView.isShow()) {
                        XPopup.Builder(this@SendShortBlogActivity)
                            .moveUpToKeyboard(false)
                            .setPopupCallback(object : SimpleCallback() {
                                override fun beforeShow() {
                                    if (commentRightPop != null) {
                                        commentRightPop?.setCommentRight(commentRight)
                                    }
                                }
                            })
                            .asCustom(popupView)
                            .show()
                    }
                }
            }
        }
        // Only editor text decides the prompt. With photos but no text, the draft is deleted and
        // the page closes without asking.
        mBinding.mIvCancel.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            if (mBinding.editBlog.text.isNotEmpty()) {
                saveOperatePop = SaveOperatePop(this)
                val baseOperatePop = saveOperatePop
                // The popup was created on the line above, so this isShow check applies to the new
                // instance.
                if (baseOperatePop != null && baseOperatePop.isShow) return@setOnClickListener
                if (baseOperatePop != null) {
                    XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .asCustom(baseOperatePop.setOnItemViewListener(this))
                        .show()
                }
            } else {
                clearDraft()
                finish()
            }
        }
        // trackBlogExposure(false) runs after submitBlog returns, including when submitBlog
        // stopped early on empty input or a zero score.
        mBinding.send.setOnClickListener {
            StatisticsWrap.trackClickEvent("/首页/发微博", "发送")
            submitBlog()
            trackBlogExposure(false)
        }
        // isHideTheme is set to true before the check, so the topic entry is hidden whatever value
        // was routed in. loadBlogDetail sets it again for brand blogs.
        isHideTheme = true
        if (isHideTheme == true) {
            mBinding.mTagListView.hideTopicView()
        }
        // The topic text view still gets a click listener even when the topic view is hidden.
        mBinding.mTagListView.hideRecordAndOrderViews()
        mBinding.mTagListView.getTopicTextView()
            .setOnClickListener {
                openThemePicker()
            }
        //监听
        val textWatcher: TextWatcher = object : TextWatcher {
            // The length before each change is compared with the length after it, so a picker
            // opens only when text grows. For example, typing '@' after "ab" goes from 2 to 3 and
            // opens the mention picker. Deleting "c" from "ab@c" leaves '@' last but shrinks the
            // text, so nothing opens.
            private var lastLength: Long = 0 //前一次输入总长度
            private fun isLengthIncreased(editable: Editable): Boolean {
                return editable.toString().length > lastLength
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                lastLength = s.toString().length.toLong() //记录前一次输入
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtils.d(s.toString())
            }

            override fun afterTextChanged(editable: Editable?) {
                mBinding.editBlog.removeTextChangedListener(this) //防止死循环
                val content = mBinding.editBlog.text.toString()
                // Whitespace-only text disables sending here unless photos are chosen.
                val isSendEnable = !TextUtils.isEmpty(content.trim()) || selectedPhotos.isNotEmpty()
                // The send button is refreshed on every edit, before the trigger checks below.
                setSendEnabled(isSendEnable)
                // Triggers fire only with the caret collapsed at the very end of the text. Typing
                // '@', '#' or '$' in the middle of the text opens nothing.
                if (!TextUtils.isEmpty(editable)) {
                    //无选中范围
                    val flag: Boolean =
                        mBinding.editBlog.selectionStart == mBinding.editBlog.selectionEnd
                    //光标在最后
                    val isCursorAtLast = mBinding.editBlog.selectionStart == mBinding.editBlog.text.length
                    //无选中范围 并且光标在最后位置
                    if (flag) {
                        if (isCursorAtLast) {
                            // '#' and '$' both open the same theme picker, and both are suppressed
                            // once isIgnoreInsertTheme is true, as for brand blogs. '@' is never
                            // suppressed.
                            if (editable != null && editable.last() == '@' && isLengthIncreased(editable)) {
                                openAtPersonPicker()
                            } else if (editable != null && editable.last() == '#' && isLengthIncreased(editable)
                                && isIgnoreInsertTheme != true
                            ) {
                                openThemePicker()
                            } else if (editable != null && editable.last() == '$' && isLengthIncreased(editable)
                                && isIgnoreInsertTheme != true
                            ) {
                                openThemePicker()
                            }
                        }
                    }
                }
                mBinding.editBlog.addTextChangedListener(this)
            }
        }
        mBinding.editBlog.addTextChangedListener(textWatcher) //添加监听
        // Keeps the caret and selection from landing inside a mention or label span. It returns
        // true when no change is needed. Otherwise it moves the selection itself and returns
        // false, which will call onChange again with the corrected range.
        mBinding.editBlog.editTextSelectChangeListener = (object : EditTextWithSelection.EditTextSelectChangeListener {
            override fun onChange(lastPos: Int, selStart: Int, selEnd: Int): Boolean {
                val list = mBinding.editBlog.text.getSpans(
                    0,
                    mBinding.editBlog.text.length, DataSpan::class.java
                )
                var finalSelStart: Int = selStart
                var finalSelEnd: Int = selEnd
                // Every span is checked in turn, and each adjustSpan call gets the values produced
                // so far. A selection that crosses two spans can therefore be widened at both
                // ends.
                for (i in list.indices) {
                    val span = list[i]
                    val spanStart: Int = mBinding.editBlog.text.getSpanStart(span)
                    val spanEnd: Int = mBinding.editBlog.text.getSpanEnd(span)
                    val (first, second) = adjustSpan(
                        selStart,
                        selEnd,
                        spanStart,
                        spanEnd,
                        finalSelStart,
                        finalSelEnd
                    )
                    // adjustSpan returns (end, start), so first goes to the end and second to the
                    // start.
                    finalSelEnd = first
                    finalSelStart = second
                }
                // When no span changed the range, nothing is reset. This also stops the
                // setSelection call from recursing without end.
                if (finalSelStart == selStart && finalSelEnd == selEnd) {
                    return true
                }
                mBinding.editBlog.setSelection(finalSelStart, finalSelEnd)
                return false
            }
        })
        // Makes Delete treat a span as one unit. On key down with the caret right after a span, a
        // space is inserted, and the default handling then deletes it because the listener returns
        // false. On key up the whole span is selected, so the next Delete removes it at once.
        val onKeyListener = View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                val selectionStart = mBinding.editBlog.selectionStart

                // 当前处于删除处
                if (selectionStart == mBinding.editBlog.selectionEnd) {
                    // 获取span
                    val spanSize = mBinding.editBlog.text.getSpans(
                        0,
                        mBinding.editBlog.text.length, DataSpan::class.java
                    ).size
                    // Without any DataSpan in the text, Delete keeps its default behaviour and no
                    // span lookup is done.
                    if (spanSize == 0) {
                        return@OnKeyListener false
                    }
                    //选出光标前面span
                    val list =
                        mBinding.editBlog.text.getSpans(0, selectionStart, DataSpan::class.java)
                    // Only a span ending exactly at the caret is handled. A caret inside or before
                    // a span is left to the selection listener and to the default delete.
                    for (span in list) {
                        val spanEnd: Int = mBinding.editBlog.text.getSpanEnd(span)
                        //选中span 起始到结尾
                        if (spanEnd == selectionStart) {
                            //手指抬起 选中span
                            if (event.action == KeyEvent.ACTION_UP) {
                                val spanStart: Int = mBinding.editBlog.text.getSpanStart(span)
                                mBinding.editBlog.setSelection(spanStart, spanEnd)
                                return@OnKeyListener false
                            } else if (event.action == KeyEvent.ACTION_DOWN) {
                                //按下时在span后插入空格
                                mBinding.editBlog.text.insert(selectionStart, " ")
                                return@OnKeyListener false
                            }
                        }
                    }
                }
            }
            false
        }
        mBinding.editBlog.setOnKeyListener(onKeyListener)

        // The request code ties the grid's picker result to the requestPhotoSelect branch of
        // onActivityResult.
        mBinding.photoSelectorGridL.setRequestCode(requestPhotoSelect)
        mBinding.photoSelectorGridL.setSelectType(1)

        mBinding.mEmojiKeyboardToolsView.type = 0
        if (labelsSelectViewModel != null) {
            mBinding.mEmojiKeyboardToolsView.setSendLongBlogTextVis(View.VISIBLE)
        }
        // A saveSource of 3 hides the long-blog entry even when a label model would have shown it,
        // because this check runs second.
        if (saveSource != null && saveSource == 3) {
            mBinding.mEmojiKeyboardToolsView.setSendLongBlogTextVis(View.GONE)
        }
        mBinding.mEmojiKeyboardToolsView.emojiKeyBoardClickListener = (object :
            EmojiKeyBoardToolsView.EmojiKeyBoardClickListener {
            override fun onAtPersonClick() {
                openAtPersonPicker()
            }

            // A deletable item removes the emoji before the caret. Any other item is inserted at
            // the caret start, replacing nothing even when text is selected.
            override fun onEmojiClick(spannableString: SpannableString?, isDeleteAble: Boolean, name: String?) {
                if (isDeleteAble) {
                    SpannableUtil.deleteEmoji(mBinding.editBlog)
                } else {
                    val curPosition = mBinding.editBlog.selectionStart
                    mBinding.editBlog.text.insert(curPosition, spannableString)
                }
            }

            // Passes the current list and a cap of 9 to the selector.
            override fun onPictureImageClick() {
                PhotoVideoSelectWrap.getInstance()
                    .openSelector(this@SendShortBlogActivity, selectedPhotos, 9)
            }

            // With a routed label the label model goes to SendLongBlogActivity, and otherwise the
            // router opens an empty long blog. Either result comes back as requestLongBlog, and
            // onActivityResult then finishes this page.
            override fun onSendLongBlogClick() {
                val model = labelsSelectViewModel
                if (model != null) {
                    SendLongBlogActivity.launch(this@SendShortBlogActivity, model, requestLongBlog)
                } else {
                    ActivityRouterHelper.openSendLongBlog(this@SendShortBlogActivity, requestLongBlog)
                }
            }

            override fun onToolsItemClick(itemView: View, name: String, popup: FloatContainerView?) {
            }
        })
        // The first callback only records a height and returns. If that height is 0, the next
        // callback is treated as the first again. After a non-zero height is stored, any later
        // height above 200 hides the emoji panel, so the keyboard and the panel are not shown
        // together.
        var mLastSoftKeyboardHeight = 0
        KeyboardUtils.registerSoftInputChangedListener(this, object : KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputChanged(height: Int) {
                if (mLastSoftKeyboardHeight == 0) {
                    mLastSoftKeyboardHeight = height
                    return
                }
                if (height > 200) {
                    //隐藏表情面板
                    mBinding.mEmojiKeyboardToolsView.setEmojiPanelVisible(false)
                }
            }
        })
        // Shows the keyboard after 100 ms plus the 500 ms delay inside postShowKeyboard, giving
        // the layout time to attach before the input method is requested.
        mBinding.editBlog.postDelayed({ this.postShowKeyboard() }, 100)
        // A userType other than -1 means a brand or broker evaluation. The score widgets and hints
        // are set up before any blog detail loads.
        if (userType != -1) {
            setupScoreRecommend()
        }
        mBinding.rbScoreRating.setOnRatingBarChangeListener(object : RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
                // Ratings of 3 and above are labelled as recommend, in the highlight colour. Lower
                // ratings, including 0, get the not-recommend text in grey.
                if (rating >= 3) {
                    mBinding.tvScoreRatingTitle.text = ResUtils.getString2(R.string.recommend)
                    mBinding.tvScoreRatingTitle.setTextColor(ResUtils.getColor(R.color.color_FFBD14))
                } else {
                    mBinding.tvScoreRatingTitle.text = ResUtils.getString2(R.string.social_broker_brand_comment_not_recommend)
                    mBinding.tvScoreRatingTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
                }
            }
        })
        // Created at the end of initViews, so the comment-right click handler above finds it
        // non-null only from here on.
        val popupView = CommentRightPop(this)
        commentRightPop = popupView
        commentRightPop?.setItemClickListener(this)
        // Sets the initial button state for an empty editor, since the text watcher has not fired
        // yet.
        updateSendButton()
        loadInitialData()
    }

    /**
     * Inserts a label into the editor only when isInsertText is true, then always adds it to the
     * tag list. restoreDraft passes false because the restored text already holds the label spans.
     * Labels with an empty converted title are skipped completely.
     */
    private fun addLabel(viewModel: LabelsSelectViewModel, isInsertText: Boolean) {
        val title: String? = viewModel.convertTitle
        if (!TextUtils.isEmpty(title)) {
            if (isInsertText) {
                val editText: Editable = mBinding.editBlog.text
                // max(..., 0) guards against a selectionStart of -1, so the insert then goes to
                // the front.
                val inputIndex: Int = max(
                    mBinding.editBlog.selectionStart,
                    0
                )
                // The visible text is the title plus a space. The data carries type, title and id
                // as "[[type,title,id]]", and textCoverToFml presumably reads it back when saving.
                val spanViewModel = DataSpanViewModel().apply {
                    span = "$title "
                    data = "[[${viewModel.type},${title},${viewModel.id}]]"
                }
                val dataSpan = DataSpan(spanViewModel)
                val sp: SpannableString = SpannableString.valueOf(dataSpan.spannedText())
                // Exclusive-exclusive bounds stop text typed at either edge from joining the span.
                sp.setSpan(dataSpan, 0, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                editText.insert(inputIndex, sp)
            }
            mBinding.mTagListView.addLabel(viewModel)
            updateSendButton()
        }
    }

    private fun insertMention(userName: String, userId: String) {
        if (!TextUtils.isEmpty(userName)) {
            val inputIndex: Int = max(mBinding.editBlog.selectionStart, 0)
            val spanViewModel = DataSpanViewModel().apply {
                span = "@$userName"
                data = "[[4,@$userName,$userId]]"
            }
            val dataSpan = DataSpan(spanViewModel)
            val editText: Editable = mBinding.editBlog.text
            val sp: SpannableString = SpannableString.valueOf(dataSpan.spannedText())
            sp.setSpan(dataSpan, 0, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            editText.insert(inputIndex, sp)
            updateSendButton()
        }
    }

    /**
     * 清除草稿箱
     */
    private fun clearDraft() {
        // Deletes the stored short-blog draft for the current user id. It is called on discard, on
        // successful send, and before the synchronise dialog.
        SQLWrap.deleteBlogEdit(UserManager.getUserId().toString(), SQLWrap.shortBlogType)
    }

    /**
     * 处理@人格式转换及表情
     *
     * @param blogBody
     * @return
     */
    private fun buildSpannableBody(blogBody: String): SpannableString {
        // fmlTagCoverToText turns stored markup back into editor text with spans, and addEmotions
        // then replaces emoji codes. Server bodies go through Html.fromHtml first, while draft
        // text is passed in as is.
        val formatMicroStringBuilder: SpannableStringBuilder = StringFormatHelper.fmlTagCoverToText(blogBody)
        val spannableString: SpannableString = SpannableString(formatMicroStringBuilder)
        SpannaleStringUtil.addEmotions(spannableString)
        return spannableString
    }

    /**
     * Posts the blog with the photos, labels, optional evaluation, source, comment right and an
     * optional upload token. The passed loading dialog is dismissed on every outcome before the
     * result is handled. blogId is forwarded, so a positive id sends an edit of that blog.
     */
    private fun sendBlogRequest(
        blogBody: String,
        labels: List<AddBlogRequest.BlogLabels>,
        evaluationBean: EvaluationBrandBean?,
        source: Int,
        dialog: QMUITipDialog,
        aliToken: GetAliTokenResponse?,
    ) {
        MicroBlogBusinessImpl()
            .sendBlogWithMedia(
                this, blogId, blogBody, selectedPhotos, labels, evaluationBean, source, commentRight, aliToken
            )
            .subscribe({ response: Response<CommentSocial2Response>? ->
                dialog.dismiss()
                // With data present, the three refresh and notification events are posted before
                // any dialog branch. They are posted even when isSuccess turns out false.
                if (response?.data != null) {
                    val string: String = ResUtils.getString2(R.string.notify_sendblog_success)
                    EventBus.getDefault().post(NotifyOpenNotificationEvent(string, "last_noti_time_send"))
                    EventBus.getDefault().post(NotifyPageRefreshEvent(1000))
                    EventBus.getDefault().post(NotifyOpenGuideBindPhoneEvent(3))
                    val data: CommentSocial2Response? = response.data
                    // A server request to show the synchronise dialog clears the draft and opens
                    // that dialog. Its result, requestCloseDialog, finishes this page in
                    // onActivityResult.
                    if (data != null && data.isShowDialog) {
                        clearDraft()
                        ActivityRouterHelper.openBlogSynchronizeDialog(this, data.getText(), requestCloseDialog)
                        return@subscribe
                    }
                    val engagementData: CommentSocial2Response? = response.data
                    if (engagementData != null && engagementData.isShowDialog) {
                        ActivityRouterHelper.openBindPhoneDialog(
                            this,
                            requestBindPhone
                        )
                        return@subscribe
                    }
                    //发送微博成功
                    if (response.isSuccess) {
                        // On success the tip is shown first. Clearing the draft, returning
                        // RESULT_OK and finishing happen only when that tip is dismissed.
                        if (response.data?.isResult == true) {
                            showTimeWithDismissListener(
                                createTipDialog(
                                    this,
                                    ResUtils.getString2(R.string.send_success),
                                    QMUITipDialog.Builder.ICON_TYPE_SUCCESS
                                )
                            ) {
                                clearDraft()
                                setResult(RESULT_OK)
                                finish()
                            }
                            return@subscribe
                        }
                    }
                }
                //发送微博失败
                if (response == null || !response.isSuccess) {
                    // The failure tip is shown only for a null or unsuccessful response. A
                    // successful response whose isResult is not true shows no tip and leaves the
                    // page open.
                    var errorMessage: String? = response?.message
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = ResUtils.getString2(R.string.send_fail)
                    }
                    if (errorMessage != null) {
                        showTime(
                            createTipDialog(
                                this, errorMessage,
                                QMUITipDialog.Builder.ICON_TYPE_FAIL
                            )
                        )
                    }
                }
            }, { error: Throwable ->
                dialog.dismiss()
                // Network or parse errors show the throwable's message, or the generic
                // send-failure text when that message is empty.
                val errorMessage: String? = if (!TextUtils.isEmpty(error.message)) {
                    error.message
                } else {
                    ResUtils.getString2(R.string.send_fail)
                }
                if (errorMessage != null) {
                    showTime(
                        createTipDialog(
                            this, errorMessage,
                            QMUITipDialog.Builder.ICON_TYPE_FAIL
                        )
                    )
                }
            })
    }

    /**
     * Each request code has one branch, and the constants in the companion object keep them apart.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == requestPhotoSelect) {
            // 选择照片回调
            val extras: Bundle? = intent?.extras
            // Photos are replaced only when the result carries extras. A cancelled picker without
            // extras keeps the current list.
            if (intent != null && extras != null) {
                selectedPhotos = getPhotosFromIntent(intent)
                refreshPhotoGrid()
            }
        } else if (requestCode == requestAtPerson) {
            /* 选取@的用户*/
            val viewModel: AtPeopleViewModel? = GetMyAttentionActivity.getAtPersonFromIntent(intent)
            if (viewModel != null) {
                if (!TextUtils.isEmpty(viewModel.userName)) {
                    // The '@' typed just before the caret opened this picker. It is removed so the
                    // mention span does not follow a stray '@'. The check is skipped at position 0
                    // to keep the subSequence range valid.
                    if (mBinding.editBlog.selectionStart >= 1) {
                        val atStr: String = mBinding.editBlog
                            .text
                            .subSequence(
                                mBinding.editBlog.selectionStart - 1,
                                mBinding.editBlog.selectionStart
                            ).toString()
                        //光标前为@时删除该@
                        if ("@" == atStr) {
                            mBinding.editBlog
                                .text
                                .delete(
                                    mBinding.editBlog.selectionStart - 1,
                                    mBinding.editBlog.selectionStart
                                )
                        }
                    }
                }
                // The mention is inserted at the caret after the optional '@' removal, so it takes
                // that character's place.
                insertMention(viewModel.userName, viewModel.userId)
            }
            //@人弹出键盘
            postShowKeyboard()
        } else if (requestCode == requestSelectTheme) {
            /* 选取插入的主题*/
            val models: ArrayList<LabelsSelectViewModel>? = intent?.getParcelableArrayListExtra("data")
            // A null or empty result adds nothing but still reopens the keyboard below. The
            // trigger '#' or '$' is removed only when at least one theme came back.
            if (models?.size ?: 0 > 0) {
                if (mBinding.editBlog.selectionStart >= 1) {
                    val str: String = mBinding.editBlog
                        .text
                        .subSequence(
                            mBinding.editBlog.selectionStart - 1,
                            mBinding.editBlog.selectionStart
                        ).toString()
                    if ("#" == str || "$" == str) {
                        mBinding.editBlog
                            .text
                            .delete(
                                mBinding.editBlog.selectionStart - 1,
                                mBinding.editBlog.selectionStart
                            )
                    }
                }
                if (models != null) {
                    for (viewModel in models) {
                        addLabel(viewModel, true)
                    }
                }
            }
            postShowKeyboard()
        } else if (requestCode == requestLongBlog || requestCode == requestCloseDialog) {
            // Both the long-blog editor and the synchronise dialog take over from this page, so it
            // closes whatever the result code.
            finish()
        } else if (requestCode == requestBindPhone) {
            // After a successful phone binding the same submit path runs again, starting from a
            // fresh empty check.
            if (resultCode == RESULT_OK) {
                submitBlog()
                trackBlogExposure(false)
            }
        } else if (requestCode == requestSelectLabels) {
            if (resultCode == RESULT_OK) {
                val labels: ArrayList<LabelsSelectViewModel>? = intent?.getParcelableArrayListExtra("data")
                // Labels from this picker join the tag list without being inserted as text, and
                // the blog is then sent with them.
                if (labels?.size ?: 0 > 0) {
                    for (viewModel in labels.orEmpty()) {
                        mBinding.mTagListView.addLabel(viewModel)
                    }
                }
                submitBlog()
                trackBlogExposure(true)
            }
        } else if (requestCode == 10088) {
            // Merges newly selected items into the current list. Merging stops once the wrap
            // counts 9 selected items, and a second video is refused with a toast. The size check
            // below caps the list at 9 even if the wrap counts differently.
            if (resultCode == RESULT_OK) {
                val photo = PhotoVideoSelectWrap.getInstance().getSelectedModels(intent)
                for (photoModel in photo) {
                    if (PhotoVideoSelectWrap.getInstance().getSelectedCount(selectedPhotos) >= 9) {
                        break
                    }
                    // 判断是否重复添加视频
                    if (PhotoModel.VIDEO == photoModel.actType &&
                        PhotoVideoSelectWrap.getInstance().hasVideo(selectedPhotos)
                    ) {
                        ToastUtils.show(R.string.only_one_video)
                        continue
                    }
                    if (selectedPhotos.size < 9) {
                        selectedPhotos.add(photoModel)
                    }
                }
                refreshPhotoGrid()
            }
        }
    }

    /**
     * 获取选中的图片
     * @param intent
     * @return
     */
    private fun getPhotosFromIntent(intent: Intent?): ArrayList<PhotoModel> {
        // Returns an empty list when the intent or extras are missing, when the stored value is
        // not an ArrayList, or when the cast throws. Callers then see no photos rather than an
        // error.
        val extras: Bundle? = intent?.getExtras()
        return if (intent != null && extras != null) {
            if (extras.getSerializable(photosKey) is ArrayList<*>) {
                try {
                    extras.getSerializable(photosKey) as ArrayList<PhotoModel>
                } catch (e: Exception) {
                    return ArrayList()
                }
            } else {
                ArrayList()
            }
        } else {
            ArrayList()
        }
    }

    /**
     * Runs only for a positive blogId. A long blog is handed to the long-blog editor with
     * requestLongBlog, which later finishes this page. For a short blog it rebuilds the photos,
     * labels, body and, for brand evaluations, the score widgets. A load error shows a retry tip
     * and closes the page when the tip is dismissed.
     */
    @SuppressLint("CheckResult")
    private fun loadBlogDetail() {
        if (blogId > 0) {
            SocialMicroBlogBusinessImpl()
                .getBlogDetailNew(this, blogId)
                .subscribe({ blog: MicroBlogModelSocial ->
                    setCommentRight(blog.getRightsStatus())
                    if (blog.isIsLongBlog) {
                        //如果是长微博 则跳转到编辑长微博
                        ActivityRouterHelper.openSendLongBlogWithId(this, blogId, requestLongBlog)
                        return@subscribe
                    }
                    isEditMode = true
                    // Existing files become checked PhotoModels that have only originalPath set,
                    // replacing any photos restored earlier.
                    selectedPhotos = ArrayList()
                    for (imageModel in blog.getFiles()) {
                        val model = PhotoModel()
                        model.originalPath = imageModel.imageUrl
                        model.isChecked = true
                        selectedPhotos.add(model)
                    }
                    //刷新图片墙
                    refreshPhotoGrid()
                    //处理标签
                    blog.labels.sortWith(Comparator { t1: MicroBlogModelSocial.LabelsBean, t2: MicroBlogModelSocial.LabelsBean ->
                        if (t1.isOaAdd)
                            // Returns 1 when only t1 is OA-added, -1 when only t2 is, and 0
                            // otherwise. The sort is stable, so [A(oa), B, C(oa), D] becomes [B,
                            // D, A, C], keeping order within each group.
                            if (!t2.isOaAdd) 1 else 0
                        else
                            if (t2.isOaAdd) -1 else 0
                    }) //排序让oa添加的排在后面
                    // 品牌OA添加微博时 无法改变OA添加的主题
                    if (blog.getEvaluationBrand() != null && blog.getEvaluationBrand().getBrandId() > 0) {
                        // For brand evaluation blogs every label is locked, and its owner id is
                        // parsed from the label's user id. A label with an empty name shows its id
                        // instead.
                        for (labelsBean in blog.labels) {
                            val viewModel = LabelsSelectViewModel(
                                labelsBean.id,
                                labelsBean.labelType.toString(),
                                if (TextUtils.isEmpty(labelsBean.name)) labelsBean.id else labelsBean.name,
                                ""
                            )
                            viewModel.isSelected = labelsBean.isSelected
                            viewModel.isCanNotChange = true
                            viewModel.ownerId =
                                labelsBean.userId.parseToInt()
                            mBinding.mTagListView.addLabel(viewModel)
                        }
                    } else {
                        for (labelsBean in blog.labels) {
                            val viewModel = LabelsSelectViewModel(
                                labelsBean.id,
                                labelsBean.labelType.toString(),
                                if (TextUtils.isEmpty(labelsBean.name)) labelsBean.id else labelsBean.name,
                                ""
                            )
                            viewModel.isSelected = labelsBean.isSelected
                            // Outside brand evaluations only OA-added labels are locked. Locked
                            // labels are later left out of saved drafts.
                            viewModel.isCanNotChange = labelsBean.isOaAdd
                            mBinding.mTagListView.addLabel(viewModel)
                        }
                    }
                    //处理表情格式
                    val blogBody: SpannableString = buildSpannableBody(Html.fromHtml(blog.blogBody).toString())
                    setEditorContent(blogBody)
                    // Copies the stored evaluation into the routed fields, so that submitBlog
                    // sends the same brand, subject and score back. It also blocks theme insertion
                    // by '#' or '$'.
                    if (blog.getEvaluationBrand() != null && blog.getEvaluationBrand().getBrandId() > 0) {
                        isHideTheme = true
                        isIgnoreInsertTheme = true
                        mBinding.mTagListView.hideTopicView()
                        brokerUserId = blog.getEvaluationBrand().getBrandUserId()
                        userType = blog.getEvaluationBrand().getUserType()
                        labelId = blog.getEvaluationBrand().getBrandId()
                        brokerId = blog.getEvaluationBrand().getSubjectId()
                        brokerName = blog.getEvaluationBrand().getBrandName()
                        score = blog.getEvaluationBrand().getScore()
                        setupScoreRecommend()
                        // setupScoreRecommend has already applied the isRbYesOrNo default. These
                        // lines then overwrite it with the stored score: the star value for type
                        // 1, and for type 2 yes only when the score is exactly 1.0.
                        when (userType) {
                            1 -> mBinding.rbScoreRating.rating = score.toFloat()
                            2 -> if (score == 1.0) {
                                mBinding.rbRecommendYes.isChecked = true
                            } else {
                                mBinding.rbRecommendNo.isChecked = true
                            }
                        }
                    }
                }) { throwable: Throwable ->
                    throwable.printStackTrace()
                    showTimeWithDismissListener(
                        createTipDialog(
                            this,
                            ResUtils.getString2(R.string.net_enable_retry),
                            QMUITipDialog.Builder.ICON_TYPE_FAIL
                        )
                    ) {
                        finish()
                    }
                }
        }
    }

    /**
     * Restores text first, then the saved labels without re-inserting them, then the photos and
     * the comment right. All of these are read for the current user id.
     */
    private fun restoreDraft(cachedText: String) {
        setEditorContent(buildSpannableBody(cachedText))
        val models: List<BlogLabelsEntity>? = SQLWrap.loadShortBlogLabels(UserManager.getUserId().toString())
        if (models != null) {
            for (model in models) {
                val viewModel = LabelsSelectViewModel(
                    model.id, model.type,
                    model.title, null
                )
                viewModel.isSelected = model.isSelected
                viewModel.ownerId = model.ownerId
                viewModel.isShowSettle = model.isShowSettle
                viewModel.isShowClose = model.isShowClose
                viewModel.isShowArrow = model.isShowArrow
                addLabel(viewModel, false)
            }
        }
        loadDraftPhotos()
        setCommentRight(SQLWrap.loadShortCommentRight(UserManager.getUserId().toString()))
    }

    /**
     * A positive blogId wins over a routed label, and a routed label wins over a stored draft. The
     * server comment-right config is requested only on the label path and for an empty draft. A
     * restored draft uses its saved comment right, and an edited blog uses the blog's own.
     */
    private fun loadInitialData() {
        if (blogId > 0) {
            loadBlogDetail()
        } else if (labelsSelectViewModel != null) {
            // The non-null check above allows the assertion, since nothing changes the field in
            // between.
            addLabel(labelsSelectViewModel!!, true)
            mPresenter.loadUserRightConfig()
        } else {
            val cachedText = SQLWrap.loadShortEditInfo(UserManager.getUserId().toString())
            if (TextUtils.isEmpty(cachedText)) {
                mPresenter.loadUserRightConfig()
            } else {
                restoreDraft(cachedText)
            }
        }
    }

    /**
     * 保存草稿，编辑微博时不保存
     */
    private fun saveDraftToDb() {
        // Edits of an existing blog never touch the local draft, so a draft for a new post
        // survives an edit session.
        if (blogId > 0) return
        // Locked labels are left out, so each saved entity stores isCanNotChange as false.
        val labels: List<BlogLabelsEntity> = mBinding.mTagListView.getLabelsItems().filter { label ->
            !label.isCanNotChange
        }.map { model ->
            BlogLabelsEntity().apply {
                id = model.id
                title = model.convertTitle
                type = model.type
                isSelected = model.isSelected
                isCanNotChange = model.isCanNotChange
                ownerId = model.ownerId
                isShowSettle = model.isShowSettle
                isShowClose = model.isShowClose
                isShowArrow = model.isShowArrow
            }
        }

        val builderTip: Editable = mBinding.editBlog.text
        // The editor text, including its spans, is converted to the same markup format that
        // submitBlog sends.
        val blogBody: String = StringFormatHelper.textCoverToFml(SpannableStringBuilder(builderTip))

        SQLWrap.saveEditInfoWithLabels(
            UserManager.getUserId().toString(),
            blogBody,
            labels,
            mBinding.photoSelectorGridL.selectedPhotos,
            commentRight
        )
    }

    /**
     * 打开主题选择器
     */
    private fun openThemePicker() {
        // Both '#' and '$' triggers and the topic view open this picker, and its result returns as
        // requestSelectTheme.
        ActivityRouterHelper.openAddThemes(this, "editSelectTheme",
            requestSelectTheme
        )
    }

    /**
     * 打开@好友选择器
     */
    private fun openAtPersonPicker() {
        // The result comes back as requestAtPerson and is read with
        // GetMyAttentionActivity.getAtPersonFromIntent.
        GetMyAttentionActivity.startWithRequestCode(
            this,
            requestAtPerson
        )
    }

    /**
     * 提交发表微博
     */
    @SuppressLint("CheckResult")
    private fun submitBlog() {
        // The body is the optional defaultBody prefix plus the trimmed markup of the editor. For
        // defaultBody "x" and editor text " hi ", it is "x hi".
        val prefix = if (TextUtils.isEmpty(defaultBody)) "" else "$defaultBody "
        val blogBody: String = prefix + StringFormatHelper.textCoverToFml(
            SpannableStringBuilder(mBinding.editBlog.text)
        ).trim()
        /* 构造提交数据 */
        LogUtils.i("blogBody = $blogBody")

        // A body that is blank with no photos stops here. Brand evaluations get their own
        // empty-input message.
        if (StringUtils.isBlank(blogBody) && selectedPhotos.size == 0) {
            if (userType != -1) {
                val errorMessage: String =
                    getString(R.string.social_broker_brand_send_comment_empty)
                showTime(
                    createDefaultTipDialog(this, errorMessage)
                )
            } else {
                val errorMessage: String = getString(R.string.blog_body_cannot_null)
                showTime(
                    createDefaultTipDialog(this, errorMessage)
                )
            }
            return
        }

        // 发布评论在品牌 经纪人资料页面
        val evaluationBean = EvaluationBrandBean()
        // Only evaluations fill the bean. Ordinary posts still pass a default-constructed
        // EvaluationBrandBean, never null.
        if (userType != -1) {
            if (userType == 1) {
                score = mBinding.rbScoreRating.rating.toDouble()
            }
            // For type 1 a rating left at 0 stops sending. For other types the radio listener
            // keeps score at 1.0 or 2.0 once setupScoreRecommend has run.
            if (score == 0.0) {
                val errorMessage: String =
                    getString(R.string.social_broker_brand_send_comment_empty)
                showTime(
                    createDefaultTipDialog(this, errorMessage)
                )
                return
            }
            evaluationBean.evaluationType = userType
            evaluationBean.userType = brandType
            evaluationBean.score = score
            evaluationBean.brandUserId = brokerUserId
            evaluationBean.brandId = labelId
            evaluationBean.subjectId = brokerId
            evaluationBean.brandName = brokerName
        }

        //发布中
        val sendingText: String
        if (userType != -1) {
            sendingText = getString(R.string.social_broker_brand_sending_comment)
        } else {
            sendingText = getString(R.string.blog_is_sending)
        }

        val dialog = createTipDialog(this, sendingText,
            QMUITipDialog.Builder.ICON_TYPE_LOADING)

        // The loading dialog is shown before labels are built and before any network call. It is
        // dismissed by sendBlogRequest or by getUploadVideoTokenFailed.
        dialog.show()
        //标签参数
        val labels: List<AddBlogRequest.BlogLabels> = mBinding.mTagListView.getLabelsItems().map {
            // Each tag in the list is sent with its id, selected flag and numeric type, including
            // labels that are not present in the editor text.
            AddBlogRequest.BlogLabels().apply {
                labelId = it.id
                selected = it.isSelected
                labelType = it.type!!.parseToInt()
            }
        }

        val source = saveSource ?: 0
        // Any photo, not only a video, causes an upload token to be fetched first. The post is
        // sent only from the token callback.
        if (selectedPhotos.isNotEmpty()) {
            // 上传媒体前先获取 token
            sendingDialog = dialog
            mPresenter.fetchUploadVideoToken { token: GetAliTokenResponse ->
                sendBlogRequest(blogBody, labels, evaluationBean, source, dialog, token)
            }
        } else {
            // 直接发布
            sendBlogRequest(blogBody, labels, evaluationBean, source, dialog, null)
        }
    }

    private fun setSendEnabled(enable: Boolean) {
        mBinding.send.setEnabled(enable)
    }

    /**
     * Replaces the editor text, places the caret at the end and refreshes the send button. A
     * trailing space is added when the text contains '$' or '#', so the caret sits after it and
     * does not end on a trigger character.
     */
    private fun setEditorContent(sequence: CharSequence?) {
        val builder = SpannableStringBuilder()
        builder.append(sequence)
        if (builder.contains("$") || builder.contains("#")) {
            builder.append(" ")
        }
        mBinding.editBlog.setText(builder)
        mBinding.editBlog.setSelection(mBinding.editBlog.text.length)
        updateSendButton()
    }

    /**
     * Replaces selectedPhotos with the draft's photos for the current user and then refreshes the
     * grid.
     */
    private fun loadDraftPhotos() {
        selectedPhotos = SQLWrap.loadShortPhotoModels(UserManager.getUserId().toString())
        refreshPhotoGrid()
    }

    /**
     * Queues the shared runnable after 500 ms. onBackPressed can cancel it with removeCallbacks.
     */
    private fun postShowKeyboard() {
        mBinding.editBlog.postDelayed(showKeyboardRunnable, 500)
    }

    /**
     * The draft is saved on every back press, including the one onFirstItemViewClick triggers. The
     * queued keyboard call is then cancelled and the keyboard hidden.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        saveDraftToDb()
        mBinding.editBlog.removeCallbacks(showKeyboardRunnable)
        InputMethodUtil.hiddenInputMethod(this)
    }

    /**
     * The discard choice of the save popup deletes the stored draft and closes without saving.
     */
    override fun onSecondItemViewClick() {
        clearDraft()
        finish()
    }

    /**
     * The save choice shows the saved toast, then relies on onBackPressed to write the draft and
     * close.
     */
    override fun onFirstItemViewClick() {
        CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
        toastView?.text = ResUtils.getString2(R.string.your_blog_is_saved)
        CustomToastUtils.showCustomShortView(toastView)
        onBackPressed()
    }

    /**
     * The comment-right popup reports the chosen value, which is stored and shown in the label.
     */
    override fun onItemClick(value: Int) {
        setCommentRight(value)
    }

    /**
     * Called when the token fetch in submitBlog fails. The loading dialog is dismissed and cleared
     * here because sendBlogRequest will not run. The presenter's message is not shown, only the
     * generic retry text.
     */
    override fun getUploadVideoTokenFailed(message: String) {
        sendingDialog?.dismiss()
        sendingDialog = null
        CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
        toastView?.text = ResUtils.getString2(R.string.net_enable_retry)
        CustomToastUtils.showCustomShortView(toastView)
    }

    /**
     * 追踪主题发布统计
     *
     * @param hasLabel hasLabel
     */
    private fun trackBlogExposure(hasLabel: Boolean) {
        // A routed label takes priority over edit mode when the page name is picked. The label
        // count is read from the tag list at call time.
        var pager = "app首页" //默认
        if (labelsSelectViewModel != null) {
            pager = "app主题详情页"
        } else if (isEditMode) //编辑微博
        {
            pager = "app编辑微博"
        }
        StatisticsWrap.trackTopicPublish(
            pager, "动态", hasLabel,
            mBinding.mTagListView.getLabelsItems().size
        )
    }

    /**
     * 重置发送按钮状态
     */
    private fun updateSendButton() {
        // Any photo enables sending. Without photos, sending needs some non-blank text.
        if (selectedPhotos.size != 0) {
            setSendEnabled(true)
        } else {
            if (StringUtils.isBlank(mBinding.editBlog.text.toString())) {
                setSendEnabled(false)
            } else {
                setSendEnabled(true)
            }
        }
    }

    /**
     * 赋值评分
     */
    private fun setupScoreRecommend() {
        // Fills both hints with brokerName and shows the score area. It then chooses stars for
        // type 1 or the yes/no radio group for other types, and sets score from isRbYesOrNo: 5.0
        // or 0.0 for stars, 1.0 or 2.0 for the radio group.
        mBinding.tvScoreRecommend.text = String.format(
            ResUtils.getString2(R.string.social_broker_brand_send_comment_recommend_hint),
            brokerName
        )
        mBinding.editBlog.hint = String.format(
            ResUtils.getString2(R.string.social_broker_brand_send_short_comment_hint),
            brokerName
        )
        mBinding.flScore.visibility = View.VISIBLE
        if (userType == 1) { //评论机构
            mBinding.title.text = brokerName
            mBinding.clScoreRating.visibility = View.VISIBLE
            if (isRbYesOrNo) {
                mBinding.rbScoreRating.rating = 5f
                score = 5.0
                mBinding.tvScoreRatingTitle.text = ResUtils.getString2(R.string.recommend)
                mBinding.tvScoreRatingTitle.setTextColor(ResUtils.getColor(R.color.color_FFBD14))
            } else {
                mBinding.rbScoreRating.rating = 0f
                score = 0.0
                mBinding.tvScoreRatingTitle.text = ResUtils.getString2(R.string.social_broker_brand_comment_not_recommend)
                mBinding.tvScoreRatingTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
            }
        } else {
            mBinding.title.text = brokerName
            mBinding.clScoreRecommend.visibility = View.VISIBLE
            if (isRbYesOrNo) {
                mBinding.rbRecommendYes.isChecked = true
                score = 1.0
            } else {
                mBinding.rbRecommendNo.isChecked = true
                score = 2.0
            }
        }

        // 监听机构经纪人选择是否推荐
        mBinding.mRgRecommend.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group: RadioGroup?, checkId: Int ->
            if (checkId == R.id.rb_recommend_yes) {
                // The listener is set after the default check above, so it tracks later user
                // changes. loadBlogDetail checking a button afterwards also passes through it and
                // updates score.
                score = 1.0
            } else if (checkId == R.id.rb_recommend_no) {
                score = 2.0
            }
        })
    }

    /**
     * Refreshes the send button before handing the current list to the grid, so both always
     * reflect the same selectedPhotos.
     */
    private fun refreshPhotoGrid() {
        // 修改发送按钮
        updateSendButton()
        mBinding.photoSelectorGridL.onActivityResult(selectedPhotos)
    }

    /**
     * 按 selStart == selEnd 分支处理：无选中范围时光标落在 span 内则移到 span 末尾，
     * 有选中范围时落在 span 内的边界扩展到 span 的边界。
     *
     * @param selStart      当前选择的 start
     * @param selEnd        当前选择的 end
     * @param spanStart     处理的 span start
     * @param spanEnd       处理的 span end
     * @param finalSelStart 传递的 start
     * @param finalSelEnd   传递的 end
     * @return pair, 处理后传递的 end 和 start.
     */
    private fun adjustSpan(
        selStart: Int,
        selEnd: Int,
        spanStart: Int,
        spanEnd: Int,
        finalSelStart: Int,
        finalSelEnd: Int,
    ): Pair<Int, Int> {
        // Worked cases with a span from 3 to 8. A caret at 5 moves to 8, because 4 is at most 5
        // and 8 is at least 5. A caret at 3 stays, because the span start is outside. A selection
        // from 2 to 5 becomes 2 to 8, since only the end falls inside the span.
        var newSelStart: Int = spanStart
        var newSelEnd: Int = spanEnd
        // For a collapsed caret inside the span, newSelEnd keeps spanEnd, so start and end both
        // become spanEnd. Outside the span the values carried over from earlier spans are kept.
        if (selStart == selEnd) {
            if (spanStart + 1 <= selStart && spanEnd >= selStart) {
                newSelStart = spanEnd
            } else {
                newSelStart = finalSelStart
                newSelEnd = finalSelEnd
            }
        } else {
            // For a range, each bound is moved separately. A start inside the span goes to
            // spanStart and an end inside it goes to spanEnd, while bounds outside keep their
            // carried-over values.
            if (spanStart + 1 > selStart || spanEnd <= selStart) {
                newSelStart = finalSelStart
            }
            if (spanStart + 1 > selEnd || spanEnd <= selEnd) {
                newSelEnd = finalSelEnd
            }
        }
        // The pair is ordered (end, start), and the caller unpacks it in that order.
        return Pair(newSelEnd, newSelStart)
    }

    /**
     * The request codes select the branches of onActivityResult. Request code 10088 is handled
     * there as a literal rather than through this object.
     */
    companion object {
        const val requestAtPerson = 101
        const val requestPhotoSelect = 102
        const val requestLongBlog = 103
        const val requestSelectTheme = 104
        const val requestCloseDialog = 105
        const val requestBindPhone = 106
        const val requestSelectLabels = 107
        /**
         * Matches the shortest run between two '#' or between two '$'. The character class holds
         * both \w and \W, so any character is allowed, as in "#abc#" or "$x y$".
         */
        const val topicPattern = "(#[(\\w)(\\W)]+?#)|(\\$[(\\w)(\\W)]+?\\$)"
        /**
         * The extras key that getPhotosFromIntent reads the picked photo list from. It can only be
         * changed inside this class.
         */
        var photosKey = "photos"   //选中图片列表Key
            private set
    }
}

/*
 * Screen for writing a long-form blog post in a rich HTML editor: a new post, a restored draft, or
 * an existing post loaded by blogId. Each editor text change updates the character count and the
 * send button, prunes media whose ids left the HTML, and restarts a one-second timer that saves
 * the draft to SQLWrap and SPUtils. On load, placeholders shaped like [[type,text,id]] become HTML
 * spans or image blocks, and media ids are tracked in recordImageId, imageIds and filesById.
 * Sending first asks the editor for formatted HTML, which returns through a listener into sendBlog
 * for validation and the presenter call. Picker results come back through onActivityResult, keyed
 * by request code.
 */
package com.solvator.componentsocial.ui.activity.blog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.objectbox.BlogFilesEntity
import com.solvator.basiclib.data.objectbox.BlogLabelsEntity
import com.solvator.basiclib.data.viewmodel.InsertChartModel
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.event.NotifyOpenGuideBindPhoneEvent
import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.expand.qmui.createMessageTipDialog
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.qmui.showTimeWithDismissListener
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial
import com.solvator.basiclib.net.model.newmodel.response.SocialBlogListModel
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.sdkwrap.SQLWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.HtmlUtil
import com.solvator.basiclib.utils.InputMethodUtil
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.basiclib.widget.floatview.FloatContainerView
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivitySendLongBlogBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl
import com.solvator.componentsocial.ui.activity.GetMyAttentionActivity
import com.solvator.componentsocial.widget.EmojiKeyBoardToolsView
import com.solvator.componentsocial.widget.popupwindow.CommentRightPop
import com.solvator.componentsocial.widget.richeditor.RichEditor
import com.solvator.widget.dialog.RectRoundBottomSheetTextDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Consumer
import java.math.BigInteger
import java.security.MessageDigest
import java.util.regex.Pattern
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

/**
 * The route path must equal the one built in launch, or navigation will not reach this screen.
 */
@Route(path = "/social/sendLongBlog")
class SendLongBlogActivity :
    MActivity<SendLongBlogPresenter, SocialActivitySendLongBlogBinding>(),
    SendLongBlogPresenter.View, CommentRightPop.OnClickListener {

    companion object {

        /**
         * Request code for picking the one trade-record image; the post can hold at most one.
         */
        const val REQUEST_SINGLE_CHART: Int = 110
        /**
         * Request code for picking one or more order-chart images at once.
         */
        const val REQUEST_MULTI_CHART: Int = 111

        /**
         * Opens the screen for a result; a non-null model preselects a topic label, as handled in
         * initViews.
         */
        fun launch(
            activity: Activity,
            model: LabelsSelectViewModel?,
            requestCode: Int
        ) {
            // The extra key must equal the name of the autowired field labelsSelectViewModel, or
            // the model arrives as null.
            ARouter.getInstance().build("/social/sendLongBlog").withParcelable("labelsSelectViewModel", model)
                .navigation(activity, requestCode)
        }
    }

    /**
     * Set only when launched from a topic; initViews then puts its tag into the content, and
     * trackSendStatistics uses its presence to pick the source name.
     */
    @Autowired
    @JvmField
    var labelsSelectViewModel: LabelsSelectViewModel? = null

    /**
     * Stays -1 for a new post; any value above 0 means an existing post is being edited, which
     * loads its detail and turns off draft saving and the exit prompt.
     */
    @Autowired
    @JvmField
    var blogId: Int = -1

    /**
     * Comment permission sent with the post and stored in drafts; setCommentRight maps 0, 1 and 2
     * to label texts.
     */
    private var commentRight = 0
    /**
     * Set true only when the loaded post is a long blog; trackSendStatistics reads it.
     */
    private var isLongBlog = false
    private var commentRightPop: CommentRightPop? = null
    /**
     * When true, the next insertion from the at-people or theme result first deletes one character
     * backward, then clears the flag.
     */
    internal var hasPendingInput = false

    /**
     * Filled only by updateContentSize; sendBlog checks it against 10 and 20000.
     */
    private var contentLength: Int = 0

    /**
     * Id of the single trade-record image in the editor, or empty when there is none; while set,
     * the record button stays disabled.
     */
    internal var recordImageId = ""
    /**
     * Ids of order-chart images present in the editor; cleanupRemovedMedia drops any id no longer
     * found in the HTML.
     */
    internal var imageIds = ArrayList<String>()
    /**
     * File data to send, keyed by image id. The linked map keeps insertion order, so files are
     * sent and saved in the order they were added.
     */
    internal var filesById = linkedMapOf<String, AddBlogRequest.FilesBean>()

    /**
     * Nullable; sendBlog sends 0 when it is null.
     */
    @Autowired
    @JvmField
    var blogType: Int? = 0

    /** The screen's binding, for the editor callbacks kept in their own classes. */
    internal val binding: SocialActivitySendLongBlogBinding
        get() = mBinding

    /**
     * Runs one second after the last edit, because showSavingState reposts it on each change.
     */
    private val autoSaveRunnable = Runnable {
        saveDraft()
        mBinding.saveStated.visibility = View.VISIBLE
        mBinding.saveStated.text = ResUtils.getString2(R.string.had_saved)
    }

    /**
     * Refilled on each text change by collectTagMatches with every #...# and $...$ run in the
     * HTML.
     */
    private val tagMatches = mutableListOf<String>()

    /**
     * Lazy quantifiers keep each match to the nearest closing mark, so "#a# b #c#" gives two
     * matches, not one.
     */
    private val tagPattern = Pattern.compile("(#[(\\w)(\\W)]+?#)|(\\$[(\\w)(\\W)]+?\\$)")

    /**
     * Inserts a label into the editor as a placeholder in the same [[type,title,id]] form that
     * replaceTemplateTags parses, then adds it to the label bar. Type "2" is inserted as a symbol
     * and every other type as a topic; for any type other than "1" or "2", the type is run through
     * parseToInt before being written.
     */
    private fun appendLabel(model: LabelsSelectViewModel) {
        if (model.convertTitle.isNullOrEmpty()) return
        val title = model.convertTitle ?: return
        when (model.type) {
            "2" -> mBinding.webview.insertSymbol(title, "[[2,${model.title},${model.id}]]")
            "1" -> mBinding.webview.insertTopic(title, "[[1,${model.title},${model.id}]]")
            else -> mBinding.webview.insertTopic(
                title,
                "[[" + model.type?.parseToInt() + "," + model.title + "," + model.id + "]]"
            )
        }
        // The label bar is updated after the editor, so a label with an empty convertTitle, which
        // returned early, never reaches the bar.
        mBinding.blogLabelsView.addLabel(model)
    }

    /**
     * Clears both draft stores: the SQLWrap record and the JSON file list under "long_blog_files".
     * Both must go, or restoreDraft would bring back stale files.
     */
    private fun clearSavedDraft() {
        SQLWrap.deleteBlogEdit(
            UserManager.getUserId().toString(),
            SQLWrap.longBlogType
        )
        // Key shared with saveDraft and restoreDraft.
        SPUtils.getInstance().put("long_blog_files", "")
    }

    /**
     * Turns stored placeholders into editor HTML and rebuilds media state. Pass one collects each
     * [[type,text,id]] with its display text (the middle parts). Pass two replaces each
     * placeholder and records image ids and file data. Example: "[[2,ABC,15]]" becomes <span
     * class="symbol" data-value="[[2,ABC,15]]" >ABC</span>.
     */
    private fun replaceTemplateTags(
        body: String,
        files: List<MicroBlogModelSocial.FilesBean>?
    ): String {
        var result = body
        // Group 1 is the numeric type, and the last group runs to the first "]]"; the lazy middle
        // group allows an empty display text.
        val matcher = Pattern.compile("\\[\\[(\\d+),(.*?),(.+?)\\]\\]", Pattern.CASE_INSENSITIVE)
            .matcher(body)
        val replacements = mutableListOf<Pair<String, String>>()

        // Matches are gathered first and replaced afterwards, so the matcher never reads a string
        // that is being changed.
        while (matcher.find()) {
            val tag = matcher.group()
                .replace("\\[\\[".toRegex(), "")
                .replace("\\]\\]".toRegex(), "")
                .split(",")
            // A tag with fewer than three parts gets no replacement and stays in the text as it
            // is.
            if (tag.size < 3) continue

            // Joins every part except the first (the type) and the last (the id) with commas.
            // "[[1,a,b,9]]" gives "a,b", and "[[1,a,9]]" gives "a".
            val value = buildString {
                tag.forEachIndexed { index, item ->
                    if (index != 0 && index != tag.size - 1) {
                        append("$item,")
                    }
                }
            }.takeIf { it.isNotEmpty() }
                ?.let { it.substring(0, it.length - 1) }
                .orEmpty()

            // A placeholder that occurs twice is listed twice; the first String.replace already
            // swaps every copy, so the second pass finds nothing.
            replacements.add(matcher.group() to value)
        }

        // tagParts[2] is the third comma part, which for image tags holds the image URL that is
        // matched against the files.
        for ((placeholder, displayText) in replacements) {
            val tagParts = placeholder
                .replace("[[", "")
                .replace("]]", "")
                .split(",")
            var tagValue = displayText
            when {
                // Order-chart image: the millisecond time is appended to the display text so the
                // id is unique in the editor. The id is then added to imageIds, so
                // restoreMediaInEditor can register it.
                tagParts[0] == "7" -> {
                    tagValue += System.currentTimeMillis().toString()
                    imageIds.add(tagValue)
                    result = result.replace(placeholder, mBinding.webview.generateOrderImageStr(placeholder, tagValue, tagParts[2]))
                }
                // Record image: the display text itself becomes the id, and only the last type-8
                // tag found is kept.
                tagParts[0] == "8" -> {
                    recordImageId = tagValue
                    result = result.replace(placeholder, mBinding.webview.generateRecordImageStr(placeholder, tagValue, tagParts[2]))
                }
                // Types "2" and "4" get their own span classes; every other type falls through to
                // the topic span.
                tagParts[0] == "2" -> result = result.replace(placeholder, buildTagSpan("2", placeholder, displayText))
                tagParts[0] == "4" -> result = result.replace(placeholder, buildTagSpan("4", placeholder, displayText))
                else -> result = result.replace(placeholder, buildTagSpan("1", placeholder, displayText))
            }

            // Pairs the placeholder with the first file whose URL equals tagParts[2] and whose
            // ExtType is 1 or 2, and stores it under the same id used in the HTML.
            // cleanupRemovedMedia and sendBlog depend on these ids matching.
            if (files != null) {
                for (file in files) {
                    if (tagParts[2].isNotEmpty() && tagParts[2] == file.getImageUrl()) {
                        val fileData = AddBlogRequest.FilesBean().apply {
                            setUrl(file.getImageUrl())
                            setContentType(file.getContentType())
                            setExtType(file.getExtType())
                            setExtContent(file.getExtContent())
                            setImageId(tagValue)
                        }
                        if (file.getExtType() == 1) {
                            filesById[tagValue] = fileData
                            break
                        }
                        if (file.getExtType() == 2 && file.getImageUrl() == tagParts[2]) {
                            filesById[tagValue] = fileData
                            break
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Bottom sheet shown on back for a new, non-empty post. "Save" keeps the draft and "Not save"
     * deletes it; both then close the screen.
     */
    private fun showExitConfirmDialog() {
        val dialog = RectRoundBottomSheetTextDialog(this).setStyle(2)
        dialog?.setItemClickWithTagListener(object : RectRoundBottomSheetTextDialog.ItemClickWithTagListener {
            override fun onClick(dialog: Dialog?, itemView: View?, position: Int, tag: Any?) {
                // Only the two action items carry these ids; the header item uses -0x1 and cancel
                // uses R.id.cancel, so they only dismiss.
                if (tag is Int) {
                    when (tag) {
                        R.id.social_saved -> {
                            saveDraft()
                            finish()
                        }
                        R.id.social_not_saved -> {
                            clearSavedDraft()
                            finish()
                        }
                    }
                }
                dialog?.dismiss()
            }
        })
        // The first item is a non-clickable header, given tag -0x1 so that no branch handles it.
        dialog.addItem(
            ResUtils.getString2(R.string.social_choose_saved_blog),
            ResUtils.getColor(R.color.color_333333),
            ResUtils.getDimension2(R.dimen.x30).toFloat(),
            -0x1,
            1
        )
            .addItem(
                ResUtils.getString2(R.string.save),
                ResUtils.getColor(R.color.color_333333),
                ResUtils.getDimension2(R.dimen.x40).toFloat(),
                R.id.social_saved,
                1
            )
            .addItem(
                ResUtils.getString2(R.string.social_not_save),
                ResUtils.getColor(R.color.color_ff544b),
                ResUtils.getDimension2(R.dimen.x40).toFloat(),
                R.id.social_not_saved,
                1
            )
            .addBottomItem(
                ResUtils.getString2(R.string.cancel),
                resources.getColorStateList(R.color.color_common_popupwindow),
                ResUtils.getDimension2(R.dimen.x34).toFloat(),
                R.id.cancel,
                2
            )
            .build()
            .show()
    }

    /**
     * Registers media ids with the editor after content is set, because replaceTemplateTags fills
     * recordImageId and imageIds while building that content.
     */
    private fun restoreMediaInEditor() {
        if (recordImageId.isNotEmpty()) {
            mBinding.webview.addRecordImageId(recordImageId)
            mBinding.blogLabelsView.setRecordEnabled(false)
        }
        imageIds.forEach { mBinding.webview.addImageId(it) }
    }

    /**
     * Drops media state for images the user deleted, so removed files are neither saved nor sent.
     * An id counts as removed once it no longer appears as a substring of the HTML. Empty or null
     * HTML changes nothing.
     */
    private fun cleanupRemovedMedia(content: String?) {
        try {
            val html = content
            if (html.isNullOrEmpty()) return

            // Removing the record image also re-enables the record button, so a new one can be
            // inserted.
            if (recordImageId.isNotEmpty() && !html.contains(recordImageId)) {
                mBinding.blogLabelsView.setRecordEnabled(true)
                filesById.remove(recordImageId)
                recordImageId = ""
            }

            // iterate over a copy, entries are removed from the list inside the loop
            for (imageId in ArrayList(imageIds)) {
                // Each removed id is taken out of both imageIds and filesById, keeping the two in
                // step.
                if (!html.contains(imageId)) {
                    imageIds.remove(imageId)
                    filesById.remove(imageId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes the one character left before an insertion, only once per flag set.
     */
    private fun clearPendingInput() {
        if (hasPendingInput) {
            hasPendingInput = false
            mBinding.webview.deleteBackward()
        }
    }

    /**
     * Loads an existing post for editing. The comment right is applied for any post, but labels,
     * title and body are filled only when the post is a long blog.
     */
    @SuppressLint("CheckResult")
    private fun loadBlogDetail() {
        if (blogId <= 0) return
        SocialMicroBlogBusinessImpl().getBlogDetailNew(this, blogId)
            .subscribe(
                Consumer { social ->
                    setCommentRight(social.getRightsStatus())
                    // Returning here leaves the editor empty for posts that are not long blogs.
                    if (!social.isIsLongBlog()) return@Consumer

                    isLongBlog = true
                    // false sorts before true, so labels the user added come before the OA-added
                    // ones.
                    social.getLabels().sortWith(compareBy<MicroBlogModelSocial.LabelsBean> { it.isOaAdd() })
                    for (label in social.getLabels()) {
                        LabelsSelectViewModel(
                            label.getId(),
                            label.getLabelType().toString(),
                            label.getName(),
                            ""
                        ).apply {
                            isSelected = label.isSelected()
                            // OA-added labels are locked; saveDraft skips locked labels.
                            isCanNotChange = label.isOaAdd()
                            mBinding.blogLabelsView.addLabel(this)
                        }
                    }

                    mBinding.webview.setTitle(social.getTitle())
                    // setContent must come before restoreMediaInEditor, because
                    // replaceTemplateTags fills the ids it registers.
                    mBinding.webview.setContent(
                        replaceTemplateTags(
                            social.getLangBlog(),
                            social.getFiles()
                        )
                    )
                    // This step, the send button refresh and the tag scan are run by hand after
                    // setContent.
                    restoreMediaInEditor()
                    updateSendButton()
                    collectTagMatches()
                },
                Consumer<Throwable> { it.printStackTrace() }
            )
    }

    /**
     * Fills the editor from a template in the same way as loadBlogDetail, but no label is locked
     * and the template files are first converted to the detail shape.
     */
    @SuppressLint("CheckResult")
    private fun loadBlogTemplate() {
        SocialMicroBlogBusinessImpl().getBlogTemplate(this)
            .subscribe(
                Consumer { itemsBean ->
                    if (!itemsBean.isLongBlog()) return@Consumer

                    itemsBean.getLabels()?.forEach { label ->
                        LabelsSelectViewModel(
                            label.getId(),
                            label.getLabelType().toString(),
                            label.getName(),
                            ""
                        ).apply {
                            isSelected = label.isSelected()
                            isCanNotChange = false
                            mBinding.blogLabelsView.addLabel(this)
                        }
                    }

                    mBinding.webview.setTitle(itemsBean.getTitle())
                    // convertFiles maps template files so replaceTemplateTags can match their
                    // URLs.
                    mBinding.webview.setContent(
                        replaceTemplateTags(
                            itemsBean.getBody(),
                            convertFiles(itemsBean.getFiles())
                        )
                    )
                    restoreMediaInEditor()
                    updateSendButton()
                    collectTagMatches()
                },
                Consumer<Throwable> { it.printStackTrace() }
            )
    }

    /**
     * Hex form of the MD5 of the string. BigInteger drops leading zero digits, so the result can
     * be shorter than 32 characters.
     */
    private fun md5Hex(value: String): String {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(value.toByteArray())
        return BigInteger(1, digest.digest()).toString(16)
    }

    /**
     * Rebuilds a new post from the saved draft: body, title and labels come from SQLWrap, and
     * media from the JSON list in SPUtils. Files are put back into filesById under their saved
     * ids, so the images still in the HTML stay linked to their file data.
     */
    private fun restoreDraft(contentHtml: String?) {
        mBinding.webview.setContent(contentHtml)
        mBinding.webview.setTitle(SQLWrap.loadBlogTitle(UserManager.getUserId().toString()))

        val savedLabels = SQLWrap.loadBlogLabels(UserManager.getUserId().toString())
        if (savedLabels != null) {
            for (savedLabel: BlogLabelsEntity in savedLabels) {
                val model = LabelsSelectViewModel(
                    savedLabel.id,
                    savedLabel.type,
                    savedLabel.title,
                    null
                )
                model.ownerId = savedLabel.ownerId
                model.isShowSettle = savedLabel.isShowSettle
                model.isShowClose = savedLabel.isShowClose
                model.isShowArrow = savedLabel.isShowArrow
                appendLabel(model)
            }
        }

        // Reads what saveDraft wrote: a JSON list of BlogFilesEntity. Gson gives null for an empty
        // string, so a cleared draft restores no files.
        val savedFilesJson = SPUtils.getInstance().getString("long_blog_files")
        val savedFiles: List<BlogFilesEntity>? = Gson().fromJson<List<BlogFilesEntity>>(
            savedFilesJson,
            object : TypeToken<List<BlogFilesEntity>>() {}.type
        )
        if (savedFiles != null) {
            for (savedFile in savedFiles) {
                // ExtType 1 with a non-empty id marks the record image, which locks the record
                // button.
                if (savedFile.ExtType == 1) {
                    if (!savedFile.imageId.isNullOrEmpty()) {
                        mBinding.webview.addRecordImageId(savedFile.imageId)
                        mBinding.blogLabelsView.setRecordEnabled(false)
                        recordImageId = savedFile.imageId
                    } else {
                        mBinding.webview.addImageId(savedFile.imageId)
                        imageIds.add(savedFile.imageId)
                    }
                } else {
                    mBinding.webview.addImageId(savedFile.imageId)
                    imageIds.add(savedFile.imageId)
                }
                val fileData = AddBlogRequest.FilesBean().apply {
                    setUrl(savedFile.Url)
                    setContentType(savedFile.ContentType)
                    setExtType(savedFile.ExtType)
                    setExtContent(savedFile.ExtContent)
                    setImageId(savedFile.imageId)
                }
                // Keyed by imageId, the same key saveDraft writes, so saving again does not
                // duplicate entries.
                filesById[savedFile.imageId] = fileData
            }
        }

        // Draft restore calls this by hand as well, together with the saved comment right.
        updateSendButton()
        setCommentRight(SQLWrap.loadCommentRight(UserManager.getUserId().toString()))
    }

    /**
     * Wires the editor callbacks. Text changes update state, and the formatted-HTML callback is
     * the only path into sendBlog.
     */
    private fun initEditorListeners() {
        with(mBinding.webview) {
            setOnTextChangeListener(object : RichEditor.OnTextChangeListener {
                override fun onTextChange(text: String) {
                    // When the body is cleared, the emoji tool's selection list is cleared too.
                    if (text.isEmpty()) {
                        mBinding.keyboardToolsView.selectedList.clear()
                    }
                    collectTagMatches()
                    updateContentSize()
                    showSavingState()
                    updateSendButton()
                    // Runs last, after the count and the save timer, and prunes media whose ids
                    // are gone from the new HTML.
                    cleanupRemovedMedia(text)
                }

                override fun onTitleTextChange(title: String) {
                    showSavingState()
                    updateSendButton()
                }
            })
            setOnDecorationChangeListener(SendLongBlogActivityInitWebViewListener(this@SendLongBlogActivity))
            // Called back after getFMLFormatContent. Empty or null HTML is dropped, so nothing is
            // sent and no message is shown.
            setOnFMLHtmlStrListener(object : RichEditor.OnFMLHtmlStrListener {
                override fun onCallBackFMLHtmlStr(html: String?) {
                    if (!html.isNullOrEmpty()) {
                        sendBlog(html)
                    }
                }
            })
        }

        setEditorPlaceholders()
        hideEmojiKeyboardIfShown()
    }

    private fun openChartSelector() {
        ActivityRouterHelper.openSelectPcOrder(this, REQUEST_MULTI_CHART)
    }

    private fun openRecordSelector() {
        ActivityRouterHelper.openInsertTradeRecord(this, "", REQUEST_SINGLE_CHART)
    }

    /**
     * Builds the span that stands for a tag. The data-value keeps the full placeholder so it can
     * be turned back into [[type,text,id]] form. Type "2" gives symbol, "4" gives to-user, and
     * anything else gives detail-topic.
     */
    private fun buildTagSpan(type: String, contentValue: String, displayText: String): String {
        return when (type) {
            "2" -> "<span class=\"symbol\" data-value=\"$contentValue\" >$displayText</span>"
            "4" -> "<span class=\"to-user\" data-value=\"$contentValue\" >$displayText</span>"
            else -> "<span class=\"detail-topic\" data-value=\"$contentValue\" >$displayText</span>"
        }
    }

    /**
     * Writes the current editor state as the single long-blog draft for the user.
     */
    private fun saveDraft() {
        // Editing an existing post never writes a draft.
        if (blogId > 0) return

        // Locked labels are left out, because they come from the server and are not the user's
        // choice.
        val labels = mBinding.blogLabelsView.getLabelsItems()
            .filterNot { it.isCanNotChange }
            .map { label ->
                BlogLabelsEntity().apply {
                    id = label.id
                    title = label.convertTitle
                    type = label.type
                    isSelected = label.isSelected
                    isCanNotChange = label.isCanNotChange
                    isShowSettle = label.isShowSettle
                    isShowClose = label.isShowClose
                    isShowArrow = label.isShowArrow
                }
            }

        // Every tracked file is saved with its image id, so restoreDraft can rebuild filesById.
        val files = mutableListOf<BlogFilesEntity>()
        for ((imageId, fileBean) in filesById) {
            files.add(
                BlogFilesEntity().apply {
                    this.imageId = imageId
                    Url = fileBean.getUrl()
                    ContentType = fileBean.getContentType()
                    ExtType = fileBean.getExtType()
                    ExtContent = fileBean.getExtContent()
                }
            )
        }

        // Stored as JSON in SPUtils apart from the SQLWrap record; clearSavedDraft must clear
        // both.
        val filesJson = Gson().toJson(files)
        SPUtils.getInstance().put("long_blog_files", filesJson)

        SQLWrap.saveBlogContent(
            UserManager.getUserId().toString(),
            mBinding.webview.getHtml(),
            mBinding.webview.getTitle(),
            labels,
            commentRight
        )
    }

    /**
     * Request code 104; the chosen labels come back in onActivityResult.
     */
    internal fun openThemeSelector() {
        ActivityRouterHelper.openAddThemes(this, "editSelectTheme", 104)
    }

    /**
     * Request code 101; the chosen person comes back in onActivityResult.
     */
    internal fun openAtPeopleSelector() {
        GetMyAttentionActivity.startWithRequestCode(this, 101)
    }

    /**
     * Validates the formatted HTML and sends it. The HTML may hold the body, then a marker string,
     * then a summary. Checks run in order: body present, title present, title length, and content
     * length. Only then are the labels and files built and a progress dialog shown.
     */
    private fun sendBlog(html: String) {
        var content = html
        val blogTitle = mBinding.webview.getTitle()

        // Only the part before the marker is the body; the part after it is sent as the summary.
        if (html.contains("**##&&**##&&**##&&")) {
            content = html.split("**##&&**##&&**##&&")[0]
        }

        if (TextUtils.isEmpty(content)) {
            createMessageTipDialog(getString(R.string.blog_body_cannot_null)).showTime()
            return
        }

        if (TextUtils.isEmpty(blogTitle)) {
            createMessageTipDialog(getString(R.string.social_blog_title_cannot_null)).showTime()
            return
        }

        // Matches runs of CJK unified ideographs in the range 4E00 to 9FA5.
        val pattern = Pattern.compile("[\\u4e00-\\u9fa5]+")
        val matcher = pattern.matcher(blogTitle)
        var hasChinese = false
        var chineseLength = 0
        while (matcher.find()) {
            hasChinese = true
            chineseLength += matcher.group(0).length
        }

        // Example: 25 such characters plus 21 other characters count as 25×4 + 21 = 121, which is
        // over 120 and rejected. replaceAll resets the matcher and returns the title with those
        // runs removed.
        if (hasChinese) {
            // each Chinese character counts as four
            val totalLength = chineseLength * 4 + matcher.replaceAll("").length
            if (totalLength > 120) {
                createMessageTipDialog(ResUtils.getString2(R.string.social_long_blog_title_limit)).showTime()
                return
            }
        } else if (blogTitle!!.length > 120) {
            createMessageTipDialog(ResUtils.getString2(R.string.social_long_blog_title_limit_en)).showTime()
            return
        }

        // contentLength comes from updateContentSize: visible text with tags, &nbsp; and the
        // reserved tip strings removed. It must stay between 10 and 20000 inclusive.
        if (contentLength < 10) {
            createMessageTipDialog(ResUtils.getString2(R.string.social_long_blog_content_minlimit)).showTime()
            return
        }

        if (contentLength > 20000) {
            createMessageTipDialog(ResUtils.getString2(R.string.social_long_blog_content_maxlimit)).showTime()
            return
        }

        // The progress dialog is dismissed first thing in the response callback, on both success
        // and failure.
        val dialog = createTipDialog(getString(R.string.blog_is_sending), 1)
        dialog.show()

        // Every label is sent, locked ones included, unlike in saveDraft.
        val blogLabels = mBinding.blogLabelsView.getLabelsItems()
            .map { label ->
                AddBlogRequest.BlogLabels().apply {
                    setLabelId(label.id)
                    selected = label.isSelected
                    setLabelType(label.type!!.parseToInt())
                }
            }

        // Files are sent in filesById order, which is the order they were added.
        val files = ArrayList<AddBlogRequest.FilesBean>().apply {
            addAll(filesById.values)
        }

        // The summary is empty when there is no marker or nothing follows it.
        val blogSummary = if (html.contains("**##&&**##&&**##&&") && html.split("**##&&**##&&**##&&").size > 1) {
            html.split("**##&&**##&&**##&&")[1]
        } else {
            ""
        }

        // blogId above 0 edits that post, while -1 creates a new one. The callback handles success
        // dialogs, events and failure tips.
        presenter.sendLongBlog(
            blogId,
            blogTitle!!,
            content,
            blogLabels,
            files,
            blogSummary,
            blogType ?: 0,
            commentRight
        ) { response ->
            dialog.dismiss()
            // A response with data posts three events first: the notification prompt, the page
            // refresh and the bind-phone guide.
            if (response?.getData() != null) {
                EventBus.getDefault().post(
                    NotifyOpenNotificationEvent(
                        ResUtils.getString2(R.string.notify_sendblog_success),
                        "last_noti_time_send"
                    )
                )
                EventBus.getDefault().post(NotifyPageRefreshEvent(1000))
                EventBus.getDefault().post(NotifyOpenGuideBindPhoneEvent(3))

                // When the server asks for a dialog, the draft is cleared and the sync dialog
                // opens with code 105; returning from it finishes the screen.
                if (response.getData()?.isShowDialog() == true) {
                    clearSavedDraft()
                    ActivityRouterHelper.openBlogSynchronizeDialog(
                        this,
                        response.getData().getText(),
                        105
                    )
                    return@sendLongBlog
                }

                if (response.getData()?.isShowDialog() == true) {
                    ActivityRouterHelper.openBindPhoneDialog(this, 106)
                    return@sendLongBlog
                }

                // On full success, a tip is shown, and only after it closes is the draft cleared,
                // RESULT_OK set and the screen closed.
                if (response.isSuccess() && response.getData()?.isResult() == true) {
                    createTipDialog(ResUtils.getString2(R.string.send_success), 2)
                        .showTimeWithDismissListener {
                            clearSavedDraft()
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    return@sendLongBlog
                }
            }

            // A failure shows the server message, or the generic send-failed text when that
            // message is empty.
            if (response == null || !response.isSuccess()) {
                val message = if (TextUtils.isEmpty(response?.getMessage())) {
                    ResUtils.getString2(R.string.send_fail)
                } else {
                    response?.getMessage()
                }
                if (message != null) {
                    createTipDialog(message, 3).showTime()
                }
            }
        }
    }

    /**
     * Shows the link dialog. With no existing URL and no existing title, a new link is inserted;
     * otherwise the current link is updated.
     */
    internal fun showLinkEditDialog(existingUrl: String? = null, existingTitle: String? = null) {
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.social_view_instert_link, null)
        val linkInput = dialogView.findViewById<AutoCompleteTextView>(R.id.insert_link_content)
        linkInput.setAdapter(
            ArrayAdapter(
                this,
                android.R.layout.simple_list_item_1,
                arrayOf("http://", "https://", "https://www.", "http://www.", "www.")
            )
        )

        // Both inputs are looked up again from the inflated view; urlInput and linkInput are the
        // same widget, found by the same id.
        val titleInput = dialogView.findViewById<EditText>(R.id.insert_link_title)
        val urlInput = dialogView.findViewById<EditText>(R.id.insert_link_content)

        if (!TextUtils.isEmpty(existingTitle)) {
            titleInput.setText(existingTitle)
        }
        if (!TextUtils.isEmpty(existingUrl)) {
            urlInput.setText(existingUrl)
        }

        CustomPromptDialog.Builder(this)
            .setContentView(dialogView)
            .setNegativeButton(
                ResUtils.getString2(R.string.cancel),
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
            .setPositiveButton(
                ResUtils.getString2(R.string.confirm),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        val title = titleInput?.text?.toString()
                        var url = urlInput?.text?.toString()
                        if (title == null || url == null) return

                        if (!url.startsWith("http")) {
                            url = "http://$url"
                        }

                        if (TextUtils.isEmpty(existingUrl) && TextUtils.isEmpty(existingTitle)) {
                            mBinding.webview.insertLink(url, title)
                        } else {
                            mBinding.webview.updateLink(url, title)
                        }
                        dialog.dismiss()
                    }
                }
            )
            .setTitle(ResUtils.getString2(R.string.add_link))
            .create()
            .show()
    }

    private fun handlePhotoResult(requestCode: Int, data: Intent?) {
        val selectedData = data
        if (selectedData != null && selectedData.extras != null) {
            val mediaList = PhotoVideoSelectWrap.getInstance().obtainSelectedPhotos(selectedData)
            if (mediaList.size == 0) return

            for (media in mediaList) {
                val localPath = media.getOriginalPath()
                // Adding the time to the path gives a different id for the same file picked twice.
                val imageId = md5Hex(localPath + System.currentTimeMillis())
                mBinding.webview.insertImage("file://$localPath", imageId)
                mPresenter.upLoadImg(localPath, SendLongBlogActivityUploadResultHandler(imageId, this))
            }
        }
    }

    /**
     * Reports the publish event. The source string is chosen by launch context: from a topic, then
     * from editing a long blog, then the default. The current label count is sent too.
     */
    private fun trackSendStatistics(fromEditBlog: Boolean) {
        StatisticsWrap.trackTopicPublish(
            if (labelsSelectViewModel != null) {
                "app主题详情页"
            } else if (isLongBlog) {
                "app编辑微博"
            } else {
                "app首页"
            },
            "笔记",
            fromEditBlog,
            mBinding.blogLabelsView.getLabelsItems().size
        )
    }

    /**
     * Maps template files to the detail file shape, putting url into imageUrl, so
     * replaceTemplateTags can handle both. Null input gives an empty list.
     */
    private fun convertFiles(
        files: List<SocialBlogListModel.ItemsBean.FilesBean>?
    ): List<MicroBlogModelSocial.FilesBean> {
        val result = mutableListOf<MicroBlogModelSocial.FilesBean>()
        if (files != null) {
            for (file in files) {
                result.add(
                    MicroBlogModelSocial.FilesBean().apply {
                        setContentType(file.getContentType())
                        setImageUrl(file.getUrl())
                        setExtType(file.getExtType())
                        setExtContent(file.getExtContent())
                    }
                )
            }
        }
        return result
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * Routes picker results by request code. Codes 102 and 101 act whenever the data holds a
     * result. Code 104 acts only when labels come back, and 105 always closes the screen. Codes
     * 106, 107, 10088 and the chart codes act only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            102 -> handlePhotoResult(requestCode, data)

            // The placeholder [[4,@name,id]] matches the format that replaceTemplateTags turns
            // into a to-user span.
            101 -> {
                val atPerson = GetMyAttentionActivity.getAtPersonFromIntent(data)
                if (atPerson != null) {
                    clearPendingInput()
                    mBinding.webview.insertAtUser(
                        "@${atPerson.userName}",
                        "[[4,@${atPerson.userName},${atPerson.userId}]]"
                    )
                }
            }

            // Each label goes through appendLabel, so it is inserted into the text and added to
            // the label bar.
            104 -> {
                val labels = data?.getParcelableArrayListExtra<LabelsSelectViewModel>("data")
                if (labels != null && labels.size > 0) {
                    clearPendingInput()
                    for (label in labels) {
                        appendLabel(label)
                    }
                }
            }

            105 -> finish()

            // After the bind-phone dialog succeeds, the send is started again through
            // getFMLFormatContent.
            106 -> {
                if (resultCode == Activity.RESULT_OK) {
                    mBinding.webview.getFMLFormatContent()
                    trackSendStatistics(false)
                }
            }

            // Adds the returned labels, then sends again; the statistics mark this send as coming
            // from an edited post.
            107 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val labels = data?.getParcelableArrayListExtra<LabelsSelectViewModel>("data")
                    if (labels != null && labels.size > 0) {
                        for (label in labels) {
                            mBinding.blogLabelsView.addLabel(label)
                        }
                    }
                    mBinding.webview.getFMLFormatContent()
                    trackSendStatistics(true)
                }
            }

            10088 -> {
                if (resultCode == Activity.RESULT_OK) {
                    handlePhotoResult(requestCode, data)
                }
            }

            // Builds one HTML string for all picked charts and inserts it in a single call. Each
            // chart's files are stored under its new id, so they are sent and pruned with it.
            REQUEST_MULTI_CHART -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.getParcelableArrayListExtra<InsertChartModel>("data")?.let { charts ->
                        val content = StringBuilder("")
                        val imageIdList = ArrayList<String>()
                        for (chart in charts) {
                            // Joins the index, the record-string hash and the time as text. Index
                            // 0, hash 12345 and time 1000 give "0123451000".
                            val imageId = charts.indexOf(chart).toString() +
                                (chart.getRecordStr()?.hashCode() ?: 0) +
                                System.currentTimeMillis()
                            content.append(
                                mBinding.webview.generateOrderImageStr(
                                    "[[7," + chart.getOrderId() + "," + chart.getImageUrl() + "]]",
                                    imageId,
                                    chart.getImageUrl()
                                )
                            )
                            imageIdList.add(imageId)
                            imageIds.add(imageId)
                            chart.getFiles().setImageId(imageId)
                            filesById[imageId] = chart.getFiles()
                            if (chart.getLables().getId() != chart.getLables().getTitle()) {
                                mBinding.blogLabelsView.addLabel(chart.getLables())
                            }
                        }
                        mBinding.webview.insertOrderImages(content.toString(), imageIdList)
                    }
                }
            }

            // A post holds one record image. With none, it is inserted under an id made from the
            // record string's hash; otherwise the existing image is replaced and keeps its id. In
            // both cases the new files overwrite that id's entry.
            REQUEST_SINGLE_CHART -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    data.getParcelableExtra<InsertChartModel>("data")?.let { chart ->
                        if (recordImageId.isEmpty()) {
                            // A null record string gives id "0".
                            val newImageId = (chart.getRecordStr()?.hashCode() ?: 0).toString()
                            mBinding.webview.insertRecordImage(
                                "[[8," + chart.getRecordStr() + "," + chart.getImageUrl() + "]]",
                                newImageId,
                                chart.getImageUrl()
                            )
                            recordImageId = newImageId
                            mBinding.blogLabelsView.setRecordEnabled(false)
                        } else {
                            mBinding.webview.replaceRecordImage(
                                "[[8," + chart.getRecordStr() + "," + chart.getImageUrl() + "]]",
                                recordImageId,
                                chart.getImageUrl()
                            )
                        }
                        // recordImageId is set by this point in both branches, so the files are
                        // always stored under the current record id.
                        chart.getFiles().setImageId(recordImageId)
                        filesById[recordImageId] = chart.getFiles()
                        if (chart.getLables().getId() != chart.getLables().getTitle()) {
                            mBinding.blogLabelsView.addLabel(chart.getLables())
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty title and body exit at once; a new post with content asks about the draft; an
     * edited post exits with no prompt.
     */
    override fun onBackPressed() {
        if (TextUtils.isEmpty(mBinding.webview.getHtml()) && TextUtils.isEmpty(mBinding.webview.getTitle())) {
            super.onBackPressed()
        } else if (blogId <= 0) {
            showExitConfirmDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The keyboard is hidden before the base teardown.
     */
    override fun onDestroy() {
        InputMethodUtil.hiddenInputMethod(this)
        super.onDestroy()
    }

    /**
     * Callback from the comment-right popup, shared with the value restored from a draft or loaded
     * from the server.
     */
    override fun onItemClick(commentRight: Int) {
        setCommentRight(commentRight)
    }

    override fun getLayoutId(): Int = R.layout.social_activity_send_long_blog

    /**
     * Stores the value whatever it is, but only 0, 1 and 2 change the label; any other value
     * leaves the old text.
     */
    override fun setCommentRight(commentRight: Int) {
        this.commentRight = commentRight
        when (commentRight) {
            0 -> mBinding.tvCommentRight.setText(ResUtils.getString2(R.string.social_send_blog_comment_right_all_simple))
            1 -> mBinding.tvCommentRight.setText(ResUtils.getString2(R.string.social_send_blog_comment_right_only_subscribe_simple))
            2 -> mBinding.tvCommentRight.setText(ResUtils.getString2(R.string.social_send_blog_comment_right_none_simple))
        }
    }

    /**
     * Sets up the header, popup, buttons, tool callbacks and keyboard listener, then chooses the
     * start state. With blogId above 0 it loads the post; with a launch label it inserts that
     * topic; otherwise it restores a saved draft or, with none, loads the user's right config.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        mBinding.ivAvatar.loadAvatar(
            Uri.parse(UserManager.getUserCopy()?.avatar),
            this,
            true,
            true,
            -1,
            -1,
            R.mipmap.followme_v2_my_head_h
        )
        mBinding.tvUserName.text = UserManager.getUserCopy()?.nickName

        mBinding.tvCommentRight.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // The popup is created further down in this method; the click can only fire after
            // that, so it is not null then. A popup that is already showing is not opened twice.
            if (commentRightPop != null && !commentRightPop!!.isShow) {
                val simpleCallback = object : SimpleCallback() {
                    override fun beforeShow() {
                        commentRightPop?.setCommentRight(commentRight)
                    }
                }
                XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .setPopupCallback(simpleCallback)
                    .asCustom(commentRightPop!!)
                    .show()
            }
        }

        commentRightPop = CommentRightPop(this)
        commentRightPop?.setItemClickListener(this)

        mBinding.ivBack.setOnClickListener { onBackPressed() }

        // Send only asks the editor for formatted HTML; the real send happens in the listener
        // registered in initEditorListeners.
        mBinding.send.setOnClickListener {
            mBinding.webview.getFMLFormatContent()
            trackSendStatistics(false)
        }

        mBinding.blogLabelsView.getTopicTextView().setOnClickListener { openThemeSelector() }
        mBinding.blogLabelsView.getRecordTextView().setOnClickListener { openRecordSelector() }
        mBinding.blogLabelsView.getOrderTextView().setOnClickListener { openChartSelector() }
        mBinding.blogLabelsView.hideTopicView()

        // Delete goes back one character. Emoji content has its square brackets removed before
        // insertion.
        mBinding.keyboardToolsView.emojiKeyBoardClickListener = (
            object : EmojiKeyBoardToolsView.EmojiKeyBoardClickListener {
                override fun onEmojiClick(span: SpannableString?, isDelete: Boolean, content: String?) {
                    if (isDelete) {
                        mBinding.webview.deleteBackward()
                    } else {
                        mBinding.webview.insertEmoji(content?.replace("[", "")?.replace("]", ""))
                    }
                }

                override fun onToolsItemClick(view: View, type: String, mPopupView: FloatContainerView?) {
                    when (type) {
                        "undo" -> mBinding.webview.undo()
                        "forward" -> mBinding.webview.redo()
                        "bold" -> mBinding.webview.setBold()
                        "italic" -> mBinding.webview.setItalic()
                        "title" -> mBinding.webview.setHeading(3)
                        "strikeThrough" -> mBinding.webview.setStrikeThrough()
                        "link" -> showLinkEditDialog()
                        "blockquote" -> mBinding.webview.setBlockquote()
                        "underline" -> mBinding.webview.setUnderline()
                        "line" -> mBinding.webview.insertLine()
                    }
                }

                override fun onSendLongBlogClick() {
                }

                override fun onPictureImageClick() {
                    PhotoVideoSelectWrap.getInstance().selectImage(this@SendLongBlogActivity)
                }

                override fun onAtPersonClick() {
                    openAtPeopleSelector()
                }
            }
        )

        // The first keyboard change only records a height and does nothing else. Later changes
        // close the letter and more popups, and a height over 200 hides the emoji panel.
        var imageHeight = 0
        KeyboardUtils.registerSoftInputChangedListener(
            this,
            object : KeyboardUtils.OnSoftInputChangedListener {
                override fun onSoftInputChanged(height: Int) {
                    if (imageHeight == 0) {
                        imageHeight = height
                    } else {
                        mBinding.keyboardToolsView.letterPopup?.hidView()
                        mBinding.keyboardToolsView.morePopup?.hidView()
                        if (height > 200) {
                            mBinding.keyboardToolsView.setEmojiPanelVisible(false)
                        }
                    }
                }
            }
        )

        // Set before initEditorListeners, which reads the tool view's emoji state.
        mBinding.keyboardToolsView.type = 1
        initEditorListeners()

        if (blogId > 0) {
            loadBlogDetail()
        } else {
            val label = labelsSelectViewModel
            if (label != null) {
                mBinding.webview.setTopicTagToContent(label.convertTitle)
                mBinding.blogLabelsView.addLabel(label)
                mPresenter.getUserRightConfig()
            } else {
                // A saved draft body is restored only for a new post opened without a topic.
                val draftContent = SQLWrap.loadBlogBody(UserManager.getUserId().toString())
                if (TextUtils.isEmpty(draftContent)) {
                    mPresenter.getUserRightConfig()
                } else {
                    restoreDraft(draftContent)
                }
            }
        }

        // Run once at start so the count shows before the first edit.
        updateContentSize()
    }

    /**
     * Send stays disabled until both title and body are non-empty; sendBlog still checks lengths.
     */
    private fun updateSendButton() {
        mBinding.send.setEnabled(
            !TextUtils.isEmpty(mBinding.webview.getTitle()) &&
                !TextUtils.isEmpty(mBinding.webview.getHtml())
        )
    }

    /**
     * The count excludes HTML tags, &nbsp; and the reserved tip strings, so placeholder text isn't
     * counted. An empty HTML counts as 0.
     */
    private fun updateContentSize() {
        var textLength = if (TextUtils.isEmpty(mBinding.webview.getHtml())) {
            0
        } else {
            val contentText = HtmlUtil.delHTMLTag(mBinding.webview.getHtml())
            val reserveText = ResUtils.getString2(R.string.social_editor_record_tips) +
                ResUtils.getString2(R.string.edit_string)
            // Removes both tip strings only as one joined string, not each on its own.
            contentText.replace("&nbsp;", "").replace(reserveText, "").length
        }
        contentLength = textLength
        mBinding.contentSize.text = contentLength.toString() + ResUtils.getString2(R.string.social_zi)
    }

    /**
     * Toggles the panel only when it is showing, so calling this twice never opens it.
     */
    private fun hideEmojiKeyboardIfShown() {
        if (mBinding.keyboardToolsView.isEmojiBackgroundVisible()) {
            mBinding.keyboardToolsView.toggleEmojiPanel()
        }
    }

    /**
     * Rescans the whole HTML on each call, so earlier results never build up.
     */
    private fun collectTagMatches() {
        tagMatches.clear()
        val matcher = tagPattern.matcher(mBinding.webview.getHtml().toString())
        while (matcher.find()) {
            tagMatches.add(matcher.group(0))
        }
    }

    /**
     * Showing the tools waits 200 ms before the record guide, so the label bar is visible first.
     */
    internal fun setKeyboardToolsVisibleState(visible: Boolean) {
        if (visible) {
            mBinding.keyboardToolsView.visibility = View.VISIBLE
            mBinding.blogLabelsView.visibility = View.VISIBLE
            Handler().postDelayed(
                {
                    mBinding.blogLabelsView.showInsertRecordGuide()
                },
                200L
            )
        } else {
            mBinding.keyboardToolsView.visibility = View.GONE
            mBinding.blogLabelsView.visibility = View.GONE
            hideEmojiKeyboardIfShown()
        }
    }

    /**
     * Debounces saving. Each change cancels the pending save and posts it again one second later,
     * so edits at 0, 400 and 900 ms give one save at 1900 ms.
     */
    private fun showSavingState() {
        mBinding.saveStated.text = ResUtils.getString2(R.string.social_is_saving)
        mBinding.saveStated.visibility = View.VISIBLE
        mBinding.saveStated.removeCallbacks(autoSaveRunnable)
        mBinding.saveStated.postDelayed(autoSaveRunnable, 1000L)
    }

    /**
     * Placeholder texts for the title field and the body.
     */
    private fun setEditorPlaceholders() {
        mBinding.webview.setTitlePlaceholder(ResUtils.getString2(R.string.social_send_long_blog_title))
        mBinding.webview.setPlaceholder(ResUtils.getString2(R.string.social_send_long_blog_content))
    }
}

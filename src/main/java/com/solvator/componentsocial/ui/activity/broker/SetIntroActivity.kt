/*
 * Lets the user edit a broker's brand introduction in a web-based rich editor and then submit it.
 * initData reads the broker id and name from the launch intent and turns the header subtitle into
 * a save button. It then wires the formatting toolbar and the editor listeners, and asks the
 * presenter for the existing intro in the current language, which comes back through
 * setBrandIntro. Tapping save asks the editor for its formatted content, which arrives later in
 * the FML HTML listener and is submitted through the presenter. The presenter answers through
 * setBrandIntroSuccess or setBrandIntroFailed, which close the progress tip that sendBrandIntro
 * stored in tipDialog.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.event.SendBrandIntroEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.qmui.showTimeWithDismissListener
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.utils.InputMethodUtil
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.basiclib.widget.floatview.FloatContainerView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivitySetIntroBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.SetIntroPresenter
import com.solvator.componentsocial.widget.EmojiKeyBoardToolsView
import com.solvator.componentsocial.widget.richeditor.RichEditor
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.math.BigInteger
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * Serves as the presenter's view and as the click listener for the header subtitle; mPresenter and
 * mBinding come from the MActivity base class.
 */
@Route(path = "/social/set_brand_intro", name = "设置简介")
class SetIntroActivity : MActivity<SetIntroPresenter, SocialActivitySetIntroBinding>(),
    SetIntroPresenter.View, View.OnClickListener {

    companion object {

        /**
         * Puts in the two extras that initData reads back; if a key does not match, brokerId falls
         * back to 0 and brokerName to an empty string.
         */
        fun start(context: Context, brokerId: Int, brokerName: String) {
            val intent = Intent()
            intent.putExtra("brokerId", brokerId)
            intent.putExtra("brokerName", brokerName)
            intent.setClass(context, SetIntroActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the progress tip from the latest sendBrandIntro call so that either presenter callback
     * can dismiss it; it stays null until the first submit.
     */
    var tipDialog: QMUITipDialog? = null

    /**
     * A null intent, missing extras or an empty selection return without touching the editor;
     * otherwise every picked photo gets its own placeholder and its own upload.
     */
    private fun onPhotosPicked(requestCode: Int, data: Intent?) {
        var photoModels: ArrayList<PhotoModel>

        if (data != null && data.extras != null) {
            photoModels = PhotoVideoSelectWrap.getInstance().getSelectedPhotos(data)
            if (photoModels.size == 0) return
            for (p in photoModels) {
                //插入编辑器回调不需要等待，直接插入占位图，同时每张上传图片获取服务器返回地址后，更新图片状态
                val path = p.originalPath
                // The key links a placeholder to its upload callback; mixing in the current time
                // keeps keys apart when the same file is picked again later.
                val fileKey = md5(path + System.currentTimeMillis())
                // The placeholder goes in before the upload starts. Only a successful upload swaps
                // in the server URL under the same key. On failure the placeholder is taken out
                // again and a tip is shown.
                mBinding.webView.insertLocalImage("file://$path", fileKey)
                mPresenter.uploadImage(path) { imgUrl, error ->
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // A non-empty URL counts as success whatever the error argument holds.
                        LogUtils.d("upLoadImg: $fileKey  ,url = $imgUrl")
                        mBinding.webView.updateImageUrl(fileKey, imgUrl)
                    } else {
                        mBinding.webView.removeById(fileKey)
                        // A non-empty error text from the presenter is shown as it is; a null or
                        // empty one falls back to the generic upload-failure string.
                        val errorShow: String = if (!TextUtils.isEmpty(error)) {
                            error ?: ""
                        } else {
                            ResUtils.getString(R.string.upload_picture_fail)
                        }
                        this@SetIntroActivity.createTipDialog(errorShow).showTime()
                    }
                }
            }
        }
    }

    /**
     * Hashes the string's UTF-8 bytes and prints the digest as an unsigned hex number. Because
     * BigInteger drops leading zeros, a digest whose first byte is 0x00 yields at most 30 hex
     * characters instead of 32.
     */
    private fun md5(source: String): String {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(source.toByteArray())
        val byteArr = digest.digest()
        return BigInteger(1, byteArr).toString(16)
    }

    private fun initToolsView() {
        mBinding.keyboardToolsView.type = 2
        mBinding.keyboardToolsView.emojiKeyBoardClickListener = (object : EmojiKeyBoardToolsView.EmojiKeyBoardClickListener {
            override fun onAtPersonClick() {

            }

            override fun onSendLongBlogClick() {

            }

            // A delete maps to deleteBackward. Otherwise the emoji code loses its square brackets
            // before insertion, so "[smile]" becomes "smile".
            override fun onEmojiClick(spannableString: SpannableString?, isDelete: Boolean, emoji: String?) {
                if (isDelete) {
                    mBinding.webView.deleteBackward()
                } else {
                    mBinding.webView.insertEmoji(emoji?.replace("[", "")?.replace("]", ""))
                }
            }

            override fun onPictureImageClick() {
                PhotoVideoSelectWrap.getInstance().selectPhoto(this@SetIntroActivity)
            }

            // Maps toolbar tags to editor commands. "forward" runs redo and "title" applies
            // heading level 3. "link" opens the link dialog with no url or title, so confirming it
            // inserts a new link; unknown tags do nothing.
            override fun onToolsItemClick(view: View, tag: String, popup: FloatContainerView?) {
                when (tag) {
                    "bold" -> mBinding.webView.setBold()
                    "italic" -> mBinding.webView.setItalic()
                    "underline" -> mBinding.webView.setUnderline()
                    "strikeThrough" -> mBinding.webView.setStrikeThrough()
                    "blockquote" -> mBinding.webView.setBlockquote()
                    "forward" -> mBinding.webView.redo()
                    "title" -> mBinding.webView.setHeading(3)
                    "line" -> mBinding.webView.insertLine()
                    "link" -> showLinkEditDialog(null, null)
                    "undo" -> mBinding.webView.undo()
                    else -> {

                    }
                }
            }
        })
        // Captured by the listener below and kept between its calls, so the first non-zero height
        // is only recorded and triggers nothing.
        var mSoftInputHeight: Int = 0


        // After the first height has been recorded, every change hides the letter and more popups.
        // A height above 200 counts as the keyboard being open and also hides the emoji panel,
        // while smaller values such as 0 leave the panel alone.
        KeyboardUtils.registerSoftInputChangedListener(this, object : KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputChanged(height: Int) {
                if (mSoftInputHeight == 0) {
                    mSoftInputHeight = height
                    return
                }
                if (mBinding.keyboardToolsView.letterPopup != null) mBinding.keyboardToolsView.letterPopup!!.hidView()
                if (mBinding.keyboardToolsView.morePopup != null) mBinding.keyboardToolsView.morePopup!!.hidView()
                if (height > 200) {
                    mBinding.keyboardToolsView.setEmojiPanelVisible(false)
                }
            }
        })

    }

    private fun initEditor() {
        mBinding.webView.run {
            setOnTextChangeListener(object : RichEditor.OnTextChangeListener {
                override fun onTextChange(text: String?) {
                    // Empty content clears the toolbar's selected tags, so no format is left
                    // marked for text that is gone.
                    if (TextUtils.isEmpty(text)) {
                        mBinding.keyboardToolsView.selectedList.clear()
                    }
                }

                override fun onTitleTextChange(text: String?) {

                }

            })
            setOnDecorationChangeListener(object : RichEditor.OnDecorationStateListener {
                // Turns the editor's active decorations into the same tag strings that
                // onToolsItemClick handles; for example, BOLD plus H2 gives ["bold", "title"]. A
                // focus-in event shows the toolbar first. The selection is replaced only while the
                // toolbar is visible, and icons are redrawn only in popups that are currently
                // showing.
                override fun onStateChangeListener(text: String?, types: List<RichEditor.Type>?) {
                    if (types == null) return
                    val list = ArrayList<String>()
                    if (types.contains(RichEditor.Type.CALLBACK_FOCUS_IN)) {
                        mBinding.keyboardToolsView.visibility = View.VISIBLE
                    }
                    if (types.contains(RichEditor.Type.BOLD)) {
                        list.add("bold")

                    }
                    if (types.contains(RichEditor.Type.ITALIC)) {
                        list.add("italic")

                    }
                    if (types.contains(RichEditor.Type.UNDERLINE)) {
                        list.add("underline")

                    }
                    if (types.contains(RichEditor.Type.STRIKETHROUGH)) {
                        list.add("strikeThrough")

                    }
                    if (types.contains(RichEditor.Type.BLOCKQUOTE)) {
                        list.add("blockquote")

                    }
                    if (types.contains(RichEditor.Type.H1) ||
                        types.contains(RichEditor.Type.H2) ||
                        types.contains(RichEditor.Type.H3) ||
                        types.contains(RichEditor.Type.H4) ||
                        types.contains(RichEditor.Type.H5) ||
                        types.contains(RichEditor.Type.H6)
                    ) {
                        list.add("title")
                    }
                    if (mBinding.keyboardToolsView.visibility == View.VISIBLE) {
                        mBinding.keyboardToolsView.selectedList.run {
                            clear()
                            addAll(list)
                        }
                        if (mBinding.keyboardToolsView.letterPopup?.isShow() == true) {
                            mBinding.keyboardToolsView.updateToolsIcons(
                                mBinding.keyboardToolsView.letterPopup ?: return
                            )
                        }
                        if (mBinding.keyboardToolsView.morePopup?.isShow() == true) {
                            mBinding.keyboardToolsView.morePopup?.let {
                                mBinding.keyboardToolsView.updateToolsIcons(it)
                            }
                        }
                    }
                }

                override fun onTapClickListener(data: String?) {
                    // For "url=a.com~title=Home" the dialog opens with "a.com" and "Home", so
                    // confirming it updates the link instead of inserting one.
                    if (data == null) return
                    // Tap data is expected as "url=...~title=...". The prefixes are stripped in
                    // any case and the dialog shows the link and title as they are.
                    val list = data.split("~")
                    showLinkEditDialog(
                        list[0].replace("url=", "", ignoreCase = true),
                        list[1].replace("title=", "", ignoreCase = true)
                    )
                }

                override fun onSpecialWordInput(data: String?) {

                }

                override fun onRecordOrderClickListener(type: RichEditor.Type?, data: String?) {

                }
            })
            // Receives the content requested by the save button. Null or empty content is ignored
            // without feedback. Otherwise the text is split on the separator and only the part
            // before its first occurrence is submitted.
            setOnFMLHtmlStrListener {
                if (it.isNullOrEmpty()) return@setOnFMLHtmlStrListener
                val list = it.split("**##&&**##&&**##&&")
                if (list.isNotEmpty()) {
                    sendBrandIntro(list[0])
                } else {
                    this@SetIntroActivity.createTipDialog(
                        ResUtils.getString(R.string.send_fail),
                        3).showTime()
                }
            }
            // Runs only when the load flag is true: it hides the editor's title field and sets the
            // intro placeholder; a false flag changes nothing.
            setOnInitialLoadListener {
                if (it) {
                    this@run.setTitleVisible(false)
                    mBinding.webView.setPlaceholder(ResUtils.getString(R.string.social_broker_brand_intro_place_holder))
                }
            }
        }
    }

    /**
     * Shows the progress tip before submitting and keeps it in tipDialog, because the result
     * arrives later in a presenter callback that must dismiss it.
     */
    private fun sendBrandIntro(content: String) {
        tipDialog = this@SetIntroActivity.createTipDialog(
            getString(R.string.social_broker_brand_share_send_intro),
            1)
        tipDialog?.show()
        mPresenter.submitBrandIntro(brokerId, 1, content)
    }

    /**
     * Stays 0 until initData reads the intent; both the load and the submit request use it.
     */
    var brokerId = 0
    var brokerName = ""
    var language = ""

    /**
     * 显示编辑对话框
     *
     */
    private fun showLinkEditDialog(url: String?, title: String?) {
        // Empty url and title mean insert mode; any non-empty value means the dialog edits the
        // link that was tapped.
        val builder: CustomPromptDialog.Builder
        // 设置插入布局
        val inflater = LayoutInflater.from(this)
        val checkLayout = inflater.inflate(R.layout.social_view_instert_link, null)
        val auto: AutoCompleteTextView = checkLayout.findViewById(R.id.insert_link_content)
        // Prefixes offered as suggestions while the address is typed.
        val urls = arrayOf("http://", "https://", "https://www.", "http://www.", "www.")
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            urls
        )
        auto.setAdapter(adapter)
        val titleContent: EditText = checkLayout.findViewById(R.id.insert_link_title)
        // Looks up the same view id as auto, so the prefilled url and the suggestions share one
        // field.
        val linkContent: EditText = checkLayout.findViewById(R.id.insert_link_content)
        if (!TextUtils.isEmpty(title)) titleContent.setText(title)
        if (!TextUtils.isEmpty(url)) linkContent.setText(url)
        // 创建对话框
        builder = CustomPromptDialog.Builder(this).setContentView(checkLayout)
            .setNegativeButton(ResUtils.getString(R.string.cancel)) { dialogInterface, i -> dialogInterface.dismiss() }
            .setPositiveButton(ResUtils.getString(R.string.confirm)) { dialogInterface, i ->

                // 显示超链接地址和名称
                var content1 = titleContent.text.toString()
                var content2 = linkContent.text.toString()
                if (!content2.startsWith("http")) {
                    content2 = "http://$content2"
                }
                // The choice between insert and update depends on how the dialog was opened, not
                // on what was typed.
                if (TextUtils.isEmpty(url) && TextUtils.isEmpty(title)) {
                    mBinding.webView.insertLink(content2, content1)
                } else {
                    mBinding.webView.updateLink(content2, content1)
                }
                dialogInterface.dismiss()
            }.setTitle(ResUtils.getString(R.string.add_link))
        val dialog = builder.create()
        dialog.show()
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_set_intro
    }

    /**
     * Answer to the load from initData; a null or empty intro leaves the editor empty, showing its
     * placeholder.
     */
    override fun setBrandIntro(brandInfo: String?) {
        if (!TextUtils.isEmpty(brandInfo))
            mBinding.webView.setContent(brandInfo)
    }

    /**
     * Shows the presenter's message, or a generic failure text when it has none; the screen stays
     * open, so saving can be tried again.
     */
    override fun setBrandIntroFailed(msg: String?) {
        tipDialog?.dismiss()
        if (TextUtils.isEmpty(msg)) {
            this@SetIntroActivity.createTipDialog(
                ResUtils.getString(R.string.send_fail),
                3).showTime()
        } else {
            this@SetIntroActivity.createTipDialog(msg.toString(), 3).showTime()
        }
    }

    /**
     * Posts SendBrandIntroEvent to any subscribers, closes the progress tip, and finishes the
     * activity only once the success tip is dismissed.
     */
    override fun setBrandIntroSuccess() {
        EventBus.getDefault().post(SendBrandIntroEvent())
        tipDialog?.dismiss()
        this@SetIntroActivity.createTipDialog(
            ResUtils.getString(R.string.send_success),
            2).showTimeWithDismissListener { finish() }
    }

    /**
     * Missing extras leave brokerId at 0 and brokerName empty. The toolbar and editor listeners
     * are set up before the load request, so they are already in place when setBrandIntro fills
     * the editor.
     */
    override fun initData() {
        if (intent != null) {
            brokerId = intent.getIntExtra("brokerId", 0)
            brokerName = intent.getStringExtra("brokerName") ?: ""
        }
        mBinding.headerView.run {
            subTitle.text = ResUtils.getString(R.string.save)
            subTitle.setTextColor(
                ResUtils.getColor(R.color.white))
            subTitle.background =
                ResUtils.getDrawable2(R.drawable.shape_broker_brand_button_orange)
            subTitle.setPadding(ResUtils.getDimensionPixelOffset2(R.dimen.x24),
                ResUtils.getDimensionPixelOffset2(R.dimen.y4),
                ResUtils.getDimensionPixelOffset2(R.dimen.x24),
                ResUtils.getDimensionPixelOffset2(R.dimen.y4))
            subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResUtils.getDimension2(R.dimen.x28))
            subTitle.visibility = View.VISIBLE
            subTitle.setOnClickListener(this@SetIntroActivity)

        }
        initToolsView()
        initEditor()
        // Uses the default locale's language and falls back to MultiLanguageUtil only when that
        // language is empty.
        language = if (TextUtils.isEmpty(Locale.getDefault().language)) {
            MultiLanguageUtil.getInstance().currentLanguage
        } else {
            Locale.getDefault().language
        }
        mPresenter.loadBrandIntro(brokerId,  0, language)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 102 and 10088 both lead to onPhotosPicked, but 10088 only on RESULT_OK, while 102
        // relies on onPhotosPicked ignoring empty data. Code 105 closes the screen.
        when (requestCode) {
            102 -> {
                onPhotosPicked(requestCode, data)
            }

            105 -> {
                finish()
            }

            /**
             * 富文本编辑器的图片回调
             */
            10088 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onPhotosPicked(requestCode, data)
                }
            }
        }
    }


    /**
     * Only the header subtitle, the save button, is handled. It starts an asynchronous read of the
     * editor's content, and the result arrives in the FML HTML listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_header_text_subtitle -> {
                mBinding.webView.getFMLFormatContent()
            }
        }
    }

    /**
     * Hides the soft keyboard before the base class tears the activity down.
     */
    override fun onDestroy() {
        InputMethodUtil.hiddenInputMethod(this)
        super.onDestroy()
    }
}

/*
 * Builds a keyboard accessory bar: it inflates its layout into this frame, pages a grid of
 * emoticons under a dot indicator, and passes taps on its action buttons to one
 * EmojiKeyBoardClickListener. The first tap on the letter or arrange button builds that button's
 * formatting popup in createToolsPopup. Every popup icon view is collected in itemImageViews, and
 * every toggled tool tag in selectedList. updateToolsIcons repaints all collected icons from that
 * shared selection. The emoji panel is shown 200 ms after a request to hide the soft keyboard, and
 * is hidden together with the keyboard, while the type property switches which editing buttons are
 * visible.
 */
package com.solvator.componentsocial.widget

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.InputMethodUtil
import com.solvator.basiclib.utils.SpannableUtil
import com.solvator.basiclib.widget.emoji.EmoticonsData
import com.solvator.basiclib.widget.emoji.EmoticonsModel
import com.solvator.basiclib.widget.floatview.FloatContainerView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialViewEmojiKeyboardToolsBinding
import com.solvator.componentsocial.widget.comment.EmoticonsGridView
import com.solvator.componentsocial.widget.emoji.EmotionClickListener
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator

/**
 * Describe: 表情 工具栏
 */
class EmojiKeyBoardToolsView : FrameLayout {

    /**
     * The type setter reads the TYPE_ values to choose which buttons are visible. The string
     * values are tool tags: they are stored in selectedList and passed as the tag argument of
     * onToolsItemClick.
     */
    companion object {
        const val TYPE_SIMPLE = 0//简单类型
        const val TYPE_FULL = 1//全部功能
        const val TYPE_NO_AT = 2//没有艾特
        const val BOLD = "bold"    //（加粗）
        const val ITALIC = "italic"    //（斜体）
        const val UNDERLINE = "underline"    //（下划线）
        const val STRIKE_THROUGH = "strikeThrough"    //（穿透线）
        const val BLOCKQUOTE = "blockquote"    //（引用）

        const val TITLE = "title"    //（标题）


        const val LINK = "link"    //（链接）

        const val LINE = "line"   //（分割线）


        const val UNDO = "undo"   //撤销（修改操作）
        const val FORWARD = "forward"   //可恢复（修改操作）


        const val UNORDERED_LIST = "unorderedList" //无序列表
        const val ORDERED_LIST = "orderedList" //有序列表
    }

    /**
     * Inflated in the constructor with attachToRoot true, so the layout's views become children of
     * this frame. It must be assigned before initEmotIconsViewPager runs, because that method
     * reads the pager and the indicator from it.
     */
    private val binding: SocialViewEmojiKeyboardToolsBinding

    //书写工具
    var letterPopup: FloatContainerView? = null

    //编排工具
    var morePopup: FloatContainerView? = null

    //点击事件监听
    var emojiKeyBoardClickListener: EmojiKeyBoardClickListener? = null

    //书写工具列表
    private val toolsList = listOf(
        ToolClickModel(BOLD, R.mipmap.icon_keyboard_blod_dark, R.mipmap.icon_keyboard_blod_light),
        ToolClickModel(
            ITALIC,
            R.mipmap.icon_keyboard_italic_dark,
            R.mipmap.icon_keyboard_italic_light
        ),
        ToolClickModel(
            UNDERLINE,
            R.mipmap.icon_keyboard_underline_dark,
            R.mipmap.icon_keyboard_underline_light
        ),
        ToolClickModel(
            STRIKE_THROUGH,
            R.mipmap.icon_keyboard_deleteline_dark,
            R.mipmap.icon_keyboard_deleteline_light
        ),
        ToolClickModel(
            BLOCKQUOTE,
            R.mipmap.icon_keyboard_reference_dark,
            R.mipmap.icon_keyboard_reference_light
        ),
        ToolClickModel(
            TITLE,
            R.mipmap.icon_keyboard_title_dark,
            R.mipmap.icon_keyboard_title_light
        )
    )

    //编排工具列表
    private val moreToolsList = listOf(
        ToolClickModel(
            LINK,
            R.mipmap.icon_keyboard_link_dark,
            -1
        ),
        ToolClickModel(
            LINE,
            R.mipmap.icon_keyboard_line_dark,
            -1
        )
    )

    //用于保存选中的工具
    var selectedList: ArrayList<String> = ArrayList()
    /**
     * Holds one ImageView per tool tag across both popups. Each view's tag is its ToolClickModel,
     * which updateToolsIcons casts back, so only such views may be added here.
     */
    var itemImageViews: ArrayList<ImageView> = ArrayList()

    //更新状态
    fun updateToolsIcons(floatContainerView: FloatContainerView): FloatContainerView {
        // Walks the views of both popups, not just the one passed in, so a selection change
        // repaints icons in whichever popups have been built.
        for (item in itemImageViews) {
            val model = item.tag as ToolClickModel
            // A tool whose selectedIcon is -1, as LINK and LINE are in the arrange list, keeps its
            // normal icon even while its tag is in selectedList.
            if (selectedList.contains(model.tag) && model.selectedIcon != -1) {
                item.setImageResource(model.selectedIcon)
            } else {
                item.setImageResource(model.icon)
            }
        }
        // Returns the popup it was given, unchanged, so callers can chain bindView on it.
        return floatContainerView
    }


    /**
     * Visibility changes only for the three TYPE_ values; any other value is stored without
     * touching the buttons. Every branch hides the long-blog button, and only TYPE_NO_AT changes
     * the at-person button.
     */
    var type = 0
        set(value) {
            when (value) {
                TYPE_FULL -> {
                    binding.letterImageV.visibility = View.VISIBLE
                    binding.moreImageV.visibility = View.VISIBLE
                    binding.divider.visibility = View.VISIBLE
                    binding.undoImageV.visibility = View.VISIBLE
                    binding.forwardImageV.visibility = View.VISIBLE
                    binding.sendLongBlogTextV.visibility = View.GONE

                }
                TYPE_SIMPLE -> {
                    binding.letterImageV.visibility = View.GONE
                    binding.moreImageV.visibility = View.GONE
                    binding.divider.visibility = View.GONE
                    binding.undoImageV.visibility = View.GONE
                    binding.forwardImageV.visibility = View.GONE
                    binding.sendLongBlogTextV.visibility = View.GONE
                }
                TYPE_NO_AT -> {
                    binding.atPersonImageV.visibility = View.GONE
                    binding.letterImageV.visibility = View.VISIBLE
                    binding.moreImageV.visibility = View.VISIBLE
                    binding.divider.visibility = View.VISIBLE
                    binding.undoImageV.visibility = View.VISIBLE
                    binding.forwardImageV.visibility = View.VISIBLE
                    binding.sendLongBlogTextV.visibility = View.GONE
                }
            }
            // The field is written after the visibility branch, so reading type inside the branch
            // still gives the previous value.
            field = value
        }


    /**
     * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
     * inflated from XML as well as built in code.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.social_view_emoji_keyboard_tools,
            this, true
        )
        // Emoticon pages are built once here, so they show the data EmoticonsData returns at
        // construction time.
        initEmotIconsViewPager()

        //显示表情界面并且隐藏键盘
        binding.emojiImage.setOnClickListener {
            toggleEmojiPanel()
        }

        //艾特好友
        binding.atPersonImageV.setOnClickListener {
            emojiKeyBoardClickListener?.onAtPersonClick()
        }

        //插入图片
        binding.pictureImage.setOnClickListener {
            emojiKeyBoardClickListener?.onPictureImageClick()
        }

        //长博观点
        binding.sendLongBlogTextV.setOnClickListener {
            emojiKeyBoardClickListener?.onSendLongBlogClick()
        }

        //撤销
        binding.undoImageV.setOnClickListener {
            emojiKeyBoardClickListener?.onToolsItemClick(it, UNDO, null)
        }

        //可恢复
        binding.forwardImageV.setOnClickListener {
            emojiKeyBoardClickListener?.onToolsItemClick(it, FORWARD, null)
        }

        //书写工具
        binding.letterImageV.setOnClickListener {
            // Closes the arrange popup first, so at most one formatting popup is open, then shows
            // the active letter icon; the dismiss listener below later restores the night icon.
            morePopup?.hidView()
            binding.letterImageV.setImageResource(R.mipmap.icon_keyboard_letter_light)
            val pop = letterPopup
            if (pop != null) {
                if (pop.isShow()) {
                    pop.hidView()
                } else {
                    // Before an existing popup is shown again, its icons are refreshed from
                    // selectedList, because that list is public and may have changed while the
                    // popup was hidden.
                    val view = letterPopup ?: return@setOnClickListener
                    view.let {
                        updateToolsIcons(it).bindView(binding.letterImageV)
                    }
                }
            } else {
                // The first tap only builds the popup. createToolsPopup already calls bindView on
                // the tapped button, so no separate show call follows here.
                letterPopup =
                    createToolsPopup(it, toolsList, object : FloatContainerView.OnDismissListener {
                        override fun onDismissListener() {
                            binding.letterImageV.setImageResource(R.mipmap.icon_keyboard_letter_night)
                        }
                    })
            }
        }


        //编排工具
        binding.moreImageV.setOnClickListener {
            // Mirrors the letter button: it closes the letter popup, then creates, shows again or
            // hides the arrange popup. Its dismiss listener restores the dark icon rather than the
            // night one.
            letterPopup?.hidView()
            binding.moreImageV.setImageResource(R.mipmap.icon_keyboard_more_light)
            val pop = morePopup
            if (pop != null) {
                if (pop.isShow()) {
                    pop.hidView()
                } else {
                    val view = morePopup ?: return@setOnClickListener
                    view.let {
                        updateToolsIcons(it).bindView(binding.moreImageV)
                    }
                }
            } else {
                morePopup =
                    createToolsPopup(it, moreToolsList, object : FloatContainerView.OnDismissListener {
                        override fun onDismissListener() {
                            binding.moreImageV.setImageResource(R.mipmap.icon_keyboard_more_dark)
                        }
                    })
            }
        }
    }


    /**
     * 创建pop弹出工具栏
     */
    private fun createToolsPopup(
        view: View,
        list: List<ToolClickModel>,
        listener: FloatContainerView.OnDismissListener
    ): FloatContainerView {
        // Each call builds a new popup with new icon views. It is only called while the matching
        // popup field is null, so each tool list gets one popup.
        val floatContainerView = FloatContainerView(context)
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.HORIZONTAL
        val padding = ResUtils.getDimensionPixelSize(R.dimen.x20)
        linearLayout.setPadding(padding, 0, padding, 0)
        // Each tool becomes a fixed-height ImageView with equal padding on every side, laid out in
        // one horizontal row.
        list.forEach { model ->
            val imageView = ImageView(context)
            imageView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ResUtils.getDimensionPixelSize(R.dimen.y70)
            )
            val yPadding = ResUtils.getDimensionPixelSize(R.dimen.y20)
            imageView.setPadding(yPadding, yPadding, yPadding, yPadding)
            imageView.tag = model
            imageView.setImageResource(model.icon)

            //初始化按钮状态
            selectedList.forEach {
                // An icon starts in its selected look when its tag is already in selectedList,
                // unless it has no selected icon (-1).
                if (model.tag == it) {
                    if (model.selectedIcon != -1) {
                        imageView.setImageResource(model.selectedIcon)
                    }
                }
            }

            //添加到集合中
            val list = itemImageViews.filter { it.tag == model }
            // ToolClickModel equality compares tags only, so an earlier view for the same tool is
            // replaced rather than duplicated, keeping one entry per tag.
            if (list.isEmpty()) {
                itemImageViews.add(imageView)
            } else {
                itemImageViews.remove(list[0])
                itemImageViews.add(imageView)
            }
            // A tap toggles the tag in selectedList, repaints all icons, then reports the tag and
            // this popup. Tapping BOLD twice produces the same listener call both times, so the
            // listener must read selectedList to learn whether the tool is now on.
            imageView.setOnClickListener {
                if (selectedList.contains(model.tag)) {
                    selectedList.remove(model.tag)
                } else {
                    selectedList.add(model.tag)
                }
                updateToolsIcons(floatContainerView)
                emojiKeyBoardClickListener?.onToolsItemClick(imageView, model.tag, floatContainerView)
            }
            linearLayout.addView(imageView)
        }

        // The cast requires this view's context to be an Activity; any other Context makes it
        // throw ClassCastException.
        floatContainerView.addContentView(linearLayout, context as Activity)
        floatContainerView.dismissListener = listener
        // The click handlers use this same bindView call on the stored popup to show it again
        // later.
        floatContainerView.bindView(view)
        return floatContainerView
    }


    /***********切换表情****************/
    private fun initEmotIconsViewPager() {

        val viewPager: ViewPager = binding.viewEmojiItemViewpager
        val magicIndicator: MagicIndicator = binding.viewEmojiItemIndicator

        // 获得表情对象列表
        val emoticonsModels = EmoticonsData.getEmoticonsModels()
        // 每个表情列表分页展示
        val gridViews: MutableList<EmoticonsGridView> = ArrayList()

        // 每页表情数量
        val pageSize = 34
        // This is ceiling division. 100 emoticons give 100/34 + 1 = 3 pages (34, 34 and 32 items).
        // 68 give 2 + 1 = 3, which the zero-remainder check drops to 2. An empty list gives 0
        // pages.
        var pageCount = emoticonsModels.size / pageSize + 1
        if (emoticonsModels.size % pageSize == 0) {
            pageCount--
        }
        // 表情点击监听
        val emotionClickListener: EmotionClickListener = object : EmotionClickListener {
            override fun onClick(emoticonsModel: EmoticonsModel?, isDel: Boolean) {
                if (!isDel) {
                    // A non-delete tap needs a non-null emoticonsModel, or the !! throws. When the
                    // spannable comes back null, the tap is dropped and the listener is not
                    // called.
                    val e = SpannableUtil.imageResToSpannableString(
                        context,
                        emoticonsModel!!.imageRes,
                        emoticonsModel.name
                    )
                    if (e != null) {
                        emojiKeyBoardClickListener?.onEmojiClick(e, false, emoticonsModel.name)
                    }
                } else {
                    // A delete tap sends no spannable and uses the interface's default empty name.
                    emojiKeyBoardClickListener?.onEmojiClick(null, true)
                }
            }
        }

        // Slices the list into consecutive pages of pageSize items each.
        for (i in 0 until pageCount) {
            val start = i * pageSize
            var end = start + pageSize
            // The last page's end is clamped to the list size, so with 100 items page index 2
            // covers indices 68 to 99.
            if (end >= emoticonsModels.size) {
                end = emoticonsModels.size
            }
            val emoticonsList = emoticonsModels.subList(start, end)
            val emoticonsGridView = EmoticonsGridView(context)
            emoticonsGridView.setData(emoticonsList)
            emoticonsGridView.setEmotionClickListener(emotionClickListener)
            gridViews.add(emoticonsGridView)
        }
        // The limit equals the page count, so the prebuilt grid views stay attached while the user
        // swipes.
        viewPager.offscreenPageLimit = pageCount
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return gridViews.size
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                // instantiateItem returns the grid view itself as the page key, so an identity
                // comparison is enough.
                return view === obj
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(gridViews[position])
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(gridViews[position])
                return gridViews[position]
            }
        }
        val circleNavigator = CircleNavigator(context)
        circleNavigator.setCircleColor(ResUtils.getColor(R.color.main_color_orange))
        // The dot count uses pageCount, which equals gridViews.size, so dots and pages line up.
        // ViewPagerHelper.bind below moves the selected dot as pages scroll.
        circleNavigator.setCircleCount(pageCount)
        circleNavigator.setCircleClickListener { index -> viewPager.currentItem = index }
        magicIndicator.navigator = circleNavigator
        ViewPagerHelper.bind(magicIndicator, viewPager)

    }

    /**
     * 切换显示和隐藏表情面板
     */
    fun toggleEmojiPanel() {
        // Only GONE counts as hidden here; an INVISIBLE panel takes the hide branch.
        if (binding.emojiBackGround.visibility == View.GONE) {
            hideInputMethodThenShowEmoji(binding.emojiBackGround)
        } else {
            hideKeyboard()
        }
    }

    /**
     * 是否显示表情面板
     */
    fun isEmojiBackgroundVisible(): Boolean {
        // Only VISIBLE counts; INVISIBLE and GONE both return false.
        return binding.emojiBackGround.visibility == View.VISIBLE
    }

    /**
     * 设置表情面板显示/隐藏
     */
    fun setEmojiPanelVisible(visible: Boolean) {
        if (visible) {
            showEmojiBackground()
        } else {
            hideEmojiBackground()
        }
        // The face icon is chosen from the panel's visibility after the change, not from the
        // argument, so it matches the panel's state.
        binding.emojiImage.setImageResource(
            if (isEmojiBackgroundVisible())
                R.mipmap.icon_keyboard_face_light
            else
                R.mipmap.icon_keyboard_face_dark
        )
    }

    /**
     * 显示表情面板
     */
    private fun showEmojiBackground() {
        binding.emojiBackGround.visibility = View.VISIBLE
    }

    /**
     * 设置长博观点按钮的可见性
     */
    fun setSendLongBlogTextVis(visibility: Int) {
        binding.sendLongBlogTextV.visibility = visibility
    }

    /**
     * 隐藏表情面板
     */
    private fun hideEmojiBackground() {
        binding.emojiBackGround.visibility = View.GONE
    }

    /**
     * 隐藏键盘且隐藏表情
     */
    private fun hideKeyboard() {
        // The soft keyboard is hidden only when the context is an Activity; the panel is hidden in
        // every case.
        if (context is Activity) {
            KeyboardUtils.hideSoftInput(context as Activity)
        }
        setEmojiPanelVisible(false)
    }

    /**
     * 隐藏键盘之后显示表情面板
     */
    private fun hideInputMethodThenShowEmoji(emojiBackground: ViewGroup) {
        InputMethodUtil.hiddenInputMethod(context, emojiBackground)
        // The panel appears 200 ms after the hide request, not at once. Toggling again within that
        // window does not cancel this delayed show.
        postDelayed({ setEmojiPanelVisible(true) }, 200)
    }

    /**
     * An open popup is hidden only when this bar itself becomes GONE. This sets the popup's
     * visibility directly instead of calling hidView, and resets the button to the same icon the
     * dismiss listener uses.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        //如果有弹出的字母弹窗，也更新弹窗
        if (letterPopup?.isShow() == true && visibility == View.GONE) {
            letterPopup?.visibility = View.GONE
            binding.letterImageV.setImageResource(R.mipmap.icon_keyboard_letter_night)
        }
        //如果有弹出的更多弹窗，也更新弹窗
        if (morePopup?.isShow() == true && visibility == View.GONE) {

            morePopup?.visibility = View.GONE
            binding.moreImageV.setImageResource(R.mipmap.icon_keyboard_more_dark)
        }
    }

    /**
     * Equality and hash use only tag, so two models with the same tag but different icons are
     * equal; a selectedIcon of -1 marks a tool with no selected look.
     */
    data class ToolClickModel(var tag: String, var icon: Int, var selectedIcon: Int) {
        override fun equals(other: Any?): Boolean {
            if (other is ToolClickModel) {
                return tag == other.tag
            }
            return false
        }

        override fun hashCode(): Int {
            return tag.hashCode()
        }
    }

    /**
     * onToolsItemClick gets a null popup for undo and forward, and the tool's own popup for
     * formatting tools. onEmojiClick gets a null spannable with isDel true for a deletion.
     */
    interface EmojiKeyBoardClickListener {


        //艾特好友点击事件
        fun onAtPersonClick()

        //表情点击回调
        fun onEmojiClick(e: SpannableString?, isDel: Boolean, string: String? = "")

        //功能表情点击回调
        fun onToolsItemClick(view: View, tag: String, popup: FloatContainerView?)

        //插入图片的点击事件
        fun onPictureImageClick()

        //长博观点
        fun onSendLongBlogClick()

    }
}

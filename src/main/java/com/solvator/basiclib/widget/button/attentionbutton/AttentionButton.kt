/*
 * A horizontal follow button that shows an icon followed by a one-line label, and restyles both
 * from two inputs. The first is the relation between the current user and another user; the second
 * is a display mode read once from the XML uimode attribute. Callers usually turn follow flags,
 * and optionally a block flag, into a Relation with wrapRelation and pass it to setRelation.
 * setRelation picks background, icon, text, colour and size for that relation and mode, stores it
 * in relationField and requests a layout. Clicks are gated on login and then forwarded to
 * onAttentionButtonListener; the button never changes its own relation on click.
 */
package com.solvator.basiclib.widget.button.attentionbutton

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager

/**
 * The overloaded constructors let it be inflated from XML or built in code, and defStyleAttr is
 * also passed on when reading the uimode attribute.
 */
class AttentionButton@JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr) {

    /**
     * Holds the relation last applied by setRelation, and it is the value the click listener
     * receives. Assigning it directly only stores the value and leaves the visuals unchanged. It
     * is NO_ATTENTION_RELATION until the first setRelation call.
     */
    var relationField: Relation = Relation.NO_ATTENTION_RELATION
        set(value) {
            field = value
        }
    /**
     * Only clicks made while a user is logged in reach this listener; when it is null, those
     * clicks do nothing.
     */
    var onAttentionButtonListener: OnAttentionButtonClickListener? = null
    private var attentionText: TextView
    private var attentionImage: ImageView

    /**
     * Relation of the current user to the shown user, plus a blocked state. Each constant is one
     * shared instance, so its isAttentionHe and isAttentionMe fields hold whatever the most recent
     * wrapRelation call wrote for that constant, across every button and caller.
     */
    enum class Relation {
        ATTENTION_OTHER,  // 当前用户关注Ta
        ATTENTION_EACH_OTHER,  // 互相关注
        OTHER_ATTENTION_ME,  // Ta关注当前用户
        NO_ATTENTION_RELATION,
        /**
         * ALREADY_BLOG comes only from the three-argument wrapRelation and is what isBlocked
         * checks for.
         */
        ALREADY_BLOG;

        /**
         * 以下两个字段如果为true，则表示关注了对方或对方关注了自己
         */
        var isAttentionHe = false

        var isAttentionMe = false

    }

    /**
     * True for ATTENTION_OTHER and ATTENTION_EACH_OTHER, that is, whenever the current user
     * follows the other user. OTHER_ATTENTION_ME and ALREADY_BLOG give false.
     */
    val isAttentioned: Boolean
        get() = relationField == Relation.ATTENTION_EACH_OTHER || relationField == Relation.ATTENTION_OTHER

    fun isBlocked(): Boolean = relationField == Relation.ALREADY_BLOG

    /**
     * type is the integer stored in the uimode XML attribute.
     */
    enum class UiMode(val type: Int) {
        /**
         * 普通样式
         */
        NORMAL_MODE(0),

        /**
         * 详情样式
         */
        TRADER_DETAIL_MODE(1),

        /**
         * 关注列表样式
         */
        ATTENTION_ITEM_MODE(2),

        /**
         * 推荐关注列表样式
         */
        ATTENTION_RECOMMEND_MODE(3),

        /**
         * 动态推荐列表样式
         */
        FEED_ATTENTION_RECOMMEND_MODE(4),
        /**
         * 个人主页
         */
        INDIVIDUAL_HOMEPAGE_MODE(5);

        companion object {
            /**
             * Maps the attribute integer back to a mode. A missing attribute reads as 0 and gives
             * NORMAL_MODE, while any value outside 0..5, for example 9, falls back to
             * ATTENTION_RECOMMEND_MODE.
             */
            fun wrapEnum(type: Int): UiMode {
                return when (type) {
                    NORMAL_MODE.type -> NORMAL_MODE
                    TRADER_DETAIL_MODE.type -> TRADER_DETAIL_MODE
                    ATTENTION_ITEM_MODE.type -> ATTENTION_ITEM_MODE
                    ATTENTION_RECOMMEND_MODE.type -> ATTENTION_RECOMMEND_MODE
                    FEED_ATTENTION_RECOMMEND_MODE.type -> FEED_ATTENTION_RECOMMEND_MODE
                    INDIVIDUAL_HOMEPAGE_MODE.type -> INDIVIDUAL_HOMEPAGE_MODE
                    else -> ATTENTION_RECOMMEND_MODE
                }
            }
        }
    }

    /**
     * Set once in init and private, so a button keeps one mode for its whole life, and only that
     * mode's branches in setRelation ever style it.
     */
    private var uiMode: UiMode

    /**
     * Applies the look for relation under the fixed uiMode, then stores the relation and requests
     * layout, because the label, text size and icon can change the measured width.
     * ATTENTION_RECOMMEND_MODE and INDIVIDUAL_HOMEPAGE_MODE have no branch of their own and take
     * each else branch. Each branch sets only some properties, so anything a branch leaves alone
     * keeps the value from the previous call.
     */
    @SuppressLint("SetTextI18n")
    fun setRelation(relation: Relation) {
        when (relation) {
            Relation.ATTENTION_OTHER -> {
                when (uiMode) {
                    UiMode.NORMAL_MODE -> {
                        attentionImage.setImageResource(R.mipmap.icon_correct)
                        setBackgroundResource(R.drawable.corner_gray_stroke_round)
                        attentionText.setTextColor(ResUtils.getColor(R.color.color_999999))
                    }
                    UiMode.ATTENTION_ITEM_MODE -> {
                        // 关注列表样式
                        attentionImage.setImageResource(R.mipmap.icon_correct)
                        background = null
                        attentionText.setTextColor(ResUtils.getColor(R.color.color_999999))
                    }
                    UiMode.TRADER_DETAIL_MODE -> {
                        // 用于详情页面的样式
                        attentionImage.setImageResource(0)
                        attentionImage.visibility = View.GONE
                        setBackgroundResource(R.drawable.corner_e6e6e6_stroke_round)
                        attentionText.setTextColor(ResUtils.getColor(R.color.color_666666))
                        // getDimension already returns pixels, so the px unit keeps the size from
                        // being scaled for density a second time.
                        attentionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_12))
                        // Reset to normal weight because the not-following branches of this mode
                        // switch the text to bold.
                        attentionText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    UiMode.FEED_ATTENTION_RECOMMEND_MODE -> {
                        attentionImage.visibility = View.GONE
                        setBackgroundResource(R.drawable.shape_corner_e6e6e6_24)
                        attentionText.setTextColor(ResUtils.getColor(R.color.color_999999))
                    }
                    else -> {
                        attentionImage.setImageResource(R.mipmap.icon_correct)
                        background = null
                        attentionText.setTextColor(ResUtils.getColor(R.color.color_999999))
                    }
                }
                // An earlier call may have hidden the icon; for example, NORMAL_MODE with
                // NO_ATTENTION_RELATION sets it GONE. So every mode that shows the check icon
                // makes it visible again, and only the two modes that hide it here are left out.
                if (uiMode != UiMode.TRADER_DETAIL_MODE && uiMode != UiMode.FEED_ATTENTION_RECOMMEND_MODE) {
                    attentionImage.visibility = View.VISIBLE
                }
                // Set after the mode branch, so this relation shows the same label in every mode.
                attentionText.setText(R.string.has_attention)
            }
            Relation.ATTENTION_EACH_OTHER -> {
                when (uiMode) {
                    UiMode.NORMAL_MODE -> {
                        attentionImage.setImageResource(R.mipmap.icon_followeachother_c)
                        attentionText.setTextColor(ResUtils.getColor(R.color.color_999999))
                        setBackgroundResource(R.drawable.corner_gray_stroke_round)
                    }
                    UiMode.ATTENTION_ITEM_MODE -> {
                        background = null
                        attentionImage.setImageResource(R.mipmap.icon_followeachother_c)
                        attentionText.setTextColor(ResUtils.getColor(R.color.color_999999))
                    }
                    UiMode.TRADER_DETAIL_MODE -> {
                        // 用于详情页面的样式
                        attentionImage.setImageResource(0)
                        attentionImage.visibility = View.GONE
                        setBackgroundResource(R.drawable.corner_e6e6e6_stroke_round)
                        attentionText.setTextColor(ResUtils.getColor(R.color.color_666666))
                        attentionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_12))
                        attentionText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    UiMode.FEED_ATTENTION_RECOMMEND_MODE -> {
                        attentionImage.visibility = View.GONE
                        setBackgroundResource(R.drawable.shape_corner_e6e6e6_24)
                        attentionText.setTextColor(ResUtils.getColor(R.color.color_999999))
                    }
                    else -> {
                        background = null
                        attentionImage.setImageResource(R.mipmap.icon_followeachother_c)
                        attentionText.setTextColor(ResUtils.getColor(R.color.color_999999))
                    }
                }
                // Same visibility restore as for ATTENTION_OTHER, covering a switch from a state
                // that hid the icon.
                if (uiMode != UiMode.TRADER_DETAIL_MODE && uiMode != UiMode.FEED_ATTENTION_RECOMMEND_MODE) {
                    attentionImage.visibility = View.VISIBLE
                }
                attentionText.setText(R.string.has_attention_eachother)
            }
            // A follower who is not followed back gets a follow prompt. In NORMAL_MODE it matches
            // NO_ATTENTION_RELATION exactly, while the list modes use a different icon and string.
            Relation.OTHER_ATTENTION_ME -> {
                when (uiMode) {
                    UiMode.NORMAL_MODE -> {
                        setBackgroundResource(R.drawable.corner_oragne_stroke_round)
                        attentionText.setTextColor(ResUtils.getColor(R.color.color_ff6200))
                        // NORMAL_MODE builds the label in code with a plus-sign prefix instead of
                        // showing an icon, which is why setRelation suppresses the i18n lint
                        // check.
                        attentionText.text =
                            "+ " + ResUtils.getString2(R.string.activity_trader_detail_attention)
                        attentionImage.visibility = View.GONE
                    }
                    UiMode.ATTENTION_ITEM_MODE -> {
                        setBackgroundResource(R.drawable.corner_orange_bg_solid_10px)
                        attentionText.setTextColor(ResUtils.getColor(R.color.white))
                        attentionImage.setImageResource(R.mipmap.icon_follow_simple)
                        attentionText.setText(R.string.attention)
                        attentionImage.visibility = View.VISIBLE
                    }
                    UiMode.TRADER_DETAIL_MODE -> {
                        setBackgroundResource(R.drawable.corner_ff7241_stroke_round)
                        attentionText.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                        // The bold weight and size 15 here are undone by this mode's following
                        // branches, which set normal weight and size 12.
                        attentionText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        attentionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_15))
                        attentionImage.setImageResource(0)
                        attentionImage.visibility = View.GONE
                        attentionText.setText(R.string.activity_trader_detail_attention)
                    }
                    UiMode.FEED_ATTENTION_RECOMMEND_MODE -> {
                        attentionImage.visibility = View.GONE
                        setBackgroundResource(R.drawable.shape_corner_ff7241_24)
                        attentionText.setText(R.string.activity_trader_detail_attention)
                        attentionText.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                    }
                    else -> {
                        setBackgroundResource(R.drawable.corner_orange_bg_solid_10px)
                        attentionText.setTextColor(ResUtils.getColor(R.color.white))
                        attentionImage.setImageResource(R.mipmap.icon_follow_simple)
                        attentionText.setText(R.string.attention)
                        attentionImage.visibility = View.VISIBLE
                    }
                }
            }
            Relation.NO_ATTENTION_RELATION -> {
                when (uiMode) {
                    UiMode.NORMAL_MODE -> {
                        setBackgroundResource(R.drawable.corner_oragne_stroke_round)
                        attentionText.setTextColor(ResUtils.getColor(R.color.color_ff6200))
                        attentionText.text =
                            "+ " + ResUtils.getString2(R.string.activity_trader_detail_attention)
                        attentionImage.visibility = View.GONE
                    }
                    UiMode.ATTENTION_ITEM_MODE -> {
                        setBackgroundResource(R.drawable.corner_orange_bg_solid_10px)
                        attentionText.setTextColor(ResUtils.getColor(R.color.white))
                        attentionImage.setImageResource(R.mipmap.icon_add)
                        attentionText.setText(R.string.activity_trader_detail_attention)
                        attentionImage.visibility = View.VISIBLE
                    }
                    UiMode.TRADER_DETAIL_MODE -> {
                        setBackgroundResource(R.drawable.corner_ff7241_stroke_round)
                        attentionImage.visibility = View.GONE
                        attentionText.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                        attentionText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        attentionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_15))
                        attentionText.setText(R.string.activity_trader_detail_attention)
                    }
                    UiMode.FEED_ATTENTION_RECOMMEND_MODE -> {
                        attentionImage.visibility = View.GONE
                        setBackgroundResource(R.drawable.shape_corner_ff7241_24)
                        attentionText.setText(R.string.activity_trader_detail_attention)
                        attentionText.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                    }
                    else -> {
                        // Only this fallback uses bg_recommend_user_orange; the OTHER_ATTENTION_ME
                        // fallback uses corner_orange_bg_solid_10px.
                        setBackgroundResource(R.drawable.bg_recommend_user_orange)
                        attentionText.setTextColor(ResUtils.getColor(R.color.white))
                        attentionImage.setImageResource(R.mipmap.icon_add)
                        attentionText.setText(R.string.activity_trader_detail_attention)
                        attentionImage.visibility = View.VISIBLE
                    }
                }
            }
            // The blocked state looks the same in every mode. Text size and weight stay as the
            // previous relation left them.
            Relation.ALREADY_BLOG -> {
                attentionImage.visibility = View.GONE
                setBackgroundResource(R.drawable.shape_corner_e64452_24)
                attentionText.setTextColor(ResUtils.getColor(R.color.white))
                attentionText.setText(R.string.already_blog_he)
            }
        }
        // Stored after styling, so relationField changes only once the visuals have been updated.
        relationField = relation
        requestLayout()
    }

    /**
     * Builds the two child views but does not call setRelation. relationField therefore starts as
     * NO_ATTENTION_RELATION while no label or icon is shown until a caller applies a relation.
     */
    init {
        gravity = Gravity.CENTER
        setPadding(
            ResUtils.getDimensionPixelOffset2(R.dimen.x20), 0,
            ResUtils.getDimensionPixelOffset2(R.dimen.x20), 0
        )
        // The TypedArray is recycled right after reading its one value, because the system pools
        // these arrays.
        val styleAttr = context.obtainStyledAttributes(attr, R.styleable.AttentionButton, defStyleAttr, 0)
        val type = styleAttr.getInt(R.styleable.AttentionButton_uimode, 0)
        uiMode = UiMode.wrapEnum(type)
        styleAttr.recycle()
        orientation = HORIZONTAL
        attentionText = TextView(context)
        val textParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        textParams.gravity = Gravity.CENTER
        attentionText.layoutParams = textParams
        // This starting white colour is replaced by every setRelation branch.
        attentionText.setTextColor(resources.getColor(R.color.white))
        attentionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.x28))
        // Exactly one line tall, so the button height does not grow with longer labels.
        attentionText.setLines(1)
        attentionText.id = R.id.attention_text
        attentionImage = ImageView(context)
        val imageParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        // Gap between icon and label. When the icon is GONE, LinearLayout skips it together with
        // its margin, so the label is not shifted.
        imageParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.x11)
        imageParams.gravity = Gravity.CENTER
        attentionImage.layoutParams = imageParams
        attentionImage.id = R.id.attention_image
        // The icon is added first, so it sits to the left of the label in this horizontal layout.
        addView(attentionImage)
        addView(attentionText)
        // Login is checked on every click. Logged-out users are sent through
        // ActivityRouterHelper.openLastLoginNoContext and the listener is not called. Otherwise
        // the listener gets relationField and the clicked view, and must call setRelation itself
        // if the relation should change.
        setOnClickListener {
            if (!UserManager.isLoggedIn()) {
                ActivityRouterHelper.openLastLoginNoContext()
                return@setOnClickListener
            }
            if (onAttentionButtonListener != null) {
                onAttentionButtonListener?.onButtonClick(
                    relationField,
                    it
                )
            }
        }
    }

    companion object {
        /**
         * isBlogHe takes precedence, so (true, true, true) gives ALREADY_BLOG. Otherwise (true,
         * false) gives ATTENTION_OTHER, (false, true) OTHER_ATTENTION_ME, two trues give
         * ATTENTION_EACH_OTHER, and two falses give NO_ATTENTION_RELATION.
         */
        fun wrapRelation(
            isAttentionHe: Boolean,
            isAttentionMe: Boolean,
            isBlogHe: Boolean = false
        ): Relation {
            var relation = Relation.NO_ATTENTION_RELATION
            if (isBlogHe) {
                relation = Relation.ALREADY_BLOG
            } else if (isAttentionHe && isAttentionMe) {
                relation = Relation.ATTENTION_EACH_OTHER
            } else if (!isAttentionHe && isAttentionMe) {
                relation = Relation.OTHER_ATTENTION_ME
            } else if (isAttentionHe && !isAttentionMe) {
                relation = Relation.ATTENTION_OTHER
            } else if (!isAttentionHe && !isAttentionMe) {
                relation = Relation.NO_ATTENTION_RELATION
            }
            // The flags are written onto the shared enum constant, even for ALREADY_BLOG, and
            // replace any values an earlier call left on the same constant.
            relation.isAttentionHe = isAttentionHe
            relation.isAttentionMe = isAttentionMe
            return relation
        }

        /**
         * Same mapping without the block flag, so it never returns ALREADY_BLOG. A call with two
         * arguments resolves here rather than to the overload above, because Kotlin prefers the
         * candidate that needs no default values.
         */
        fun wrapRelation(isAttentionHe: Boolean, isAttentionMe: Boolean): Relation {
            var relation = Relation.NO_ATTENTION_RELATION
            if (isAttentionHe && isAttentionMe) {
                relation = Relation.ATTENTION_EACH_OTHER
            } else if (!isAttentionHe && isAttentionMe) {
                relation = Relation.OTHER_ATTENTION_ME
            } else if (isAttentionHe && !isAttentionMe) {
                relation = Relation.ATTENTION_OTHER
            } else if (!isAttentionHe && !isAttentionMe) {
                relation = Relation.NO_ATTENTION_RELATION
            }
            // Same shared write onto the returned constant as in the other overload.
            relation.isAttentionHe = isAttentionHe
            relation.isAttentionMe = isAttentionMe
            return relation
        }
    }
}

/*
 * A text view that opens a bottom sheet of filter options when tapped. setSelections copies the
 * models and calls initDialog, which sets the click handler and shows the selected model's code as
 * the text. Each tap builds a new dialog from the current list and switches the view to its
 * selected color and arrow; the dismiss listener switches them back. Picking an item marks that
 * model as the only selected one and passes its code and tag to the listener. Colors and drawables
 * are read when used, so the setters take effect on the next tap.
 */
package com.solvator.basiclib.widget.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterModel
import com.solvator.basiclib.utils.parseToInt
import com.solvator.widget.dialog.RectRoundBottomSheetTextDialog

import java.util.ArrayList

/**
 * select view
 */
class SelectionView : AppCompatTextView {

    /**
     * Holds the caller's model objects, so changing isSelected here also changes those objects.
     */
    private val selections: MutableList<FollowStarFilterModel> = ArrayList()

    @ColorRes
    private var mainNormalColor = R.color.color_797c86

    @ColorRes
    private var mainSelectedColor = R.color.color_4968c4

    @DrawableRes
    private var mainNormalDrawableRight = R.mipmap.icon_down_new

    @DrawableRes
    private var mainSelectDrawableRight = R.mipmap.icon_up_new

    private var mListener: OnItemChildClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private fun initDialog() {
        setOnClickListener {
            // A new dialog is built on each tap, so the items and their selected flags always
            // match the list as it is at that moment.
            val dialog = RectRoundBottomSheetTextDialog(context).setType(2)

            dialog.setSelectable(true)
            dialog.setSelectedColor(Color.parseColor("#4968C4"))
            // Puts back the normal color and arrow however the dialog closes, whether by a pick,
            // by cancel or by dismissing it.
            dialog.setOnDismissListener {
                setTextColor(ResUtils.getColor(mainNormalColor))
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResUtils.getDrawable2(mainNormalDrawableRight),
                    null
                )
            }
            dialog?.setOnItemClickWithTagListener { subDialog, _, which, tag ->
                subDialog?.dismiss()
                // Every click dismisses the dialog, but only a tag that is not an Int counts as a
                // pick.
                if (tag !is Int) {

                    selections.forEach { it.isSelected = false }
                    // which is used as an index into selections, so item positions must follow the
                    // list order.
                    selections[which].isSelected = true

                    // A null code is sent as an empty string; the tag is turned into text and
                    // parsed to give the listener's type. The view's text is not changed here; it
                    // changes only when setSelections runs again.
                    mListener?.setOnItemChildClick(selections[which].code.orEmpty(), parseToInt(tag.toString()))
                }
            }

            // Adds one item per model in list order, passing the model's code, its name and
            // whether it is selected.
            selections.forEach {
                dialog?.addItem(
                    it.code,
                    ResUtils.getColorStateList2(R.color.color_followstar_filteritem_popupwindow),
                    ResUtils.getDimension2(com.solvator.widget.R.dimen.x40),
                    it.name,
                    1,
                    it.isSelected,
                    0
                )
            }

            // The cancel action is added after all items, and then the dialog is built and shown.
            dialog?.addActionItem(
                ResUtils.getString2(R.string.cancel),
                ResUtils.getColor(R.color.color_999999),
                ResUtils.getDimension2(R.dimen.x40), R.id.cancel,
                2,
                false,
                0
            )
                ?.build()
                ?.show()


            // Shows the selected color and arrow while the dialog is open.
            setTextColor(ResUtils.getColor(mainSelectedColor))
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResUtils.getDrawable2(mainSelectDrawableRight),
                null
            )
        }
        // Every selected model sets the text, so if several are selected the last one wins. If
        // none is selected, the text and the arrow are left unchanged.
        selections.forEach {
            if (it.isSelected) {
                text = it.code
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResUtils.getDrawable2(mainNormalDrawableRight),
                    null
                )
            }
        }
    }

    interface OnItemChildClickListener {
        fun setOnItemChildClick(title: String, type: Int)
    }

    fun setMainNormalColor(@ColorRes mainNormalColor: Int): TextView {
        this.mainNormalColor = mainNormalColor
        return this
    }

    fun setMainSelectedColor(@ColorRes mainSelectedColor: Int): TextView {
        this.mainSelectedColor = mainSelectedColor
        return this
    }

    fun setMainSelectedRight(@DrawableRes right: Int): TextView {
        this.mainSelectDrawableRight = right
        return this
    }

    fun setNormalRight(@DrawableRes right: Int): TextView {
        mainNormalDrawableRight = right
        return this
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener): TextView {
        mListener = listener
        return this
    }

    /**
     * A null list is treated as empty. Each call replaces the click handler and reapplies the
     * initial text.
     */
    fun setSelections(selections: List<FollowStarFilterModel>?): TextView {
        this.selections.clear()
        this.selections.addAll(selections ?: listOf())
        initDialog()
        return this
    }

}

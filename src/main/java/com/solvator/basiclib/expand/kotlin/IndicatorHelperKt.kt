/*
 * Builds tab strips on a MagicIndicator. Each builder creates a CommonNavigator and gives it an
 * adapter: getCount is the title list size, getIndicator returns a LinePagerIndicator or null, and
 * getTitleView makes one ColorTransitionPagerTitleView per title; the navigator is then installed
 * on the indicator. Every title view stores its own index in its tag and passes that index to the
 * caller's callback on click. Where bold selection is on, clicks (and page changes, when a
 * ViewPager is given) scan all title views by tag and make only the matching one bold. Several
 * functions just forward to others with fixed arguments or defaults.
 */
@file:JvmName("IndicatorHelperKt")

package com.solvator.basiclib.expand.kotlin

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.parseToInt
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Line indicator with the default grey / orange tab colors.
 *
 * @param textSize text size in pixels
 * @param onClickListener click callback (position)
 */
fun setupSimpleIndicator(
    context: Context,
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    onClickListener: (position: Int) -> Unit
) {
    // Bold selection and adjust mode are fixed off, and the text colours are color_666666
    // unselected and color_ff6200 selected. No ViewPager is involved, so only clicks reach the
    // caller.
    setupLineIndicatorWithBoldOption(
        context, magicIndicator, titleList,
        textSize, false, false,
        intArrayOf(
            ResUtils.getColor(R.color.color_666666),
            ResUtils.getColor(R.color.color_ff6200)
        )
    ) { onClickListener(it) }
}

/**
 * Line indicator without a ViewPager.
 */
fun setupIndicatorWithoutPager(
    context: Context,
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    yOffset: Float = ResUtils.getDimension2(R.dimen.y8),
    boldSelected: Boolean = false,
    adjustMode: Boolean = false,
    onClickListener: (position: Int) -> Unit
) {
    // Passing null as the ViewPager means no page-change listener is registered. With
    // boldSelected, the bold tab then follows clicks only.
    setupPagerIndicator(
        context, magicIndicator, null, titleList,
        textSize, yOffset, boldSelected, adjustMode
    ) { position ->
        onClickListener(position)
    }
}

/**
 * Line indicator bound to an optional ViewPager.
 *
 * @param viewPager when set, the selected tab's text turns bold on page changes
 * @param boldSelected whether the selected tab's text is bold
 * @param adjustMode whether the tabs fill the whole container
 * @param onClickListener click callback (position)
 */
fun setupPagerIndicator(
    context: Context,
    magicIndicator: MagicIndicator,
    viewPager: ViewPager? = null,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    yOffset: Float = ResUtils.getDimension2(R.dimen.y8),
    boldSelected: Boolean = false,
    adjustMode: Boolean = false,
    onClickListener: (position: Int) -> Unit
) {
    // Null options sends every option lookup to its default branch: a MODE_EXACTLY line in
    // color_ff6200, text colours color_999999 and color_333333, and the title view's own padding.
    // These text colours differ from setupSimpleIndicator's.
    setupPagerIndicatorWithOptions(context, magicIndicator, viewPager, titleList, textSize, yOffset, boldSelected, adjustMode,  null, onClickListener)
}

/**
 * Line indicator bound to an optional ViewPager, styled by [options]:
 * - "indicator_width_wrap_content": indicator as wide as the tab text
 * - "left_right_padding_0" to true: no left / right padding on the tab text
 * - "indicatorColor": indicator color
 * - "normalColor": unselected text color
 * - "selectedColor": selected text color
 */
fun setupPagerIndicatorWithOptions(
    context: Context,
    magicIndicator: MagicIndicator,
    viewPager: ViewPager? = null,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    yOffset: Float = ResUtils.getDimension2(R.dimen.y8),
    boldSelected: Boolean = false,
    adjustMode: Boolean = false,
    options: Map<String, Any>?,
    onClickListener: (position: Int) -> Unit
) {
    // This one navigator is captured by the click listeners and by the page listener below, which
    // fetch title views through it to restyle them.
    val commonNavigator = CommonNavigator(context)
    commonNavigator.isAdjustMode = adjustMode
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        // titleList is not copied here; the adapter reads its size and items each time the
        // navigator asks for them.
        override fun getCount(): Int = titleList.size
        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context).apply {
                // Only the key's presence matters. A value of false under this key still selects
                // MODE_WRAP_CONTENT.
                mode = if (options != null && options.containsKey("indicator_width_wrap_content")) {
                    LinePagerIndicator.MODE_WRAP_CONTENT
                } else {
                    LinePagerIndicator.MODE_EXACTLY
                }
                // this. targets the indicator's property. The bare name on the right is the
                // function parameter, because local names take precedence over members of the
                // apply receiver.
                this.yOffset = yOffset
                setColors(
                    if (options != null && options.containsKey("indicatorColor")) {
                        // The option value may be of any type: it is turned into text with
                        // toString and then given to parseToInt. An Int colour from the second
                        // initIndicator therefore goes through its decimal string form.
                        options["indicatorColor"].toString().parseToInt()
                    } else {
                        ResUtils.getColor(R.color.color_ff6200)
                    }
                )


                // Width, height and corner radius are fixed dimension resources whatever the
                // options say. They match the line style of setupColoredLineIndicator and
                // setupLineIndicatorWithBoldOption.
                lineWidth = ResUtils.getDimension2(R.dimen.x48)
                lineHeight = ResUtils.getDimension2(R.dimen.y6)
                roundRadius = ResUtils.getDimension2(R.dimen.x3)
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(2.0f)
            }
            return indicator
        }

        // index is the tab position the navigator asks for. It sets the text, the tag and the
        // value handed to the callback.
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ColorTransitionPagerTitleView(context).apply {
                if (options != null && options.containsKey("left_right_padding_0")) {
                    // Padding is zeroed only when the stored value is the Boolean true. A present
                    // key holding false, or the String "true", leaves the padding as created; top
                    // and bottom padding are always kept.
                    if (options?.get("left_right_padding_0") == true) {
                        setPadding(0, paddingTop, 0, paddingBottom)
                    }
                }


                // Each colour option is read on its own. Giving only selectedColor still leaves
                // color_999999 for unselected text.
                normalColor = if (options != null && options.containsKey("normalColor")) {
                    options["normalColor"].toString().parseToInt()
                } else {
                    ResUtils.getColor(R.color.color_999999)
                }
                selectedColor = if (options != null && options.containsKey("selectedColor")) {
                    options["selectedColor"].toString().parseToInt()
                } else {
                    ResUtils.getColor(R.color.color_333333)
                }
                // COMPLEX_UNIT_PX makes textSize a raw pixel value, unlike the sp sizes used by
                // setupBoldLineIndicator and setupStyledIndicator.
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                text = titleList[index]


                // The starting bold state treats tab 0 as the initial selection: with
                // boldSelected, tab 0 is bold and the rest regular. Without it, the typeface is
                // left untouched.
                if (boldSelected) {
                    if (index == 0) {
                        typeface = Typeface.DEFAULT_BOLD
                    } else {
                        typeface = Typeface.DEFAULT
                    }
                }



                setOnClickListener {
                    onClickListener(index)

                    // Make only the clicked tab bold
                    if (boldSelected) {
                        // getCount resolves to the adapter's getCount, since the title view has no
                        // such member, so the loop runs over titleList.size views.
                        val count: Int = getCount()
                        for (i in 0 until count) {
                            // Example: with titles A, B, C and a click on index 2, the views
                            // tagged 0 and 1 get DEFAULT and the view tagged 2 gets DEFAULT_BOLD,
                            // so exactly one tab is bold after each click. This depends on every
                            // view carrying tag = index.
                            if ((commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).tag == index) {
                                (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface = Typeface.DEFAULT_BOLD
                            } else {
                                (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface = Typeface.DEFAULT
                            }
                        }
                    }

                }
                // The tag is set after the listener is attached, but the listener reads tags only
                // when clicked, so each view already holds its index by then.
                tag = index
            }


            return titleView
        }
    }
    magicIndicator.navigator = commonNavigator
    // The listener is added only for a non-null ViewPager, and this code never removes it; calling
    // this twice with the same pager registers two. Its scroll and state callbacks are empty, so
    // it changes typefaces only and does not move the indicator.
    viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        // Keeps bold in step with swipes as well as clicks. The page position is matched against
        // title tags, so page indices and tab indices must correspond one to one.
        override fun onPageSelected(position: Int) {

            // Make only the selected page's tab bold
            if (boldSelected) {
                val commonNavigators = commonNavigator
                val adapter: CommonNavigatorAdapter = commonNavigators.adapter
                // The count comes from the adapter, which returns titleList.size, the same bound
                // the click handler uses.
                val count: Int = adapter.getCount()
                for (i in 0 until count) {
                    if ((commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).tag == position) {
                        (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface = Typeface.DEFAULT_BOLD
                    } else {
                        (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface = Typeface.DEFAULT
                    }
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}
    })
}


/**
 * Line indicator whose text colors are given as color resources.
 *
 * @param normalColor color resource of unselected text
 * @param selectedColor color resource of selected text
 * @param adjustMode whether the tabs fill the whole container
 * @param onClickListener click callback (position)
 */
fun setupColoredLineIndicator(
    context: Context,
    normalColor: Int,
    selectedColor: Int,
    magicIndicator: MagicIndicator,
    titleList: ArrayList<String>,
    adjustMode: Boolean,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    onClickListener: (position: Int) -> Unit
) {
    val commonNavigator = CommonNavigator(context)
    commonNavigator.isAdjustMode = adjustMode
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            // titleList is typed ArrayList<String> here, so a List<CharSequence> cannot be passed
            // to this function directly.
            return titleList.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // The line style is fixed, with no yOffset or colour parameter, unlike
            // setupPagerIndicatorWithOptions.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.yOffset = ResUtils.getDimension2(R.dimen.y8)
            indicator.setColors(ResUtils.getColor(R.color.color_ff6200))
            indicator.lineWidth = ResUtils.getDimension2(R.dimen.x48)
            indicator.lineHeight = ResUtils.getDimension2(R.dimen.y6)
            indicator.roundRadius = ResUtils.getDimension2(R.dimen.x3)
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2.0f)
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ColorTransitionPagerTitleView(context)
            // normalColor and selectedColor are colour resource ids, resolved with
            // ResUtils.getColor each time a title view is built. This differs from the tabColors
            // parameters elsewhere, which are already colour values.
            titleView.normalColor = ResUtils.getColor(normalColor)
            titleView.selectedColor = ResUtils.getColor(selectedColor)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            titleView.text = titleList[index]
            titleView.setOnClickListener {
                onClickListener(index)
            }
            titleView.tag = index
            return titleView
        }
    }
    magicIndicator.navigator = commonNavigator
}

/**
 * Plain text tabs without an indicator line.
 */
fun setupPlainTabIndicator(
    context: Context,
    magicIndicator: MagicIndicator,
    titleList: List<String>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x27),
    adjustMode: Boolean = true,
    onClickListener: (position: Int) -> Unit
) {
    val commonNavigator = CommonNavigator(context)
    // adjustMode defaults to true here, unlike the line-indicator builders, where it defaults to
    // false.
    commonNavigator.isAdjustMode = adjustMode
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // Returning null leaves the navigator without an indicator line. Only the text colour
            // marks the selected tab.
            return null
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ColorTransitionPagerTitleView(context)
            // Colours are fixed, color_999999 unselected and color_ff6200 selected, and textSize
            // defaults to the x27 dimension rather than x32.
            titleView.normalColor = ResUtils.getColor(R.color.color_999999)
            titleView.selectedColor = ResUtils.getColor(R.color.color_ff6200)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            titleView.text = titleList[index]
            titleView.tag = index
            titleView.setOnClickListener {
                onClickListener(index)
            }
            titleView.tag = index
            return titleView
        }
    }
    magicIndicator.navigator = commonNavigator
}

/**
 * Text tabs without an indicator line, with custom text colors.
 *
 * @param tabColors unselected and selected text colors
 */
fun setupNoLineIndicatorWithColors(
    context: Context,
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    adjustMode: Boolean = false,
    tabColors: IntArray = intArrayOf(
        ResUtils.getColor(R.color.color_666666),
        ResUtils.getColor(R.color.color_ff6200)
    ),
    onClickListener: (position: Int) -> Unit
) {
    val commonNavigator = CommonNavigator(context)
    commonNavigator.isAdjustMode = adjustMode
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ColorTransitionPagerTitleView(context)
            // tabColors must hold at least two entries, index 0 for unselected and index 1 for
            // selected text. A shorter array throws when a title view is built.
            titleView.normalColor = tabColors[0]
            titleView.selectedColor = tabColors[1]
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            titleView.text = titleList[index]
            titleView.setOnClickListener {
                onClickListener(index)
            }
            titleView.tag = index
            return titleView
        }
    }
    magicIndicator.navigator = commonNavigator
}

/**
 * Text tabs without an indicator line; with [boldSelected] only the clicked tab is bold.
 */
fun setupNoLineIndicatorWithBoldOption(
    context: Context,
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    boldSelected: Boolean = false,
    adjustMode: Boolean = false,
    tabColors: IntArray = intArrayOf(
        ResUtils.getColor(R.color.color_666666),
        ResUtils.getColor(R.color.color_ff6200)
    ),
    onClickListener: (position: Int) -> Unit
) {
    val commonNavigator = CommonNavigator(context)
    commonNavigator.isAdjustMode = adjustMode
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int = titleList.size
        override fun getIndicator(context: Context): IPagerIndicator? = null
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ColorTransitionPagerTitleView(context)
            titleView.normalColor = tabColors[0]
            titleView.selectedColor = tabColors[1]
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            titleView.text = titleList[index]
            // Every tab starts bold. With boldSelected false this stays, so all tabs are bold;
            // with boldSelected true, the branch below resets every tab except 0 to regular.
            titleView.typeface = Typeface.DEFAULT_BOLD
            if (boldSelected) {
                if (index == 0) {
                    titleView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    titleView.typeface = Typeface.DEFAULT
                }
            }
            titleView.setOnClickListener {
                onClickListener(index)
                // Same tag scan as in setupPagerIndicatorWithOptions. There is no ViewPager here,
                // so the bold tab changes only on clicks.
                if (boldSelected) {
                    val count: Int = getCount()
                    for (i in 0 until count) {
                        if ((commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).tag == index) {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface = Typeface.DEFAULT_BOLD
                        } else {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface = Typeface.DEFAULT
                        }
                    }
                }
            }
            titleView.tag = index
            return titleView
        }
    }
    magicIndicator.navigator = commonNavigator
}

/**
 * Line indicator with custom text colors; with [boldSelected] the first tab starts bold.
 *
 * @param textSize text size in pixels
 * @param onClickListener click callback (position)
 */
@JvmOverloads
fun setupLineIndicatorWithBoldOption(
    context: Context,
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    boldSelected: Boolean = false,
    adjustMode: Boolean = false,
    tabColors: IntArray = intArrayOf(
        ResUtils.getColor(R.color.color_666666),
        ResUtils.getColor(R.color.color_ff6200)
    ),
    onClickListener: (position: Int) -> Unit
) {
    // @JvmOverloads gives Java callers overloads that omit defaulted parameters. onClickListener
    // has no default, so every generated overload still takes it last.
    val commonNavigator = CommonNavigator(context)
    commonNavigator.isAdjustMode = adjustMode
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        // The line is always color_ff6200 with a fixed x48 width and y8 offset. It does not follow
        // tabColors[1].
        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.yOffset = ResUtils.getDimension2(R.dimen.y8)
            indicator.setColors(ResUtils.getColor(R.color.color_ff6200))
            indicator.lineWidth = ResUtils.getDimension2(R.dimen.x48)
            indicator.lineHeight = ResUtils.getDimension2(R.dimen.y6)
            indicator.roundRadius = ResUtils.getDimension2(R.dimen.x3)
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2.0f)
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ColorTransitionPagerTitleView(context)
            titleView.normalColor = tabColors[0]
            titleView.selectedColor = tabColors[1]
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            titleView.text = titleList[index]
            // The typeface is set only with boldSelected: tab 0 bold and the others regular,
            // treating the first tab as the starting selection.
            if (boldSelected) {
                if (index == 0) {
                    titleView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    titleView.typeface = Typeface.DEFAULT
                }
            }
            // The click forwards the position and, with boldSelected, makes only the tapped tab bold.
            titleView.setOnClickListener {
                onClickListener(index)
                if (boldSelected) {
                    val count: Int = getCount()
                    for (i in 0 until count) {
                        if ((commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).tag == index) {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface = Typeface.DEFAULT_BOLD
                        } else {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface = Typeface.DEFAULT
                        }
                    }
                }
            }
            titleView.tag = index
            return titleView
        }
    }
    magicIndicator.navigator = commonNavigator
}

/**
 * Line indicator with custom text colors.
 *
 * @param tabColors unselected and selected text colors
 */
fun setupLineIndicatorWithColors(
    context: Context,
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    tabColors: IntArray,
    onClickListener: (position: Int) -> Unit
) {
    // Bold selection and adjust mode are fixed off. Only the text colours come from tabColors, so
    // the line stays color_ff6200.
    setupLineIndicatorWithBoldOption(
        context, magicIndicator, titleList,
        textSize, false, false, tabColors
    ) {
        onClickListener(it)
    }
}

/**
 * Bold text tabs without an indicator line.
 *
 * @param onClickListener click callback (position)
 */
fun setupBoldNoLineIndicator(
    context: Context,
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    adjustMode: Boolean = false,
    tabColors: IntArray = intArrayOf(
        ResUtils.getColor(R.color.color_666666),
        ResUtils.getColor(R.color.color_ff6200)
    ),
    onClickListener: (position: Int) -> Unit
) {
    val commonNavigator = CommonNavigator(context)
    commonNavigator.isAdjustMode = adjustMode
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ColorTransitionPagerTitleView(context)
            titleView.normalColor = tabColors[0]
            titleView.selectedColor = tabColors[1]
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            titleView.text = titleList[index]
            // Every tab is bold at all times. Clicks only forward the index and never change the
            // typeface.
            titleView.typeface = Typeface.DEFAULT_BOLD

            titleView.setOnClickListener {
                onClickListener(index)
            }
            titleView.tag = index
            return titleView
        }
    }
    magicIndicator.navigator = commonNavigator
}

/**
 * Bold text tabs without padding over a thin line indicator of [indicatorColor].
 *
 * @param textSize text size in sp
 */
fun setupBoldLineIndicator(
    context: Context,
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = 17f,
    adjustMode: Boolean = true,
    tabColors: IntArray = intArrayOf(
        ResUtils.getColor(R.color.color_666666),
        ResUtils.getColor(R.color.color_ff6200)
    ),
    indicatorColor: Int = ResUtils.getColor(R.color.color_ff6200),
    onClickListener: (position: Int) -> Unit
) {
    val commonNavigator = CommonNavigator(context)
    commonNavigator.isAdjustMode = adjustMode
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // Only height and colour are set. Mode, width, yOffset, radius and interpolators keep
            // LinePagerIndicator's own defaults, unlike the line builders above.
            indicator.lineHeight = ResUtils.getDimension2(R.dimen.y4)
            indicator.setColors(indicatorColor)
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ColorTransitionPagerTitleView(context)
            // All four paddings are zeroed, not just left and right as with the
            // left_right_padding_0 option.
            titleView.setPadding(0, 0, 0, 0)

            titleView.normalColor = tabColors[0]
            titleView.selectedColor = tabColors[1]
            // TextView.setTextSize(float) takes sp, so the default 17f means 17 sp, not pixels as
            // in the ResUtils-based builders.
            titleView.setTextSize(textSize)
            titleView.text = titleList[index]
            titleView.typeface = Typeface.DEFAULT_BOLD

            titleView.setOnClickListener {
                onClickListener(index)
            }
            titleView.tag = index
            return titleView
        }
    }
    magicIndicator.navigator = commonNavigator
}

/**
 * Text tabs without padding over a thin line indicator of [indicatorColor];
 * with [boldSelected] only the clicked tab is bold.
 *
 * @param textSize text size in sp
 */
fun setupStyledIndicator(
    context: Context,
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = 15f,
    boldSelected: Boolean = false,
    adjustMode: Boolean = true,
    tabColors: IntArray = intArrayOf(
        ResUtils.getColor(R.color.color_666666),
        ResUtils.getColor(R.color.color_FF7241)
    ),
    indicatorColor: Int = ResUtils.getColor(R.color.color_FF7241),
    onClickListener: (position: Int) -> Unit
) {
    val commonNavigator = CommonNavigator(context)
    commonNavigator.isAdjustMode = adjustMode
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.lineHeight = ResUtils.getDimension2(R.dimen.y4)
            indicator.setColors(indicatorColor)
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ColorTransitionPagerTitleView(context)
            titleView.setPadding(0, 0, 0, 0)

            titleView.normalColor = tabColors[0]
            titleView.selectedColor = tabColors[1]
            titleView.setTextSize(textSize)
            titleView.text = titleList[index]

            // Unlike setupBoldLineIndicator, which always uses bold, the typeface here is touched
            // only when boldSelected is set; tab 0 starts bold.
            if (boldSelected) {
                if (index == 0) {
                    titleView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    titleView.typeface = Typeface.DEFAULT
                }
            }

            titleView.setOnClickListener {
                onClickListener(index)
                // Example: with titles A and B, clicking B makes B's view bold and A's regular;
                // without boldSelected, clicks leave typefaces alone.
                if (boldSelected) {
                    val count: Int = getCount()
                    for (i in 0 until count) {
                        if ((commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).tag == index) {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface = Typeface.DEFAULT_BOLD
                        } else {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface = Typeface.DEFAULT
                        }
                    }
                }
            }
            titleView.tag = index
            return titleView
        }
    }
    magicIndicator.navigator = commonNavigator
}

/* The indicator setups above, under the other names callers use. */

fun initIndicator(
    context: Context,
    magicIndicator: MagicIndicator,
    viewPager: ViewPager? = null,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    yOffset: Float = ResUtils.getDimension2(R.dimen.y8),
    boldSelected: Boolean = false,
    adjustMode: Boolean = false,
    onClickListener: (position: Int) -> Unit
) = setupPagerIndicator(context, magicIndicator, viewPager, titleList, textSize, yOffset, boldSelected, adjustMode, onClickListener)

/** Tabs with no pager: [tabColors] are the unselected and selected text colours. */
@JvmOverloads
fun initIndicator(
    context: Context,
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    boldSelected: Boolean = false,
    adjustMode: Boolean = false,
    tabColors: IntArray = intArrayOf(ResUtils.getColor(R.color.color_999999), ResUtils.getColor(R.color.color_333333)),
    onClickListener: (position: Int) -> Unit
) = setupPagerIndicatorWithOptions(context, magicIndicator, null, titleList, textSize, ResUtils.getDimension2(R.dimen.y8),
    boldSelected, adjustMode, mapOf("normalColor" to tabColors[0], "selectedColor" to tabColors[1]), onClickListener)

/**
 * The receiver Context becomes the context argument. boldSelected is fixed to false, so the page
 * listener that setupPagerIndicator registers for a non-null pager changes no typeface.
 */
fun Context.bindPagerIndicator(
    magicIndicator: MagicIndicator,
    viewPager: ViewPager? = null,
    titleList: List<CharSequence>,
    textSize: Float = ResUtils.getDimension2(R.dimen.x32),
    yOffset: Float = ResUtils.getDimension2(R.dimen.y8),
    isAdjustMode: Boolean = false,
    onClickListener: (position: Int) -> Unit
) = setupPagerIndicator(this, magicIndicator, viewPager, titleList, textSize, yOffset, false, isAdjustMode, onClickListener)

/**
 * isSelect is passed as the click callback. The named argument lets textSize keep
 * setupSimpleIndicator's default.
 */
fun Context.initMagicIndicator(magicIndicator: MagicIndicator, titleList: List<CharSequence>, isSelect: (position: Int) -> Unit) =
        setupSimpleIndicator(this, magicIndicator, titleList, onClickListener = isSelect)

/**
 * Same forwarding as initMagicIndicator, with the callback under its usual name.
 */
fun Context.setupIndicator(magicIndicator: MagicIndicator, titleList: List<CharSequence>, onClickListener: (position: Int) -> Unit) =
        setupSimpleIndicator(this, magicIndicator, titleList, onClickListener = onClickListener)

/**
 * Forwards every argument unchanged. The defaults are evaluated here and passed explicitly, so
 * changing setupStyledIndicator's defaults does not affect calls made through this name; the two
 * default lists must be kept in step by hand.
 */
fun setStyledIndicator(
    context: Context,
    magicIndicator: MagicIndicator,
    titleList: List<CharSequence>,
    textSize: Float = 15f,
    boldSelected: Boolean = false,
    adjustMode: Boolean = true,
    tabColors: IntArray = intArrayOf(
        ResUtils.getColor(R.color.color_666666),
        ResUtils.getColor(R.color.color_FF7241)
    ),
    indicatorColor: Int = ResUtils.getColor(R.color.color_FF7241),
    onClickListener: (position: Int) -> Unit
) = setupStyledIndicator(context, magicIndicator, titleList, textSize, boldSelected, adjustMode, tabColors, indicatorColor, onClickListener)

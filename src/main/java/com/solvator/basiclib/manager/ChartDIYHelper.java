/*
 * Manages a drawing toolbar for a chart screen: one helper per Activity class, inflated once and
 * placed under an ancestor of the Activity's content view, then added and removed by show() and
 * hide(). Button clicks arrive in onClick, which first clears both selectable buttons and then
 * either notifies every registered OnChartDIYItemClickListener or opens one of two pickers. Both
 * pickers share a single RecyclerView in the toolbar layout and differ only by the adapter swapped
 * in when shown. A picker tap updates lineIndex or colorIndex, according to selectedType, notifies
 * listeners and collapses the picker. The chosen color index is persisted in preferences, the line
 * index only in memory.
 */
package com.solvator.basiclib.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.sharepreference.FirstFlagSharePreference;
import com.solvator.basiclib.databinding.ViewChartDiyToolsBinding;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.widget.drawable.CircleDrawable;
import com.solvator.basiclib.widget.textview.DrawableCenterTextView;
import com.solvator.quickadapter.AdapterWrap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * K线图绘制工具栏帮助类
 */
public class ChartDIYHelper implements View.OnClickListener {
    /**
     * 保存绘制颜色值的key
     */
    private static final String circleColorSpKey = "SP_CIRCLECOLOR";

    /**
     * Set once by inflateView during attachTo; every view lookup and both pickers go through it,
     * so it must exist before any other instance method runs.
     */
    private ViewChartDiyToolsBinding binding;

    /**
     * Picker for line types; it puts the line adapter into the shared RecyclerView when shown.
     */
    private SelectPopupWindow linePopup;

    /**
     * Picker for colors; it uses the same RecyclerView as linePopup, with the color adapter.
     */
    private SelectPopupWindow colorPopup;

    /**
     * Swatch drawn on top of the color button; its fill follows colorIndex and its stroke follows
     * the button's selected state. Set to null by destroy.
     */
    private CircleDrawable circleDrawable;

    /**
     * Index into LineRes: 0 horizontal, 1 vertical, anything else oblique, so the default 2 starts
     * with the oblique line. Updated from the line picker's item position.
     */
    private int lineIndex = 2;

    /**
     * Index into CircleColor with the same 0/1/other mapping; the default 2 (green) is also the
     * fallback passed to preferences when nothing has been saved, and inflateView then overwrites
     * it with the loaded value.
     */
    private int colorIndex = 2;

    // 当前选中的类别：LINE_TYPE/SELECTOR_COLOR,点击相应按钮时赋值
    private String selectedType;

    /**
     * Guards show() and hide() so the root view is added to parentGroup at most once; adding a
     * view that already has a parent throws IllegalStateException.
     */
    private boolean showing;

    /**
     * Notified in insertion order; null entries are skipped, and a listener added twice is called
     * twice because addListener does no de-duplication.
     */
    private List<OnChartDIYItemClickListener> listeners = new ArrayList<>();

    /**
     * Static registry keyed by the Activity class's simple name, so one helper serves every
     * instance of that Activity class; an entry, and the views it reaches, stays until destroy
     * removes it.
     */
    private static HashMap<String, ChartDIYHelper> helpersByClass = new HashMap<>();

    /**
     * Ancestor that receives the toolbar root on show(); destroy clears it, so show() must not be
     * called on this instance after destroy.
     */
    private ViewGroup parentGroup;

    /**
     * Builds, inflates and attaches a new helper, then registers it so later getInstance calls for
     * the same class reuse it.
     */
    private static ChartDIYHelper createFor(Class activity, ViewGroup parentGroup) {
        ChartDIYHelper kChartDIYToolsPopHelper = new ChartDIYHelper();
        kChartDIYToolsPopHelper.attachTo(parentGroup);
        register(activity, kChartDIYToolsPopHelper);
        return kChartDIYToolsPopHelper;
    }

    /**
     * Returns the registered helper for the Activity's class or creates one. The toolbar parent is
     * found by calling getParent twice above the android.R.id.content view and casting the result
     * to ViewGroup.
     */
    public static ChartDIYHelper getInstance(Activity activity) {
        ChartDIYHelper kChartDIYToolsPopHelper = findRegistered(activity.getClass());
        if (kChartDIYToolsPopHelper == null) {
            ViewGroup parentViewGroup;
            ViewGroup content = activity.findViewById(
                    android.R.id.content);
            parentViewGroup = (ViewGroup) content.getParent().getParent();
            kChartDIYToolsPopHelper = createFor(activity.getClass(), parentViewGroup);
        }
        return kChartDIYToolsPopHelper;
    }

    /**
     * Requires the Context to be an Activity; any other Context, such as the application context,
     * makes the cast throw ClassCastException.
     */
    public static ChartDIYHelper getInstanceFromContext(Context context) {
        return getInstance((Activity) context);
    }

    /**
     * Lookup by simple name only, matching the key used by register and destroy.
     */
    private static ChartDIYHelper findRegistered(Class activity) {
        return helpersByClass.get(activity.getSimpleName());
    }


    /**
     * Replaces any helper already stored under the same simple name.
     */
    private static void register(Class activity, ChartDIYHelper kChartDIYToolsPopHelper) {
        helpersByClass.put(activity.getSimpleName(), kChartDIYToolsPopHelper);
    }

    /**
     * Restores both selectable buttons to their unselected look; each of the two calls also hides
     * the shared picker list, so the picker is collapsed afterwards.
     */
    private void resetSelections() {
        setLineButtonSelected(false);
        setColorButtonSelected(false);
    }

    /**
     * Inflates the toolbar without adding it; the view joins parentGroup only in show().
     * RelativeLayout and FrameLayout parents get params pinning it to the bottom at full width;
     * for other parent types no params are set here and addView falls back to the parent's
     * defaults.
     */
    private void attachTo(ViewGroup parentViewGroup) {
        parentGroup = parentViewGroup;
        View rootView = inflateView(parentViewGroup.getContext());
        if (parentGroup instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rootView.setLayoutParams(params);
        } else if (parentGroup instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            rootView.setLayoutParams(params);
        }
    }

    @NonNull
    private CircleDrawable createCircleDrawable(Context context) {
        return new CircleDrawable(DisplayUtils.dip2px(context, 1.0f), ResUtils.getColor(R.color.white), DisplayUtils.dip2px(context, 20.0f));
    }

    /**
     * Inflates with no parent, restores the saved color before styling the swatch so its fill
     * matches, wires all six buttons to onClick, and creates the pickers last because their
     * constructors read binding.selectRecyclerView.
     */
    private View inflateView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_chart_diy_tools, null, false);

        // Example: with nothing saved, the fallback is the current colorIndex 2, so the swatch
        // starts green.
        colorIndex = loadSavedColor(context);

        circleDrawable = createCircleDrawable(context);
        circleDrawable.setBackGroundColor(context.getResources().getColor(getCurrentColor().colorRes));
        // Puts the swatch above the label and applies the unselected style.
        updateColorButton(circleDrawable, context.getString(R.string.chart_diy_selectcolor), false);

        binding.closeButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.lineTypeButton.setOnClickListener(this);
        binding.drawTextButton.setOnClickListener(this);
        binding.selectColorButton.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);

        createPopupWindows();
        bindPopupItemClick();
        return binding.getRoot();
    }

    /**
     * The null checks make repeated calls harmless; both pickers are built from the toolbar root's
     * context.
     */
    private void createPopupWindows() {
        if (colorPopup == null) {
            colorPopup = new SelectPopupWindow(binding.getRoot().getContext(), SelectPopupWindow.SELECTOR_COLOR_TAG);
        }
        if (linePopup == null) {
            linePopup = new SelectPopupWindow(binding.getRoot().getContext(), SelectPopupWindow.LINE_TYPE_TAG);
        }
    }

    /**
     * One listener serves both adapters; because both lists occupy the same RecyclerView,
     * selectedType (set in onClick before a picker opens) decides how the tapped position is read.
     * Positions equal enum indexes because buildLineModels and buildColorDrawables add entries in
     * index order 0, 1, 2.
     */
    private void bindPopupItemClick() {
        OnItemClickListener itemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (selectedType.equals(SelectPopupWindow.LINE_TYPE_TAG)) {
                        lineIndex = position;
                        Iterator<OnChartDIYItemClickListener> iterator = listeners.iterator();
                        while (iterator.hasNext()) {
                            OnChartDIYItemClickListener listener = iterator.next();
                            if (listener != null) {
                                listener.onDrawLine(getCurrentLine());
                            }
                        }
                    } else if (selectedType.equals(SelectPopupWindow.SELECTOR_COLOR_TAG)) {
                        colorIndex = position;
                        // Saved before listeners run, so a listener that reads preferences already
                        // sees the new index.
                        saveColor(view.getContext(), colorIndex);
                        Iterator<OnChartDIYItemClickListener> iterator = listeners.iterator();
                        while (iterator.hasNext()) {
                            OnChartDIYItemClickListener listener = iterator.next();
                            if (listener != null) {
                                listener.onChangeColor(getCurrentColor());
                            }
                        }
                    }
                    // Collapses the picker and redraws both buttons; the unselected line icon and
                    // the swatch fill are recomputed from the new lineIndex or colorIndex.
                    resetSelections();
                }
            };
        for (SelectPopupWindow popup : new SelectPopupWindow[]{linePopup, colorPopup}) {
            // Attached only when the adapter is a BaseQuickAdapter; otherwise taps in that list
            // reach no handler here.
            if (popup.adapter instanceof BaseQuickAdapter) {
                ((BaseQuickAdapter) popup.adapter).setOnItemClickListener(itemClickListener);
            }
        }
    }

    private void saveColor(Context context, int colorIndex) {
        FirstFlagSharePreference.putInt(context, circleColorSpKey, colorIndex);
    }

    /**
     * Returns the current colorIndex when no value is stored under the key.
     */
    private Integer loadSavedColor(Context context) {
        return FirstFlagSharePreference.getInt(context, circleColorSpKey, colorIndex);
    }

    /**
     * A null drawable or empty text keeps the existing icon or label; the style for isSelected is
     * applied in every case.
     */
    private void updateColorButton(Drawable drawable, CharSequence text, boolean isSelected) {
        DrawableCenterTextView selectColorButton = binding.selectColorButton;
        if (drawable != null) {
            selectColorButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
        if (!TextUtils.isEmpty(text)) {
            selectColorButton.setText(text);
        }
        updateButtonState(isSelected, selectColorButton, selectColorButton);
    }

    /**
     * 更新按钮的点击状态
     *
     * @param isSelected 是否选中
     * @param textView   文字
     * @param rootView   设置背景的视图
     */
    private void updateButtonState(boolean isSelected, TextView textView, View rootView) {
        // The two states swap colors: selected gives a white background with text in the toolbar
        // background color, unselected the reverse.
        textView.setTextColor(isSelected ? ResUtils.getColor(R.color.chart_diy_toolsview_background) : textView.getResources().getColor(R.color.white));
        rootView.setBackgroundResource(isSelected ? R.color.white : R.color.chart_diy_toolsview_background);
    }

    /**
     * 隐藏绘制工具栏
     *
     * @return 隐藏成功返回true
     */
    public boolean hide() {
        // Returns false with no side effects when already hidden, so listeners hear
        // onDismissChartDIRTools only on a real transition.
        if (showing) {
            showing = false;
            parentGroup.removeView(binding.getRoot());
            Iterator<OnChartDIYItemClickListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                OnChartDIYItemClickListener listener = iterator.next();
                if (listener != null) {
                    listener.onDismissChartDIRTools();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 绘制工具栏显示状态
     */
    public boolean isShowing() {
        return showing;
    }

    /**
     * 销毁绘制工具栏
     *
     * @param activity 注册时使用的Activity类
     */
    public void destroy(Class activity) {
        // Hides first, which notifies listeners only if the toolbar was shown. The registry
        // removal and the second removeView run only when a helper is registered under this
        // class's simple name; any exception from removeView is printed, not propagated.
        hide();
        if (helpersByClass != null && helpersByClass.get(activity.getSimpleName()) != null) {
            helpersByClass.remove(activity.getSimpleName());
            try {
                parentGroup.removeView(binding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared whether or not an entry was removed; the next getInstance for this class builds
        // a fresh helper.
        circleDrawable = null;
        parentGroup = null;
    }

    /**
     * 通知显示状态
     *
     * @param hasDrawnText 是否显示
     */
    public void notifyVisibility(boolean hasDrawnText) {
        // Only broadcasts; no toolbar state changes.
        Iterator<OnChartDIYItemClickListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            OnChartDIYItemClickListener listener = iterator.next();
            if (listener != null) {
                listener.onChartDIYVisiable(hasDrawnText);
            }
        }
    }

    /**
     * 通知删除所有
     */
    public void notifyDeleteAll() {
        // Only broadcasts, like notifyVisibility.
        Iterator<OnChartDIYItemClickListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            OnChartDIYItemClickListener listener = iterator.next();
            if (listener != null) {
                listener.onChartDIYDeleteALL();
            }
        }
    }

    /**
     * Another Activity's helper writes the same preference key, so this re-reads the shared index,
     * and resetSelections redraws the swatch fill with it.
     */
    public void reloadColor(Context context) {
        colorIndex = loadSavedColor(context);
        resetSelections();
    }

    /**
     * 显示绘制工具栏
     *
     * @return 显示成功返回true
     */
    public boolean show() {
        if (!showing) {
            showing = true;
            // The same inflated view is re-added on each show and removed by hide(), never
            // inflated again.
            parentGroup.addView(binding.getRoot());
            Iterator<OnChartDIYItemClickListener> iterator = listeners.iterator();
            //执行监听器列表所有对象的onShowChartDIRTools方法
            while (iterator.hasNext()) {
                OnChartDIYItemClickListener listener = iterator.next();
                if (listener != null) {
                    listener.onShowChartDIRTools();
                }
            }
            //返回true表示成功显示绘制工具栏
            return true;
        }
        //已经显示时返回false
        return false;
    }

    /**
     * 设置分享按钮的显示状态
     *
     * @param isVisibility 是否显示
     */
    public void setDeleteVisible(boolean isVisibility) {
        // Toggles the share button; GONE, unlike INVISIBLE, also frees its layout space.
        binding.shareButton.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 监听工具栏中按钮点击事件
     */
    public void addListener(OnChartDIYItemClickListener OnChartDIYItemClickListener) {
        // Null is accepted and skipped when notifying; removal is possible only through the live
        // list from getListeners.
        listeners.add(OnChartDIYItemClickListener);
    }


    /**
     * Switches the line icon between the selected and normal forms of the current LineRes and
     * opens or collapses the line picker. Example: lineIndex 1 with isSelected true shows
     * VERTICAL_LINE.selectedIcon and puts the line adapter into the shared list; any index other
     * than 0 or 1 uses the oblique icons.
     */
    private void setLineButtonSelected(boolean isSelected) {
        // resources为绘制工具栏的resources
        Resources resources;
        //section1子按钮的样式，用于区分选中和未选中时的样式
        TextView section1Button = binding.lineTypeText;
        section1Button.setSelected(isSelected);

        resources = section1Button.getResources();
        Drawable drawable1 = null;
        //drawable1为选中时的样式，drawable2为未选中时的样式
        Drawable drawable2 = null;
        //绘制工具栏的子按钮类型索引：0为横线，1为竖线，2为斜线
        switch (lineIndex) {
            //横线
            case 0:
                drawable1 = resources.getDrawable(LineRes.HORIZONTAL_LINE.selectedIcon);
                drawable2 = resources.getDrawable(LineRes.HORIZONTAL_LINE.normalIcon);
                break;
            //竖线
            case 1:
                drawable1 = resources.getDrawable(LineRes.VERTICAL_LINE.selectedIcon);
                drawable2 = resources.getDrawable(LineRes.VERTICAL_LINE.normalIcon);
                break;
            //斜线
            default:
                drawable1 = resources.getDrawable(LineRes.OBLIQUE_LINE.selectedIcon);
                drawable2 = resources.getDrawable(LineRes.OBLIQUE_LINE.normalIcon);
                break;
        }
        //根据传入参数isSelected，返回Drawable类型，用于子按钮样式的切换
        drawable2 = isSelected ? drawable1 : drawable2;
        //更新按钮样式，isSelected为被选中状态，true或者false
        updateLineButton(drawable2, isSelected);
        if (isSelected) {
            linePopup.show();
        } else {
            // Hiding only makes the shared list GONE, so this also hides the color picker if it is
            // open.
            linePopup.hide();
        }
    }

    /**
     * 更新按钮样式
     *
     * @param buttonIcon 按钮icon
     */
    private void updateLineButton(Drawable buttonIcon, boolean isSelected) {
        //设置子按钮样式,buttonIcon为icon(drawable2),isSelected为被选中状态，true或者false
        binding.lineTypeIcon.setImageDrawable(buttonIcon);
        // The text color is applied to lineTypeText and the background to the whole
        // lineTypeButton.
        updateButtonState(isSelected, binding.lineTypeText, binding.lineTypeButton);
    }

    /**
     * 绘制工具栏中子按钮的枚举类型
     */
    public enum LineRes {
        /**
         * 水品线
         */
        HORIZONTAL_LINE(0),

        /**
         * 垂直线
         */
        VERTICAL_LINE(1),

        /**
         * 斜线
         */
        OBLIQUE_LINE(2);
        /**
         * 二级菜单中的图片资源
         */
        int menuIcon;

        /**
         * @param drawableIndex 线型索引：0为横线，1为竖线，2为斜线
         */
        LineRes(int drawableIndex) {
            // Resource ids depend on the constructor argument, not the ordinal; the three
            // constants pass 0, 1 and 2, matching their ordinals and the lineIndex values in
            // getCurrentLine. menuIcon is used by picker rows, the other two by the toolbar
            // button.
            switch (drawableIndex) {
                // 横线时
                case 0:
                    this.normalIcon = R.mipmap.chart_diy_draw_base_levelline;
                    this.menuIcon = R.mipmap.chart_diy_secondlevelmenu_spx;
                    this.selectedIcon = R.mipmap.chart_diy_draw_base_levelline_s;
                    break;
                //竖线时
                case 1:
                    this.normalIcon = R.mipmap.chart_diy_draw_base_verticalline;
                    this.menuIcon = R.mipmap.chart_diy_secondlevelmenu_czx;
                    this.selectedIcon = R.mipmap.chart_diy_draw_base_verticalline_s;
                    break;
                default:
                    //斜线时
                    this.normalIcon = R.mipmap.chart_diy_draw_base_obliqueline;
                    this.menuIcon = R.mipmap.chart_diy_secondlevelmenu_xx;
                    this.selectedIcon = R.mipmap.chart_diy_draw_base_obliqueline_s;
                    break;
            }
        }

        /**
         * 默认样式icon
         */
        int normalIcon;

        /**
         * 选中样式icon
         */
        int selectedIcon;
    }

    /**
     * Sets the swatch stroke from the selection and its fill from colorIndex, restyles the button
     * and opens or collapses the color picker. Example: colorIndex 0 with isSelected false gives a
     * white stroke and a RED_CIRCLE fill. The switch has no default, so an index outside 0 to 2
     * keeps the previous fill, while getCurrentColor maps it to green.
     */
    private void setColorButtonSelected(boolean isSelected) {
        //色彩按钮的样式，用于区分选中和未选中时的样式
        Resources resource;
        TextView selectColorButton = binding.selectColorButton;
        selectColorButton.setSelected(isSelected);
        circleDrawable.setStrokerColor(selectColorButton.getResources().getColor(isSelected ? R.color.color_e4e5ea : R.color.white));
        resource = selectColorButton.getResources();
        //色彩索引：0为红色，1为紫色，2为绿色
        int selectedColor = 0;
        switch (colorIndex) {
            //绿色
            case 2:
                selectedColor = CircleColor.GREEN_CIRCLE.colorRes;
                circleDrawable.setBackGroundColor(resource.getColor(selectedColor));
                break;
            //红色
            case 0:
                selectedColor = CircleColor.RED_CIRCLE.colorRes;
                circleDrawable.setBackGroundColor(resource.getColor(selectedColor));
                break;
            //紫色
            case 1:
                selectedColor = CircleColor.PURPLE_CIRCLE.colorRes;
                circleDrawable.setBackGroundColor(resource.getColor(selectedColor));
                break;
        }
        //更新按钮样式，isSelected该按钮为选中状态，true或者false
        updateButtonState(isSelected, selectColorButton, selectColorButton);
        if (isSelected) {
            colorPopup.show();
        } else {
            colorPopup.hide();
        }

    }

    /**
     * Colors chosen by constructor argument, matching ordinal and colorIndex; strokeColorRes is
     * the same for all three and is read only by the picker swatches.
     */
    public enum CircleColor {
        /**
         * 红色按钮
         */
        RED_CIRCLE(0),
        /**
         * 紫色按钮
         */
        PURPLE_CIRCLE(1),
        /**
         * 绿色按钮
         */
        GREEN_CIRCLE(2);

        int strokeColorRes = R.color.color_e4e5ea;

        public int colorRes;

        /**
         * @param circleColorIndex 色彩索引：0为红色，1为紫色，2为绿色
         */
        CircleColor(int circleColorIndex) {
            switch (circleColorIndex) {
                // 红色时
                case 0:
                    this.colorRes = R.color.color_ff004e;
                    break;
                //紫色时
                case 1:
                    this.colorRes = R.color.color_d778fa;
                    break;
                default:
                    //绿色时
                    this.colorRes = R.color.color_00ff38;
                    break;
            }
        }

    }

    /**
     * 处理工具栏按钮点击
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        //切换按钮样式时，重置所有的绘制按钮
        resetSelections();

        //点击关闭按钮时，隐藏工具栏并通知监听器
        if (view == binding.closeButton) {
            // hide() fires onDismissChartDIRTools only if the toolbar was showing.
            hide();
            //点击取消按钮，通知监听器
        } else if (view == binding.cancelButton) {
            // Cancel only notifies listeners; the toolbar stays shown.
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                OnChartDIYItemClickListener listener = (OnChartDIYItemClickListener) iterator.next();
                if (listener != null) {
                    listener.onCancellation();
                }
            }
            //点击画线按钮
        } else if (view == binding.lineTypeButton) {
            //设置当前选中的类别为画线
            selectedType = SelectPopupWindow.LINE_TYPE_TAG;
            boolean isSelected;
            isSelected = !view.isSelected();
            // Opens or closes the line picker; the color picker was already collapsed by
            // resetSelections above.
            setLineButtonSelected(isSelected);
            //点击打字按钮
        } else if (view == binding.drawTextButton) {
            Iterator iterator = listeners.iterator();
            //执行监听器列表所有对象的onDrawText方法
            while (iterator.hasNext()) {
                OnChartDIYItemClickListener listener = (OnChartDIYItemClickListener) iterator.next();
                if (listener != null) {
                    listener.onDrawText();
                }
            }
            //点击颜色选择按钮
        } else if (view == binding.selectColorButton) {
            //设置当前选中的类别为色彩选择
            selectedType = SelectPopupWindow.SELECTOR_COLOR_TAG;
            boolean isSelected;
            isSelected = !view.isSelected();
            //切换子按钮样式
            setColorButtonSelected(isSelected);
            //点击打分享按钮
        } else if (view == binding.shareButton) {
            Iterator iterator = listeners.iterator();
            //执行监听器列表所有对象的onShareChartDIY方法
            while (iterator.hasNext()) {
                OnChartDIYItemClickListener listener = (OnChartDIYItemClickListener) iterator.next();
                if (listener != null) {
                    listener.onShareChartDIY();
                }
            }

        }

        // Reports every click, including one matching no branch, to the Sensors Data analytics SDK
        // after the handling above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 获取当前色彩样式
     */
    @NonNull
    public CircleColor getCurrentColor() {
        // Any index other than 0 or 1 yields GREEN_CIRCLE, so the result is never null.
        CircleColor color;
        //颜色索引为0，色彩为红色
        if (colorIndex == 0) {
            color = CircleColor.RED_CIRCLE;
            //颜色索引为1，色彩为紫色
        } else if (colorIndex == 1) {
            color = CircleColor.PURPLE_CIRCLE;
        } else {
            //默认色彩为绿色
            color = CircleColor.GREEN_CIRCLE;
        }
        //返回当前色彩
        return color;
    }

    /**
     * 获取当前绘制线样式
     */
    @NonNull
    public LineRes getCurrentLine() {
        // Any index other than 0 or 1 yields OBLIQUE_LINE, the same choice setLineButtonSelected
        // makes for icons.
        LineRes line;
        //水平线
        if (lineIndex == 0) {
            line = LineRes.HORIZONTAL_LINE;
            //竖线
        } else if (lineIndex == 1) {
            line = LineRes.VERTICAL_LINE;
        } else {
            //默认为斜线
            line = LineRes.OBLIQUE_LINE;
        }
        //返回当前绘制线
        return line;
    }

    /**
     * Returns the live list, so changes made through it affect who is notified.
     */
    public List<OnChartDIYItemClickListener> getListeners() {
        return listeners;
    }

    /**
     * Show and dismiss come from show() and hide(), line and color from picker taps, cancel, text
     * and share from toolbar buttons, and delete-all and visibility only from notifyDeleteAll and
     * notifyVisibility.
     */
    public interface OnChartDIYItemClickListener {
        /**
         * 显示绘制工具栏的回调
         */
        public abstract void onShowChartDIRTools();

        /**
         * 隐藏绘制工具栏的回调
         */
        public abstract void onDismissChartDIRTools();

        /**
         * 画线按钮点击时的回调
         */
        public abstract void onDrawLine(ChartDIYHelper.LineRes lineRes);

        /**
         * 取消按钮点击时的回调
         */
        public abstract void onCancellation();

        /**
         * 打字按钮点击时的回调
         */
        public abstract void onDrawText();

        /**
         * 选色按钮点击时的回调
         */
        public abstract void onChangeColor(ChartDIYHelper.CircleColor circleColor);

        /**
         * 分享按钮点击时的回调
         */
        public abstract void onShareChartDIY();

        /**
         * 删除按钮点击时的回调
         */
        public abstract void onChartDIYDeleteALL();

        /**
         * 是否显示
         */
        public abstract void onChartDIYVisiable(boolean visiable);
    }

    /**
     * Empty implementation so a caller overrides only the callbacks it needs.
     */
    public static class SimpleOnChartDIYItemClickListener implements OnChartDIYItemClickListener {
        @Override
        public void onShowChartDIRTools() {

        }

        @Override
        public void onDismissChartDIRTools() {

        }

        @Override
        public void onDrawLine(LineRes lineRes) {

        }

        @Override
        public void onCancellation() {

        }

        @Override
        public void onDrawText() {

        }

        @Override
        public void onChangeColor(CircleColor circleColor) {

        }

        @Override
        public void onShareChartDIY() {

        }

        @Override
        public void onChartDIYDeleteALL() {

        }

        @Override
        public void onChartDIYVisiable(boolean visiable) {

        }
    }

    /**
     * Non-static inner class that reads the outer binding and createCircleDrawable, so it can be
     * built only after binding is inflated. Both instances drive the same
     * binding.selectRecyclerView.
     */
    private class SelectPopupWindow {
        Context context;
        static final String LINE_TYPE_TAG = "LINE_TYPE";

        static final String SELECTOR_COLOR_TAG = "SELECTOR_COLOR";

        AdapterWrap adapter;

        /**
         * Three rows in index order 0, 1, 2, each using its LineRes.menuIcon; a row's position
         * equals the lineIndex a tap assigns.
         */
        private List<DrawLinePopModel> buildLineModels() {
            List<DrawLinePopModel> models = new ArrayList<>();
            DrawLinePopModel drawLinePopModel0 = new DrawLinePopModel();
            drawLinePopModel0.label = context.getString(R.string.line0);
            drawLinePopModel0.icon = context.getResources().getDrawable(LineRes.HORIZONTAL_LINE.menuIcon);

            DrawLinePopModel drawLinePopModel1 = new DrawLinePopModel();
            drawLinePopModel1.label = context.getString(R.string.line1);
            drawLinePopModel1.icon = context.getResources().getDrawable(LineRes.VERTICAL_LINE.menuIcon);

            DrawLinePopModel drawLinePopModel2 = new DrawLinePopModel();
            drawLinePopModel2.label = context.getString(R.string.line2);
            drawLinePopModel2.icon = context.getResources().getDrawable(LineRes.OBLIQUE_LINE.menuIcon);
            models.add(drawLinePopModel0);
            models.add(drawLinePopModel1);
            models.add(drawLinePopModel2);
            return models;
        }

        /**
         * Red, purple and green at positions 0, 1 and 2, matching CircleColor indexes; every
         * circle gets the shared strokeColorRes.
         */
        private List<Drawable> buildColorDrawables() {
            List<Drawable> colors = new ArrayList<>();
            CircleDrawable colorDrawable0 = createCircleDrawable(context);
            colorDrawable0.setStrokerColor(context.getResources().getColor(CircleColor.RED_CIRCLE.strokeColorRes));
            colorDrawable0.setBackGroundColor(context.getResources().getColor(CircleColor.RED_CIRCLE.colorRes));
            colorDrawable0.updataBoundsFromIntrinsicWidth();
            CircleDrawable colorDrawable1 = createCircleDrawable(context);
            colorDrawable1.setStrokerColor(context.getResources().getColor(CircleColor.PURPLE_CIRCLE.strokeColorRes));
            colorDrawable1.setBackGroundColor(context.getResources().getColor(CircleColor.PURPLE_CIRCLE.colorRes));
            colorDrawable1.updataBoundsFromIntrinsicWidth();
            CircleDrawable colorDrawable2 = createCircleDrawable(context);
            colorDrawable2.setStrokerColor(context.getResources().getColor(CircleColor.GREEN_CIRCLE.strokeColorRes));
            colorDrawable2.setBackGroundColor(context.getResources().getColor(CircleColor.GREEN_CIRCLE.colorRes));
            colorDrawable2.updataBoundsFromIntrinsicWidth();
            colors.add(colorDrawable0);
            colors.add(colorDrawable1);
            colors.add(colorDrawable2);
            return colors;
        }

        RecyclerView recyclerView;

        /**
         * Each instance sets a horizontal layout manager on the shared RecyclerView and builds
         * both lists; any type other than LINE_TYPE_TAG gets the color adapter.
         */
        SelectPopupWindow(Context context, String type) {
            this.context = context;
            recyclerView = binding.selectRecyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            List<DrawLinePopModel> arrayList1 = buildLineModels();
            List<Drawable> arrayList2 = buildColorDrawables();
            adapter = type.equals(LINE_TYPE_TAG) ? new DrawLinePopRecyclerAdapter(arrayList1) : new SelectColorPopRecyclerAdapter(arrayList2);
        }

        void hide() {
            recyclerView.setVisibility(View.GONE);
        }

        void show() {
            // Setting the adapter on every show is what switches the shared list between line and
            // color items.
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
        }

        /**
         * Each row shows one swatch drawable in the item's imageView.
         */
        class SelectColorPopRecyclerAdapter extends AdapterWrap<Drawable, BaseViewHolder> {

            SelectColorPopRecyclerAdapter(@Nullable List<Drawable> data) {
                super(R.layout.item_drawchart_selectcolor, data);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder holder, Drawable model) {
                ImageView imageView = holder.getView(R.id.imageView);
                imageView.setImageDrawable(model);
            }
        }

        /**
         * Each row shows a line type's label and menu icon.
         */
        class DrawLinePopRecyclerAdapter extends AdapterWrap<DrawLinePopModel, BaseViewHolder> {


            DrawLinePopRecyclerAdapter(@Nullable List<DrawLinePopModel> data) {
                super(R.layout.item_drawchart_selectline, data);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder holder, DrawLinePopModel model) {
                TextView textView = holder.getView(R.id.textView);
                textView.setText(model.label);
                ImageView imageView = holder.getView(R.id.imageView);
                imageView.setImageDrawable(model.icon);
            }
        }

        class DrawLinePopModel {
            Drawable icon;
            String label;
        }

    }
}

/*
 * A popup that lists trading symbols grouped by symbol type: a vertical tab strip on one side is
 * bound to a `ViewPager` whose pages hold wrapped symbol tags. The pages are built on the first
 * `showAtAnchor` call from the types and symbols held by `OnlineOrderDataManager`, and later calls
 * reuse them. `tabViews` and `tabBeansByIndex` share the same page index. `selectedGroup` and
 * `selectedIndex` record the page and position of the one selected tag. Tapping a tag clears any
 * earlier selection, toggles the tapped tag, reports its title or an empty string, and closes the
 * popup.
 */
package com.solvator.componentsocial.widget.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol;
import com.solvator.basiclib.data.viewmodel.symbol.SymbolTypeModel;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.widget.autowraptabview.AutoWrapAdapter;
import com.solvator.basiclib.widget.autowraptabview.AutoWrapTabBean;
import com.solvator.basiclib.widget.autowraptabview.AutoWrapTabView;
import com.solvator.basiclib.widget.autowraptabview.MyTabAdapter;
import com.solvator.basiclib.widget.autowraptabview.VerScrollAutoWrapTabView;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.adapter.VerticalTabAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * @Description: 品种筛选弹窗，按品种类型展示品种列表
 */
public class SymbolFilterPopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Stays empty until the first successful show; once it is non-empty, the pages are treated as
     * already built.
     */
    ArrayList<SymbolTypeModel> symbolTypes = new ArrayList<>();
    private View contentView;
    private Activity activity;
    private VerticalTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<VerScrollAutoWrapTabView> tabViews = new ArrayList<>();
    /**
     * Keys are page indexes, matching positions in `tabViews`; the `LinkedHashMap` keeps insertion
     * order.
     */
    private Map<Integer, ArrayList<AutoWrapTabBean>> tabBeansByIndex = new LinkedHashMap<>();

    private OnTopItemClickListener listener;
    /**
     * -1 in either field means no tag is selected yet.
     */
    private int selectedGroup = -1;
    private int selectedIndex = -1;

    public SymbolFilterPopWindow(Activity activity, OnTopItemClickListener listener) {
        this.listener = listener;
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_breed_filter_popup, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);  //获取焦点
        setTouchable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0b0000000);
        setBackgroundDrawable(dw);
        initViews();
    }

    /**
     * An empty `typeId` becomes -1 before the lookup, and a non-numeric one makes `parseInt` throw
     * `NumberFormatException`. Each symbol becomes a bean carrying its name, type and this page
     * index.
     */
    private AutoWrapAdapter<AutoWrapTabBean> buildTabAdapter(String typeId, int index, VerScrollAutoWrapTabView tabView) {
        int id = -1;
        if (!TextUtils.isEmpty(typeId)) {
            id = Integer.parseInt(typeId);
        }
        List<MT4Symbol> mt4Symbols = OnlineOrderDataManager.getInstance().getDemoSymbolsByType(id);
        ArrayList<AutoWrapTabBean> data = new ArrayList<>();
        if (mt4Symbols != null && mt4Symbols.size() > 0) {
            for (MT4Symbol symbol : mt4Symbols) {
                AutoWrapTabBean autoWrapTabBean = new AutoWrapTabBean();
                autoWrapTabBean.setTitle(symbol.getBrokeIdSymbolName());
                autoWrapTabBean.setCategory(String.valueOf(symbol.getSymbolType()));
                autoWrapTabBean.setTabIndex(index);
                data.add(autoWrapTabBean);
            }
        }
        // A page with no symbols shows the empty view with the no-data text; otherwise the empty
        // view is hidden.
        if (tabView != null && data.size() == 0) {
            tabView.getEmptyView().setVisibility(View.VISIBLE);
            tabView.getEmptyView().setText(ResUtils.getString2(R.string.user_no_data));
        } else if (tabView != null) {
            tabView.getEmptyView().setVisibility(View.GONE);
        }
        // The beans are stored before the adapter is created so that the click handler can find
        // them by page index.
        tabBeansByIndex.put(index, data);
        MyTabAdapter tabAdapter = new MyTabAdapter(tabBeansByIndex.get(index), activity);
        tabAdapter.setOnItemClickListener(new MyTabAdapter.OnItemClickListener() {
            @Override
            public void onClicked(View view, int position, int parse) {
                // A remembered selection that differs from the tapped tag is cleared and its page
                // redrawn. For example, with (0,2) selected, tapping (1,4) unselects (0,2);
                // tapping (0,2) again skips this step.
                if ((selectedGroup != parse || (selectedGroup == parse && selectedIndex != position))
                        && selectedGroup != -1
                        && selectedIndex != -1) {
                    tabBeansByIndex.get(selectedGroup).get(selectedIndex).setSelect(false);
                    tabViews.get(selectedGroup).getAutoWrapTabView().buildView();
                }
                selectedGroup = parse;
                selectedIndex = position;
                AutoWrapTabBean autoWrapTabBean = tabBeansByIndex.get(parse).get(position);
                // Toggling means that tapping the already selected tag unselects it, and the
                // listener then receives "".
                autoWrapTabBean.setSelect(!autoWrapTabBean.isSelect());
                tabViews.get(parse).getAutoWrapTabView().buildView();
                if (listener != null) {
                    listener.onItemClick(autoWrapTabBean.isSelect() ? autoWrapTabBean.getTitle() : "");
                }
                dismiss();
            }

            @Override
            public void onClickImageClose(View view, int position, int parse) {

            }
        });
        return tabAdapter;
    }

    private void initViews() {
        tabLayout = (VerticalTabLayout) contentView.findViewById(R.id.verTab);
        viewPager = (ViewPager) contentView.findViewById(R.id.viewpager);

        View bgView = contentView.findViewById(R.id.vwBg);
        bgView.getBackground().setAlpha(140);
        bgView.setOnClickListener(v -> dismiss());
    }

    @Override
    public void dismiss() {
        if (listener != null)
            listener.onDismiss();
        super.dismiss();
    }

    /**
     * Unselects the remembered tag and redraws its page; `selectedGroup` and `selectedIndex` keep
     * their values.
     */
    public void clearSelection() {
        if (selectedGroup != -1 && selectedIndex != -1) {
            tabBeansByIndex.get(selectedGroup).get(selectedIndex).setSelect(false);
            tabViews.get(selectedGroup).getAutoWrapTabView().buildView();
        }
    }

    public void showAtAnchor(View parent) {
        // If the manager returns null, the method returns without showing the popup. If it returns
        // an empty list, no pages are built, the popup still shows, and the next call tries again.
        if (symbolTypes == null || symbolTypes.size() == 0) {
            ArrayList<String> titles = new ArrayList<>();
            symbolTypes = OnlineOrderDataManager.getInstance().getSymbolTypes();
            if (symbolTypes == null) {
                return;
            }

            for (int i = 0; i < symbolTypes.size(); i++) {
                VerScrollAutoWrapTabView view = new VerScrollAutoWrapTabView(activity);
                // Sets a vertical gap between tags equal to the `x24` dimension.
                view.getAutoWrapTabView().setGash(AutoWrapTabView.GashTYpe.VERTICAL, (int) ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x24));
                // -1 is `MATCH_PARENT` for both width and height.
                view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                view.getAutoWrapTabView().setAdapter(buildTabAdapter(symbolTypes.get(i).getTypeId(), i, view));
                tabViews.add(view);
                // Hyphens are removed from each type title before it is used as a tab label.
                titles.add(symbolTypes.get(i).getSymbolTitle().replace("-", ""));
            }

            viewPager.setAdapter(new VerticalTabAdapter<>(titles, tabViews));
            // Binding happens after the adapter is set, so the tab strip takes its labels from
            // that adapter.
            tabLayout.setupWithViewPager(viewPager);
        }

        showAsDropDown(parent);
    }

    /**
     * Any view that uses this object as its click listener closes the popup.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * @Description: 品种筛选点击监听
     */
    public interface OnTopItemClickListener {
        /**
         * `tab` is the selected tag's title, or "" when a tap unselected it.
         */
        void onItemClick(String tab);

        void onDismiss();
    }

}

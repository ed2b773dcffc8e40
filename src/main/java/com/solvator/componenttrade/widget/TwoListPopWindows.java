/*
 * Shows a full-window popup with two lists: group names on the left and the symbols of the
 * selected group on the right, from which the user picks one. mMenuData and mValueData are
 * parallel, so entry i of the value data holds the symbols for menu name i. mMenuSelectedIndex
 * picks the group shown on the right and the highlighted menu row; mSelectedSymbolName picks the
 * highlighted symbol row. The popup switches between a list panel, an error panel with a retry
 * text, and a loading indicator. Empty data shows the error panel, retry shows the indicator and
 * calls the reload listener, and updateData brings back the list or error panel. Picking a
 * different symbol notifies the select listener. Any symbol pick, and taps on the title, backdrop
 * or left area, dismiss the popup.
 */
package com.solvator.componenttrade.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvator.basiclib.base.oldBase.CommonAdapter;
import com.solvator.basiclib.base.oldBase.ViewHolder;
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componenttrade.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 两页显示的popwindows   如：交易品种选择弹出框
 */
public class TwoListPopWindows extends PopupWindow {
    private Context mContext;
    private View mView;  //父view  contentView
    private ListView mMenuListView; //分类菜单展示列表
    private List<String> mMenuData;
    private List<List<BaseSymbolModel>> mValueData; //数据源
    private CommonAdapter<String> mMenuAdapter;
    private ListView mValueListView; //数据展示列表
    private CommonAdapter<BaseSymbolModel> mValueAdapter;
    private SelectValueListener mSelectValueListener; //品种选择监听
    /**
     * Index into both mMenuData and mValueData. It starts at 0 and survives updateData, so new
     * data must still have a group at this index.
     */
    private int mMenuSelectedIndex = 0;//选择的菜单位置
    /**
     * Row of the selected symbol inside the current group. It is set on a pick, by selectSymbol
     * and while a highlighted row is bound, and selectSymbol scrolls to it.
     */
    private int mValueSelectedIndex = 0;//选择的数据位置
    /**
     * Compared with each row's getBrokeIdSymbolName, so the highlight follows the name, not a
     * position.
     */
    private String mSelectedSymbolName; //选择的品种名字
    private View errorLayout;   //error 显示布局
    private View listLayout;    //list 显示布局
    private ProgressBar loadProgress;//进度条
    private TextView titleTextView;//弹框title信息
    private TextView tryLoadText;//重新加载text
    /**
     * True until the first selectSymbol call; only that call searches the groups and scrolls.
     */
    private boolean isDefaultSelect = true;//是否是默认的滚动到选中的item
    private View leftLayout;
    private TryToLoadListener mTryToLoadListener;//重新加载监听
    /**
     * Either list may be null or empty, which opens the popup on the error panel.
     */
    public TwoListPopWindows(Context context, List<String> menuData, List<List<BaseSymbolModel>> valueData){
        mContext = context;
        mMenuData = menuData;
        mValueData = valueData;
        initView();
    }

    private void initView(){
        mView = LayoutInflater.from(mContext).inflate(R.layout.popwindowsview_two_list, null, true);
        setContentView(mView);
        // Both dimensions match the parent, so the popup covers the window and its content view
        // acts as a backdrop.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mMenuListView = (ListView) mView.findViewById(R.id.menu_listview);
        mValueListView = (ListView) mView.findViewById(R.id.value_listview);
        titleTextView = (TextView) mView.findViewById(R.id.title);
        errorLayout = mView.findViewById(R.id.error_layout);
        listLayout = mView.findViewById(R.id.list_layout);
        loadProgress = (ProgressBar) mView.findViewById(R.id.load_progress);
        tryLoadText = (TextView) mView.findViewById(R.id.try_load_text);
        leftLayout = mView.findViewById(R.id.left_layout);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.symbol_pop_loading_view);
        loadProgress.startAnimation(animation);
        // The list panel needs both lists non-empty; any null or empty list shows the error panel
        // instead.
        if (mMenuData == null || mMenuData.size() == 0 || mValueData == null || mValueData.size() == 0) {
            setPanelVisibility(View.GONE, View.VISIBLE, View.GONE);
        } else {
            setPanelVisibility(View.VISIBLE, View.GONE, View.GONE);
        }
        mMenuAdapter = new CommonAdapter<String>(mContext, mMenuData, R.layout.pop_listview_menu_item) {
            @Override
            public void convert(ViewHolder h, String item, int position) {
                View layout = h.getView(R.id.layout);
                TextView name = h.getView(R.id.name);
                name.setText(item);
                View lineView = h.getView(R.id.lineView);
                // The highlight comes from mMenuSelectedIndex, so any change to that index needs
                // notifyDataSetChanged on this adapter to move it.
                if (mMenuSelectedIndex == position) {
                    lineView.setVisibility(View.VISIBLE);
                    name.setTextColor(ResUtils.getColor(R.color.symbol_text_color));
                    layout.setBackgroundResource(R.color.white);
                } else {
                    lineView.setVisibility(View.INVISIBLE);
                    name.setTextColor(ResUtils.getColor(R.color.color_333333));
                    layout.setBackgroundResource(R.color.color_f8f8f8);
                }
            }
        };
        List<BaseSymbolModel> valuelist = null;
        // With no value data the right list starts empty. Otherwise it shows the group at
        // mMenuSelectedIndex, which is 0 here.
        if (mValueData == null || mValueData.size() == 0) {
            valuelist = new ArrayList<>();
        } else {
            valuelist = mValueData.get(mMenuSelectedIndex);
        }
        mValueAdapter = new CommonAdapter<BaseSymbolModel>(mContext, valuelist, R.layout.pop_selector_listview_item) {
            @Override
            public void convert(ViewHolder h, BaseSymbolModel item, int position) {
                TextView name = h.getView(R.id.symbol_text);
                name.setText(item.getBrokeIdSymbolName());
                TextView china_name = h.getView(R.id.symbol_china_text);
                china_name.setText(item.getChineseName());
                // The row whose name matches gets the highlight color. Binding it also stores its
                // position in mValueSelectedIndex.
                if (!TextUtils.isEmpty(mSelectedSymbolName)
                        && mSelectedSymbolName.equals(item.getBrokeIdSymbolName())) {
                    name.setTextColor(ResUtils.getColor(R.color.symbol_text_color));
                    china_name.setTextColor(ResUtils.getColor(R.color.symbol_text_color));
                    mValueSelectedIndex = position;//当前选择的index
                } else {
                    name.setTextColor(ResUtils.getColor(R.color.color_333333));
                    china_name.setTextColor(ResUtils.getColor(R.color.color_999999));
                }
            }
        };
        mMenuListView.setAdapter(mMenuAdapter);
        mValueListView.setAdapter(mValueAdapter);
        mMenuListView.setSelection(0);
        mMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Tapping the current group only gets tracked. Another group swaps the right
                // list's data and refreshes both lists so the highlight moves; for example,
                // tapping row 2 shows mValueData.get(2).
                if (mMenuSelectedIndex != position) {
                    mMenuSelectedIndex = position;
                    mValueAdapter.setData(mValueData.get(position));
                    mValueAdapter.notifyDataSetChanged();
                    mMenuAdapter.notifyDataSetChanged();
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });
        mValueListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                //选择的symbol 与现在选的不同
                if (mSelectedSymbolName == null ||
                        !mSelectedSymbolName.equals(mValueData.get(mMenuSelectedIndex).get(position).getBrokeIdSymbolName())) {
                    // Reached only when nothing was selected or the tapped name differs from the
                    // current one. The listener gets the model with group and row indices, for
                    // example (model, 1, 4) for the fifth row of the second group.
                    if (mSelectValueListener != null) {
                        mSelectValueListener.select(mValueData.get(mMenuSelectedIndex).get(position), mMenuSelectedIndex, position);
                    }
                    mSelectedSymbolName = mValueData.get(mMenuSelectedIndex).get(position).getBrokeIdSymbolName();
                    mValueSelectedIndex = position;
                    mValueAdapter.notifyDataSetChanged();
                }
                // Tapping the already selected symbol still closes the popup, without calling the
                // listener.
                dismiss();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });
        titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(isShowing()){
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Taps on the content root that no child view handles close the popup, as the title and
        // left area do.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tryLoadText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Shows only the loading indicator. Nothing in this class hides it again until
                // updateData switches to the list or error panel.
                setPanelVisibility(View.GONE, View.GONE, View.VISIBLE);
                if (mTryToLoadListener != null) {
                    mTryToLoadListener.tryToload();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                //即是点击没用部分也使其消失
                if (isShowing()) {
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Arguments are visibility constants for the list panel, the error panel and the loading
     * indicator, in that order.
     */
    private void setPanelVisibility(int listVisibile, int errorVisibile, int progressVisibile) {
        listLayout.setVisibility(listVisibile);
        errorLayout.setVisibility(errorVisibile);
        loadProgress.setVisibility(progressVisibile);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Shows title as the popup's title.
     */
    public void setSelectedTitle(String title) {
        titleTextView.setText(title);
    }

    public String getSelectedSymbolName() {
        return mSelectedSymbolName;
    }

    /**
     * 更新数据 重新刷新
     * @param menuData 品种名字
     * @param valueDatas 各个品种数据
     */
    public void updateData(List<String> menuData, List<List<BaseSymbolModel>> valueDatas) {
        // The new lists are stored before the empty check, so later taps and selectSymbol see them
        // even while the error panel shows. The group index is kept: with mMenuSelectedIndex 3,
        // for example, the value data needs at least four groups.
        mMenuData = menuData;
        mValueData = valueDatas;
        if (menuData == null || menuData.size() == 0 || valueDatas == null || valueDatas.size() == 0) {
            setPanelVisibility(View.GONE, View.VISIBLE, View.GONE);
            return;
        }
        setPanelVisibility(View.VISIBLE, View.GONE, View.GONE);
        mValueAdapter.setData(valueDatas.get(mMenuSelectedIndex));
        mValueAdapter.notifyDataSetChanged();
        mMenuAdapter.setData(menuData);
        mMenuAdapter.notifyDataSetChanged();
    }

    /**
     * The name is always recorded for highlighting, but only the first call looks it up. That call
     * scans groups in menu order, skipping null groups and items, and takes the first match. It
     * then switches the menu to that group and scrolls the right list to the row. For example, a
     * name at row 5 of group 2 gives mMenuSelectedIndex 2, shows group 2 and scrolls to row 5.
     */
    public void selectSymbol(String symbolName) {
        mSelectedSymbolName = symbolName;
        if (isDefaultSelect) {
            if (!TextUtils.isEmpty(symbolName) && mMenuData != null && mValueData != null) {
                boolean isFind = false;
                // The loop bound comes from mMenuData, so mValueData needs at least as many groups
                // as there are menu names.
                for (int i=0; i < mMenuData.size(); i++) {
                    if (mValueData.get(i) == null) {
                        continue;
                    }
                    for (int j=0; j < mValueData.get(i).size(); j++) {
                        BaseSymbolModel itemModel = mValueData.get(i).get(j);
                        if (itemModel == null) continue;
                        if (symbolName.equals(itemModel.getBrokeIdSymbolName())) {
                            isFind = true;
                            mValueSelectedIndex = j;
                            break;
                        }
                    }
                    if (isFind) {
                        mMenuSelectedIndex = i;
                        mValueAdapter.setData(mValueData.get(i));
                        mValueAdapter.notifyDataSetChanged();
                        mMenuAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
            // If no row matched or the name was empty, the list scrolls to whatever
            // mValueSelectedIndex already held.
            mValueListView.setSelection(mValueSelectedIndex);
            isDefaultSelect = false;
        }
    }

    public void setSelectValueListener(SelectValueListener selectValueListener) {
        mSelectValueListener = selectValueListener;
    }

    /**
     * left is the group index and right is the row index inside that group.
     */
    public interface SelectValueListener {
        void select(BaseSymbolModel model, int left, int right);
    }

    public void setTryToLoadListener(TryToLoadListener tryToLoadListener){
        mTryToLoadListener = tryToLoadListener;
    }

    /**
     * Called when the user taps the retry text on the error panel.
     */
    public interface TryToLoadListener{
        void tryToload();
    }

}

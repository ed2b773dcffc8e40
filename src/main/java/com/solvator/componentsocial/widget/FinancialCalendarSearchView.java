/*
 * A filter form for the financial calendar list, with a keyword, start and end dates, category and
 * country tag groups, and a star rating. The constructor inflates the layout, finds the views and
 * wires two click listeners. One listener toggles the collapsible sections. The other drives the
 * date panel, and its dateTarget field records which date field the picker is editing. getDataType
 * reads the current form state into a request object, and reset returns the form to empty.
 */
package com.solvator.componentsocial.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvator.basiclib.net.model.oldmodel.GetFinancialCalendarListRequestDataType;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.editText.LoginInput;
import com.solvator.basiclib.widget.pickview.DateView;
import com.solvator.basiclib.widget.viewgroup.CommonSearchView;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.adapter.SearchTagAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

//经济日历搜索界面
public class FinancialCalendarSearchView extends CommonSearchView implements TagFlowLayout.OnTagClickListener {

    private Context context;

    private LoginInput keywordInput;
    private RelativeLayout orderPanel;
    private TagFlowLayout countryFlow;
    private TagFlowLayout typeFlow;

    private RatingBar ratingBar;

    private ImageView orderArrow;
    private ImageView txTypeArrow;
    private View timeOperaPanel;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView submitView;
    private TextView cancelView;
    private DateView dateView;
    private SearchTagAdapter countryAdapter;
    private SearchTagAdapter typeAdapter;
    /**
     * Tag labels loaded from string arrays. getDataType indexes the same arrays to turn selected
     * positions back into labels, so positions and labels stay in step.
     */
    private String[] countryNames;
    private String[] typeNames;
    /**
     * 0 means the start date and 1 the end date. The value is set when a date field is tapped and
     * read when submit is pressed.
     */
    private int dateTarget;//时间操作面板目标


    public FinancialCalendarSearchView(Context context) {
        this(context, null);
    }


    public FinancialCalendarSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinancialCalendarSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        countryNames = getContext().getResources().getStringArray(R.array.social_country);
        typeNames = getResources().getStringArray(R.array.social_type);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_search_financial_calendar, this);
        keywordInput = rootView.findViewById(R.id.li_keyword);//线索
        orderPanel = rootView.findViewById(R.id.order_parameter);//订单参数
        countryFlow = rootView.findViewById(R.id.fl_country);
        typeFlow = rootView.findViewById(R.id.fl_type);
        ratingBar = rootView.findViewById(R.id.rb_rating);
        orderArrow = rootView.findViewById(R.id.order_parameter_arrow);//箭头1
        txTypeArrow = rootView.findViewById(R.id.iv_tx_type_arrow);//箭头2
        timeOperaPanel = rootView.findViewById(R.id.fl_time_opera);//时间操作面板
        startTimeView = rootView.findViewById(R.id.tv_start_time);//开始操作入口
        endTimeView = rootView.findViewById(R.id.tv_end_time);//结束操作入口
        submitView = rootView.findViewById(R.id.tv_submit);//提交
        cancelView = rootView.findViewById(R.id.tv_cancel);//取消
        dateView = rootView.findViewById(R.id.dateview);//时间控件
        countryAdapter = new SearchTagAdapter(countryNames);
        typeAdapter = new SearchTagAdapter(typeNames);
        countryFlow.setAdapter(countryAdapter);
        typeFlow.setAdapter(typeAdapter);
        // Index 0 starts selected in both groups. getDataType skips index 0, so that choice adds
        // no filter.
        countryAdapter.setSelectedList(0);
        typeAdapter.setSelectedList(0);
        countryFlow.setOnTagClickListener(this);
        typeFlow.setOnTagClickListener(this);
        orderArrow.setOnClickListener(arrowClickListener);
        txTypeArrow.setOnClickListener(arrowClickListener);
        // The two date fields, submit and cancel all share submitClickListener, which branches on
        // the view id.
        startTimeView.setOnClickListener(submitClickListener);
        endTimeView.setOnClickListener(submitClickListener);
        submitView.setOnClickListener(submitClickListener);
        cancelView.setOnClickListener(submitClickListener);
    }


    @Override
    public int getOperateType() {
        return 1;
    }

    @Override
    public RequestDataType getDataType(int index) {
        // Builds the request from the form as it stands: blank date fields send empty strings, and
        // selected tag positions are turned back into labels.
        GetFinancialCalendarListRequestDataType dataType = new GetFinancialCalendarListRequestDataType();
        GetFinancialCalendarListRequestDataType.GetFinancialCalendarListRequestData requestData = new GetFinancialCalendarListRequestDataType.GetFinancialCalendarListRequestData();
        requestData.setKeyWord(keywordInput.getText());
        requestData.setBeginDate(startTimeView.getText().toString());
        requestData.setEndDate(endTimeView.getText().toString());
        List<String> sources = new ArrayList<>();
        // Selected type positions become categories. For example, selections {0, 2} send only
        // typeNames[2].
        for (Integer position : typeFlow.getSelectedList()) {
            if (position == 0) {
                continue;
            }
            sources.add(typeNames[position]);
        }
        requestData.setCategories(sources);
        List<String> frequencies = new ArrayList<>();
        // Selected country positions are collected in frequencies, which is then sent as the
        // countries list.
        for (Integer position : countryFlow.getSelectedList()) {
            if (position == 0) {
                continue;
            }
            frequencies.add(countryNames[position]);
        }
        // The rating is cut to a whole number and sent as a single importance. For example, 3.5
        // stars gives "3", and after reset the value is "0".
        requestData.setImportances(Collections.singletonList(String.valueOf((int) ratingBar.getRating())));
        requestData.setCountries(frequencies);
        dataType.setRequestType(111);
        dataType.setRequestData(requestData);
        return dataType;
    }


    @Override
    public String getPromptString() {
        return context.getString(R.string.choose_time_not_legal);
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        return true;
    }

    @Override
    public void reset() {
        // Any exception while clearing is logged, and the remaining steps are skipped.
        try {
            // Also points the picker back at the start date.
            dateTarget = 0;
            endTimeView.setText(null);
            startTimeView.setText(null);
            // The cast selects the Set overload rather than the int varargs one.
            typeAdapter.setSelectedList((Set<Integer>) null);
            countryAdapter.setSelectedList((Set<Integer>) null);
            keywordInput.getEditText().setText(null);
            ratingBar.setRating(0);
            hideTimePanel();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    public void setScrollView(ScrollView scrollView) {
        // A null scroll view is ignored.
        if (scrollView != null) {
            dateView.setScrollView(scrollView);
        }
    }

    private View.OnClickListener arrowClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.order_parameter_arrow) {
                // Each arrow toggles its section. A visible section is hidden and gets the down
                // arrow; a hidden one is shown with the up arrow.
                boolean show = orderPanel.getVisibility() == View.VISIBLE;
                int visibility = show ? View.GONE : View.VISIBLE;
                int resource = show ? R.mipmap.trader_details_icon_arrow_down : R.mipmap.trader_details_icon_arrow_top;
                orderPanel.setVisibility(visibility);
                orderArrow.setImageResource(resource);

            } else if (id == R.id.iv_tx_type_arrow) {
                boolean show = countryFlow.getVisibility() == View.VISIBLE;
                int visibility = show ? View.GONE : View.VISIBLE;
                int resource = show ? R.mipmap.trader_details_icon_arrow_down : R.mipmap.trader_details_icon_arrow_top;
                countryFlow.setVisibility(visibility);
                txTypeArrow.setImageResource(resource);
            }
            // Reports the click to the Sensors analytics helper after the action, whichever branch
            // ran.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int id = v.getId();
            // Submit copies the picker's result into the field chosen by dateTarget, then closes
            // the panel. Cancel closes the panel without writing anything.
            if (id == R.id.tv_submit) {
                if (dateTarget == 0) {
                    startTimeView.setText(dateView.getResult());
                } else {
                    endTimeView.setText(dateView.getResult());
                }
                hideTimePanel();
            } else if (id == R.id.tv_cancel) {
                hideTimePanel();
            } else if (id == R.id.tv_start_time) {
                // Tapping a date field first records which field is being edited, then opens the
                // picker.
                dateTarget = 0;
                showTimePanel();
            } else if (id == R.id.tv_end_time) {
                dateTarget = 1;
                showTimePanel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private void hideTimePanel() {
        timeOperaPanel.setVisibility(GONE);
        dateView.setVisibility(GONE);
    }

    private void showTimePanel() {
        timeOperaPanel.setVisibility(VISIBLE);
        dateView.setVisibility(VISIBLE);
        // Hides the soft keyboard as the picker opens.
        InputMethodUtil.hiddenInputMethod(context, dateView);
    }

}

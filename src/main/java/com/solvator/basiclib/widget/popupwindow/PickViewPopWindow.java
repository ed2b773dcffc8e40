/*
 * Wraps an EasyPickerView in a full-width popup with cancel and complete actions for choosing one
 * string from a list. The picker's scroll callbacks keep mCurrentPosition equal to the last
 * reported index. Pressing complete passes that index and its string to the ISureClickListener and
 * then dismisses. Data can be given at construction or replaced later with setDatas.
 */
package com.solvator.basiclib.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.pickview.EasyPickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于选择选的自定义popwindow
 */

public class PickViewPopWindow extends PopupWindow{

    private Context mContext;
    private EasyPickerView mPickerView;
    private View mView;
    /**
     * List shared with the picker. A null list passed to the constructor becomes an empty one.
     */
    private List<String> datas;
    private ISureClickListener mSureClickListener;
    private TextView mSubmit;
    private TextView mCancel;
    /**
     * Index last reported by the picker. It starts at 0 and is not reset when setDatas replaces
     * the list.
     */
    private int   mCurrentPosition;

    /**
     * 数据集合就是一个普通的一维数组集合
     */
    public PickViewPopWindow(Context context) {
        this(context,new ArrayList<String>());
    }

    public PickViewPopWindow(Context context,List<String> dataList){
        super(context);
        mContext = context;
        this.datas = dataList == null ? new ArrayList<String>() : dataList;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_pickview_layout, null);
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mCurrentPosition = 0;

        mSubmit = (TextView) mView.findViewById(R.id.complete);
        mCancel = (TextView) mView.findViewById(R.id.cancel);
        mPickerView = (EasyPickerView) mView.findViewById(R.id.pickview);
        mPickerView.setDataList(datas);
        mPickerView.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
                // Updated on every scroll step as well as at the end, so a tap on complete during
                // a scroll uses the last index the picker reported.
                mCurrentPosition = curIndex;
            }

            @Override
            public void onScrollFinished(int curIndex) {
                mCurrentPosition = curIndex;
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 数据为空时没有可选项
                if(mSureClickListener != null && datas != null
                        && mCurrentPosition >= 0 && mCurrentPosition < datas.size()){
                    // For example, with A, B, C and the picker stopped on index 2, the listener
                    // gets (2, "C"). An empty list or an out-of-range index skips the callback,
                    // but the popup is still dismissed.
                    mSureClickListener.sureClick(mCurrentPosition,datas.get(mCurrentPosition));
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Callback for the complete button. It receives the chosen index and its string.
     */
    public interface ISureClickListener{
        void sureClick(int position,String data);
    }

    /**
     * Replaces the list in both this popup and the picker. Unlike the constructor, it does not
     * turn a null into an empty list; with null, the complete handler skips the callback.
     */
    public void setDatas(List<String> datas){
        this.datas = datas;
        mPickerView.setDataList(datas);
    }

    public void setSureClickListener(ISureClickListener sureClickListener){
        this.mSureClickListener = sureClickListener;
    }
}

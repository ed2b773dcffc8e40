/*
 * Shows one weekday's hour grid for follow-time settings and reports each edit. onCreate reads the
 * shared "stoptime" list from the arguments, then onCreateView inflates the layout and calls
 * setupTimeView. setupTimeView reads the weekday from "type", preselects that day's saved hours,
 * and posts a SetFollowTimeChangeEvent to the default EventBus whenever the selection changes. The
 * code relies on onCreate running before onCreateView, so stopTimes is already set when the grid
 * is filled.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.SetFollowTimeModel;
import com.solvator.basiclib.widget.timeview.SelectTimeView;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.databinding.FragmentSetFollowTimeLayoutBinding;
import com.solvator.componentfollowtraders.event.SetFollowTimeChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置跟单时间
 */
public class SetFollowTimeFragment extends BaseFragment {

    /**
     * Saved hours per weekday, taken from the arguments; it is null when the arguments carry no
     * list.
     */
    private ArrayList<SetFollowTimeModel> stopTimes;

    private FragmentSetFollowTimeLayoutBinding binding;

    /**
     * The weekday this tab edits, from the "type" argument; SetFollowTimeTabFragment passes values
     * 1 to 6.
     */
    private int weekday;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void loadData() {

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_set_follow_time_layout,container,false);

        setupTimeView();


        return binding.getRoot();
    }

    private void setupTimeView(){
        // getArguments() must be non-null here, and a missing "type" key yields the Bundle default
        // of 0.
        weekday = getArguments().getInt("type");

        binding.TimeView.setSelectChangeListener(new SelectTimeView.ISelectChangeListener() {
            @Override
            public void selectChange(List<Integer> selectList) {
                SetFollowTimeChangeEvent event = new SetFollowTimeChangeEvent();
                event.setWeekday(weekday);
                event.setHours(selectList);
                EventBus.getDefault().post(event);
            }
        });

        if(stopTimes != null){
            // Only the first model whose weekday matches is applied; when nothing matches,
            // setSelects is never called.
            for (SetFollowTimeModel stopTime : stopTimes) {
                if(stopTime.getWeekday() ==  weekday){
                    binding.TimeView.setSelects(stopTime.getHours());
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stopTimes = (ArrayList<SetFollowTimeModel>)getArguments().getSerializable("stoptime");
    }
}

/*
 * Edits the weekly hours during which following a trader stops, and saves them through the
 * risk-control presenter. onCreate copies the periods from the passed-in trader settings into two
 * working lists. One is shown by the adapter; the other, editedPeriods, is what the save button
 * writes back into the settings. Change events for one weekday arrive on the main thread through
 * the event bus, enable the save button and update both lists. The shown list keeps that weekday's
 * original hours merged in. A successful save returns the settings with RESULT_OK under "value"
 * and closes the screen.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BaseBackChangeActivity;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.FollowRiskModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.SetFollowTimeModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.TraderRiskSettingsModel;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.adapter.SetFollowTimeAdapter;
import com.solvator.componentfollowtraders.databinding.ActivitySetFollowTimeLayoutBinding;
import com.solvator.componentfollowtraders.event.SetFollowTimeChangeEvent;
import com.solvator.componentfollowtraders.presenter.SetRiskControlPresenter;
import com.solvator.componentfollowtraders.ui.riskcontrol.fragment.SetFollowTimeTabFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The route path lets this screen be opened through ARouter by path as well as through start3.
 */
@Route(path = "/followtraders/set_follow_time", name = "设置风控停止交易时间的界面")
public class SetFollowTimeActivity extends BaseBackChangeActivity<SetRiskControlPresenter> implements SetRiskControlPresenter.View {
    private ActivitySetFollowTimeLayoutBinding binding;
    int traderUserId;
    int traderAccountIndex;

    private SetFollowTimeAdapter adapter;
    SetFollowTimeTabFragment tabFragment;
    private ArrayList<SetFollowTimeModel> originalPeriods;  //从交易员承接接口拿到的原始停止跟单时间,多次点击保存按钮  不应该改变原始停止时间
    private ArrayList<SetFollowTimeModel> editedPeriods;    //编辑的停止跟单时间,保存按钮时的数据.从Fragment添加过来.
    TraderRiskSettingsModel traderRiskSettings;

    //开放的跳转方式
    public static void start3(Context context, int traderUserId, int traderAccountIndex, TraderRiskSettingsModel traderRiskSettingsModel,int requestCode) {
        // context must be an Activity because it is cast to start the screen for a result; the
        // extras use the keys onCreate reads back.
        Intent intent = new Intent();
        intent.setClass(context, SetFollowTimeActivity.class);
        intent.putExtra("traderUserId", traderUserId);
        intent.putExtra("traderAccountIndex", traderAccountIndex);
        intent.putExtra("traderRiskSettingsModel", traderRiskSettingsModel);
        ((Activity) context).startActivityForResult(intent,requestCode);
    }

    /**
     * Runs on every change event and turns the save title from the grey, disabled state set in
     * onCreate to orange and clickable.
     */
    private void enableSaveButton() {
        binding.headerView.setSubtitleTextAndColor(R.string.save,getResources().getColor(R.color.main_color_orange));
        binding.headerView.getSubTitle().setEnabled(true);
        setDataChanged(true);
    }

    @Override
    public void getFollowFail(String error) {

    }

    @Override
    public void getFollowSuccess(FollowRiskModel model) {

    }

    @Override
    protected Object getContentViewOrResId() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_follow_time_layout);
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras both ids stay 0 and the settings stay null, so the check below finishes
        // the screen.
        if (getIntent().getExtras() != null) {
            traderUserId = getIntent().getExtras().getInt("traderUserId");
            traderAccountIndex = getIntent().getExtras().getInt("traderAccountIndex");
            traderRiskSettings = (TraderRiskSettingsModel) getIntent().getExtras().getSerializable("traderRiskSettingsModel");
        }

        // Returning right after finish skips all the view setup below, which needs the settings.
        if (traderRiskSettings == null) {
            finish();
            return;
        }

        editedPeriods = new ArrayList<>();
        // A new list holding the same period objects as the settings, which is why each period's
        // hours are copied below before any editing.
        originalPeriods = new ArrayList<>(traderRiskSettings.getStopFollowPeriods());

        tabFragment = SetFollowTimeTabFragment.newInstance2(originalPeriods);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, tabFragment);
        fragmentTransaction.commit();

        binding.headerView.setBackImageClickListener(view -> onBackPressed());
        binding.headerView.setMainTitle(R.string.stop_trader_time);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.headerView.setSubtitleTextAndColor(R.string.save, getResources().getColor(R.color.grey));
        binding.headerView.getSubTitle().setEnabled(false);
        // Save first puts editedPeriods into the settings, then sends them only when both the
        // trader user id and account index are non-zero; with either at 0 nothing is sent and the
        // screen stays open.
        binding.headerView.setSubtitleOnClick(view -> {
            traderRiskSettings.setStopFollowPeriods(editedPeriods);
            if (traderUserId != 0 && traderAccountIndex != 0) {
                //设置某个交易员的风控
                getPresenter().setTraderRiskControl(traderUserId, traderAccountIndex, traderRiskSettings.getSendModel());
            }
        });

        // The shown list and editedPeriods both start as copies of each original period, each with
        // its own hours list, so edits to one do not reach the other or the originals.
        if (originalPeriods != null && originalPeriods.size() > 0) {
            binding.descriptionText.setText(getResources().getString(R.string.haved_set_stop_trader_time));
            binding.noSetDescriptionText.setVisibility(View.GONE);
            //如果当前时间段的停止跟单时间不为空,则显示,同时设置到adapter中去.
            List<SetFollowTimeModel> periods = new ArrayList<>();
            for (SetFollowTimeModel originalPeriod : originalPeriods) {
                SetFollowTimeModel period = new SetFollowTimeModel();
                period.setHours(new ArrayList<>(originalPeriod.getHours()));
                period.setWeekday(originalPeriod.getWeekday());
                periods.add(period);

                //同时初始化编辑的数据
                SetFollowTimeModel editedPeriod = new SetFollowTimeModel();
                editedPeriod.setHours(new ArrayList<>(originalPeriod.getHours()));    //对原始数据进行深拷贝,保证原始数数据不变
                editedPeriod.setWeekday(originalPeriod.getWeekday());
                editedPeriods.add(editedPeriod);
            }

            adapter = new SetFollowTimeAdapter(this, periods);
        } else {
            adapter = new SetFollowTimeAdapter(this, null);
            binding.descriptionText.setText(getResources().getString(R.string.no_set_stop_trader_time));
            binding.noSetDescriptionText.setVisibility(View.VISIBLE);  //显示文本
        }
        // The adapter receives the unedited originals as its highlight list, kept apart from the
        // merged hours it displays.
        adapter.setHighlightList(originalPeriods);  //设置原始的停止跟单时间进adapter
        binding.recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetFollowTimeChangeEvent event) {
        //滑动频率刷新UI - 重新设置描述信息等.
        enableSaveButton();
        // The adapter's own list, so the changes below appear after the notify at the end.
        List<SetFollowTimeModel> data = adapter.getData();

        SetFollowTimeModel dataWeekTime = null; //Fragment相同周的数据
        // haveAdd and dataWeekTime record whether the event's weekday already has an entry and
        // which one; both are reset and reused for the shown list.
        boolean haveAdd = false;
        //先设置编辑好的停止交易时间
        for (SetFollowTimeModel editedPeriod : editedPeriods) {
            if (editedPeriod.getWeekday() == event.getWeekday()) {   //如果滑动改变后的停止跟单时间的周在这个编辑列表中已存在,清空并重新设定
                editedPeriod.getHours().clear();
                editedPeriod.getHours().addAll(event.getHours());
                dataWeekTime = editedPeriod;
                haveAdd = true;
            }
        }
        if (!haveAdd) { //这星期第一次添加
            // A weekday not yet present is added only if it has hours, and editedPeriods is then
            // kept in ascending weekday order.
            if (event.getHours().size() > 0) {
                SetFollowTimeModel period = new SetFollowTimeModel();
                period.setWeekday(event.getWeekday());
                period.setHours(new ArrayList<>(event.getHours()));
                editedPeriods.add(period);
                //添加后再进行一次排序.
                Collections.sort(editedPeriods, (o1, o2) -> o1.getWeekday() - o2.getWeekday());
            }
        } else { //编辑列表改变后,要去查看是否为空的,是就要删除掉
            // An existing weekday whose new hours are empty is removed, so the saved settings do
            // not keep it with no hours.
            if (event.getHours().size() <= 0) {
                editedPeriods.remove(dataWeekTime);
            }
        }

        // Reset so the pass over the shown list starts without state from the first pass.
        dataWeekTime = null;
        //操作完编辑列表后,再操作展示的列表
        haveAdd = false;
        for (SetFollowTimeModel timeModel
                : data) {
            if (timeModel.getWeekday() == event.getWeekday()) {   //相同这周的,在原数据(原先的停止交易时间.)基础上添加新数据
                timeModel.getHours().clear();
                timeModel.getHours().addAll(event.getHours());
                //然后再取得原先的停止交易时间进行一次判断
                if (originalPeriods != null) {
                    // Original hours missing from the event are added back, so the row shows the
                    // union of original and new hours. For example, original Monday [1, 2] and
                    // event [3] give [3, 1, 2], which the sort turns into [1, 2, 3].
                    for (SetFollowTimeModel originalPeriod : originalPeriods) {
                        if (originalPeriod.getWeekday() == event.getWeekday()) {
                            for (int hour : originalPeriod.getHours()) {
                                if (!event.getHours().contains(hour)) {
                                    timeModel.getHours().add(hour);
                                }
                            }
                        }
                    }
                }
                //加完之后排序
                Collections.sort(timeModel.getHours(), Integer::compareTo);

                dataWeekTime = timeModel;
                haveAdd = true;
            }
        }

        // Same rule as for editedPeriods: a new weekday row is added only if it has hours, and the
        // rows are then sorted again by weekday.
        if (!haveAdd) {
            if (event.getHours().size() > 0) {

                SetFollowTimeModel timeModel = new SetFollowTimeModel();
                timeModel.setWeekday(event.getWeekday());
                timeModel.setHours(new ArrayList<>(event.getHours()));
                data.add(timeModel);
                //添加后再进行一次排序.
                Collections.sort(data, (o1, o2) -> o1.getWeekday() - o2.getWeekday());
            }


        } else {
            // An event with no hours removes that weekday's row from the shown list as well.
            if (event.getHours().size() <= 0) {
                data.remove(dataWeekTime);
            }
        }


        // The description follows the shown list, so it reports no stop time only after every
        // weekday row has been removed.
        if (data.size() > 0) {
            binding.descriptionText.setText(getResources().getString(R.string.haved_set_stop_trader_time));
            binding.noSetDescriptionText.setVisibility(View.GONE);//不显示
        } else {
            binding.descriptionText.setText(getResources().getString(R.string.no_set_stop_trader_time));
            binding.noSetDescriptionText.setVisibility(View.VISIBLE); //显示文本
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void setRiskControlForTraderFailure(Throwable e) {
        // A failed save only shows the error message, and the screen stays open so the user can
        // try again.
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void setRiskControlForTraderSuccess() {
        // 保存成功提示.
        ToastUtils.show(R.string.save_success);

        Intent intent = new Intent();
        // neverSet is cleared before the settings go back; "value" is the same key the search
        // screen uses for returned settings.
        traderRiskSettings.setNeverSet(false);
        intent.putExtra("value", traderRiskSettings);
        setResult(-1, intent);

        finish();
    }

    @Override
    public BaseActivity getActivityInstance() {
        return this;
    }

    @Override
    public SetRiskControlPresenter createPresenter() {
        return new SetRiskControlPresenter(this);
    }
}

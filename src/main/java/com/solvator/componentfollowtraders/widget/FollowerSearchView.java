/*
 * A search panel for followers that collects filter choices from a two-option radio group and a
 * tag flow layout and shows each choice as text. When getDataType is called, it turns the current
 * state into a request through FollowerRequestFactory. The listeners write strategyType and
 * tagFilter, and setFollowType writes followType. getDataType reads these together with
 * statusFilter and the current user's id and account index. reset returns the radio buttons,
 * strategy and tag filter to their defaults.
 */
package com.solvator.componentfollowtraders.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvator.basiclib.manager.User;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.oldmodel.FollowerRequestFactory;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.basiclib.widget.viewgroup.CommonSearchView;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.adapter.SearchTagAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

public class FollowerSearchView extends CommonSearchView implements View.OnClickListener {
    private RadioGroup radioGroup;
    private TagFlowLayout tagLayout;
    private TextView brokerValue;
    private TextView followValue;
    private Context context;
    private SearchTagAdapter tagAdapter;
    /**
     * -100 and -1 act as unset values. followType changes only through setFollowType, and
     * statusFilter keeps its default in the code shown.
     */
    private int followType = -100;
    private int strategyType = -100;
    private int statusFilter = -100;
    private int tagFilter = -1;

    public FollowerSearchView(Context context) {
        this(context,null);
    }

    public FollowerSearchView(Context context, AttributeSet attributeSet) {
        this(context,attributeSet,0);
    }

    public FollowerSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_search_follower, this);
        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        tagLayout = (TagFlowLayout) view.findViewById(R.id.tag_layout);
        brokerValue = view.findViewById(R.id.broker_value);
        followValue = view.findViewById(R.id.follow_value);
        radioGroup.setOnCheckedChangeListener(checkedListener);
        initTagLayout();
    }

    private RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        @SensorsDataInstrumented
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // The hand button gives strategy 1 and the time button gives strategy 2; any other id
            // leaves both strategyType and the label unchanged.
            if(i == R.id.hand) {
                followValue.setText(context.getString(R.string.stategy_1));
                strategyType = 1;
            } else if(i == R.id.time) {
                followValue.setText(context.getString(R.string.stategy_2));
                strategyType = 2;
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
        }
    };

    /**
     * 初始化布局
     */
    private void initTagLayout(){
        // Only two tags exist, so the selected index is 0 or 1, and the same index picks the label
        // shown in brokerValue.
        final String[] tags = new String[]{context.getString(R.string.kvb_name),context.getString(R.string.fh_total_name)};
        tagAdapter = new SearchTagAdapter(tags);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> set) {
                // An empty set means the tag was deselected, which restores the unfiltered -1 and
                // the "all" label.
                if(set.isEmpty()){
                    tagFilter = -1;
                    brokerValue.setText(R.string.all);
                }
                else{
                    // Only the first index in the set is used. Index 0 maps to filter code 5 and
                    // index 1 maps to 4.
                    Integer result = set.iterator().next();
                    brokerValue.setText(tags[result]);
                    if(result == 0) {
                        tagFilter = 5;
                    } else if(result == 1){
                        tagFilter = 4;
                    } else if(result == 2){
                        tagFilter = 1;
                    }
                }
            }
        });
    }

    @Override
    public int getOperateType() {
        return 1;
    }

    @Override
    public RequestDataType getDataType(int pageindex) {
        // If UserManager.getUserCopy() returns null, the call below throws NullPointerException.
        User user = UserManager.getUserCopy();
        // Passes pageindex plus the current filter fields. For example, after choosing the time
        // button and the first tag, the request carries strategyType 2 and tagFilter 5. The user
        // copy is fetched twice, once for the id and once for the account index.
        return FollowerRequestFactory.getInstance().getFollowRequest(pageindex,followType,tagFilter,statusFilter,1,
                user.getId(), strategyType,UserManager.getUserCopy().getAccountListModel().getAccountIndex());
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public String getPromptString() {
        return null;
    }

    public void setScrollView(ScrollView scrollView){

    }

    @Override
    public void reset() {
        // The casts assume the group's first two children are radio buttons. Any exception is
        // caught and printed, and the remaining reset steps are skipped.
        try {
            RadioButton hand = (RadioButton) radioGroup.getChildAt(0);
            hand.setChecked(false);
            RadioButton time = (RadioButton) radioGroup.getChildAt(1);
            time.setChecked(false);
            tagFilter = -1;
            strategyType = -100;
            followValue.setText(R.string.all);
            brokerValue.setText(R.string.all);
            // Re-attaching the adapter rebuilds the tag views to match the reset state; tagFilter
            // was already reset directly above rather than through the select listener.
            tagLayout.setAdapter(tagAdapter);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }
}

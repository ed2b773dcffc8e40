/*
 * Shows one problem page. The header title comes from the intent, and an expandable list shows
 * question titles as groups with their answers as children. titleList and answerMap are handed to
 * ProblemInfoExpandableAdapter by reference, so changing them and then calling
 * notifyDataSetChanged, as updateData does, redraws the list. onCreate must call initData before
 * initViews, because initViews reads problemTitle and builds the adapter over the lists that
 * initData has already filled.
 */
package com.solvator.componentuser.ui.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.solvator.componentuser.model.CommonProblemSettingModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 常见问题详情
 */
public class CommonProblemDetailActivity extends BaseActivity {

    /**
     * 问题标题
     */
    private String problemTitle;
    /**
     * Keyed by the same strings held in titleList. Every title needs an entry here, or the
     * adapter's child lookups get a null list.
     */
    private HashMap<String, List<String>> answerMap = new HashMap<>();
    /**
     * Groups appear in this list's order.
     */
    private List<String> titleList = new ArrayList<>();
    private ProblemInfoExpandableAdapter<String, String> adapter;

    private void initData() {

        // This is null if the activity was started without the extra, and the header then receives
        // null.
        problemTitle = getIntent().getStringExtra("CONTENT_PARAMETER");

        loadDemoData();
    }

    /**
     * Needs initViews to have run first, since it calls the adapter. It rebuilds both collections
     * in place instead of replacing them, because the adapter keeps the original references. Each
     * model becomes one group with a single child. With duplicate titles, the list gets both
     * entries but the map keeps only the last content. For example, two models titled A with
     * contents x and y give two A groups, both showing y.
     */
    private void updateData(List<CommonProblemSettingModel> dataList) {
        titleList.clear();
        answerMap.clear();
        for (CommonProblemSettingModel model : dataList) {
            titleList.add(model.getTitle());
            answerMap.put(model.getTitle(), Collections.singletonList(model.getContent()));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills exactly one group whose one-element answer list is stored under that group's own
     * title, so the adapter starts with matching data.
     */
    private void loadDemoData() {
        titleList.add("标题标题");
        ArrayList<String> list = new ArrayList<>();
        list.add("\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9");
        answerMap.put(titleList.get(0), list);
    }

    private void initViews() {

        HeaderView headView = (HeaderView) findViewById(R.id.head_view);

        headView.bindActivity(this);

        headView.setMainTitle(problemTitle);

        ExpandableListView expandableListV = (ExpandableListView) findViewById(R.id.expandableListV);
        // The list and map are passed in as they are, not copied.
        adapter = new ProblemInfoExpandableAdapter<>(this, titleList, answerMap,
                R.layout.item_setting_problem_group, R.layout.item_setting_problem_child);
        expandableListV.setAdapter(adapter);
    }

    public static void start(Activity context, String title) {
        Intent intent = new Intent(context, CommonProblemDetailActivity.class);
        intent.putExtra("CONTENT_PARAMETER", title);
        context.startActivity(intent);

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_common_problem_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initViews();
    }

    /**
     * Generic over a group key T and a child C, but the view methods cast both to String, so only
     * String data can be shown. Ids are plain positions, and hasStableIds reports false.
     */
    private class ProblemInfoExpandableAdapter<T, C> extends BaseExpandableListAdapter {

        List<T> groups;

        HashMap<T, List<C>> children;

        int groupLayoutId;

        int childLayoutId;

        LayoutInflater inflater;

        public ProblemInfoExpandableAdapter(Context context, List<T> groups,
                                            HashMap<T, List<C>> children, int groupLayoutId,
                                            int childLayoutId) {
            this.groups = groups;

            this.children = children;

            this.groupLayoutId = groupLayoutId;
            this.childLayoutId = childLayoutId;

            inflater = LayoutInflater.from(context);
        }

        @Override
        public C getChild(int groupPosition, int childPosition) {
            // The lookup goes from position to group key to map list to index. For example, group
            // 0, child 0 returns the first answer stored under titleList.get(0).
            return children.get(getGroup(groupPosition)).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            // Rows are reused. A fresh row and ViewHolder are created only when convertView is
            // null; otherwise the holder saved in the tag is taken back. A child holder looks up
            // only textView, so this relies on ExpandableListView keeping recycled group views and
            // child views apart.
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(childLayoutId, null);
                holder = new ViewHolder(convertView, false);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textView.setText((String) getChild(groupPosition, childPosition));
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Throws if the group's key has no entry in the map.
            return children.get(getGroup(groupPosition)).size();
        }

        @Override
        public T getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                                 ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(groupLayoutId, null);
                holder = new ViewHolder(convertView, true);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The title and expanded state are set again on every call, because a reused row may
            // still show another group's values.
            holder.groupItem.setTitle((String) getGroup(groupPosition));
            // 展开状态与列表不一致时同步
            if (!holder.groupItem.isExpandableState() == isExpanded) {
                holder.groupItem.setExpandableState(isExpanded);
            }
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        class ViewHolder {
            TableViewItem groupItem;
            TextView textView;

            public ViewHolder(View view, boolean isGroup) {
                // Only the view for this kind of row is looked up; the other field stays null.
                if (isGroup) {
                    groupItem = (TableViewItem) view.findViewById(R.id.group);
                } else {
                    textView = (TextView) view.findViewById(R.id.textV);
                }
            }
        }
    }
}

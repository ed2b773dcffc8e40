// Stand-in for q.rorbin.verticaltablayout.VerticalTabLayout (not served): a vertical list of text tabs bound to
// a ViewPager whose adapter is a TabAdapter; tapping a tab turns the pager, turning the pager selects the tab.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabStrip;
    private ViewPager viewPager;
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // A null pager throws here, and a pager bound earlier keeps its listener; the library's
        // VerticalTabLayout accepts null to unbind and removes its previous listener first.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabSelected(position);
            }
        });
        tabStrip.removeAllViews();
        selected = -1;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics());
            tab.setPadding(padding, padding, padding, padding);
            // Only the tab's title and background come from a TabAdapter, its icon and badge are
            // never asked for, and no indicator is drawn, whereas the library's tabs show icons,
            // badges and a moving indicator.
            if (adapter instanceof TabAdapter) {
                TabAdapter tabAdapter = (TabAdapter) adapter;
                tab.setTag(tabAdapter.getTitle(i));
                if (tabAdapter.getBackground(i) != 0) {
                    tab.setBackgroundResource(tabAdapter.getBackground(i));
                }
            } else {
                tab.setText(adapter.getPageTitle(i));
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    VerticalTabLayout.this.viewPager.setCurrentItem(position);
                    setTabSelected(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setTabSelected(viewPager.getCurrentItem());
    }

    private void setTabSelected(int position) {
        selected = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            boolean isSelected = i == position;
            tab.setSelected(isSelected);
            if (tab.getTag() instanceof ITabView.TabTitle) {
                ITabView.TabTitle title = (ITabView.TabTitle) tab.getTag();
                tab.setText(title.content);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.textSize);
                tab.setTextColor(isSelected ? title.colorSelected : title.colorNormal);
                tab.setTypeface(Typeface.defaultFromStyle(isSelected ? title.typefaceSelected : title.typefaceNormal));
            }
        }
    }
}

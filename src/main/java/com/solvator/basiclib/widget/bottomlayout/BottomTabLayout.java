/*
 * Builds one equal-width tab per BottomTabType in declaration order, so a tab's index in the tabs,
 * icons and titles lists is its type's ordinal. Selecting a tab records that ordinal, recolors
 * every title and reloads every icon from the selected or unselected URL list. The title, URL,
 * size and animation lists from the config are indexed the same way and may be shorter than the
 * tab count. performClick is the one path from a tap to selection and then to the listener.
 */
package com.solvator.basiclib.widget.bottomlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvator.basiclib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom tabs, one per BottomTabType in order. A tab shows an icon over its
 * title; the menu config can set the titles, the icons (image urls, selected and not) and their
 * sizes. The ChatRoom and Mine tabs carry the unread marks (R.id.unread_number_tip,
 * R.id.unread_tip_mine).
 */
public class BottomTabLayout extends LinearLayout {

    public enum BottomTabType {
        Home, Follow, Trader, ChatRoom, Mine
    }

    public interface OnBottomTabClickListener {
        void onBottomTabClickListener(BottomTabType tabType);
    }

    private final List<View> tabs = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    /**
     * Config lists, each indexed by tab ordinal; the setters turn null into an empty list so
     * readers need only a size check.
     */
    private List<String> title = new ArrayList<>();
    private List<String> selectImage = new ArrayList<>();
    private List<String> unselectedImage = new ArrayList<>();
    private List<Boolean> showAnimator = new ArrayList<>();
    private OnBottomTabClickListener listener;
    /**
     * -1 until the first selection, so before then every icon loads from the unselected list.
     */
    private int selected = -1;

    public BottomTabLayout(Context context) {
        this(context, null);
    }

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Base icon size, which setImageSize also scales from.
        int iconSize = dp(24);
        for (BottomTabType type : BottomTabType.values()) {
            FrameLayout tab = new FrameLayout(context);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            column.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView text = new TextView(context);
            // The enum name stays as the text until setTitle replaces it.
            text.setText(type.name());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            text.setGravity(Gravity.CENTER);
            column.addView(text);
            tab.addView(column, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (type == BottomTabType.ChatRoom || type == BottomTabType.Mine) {
                TextView mark = new TextView(context);
                // Only the ChatRoom and Mine tabs get a mark. This class creates them hidden and
                // never sets their text or visibility, and keeps no field for them, so they are
                // reached through these ids.
                mark.setId(type == BottomTabType.ChatRoom ? R.id.unread_number_tip : R.id.unread_tip_mine);
                mark.setTextColor(Color.WHITE);
                mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                mark.setBackgroundColor(Color.RED);
                mark.setVisibility(GONE);
                tab.addView(mark, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            }
            // Taken before the tab is added, so it equals the type's ordinal, which performClick
            // turns back into the type.
            final int index = tabs.size();
            tab.setOnClickListener(v -> performClick(index));
            // Width 0 with weight 1 gives each tab an equal share of the row; a GONE tab takes no
            // share.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
            icons.add(icon);
            titles.add(text);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnBottomTabClickListener(OnBottomTabClickListener listener) {
        this.listener = listener;
    }

    /** selects the tab at the index and tells the listener */
    public void performClick(int index) {
        // An index outside the tabs is ignored, with no selection and no callback.
        if (index < 0 || index >= tabs.size()) return;
        BottomTabType type = BottomTabType.values()[index];
        // Selection is applied before the listener is told, so the listener sees the tab already
        // selected.
        selectTab(type);
        if (listener != null) listener.onBottomTabClickListener(type);
    }

    public void selectTab(BottomTabType type) {
        // Every tab is recolored and its icon reloaded, which clears the old selection without
        // tracking it apart.
        selected = type.ordinal();
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == selected);
            titles.get(i).setTextColor(i == selected ? Color.parseColor("#FF6200") : Color.parseColor("#999999"));
            loadIcon(i);
        }
    }

    public void hideTabs(BottomTabType type) {
        // The tab leaves the row and the others widen, but indexes and ordinals stay the same.
        tabs.get(type.ordinal()).setVisibility(GONE);
    }

    public void showTabs(BottomTabType type) {
        tabs.get(type.ordinal()).setVisibility(VISIBLE);
    }

    /** plays the tab's icon animation when the menu config asks for one */
    public void playAnimation(BottomTabType type) {
        int i = type.ordinal();
        // A tab past the end of the list, or with a null or false entry, gets no animation.
        if (i < showAnimator.size() && Boolean.TRUE.equals(showAnimator.get(i))) {
            // The icon stays at 1.2 once the animation ends; hideAnimator puts it back to 1.
            icons.get(i).animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).start();
        }
    }

    public void hideAnimator(BottomTabType type) {
        ImageView icon = icons.get(type.ordinal());
        // Cancelling first stops a running scale-up from finishing after the reset.
        icon.animate().cancel();
        icon.setScaleX(1f);
        icon.setScaleY(1f);
    }

    public void setShowAnimator(List<Boolean> showAnimator) {
        this.showAnimator = showAnimator == null ? new ArrayList<>() : showAnimator;
    }

    /** icon scales from the menu config; 1 is the normal size */
    public void setImageSize(List<String> sizes) {
        if (sizes == null) return;
        for (int i = 0; i < sizes.size() && i < icons.size(); i++) {
            float scale;
            try {
                scale = Float.parseFloat(sizes.get(i));
            } catch (NumberFormatException | NullPointerException e) {
                continue;
            }
            // The icon was added to its column with LinearLayout params, so this cast matches.
            LayoutParams lp = (LayoutParams) icons.get(i).getLayoutParams();
            lp.width = lp.height = (int) (dp(24) * scale);
            icons.get(i).setLayoutParams(lp);
        }
    }

    public List<String> getTitle() {
        // Changes made to the returned list reach the titles only when setTitle is called again.
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title == null ? new ArrayList<>() : title;
        // Entries beyond the tab count are ignored; tabs past the list's end keep their current
        // text.
        for (int i = 0; i < this.title.size() && i < titles.size(); i++) titles.get(i).setText(this.title.get(i));
    }

    public List<String> getSelectImage() {
        return selectImage;
    }

    public void setSelectImage(List<String> selectImage) {
        this.selectImage = selectImage == null ? new ArrayList<>() : selectImage;
        // Reloads every icon so the new URLs show at once.
        for (int i = 0; i < icons.size(); i++) loadIcon(i);
    }

    public List<String> getUnselectedImage() {
        return unselectedImage;
    }

    public void setUnselectedImage(List<String> unselectedImage) {
        this.unselectedImage = unselectedImage == null ? new ArrayList<>() : unselectedImage;
        for (int i = 0; i < icons.size(); i++) loadIcon(i);
    }

    private void loadIcon(int i) {
        List<String> urls = i == selected ? selectImage : unselectedImage;
        // A missing, null or empty URL leaves the icon showing whatever it had before.
        if (i < urls.size() && urls.get(i) != null && !urls.get(i).isEmpty()) {
            Glide.with(this).load(urls.get(i)).into(icons.get(i));
        }
    }
}

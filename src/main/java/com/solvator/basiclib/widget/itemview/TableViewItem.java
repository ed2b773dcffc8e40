/*
 * A settings-style row widget that inflates one of three row layouts into itself and reads the
 * tableView styled attributes once in the constructor. Those attributes set up the title, content
 * text, left image, right arrow, bottom divider and container visibility. The constructor caches a
 * reference to each child view, and the later setters and getters act through those cached
 * references, so each id they touch must exist in the inflated layout. An expand state is tracked
 * separately and only switches the arrow drawable between up and down icons.
 */
package com.solvator.basiclib.widget.itemview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.textview.PriceTextView;

public class TableViewItem extends LinearLayout {

    private Context context;
    private ImageView leftImage;
    private ImageView mImageIcon;
    private ImageView mImageRightArrow;
    private ImageView ivFlag;
    private TextView mTextTitle;
    private TextView mTextContent;
    private DividerLine bottomLine;
    private ConstraintLayout layout_container;
    private View mRedDot;
    private ConstraintLayout clValue;
    private PriceTextView pvValue;
    private View viewValueDot;

    /**
     * Records whether the row was created with the down (expand) arrow, copied from showDownIcon
     * at construction.
     */
    private boolean expandableIcon;

    /**
     * Current expanded state, false after construction; setExpandableState updates it together
     * with the arrow drawable.
     */
    private boolean expandableState;

    public TableViewItem(Context context) {
        this(context, null);
    }

    public TableViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // defStyleAttr is passed so a theme style can supply defaults for these attributes; the
        // array is recycled at the end of the constructor, after every value has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.tableView, defStyleAttr, 0);
        // -1 marks an absent image attribute, so the left image is only made visible when one is
        // supplied.
        int imageResource = typedArray.getResourceId(R.styleable.tableView_image, -1);
        String title = typedArray.getString(R.styleable.tableView_title);
        boolean showRightIcon = typedArray.getBoolean(R.styleable.tableView_showRightIcon, false);
        boolean showLine = typedArray.getBoolean(R.styleable.tableView_show_line, false);
        boolean left_with_icon = typedArray.getBoolean(R.styleable.tableView_left_with_icon, false);
        boolean left_with_title = typedArray.getBoolean(R.styleable.tableView_left_with_title, false);
        int max_length = typedArray.getInt(R.styleable.tableView_max_length, 0);
        // Visibility code for the whole container: 0 keeps it visible, and values equal to
        // View.INVISIBLE or View.GONE hide it; any other value leaves the layout's own visibility.
        int visible = typedArray.getInteger(R.styleable.tableView_visible, 0);
        boolean showDownIcon = typedArray.getBoolean(R.styleable.tableView_showDownIcon, false);

        View view = null;

        // The alternative layouts are only considered when show_line is set; with no line, or with
        // neither left_with flag set, the default row layout is inflated.
        if (showLine) {
            if (left_with_icon) {
                view = LayoutInflater.from(context).inflate(R.layout.view_table_view_item_left_with_icon, this);
            }

            if (left_with_title) {
                view = LayoutInflater.from(context).inflate(R.layout.view_table_view_item_left_with_title, this);
            }
        }
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_table_view_item, this);
        }

        // inflate with this as root attaches the layout to this row, so these lookups search the
        // inflated children of whichever layout was chosen.
        layout_container = view.findViewById(R.id.layout_container);
        leftImage = (ImageView) view.findViewById(R.id.table_image);
        mTextTitle = (TextView) view.findViewById(R.id.table_view1);
        mImageIcon = (ImageView) view.findViewById(R.id.table_view2);
        mTextContent = (TextView) view.findViewById(R.id.table_view3);
        mImageRightArrow = (ImageView) view.findViewById(R.id.table_view4);
        bottomLine = (DividerLine) view.findViewById(R.id.bottom_line);
        mRedDot = view.findViewById(R.id.red_dot);
        clValue = view.findViewById(R.id.cl_value);
        ivFlag = view.findViewById(R.id.iv_flag);
        pvValue = view.findViewById(R.id.pv_value);
        viewValueDot = view.findViewById(R.id.view_value_dot);

        // Both flags drive the same arrow view with different icons, so the combination is
        // rejected with IllegalArgumentException.
        if (showRightIcon && showDownIcon) {
            throw new IllegalArgumentException("showRightIcon and showDownIcon can not all be true.");
        }
        // Caps the content width in ems, e.g. max_length 10 keeps the content at most ten ems
        // wide; 0, the default, leaves the layout's width rule in place.
        if (max_length > 0) {
            mTextContent.setMaxEms(max_length);
        }

        bottomLine.setVisibility(showLine ? VISIBLE : GONE);

        // For example visible=8 (View.GONE) removes the container from layout, while visible=4
        // (View.INVISIBLE) hides it but keeps its space.
        if (visible == 0) {
            layout_container.setVisibility(VISIBLE);
        } else if (INVISIBLE == visible) {
            layout_container.setVisibility(INVISIBLE);
        } else if (GONE == visible) {
            layout_container.setVisibility(GONE);
        }

        if (imageResource != -1) {
            leftImage.setVisibility(VISIBLE);
            leftImage.setImageResource(imageResource);
        }
        // A blank or missing title leaves the title view at its layout visibility instead of
        // showing empty text.
        if (!StringUtils.isBlank(title)) {
            mTextTitle.setText(title);
            mTextTitle.setVisibility(VISIBLE);
        }

        mTextContent.setVisibility(VISIBLE);
        // showRightIcon sets the arrow first; showDownIcon then overrides it with the down icon
        // and forces it visible, which is why the two flags were checked for conflict above.
        mImageRightArrow.setVisibility(showRightIcon ? VISIBLE : GONE);
        if (showDownIcon) {
            mImageRightArrow.setImageResource(R.mipmap.icon_down_14x8);
            mImageRightArrow.setVisibility(VISIBLE);
        }

        this.expandableIcon = showDownIcon;
        this.expandableState = false;

        typedArray.recycle();
    }

    /**
     * Returns an empty string rather than null when the content view reference is null.
     */
    public String getContent() {
        return mTextContent != null ? mTextContent.getText().toString() : "";
    }

    /**
     * getContentTextView, getIntroduce and getTextContent all return the same content TextView.
     */
    public TextView getContentTextView() {
        return mTextContent;
    }

    public ImageView getImageIcon() {
        return mImageIcon;
    }

    public TextView getIntroduce() {
        return mTextContent;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    /**
     * getRightArrow and getmImageRightArrow return the same arrow view.
     */
    public ImageView getRightArrow() {
        return mImageRightArrow;
    }

    public TextView getTextContent() {
        return mTextContent;
    }

    public TextView getTitle() {
        return mTextTitle;
    }

    public ImageView getmImageRightArrow() {
        return mImageRightArrow;
    }

    public View getmRedDot() {
        return mRedDot;
    }

    public CharSequence getmTextTitle() {
        return mTextTitle.getText();
    }

    public boolean isExpandableState() {
        return expandableState;
    }

    /**
     * Same effect as setContent: sets the text and makes the content view visible.
     */
    public void mTextContent(CharSequence content) {
        this.mTextContent.setText(content);
        mTextContent.setVisibility(VISIBLE);
    }

    public void mTextContentColor(int color) {
        this.mTextContent.setTextColor(color);
    }

    public void setBottomLineVisibility(int visibility) {
        this.bottomLine.setVisibility(visibility);
    }

    /**
     * Each setContent overload also forces the content view visible, undoing any earlier hide.
     */
    public void setContent(int resId) {
        mTextContent.setText(resId);
        mTextContent.setVisibility(VISIBLE);
    }

    public void setContent(String content) {
        mTextContent.setText(content);
        mTextContent.setVisibility(VISIBLE);
    }

    public void setContent(CharSequence content) {
        mTextContent.setText(content);
        mTextContent.setVisibility(VISIBLE);
    }

    /**
     * Swaps the arrow between the up (true) and down (false) drawables; it replaces the arrow
     * image whatever icon the row was built with and leaves the arrow's visibility unchanged.
     */
    public void setExpandableState(boolean expandableState) {
        this.expandableState = expandableState;
        mImageRightArrow.setImageResource(expandableState ? R.mipmap.icon_up_14x8 : R.mipmap.icon_down_14x8);
    }

    /**
     * Resizes the left image to w by h pixels by writing into its existing layout params and
     * reassigning them so the next layout pass uses the new size.
     */
    public void setLeftImageParams(int w, int h) {
        mImageIcon.setVisibility(VISIBLE);
        ViewGroup.LayoutParams params = leftImage.getLayoutParams();
        params.height = h;
        params.width = w;
        leftImage.setLayoutParams(params);
    }

    /**
     * Shows the value block with the given text; upOrDown only toggles the flag icon, whose
     * drawable is chosen with setValueFlagRes.
     */
    public void setRightValue(String value, boolean upOrDown) {
        clValue.setVisibility(VISIBLE);
        pvValue.setText(value);
        if (upOrDown) {
            ivFlag.setVisibility(VISIBLE);
        } else {
            ivFlag.setVisibility(GONE);
        }
    }

    /**
     * CharSequence variant of the same, so styled text can be passed to the price view.
     */
    public void setRightValue(CharSequence value, boolean upOrDown) {
        clValue.setVisibility(VISIBLE);
        pvValue.setText(value);
        if (upOrDown) {
            ivFlag.setVisibility(VISIBLE);
        } else {
            ivFlag.setVisibility(GONE);
        }
    }

    public void setTitle(CharSequence title) {
        mTextTitle.setText(title);
        mTextTitle.setVisibility(VISIBLE);
    }

    public void setTitle(int resId) {
        mTextTitle.setText(resId);
        mTextTitle.setVisibility(VISIBLE);
    }

    public void setTitleColor(int color) {
        mTextTitle.setTextColor(color);
    }

    public void setValueFlagRes(@DrawableRes int res) {
        ivFlag.setImageResource(res);
    }

    /**
     * Toggles the whole value block, which also hides the flag and value dot inside it.
     */
    public void setValueVisible(boolean visible) {
        if (visible) {
            clValue.setVisibility(VISIBLE);
        } else {
            clValue.setVisibility(GONE);
        }
    }

    /**
     * Replaces only the cached reference used by showRightArrow, setExpandableState and the
     * getters; the arrow already in the layout is not removed or swapped.
     */
    public void setmImageRightArrow(ImageView mImageRightArrow) {
        this.mImageRightArrow = mImageRightArrow;
    }

    /**
     * Changes which view showRedDot toggles; the dot inside the inflated layout stays as it is.
     */
    public void setmRedDot(View mRedDot) {
        this.mRedDot = mRedDot;
    }

    public void showRedDot(boolean show) {
        if (show) {
            mRedDot.setVisibility(VISIBLE);
        } else {
            mRedDot.setVisibility(View.GONE);
        }
    }

    public void showRightArrow(boolean show) {
        int visible = show ? VISIBLE : GONE;
        mImageRightArrow.setVisibility(visible);
    }

    /**
     * Toggles the small dot in the value area without changing the value block's own visibility.
     */
    public void showValueDot(boolean show) {
        if (show) {
            viewValueDot.setVisibility(VISIBLE);
        } else {
            viewValueDot.setVisibility(View.GONE);
        }
    }
}

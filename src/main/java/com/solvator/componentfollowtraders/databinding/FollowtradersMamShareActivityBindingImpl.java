/*
 * Binds the share-screen layout's 28 id-tagged views to typed fields of the parent binding class,
 * and keeps a dirty flag so the data-binding framework knows whether a rebind is pending.
 * Construction first collects the views into an array by tag, hands them to the parent
 * constructor, then clears the mapping tag, registers the binding on the root and schedules a
 * first rebind. The layout has no variables or observed fields, so a rebind only resets the flag
 * and writes nothing to the views.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class FollowtradersMamShareActivityBindingImpl extends FollowtradersMamShareActivityBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Key is a view id and value is that view's slot in the bindings array; slot 0 is left for the
     * root view, so the slots here start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // maps each view id to its index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_to_image_layout, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.img_logo, 4);
        sViewsWithIds.put(R.id.tv_logo_name, 5);
        sViewsWithIds.put(R.id.img_head, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.tv_user_profit, 8);
        sViewsWithIds.put(R.id.tv_broker_index, 9);
        sViewsWithIds.put(R.id.tv_user_profit_des, 10);
        sViewsWithIds.put(R.id.tv_product_name_des, 11);
        sViewsWithIds.put(R.id.tv_product_name_vale, 12);
        sViewsWithIds.put(R.id.tv_trader_profit_des, 13);
        sViewsWithIds.put(R.id.tv_trader_profit_value, 14);
        sViewsWithIds.put(R.id.tv_revenuesharing_profit_des, 15);
        sViewsWithIds.put(R.id.tv_revenuesharing_profit_value, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.tv_product_chart_name, 18);
        sViewsWithIds.put(R.id.line_chart, 19);
        sViewsWithIds.put(R.id.line_2, 20);
        sViewsWithIds.put(R.id.des_layout, 21);
        sViewsWithIds.put(R.id.tv_share_des, 22);
        sViewsWithIds.put(R.id.image_rcode, 23);
        sViewsWithIds.put(R.id.tv_download_des, 24);
        sViewsWithIds.put(R.id.share_btn_layout, 25);
        sViewsWithIds.put(R.id.button, 26);
        sViewsWithIds.put(R.id.share_widget, 27);
        sViewsWithIds.put(R.id.close_image, 28);
    }

    /**
     * Starts at -1 (all bits set), and the constructor's invalidateAll call replaces it with 0x1;
     * any non-zero value means a rebind is still pending.
     */
    private long mDirtyFlags = -1;

    public FollowtradersMamShareActivityBindingImpl(@Nullable
                                                    DataBindingComponent bindingComponent, @NonNull
                                                    View root) {
        // Array size 29 is the 28 id-mapped slots plus slot 0 for the root; a new id-tagged view
        // needs a new slot and a larger size, or mapping would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FollowtradersMamShareActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are passed by position to the parent constructor, so each array index must
        // line up with the matching parameter type; swapping two would throw ClassCastException
        // here. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[26]
                , (android.widget.ImageView) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[21]
                , (com.solvator.basiclib.widget.imageview.QRCodeImage) bindings[23]
                , (com.solvator.basiclib.widget.imageview.AvatarImage) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[17]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[20]
                , (com.solvator.basiclib.widget.chart.lineChart.MPLineChart) bindings[19]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ScrollView) bindings[2]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[1]
                , (com.solvator.basiclib.widget.share.UserShareWidget) bindings[27]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
        );
        // Clears the tag that mapBindings read to find this view, which frees the view's tag,
        // before setRootTag stores this binding on the root so a later bind() on that root can
        // find it.
        this.chartContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit exists, because the layout has no expressions to track
            // separately.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now, so repeated
        // invalidations collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so every id is accepted and returns true,
        // while nothing is stored and no rebind is requested.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is ever observed, so no change can mark the binding dirty
        // through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind: hasPendingBindings turns false afterwards,
            // and no view is touched.
            mDirtyFlags = 0;
        }
    }
}

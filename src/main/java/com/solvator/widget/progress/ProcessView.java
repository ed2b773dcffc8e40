/*
 * Vertical container that turns a list of step texts and one selected index into ProcessChildView
 * rows. The add methods only record texts and selection; buildChildViews must be called afterwards
 * to replace all children with rows for the current state.
 */
package com.solvator.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;

public class ProcessView extends LinearLayout {

    private ArrayList<CharSequence> items=new ArrayList<>();

    /**
     * Index of the active step; -1 means none is selected.
     */
    private int currentIndex=-1;


    public ProcessView(Context context) {
        super(context);
        initView();
    }

    public ProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView(){
        setOrientation(VERTICAL);
    }



    public ProcessView addItem(@NonNull CharSequence item) {
        return addItemSelected(item,false);
    }

    public ProcessView addItemSelected(@NonNull CharSequence item, boolean select){
        // The selected item gets the list size before it is added as its index, and a later
        // selection replaces it.
        if(select){
            currentIndex=items.size();
        }
        items.add(item);
        return this;
    }

    public ProcessView addItems(Collection<? extends CharSequence> srcList){
        return addItemsAndSelect(srcList,-1);
    }

    public ProcessView addItemsAndSelect(Collection<? extends CharSequence> srcList, int positionSelect){
        items.addAll(srcList);
        // An out-of-range index, such as the default -1, is ignored and keeps any earlier
        // selection.
        setCurrentIndex(positionSelect);
        return this;
    }

    public void buildChildViews(){
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // Steps before the selection are done, the selected one is active and later ones
            // pending; with no selection every step counts as done. With 4 items and index 1 the
            // statuses are 0, 1, 2, 2.
            int statusType=currentIndex==i?1:(currentIndex<i && currentIndex>=0?2:0);
            ProcessChildView childView=new ProcessChildView(getContext());
            CharSequence state=items.get(i);

            // A single item counts as first, so it gets only the line below its dot.
            int positionType=i==0?0:(i==items.size()-1?2:1);
            childView.setParameters(state,positionType,statusType);

            addView(childView);
        }
    }


    public ProcessView setCurrentIndex(int index){
        if(index>=0 && index<items.size()){
            currentIndex=index;
        }
        return this;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawOverlay(canvas);
    }

    private void drawOverlay(Canvas canvas){

    }
}

/*
 * Shows index labels one per line as the view's text and maps a vertical touch to one of them. The
 * y position is turned into a label index in proportion to the view's height. The listener fires
 * only when that label differs from selectedLabel. selectedLabel is also settable from outside, so
 * a label the list already shows is not reported again.
 */
package com.solvator.basiclib.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class SideBar extends AppCompatTextView {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String[] sortsLabel = new String[0];

    /** the index letters shown down the bar */
    public void setSortsLabel(String[] labels) {
        // A null array becomes an empty one, so onTouchEvent can rely on length without a null
        // check.
        sortsLabel = labels == null ? new String[0] : labels;
        setText(android.text.TextUtils.join("\n", sortsLabel));
    }

    /** Told the label under the finger while the bar is touched. */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String label);
    }

    private OnTouchingLetterChangedListener letterListener;
    private String selectedLabel;

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        letterListener = listener;
    }

    /** Marks label as the one the list currently shows. */
    public void setSelected(String label) {
        selectedLabel = label;
    }

    public String getSelectedLabel() {
        return selectedLabel;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no labels, or before the view has a height, the index cannot be computed, so the
        // default text-view handling takes over.
        if (sortsLabel.length == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Example: height 260 with 26 labels and y = 55 gives 55 / 260 * 26 = 5.5, truncated
            // to index 5.
            int index = (int) (event.getY() / getHeight() * sortsLabel.length);
            // During a move the finger can go above or below the view, so the index is clamped to
            // the first or last label.
            index = Math.max(0, Math.min(sortsLabel.length - 1, index));
            // selectedLabel is updated only when a listener is set. Moving within one label's band
            // therefore reports it once.
            if (letterListener != null && !sortsLabel[index].equals(selectedLabel)) {
                selectedLabel = sortsLabel[index];
                letterListener.onTouchingLetterChanged(sortsLabel[index]);
            }
        }
        // Every event is consumed, including when no listener is set, so the view keeps receiving
        // the MOVE events that follow a DOWN.
        return true;
    }
}

/*
 * Wraps one numeric EditText, centred with wide letter spacing and cut at four characters by a
 * length filter. After every text change the fill listener gets onFill with the code when exactly
 * four characters are present, otherwise onUnfilled with the shorter text, including an empty one.
 */
package com.solvator.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/** a field for a verify code of fixed length (4): tells the listener when it is filled or not */
public class VerifyCodeInputView extends FrameLayout {

    public interface FillListener {
        void onFill(String text);

        void onUnfilled(String text);
    }

    /**
     * Both the length filter and the fill check use this value, so changing it changes both
     * together.
     */
    private static final int CODE_LENGTH = 4;

    private final EditText editText;
    private FillListener fillListener;

    public VerifyCodeInputView(Context context) {
        this(context, null);
    }

    public VerifyCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setGravity(Gravity.CENTER);
        // A spacing of 1 em puts one character's width between digits.
        editText.setLetterSpacing(1f);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a listener changes are ignored, and setting one later does not report
                // the text already typed.
                if (fillListener == null) return;
                // The length filter keeps the text from going past 4, so anything not equal to 4
                // is shorter.
                if (s.length() == CODE_LENGTH) fillListener.onFill(s.toString());
                else fillListener.onUnfilled(s.toString());
            }
        });
    }

    public void setFillListener(FillListener listener) {
        fillListener = listener;
    }
}

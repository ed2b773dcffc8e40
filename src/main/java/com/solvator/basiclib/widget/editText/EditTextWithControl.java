package com.solvator.basiclib.widget.editText;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.utils.DoubleUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** a number field between a minus and a plus button that step the value */
public class EditTextWithControl extends LinearLayout {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public final EditText etContent;
    private final TextView errorView;
    private float step = 1f;
    private int digits = 2;
    private boolean limitDigitNumberTwice;
    private OnTextChangeListener listener;
    private String emptyValue;

    public EditTextWithControl(Context context) {
        this(context, null);
    }

    public EditTextWithControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = button(context, "-");
        etContent = new EditText(context);
        etContent.setGravity(Gravity.CENTER);
        etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        TextView plus = button(context, "+");
        row.addView(minus);
        row.addView(etContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(plus);
        addView(row);
        errorView = new TextView(context);
        errorView.setTextColor(Color.parseColor("#DD5555"));
        errorView.setVisibility(GONE);
        addView(errorView);
        minus.setOnClickListener(v -> stepBy(-1));
        plus.setOnClickListener(v -> stepBy(1));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                errorView.setVisibility(GONE);
                if (listener != null) listener.onTextChange(s.toString());
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth((int) (context.getResources().getDisplayMetrics().density * 40));
        return view;
    }

    /** the value moved by one step down or up, never below zero */
    private void stepBy(int sign) {
        BigDecimal value = new BigDecimal(Double.toString(getValue()))
                .add(new BigDecimal(Float.toString(step)).multiply(BigDecimal.valueOf(sign)));
        if (value.signum() < 0) value = BigDecimal.ZERO;
        setValue(value.setScale(Math.max(digits, 0), RoundingMode.HALF_UP).toPlainString());
    }

    public double getValue() {
        return DoubleUtil.parseDouble(getValueStr());
    }

    public String getValueStr() {
        return etContent.getText().toString();
    }

    public void setValue(String value) {
        etContent.setText(value);
        etContent.setSelection(etContent.getText().length());
    }

    /** the value with the given number of decimals */
    public void setValue(double value, int digits) {
        setValue(com.solvator.basiclib.utils.StringUtils.getStringByDigits(value, digits));
    }

    public void setStep(float step) {
        this.step = step;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    /** with limit set, input may have twice the digits */
    public void setLimitDigitNumberTwice(boolean limit) {
        limitDigitNumberTwice = limit;
    }

    public void setError(String error) {
        errorView.setText(error);
        errorView.setVisibility(error == null || error.isEmpty() ? GONE : VISIBLE);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    /** the value put in when the field is left empty */
    public void setEmptyValue(String emptyValue) {
        this.emptyValue = emptyValue;
    }

    /** fills an empty field with the empty value, if one is set */
    public void notifyEmptyValue() {
        if (emptyValue != null && getValueStr().trim().isEmpty()) setValue(emptyValue);
    }

    /** shows the error text set last, if any */
    public void showError() {
        CharSequence error = errorView.getText();
        errorView.setVisibility(error == null || error.length() == 0 ? GONE : VISIBLE);
    }

    /** the number of digits after the decimal point that steps keep */
    public void setDigitsAfterZero(int digits) {
        this.digits = digits;
    }
}

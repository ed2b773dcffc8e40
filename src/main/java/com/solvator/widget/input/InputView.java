/*
 * Builds its children in code: a hidden title above, a row of hidden left title, weighted EditText
 * and hidden count-down button, and a hidden red error line below. Each text change hides the
 * error, then runs every added verify listener and, if turned on, the main one; each non-empty
 * answer is shown in turn, so the last failing message is the one left. checkInput and
 * isInputValid run only the main listener. The count-down button is disabled while a
 * CountDownTimer writes the seconds left on it, and gets its text back when time runs out.
 */
package com.solvator.widget.input;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.widget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled input row: an optional left title (an area code), the field (R.id.widget_input_edit),
 * an optional count-down button, and an error line filled from the verify listener. Input types:
 * 1 phone, 2 password, 3 number code, anything else text.
 */
public class InputView extends LinearLayout {

    /** answers the error message for the input, null (or empty) when it is valid */
    public interface VerifyListener {
        String verify(String s);
    }

    /** a TextWatcher whose methods do nothing until overridden */
    public static class SimpleTextWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private final TextView titleView;
    private final TextView leftTitleView;
    private final EditText editText;
    private final TextView countDownView;
    private final TextView errorView;
    private VerifyListener verifyListener;
    /**
     * Run on every text change whether or not verifyWhenTextChange is set.
     */
    private final List<VerifyListener> extraVerifyListeners = new ArrayList<>();
    private boolean verifyWhenTextChange;
    /**
     * At most one timer runs: countDown cancels the old one before making a new one.
     */
    private CountDownTimer timer;
    /**
     * Length used by startCountDown; 0 until a count-down button is set.
     */
    private int countDownSeconds;
    /**
     * The label put back when a count down finishes.
     */
    private CharSequence countDownText;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setVisibility(GONE);
        addView(titleView);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        leftTitleView = new TextView(context);
        leftTitleView.setVisibility(GONE);
        row.addView(leftTitleView);
        editText = new EditText(context);
        // A view id is what lets the platform save and restore the field's text across recreation.
        editText.setId(R.id.widget_input_edit);
        // Width 0 with weight 1 gives the field all the width the left title and button leave
        // over.
        row.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        countDownView = new TextView(context);
        countDownView.setVisibility(GONE);
        row.addView(countDownView);
        addView(row);
        errorView = new TextView(context);
        errorView.setTextColor(Color.parseColor("#DD5555"));
        errorView.setVisibility(GONE);
        addView(errorView);
        editText.addTextChangedListener(new SimpleTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                // Hidden first, so an error from an earlier text does not stay once the new text
                // passes.
                errorView.setVisibility(GONE);
                String text = s.toString();
                // Each failing listener overwrites the message: if two fail, the second one's
                // message is shown.
                for (VerifyListener l : extraVerifyListeners) {
                    String error = l.verify(text);
                    if (error != null && !error.isEmpty()) showErrorMessage(error);
                }
                if (verifyWhenTextChange && verifyListener != null) {
                    String error = verifyListener.verify(text);
                    if (error != null && !error.isEmpty()) showErrorMessage(error);
                }
            }
        });
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setLeftTitleClickListener(OnClickListener listener) {
        leftTitleView.setOnClickListener(listener);
    }

    /** true: the verify listener runs on every text change, not only on checkInput */
    public void setVerifyWhenTextChange(boolean verify) {
        verifyWhenTextChange = verify;
    }

    /** a listener run on every text change; a non-empty answer is shown as the error */
    public void addVerifyListener(VerifyListener listener) {
        extraVerifyListeners.add(listener);
    }

    public boolean checkInput() {
        return isInputValid();
    }

    public InputFilter[] getFilters() {
        return editText.getFilters();
    }

    public void setFilters(InputFilter[] filters) {
        // Replaces every filter, including any length limit set by setMaxLength.
        editText.setFilters(filters);
    }

    public boolean requestInputFocus() {
        return editText.requestFocus();
    }

    public boolean focusInput() {
        return requestInputFocus();
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }

    public void setLeftTitle(String title) {
        leftTitleView.setText(title);
        leftTitleView.setVisibility(VISIBLE);
    }

    public void setInputType(int type) {
        switch (type) {
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    public void setMaxLength(int maxLength) {
        // Replaces all filters with just this one, so filters set earlier through setFilters are
        // dropped.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public String getInputString() {
        return editText.getText().toString();
    }

    public void setInputString(String text) {
        editText.setText(text);
        // Moves the cursor to the end. setText fires the watcher, so the verify listeners run on
        // this text too.
        editText.setSelection(editText.getText().length());
    }

    public void setVerifyListener(VerifyListener listener) {
        verifyListener = listener;
    }

    /** runs the verify listener; shows and reports its error */
    public boolean isInputValid() {
        // No listener counts as valid; an answer of null or "" also means valid, and anything else
        // is shown and gives false.
        String error = verifyListener == null ? null : verifyListener.verify(getInputString());
        if (error != null && !error.isEmpty()) showErrorMessage(error);
        return error == null || error.isEmpty();
    }

    public void showErrorMessage(String message) {
        errorView.setText(message);
        // Passing null or "" hides the error line instead of showing an empty one.
        errorView.setVisibility(message == null || message.isEmpty() ? GONE : VISIBLE);
    }

    /** a button that runs onClick; startCountDown then disables it for the given seconds */
    public void setCountDownButton(int seconds, CharSequence text, Runnable onClick) {
        countDownSeconds = seconds;
        countDownText = text;
        countDownView.setText(text);
        countDownView.setVisibility(VISIBLE);
        // The click only runs onClick; the count down starts only when startCountDown, or a
        // startNow setter, is called.
        countDownView.setOnClickListener(v -> {
            if (onClick != null) onClick.run();
        });
    }

    public void setVerifyCodeButton(int seconds, CharSequence text, Runnable onClick) {
        setCountDownButton(seconds, text, onClick);
    }

    /** the count-down button; startNow starts the count down at once */
    public void setCountDown(int seconds, CharSequence text, boolean startNow, OnClickListener onClick) {
        // Adapts the OnClickListener to a Runnable, passing the count-down button as the clicked
        // view.
        setCountDownButton(seconds, text, onClick == null ? null : () -> onClick.onClick(countDownView));
        if (startNow) startCountDown();
    }

    public void setCountDownAction(int seconds, CharSequence text, boolean startNow, Runnable onClick) {
        setCountDownButton(seconds, text, onClick);
        if (startNow) startCountDown();
    }

    /** enables the count-down button; false while the view is not attached yet */
    public boolean tryEnableCodeButton() {
        // Before attachment nothing changes and false lets the caller try again later.
        if (!isAttachedToWindow()) return false;
        countDownView.setEnabled(true);
        return true;
    }

    /** goes on with a count down that has the given seconds left */
    public void resumeCountDown(int seconds) {
        // Counts from the given seconds, not the stored length, and still restores the stored
        // button text at the end.
        countDown(seconds);
    }

    public void continueCountDown(int seconds) {
        countDown(seconds);
    }

    public void startCountDown() {
        // Uses the seconds from the last count-down button setter; if none was set, the length is
        // 0.
        countDown(countDownSeconds);
    }

    private void countDown(long seconds) {
        // Cancelling first keeps two timers from writing the label at once.
        if (timer != null) timer.cancel();
        countDownView.setEnabled(false);
        // Seconds become milliseconds, with a tick every second.
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down: 59,990 ms left shows "59s".
                countDownView.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Re-enables the button and puts back the text saved by the setter.
                countDownView.setEnabled(true);
                countDownView.setText(countDownText);
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it no longer writes to a detached view; the button is then left
        // disabled with its last label until enabled again, for example by tryEnableCodeButton.
        if (timer != null) timer.cancel();
    }
}

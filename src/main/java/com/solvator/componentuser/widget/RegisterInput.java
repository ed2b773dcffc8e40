/*
 * Wraps a title, an EditText and a clear button, all inflated from view_reg_input, into one input
 * row configured from the register_input attributes. Each focus change on the EditText swaps its
 * background drawable and sends a local broadcast carrying the focus state and this view's id. The
 * clear button empties the text. It is shown when the field gains focus with text in it, and kept
 * in step with the text by the wrapper that addTextWatcher installs. setOnFocusChangeListener
 * replaces the internal focus listener, so once it is called the background swap and the broadcast
 * stop.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componentuser.R;

/**
 * desc: 输入框组件
 */
public class RegisterInput extends LinearLayout {

    /**
     * 焦点发生变化的广播
     */
    public static final String ACTION_FOCUS_CHANGED = "com.solvator.followme.ResisterInput.FOCUSCHANGED";

    /**
     * 是否获得了焦点
     */
    public static final String EXTRA_FOCUS_KEY = "com.solvator.followme.ResisterInput.KISFOCUSKEY";
    /**
     * Extra holding getId() of the RegisterInput that sent the broadcast, so receivers can tell
     * which input changed focus.
     */
    public static final String EXTRA_ID_KEY = "com.solvator.followme.ResisterInput.KIDKEY";
    /**
     * 编辑框
     */
    private EditText editText;
    /**
     * 标题
     */
    private TextView titleText;
    /**
     * Local broadcasts stay inside this app process; they are sent on every focus change from the
     * listener set up in initView.
     */
    private LocalBroadcastManager broadcastManager;

    /**
     * editText padding left
     */
    private int paddingLeft = -1;
    /**
     * editText padding right
     */
    private int paddingRight = -1;
    /**
     * editText padding bottom
     */
    private int paddingBottom = -1;
    /**
     * editText padding top
     */
    private int paddingTop = -1;
    /**
     *是否需要删除icon
     */
    private boolean showDeleteIcon;

    /**
     * 删除按钮
     */
    private ImageButton deleteButton;

    public RegisterInput(Context context) {
        this(context, null);
    }

    public RegisterInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegisterInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // rootView is this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_reg_input, this);
        broadcastManager = LocalBroadcastManager.getInstance(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.register_input);
        // Defaults to 0, which hides the title unless the layout explicitly asks for it.
        int showTittle = typedArray.getInt(R.styleable.register_input_h_show_tittle, 0);
        String title = typedArray.getString(R.styleable.register_input_h_title);
        String prompt = typedArray.getString(R.styleable.register_input_h_prompt);
        // -1 means no special handling: 0 masks the text as a password, and 1 switches to numeric
        // raw input.
        int inputType = typedArray.getInt(R.styleable.register_input_h_inputType, -1);
        String edittext = typedArray.getString(R.styleable.register_input_h_edittext);
        titleText = (TextView) rootView.findViewById(R.id.view_reg_input_prompt);
        editText = (EditText) rootView.findViewById(R.id.view_reg_input_edittext);
        showDeleteIcon = typedArray.getBoolean(R.styleable.register_input_is_delete_icon_show, false);
        deleteButton= (ImageButton) rootView.findViewById(R.id.delete_imageB);

        // showDeleteButton only sets the icon and the clear listener; whether the button is
        // visible is decided by the focus and text handlers.
        if(showDeleteIcon){
            showDeleteButton();
            float deleteButtonMarginRight = typedArray.getDimension(R.styleable.register_input_delete_icon_marginright, 0.0f);
            // The params are FrameLayout.LayoutParams, which the button's parent in the layout
            // must accept. The right margin comes from the attribute and is truncated to whole
            // pixels.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity=Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(0,0, (int) deleteButtonMarginRight,0);
            deleteButton.setLayoutParams(layoutParams);
        }

        boolean hasTitle = showTittle != 0;
        if (!hasTitle) {
            titleText.setVisibility(View.GONE);
            // With the title gone, the EditText gets a fixed 10 px left padding and no other
            // padding.
            editText.setPadding(10, 0, 0, 0);
        }
        int maxLength = typedArray.getInt(R.styleable.register_input_maxLength, 16);
        // Defaults to 16 characters. Setting the array replaces any filters the EditText had
        // before.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (null != title) {
            titleText.setText(title);
        }
        if (null != editText) {
            editText.setHint(prompt);
        }
        if (null != edittext) {
            if (null != editText) {
                editText.setText(edittext);
            }
        }
        if (0 == inputType) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (1 == inputType) {
            editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // This listener lasts only until setOnFocusChangeListener is called, which installs a
        // different one.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //显示删除按钮
                if(hasFocus&&showDeleteIcon&&!TextUtils.isEmpty(editText.getText())){
                    //显示"X"按钮
                    deleteButton.setVisibility(View.VISIBLE);
                    showDeleteButton();
                }
                //设置背景
                updateFocusBackground(v, hasFocus);
                //广播焦点失焦
                Intent intent = new Intent(ACTION_FOCUS_CHANGED);
                intent.putExtra(EXTRA_FOCUS_KEY, hasFocus);
                // getId() here is the id of this RegisterInput, not of the inner EditText.
                intent.putExtra(EXTRA_ID_KEY,getId());
                broadcastManager.sendBroadcast(intent);
            }
        });
        typedArray.recycle();
    }


    /**
     * 焦点发生变化的时候更新背景
     *
     * @param hasFocus true 表示获得焦点
     */
    private void updateFocusBackground(View v, boolean hasFocus) {
        // The padding is read before the background changes because setting a background resource
        // can replace the view's padding with the drawable's own padding; it is restored
        // afterwards.
        int paddingBottom = v.getPaddingBottom();
        int paddingTop = v.getPaddingTop();
        int paddingLeft = v.getPaddingLeft();
        int paddingRight = v.getPaddingRight();
        //设置背景
        int resId = hasFocus ? R.drawable.shape_register_button_press :
                R.drawable.shape_register_button_normal;
        editText.setBackgroundResource(resId);
        editText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * The wrapper updates the clear button's visibility on each change before forwarding to the
     * caller's watcher. Each call adds another wrapper, so calling it twice delivers every change
     * to both watchers.
     */
    public void addTextWatcher(final TextWatcher watcher) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                watcher.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(showDeleteIcon && !TextUtils.isEmpty(editText.getText())){
                    deleteButton.setVisibility(VISIBLE);
                }else{
                    deleteButton.setVisibility(GONE);
                }
                watcher.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                watcher.afterTextChanged(s);
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Leading and trailing whitespace is dropped, so a field of only spaces returns an empty
     * string.
     */
    public String getText() {
        return editText.getText().toString().trim();
    }

    public TextView getTitleText() {
        return titleText;
    }

    public void setText(int resId) {
        editText.setText(resId);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void showDeleteButton() {
        deleteButton.setBackgroundResource(R.mipmap.followme_v2_icon_close);
        deleteButton.setOnClickListener(createClearClickListener());
    }

    /**
     * INVISIBLE keeps the button's space in the layout, unlike the GONE used elsewhere.
     */
    public void hideDeleteButton() {
        deleteButton.setVisibility(INVISIBLE);
    }

    public void setInputPadding(int paddingLeft, int paddingTop, int paddingRight, int
            paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingBottom = paddingBottom;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        // Applies the padding at once; updateFocusBackground keeps it on later focus changes
        // because it rereads the current padding.
        editText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * 重置删除键
     */
    public void resetDeleteButton() {
        // Swaps to a different icon and removes the clear action without changing visibility.
        deleteButton.setBackgroundResource(R.mipmap.transport);
        deleteButton.setOnClickListener(null);
    }

    @NonNull
    private OnClickListener createClearClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If addTextWatcher was called, this change also hides the clear button through
                // the wrapper's onTextChanged.
                editText.setText("");

            }
        };
    }

    public void setEnable(boolean enable) {
        // The clear button is hidden in both states; a later focus or text change can show it
        // again.
        deleteButton.setVisibility(GONE);
        editText.setEnabled(enable);
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setSelected(enable);
        editText.setTextColor(ResUtils.getColor(enable ? R.color.black : R.color
                .third_text_color));
        titleText.setTextColor(ResUtils.getColor(enable ? R.color.black : R.color
                .third_text_color));
    }


    @Override
    public void setFocusable(boolean focusable) {
        // Only the inner EditText changes; this layout's own focusability is left as it was.
        editText.setFocusable(focusable);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    @Override
    public void setOnFocusChangeListener( final OnFocusChangeListener listener) {
        // The new listener replaces the one from initView, so background swapping and the focus
        // broadcast stop; listener must be non-null or the first focus change throws.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //显示删除按钮
                if(hasFocus&&showDeleteIcon&&!TextUtils.isEmpty(editText.getText())){
                    //显示"X"按钮
                    showDeleteButton();
                    deleteButton.setVisibility(VISIBLE);
                }
                listener.onFocusChange(v, hasFocus);
            }
        });
    }
}

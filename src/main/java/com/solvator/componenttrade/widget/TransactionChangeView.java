/*
 * Shows a traded symbol's bid on the left, its ask on the right and a center value between them,
 * and forwards taps on the two sides to a listener. setValue accepts either symbol type. It lets
 * StringUtils style and fill each side, then prefixes a "Bid" or "Ask" label line. The
 * textColorEnabled flag chooses between plain and colored styling. The flag is read on each
 * setValue, so setSetTextColor takes effect from the next update. Side background colors and
 * center visibility are set separately by the caller.
 */
package com.solvator.componenttrade.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol;
import com.solvator.basiclib.data.viewmodel.symbol.Symbol;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.componenttrade.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 交易品种选择显示出的view
 */
public class TransactionChangeView extends FrameLayout implements View.OnClickListener {

    private TextView leftTextView;
    private TextView centerTextView;
    private TextView rightTextView;

    /**
     * Kept so buildGraySpan can create TextAppearanceSpan instances.
     */
    private Context context;
    /**
     * When true, setValue uses setOnlineTxTextColorStyle and gray labels; when false, the default,
     * it uses setOnlineTxTextStyle and plain labels.
     */
    private boolean textColorEnabled;//颜色设置

    private OnLeftRightClickListener listener;

    /**
     * Gets the tapped TextView. The center view has no click listener, so only the two sides reach
     * this interface.
     */
    public interface OnLeftRightClickListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }

    public TransactionChangeView(Context context) {
        this(context, null);
    }

    public TransactionChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransactionChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_transaction_change, this);
        leftTextView = (TextView) findViewById(R.id.tv_left);
        rightTextView = (TextView) findViewById(R.id.tv_right);
        centerTextView = (TextView) findViewById(R.id.tv_center);
        // Only the side views get this object as click listener; onClick tells them apart by view
        // id.
        leftTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
    }

    /**
     * A null symbol leaves the previous values on screen. Order matters here: the StringUtils
     * helper runs first, and the label is then prepended to the text it left. The result is "Bid"
     * on one line with the styled price below it.
     */
    public void setValue(Symbol symbol) {
        if(symbol==null){
            return;
        }
        if (!textColorEnabled) {
            StringUtils.setOnlineTxTextStyle(leftTextView, symbol.getBid(), symbol.getBidChange());
            StringUtils.setOnlineTxTextStyle(rightTextView, symbol.getAsk(), symbol.getAskChange());
            // TextUtils.concat keeps spans from the helper's text, so the price styling survives
            // the prefix.
            leftTextView.setText(TextUtils.concat("Bid", "\n", leftTextView.getText()));
            rightTextView.setText(TextUtils.concat("Ask", "\n", rightTextView.getText()));
        } else {
            StringUtils.setOnlineTxTextColorStyle(leftTextView, symbol.getBid(), symbol.getBidChange());
            StringUtils.setOnlineTxTextColorStyle(rightTextView, symbol.getAsk(), symbol.getAskChange());
            leftTextView.setText(TextUtils.concat(buildGraySpan("Bid"), "\n", leftTextView.getText()));
            rightTextView.setText(TextUtils.concat(buildGraySpan("Ask"), "\n", rightTextView.getText()));
        }
        // Filled by StringUtils.setDiancha from the whole symbol in both styling modes.
        StringUtils.setDiancha(centerTextView, symbol);
    }

    /**
     * Same steps as the Symbol overload, applied to the MT4Symbol type.
     */
    public void setValue(MT4Symbol symbol) {
        if(symbol==null){
            return;
        }
        if (!textColorEnabled) {
            StringUtils.setOnlineTxTextStyle(leftTextView, symbol.getBid(), symbol.getBidChange());
            StringUtils.setOnlineTxTextStyle(rightTextView, symbol.getAsk(), symbol.getAskChange());
            leftTextView.setText(TextUtils.concat("Bid", "\n", leftTextView.getText()));
            rightTextView.setText(TextUtils.concat("Ask", "\n", rightTextView.getText()));
        } else {
            StringUtils.setOnlineTxTextColorStyle(leftTextView, symbol.getBid(), symbol.getBidChange());
            StringUtils.setOnlineTxTextColorStyle(rightTextView, symbol.getAsk(), symbol.getAskChange());
            leftTextView.setText(TextUtils.concat(buildGraySpan("Bid"), "\n", leftTextView.getText()));
            rightTextView.setText(TextUtils.concat(buildGraySpan("Ask"), "\n", rightTextView.getText()));
        }
        StringUtils.setDiancha(centerTextView, symbol);

    }

    /**
     *设置颜色
     * @param textColorEnabled
     */
    public void setSetTextColor(boolean textColorEnabled){
        this.textColorEnabled = textColorEnabled;

    }

    /**
     * Returns null for a null, empty or one-character string. Otherwise it styles the whole
     * string, for example all three characters of "Bid", with the style_text_gray14sp appearance.
     */
    private SpannableString buildGraySpan(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        if (string.length() < 2) {
            return null;
        }
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.style_text_gray14sp), 0, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     *点击事件监听
     * @param listener
     */
    public void setOnLeftRightClickListener(OnLeftRightClickListener listener) {
        this.listener = listener;
    }

    /**
     *设置弹出框左则背景
     * @param color
     */
    public void setLeftBackground(int color) {
        if(leftTextView!=null){
            leftTextView.setBackgroundColor(color);
        }
    }

    /**
     *设置弹出右侧背景
     * @param color
     */
    public void setRightBackground(int color) {
        if(rightTextView!=null){
            rightTextView.setBackgroundColor(color);
        }
    }

    /**
     * 中间的点差
     * @param visibility
     */
    public void setCenterTextVisiable(int visibility) {
        centerTextView.setVisibility(visibility);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener the click is still tracked and nothing else happens.
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Picks the callback by view id; both paths end in the tracking call below.
        int id = v.getId();
        if (id == R.id.tv_left) {
            listener.onLeftClick(v);

        } else if (id == R.id.tv_right) {
            listener.onRightClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}

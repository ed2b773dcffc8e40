/*
 * Lets the user withdraw part of a service-fee balance that the caller passes in through the
 * launching Intent, and returns the withdrawn amount to that caller. onCreate copies the extras
 * into fields, then initViews binds the widgets and attaches the amount watcher, and initData
 * fills them in. Both the watcher and onClick run checkAmount, which accepts amounts from 30 up to
 * the balance and shows an error otherwise. A confirmed click runs submitApply, which shows a
 * progress popup and sends the request through ServiceFeeBussinessImpl. On success it ends with
 * RESULT_OK and the amount under "value"; on failure it dismisses the popup and shows a failure
 * dialog.
 */
package com.solvator.componentfollowtraders.ui.serviceFee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.net.api.impl.ServiceFeeBussinessImpl;
import com.solvator.basiclib.net.model.newmodel.request.ServiceFeeApplyRequest;
import com.solvator.basiclib.net.model.newmodel.response.ServiceFeeApplyResponse;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentfollowtraders.R;

public class GetServiceFeeActivity extends BaseActivity implements View.OnClickListener{

    public final static String TAG = "GetServiceFeeActivity";

    private HeaderView headView;
    private TextView canGetText ;

    private Button submitButton;
    private EditText amountInput;
    private TextView errorText;
    private TextView userNameText;
    private TextView bankNameText;
    private TextView bankCardText;

    /**
     * Progress popup shown while the apply request is pending. onBackPressed checks it to decide
     * whether back closes the screen.
     */
    private PromptPopupWindow promptWindow;



    /**
     * Available balance from the "money" extra, 0 when absent. It is the upper bound in
     * checkAmount, and a value below 30 disables input in initData.
     */
    private double money ;
    private String userName ;
    private String cardNumber ;
    private String bankName;


    /**
     * Must run after initViews because it writes to the bound views. The name is masked to its
     * first character, so "Alice" shows "A**". The card keeps its first and last four characters,
     * so "6222001234567890" shows "6222****7890". Any exception is caught and printed, and the
     * remaining steps, including the below-30 disable, are then skipped.
     */
    private void initData() {
        try {
            canGetText.setText("$"+ StringUtils.doubleFormatDecimal(money,3));
            userNameText.setText(TextUtils.isEmpty(userName) ? "" : userName.substring(0, 1) + "**");
            bankNameText.setText(bankName);
            bankCardText.setText(!TextUtils.isEmpty(cardNumber) ? cardNumber.substring(0,4)+ "****" +
                    cardNumber.substring(cardNumber.length()-4,cardNumber.length()) : "");
            // A balance under 30 can never pass the minimum check in checkAmount, so the input is
            // disabled and a hint replaces typing.
            if (money < 30){
                amountInput.setEnabled(false);
                amountInput.setHint(getResources().getString(R.string.followtraders_limit_dollar));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Runs on every edit. It keeps the error text and submit button in step with the input, and
     * trims extra decimal digits.
     */
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            boolean isRight;
            // checkAmount shows the error text for any invalid value, empty text included. The
            // next check hides it again when the field is empty or the value is valid.
            isRight = checkAmount();
            String text = amountInput.getText().toString().trim();
            if (TextUtils.isEmpty(text) || isRight) {
                errorText.setVisibility(View.INVISIBLE);
            }

            // The button is selected and clickable only if the text parses, is above 0 and passed
            // checkAmount. Empty or unparsable text lands in the catch and disables the button.
            try {
                double amount = Double.valueOf(text);
                if (amount > 0 && isRight) {
                    submitButton.setSelected(true);
                    submitButton.setClickable(true);
                } else {
                    submitButton.setSelected(false);
                    submitButton.setClickable(false);
                }
            } catch (Exception e) {
                submitButton.setSelected(false);
                submitButton.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            int indexOf = text.indexOf(".");
            // With no dot, or a dot as the first character, the text is left as typed, so ".123"
            // is not trimmed.
            if (indexOf <= 0) return;
            // keep at most two decimal places
            if (text.length() - indexOf - 1 > 2) {
                // Removes the third digit after the dot. For "12.345" the dot is at index 2 and
                // three digits follow, so delete(5, 6) leaves "12.34". The deletion triggers the
                // watcher once more.
                editable.delete(indexOf + 3, indexOf + 4);
            }
        }
    };

    /**
     * Returns true only when 30 ≤ amount ≤ money. On success it does not hide the error, so
     * callers must do that. With money 100, "25" shows the minimum message and "150" shows the
     * maximum message with the balance. "50" passes. Unparsable text shows the minimum message.
     */
    private boolean checkAmount() {
        String strAmount = amountInput.getText().toString().trim();
        try {
            double amount = Double.valueOf(strAmount);
            if (amount < 30d) {
                showError(true, getString(R.string.service_fee_must_up_30));
                return false;
            }
            if (amount > money) {
                showError(true, getString(R.string.followtraders_match) + (StringUtils.doubleFormat2Decimal(money)));
                return false;
            }
            return true;
        } catch (Exception e) {
            showError(true, getString(R.string.service_fee_must_up_30));
            return false;
        }
    }

    /**
     * The submit button starts unselected and not clickable, and only amountWatcher turns it on.
     */
    private void initViews() {
        headView = (HeaderView) findViewById(R.id.head_view);
        headView.bindActivity(this);

        canGetText = (TextView) findViewById(R.id.can_get);
        submitButton = (Button) findViewById(R.id.register_user_submit);
        amountInput = (EditText) findViewById(R.id.register_phone);
        errorText = (TextView) findViewById(R.id.err);
        userNameText = (TextView) findViewById(R.id.user_name);
        bankNameText = (TextView) findViewById(R.id.bank_name);
        bankCardText = (TextView) findViewById(R.id.bank_card);

        submitButton.setOnClickListener(this);
        submitButton.setClickable(false); //默认不可以点击
        amountInput.addTextChangedListener(amountWatcher);

        // Built once with the sending text. onBackPressed later swaps this text for the cancel
        // message.
        promptWindow = new PromptPopupWindow(this);
        promptWindow.setPromptText(getString(R.string.send_request), true);
        submitButton.setSelected(false);
        submitButton.setClickable(false);
    }


    /**
     * While the progress popup is showing, back does not close the activity. Instead the popup
     * switches to the cancel text and is passed to closeLater(1).
     */
    @Override
    public void onBackPressed() {
        if (promptWindow.isShowing()) {
            promptWindow.setPromptText(R.string.cancel_send_request, false);
            promptWindow.closeLater(1);
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        // Validates again at click time. Because this check already parsed the same trimmed text,
        // the parse below cannot fail.
        if (!checkAmount()) {
            return;
        }

        final double amount = Double.valueOf(amountInput.getText().toString().trim());

        // Builds the confirmation message from the amount. Only the positive button goes on to
        // submitApply.
        String strSure = String.format(getString(R.string.sure_to_get_service_fee), amount);

        new CustomPromptDialog.Builder(GetServiceFeeActivity.this).setPositiveButton(R.string.confirm, (dialog, which) -> {
            submitApply(amount);
            dialog.cancel();
        }).setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                .setMessage(strSure)
                .create()
                .show();
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_get_service_fee;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        money = getIntent().getDoubleExtra("money",0);
        userName = getIntent().getStringExtra("name");
        cardNumber = getIntent().getStringExtra("cardNumber");
        bankName = getIntent().getStringExtra("bankName");

        initViews();
        initData();
    }

    /**
     * Puts the arguments under the keys onCreate reads. The result comes back to this Activity
     * under requestCode.
     */
    public static void startForActivity(Activity from , double money ,
                                        String name,String bankName, String cardNumber,int requestCode){
        Intent intent = new Intent();
        intent.setClass(from,GetServiceFeeActivity.class);
        intent.putExtra("money",money);
        intent.putExtra("name",name);
        intent.putExtra("bankName",bankName);
        intent.putExtra("cardNumber",cardNumber);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as startForActivity, but launched through the Fragment, so the result is
     * delivered to that Fragment.
     */
    public static void startForFragment(Fragment from , double money ,
                                        String name,String bankName, String cardNumber,int requestCode){
        Intent intent = new Intent();
        intent.setClass(from.getActivity(),GetServiceFeeActivity.class);
        intent.putExtra("money",money);
        intent.putExtra("name",name);
        intent.putExtra("bankName",bankName);
        intent.putExtra("cardNumber",cardNumber);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * The popup is anchored at the header before the request is sent.
     */
    private void submitApply(double amount) {
        promptWindow.showAtLocation(headView);
        ServiceFeeApplyRequest request = new ServiceFeeApplyRequest();
        request.setAmount(amount);
        ServiceFeeBussinessImpl bussiness = new ServiceFeeBussinessImpl();
        bussiness.applyCommission(this, request, new ResponseCallback<ServiceFeeApplyResponse>() {
            @Override
            public void onSuccess(ServiceFeeApplyResponse response) {
                // When isOk is true, confirming the success dialog sets RESULT_OK and finishes.
                // The "value" extra is parsed again from the input field rather than taken from
                // the amount parameter.
                if (response.isOk()) {
                    new CustomPromptDialog.Builder(GetServiceFeeActivity.this).setPositiveButton(R.string.confirm, (dialog, which) -> {
                        Intent intent = new Intent();
                        intent.putExtra("value" , Double.valueOf(amountInput.getText().toString().trim()));
                        setResult(Activity.RESULT_OK , intent);
                        finish();
                    })
                            .setMessage(R.string.service_fee_apply_success)
                            .create()
                            .show();
                } else {
                    // A response that is not OK and a thrown failure both get the same handling:
                    // dismiss the popup, then show the failure message.
                    String message = getString(R.string.apply_fail);
                    promptWindow.dismiss();
                    showMessageDialog(message);
                }
            }

            @Override
            public void onFail(Throwable ex) {
                String message = getString(R.string.apply_fail);
                promptWindow.dismiss();
                showMessageDialog(message);
            }
        });
    }

    /**
     * One-button dialog whose button only dismisses it.
     */
    private void showMessageDialog(String message) {
        new CustomPromptDialog.Builder(GetServiceFeeActivity.this).setPositiveButton(R.string.confirm, (dialog, which) -> {
            dialog.cancel();
        })
                .setMessage(message)
                .create()
                .show();
    }


    /**
     * Passing false hides the view but still sets the text. Every caller here passes true.
     */
    private void showError(boolean isShow, String err) {
        int visible = isShow ? View.VISIBLE : View.INVISIBLE;
        errorText.setVisibility(visible);
        errorText.setText(err);
    }

}

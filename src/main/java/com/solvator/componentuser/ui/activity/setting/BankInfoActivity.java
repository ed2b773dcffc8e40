/*
 * Displays the bank account, deposit bank and bank position handed over by start. start stores the
 * three strings in the intent under fixed keys. initViews sets the row titles, then reads the same
 * keys back, masks the account number and fills each row, but only while UserManager has a current
 * user copy.
 */
package com.solvator.componentuser.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.textview.HorizontalTextView2;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

/**
 * 账户银行信息
 */
public class BankInfoActivity extends BaseActivity {

    private HeaderView headView;
    private HorizontalTextView2 bankAccountArea;
    private HorizontalTextView2 depositBankArea;
    private HorizontalTextView2 bankPositionArea;

    private void initViews() {
        headView = (HeaderView) findViewById(R.id.head_view);
        bankAccountArea = (HorizontalTextView2) findViewById(R.id.area1);
        depositBankArea = (HorizontalTextView2) findViewById(R.id.area2);
        bankPositionArea = (HorizontalTextView2) findViewById(R.id.area3);
        headView.bindActivity(this);

        // Titles are set every time; values depend on the user check below.
        bankAccountArea.setTitle(getString(R.string.bank_account) + ":");
        depositBankArea.setTitle(getString(R.string.bank_of_deposite) + ":");
        bankPositionArea.setTitle(getString(R.string.bank_position) + ":");

        // Without a user copy, the rows show only their titles, even if extras were passed in.
        if (UserManager.getUserCopy() != null) {
            Intent intent = getIntent();
            String bank = intent.getStringExtra("CONTENT_PARAMETER");
            String depositBank = intent.getStringExtra("CONTENT_PARAMETER_2");
            String bankPosition = intent.getStringExtra("CONTENT_PARAMETER_3");

            // Only the account goes through addMask, with 4 and 4; the deposit bank and position
            // are shown exactly as passed.
            bank = StringUtils.addMask(bank, 4, 4);
            setAreaValue(bankAccountArea, bank);
            setAreaValue(depositBankArea, depositBank);
            setAreaValue(bankPositionArea, bankPosition);
        }
    }

    /**
     * Null or blank values are skipped, so the row keeps whatever value its layout already gives
     * it.
     */
    private void setAreaValue(HorizontalTextView2 textView, String value) {
        if (!StringUtils.isBlank(value)) {
            textView.setValue(value);
        }
    }

    /**
     * These keys must match the ones read in initViews.
     */
    public static void start(Context context, String bankId, String depositBank, String bankPosition) {
        Intent intent = new Intent(context, BankInfoActivity.class);
        intent.putExtra("CONTENT_PARAMETER", bankId);
        intent.putExtra("CONTENT_PARAMETER_2", depositBank);
        intent.putExtra("CONTENT_PARAMETER_3", bankPosition);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_bank_info;
    }
}

/*
 * Shows the current user's document type and a masked document number. initViews always sets both
 * row titles first. It fills the values only when UserManager returns a user copy; otherwise the
 * rows show titles alone.
 */
package com.solvator.componentuser.ui.activity.setting;

import android.os.Bundle;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.manager.User;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.textview.HorizontalTextView2;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

/**
 * 证件信息
 */
public class DocumentInfoActivity extends BaseActivity {

    private HeaderView headView;
    private HorizontalTextView2 cardTypeArea;
    private HorizontalTextView2 documentNumberArea;

    private void initViews() {
        headView = (HeaderView) findViewById(R.id.head_view);
        cardTypeArea = (HorizontalTextView2) findViewById(R.id.area1);
        documentNumberArea = (HorizontalTextView2) findViewById(R.id.area2);
        headView.bindActivity(this);

        cardTypeArea.setTitle(getString(R.string.card_type) + ":");
        documentNumberArea.setTitle(getString(R.string.document_number) + ":");

        User user = UserManager.getUserCopy();


        if (user != null) {
            // The type text comes from UserManager, not from the user copy's own fields.
            cardTypeArea.setValue(UserManager.getCardTypeRes());
            String documentNumber = user.getIdNo();
            // The document number goes through addMask with 2 and 2, not the 4 and 4 used for bank
            // accounts.
            documentNumber = StringUtils.addMask(documentNumber, 2, 2);
            documentNumberArea.setValue(documentNumber);
        }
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
        return R.layout.activity_document_info;
    }
}

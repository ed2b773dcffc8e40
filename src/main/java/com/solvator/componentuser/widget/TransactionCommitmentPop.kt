/*
 * Shows a bottom popup for entering a whole number from 0 to 100 and sends it through the bound
 * presenter for the bound trader id. bindPresenter must be called before save is tapped, and the
 * host context must be a TraderSettingActivity, which receives this popup as its listener in
 * onCreate. The text watcher keeps the field within range and enables the save button only for
 * accepted text. The popup closes when setTraderAccountPromiseListener is called.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.BrokerListModel
import com.solvator.basiclib.net.model.newmodel.response.SearchBrokerListResponse
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentuser.R
import com.solvator.componentuser.mvp.presenter.TraderDetailPresenter
import com.solvator.componentuser.ui.activity.myaccount.TraderSettingActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.regex.Pattern

class TransactionCommitmentPop(context: Context) : BottomPopupView(context), View.OnClickListener, TextWatcher,TraderSettingActivity.OnGetSearchBrokerListListener {
    private var ivClose: ImageView? = null

    private var etInput: EditText? = null

    private var btnSave: TextView? = null

    private var presenter: TraderDetailPresenter? = null

    /**
     * Stays 0 until bindPresenter sets it.
     */
    private var traderId = 0

    /**
     * Last two-digit value of 10 or more, restored when an edit makes the text invalid and longer
     * than two characters; empty until one is seen.
     */
    private var lastValidText: String = ""

    fun bindPresenter(mPresenter: TraderDetailPresenter, id:Int) : TransactionCommitmentPop{
        presenter = mPresenter
        traderId = id
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_transaction_commitment
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.layout_iv_close -> {
                dismiss()
            }
            R.id.layout_btn_save -> {
                // The popup stays open here and closes only through
                // setTraderAccountPromiseListener; with no presenter bound, the tap does nothing.
                presenter?.setTraderAccountPromise(traderId,etInput?.text.toString())
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Casts context to TraderSettingActivity at the end, which throws for any other host.
     */
    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.layout_iv_close)
        etInput = findViewById(R.id.layout_et_input)
        btnSave = findViewById(R.id.layout_btn_save)

        ivClose?.setOnClickListener(this)
        btnSave?.setOnClickListener(this)
        etInput?.addTextChangedListener(this)
        // Save starts disabled until the watcher sees accepted text.
        btnSave?.background = ResUtils.getDrawable2(R.drawable.shape_round_ff7241)
        btnSave?.isClickable = false
        (context as TraderSettingActivity).setSearchBrokerListListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val string = s.toString()
        // Runs with the text before the edit, so typing a third digit after "45" stores "45"
        // first; "05" and "7" are not stored.
        if (string.length == 2 && string.toInt() >= 10) {
            lastValidText = string
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val string = s.toString()
        if (string.isNotEmpty()){
            // The pattern accepts 0 to 100. Invalid text longer than two characters is replaced by
            // the remembered value. For example, "99" plus "9" gives "999", which reverts to "99".
            // The setText re-runs this watcher, which sets the save button for the restored value.
            if (!Pattern.compile("^(100|[1-9]\\d|\\d)$").matcher(string).find() && "" != string){
                // With nothing stored yet, the restore clears the field: pasting "500" into an
                // empty field leaves it empty.
                if (string.length > 2) {
                    etInput?.setText(lastValidText)
                    // The cursor goes to the end of the restored value.
                    etInput?.setSelection(lastValidText.length)
                }
            }else{
                btnSave?.background = ResUtils.getDrawable2(R.drawable.shape_round_ff6200)
                btnSave?.isClickable = true
            }
        }else{
            btnSave?.background = ResUtils.getDrawable2(R.drawable.shape_round_ff7241)
            btnSave?.isClickable = false
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (!TextUtils.isEmpty(s.toString())){
            // Runs after onTextChanged, so "0" first enables save and is then cleared; the setText
            // re-runs the watcher with empty text, which disables save again.
            if (s.toString().toInt() <= 0){
                etInput?.setText("")
            }
        }

    }

    /**
     * Closes the popup when the activity invokes this listener method.
     */
    override fun setTraderAccountPromiseListener(position: String) {
        dismiss()
    }

    /**
     * Broker-list callbacks belong to the same activity listener interface and are ignored by this
     * popup.
     */
    override fun setOnGetSearchBrokerListListener(it: SearchBrokerListResponse) {

    }

    override fun setOnGetSearchBrokerListFailed(msg: String) {

    }

    override fun setOnAddBrokerListener(position: Int, model: BrokerListModel) {

    }

    override fun setOnDeleteBrokerListener(position: Int) {

    }

}

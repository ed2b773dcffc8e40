/*
 * Feedback form with a suggestion field, a contact field and a photo grid. Submit is enabled only
 * while the suggestion is non-blank and the contact text has at least 10 characters. Tapping it
 * shows a posting popup and hands the trimmed contact, the suggestion and the grid's photos to the
 * presenter. A single popup is reused for the posting, failure and success messages, and the
 * submitting flag blocks repeat taps. The flag is cleared only on failure; on success the activity
 * finishes once the popup closes.
 */
package com.solvator.componentuser.ui.activity.setting.suggestionfeedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap;
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.componentuser.R;
import com.solvator.componentuser.databinding.ActivitySuggestionFeedbackBinding;

import java.util.ArrayList;

/**
 * 意见反馈
 */
@Route(path = "/user/suggestionfeedback", name = "意见反馈页面")
public class SuggestionFeedBackActivity extends BaseActivity<SuggestionFeedBackContrant.Presenter>
        implements SuggestionFeedBackContrant.View {

    private ActivitySuggestionFeedbackBinding binding;
    /**
     * Passed to the photo grid through setRequestCode.
     */
    private static final int requestCode = 0x000;
    /**
     * Shared by both input fields; only afterTextChanged acts, rechecking the submit rule after
     * every edit.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitEnabled();
        }
    };
    /**
     * Accumulates across picker results: each result is appended and the whole list is handed back
     * to the grid.
     */
    private ArrayList<PhotoModel> selectedPhotos = new ArrayList<>();
    /**
     * The one popup reused for every prompt; callbacks below dereference it, so it must exist
     * before any submit.
     */
    private PromptPopupWindow promptWindow3;
    /**
     * Guards against double submission; stays true after success so no second request can start
     * before finish.
     */
    private boolean submitting;

    private void updateSubmitEnabled() {
        // Example: a suggestion of "  " trims to empty and disables the button. A non-blank
        // suggestion with contact "1234567890" (10 characters) enables it. The contact is not
        // trimmed here, so spaces count toward the 10.
        binding.submitButton.setEnabled(!TextUtils.isEmpty(binding.suggestEditT.getText().toString().trim())
                && binding.userContactInformationEditT.getText().toString().length() >= 10);
    }

    private void dismissPrompt() {
        if (promptWindow3 != null && promptWindow3.isShowing()) {
            promptWindow3.dismiss();
        }
    }

    private void initPromptWindow() {
        if (promptWindow3 == null) {
            promptWindow3 = new PromptPopupWindow(this);
        }
    }

    private void showPostingPrompt() {
        // Skips showing when the popup is already visible, so repeated calls don't re-show it.
        if (promptWindow3 != null && !promptWindow3.isShowing()) {
            promptWindow3.setPromptText(R.string.posting, true);
            promptWindow3.showAtLocation(binding.lyt);
        }
    }


    /**
     * 启动意见反馈页面
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SuggestionFeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Object getContentViewOrResId() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggestion_feedback);
        return binding;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 10088 are parsed as picked photos; any other result is ignored
        // here.
        if (requestCode == 10088) {
            selectedPhotos.addAll(PhotoVideoSelectWrap.getInstance().parseSelectedPhotos(data));
            binding.postImageGridL.onActivityResult(selectedPhotos);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the counter label in step with the grid's selected-photo count.
        binding.postImageGridL.setOnPhotoSelectedStateChangeListener(selected -> binding.addImageTextV.setText(
                getString(R.string.suggestion_add_image_number, selected)));

        binding.postImageGridL.setRequestCode(requestCode);

        binding.suggestEditT.addTextChangedListener(textWatcher);
        binding.userContactInformationEditT.addTextChangedListener(textWatcher);

        // Starts disabled because both fields are empty at this point and the watcher hasn't fired
        // yet.
        binding.submitButton.setEnabled(false);

        String text = getString(R.string.suggestion_edittext_lengthlimit);
        SpannableString spannableString = new SpannableString(text);
        // Styles the text from the first full-width "（" to the end as 10dp grey. The string
        // resource must contain that character, since indexOf would otherwise give -1 and setSpan
        // would throw.
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), text.indexOf("（"), spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_999999)),
                text.indexOf("（"), spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.suggestTextV.setText(spannableString);

        binding.addImageTextV.setText(getString(R.string.suggestion_add_image_number, 0));
        binding.headerView.bindActivity(this);

        // Created here so the submit and result callbacks always find a popup instance.
        initPromptWindow();

        binding.submitButton.setOnClickListener(view -> {
            if (submitting) {
                return;
            }
            submitting = true;
            showPostingPrompt();

            // The contact is trimmed but the suggestion is sent as typed. The photos come from the
            // grid, not from selectedPhotos.
            getPresenter().submit(binding.userContactInformationEditT.getText().toString().trim(),
                    binding.suggestEditT.getText().toString(), binding.postImageGridL.getSelectedPhotos());
        });
        FMLoggerWrap.flush();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the popup is not left attached to the closing
        // window.
        dismissPrompt();
        super.onDestroy();
    }

    @Override
    public void submitFail() {
        // Replaces the posting prompt with a failure message on the same popup and re-enables
        // tapping submit.
        dismissPrompt();

        submitting = false;
        promptWindow3.setPromptText(R.string.posting_fail, false);
        promptWindow3.showAtLocation(binding.lyt);
        promptWindow3.closeLater(3);
    }

    @Override
    public void submitImageFail() {
        dismissPrompt();

        submitting = false;
        // Separate message for image upload failure; otherwise the same reset as submitFail.
        promptWindow3.setPromptText(getString(R.string.upload_pic_fail), false);
        promptWindow3.showAtLocation(binding.lyt);
        promptWindow3.closeLater(3);
    }

    @Override
    public void submitSucceed() {
        dismissPrompt();

        promptWindow3.setPromptText(R.string.post_succeed, false);
        promptWindow3.showAtLocation(binding.lyt);
        promptWindow3.closeLater(3);
        // finish runs only after the success popup is dismissed, whether by closeLater or by the
        // user.
        promptWindow3.setOnDismissListener(() -> finish());
    }

    @Override
    public SuggestionFeedBackContrant.Presenter createPresenter() {
        return new SuggestionFeedBackPresenter(this);
    }


    @Override
    public BaseActivity getActivityInstance() {
        return this;
    }
}

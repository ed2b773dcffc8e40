/*
 * Contract for the feedback screen: the presenter takes the contact text, the suggestion and the
 * chosen photos, and the view receives one of three outcomes, namely general failure, image upload
 * failure or success.
 */
package com.solvator.componentuser.ui.activity.setting.suggestionfeedback;

import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.BaseView;
import com.solvator.basiclib.data.viewmodel.PhotoModel;

import java.util.ArrayList;

public interface SuggestionFeedBackContrant {
    interface View extends BaseView {

        void submitFail();
        void submitImageFail();
        void submitSucceed();
    }

    interface Presenter extends BasePresenter {
        void submit(String phone, String suggestion, ArrayList<PhotoModel> selectedList);
    }

}

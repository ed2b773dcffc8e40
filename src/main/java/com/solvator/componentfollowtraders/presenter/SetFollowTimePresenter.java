/*
 * Presenter for setting the follow time. showSetTimeSuccess sends the localized settings-success
 * text to the view's setTimeSuccess, reading the string through the application instance.
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.BaseView;
import com.solvator.componentfollowtraders.R;

public class SetFollowTimePresenter implements BasePresenter {

    private View view;

    public SetFollowTimePresenter(View view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {

    }


    public void showSetTimeSuccess() {
        // The string comes from the application context. The view is only called to display it.
        view.setTimeSuccess(FollowMeApp.getInstance().getString(R.string.followtraders_settings_success));
    }


    public interface View extends BaseView {

        void setTimeSuccess(String message);

        void setTimeFailure(String message);
    }
}

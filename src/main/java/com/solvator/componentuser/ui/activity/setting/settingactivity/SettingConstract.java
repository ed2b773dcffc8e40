/*
 * Contract between a settings view and its presenter. The presenter pushes the user's post, fan,
 * followed and collection counts, the chat room count, and the result of a follow-star lookup into
 * the view. It also exposes its cached fan and attention counts and its chat room list.
 */
package com.solvator.componentuser.ui.activity.setting.settingactivity;

import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.BaseView;
import com.solvator.basiclib.net.model.newmodel.response.ChatRoom;
import com.solvator.basiclib.net.model.newmodel.response.FollowStarModel;

import java.util.ArrayList;

public interface SettingConstract {
	interface View extends BaseView {
		void setWeiboCountText(int count);

		void setFansCountText(int count);

		void setMarkCountText(int count);

		void setChatRoomSize(int size);

		void setMyCollects(int count);

		/**
		 * Called when the follow-star request fails; the matching success method receives the
		 * response's data object.
		 */
		void getFollowStarInfoFailure(Throwable throwable);

		void getFollowStarInfoSuccess(FollowStarModel followStarModel);
	}

	interface Presenter extends BasePresenter {
		int getAttentionsCount();

		ArrayList<ChatRoom> getChatRooms();

		int getFansCount();

		void getFollowStarInfo();
	}
}

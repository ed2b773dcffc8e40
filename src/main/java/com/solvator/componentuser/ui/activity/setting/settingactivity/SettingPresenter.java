/*
 * Presenter that loads the current user's chat rooms and statistics when start is called and
 * pushes them into the view. It caches the fan count, the attention count and the room list for
 * its getters. getFollowStarInfo is a separate request whose lifetime is tied to the view's
 * destroy event. The UserBusiness instance is created lazily and is released in onDestroy.
 */
package com.solvator.componentuser.ui.activity.setting.settingactivity;

import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.func.SociaResultFunc;
import com.solvator.basiclib.net.api.impl.UserBusinessImpl;
import com.solvator.basiclib.net.api.inter.UserBusiness;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.ChatRoom;
import com.solvator.basiclib.net.model.newmodel.response.FollowStarModel;
import com.solvator.basiclib.subscriber.BaseSubscriber;
import com.solvator.basiclib.utils.RxUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class SettingPresenter implements SettingConstract.Presenter {
	private final SettingConstract.View view;
	private int fansCount;
	private int attentionsCount;
	private UserBusiness userBusiness;
	/**
	 * The same list instance is always returned by getChatRooms and refilled in place, so a caller
	 * holding it sees later loads.
	 */
	private ArrayList<ChatRoom> chatRooms = new ArrayList<>();

	public SettingPresenter(SettingConstract.View view) {
		this.view = view;
	}

	@Override
	public void onDestroy() {
		// Dropping the instance means the next getUserBusiness call builds a fresh one.
		userBusiness = null;
	}

	private UserBusiness getUserBusiness() {
		if (userBusiness == null) {
			userBusiness = new UserBusinessImpl();
		}
		return userBusiness;
	}

	private void loadChatRooms() {
		if (UserManager.getUserCopy() != null) {
			getUserBusiness().getRoomListByUserId(view.getActivityInstance(), UserManager.getUserCopy().getId())
					.subscribe(rooms -> {
						// A null result leaves the previous rooms and the view's count untouched.
						if (rooms != null) {
							chatRooms.clear();
							chatRooms.addAll(rooms);
							view.setChatRoomSize(chatRooms.size());
						}
					}, Throwable::printStackTrace);
		}
	}

	private void loadUserStats() {
		if (UserManager.getUserCopy() != null) {
			// Uses the field directly, so start must call loadChatRooms first. loadChatRooms
			// creates the instance under the same logged-in check; swapping the order in start
			// would leave this reference null.
			userBusiness.getUserFanAndAttentionResponse(view.getActivityInstance(), UserManager.getUserCopy().getId())
					.subscribe(data -> {
						if (data != null) {
							view.setWeiboCountText(data.getBlogCount());
							view.setFansCountText(data.getFanCount());
							view.setMarkCountText(data.getAttentionCount());
							view.setMyCollects(data.getCollectCount());
							// The cached values stay 0 until the first non-null stats response
							// arrives.
							fansCount = data.getFanCount();
							attentionsCount = data.getAttentionCount();
						}
					}, Throwable::printStackTrace);
		}
	}

	@Override
	public int getAttentionsCount() {
		return attentionsCount;
	}

	@Override
	public ArrayList<ChatRoom> getChatRooms() {
		return chatRooms;
	}

	@Override
	public int getFansCount() {
		return fansCount;
	}

	@Override
	public void start() {
		// Order matters: this call creates userBusiness before loadUserStats reads it.
		loadChatRooms();
		loadUserStats();
	}

	@Override
	public void getFollowStarInfo() {
		HttpManager.getInstance().getSocialApi()
				.getFollowStarInfo()
				.map(new SociaResultFunc<>())
				.compose(RxUtils.applySchedulers())
				.compose(((LifecycleProvider)view).bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new BaseSubscriber<Response<FollowStarModel>>() {
					@Override
					public void onFailure(Throwable throwable) {
						throwable.printStackTrace();
						view.getFollowStarInfoFailure(throwable);
					}

					@Override
					public void onSuccess(Response<FollowStarModel> followStarModelResponse) {
						view.getFollowStarInfoSuccess(followStarModelResponse.getData());
					}
				});
	}
}

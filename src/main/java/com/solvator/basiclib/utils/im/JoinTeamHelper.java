/*
 * Shows a join-team confirmation dialog, sends the join request for a team chat and routes the
 * user by the server's answer. joinTeamAfterDialog fills the dialog's texts, and its confirm
 * button calls joinTeam and then dismisses the dialog. joinTeam sends applyIntoGroup through
 * HttpManager on the schedulers from RxUtils, with a loading dialog bound to the Activity. Both
 * entry points check login first and open the last login screen instead when the user is logged
 * out. The shorter overloads only add the default "group is full" message.
 */
package com.solvator.basiclib.utils.im;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.expand.kotlin.RxHelperKt;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.SimpleValueResponse;
import com.solvator.basiclib.utils.DialogShowHelperKt;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.widget.dialog.CustomViewDialog;

import io.reactivex.Observable;

public class JoinTeamHelper {

    public static void joinTeamAfterDialog(Context context,String title,String info,int from,String teamId,String isInvite,String roomType,int memberNum){
        joinTeamAfterDialog(context,title,info,from,teamId,isInvite,roomType,memberNum,ResUtils.getString2(R.string.chat_followme_group_list_is_full));
    }

    /**
     * from == 0 labels the confirm button as a direct join, and any other value labels it as an
     * application; memberNum is only formatted into the tips line.
     */
    public static void joinTeamAfterDialog(Context context,String title,String info,int from,String teamId,String isInvite,String roomType,int memberNum,String maxNumMessage){
        if(!UserManager.isLoggedIn()){
            ActivityRouterHelper.openLastLoginNoContext();
            return;
        }

        CustomViewDialog customViewDialog = DialogShowHelperKt.showJoinTeamTipsView(context);
        View contentView = customViewDialog.getContentView();

        ((TextView)contentView.findViewById(R.id.tv_title)).setText(title);
        ((TextView)contentView.findViewById(R.id.tv_tips)).setText(ResUtils.getFormattedString(R.string.chat_followme_num_of_team_discuss,memberNum));
        ((TextView)contentView.findViewById(R.id.tv_info)).setText(info);
        ((TextView)contentView.findViewById(R.id.tv_ok)).setText(from==0? ResUtils.getString2(R.string.user_invite_join_team):ResUtils.getString2(R.string.user_invite_join_team_apply));
        // The confirm button is the only way this method reaches joinTeam, so closing the dialog
        // any other way sends no request.
        contentView.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            // Concatenating with "" turns a null isInvite into the text "null" before it is sent.
            joinTeam(context,teamId,""+isInvite,roomType,maxNumMessage);
            customViewDialog.dismiss();
        });

    }

    public static void joinTeam(Context context,String teamId,String isInvite,String roomType){
        joinTeam(context,teamId,isInvite,roomType,ResUtils.getString2(R.string.chat_followme_group_list_is_full));
    }

    public static void joinTeam(Context context,String teamId,String isInvite,String roomType,String maxNumMessage){
        if(!UserManager.isLoggedIn()){
            ActivityRouterHelper.openLastLoginNoContext();
            return ;
        }

        Observable<Response<SimpleValueResponse>> observable = HttpManager.getInstance().getSocialApi().applyIntoGroup(teamId,isInvite,roomType)
                .compose(RxUtils.applySchedulers());
        // 请求只在 Activity 中发起
        if(context instanceof Activity){
            RxHelperKt.bindLoadingDialogBase(observable,(Activity) context, 0)
                    .subscribe(response -> {
                        // The returned value picks the outcome: "1" shows the waiting-for-approval
                        // tip, "2" toasts maxNumMessage, and any other value, such as "0", opens
                        // the team chat at once.
                        if(response.isSuccess()){
                            if(response.getData().getValue().equals("1")){
                                DialogShowHelperKt.showInviteRemoveMemberTipsDialog((Activity) context, ResUtils.getString2(R.string.chat_followme_wate_for_apply),false,true);
                            }else if(response.getData().getValue().equals("2")){
                                ToastUtils.showShort(maxNumMessage);
                            }else{
                                jumpToTeamPage(teamId);
                            }
                        }
                        // This check runs whether or not isSuccess was true, so a response with
                        // code 87010060 opens the bind-phone prompt in either case.
                        if(response.getCode()==87010060){
                            ActivityRouterHelper.openBindPhoneDialogFromContext(context, ResUtils.getString2(R.string.join_team_bind_phone_tips));
                        }
                    }, throwable -> {
                        // A network or parsing error only logs its stack trace and shows the
                        // generic failure toast; the dialog has already been dismissed.
                        throwable.printStackTrace();
                        ToastUtils.showShort(ResUtils.getString2(R.string.opera_fail));
                    });
        }
    }


    public static void jumpToTeamPage(String groupId){
        ActivityRouterHelper.openChat(groupId,1);
    }

}

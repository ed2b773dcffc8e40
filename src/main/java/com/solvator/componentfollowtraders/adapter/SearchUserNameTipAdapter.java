/*
 * Shows search suggestions whose items may be plain nickname strings, TraderModelV2, TraderModel
 * or InvestorModelNew objects, each checked with instanceof in convert. Every recognized type sets
 * the username text and stores the nickname as a view tag under nickname_rename; the three model
 * types also set a broker type image. Only InvestorModelNew rows get a click listener, which opens
 * the trader detail screen.
 */
package com.solvator.componentfollowtraders.adapter;

import android.content.Context;
import android.view.View;

import com.solvator.basiclib.base.oldBase.CommonAdapter;
import com.solvator.basiclib.base.oldBase.ViewHolder;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.net.model.newmodel.response.InvestorModelNew;
import com.solvator.basiclib.net.model.oldmodel.TraderModel;
import com.solvator.basiclib.net.model.oldmodel.TraderModelV2;
import com.solvator.basiclib.widget.imageview.BrokerTypeImage;
import com.solvator.componentfollowtraders.R;

import java.util.List;

/**
 * 搜索结果适配器
 */
public class SearchUserNameTipAdapter extends CommonAdapter {
    private Context context;

    public SearchUserNameTipAdapter(Context context, List list) {
        super(context, list, R.layout.item_search_user_name_tip);
        this.context = context;

    }

    /**
     * Clearing the listener and the clickable flag first keeps a recycled row from reusing a
     * listener bound for an earlier InvestorModelNew item; items of no recognized type get only
     * this reset.
     */
    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        holder.getConvertView().setOnClickListener(null);
        holder.getConvertView().setClickable(false);

        if (item instanceof String) {
            String nickName = (String) item;
            holder.setText(R.id.username, nickName);
            // The nickname is stored on the row view under the nickname_rename key, so code
            // holding the row can read it back without the item.
            holder.getConvertView().setTag(R.id.nickname_rename, nickName);
        }
        if (item instanceof TraderModelV2) {
            TraderModelV2 nickName = (TraderModelV2) item;
            holder.setText(R.id.username, nickName.getNickName());
            holder.getConvertView().setTag(R.id.nickname_rename, nickName.getNickName());
            BrokerTypeImage ivBrokeType = (BrokerTypeImage) holder.getView(R.id.broker_type_image);
            // Broker ids 5 and 6 pass 20 as the second setType argument and all other ids pass 16;
            // the same rule repeats for each model type.
            if (nickName.getBrokerId() == 5 || nickName.getBrokerId() == 6){
                ivBrokeType.setType(nickName.getBrokerId(), 20);
            } else {
                ivBrokeType.setType(nickName.getBrokerId(), 16);
            }
        }
        if (item instanceof TraderModel) {
            TraderModel nickName = (TraderModel) item;
            holder.setText(R.id.username, nickName.getNickName());
            holder.getConvertView().setTag(R.id.nickname_rename, nickName.getNickName());
            BrokerTypeImage ivBrokeType = (BrokerTypeImage) holder.getView(R.id.broker_type_image);
            if (nickName.getBrokerId() == 5 || nickName.getBrokerId() == 6){
                ivBrokeType.setType(nickName.getBrokerId(), 20);
            } else {
                ivBrokeType.setType(nickName.getBrokerId(), 16);
            }
        }

        if (item instanceof InvestorModelNew) {
            InvestorModelNew investorModel = (InvestorModelNew) item;
            holder.setText(R.id.username, investorModel.getNickName());
            holder.getConvertView().setTag(R.id.nickname_rename, investorModel.getNickName());
            BrokerTypeImage ivBrokeType = (BrokerTypeImage) holder.getView(R.id.broker_type_image);
            if (investorModel.getBrokerId() == 5 || investorModel.getBrokerId() == 6){
                ivBrokeType.setType(investorModel.getBrokerId(), 20);
            } else {
                ivBrokeType.setType(investorModel.getBrokerId(), 16);
            }
            // On Android, setting a listener makes the view clickable again, undoing the
            // setClickable(false) above for this row only.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToTrader(investorModel.getNickName(),
                            investorModel.getUserId(),
                            investorModel.getAccountCurrentIndex(),
                            investorModel.getAccountCurrentIndexPad());
                }
            });

        }
    }

    /**
     * Navigates with the base adapter's mContext, passing nickname, user id and account index to
     * ActivityRouterHelper.
     */
    private void jumpToTrader(String nikeName, int userId, int accountIndex, String accountIndexPad) {
        ActivityRouterHelper.openTraderDetailWithAccountAndName(mContext,
                nikeName, userId, accountIndex);
    }
}

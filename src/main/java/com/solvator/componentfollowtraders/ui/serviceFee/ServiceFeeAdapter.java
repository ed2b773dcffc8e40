/*
 * ListView adapter for ServiceFeeModel rows with two layouts. mode 0 shows settlement rows, and
 * any other value shows application rows. The mode is fixed for each adapter instance, so a
 * recycled view always carries the holder type its layout was built with. Each layout stores its
 * holder in the view tag, and every bind resets the state that recycled rows could carry over.
 */
package com.solvator.componentfollowtraders.ui.serviceFee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.basiclib.net.model.newmodel.response.ServiceFeeModel;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.componentfollowtraders.R;

import java.util.List;

public class ServiceFeeAdapter extends BaseAdapter {

    public final static String TAG = "ServiceFeeAdapter";
    private Context context ;
    private List<ServiceFeeModel> list;
    private LayoutInflater inflater;

    /**
     * 如果值是 0 ， 是结算的列表 ，1是申请的列表
     */
    private int mode ;

    /**
     * Controls the arrow icon and the enable-based money colour on settlement rows. The
     * three-argument constructor leaves it false.
     */
    private boolean showOperateIcon;

    public ServiceFeeAdapter (Context context , List<ServiceFeeModel> list  , int mode , boolean showOperateIcon){
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.mode = mode;
        this.showOperateIcon = showOperateIcon;
    }

    public ServiceFeeAdapter (Context context , List<ServiceFeeModel> list  , int mode ){
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids, so the position is used.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any mode other than 0 falls through to the application layout.
        // ServiceFeeApplyRecordActivity passes 1.
        if (mode == 0){
            return getAccountingView(position , convertView);
        }else {
            return getApplyView(position , convertView);
        }
    }

    /**
     * Inflates a settlement row on first use and otherwise reuses the holder from the tag.
     */
    private View getAccountingView(int position, View convertView){

        ServiceFeeHolder holder ;
        if (convertView == null){
            holder = new ServiceFeeHolder();
            convertView = inflater.inflate(R.layout.item_service_fee_accouting , null);
            holder.timeText = (TextView) convertView.findViewById(R.id.time);
            holder.handText = (TextView) convertView.findViewById(R.id.hand);
            holder.moneyText = (TextView) convertView.findViewById(R.id.money);
            holder.operateIcon = (ImageView) convertView.findViewById(R.id.operate_icon);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            convertView.setTag(holder);
        }else {
            holder = (ServiceFeeHolder) convertView.getTag();
        }

        try {
            // The last row's divider gets a 0 dp left margin and the others 15 dp. This only
            // happens when the divider sits in a RelativeLayout. Any exception here is ignored.
            boolean isLast = (list.size() - 1) == position;
            if (holder.bottomLine.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.bottomLine.getLayoutParams();
                params.leftMargin = (isLast ? DisplayUtils.dip2px(context, 0) : DisplayUtils.dip2px(context, 15));
                holder.bottomLine.setLayoutParams(params);
            }
        }catch (Exception e){}

        ServiceFeeModel model = list.get(position);
        holder.timeText.setText(model.getBizDate());
        holder.handText.setText(StringUtils.doubleFormat2Decimal(model.getVolume()));
        holder.moneyText.setText(StringUtils.formatMoneyDoubleValue(model.getAmount()));
        int visible = showOperateIcon ? View.VISIBLE : View.INVISIBLE;
        holder.operateIcon.setVisibility(visible);
        holder.operateIcon.setImageResource(R.mipmap.followme_popup_icon_next);
        // When the icon is shown, isEnable 0 colours the money red (e61f19) and any other value
        // dark (333333). The else branch resets the colour, because a recycled row would otherwise
        // keep a red colour.
        if (showOperateIcon){
            int moneyTextColor = model.getIsEnable() == 0 ? R.color.color_e61f19 : R.color.color_333333;
            holder.moneyText.setTextColor(context.getResources().getColor(moneyTextColor));
        }else {
            holder.moneyText.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        return convertView;
    }

    /**
     * Inflates an application row on first use and otherwise reuses the holder from the tag.
     */
    private View getApplyView(int position, View convertView){

        ServiceFeeApplyHolder holder ;
        if (convertView == null){
            holder = new ServiceFeeApplyHolder();
            convertView = inflater.inflate(R.layout.item_service_fee_apply , null);
            holder.applyTimeText = (TextView) convertView.findViewById(R.id.apply_time);
            holder.approveTimeText = (TextView) convertView.findViewById(R.id.approve_time);
            holder.exchangeRateText = (TextView) convertView.findViewById(R.id.exchange_rate);
            holder.applyMoneyText = (TextView) convertView.findViewById(R.id.apply_money);
            holder.approveMoneyText = (TextView) convertView.findViewById(R.id.approve_money);
            holder.applyStatusText = (TextView) convertView.findViewById(R.id.apply_status);
            holder.remarkText = (TextView) convertView.findViewById(R.id.remark);
            convertView.setTag(holder);
        }else {
            holder = (ServiceFeeApplyHolder) convertView.getTag();
        }

        ServiceFeeModel model = list.get(position);
        holder.applyTimeText.setText(model.getApplyDate());
        holder.applyMoneyText.setText("$"+model.getAmount());
        holder.applyStatusText.setText(model.getStatusString());

        // Defaults are reset on every bind because recycled rows keep their old state. The remark
        // is hidden, the approval fields show "--" and the status uses the secondary colour.
        int textColor = R.color.second_text_color;
        holder.remarkText.setVisibility(View.GONE);
        holder.remarkText.setText("" + model.getRemark());
        holder.approveTimeText.setText("--");
        holder.exchangeRateText.setText("--");
        holder.approveMoneyText.setText("--");

        // Status -2 or -1 turns the status red and shows the remark. 0 turns it blue and keeps
        // "--". 1 keeps the default colour but fills approval time, rate and real pay. 2 does the
        // same in green. Any other status keeps the defaults.
        switch (model.getStatus()){
            case -2 :
            case -1 :
                textColor = R.color.color_ed0101;
                holder.remarkText.setVisibility(View.VISIBLE);
                break;
            case 0 :
                textColor = R.color.color_004eff;
                break;
            case 1 :
                holder.exchangeRateText.setText(StringUtils.doubleFormat2Decimal(model.getExchangeRate()));
                holder.approveMoneyText.setText("$"+ model.getRealPay());
                holder.approveTimeText.setText(model.getAuditDate());
                break;
            case 2 :
                textColor = R.color.auxiliary_color_green;
                holder.approveTimeText.setText(model.getAuditDate());
                holder.exchangeRateText.setText(StringUtils.doubleFormat2Decimal(model.getExchangeRate()));
                holder.approveMoneyText.setText("$"+ model.getRealPay());
                break;
        }

        holder.applyStatusText.setTextColor(context.getResources().getColor(textColor));
        return convertView;
    }


    /**
     * Cached views for a settlement row, stored in the row's tag.
     */
    private class ServiceFeeHolder{
        TextView timeText;
        TextView handText;
        TextView moneyText;
        ImageView operateIcon;
        View bottomLine;

        public ServiceFeeHolder() {
        }
    }

    /**
     * Cached views for an application row, stored in the row's tag.
     */
    private class ServiceFeeApplyHolder{
        TextView applyTimeText;
        TextView approveTimeText;
        TextView exchangeRateText;
        TextView applyMoneyText;
        TextView approveMoneyText;
        TextView applyStatusText;
        TextView remarkText;

        public ServiceFeeApplyHolder() {
        }

    }


}

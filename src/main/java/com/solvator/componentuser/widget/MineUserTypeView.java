/*
 * Account header for the user's page, built on a data-binding layout that is inflated once and
 * added as the only child. Two render methods share the same views: bindUserType shows the account
 * count line and the real or demo-type state, while setDemoUI switches to a simulation-account
 * layout. Each sets visibility on overlapping views, so the one called last decides what shows.
 * Click setters store the listener and attach it to the bound views at once, and the getters
 * return the stored listener, which is null if none was set.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.manager.guide.MainBranchChooseGuide;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils;
import com.solvator.componentuser.R;
import com.solvator.componentuser.databinding.UserViewMineUserTypeBinding;

public class MineUserTypeView extends FrameLayout {

    /**
     * Created in initBinding by every constructor, so all the methods below can use it.
     */
    private UserViewMineUserTypeBinding binding;
    private OnClickListener remainMoneyListener;
    private OnClickListener openNewAccountListener;
    private OnClickListener accountManageListener;
    private OnClickListener selectAccountListener;

    public MineUserTypeView(Context context) {
        super(context);
        initBinding(context);
    }

    public MineUserTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public MineUserTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    private void initBinding(Context context) {
        // Inflated with no parent and without attaching, so layout params are set explicitly
        // before the root is added as a child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_view_mine_user_type, null, false);
        binding.getRoot().setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(binding.getRoot());
    }

    /**
     * 刷新用户类型
     */
    public void bindUserType(int accountId, String accountOrBroker, boolean showIntroImg, String accountName, int leaders, boolean toLoginUp, int userType, CharSequence traderTextId, boolean toDepositUp) {
        // A positive accountId is printed as the number in a "you have N ..." sentence with an
        // arrow on the right. Zero or less shows the account-management label with its icon on the
        // left instead.
        if (accountId > 0) {
            //有账户
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(getContext().getString(R.string.user_you_have));
            ssb.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_999999)), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // index marks where each segment starts, so each color span covers only the text
            // appended since. For example, a 6-character prefix followed by accountId 12 gives an
            // orange span over positions 6 to 8.
            int index = ssb.length();
            ssb.append(String.valueOf(accountId));
            ssb.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_ff6200)), index, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = ssb.length();
            ssb.append(getContext().getString(R.string.user_account_count));
            // accountOrBroker, when present, is joined by a space and falls inside the trailing
            // grey span.
            if (!TextUtils.isEmpty(accountOrBroker)) {
                ssb.append(" ");
                ssb.append(accountOrBroker);
            }
            ssb.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_999999)), index, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.accountText.setText(ssb);
            binding.accountText.setTextSize(11);
            binding.accountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.followme_popup_icon_next, 0);
            binding.accountText.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(), 17));
        } else {
            //无账户
            binding.accountText.setText(R.string.user_account_management);
            binding.accountText.setTextSize(13);
            binding.accountText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_accountmanagement, 0, 0, 0);
            binding.accountText.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(), 6));
        }
        // A userType of 3 takes the demo branch: the broker tag and remaining-money entry are
        // hidden and the title shows the demo string. Every other value takes the real-account
        // branch.
        if (userType == 3) {
            //演示账户
            binding.mineAccountBroker.setVisibility(GONE);
            binding.openNewAccount.setVisibility(VISIBLE);
            binding.remainMoney.setVisibility(GONE);
            binding.introTitle.setText(ResUtils.getString2(R.string.demo));
        } else {
            //真实账户
            binding.mineAccountBroker.setVisibility(VISIBLE);
            binding.mineAccountBroker.setBackground(ResUtils.getDrawable2(R.drawable.user_shape_broker_name_bg));
            // The caller's CharSequence is shown as given, so any spans it carries are kept.
            binding.mineAccountBroker.setText(traderTextId);
            binding.openNewAccount.setVisibility(VISIBLE);
            // The remaining-money entry is hidden when toDepositUp is true and shown otherwise.
            binding.remainMoney.setVisibility(toDepositUp ? GONE : VISIBLE);
            //交易者 or 跟随者
            SpannableStringBuilder ssb = new SpannableStringBuilder();

            if (UserManager.isManagedAccount()) {
                //托管账户
                ssb.append(ResUtils.getString2(R.string.user_mam));
            }
            ssb.append(getContext().getString(toLoginUp ?
                    R.string.user_traders : R.string.user_follower));
            ssb.setSpan(new ForegroundColorSpan(ResUtils.getColor(toLoginUp ? R.color.color_ff6200 :
                    R.color.color_0083f2)), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int index = ssb.length();
            if (leaders > 0 && !showIntroImg) {
                ssb.append("  ");
                int length = ssb.length();
                ssb.append(ResUtils.getString2(R.string.account) + "ID ");
                ssb.append(String.valueOf(leaders));
                ssb.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_333333)), length,
                        ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (showIntroImg && !TextUtils.isEmpty(accountOrBroker)) {
                ssb.append("  ");
                int length = ssb.length();
                ssb.append(accountOrBroker);
                ssb.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_ed0101)), length,
                        ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // In the real-account branch, the title shows accountName.
            binding.introTitle.setText(accountName);

        }
        // These steps run for both branches and undo what setDemoUI hides or shrinks: a 30 sp
        // title, a visible account line and divider, the large open-account button hidden, and a
        // dropdown arrow on the title.
        binding.introTitle.setTextSize(30);
        binding.accountText.setVisibility(VISIBLE);
        binding.divider.setVisibility(VISIBLE);
        binding.openNewAccountButton.setVisibility(GONE);
        Drawable rightArrow = ResUtils.getDrawable2(R.mipmap.icon_dropdown_gray);
        binding.introTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                rightArrow, null);
    }

    /**
     * Returns the stored listener, or null if setAccountManageClickListener was never called.
     */
    public OnClickListener getAccountManageClickListener() {
        return accountManageListener;
    }

    public OnClickListener getOpenNewAccountClickListener() {
        return openNewAccountListener;
    }

    public OnClickListener getRemainMoneyClickListener() {
        return remainMoneyListener;
    }

    public OnClickListener getSelectAccountClickListener() {
        return selectAccountListener;
    }

    /**
     * 设置账户管理点击监听
     */
    public void setAccountManageClickListener(OnClickListener l){
        this.accountManageListener = l;
        // Attached to the account line, which bindUserType shows and setDemoUI hides, so the
        // listener only fires while that line is visible.
        binding.accountText.setOnClickListener(l);
    }

    /**
     * 刷新为演示账户
     * @param applying 申请中的个数
     */
    public void setDemoUI(int applying) {
        //正在申请
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // With applying = 2, the text reads the grey "now" string, an orange "2", then the grey
        // "applying" string, all at 11 dip. Zero or less shows a single grey process message at 10
        // dip.
        if (applying > 0) {
            ssb.append(getContext().getString(R.string.user_now));
            ssb.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_999999)), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int index = ssb.length();
            ssb.append(String.valueOf(applying));
            ssb.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_ff6200)), index, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = ssb.length();
            ssb.append(getContext().getString(R.string.user_account_applaying));
            ssb.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_999999)), index, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes the size count in dip rather than pixels.
            ssb.setSpan(new AbsoluteSizeSpan(11, true), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb.append(getContext().getString(R.string.user_process));
            ssb.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_999999)), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(10, true), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.introTitle.setText(R.string.simulation_account);
        binding.introTitle.setTextSize(17);
        // The broker tag view is reused to hold this sentence in demo mode.
        binding.mineAccountBroker.setText(ssb);
        binding.mineAccountBroker.setVisibility(VISIBLE);
        // The large create-account button appears only when isMarketVerify returns true, and is
        // then registered as the guide's focus view for the create-account step.
        if (UmengOnlineConfigAgentUtils.isMarketVerify()){
            binding.openNewAccountButton.setVisibility(VISIBLE);
            MainBranchChooseGuide.INSTANCE.putFocusView(MainBranchChooseGuide.INSTANCE.getSTEP_CREATE_ACCOUNT(),binding.openNewAccountButton);
        }else{
            binding.openNewAccountButton.setVisibility(GONE);
        }
        // Hides the views bindUserType shows and removes the title's dropdown arrow.
        binding.divider.setVisibility(GONE);
        binding.accountText.setVisibility(GONE);
        binding.openNewAccount.setVisibility(GONE);
        binding.remainMoney.setVisibility(GONE);
        binding.introTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                null, null);
    }

    public void setOpenNewAccountClickListener(OnClickListener l){
        this.openNewAccountListener = l;
        // One listener goes on both the small open-account entry and the large button, because
        // which one is visible depends on the render method called last.
        binding.openNewAccount.setOnClickListener(l);
        binding.openNewAccountButton.setOnClickListener(l);
    }

    public void setRemainMoneyClickListener(OnClickListener l){
        this.remainMoneyListener = l;
        binding.remainMoney.setOnClickListener(l);
    }

    public void setSelectAccountClickListener(OnClickListener l){
        this.selectAccountListener = l;
        // The title is the account selector; it shows its dropdown arrow only after bindUserType.
        binding.introTitle.setOnClickListener(l);
    }

}

/*
 * Turns a layout resource id plus its inflated root view into the matching generated binding
 * object for this module's 67 data-bound layouts, and maps a root tag string back to its layout. A
 * layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small internal id. The
 * root view's tag is then compared with the exact string for that layout, and only a match
 * constructs the binding. getLayoutId reads the tag table in InnerLayoutIdLookup,
 * convertBrIdToString reads the one-entry InnerBrLookup, and collectDependencies lists three
 * further mappers. Both nested tables are filled by static initializers and are only read by the
 * methods here.
 */
package com.solvator.componentuser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.databinding.ActivityAccountCommonSettingBindingImpl;
import com.solvator.componentuser.databinding.ActivityAccountFollowerSettingBindingImpl;
import com.solvator.componentuser.databinding.ActivityAccountSettingBindingImpl;
import com.solvator.componentuser.databinding.ActivityAccountTraderSettingBindingImpl;
import com.solvator.componentuser.databinding.ActivityBindPhoneDialogBindingImpl;
import com.solvator.componentuser.databinding.ActivityBindSamStatusDialogLayoutBindingImpl;
import com.solvator.componentuser.databinding.ActivityCountdownTowebactivityLayoutBindingImpl;
import com.solvator.componentuser.databinding.ActivityFollowStarFriendListBindingImpl;
import com.solvator.componentuser.databinding.ActivityFollowStarHomeBindingImpl;
import com.solvator.componentuser.databinding.ActivityMyAccountBindingImpl;
import com.solvator.componentuser.databinding.ActivityMyattentionBindingImpl;
import com.solvator.componentuser.databinding.ActivityPersonalInfoBindingImpl;
import com.solvator.componentuser.databinding.ActivityRiskSettingBindingImpl;
import com.solvator.componentuser.databinding.ActivitySubscribePriceSetBindingImpl;
import com.solvator.componentuser.databinding.ActivitySubscribeRiskControlBindingImpl;
import com.solvator.componentuser.databinding.ActivitySuggestionFeedbackBindingImpl;
import com.solvator.componentuser.databinding.ActivityWindControlSettingBindingImpl;
import com.solvator.componentuser.databinding.ActivityZxingScanBindingImpl;
import com.solvator.componentuser.databinding.FragmentFollowStarFilterBindingImpl;
import com.solvator.componentuser.databinding.FragmentFollowStarImuserBindingImpl;
import com.solvator.componentuser.databinding.FragmentFollowStarSettingBindingImpl;
import com.solvator.componentuser.databinding.FragmentHotActivityListBindingImpl;
import com.solvator.componentuser.databinding.FragmentVarietyThemeBindingImpl;
import com.solvator.componentuser.databinding.ItemChangeaccountLayoutBindingImpl;
import com.solvator.componentuser.databinding.UserActivityAccountDetailBindingImpl;
import com.solvator.componentuser.databinding.UserActivityAccountExceptionDialogBindingImpl;
import com.solvator.componentuser.databinding.UserActivityAccountManageListBindingImpl;
import com.solvator.componentuser.databinding.UserActivityAccountProcessDialogBindingImpl;
import com.solvator.componentuser.databinding.UserActivityAccountSecurityBindingImpl;
import com.solvator.componentuser.databinding.UserActivityBindInfoBindingImpl;
import com.solvator.componentuser.databinding.UserActivityBindPhoneOrEmailBindingImpl;
import com.solvator.componentuser.databinding.UserActivityChangeBindBindingImpl;
import com.solvator.componentuser.databinding.UserActivityChangeNicknameBindingImpl;
import com.solvator.componentuser.databinding.UserActivityChooseLanguageBindingImpl;
import com.solvator.componentuser.databinding.UserActivityChooseUrlBindingImpl;
import com.solvator.componentuser.databinding.UserActivityCreateNoticeBindingImpl;
import com.solvator.componentuser.databinding.UserActivityFollowUsersBindingImpl;
import com.solvator.componentuser.databinding.UserActivityForgetPwdBindingImpl;
import com.solvator.componentuser.databinding.UserActivityLastLoginBindingImpl;
import com.solvator.componentuser.databinding.UserActivityLoginNewBindingImpl;
import com.solvator.componentuser.databinding.UserActivityMyChatroomBindingImpl;
import com.solvator.componentuser.databinding.UserActivityNormalSettingBindingImpl;
import com.solvator.componentuser.databinding.UserActivityOpenAccountWebBindingImpl;
import com.solvator.componentuser.databinding.UserActivityPushSettingBindingImpl;
import com.solvator.componentuser.databinding.UserActivityRegisterBindingImpl;
import com.solvator.componentuser.databinding.UserActivityResetPwdBindingImpl;
import com.solvator.componentuser.databinding.UserActivitySetAvatarBindingImpl;
import com.solvator.componentuser.databinding.UserActivitySetPasswordBindingImpl;
import com.solvator.componentuser.databinding.UserActivitySettingBindingImpl;
import com.solvator.componentuser.databinding.UserActivitySettingV2BindingImpl;
import com.solvator.componentuser.databinding.UserActivityStrategySettingBindingImpl;
import com.solvator.componentuser.databinding.UserActivitySystemMsgBindingImpl;
import com.solvator.componentuser.databinding.UserActivityVerifyCodeBindingImpl;
import com.solvator.componentuser.databinding.UserActivityVerifyWebBindingImpl;
import com.solvator.componentuser.databinding.UserDialogFollowstarCodeLayoutBindingImpl;
import com.solvator.componentuser.databinding.UserFragmentAccountExceptionDetailBindingImpl;
import com.solvator.componentuser.databinding.UserFragmentMamAccountBindingImpl;
import com.solvator.componentuser.databinding.UserFragmentMineLoginContentBindingImpl;
import com.solvator.componentuser.databinding.UserFragmentMineLoginContentHeaderBindingImpl;
import com.solvator.componentuser.databinding.UserFragmentMineLoginMamContentBindingImpl;
import com.solvator.componentuser.databinding.UserFragmentMineNologinBindingImpl;
import com.solvator.componentuser.databinding.UserFragmentNewmineBindingImpl;
import com.solvator.componentuser.databinding.UserGuideLayoutBindingImpl;
import com.solvator.componentuser.databinding.UserHeaderviewNologinBindingImpl;
import com.solvator.componentuser.databinding.UserViewMineUserTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 67 with no gaps, one per layout. 0 is kept free because the lookup
   * returns it for a missing key, so no constant may use 0. Adding a layout needs four matching
   * edits: a constant here, a put in the static block, a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTCOMMONSETTING = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTFOLLOWERSETTING = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTSETTING = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTTRADERSETTING = 4;

  private static final int LAYOUT_ACTIVITYBINDPHONEDIALOG = 5;

  private static final int LAYOUT_ACTIVITYBINDSAMSTATUSDIALOGLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYCOUNTDOWNTOWEBACTIVITYLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYFOLLOWSTARFRIENDLIST = 8;

  private static final int LAYOUT_ACTIVITYFOLLOWSTARHOME = 9;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 10;

  private static final int LAYOUT_ACTIVITYMYATTENTION = 11;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 12;

  private static final int LAYOUT_ACTIVITYRISKSETTING = 13;

  private static final int LAYOUT_ACTIVITYSUBSCRIBEPRICESET = 14;

  private static final int LAYOUT_ACTIVITYSUGGESTIONFEEDBACK = 15;

  private static final int LAYOUT_ACTIVITYWINDCONTROLSETTING = 16;

  private static final int LAYOUT_ACTIVITYZXINGSCAN = 17;

  /**
   * Ids 18 to 22 cover the five imported layouts whose resource names start with fragment_; the
   * two other fragment_ layouts take 65 and 66.
   */
  private static final int LAYOUT_FRAGMENTFOLLOWSTARFILTER = 18;

  private static final int LAYOUT_FRAGMENTFOLLOWSTARIMUSER = 19;

  private static final int LAYOUT_FRAGMENTFOLLOWSTARSETTING = 20;

  private static final int LAYOUT_FRAGMENTHOTACTIVITYLIST = 21;

  private static final int LAYOUT_FRAGMENTVARIETYTHEME = 22;

  /**
   * The value 65 breaks the running order. This constant and the next sit between 22 and 23 in the
   * list, but their values come after 64, so declaration order carries no meaning and only the
   * numbers matter. Each value still has to be unique: two layouts sharing one would produce
   * duplicate case labels in the switch, which Java rejects at compile time.
   */
  private static final int LAYOUT_FRAGMENTMESSAGELIST = 65;

  /**
   * 66 continues the values taken after 64. Together with 67 at the end of the list, the set 1 to
   * 67 stays complete and matches the initial capacity of 67 given to both tables below.
   */
  private static final int LAYOUT_FRAGMENTOFFICALLIST = 66;

  /**
   * 23 resumes directly after 22, so the two out-of-order constants above do not shift any later
   * value. Ids 23 to 64 follow the same order as their imports.
   */
  private static final int LAYOUT_ITEMCHANGEACCOUNTLAYOUT = 23;

  /**
   * From 24 to 64 the ids cover the layouts whose resource names start with user_, 41 in all.
   */
  private static final int LAYOUT_USERACTIVITYACCOUNTDETAIL = 24;

  private static final int LAYOUT_USERACTIVITYACCOUNTEXCEPTIONDIALOG = 25;

  private static final int LAYOUT_USERACTIVITYACCOUNTMANAGELIST = 26;

  private static final int LAYOUT_USERACTIVITYACCOUNTPROCESSDIALOG = 27;

  private static final int LAYOUT_USERACTIVITYACCOUNTSECURITY = 28;

  private static final int LAYOUT_USERACTIVITYBINDINFO = 29;

  private static final int LAYOUT_USERACTIVITYBINDPHONEOREMAIL = 30;

  private static final int LAYOUT_USERACTIVITYCHANGEBIND = 31;

  private static final int LAYOUT_USERACTIVITYCHANGENICKNAME = 32;

  private static final int LAYOUT_USERACTIVITYCHOOSELANGUAGE = 33;

  private static final int LAYOUT_USERACTIVITYCHOOSEURL = 34;

  private static final int LAYOUT_USERACTIVITYCREATENOTICE = 35;

  private static final int LAYOUT_USERACTIVITYFOLLOWUSERS = 36;

  private static final int LAYOUT_USERACTIVITYFORGETPWD = 37;

  private static final int LAYOUT_USERACTIVITYLASTLOGIN = 38;

  private static final int LAYOUT_USERACTIVITYLOGINNEW = 39;

  private static final int LAYOUT_USERACTIVITYMYCHATROOM = 40;

  private static final int LAYOUT_USERACTIVITYNORMALSETTING = 41;

  private static final int LAYOUT_USERACTIVITYOPENACCOUNTWEB = 42;

  private static final int LAYOUT_USERACTIVITYPUSHSETTING = 43;

  private static final int LAYOUT_USERACTIVITYREGISTER = 44;

  private static final int LAYOUT_USERACTIVITYRESETPWD = 45;

  private static final int LAYOUT_USERACTIVITYSETAVATAR = 46;

  private static final int LAYOUT_USERACTIVITYSETPASSWORD = 47;

  private static final int LAYOUT_USERACTIVITYSETTING = 48;

  private static final int LAYOUT_USERACTIVITYSETTINGV2 = 49;

  private static final int LAYOUT_USERACTIVITYSTRATEGYSETTING = 50;

  private static final int LAYOUT_USERACTIVITYSYSTEMMSG = 51;

  private static final int LAYOUT_USERACTIVITYVERIFYCODE = 52;

  private static final int LAYOUT_USERACTIVITYVERIFYWEB = 53;

  private static final int LAYOUT_USERDIALOGFOLLOWSTARCODELAYOUT = 54;

  private static final int LAYOUT_USERFRAGMENTACCOUNTEXCEPTIONDETAIL = 55;

  private static final int LAYOUT_USERFRAGMENTMAMACCOUNT = 56;

  private static final int LAYOUT_USERFRAGMENTMINELOGINCONTENT = 57;

  private static final int LAYOUT_USERFRAGMENTMINELOGINCONTENTHEADER = 58;

  private static final int LAYOUT_USERFRAGMENTMINELOGINMAMCONTENT = 59;

  private static final int LAYOUT_USERFRAGMENTMINENOLOGIN = 60;

  private static final int LAYOUT_USERFRAGMENTNEWMINE = 61;

  private static final int LAYOUT_USERGUIDELAYOUT = 62;

  private static final int LAYOUT_USERHEADERVIEWNOLOGIN = 63;

  private static final int LAYOUT_USERVIEWMINEUSERTYPE = 64;

  /**
   * 67 is the highest id and the last constant, although its import sits among the other activity_
   * imports. Its put and its switch case are likewise the last ones in their blocks.
   */
  private static final int LAYOUT_ACTIVITYSUBSCRIBERISKCONTROL = 67;

  /**
   * Sized for the 67 puts in the static block below, so filling it needs no growth. The table is
   * filled once when the class loads and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Keys are R.layout resource ids and values are the internal ids above. SparseIntArray keeps
    // its keys sorted and finds them by binary search, so the order of these puts has no effect on
    // lookups; only the pairs count. Putting a key a second time would replace the earlier value
    // instead of adding an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_common_setting, LAYOUT_ACTIVITYACCOUNTCOMMONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_follower_setting, LAYOUT_ACTIVITYACCOUNTFOLLOWERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_setting, LAYOUT_ACTIVITYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_trader_setting, LAYOUT_ACTIVITYACCOUNTTRADERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone_dialog, LAYOUT_ACTIVITYBINDPHONEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_sam_status_dialog_layout, LAYOUT_ACTIVITYBINDSAMSTATUSDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_countdown_towebactivity_layout, LAYOUT_ACTIVITYCOUNTDOWNTOWEBACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_star_friend_list, LAYOUT_ACTIVITYFOLLOWSTARFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_star_home, LAYOUT_ACTIVITYFOLLOWSTARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myattention, LAYOUT_ACTIVITYMYATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_risk_setting, LAYOUT_ACTIVITYRISKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_price_set, LAYOUT_ACTIVITYSUBSCRIBEPRICESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggestion_feedback, LAYOUT_ACTIVITYSUGGESTIONFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wind_control_setting, LAYOUT_ACTIVITYWINDCONTROLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zxing_scan, LAYOUT_ACTIVITYZXINGSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_star_filter, LAYOUT_FRAGMENTFOLLOWSTARFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_star_imuser, LAYOUT_FRAGMENTFOLLOWSTARIMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_star_setting, LAYOUT_FRAGMENTFOLLOWSTARSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_activity_list, LAYOUT_FRAGMENTHOTACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_variety_theme, LAYOUT_FRAGMENTVARIETYTHEME);
    // These two puts give fragment_message_list the id 65 and fragment_offical_list the id 66. In
    // getDataBinder they reach the two cases that build classes named by full package path rather
    // than through the imports.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offical_list, LAYOUT_FRAGMENTOFFICALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_changeaccount_layout, LAYOUT_ITEMCHANGEACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_account_detail, LAYOUT_USERACTIVITYACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_account_exception_dialog, LAYOUT_USERACTIVITYACCOUNTEXCEPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_account_manage_list, LAYOUT_USERACTIVITYACCOUNTMANAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_account_process_dialog, LAYOUT_USERACTIVITYACCOUNTPROCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_account_security, LAYOUT_USERACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_bind_info, LAYOUT_USERACTIVITYBINDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_bind_phone_or_email, LAYOUT_USERACTIVITYBINDPHONEOREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_change_bind, LAYOUT_USERACTIVITYCHANGEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_change_nickname, LAYOUT_USERACTIVITYCHANGENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_choose_language, LAYOUT_USERACTIVITYCHOOSELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_choose_url, LAYOUT_USERACTIVITYCHOOSEURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_create_notice, LAYOUT_USERACTIVITYCREATENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_follow_users, LAYOUT_USERACTIVITYFOLLOWUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_forget_pwd, LAYOUT_USERACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_last_login, LAYOUT_USERACTIVITYLASTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_login_new, LAYOUT_USERACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_my_chatroom, LAYOUT_USERACTIVITYMYCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_normal_setting, LAYOUT_USERACTIVITYNORMALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_open_account_web, LAYOUT_USERACTIVITYOPENACCOUNTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_push_setting, LAYOUT_USERACTIVITYPUSHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_register, LAYOUT_USERACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_reset_pwd, LAYOUT_USERACTIVITYRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_set_avatar, LAYOUT_USERACTIVITYSETAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_set_password, LAYOUT_USERACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_setting, LAYOUT_USERACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_setting_v2, LAYOUT_USERACTIVITYSETTINGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_strategy_setting, LAYOUT_USERACTIVITYSTRATEGYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_system_msg, LAYOUT_USERACTIVITYSYSTEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_verify_code, LAYOUT_USERACTIVITYVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_verify_web, LAYOUT_USERACTIVITYVERIFYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_followstar_code_layout, LAYOUT_USERDIALOGFOLLOWSTARCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_account_exception_detail, LAYOUT_USERFRAGMENTACCOUNTEXCEPTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_mam_account, LAYOUT_USERFRAGMENTMAMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_mine_login_content, LAYOUT_USERFRAGMENTMINELOGINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_mine_login_content_header, LAYOUT_USERFRAGMENTMINELOGINCONTENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_mine_login_mam_content, LAYOUT_USERFRAGMENTMINELOGINMAMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_mine_nologin, LAYOUT_USERFRAGMENTMINENOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_newmine, LAYOUT_USERFRAGMENTNEWMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_guide_layout, LAYOUT_USERGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_headerview_nologin, LAYOUT_USERHEADERVIEWNOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_view_mine_user_type, LAYOUT_USERVIEWMINEUSERTYPE);
    // Last of the 67 puts. After this block the table holds one entry for each internal id from 1
    // to 67. Any resource id not listed here reads back as the missing-key value in both
    // getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_risk_control, LAYOUT_ACTIVITYSUBSCRIBERISKCONTROL);
  }

  /**
   * Works on a single inflated root view. It returns the binding for a layout owned by this
   * module, throws when the view's tag is missing or does not match that layout, and returns null
   * when the layout id is not one of the 67 in the table. For example,
   * R.layout.user_activity_register looks up as 44, and a root tag of
   * "layout/user_activity_register_0" then yields a new UserActivityRegisterBindingImpl built from
   * the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id, which can be any int, into the range 1 to 67 that the switch
    // below uses as case labels.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive value means the layout belongs to this module. An unknown resource id gives
    // the missing-key result, skips the tag check entirely and falls through to return null, even
    // when the view has no tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known. It is compared against a string literal
      // below, so any object type is accepted here; a tag that is not a String simply fails the
      // equals check.
      final Object tag = view.getTag();
      // A known layout with a null root tag stops here with a RuntimeException before any case
      // runs. This message is therefore the same for all 67 layouts and does not name the layout
      // that was requested.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every internal id from 1 to 67 has its own case. Once the guard above passes, control ends
      // in a case that either returns a new binding or throws, so no known layout reaches the null
      // return after the switch.
      switch(localizedLayoutId) {
        // Each case follows one pattern. It compares the root tag with "layout/", the resource
        // name and "_0", builds the matching binding on success, and otherwise throws
        // IllegalArgumentException naming the resource and the tag received.
        case  LAYOUT_ACTIVITYACCOUNTCOMMONSETTING: {
          // The literal sits on the left of equals, so the call works for any tag object. A tag of
          // "layout/activity_account_setting_0" on this layout's root fails here, because only the
          // exact string for activity_account_common_setting is accepted.
          if ("layout/activity_account_common_setting_0".equals(tag)) {
            return new ActivityAccountCommonSettingBindingImpl(component, view);
          }
          // The message joins the tag by string concatenation, so a non-String tag shows up
          // through its toString. For a tag "x" the text reads "The tag for
          // activity_account_common_setting is invalid. Received: x".
          throw new IllegalArgumentException("The tag for activity_account_common_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTFOLLOWERSETTING: {
          if ("layout/activity_account_follower_setting_0".equals(tag)) {
            return new ActivityAccountFollowerSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_follower_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSETTING: {
          if ("layout/activity_account_setting_0".equals(tag)) {
            return new ActivityAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTTRADERSETTING: {
          if ("layout/activity_account_trader_setting_0".equals(tag)) {
            return new ActivityAccountTraderSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_trader_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONEDIALOG: {
          if ("layout/activity_bind_phone_dialog_0".equals(tag)) {
            return new ActivityBindPhoneDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDSAMSTATUSDIALOGLAYOUT: {
          if ("layout/activity_bind_sam_status_dialog_layout_0".equals(tag)) {
            return new ActivityBindSamStatusDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_sam_status_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTDOWNTOWEBACTIVITYLAYOUT: {
          if ("layout/activity_countdown_towebactivity_layout_0".equals(tag)) {
            return new ActivityCountdownTowebactivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_countdown_towebactivity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWSTARFRIENDLIST: {
          if ("layout/activity_follow_star_friend_list_0".equals(tag)) {
            return new ActivityFollowStarFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_star_friend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWSTARHOME: {
          if ("layout/activity_follow_star_home_0".equals(tag)) {
            return new ActivityFollowStarHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_star_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACCOUNT: {
          if ("layout/activity_my_account_0".equals(tag)) {
            return new ActivityMyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYATTENTION: {
          if ("layout/activity_myattention_0".equals(tag)) {
            return new ActivityMyattentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myattention is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRISKSETTING: {
          if ("layout/activity_risk_setting_0".equals(tag)) {
            return new ActivityRiskSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_risk_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBEPRICESET: {
          if ("layout/activity_subscribe_price_set_0".equals(tag)) {
            return new ActivitySubscribePriceSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe_price_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTIONFEEDBACK: {
          if ("layout/activity_suggestion_feedback_0".equals(tag)) {
            return new ActivitySuggestionFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWINDCONTROLSETTING: {
          if ("layout/activity_wind_control_setting_0".equals(tag)) {
            return new ActivityWindControlSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wind_control_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZXINGSCAN: {
          if ("layout/activity_zxing_scan_0".equals(tag)) {
            return new ActivityZxingScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zxing_scan is invalid. Received: " + tag);
        }
        // Cases for internal ids 18 to 22, the fragment_ layouts with imported bindings. They
        // differ from the activity_ cases above only in tag string, class and message.
        case  LAYOUT_FRAGMENTFOLLOWSTARFILTER: {
          if ("layout/fragment_follow_star_filter_0".equals(tag)) {
            return new FragmentFollowStarFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_star_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWSTARIMUSER: {
          if ("layout/fragment_follow_star_imuser_0".equals(tag)) {
            return new FragmentFollowStarImuserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_star_imuser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWSTARSETTING: {
          if ("layout/fragment_follow_star_setting_0".equals(tag)) {
            return new FragmentFollowStarSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_star_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTACTIVITYLIST: {
          if ("layout/fragment_hot_activity_list_0".equals(tag)) {
            return new FragmentHotActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVARIETYTHEME: {
          if ("layout/fragment_variety_theme_0".equals(tag)) {
            return new FragmentVarietyThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_variety_theme is invalid. Received: " + tag);
        }
        // Internal id 65 is handled like the other cases. The class built here is named with its
        // full package instead of an imported simple name, and its name ends in DBImpl rather than
        // BindingImpl.
        case  LAYOUT_FRAGMENTMESSAGELIST: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            return new com.solvator.componentuser.databinding.FragmentMessageListDBImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        // Internal id 66. The tag compared here is built from the resource name exactly as
        // spelled, fragment_offical_list, as in its put and in the tag table below.
        case  LAYOUT_FRAGMENTOFFICALLIST: {
          if ("layout/fragment_offical_list_0".equals(tag)) {
            return new com.solvator.componentuser.databinding.FragmentOfficialListDBImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offical_list is invalid. Received: " + tag);
        }
        // Internal id 23 comes right after the two out-of-order cases, so the cases are listed in
        // declaration order rather than numeric order. Java dispatches on the value, so the
        // listing order does not matter.
        case  LAYOUT_ITEMCHANGEACCOUNTLAYOUT: {
          if ("layout/item_changeaccount_layout_0".equals(tag)) {
            return new ItemChangeaccountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_changeaccount_layout is invalid. Received: " + tag);
        }
        // Cases 24 to 64 cover the user_ layouts. Every one of them except 58 passes the single
        // view straight to its constructor.
        case  LAYOUT_USERACTIVITYACCOUNTDETAIL: {
          if ("layout/user_activity_account_detail_0".equals(tag)) {
            return new UserActivityAccountDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_account_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYACCOUNTEXCEPTIONDIALOG: {
          if ("layout/user_activity_account_exception_dialog_0".equals(tag)) {
            return new UserActivityAccountExceptionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_account_exception_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYACCOUNTMANAGELIST: {
          if ("layout/user_activity_account_manage_list_0".equals(tag)) {
            return new UserActivityAccountManageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_account_manage_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYACCOUNTPROCESSDIALOG: {
          if ("layout/user_activity_account_process_dialog_0".equals(tag)) {
            return new UserActivityAccountProcessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_account_process_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYACCOUNTSECURITY: {
          if ("layout/user_activity_account_security_0".equals(tag)) {
            return new UserActivityAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYBINDINFO: {
          if ("layout/user_activity_bind_info_0".equals(tag)) {
            return new UserActivityBindInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_bind_info is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYBINDPHONEOREMAIL: {
          if ("layout/user_activity_bind_phone_or_email_0".equals(tag)) {
            return new UserActivityBindPhoneOrEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_bind_phone_or_email is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCHANGEBIND: {
          if ("layout/user_activity_change_bind_0".equals(tag)) {
            return new UserActivityChangeBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_change_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCHANGENICKNAME: {
          if ("layout/user_activity_change_nickname_0".equals(tag)) {
            return new UserActivityChangeNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_change_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCHOOSELANGUAGE: {
          if ("layout/user_activity_choose_language_0".equals(tag)) {
            return new UserActivityChooseLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_choose_language is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCHOOSEURL: {
          if ("layout/user_activity_choose_url_0".equals(tag)) {
            return new UserActivityChooseUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_choose_url is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCREATENOTICE: {
          if ("layout/user_activity_create_notice_0".equals(tag)) {
            return new UserActivityCreateNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_create_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYFOLLOWUSERS: {
          if ("layout/user_activity_follow_users_0".equals(tag)) {
            return new UserActivityFollowUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_follow_users is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYFORGETPWD: {
          if ("layout/user_activity_forget_pwd_0".equals(tag)) {
            return new UserActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLASTLOGIN: {
          if ("layout/user_activity_last_login_0".equals(tag)) {
            return new UserActivityLastLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_last_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLOGINNEW: {
          if ("layout/user_activity_login_new_0".equals(tag)) {
            return new UserActivityLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_login_new is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYMYCHATROOM: {
          if ("layout/user_activity_my_chatroom_0".equals(tag)) {
            return new UserActivityMyChatroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_my_chatroom is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYNORMALSETTING: {
          if ("layout/user_activity_normal_setting_0".equals(tag)) {
            return new UserActivityNormalSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_normal_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYOPENACCOUNTWEB: {
          if ("layout/user_activity_open_account_web_0".equals(tag)) {
            return new UserActivityOpenAccountWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_open_account_web is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPUSHSETTING: {
          if ("layout/user_activity_push_setting_0".equals(tag)) {
            return new UserActivityPushSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_push_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYREGISTER: {
          if ("layout/user_activity_register_0".equals(tag)) {
            return new UserActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYRESETPWD: {
          if ("layout/user_activity_reset_pwd_0".equals(tag)) {
            return new UserActivityResetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSETAVATAR: {
          if ("layout/user_activity_set_avatar_0".equals(tag)) {
            return new UserActivitySetAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_set_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSETPASSWORD: {
          if ("layout/user_activity_set_password_0".equals(tag)) {
            return new UserActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSETTING: {
          if ("layout/user_activity_setting_0".equals(tag)) {
            return new UserActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSETTINGV2: {
          if ("layout/user_activity_setting_v2_0".equals(tag)) {
            return new UserActivitySettingV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_setting_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSTRATEGYSETTING: {
          if ("layout/user_activity_strategy_setting_0".equals(tag)) {
            return new UserActivityStrategySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_strategy_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSYSTEMMSG: {
          if ("layout/user_activity_system_msg_0".equals(tag)) {
            return new UserActivitySystemMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_system_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYVERIFYCODE: {
          if ("layout/user_activity_verify_code_0".equals(tag)) {
            return new UserActivityVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYVERIFYWEB: {
          if ("layout/user_activity_verify_web_0".equals(tag)) {
            return new UserActivityVerifyWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_verify_web is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGFOLLOWSTARCODELAYOUT: {
          if ("layout/user_dialog_followstar_code_layout_0".equals(tag)) {
            return new UserDialogFollowstarCodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_followstar_code_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTACCOUNTEXCEPTIONDETAIL: {
          if ("layout/user_fragment_account_exception_detail_0".equals(tag)) {
            return new UserFragmentAccountExceptionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_account_exception_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMAMACCOUNT: {
          if ("layout/user_fragment_mam_account_0".equals(tag)) {
            return new UserFragmentMamAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_mam_account is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMINELOGINCONTENT: {
          if ("layout/user_fragment_mine_login_content_0".equals(tag)) {
            return new UserFragmentMineLoginContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_mine_login_content is invalid. Received: " + tag);
        }
        // Internal id 58 is the only layout whose binding constructor takes an array of views, so
        // the single root is wrapped into a one-element array. This lets the single-view path and
        // the array overload below build this binding through the same constructor.
        case  LAYOUT_USERFRAGMENTMINELOGINCONTENTHEADER: {
          if ("layout/user_fragment_mine_login_content_header_0".equals(tag)) {
            return new UserFragmentMineLoginContentHeaderBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for user_fragment_mine_login_content_header is invalid. Received: " + tag);
        }
        // From 59 on, the cases again pass the lone view directly, as all cases before 58 do.
        case  LAYOUT_USERFRAGMENTMINELOGINMAMCONTENT: {
          if ("layout/user_fragment_mine_login_mam_content_0".equals(tag)) {
            return new UserFragmentMineLoginMamContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_mine_login_mam_content is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMINENOLOGIN: {
          if ("layout/user_fragment_mine_nologin_0".equals(tag)) {
            return new UserFragmentMineNologinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_mine_nologin is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTNEWMINE: {
          if ("layout/user_fragment_newmine_0".equals(tag)) {
            return new UserFragmentNewmineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_newmine is invalid. Received: " + tag);
        }
        case  LAYOUT_USERGUIDELAYOUT: {
          if ("layout/user_guide_layout_0".equals(tag)) {
            return new UserGuideLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_guide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERHEADERVIEWNOLOGIN: {
          if ("layout/user_headerview_nologin_0".equals(tag)) {
            return new UserHeaderviewNologinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_headerview_nologin is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVIEWMINEUSERTYPE: {
          if ("layout/user_view_mine_user_type_0".equals(tag)) {
            return new UserViewMineUserTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_view_mine_user_type is invalid. Received: " + tag);
        }
        // Internal id 67, the last case. The switch has no default branch, and none is needed:
        // every positive value the lookup can return has a case.
        case  LAYOUT_ACTIVITYSUBSCRIBERISKCONTROL: {
          if ("layout/activity_subscribe_risk_control_0".equals(tag)) {
            return new ActivitySubscribeRiskControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe_risk_control is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller
    // that this mapper has no binding for the id. The exceptions above mean something different:
    // the id is known but the view does not fit it.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. Only the header layout with internal id 58
   * is handled; any other id, whether or not it belongs to this module, returns null. A null or
   * empty array returns null before the table is consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below always exists. An empty array therefore never reaches
    // the tag check and never throws.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload, so both methods share one table and stay in
    // step when a layout is added.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and the tags of the other elements are ignored, so the
      // first element must be the one carrying the layout tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has a single case. A known layout such as user_activity_register (internal id
      // 44) with a non-null tag matches no case and falls through to return null, whatever that
      // tag says. With a null tag it still throws above.
      switch(localizedLayoutId) {
        case  LAYOUT_USERFRAGMENTMINELOGINCONTENTHEADER: {
          if ("layout/user_fragment_mine_login_content_header_0".equals(tag)) {
            // The caller's array itself is handed to the constructor. The single-view overload
            // instead wraps its one view into a new array.
            return new UserFragmentMineLoginContentHeaderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for user_fragment_mine_login_content_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids and for every known layout other than internal id 58.
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout resource id through the 67-entry table in
   * InnerLayoutIdLookup. For example, "layout/user_activity_setting_v2_0" gives
   * R.layout.user_activity_setting_v2. The same text without the "_0" suffix, or any tag not in
   * the table, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag before the nested class is touched, so a null tag never causes the
    // tag table to be built. 0 is also the result for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs InnerLayoutIdLookup's static block, which fills all 67 entries
    // before the lookup happens. Later calls go straight to the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing tag is turned into 0 first. A caller
    // therefore cannot tell a missing tag from a null one by the result.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding id back into a name. The table holds only the pair 0 to "_all", so
   * convertBrIdToString(0) returns "_all" and any other id returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call triggers InnerBrLookup's static block, so this one-entry table is also built
    // lazily, like the tag table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the three mappers from other packages that this mapper relies on. Each call builds a new
   * ArrayList filled with newly constructed mappers, so nothing here is cached or shared between
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so filling the list needs no growth. Adding another
    // dependency would only cost a resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The three entries come from androidx.databinding.library.baseAdapters, com.chad.library and
    // com.solvator.basiclib, in that order. This method returns them as listed and does not call
    // into them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solvator.basiclib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested holder for the binding-id names. Java initializes it on first access, and in
   * this class only convertBrIdToString accesses it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single put in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only one given a name; every other id has no entry here.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also a nested holder, so the 67-entry tag table is built only when getLayoutId is first
   * called.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP: root tag string to resource id,
     * one entry for each of the 67 layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

    static {
      // Each key is the exact root tag string that the matching case in getDataBinder accepts.
      // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so passing
      // the result of getLayoutId(tag) to getDataBinder leads back to the case that checks that
      // same tag. A HashMap put with an existing key overwrites the earlier value, so each tag
      // must appear once.
      sKeys.put("layout/activity_account_common_setting_0", R.layout.activity_account_common_setting);
      sKeys.put("layout/activity_account_follower_setting_0", R.layout.activity_account_follower_setting);
      sKeys.put("layout/activity_account_setting_0", R.layout.activity_account_setting);
      sKeys.put("layout/activity_account_trader_setting_0", R.layout.activity_account_trader_setting);
      sKeys.put("layout/activity_bind_phone_dialog_0", R.layout.activity_bind_phone_dialog);
      sKeys.put("layout/activity_bind_sam_status_dialog_layout_0", R.layout.activity_bind_sam_status_dialog_layout);
      sKeys.put("layout/activity_countdown_towebactivity_layout_0", R.layout.activity_countdown_towebactivity_layout);
      sKeys.put("layout/activity_follow_star_friend_list_0", R.layout.activity_follow_star_friend_list);
      sKeys.put("layout/activity_follow_star_home_0", R.layout.activity_follow_star_home);
      sKeys.put("layout/activity_my_account_0", R.layout.activity_my_account);
      sKeys.put("layout/activity_myattention_0", R.layout.activity_myattention);
      sKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      sKeys.put("layout/activity_risk_setting_0", R.layout.activity_risk_setting);
      sKeys.put("layout/activity_subscribe_price_set_0", R.layout.activity_subscribe_price_set);
      sKeys.put("layout/activity_suggestion_feedback_0", R.layout.activity_suggestion_feedback);
      sKeys.put("layout/activity_wind_control_setting_0", R.layout.activity_wind_control_setting);
      sKeys.put("layout/activity_zxing_scan_0", R.layout.activity_zxing_scan);
      sKeys.put("layout/fragment_follow_star_filter_0", R.layout.fragment_follow_star_filter);
      sKeys.put("layout/fragment_follow_star_imuser_0", R.layout.fragment_follow_star_imuser);
      sKeys.put("layout/fragment_follow_star_setting_0", R.layout.fragment_follow_star_setting);
      sKeys.put("layout/fragment_hot_activity_list_0", R.layout.fragment_hot_activity_list);
      sKeys.put("layout/fragment_variety_theme_0", R.layout.fragment_variety_theme);
      // Tags for the layouts with internal ids 65 and 66. They sit at the same position as their
      // puts in the static block above, though position has no effect on a HashMap.
      sKeys.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      sKeys.put("layout/fragment_offical_list_0", R.layout.fragment_offical_list);
      sKeys.put("layout/item_changeaccount_layout_0", R.layout.item_changeaccount_layout);
      sKeys.put("layout/user_activity_account_detail_0", R.layout.user_activity_account_detail);
      sKeys.put("layout/user_activity_account_exception_dialog_0", R.layout.user_activity_account_exception_dialog);
      sKeys.put("layout/user_activity_account_manage_list_0", R.layout.user_activity_account_manage_list);
      sKeys.put("layout/user_activity_account_process_dialog_0", R.layout.user_activity_account_process_dialog);
      sKeys.put("layout/user_activity_account_security_0", R.layout.user_activity_account_security);
      sKeys.put("layout/user_activity_bind_info_0", R.layout.user_activity_bind_info);
      sKeys.put("layout/user_activity_bind_phone_or_email_0", R.layout.user_activity_bind_phone_or_email);
      sKeys.put("layout/user_activity_change_bind_0", R.layout.user_activity_change_bind);
      sKeys.put("layout/user_activity_change_nickname_0", R.layout.user_activity_change_nickname);
      sKeys.put("layout/user_activity_choose_language_0", R.layout.user_activity_choose_language);
      sKeys.put("layout/user_activity_choose_url_0", R.layout.user_activity_choose_url);
      sKeys.put("layout/user_activity_create_notice_0", R.layout.user_activity_create_notice);
      sKeys.put("layout/user_activity_follow_users_0", R.layout.user_activity_follow_users);
      sKeys.put("layout/user_activity_forget_pwd_0", R.layout.user_activity_forget_pwd);
      sKeys.put("layout/user_activity_last_login_0", R.layout.user_activity_last_login);
      sKeys.put("layout/user_activity_login_new_0", R.layout.user_activity_login_new);
      sKeys.put("layout/user_activity_my_chatroom_0", R.layout.user_activity_my_chatroom);
      sKeys.put("layout/user_activity_normal_setting_0", R.layout.user_activity_normal_setting);
      sKeys.put("layout/user_activity_open_account_web_0", R.layout.user_activity_open_account_web);
      sKeys.put("layout/user_activity_push_setting_0", R.layout.user_activity_push_setting);
      sKeys.put("layout/user_activity_register_0", R.layout.user_activity_register);
      sKeys.put("layout/user_activity_reset_pwd_0", R.layout.user_activity_reset_pwd);
      sKeys.put("layout/user_activity_set_avatar_0", R.layout.user_activity_set_avatar);
      sKeys.put("layout/user_activity_set_password_0", R.layout.user_activity_set_password);
      sKeys.put("layout/user_activity_setting_0", R.layout.user_activity_setting);
      sKeys.put("layout/user_activity_setting_v2_0", R.layout.user_activity_setting_v2);
      sKeys.put("layout/user_activity_strategy_setting_0", R.layout.user_activity_strategy_setting);
      sKeys.put("layout/user_activity_system_msg_0", R.layout.user_activity_system_msg);
      sKeys.put("layout/user_activity_verify_code_0", R.layout.user_activity_verify_code);
      sKeys.put("layout/user_activity_verify_web_0", R.layout.user_activity_verify_web);
      sKeys.put("layout/user_dialog_followstar_code_layout_0", R.layout.user_dialog_followstar_code_layout);
      sKeys.put("layout/user_fragment_account_exception_detail_0", R.layout.user_fragment_account_exception_detail);
      sKeys.put("layout/user_fragment_mam_account_0", R.layout.user_fragment_mam_account);
      sKeys.put("layout/user_fragment_mine_login_content_0", R.layout.user_fragment_mine_login_content);
      // Tag for the header layout with internal id 58, the one layout that both getDataBinder
      // overloads can build. getLayoutId returns its resource id like any other, whichever
      // overload the caller uses afterwards.
      sKeys.put("layout/user_fragment_mine_login_content_header_0", R.layout.user_fragment_mine_login_content_header);
      sKeys.put("layout/user_fragment_mine_login_mam_content_0", R.layout.user_fragment_mine_login_mam_content);
      sKeys.put("layout/user_fragment_mine_nologin_0", R.layout.user_fragment_mine_nologin);
      sKeys.put("layout/user_fragment_newmine_0", R.layout.user_fragment_newmine);
      sKeys.put("layout/user_guide_layout_0", R.layout.user_guide_layout);
      sKeys.put("layout/user_headerview_nologin_0", R.layout.user_headerview_nologin);
      sKeys.put("layout/user_view_mine_user_type_0", R.layout.user_view_mine_user_type);
      // Last of the 67 tag entries, matching the last put in INTERNAL_LAYOUT_ID_LOOKUP and the
      // last case in the single-view getDataBinder.
      sKeys.put("layout/activity_subscribe_risk_control_0", R.layout.activity_subscribe_risk_control);
    }
  }
}

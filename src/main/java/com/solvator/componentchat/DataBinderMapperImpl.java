/*
 * Finds the binding class for a view inflated from one of this module's nineteen layouts, and
 * translates root-view tags back to layout ids. Two tables filled once in the static block drive
 * it: a SparseIntArray from resource layout id to a small local index, and a map from tag string
 * to resource layout id. getDataBinder turns the resource id into the local index, checks the root
 * view's tag against the single string expected for that layout, and constructs the matching
 * BindingImpl. Adding a layout takes a new constant, an entry in each table, a switch case and an
 * import.
 */
package com.solvator.componentchat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentchat.databinding.ActivityMsgCommonHeaderBindingImpl;
import com.solvator.componentchat.databinding.ActivityMytipBindingImpl;
import com.solvator.componentchat.databinding.ActivityRemoveTeamMemberBindingImpl;
import com.solvator.componentchat.databinding.ActivityTeamCheckBindingImpl;
import com.solvator.componentchat.databinding.ActivityTeamMembersListBindingImpl;
import com.solvator.componentchat.databinding.ActivityTeamNoticeBindingImpl;
import com.solvator.componentchat.databinding.ActivityTeamQrCodeBindingImpl;
import com.solvator.componentchat.databinding.ChatFollowmeDialogChatContactBindingImpl;
import com.solvator.componentchat.databinding.GlobalSearchResultBindingImpl;
import com.solvator.componentchat.databinding.MessageHistoryActivityBindingImpl;
import com.solvator.componentchat.databinding.ActivityFindTeamBindingImpl;
import com.solvator.componentchat.databinding.ActivityHistoryCollectionsBindingImpl;
import com.solvator.componentchat.databinding.ActivityImTeamMessageInfoBindingImpl;
import com.solvator.componentchat.databinding.ActivityImaitContactSelectorBindingImpl;
import com.solvator.componentchat.databinding.ActivityImp2PmessageInfoBindingImpl;
import com.solvator.componentchat.databinding.ChatActivityImp2PmessageBindingImpl;
import com.solvator.componentchat.databinding.ChatActivityTeamMessageBindingImpl;
import com.solvator.componentchat.databinding.ChatFollowmeActivityChooseChatContactBindingImpl;
import com.solvator.componentchat.databinding.ChatFollowmeActivityPhoneMemberContactBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids and root-view tags to their binding classes. Layouts not in its
 * table get null here and are left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as not this module's layout; each value must stay positive and distinct so
   * the switch picks exactly one case.
   */
  private static final int LAYOUT_ACTIVITYFINDTEAM = 1;

  private static final int LAYOUT_ACTIVITYHISTORYCOLLECTIONS = 2;

  private static final int LAYOUT_ACTIVITYIMTEAMMESSAGEINFO = 3;

  private static final int LAYOUT_ACTIVITYIMAITCONTACTSELECTOR = 4;

  private static final int LAYOUT_ACTIVITYIMP2PMESSAGEINFO = 5;

  private static final int LAYOUT_CHATACTIVITYIMP2PMESSAGE = 6;

  private static final int LAYOUT_CHATACTIVITYTEAMMESSAGE = 7;

  private static final int LAYOUT_CHATFOLLOWMEACTIVITYCHOOSECHATCONTACT = 8;

  private static final int LAYOUT_CHATFOLLOWMEACTIVITYPHONEMEMBERCONTACT = 9;

  private static final int LAYOUT_ACTIVITYMSGCOMMONHEADER = 10;

  private static final int LAYOUT_ACTIVITYMYTIP = 11;

  private static final int LAYOUT_ACTIVITYREMOVETEAMMEMBER = 12;

  private static final int LAYOUT_ACTIVITYTEAMCHECK = 13;

  private static final int LAYOUT_ACTIVITYTEAMMEMBERSLIST = 14;

  private static final int LAYOUT_ACTIVITYTEAMNOTICE = 15;

  private static final int LAYOUT_ACTIVITYTEAMQRCODE = 16;

  private static final int LAYOUT_CHATFOLLOWMEDIALOGCHATCONTACT = 17;

  private static final int LAYOUT_GLOBALSEARCHRESULT = 18;

  /**
   * The highest index, equal to the number of layouts and to the capacity given to both lookup
   * tables below.
   */
  private static final int LAYOUT_MESSAGEHISTORYACTIVITY = 19;

  /**
   * Sized for the 19 entries the static block adds, so it need not grow while being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  /**
   * Maps the tag on a layout's root view to its resource layout id, the reverse direction, read by
   * getLayoutId.
   */
  private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<String, Integer>(19);

  static {
    // Both tables are written only here, once at class load, and only read afterwards; the order
    // of the puts does not matter because every lookup is by key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_find_team, LAYOUT_ACTIVITYFINDTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_history_collections, LAYOUT_ACTIVITYHISTORYCOLLECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_im_team_message_info, LAYOUT_ACTIVITYIMTEAMMESSAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_imait_contact_selector, LAYOUT_ACTIVITYIMAITCONTACTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_imp2_pmessage_info, LAYOUT_ACTIVITYIMP2PMESSAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_activity_imp2_pmessage, LAYOUT_CHATACTIVITYIMP2PMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_activity_team_message, LAYOUT_CHATACTIVITYTEAMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_followme_activity_choose_chat_contact, LAYOUT_CHATFOLLOWMEACTIVITYCHOOSECHATCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_followme_activity_phone_member_contact, LAYOUT_CHATFOLLOWMEACTIVITYPHONEMEMBERCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_msg_common_header, LAYOUT_ACTIVITYMSGCOMMONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_mytip, LAYOUT_ACTIVITYMYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_remove_team_member, LAYOUT_ACTIVITYREMOVETEAMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_team_check, LAYOUT_ACTIVITYTEAMCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_team_members_list, LAYOUT_ACTIVITYTEAMMEMBERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_team_notice, LAYOUT_ACTIVITYTEAMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_team_qr_code, LAYOUT_ACTIVITYTEAMQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_followme_dialog_chat_contact, LAYOUT_CHATFOLLOWMEDIALOGCHATCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.global_search_result, LAYOUT_GLOBALSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.message_history_activity, LAYOUT_MESSAGEHISTORYACTIVITY);
    // These tag strings must match, character for character, the literals tested in
    // getDataBinder's switch; a mismatch in either place leaves that layout's tag unrecognized.
    TAG_LOOKUP.put("layout/activity_find_team_0", com.solvator.componentchat.R.layout.activity_find_team);
    TAG_LOOKUP.put("layout/activity_history_collections_0", com.solvator.componentchat.R.layout.activity_history_collections);
    TAG_LOOKUP.put("layout/activity_im_team_message_info_0", com.solvator.componentchat.R.layout.activity_im_team_message_info);
    TAG_LOOKUP.put("layout/activity_imait_contact_selector_0", com.solvator.componentchat.R.layout.activity_imait_contact_selector);
    TAG_LOOKUP.put("layout/activity_imp2_pmessage_info_0", com.solvator.componentchat.R.layout.activity_imp2_pmessage_info);
    TAG_LOOKUP.put("layout/chat_activity_imp2_pmessage_0", com.solvator.componentchat.R.layout.chat_activity_imp2_pmessage);
    TAG_LOOKUP.put("layout/chat_activity_team_message_0", com.solvator.componentchat.R.layout.chat_activity_team_message);
    TAG_LOOKUP.put("layout/chat_followme_activity_choose_chat_contact_0", com.solvator.componentchat.R.layout.chat_followme_activity_choose_chat_contact);
    TAG_LOOKUP.put("layout/chat_followme_activity_phone_member_contact_0", com.solvator.componentchat.R.layout.chat_followme_activity_phone_member_contact);
    TAG_LOOKUP.put("layout/activity_msg_common_header_0", com.solvator.componentchat.R.layout.activity_msg_common_header);
    TAG_LOOKUP.put("layout/activity_mytip_0", com.solvator.componentchat.R.layout.activity_mytip);
    TAG_LOOKUP.put("layout/activity_remove_team_member_0", com.solvator.componentchat.R.layout.activity_remove_team_member);
    TAG_LOOKUP.put("layout/activity_team_check_0", com.solvator.componentchat.R.layout.activity_team_check);
    TAG_LOOKUP.put("layout/activity_team_members_list_0", com.solvator.componentchat.R.layout.activity_team_members_list);
    TAG_LOOKUP.put("layout/activity_team_notice_0", com.solvator.componentchat.R.layout.activity_team_notice);
    TAG_LOOKUP.put("layout/activity_team_qr_code_0", com.solvator.componentchat.R.layout.activity_team_qr_code);
    TAG_LOOKUP.put("layout/chat_followme_dialog_chat_contact_0", com.solvator.componentchat.R.layout.chat_followme_dialog_chat_contact);
    TAG_LOOKUP.put("layout/global_search_result_0", com.solvator.componentchat.R.layout.global_search_result);
    TAG_LOOKUP.put("layout/message_history_activity_0", com.solvator.componentchat.R.layout.message_history_activity);
  }

  /**
   * Example: a layoutId of R.layout.activity_mytip looks up 11, the view's tag must equal
   * "layout/activity_mytip_0", and an ActivityMytipBindingImpl built on that view is returned. A
   * layout id outside the table gives 0, skips every check and returns null without reading the
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // R.layout fields in a library module are not compile-time constants and cannot be case
    // labels, so the resource id is first translated to one of the local constants above.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag raises a RuntimeException rather than returning null, so a known layout whose
      // root lacks its tag stops the caller instead of falling through to other mappers.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so the trailing return null is reached
      // only for ids missing from the table, or for a local index that had no case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFINDTEAM: {
          // equals is called on the literal, so the tag needs no cast; a tag that is not an equal
          // String, such as an Integer, lands in the throw.
          if ("layout/activity_find_team_0".equals(tag)) {
            // The binding is built on the given view itself; the component may be null, since the
            // binding constructors accept it as @Nullable.
            return new ActivityFindTeamBindingImpl(component, view);
          }
          // The message names the layout and includes the tag actually found, which shows the
          // layout a mismatched view came from.
          throw new IllegalArgumentException("The tag for activity_find_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYCOLLECTIONS: {
          if ("layout/activity_history_collections_0".equals(tag)) {
            return new ActivityHistoryCollectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_collections is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMTEAMMESSAGEINFO: {
          if ("layout/activity_im_team_message_info_0".equals(tag)) {
            return new ActivityImTeamMessageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_im_team_message_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAITCONTACTSELECTOR: {
          if ("layout/activity_imait_contact_selector_0".equals(tag)) {
            return new ActivityImaitContactSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_imait_contact_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMP2PMESSAGEINFO: {
          if ("layout/activity_imp2_pmessage_info_0".equals(tag)) {
            return new ActivityImp2PmessageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_imp2_pmessage_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATACTIVITYIMP2PMESSAGE: {
          if ("layout/chat_activity_imp2_pmessage_0".equals(tag)) {
            return new ChatActivityImp2PmessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_activity_imp2_pmessage is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATACTIVITYTEAMMESSAGE: {
          if ("layout/chat_activity_team_message_0".equals(tag)) {
            return new ChatActivityTeamMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_activity_team_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFOLLOWMEACTIVITYCHOOSECHATCONTACT: {
          if ("layout/chat_followme_activity_choose_chat_contact_0".equals(tag)) {
            return new ChatFollowmeActivityChooseChatContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_followme_activity_choose_chat_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFOLLOWMEACTIVITYPHONEMEMBERCONTACT: {
          if ("layout/chat_followme_activity_phone_member_contact_0".equals(tag)) {
            return new ChatFollowmeActivityPhoneMemberContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_followme_activity_phone_member_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGCOMMONHEADER: {
          if ("layout/activity_msg_common_header_0".equals(tag)) {
            return new ActivityMsgCommonHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_common_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTIP: {
          if ("layout/activity_mytip_0".equals(tag)) {
            return new ActivityMytipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mytip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVETEAMMEMBER: {
          if ("layout/activity_remove_team_member_0".equals(tag)) {
            return new ActivityRemoveTeamMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_team_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMCHECK: {
          if ("layout/activity_team_check_0".equals(tag)) {
            return new ActivityTeamCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMMEMBERSLIST: {
          if ("layout/activity_team_members_list_0".equals(tag)) {
            return new ActivityTeamMembersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_members_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMNOTICE: {
          if ("layout/activity_team_notice_0".equals(tag)) {
            return new ActivityTeamNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMQRCODE: {
          if ("layout/activity_team_qr_code_0".equals(tag)) {
            return new ActivityTeamQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFOLLOWMEDIALOGCHATCONTACT: {
          if ("layout/chat_followme_dialog_chat_contact_0".equals(tag)) {
            return new ChatFollowmeDialogChatContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_followme_dialog_chat_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_GLOBALSEARCHRESULT: {
          if ("layout/global_search_result_0".equals(tag)) {
            return new GlobalSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for global_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEHISTORYACTIVITY: {
          if ("layout/message_history_activity_0".equals(tag)) {
            return new MessageHistoryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_history_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Returns null for every layout id, including ids in this module's table, so binding an array of
   * root views never succeeds through this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns the same 0 as an unknown tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_team_notice_0" returns R.layout.activity_team_notice; any tag not
    // added in the static block returns 0.
    Integer tmpVal = TAG_LOOKUP.get(tag);
    // Testing for null before the ternary unboxes tmpVal avoids a NullPointerException for unknown
    // tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name here, "_all"; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Builds a new list of three new mappers on each call: the base adapters mapper of the data
   * binding library, the one of com.chad.library and the one of com.solvator.basiclib, in that
   * order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 3 equals the number of adds below, so the list is never resized while filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solvator.basiclib.DataBinderMapperImpl());
    return result;
  }
}

package com.solvator.componentchat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
  private static final int LAYOUT_ACTIVITYFINDTEAM = 1;

  private static final int LAYOUT_ACTIVITYHISTORYCOLLECTIONS = 2;

  private static final int LAYOUT_ACTIVITYIMTEAMMESSAGEINFO = 3;

  private static final int LAYOUT_ACTIVITYIMAITCONTACTSELECTOR = 4;

  private static final int LAYOUT_ACTIVITYIMP2PMESSAGEINFO = 5;

  private static final int LAYOUT_CHATACTIVITYIMP2PMESSAGE = 6;

  private static final int LAYOUT_CHATACTIVITYTEAMMESSAGE = 7;

  private static final int LAYOUT_CHATFOLLOWMEACTIVITYCHOOSECHATCONTACT = 8;

  private static final int LAYOUT_CHATFOLLOWMEACTIVITYPHONEMEMBERCONTACT = 9;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<String, Integer>(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_find_team, LAYOUT_ACTIVITYFINDTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_history_collections, LAYOUT_ACTIVITYHISTORYCOLLECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_im_team_message_info, LAYOUT_ACTIVITYIMTEAMMESSAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_imait_contact_selector, LAYOUT_ACTIVITYIMAITCONTACTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.activity_imp2_pmessage_info, LAYOUT_ACTIVITYIMP2PMESSAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_activity_imp2_pmessage, LAYOUT_CHATACTIVITYIMP2PMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_activity_team_message, LAYOUT_CHATACTIVITYTEAMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_followme_activity_choose_chat_contact, LAYOUT_CHATFOLLOWMEACTIVITYCHOOSECHATCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentchat.R.layout.chat_followme_activity_phone_member_contact, LAYOUT_CHATFOLLOWMEACTIVITYPHONEMEMBERCONTACT);
    TAG_LOOKUP.put("layout/activity_find_team_0", com.solvator.componentchat.R.layout.activity_find_team);
    TAG_LOOKUP.put("layout/activity_history_collections_0", com.solvator.componentchat.R.layout.activity_history_collections);
    TAG_LOOKUP.put("layout/activity_im_team_message_info_0", com.solvator.componentchat.R.layout.activity_im_team_message_info);
    TAG_LOOKUP.put("layout/activity_imait_contact_selector_0", com.solvator.componentchat.R.layout.activity_imait_contact_selector);
    TAG_LOOKUP.put("layout/activity_imp2_pmessage_info_0", com.solvator.componentchat.R.layout.activity_imp2_pmessage_info);
    TAG_LOOKUP.put("layout/chat_activity_imp2_pmessage_0", com.solvator.componentchat.R.layout.chat_activity_imp2_pmessage);
    TAG_LOOKUP.put("layout/chat_activity_team_message_0", com.solvator.componentchat.R.layout.chat_activity_team_message);
    TAG_LOOKUP.put("layout/chat_followme_activity_choose_chat_contact_0", com.solvator.componentchat.R.layout.chat_followme_activity_choose_chat_contact);
    TAG_LOOKUP.put("layout/chat_followme_activity_phone_member_contact_0", com.solvator.componentchat.R.layout.chat_followme_activity_phone_member_contact);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFINDTEAM: {
          if ("layout/activity_find_team_0".equals(tag)) {
            return new ActivityFindTeamBindingImpl(component, view);
          }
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
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TAG_LOOKUP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solvator.basiclib.DataBinderMapperImpl());
    return result;
  }
}

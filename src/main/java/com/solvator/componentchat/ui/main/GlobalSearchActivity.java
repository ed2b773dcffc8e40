/*
 * Runs a global search screen whose results the adapter groups as teams, friends and message
 * records. initView builds the adapter with its grouping strategy and view holders, then starts
 * loadAllRelations. That call asynchronously fills the contacts field with the user's relations,
 * sorted and wrapped as IContact items. Each text change filters contacts by display name and
 * passes the matches to the adapter as local contacts before calling adapter.query; while contacts
 * is null or empty, the query runs with null local contacts. A click on a result picks a chat,
 * team session or message view by item type.
 */
package com.solvator.componentchat.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.net.model.newmodel.response.IMUserRelationsAll;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.componentchat.R;
import com.solvator.componentchat.databinding.GlobalSearchResultBinding;
import com.solvator.componentchat.di.component.ActivityComponent;
import com.solvator.componentchat.ui.helper.SessionHelper;
import com.solvator.componentchat.ui.searchcontact.activity.ChooseChatContactActivity;
import com.solvator.componentchat.ui.searchcontact.viewmodel.ChatContactViewModel;
import com.solvator.componentchat.ui.session.activity.base.IMUI;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.item.MsgItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nim.uikit.business.contact.core.viewholder.ContactHolder;
import com.netease.nim.uikit.business.contact.core.viewholder.LabelHolder;
import com.netease.nim.uikit.business.contact.core.viewholder.MsgHolder;
import com.netease.nim.uikit.common.util.BaseIMUserHelper;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GlobalSearchActivity extends IMUI<EPresenter, GlobalSearchResultBinding> implements
    AdapterView.OnItemClickListener {

  /**
   * Created in initView; the click handler reads items from it by list position, and the text
   * watcher feeds it local contacts and queries.
   */
  private ContactDataAdapter adapter;
  /**
   * Null until the relations request returns data, then replaced by a fresh list on each such
   * response; the text watcher treats null and empty alike.
   */
  private List<IContact> contacts;

  /**
   * Fetches all relations from the social API and turns each into a ChatContactViewModel whose two
   * tip strings drive the sort below; errors are only printed and leave contacts as it was.
   */
  @SuppressLint("CheckResult")
  private void loadAllRelations() {
    HttpManager.getInstance().getSocialApi().getUserAllRelations()
        .compose(RxUtils.applySchedulers())
        .subscribe(page -> {
          if (page.getData() != null) {
            List<IMUserRelationsAll> list = page.getData().getList();
            List<ChatContactViewModel> models = new ArrayList<ChatContactViewModel>();
            contacts = new ArrayList<>();
            for (IMUserRelationsAll all : list) {
              String attentionTips = "";
              // Tips come from the two status codes: attention status 3 sets the first tip,
              // subscription status 1 or 3 then sets the first tip to another string, and
              // subscription status 2 or 3 sets the second tip; for example attention 0 with
              // subscription 3 gives both tips, while 0 and 0 leave both empty.
              if (all.getAttentionStatus() == 3) {
                attentionTips =
                    ResUtils.getString2(
                        R.string.chat_followme_attention_eachother);
              }
              String followedTips = "";
              if (all.getSubscriptionStatus() == 1 || all.getSubscriptionStatus() == 3) {
                attentionTips =
                    ResUtils.getString2(
                        R.string.chat_followme_i_subscribe);

              }
              if (all.getSubscriptionStatus() == 2 || all.getSubscriptionStatus() == 3) {
                followedTips =
                    ResUtils.getString2(
                        R.string.chat_followme_subscribe_me);

              }
              ChatContactViewModel model = new ChatContactViewModel(all.getImId(),
                  all.getAvatarUrlThumbnail(), all.getNickName(), attentionTips, followedTips, 0,
                  false);
              models.add(model);
            }

            // A team model comes first; when both models have a non-empty first tip, or both a
            // non-empty second tip, and both names are non-empty, names compare lexically;
            // otherwise one with a first tip comes before one without, then one with a second tip,
            // then names decide, and 0 is returned when neither has tips and a name is empty.
            // Example: A with only a first tip against B with only a second tip returns -1, so A
            // sorts first.
            Collections.sort(models, new Comparator<ChatContactViewModel>() {
              @Override
              public int compare(ChatContactViewModel o1, ChatContactViewModel o2) {
                if (o1.isTeam()) {
                  return -1;
                } else if (o2.isTeam()) {
                  return 1;
                } else if (((!TextUtils.isEmpty(o1.getFirstTip()) &&
                    !TextUtils
                        .isEmpty(o2.getFirstTip())) || (!TextUtils.isEmpty(o1.getSecondTip()) &&
                    !TextUtils.isEmpty(o2.getSecondTip())))
                    && !TextUtils.isEmpty(o1.getUserName().toString()) &&
                    !TextUtils
                        .isEmpty(o2.getUserName().toString())) {
                  return o1.getUserName().toString().compareTo(o2.getUserName().toString());
                } else if (!TextUtils.isEmpty(o1.getFirstTip())) {
                  return -1;
                } else if (!TextUtils.isEmpty(o2.getFirstTip())) {
                  return 1;
                } else if (!TextUtils.isEmpty(o1.getSecondTip())) {
                  return -1;
                } else if (!TextUtils.isEmpty(o2.getSecondTip())) {
                  return 1;
                } else if (!TextUtils.isEmpty(o1.getUserName().toString()) &&
                    !TextUtils
                        .isEmpty(o2.getUserName().toString())) {
                  return o1.getUserName().toString().compareTo(o2.getUserName().toString());
                }
                return 0;
              }
            });
            // Wraps the sorted models so contacts keeps their order; each wrapper reads the
            // model's id and name on every call rather than copying them.
            for (ChatContactViewModel model : models) {
              contacts.add(new IContact() {
                @Override
                public String getContactId() {
                  return model.getUserId();
                }

                @Override
                public String getDisplayName() {
                  return model.getUserName().toString();
                }

                @Override
                public int getContactType() {
                  return 1;
                }
              });
            }
          }
        }, Throwable::printStackTrace);
  }

  /**
   * Opens this screen with an explicit intent from the given context.
   */
  public static final void start(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, GlobalSearchActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void injectComponent(@NotNull ActivityComponent activityComponent) {
    activityComponent.inject(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The adapter's item type picks the action; types 1, 2 and 4 are the ones SearchGroupStrategy
    // groups, and any other type only reaches the tracking call at the end.
    AbsContactItem item = (AbsContactItem) adapter.getItem(position);
    switch (item.getItemType()) {
      case 1:
        // Converts the contact id to a numeric user id and asks the server for the IM account and
        // session type to open; a failed response or an error both fall back to a P2P session
        // keyed by the original contact id.
        int userId = BaseIMUserHelper
            .getUserId(((ContactItem) item).getContact().getContactId());
        HttpManager.getInstance().getSocialApi().getYinxinIdByUserId(userId).compose(
                RxUtils.applySchedulers())
            .subscribe(response -> {
              if (response.isSuccess()) {
                ActivityRouterHelper.openChat(response.getData().getImAccId(),
                    response.getData().getImSessionType());
              } else {
                SessionHelper.startP2PSession(
                    GlobalSearchActivity.this, ((ContactItem) item).getContact().getContactId());
              }
            }, e -> {
              SessionHelper.startP2PSession(
                  GlobalSearchActivity.this, ((ContactItem) item).getContact().getContactId());
            });

        break;
      case 2:
        SessionHelper
            .startTeamSession(this,
                ((ContactItem) item).getContact().getContactId());
        break;
      case 4:
        MsgItem msgItem = (MsgItem) item;
        MsgIndexRecord record = msgItem.getRecord();
        // A record that matches more than one message opens the detailed results screen; a single
        // match opens that message directly.
        if (record.getCount() > 1) {
          GlobalSearchDetailResultActivity.start(this, record);
        } else {
          DisplayMessageActivity.start(this, record.getMessage());
        }

        break;
      default:
        break;
    }
    // Tracking runs after every click, whatever the item type.
    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
  }

  @Override
  public int getLayoutId() {
    return R.layout.global_search_result;
  }

  @Override
  public void initView() {
    // Hidden at start because the field is empty; the text watcher shows it once text is entered.
    mBinding.ivClear.setVisibility(View.GONE);
    // The request can start before the adapter exists because its response only fills contacts and
    // never touches the adapter.
    loadAllRelations();
    ContactGroupStrategy strategy = new SearchGroupStrategy();
    // The provider is built with 1, 2 and 4, the same numbers registered as item types below and
    // mapped to groups by SearchGroupStrategy.
    ContactDataProvider provider = new ContactDataProvider(1, 2, 4);
    adapter = new ContactDataAdapter(this, strategy, provider);
    // Registers a holder per item type: -1 uses LabelHolder, 1 and 2 share ContactHolder, and 4
    // uses MsgHolder.
    adapter.addViewHolder(-1, LabelHolder.class);
    adapter.addViewHolder(1, ContactHolder.class);
    adapter.addViewHolder(2, ContactHolder.class);
    adapter.addViewHolder(4, MsgHolder.class);
    // The adapter reports after each data update whether it is empty, which toggles the empty
    // view.
    adapter.setDataUpdateListener(isEmpty -> {
      mBinding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    });
    // The more button opens the contact chooser seeded with the trimmed search text.
    adapter.setOnMoreClickListener(v -> {
      ChooseChatContactActivity.Companion.start(GlobalSearchActivity.this,
          mBinding.edSearchContent.getText().toString().trim());
    });
    adapter.setMoreText(ResUtils.getString2(R.string.more));
    adapter.setFriendTips(ResUtils.getString2(R.string.chat_followme_im_friend));
    mBinding.searchResultList.setAdapter(adapter);
    mBinding.searchResultList.setOnItemClickListener(this);
    // Every scroll state change, including the return to idle, hides the keyboard.
    mBinding.searchResultList.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        showKeyboard(false);
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                           int totalItemCount) {

      }
    });
    mBinding.edSearchContent.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With no loaded relations, local contacts are set to null before querying.
        if (contacts == null || contacts.isEmpty()) {
          adapter.setLocalContacts(null);
          adapter.query(s.toString());
        } else {
          // filter the loaded relations by display name, case-insensitively
          Observable.just(s.toString()).map(s1 -> {
                // With no scheduler, just and map run synchronously inside onTextChanged on the
                // calling thread; both sides are upper-cased, so typing "an" matches display names
                // "Ann" and "JOAN".
                List<IContact> locals = new ArrayList<>();
                for (IContact contact : contacts) {
                  String data = contact.getDisplayName().toUpperCase();
                  if (data.contains(s1.toUpperCase())) {
                    locals.add(contact);
                  }
                }
                return locals;
              }
          ).subscribe(contacts -> {
            // This lambda parameter shadows the contacts field and holds only the matches, so the
            // field itself is never narrowed.
            adapter.setLocalContacts(contacts);
            adapter.query(s.toString());
          }, Throwable::printStackTrace);
        }
        // The clear button follows the text: visible when non-empty, hidden when empty.
        if (TextUtils.isEmpty(s.toString())) {
          mBinding.ivClear.setVisibility(View.GONE);
        } else {
          mBinding.ivClear.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    mBinding.backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // Setting empty text fires onTextChanged again, which queries with an empty string and hides
    // this button.
    mBinding.ivClear.setOnClickListener(v -> {
      mBinding.edSearchContent.setText("");
    });
    showKeyboardDelayed(mBinding.edSearchContent);
  }

  /**
   * Groups result items for the adapter: the constructor registers each group key with an order
   * number and title, and belongs maps an item type to one of those keys.
   */
  private static class SearchGroupStrategy extends
      ContactGroupStrategy {

    public static final String TYPE_FRIEND = "FRIEND";
    public static final String TYPE_TEAM = "TEAM";
    public static final String TYPE_MSG = "MSG";

    SearchGroupStrategy() {
      // The "?" key is registered with order 0 and an empty title, ahead of TEAM, FRIEND and MSG
      // with orders 1 to 3.
      add("?", 0, "");
      add(TYPE_TEAM, 1, ResUtils.getString2(R.string.chat_followme_im_group));
      add(TYPE_FRIEND, 2, ResUtils.getString2(R.string.chat_followme_im_friend));
      add(TYPE_MSG, 3, ResUtils.getString2(R.string.chat_followme_im_chat_record));
    }

    @Override
    public String belongs(AbsContactItem item) {
      // Type 1 goes to FRIEND, 2 to TEAM and 4 to MSG; any other type returns null.
      int type = item.getItemType();
      switch (type) {
        case 1:
          return TYPE_FRIEND;
        case 2:
          return TYPE_TEAM;
        case 4:
          return TYPE_MSG;
        default:
          return null;
      }
    }
  }
}

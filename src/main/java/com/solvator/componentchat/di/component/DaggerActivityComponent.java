/*
 * Supplies presenters to the chat module's activities: each public inject overload passes its
 * activity to a private inject helper, which picks a presenter and stores it in the activity
 * through MActivity_MembersInjector.setPresenter. Screens that need the backend get a presenter
 * constructed around appComponent.socialApi(), while the rest get a plain new EPresenter. The only
 * shared state is the AppComponent taken from the Builder at construction, so Builder.appComponent
 * must be called before build. Nothing is cached: every inject call builds a new presenter, and
 * every socialApi-backed presenter asks the AppComponent for the API again.
 */
package com.solvator.componentchat.di.component;

import com.solvator.basiclib.di.component.AppComponent;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentchat.di.other.MActivity_MembersInjector;
import com.solvator.componentchat.ui.main.DisplayMessageActivity;
import com.solvator.componentchat.ui.main.GlobalSearchActivity;
import com.solvator.componentchat.ui.main.GlobalSearchDetailActivity;
import com.solvator.componentchat.ui.main.GlobalSearchDetailResultActivity;
import com.solvator.componentchat.ui.main.MsgCommonHeaderActivity;
import com.solvator.componentchat.ui.main.MsgCommonHeaderPresenter;
import com.solvator.componentchat.ui.main.HistoryCollectionsActivity;
import com.solvator.componentchat.ui.main.HistoryCollectionsActivity_MembersInjector;
import com.solvator.componentchat.ui.main.MytipActivity;
import com.solvator.componentchat.ui.main.MytipActivityPresenter;
import com.solvator.componentchat.ui.phonememberscontact.activity.PhoneMemberContactActivity;
import com.solvator.componentchat.ui.phonememberscontact.presenter.PhoneMemberContactPresenter;
import com.solvator.componentchat.ui.searchcontact.activity.ChooseChatContactActivity;
import com.solvator.componentchat.ui.searchcontact.activity.InviteTeamMemberActivity;
import com.solvator.componentchat.ui.session.activity.FindTeamActivity;
import com.solvator.componentchat.ui.session.activity.FindTeamPresenter;
import com.solvator.componentchat.ui.session.activity.IMAitContactSelectorActivity;
import com.solvator.componentchat.ui.session.activity.IMMessageHistoryActivity;
import com.solvator.componentchat.ui.session.activity.IMP2PMessageActivity;
import com.solvator.componentchat.ui.session.activity.IMP2PMessageActivityPresenter;
import com.solvator.componentchat.ui.session.activity.IMP2PMessageInfoActivity;
import com.solvator.componentchat.ui.session.activity.IMSearchMessageActivity;
import com.solvator.componentchat.ui.session.activity.IMTeamMessageActivity;
import com.solvator.componentchat.ui.session.activity.IMTeamMessageActivityPresenter;
import com.solvator.componentchat.ui.session.activity.IMTeamMessageInfoActivity;
import com.solvator.componentchat.ui.session.activity.IMTeamMessageInfoPresenter;
import com.solvator.componentchat.ui.session.activity.RemoveTeamMemberActivity;
import com.solvator.componentchat.ui.session.activity.TeamCheckActivity;
import com.solvator.componentchat.ui.session.activity.TeamCheckPresenter;
import com.solvator.componentchat.ui.session.activity.TeamMembersListActivity;
import com.solvator.componentchat.ui.session.activity.TeamMembersListPresenter;
import com.solvator.componentchat.ui.session.activity.TeamNoticeActivity;
import com.solvator.componentchat.ui.session.activity.TeamQrCodeActivity;
import com.solvator.componentchat.ui.session.activity.TeamQrCodePresenter;

import dagger.internal.Preconditions;

/**
 * Instances can only come from builder().build(), because the constructor is private, so the
 * appComponent field has always passed the Builder's null check.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Assigned once in initialize and read by every create*Presenter method; it is never reassigned
   * after construction.
   */
  private AppComponent appComponent;

  /**
   * Calls socialApi on the AppComponent at each call and hands the result to the presenter
   * constructor; if socialApi returns null, checkNotNull throws a NullPointerException with this
   * message rather than building a presenter around null. The create*Presenter methods below
   * follow the same pattern, each for its own presenter type.
   */
  private FindTeamPresenter createFindTeamPresenter() {
    return new FindTeamPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call returns a distinct presenter, so two IMP2PMessageActivity instances never share one
   * through this component.
   */
  private IMP2PMessageActivityPresenter createIMP2PMessageActivityPresenter() {
    return new IMP2PMessageActivityPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private IMTeamMessageActivityPresenter createIMTeamMessageActivityPresenter() {
    return new IMTeamMessageActivityPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private IMTeamMessageInfoPresenter createIMTeamMessageInfoPresenter() {
    return new IMTeamMessageInfoPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same socialApi lookup as the others, so a failing or null API surfaces during injection of
   * MsgCommonHeaderActivity, not later when the presenter is used.
   */
  private MsgCommonHeaderPresenter createMsgCommonHeaderPresenter() {
    return new MsgCommonHeaderPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private MytipActivityPresenter createMytipActivityPresenter() {
    return new MytipActivityPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private PhoneMemberContactPresenter createPhoneMemberContactPresenter() {
    return new PhoneMemberContactPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private TeamCheckPresenter createTeamCheckPresenter() {
    return new TeamCheckPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private TeamMembersListPresenter createTeamMembersListPresenter() {
    return new TeamMembersListPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private TeamQrCodePresenter createTeamQrCodePresenter() {
    return new TeamQrCodePresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Copies the Builder's reference once, so later calls on that Builder do not affect a component
   * that is already built.
   */
  private void initialize(Builder builder) {
    this.appComponent = builder.appComponent;
  }

  /**
   * Activities with no dedicated presenter receive a fresh EPresenter; the other helpers that call
   * new EPresenter() behave the same way.
   */
  private ChooseChatContactActivity injectChooseChatContactActivity(ChooseChatContactActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, new EPresenter());
    return instance;
  }

  private DisplayMessageActivity injectDisplayMessageActivity(DisplayMessageActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * Trace: inject(FindTeamActivity a) reaches this helper, createFindTeamPresenter fetches
   * socialApi from the AppComponent and wraps it in a new FindTeamPresenter, and setPresenter
   * writes that object into a.mPresenter. The activity is returned, but the public inject methods
   * ignore the return value.
   */
  private FindTeamActivity injectFindTeamActivity(FindTeamActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, createFindTeamPresenter());
    return instance;
  }

  private GlobalSearchActivity injectGlobalSearchActivity(GlobalSearchActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, new EPresenter());
    return instance;
  }

  private GlobalSearchDetailActivity injectGlobalSearchDetailActivity(GlobalSearchDetailActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, new EPresenter());
    return instance;
  }

  private GlobalSearchDetailResultActivity injectGlobalSearchDetailResultActivity(GlobalSearchDetailResultActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, new EPresenter());
    return instance;
  }

  private IMAitContactSelectorActivity injectIMAitContactSelectorActivity(IMAitContactSelectorActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, new EPresenter());
    return instance;
  }

  private IMMessageHistoryActivity injectIMMessageHistoryActivity(IMMessageHistoryActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * setPresenter overwrites the field without checking it, so injecting the same activity twice
   * leaves it holding the second presenter.
   */
  private IMP2PMessageActivity injectIMP2PMessageActivity(IMP2PMessageActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, createIMP2PMessageActivityPresenter());
    return instance;
  }

  private IMP2PMessageInfoActivity injectIMP2PMessageInfoActivity(IMP2PMessageInfoActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, new EPresenter());
    return instance;
  }

  private IMSearchMessageActivity injectIMSearchMessageActivity(IMSearchMessageActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, new EPresenter());
    return instance;
  }

  private IMTeamMessageActivity injectIMTeamMessageActivity(IMTeamMessageActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, createIMTeamMessageActivityPresenter());
    return instance;
  }

  /**
   * The info screen gets its own IMTeamMessageInfoPresenter, separate from the presenter that
   * IMTeamMessageActivity receives.
   */
  private IMTeamMessageInfoActivity injectIMTeamMessageInfoActivity(IMTeamMessageInfoActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, createIMTeamMessageInfoPresenter());
    return instance;
  }

  private InviteTeamMemberActivity injectInviteTeamMemberActivity(InviteTeamMemberActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, new EPresenter());
    return instance;
  }

  private MsgCommonHeaderActivity injectMsgCommonHeaderActivity(MsgCommonHeaderActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, createMsgCommonHeaderPresenter());
    return instance;
  }

  private MytipActivity injectMytipActivity(MytipActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, createMytipActivityPresenter());
    return instance;
  }

  private PhoneMemberContactActivity injectPhoneMemberContactActivity(PhoneMemberContactActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, createPhoneMemberContactPresenter());
    return instance;
  }

  /**
   * Gets an EPresenter like the other list screens here, so it has no access to socialApi through
   * this component.
   */
  private RemoveTeamMemberActivity injectRemoveTeamMemberActivity(RemoveTeamMemberActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, new EPresenter());
    return instance;
  }

  private TeamCheckActivity injectTeamCheckActivity(TeamCheckActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, createTeamCheckPresenter());
    return instance;
  }

  private TeamMembersListActivity injectTeamMembersListActivity(TeamMembersListActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, createTeamMembersListPresenter());
    return instance;
  }

  private TeamNoticeActivity injectTeamNoticeActivity(TeamNoticeActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * Last of the socialApi-backed helpers; a new presenter type would follow this
   * create-then-setPresenter pair.
   */
  private TeamQrCodeActivity injectTeamQrCodeActivity(TeamQrCodeActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, createTeamQrCodePresenter());
    return instance;
  }

  /**
   * The returned Builder must receive an AppComponent before build is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * All setup goes through initialize, which reads the Builder passed from build.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The argument's compile-time type selects the overload, and so decides which helper, and which
   * presenter class, the activity gets.
   */
  @Override
  public void inject(IMTeamMessageActivity imTeamMessageActivity) {
    injectIMTeamMessageActivity(imTeamMessageActivity);
  }

  @Override
  public void inject(GlobalSearchActivity globalSearchActivity) {
    injectGlobalSearchActivity(globalSearchActivity);
  }

  @Override
  public void inject(DisplayMessageActivity displayMessageActivity) {
    injectDisplayMessageActivity(displayMessageActivity);
  }

  @Override
  public void inject(GlobalSearchDetailActivity globalSearchDetailActivity) {
    injectGlobalSearchDetailActivity(globalSearchDetailActivity);
  }

  @Override
  public void inject(GlobalSearchDetailResultActivity globalSearchDetailResultActivity) {
    injectGlobalSearchDetailResultActivity(globalSearchDetailResultActivity);
  }

  @Override
  public void inject(IMP2PMessageInfoActivity imP2PMessageInfoActivity) {
    injectIMP2PMessageInfoActivity(imP2PMessageInfoActivity);
  }

  @Override
  public void inject(IMMessageHistoryActivity imMessageHistoryActivity) {
    injectIMMessageHistoryActivity(imMessageHistoryActivity);
  }

  @Override
  public void inject(IMSearchMessageActivity imSearchMessageActivity) {
    injectIMSearchMessageActivity(imSearchMessageActivity);
  }

  @Override
  public void inject(IMTeamMessageInfoActivity imTeamMessageInfoActivity) {
    injectIMTeamMessageInfoActivity(imTeamMessageInfoActivity);
  }

  @Override
  public void inject(MsgCommonHeaderActivity msgCommonHeaderActivity) {
    injectMsgCommonHeaderActivity(msgCommonHeaderActivity);
  }

  /**
   * Unlike the other overloads, this one uses HistoryCollectionsActivity_MembersInjector, created
   * with a provider that builds a new EPresenter on each get, and lets that injector handle the
   * activity.
   */
  @Override
  public void inject(HistoryCollectionsActivity historyCollectionsActivity) {
    HistoryCollectionsActivity_MembersInjector.create(EPresenter::new).injectMembers(historyCollectionsActivity);
  }

  @Override
  public void inject(MytipActivity mytipActivity) {
    injectMytipActivity(mytipActivity);
  }

  @Override
  public void inject(TeamMembersListActivity teamMembersListActivity) {
    injectTeamMembersListActivity(teamMembersListActivity);
  }

  @Override
  public void inject(IMAitContactSelectorActivity imAitContactSelectorActivity) {
    injectIMAitContactSelectorActivity(imAitContactSelectorActivity);
  }

  @Override
  public void inject(ChooseChatContactActivity chooseChatContactActivity) {
    injectChooseChatContactActivity(chooseChatContactActivity);
  }

  /**
   * Delegates to the socialApi-backed helper, so this injection can throw if the AppComponent
   * returns a null API.
   */
  @Override
  public void inject(PhoneMemberContactActivity phoneMemberContactActivity) {
    injectPhoneMemberContactActivity(phoneMemberContactActivity);
  }

  @Override
  public void inject(InviteTeamMemberActivity inviteTeamMemberActivity) {
    injectInviteTeamMemberActivity(inviteTeamMemberActivity);
  }

  @Override
  public void inject(RemoveTeamMemberActivity removeTeamMemberActivity) {
    injectRemoveTeamMemberActivity(removeTeamMemberActivity);
  }

  @Override
  public void inject(TeamNoticeActivity teamNoticeActivity) {
    injectTeamNoticeActivity(teamNoticeActivity);
  }

  /**
   * Delegates like the others; the presenter is built at this call, not when the component is
   * built.
   */
  @Override
  public void inject(TeamQrCodeActivity teamQrCodeActivity) {
    injectTeamQrCodeActivity(teamQrCodeActivity);
  }

  @Override
  public void inject(TeamCheckActivity teamCheckActivity) {
    injectTeamCheckActivity(teamCheckActivity);
  }

  @Override
  public void inject(IMP2PMessageActivity im) {
    injectIMP2PMessageActivity(im);
  }

  /**
   * FindTeamActivity follows the path traced at injectFindTeamActivity.
   */
  @Override
  public void inject(FindTeamActivity findTeamActivity) {
    injectFindTeamActivity(findTeamActivity);
  }

  /**
   * Holds the single required dependency until build; the component keeps the reference the
   * Builder has at that moment.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException right away on null, so the mistake is reported
     * here rather than at build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivityComponent build() {
      // Catches build being called without appComponent having been set; the message names
      // AppComponent by its canonical class name.
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Hands over the Builder itself; the constructor reads its field through initialize.
      return new DaggerActivityComponent(this);
    }
  }
}

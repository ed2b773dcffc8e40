/*
 * Dagger component that fills the injected members of the chat module's activities. It is scoped
 * with ActivityScope and takes AppComponent as a dependency, so its bindings can draw on what
 * AppComponent exposes. FragmentComponent in turn lists this component as its dependency. An
 * activity gets its members by calling the inject overload for its own class from injectComponent,
 * as DisplayMessageActivity and GlobalSearchDetailResultActivity do.
 */
package com.solvator.componentchat.di.component

import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.scope.ActivityScope
import com.solvator.componentchat.ui.main.DisplayMessageActivity
import com.solvator.componentchat.ui.main.GlobalSearchActivity
import com.solvator.componentchat.ui.main.GlobalSearchDetailActivity
import com.solvator.componentchat.ui.main.GlobalSearchDetailResultActivity
import com.solvator.componentchat.ui.main.HistoryCollectionsActivity
import com.solvator.componentchat.ui.main.MsgCommonHeaderActivity
import com.solvator.componentchat.ui.main.MytipActivity
import com.solvator.componentchat.ui.phonememberscontact.activity.PhoneMemberContactActivity
import com.solvator.componentchat.ui.searchcontact.activity.ChooseChatContactActivity
import com.solvator.componentchat.ui.searchcontact.activity.InviteTeamMemberActivity
import com.solvator.componentchat.ui.session.activity.FindTeamActivity
import com.solvator.componentchat.ui.session.activity.IMAitContactSelectorActivity
import com.solvator.componentchat.ui.session.activity.IMMessageHistoryActivity
import com.solvator.componentchat.ui.session.activity.IMP2PMessageActivity
import com.solvator.componentchat.ui.session.activity.IMP2PMessageInfoActivity
import com.solvator.componentchat.ui.session.activity.IMSearchMessageActivity
import com.solvator.componentchat.ui.session.activity.IMTeamMessageActivity
import com.solvator.componentchat.ui.session.activity.IMTeamMessageInfoActivity
import com.solvator.componentchat.ui.session.activity.RemoveTeamMemberActivity
import com.solvator.componentchat.ui.session.activity.TeamCheckActivity
import com.solvator.componentchat.ui.session.activity.TeamMembersListActivity
import com.solvator.componentchat.ui.session.activity.TeamNoticeActivity
import com.solvator.componentchat.ui.session.activity.TeamQrCodeActivity

import dagger.Component

/**
 * Each instance of this component holds its own ActivityScope bindings, which are shared only
 * among injections made through that same instance.
 */
@ActivityScope
@Component(dependencies = [AppComponent::class])
interface ActivityComponent {
    /**
     * Dagger fills only the members of the declared parameter type. So each activity that injects
     * needs its own overload here, not one for a shared base class.
     */
    fun inject(imTeamMessageActivity: IMTeamMessageActivity)
    fun inject(globalSearchActivity: GlobalSearchActivity)
    /**
     * DisplayMessageActivity and the two search detail activities share the base
     * MessageListActivity. Each still calls inject(this) in its own override, so Kotlin resolves
     * that call to the overload for the subclass.
     */
    fun inject(displayMessageActivity: DisplayMessageActivity)
    fun inject(globalSearchDetailActivity: GlobalSearchDetailActivity)
    fun inject(globalSearchDetailResultActivity: GlobalSearchDetailResultActivity)
    fun inject(imP2PMessageInfoActivity: IMP2PMessageInfoActivity)
    fun inject(imMessageHistoryActivity: IMMessageHistoryActivity)
    fun inject(imSearchMessageActivity: IMSearchMessageActivity)
    fun inject(imTeamMessageInfoActivity: IMTeamMessageInfoActivity)
    fun inject(msgCommonHeaderActivity: MsgCommonHeaderActivity)
    fun inject(mytipActivity: MytipActivity)
    fun inject(teamMembersListActivity: TeamMembersListActivity)
    fun inject(imAitContactSelectorActivity: IMAitContactSelectorActivity)
    fun inject(chooseChatContactActivity: ChooseChatContactActivity)
    fun inject(phoneMemberContactActivity: PhoneMemberContactActivity)
    fun inject(inviteTeamMemberActivity: InviteTeamMemberActivity)
    fun inject(removeTeamMemberActivity: RemoveTeamMemberActivity)
    fun inject(teamNoticeActivity: TeamNoticeActivity)
    fun inject(teamQrCodeActivity: TeamQrCodeActivity)
    fun inject(teamCheckActivity: TeamCheckActivity)
    /**
     * The parameter name has no effect: the overload is picked by its type alone.
     */
    fun inject(im: IMP2PMessageActivity)
    fun inject(findTeamActivity: FindTeamActivity)
    fun inject(historyCollectionsActivity: HistoryCollectionsActivity)
}

/*
 * Declares the activity-level Dagger graph, built on top of the application component. It
 * re-exports two network APIs so that components depending on it can inject them, and it lists one
 * members-injection method per activity, each filling that activity's @Inject fields from this
 * graph. Dagger generates DaggerActivityComponent from this interface, and ComponentHelper builds
 * the single instance and hands it to FragmentComponent as its dependency.
 */
package com.solvator.componentsocial.di.component

import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.scope.ActivityScope
import com.solvator.basiclib.net.api.FollowStarApi
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.componentsocial.ui.activity.BlogDetailActivity
import com.solvator.componentsocial.ui.activity.FansActivity
import com.solvator.componentsocial.ui.activity.NewEntranceActivity
import com.solvator.componentsocial.ui.activity.SearchThemeActivity
import com.solvator.componentsocial.ui.activity.ThemeAndAttentionActivity
import com.solvator.componentsocial.ui.activity.blog.SendLongBlogActivity
import com.solvator.componentsocial.ui.activity.blog.SendShortBlogActivity
import com.solvator.componentsocial.ui.activity.broker.BrandActivitiesActivity
import com.solvator.componentsocial.ui.activity.broker.BrandOperationManagementActivity
import com.solvator.componentsocial.ui.activity.broker.BrandShareActivity
import com.solvator.componentsocial.ui.activity.broker.BriefHistoryActivity
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandActivity
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity
import com.solvator.componentsocial.ui.activity.broker.SetBrandActivity
import com.solvator.componentsocial.ui.activity.broker.SetIntroActivity
import com.solvator.componentsocial.ui.activity.broker.SetItemActivity
import com.solvator.componentsocial.ui.activity.broker.UserCommentActivity
import com.solvator.componentsocial.ui.activity.record.AddThemeActivity
import com.solvator.componentsocial.ui.activity.record.InsertTradeRecordActivity
import com.solvator.componentsocial.ui.activity.record.SelectPcOrderActivity
import com.solvator.componentsocial.ui.activity.record.SelectTimeRangActivity
import com.solvator.componentsocial.ui.activity.topic.TopicGatherActivity
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentActivity

import dagger.Component

/**
 * Bindings marked with this scope get one instance per component instance; ComponentHelper keeps
 * only one, so in practice they live as long as the process.
 */
@ActivityScope
@Component(dependencies = [(AppComponent::class)])
interface ActivityComponent {
    /**
     * ActivityComponent依赖于AppComponent，
     * 因此可以使用AppComponent公开的依赖项
     */
    fun socialApi():SocialApi
    /**
     * A dependent component sees only what is exposed through provision methods like these two, so
     * anything else from AppComponent stays out of reach of FragmentComponent unless it is added
     * here.
     */
    fun followStarApi():FollowStarApi
    /**
     * Dagger injects only the fields of the exact declared parameter type and its supertypes, so
     * each concrete activity needs its own overload; calling an overload declared for a supertype
     * would leave fields declared in the subclass unset.
     */
    fun inject(fansActivity: FansActivity)
    fun inject(newEntranceActivity: NewEntranceActivity)
    fun inject(searchThemeActivity: SearchThemeActivity)
    fun inject(themeAndAttentionActivity: ThemeAndAttentionActivity)
    fun inject(sendLongBlogActivity: SendLongBlogActivity)
    fun inject(sendShortBlogActivity: SendShortBlogActivity)
    fun inject(brandActivitiesActivity: BrandActivitiesActivity)
    fun inject(brandOperationManagementActivity: BrandOperationManagementActivity)
    fun inject(brandShareActivity: BrandShareActivity)
    fun inject(briefHistoryActivity: BriefHistoryActivity)
    fun inject(brokerBrandActivity: BrokerBrandActivity)
    fun inject(brokerBrandNewActivity: BrokerBrandNewActivity)
    fun inject(setBrandActivity: SetBrandActivity)
    fun inject(setIntroActivity: SetIntroActivity)
    fun inject(setItemActivity: SetItemActivity)
    fun inject(userCommentActivity: UserCommentActivity)
    fun inject(addThemeActivity: AddThemeActivity)
    fun inject(insertTradeRecordActivity: InsertTradeRecordActivity)
    fun inject(selectPcOrderActivity: SelectPcOrderActivity)
    fun inject(selectTimeRangActivity: SelectTimeRangActivity)
    fun inject(topicGatherActivity: TopicGatherActivity)
    fun inject(blogDetailActivity: BlogDetailActivity)
    /**
     * SubCommentActivity is imported from the ui.fragment.userMain package, so moving or renaming
     * it there must be mirrored in the import above.
     */
    fun inject(commentDetailActivity: SubCommentActivity)
}

/*
 * Supplies presenters and API objects to the social screens, all drawn from a single AppComponent
 * that is the component's only state. A caller must go through builder(), then appComponent(...),
 * then build() before any inject call. Most inject overloads pass the activity to a private inject
 * helper. That helper creates a new presenter, either from the AppComponent's socialApi or gson or
 * with no arguments, and stores it through MActivity_MembersInjector.injectPresenter.
 * BlogDetailActivity gets two fields through its own injector, and NewEntranceActivity receives
 * nothing.
 */
package com.solvator.componentsocial.di.component;

import com.solvator.basiclib.di.component.AppComponent;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.net.api.FollowStarApi;
import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.componentsocial.di.other.MActivity_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.AddThemePresenter;
import com.solvator.componentsocial.mvp.presenter.BlogPresenter;
import com.solvator.componentsocial.mvp.presenter.BrandActivitiesPresenter;
import com.solvator.componentsocial.mvp.presenter.BriefPresenter;
import com.solvator.componentsocial.mvp.presenter.BrokerBrandNewPresenter;
import com.solvator.componentsocial.mvp.presenter.BrokerBrandPresenter;
import com.solvator.componentsocial.mvp.presenter.InsertTradeRecordPresenter;
import com.solvator.componentsocial.mvp.presenter.SelectPcOrderPresenter;
import com.solvator.componentsocial.mvp.presenter.SelectPcOrderPresenter_Factory;
import com.solvator.componentsocial.mvp.presenter.SelectPcOrderPresenter_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.SelectTimeRangPresenter;
import com.solvator.componentsocial.mvp.presenter.SendBlogPresenter;
import com.solvator.componentsocial.mvp.presenter.SetBrandPresenter;
import com.solvator.componentsocial.mvp.presenter.SetIntroPresenter;
import com.solvator.componentsocial.mvp.presenter.SetItemPresenter;
import com.solvator.componentsocial.mvp.presenter.TopicGatherPresenter;
import com.solvator.componentsocial.ui.activity.BlogDetailActivity;
import com.solvator.componentsocial.ui.activity.BlogDetailActivity_MembersInjector;
import com.solvator.componentsocial.ui.activity.FansActivity;
import com.solvator.componentsocial.ui.activity.NewEntranceActivity;
import com.solvator.componentsocial.ui.activity.SearchThemeActivity;
import com.solvator.componentsocial.ui.activity.ThemeAndAttentionActivity;
import com.solvator.componentsocial.ui.activity.blog.SendLongBlogActivity;
import com.solvator.componentsocial.ui.activity.blog.SendLongBlogPresenter;
import com.solvator.componentsocial.ui.activity.blog.SendShortBlogActivity;
import com.solvator.componentsocial.ui.activity.broker.BrandActivitiesActivity;
import com.solvator.componentsocial.ui.activity.broker.BrandOperationManagementActivity;
import com.solvator.componentsocial.ui.activity.broker.BrandShareActivity;
import com.solvator.componentsocial.ui.activity.broker.BriefHistoryActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity;
import com.solvator.componentsocial.ui.activity.broker.SetBrandActivity;
import com.solvator.componentsocial.ui.activity.broker.SetIntroActivity;
import com.solvator.componentsocial.ui.activity.broker.SetItemActivity;
import com.solvator.componentsocial.ui.activity.broker.UserCommentActivity;
import com.solvator.componentsocial.ui.activity.record.AddThemeActivity;
import com.solvator.componentsocial.ui.activity.record.InsertTradeRecordActivity;
import com.solvator.componentsocial.ui.activity.record.SelectPcOrderActivity;
import com.solvator.componentsocial.ui.activity.record.SelectTimeRangActivity;
import com.solvator.componentsocial.ui.activity.topic.TopicGatherActivity;
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentActivity;

import dagger.internal.Preconditions;

/**
 * Implements ActivityComponent with no caching: every injection builds fresh presenter objects, so
 * two activities, or the same activity injected twice, never share a presenter instance.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Assigned once in initialize and never reassigned. Builder.build refuses to construct without
     * it, so every method here can dereference it without a null check of its own.
     */
    private AppComponent appComponent;

    /**
     * Members-injection step for SelectPcOrderPresenter, the only presenter here that gets a field
     * set after construction. The userBusiness value comes from the AppComponent, and a null
     * result throws NullPointerException with the quoted message rather than leaving the field
     * empty.
     */
    private SelectPcOrderPresenter injectSelectPcOrderPresenter(SelectPcOrderPresenter selectPcOrderPresenter) {
        SelectPcOrderPresenter_MembersInjector.injectUserBusiness(selectPcOrderPresenter, Preconditions.checkNotNull(this.appComponent.userBusiness(), "Cannot return null from a non-@Nullable component method"));
        return selectPcOrderPresenter;
    }

    /**
     * Builds a new SelectTimeRangPresenter on each call; the activity's presenter field is
     * overwritten if injected again.
     */
    private SelectTimeRangActivity injectSelectTimeRangActivity(SelectTimeRangActivity selectTimeRangActivity) {
        MActivity_MembersInjector.injectPresenter(selectTimeRangActivity, provideSelectTimeRangPresenter());
        return selectTimeRangActivity;
    }

    /**
     * Long-form blog screens use SendLongBlogPresenter, while the short-form screen below uses
     * SendBlogPresenter; both are built from socialApi.
     */
    private SendLongBlogActivity injectSendLongBlogActivity(SendLongBlogActivity sendLongBlogActivity) {
        MActivity_MembersInjector.injectPresenter(sendLongBlogActivity, provideSendLongBlogPresenter());
        return sendLongBlogActivity;
    }

    private SendShortBlogActivity injectSendShortBlogActivity(SendShortBlogActivity sendShortBlogActivity) {
        MActivity_MembersInjector.injectPresenter(sendShortBlogActivity, provideSendBlogPresenter());
        return sendShortBlogActivity;
    }

    /**
     * SetBrandPresenter is created with its no-argument constructor, so it has no link to the
     * AppComponent's socialApi.
     */
    private SetBrandActivity injectSetBrandActivity(SetBrandActivity setBrandActivity) {
        MActivity_MembersInjector.injectPresenter(setBrandActivity, new SetBrandPresenter());
        return setBrandActivity;
    }

    private SetIntroActivity injectSetIntroActivity(SetIntroActivity setIntroActivity) {
        MActivity_MembersInjector.injectPresenter(setIntroActivity, provideSetIntroPresenter());
        return setIntroActivity;
    }

    /**
     * SetItemPresenter is created with its no-argument constructor, like SetBrandPresenter.
     */
    private SetItemActivity injectSetItemActivity(SetItemActivity setItemActivity) {
        MActivity_MembersInjector.injectPresenter(setItemActivity, new SetItemPresenter());
        return setItemActivity;
    }

    /**
     * SubCommentActivity receives a plain EPresenter constructed directly, with no AppComponent
     * dependency; several other screens below use the same pattern.
     */
    private SubCommentActivity injectSubCommentActivity(SubCommentActivity subCommentActivity) {
        MActivity_MembersInjector.injectPresenter(subCommentActivity, new EPresenter());
        return subCommentActivity;
    }

    private ThemeAndAttentionActivity injectThemeAndAttentionActivity(ThemeAndAttentionActivity themeAndAttentionActivity) {
        MActivity_MembersInjector.injectPresenter(themeAndAttentionActivity, new EPresenter());
        return themeAndAttentionActivity;
    }

    /**
     * TopicGatherActivity gets a TopicGatherPresenter built from socialApi.
     */
    private TopicGatherActivity injectTopicGatherActivity(TopicGatherActivity topicGatherActivity) {
        MActivity_MembersInjector.injectPresenter(topicGatherActivity, provideTopicGatherPresenter());
        return topicGatherActivity;
    }

    private UserCommentActivity injectUserCommentActivity(UserCommentActivity userCommentActivity) {
        MActivity_MembersInjector.injectPresenter(userCommentActivity, new EPresenter());
        return userCommentActivity;
    }

    /**
     * Entry point for creating the component; the returned Builder needs appComponent(...) set
     * before build() succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provide method constructs a new presenter per call from an AppComponent object.
     * Preconditions.checkNotNull throws NullPointerException with the quoted message if the
     * AppComponent returns null, so presenters never receive a null API.
     */
    private AddThemePresenter provideAddThemePresenter() {
        return new AddThemePresenter(Preconditions.checkNotNull(this.appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Unlike its siblings, BlogPresenter is constructed from the AppComponent's gson, not
     * socialApi.
     */
    private BlogPresenter provideBlogPresenter() {
        return new BlogPresenter(Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    }

    private BrandActivitiesPresenter provideBrandActivitiesPresenter() {
        return new BrandActivitiesPresenter(Preconditions.checkNotNull(this.appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private BrokerBrandNewPresenter provideBrokerBrandNewPresenter() {
        return new BrokerBrandNewPresenter(Preconditions.checkNotNull(this.appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private BrokerBrandPresenter provideBrokerBrandPresenter() {
        return new BrokerBrandPresenter(Preconditions.checkNotNull(this.appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private InsertTradeRecordPresenter provideInsertTradeRecordPresenter() {
        return new InsertTradeRecordPresenter(Preconditions.checkNotNull(this.appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Construction happens first, through SelectPcOrderPresenter_Factory.newInstance with
     * socialApi, and then injectSelectPcOrderPresenter sets userBusiness. Because of this order,
     * userBusiness is not yet set while the constructor runs.
     */
    private SelectPcOrderPresenter provideSelectPcOrderPresenter() {
        return injectSelectPcOrderPresenter(SelectPcOrderPresenter_Factory.newInstance(Preconditions.checkNotNull(this.appComponent.socialApi(), "Cannot return null from a non-@Nullable component method")));
    }

    private SelectTimeRangPresenter provideSelectTimeRangPresenter() {
        return new SelectTimeRangPresenter(Preconditions.checkNotNull(this.appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private SendBlogPresenter provideSendBlogPresenter() {
        return new SendBlogPresenter(Preconditions.checkNotNull(this.appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private SendLongBlogPresenter provideSendLongBlogPresenter() {
        return new SendLongBlogPresenter(Preconditions.checkNotNull(this.appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private SetIntroPresenter provideSetIntroPresenter() {
        return new SetIntroPresenter(Preconditions.checkNotNull(this.appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private TopicGatherPresenter provideTopicGatherPresenter() {
        return new TopicGatherPresenter(Preconditions.checkNotNull(this.appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Copies the Builder's appComponent reference. The Builder is not retained, so later calls to
     * the Builder's setter do not affect this component.
     */
    private void initialize(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    private AddThemeActivity injectAddThemeActivity(AddThemeActivity addThemeActivity) {
        MActivity_MembersInjector.injectPresenter(addThemeActivity, provideAddThemePresenter());
        return addThemeActivity;
    }

    /**
     * Uses BlogDetailActivity_MembersInjector instead of MActivity_MembersInjector. It sets gson
     * first and then blogPresenter, and each call to provideBlogPresenter fetches gson from the
     * AppComponent again.
     */
    private BlogDetailActivity injectBlogDetailActivity(BlogDetailActivity blogDetailActivity) {
        BlogDetailActivity_MembersInjector.injectGson(blogDetailActivity, Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        BlogDetailActivity_MembersInjector.injectBlogPresenter(blogDetailActivity, provideBlogPresenter());
        return blogDetailActivity;
    }

    private BrandActivitiesActivity injectBrandActivitiesActivity(BrandActivitiesActivity brandActivitiesActivity) {
        MActivity_MembersInjector.injectPresenter(brandActivitiesActivity, provideBrandActivitiesPresenter());
        return brandActivitiesActivity;
    }

    /**
     * Brand operation management receives a plain EPresenter.
     */
    private BrandOperationManagementActivity injectBrandOperationManagementActivity(BrandOperationManagementActivity brandOperationManagementActivity) {
        MActivity_MembersInjector.injectPresenter(brandOperationManagementActivity, new EPresenter());
        return brandOperationManagementActivity;
    }

    private BrandShareActivity injectBrandShareActivity(BrandShareActivity brandShareActivity) {
        MActivity_MembersInjector.injectPresenter(brandShareActivity, new EPresenter());
        return brandShareActivity;
    }

    /**
     * BriefPresenter is constructed with no arguments.
     */
    private BriefHistoryActivity injectBriefHistoryActivity(BriefHistoryActivity briefHistoryActivity) {
        MActivity_MembersInjector.injectPresenter(briefHistoryActivity, new BriefPresenter());
        return briefHistoryActivity;
    }

    /**
     * BrokerBrandActivity and BrokerBrandNewActivity below get distinct presenter types, both
     * built from socialApi.
     */
    private BrokerBrandActivity injectBrokerBrandActivity(BrokerBrandActivity brokerBrandActivity) {
        MActivity_MembersInjector.injectPresenter(brokerBrandActivity, provideBrokerBrandPresenter());
        return brokerBrandActivity;
    }

    private BrokerBrandNewActivity injectBrokerBrandNewActivity(BrokerBrandNewActivity brokerBrandNewActivity) {
        MActivity_MembersInjector.injectPresenter(brokerBrandNewActivity, provideBrokerBrandNewPresenter());
        return brokerBrandNewActivity;
    }

    /**
     * FansActivity receives a plain EPresenter.
     */
    private FansActivity injectFansActivity(FansActivity fansActivity) {
        MActivity_MembersInjector.injectPresenter(fansActivity, new EPresenter());
        return fansActivity;
    }

    /**
     * InsertTradeRecordActivity gets a presenter built from socialApi.
     */
    private InsertTradeRecordActivity injectInsertTradeRecordActivity(InsertTradeRecordActivity insertTradeRecordActivity) {
        MActivity_MembersInjector.injectPresenter(insertTradeRecordActivity, provideInsertTradeRecordPresenter());
        return insertTradeRecordActivity;
    }

    /**
     * SearchThemeActivity receives a plain EPresenter.
     */
    private SearchThemeActivity injectSearchThemeActivity(SearchThemeActivity searchThemeActivity) {
        MActivity_MembersInjector.injectPresenter(searchThemeActivity, new EPresenter());
        return searchThemeActivity;
    }

    /**
     * Goes through provideSelectPcOrderPresenter, so the activity receives a presenter that
     * already has both socialApi and userBusiness set.
     */
    private SelectPcOrderActivity injectSelectPcOrderActivity(SelectPcOrderActivity selectPcOrderActivity) {
        MActivity_MembersInjector.injectPresenter(selectPcOrderActivity, provideSelectPcOrderPresenter());
        return selectPcOrderActivity;
    }

    /**
     * Exposes the AppComponent's FollowStarApi to callers of ActivityComponent. It fetches the
     * object on every call and throws NullPointerException if the AppComponent returns null.
     */
    @Override
    public FollowStarApi followStarApi() {
        return Preconditions.checkNotNull(this.appComponent.followStarApi(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Public entry for BlogDetailActivity; it delegates to the helper that sets both gson and
     * blogPresenter.
     */
    @Override
    public void inject(BlogDetailActivity blogDetailActivity) {
        injectBlogDetailActivity(blogDetailActivity);
    }

    /**
     * Empty body: NewEntranceActivity's members are left as they are, and no presenter is created
     * for it.
     */
    @Override
    public void inject(NewEntranceActivity newEntranceActivity) {
    }

    /**
     * Passes the AppComponent's SocialApi straight through after the same null check used by the
     * presenter factories.
     */
    @Override
    public SocialApi socialApi() {
        return Preconditions.checkNotNull(this.appComponent.socialApi(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Private, so instances are created only by Builder.build after appComponent has been verified
     * as set.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each public inject overload simply forwards to its private helper; the helper decides which
     * presenter type the activity receives.
     */
    @Override
    public void inject(SendLongBlogActivity sendLongBlogActivity) {
        injectSendLongBlogActivity(sendLongBlogActivity);
    }

    @Override
    public void inject(SendShortBlogActivity sendShortBlogActivity) {
        injectSendShortBlogActivity(sendShortBlogActivity);
    }

    @Override
    public void inject(SearchThemeActivity searchThemeActivity) {
        injectSearchThemeActivity(searchThemeActivity);
    }

    @Override
    public void inject(TopicGatherActivity topicGatherActivity) {
        injectTopicGatherActivity(topicGatherActivity);
    }

    @Override
    public void inject(FansActivity fansActivity) {
        injectFansActivity(fansActivity);
    }

    @Override
    public void inject(InsertTradeRecordActivity insertTradeRecordActivity) {
        injectInsertTradeRecordActivity(insertTradeRecordActivity);
    }

    @Override
    public void inject(SelectTimeRangActivity selectTimeRangActivity) {
        injectSelectTimeRangActivity(selectTimeRangActivity);
    }

    /**
     * SelectPcOrderActivity is the one screen whose presenter also receives userBusiness.
     */
    @Override
    public void inject(SelectPcOrderActivity selectPcOrderActivity) {
        injectSelectPcOrderActivity(selectPcOrderActivity);
    }

    @Override
    public void inject(AddThemeActivity addThemeActivity) {
        injectAddThemeActivity(addThemeActivity);
    }

    /**
     * SubCommentActivity, ThemeAndAttentionActivity and UserCommentActivity each end up with a new
     * EPresenter.
     */
    @Override
    public void inject(SubCommentActivity subCommentActivity) {
        injectSubCommentActivity(subCommentActivity);
    }

    @Override
    public void inject(ThemeAndAttentionActivity themeAndAttentionActivity) {
        injectThemeAndAttentionActivity(themeAndAttentionActivity);
    }

    @Override
    public void inject(BrokerBrandActivity brokerBrandActivity) {
        injectBrokerBrandActivity(brokerBrandActivity);
    }

    /**
     * SetBrandActivity and SetItemActivity get no-argument presenters, while SetIntroActivity gets
     * one built from socialApi.
     */
    @Override
    public void inject(SetBrandActivity setBrandActivity) {
        injectSetBrandActivity(setBrandActivity);
    }

    @Override
    public void inject(SetIntroActivity setIntroActivity) {
        injectSetIntroActivity(setIntroActivity);
    }

    @Override
    public void inject(SetItemActivity setItemActivity) {
        injectSetItemActivity(setItemActivity);
    }

    @Override
    public void inject(UserCommentActivity userCommentActivity) {
        injectUserCommentActivity(userCommentActivity);
    }

    /**
     * BrandShareActivity receives a plain EPresenter.
     */
    @Override
    public void inject(BrandShareActivity brandShareActivity) {
        injectBrandShareActivity(brandShareActivity);
    }

    @Override
    public void inject(BrokerBrandNewActivity brokerBrandNewActivity) {
        injectBrokerBrandNewActivity(brokerBrandNewActivity);
    }

    @Override
    public void inject(BrandActivitiesActivity brandActivitiesActivity) {
        injectBrandActivitiesActivity(brandActivitiesActivity);
    }

    @Override
    public void inject(BrandOperationManagementActivity brandOperationManagementActivity) {
        injectBrandOperationManagementActivity(brandOperationManagementActivity);
    }

    /**
     * BriefHistoryActivity gets a BriefPresenter that does not depend on the AppComponent.
     */
    @Override
    public void inject(BriefHistoryActivity briefHistoryActivity) {
        injectBriefHistoryActivity(briefHistoryActivity);
    }

    /**
     * Collects the single required dependency before any component exists. One Builder can call
     * build repeatedly, and each result shares the same AppComponent.
     */
    public static final class Builder {
        private AppComponent appComponent;

        /**
         * Fails fast with IllegalStateException, whose message is AppComponent's canonical name
         * followed by " must be set", when appComponent(...) was never called.
         */
        public ActivityComponent build() {
            if (this.appComponent != null) {
                return new DaggerActivityComponent(this);
            }
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }

        /**
         * Rejects null right away with NullPointerException, so build can only fail because the
         * setter was skipped. Calling the setter twice keeps the last value, and it returns this
         * for chaining.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Private so the only way to get a Builder is DaggerActivityComponent.builder().
         */
        private Builder() {
        }
    }
}

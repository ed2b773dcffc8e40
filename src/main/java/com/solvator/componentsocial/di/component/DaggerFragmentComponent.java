/*
 * Supplies each social fragment with a freshly built presenter, most of them wired to the social
 * API that an ActivityComponent exposes. A caller gets a component from builder(), sets the
 * ActivityComponent and calls build(); it then calls the inject overload that matches its fragment
 * class. Each overload hands off to a private injectX method, which builds the presenter and
 * stores it on the fragment through MFragment_MembersInjector.injectPresenter. The one piece of
 * shared state is the activityComponent field, and every API-backed presenter reads socialApi()
 * from it at the moment the presenter is created. Most presenters receive the API through their
 * constructor; SubComment, UserMain and UserVisitor presenters are created empty and get the API
 * set afterwards.
 */
package com.solvator.componentsocial.di.component;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandCommentPresenter;
import com.solvator.componentsocial.mvp.presenter.BrandHomeNewPresenter;
import com.solvator.componentsocial.mvp.presenter.BrandHomepagePresenter;
import com.solvator.componentsocial.mvp.presenter.BrandIntroPresenter;
import com.solvator.componentsocial.mvp.presenter.BrandQuotePresenter;
import com.solvator.componentsocial.mvp.presenter.BrandSignalPresenter;
import com.solvator.componentsocial.mvp.presenter.BrandSpreadPresenter;
import com.solvator.componentsocial.mvp.presenter.BrandTraderPresenter;
import com.solvator.componentsocial.mvp.presenter.BriefIntroductionPresenter;
import com.solvator.componentsocial.mvp.presenter.CommonThemeListPresenter;
import com.solvator.componentsocial.mvp.presenter.NewFansAndAttentionPresenter;
import com.solvator.componentsocial.mvp.presenter.OrderDetailsPresenter;
import com.solvator.componentsocial.mvp.presenter.SocialAttentionPresenter;
import com.solvator.componentsocial.mvp.presenter.SocialBlogPresenter;
import com.solvator.componentsocial.mvp.presenter.SocialTradeNotesPresenter;
import com.solvator.componentsocial.ui.activity.blog.FeedPresenter;
import com.solvator.componentsocial.ui.fragment.AttentionRootFragment;
import com.solvator.componentsocial.ui.fragment.CommonThemeListFragment;
import com.solvator.componentsocial.ui.fragment.CommonUserListFragment;
import com.solvator.componentsocial.ui.fragment.RecordDetailsFragment;
import com.solvator.componentsocial.ui.fragment.ThemeAndAttentionFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandCommentFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandCommentNewFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandHomeNewFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandHomepageFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandIntroFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandQuoteFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandSignalFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandSpreadFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandTraderFragment;
import com.solvator.componentsocial.ui.fragment.broker.BriefIntroductionFragment;
import com.solvator.componentsocial.ui.fragment.newblogs.AttentionFragment;
import com.solvator.componentsocial.ui.fragment.newblogs.BlogsFragment;
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment;
import com.solvator.componentsocial.ui.fragment.newblogs.FoundFragment;
import com.solvator.componentsocial.ui.fragment.newblogs.ThemeFragment;
import com.solvator.componentsocial.mvp.presenter.SocialFoundPresenter;
import com.solvator.componentsocial.mvp.presenter.SocialThemePresenter;
import com.solvator.componentsocial.servicesImpl.SocialNetService;
import com.solvator.componentsocial.ui.fragment.newblogs.TradeNotesFragment;
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentFragment;
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentPresenter;
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentPresenter_Factory;
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentPresenter_MembersInjector;
import com.solvator.componentsocial.ui.fragment.userMain.UserMainFragment;
import com.solvator.componentsocial.ui.fragment.userMain.UserMainPresenter;
import com.solvator.componentsocial.ui.fragment.userMain.UserMainPresenter_Factory;
import com.solvator.componentsocial.ui.fragment.userMain.UserMainPresenter_MembersInjector;
import com.solvator.componentsocial.ui.fragment.userMain.UserVisitorFragment;
import com.solvator.componentsocial.ui.fragment.userMain.UserVisitorPresenter;
import com.solvator.componentsocial.ui.fragment.userMain.UserVisitorPresenter_Factory;
import com.solvator.componentsocial.ui.fragment.userMain.UserVisitorPresenter_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds no presenter cache, so injecting the same fragment twice replaces its presenter with a new
 * object.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Assigned once, in the constructor, from the Builder. build() refuses to run while it is null,
   * so the only null left to guard against is what socialApi() returns.
   */
  private ActivityComponent activityComponent;

  /**
   * Creates a new SocialAttentionPresenter on each call. It returns the fragment it was given, but
   * the public inject overload ignores that return value.
   */
  private AttentionFragment injectAttentionFragment(AttentionFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createSocialAttentionPresenter());
    return instance;
  }

  /**
   * Needs no API, so it gets a plain EPresenter and never touches activityComponent; this path
   * cannot fail the socialApi null check.
   */
  private AttentionRootFragment injectAttentionRootFragment(AttentionRootFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * BlogsFragment receives a SocialBlogPresenter built by createSocialBlogPresenter.
   */
  private BlogsFragment injectBlogsFragment(BlogsFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createSocialBlogPresenter());
    return instance;
  }

  /**
   * The fragment and presenter names do not match here: CommonUserListFragment receives a
   * NewFansAndAttentionPresenter.
   */
  private CommonUserListFragment injectCommonUserListFragment(CommonUserListFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createNewFansAndAttentionPresenter());
    return instance;
  }

  /**
   * CommonThemeListFragment receives a CommonThemeListPresenter built from the social API.
   */
  private CommonThemeListFragment injectCommonThemeListFragment(CommonThemeListFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createCommonThemeListPresenter());
    return instance;
  }

  /**
   * TradeNotesFragment receives a SocialTradeNotesPresenter built from the social API.
   */
  private TradeNotesFragment injectTradeNotesFragment(TradeNotesFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createSocialTradeNotesPresenter());
    return instance;
  }

  /**
   * Again the pairing is not by name: RecordDetailsFragment gets an OrderDetailsPresenter.
   */
  private RecordDetailsFragment injectRecordDetailsFragment(RecordDetailsFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createOrderDetailsPresenter());
    return instance;
  }

  /**
   * The presenter comes from the two-step path in createSubCommentPresenter, so it already holds
   * its API when it is stored on the fragment.
   */
  private SubCommentFragment injectSubCommentFragment(SubCommentFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createSubCommentPresenter());
    return instance;
  }

  /**
   * Uses the same two-step path as SubCommentFragment: the presenter is created empty and its API
   * is set before the fragment receives it.
   */
  private UserMainFragment injectUserMainFragment(UserMainFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createUserMainPresenter());
    return instance;
  }

  /**
   * Uses the same two-step path, through createUserVisitorPresenter.
   */
  private UserVisitorFragment injectUserVisitorFragment(UserVisitorFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createUserVisitorPresenter());
    return instance;
  }

  /**
   * Like AttentionRootFragment, this fragment gets an API-free EPresenter.
   */
  private ThemeAndAttentionFragment injectThemeAndAttentionFragment(
      ThemeAndAttentionFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * RecommendFragment and BrandCommentNewFragment both use FeedPresenter. Each call builds a
   * separate instance, so the two fragments never share presenter state.
   */
  private RecommendFragment injectRecommendFragment(RecommendFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createFeedPresenter());
    return instance;
  }

  /**
   * BrandHomepageFragment receives a BrandHomepagePresenter built from the social API.
   */
  private BrandHomepageFragment injectBrandHomepageFragment(BrandHomepageFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createBrandHomepagePresenter());
    return instance;
  }

  /**
   * BrandCommentPresenter uses its no-argument constructor. Unlike the other Brand presenters it
   * does not depend on activityComponent, so this path cannot throw the null-check exception.
   */
  private BrandCommentFragment injectBrandCommentFragment(BrandCommentFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new BrandCommentPresenter());
    return instance;
  }

  /**
   * BrandIntroFragment receives a BrandIntroPresenter built from the social API.
   */
  private BrandIntroFragment injectBrandIntroFragment(BrandIntroFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createBrandIntroPresenter());
    return instance;
  }

  private BrandSpreadFragment injectBrandSpreadFragment(BrandSpreadFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createBrandSpreadPresenter());
    return instance;
  }

  /**
   * BrandTraderFragment receives a BrandTraderPresenter built from the social API.
   */
  private BrandTraderFragment injectBrandTraderFragment(BrandTraderFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createBrandTraderPresenter());
    return instance;
  }

  /**
   * BrandHomeNewFragment receives a BrandHomeNewPresenter built from the social API.
   */
  private BrandHomeNewFragment injectBrandHomeNewFragment(BrandHomeNewFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createBrandHomeNewPresenter());
    return instance;
  }

  /**
   * Gets its own FeedPresenter instance, separate from any instance given to a RecommendFragment.
   */
  private BrandCommentNewFragment injectBrandCommentNewFragment(BrandCommentNewFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createFeedPresenter());
    return instance;
  }

  private BrandQuoteFragment injectBrandQuoteFragment(BrandQuoteFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createBrandQuotePresenter());
    return instance;
  }

  /**
   * BriefIntroductionFragment receives a BriefIntroductionPresenter built from the social API.
   */
  private BriefIntroductionFragment injectBriefIntroductionFragment(
      BriefIntroductionFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createBriefIntroductionPresenter());
    return instance;
  }

  private BrandSignalFragment injectBrandSignalFragment(BrandSignalFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createBrandSignalPresenter());
    return instance;
  }

  /**
   * Builds its presenter inline instead of through a create helper. The social API is wrapped in a
   * new SocialNetService, and that service goes to SocialFoundPresenter. This is the one presenter
   * here that receives the API indirectly.
   */
  private FoundFragment injectFoundFragment(FoundFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new SocialFoundPresenter(new SocialNetService(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"))));
    return instance;
  }

  /**
   * Also built inline. SocialThemePresenter takes the API directly, and a null socialApi() throws
   * before the presenter is built.
   */
  private ThemeFragment injectThemeFragment(ThemeFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new SocialThemePresenter(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Every constructor-injected create method below follows this pattern. It fetches socialApi() at
   * call time, and Preconditions.checkNotNull throws a NullPointerException with the quoted
   * message if the result is null. Otherwise it passes the API to the constructor, so a failure
   * stops injection before the fragment is touched.
   */
  private SocialBlogPresenter createSocialBlogPresenter() {
    return new SocialBlogPresenter(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only injectAttentionFragment calls this.
   */
  private SocialAttentionPresenter createSocialAttentionPresenter() {
    return new SocialAttentionPresenter(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by CommonUserListFragment, not by a fragment with a matching name.
   */
  private NewFansAndAttentionPresenter createNewFansAndAttentionPresenter() {
    return new NewFansAndAttentionPresenter(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private CommonThemeListPresenter createCommonThemeListPresenter() {
    return new CommonThemeListPresenter(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private SocialTradeNotesPresenter createSocialTradeNotesPresenter() {
    return new SocialTradeNotesPresenter(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by RecordDetailsFragment.
   */
  private OrderDetailsPresenter createOrderDetailsPresenter() {
    return new OrderDetailsPresenter(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Field-style wiring: the API is set on an object that already exists. The presenter therefore
   * has no API while its constructor runs, only after this method returns.
   */
  private SubCommentPresenter injectSubCommentPresenter(SubCommentPresenter instance) {
    SubCommentPresenter_MembersInjector.injectSocialApi(instance, Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Order matters: newInstance() creates the object, then injectSubCommentPresenter sets its API.
   * Skipping the second step would hand the fragment a presenter with no API set.
   */
  private SubCommentPresenter createSubCommentPresenter() {
    return injectSubCommentPresenter(SubCommentPresenter_Factory.newInstance());
  }

  /**
   * Sets the API on a UserMainPresenter after construction, the same way as for
   * SubCommentPresenter.
   */
  private UserMainPresenter injectUserMainPresenter(UserMainPresenter instance) {
    UserMainPresenter_MembersInjector.injectSocialApi(instance, Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Creates the presenter first and then sets its API, so the fragment never sees it unwired.
   */
  private UserMainPresenter createUserMainPresenter() {
    return injectUserMainPresenter(UserMainPresenter_Factory.newInstance());
  }

  /**
   * Sets the API on a UserVisitorPresenter after construction.
   */
  private UserVisitorPresenter injectUserVisitorPresenter(UserVisitorPresenter instance) {
    UserVisitorPresenter_MembersInjector.injectSocialApi(instance, Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same create-then-inject order as createUserMainPresenter.
   */
  private UserVisitorPresenter createUserVisitorPresenter() {
    return injectUserVisitorPresenter(UserVisitorPresenter_Factory.newInstance());
  }

  /**
   * Shared by two fragment types, RecommendFragment and BrandCommentNewFragment, and called once
   * per injection.
   */
  private FeedPresenter createFeedPresenter() {
    return new FeedPresenter(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BrandHomepagePresenter createBrandHomepagePresenter() {
    return new BrandHomepagePresenter(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BrandIntroPresenter createBrandIntroPresenter() {
    return new BrandIntroPresenter(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BrandSpreadPresenter createBrandSpreadPresenter() {
    return new BrandSpreadPresenter(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BrandTraderPresenter createBrandTraderPresenter() {
    return new BrandTraderPresenter(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by BrandHomeNewFragment, not by BrandHomepageFragment, which has its own presenter
   * type.
   */
  private BrandHomeNewPresenter createBrandHomeNewPresenter() {
    return new BrandHomeNewPresenter(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BrandQuotePresenter createBrandQuotePresenter() {
    return new BrandQuotePresenter(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BriefIntroductionPresenter createBriefIntroductionPresenter() {
    return new BriefIntroductionPresenter(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Last of the constructor-injected factories; nothing caches its result.
   */
  private BrandSignalPresenter createBrandSignalPresenter() {
    return new BrandSignalPresenter(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Copies only the reference; the Builder is not kept afterwards, so later changes to it do not
   * affect this component.
   */
  private void assignActivityComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  /**
   * The only way to obtain a component, because both constructors are private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * These overloads make up the FragmentComponent contract. Java picks the overload from the
   * argument's static type, so the fragment must be passed as its own class to receive its
   * matching presenter.
   */
  @Override
  public void inject(AttentionFragment fragment) {
    injectAttentionFragment(fragment);
  }

  @Override
  public void inject(BlogsFragment fragment) {
    injectBlogsFragment(fragment);
  }

  @Override
  public void inject(FoundFragment fragment) {
    // Throws if socialApi() returns null; the exception comes from building the SocialNetService
    // argument.
    injectFoundFragment(fragment);
  }

  @Override
  public void inject(ThemeFragment fragment) {
    injectThemeFragment(fragment);
  }

  /**
   * Reached only from build(), after activityComponent has been checked, so the field is never
   * null once construction finishes.
   */
  private DaggerFragmentComponent(Builder builder) {
    assignActivityComponent(builder);
  }

  @Override
  public void inject(RecommendFragment fragment) {
    injectRecommendFragment(fragment);
  }

  @Override
  public void inject(AttentionRootFragment fragment) {
    // Never reads activityComponent.
    injectAttentionRootFragment(fragment);
  }

  @Override
  public void inject(CommonUserListFragment fragment) {
    injectCommonUserListFragment(fragment);
  }

  @Override
  public void inject(CommonThemeListFragment fragment) {
    injectCommonThemeListFragment(fragment);
  }

  @Override
  public void inject(TradeNotesFragment fragment) {
    injectTradeNotesFragment(fragment);
  }

  @Override
  public void inject(RecordDetailsFragment fragment) {
    injectRecordDetailsFragment(fragment);
  }

  @Override
  public void inject(SubCommentFragment fragment) {
    injectSubCommentFragment(fragment);
  }

  @Override
  public void inject(UserMainFragment fragment) {
    // The UserMainFragment receives a presenter whose API was set after construction.
    injectUserMainFragment(fragment);
  }

  @Override
  public void inject(UserVisitorFragment fragment) {
    injectUserVisitorFragment(fragment);
  }

  @Override
  public void inject(ThemeAndAttentionFragment fragment) {
    injectThemeAndAttentionFragment(fragment);
  }

  @Override
  public void inject(BrandHomepageFragment fragment) {
    injectBrandHomepageFragment(fragment);
  }

  @Override
  public void inject(BrandCommentFragment fragment) {
    // Never reads activityComponent.
    injectBrandCommentFragment(fragment);
  }

  @Override
  public void inject(BrandIntroFragment fragment) {
    injectBrandIntroFragment(fragment);
  }

  @Override
  public void inject(BrandSpreadFragment fragment) {
    injectBrandSpreadFragment(fragment);
  }

  @Override
  public void inject(BrandTraderFragment fragment) {
    injectBrandTraderFragment(fragment);
  }

  @Override
  public void inject(BrandHomeNewFragment fragment) {
    injectBrandHomeNewFragment(fragment);
  }

  @Override
  public void inject(BrandCommentNewFragment fragment) {
    // Shares its presenter type with RecommendFragment, but not the instance.
    injectBrandCommentNewFragment(fragment);
  }

  @Override
  public void inject(BrandQuoteFragment fragment) {
    injectBrandQuoteFragment(fragment);
  }

  @Override
  public void inject(BriefIntroductionFragment fragment) {
    injectBriefIntroductionFragment(fragment);
  }

  @Override
  public void inject(BrandSignalFragment fragment) {
    injectBrandSignalFragment(fragment);
  }

  /**
   * Collects the single required dependency before a component can exist.
   */
  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException instead of waiting for build(). Calling it
     * again replaces the earlier value, and it returns this so calls can be chained.
     */
    public Builder setActivityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming ActivityComponent if setActivityComponent was never
     * called. Calling it repeatedly gives separate components that share the same
     * ActivityComponent reference.
     */
    public FragmentComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }
  }
}

/*
 * Declares the fragment-level Dagger graph, layered on ActivityComponent. It has no modules of its
 * own, so fragment fields can be filled only from ActivityComponent's provision methods (SocialApi
 * and FollowStarApi) and from classes with @Inject constructors. Each listed fragment calls its
 * own inject overload on this component, which ComponentHelper builds once from the shared
 * activity component.
 */
package com.solvator.componentsocial.di.component

import com.solvator.basiclib.di.scope.FragmentScope
import com.solvator.componentsocial.ui.fragment.AttentionRootFragment
import com.solvator.componentsocial.ui.fragment.CommonThemeListFragment
import com.solvator.componentsocial.ui.fragment.CommonUserListFragment
import com.solvator.componentsocial.ui.fragment.RecordDetailsFragment
import com.solvator.componentsocial.ui.fragment.ThemeAndAttentionFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandCommentFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandCommentNewFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandHomeNewFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandHomepageFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandIntroFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandQuoteFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandSignalFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandSpreadFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandTraderFragment
import com.solvator.componentsocial.ui.fragment.broker.BriefIntroductionFragment
import com.solvator.componentsocial.ui.fragment.newblogs.AttentionFragment
import com.solvator.componentsocial.ui.fragment.newblogs.BlogsFragment
import com.solvator.componentsocial.ui.fragment.newblogs.FoundFragment
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.solvator.componentsocial.ui.fragment.newblogs.ThemeFragment
import com.solvator.componentsocial.ui.fragment.newblogs.TradeNotesFragment
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentFragment
import com.solvator.componentsocial.ui.fragment.userMain.UserMainFragment
import com.solvator.componentsocial.ui.fragment.userMain.UserVisitorFragment

import dagger.Component

/**
 * This scope has to differ from ActivityScope on the parent, since Dagger rejects a scoped
 * component that depends on one with the same scope; FragmentScope bindings are then shared by
 * every fragment using the single instance.
 */
@FragmentScope
@Component(dependencies = [(ActivityComponent::class)])
interface FragmentComponent {
    /**
     * FragmentComponent依赖于ActivityComponent，
     * 因此可以使用ActivityComponent公开的依赖项
     * ActivityComponent是AppComponent和Fragment间的桥梁
     */
    fun inject(themeListFragment: CommonThemeListFragment)
    fun inject(brandCommentFragment: BrandCommentFragment)
    fun inject(brandCommentNewFragment: BrandCommentNewFragment)
    fun inject(brandHomeNewFragment: BrandHomeNewFragment)
    fun inject(brandHomepageFragment: BrandHomepageFragment)
    fun inject(brandIntroFragment: BrandIntroFragment)
    fun inject(brandQuoteFragment: BrandQuoteFragment)
    fun inject(brandSignalFragment: BrandSignalFragment)
    fun inject(brandSpreadFragment: BrandSpreadFragment)
    fun inject(brandTraderFragment: BrandTraderFragment)
    fun inject(briefIntroductionFragment: BriefIntroductionFragment)
    fun inject(attentionRootFragment: AttentionRootFragment)
    fun inject(newFansAndAttentionFragment: CommonUserListFragment)
    fun inject(recordDetailsFragment: RecordDetailsFragment)
    fun inject(themeAndAttentionFragment: ThemeAndAttentionFragment)
    fun inject(recommendFragment: RecommendFragment)
    fun inject(tradeNotesFragment: TradeNotesFragment)
    fun inject(fragment: BlogsFragment)
    fun inject(userMainFragment: UserMainFragment)
    fun inject(userVisitorFragment: UserVisitorFragment)
    fun inject(fragment: AttentionFragment)
    fun inject(commentDetailFragment: SubCommentFragment)
    fun inject(foundFragment: FoundFragment)
    /**
     * The closing entries follow the same pattern; appending a fragment here is all Dagger needs
     * to generate its injector.
     */
    fun inject(themeFragment: ThemeFragment)

}

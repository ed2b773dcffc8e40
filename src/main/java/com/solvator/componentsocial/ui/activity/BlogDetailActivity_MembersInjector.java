/*
 * Fills a BlogDetailActivity's mGson and mPresenter fields from two Providers. injectMembers pulls
 * a fresh value from each provider on every call. The static inject methods let a caller set a
 * field with a value it already resolved. Both paths write the fields directly, so those fields
 * must stay visible to this package.
 */
package com.solvator.componentsocial.ui.activity;

import com.solvator.componentsocial.mvp.presenter.BlogPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogDetailActivity_MembersInjector implements MembersInjector<BlogDetailActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<BlogPresenter> blogPresenterProvider;

  public BlogDetailActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<BlogPresenter> blogPresenterProvider) {
    this.gsonProvider = gsonProvider;
    this.blogPresenterProvider = blogPresenterProvider;
  }

  public static MembersInjector<BlogDetailActivity> create(Provider<Gson> gsonProvider,
      Provider<BlogPresenter> blogPresenterProvider) {
    return new BlogDetailActivity_MembersInjector(gsonProvider, blogPresenterProvider);
  }

  @Override
  public void injectMembers(BlogDetailActivity instance) {
    // Gson is assigned before the presenter, and each provider's get() runs once per injection.
    injectGson(instance, gsonProvider.get());
    injectBlogPresenter(instance, blogPresenterProvider.get());
  }

  public static void injectGson(BlogDetailActivity instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectBlogPresenter(BlogDetailActivity instance,
      BlogPresenter blogPresenter) {
    instance.mPresenter = blogPresenter;
  }
}

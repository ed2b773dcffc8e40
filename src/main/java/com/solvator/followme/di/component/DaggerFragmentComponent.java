/*
 * Builds the fragment-level component. It requires an ActivityComponent, but it injects nothing
 * and keeps no reference to it.
 */
package com.solvator.followme.di.component;

import dagger.internal.Preconditions;

/**
 * The app module's fragment component: it injects nothing of its own yet.
 */
public final class DaggerFragmentComponent implements FragmentComponent {

  private DaggerFragmentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public FragmentComponent build() {
      // The requirement is checked even though the constructor takes no argument. build() throws
      // IllegalStateException when activityComponent(...) was not called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerFragmentComponent();
    }
  }
}

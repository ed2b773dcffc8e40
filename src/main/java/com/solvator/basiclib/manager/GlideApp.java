/*
 * Static facade over Glide that forwards each call unchanged and casts the RequestManager from
 * Glide.with to GlideRequests. The casts succeed only if Glide has been set up to create
 * GlideRequests; otherwise each with call throws ClassCastException. initialize, setGlide and
 * tearDown replace or reset Glide's process-wide singleton and are marked for test use.
 */
package com.solvator.basiclib.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points to Glide that return {@link GlideRequests}.
 */
public final class GlideApp {

  /**
   * Private so the class cannot be instantiated; it holds only static methods.
   */
  private GlideApp() {}

  @NonNull
  public static Glide getGlide(@NonNull Context context) {
    // Glide.get builds the singleton on first use and returns that same instance afterwards.
    return Glide.get(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  @Nullable
  public static File getPhotoCacheFile(@NonNull Context context, @NonNull String name) {
    return Glide.getPhotoCacheDir(context, name);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initialize(@NonNull Context context, @NonNull GlideBuilder builder) {
    Glide.init(context, builder);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void setGlide(Glide glide) {
    Glide.init(glide);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    // After tearDown, the next Glide.get builds a fresh singleton.
    Glide.tearDown();
  }

  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @SuppressWarnings("deprecation")
  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    // Overload for the framework android.app.Fragment, deprecated along with that class; the
    // androidx Fragment overload follows below.
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }

  @NonNull
  public static GlideRequests with(@NonNull androidx.fragment.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }
}

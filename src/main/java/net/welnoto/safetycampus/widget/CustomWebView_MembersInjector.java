/*
 * Sets a CustomWebView's activity field from a provider of Activity. On each call, injectMembers
 * fetches a value and hands it to the static setter, which callers can also use directly with
 * their own Activity.
 */
package net.welnoto.safetycampus.widget;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomWebView_MembersInjector implements MembersInjector<CustomWebView> {
  private final Provider<Activity> activityProvider;

  public CustomWebView_MembersInjector(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<CustomWebView> create(Provider<Activity> activityProvider) {
    return new CustomWebView_MembersInjector(activityProvider);
  }

  @Override
  public void injectMembers(CustomWebView instance) {
    injectActivity(instance, activityProvider.get());
  }

  public static void injectActivity(CustomWebView instance, Activity activity) {
    instance.activity = activity;
  }
}

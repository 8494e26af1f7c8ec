package com.dratavan.app.fragments;

/**
 * Generated entry point for injection in com.dratavan.app.fragments.NotificationViewFragment.
 */
public interface NotificationViewFragment_GeneratedInjector {
  /**
   * This fills the injected members of the given fragment. The fragment must be a
   * NotificationViewFragment.
   */
  void injectNotificationViewFragment(NotificationViewFragment notificationViewFragment);
}

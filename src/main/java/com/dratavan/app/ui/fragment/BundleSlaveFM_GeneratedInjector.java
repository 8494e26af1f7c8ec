/*
 * Declares the one method for injecting into a BundleSlaveFM instance.
 */
package com.dratavan.app.ui.fragment;

public interface BundleSlaveFM_GeneratedInjector {
  void injectBundleSlaveFM(BundleSlaveFM bundleSlaveFM);
}

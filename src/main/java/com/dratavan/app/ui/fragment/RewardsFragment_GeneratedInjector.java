/*
 * Declares one method that takes a RewardsFragment so its dependencies can be injected.
 */
package com.dratavan.app.ui.fragment;

public interface RewardsFragment_GeneratedInjector {
  void injectRewardsFragment(RewardsFragment rewardsFragment);
}

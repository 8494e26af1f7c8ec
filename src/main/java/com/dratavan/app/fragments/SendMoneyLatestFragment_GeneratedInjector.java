/*
 * Declares a single method that takes a SendMoneyLatestFragment and returns nothing.
 */
package com.dratavan.app.fragments;

public interface SendMoneyLatestFragment_GeneratedInjector {
  void injectSendMoneyLatestFragment(SendMoneyLatestFragment sendMoneyLatestFragment);
}

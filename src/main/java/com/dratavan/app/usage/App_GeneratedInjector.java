/*
 * Declares the method a Dagger component implements to inject dependencies into App.
 */
package com.dratavan.app.usage;

public interface App_GeneratedInjector {
  void injectApp(App app);
}

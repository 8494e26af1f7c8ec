/*
 * Creates ReadNotificationViewModel instances on demand for Dagger. The create() method and the
 * constructor keep providers for Application and UseCase. The get() method resolves both providers
 * and hands the results to newInstance, which calls the constructor. Callers that already hold the
 * two objects can call newInstance directly.
 */
package com.dratavan.app.viewmodels;

import android.app.Application;

import com.dratavan.app.di.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadNotificationViewModel_Factory implements Factory<ReadNotificationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UseCase> useCaseProvider;

  public ReadNotificationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ReadNotificationViewModel get() {
    // Both providers are resolved on every call, in argument order. Each call therefore yields a
    // separate view model instance, even when the provider returns a shared UseCase.
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static ReadNotificationViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UseCase> useCaseProvider) {
    return new ReadNotificationViewModel_Factory(applicationProvider, useCaseProvider);
  }

  public static ReadNotificationViewModel newInstance(Application application, UseCase useCase) {
    return new ReadNotificationViewModel(application, useCase);
  }
}

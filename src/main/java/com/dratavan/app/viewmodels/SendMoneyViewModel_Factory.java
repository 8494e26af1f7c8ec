/*
 * Supplies SendMoneyViewModel instances to Dagger. The two Provider fields set at construction
 * feed each get() call, which obtains an Application and a UseCase and forwards them to
 * newInstance. The static create() wraps a given pair of providers in a new factory.
 */
package com.dratavan.app.viewmodels;

import android.app.Application;

import com.dratavan.app.di.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMoneyViewModel_Factory implements Factory<SendMoneyViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UseCase> useCaseProvider;

  public SendMoneyViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SendMoneyViewModel get() {
    // There is no caching here, so every get() returns a fresh SendMoneyViewModel. Sharing of its
    // dependencies is decided by the providers.
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static SendMoneyViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UseCase> useCaseProvider) {
    return new SendMoneyViewModel_Factory(applicationProvider, useCaseProvider);
  }

  public static SendMoneyViewModel newInstance(Application application, UseCase useCase) {
    return new SendMoneyViewModel(application, useCase);
  }
}

/*
 * Builds CouponViewModel objects for Dagger. The constructor stores two providers, and each get()
 * call asks them for an Application and a UseCase, then passes both to newInstance, which calls
 * the view model's constructor.
 */
package com.dratavan.app.viewmodels;

import android.app.Application;

import com.dratavan.app.di.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponViewModel_Factory implements Factory<CouponViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UseCase> useCaseProvider;

  public CouponViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CouponViewModel get() {
    // The providers are queried on every call, so each get() constructs a new CouponViewModel.
    // Whether the Application and UseCase are shared depends on how those providers are scoped.
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static CouponViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UseCase> useCaseProvider) {
    return new CouponViewModel_Factory(applicationProvider, useCaseProvider);
  }

  public static CouponViewModel newInstance(Application application, UseCase useCase) {
    return new CouponViewModel(application, useCase);
  }
}

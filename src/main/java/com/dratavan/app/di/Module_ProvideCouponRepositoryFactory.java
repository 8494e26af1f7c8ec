/*
 * Supplies a Repository to Dagger by taking a CouponRepository from its provider and passing it
 * through the Module singleton's provideCouponRepository. get resolves the provider on every call,
 * so any reuse of instances comes from the provider, not this factory.
 */
package com.dratavan.app.di;

import com.dratavan.app.repositories.CouponRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideCouponRepositoryFactory implements Factory<Repository> {
  private final Provider<CouponRepository> repoImplementationProvider;

  public Module_ProvideCouponRepositoryFactory(
      Provider<CouponRepository> repoImplementationProvider) {
    this.repoImplementationProvider = repoImplementationProvider;
  }

  @Override
  public Repository get() {
    return provideCouponRepository(repoImplementationProvider.get());
  }

  public static Module_ProvideCouponRepositoryFactory create(
      Provider<CouponRepository> repoImplementationProvider) {
    return new Module_ProvideCouponRepositoryFactory(repoImplementationProvider);
  }

  public static Repository provideCouponRepository(CouponRepository repoImplementation) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null Repository.
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideCouponRepository(repoImplementation));
  }
}

/*
 * Supplies a Repository to Dagger by taking a SendMoneyRepository from its provider and passing it
 * through the Module singleton's provideSendMRepository. get resolves the provider on every call,
 * so any reuse of instances comes from the provider, not this factory.
 */
package com.dratavan.app.di;

import com.dratavan.app.repositories.SendMoneyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideSendMRepositoryFactory implements Factory<Repository> {
  private final Provider<SendMoneyRepository> repoImplementationProvider;

  public Module_ProvideSendMRepositoryFactory(
      Provider<SendMoneyRepository> repoImplementationProvider) {
    this.repoImplementationProvider = repoImplementationProvider;
  }

  @Override
  public Repository get() {
    return provideSendMRepository(repoImplementationProvider.get());
  }

  public static Module_ProvideSendMRepositoryFactory create(
      Provider<SendMoneyRepository> repoImplementationProvider) {
    return new Module_ProvideSendMRepositoryFactory(repoImplementationProvider);
  }

  public static Repository provideSendMRepository(SendMoneyRepository repoImplementation) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null Repository.
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideSendMRepository(repoImplementation));
  }
}

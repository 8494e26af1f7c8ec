/*
 * Builds UseCase instances for Dagger from three repository providers. get asks each provider for
 * a value in constructor order, sending money, then coupon, then read-notification, and
 * newInstance passes them straight to the UseCase constructor.
 */
package com.dratavan.app.di;

import com.dratavan.app.repositories.CouponRepository;
import com.dratavan.app.repositories.ReadNotificationRepo;
import com.dratavan.app.repositories.SendMoneyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCase_Factory implements Factory<UseCase> {
  private final Provider<SendMoneyRepository> repositoryProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<ReadNotificationRepo> readNotificationRepoProvider;

  public UseCase_Factory(Provider<SendMoneyRepository> repositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<ReadNotificationRepo> readNotificationRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.readNotificationRepoProvider = readNotificationRepoProvider;
  }

  @Override
  public UseCase get() {
    // A new UseCase is made on every call, since the factory keeps no instance of its own.
    return newInstance(repositoryProvider.get(), couponRepositoryProvider.get(), readNotificationRepoProvider.get());
  }

  public static UseCase_Factory create(Provider<SendMoneyRepository> repositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<ReadNotificationRepo> readNotificationRepoProvider) {
    return new UseCase_Factory(repositoryProvider, couponRepositoryProvider, readNotificationRepoProvider);
  }

  /**
   * Static so code already holding the three repositories can build a UseCase without providers;
   * the argument order must match the UseCase constructor.
   */
  public static UseCase newInstance(SendMoneyRepository repository,
      CouponRepository couponRepository, ReadNotificationRepo readNotificationRepo) {
    return new UseCase(repository, couponRepository, readNotificationRepo);
  }
}

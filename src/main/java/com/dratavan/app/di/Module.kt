/*
 * Hilt module in the singleton component that binds SendMoneyRepository and CouponRepository to
 * Repository under the qualifiers sendMoney and coupon. Each provider returns the injected
 * instance unchanged, and @Singleton keeps one instance per qualifier.
 */
package com.dratavan.app.di

import com.dratavan.app.repositories.CouponRepository
import com.dratavan.app.repositories.SendMoneyRepository
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@dagger.Module
object Module {
    @Singleton
    @Provides
    @Named("sendMoney")
    fun provideSendMRepository(repoImplementation: SendMoneyRepository): Repository {
        return repoImplementation
    }

    @Singleton
    @Provides
    @Named("coupon")
    fun provideCouponRepository(repoImplementation: CouponRepository): Repository {
        return repoImplementation
    }
}

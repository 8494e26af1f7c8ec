/*
 * Declares an empty class with no members or behaviour.
 */
package com.dratavan.app.models

class ReferralRewardsBonusExternalSyntheticBackport0

/*
 * One reward's amount, claim flags, days and type, each with a default.
 */
package com.dratavan.app.models

data class ClaimableReward(
    val amount:String = "",
    val claimable:Boolean = false,
    val claimed:Boolean = false,
    val days:Int = 0,
    val id:Int = 0,
    val type:Int = 1
)

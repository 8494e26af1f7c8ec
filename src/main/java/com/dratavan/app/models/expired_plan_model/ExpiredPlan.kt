/*
 * Wraps a code, message and Data list; total_expire_bundle is stored, not computed from data.
 */
package com.dratavan.app.models.expired_plan_model

data class ExpiredPlan(
        val code: Int,
        val data: List<Data>,
        val message: String,
        val total_expire_bundle: Int
)

/*
 * Pairs one Bundel with record fields; startdate and enddate are unparsed strings.
 */
package com.dratavan.app.models.expired_plan_model

data class Data(
    val bundel: Bundel,
    val created_at: String,
    val enddate: String,
    val id: Int,
    val indentifier: String,
    val msisdn: String,
    val startdate: String,
    val status: Int,
    val updated_at: String
)

/*
 * Immutable holder of caller details; every field is nullable, so readers must null-check.
 */
package com.dratavan.app.models.calling

data class CallingModel(val name: String?, val callerId: Int?,val number: String?,val dp: String?,val prevFragmentID: Int?)

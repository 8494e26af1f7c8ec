/*
 * Names a service by id and name, and nests one Subservice record.
 */
package com.dratavan.app.models.send_top_up_payment

data class Service(
    val id: Int,
    val name: String,
    val subservice: Subservice
)

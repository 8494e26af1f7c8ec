/*
 * Describes a product with its Operator, Service, string tags and type; regions is typed Any.
 */
package com.dratavan.app.models.send_top_up_payment

data class Product(
    val description: String,
    val id: Int,
    val name: String,
    val operator: Operator,
    val regions: Any,
    val service: Service,
    val tags: List<String>,
    val type: String
)

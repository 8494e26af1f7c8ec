/*
 * Nullable holder linking an identifier to bundle, product and wallet details.
 */
package com.dratavan.app.models

data class Identifier(
    val identifier: String?,
    val bundle_detail: BundleDetail?,
    val product_detail: ProductDetail?,
    val wallets: List<Wallet>?
)

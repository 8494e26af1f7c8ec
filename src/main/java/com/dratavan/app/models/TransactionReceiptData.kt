/*
 * Gson reads a transaction receipt into these classes: a status code, the transaction (id, status,
 * sender and receiver msisdn), the operator's name and logo, and the product name. Each nested
 * object stays null when its key is missing, so a reader must check at every level before it
 * reaches a field.
 */
package com.dratavan.app.models

import com.google.gson.annotations.SerializedName

data class TransactionReceiptData(
    @SerializedName("code") var code: Int? = null,
    @SerializedName("transaction") var transaction: ReceiptTransaction? = null,
    @SerializedName("operator") var operator: ReceiptOperator? = null,
    @SerializedName("product") var product: ReceiptProduct? = null
)

data class ReceiptTransaction(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("sender_msisdn") var sender_msisdn: String? = null,
    @SerializedName("receiver_msisdn") var receiver_msisdn: String? = null
)

data class ReceiptOperator(
    @SerializedName("operator_name") var operator_name: String? = null,
    @SerializedName("operator_logo") var operator_logo: String? = null
)

data class ReceiptProduct(@SerializedName("productName") var productName: String? = null)

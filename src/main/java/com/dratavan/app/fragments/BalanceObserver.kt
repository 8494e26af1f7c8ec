/*
 * Takes an incoming balance string and stores it in the shared holder, with null becoming "0.0".
 * It passes the parsed amount to the fragment's balance logic, then shows it after the currency
 * symbol with at most two decimals, so 3.456 shows as 3.46.
 */
package com.dratavan.app.fragments

import com.dratavan.app.usage.AppUtils
import java.text.DecimalFormat
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.jvm.functions.Function1

internal class BalanceObserver(
    private val savedBalance: Ref.ObjectRef<String>,
    private val fragment: ChoosePaymentMethodFragment
) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(balance: String?) {
        savedBalance.element = balance ?: "0.0"
        val myBalance = savedBalance.element.toDouble()
        fragment.applyBalanceLogic(myBalance)
        fragment.binding.tvWalletAmount.text =
            AppUtils.getCurrencySymbol(fragment.requireContext()) + DecimalFormat("##.##").format(myBalance)
    }
}

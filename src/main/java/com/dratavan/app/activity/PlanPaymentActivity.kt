package com.dratavan.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.dratavan.app.R
import com.dratavan.app.models.plan_model.Data

/**
 * Pays for a credit plan picked outside the main screens. It hosts the main graph starting at the
 * top-up payment screen with the plan, as the add-credit dialogs of MainActivity do.
 */
class PlanPaymentActivity : AppCompatActivity() {

    companion object {
        /**
         * A null productId or amount is taken from the plan.
         */
        fun getLaunchIntent(
            context: Context,
            number: String?,
            productId: String?,
            amount: String?,
            planId: Data?,
            planName: String?
        ): Intent {
            return Intent(context, PlanPaymentActivity::class.java)
                .putExtra("obj", planId)
                .putExtra("number", number)
                .putExtra("product_id", productId ?: planId?.iProduct)
                .putExtra("amount", amount ?: planId?.price)
                .putExtra("product_name", planName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHostFragment = supportFragmentManager.findFragmentById(android.R.id.content) as? NavHostFragment
            ?: NavHostFragment().also { fragment ->
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .setPrimaryNavigationFragment(fragment)
                    .commitNow()
            }
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.xml.bottom_nav)
        graph.startDestination = R.id.sendTopUpPaymentFragment
        // The extras are the screen's arguments; isFromAutoTopUp shows it as wallet credit.
        navController.setGraph(graph, intent.extras?.apply { putBoolean("isFromAutoTopUp", true) })
    }
}

package com.dratavan.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.dratavan.app.R
import com.dratavan.app.databinding.FragmentPaymentConfirmationPaypalBinding
import com.dratavan.app.usage.AppUtils

/**
 * Card payment confirmation: shows the plan (or credit) with its price, and the toolbar's
 * "Continue with Card" opens the web checkout on paypalPaymentFragment.
 */
class PaymentConfirmationFragment : Fragment() {
    lateinit var binding: FragmentPaymentConfirmationPaypalBinding
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentConfirmationPaypalBinding.inflate(inflater, container, false)
        val obj = PaymentConfirmationFragmentArgs.fromBundle(requireArguments()).obj
        binding.customToolbar.title.text = StringBuilder().append(obj.name ?: resources.getString(R.string.confirm_payment))
            .append(" ").append(AppUtils.getCurrencySymbol(requireContext())).append(obj.price ?: "").toString()
        binding.customToolbar.imgBackArrow.setOnClickListener { navController.popBackStack() }
        binding.customToolbar.tvClearText.text = resources.getString(R.string.continue_with_card)
        binding.customToolbar.tvClearText.setOnClickListener {
            val action = PaymentConfirmationFragmentDirections.actionPaymentConfirmationFragmentToPaypalPaymentFragment(obj)
            // The checkout page is chosen from these flags: a plan opens the plan checkout, anything
            // else the credit top-up checkout (a reward id in obj wins over both).
            val args = action.arguments
            args.putBoolean("isFromCallingPlan", obj.isPlan)
            args.putBoolean("isFromTopUp", !obj.isPlan)
            args.putString("product_id", obj.iProduct)
            args.putString("amount", obj.price)
            navController.navigate(action.actionId, args)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }
}

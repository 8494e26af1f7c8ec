package com.dratavan.app.ui_good_practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.dratavan.app.databinding.FragmentSendTopUpPaymentConformationBinding
import com.dratavan.app.usage.App

/**
 * Money transfer: the transfer service's page in a web view (the same toolbar and web view layout
 * as the card checkout), for the destination country CountryCode (ISO) when one was tapped.
 */
class RemitlyFragment : Fragment() {
    private lateinit var navController: NavController
    private lateinit var binding: FragmentSendTopUpPaymentConformationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendTopUpPaymentConformationBinding.inflate(inflater, container, false)
        binding.customToolbar.imgBackArrow.setOnClickListener { navController.popBackStack() }
        val countryCode = arguments?.let { RemitlyFragmentArgs.fromBundle(it).countryCode }
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(TRANSFER_URL + (countryCode?.let { "?country=$it" } ?: ""))
        (requireActivity().applicationContext as App).appEventTracking.viewContentEvent("Send_Money")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // The destination's label ("Money Transfer") is the title.
        binding.customToolbar.title.text = navController.currentDestination?.label
    }

    companion object {
        const val TRANSFER_URL = "https://www.remitly.com/"
    }
}

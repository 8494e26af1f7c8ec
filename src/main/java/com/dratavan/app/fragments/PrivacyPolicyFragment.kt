/*
 * Shows the privacy policy web page under a toolbar whose title comes from resources. onCreateView
 * inflates the binding, shows the toolbar spinner, configures and loads the WebView, and installs
 * a client that keeps followed links in the same view and hides the spinner once a page finishes.
 * The back arrow pops the navigation back stack through a controller that is looked up only in
 * onViewCreated.
 */
package com.dratavan.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.dratavan.app.R
import com.dratavan.app.databinding.FragmentPrivacyPolicyBinding

class PrivacyPolicyFragment : Fragment() {
    /**
     * Stays null until onViewCreated runs, so a back tap before then does nothing.
     */
    private var navController: NavController? = null
    var binding: FragmentPrivacyPolicyBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false)
        binding?.customToolbar?.title?.text = resources.getString(R.string.privacy_policy)
        binding?.customToolbar?.progressBar?.visibility = View.VISIBLE

        binding?.customToolbar?.imgBackArrow?.setOnClickListener {
            navController?.popBackStack()
        }

        binding?.webView?.settings?.javaScriptEnabled = true
        // Together with the wide viewport, this zooms out so the whole page width fits on screen.
        binding?.webView?.settings?.loadWithOverviewMode = true
        binding?.webView?.settings?.useWideViewPort = true

        // Load a URL in the WebView
        binding?.webView?.loadUrl("https://phoneapp.example/privacy-policy-statement/")

        // Set a custom WebViewClient to handle page navigation
        binding?.webView?.webViewClient = object : WebViewClient() {
            // Loading the link here and returning true keeps navigation inside this WebView
            // instead of handing the URL to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            // Called for every finished page, but the spinner is only shown once, so later links
            // load without it.
            override fun onPageFinished(view: WebView, url: String) {
                // Page finished loading
                binding?.customToolbar?.progressBar?.visibility = View.GONE
            }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }
}

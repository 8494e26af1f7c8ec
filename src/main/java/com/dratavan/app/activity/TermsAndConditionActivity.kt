/*
 * Shows the terms and conditions page in a WebView under a custom toolbar, whose back arrow acts
 * as the back button. The toolbar progress bar is visible from the start and hidden when a page
 * finishes loading.
 */
package com.dratavan.app.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.dratavan.app.R
import com.dratavan.app.databinding.ActivityWebViewBinding

class TermsAndConditionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        val view = binding.root
        binding.customToolbar.title.text = resources.getString(R.string.terms_conditions_heading)
        binding.customToolbar.progressBar.visibility = View.VISIBLE
        binding.customToolbar.imgBackArrow.setOnClickListener {
            onBackPressed()
        }
        // Loading begins before JavaScript is enabled and before the custom client is set.
        binding.webViewTermAndConditions.loadUrl("https://callapp.example/terms-conditions")
        binding.webViewTermAndConditions.settings.javaScriptEnabled = true
        binding.webViewTermAndConditions.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // Returning false lets this WebView load each requested URL itself, so links stay
                // inside the screen.
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every finished page, but nothing shows the progress bar again, so
                // later loads have no indicator.
                binding.customToolbar.progressBar.visibility = View.GONE
            }
        }
        setContentView(view)
    }
}

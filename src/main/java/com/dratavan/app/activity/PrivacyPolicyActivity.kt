/*
 * Shows the privacy policy page in a WebView beneath a custom toolbar, whose back arrow acts as
 * the back button. The toolbar's progress bar is shown before loading and hidden once a page
 * finishes. A custom WebViewClient keeps clicked links inside this WebView instead of passing them
 * to another app.
 */
package com.dratavan.app.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.dratavan.app.R
import com.dratavan.app.databinding.ActivityWebViewPricayPolicyBinding

class PrivacyPolicyActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebViewPricayPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewPricayPolicyBinding.inflate(layoutInflater)
        val view = binding.root
        binding.customToolbar.title.text = resources.getString(R.string.privacy_policy)
        binding.customToolbar.progressBar.visibility = View.VISIBLE
        binding.customToolbar.imgBackArrow.setOnClickListener {
            onBackPressed()
        }
        binding.webViewPrivacyPolicy.settings.javaScriptEnabled = true
        // Loading starts here, before the custom client is assigned and before the content view is
        // set.
        binding.webViewPrivacyPolicy.loadUrl("https://callapp.example/privacy-policy-statement/")

        binding.webViewPrivacyPolicy.webViewClient =
            object : WebViewClient() {
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String,
                ): Boolean {
                    // Loads the link in this same view and returns true so the system does not
                    // open it elsewhere.
                    view.loadUrl(url)
                    return true
                }

                override fun onPageFinished(
                    view: WebView,
                    url: String,
                ) {
                    // The progress bar is never made visible again, so later link loads show no
                    // indicator.
                    binding.customToolbar.progressBar.visibility = View.GONE
                }
            }

        setContentView(view)
    }
}

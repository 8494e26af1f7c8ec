package com.dratavan.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.dratavan.app.R
import com.dratavan.app.databinding.FragmentSendTopUpPaymentConformationBinding
import com.dratavan.app.interfaces.WebAppInterface
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Card checkout of a send top-up, or of the credit of an auto top-up ("isFromTopup"). The server
 * gives the checkout page's "url", which is shown in the web view. The page reports through
 * WebAppInterface: a paid send top-up hands its payment intent back to SendTopUpPaymentFragment,
 * which then waits for the receipt.
 */
class SendTopUpPaymentConformation : Fragment() {
    private lateinit var navController: NavController
    private lateinit var binding: FragmentSendTopUpPaymentConformationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendTopUpPaymentConformationBinding.inflate(inflater, container, false)
        binding.customToolbar.title.text = resources.getString(R.string.confirm_payment)
        binding.customToolbar.imgBackArrow.setOnClickListener { navController.popBackStack() }
        binding.customToolbar.progressBar.visibility = View.VISIBLE
        val args = requireArguments()
        val isFromTopUp = args.getBoolean("isFromTopup", false)
        val authToken = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "")
        // An auto top-up buys wallet credit (itopup false) for its amount; a send top-up buys the
        // product for the receiver's number.
        RetrofitClient.getInstance().getApi().sendTopUpPaymentWithPaypal(
            "Bearer $authToken", args.getString("product_id"), !isFromTopUp,
            args.getString(if (isFromTopUp) "amount" else "price"),
            args.getString("product_name"), args.getString("number")
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                binding.customToolbar.progressBar.visibility = View.GONE
                if (response.code() == 200) {
                    // A body without "url" (a refused purchase) leaves the page empty.
                    kotlin.runCatching {
                        binding.webView.webViewClient = WebViewClient()
                        binding.webView.settings.javaScriptEnabled = true
                        binding.webView.addJavascriptInterface(
                            WebAppInterface(requireActivity(), navController, "", false, false, isFromTopUp, false, false),
                            "PaymentSuccessful"
                        )
                        binding.webView.loadUrl(JSONObject(response.body()!!.string()).getString("url"))
                    }
                } else if (response.code() == 401) {
                    (binding.root.context.applicationContext as App).responseCodeMutableLiveData.value = 401
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                binding.customToolbar.progressBar.visibility = View.GONE
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }
}

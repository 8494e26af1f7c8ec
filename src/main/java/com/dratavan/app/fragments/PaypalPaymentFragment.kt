/*
 * Starts a PayPal checkout and shows the PayPal page inside a WebView, using the navigation
 * arguments to choose one of four backend payment requests. onCreateView reads the arguments,
 * picks a flow and fires one asynchronous Retrofit call. Each response handler takes the "url"
 * field from the JSON body, loads it into the WebView and registers a WebAppInterface named
 * "PaymentSuccessful" whose boolean flags differ per flow. The shared binding and navController
 * must be set before any callback runs, and the progress bar stays visible until the page finishes
 * loading or the request fails.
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
import com.dratavan.app.databinding.FragmentPaymentConfirmationBinding
import com.dratavan.app.interfaces.WebAppInterface
import com.dratavan.app.models.plan_model.Data
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * binding is assigned in onCreateView and navController in onViewCreated, so code in this class
 * that touches either must run after those lifecycle steps.
 */
class PaypalPaymentFragment : Fragment() {

    private lateinit var navController: NavController
    /**
     * The response callbacks and WebViewClient read this from the network thread's callback, so it
     * is public lateinit rather than set per call.
     */
    lateinit var binding: FragmentPaymentConfirmationBinding
    /**
     * Holds the parsed "price" argument; it is only sent to the server in the default send-top-up
     * flow.
     */
    var price: Double = 0.0
    /**
     * Nullable but compared with == true everywhere, so null counts as false; the
     * showPaypalPaymentPage callback reads it later to choose the interface flags.
     */
    private var isFromWelcomeOffer: Boolean? = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentPaymentConfirmationBinding.inflate(inflater, container, false)


        // With no arguments, no request is made and the progress bar set below stays visible.
        if (arguments != null) {
            val iProduct = requireArguments().getString("product_id")
            val productName = requireArguments().getString("product_name")
            val number = requireArguments().getString("number")
            val amount = requireArguments().getString("amount")
            val isFromTopUp =
                requireArguments().getBoolean("isFromTopUp", false)
            val isFromCallingPlan = requireArguments().getBoolean("isFromCallingPlan", false)
            val isComingFromReward = requireArguments().getBoolean("isComingFromReward", false)

            isFromWelcomeOffer = requireArguments().getBoolean("isFromWelcomeOffer", false)

            price = if (requireArguments().getString("price") != null) {
                requireArguments().getString("price")!!.toDouble()
            } else {
                0.0
            }

            // A missing "obj" key gives null, which sends the reward and calling-plan checks to
            // their fallbacks.
            val obj = requireArguments().getSerializable("obj") as Data?


            if (obj != null && obj.rewardID > 0) {
                // The branches are tested in order, so an obj with rewardID 3 takes the reward
                // flow even when isFromTopUp is also true.
                showPaypalPaymentPageWithReward(
                    obj.iProduct!!,
                    obj.isPlan,
                    obj.hasSlab.toString(),
                    obj.slabAmount,
                    obj.rewardID
                )
            } else if (isFromTopUp) {
                // toString() on a missing String argument yields the text "null", which is what
                // the request then carries.
                paypalPaymentPageWithAutoTopUp(iProduct.toString(), amount.toString())
            } else if (isFromCallingPlan && obj != null) {
                showPaypalPaymentPage(
                    obj.iProduct!!,
                    obj.isPlan,
                    obj.hasSlab.toString(),
                    obj.slabAmount,
                    obj.couponType
                )
            } else if (this.isFromWelcomeOffer == true) {
                // This branch assumes obj is present and passes an empty coupon type.
                showPaypalPaymentPage(
                    obj?.iProduct!!,
                    obj.isPlan,
                    obj.hasSlab.toString(),
                    obj.slabAmount,
                    ""
                )
            } else {
                // The fallback sends price back as text, so a "price" of "10" reaches the server
                // as "10.0", and itopup is always true here.
                paypalPaymentPageWithSendTopUp(
                    iProduct.toString(),
                    productName.toString(),
                    number.toString(),
                    true,
                    price.toString()
                )
            }
            binding.progressBar.visibility = View.VISIBLE
        }


        binding.title.text = resources.getString(R.string.confirm_payment)
        binding.progressBar.visibility = View.VISIBLE

        binding.imgBackArrow.setOnClickListener {
            // navController is only initialised in onViewCreated, which runs before the user can
            // tap this.
            navController.popBackStack()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)


        // Set here rather than in onCreateView because findNavController needs the view attached
        // to the navigation host.
        navController = Navigation.findNavController(view)
    }

    private fun paypalPaymentPageWithSendTopUp(
        iProduct: String, productName: String, number: String, itopup: Boolean, amount: String
    ) {

        // The stored token is read on every request and sent as a Bearer header.
        val authToken = MySharedPreferences.getStringValue(requireActivity(), "AuthToken", "")

        // If the client or its api is null, the safe calls skip the request entirely and the
        // progress bar is never hidden.
        val call = RetrofitClient.getInstance()?.getApi()?.paymentWithPaypalFromSendTopUp(
            "Bearer $authToken",
            iProduct, itopup, productName, number, amount,
            false
        )
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                binding.progressBar.visibility = View.VISIBLE
                // Only exactly 200 loads the page; any other code except 401, such as 201 or 500,
                // just hides the progress bar.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        kotlin.runCatching {
                            binding.progressBar.visibility = View.GONE
                            // A ResponseBody can be read only once, so the string is taken before
                            // it is parsed.
                            val responseString = response.body()!!.string()

                            // A new client is installed for each load so the spinner hides when
                            // the PayPal page has finished loading.
                            binding.webView.webViewClient = object : WebViewClient() {
                                override fun onPageFinished(view: WebView?, url: String?) {
                                    super.onPageFinished(view, url)
                                    this@PaypalPaymentFragment.binding.progressBar.visibility = View.GONE
                                }
                            }
                            // JavaScript is needed both for the PayPal page and for the page to
                            // call the injected interface.
                            binding.webView.settings.javaScriptEnabled = true
                            binding.webView.settings.loadWithOverviewMode = true
                            binding.webView.settings.useWideViewPort = true

                            // getString throws JSONException when "url" is absent; runCatching
                            // swallows it and the spinner stays as set here.
                            binding.webView.loadUrl(JSONObject(responseString).getString("url"))

                            // Exposes the WebAppInterface to the page's JavaScript under the name
                            // PaymentSuccessful; this flow passes all flags false.
                            binding.webView.addJavascriptInterface(
                                WebAppInterface(requireActivity(), navController, "", false, false, false,false,false),
                                "PaymentSuccessful"
                            )

                        }
                    }
                } else if (response.code() == 401) {
                    // A 401 is published on the App's responseCodeMutableLiveData for whichever
                    // observer handles expired sessions; the progress bar is left visible.
                    val mApplication = binding.root.context.applicationContext as App
                    mApplication.responseCodeMutableLiveData?.value = 401
                } else {
                    binding.progressBar.visibility = View.GONE
                }
            }

            // Network errors or an unbuildable request only hide the spinner, with no message to
            // the user.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
            }
        })
    }

    /**
     * Starts PayPal for an automatic top-up; it mirrors the send-top-up flow but hides the spinner
     * if reading or parsing the body fails.
     */
    private fun paypalPaymentPageWithAutoTopUp(iProduct: String, amount: String) {

        val authToken = MySharedPreferences.getStringValue(requireActivity(), "AuthToken", "")

        RetrofitClient.getInstance()?.getApi()
            ?.paymentWithPaypalFromAutoTopUp("Bearer $authToken", iProduct, amount, false)
            ?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>, response: Response<ResponseBody>
                ) {
                    binding.progressBar.visibility = View.VISIBLE
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            kotlin.runCatching {

                                val responseString = response.body()!!.string()

                                binding.webView.webViewClient = object : WebViewClient() {
                                    override fun onPageFinished(view: WebView?, url: String?) {
                                        super.onPageFinished(view, url)
                                        this@PaypalPaymentFragment.binding.progressBar.visibility = View.GONE
                                    }
                                }
                                binding.webView.settings.javaScriptEnabled = true
                                binding.webView.settings.loadWithOverviewMode = true
                                binding.webView.settings.useWideViewPort = true
                                binding.webView.loadUrl(JSONObject(responseString).getString("url"))

                                // Unlike the other flows, the sixth constructor flag is true here.
                                binding.webView.addJavascriptInterface(
                                    WebAppInterface(requireActivity(), navController, "", false, false, true,false,false),
                                    "PaymentSuccessful"
                                )

                            }.onFailure {
                                // Runs for any exception thrown while reading the body, parsing
                                // the JSON or configuring the WebView.
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                    } else if (response.code() == 401) {
                        val mApplication = binding.root.context.applicationContext as App
                        mApplication.responseCodeMutableLiveData?.value = 401
                    } else {
                        binding.progressBar.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    binding.progressBar.visibility = View.GONE
                }
            })
    }

    /**
     * Used by both the calling-plan and welcome-offer flows; the third request field is always the
     * text "false", and couponType may be null or empty.
     */
    private fun showPaypalPaymentPage(
        iProduct: String,
        isPlan: Boolean,
        hasSlab: String,
        slabAmount: String,
        couponType: String?,
    ) {

        val authToken = MySharedPreferences.getStringValue(requireActivity(), "AuthToken", "")
        // With no stored preference, auto top-up is reported as enabled.
        val autoTopUp =
            MySharedPreferences.getBooleanValue(requireActivity(), "AutoTopUp", true)

        RetrofitClient.getInstance()?.getApi()
            ?.paymentWithPaypal(
                "Bearer $authToken",
                iProduct,
                false.toString(),
                isPlan.toString(),
                autoTopUp.toString(),
                hasSlab,
                slabAmount,
                couponType
            )
            ?.enqueue(
                object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                kotlin.runCatching {

                                    val responseString = response.body()!!.string()

                                    binding.webView.webViewClient = object : WebViewClient() {
                                        override fun onPageFinished(view: WebView?, url: String?) {
                                            super.onPageFinished(view, url)
                                            this@PaypalPaymentFragment.binding.progressBar.visibility = View.GONE
                                        }
                                    }
                                    binding.webView.settings.javaScriptEnabled = true
                                    binding.webView.settings.loadWithOverviewMode = true
                                    binding.webView.settings.useWideViewPort = true

                                    // The welcome-offer flag chooses between two flag sets; both
                                    // set the seventh flag true.
                                    if(this@PaypalPaymentFragment.isFromWelcomeOffer == true){
                                        binding.webView.addJavascriptInterface(
                                            WebAppInterface(requireActivity(), navController, "", true,true, false,true,false),
                                            "PaymentSuccessful"
                                        )
                                    } else {
                                        binding.webView.addJavascriptInterface(
                                            WebAppInterface(requireActivity(), navController, "", false, false, false,true,false),
                                            "PaymentSuccessful"
                                        )
                                    }

                                    // The interface is registered before the page is loaded here,
                                    // whereas the other flows load first.
                                    binding.webView.loadUrl(JSONObject(responseString).getString("url"))


                                }.onFailure {
                                    binding.progressBar.visibility = View.GONE
                                }
                            }
                        } else if (response.code() == 401) {
                            val mApplication = binding.root.context.applicationContext as App
                            mApplication.responseCodeMutableLiveData?.value = 401
                        } else {
                            binding.progressBar.visibility = View.GONE
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        binding.progressBar.visibility = View.GONE
                    }
                })
    }

    /**
     * Starts PayPal for a reward purchase by passing the reward id; it is reached only when
     * obj.rewardID is greater than zero.
     */
    private fun showPaypalPaymentPageWithReward(
        iProduct: String,
        isPlan: Boolean,
        hasSlab: String,
        slabAmount: String,
        rewardId: Int
    ) {

        val authToken = MySharedPreferences.getStringValue(requireActivity(), "AuthToken", "")
        // As in showPaypalPaymentPage, a missing preference counts as auto top-up enabled.
        val autoTopUp = MySharedPreferences.getBooleanValue(requireActivity(), "AutoTopUp", true)

        RetrofitClient.getInstance()?.getApi()
            ?.paymentWithPaypalRewardsNew(
                "Bearer $authToken",
                iProduct,
                false.toString(),
                isPlan.toString(),
                autoTopUp.toString(),
                hasSlab,
                slabAmount,
                rewardId
            )
            ?.enqueue(
                object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // Any exception from reading or parsing the body is caught here; the
                                // other flows use runCatching instead.
                                try {
                                    val responseString = response.body()!!.string()

                                    binding.webView.webViewClient = object : WebViewClient() {
                                        override fun onPageFinished(view: WebView?, url: String?) {
                                            super.onPageFinished(view, url)
                                            this@PaypalPaymentFragment.binding.progressBar.visibility = View.GONE
                                        }
                                    }
                                    binding.webView.settings.javaScriptEnabled = true
                                    binding.webView.settings.loadWithOverviewMode = true
                                    binding.webView.settings.useWideViewPort = true
                                    // Only this flow sets the last constructor flag true.
                                    binding.webView.addJavascriptInterface(
                                        WebAppInterface(requireActivity(), navController, "", false, false, false, false, true),
                                        "PaymentSuccessful"
                                    )
                                    // A missing "url" field throws here and is handled by the
                                    // catch below.
                                    binding.webView.loadUrl(JSONObject(responseString).getString("url"))
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                    binding.progressBar.visibility = View.GONE
                                }
                            }
                        } else if (response.code() == 401) {
                            val mApplication = binding.root.context.applicationContext as App
                            mApplication.responseCodeMutableLiveData?.value = 401
                        } else {
                            binding.progressBar.visibility = View.GONE
                        }
                    }

                    // A failed request only hides the spinner, so the screen remains open on the
                    // empty WebView.
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        binding.progressBar.visibility = View.GONE
                    }
                })
    }

}

package com.dratavan.app.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.load
import com.bumptech.glide.Glide
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.databinding.FragmentWelcomeOfferDetailBinding
import com.dratavan.app.models.plan_model.Data
import com.dratavan.app.usage.AppUtils
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.usage.handleTextClickAndColor
import com.dratavan.app.utils.autoTopUpVisibility
import com.dratavan.app.viewmodels.WelcomeOfferViewModel

class WelcomeOfferDetailFragment : Fragment() {
    private lateinit var binding: FragmentWelcomeOfferDetailBinding
    private lateinit var navController: NavController
    private lateinit var usageFunction: UsageFunction
    private lateinit var welcomeOfferViewModel: WelcomeOfferViewModel
    private val data = Data()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentWelcomeOfferDetailBinding.inflate(layoutInflater)
        initialization()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navController is assigned here, after initialization() has run in onCreateView; the
        // listeners only read it on click, by which point it is set.
        navController = Navigation.findNavController(view)
    }

    private fun initialization() {
        handleTextClickAndColor(requireContext(), binding.tvTermsAndCondition)
        usageFunction = UsageFunction(requireContext())
        // Scoped to the activity, so this fragment shares the WelcomeOfferViewModel instance with
        // other fragments of the same activity.
        welcomeOfferViewModel = ViewModelProvider(requireActivity())[WelcomeOfferViewModel::class.java]
        (activity as? MainActivity)?.let { activity ->
            activity.autoTopUpVisibility()
        }
        binding.customToolbar.title.text =
            resources.getString(R.string.welcome_offer_without_anything)
        binding.customToolbar.imgBackArrow.setOnClickListener {
            navController.popBackStack()
        }
        val countryPrefix = arguments?.getString("country_prefix")
        val countryName = arguments?.getString("country_name")
        // If any Coil setup step throws, the catch loads a plain white flag through Glide instead.
        try {
            val imageLoader = ImageLoader.Builder(requireContext())
            val componentRegistry = ComponentRegistry.Builder().add(SvgDecoder.Factory())
            val imgUrl =
                "https://hatscripts.github.io/circle-flags/flags/${countryPrefix?.lowercase()}.svg"
            binding.imgCountryFlag.load(imgUrl) {
                decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
            }
            imageLoader.components(componentRegistry.build()).build()
        } catch (e: Exception) {
            Glide.with(this)
                .load("https://icons.iconarchive.com/icons/icons-land/vista-flags/256/Solid-Color-White-Flag-3-icon.png")
                .into(binding.imgCountryFlag)
        }
        welcomeOfferViewModel.loading.observe(viewLifecycleOwner) {
            if (it) usageFunction.showCustomProgressDialog(
                getString(R.string.please_wait),
                getString(R.string.please_wait)
            )
            else usageFunction.hideCustomProgressDialog()
        }
        // A missing country_prefix argument is passed as an empty string rather than null.
        welcomeOfferViewModel.getWelcomeBundleLive(countryPrefix ?: "")
            .observe(viewLifecycleOwner) { list ->
                if (!list.isNullOrEmpty()) {
                    // Only the first bundle in the list is shown and offered.
                    val bundels = list[0]
                    val spannableString = SpannableStringBuilder()
                        .append("${resources.getString(R.string.enjoy)} ")
                    val myTypeface = StyleSpan(Typeface.BOLD)
                    // The start offset is taken before the append, so the bold span covers just
                    // the appended text: "Enjoy " has length 6, then "100 mins " makes the span
                    // run from 6 to 15.
                    val prevAfterWord = spannableString.length
                    spannableString.append("${bundels.slabData?.minutes ?: 0} ${resources.getString(R.string.mins)} ")
                    spannableString.setSpan(
                        myTypeface, prevAfterWord, spannableString.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableString.append(resources.getString(R.string.call_to))
                    val myTypeface_1 = StyleSpan(Typeface.BOLD)
                    val prevAfterWord_1 = spannableString.length
                    spannableString.append(" $countryName")
                    spannableString.setSpan(
                        myTypeface_1, prevAfterWord_1, spannableString.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableString.append(" ${resources.getString(R.string.in_just)} ")
                    val myTypeface_2 = StyleSpan(Typeface.BOLD)
                    val prevAfterWord_2 = spannableString.length
                    spannableString.append("${AppUtils.getCurrencySymbol(requireContext())}${bundels.slabData?.price ?: 0} ${resources.getString(R.string.only)} ")
                    spannableString.setSpan(
                        myTypeface_2, prevAfterWord_2, spannableString.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableString.append(resources.getString(R.string.activate_now))
                    binding.tvDetailsOffer.text = spannableString
                    // Fields are assigned in order. If one throws, the catch clears name and the
                    // activate check then shows a toast.
                    try {
                        this.data.price = bundels.slabData?.price ?: "0"
                        this.data.cprefix = countryPrefix
                        this.data.name = bundels.slabData?.name
                        this.data.hasSlab = false
                        // The price is trimmed, so " 5 " gives "5" and "0.99" stays "0.99"; a
                        // missing price gives "0".
                        this.data.slabAmount = bundels.slabData?.price?.trim() ?: "0"
                        this.data.autoTopUp = false
                        this.data.isPlan = true
                        this.data.iProduct = bundels.slabData?.iProduct
                        this.data.slabType = "subscribe"
                    } catch (e: Exception) {
                        this.data.name = null
                    }
                }
            }
        binding.btnActivate.setOnClickListener {
            // Both name and price must be non-empty, so tapping before the bundle observer has
            // filled data only shows a toast.
            if (data.name.isNullOrEmpty() || data.price.isNullOrEmpty() || data.price == null || data.name == null) {
                Toast.makeText(requireContext(), R.string.no_plans_found, Toast.LENGTH_SHORT)
                    .show()
            } else {
                MySharedPreferences.setBooleanValue(
                    requireContext(),
                    "IsUserLoggedIn", false
                )
                // The activate path stores ActivityStatus 5, while the skip path stores 4.
                MySharedPreferences.setIntegerValue(
                    requireContext(),
                    "ActivityStatus",
                    5
                )
                MySharedPreferences.setBooleanValue(
                    requireContext(), "isFromWelcome", true
                )
                val sendData = Bundle()
                // The fragment-level data instance is sent as the serialized "obj" argument for
                // the payment screen.
                sendData.putSerializable("obj", data)
                sendData.putBoolean("isFromWelcomeOffer", true)
                navController.navigate(
                    R.id.choosePaymentMethodFragment,
                    sendData
                )
            }
        }

        binding.btnSkip.setOnClickListener {
            MySharedPreferences.setBooleanValue(
                requireContext(),
                "IsUserLoggedIn", false
            )
            MySharedPreferences.setIntegerValue(
                requireContext(),
                "ActivityStatus",
                4
            )
            MySharedPreferences.setBooleanValue(
                requireContext(), "showWelcomeOffer", false
            )
            // Pops back to contactFragment and keeps it on the stack, because inclusive is false.
            navController.popBackStack(R.id.contactFragment, false)
        }
    }
}

/*
 * Shows a top-up payment receipt built from navigation arguments and lets the user share it as an
 * image, save a screenshot of it, or leave. onCreateView copies the sender and receiver numbers,
 * operator, product, transaction id and logo from the arguments into fields. onViewCreated gets
 * the NavController and calls initialize, which puts those fields into the layout and wires the
 * share, screenshot and OK buttons. Sharing renders the receipt layout to a PNG in app storage and
 * offers it through a chooser, while the screenshot button goes through MainActivity helpers. OK
 * decides where to pop the back stack from whether App reports an active call.
 */
package com.dratavan.app.fragments

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.databinding.FragmentPaymentReceiptBinding
import com.dratavan.app.models.TransactionReceiptData
import com.dratavan.app.usage.App
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.utils.autoTopUpVisibility
import com.dratavan.app.utils.captureSSandSave
import com.dratavan.app.utils.handleNavHostVisibility
import com.dratavan.app.utils.isPermissionGranted
import com.dratavan.app.utils.printBackStack
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PaymentReceiptFragment : Fragment() {

    /**
     * Holds the URI from the most recent share or screenshot; it is overwritten on each tap.
     */
    var imageUri: Uri? = null
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var usageFunction: UsageFunction
    private var binding: FragmentPaymentReceiptBinding? = null
    private var navController: NavController? = null
    private lateinit var application: App
    private var imagePath: String? = null
    private var transactionReceiptData: TransactionReceiptData? = null

    // Define common variables here
    private var senderMsisdn: String? = null
    private var receiverMsisdn: String? = null
    private var operatorName: String? = null
    private var productName: String? = null
    private var transactionId: Int? = null
    private var operatorLogo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // These keys match ARG_PARAM1 and ARG_PARAM2, which newInstance uses to write the
            // values.
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    private var finalImageFile: File? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentReceiptBinding.inflate(inflater, container, false)

        // Retrieve arguments
        senderMsisdn = arguments?.getString("senderMsisdn")
        receiverMsisdn = arguments?.getString("receiverMsisdn")
        operatorName = arguments?.getString("operatorName")
        productName = arguments?.getString("productName")
        // Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
        // arguments at all.
        transactionId = arguments?.getInt("transactionId")
        operatorLogo = arguments?.getString("operatorLogo")

        // Kept for isCallActive, which the OK button checks.
        application = activity?.applicationContext as App

        (activity as? MainActivity)?.let {
            it.autoTopUpVisibility()
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before initialize, because the OK handler pops through this controller.
        navController = Navigation.findNavController(view)
        initialize()
    }

    fun initialize() {
        // Called from onViewCreated, after onCreateView has filled the argument fields that are
        // read here.
        usageFunction = UsageFunction(requireActivity())

        val locale = Locale.getDefault()
        // Stamps the current device time when the view is built, not a time from the arguments:
        // day, short month name and four-digit year, then a 12-hour time with an AM/PM marker, in
        // the default locale.
        val currentDateTime = SimpleDateFormat("d MMM yyyy, hh:mm aa", locale).format(Date())
        binding?.dateTimeID?.text = currentDateTime
        binding?.senderNoID?.text = senderMsisdn
        binding?.receiverNoID?.text = receiverMsisdn
        binding?.operatorNameID?.text = operatorName
        binding?.productInfoID?.text = productName
        // A missing transactionId key shows "0"; with no arguments the text becomes "null".
        binding?.transactionID?.text = transactionId.toString()

        binding?.shareReceiptID?.setOnClickListener {

            // The drawing cache is turned on only for the copy below. createBitmap makes an
            // independent bitmap, so the cache can be switched off straight away.
            binding?.receiptLayID?.isDrawingCacheEnabled = true
            val b: Bitmap? = binding?.receiptLayID?.drawingCache?.let { it1 ->
                Bitmap.createBitmap(
                    it1
                )
            }
            binding?.receiptLayID?.isDrawingCacheEnabled = false
            // Writes to the same private file each time, replacing the last receipt. PNG is
            // lossless, so the quality value of 100 has no effect.
            context?.openFileOutput("screenshot.png", Context.MODE_PRIVATE)?.also {
                b?.compress(Bitmap.CompressFormat.PNG, 100, it)
            }?.close()
            val receiptImage = File(context?.filesDir, "screenshot.png")
            // The authority must match a FileProvider declared by the app; the file is then
            // exposed as a content URI that other apps can read once they are granted permission.
            imageUri = FileProvider.getUriForFile(
                requireContext(),
                "com.dratavan.app.fileprovider",
                receiptImage
            )
            shareReceipt(imageUri!!)
        }

        if (operatorLogo.isNullOrEmpty()) {
            binding?.let {
                Glide.with(requireContext())
                    .load(R.drawable.telecome_icon)
                    .into(it.operatorLogoID)
            }
        } else {
            binding?.let {
                Glide.with(requireContext())
                    .load(operatorLogo)
                    .fitCenter()
                    .into(it.operatorLogoID)
            }
        }

        // Registered during onViewCreated, before the fragment is started, as the Activity Result
        // API requires. A grant starts no capture, so the user has to tap again; a denial only
        // shows a toast.
        val permission = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (!isGranted) {
                Toast.makeText(
                    requireContext(),
                    R.string.enable_media_permission,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding?.takeScreenshotID?.setOnClickListener {
            // On Android 13 and above the capture is gated on READ_MEDIA_IMAGES and shows the
            // flash. Below that it captures straight away with no permission check and no flash.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if ((activity as? MainActivity)?.isPermissionGranted(Manifest.permission.READ_MEDIA_IMAGES) == true) {
                    fadeIn()
                    imageUri = (activity as? MainActivity)?.let { activity ->
                        activity.captureSSandSave(
                            binding!!.receiptLayID
                        )
                    }

                } else {
                    permission.launch(Manifest.permission.READ_MEDIA_IMAGES)
                }
            } else {
                imageUri = (activity as? MainActivity)?.let { activity ->
                    activity.captureSSandSave(
                        binding!!.receiptLayID
                    )
                }

            }
        }




        // The OK button only acts when the host is MainActivity.
        binding?.okBtnID?.setOnClickListener {
            (activity as? MainActivity)?.let { activity ->
                if (application.isCallActive()) {
                    (activity as? MainActivity)?.let {
                        it.handleNavHostVisibility(true, false)
                    }
                    (activity as? MainActivity)?.navController?.let { currentNavController ->
                        currentNavController.backStack
                    }
                    (activity as? MainActivity)?.printBackStack("ReceiptFrag>1>")
                    // Takes the second back-stack entry (index 1) and pops down to its destination
                    // without removing it.
                    val stackEntry = navController?.backStack?.elementAt(1)
                    val backStackDestinationId = stackEntry?.destination?.id
                    backStackDestinationId?.let {
                        navController?.popBackStack(it, false)
                    }
                } else {
                    // With no active call, the app returns to sendTopUpContactFragment if it is in
                    // the back stack, and otherwise to sendTopUpFragment. Both pops keep that
                    // destination.
                    val currentNavController = (activity as MainActivity).navController
                    if ((activity as MainActivity).isFragmentInBackStack(currentNavController, R.id.sendTopUpContactFragment)
                        && !application.isCallActive()
                    ) {
                        currentNavController.popBackStack(R.id.sendTopUpContactFragment, false)
                    }
                    else if(!(activity as MainActivity).isFragmentInBackStack(currentNavController, R.id.sendTopUpContactFragment)
                        && !application.isCallActive()
                    ) {
                        currentNavController.popBackStack(R.id.sendTopUpFragment, false)
                    }
                }
            }
        }


    }

    /**
     * Runs the screenshot flash: pnlFlash goes from alpha 0 to 1 over 500 ms, then fadeOut takes
     * it back to 0 over another 500 ms, for about one second in total.
     */
    private fun fadeIn() {
        val fadeIn = ObjectAnimator.ofFloat(binding?.pnlFlash, "alpha", 0f, 1f).apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Start fade out after fade in completes
                    fadeOut()
                }
            })
        }
        fadeIn.start()
    }

    private fun fadeOut() {
        val fadeOut = ObjectAnimator.ofFloat(binding?.pnlFlash, "alpha", 1f, 0f).apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The flash ends once fade out completes
                    binding?.pnlFlash?.alpha = 0f
                }
            })
        }
        fadeOut.start()
    }

    /**
     * Sends a single image through a system chooser. The read-URI grant lets the receiving app
     * open the FileProvider URI.
     */
    private fun shareReceipt(receiptUri: Uri) {
        val receiptIntent = Intent(Intent.ACTION_SEND)
        receiptIntent.type = "image/*"
        receiptIntent.putExtra(Intent.EXTRA_STREAM, receiptUri)
        receiptIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(receiptIntent, "Send Receipt"))
    }

    companion object {
        private const val STORAGE_PERMISSION_CODE = 101

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PaymentReceiptFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

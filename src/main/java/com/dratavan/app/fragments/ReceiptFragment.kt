/*
 * Shows a payment receipt and lets the user save it as an image and share it. The capture button
 * passes the receipt layout to MainActivity's captureSSandSave and stores the returned Uri in
 * imageUri. The share button sends that Uri through a chooser, so a capture must happen first. On
 * Android 13 and later, capturing needs READ_MEDIA_IMAGES. Without that permission, a tap only
 * shows a toast and asks for the permission, and the user must tap again after granting it.
 */
package com.dratavan.app.fragments

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.databinding.FragmentPaymentReceiptBinding
import com.dratavan.app.utils.captureSSandSave
import com.dratavan.app.utils.isPermissionGranted
import com.dratavan.app.utils.requestPermission

/**
 * Keys shared by the argument bundle built in newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


class ReceiptFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var binding: FragmentPaymentReceiptBinding? = null
    /**
     * Holds the last captured receipt image and stays null until a capture succeeds. Sharing
     * before that does nothing.
     */
    var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentReceiptBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.shareReceiptID?.setOnClickListener {
            // Before a successful capture, imageUri is null and the tap does nothing.
            imageUri?.let { shareReceipt(it) }
        }

        binding?.takeScreenshotID?.setOnClickListener {
            // TIRAMISU is API 33, the first level where reading images needs READ_MEDIA_IMAGES.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val mainActivity = activity as? MainActivity
                // If the host is not a MainActivity, the cast gives null and the permission branch
                // is taken.
                if (mainActivity != null && mainActivity.isPermissionGranted(
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) {
                    // Each capture overwrites the previous Uri, so sharing always sends the latest
                    // image.
                    imageUri = (activity as? MainActivity)?.let {
                        it.captureSSandSave(binding!!.receiptLayID)
                    }

                } else {
                    Toast.makeText(
                        requireContext(),
                        "not granted->" + (activity as? MainActivity),
                        Toast.LENGTH_SHORT
                    ).show()
                    (activity as? MainActivity)?.let {
                        // Requesting the permission does not capture anything; the user must tap
                        // capture again.
                        it.requestPermission(
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                        )
                    }

                }
            } else {
                // Below API 33 no permission check is done. A non-MainActivity host sets imageUri
                // to null, which clears any earlier capture.
                imageUri =
                    (activity as? MainActivity)?.let { it.captureSSandSave(binding!!.receiptLayID) }
            }
        }


    }

    private fun shareReceipt(receiptUri: Uri?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/jpeg"
        // The image goes as an EXTRA_STREAM Uri, and the chooser lets the user pick the receiving
        // app.
        shareIntent.putExtra(Intent.EXTRA_STREAM, receiptUri)
        startActivity(Intent.createChooser(shareIntent, "Share Receipt"))
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PaymentReceiptFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) = PaymentReceiptFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
        }
    }
}

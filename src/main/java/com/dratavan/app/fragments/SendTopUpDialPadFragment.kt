/*
 * Provides the top-up dial pad screen by inflating its view binding in onCreateView and returning
 * the root as the fragment's view. No listeners or navigation are set up in this class.
 */
package com.dratavan.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.dratavan.app.databinding.SendTopUpDialPadFragmentBinding

class SendTopUpDialPadFragment : Fragment() {

    private var binding: SendTopUpDialPadFragmentBinding? = null
    private var navController: NavController? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attach because the fragment manager adds the returned view to the
        // container itself.
        binding = SendTopUpDialPadFragmentBinding.inflate(inflater, container, false)

        return binding?.root
    }

}

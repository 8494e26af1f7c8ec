/*
 * Shows the send-money screen. onCreateView inflates the binding and records a "Send_Money"
 * view-content event through the App's event tracker. onViewCreated then finds the nav controller
 * from the created view.
 */
package com.dratavan.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.dratavan.app.databinding.FragmentSendMoneyBinding
import com.dratavan.app.usage.App

class SendMoneyFragment : Fragment() {

    private lateinit var binding : FragmentSendMoneyBinding
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendMoneyBinding.inflate(inflater, container, false)

        binding.layoutSendTopUp.setOnClickListener {
        }

        val application = requireActivity().applicationContext as App
        // Runs on every view creation, so returning to this fragment from the back stack records
        // the event again.
        application.appEventTracking.viewContentEvent("Send_Money")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }
 }

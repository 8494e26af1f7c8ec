/*
 * Shows a screen whose toolbar title comes from change_text, with a back arrow that pops the back
 * stack. The back-arrow listener is set in onCreateView but reads navController, which is assigned
 * in onViewCreated.
 */
package com.dratavan.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.dratavan.app.R
import com.dratavan.app.databinding.FragmentNewDemoBinding

class NewFragmentDemo : Fragment() {
    private lateinit var navController: NavController
    private lateinit var binding: FragmentNewDemoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNewDemoBinding.inflate(inflater, container, false)
        binding.customToolbar.title.setText(resources.getString(R.string.change_text))
        // This works because a click can only come after onViewCreated has assigned navController.
        binding.customToolbar.imgBackArrow.setOnClickListener { navController.popBackStack() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }
}

/*
 * A fragment whose only code calls Fragment's own onCreate.
 */
package com.dratavan.app.ui.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

class NotificationDetailFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}

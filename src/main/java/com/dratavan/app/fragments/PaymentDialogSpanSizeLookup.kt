/*
 * Repeats a five-position pattern: positions 0–2 of each five span 2, positions 3–4 span 3.
 */
package com.dratavan.app.fragments

import androidx.recyclerview.widget.GridLayoutManager

class PaymentDialogSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position % 5 == 0 || position % 5 == 1 || position % 5 == 2) {
            2
        } else {
            3
        }
    }
}

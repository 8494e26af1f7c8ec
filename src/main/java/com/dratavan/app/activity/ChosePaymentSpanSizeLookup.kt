/*
 * Sizes grid items in repeating groups of five: three items of 2 spans, then two of 3.
 */
package com.dratavan.app.activity

import androidx.recyclerview.widget.GridLayoutManager

class ChosePaymentSpanSizeLookup:GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (position % 5) {
            0 -> 2
            1 -> 2
            2 -> 2
            3 -> 3
            4 -> 3
            else -> 3
        }
    }
}

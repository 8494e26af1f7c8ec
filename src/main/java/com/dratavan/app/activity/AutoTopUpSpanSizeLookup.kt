/*
 * Sizes grid cells in repeating groups of five: remainders 0, 1 and 2 take two spans, 3 and 4 take
 * three.
 */
package com.dratavan.app.activity

import androidx.recyclerview.widget.GridLayoutManager

class AutoTopUpSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {


    override fun getSpanSize(position: Int): Int {
        // Example: position 7 gives remainder 2 and takes 2 spans, position 8 gives remainder 3
        // and takes 3.
        return when (position % 5) {
            0, 1, 2 -> 2
            else -> 3 // Spans for position % 5 = 3, 4
        }
    }



}

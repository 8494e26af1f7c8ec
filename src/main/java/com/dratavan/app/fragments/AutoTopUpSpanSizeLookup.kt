package com.dratavan.app.fragments

import androidx.recyclerview.widget.GridLayoutManager

internal class AutoTopUpSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // The pattern repeats every five positions: 0–2 take 2 spans and 3–4 take 3, so both
        // groups add up to 6 spans.
        return if (position % 5 == 0 || position % 5 == 1 || position % 5 == 2) {
            // The first three items of every five take 2 spans
            2
        } else {
            // The remaining two take 3 spans
            3
        }
    }
}

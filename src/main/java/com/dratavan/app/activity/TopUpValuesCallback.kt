/*
 * Stores the received top-up price list on MainActivity and clears every item's isSelected flag,
 * so no price starts out selected.
 */
package com.dratavan.app.activity

import com.dratavan.app.models.Price

class TopUpValuesCallback(private val activity: MainActivity): (List<Price>) -> Unit {
    override fun invoke(priceList: List<Price>) {
        activity.priceList = priceList
        val count = priceList.size
        for (i in 0 until count) {
            val `object` = priceList[i]
            `object`.isSelected = false
        }

    }
}

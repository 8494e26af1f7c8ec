/*
 * Keeps one app-wide observable pair, starting as (false, ""), and exposes it to observers as
 * read-only LiveData.
 */
package com.dratavan.app.usage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object InAppVariables {

    var resubscribeClicked: MutableLiveData<Pair<Boolean, String>> =
        MutableLiveData<Pair<Boolean, String>>(Pair<Boolean, String>(false, ""))
    val resubscribeClickedData: LiveData<Pair<Boolean, String>>
        get() = resubscribeClicked
}

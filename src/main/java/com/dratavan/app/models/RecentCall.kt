package com.dratavan.app.models

import java.io.Serializable

/**
 * Serializable, so every property must stay a serializable type, as these Strings, Ints and
 * Boolean are.
 */
class RecentCall : Serializable{
    var id : Int = 0
    var callerId : Int = 0
    var name : String? = null
    var contactNumber : String? = null
    var img : String? = null
    var callStatus : String? = null
    var callDuration : String? = null
    var minutesLeft : String? = null
    var lastCall : String? = null
    var isRemoveTextVisible : Boolean = false
}

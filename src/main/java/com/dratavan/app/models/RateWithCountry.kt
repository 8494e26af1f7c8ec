/*
 * Serializable country entry with flag, name, contacts text and count, plus mutable rate and
 * destination lists that start empty; neither constructor fills them.
 */
package com.dratavan.app.models

import java.io.Serializable
import java.util.ArrayList

class RateWithCountry : Serializable {
    var count = 0
    var imgFlag: String? = null
    var countryName: String? = null
    var contactsHere: String? = null
    var rate: MutableList<String> = ArrayList()
    var destination: MutableList<String> = ArrayList()

    constructor(count: Int, imgFlag: String?, countryName: String?, contactsHere: String?) {
        this.count = count
        this.imgFlag = imgFlag
        this.countryName = countryName
        this.contactsHere = contactsHere
    }

    /**
     * The no-argument form leaves every field at its default.
     */
    constructor() {}
}

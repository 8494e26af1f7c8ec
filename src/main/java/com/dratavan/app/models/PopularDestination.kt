/*
 * Plain record of a destination country's name, flag string and a count, all set by its
 * constructor.
 */
package com.dratavan.app.models

class PopularDestination {
    var count = 0
    lateinit var countryName: String
    lateinit var countryFlag: String

    constructor(count: Int, countryName: String, countryFlag: String) {
        this.count = count
        this.countryName = countryName
        this.countryFlag = countryFlag
    }
}

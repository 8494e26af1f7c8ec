/*
 * Selectable price option; the constructor sets selection, price and identifier, leaving id at 0.
 */
package com.dratavan.app.models

class Price {
    var id = 0
    var isSelected = false
    lateinit var price: String
    lateinit var identifier: String

    constructor(isSelected: Boolean, price: String, identifier: String) {
        this.isSelected = isSelected
        this.price = price
        this.identifier = identifier
    }
}

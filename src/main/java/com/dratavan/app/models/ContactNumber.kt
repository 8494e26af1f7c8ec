/*
 * Holds a phone number with a contact name and a rate; each may be null.
 */
package com.dratavan.app.models

class ContactNumber {
    var number: String? = null
    var name: String? = null
    var rate: String? = null
}

/*
 * Pairs a phone number with a contact type; either field may be null.
 */
package com.dratavan.app.models

class ContactType {
    var number: String? = null
    var contactType: String? = null
}

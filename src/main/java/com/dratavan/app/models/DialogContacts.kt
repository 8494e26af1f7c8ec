package com.dratavan.app.models

/**
 * Mutable holder for a contact number with its rate and flag strings.
 */
class DialogContacts {
    var contactNumber: String? = null
    var rate: String? = null
    var flag: String? = null
}

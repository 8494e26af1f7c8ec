/*
 * Holds a contact's id, name, number and optional profile image. The three-argument constructor
 * leaves the image null.
 */
package com.dratavan.app.models

class DialPadContactNew(
    var id: String,
    var contactName: String,
    var profileImage: String?,
    var contactNumber: String
) {
    constructor(id: String, contactName: String, contactNumber: String) : this(
        id, contactName, null,
        contactNumber
    )
}

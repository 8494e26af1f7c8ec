/*
 * Keeps one process-wide list of presence contacts that only grows. addContact appends even a
 * second contact with the same address, and the lookup returns the first match.
 */
package com.dratavan.app.portsip.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The presence contacts known to the SIP service.
 */
public class ContactManager {
    private static ContactManager mInstance;
    private final List<Contact> contacts = new ArrayList<>();

    public static synchronized ContactManager Instance() {
        if (mInstance == null) {
            mInstance = new ContactManager();
        }
        return mInstance;
    }

    public void addContact(Contact contact) {
        contacts.add(contact);
    }

    public Contact findContactBySipAddr(String sipAddr) {
        for (Contact contact : contacts) {
            // Contacts with no address are skipped. A null argument matches nothing and yields
            // null.
            if (contact.sipAddr != null && contact.sipAddr.equals(sipAddr)) {
                return contact;
            }
        }
        return null;
    }
}

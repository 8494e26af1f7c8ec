/*
 * Declares CallReceiver as an empty class with no members or supertype.
 */
package com.dratavan.app.broadcast_receiver

class CallReceiver

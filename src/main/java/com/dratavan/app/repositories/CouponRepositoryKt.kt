/*
 * Declares a top-level log tag string for this package.
 */
package com.dratavan.app.repositories

val TAG = "COUPONVIEWMODEL"

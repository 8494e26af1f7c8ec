/*
 * Declares two no-argument callbacks that an implementer supplies, for proceed and skip clicks.
 */
package com.dratavan.app.usage

interface clickCallback {
    fun onProceedBtnClick()
    fun onSkipBtnClick()
}

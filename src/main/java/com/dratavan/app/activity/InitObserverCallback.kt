/*
 * A String callback object that ignores every value it receives.
 */
package com.dratavan.app.activity

object InitObserverCallback:(String)->Unit{
    override fun invoke(value: String) {
        return
    }
}

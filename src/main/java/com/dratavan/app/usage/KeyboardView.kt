/*
 * Builds a dial-pad view: each constructor inflates the keypad layout and wires all fourteen keys
 * to one click handler, which appends a key's text to the field, clears the field, or deletes its
 * last character. While the call manager is registered and the current session is connected, each
 * typed key is also broadcast as a DTMF message, with star and hash sent under their own extras.
 * Every click first requires a call manager instance and a current session; if either is null, the
 * assertion throws, the catch logs it, and the key has no effect.
 */
package com.dratavan.app.usage

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.dratavan.app.R
import com.dratavan.app.portsip.util.CallManager
import com.dratavan.app.portsip.util.Session

class KeyboardView : FrameLayout, View.OnClickListener {
    private var etNumber: EditText? = null

    /**
     * A null context fails right here with a NullPointerException, before the superclass is built.
     */
    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet) : super(
        context!!,
        attrs
    ) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // Passing this as root attaches the layout's children to this view, which initViews needs
        // so that its findViewById calls succeed; the order must stay the same.
        inflate(context, R.layout.custom_keyboard_keypad, this)
        initViews()
    }

    private fun initViews() {
        etNumber = findViewById(R.id.etTextField)
        findViewById<View>(R.id.t9_key_0).setOnClickListener(this)
        findViewById<View>(R.id.t9_key_1).setOnClickListener(this)
        findViewById<View>(R.id.t9_key_2).setOnClickListener(this)
        findViewById<View>(R.id.t9_key_3).setOnClickListener(this)
        findViewById<View>(R.id.t9_key_4).setOnClickListener(this)
        findViewById<View>(R.id.t9_key_5).setOnClickListener(this)
        findViewById<View>(R.id.t9_key_6).setOnClickListener(this)
        findViewById<View>(R.id.t9_key_7).setOnClickListener(this)
        findViewById<View>(R.id.t9_key_8).setOnClickListener(this)
        findViewById<View>(R.id.t9_key_9).setOnClickListener(this)
        findViewById<View>(R.id.t9_key_star).setOnClickListener(this)
        findViewById<View>(R.id.t9_key_hash).setOnClickListener(this)
        findViewById<View>(R.id.t9_key_clear).setOnClickListener(this)
        findViewById<View>(R.id.t9_key_backspace).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        try {
            val callManager = CallManager.Instance()!!
            val session = callManager.currentSession!!
            // Keys are told apart by tag: only a view whose tag equals "number_button" is cast to
            // TextView and treated as a typed key.
            if (v.tag != null && "number_button" == v.tag) {
                etNumber?.append((v as TextView).text)
                // The handler reads back the last character after the append, so it gets the key
                // just typed: for example, "12" followed by key "3" gives "123", i = 2 and
                // charnumber '3'. An empty field makes i equal -1, the index throws, and the catch
                // handles it.
                val i = etNumber?.text.toString().length - 1
                val charnumber = etNumber?.text.toString()[i]
                Log.d("Response", "etNumber : " + etNumber?.text)
                Log.d("Response", "number : $charnumber")
                val intent = Intent()
                intent.action = "PortSip.AndroidSample.Test.CallStatusChagnge"
                val callManager = CallManager.Instance()!!
                // While a call is connected, every typed key is also sent as DTMF
                if (callManager.regist && session.state == Session.CALL_STATE_FLAG.CONNECTED) {
                    // Star and hash return early with their own extras, which skips the when
                    // below; neither is a clear or backspace key, so nothing is lost.
                    if (charnumber == '*') {
                        intent.putExtra("CALL_STATUS", "MessageTypeCallDTMF")
                        intent.putExtra("ASTERISM", "ASTERISM")
                        context.sendBroadcast(intent)
                        return
                    } else if (charnumber == '#') {
                        intent.putExtra("CALL_STATUS", "MessageTypeCallDTMF")
                        intent.putExtra("HASH", "HASH")
                        context.sendBroadcast(intent)
                        return
                    }
                    val ch = charnumber.toString()
                    intent.putExtra("CALL_STATUS", "MessageTypeCallDTMF")
                    intent.putExtra("Numbers", ch)
                    context.sendBroadcast(intent)
                }
            }
            // This runs for every click, digit keys included, but only the clear and backspace IDs
            // match.
            when (v.getId()) {
                R.id.t9_key_clear -> etNumber?.setText("")
                R.id.t9_key_backspace -> {
                    val e =
                        etNumber?.text
                    // The length, not the real cursor, is used as the position, so backspace
                    // always removes the final character whatever the selection: "123" becomes
                    // "12", and an empty field is left unchanged.
                    val cursorPos = e!!.length
                    if (cursorPos > 0) {
                        e.delete(cursorPos - 1, cursorPos)
                    }
                }
            }
        } catch (ex: Exception) {
            // Every failure in the handler, including a missing call manager or session, ends here
            // with only a debug log.
            Log.d("Response", "Exception : " + ex.message)
        }
    }
}

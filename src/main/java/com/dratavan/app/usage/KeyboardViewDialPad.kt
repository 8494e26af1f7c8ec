/*
 * Builds a phone-style dial pad by inflating a keypad layout into this FrameLayout and sending
 * every key's clicks to one handler. A click fades the key and, when the key is tagged as a number
 * button, puts its label into the text field. If the ringer is in neither silent nor vibrate mode
 * and the keypad-tone preference is on, the click also plays the matching DTMF tone. The
 * ToneGenerator is built in initViews, released on detach and rebuilt on the next attach.
 * inputText hands the typed text to callers.
 */
package com.dratavan.app.usage

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import com.apachat.circularbutton.core.CircularButtonText
import com.dratavan.app.R

class KeyboardViewDialPad : FrameLayout, View.OnClickListener {

    /**
     * Fades a view from full opacity to 80%; all keys share this one instance, and it is restarted
     * on each click.
     */
    private val buttonClick = AlphaAnimation(1f, .8f)
    private var editText: EditText? = null
    /**
     * Null between detach and the next attach; every use goes through ?., so a click while
     * detached plays no tone.
     */
    var mToneGenerator: ToneGenerator? = null

    /**
     * All three constructors lead into init, so the keypad is inflated whether the view is created
     * in code or from XML.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // Attaches the inflated layout to this view so the findViewById calls in initViews can
        // find its children; it must run before them.
        inflate(context, R.layout.custom_keyboard_keypad_for_dialing, this)
        initViews()
    }

    private fun initViews() {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val streamVolume = am.getStreamVolume(AudioManager.STREAM_RING)
        // ToneGenerator volume runs from 0 to 100; it is read from the ring stream level when the
        // view is built or reattached, so ring level 5 gives 70. The tone itself plays on the music stream.
        mToneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, streamVolume * 14)
        editText = findViewById(R.id.text_field)
        // All twelve keys share this view as their listener; onClick tells them apart by tag for
        // text and by id for tones.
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
    }


    /**
     * Returns false for silent and vibrate and true for any other ringer mode, so keypad tones
     * follow the phone's sound setting.
     */
    fun checkRingerIsOn(context: Context): Boolean {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val ringerMode = am.ringerMode
        return if (ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            false
        } else true
    }

    override fun onClick(v: View) {
        val isRingOn = checkRingerIsOn(context)
        v.startAnimation(buttonClick)
        // A key without the number_button tag adds no text but can still play a tone below.
        if (v.tag != null) {
            if ("number_button" == v.tag) {
                try {
                    // Once the text is longer than 17 characters, the label goes to the end of the
                    // field; shorter text takes it at the cursor. The cast expects each tagged key
                    // to be a CircularButtonText, and any exception from the cast or the insert
                    // ends in the toast below.
                    if ((editText?.text?.length ?: 0) > 17) editText?.append((v as CircularButtonText).text) else {
                        editText?.apply { text?.insert(selectionStart, (v as CircularButtonText).text) }
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
                }
            }
        }
        if (isRingOn) {
            // A preference that was never saved counts as on, so tones play until the user turns
            // them off.
            val isKeypadToneOn =
                MySharedPreferences.getBooleanValue(context, StaticVariables.KEYPAD_TONE, true)
            if (isKeypadToneOn) {
                when (v.id) {
                    R.id.t9_key_1 -> {
                        // Stopping first cuts off the previous key's tone so quick presses don't
                        // overlap; each new tone lasts 100 ms.
                        mToneGenerator?.stopTone()
                        mToneGenerator?.startTone(ToneGenerator.TONE_DTMF_1, 100)
                    }

                    R.id.t9_key_2 -> {
                        mToneGenerator?.stopTone()
                        mToneGenerator?.startTone(ToneGenerator.TONE_DTMF_2, 100)
                    }

                    R.id.t9_key_3 -> {
                        mToneGenerator?.stopTone()
                        mToneGenerator?.startTone(ToneGenerator.TONE_DTMF_3, 100)
                    }

                    R.id.t9_key_4 -> {
                        mToneGenerator?.stopTone()
                        mToneGenerator?.startTone(ToneGenerator.TONE_DTMF_4, 100)
                    }

                    R.id.t9_key_5 -> {
                        mToneGenerator?.stopTone()
                        mToneGenerator?.startTone(ToneGenerator.TONE_DTMF_5, 100)
                    }

                    R.id.t9_key_6 -> {
                        mToneGenerator?.stopTone()
                        mToneGenerator?.startTone(ToneGenerator.TONE_DTMF_6, 100)
                    }

                    R.id.t9_key_7 -> {
                        mToneGenerator?.stopTone()
                        mToneGenerator?.startTone(ToneGenerator.TONE_DTMF_7, 100)
                    }

                    R.id.t9_key_8 -> {
                        mToneGenerator?.stopTone()
                        mToneGenerator?.startTone(ToneGenerator.TONE_DTMF_8, 100)
                    }

                    R.id.t9_key_9 -> {
                        mToneGenerator?.stopTone()
                        mToneGenerator?.startTone(ToneGenerator.TONE_DTMF_9, 100)
                    }

                    // Hash and star use ToneGenerator's pound (P) and star (S) DTMF tones.
                    R.id.t9_key_hash -> {
                        mToneGenerator?.stopTone()
                        mToneGenerator?.startTone(ToneGenerator.TONE_DTMF_P, 100)
                    }

                    R.id.t9_key_star -> {
                        mToneGenerator?.stopTone()
                        mToneGenerator?.startTone(ToneGenerator.TONE_DTMF_S, 100)
                    }

                    R.id.t9_key_0 -> {
                        mToneGenerator?.stopTone()
                        mToneGenerator?.startTone(ToneGenerator.TONE_DTMF_0, 100)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Normally already built by initViews; this branch only runs after onDetachedFromWindow
        // has released it, and it uses the same volume formula.
        if (mToneGenerator == null) {
            val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val streamVolume = am.getStreamVolume(AudioManager.STREAM_RING)
            mToneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, streamVolume * 14)
        }
    }

    override fun onDetachedFromWindow() {
        // Frees the generator's audio resources before the view leaves the window; nulling the
        // field lets the next attach build a new one.
        mToneGenerator?.release()
        mToneGenerator = null
        super.onDetachedFromWindow()
    }

    /**
     * Reads the field's text each time it is called, so it reflects every insert made by onClick.
     */
    val inputText get() = editText?.text.toString()
}

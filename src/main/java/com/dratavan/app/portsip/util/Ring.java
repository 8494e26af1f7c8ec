/*
 * Keeps one instance tied to the application context, and creates each player on first use and
 * then reuses it. The ringtone and the ring-back tone are separate players with their own start
 * and stop, so stopping one leaves the other playing.
 */
package com.dratavan.app.portsip.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ToneGenerator;

/**
 * Plays the ringtone for an incoming call and the ring-back tone while an outgoing call rings.
 */
public class Ring {
    private static Ring mInstance;
    private final Context mContext;
    private ToneGenerator mRingbackPlayer;
    private Ringtone mRingtonePlayer;

    private Ring(Context context) {
        // The application context outlives any activity passed in.
        mContext = context.getApplicationContext();
    }

    public static synchronized Ring getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Ring(context);
        }
        return mInstance;
    }

    public void startRingTone() {
        if (mRingtonePlayer == null) {
            // Can come back null when no default ringtone can be loaded. The field then stays
            // null, so the next call tries again.
            mRingtonePlayer = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        }
        // Skips play while it is already ringing, so repeated starts do not restart the sound.
        if (mRingtonePlayer != null && !mRingtonePlayer.isPlaying()) {
            mRingtonePlayer.play();
        }
    }

    public void startRingBackTone() {
        if (mRingbackPlayer == null) {
            // Volume 80 on ToneGenerator's 0 to 100 scale, on the voice call stream so that it
            // follows the in-call volume.
            mRingbackPlayer = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
        }
        mRingbackPlayer.startTone(ToneGenerator.TONE_SUP_RINGTONE);
    }

    public void stopRingBackTone() {
        if (mRingbackPlayer != null) {
            // Stopping keeps the player for the next start.
            mRingbackPlayer.stopTone();
        }
    }

    public void stopRingTone() {
        if (mRingtonePlayer != null) {
            mRingtonePlayer.stop();
        }
    }
}

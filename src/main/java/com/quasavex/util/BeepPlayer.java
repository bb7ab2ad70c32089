/*
 * Plays a short sound chosen from four bundled raw resources through one static SoundPool that
 * every instance shares. Each constructor releases any earlier pool, builds a new one and loads
 * all four samples into it. changeSound picks which loaded sample play uses. play stays silent
 * until the load-complete callback has set loaded. release frees the shared pool, after which play
 * does nothing.
 */
package com.quasavex.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.evsatix.scannerdecode.R;

public class BeepPlayer {
    private static SoundPool soundPool;
    private final int beepSoundId;
    private int currentSoundId;
    private final int carBeepSoundId;
    private final int computerBoopSoundId;
    private final int toneBeepSoundId;
    private boolean loaded = false;

    public BeepPlayer(Context context) {
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 0);
        beepSoundId = soundPool.load(context, R.raw.beep, 1);
        carBeepSoundId = soundPool.load(context, R.raw.carbiliconbeep, 1);
        computerBoopSoundId = soundPool.load(context, R.raw.computerboop, 1);
        toneBeepSoundId = soundPool.load(context, R.raw.tonebeep, 1);
        currentSoundId = beepSoundId;
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                loaded = true;
            }
        });
    }

    /**
     * The setting text "2", "3" and "4" selects the car, computer and tone samples. "1" or any
     * other string falls back to the plain beep, and a null argument throws NullPointerException
     * from the string switch.
     */
    public void changeSound(String selectedSoundIndex) {

        switch (selectedSoundIndex) {
            case "2":
                currentSoundId = carBeepSoundId;
                break;
            case "3":
                currentSoundId = computerBoopSoundId;
                break;
            case "4":
                currentSoundId = toneBeepSoundId;
                break;
            case "1":
            default:
                currentSoundId = beepSoundId;
                break;
        }
    }

    public synchronized void play() {
        if (loaded && soundPool != null) {
            soundPool.play(currentSoundId, 1f, 1f, 0, 0, 1f);
        }
    }

    public synchronized void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

}

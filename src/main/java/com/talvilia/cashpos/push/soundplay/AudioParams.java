/*
 * Plain holder of three header values, set once by the constructor and public for direct reads.
 * The two getters map them to AudioFormat constants; for example, channel 2 and bitSpl 16 give
 * CHANNEL_OUT_STEREO with ENCODING_PCM_16BIT.
 */
package com.talvilia.cashpos.push.soundplay;

import android.media.AudioFormat;

/**
 * Format of a WAV body as read from its header by AudioTrackManager.readWavHeader: sample rate,
 * channel count and bits per sample, turned into AudioTrack settings.
 */
public class AudioParams {
    /**
     * Passed on as given; neither getter reads it.
     */
    public int simpleRate;
    public short channel;
    public int bitSpl;

    public AudioParams(int simpleRate, short channel, int bitSpl) {
        this.simpleRate = simpleRate;
        this.channel = channel;
        this.bitSpl = bitSpl;
    }

    /** One channel plays mono, anything else stereo. */
    public int getOutChannelConfig() {
        return channel == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
    }

    /** 8-bit samples play as PCM 8 bit, anything else as PCM 16 bit. */
    public int getEncodingFormat() {
        return bitSpl == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
    }
}

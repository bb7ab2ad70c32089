/*
 * Plays WAV files in two ways and reports the outcome through RecordCallback. playWavBySoundPool
 * loads the file into a one-off SoundPool, starts it from the load-complete listener, and releases
 * the pool after a duration the caller gives. playWav blocks the calling thread: it parses the
 * header with readWavHeader, streams the PCM body into an AudioTrack, and then stops and releases
 * the track.
 */
package com.talvilia.cashpos.push.soundplay;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.io.RandomAccessFile;

public class AudioTrackManager {
    private AudioTrack audioTrack;
    private boolean playing = false;


    public interface RecordCallback {

        void onError(Exception e);

        void onFinish();

    }

    public void playWavBySoundPool(String path, long totoalDuration, RecordCallback callback) {
        SoundPool.Builder builder = new SoundPool.Builder();
        AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
        audioAttributesBuilder.setUsage(AudioAttributes.USAGE_MEDIA);// 媒体文件
        audioAttributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);// 音乐

         //音频属性.
        AudioAttributes audioAttributes = audioAttributesBuilder.build();
        builder.setAudioAttributes(audioAttributes);
        final SoundPool soundPool = builder.build();


        final int loadId = soundPool.load(path, 1);

        soundPool.setOnLoadCompleteListener((soundPool1, soundID, status) -> {
            LogUtils.d("onLoadComplete", "音频加载状态(0表示加载成功)：" + status);
            // Plays at full left and right volume with priority 1, no loop and normal rate; a
            // return of 0 means play failed, which also covers a failed load, because status is
            // only logged.
            int streamID = soundPool1.play(loadId,1.0f,1.0f,1, 0,1.0f);
            // totoalDuration is in milliseconds; for example, 1500 releases the pool and calls
            // onFinish 1.5 s after play starts, and a shorter value than the clip cuts it off at
            // release.
            long delayTime = totoalDuration;
            LogUtils.d("release delay time = " + delayTime);
            if (streamID != 0) {
                // Releases the pool after the whole clip without blocking the listener thread.
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    soundPool.release();
                    callback.onFinish();
                }, delayTime);
                return;
            }else {
                callback.onError(new Exception("播放失败"));
            }

            // Runs on the failure path, so onFinish is called even after onError.
            soundPool.release();
            callback.onFinish();
        });
        
    }


    public void playWav(String path, RecordCallback onFinish) {
        LogUtils.e("AudioTrackManager","path" + path);
        AudioParams audioParams = null;
        RandomAccessFile rf = null;
        try {
            rf = new RandomAccessFile(path, "r");
            audioParams = readWavHeader(rf);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null means the file could not be opened or its header could not be read; in that case
        // only onError is called, not onFinish.
        if (audioParams == null) {
            onFinish.onError(new Exception("readWavHeader result is null"));
            return;
        }
        int simpleRate = audioParams.simpleRate;
        int outChannelConfig = audioParams.getOutChannelConfig();
        int encodingFormat = audioParams.getEncodingFormat();
        // Twice the device minimum, and the same size is used for the read chunks; for example, a
        // minimum of 3528 gives 7056-byte reads.
        int bufferSize = 2 * AudioTrack.getMinBufferSize(
                simpleRate, outChannelConfig, encodingFormat);

            // 通过AudioTrack播放PCM音频
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, simpleRate,
                outChannelConfig, encodingFormat, bufferSize,
                AudioTrack.MODE_STREAM);
        audioTrack.play();

        // 设置每次读的字符数,并开始播放，进行写入数据
        byte[] bs = new byte[bufferSize];
        try {
            // 跳过wav header 44bytes
            rf.seek(44);
            int len;
            // In MODE_STREAM, write blocks until the chunk is queued, so the method returns only
            // once the whole body has been handed to the track.
            while ((len = rf.read(bs)) > 0) {
                audioTrack.write(bs, 0, len);
            }
            LogUtils.e("AudioTrackManager","release" + path);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭数据流
            try {
                rf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Runs even after a read error, so a started track is always stopped and released
            // before onFinish.
            playing = false;
            audioTrack.stop();
            audioTrack.release();
            onFinish.onFinish();
        }
    }


    // 解析音频文件头部信息
    public static AudioParams readWavHeader(RandomAccessFile wavRaf)
            throws IOException {
        // 指针跳过字节数
        wavRaf.seek(22);
        // Reads only the low byte of the two-byte little-endian channel count at offset 22; bits
        // per sample at offset 34 is read the same way.
        short channel = wavRaf.readByte();

        wavRaf.seek(24);
        // The sample rate is the four-byte little-endian value at offset 24; masking each byte
        // with 0xff prevents sign extension, so bytes 44 AC 00 00 give 0xAC44 = 44100 instead of a
        // negative value.
        int simpleRate = wavRaf.readByte() & 0xff
                | (wavRaf.readByte() & 0xff) << 8
                | (wavRaf.readByte() & 0xff) << 16
                | (wavRaf.readByte() & 0xff) << 24;

        wavRaf.seek(34);
        int bitSpl = wavRaf.readByte();
        return new AudioParams(simpleRate, channel, bitSpl);
    }

}

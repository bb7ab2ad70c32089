/*
 * Builds and plays one voice announcement on a worker thread, chosen by a type code: a payment
 * amount spelled out in Chinese capital numerals, a call number followed by a region character and
 * repeated a set number of times, or one fixed prompt clip. The amount and call-number paths open
 * raw WAV resources piece by piece, merge them into a file under the given directory through
 * WavMergeUtil, and hand that file to AudioTrackManager. The fixed prompts play through
 * MediaPlayer instead. The finish and error callbacks and the catch blocks clear the shared
 * playing flag on PlayUtils.singleton, which is what lets PlayUtils dispatch its next queued
 * request.
 */
package com.talvilia.cashpos.push.soundplay;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.R;
import com.talvilia.cashpos.error.log.ErrorLogManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each instance carries one request. run() executes on a ThreadManager pool thread, and the
 * call-number path also re-enters playCallNumMergeSound from a Timer thread for each repeat.
 */
public class PlayRunnable implements Runnable{
    private String amount;
    private int type;
    private File parentFile;
    private Context mContext;
    private String callNumber;
    private String region;

    //叫号播放次数
    private int callNumPlayTimes = 2;
    //叫号已播放次数
    private int callNumAlreadyPlayTimes = 0;

    /**
     * Constructor for the payment and fixed-prompt types. callNumber and region stay null, so
     * run() throws NumberFormatException if this instance is given TYPE_CALL_NUM.
     */
    public PlayRunnable(String amount, int type, File parentFile, Context mContext) {
        this.amount = amount;
        this.type = type;
        this.parentFile = parentFile;
        this.mContext = mContext;
    }

    /**
     * Constructor for TYPE_CALL_NUM. callNumPlayTimes replaces the default of 2 and sets how many
     * times the announcement plays in total.
     */
    public PlayRunnable(String callNumber, String region, int callNumPlayTimes, int type, File parentFile, Context mContext) {
        this.type = type;
        this.parentFile = parentFile;
        this.mContext = mContext;
        this.callNumber = callNumber;
        this.region = region;
        this.callNumPlayTimes = callNumPlayTimes;
    }

    @Override
    public void run() {

        // Any code other than TYPE_TRANS and TYPE_CALL_NUM goes to playTypeSound, which throws and
        // catches IllegalStateException for codes it has no clip for.
        switch (type) {
            case PlayUtils.TYPE_TRANS: //收款
                playTypeTrans();
                break;
            case PlayUtils.TYPE_CALL_NUM: //叫号
                // Parsing and re-formatting drops leading zeros, so "007" is announced as the
                // single digit 7. A callNumber that is not an integer throws here, before any clip
                // is opened.
                playCallNumMergeSound(String.valueOf(Integer.parseInt(callNumber)),region,callNumPlayTimes);
                break;
            default: //其他
                playTypeSound(type);
                break;
        }
    }
    
    //收款语音
    private void playTypeTrans() {
        // The file name is this thread's CPU time in milliseconds from
        // SystemClock.currentThreadTimeMillis, not wall-clock time.
        File dst = new File(parentFile, SystemClock.currentThreadTimeMillis() + ".wav");
        // A null or empty amount is announced as zero, which capitalValueOf turns into "零元".
        if (TextUtils.isEmpty(amount)){
            amount = "0";
        }
        // The amount is in hundredths, because capitalValueOf divides by 100: "1234" becomes
        // 1234.00 and then "壹拾贰点叁肆元", seven characters. Amounts of 10000000000 or more, or below
        // zero, come back as an empty string.
        String capitalValueOf = PlaySound.capitalValueOf(Double.valueOf(String.format("%.2f", Double.parseDouble(amount))));
        // Index 0 gives the lead-in clip, and indexes 1 to length give one clip per character. So
        // the seven-character example yields eight streams, and an empty string yields only the
        // lead-in.
        List<InputStream> inputStreams = playSoundList(0, capitalValueOf, capitalValueOf.length(), type);
        File file;
        try {
            file = dst;
            Log.e("WavMergeUtil Play","file"+file.getAbsolutePath());
            // Writes the merged clips to dst. An IOException here skips playback and goes to the
            // catch below.
            WavMergeUtil.mergeWavByInputStream(inputStreams, file);
            AudioTrackManager audioTrackManager = new AudioTrackManager();
            // Both callbacks clear the shared flag, which lets PlayUtils dispatch the next queued
            // request.
            audioTrackManager.playWav(file.getAbsolutePath(), new AudioTrackManager.RecordCallback() {
                @Override
                public void onFinish() {
                    PlayUtils.singleton.setIsPlay(false);
                }

                @Override
                public void onError(Exception e) {
                    com.blankj.utilcode.util.LogUtils.e(e.getMessage());
                    PlayUtils.singleton.setIsPlay(false);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the flag on a failed merge keeps the queue moving.
            PlayUtils.singleton.setIsPlay(false);
        }
    }

    //叫号播放
    private void playCallNumMergeSound(String callNumber, String region, int callNumPlayTimes) {
        File dst = new File(parentFile, SystemClock.currentThreadTimeMillis() + ".wav");

        String regionNum = "";
        // Regions "0" to "3" each map to one character that createCallNumSound has a clip for.
        switch (region){
            case "0":
                regionNum = "取";
                break;
            case "1":
                regionNum = "收";
                break;
            case "2":
                regionNum = "前";
                break;
            case "3":
                regionNum = "出";
                break;
        }

        //获取区域字的音频时长
        long regionDuration = SoundPoolUtils.INSTANCE.getSOURCE_TO_DURATION().get(regionNum);

        //获取叫号数字的音频时长
        long numberAudioDuration = 0L;
        // The Long from the map is unboxed on addition, so every digit needs an entry there. For
        // "12" the sum is the entries for "1" and "2".
        for (char c : callNumber.toCharArray()) {
            //累加找到数字的音频时长
            numberAudioDuration += SoundPoolUtils.INSTANCE.getSOURCE_TO_DURATION().get(String.valueOf(c)) ;
        }

        List<InputStream> inputStreams = new ArrayList<>();
        // Streams are added in spoken order: the opening clip, the digits one by one, the first
        // suffix, the region character, then the second suffix.
        inputStreams.add(mContext.getResources().openRawResource(R.raw.please));

        //叫号数字音频流
        inputStreams.addAll(callNumSoundList(0, callNumber, callNumber.length(), type));

        inputStreams.add(mContext.getResources().openRawResource(R.raw.call_num_suffix_1));

        //区域字音频流
        inputStreams.addAll(callNumSoundList(0, regionNum, regionNum.length(), type));

        inputStreams.add(mContext.getResources().openRawResource(R.raw.call_num_suffix_2));

        //根据音频时长估算播放时长，另加2000毫秒
        long playDuration = regionDuration + numberAudioDuration + 2000;

        File file;
        try {
            file = dst;
            Log.e("WavMergeUtil Play","file"+file.getAbsolutePath());
            // A new file is merged on each repeat, because the Timer re-runs this whole method.
            WavMergeUtil.mergeWavByInputStream(inputStreams, file);
            AudioTrackManager audioTrackManager = new AudioTrackManager();
            // playDuration is the summed digit and region durations plus 2000 ms. For example, two
            // 500 ms digits and a 600 ms region clip give 500 + 500 + 600 + 2000 = 3600 ms.
            audioTrackManager.playWavBySoundPool(file.getAbsolutePath(), playDuration, new AudioTrackManager.RecordCallback() {
                @Override
                public void onFinish() {
                    // Counts completed plays. With callNumPlayTimes 2, the first finish makes the
                    // count 1 and schedules a replay 2000 ms later. The second finish makes it 2,
                    // clears the flag and resets the count to 0.
                    callNumAlreadyPlayTimes++;
                    if (callNumAlreadyPlayTimes < callNumPlayTimes){
                        Timer timer = new Timer();
                        final TimerTask timerTask = new TimerTask() {
                            public void run() {
                                // callNumber here is the method parameter, already stripped of
                                // leading zeros, so each repeat sounds the same as the first play.
                                playCallNumMergeSound(callNumber, region, callNumPlayTimes);

                            }
                        };
                        timer.schedule(timerTask, 2000);

                        // Keeping the flag set through the 2000 ms gap makes enqueue and
                        // enqueueCallNum queue new requests instead of starting them between
                        // repeats.
                        PlayUtils.singleton.setIsPlay(true);
                    }else {
                        PlayUtils.singleton.setIsPlay(false);
                        //重置
                        callNumAlreadyPlayTimes = 0;
                    }
                }

                @Override
                public void onError(Exception e) {
                    com.blankj.utilcode.util.LogUtils.e(e.getMessage());
                    // An error ends the repeats: the flag is cleared and the count reset, so no
                    // replay is scheduled.
                    PlayUtils.singleton.setIsPlay(false);

                    //重置
                    callNumAlreadyPlayTimes = 0;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // A failed merge likewise ends the sequence at once.
            PlayUtils.singleton.setIsPlay(false);
            //重置
            callNumAlreadyPlayTimes = 0;
        }
    }

    /**
     * Held in a field so the catch block in playTypeSound can release whatever player was created
     * before the failure.
     */
    private MediaPlayer mp;

    /**
     * Plays one bundled clip with MediaPlayer and blocks this pool thread for the clip's duration.
     * The flag is cleared by the completion or error listener, or by the catch block.
     */
    private void playTypeSound(int type) {
        LogUtils.e("playTypeSound():" + type);

        // Every fixed-prompt request is recorded through ErrorLogManager with code 3 before
        // playback starts.
        new ErrorLogManager().storeErrorLog(3,"接受到播放外面消息","播放开始，外面类型type"+type);

        try {
            // Set here because this path does not go through playSoundList, which sets the flag
            // for the merged paths.
            PlayUtils.singleton.setIsPlay(true);
            switch (type) {
                case PlayUtils.TYPE_TRANS_CANCEL: //取消收款
                    mp = MediaPlayer.create(mContext, R.raw.pay_cancel);
                    break;
                case PlayUtils.TYPE_INPUT_PWD: //支付密码
                    mp = MediaPlayer.create(mContext, R.raw.type_input_pwd);
                    break;
                case PlayUtils.TYPE_SCAN_ORDER: //扫码点单
                    mp = MediaPlayer.create(mContext, R.raw.type_scan_order);
                    break;
                case PlayUtils.TYPE_TAKE_OUT: //取餐出品
                    mp = MediaPlayer.create(mContext, R.raw.type_take_out);
                    break;
                case PlayUtils.TYPE_SELF_TAKE: //自提等餐
                    mp = MediaPlayer.create(mContext, R.raw.type_self_take);
                    break;
                case PlayUtils.TYPE_PRINTER_UNCONNECT: //打印机未连接
                    mp = MediaPlayer.create(mContext, R.raw.type_printer_unconnect);
                    break;
                case PlayUtils.TYPE_WAIMAI_ORDER_TO_TAKE: //外卖接单自提备餐
                    mp = MediaPlayer.create(mContext, R.raw.type_waimai_order_to_take);
                    break;
                case PlayUtils.TYPE_MEITUAN_ORDER: //美团接单到店就餐
                    mp = MediaPlayer.create(mContext, R.raw.type_meituan_dinner_out);
                    break;
                case PlayUtils.TYPE_ELEME_ORDER: //饿了么接单到店就餐
                    mp = MediaPlayer.create(mContext, R.raw.type_eleme_dinner_out);
                    break;
                case PlayUtils.TYPE_REFUND: //外卖退款
                    mp = MediaPlayer.create(mContext, R.raw.type_waimai_refund);
                    break;
                case PlayUtils.TYPE_SHOW_QRCODE_PLEASE: //请对准二维码
                    mp = MediaPlayer.create(mContext, R.raw.show_qrcode_pls);
                    break;
                default:
                    // Caught below, where stopPlay(mp) runs with mp still null and only clears the
                    // flag.
                    throw new IllegalStateException("Unexpected value: " + type);
            }

            // MediaPlayer.create returns null when the clip cannot be prepared. The flag is then
            // cleared so the queue moves on.
            if (mp == null) {
                stopPlay(null);
                return;
            }
            mp.setOnCompletionListener(mediaPlayer -> {
                //播放完成
                LogUtils.e("playTypeSound: setOnCompletionListener");
                stopPlay(mediaPlayer);
            });

            mp.setOnErrorListener((mediaPlayer, what, extra) -> {
                //播放出错
                LogUtils.e("playTypeSound: setOnErrorListener");
                stopPlay(mediaPlayer);
                // Returning false reports the error as unhandled, which under the MediaPlayer
                // contract also triggers the completion listener.
                return false;
            });
            LogUtils.e("playTypeSound: start() / 播报时长：" + mp.getDuration());
            // start() returns at once, and the following sleep keeps this pool thread busy until
            // about the end of the clip.
            mp.start();
            //等待播放结束
            Thread.sleep(mp.getDuration());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("playTypeSound Exception:" + e.getMessage());
            stopPlay(mp);
        }
    }

    /**
     * Clears the flag before releasing, so the next queued message is dispatched even if release
     * throws. A release failure is stored with code 1.
     */
    private void stopPlay(MediaPlayer mp) {
        PlayUtils.singleton.setIsPlay(false);
        if (mp != null) {
            try {
                mp.release();
            } catch (Exception e) {
                e.printStackTrace();
                new ErrorLogManager().storeErrorLog(1,"释放声音播放器时异常",e.getMessage());
            }
        }
    }
    
    
    
    /**
     * Loops from soundindex to soundcount inclusive, because index 0 of createSound is the lead-in
     * rather than a character. It also marks playback as running.
     */
    public List<InputStream> playSoundList(int soundindex, final String soundString, final int soundcount, final int type) {
        PlayUtils.singleton.setIsPlay(true);
        List<InputStream> inputStreams = new ArrayList<>();
        for (int i = soundindex; i <= soundcount; i++) {
            InputStream is = createSound(i, soundString, type);
            inputStreams.add(is);
        }
        return inputStreams;
    }


    /**
     * Unlike playSoundList, the upper bound is exclusive and index 0 is the first character, so no
     * lead-in clip is added.
     */
    public List<InputStream> callNumSoundList(int soundIndex, final String soundString, final int soundcount, final int type) {
        PlayUtils.singleton.setIsPlay(true);
        List<InputStream> inputStreams = new ArrayList<>();
        for (int i = soundIndex; i < soundcount; i++) {
            InputStream is = createCallNumSound(i, soundString, type);
            inputStreams.add(is);
        }
        return inputStreams;
    }


    /**
     * Maps soundIndex to a clip: 0 is the lead-in, and n is the character at position n − 1. A
     * character without a clip gives null, and the caller adds that to its list as is.
     */
    public InputStream createSound(int soundIndex, String soundString, int type) {
        InputStream is;
        if (soundIndex == 0) {
            is = mContext.getResources().openRawResource(R.raw.zzg_receive);
        } else {
            String s = soundString.substring(soundIndex - 1, soundIndex);
            switch (s) {
                case "零":
                    is = mContext.getResources().openRawResource(R.raw.yun_0000);
                    break;
                case "壹":
                    is = mContext.getResources().openRawResource(R.raw.yun_0001);
                    break;
                case "贰":
                    is = mContext.getResources().openRawResource(R.raw.yun_0002);
                    break;
                case "叁":
                    is = mContext.getResources().openRawResource(R.raw.yun_0003);
                    break;
                case "肆":
                    is = mContext.getResources().openRawResource(R.raw.yun_0004);
                    break;
                case "伍":
                    is = mContext.getResources().openRawResource(R.raw.yun_0005);
                    break;
                case "陆":
                    is = mContext.getResources().openRawResource(R.raw.yun_0006);
                    break;
                case "柒":
                    is = mContext.getResources().openRawResource(R.raw.yun_0007);
                    break;
                case "捌":
                    is = mContext.getResources().openRawResource(R.raw.yun_0008);
                    break;
                case "玖":
                    is = mContext.getResources().openRawResource(R.raw.yun_0009);
                    break;
                case "拾":
                    is = mContext.getResources().openRawResource(R.raw.yun_0010);
                    break;
                case "佰":
                    is = mContext.getResources().openRawResource(R.raw.yun_unit_bai);
                    break;
                case "仟":
                    is = mContext.getResources().openRawResource(R.raw.yun_unit_qian);
                    break;
                case "万":
                    is = mContext.getResources().openRawResource(R.raw.yun_unit_wan);
                    break;
                case "元":
                    is = mContext.getResources().openRawResource(R.raw.yun_0020_yuan);
                    break;
                case "点":
                    is = mContext.getResources().openRawResource(R.raw.yun_0010_point);
                    break;
                default:
                    return null;
            }
        }
        return is;
    }

    /**
     * Maps the character at soundIndex to a clip. Only the ten digits and the four region
     * characters have clips; anything else gives null.
     */
    public InputStream createCallNumSound(int soundIndex, String soundString, int type) {
        InputStream is;
        String s = soundString.substring(soundIndex, soundIndex + 1);
        switch (s) {
            case "0":
                is = mContext.getResources().openRawResource(R.raw.call_num_0);
                break;
            case "1":
                is = mContext.getResources().openRawResource(R.raw.call_num_1);
                break;
            case "2":
                is = mContext.getResources().openRawResource(R.raw.call_num_2);
                break;
            case "3":
                is = mContext.getResources().openRawResource(R.raw.call_num_3);
                break;
            case "4":
                is = mContext.getResources().openRawResource(R.raw.call_num_4);
                break;
            case "5":
                is = mContext.getResources().openRawResource(R.raw.call_num_5);
                break;
            case "6":
                is = mContext.getResources().openRawResource(R.raw.call_num_6);
                break;
            case "7":
                is = mContext.getResources().openRawResource(R.raw.call_num_7);
                break;
            case "8":
                is = mContext.getResources().openRawResource(R.raw.call_num_8);
                break;
            case "9":
                is = mContext.getResources().openRawResource(R.raw.call_num_9);
                break;
            case "取":
                is = mContext.getResources().openRawResource(R.raw.call_take_region_0);
                break;
            case "收":
                is = mContext.getResources().openRawResource(R.raw.call_take_region_1);
                break;
            case "前":
                is = mContext.getResources().openRawResource(R.raw.call_take_region_2);
                break;
            case "出":
                is = mContext.getResources().openRawResource(R.raw.call_take_region_3);
                break;
            default:
                return null;
        }
        return is;
    }

}

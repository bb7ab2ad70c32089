/*
 * Process-wide singleton that serializes voice announcements. Callers enqueue a type code with an
 * amount or a call number, and a volatile playing flag decides whether the request is posted at
 * once to a main-looper Handler or held in a FIFO queue. The Handler turns each message into a
 * PlayRunnable on the ThreadManager pool. The runnable calls setIsPlay(false) when it ends, which
 * posts the next queued message. with must be called before anything plays, because PlayRunnable
 * reads singleton directly.
 */
package com.talvilia.cashpos.push.soundplay;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.LinkedList;
import java.util.Queue;

public class PlayUtils {
    //支付密码
    public static final int TYPE_INPUT_PWD = 2;
    //取餐出品
    public static final int TYPE_TAKE_OUT = 4;
    //扫码接单
    public static final int TYPE_SCAN_ORDER = 3;
    //自助点餐等餐
    public static final int TYPE_SELF_TAKE = 5;
    //打印机未连接
    public static final int TYPE_PRINTER_UNCONNECT = 6;
    //叫号
    public static final int TYPE_CALL_NUM = 11;
    //收款播报
    public static final int TYPE_TRANS = 0;
    //取消收款播报
    public static final int TYPE_TRANS_CANCEL = 1;
    //外卖接单自提备餐
    public static final int TYPE_WAIMAI_ORDER_TO_TAKE = 7;
    //美团接单到店就餐
    public static final int TYPE_MEITUAN_ORDER = 8;
    //饿了么接单到店就餐
    public static final int TYPE_ELEME_ORDER = 9;
    //退款
    public static final int TYPE_REFUND = 10;
    //请对准二维码
    public static final int TYPE_SHOW_QRCODE_PLEASE = 12;



    private static final String WAV_PATH = "compress/video";

    /**
     * True while an announcement is dispatched or playing. Decides whether a new request is posted
     * or queued.
     */
    private volatile boolean IsPlaying;
    private Queue<Message> megQueue;
    /**
     * Public and volatile for the double-checked locking in with. PlayRunnable reads this field
     * directly.
     */
    public static volatile PlayUtils singleton;
    private Context mContext;

    private File parentFile;
    MediaPlayer mediaPlayer = null;
    private Handler handler;

    private PlayUtils(Context context) {
        // Keeps the application context, so the singleton does not hold on to the caller's
        // shorter-lived context.
        mContext = context.getApplicationContext();
        megQueue = new LinkedList<>();
        // Messages are handled on the main thread. The handler only creates a PlayRunnable and
        // hands it to the pool.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TYPE_CALL_NUM){
                    // Call-number messages carry {num, region, times} as built by enqueueCallNum,
                    // and index 2 is the repeat count.
                    if (msg.obj instanceof String[] &&((String[])msg.obj).length > 1){
                        String[] msgString = (String[])msg.obj;
                        PlayCallNumVoice(msgString[0], msgString[1],msgString[2], msg.what);
                    }
                }else {
                    Play((String) msg.obj, msg.what);
                }
                return false;
            }
        });

        File appDir = context.getExternalCacheDir();
        String path = null;
        if (appDir != null) {
            path = appDir.getPath();
        }
        parentFile = new File(path + File.separator + WAV_PATH);
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
    }

    /**
     * Only the first context passed in is used; later calls return the same instance.
     */
    public static PlayUtils with(Context context) {
        if (singleton == null) {
            synchronized (PlayUtils.class) {
                if (singleton == null) {
                    singleton = new PlayUtils(context);
                }
            }
        }
        return singleton;
    }

    /**
     * Clearing the flag sends at most one queued message; the flag is set again right away so
     * later enqueues wait behind that message.
     */
    public synchronized void setIsPlay(boolean isPlay) {
        IsPlaying = isPlay;
        if (!isPlay) {
            // The queue is a plain LinkedList, and this method is called from pool, timer and main
            // threads, so it holds the same lock that enqueue holds.
            if (megQueue.size() > 0) {
                if (handler != null) {
                    IsPlaying = true;
                    handler.sendMessage(megQueue.poll());
                }
            }
        }
    }

    /**
     * Both enqueue methods hold the instance lock that setIsPlay also holds, so checking the flag
     * and posting or queuing happen as one step. The inner synchronized block re-enters that lock.
     * While idle, a first request is posted and sets the flag, and a second waits in the queue
     * until setIsPlay(false).
     */
    public void enqueue(String stramount, int type) {
        synchronized (this) {

            Message message = Message.obtain();
            message.what = type;
            message.obj = stramount;

            if (handler != null) {
                synchronized (this) {
                    if (!IsPlaying) {
                        handler.sendMessage(message);
                        setIsPlay(true);
                    } else {
                        megQueue.offer(message);
                    }
                }
            }
        }
    }

    public void enqueueCallNum(String num, String region,int type, int callNumPlayTimes) {
        synchronized (this) {

            Message message = Message.obtain();
            message.what = type;
            // The repeat count travels as a string and is parsed back in PlayCallNumVoice.
            message.obj = new String[]{num, region, String.valueOf(callNumPlayTimes)};

            if (handler != null) {
                synchronized (this) {
                    if (!IsPlaying) {
                        handler.sendMessage(message);
                        setIsPlay(true);
                    } else {
                        megQueue.offer(message);
                    }
                }
            }
        }
    }

    public void Play(String stramount, int type) {
        // The flag was already set by the enqueue or setIsPlay call that posted this message;
        // setting it again does not touch the queue.
        singleton.setIsPlay(true);
        PlayRunnable playRunnable = new PlayRunnable(stramount, type, parentFile, mContext);
        ThreadManager.getThreadPool().execute(playRunnable);
    }

    public void PlayCallNumVoice(String num, String region, String callNumPlayTimes, int type) {
        singleton.setIsPlay(true);
        // Integer.parseInt restores the count that enqueueCallNum stored as text.
        PlayRunnable playRunnable = new PlayRunnable(num, region, Integer.parseInt(callNumPlayTimes), type, parentFile, mContext);
        ThreadManager.getThreadPool().execute(playRunnable);
    }



}

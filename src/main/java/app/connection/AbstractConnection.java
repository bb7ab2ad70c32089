/*
 * Turns a subclass's blocking open, close, read and write methods into the asynchronous printer
 * device interface. connect runs openInBackground on the background executor, which closes a port
 * that is already open, pauses 200 ms, calls openPort and then calls handleOpenResult on the
 * main-thread executor; on success that starts a WriteLoop thread. sendData only queues bytes
 * while connected, and WriteLoop drains the queue through writeBytes, closing the port on the
 * first failed write. The listener receives status codes through notifyStatus: 1 when the port
 * opens, 2 when opening fails, 3 when data is sent while not connected or queueing is interrupted,
 * and 4 when a write fails.
 */
package app.connection;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import net.posprinter.IDeviceConnection;
import net.posprinter.IPOSListener;
import net.posprinter.POSConnect;
import net.posprinter.posprinterface.IDataCallback;
import net.posprinter.posprinterface.IStatusCallback;
import printer.CommandResult;
import printer.ResultCode;

public abstract class AbstractConnection implements IDeviceConnection {

    /** 连接状态 */
    protected boolean connected = false;
    /** 状态监听器 */
    protected IPOSListener listener;
    /** 发送队列 */
    protected final LinkedBlockingQueue<byte[]> sendQueue = new LinkedBlockingQueue<>();
    /** 发送线程 */
    private Thread writeThread;
    /** 发送回调 */
    private WeakReference<IStatusCallback> sendCallback;
    /** 上次警告的时间 */
    private long lastWarningTime = 0;

    // ============== implement the idevice interface ===============

    /**
     * 发送状态消息到监听器
     *
     * @param type 状态类型
     * @param msg 消息
     */
    protected void notifyStatus(int type, String msg) {
        // The field is read once into a local, so a close() on another thread that sets listener
        // to null between the check and the call cannot cause a null dereference.
        IPOSListener listener = this.listener;
        if (listener != null) {
            listener.onStatus(type, msg);
        }
    }

    @Override
    public void close() {
        // The listener is cleared first, so the close itself reports nothing. Callers that must
        // still report afterwards (sendSync, WriteLoop, openInBackground) save the listener before
        // close() and restore it after.
        listener = null;
        // closePort is only scheduled here, so close() returns before the port is actually
        // released.
        POSConnect.backgroundThreadExecutor.execute(this::closePort);//close the port in backgroundthread.
        if (writeThread != null) {
            // The interrupt wakes the writer from sendQueue.take(); its catch block sets the flag
            // again, and the loop condition then ends the thread.
            writeThread.interrupt();
            writeThread = null;
        }
        // Commands that were queued but not yet written are dropped.
        sendQueue.clear();
    }

    @Override
    public void connect(String info, IPOSListener listener) {
        this.listener=listener;//初始化listener
        POSConnect.backgroundThreadExecutor.execute(()->openInBackground(info));//run open port in backgroundthread
    }


    /**
     * Answers on the caller's thread with 1 for connected and 0 otherwise; the info argument is
     * not used.
     */
    @Override
    public void isConnect(byte[] info, IStatusCallback callback) {

        //执行获取连接状态
        callback.receive(isConnect()?1:0);

    }

    /**
     * 获取连接状态
     * @return 连接状态
     */
    @Override
    public abstract boolean isConnect();
    @Override
    public void readData(int dt, IDataCallback idataCallback) {
        // readAndNotify blocks a background thread for up to dt ms, then hands the bytes to the
        // main-thread executor.
        POSConnect.backgroundThreadExecutor.execute(()->readAndNotify(dt, idataCallback));//run read data in backgroundthread
    }

    @Override
    public void readData(IDataCallback idataCallback) {
        // The default read timeout is 5000 ms.
        readData(5 * 1000, idataCallback);
    }

    @Override
    public byte[] readSync(int dt) {
        // Polls readAvailable every 200 ms until a read succeeds, dt ms pass or the connection
        // drops, and returns an empty array if no data arrived. With dt = 1000 and a readAvailable
        // that returns at once, polls happen near 0, 200, 400, 600 and 800 ms.
        byte[] result = new byte[0];
        long st = System.currentTimeMillis();
        while (true) {
            if (System.currentTimeMillis() - st >= dt) {
                break;
            }
            if (!connected) {
                break;
            }
            CommandResult cr = readAvailable();

            // Only the first successful chunk is returned; bytes that arrive later stay for the
            // next read.
            if (cr.getResultCode() == ResultCode.ReadDataSuccess) {
                result = cr.getPayload();
                break;
            }
            try {
                // The InterruptedException clears the interrupt flag, so polling simply continues
                // until the deadline.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void sendData(List<byte[]> data) {

        // Sending while not connected also empties the queue. The warning is throttled to one per
        // 2000 ms through lastWarningTime, which the single-array overload and WriteLoop's sent
        // callback also use.
        if (!connected) {//预警设备未连接
            sendQueue.clear();//清空队列
            long now = System.currentTimeMillis();//当前时间
            if (now - lastWarningTime > 2000) {//如果上次预警时间大于两秒
                lastWarningTime = now;//更新预警时间
                notifyStatus(3,"Please connect the device first");//发送消息提示
            }
        } else {
            // Each array is queued separately, in list order.
            for (byte[] bytes : data) {//遍历数据
                sendData(bytes);//发送数据
            }
        }

    }

    @Override
    public void sendData(byte[] data) {
        if (connected) {//设备已连接
            try {
                // The queue has no capacity bound, so put only fails when the calling thread is
                // interrupted.
                sendQueue.put(data);//put the data to the queue.
            } catch (InterruptedException e) {
                e.printStackTrace();
                notifyStatus(3,e.getMessage());
                close();
            }
        } else {//设备未连接
            long now = System.currentTimeMillis();//当前时间
            if (now - lastWarningTime > 2000) {//如果上次预警时间大于两秒
                lastWarningTime = now;//更新预警时间
                notifyStatus(3,"Please connect the device first");//发送消息提示
            }
        }
    }

    @Override
    public int sendSync(byte[] data) {
        // Writes directly on the calling thread and does not use sendQueue; it returns -1 when not
        // connected.
        if (!connected) {//设备未连接
            return -1;
        } else {
            CommandResult cr = writeBytes(data);//写入数据
            if (cr.getResultCode() == ResultCode.WriteDataFailed) {//写入失败
                // The listener is kept across close() so that notifyError can still report status
                // 4 afterwards.
                IPOSListener keep = listener;
                close();//关闭端口
                listener = keep;
                POSConnect.mainThreadExecutor.execute(() -> notifyError(cr));//在main线程运行通知失败
            }
            // A successful write returns the whole array length; any other result returns -1.
            if (cr.getResultCode() == ResultCode.WriteDataSuccess) {//写入成功
                return data.length;//返回发送数据长度
            } else {
                return -1;//返回-1
            }
        }
    }

    @Override
    public void setSendCallback(IStatusCallback callback) {
        // Held weakly, so the connection does not keep the callback alive; WriteLoop checks get()
        // before using it.
        sendCallback = new WeakReference<>(callback);
    }


    //============= connection  logic part ================

    /**
     * 打开端口
     *
     * @param info 端口信息
     * @return CommandResult 结果
     */
    public abstract CommandResult openPort(String info);

    /**
     * 关闭端口
     *
     * @return CommandResult 结果
     */
    public abstract CommandResult closePort();

    /**
     * 写入数据
     *
     * @param bytes 数据
     * @return CommandResult 结果
     */
    public abstract CommandResult writeBytes(byte[] bytes);

    /**
     * 写入数据
     *
     * @param bytes 数据
     * @param offset 偏移量
     * @param count 长度
     * @return CommandResult 结果
     */
    public abstract CommandResult writeBytesRange(byte[] bytes,int offset,int count);

    /**
     * 读取可用数据
     *
     * @return CommandResult 结果
     */
    public abstract CommandResult readAvailable();

    /**
     * 读取数据并通知
     *
     * @param dt 等待时间
     * @param idataCallback 数据回调
     */
    private void readAndNotify(int dt, IDataCallback idataCallback) {
        byte[] data = readSync(dt);
        POSConnect.mainThreadExecutor.execute(() -> deliverData(idataCallback, data));
    }

    /**
     * 发送数据的线程
     */
    class WriteLoop implements Runnable{
        @Override
        public void run() {

            // The loop stops on interrupt or once connected is false, but it checks these only
            // after take() returns or is interrupted.
            while (!Thread.currentThread().isInterrupted() && connected) {//当前线程没有被打断且设备已连接
                try {
                    byte[] command = sendQueue.take();//取出发送队列中的数据
                    CommandResult cr = writeBytes(command);//写入数据
                    // Any result other than success ends the connection: the queue is cleared, the
                    // port is closed with the listener kept, and status 4 is posted to the main
                    // thread.
                    if (cr.getResultCode() != ResultCode.WriteDataSuccess) {//写入失败
                        sendQueue.clear();//清空发送队列
                        IPOSListener keep = listener;
                        close();//关闭端口
                        listener = keep;
                        POSConnect.mainThreadExecutor.execute(()->reportStatus(cr));//主线程执行，发送失败消息
                    }else if(sendCallback!=null){//通知发送的数据长度
                        // The sent-length callback uses the same 2000 ms throttle as the warnings.
                        // If ten commands are written within one second after a quiet period, only
                        // the first command's length is reported.
                        if(sendCallback!=null&&sendCallback.get()!=null){//发送回调不为空

                            long now = System.currentTimeMillis();//当前时间
                            if (now - lastWarningTime > 2000) {//如果上次预警时间大于两秒
                                lastWarningTime = now;//更新预警时间
                                POSConnect.mainThreadExecutor.execute(()->reportSent(command));//主线程执行
                            }


                        }


                    }
                } catch (InterruptedException ignore) {
                    // The interrupt flag is set again so the while condition sees it and the
                    // thread ends.
                    Thread.currentThread().interrupt();
                }
            }
        }

        /**
         * 发送状态消息
         *
         * @param cr 结果
         */
        private void reportStatus(CommandResult cr){
            notifyStatus(4,cr.getMessage());
        }

        /**
         * 发送发送数据长度消息
         *
         * @param arr 数据
         */
        private void reportSent(byte[] arr){
            sendCallback.get().receive(arr.length);
        }
    }

    /**
     * 打开端口
     *
     * @param info 端口信息
     */
    private void openInBackground(String info) {
        // Reopening an open connection closes it first but keeps the listener, so the new open
        // result is still reported.
        if (connected) {
            IPOSListener keep = listener;
            close();
            listener = keep;
        }
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        CommandResult result = openPort(info);
        // The result is handled on the main-thread executor; a new writer thread is created there
        // only on success.
        POSConnect.mainThreadExecutor.execute(() -> handleOpenResult(result));
        return;
    }


    /**
     * 处理打开端口结果
     *
     * @param cr 结果
     */
    private void handleOpenResult(CommandResult cr) {
        if (cr.getResultCode() == ResultCode.OpenPortSuccess) {
            writeThread=new Thread(new WriteLoop());
            writeThread.start();//开启线程
            notifyStatus(1,cr.getMessage());
        } else if (cr.getResultCode() == ResultCode.OpenPortRequestPermission) {
            // Nothing is reported while USB permission is pending. The permission receiver later
            // calls connect again, or reports status 2 if permission is denied.
            return;
        }
        else{
            notifyStatus(2,cr.getMessage());//打开失败
        }
    }

    /**
     * 执行回调
     *
     * @param idataCallback 数据回调
     * @param data 数据
     */
    private static void deliverData(IDataCallback idataCallback, byte[] data) {
        idataCallback.receive(data);
    }

    /**
     * 通知错误消息
     *
     * @param cr CommandResult对象结果
     */
    private void notifyError(CommandResult cr) {
        notifyStatus(4,cr.getMessage());
    }


}

/*
 * Singleton that keeps print-task ids from being queued twice and hands print tasks to the main
 * thread as delayed messages. addTask and addTasks put an id in cacheQueue and ask PushViewModel
 * to query that task. enqueue posts a PrintTaskData to the main-looper handler, which parses its
 * content and passes it to executePrintTask. enqueueSuccessTaskId moves an id from cacheQueue to
 * taskQueue, and enqueueFailTaskId drops it so it can be added again. queueResize trims both
 * queues to QUEUE_MAX_SIZE, and most mutators lock on the instance through @Synchronized.
 */
package com.talvilia.cashpos.print

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.PrintTaskData
import com.talvilia.cashpos.data.model.bean.ticket.SyjPrinterTask
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.viewmodel.PushViewModel
import io.reactivex.disposables.Disposable
import java.util.LinkedList
import java.util.Queue
import java.util.Timer
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque

class PrintTaskManager private constructor(var context: Context) {

    //失败任务队列
    private var mFailQueue: Queue<PrintTaskData> = LinkedList()


    private val singleThreadExecutor = Executors.newSingleThreadExecutor()


    lateinit var timer: Timer
    /**
     * Ids of printed tasks, with a capacity of 300. Trimming to 250 after each put keeps putLast
     * from ever waiting for space.
     */
    private val taskQueue = LinkedBlockingDeque<String>(300)
    /**
     * Ids whose task query is still pending. putLast waits when the 1000 slots are full;
     * queueResize trims this queue on success or through handleFailTask.
     */
    private val cacheQueue = LinkedBlockingDeque<String>(1000)
    /**
     * Trim target, kept below taskQueue's capacity of 300.
     */
    private val QUEUE_MAX_SIZE = 250
    //添加任务
    @Synchronized
    fun addTask(id: String) {
        //防止任务重复添加
        if (!taskQueue.contains(id) && !cacheQueue.contains(id)){
            // Both queues are checked, so an id that is pending or already printed is skipped and
            // no second query is sent.
            cacheQueue.putLast(id)
            //查询打印任务
            PushViewModel().queryPrintTask(id)
        }
    }

    private fun queueResize() {
        // pollFirst drops the oldest ids first; with 252 entries, the two oldest go.
        while (taskQueue.size > QUEUE_MAX_SIZE) {
            taskQueue.pollFirst()
        }
        while (cacheQueue.size > QUEUE_MAX_SIZE) {
            cacheQueue.pollFirst()
        }
    }

    @Synchronized
    fun addTasks(ids: List<String>) {
        if (ids.isEmpty()) {
            return
        }
        for (id in ids) {
            if (!taskQueue.contains(id) && !cacheQueue.contains(id)){
                cacheQueue.putLast(id)
                //查询打印任务
                PushViewModel().queryPrintTask(id)
            }
        }
    }

    @Synchronized
    fun addSyjPrinterTasks(tasks: List<SyjPrinterTask>) {
        LogUtils.e("离线打印任务-->" + tasks.size)
        for (task in tasks) {
            // Ids and types become strings and the flag is false. These tasks go straight to
            // enqueue without the duplicate-id check.
            val printTaskData = PrintTaskData(task.id.toString(), task.shopId.toString(), task.ticketType.toString(), task.content, false)
            LogUtils.e("离线打印-->" + printTaskData.content)
            //添加新任务
            enqueue(printTaskData)
        }
    }

    @Synchronized
    fun enqueue(printTask: PrintTaskData) {
        val message = Message.obtain()
        message.what = MSG_TASK
        val msgWhat = message.what
        message.obj = printTask
        LogUtils.e("printCostTime 打印任务初始化" + DateUtil.getStringDate())
        LogUtils.e("printCostTime 打印任务初始化" + System.currentTimeMillis())
        //添加新任务
        LogUtils.e("enqueue:" + printTask.id)
        // Delivered on the main looper after 500 ms.
        handler.sendMessageDelayed(message, 500)

        // The content is parsed here only to read printCount. printTask parses it again when the
        // message arrives.
        val printData = GsonUtils.fromJson(printTask.content, PrintData::class.java)
        //打印两联时再发送一次相同的任务
        if (printData.printCount == 2) {
            // A second Message is needed because a Message that is already queued cannot be sent
            // again.
            val message1 = Message.obtain()
            message1.what = msgWhat
            message1.obj = printTask
            // The runnable fires after 500 ms and then sends message1 with no delay, so the second
            // copy lands just behind the first.
            handler.postDelayed(Runnable { handler.sendMessage(message1) }, 500)
        }
    }

    fun enqueueFailMsg(printTask: PrintTaskData) {
        val message = Message.obtain()
        message.what = MSG_TASK_FAIL
        message.obj = printTask
        LogUtils.e("enqueueFailMsg：" + printTask.id)
        // Locks the class object, not the instance lock that the @Synchronized methods hold.
        synchronized(PrintTaskManager::class.java) { handler.sendMessageDelayed(message, 300) }
    }



    @Synchronized
    private fun printTask(printTask: PrintTaskData) {
        val printData = GsonUtils.fromJson(printTask.content, PrintData::class.java)
        // The task's id replaces whatever id the parsed content carried.
        printData.id = printTask.id
        executePrintTask(printData, printTask)
    }

    @Synchronized
    fun enqueueSuccessTaskId(id: String) {
        cacheQueue.remove(id)
        // taskQueue holds at most 250 before this put, so it reaches at most 251 and then
        // queueResize trims it.
        taskQueue.putLast(id)
        queueResize()
    }

    @Synchronized
    fun handleFailTask() {
        queueResize()
    }
    @Synchronized
    fun enqueueFailTaskId(id: String) {
        // Removing the id lets a later addTask for it pass the duplicate check again.
        cacheQueue.remove(id)
    }

    private var disposable: Disposable? = null
    /**
     * Both message kinds print the task on the main thread. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    private var handler: Handler = Handler(Looper.getMainLooper()) { message: Message ->
            val msgWhat = message.what
            if (msgWhat == MSG_TASK) {
                val printTask = message.obj as PrintTaskData
                printTask(printTask)
            } else if (msgWhat == MSG_TASK_FAIL) {
                val printTask = message.obj as PrintTaskData
                printTask(printTask)
                // With two or more entries, one is polled and re-sent as a fail message after 300
                // ms; the last single entry stays queued.
                if (mFailQueue.size > 1) {
                    enqueueFailMsg(mFailQueue.poll()!!)
                }
            }
        false
    }

    /**
     * Values repeat across groups (several constants equal 1), so a value's meaning depends on the
     * printer type it is used with.
     */
    companion object {
        val TYPE_PRINT_CASH = 1 //小票打印机
        val TYPE_PRINT_KITCHEN = 2 //后厨打印机
        val TYPE_PRINT_LABEL = 3 //标签打印
        val TYPE_PRINT_REPORT = 4 //报表打印

        //小票类型
        val TYPE_PRINT_CASH_CUSTOM = 1 //客户小票
        val TYPE_PRINT_CASH_PRE_CHECK = 2 //预结账
        val TYPE_PRINT_CASH_CHECK = 3 //结账
        val TYPE_PRINT_CASH_WAIMAI_CUSTOMER = 5 //外卖客户小票
        val TYPE_PRINT_CASH_WAIMAI_MERCHANT = 6 //外卖商户小票
        val TYPE_PRINT_CASH_TAKEOUT_CUSOMER = 9 //客户来料小票
        val TYPE_PRINT_CASH_TAKEOUT_MERCHANT = 10 //商户来料小票

        //报表类型
        val TYPE_PRINT_REPORT_OVERVIEW = 1 //概览统计
        val TYPE_PRINT_REPORT_DISH = 2 //菜品统计

        //后厨小票类型
        val TYPE_PRINT_KITCHEN_WHOLE = 1 //增加1,整单下单
        val TYPE_PRINT_KITCHEN_REFUND = 2 //减少2,整单退单
        val TYPE_PRINT_KITCHEN_URGE = 3 //催菜小票
        val TYPE_PRINT_KITCHEN_SERVER = 4 //上菜位置
        val TYPE_PRINT_KITCHEN_CHANGE_DISH = 5 //转菜
        val TYPE_PRINT_KITCHEN_CHANGE_TABLE = 6 //转桌
        val TYPE_PRINT_KITCHEN_PASS_DISH = 7 //催制
        val TYPE_PRINT_KITCHEN_WAIMAI = 8 //外卖下单
        val TYPE_PRINT_KITCHEN_WAIMAI_UGRGE = 9 //外卖催菜
        val TYPE_PRINT_KITCHEN_WAIMAI_REFUND = 10 //部分退菜
        //来料打印类型
        val TYPE_PRINT_KITCHEN_TAKEOUT = 11
        private var instance: PrintTaskManager? = null
        /**
         * Double-checked lazy creation. The context from the first call is kept, and the context
         * passed in later calls is ignored.
         */
        fun getInstance(context: Context): PrintTaskManager {
            if (instance == null) {
                synchronized(PrintTaskManager::class.java) {
                    if (instance == null) {
                        instance = PrintTaskManager(context)
                    }
                }
            }
            return instance!!
        }
        /**
         * The two message codes the handler switches on.
         */
        val MSG_TASK = 0x0B
        val MSG_TASK_FAIL = 0x0C
        val TYPE_TAG: Int = 1
        val TYPE_TAG_WAIMAI: Int = 2

        val TYPE_PRINT_CASH_HANDOVER: Int = 7 //交接班小票

        /**
         * Same value as TYPE_PRINT_CASH_HANDOVER.
         */
        val TYPE_HANDING_OFF: Int = 7 // 交接班
        val TYPE_PRINT_CASH_REFUND: Int = 8 // 整单退单
        val MEMBER_ACTIVATE_CARD: Int = 11 // 会员激活小票
        val MEMBER_RECHARGE_CARD_DEPOSIT: Int = 12 // 会员充值小票
        val MEMBER_CONSUME: Int = 13 // 会员消费小票
        val MEMBER_CLEAR_RECHARGE_AMOUNT: Int = 14 // 会员清空小票
        val CREDIT_REPAYMENT_RECEIPT: Int = 15 // 挂账还款
        val DEPOSIT_RECEIPT: Int = 16 // 收押金
        val DEPOSIT_REFUND_RECEIPT: Int = 17 // 退押金
        val CASH_BOOK: Int = 18 // 收银流水小票
        val DEPOSIT_TICKET: Int = 19 // 押金重架小票
    }

}

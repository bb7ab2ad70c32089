package com.talvilia.cashpos.data.model.bean.print

import java.util.ArrayList

/**
 * 未接收的打印任务
 */
data class NotReceivedTask(val notReceivedTaskIds: ArrayList<Long>)

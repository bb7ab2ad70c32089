/*
 * Optional inputs for running a menu; dishList stays null until set.
 */
package com.talvilia.cashpos.print.template.bean

import com.talvilia.cashpos.print.DishData

//菜单执行参数
class MenuExecParams {
    var dishList: List<DishData>? = null
}

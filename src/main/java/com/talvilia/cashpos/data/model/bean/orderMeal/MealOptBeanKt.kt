/*
 * Builds the preset operation menus for ordering. Each of the three functions lists MealOptType
 * values in a fixed order and passes them through typeListToMealOptList, which turns them into
 * MealOptBean entries with id and title copied over. The JvmName annotation fixes the Java-facing
 * class name for these top-level functions.
 */
@file:JvmName("MealOptBeanKt")

package com.talvilia.cashpos.data.model.bean.orderMeal

/**
 * 转换业务操作类型列表为展示列表
 *
 * @param typeList 业务操作类型列表
 * @return 展示类型服务类型列表
 */
internal fun typeListToMealOptList(typeList: List<MealOptType>?): List<MealOptBean> {
    // A null typeList gives an empty list; an entry is kept only if some constant in
    // MealOptType.values() has the same id.
    return typeList?.let {
        // map keeps input order and duplicates, and filterNotNull then drops the unmatched
        // entries.
        it.map { mealOptType ->
            MealOptType.values().find { eType ->
                mealOptType.id == eType.id
            }?.let { type ->
                MealOptBean().also { bean ->
                    bean.id = mealOptType.id
                    // Only id and title are set, so enable, selected and redPoint keep their
                    // defaults.
                    bean.title = mealOptType.title
                }
            }
        }.filterNotNull()
    } ?: listOf()
}

// 常用
fun getDefaultQuickOptList(): List<MealOptBean> = listOf(
        MealOptType.SIZE,
        MealOptType.SIDE,
        MealOptType.SINGLE_REMARK,
        MealOptType.PACK,
        MealOptType.DISCOUNT_REDUCTION,
        MealOptType.GIVE_DISH,
        MealOptType.MODIFY_PRICE,
        MealOptType.SPLIT_DISH,
        MealOptType.DELETE,
        MealOptType.BATCH_OPERATION,
        MealOptType.ALL_REMARKS,
        MealOptType.OPEN_CASH_BOX,
        MealOptType.SAVE_ORDER,
        MealOptType.GET_ORDER
).run {
    // 默认列表转换成业务模型列表
    typeListToMealOptList(this)
}

// 全部
fun getDefaultFullOptList(): List<MealOptBean> = listOf(
        MealOptType.SIZE,
        MealOptType.SIDE,
        MealOptType.SINGLE_REMARK,
        MealOptType.PACK,
        MealOptType.WAIT_CALL,
        MealOptType.DISCOUNT_REDUCTION,
        MealOptType.GIVE_DISH,
        MealOptType.MODIFY_PRICE,
        MealOptType.SPLIT_DISH,
        MealOptType.DELETE,
        MealOptType.DISH_DIVIDE,
        MealOptType.BATCH_OPERATION,
        MealOptType.ALL_REMARKS,
        MealOptType.SERVICE_FEE,

        MealOptType.SHARE_TABLE,
        MealOptType.TURN_TABLE,
        MealOptType.MERGE_TABLE,
        MealOptType.CANCEL_TABLE,
        MealOptType.LOCK_TABLE,
        MealOptType.OPEN_CASH_BOX
).run {
    // 默认列表转换成业务模型列表
    typeListToMealOptList(this)
}

/**
 * Unlike the two lists above, this one has no SIZE or SIDE and adds URGE_DISH, RETURN_DISH,
 * MODIFY_WEIGHT and the two print-ticket types; the order written here is the order of the result.
 */
fun getDefaultFullOrderedOptList(): List<MealOptBean> = listOf(
    MealOptType.URGE_DISH,
    MealOptType.TURN_DISH,
    MealOptType.RETURN_DISH,
    MealOptType.PACK,
    MealOptType.ROW_DISH,
    MealOptType.MAKE_DISH,
    MealOptType.DISCOUNT_REDUCTION,
    MealOptType.GIVE_DISH,
    MealOptType.MODIFY_WEIGHT,
    MealOptType.MODIFY_PRICE,
    MealOptType.DISH_DIVIDE,
    MealOptType.BATCH_OPERATION,
    MealOptType.ALL_REMARKS,
    MealOptType.PRINT_CUSTOMER_TICKET,
    MealOptType.PRINT_MAKE_TICKET,
    MealOptType.SERVICE_FEE,

    MealOptType.SHARE_TABLE,
    MealOptType.TURN_TABLE,
    MealOptType.MERGE_TABLE,
    MealOptType.CANCEL_ORDER,
    MealOptType.LOCK_TABLE,
    MealOptType.OPEN_CASH_BOX
).run {
    // 默认列表转换成业务模型列表
    typeListToMealOptList(this)
}

/*
 * Marks whether a dish is a set meal: 0 no, 1 yes.
 */
package com.talvilia.cashpos.data.enum_

//是否套餐类型
enum class DishGroupMealType(val typeInt:Int){
    NOT_GROUP(0),
    GROUP(1);
}

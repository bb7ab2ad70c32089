package com.talvilia.cashpos.util

/**
 * 计量单位.
 *
 *
 * @param unitName:计量单位名称
 * @param multiple:倍数
 */
enum class Unit (val unitName:String,val multiple:Int){
    /**
     * multiple is the unit's size in grams, for example JIN is 500.
     */
    KE("克", 1), LIANG("两", 50), JIN("斤", 500),
    GONG_JIN("公斤", 1000), QIAN_KE("千克", 1000);
}

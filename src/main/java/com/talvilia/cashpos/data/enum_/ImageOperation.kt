/*
 * Singleton add, modify and delete cases let a when expression cover every image operation.
 */
package com.talvilia.cashpos.data.enum_

/**
 * 图片的基础操作：新增，修改，删除
 */
sealed class ImageOperation{
    object ADD:ImageOperation()
    object MODIFY:ImageOperation()
    object DELETE:ImageOperation()
}

package com.talvilia.cashpos.data.enum_

/**
 * 图片模式（双图 和单图 模式）
 */
sealed class ImageMode {
    /**
     * Singleton objects; a when over ImageMode needs no else branch.
     */
    object SingleImg : ImageMode()
    object DoubleImg : ImageMode()
}

/*
 * A shared () -> Unit whose invoke does nothing, because it delegates to an empty lambda.
 */
package com.talvilia.cashpos.viewmodel

internal object LocalOrderMealDataStrategySyncOfflineOrderNoOp : () -> Unit by {

}

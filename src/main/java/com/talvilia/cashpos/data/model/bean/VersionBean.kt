/*
 * Holds version-check fields and turns two integer flags into booleans: updateFlag 1 gives
 * isUpdate, and upgradeConfig 1 gives isShowPop.
 */
package com.talvilia.cashpos.data.model.bean

import java.io.Serializable

//检查是否需要升级接口实体
class VersionBean : Serializable {
    /**
     * appName : testVersion
     * appVersion : 1.1.1
     * minVer : 11
     * maxVer : 11
     * appVerionDesc : 描述
     * packagePath : https://xxx/xx/xxx.apk
     * updateFlag : 1
     */
    private var appName: String? = null
    var appVersion: String? = null
    var minVer = 0
    var maxVer = 0
    var appVerionDesc: String? = null
    var packagePath: String? = null

    //是否更新。
    private var updateFlag = 0

    //是否需要弹窗提示更新
    var upgradeConfig = 0

    /**
     * Outside code can change the private updateFlag only through this setter; 1 makes isUpdate
     * true, while 0 or 2 make it false.
     */
    fun setUpdateFlag(updateFlag: Int) {
        this.updateFlag = updateFlag
    }

    val isUpdate: Boolean
        get() = updateFlag == 1

    //0=不提示；1=提示；
    val isShowPop: Boolean
        get() = upgradeConfig == 1

    /**
     * The text leaves out upgradeConfig, so two beans that differ only there print the same.
     */
    override fun toString(): String {
        return "VersionBean{" +
                "appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", minVer=" + minVer +
                ", maxVer=" + maxVer +
                ", appVerionDesc='" + appVerionDesc + '\'' +
                ", packagePath='" + packagePath + '\'' +
                ", updateFlag=" + updateFlag +
                '}'
    }
}

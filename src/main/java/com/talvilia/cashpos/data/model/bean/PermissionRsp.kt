/*
 * Wraps the permission tree returned for the current user and answers id lookups against it.
 */
package com.talvilia.cashpos.data.model.bean

import java.io.Serializable

data class PermissionRsp(
    var data: ArrayList<PermissionBean>
) : Serializable {

    //将两级子权限展开追加到data中,方便查找权限
    fun sortData() {
        // Only children and grandchildren of top-level entries are collected, and deeper levels
        // are skipped; calling this twice appends those nested entries again.
        val temp  =  arrayListOf<PermissionBean>()
        data.forEach {
            if (it.children.size>0){
                it.children.forEach {
                    temp.add(it)
                    if (it.children.size>0){
                        it.children.forEach {
                            temp.add(it)
                        }
                    }

                }
            }
        }
        data.addAll(temp)

    }

    /**
     * This is a linear scan by id over data, so nested permissions are found only after sortData
     * has flattened them into the list.
     */
    fun contains(permission: Int):Boolean{
        data.forEach {
            if (it.id ==permission){
                return true
            }
        }
        return false
    }



}

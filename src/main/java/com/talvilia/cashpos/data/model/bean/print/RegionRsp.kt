/*
 * A serializable response that wraps the full list of regions in one object.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable
import java.util.ArrayList

data class RegionRsp(
    val regionList: ArrayList<Region>
) : Serializable

/*
 * Holds a snapshot of table regions with running unpaid totals, and builds views from it: flat
 * table lists, per-state counts, per-tab filtered lists and region names. Each table is classified
 * by convertTableUiState. Share and union tables are broken down further by the tableState of
 * their carList entries: a union table is judged by its first entry only, and a share table by
 * each entry. updateTableItemByShopCarId changes matching entries in place and adjusts
 * unpayAmount, unpayCustomerNum and unpayTableNum; the property getters rebuild their lists on
 * every access and cache nothing. Several checks compare region names with localized string
 * resources through appContext, so results follow the current locale.
 */
package com.talvilia.cashpos.data.model.bean.table

import android.text.TextUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.event.TableStateEvent
import com.ixdevo.fushi.base.appContext
import java.io.Serializable
import java.util.Objects

/**
 * A mutable bean: regionList and the three unpay totals are vars, and updateTableItemByShopCarId
 * changes both the totals and the carList entries inside regionList in place. As it is
 * Serializable, every object reachable from regionList must also be serializable for the bean to
 * serialize.
 */
data class AllTypeTableListBean(
    var regionList: ArrayList<Region> = ArrayList(),
    var unpayAmount: Int = 0,
    var unpayCustomerNum: Int = 0,
    var unpayTableNum: Int = 0
) : Serializable {

    /**
     * Compares all four properties; regionList equality is element-wise ArrayList equality, so it
     * relies on Region's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AllTypeTableListBean) return false
        return regionList == other.regionList && unpayAmount == other.unpayAmount &&
            unpayCustomerNum == other.unpayCustomerNum && unpayTableNum == other.unpayTableNum
    }

    override fun hashCode(): Int {
        // Hashes the same four properties that equals compares, so equal beans get equal hashes;
        // the argument order does not affect that.
        return Objects.hash(unpayAmount, unpayTableNum, unpayCustomerNum, regionList)
    }

    /**
     * Returns a new list of regionalName values in regionList order, one per region with
     * duplicates kept; an empty regionList gives an empty list.
     */
    fun getRegionNameList(): ArrayList<String> {
        return if (regionList.isEmpty()) {
            ArrayList()
        } else {
            val result = ArrayList<String>()
            for (i in regionList) {
                result.add(i.regionalName)
            }
            result
        }
    }

    /**
     * Keeps tables from allTableList whose first carList entry has reversePayFlag set. Only
     * carList[0] is read, so every table needs at least one entry, and the list is rebuilt on each
     * access.
     */
    val settleBackList: ArrayList<Table> get() {
        val shareTabList = ArrayList<Table>()
        for (i in allTableList) {
            if (i.carList[0].reversePayFlag) {
                shareTabList.add(i)
            }
        }
        return shareTabList
    }

    val allTableList: ArrayList<Table> get() {
        val allTableList = ArrayList<Table>()
        for (i in regionList) {
            // Regions whose name matches any of these three localized strings are skipped, and all
            // other regions contribute every table in order; the match is on display text, so it
            // depends on the active locale.
            if (TextUtils.equals(
                    i.regionalName,
                    appContext.getString(R.string.all)
                ) || TextUtils.equals(
                    i.regionalName,
                    appContext.getString(R.string.table_settle_back)
                ) || TextUtils.equals(
                    i.regionalName,
                    appContext.getString(R.string.table_union_area)
                )
            ) {
                continue
            }
            for (j in i.tableList) {
                allTableList.add(j)
            }
        }
        return allTableList
    }

    /**
     * Unlike allTableList, this scans every region, including the three skipped there, and keeps
     * tables whose UI state is UnionTable.
     */
    val unionTableList: ArrayList<Table> get() {
        val result = ArrayList<Table>()
        for (i in regionList) {
            for (j in i.tableList) {
                if (j.convertTableUiState() == TableUIState.UnionTable) {
                    result.add(j)
                }
            }
        }
        return result
    }

    /**
     * Counts how many tables, or share-table entries, in one region are in the given state. Plain
     * tables count once by their own UI state, a union table counts once by its first entry's
     * tableState, and a share table counts once per matching entry.
     */
    private fun getStateSize(regionalName: String, state: TableUIState = TableUIState.EmptyTable): Int {
        var count = 0
        // The name is matched against the localized "all" string, so this branch depends on the
        // locale.
        if (TextUtils.equals(regionalName, appContext.getString(R.string.all))) {
            // only the first region is counted
            for (i in regionList) {
                for (j in i.tableList) {
                    val currentState = j.convertTableUiState()
                    // Share and union tables have no single countable state of their own, so they
                    // are mapped through their entries' TableStateEvent values instead.
                    if (currentState == TableUIState.ShareTable || currentState == TableUIState.UnionTable) {
                        if (currentState == TableUIState.UnionTable) {
                            val tmpState = when(j.carList[0].tableState) {
                                TableStateEvent.TABLE_EMPTY -> {
                                    TableUIState.EmptyTable
                                }
                                TableStateEvent.TABLE_TO_ORDER -> {
                                    TableUIState.ToOrderTable
                                }
                                TableStateEvent.TABLE_TO_SETTLE -> {
                                    TableUIState.ToSettleTable
                                }
                                TableStateEvent.TABLE_TO_CLEAR -> {
                                    TableUIState.ToClearTable
                                }
                                else -> {
                                    TableUIState.Unknown
                                }
                            }
                            // Unknown is excluded explicitly, so a union entry with an unmapped
                            // tableState is never counted, even if Unknown is requested.
                            if (tmpState != TableUIState.Unknown && tmpState == state) {
                                count++
                                continue
                            }
                            continue
                        }
                        // Each entry is counted separately. For example, a share table with
                        // entries TABLE_TO_ORDER, TABLE_TO_ORDER and TABLE_EMPTY adds 2 to
                        // ToOrderTable and 1 to EmptyTable.
                        for (k in j.carList) {
                            val tmpState = when(k.tableState) {
                                TableStateEvent.TABLE_EMPTY -> {
                                    TableUIState.EmptyTable
                                }
                                TableStateEvent.TABLE_TO_ORDER -> {
                                    TableUIState.ToOrderTable
                                }
                                TableStateEvent.TABLE_TO_SETTLE -> {
                                    TableUIState.ToSettleTable
                                }
                                TableStateEvent.TABLE_TO_CLEAR -> {
                                    TableUIState.ToClearTable
                                }
                                else -> {
                                    TableUIState.Unknown
                                }
                            }
                            if (tmpState != TableUIState.Unknown) {
                                if (tmpState == state) count++
                            }
                        }
                        continue
                    }
                    if (currentState == state) count++
                }
                break
            }
            return count
        }
        // For any other name, the first region whose regionalName matches exactly is counted, and
        // then the loop stops. An unmatched name or an empty regionList returns 0.
        for (i in regionList) {
            if (!TextUtils.equals(i.regionalName, regionalName)) continue
            for (j in i.tableList) {
                val currentState = j.convertTableUiState()
                // Applies the same union and share rules as the "all" branch above.
                if (currentState == TableUIState.ShareTable || currentState == TableUIState.UnionTable) {
                    if (currentState == TableUIState.UnionTable) {
                        val tmpState = when(j.carList[0].tableState) {
                            TableStateEvent.TABLE_EMPTY -> {
                                TableUIState.EmptyTable
                            }
                            TableStateEvent.TABLE_TO_ORDER -> {
                                TableUIState.ToOrderTable
                            }
                            TableStateEvent.TABLE_TO_SETTLE -> {
                                TableUIState.ToSettleTable
                            }
                            TableStateEvent.TABLE_TO_CLEAR -> {
                                TableUIState.ToClearTable
                            }
                            else -> {
                                TableUIState.Unknown
                            }
                        }
                        if (tmpState != TableUIState.Unknown && tmpState == state) {
                            count++
                            continue
                        } else {
                            continue
                        }
                    }
                    for (k in j.carList) {
                        val tmpState = when(k.tableState) {
                            TableStateEvent.TABLE_EMPTY -> {
                                TableUIState.EmptyTable
                            }
                            TableStateEvent.TABLE_TO_ORDER -> {
                                TableUIState.ToOrderTable
                            }
                            TableStateEvent.TABLE_TO_SETTLE -> {
                                TableUIState.ToSettleTable
                            }
                            TableStateEvent.TABLE_TO_CLEAR -> {
                                TableUIState.ToClearTable
                            }
                            else -> {
                                TableUIState.Unknown
                            }
                        }
                        if (tmpState != TableUIState.Unknown) {
                            if (tmpState == state) count++
                        }
                    }
                    continue
                }
                if (currentState == state) count++
            }
            // Stops after the first matching region, so a second region with the same name is
            // ignored.
            break
        }
        return count
    }

    /**
     * Runs getStateSize four times, each a full pass over the chosen region. For example, two
     * empty plain tables plus one share table whose entries are TABLE_TO_ORDER and TABLE_TO_SETTLE
     * give [4, 2, 1, 1, 0]; the total is 4 although there are 3 tables.
     */
    fun getAllStateCount(regionalName: String): ArrayList<Int> { //全部，空台，待下单，待结账，待清台
        val countList = ArrayList<Int>()
        val emptySize = getStateSize(regionalName, TableUIState.EmptyTable)
        val orderSize = getStateSize(regionalName, TableUIState.ToOrderTable)
        val settleSize = getStateSize(regionalName, TableUIState.ToSettleTable)
        val clearSize = getStateSize(regionalName, TableUIState.ToClearTable)
        // The total is the sum of the four counted states, so tables or entries in any other state
        // are not included.
        countList.add(emptySize + orderSize + settleSize + clearSize)
        countList.add(emptySize)
        countList.add(orderSize)
        countList.add(settleSize)
        countList.add(clearSize)
        return countList
    }

    /**
     * Returns the tables in the region at tabPosition that match filterState, applying the same
     * union and share rules as getStateSize but returning tables instead of counts.
     */
    fun getFilterTable(tabPosition: Int, filterState: TableUIState): ArrayList<Table> {
        val tmpList = ArrayList<Table>()
        // Share, union and unknown are not filterable states here, because tables are matched on
        // their resolved entry states; requesting one of them gives an empty list.
        if (filterState == TableUIState.ShareTable ||
            filterState == TableUIState.UnionTable ||
            filterState == TableUIState.Unknown) {
            return tmpList
        }
        // tabPosition indexes regionList directly, with no lookup by name, so tab order must match
        // regionList order; an index out of range throws IndexOutOfBoundsException.
        val currentList = regionList[tabPosition].tableList
        if (currentList.isEmpty()) return tmpList
        for (i in currentList) {
            val currentState = i.convertTableUiState()
            if (currentState == TableUIState.ShareTable || currentState == TableUIState.UnionTable) {
                if (currentState == TableUIState.UnionTable) {
                    val tmpState = when(i.carList[0].tableState) {
                        TableStateEvent.TABLE_EMPTY -> {
                            TableUIState.EmptyTable
                        }
                        TableStateEvent.TABLE_TO_ORDER -> {
                            TableUIState.ToOrderTable
                        }
                        TableStateEvent.TABLE_TO_SETTLE -> {
                            TableUIState.ToSettleTable
                        }
                        TableStateEvent.TABLE_TO_CLEAR -> {
                            TableUIState.ToClearTable
                        }
                        else -> {
                            TableUIState.Unknown
                        }
                    }
                    // A union table matches on its first entry's mapped state only.
                    if (tmpState == filterState) {
                        tmpList.add(i)
                    }
                    continue
                }
                for (j in i.carList) {
                    val tmpState = when(j.tableState) {
                        TableStateEvent.TABLE_EMPTY -> {
                            TableUIState.EmptyTable
                        }
                        TableStateEvent.TABLE_TO_ORDER -> {
                            TableUIState.ToOrderTable
                        }
                        TableStateEvent.TABLE_TO_SETTLE -> {
                            TableUIState.ToSettleTable
                        }
                        TableStateEvent.TABLE_TO_CLEAR -> {
                            TableUIState.ToClearTable
                        }
                        else -> {
                            TableUIState.Unknown
                        }
                    }
                    if (tmpState != TableUIState.Unknown) {
                        // The contains check adds a share table once, even when several of its
                        // entries match.
                        if (tmpState == filterState && !tmpList.contains(i)) {
                            tmpList.add(i)
                        }
                    }
                }
                continue
            }
            // A plain table matches when its own UI state equals the filter.
            if (currentState == filterState) {
                tmpList.add(i)
            }
        }
        return tmpList
    }

    /**
     * Applies a state change for the given shopCarId to matching carList entries in every region,
     * including the ones allTableList skips, and keeps the unpay totals in step. Entries in
     * TABLE_TO_ORDER or TABLE_TO_SETTLE count as unpaid tables and customers, and only
     * TABLE_TO_SETTLE entries contribute to unpayAmount.
     */
    fun updateTableItemByShopCarId(event: TableStateEvent): AllTypeTableListBean {
        for (i in regionList) {
            val tableList = i.tableList
            for (j in tableList) {
                // In a share table every entry with a matching shopCarId is updated, with no early
                // exit, and the loop then moves on to the next table.
                if (j.convertTableUiState() == TableUIState.ShareTable) {
                    for (k in j.carList) {
                        if (k.shopCarId == event.shopCarId) {
                            when (event.tableState) {
                                TableStateEvent.TABLE_EMPTY,
                                TableStateEvent.TABLE_TO_CLEAR -> {
                                    // The totals are reduced by the event's customerCount and
                                    // amount, not by values stored on the entry, so they stay
                                    // balanced only if the event carries the figures that were
                                    // added earlier.
                                    if (k.tableState == TableStateEvent.TABLE_TO_SETTLE) {
                                        unpayCustomerNum -= event.customerCount
                                        unpayTableNum--
                                        unpayAmount -= event.amount
                                    }
                                    if (k.tableState == TableStateEvent.TABLE_TO_ORDER) {
                                        unpayCustomerNum -= event.customerCount
                                        unpayTableNum--
                                    }
                                    k.tableState = event.tableState
                                }
                                TableStateEvent.TABLE_TO_ORDER -> {
                                    // The table and its customers are counted as unpaid only when
                                    // the entry was not already in TABLE_TO_ORDER.
                                    val hasChanged = k.tableState != TableStateEvent.TABLE_TO_ORDER
                                    k.tableState = event.tableState
                                    if (hasChanged) {
                                        unpayCustomerNum += event.customerCount
                                        unpayTableNum++
                                    }
                                }
                                // From TABLE_EMPTY with amount 800: unpayTableNum +1, customers
                                // +customerCount, unpayAmount +800. From TABLE_TO_ORDER: the table
                                // and customers were already counted, so only unpayAmount +800.
                                // Already TABLE_TO_SETTLE at 500, now 800: unpayAmount +300.
                                TableStateEvent.TABLE_TO_SETTLE -> {
                                    val hasChanged = k.tableState != TableStateEvent.TABLE_TO_SETTLE
                                    val wasUnpaid = k.tableState == TableStateEvent.TABLE_TO_ORDER
                                    // A null stored amount counts as changed and as 0, so the full
                                    // event amount is added in that case.
                                    val amountHasChanged = k.unpayAmount == null || k.unpayAmount!! != event.amount
                                    val oldAmount = k.unpayAmount ?: 0
                                    k.tableState = event.tableState
                                    k.unpayAmount = event.amount
                                    k.actualHumanCount = event.customerCount
                                    if (hasChanged) {
                                        if (!wasUnpaid) {
                                            unpayCustomerNum += event.customerCount
                                            unpayTableNum++
                                        }
                                        unpayAmount += event.amount
                                    }
                                    if (!hasChanged
                                        && amountHasChanged) {
                                        unpayAmount += event.amount - oldAmount
                                    }
                                }
                                // Lock and unlock only flip lockFlag; tableState and the totals
                                // are left untouched.
                                TableStateEvent.TABLE_LOCK -> {
                                    k.lockFlag = true
                                }
                                TableStateEvent.TABLE_UNLOCK -> {
                                    k.lockFlag = false
                                }
                                else -> {
                                    // Any other state is stored as given, without adjusting the
                                    // totals.
                                    k.tableState = event.tableState
                                }
                            }
                        }
                    }
                    continue
                }
                // Non-share tables are matched on their first entry only, and that entry gets the
                // same bookkeeping as in the share branch above.
                if (j.carList[0].shopCarId == event.shopCarId) {
                    when (event.tableState) {
                        TableStateEvent.TABLE_EMPTY,
                        TableStateEvent.TABLE_TO_CLEAR -> {
                            if (j.carList[0].tableState == TableStateEvent.TABLE_TO_SETTLE) {
                                unpayCustomerNum -= event.customerCount
                                unpayTableNum--
                                unpayAmount -= event.amount
                            }
                            if (j.carList[0].tableState == TableStateEvent.TABLE_TO_ORDER) {
                                unpayCustomerNum -= event.customerCount
                                unpayTableNum--
                            }
                            j.carList[0].tableState = event.tableState
                        }
                        TableStateEvent.TABLE_TO_ORDER -> {
                            val hasChanged = j.carList[0].tableState != TableStateEvent.TABLE_TO_ORDER
                            j.carList[0].tableState = event.tableState
                            if (hasChanged) {
                                unpayCustomerNum += event.customerCount
                                unpayTableNum++
                            }
                        }
                        TableStateEvent.TABLE_TO_SETTLE -> {
                            val hasChanged = j.carList[0].tableState != TableStateEvent.TABLE_TO_SETTLE
                            val wasUnpaid = j.carList[0].tableState == TableStateEvent.TABLE_TO_ORDER
                            val amountHasChanged = j.carList[0].unpayAmount == null || j.carList[0].unpayAmount!! != event.amount
                            val oldAmount = j.carList[0].unpayAmount ?: 0
                            j.carList[0].tableState = event.tableState
                            j.carList[0].unpayAmount = event.amount
                            j.carList[0].actualHumanCount = event.customerCount
                            if (hasChanged) {
                                if (!wasUnpaid) {
                                    unpayCustomerNum += event.customerCount
                                    unpayTableNum++
                                }
                                unpayAmount += event.amount
                            }
                            if (!hasChanged
                                && amountHasChanged) {
                                unpayAmount += event.amount - oldAmount
                            }
                        }
                        TableStateEvent.TABLE_LOCK -> {
                            j.carList[0].lockFlag = true
                        }
                        TableStateEvent.TABLE_UNLOCK -> {
                            j.carList[0].lockFlag = false
                        }
                        else -> {
                            j.carList[0].tableState = event.tableState
                        }
                    }
                }
            }
        }
        // Returns this same mutated instance, not a copy, so callers holding the bean see the
        // changes.
        return this
    }
}

/*
 * Runs a SQL string tied to a task id against the local databases and reports the outcome.
 * validateSqlStrWithTaskId parses the text and rejects anything that is not a SELECT. It sends
 * queries naming the error_log table to AppLogDatabase and all other queries to DBHelper. The
 * cursor is flattened into a JSON array of row objects, which is uploaded through
 * UploadLocalDbResultViewModel with the select flag, start time and error text.
 */
package com.talvilia.cashpos.analysis

import android.database.Cursor
import android.database.SQLException
import androidx.sqlite.db.SimpleSQLiteQuery
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.db.AppLogDatabase
import com.talvilia.cashpos.db.DBHelper
import com.talvilia.cashpos.viewmodel.UploadLocalDbResultViewModel
import com.ixdevo.fushi.util.LogUtils
import java.io.StringReader
import net.sf.jsqlparser.JSQLParserException
import net.sf.jsqlparser.parser.CCJSqlParserManager
import net.sf.jsqlparser.parser.CCJSqlParserUtil
import net.sf.jsqlparser.statement.Statement
import net.sf.jsqlparser.statement.select.Select
import net.sf.jsqlparser.util.TablesNamesFinder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DbAnalyst {

    @Throws(JSONException::class)
    fun validateSqlStrWithTaskId(taskId: String, sqlStr: String) {
        // The start time is taken before parsing, so the reported start covers both parsing and
        // querying.
        val startTime = System.currentTimeMillis()

        // 验证 sql 语句是否是查询语句
        val isSelectSql = checkSelectSql(sqlStr)
        // An empty string means no error. Non-select text gets a fixed message and is never
        // executed, but it is still uploaded with an empty array.
        var errorInfo = if (isSelectSql) {
            ""
        } else {
            "非查询sql,不能在本地数据库执行"
        }
        // 执行 sql 命令，获取程序运行过程中的某个时间点的数据；生成 cursor
        var cursor: Cursor? = null
        if (isSelectSql) {
            // checkSelectError only runs after checkSelectSql has accepted the text, so its cast
            // to Select holds.
            if (checkSelectError(sqlStr)) {
                try {
                    cursor = AppLogDatabase.getInstance(App.getInstance()).query(SimpleSQLiteQuery(sqlStr))
                } catch (e: SQLException) {
                    // A failed query leaves cursor null, so the upload carries the exception
                    // message and an empty array.
                    errorInfo = e.message.toString()
                }
            } else {
                // 未涉及 error_log 表的 sql 语句交给 DBHelper 执行
                try {
                    cursor = DBHelper.getInstance().executeSQL(sqlStr)
                } catch (e: SQLException) {
                    errorInfo = e.message.toString()
                }
            }
        }
        // cursor 数据转换成对象；

        val jsonArray = convertCursorToJSONArray(cursor)

        // 上报数据库信息；
        val uploadLocalDbResultViewModel = UploadLocalDbResultViewModel()
        // The upload happens on every path, including rejected or failed SQL.
        uploadLocalDbResultViewModel.upload(taskId, isSelectSql, startTime, errorInfo, jsonArray)

    }



    private fun checkSelectSql(sqlStr: String): Boolean {
        var statement: Statement? =null
        try {
            statement = CCJSqlParserUtil.parse(sqlStr)
        } catch ( e: JSQLParserException  ) {
            LogUtils.warnInfo("checkSelectSql", e.toString())
        }
        // A parse failure leaves statement null, and null is never a Select, so unparseable text
        // counts as non-select instead of throwing.
        return statement is Select
    }

    @Throws(JSONException::class)
    private fun convertCursorToJSONArray(cursor: Cursor?): JSONArray {
        val jsonArray = JSONArray()
        if (cursor == null) {
            return jsonArray
        }
        val columnCount: Int = cursor.getColumnCount()

        // Each row becomes an object keyed by column name, with every value read as a string. For
        // example, columns id and msg with the row 1, x give {"id":"1","msg":"x"}. A repeated
        // column name overwrites the earlier value.
        while (cursor.moveToNext()) {
            val jsonObject = JSONObject()
            for (i in 0 until columnCount) {
                jsonObject.put(cursor.getColumnName(i), cursor.getString(i))
            }
            jsonArray.put(jsonObject)
        }
        cursor.close()
        return jsonArray
    }

    private fun checkSelectError(sqlStr: String):Boolean {
        val pm = CCJSqlParserManager()

        try {
            val stmt = pm.parse(StringReader(sqlStr)) as Select
            val tablesNamesFinder = TablesNamesFinder()
            val tableList = tablesNamesFinder.getTableList(stmt)
            for (table in tableList) {
                // The match is exact string equality, so only a table written as error_log is
                // routed to AppLogDatabase.
                if (table == "error_log") {
                    return true
                }
            }
        } catch (e: JSQLParserException) {
            // A parse failure falls through to false, which routes the query to DBHelper.
            e.printStackTrace()
        }
        return false
    }
}

/*
 * Marker interface with no members, so command enums share one type.
 */
package com.talvilia.cashpos.print.template.bean

interface IMenuCmdType

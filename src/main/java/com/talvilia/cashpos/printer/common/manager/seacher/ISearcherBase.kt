/*
 * Common marker type shared by USB and network searchers; it declares no members.
 */
package com.talvilia.cashpos.printer.common.manager.seacher

interface ISearcherBase

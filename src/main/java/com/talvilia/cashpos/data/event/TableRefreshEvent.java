/*
 * An empty class with no data, so only the type itself carries meaning.
 */
package com.talvilia.cashpos.data.event;

public class TableRefreshEvent {
}

/*
 * Reads one flag character of a ticket setting string, indexed from the end.
 */
package com.talvilia.cashpos.util.service;

import android.text.TextUtils;

/**
 * A stall's ticket setting is a string of one character a ticket type, counted back from its end as the
 * print-order-type string is: the type-th character from the end is not '0' when the stall prints that type.
 */
public class TicketTypeUtil {

    public static boolean exist(String tickets, int ticketType) {
        if (TextUtils.isEmpty(tickets) || ticketType < 1 || ticketType > tickets.length()) {
            return false;
        }
        // For "0110", type 1 reads the last '0' and gives false; type 2 reads '1' and gives true.
        return tickets.charAt(tickets.length() - ticketType) != '0';
    }
}

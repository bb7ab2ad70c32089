/*
 * Declares an empty class that has no members, state or behaviour.
 */
package com.talvilia.cashpos.print

class PrintOffsiteManager

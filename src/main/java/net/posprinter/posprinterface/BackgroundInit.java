/*
 * Single unit of background work that reports success as a boolean.
 */
package net.posprinter.posprinterface;

/** The work of a background task; true means success. */
public interface BackgroundInit {
    boolean doinbackground();
}

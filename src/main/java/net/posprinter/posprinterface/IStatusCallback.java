/*
 * Single-method sink for an integer code from a connection or printer.
 */
package net.posprinter.posprinterface;

/** Receives a status code (or a sent byte count). */
public interface IStatusCallback {
    void receive(int status);
}

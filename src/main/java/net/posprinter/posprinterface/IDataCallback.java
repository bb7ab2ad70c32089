/*
 * Single-method sink for the bytes a printer sent back.
 */
package net.posprinter.posprinterface;

/** Receives the bytes a printer answered (empty when nothing came within the timeout). */
public interface IDataCallback {
    void receive(byte[] data);
}

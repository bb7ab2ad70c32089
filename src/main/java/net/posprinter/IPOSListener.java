/*
 * Single callback through which a connection reports its state as a code plus message text.
 */
package net.posprinter;

/**
 * Connection status listener: 1 connected, 2 connect failed, 3 warning (not connected),
 * 4 connection broken (a write failed).
 */
public interface IPOSListener {
    void onStatus(int code, String msg);
}

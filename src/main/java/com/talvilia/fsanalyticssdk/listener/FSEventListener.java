/*
 * Listener with three argument-free identity events.
 */
package com.talvilia.fsanalyticssdk.listener;

/** Told when the user identity changes. */
public interface FSEventListener {
    void login();

    void logout();

    void resetDeviceId();
}

/*
 * Pair of outcome callbacks for a background task.
 */
package net.posprinter.posprinterface;

/** Result of a background task, delivered on the main thread. */
public interface TaskCallback {
    void OnSucceed();

    void OnFailed();
}

/*
 * Holds runnables that are queued until the owning AppPrefs reaches state 3.
 */
package app.core;

import java.util.ArrayList;

final class PendingQueue {

    private final ArrayList pending;
    final AppPrefs owner;

    /**
     * Copies and empties the list under the lock, so the caller can run the copy without holding
     * it.
     */
    static ArrayList drainPending(PendingQueue pendingQueue) {
        ArrayList clone;
        synchronized (pendingQueue) {
            clone = new ArrayList(pendingQueue.pending);
            pendingQueue.pending.clear();
        }
        return clone;
    }

    /**
     * The state check and the add share the queue's lock with drainPending. A runnable either gets
     * false back or sits in the list the next drain returns.
     */
    static boolean enqueue(PendingQueue pendingQueue, Runnable runnable) {
        boolean added;
        synchronized (pendingQueue) {
            if (pendingQueue.owner.state == 3) {
                added = false;
            } else {
                pendingQueue.pending.add(runnable);
                added = true;
            }
        }
        return added;
    }

    PendingQueue(AppPrefs owner) {
        this.owner = owner;
        pending = new ArrayList();
    }
}

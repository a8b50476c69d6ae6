/*
 * Base for managers that accept caller requests, track each one while it is in flight, and report
 * results to registered listeners. A subclass records a request pair when it starts work and
 * removes the pair when the work ends; the removed value is the request that listeners are given.
 * The listener set and the pair map each have their own read-write lock. Notifications loop over a
 * copy of the listeners, so no lock is held while callbacks run.
 */
package jp.co.calsazo.tver.basis.data;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;

/**
 * Data manager.
 */
public abstract class DataManager {

    private static final String TAG = DataManager.class.getSimpleName();

    protected Context applicationContext;

    /**
     * The listeners which listen a data manager.
     */
    protected ReentrantReadWriteLock dataManagerListenersLock = new ReentrantReadWriteLock();
    protected Set<DataManagerListener> dataManagerListeners;

    /**
     * The pairs (key:managerRequest, value:originalRequest) in processing manager requests.
     */
    protected ReentrantReadWriteLock processingRequestsPairsLock = new ReentrantReadWriteLock();
    /**
     * Keyed by the first argument of addRequestPair (originalRequest), with managerRequest as the
     * value. Keys match through equals, which DataRequest leaves as object identity.
     */
    protected Map<DataRequest, DataRequest> processingRequestsPairs;

    protected DataManager() {
        super();

        dataManagerListenersLock = new ReentrantReadWriteLock();
        dataManagerListeners = new HashSet<>();

        processingRequestsPairsLock = new ReentrantReadWriteLock();
        processingRequestsPairs = new HashMap<>();
    }

    /**
     * Add a listener.
     *
     * @param listener Listener
     */
    public boolean addDataManagerListener(DataManagerListener listener) {
        dataManagerListenersLock.writeLock().lock();
        try {
            // Returns false if the listener is already registered, because the set holds each
            // listener once.
            return dataManagerListeners.add(listener);
        } finally {
            dataManagerListenersLock.writeLock().unlock();
        }
    }

    /**
     * Remove a listener.
     *
     * @param listener Listener
     */
    public boolean removeDataManagerListener(DataManagerListener listener) {
        dataManagerListenersLock.writeLock().lock();
        try {
            // Returns false if the listener was not registered.
            return dataManagerListeners.remove(listener);
        } finally {
            dataManagerListenersLock.writeLock().unlock();
        }
    }

    // Processing requests manager ------------------------------------------------------------------

    protected DataRequest addRequestPair(DataRequest originalRequest, DataRequest managerRequest) {
        processingRequestsPairsLock.writeLock().lock();
        try {
            // Returns the managerRequest previously stored under the same originalRequest, or
            // null. A second add for one key replaces the first, so only the latest pair is
            // reported.
            return processingRequestsPairs.put(originalRequest, managerRequest);
        } finally {
            processingRequestsPairsLock.writeLock().unlock();
        }
    }

    protected DataRequest removeDataRequestPair(DataRequest originalRequest) {
        processingRequestsPairsLock.writeLock().lock();
        try {
            // Returns null when no pair exists. Callers treat that as a request that was already
            // finished or cleared, and they drop its result.
            return processingRequestsPairs.remove(originalRequest);
        } finally {
            processingRequestsPairsLock.writeLock().unlock();
        }
    }

    /**
     * After this, any result that arrives for a cleared request finds no pair and is ignored.
     */
    protected void clearDataRequestPair() {
        processingRequestsPairsLock.writeLock().lock();
        try {
            processingRequestsPairs.clear();
        } finally {
            processingRequestsPairsLock.writeLock().unlock();
        }
    }

    // Notify listeners -----------------------------------------------------------------------------

    /**
     * The read lock is held only while copying the listeners, so a listener may add or remove
     * listeners from inside the callback.
     */
    protected Set<DataManagerListener> copyListeners() {
        dataManagerListenersLock.readLock().lock();
        try {
            return new HashSet<>(this.dataManagerListeners);
        } finally {
            dataManagerListenersLock.readLock().unlock();
        }
    }

    /**
     * Callbacks run on the calling thread, one listener at a time and in HashSet order, which is
     * unspecified.
     */
    protected void notifyRequestFinish(DataRequest originalRequest, DataResponse originalResponse) {
        for (final DataManagerListener listener : copyListeners()) {
            // HashSet accepts a null element, so a null listener can be present and is skipped
            // here.
            if (listener != null) {
                listener.onRequestFinish(originalRequest, originalResponse);
            }
        }
    }

    protected void notifyRequestError(DataRequest originalRequest) {
        for (final DataManagerListener listener : copyListeners()) {
            if (listener != null) {
                listener.onRequestError(originalRequest);
            }
        }
    }

    // Request processing ---------------------------------------------------------------------------

    /**
     * Cancel processing requests.
     */
    public abstract void cancelRequests();
}

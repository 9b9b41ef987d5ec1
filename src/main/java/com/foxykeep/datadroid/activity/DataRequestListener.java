/*
 * Routes a screen's data requests to the manifest's WorkerService subclass and brings each answer
 * back on the main thread. loadRequest records a Request in the static sRequests table and in this
 * instance's mPending map, then starts the service with a RequestReceiver that holds only the
 * request id. That receiver looks the id up again on the main thread and forwards the answer to
 * whichever listener owns the request at that moment. onPause clears owners, onSaveInstanceState
 * stores the pending ids with the pid, and a listener built from that bundle reclaims them, so
 * answers survive a screen being recreated. Successful soft-memory results are kept per type in
 * sSoftMemory and answer later loads with equal extras without starting the service.
 */
package com.foxykeep.datadroid.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.ResultReceiver;
import android.util.SparseArray;

import com.foxykeep.datadroid.service.WorkerService;

import java.lang.ref.SoftReference;

/**
 * Sends the requests of one screen to the app's {@link WorkerService} and hands the results back
 * to its {@link DataRequestInterface} on the main thread. One request per type is pending at a
 * time. All methods must be called on the main thread.
 */
public class DataRequestListener {

    private static final String SAVED_STATE_REQUEST_IDS = "com.foxykeep.datadroid.savedState.requestIds";
    private static final String SAVED_STATE_PID = "com.foxykeep.datadroid.savedState.pid";

    /** The WorkerService subclass the manifest declares. */
    private static Class<?> sServiceClass;

    /**
     * Incremented after each use, so ids are distinct within one process; a new process starts
     * again from 0.
     */
    private static int sNextRequestId;

    /** Requests sent and not answered yet, by id. Their owner is null while no screen listens. */
    private static final SparseArray<Request> sRequests = new SparseArray<Request>();

    /** Results kept for the types loaded with saveInSoftMemory, by type. */
    private static final SparseArray<SoftReference<Request>> sSoftMemory =
            new SparseArray<SoftReference<Request>>();

    /**
     * Application context: the static sRequests table reaches this listener through Request.owner,
     * so holding the passed context here could keep it reachable for as long as a request is
     * pending.
     */
    private final Context mContext;
    /**
     * Main-looper handler for the soft-memory answers, so they reach the callback after
     * loadRequest has returned, never from inside it.
     */
    private final Handler mHandler;
    /**
     * Null from onPause on; every delivery checks it before calling.
     */
    private DataRequestInterface mCallback;

    /** This screen's pending requests, by type. */
    private final SparseArray<Request> mPending = new SparseArray<Request>();

    public DataRequestListener(Context context, Bundle savedInstanceState,
            DataRequestInterface callback) {
        mContext = context.getApplicationContext();
        mHandler = new Handler(Looper.getMainLooper());
        mCallback = callback;

        // Takes back the requests the previous instance of the screen left in flight. Ids are
        // only meaningful in the process that gave them.
        if (savedInstanceState != null
                && savedInstanceState.getInt(SAVED_STATE_PID) == Process.myPid()) {
            int[] ids = savedInstanceState.getIntArray(SAVED_STATE_REQUEST_IDS);
            if (ids != null) {
                for (int id : ids) {
                    Request request = sRequests.get(id);
                    // A request that still has an owner belongs to another live listener and is
                    // left to it; one already answered was removed from sRequests and is not found
                    // here.
                    if (request != null && request.owner == null) {
                        request.owner = this;
                        mPending.put(request.type, request);
                    }
                }
            }
        }
    }

    /**
     * Sends a request unless the same one (type and extras) is already pending. A pending request
     * of the same type with other extras is dropped: only the latest result is delivered. With
     * saveInSoftMemory, a result kept for the same extras answers at once through
     * onCacheRequestFinishedSuccess.
     *
     * @param fromCache passed to the service's handleIntent.
     */
    public void loadRequest(final int requestType, Bundle extras, boolean fromCache,
            boolean saveInSoftMemory) {
        // Example: a first call for type 3 with {page=1} keeps its result; a later call for type 3
        // with {page=1} returns below without starting the service, while {page=2} falls through
        // and sends a request. getSoftMemory gives null once the garbage collector has cleared the
        // reference.
        if (saveInSoftMemory) {
            final Request kept = getSoftMemory(requestType);
            if (kept != null && sameExtras(kept.extras, extras)) {
                Request stale = mPending.get(requestType);
                // A pending request with other extras would later deliver a result that no longer
                // matches, so it is dropped; one with the same extras stays pending and will still
                // be delivered.
                if (stale != null && !sameExtras(stale.extras, extras)) {
                    removeRequestByType(requestType, false);
                }
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Skipped if the type was invalidated or the screen left meanwhile.
                        if (mCallback != null && getSoftMemory(requestType) == kept) {
                            mCallback.onCacheRequestFinishedSuccess(requestType,
                                    new Bundle(kept.result));
                        }
                    }
                });
                return;
            }
        }

        Request pending = mPending.get(requestType);
        if (pending != null) {
            if (sameExtras(pending.extras, extras)) {
                return;
            }
            // Removing the old id from sRequests is what drops it: its RequestReceiver finds no
            // entry and returns, and the put below overwrites its mPending slot.
            sRequests.remove(pending.id);
        }

        // The extras are copied so later changes by the caller do not alter what sameExtras
        // compares against; the caller's own bundle still goes into the intent.
        Request request = new Request(sNextRequestId++, requestType,
                extras == null ? null : new Bundle(extras), saveInSoftMemory);
        request.owner = this;
        mPending.put(requestType, request);
        sRequests.put(request.id, request);

        // getServiceClass scans the manifest once per process and throws IllegalStateException if
        // no declared service extends WorkerService.
        Intent intent = new Intent(mContext, getServiceClass(mContext));
        if (extras != null) {
            // Caller extras go in first, so the three keys below overwrite any caller extras of
            // the same names.
            intent.putExtras(extras);
        }
        intent.putExtra(WorkerService.INTENT_EXTRA_WORKER_TYPE, requestType);
        intent.putExtra(WorkerService.INTENT_EXTRA_FROM_CACHE, fromCache);
        // The receiver carries the id only, not the request or this listener, so the answer is
        // routed through sRequests to whatever owns it when it arrives.
        intent.putExtra(WorkerService.INTENT_EXTRA_RECEIVER, new RequestReceiver(request.id));
        mContext.startService(intent);
    }

    /**
     * Forgets the pending request of this type, so its result is dropped, and with
     * forgetKeptResult also the result kept in soft memory.
     */
    public void removeRequestByType(int requestType, boolean forgetKeptResult) {
        Request pending = mPending.get(requestType);
        if (pending != null) {
            // Only this listener's entry is touched; the same type pending in another listener
            // stays.
            mPending.remove(requestType);
            sRequests.remove(pending.id);
        }
        if (forgetKeptResult) {
            // sSoftMemory is static, so this forgets the kept result for every listener; a post
            // from loadRequest already queued then fails its identity check and skips the
            // callback.
            sSoftMemory.remove(requestType);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // One id per type, in mPending's key order; an empty array is saved when nothing is
        // pending.
        int[] ids = new int[mPending.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = mPending.valueAt(i).id;
        }
        outState.putIntArray(SAVED_STATE_REQUEST_IDS, ids);
        outState.putInt(SAVED_STATE_PID, Process.myPid());
    }

    /**
     * Detaches the callback. Results arriving later are dropped unless a new listener built from
     * the saved state takes the requests back.
     */
    public void onPause() {
        mCallback = null;
        // mPending is left intact so a later onSaveInstanceState still lists the ids; an answer
        // that arrives before a new listener reclaims its request is removed from sRequests by the
        // receiver and lost.
        for (int i = 0; i < mPending.size(); i++) {
            mPending.valueAt(i).owner = null;
        }
    }

    private void onRequestFinished(Request request, int resultCode, Bundle resultData) {
        // A request replaced or removed since it was sent is no longer the one mapped for its
        // type, so its answer is ignored.
        if (mPending.get(request.type) != request) {
            return;
        }
        mPending.remove(request.type);

        // A null answer becomes an empty bundle, so neither the callbacks nor the kept copy ever
        // get null.
        Bundle data = resultData == null ? new Bundle() : resultData;
        boolean success = resultCode == WorkerService.SUCCESS_CODE;
        // Only a success of a request sent with saveInSoftMemory is kept; an error leaves any
        // older kept result of the type in place.
        if (success && request.saveInSoftMemory) {
            request.result = new Bundle(data);
            // Replaces any earlier kept result of this type; once the garbage collector clears the
            // SoftReference, the next load of the type goes to the service again.
            sSoftMemory.put(request.type, new SoftReference<Request>(request));
        }
        if (mCallback != null) {
            if (success) {
                mCallback.onRequestFinishedSuccess(request.type, data);
            } else {
                mCallback.onRequestFinishedError(request.type, data);
            }
        }
    }

    private static Request getSoftMemory(int requestType) {
        SoftReference<Request> ref = sSoftMemory.get(requestType);
        return ref == null ? null : ref.get();
    }

    /** Same keys with equal values. Values without equals() count as different. */
    private static boolean sameExtras(Bundle a, Bundle b) {
        // Null and empty count as equal: (null, empty bundle) gives true, ({page=1}, null) gives
        // false.
        if (a == null || a.isEmpty()) {
            return b == null || b.isEmpty();
        }
        if (b == null || !a.keySet().equals(b.keySet())) {
            return false;
        }
        for (String key : a.keySet()) {
            Object value = a.get(key);
            if (value == null ? b.get(key) != null : !value.equals(b.get(key))) {
                return false;
            }
        }
        return true;
    }

    /** Finds the service of the manifest whose class extends WorkerService. */
    private static synchronized Class<?> getServiceClass(Context context) {
        // Cached in a static field for the life of the process; the method is synchronized so
        // concurrent first calls scan only once.
        if (sServiceClass == null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), PackageManager.GET_SERVICES);
                if (info.services != null) {
                    for (ServiceInfo service : info.services) {
                        Class<?> cls = loadClass(context, service.name);
                        // The first declared service in manifest order whose class is
                        // WorkerService or a subclass of it is taken.
                        if (cls != null && WorkerService.class.isAssignableFrom(cls)) {
                            sServiceClass = cls;
                            break;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Not finding the app's own package is turned into an unchecked failure.
                throw new IllegalStateException(e);
            }
            if (sServiceClass == null) {
                throw new IllegalStateException("No WorkerService declared in the manifest");
            }
        }
        return sServiceClass;
    }

    /** Null for a declared service whose class is not in the app (e.g. from a library). */
    private static Class<?> loadClass(Context context, String name) {
        try {
            // initialize is false: the class is only tested with isAssignableFrom, so its static
            // initializers are not run.
            return Class.forName(name, false, context.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * One sent request; owner is the listener that will deliver its answer, null while none does,
     * and result is set only for a kept success.
     */
    private static final class Request {
        final int id;
        final int type;
        final Bundle extras;
        final boolean saveInSoftMemory;
        DataRequestListener owner;
        Bundle result;

        Request(int id, int type, Bundle extras, boolean saveInSoftMemory) {
            this.id = id;
            this.type = type;
            this.extras = extras;
            this.saveInSoftMemory = saveInSoftMemory;
        }
    }

    /** Carries one request's answer to the main thread, whatever thread sends it. */
    private static final class RequestReceiver extends ResultReceiver {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private final int mRequestId;

        RequestReceiver(int requestId) {
            // A null handler makes onReceiveResult run on the sender's thread, which is why it
            // posts to MAIN itself.
            super(null);
            mRequestId = requestId;
        }

        @Override
        protected void onReceiveResult(final int resultCode, final Bundle resultData) {
            MAIN.post(new Runnable() {

                @Override
                public void run() {
                    // Read and changed only on the main thread, like every other access to
                    // sRequests; removing the id makes each answer count once.
                    Request request = sRequests.get(mRequestId);
                    if (request == null) {
                        return;
                    }
                    sRequests.remove(mRequestId);
                    // With no owner the answer is consumed and lost.
                    if (request.owner != null) {
                        request.owner.onRequestFinished(request, resultCode, resultData);
                    }
                }
            });
        }
    }
}

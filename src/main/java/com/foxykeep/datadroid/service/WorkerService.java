package com.foxykeep.datadroid.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.Log;

import com.foxykeep.datadroid.db.CacheHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Service running each started intent on a pool of worker threads and sending the result back
 * through the intent's ResultReceiver. It stops itself once no intent is left.
 */
public abstract class WorkerService extends Service {

    private static final String LOG_TAG = WorkerService.class.getSimpleName();

    public static final String INTENT_EXTRA_WORKER_TYPE = "com.foxykeep.datadroid.extras.workerType";
    public static final String INTENT_EXTRA_RECEIVER = "com.foxykeep.datadroid.extras.receiver";
    public static final String INTENT_EXTRA_FROM_CACHE = "com.foxykeep.datadroid.extras.fromCache";

    public static final int SUCCESS_CODE = 0;
    public static final int ERROR_CODE = -1;

    /** Several requests run at once (the splash screen sends two). */
    private static final int MAX_THREADS = 3;

    private ExecutorService mExecutor;
    private Handler mHandler;

    // Both only touched on the main thread.
    private int mRunningCount;
    private int mLastStartId;

    /**
     * Runs on a worker thread. Must answer with sendSuccess or sendFailure.
     */
    protected abstract void handleIntent(Intent intent, boolean fromCache);

    @Override
    public void onCreate() {
        super.onCreate();
        mExecutor = Executors.newFixedThreadPool(MAX_THREADS);
        // Created on the main thread, so the count updates posted here run there.
        mHandler = new Handler();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Recorded before the null check, so stopSelf always gets the newest id.
        mLastStartId = startId;
        // Nothing to run. Stop only if no request is still running.
        if (intent == null) {
            if (mRunningCount == 0) {
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }

        // Counted on the main thread before the task can finish, so the count never drops below
        // zero.
        mRunningCount++;
        mExecutor.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    handleIntent(intent, intent.getBooleanExtra(INTENT_EXTRA_FROM_CACHE, false));
                } catch (RuntimeException e) {
                    // Without an answer the caller would wait for ever.
                    Log.e(LOG_TAG, "Error handling request", e);
                    // null becomes an empty bundle in send.
                    sendFailure(intent, null);
                } finally {
                    // Posted because mRunningCount is only touched on the main thread.
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            mRunningCount--;
                            // stopSelf(id) is a no-op if a newer intent was started since.
                            if (mRunningCount == 0) {
                                // E.g. with ids 1, 2 and 3 started, finishing 1 and 2 leaves a
                                // count of 1. Only finishing 3 stops with id 3.
                                stopSelf(mLastStartId);
                            }
                        }
                    });
                }
            }
        });
        // Not restarted after being killed. Requests in flight then get no answer.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued tasks still run, while new ones are rejected.
        mExecutor.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void sendSuccess(Intent intent, Bundle data) {
        send(intent, SUCCESS_CODE, data);
    }

    protected void sendFailure(Intent intent, Bundle data) {
        send(intent, ERROR_CODE, data);
    }

    /**
     * Returns the last response body saved for this url under "json", or null if none was saved.
     */
    protected Bundle getBundleFromUrl(String url) {
        String json = CacheHelper.getFromCache(this, url);
        if (json == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        // Stored under "json", the key callers read.
        bundle.putString("json", json);
        return bundle;
    }

    private void send(Intent intent, int resultCode, Bundle data) {
        ResultReceiver receiver = intent.getParcelableExtra(INTENT_EXTRA_RECEIVER);
        if (receiver != null) {
            // A null bundle becomes an empty one. Without a receiver, the answer is dropped.
            receiver.send(resultCode, data == null ? new Bundle() : data);
        }
    }
}

/*
 * Runs several sub-requests in parallel and merges their outputs; subclasses supply the tasks, the
 * pool size and the merge step. start submits every task through invokeAll, which blocks until
 * each one has finished. It then gathers each Bundle in task order and passes the list to
 * handleResults along with the caller's bundle, which is the value returned. The thread pool is
 * created in the constructor and shut down at the end of start.
 */
package com.galvimex.andbein.workers.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.foxykeep.datadroid.interfaces.BaseWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public abstract class BaseAggregateWorker extends BaseWorker {
	
	private ExecutorService mExecutors;
	/**
	 * Upper bound on pool threads; larger values from getCountThread are clamped to it.
	 */
	private static final int MAX_COUNT_THREAD = 5;

	public BaseAggregateWorker(final Context context) {
        super(context);
        // getCountThread runs inside the superclass constructor chain, before subclass field
        // initialisers, so it must not rely on them. For example, 8 becomes 5 and 3 stays 3, while
        // 0 or a negative value makes newFixedThreadPool throw IllegalArgumentException.
        int countThread = getCountThread();
        if (countThread > MAX_COUNT_THREAD){
        	countThread = MAX_COUNT_THREAD;
        }
        mExecutors = Executors.newFixedThreadPool(countThread);
    }
	
	protected abstract List<Callable<Bundle>> getCallableWorkers();
	protected abstract void handleResults(List<Bundle> listResultsBundle, Bundle resultBundle);
	protected abstract int getCountThread();
	
	@Override
	public Bundle start(Bundle bundle) {
		
		List<Callable<Bundle>> list = getCallableWorkers();
		
		// A null or empty task list skips straight to shutdown, and the bundle comes back
		// untouched.
		if (list != null && !list.isEmpty()){
			try {
				List<Future<Bundle>> listFutures = mExecutors.invokeAll(list);
				
				if (!listFutures.isEmpty()){
					List<Bundle> listResultsBundle = new ArrayList<Bundle>();
					
					for (Future<Bundle> future : listFutures) {
						// get does not wait here because invokeAll has already waited. A task that
						// threw surfaces as ExecutionException, which leaves the loop, so
						// handleResults is not called at all.
						listResultsBundle.add(future.get());
					}
					
					// Handle result
					handleResults(listResultsBundle, bundle);
			   }
			} catch (InterruptedException e) {
				Log.e(BaseAggregateWorker.class.getSimpleName(), "Error", e);
			} catch (ExecutionException e) {
				Log.e(BaseAggregateWorker.class.getSimpleName(), "Error", e);
			}
		}
	   
		shutdownAndAwaitTermination(mExecutors);
		
		return bundle;
	}
	
	/**
	 * Orderly shutdown: allow about 50 ms for running tasks to end, then interrupt them and allow
	 * another 50 ms.
	 */
	private void shutdownAndAwaitTermination(ExecutorService pool) {
		pool.shutdown(); // Disable new tasks from being submitted
		try {
	   // Wait a while for existing tasks to terminate
			if (!pool.awaitTermination(50, TimeUnit.MILLISECONDS)) {
	          pool.shutdownNow(); // Cancel currently executing tasks
	        }
	        // Wait a while for tasks to respond to being cancelled
			if (!pool.awaitTermination(50, TimeUnit.MILLISECONDS))
	          System.err.println("Pool did not terminate");
		} catch (InterruptedException ie) {
	        // (Re-)Cancel if current thread also interrupted
			pool.shutdownNow();
			// Preserve interrupt status
			Thread.currentThread().interrupt();
		}
   }
	
	@Override
	public String getUrl(Bundle params) {
		// This start neither fetches a URL nor parses text itself, so both hooks return null.
		return null;
	}

	@Override
	public Bundle parseJson(String json, Bundle bundle) {
		return null;
	}

}

// Stand-in for Google Play services' Task: completes once with a result or an exception, then calls its listeners on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
	private boolean complete;
	private TResult result;
	private Exception exception;

	public boolean isComplete() {
		return complete;
	}

	public boolean isSuccessful() {
		return complete && exception == null;
	}

	public Exception getException() {
		return exception;
	}

	public TResult getResult() {
		if (!complete) {
			throw new IllegalStateException("Task is not yet complete");
		}
		if (exception != null) {
			throw new RuntimeExecutionException(exception);
		}
		return result;
	}

	public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
		if (complete) {
			post(listener);
		} else {
			listeners.add(listener);
		}
		return this;
	}

	/** Completes the task with a value (the service's side). */
	public void setResult(TResult result) {
		// A second completion overwrites the first here, whereas TaskCompletionSource in Play
		// services throws IllegalStateException.
		this.result = result;
		finish();
	}

	/** Completes the task with a failure (the service's side). */
	public void setException(Exception exception) {
		this.exception = exception;
		finish();
	}

	private void finish() {
		complete = true;
		for (OnCompleteListener<TResult> listener : listeners) {
			post(listener);
		}
		listeners.clear();
	}

	private void post(OnCompleteListener<TResult> listener) {
		handler.post(() -> listener.onComplete(this));
	}
}

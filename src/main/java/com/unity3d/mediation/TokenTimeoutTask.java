package com.unity3d.mediation;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reports a failure to the listener if the token has not been retrieved within the timeout.
 */
public final class TokenTimeoutTask extends TimerTask {
  public final AtomicBoolean completed;
  public final TokenFetchTask listener;
  public final long timeoutMillis;

  public TokenTimeoutTask(AtomicBoolean completed, TokenFetchTask listener, long timeoutMillis) {
    this.completed = completed;
    this.listener = listener;
    this.timeoutMillis = timeoutMillis;
  }

  /**
   * Only one of the timeout and the fetch result may report. The compareAndSet wins only if the
   * shared flag was still false, so a late timeout stays silent.
   */
  @Override
  public void run() {
    if (completed.compareAndSet(false, true)) {
      listener.onFetchFailed(
          4, "Failed to retrieve token in " + timeoutMillis + " ms.");
    }
  }
}

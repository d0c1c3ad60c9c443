/*
 * Creates and transforms state values per key, reports results through a Callback, and takes
 * status and release calls.
 */
package com.ixreren.touch;

public interface AdStateMachine {

  void setCallback(Callback cb);

  StateValue<?> create(DigestUpdater key);

  StateValue<?> transform(DigestUpdater key, StateValue<?> helper);

  void release();

  void onStatus(int status);


  interface Callback {

    void onResult(StateValue<?> helper);
  }
}

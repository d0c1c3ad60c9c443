/*
 * Callback interface that receives a single Result through onResult.
 */
package com.ixreren.touch;

public interface ResultCallback {

    void onResult(Result result);
}

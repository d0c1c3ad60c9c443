/*
 * Abstract view-model base, typed by an ActionContext, that holds only a shared log tag.
 */
package com.ixreren.touch;

public abstract class BaseViewModel<A extends ActionContext> {

    public static final String TAG = "RF";
}

package com.ixreren.touch;

/**
 * The trigger screen's presenter; the screen runs its animation and messages itself.
 */
public class TriggerPresenter extends BasePresenter<TriggerActivity> {

    public TriggerPresenter(TriggerActivity activity) {
        super(activity);
    }
}

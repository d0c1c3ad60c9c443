package com.ixreren.touch;

import android.content.Context;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class BaseFragment<A extends ActionContext> extends Fragment {

    protected FragmentActivity activity;
    protected A viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is set on attach and cleared on detach, so it is null outside that window.
        activity = getActivity();
        // Each attach creates a new context. The cast to A is unchecked.
        viewModel = (A) ActionContext.newContext();

    }

    @Override
    public void onDetach() {
        super.onDetach();

        activity = null;
    }

    /**
     * A no-op for subclasses to override.
     */
    public void handleMessage(Message msg) {
        // sub impl
    }

}

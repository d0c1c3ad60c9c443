/*
 * Shows views posted on EventBus as ShowViewEvent inside a bound RelativeLayout. onCreateView
 * inflates and binds the layout, onActivityCreated subscribes to the bus, and onDestroyView
 * releases the bindings and the subscription.
 */
package com.ixreren.touch;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chris.touch.cleaner.R;

public class RoundAdFragment extends Fragment {
    @BindView(R.id.kg)
    RelativeLayout rlAdContain;
    private Unbinder unbinder;
    /**
     * Assigned in onActivityCreated and disposed in onDestroyView, so onDestroyView relies on
     * onActivityCreated having run first.
     */
    private Disposable subscription;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.c9, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each view gets its own subscription, disposed in onDestroyView. The null check skips
        // events that arrive after onDestroyView unbinds the container.
        subscription = EventBus.getDefault().observe(ShowViewEvent.class).subscribe(new Consumer<ShowViewEvent>() {
            @Override
            public void accept(ShowViewEvent event) throws Exception {
                // ViewGroup.addView throws if the posted view already has a parent, so a given
                // view can sit in only one container at a time.
                if (rlAdContain != null)
                    rlAdContain.addView(event.getView());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls rlAdContain through RoundAdFragment_ViewBinding; a second unbind call
        // would throw.
        unbinder.unbind();
        subscription.dispose();
    }
}

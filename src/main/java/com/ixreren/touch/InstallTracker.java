/*
 * Keeps events in memory in the order track receives them. The ActionContext is not kept, and
 * getEvents returns a copy, so callers cannot change the record.
 */
package com.ixreren.touch;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the packages added to, removed from and replaced on the device, as the app gets them
 * (R.id.i4).
 */
public class InstallTracker {
    private final List<PackageEvent> events = new ArrayList<PackageEvent>();

    public InstallTracker(ActionContext context) {
    }

    public void track(PackageEvent event) {
        events.add(event);
    }

    /**
     * The events recorded so far, oldest first.
     */
    public List<PackageEvent> getEvents() {
        return new ArrayList<PackageEvent>(events);
    }
}

/*
 * Pairs a name with a service, both fixed at construction. The service is typed only as Object, so
 * callers cast it.
 */
package com.ixreren.touch;

/**
 * A service in the app's registry under its name.
 */
public class ServiceEntry {
    private final String name;
    private final Object service;

    public ServiceEntry(String name, Object service) {
        this.name = name;
        this.service = service;
    }

    public String getName() {
        return name;
    }

    public Object getService() {
        return service;
    }
}

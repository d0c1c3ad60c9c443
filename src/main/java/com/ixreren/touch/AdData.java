/*
 * A mutable holder. AdsManager keeps one instance, and the name stays null until setName is
 * called.
 */
package com.ixreren.touch;

/**
 * The ad data shared by the ads module; an ad without a name counts as no fill.
 */
public class AdData {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

package com.ixreren.touch;

/**
 * A plain holder; name stays null until setName is called.
 */
public class NamedValue  {
    private String name;

    public NamedValue() {
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

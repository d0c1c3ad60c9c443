/*
 * Describes a dependency on an interface class, with flags for whether it is required and direct,
 * and gives it value equality for use in sets and maps. The constructor is private, so the static
 * required factory is the only way to build one, and it yields an entry that is both required and
 * direct.
 */
package com.ixreren.touch;

import com.google.android.gms.common.internal.Preconditions;

public final class Dependency {
    private final Class<?> anInterface;
    /**
     * Stored as an int: 1 means required and any other value means not.
     */
    private final int required;
    /**
     * Inverted compared with required: 0 means direct.
     */
    private final int direct;

    private Dependency(Class<?> anInterface, int required, int direct) {
        this.anInterface = Preconditions.checkNotNull(anInterface, "Null dependency anInterface.");
        this.required = required;
        this.direct = direct;
    }

    public static Dependency required(Class<?> anInterface) {
        // required=1 and direct=0, so both isRequired and isDirect return true.
        return new Dependency(anInterface, 1, 0);
    }

    public final Class<?> getAnInterface() {
        return this.anInterface;
    }

    public final boolean isRequired() {
        return this.required == 1;
    }

    public final boolean isDirect() {
        return this.direct == 0;
    }

    public final boolean equals(Object other) {
        if (other instanceof Dependency) {
            Dependency that = (Dependency) other;
            return this.anInterface == that.anInterface && this.required == that.required && this.direct == that.direct;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Mixes the three fields by XOR and multiplication by 1000003, using exactly the fields
        // equals compares, so equal objects hash alike.
        return ((this.anInterface.hashCode() ^ 1000003) * 1000003 ^ this.required) * 1000003 ^ this.direct;
    }

    public final String toString() {
        return "Dependency{anInterface=" + this.anInterface + ", required=" + (this.required == 1) + ", direct=" + (this.direct == 0) + "}";
    }


}

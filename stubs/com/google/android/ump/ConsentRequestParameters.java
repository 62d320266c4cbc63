// Stand-in for Google's User Messaging Platform (UMP) consent SDK, which no registry here serves:
// only the members this app calls.
package com.google.android.ump;

/** Parameters of a consent update; none here. */
public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

// Stand-in for Firebase transport's TransportContext: a backend name and a priority.
package com.google.android.datatransport.runtime;

public final class TransportContext {
    public final String backendName;
    public final int priority;

    public TransportContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}

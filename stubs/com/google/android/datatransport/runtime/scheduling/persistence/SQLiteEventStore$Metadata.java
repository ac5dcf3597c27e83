// Stand-in for Firebase transport's SQLiteEventStore.Metadata: one metadata entry of an event.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class SQLiteEventStore$Metadata {
    public final String key;
    public final String value;

    public SQLiteEventStore$Metadata(String name, String value) {
        this.key = name;
        this.value = value;
    }
}

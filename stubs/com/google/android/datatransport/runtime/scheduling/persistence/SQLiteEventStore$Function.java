// Stand-in for Firebase transport's SQLiteEventStore.Function: a step applied to a database or cursor.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface SQLiteEventStore$Function {
    Object apply(Object input);
}

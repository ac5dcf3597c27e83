// Stand-in for Firebase transport's metadata cursor step: fills event id to metadata entries.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SQLiteEventStore$LoadMetadataFunction implements SQLiteEventStore$Function {
    private final Map<Long, Set<SQLiteEventStore$Metadata>> metadata;

    public SQLiteEventStore$LoadMetadataFunction(Map metadata) {
        this.metadata = metadata;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            metadata.computeIfAbsent(cursor.getLong(0), id -> new HashSet<>())
                    .add(new SQLiteEventStore$Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}

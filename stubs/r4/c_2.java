// Stand-in for Firebase transport's metadata cursor step: fills event id to metadata entries.
package r4;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class c_2 implements g2.e_2 {
    private final Map<Long, Set<g2.f_2>> metadata;

    public c_2(Map metadata) {
        this.metadata = metadata;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            metadata.computeIfAbsent(cursor.getLong(0), id -> new HashSet<>())
                    .add(new g2.f_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}

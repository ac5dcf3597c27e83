// Stand-in for Firebase transport's SQLiteEventStore.Function: a step applied to a database or cursor.
package g2;

public interface e_2 {
    Object apply(Object input);
}

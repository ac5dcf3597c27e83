package app.proto;

import java.util.LinkedHashMap;

/** ListMultimap's map: each key to the ArrayList of its values, keys in the order first put. */
public final class BackingMap extends LinkedHashMap {
}

/*
 * Immutable pairing of a string key with a nullable Long value, compared, hashed and printed by
 * both fields; key is not null-checked at construction.
 */
package app.backup2;

import kotlin.jvm.internal.Intrinsics;

// Key-Value pair
public final class Preference {
    public final String key;
    public final Long value;
    
    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }
    
    @Override
    public String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ')';
    }
    
    @Override
    public int hashCode() {
        // A null key makes hashCode throw, while a null value adds 0. Example: a key hash of 2 and
        // value 5L give 2*31+5 = 67.
        int result = this.key.hashCode() * 31;
        Long value = this.value;
        return result + (value == null ? 0 : value.hashCode());
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Preference)) {
            return false;
        }
        Preference other = (Preference) o;
        if (!Intrinsics.areEqual(this.key, other.key)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, other.value);
    }
}

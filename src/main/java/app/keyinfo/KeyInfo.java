/*
 * Immutable value holder that pairs a KeyStatus with a numeric key id, a type string and a prefix
 * string, and gives it field-by-field equality, a matching hash and a parenthesized text form.
 */
package app.keyinfo;

import app.keys.KeyStatus;

import java.util.Objects;

public final class KeyInfo {
    public final KeyStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfo(KeyStatus status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof KeyInfo)) {
            return false;
        }
        KeyInfo other = (KeyInfo) o;
        // Status is compared with ==, and the two strings are compared by content through this
        // object's own fields, so keyType and keyPrefix must be non-null on the receiver.
        return status == other.status && keyId == other.keyId && keyType.equals(other.keyType) && keyPrefix.equals(other.keyPrefix);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the four fields that equals compares, so equal instances always hash
        // alike.
        return Objects.hash(status, keyId, keyType, keyPrefix);
    }

    @Override
    public final String toString() {
        return "(status=" + status + ", keyId=" + keyId + ", keyType='" + keyType + "', keyPrefix='" + keyPrefix + "')";
    }
}

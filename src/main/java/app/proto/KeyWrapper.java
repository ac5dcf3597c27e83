/*
 * Wraps the Key taken from a ValueHolder so that wrappers compare and hash by that key alone.
 */
package app.proto;

import app.common.ValueHolder;
import java.util.Arrays;
import java.util.Objects;

public final class KeyWrapper {
  public final Key key;

  public KeyWrapper(ValueHolder holder) {
    this.key = (Key) holder.value;
  }

  @Override
  public final boolean equals(Object other) {
    return other == this || ((other instanceof KeyWrapper) && Objects.equals(this.key, ((KeyWrapper) other).key));
  }

  @Override
  public final int hashCode() {
    // This is the hash of a one-element array: 31 plus the key's hash, or 31 when the key is null.
    return Arrays.hashCode(new Object[]{this.key});
  }
}

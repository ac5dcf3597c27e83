// Stand-in for emoji2's EmojiEditableFactory: the Editable.Factory shared by emoji EditTexts.
package q0;

import android.text.Editable;

public final class a_2 extends Editable.Factory {
    /** Guards the creation of b. */
    public static final Object a = new Object();
    /** The shared instance, once made. */
    public static volatile a_2 b;
    /** DynamicLayout's ChangeWatcher class, when found. */
    public static Class c;
}

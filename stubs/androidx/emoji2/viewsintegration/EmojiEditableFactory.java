// Stand-in for emoji2's EmojiEditableFactory: the Editable.Factory shared by emoji EditTexts.
package androidx.emoji2.viewsintegration;

import android.text.Editable;

/**
 * No newEditable override, so plain Editables result, unlike emoji2.
 */
public final class EmojiEditableFactory extends Editable.Factory {
    /** Guards the creation of sInstance. */
    public static final Object INSTANCE_LOCK = new Object();
    /** The shared instance, once made. */
    public static volatile EmojiEditableFactory sInstance;
    /** DynamicLayout's ChangeWatcher class, when found. */
    public static Class sWatcherClass;
}

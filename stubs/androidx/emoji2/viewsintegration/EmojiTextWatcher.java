// Stand-in for emoji2's EmojiTextWatcher: the watcher an emoji EditText installs; it finds no emoji.
package androidx.emoji2.viewsintegration;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText mEditText;

    public EmojiTextWatcher(EditText editText) {
        this.mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Does nothing; emoji2's watcher processes emoji in the changed range.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

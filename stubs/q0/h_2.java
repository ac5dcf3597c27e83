// Stand-in for emoji2's EmojiTextWatcher: the watcher an emoji EditText installs; it finds no emoji.
package q0;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class h_2 implements TextWatcher {
    public final EditText a;

    public h_2(EditText editText) {
        this.a = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

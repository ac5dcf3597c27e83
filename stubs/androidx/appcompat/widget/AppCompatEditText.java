// Stand-in for the emoji-aware EditText of the libraries the app was built with.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.EditText;

/**
 * Plain EditText here; androidx's AppCompatEditText also applies background tinting.
 */
public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context) {
        super(context);
    }
}

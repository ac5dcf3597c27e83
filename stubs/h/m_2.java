// Stand-in for the emoji-aware EditText of the libraries the app was built with.
package h;

import android.content.Context;
import android.widget.EditText;

public class m_2 extends EditText {
    public m_2(Context context) {
        super(context);
    }
}

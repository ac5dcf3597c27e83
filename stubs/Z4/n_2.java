// Stand-in for Flutter's MethodChannel.MethodCallHandler: answers one method call through result.
package Z4;

import app.backup2.MethodInvocation;

public interface n_2 {
    void x(Y4.r_2 result, MethodInvocation call);
}

// Stand-in for the plugin library's result callback: takes the value that answers a call.
package channel;

public interface ResultCallback {
    void onResult(Object result);
}

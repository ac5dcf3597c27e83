// Stand-in for Flutter's MethodChannel.Result: answers a call with success, an error, or not implemented.
package io.flutter.plugin.common;

public interface MethodChannel$Result {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}

// Stand-in for Flutter's MethodChannel.MethodCallHandler: answers one method call through result.
package io.flutter.plugin.common;

public interface MethodChannel$MethodCallHandler {
    /**
     * Parameters reversed from Flutter's onMethodCall(call, result).
     */
    void onMethodCall(MethodChannel$Result result, MethodCall call);
}

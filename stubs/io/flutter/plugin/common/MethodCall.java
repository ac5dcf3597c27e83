// Stand-in for Flutter's MethodCall: a method channel call's method name and arguments.
package io.flutter.plugin.common;

/**
 * One method call that arrived on a method channel: method is the method's name, arguments its arguments.
 */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    /**
     * Lacks Flutter's argument(key) and hasArgument helpers.
     */
    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}

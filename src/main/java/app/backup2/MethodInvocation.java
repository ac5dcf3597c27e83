package app.backup2;

/**
 * One method call that arrived on a method channel: T is the method's name, U its arguments.
 */
public final class MethodInvocation {
    public final String T;
    public final Object U;

    public MethodInvocation(String method, Object arguments) {
        this.T = method;
        this.U = arguments;
    }
}

// Stand-in for an unnamed library service that a provider hands out; nothing calls into it.
package unnamed;

public final class Service {
}

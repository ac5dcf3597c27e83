/*
 * A single process-wide concurrent map; it is raw-typed, so any key and value compile and readers
 * must cast what they get.
 */
package app.video;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The OkHttp clients of trusted servers, by lower-cased host: configureTrustedServer puts one, and
 * every player made for that host afterwards reads media through it.
 */
public final class TrustedHttpClients {

    public static final ConcurrentHashMap clientsByHost = new ConcurrentHashMap();

}

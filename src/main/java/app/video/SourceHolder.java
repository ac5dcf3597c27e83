package app.video;

import io.flutter.embedding.engine.loader.FlutterLoader;

/**
 * Wraps one FlutterLoader; the reference is final and cannot change after construction.
 */
public final class SourceHolder {

    public final FlutterLoader source;

    public SourceHolder(FlutterLoader source) {
        this.source = source;
    }

}

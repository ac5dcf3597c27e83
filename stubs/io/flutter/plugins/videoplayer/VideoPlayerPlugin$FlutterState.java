// Stand-in for the R8-merged video plugin state (VideoPlayerPlugin.FlutterState): context, messenger,
// asset and package-asset providers, texture registry.
package io.flutter.plugins.videoplayer;

public final class VideoPlayerPlugin$FlutterState {
    public final Object applicationContext;
    public final Object binaryMessenger;
    public final Object keyForAsset;
    public final Object keyForAssetAndPackageName;
    public final Object textureRegistry;

    /**
     * The trailing kind argument is ignored, unlike the plugin's FlutterState, whose constructor
     * has no such argument.
     */
    public VideoPlayerPlugin$FlutterState(Object context, Object messenger, Object assets, Object packageAssets, Object textures, int kind) {
        this.applicationContext = context;
        this.binaryMessenger = messenger;
        this.keyForAsset = assets;
        this.keyForAssetAndPackageName = packageAssets;
        this.textureRegistry = textures;
    }
}

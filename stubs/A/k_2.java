// Stand-in for the R8-merged video plugin state: U context, V messenger, W asset and X package-asset
// providers, Y texture registry.
package A;

public final class k_2 {
    public final Object U;
    public final Object V;
    public final Object W;
    public final Object X;
    public final Object Y;

    public k_2(Object context, Object messenger, Object assets, Object packageAssets, Object textures, int kind) {
        this.U = context;
        this.V = messenger;
        this.W = assets;
        this.X = packageAssets;
        this.Y = textures;
    }
}

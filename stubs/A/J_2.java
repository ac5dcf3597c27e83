// Stand-in for R8-merged classes: kind 22 DefaultSsChunkSource.Factory (U its data source factory),
// kind 24 SsManifestParser, FilteringManifestParser (U the parser it wraps), and a handler whose U
// WorkStateStore kind 9 reads.
package A;

public final class J_2 implements i3.P_2 {
    public final int kind;
    public Object U;

    public J_2(int kind) {
        this.kind = kind;
    }

    public J_2(int kind, Object value) {
        this.kind = kind;
        this.U = value;
    }

    public J_2(i3.P_2 parser) {
        this.kind = 0;
        this.U = parser;
    }
}

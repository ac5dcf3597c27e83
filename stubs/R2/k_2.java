// Stand-in for ExoPlayer's DefaultDashChunkSource.Factory / DefaultHlsDataSourceFactory: wraps the data source factory.
package R2;

public final class k_2 {
    public final i3.l_2 dataSourceFactory;

    public k_2(i3.l_2 dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}

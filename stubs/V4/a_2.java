// Stand-in for Flutter's FlutterPlugin: c attached to an engine, d detached from it.
package V4;

public interface a_2 {
    void c(e1.m_2 binding);

    void d(e1.m_2 binding);
}

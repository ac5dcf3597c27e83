// Stand-in for CameraX's SessionConfig.ErrorListener: told when a session config fails.
package A;

public interface L0_2 {
    void a(P0_2 sessionConfig);
}

// Stand-in for a Play services callback told the result of a connection change.
package K3;

public interface f_2 {
    void a(q3.d result);
}

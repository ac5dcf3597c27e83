// Stand-in for the owner the kind-19 WorkStateStore is built for.
package C;

public class m_2 {
}

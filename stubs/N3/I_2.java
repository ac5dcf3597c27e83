// Stand-in for Guava's ImmutableList; X is the empty list.
package N3;

import java.util.AbstractList;

public final class I_2 extends AbstractList {
    public static final I_2 X = new I_2(new Object[0]);

    private final Object[] elements;

    private I_2(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}

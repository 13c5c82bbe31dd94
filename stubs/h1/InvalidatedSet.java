// Stand-in for a scope map's invalidated scopes: androidx.collection's MutableScatterSet, read by its metadata words and element slots.
package h1;

import androidx.collection.MutableScatterSet;

public final class InvalidatedSet {
    public final MutableScatterSet<Object> set = new MutableScatterSet<>();

    public long[] getA() {
        return set.metadata;
    }

    public Object[] getB() {
        return set.elements;
    }

    public void b() {
        set.clear();
    }
}

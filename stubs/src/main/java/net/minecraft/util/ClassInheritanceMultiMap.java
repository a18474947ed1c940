// Stand-in for the game: the entities of one chunk section (a plain collection here).
package net.minecraft.util;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClassInheritanceMultiMap<T> extends AbstractCollection<T> {
    private final List<T> values = new ArrayList<>();

    @Override
    public boolean add(T value) {
        return values.add(value);
    }

    @Override
    public boolean remove(Object value) {
        return values.remove(value);
    }

    @Override
    public Iterator<T> iterator() {
        return values.iterator();
    }

    @Override
    public int size() {
        return values.size();
    }
}

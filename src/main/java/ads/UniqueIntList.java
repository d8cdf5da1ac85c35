/*
 * add() keeps each Integer only once: a value already present is not added and add returns false.
 * contains makes each add a linear scan.
 */
package ads;

import java.util.LinkedList;

// Prevents duplicates in pending removals
final class UniqueIntList extends LinkedList {
    @Override
    public final boolean add(Object e) {
        Integer val = (Integer) e;
        return !this.contains(val) && super.add(val);
    }
}

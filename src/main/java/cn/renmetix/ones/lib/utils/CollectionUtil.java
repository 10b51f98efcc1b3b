package cn.renmetix.ones.lib.utils;

import java.util.Collection;
import java.util.List;

/**
 * Null-tolerant collection checks.
 */
public class CollectionUtil {

    /**
     * True for null or a collection without elements.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * True when both lists hold equal elements in the same order. Null and empty count as the
     * same, so isEqual(null, emptyList) is true.
     */
    public static boolean isEqual(List<?> a, List<?> b) {
        if (isEmpty(a) || isEmpty(b)) {
            return isEmpty(a) && isEmpty(b);
        }
        // Compares element by element with equals, so an ArrayList and a LinkedList with equal
        // items are equal.
        return a.equals(b);
    }
}

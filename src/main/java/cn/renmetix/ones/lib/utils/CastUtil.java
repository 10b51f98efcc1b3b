package cn.renmetix.ones.lib.utils;

/**
 * Unchecked casts kept in one place, so callers need no @SuppressWarnings of their own.
 */
public class CastUtil {

    /**
     * Returns obj as T; a wrong type only fails where the result is used.
     */
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object obj) {
        // Erased cast with no check here. For example, cast("a") assigned to Integer fails only at
        // that assignment.
        return (T) obj;
    }
}

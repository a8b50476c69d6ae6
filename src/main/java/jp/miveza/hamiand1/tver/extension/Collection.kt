/*
 * Filters and maps in a single pass: items that pass the predicate are transformed, in order, into
 * a new list.
 */
package jp.miveza.hamiand1.tver.extension

/**
 * 条件に合う要素のみを変換して返すmap
 */
inline fun <T, R> Iterable<T>.filterMap(predicate: (T) -> Boolean, transform: (T) -> R): List<R> {
    val list = ArrayList<R>()
    for (item in this) {
        if (predicate(item)) {
            list.add(transform(item))
        }
    }
    return list
}

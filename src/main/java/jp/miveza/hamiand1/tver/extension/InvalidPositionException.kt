package jp.miveza.hamiand1.tver.extension

/**
 * 指定の RecyclerView の要素インデックスが不正な場合の例外クラスです
 */
class InvalidPositionException constructor(
    position: Int,
    itemCount: Int,
) : IllegalArgumentException("Invalid position: $position, itemCount=$itemCount")

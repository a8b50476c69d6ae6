package jp.miveza.hamiand1.tver.extension

/**
 * 指定の RecyclerView の viewType が存在しない場合に呼び出される例外です
 */
class InvalidViewTypeException constructor(viewType: Int) :
    IllegalArgumentException("Invalid viewType: $viewType")

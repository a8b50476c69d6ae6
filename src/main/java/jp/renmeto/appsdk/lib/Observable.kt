package jp.renmeto.appsdk.lib

/**
 * 任意のデータクラスをオブザーブ可能にするクラス。
 */
open class Observable<DATA> {
  /**
   * オブザーバー関数を格納するリスト。
   */
  private val observers: ArrayList<(DATA) -> Unit> = ArrayList()
  
  /**
   * オブザーバーを追加するメソッド。
   * @param observer 追加するオブザーバー。
   */
  fun addObserver(observer: (DATA) -> Unit) {
    // Lambdas are compared by equality, so the same function instance is added only once.
    if (!this.observers.contains(observer))
      this.observers.add(observer)
  }
  
  /**
   * オブザーバーを削除するメソッド。
   * @param observer 削除するオブザーバー。
   */
  fun deleteObserver(observer: (DATA) -> Unit) {
    this.observers.remove(observer)
  }
  
  /**
   * オブザーバーに変更を通知するメソッド。データには `null` を渡す。
   */
  open fun notifyObservers() {
    // Every observer gets null here, so observers must accept null.
    observers.forEach { observer ->
      observer((null as DATA))
    }
  }
  
  /**
   * オブザーバーに変更を通知するメソッド。
   * @param data 通知で渡す任意のデータクラス。
   */
  fun notifyObservers(data: DATA) {
    // Adding or removing observers while notifying throws ConcurrentModificationException.
    observers.forEach { observer ->
      observer(data)
    }
  }
  
  /**
   * オブザーバーの件数を取得するメソッド。
   * @return [Int] オブザーバーの件数。
   */
  fun countObservers(): Int {
    return observers.size
  }
  
  
  /**
   * すべてのオブザーバーを削除するメソッド。
   */
  fun clear() {
    this.observers.clear()
  }
  
}

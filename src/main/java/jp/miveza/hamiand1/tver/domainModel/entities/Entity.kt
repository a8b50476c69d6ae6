/*
 * Base class whose toString renders a subclass's properties as JSON using Moshi reflection.
 */
package jp.miveza.hamiand1.tver.domainModel.entities

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

open class Entity {
    // 変数内容をJSON形式の文字列に変換
    override fun toString(): String {
        // A new Moshi is built on every call, with the adapter chosen for the runtime subclass.
        val adapter = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(javaClass) // アダプターの取得
        return adapter.toJson(this)    // JSONへの変換
    }
}

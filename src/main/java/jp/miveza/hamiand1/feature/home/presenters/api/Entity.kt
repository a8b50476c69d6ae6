/*
 * Gives entity subclasses a toString that renders them as JSON. A new Moshi is built on every
 * call, and the adapter comes from the runtime class.
 */
package jp.miveza.hamiand1.feature.home.presenters.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Base entity class.
 */
open class Entity {
    override fun toString(): String {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        @Suppress("UNCHECKED_CAST")
        return moshi.adapter<Entity>(javaClass).toJson(this)
    }
}

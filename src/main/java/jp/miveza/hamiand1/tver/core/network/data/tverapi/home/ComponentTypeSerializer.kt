/*
 * Converts HomeComponent.ComponentType to and from a single primitive string for
 * kotlinx.serialization, so the component type is stored as its type text.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.home

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ComponentTypeSerializer : KSerializer<HomeComponent.ComponentType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ComponentType", PrimitiveKind.STRING)

    /**
     * Writes the value's type string, which is the text getType matches when decoding.
     */
    override fun serialize(encoder: Encoder, value: HomeComponent.ComponentType) = encoder.encodeString(value.type)

    override fun deserialize(decoder: Decoder): HomeComponent.ComponentType {
        val type = decoder.decodeString()
        // When getType finds no match and returns null, decoding yields UNKNOWN instead of
        // throwing, so an unexpected type string does not make the whole response fail.
        return HomeComponent.ComponentType.getType(type) ?: HomeComponent.ComponentType.UNKNOWN
    }

}

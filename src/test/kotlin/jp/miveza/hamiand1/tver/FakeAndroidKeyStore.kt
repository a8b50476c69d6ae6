/*
 * Registers a security provider under the AndroidKeyStore name, whose key store and AES generator
 * share one map of keys by alias. The generator writes each key it makes from a
 * KeyGenParameterSpec under that spec's alias, and the store answers lookups, aliases and
 * deletions from the same map. install has to run before any code asks for the key store or
 * generator by that provider name.
 */
package jp.miveza.hamiand1.tver

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stands in for the device's AndroidKeyStore, which Robolectric lacks: an in-memory key store and an
 * AES key generator under that provider name, so the app's encrypted preferences can make and find
 * their master key. The keys are plain JCE AES keys.
 */
object FakeAndroidKeyStore {
    /**
     * One map for the whole process, shared by every store and generator instance; it lives on the
     * object, so keys persist across tests in the same JVM.
     */
    private val keys = Collections.synchronizedMap(HashMap<String, Key>())

    fun install() {
        // Returns early when a provider of that name is already registered, so repeated calls add
        // it once.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory key store for tests") {
            init {
                // The provider maps service names to class names, and the security framework
                // creates the classes by reflection; this is why both are public nested classes
                // with no-argument constructors.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", AesGenerator::class.java.name)
            }
        })
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Gives the current time for any present alias, because no creation time is stored.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        /**
         * Only Key objects can be stored; raw key bytes and certificate entries throw.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so later changes to the map do not affect an
         * enumeration already handed out.
         */
        override fun engineAliases() = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is written or read, so load with a null stream only readies the store and all
         * keys stay in memory.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * Key generation is delegated to the SunJCE AES generator.
         */
        private val aes = KeyGenerator.getInstance("AES", "SunJCE")
        private var alias: String? = null

        override fun engineInit(random: SecureRandom?) = aes.init(256)
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any spec other than KeyGenParameterSpec fails this cast with a ClassCastException.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            // A non-positive key size falls back to 256, so a size of -1 gives a 256-bit key.
            aes.init(spec.keySize.takeIf { it > 0 } ?: 256)
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = aes.init(keysize)
        /**
         * The key is stored under an alias only if a spec supplied one; a generator initialised
         * without a spec returns keys without storing them.
         */
        override fun engineGenerateKey(): SecretKey = aes.generateKey().also { key -> alias?.let { keys[it] = key } }
    }
}

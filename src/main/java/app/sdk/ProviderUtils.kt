/*
 * Helpers that register algorithm names, OID aliases and class names on a BouncyCastle
 * ConfigurableProvider, plus small ASN.1 readers, string builders and arithmetic. Many register
 * what a StringBuilder has accumulated, then return a new builder seeded with the next text, so
 * one registration chains into the start of the next name. The only shared state is the EC
 * attribute map, read lazily once and passed to the EC registrations.
 */
package app.sdk

import com.inmobi.media.pi

import java.security.GeneralSecurityException
import java.util.UUID

import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.jcajce.provider.asymmetric.EC
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.bouncycastle.util.Arrays

/**
 * Registers name with the OID as an alias and prefix plus className as its implementing class.
 */
fun ConfigurableProvider.registerAlgorithmWithPrefix(prefix: String, className: String, name: String, value: ASN1ObjectIdentifier) {
    this.addAlgorithm(name, value, prefix + className)
}

fun ASN1Sequence.getOctetStringCopy(index: Int): ByteArray {
    // getInstance rejects an element that is not an octet string; the clone lets callers change
    // the bytes without touching the parsed sequence.
    return Arrays.clone(ASN1OctetString.getInstance(this.getObjectAt(index)).octets)
}

/**
 * The key is the builder's whole text after the OID's dotted form is appended; the passed builder
 * is then dropped and a new one seeded with className is returned.
 */
fun appendOidAndRegister(algorithm: String, className: String, builder: StringBuilder, value: ASN1ObjectIdentifier, provider: ConfigurableProvider): StringBuilder {
    builder.append(value)
    provider.addAlgorithm(builder.toString(), algorithm)
    return StringBuilder().append(className)
}

/**
 * Example: value 5, origin 1, scale 2, offset 3 gives (5 - 1) * 2 + 3 = 11.
 */
public fun lerpScaled(value: Float, origin: Float, scale: Float, offset: Float): Float {
    return (value - origin) * scale + offset
}

/**
 * Multiplies before dividing, so integer division truncates only once: 7 * 3 / 2 + 1 = 21 / 2 + 1
 * = 11; the product can overflow Int for large inputs.
 */
public fun scaleAndOffset(value: Int, scale: Int, divisor: Int, base: Int): Int {
    return value * scale / divisor + base
}

fun ASN1Sequence.getIntValueAt(index: Int): Int {
    // intValueExact throws ArithmeticException when the integer does not fit in an Int instead of
    // truncating it.
    return ASN1Integer.getInstance(this.getObjectAt(index)).intValueExact()
}

fun appendExceptionString(text: Exception, builder: StringBuilder): String {
    builder.append(text.toString())
    return builder.toString()
}

fun prefixClassName(value: Any, prefix: String): String {
    return prefix + value.javaClass.name
}

@Suppress("UNUSED_PARAMETER")
fun randomUuidString(expression: String): String {
    // The argument is ignored; each call returns a new random version 4 UUID in its 36-character
    // hyphenated form.
    return UUID.randomUUID().toString()
}

fun registerAndConcat(key: String, className: String, prefix: String, suffix: String, provider: ConfigurableProvider): String {
    provider.addAlgorithm(key, className)
    return prefix + suffix
}

fun concatOid(prefix: String, value: ASN1ObjectIdentifier): String {
    return StringBuilder(prefix).append(value).toString()
}

fun concatOidWithSuffix(prefix: String, value: ASN1ObjectIdentifier, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

fun prefixCipherClassName(prefix: String, value: CipherParameters): String {
    return prefix + value.javaClass.name
}

fun appendErrorMessage(text: GeneralSecurityException, builder: StringBuilder): String {
    // A null message is appended as the text null.
    builder.append(text.message)
    return builder.toString()
}

fun appendSequenceSize(sequence: ASN1Sequence, builder: StringBuilder): String {
    builder.append(sequence.size())
    return builder.toString()
}

fun appendTagNumber(taggedObject: ASN1TaggedObject, builder: StringBuilder): String {
    builder.append(taggedObject.tagNo)
    return builder.toString()
}

fun ConfigurableProvider.registerAndConcatOid(key: String, className: String, prefix: String, value: ASN1ObjectIdentifier): String {
    this.addAlgorithm(key, className)
    return prefix + value.toString()
}

// value is only required to be non-null
@Suppress("UNUSED_PARAMETER")
fun buildPiMessage(value: String, expression: String, prefix: String, item: pi, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(item).append(suffix)
}

fun registerPrefixed(prefix: String, className: String, key: String, next: String, provider: ConfigurableProvider): StringBuilder {
    provider.addAlgorithm(key, prefix + className)
    return StringBuilder(next)
}

fun appendOidRegisterNew(algorithm: String, next: String, builder: StringBuilder, value: ASN1ObjectIdentifier, provider: ConfigurableProvider): StringBuilder {
    builder.append(value)
    provider.addAlgorithm(builder.toString(), algorithm)
    return StringBuilder(next)
}

/**
 * Registers key to the existing text plus value and algorithm, then returns an empty builder for
 * the next name.
 */
fun StringBuilder.appendRegisterReset(value: String, algorithm: String, provider: ConfigurableProvider, key: String): StringBuilder {
    this.append(value).append(algorithm)
    provider.addAlgorithm(key, this.toString())
    return StringBuilder()
}

fun StringBuilder.appendRegisterPrefix(value: String, provider: ConfigurableProvider, key: String, next: String): StringBuilder {
    this.append(value)
    provider.addAlgorithm(key, this.toString())
    return StringBuilder().append(next)
}

fun ConfigurableProvider.registerAndStartBuilder(key: String, className: String, next: String): StringBuilder {
    this.addAlgorithm(key, className)
    return StringBuilder(next)
}

fun registerEcAlgorithms(oid: String, algorithm: String, otherOid: String, otherAlgorithm: String, provider: ConfigurableProvider): Map<*, *> {
    provider.addAlgorithm(oid, algorithm, generalEcAttributes)
    provider.addAlgorithm(otherOid, otherAlgorithm, generalEcAttributes)
    return generalEcAttributes
}

// EC keeps its shared attribute map private; it is read once through reflection.
@Suppress("UNCHECKED_CAST")
private val generalEcAttributes: Map<String, String> by lazy {
    // get(null) reads a static field. If the lookup throws, the lazy initializer fails on that
    // access and runs again on the next one.
    EC::class.java.getDeclaredField("generalEcAttributes").apply { isAccessible = true }.get(null) as Map<String, String>
}

fun String.internOid(): ASN1ObjectIdentifier {
    // The constructor rejects a malformed dotted string; intern returns a shared instance for
    // equal identifiers.
    return ASN1ObjectIdentifier(this).intern()
}

fun ASN1EncodableVector.addIntegerAndWrap(value: ASN1Integer, algorithm: ASN1EncodableVector): DERSequence {
    // The integer goes into the receiver, but the sequence is built from algorithm; only when both
    // are the same vector does the result hold the new integer as its last element.
    this.add(value)
    return DERSequence(algorithm)
}

fun StringBuilder.appendAndRegister(value: String, algorithm: String, provider: ConfigurableProvider, key: String) {
    // Unlike appendRegisterReset, the receiver keeps its appended text, so a later call on it
    // registers a longer class name.
    this.append(value).append(algorithm)
    provider.addAlgorithm(key, this.toString())
}

fun StringBuilder.appendAndRegisterShort(value: String, provider: ConfigurableProvider, key: String) {
    this.append(value)
    provider.addAlgorithm(key, this.toString())
}

fun StringBuilder.appendOidAndRegisterShort(value: ASN1ObjectIdentifier, provider: ConfigurableProvider, algorithm: String) {
    this.append(value)
    provider.addAlgorithm(this.toString(), algorithm)
}

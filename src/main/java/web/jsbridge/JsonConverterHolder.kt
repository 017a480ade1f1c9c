/*
 * Wraps a single JsonConverter and exposes it as a read-only property.
 */
package web.jsbridge

class JsonConverterHolder(
    val jsonConverter: JsonConverter,
)

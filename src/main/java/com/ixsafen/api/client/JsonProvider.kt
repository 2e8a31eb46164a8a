/*
 * Holds one shared Json configuration that registers a contextual Locale serializer; it is the
 * default for JsonErrorParser.
 */
package com.ixsafen.api.client

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import serializers.LocaleSerializer
import java.util.Locale

/**
 * Holds the shared Json instance
 */
object JsonProvider {
    val defaultJson = Json {
        g(true)
        e(true)
        h(true)
        f(false)
        serializersModule = SerializersModule {
            // Locale values marked contextual are encoded and decoded through LocaleSerializer.
            contextual(Locale::class, LocaleSerializer)
        }
        d(true)
    }
}

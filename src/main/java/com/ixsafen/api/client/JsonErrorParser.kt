/*
 * Turns a failed Retrofit response's error body into ErrorData, or gives null when there is no
 * body.
 */
package com.ixsafen.api.client

import com.ixsafen.api.client.data.ErrorData
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response

class JsonErrorParser(private val json: Json) : ErrorParser {

    override fun parseErrorFrom(response: Response<*>): ErrorData? {
        return try {
            // Reading the body with string() consumes it, so it cannot be read again afterwards.
            response.errorBody()?.string()?.let { responseBody ->
                json.decodeFromString<ErrorData>(responseBody)
            }
        } catch (e: Exception) {
            // A read or decode failure, such as malformed JSON, becomes null rather than an
            // exception.
            null
        }
    }
    
    companion object Factory {

        fun create(json: Json = JsonProvider.defaultJson): ErrorParser = JsonErrorParser(json)
    }
}

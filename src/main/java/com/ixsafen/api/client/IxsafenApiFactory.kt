/*
 * Picks the API implementation once, at creation. If the provider's token is marked as a demo
 * token, it returns a demo API built from the given Json. Otherwise it builds one Retrofit service
 * and shares it across every per-area wrapper handed to IxsafenApiImpl.
 */
package com.ixsafen.api.client

import com.ixsafen.api.client.token.TokenProvider
import demo.DemoOnfidoApi
import kotlinx.serialization.json.Json

object IxsafenApiFactory {

    /**
     * Default constructor for creating APIs in ixsafen without requiring external or custom
     * API creation. If external creation is required please look at [IxsafenApiImpl] constructor
     */
    @JvmStatic
    fun create(
        tokenProvider: TokenProvider,
        ixsafenFetcher: IxsafenFetcher,
        sdkAnalyticsVersion: String?,
        sdkSource: String?,
        json: Json
    ): IxsafenAPI {
        // The token is read only here, so a later change of token does not switch the
        // implementation.
        return if (tokenProvider.provideToken().isDemoToken) {
            DemoOnfidoApi(json)
        } else {
            val retrofitService = ixsafenFetcher.createIxsafenService()
            // The parser uses its default Json, so the json argument only reaches the demo path.
            val errorParser = JsonErrorParser.create()

            return IxsafenApiImpl(
                TokenServiceApi(tokenProvider, retrofitService),
                MediaApi(retrofitService),
                UploadApi(retrofitService),
                DocumentApi(retrofitService),
                PhotoApi(retrofitService),
                InfoApi(retrofitService),
                errorParser,
                SupportedDocumentsApi(retrofitService),
                sdkVersion = sdkAnalyticsVersion,
                sdkSource = sdkSource
            )
        }
    }
}

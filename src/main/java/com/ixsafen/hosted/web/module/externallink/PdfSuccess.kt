/*
 * Result variant carrying JavaScript that loads fetched PDF bytes from Base64.
 */
package com.ixsafen.hosted.web.module.externallink

@Suppress("EXPERIMENTAL_FEATURE_WARNING")
data class PdfSuccess(val jsCode: String) : HostedWebModuleExternalLinkResult

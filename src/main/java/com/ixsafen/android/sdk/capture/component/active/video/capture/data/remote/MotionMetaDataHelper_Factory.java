/*
 * Creates a MotionMetaDataHelper from a context, upload metadata and a JSON parser. get() asks
 * each of the three providers for a value and hands them to newInstance, which calls the helper's
 * constructor. The constructor and create() only store the providers, so no value is fetched until
 * get() runs.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote;

import android.content.Context;

import com.ixsafen.api.client.data.SdkUploadMetaData;
import com.ixsafen.javax.inject.Provider;

import kotlinx.serialization.json.Json;

import oa.b_2;

public final class MotionMetaDataHelper_Factory implements b_2<MotionMetaDataHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<SdkUploadMetaData> metadataProvider;

  private final Provider<Json> jsonParserProvider;

  public MotionMetaDataHelper_Factory(Provider<Context> contextProvider,
      Provider<SdkUploadMetaData> metadataProvider, Provider<Json> jsonParserProvider) {
    this.contextProvider = contextProvider;
    this.metadataProvider = metadataProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public MotionMetaDataHelper get() {
    // The providers are read in argument order, context first, and each call builds a new helper
    // instead of reusing an earlier one.
    return newInstance(contextProvider.get(), metadataProvider.get(), jsonParserProvider.get());
  }

  public static MotionMetaDataHelper_Factory create(Provider<Context> contextProvider,
      Provider<SdkUploadMetaData> metadataProvider, Provider<Json> jsonParserProvider) {
    return new MotionMetaDataHelper_Factory(contextProvider, metadataProvider, jsonParserProvider);
  }

  public static MotionMetaDataHelper newInstance(Context context, SdkUploadMetaData metadata,
      Json jsonParser) {
    return new MotionMetaDataHelper(context, metadata, jsonParser);
  }
}

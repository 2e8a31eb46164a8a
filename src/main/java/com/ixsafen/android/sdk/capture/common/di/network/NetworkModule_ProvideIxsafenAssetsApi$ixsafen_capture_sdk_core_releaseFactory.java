/*
 * Builds the assets API client from a fetcher: get() takes a fetcher from the injected provider
 * and hands it to the static provide method, which asks the NetworkModule singleton and passes
 * that result through d_2.e before returning it.
 */
package com.ixsafen.android.sdk.capture.common.di.network;

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.network.IxsafenAssetsApi;
import com.ixsafen.api.client.IxsafenFetcher;
import com.ixsafen.javax.inject.Provider;

import oa.b_2;
import oa.d_2;

/**
 * Supplies IxsafenAssetsApi by asking NetworkModule.INSTANCE on every get(). This class keeps no
 * instance, so any sharing must come from the scope around it.
 */
public final class NetworkModule_ProvideIxsafenAssetsApi$ixsafen_capture_sdk_core_releaseFactory implements b_2<IxsafenAssetsApi> {
  /**
   * Only get() reads this provider, so a fetcher is requested on each call; the constructor and
   * create() just store it.
   */
  private final Provider<IxsafenFetcher> ixsafenFetcherProvider;

  public NetworkModule_ProvideIxsafenAssetsApi$ixsafen_capture_sdk_core_releaseFactory(Provider<IxsafenFetcher> ixsafenFetcherProvider) {
    this.ixsafenFetcherProvider = ixsafenFetcherProvider;
  }

  @Override
  public IxsafenAssetsApi get() {
    return provideIxsafenAssetsApi$ixsafen_capture_sdk_core_release(ixsafenFetcherProvider.get());
  }

  public static NetworkModule_ProvideIxsafenAssetsApi$ixsafen_capture_sdk_core_releaseFactory create(
      Provider<IxsafenFetcher> ixsafenFetcherProvider) {
    return new NetworkModule_ProvideIxsafenAssetsApi$ixsafen_capture_sdk_core_releaseFactory(ixsafenFetcherProvider);
  }

  /**
   * Static so a caller that already holds a fetcher can skip the provider; get() goes through this
   * same path.
   */
  public static IxsafenAssetsApi provideIxsafenAssetsApi$ixsafen_capture_sdk_core_release(
      IxsafenFetcher ixsafenFetcher) {
    return d_2.e(NetworkModule.INSTANCE.provideIxsafenAssetsApi$ixsafen_capture_sdk_core_release(ixsafenFetcher));
  }
}

/*
 * Retrofit-style interface whose two methods each take a url string and return an RxJava
 * Observable, one emitting a raw response body and one a parsed video index.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.intro;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.a0.f_2;
import retrofit2.a0.y;

public interface LivenessIntroVideoAPI {

  @f_2
  Observable<ResponseBody> getLivenessIntroVideo(@y String url);

  @f_2
  Observable<LivenessIntroVideoIndexResponse> getLivenessIntroVideosIndex(
      @y String url);
}

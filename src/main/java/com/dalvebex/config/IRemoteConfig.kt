/*
 * Contract for remotely fetched settings, plus a stream reporting whether a fetch attempt
 * succeeded.
 */
package com.dalvebex.config

import io.reactivex.Flowable

interface IRemoteConfig {
  fun observeFetched(): Flowable<Boolean>
  fun fetch()
  fun getRtaRootObjectName(): String
  fun getUnlockAdsCount(): Long
  fun getDefaultAdsCount(): Long
  fun getRtaWebcamShowAfterXStreams(): Long
  fun getRtaWebcamShowAfterXSeconds(): Long
  fun getUseAdmobNativeAds(): Boolean
}

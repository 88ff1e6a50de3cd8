/*
 * Caches a push token during collect, only when push is enabled, and writes it into the result map
 * during fillMap, so collect must run first.
 */
package com.dalsalio.internal.profiling;

import java.util.Map;

public class PushTokenCollector extends CollectorBase {
  /**
   * Stays null until collect fetches a token; kept between collect and fillMap.
   */
  private String mToken;

  public PushTokenCollector(
      final long maxResultSize,
      final boolean collectOnBackground,
      final boolean collectOnForeground) {
    super(maxResultSize, collectOnBackground, collectOnForeground);
  }

  @Override
  public CollectorType getCollectorType() {
    return CollectorType.COLLECTOR_TYPE_PUSH_TOKEN;
  }

  @Override
  public void collect(final ProfileContext context, final Map<String, String> map) throws InterruptedException {
    if (PushSupport.isPushEnabled()) {
      mToken = PushSupport.fetchPushToken();
    }
  }

  @Override
  public void fillMap(final Map<String, String> map) {
    if (null == map) {
      return;
    }

    // Stores null here if no token was fetched.
    map.put(PushConstants.FIREBASE_PUSH_TOKEN.getKey(), mToken);
  }

}

// Stand-in for Meta Audience Network (com.facebook.ads.internal.api.AdComponentViewApi).
package com.facebook.ads.internal.api;

public interface AdComponentViewApi {
}

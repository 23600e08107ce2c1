/*
 * Stand-in for the AdMob SDK (not rebuilt: no ad server here), with only the members that the app
 * calls. No ad ever arrives: a load gets no answer and nothing is ever shown.
 */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}

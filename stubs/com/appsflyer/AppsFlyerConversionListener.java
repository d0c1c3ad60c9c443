// Stand-in for the AppsFlyer attribution SDK (com.appsflyer): the conversion callbacks the app
// implements, under the names the app's code calls. No attribution service is contacted.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {

    /** App-open attribution data. */
    void nuND(Map<String, String> conversionData);

    /** App-open attribution failure. */
    void nuND(String error);

    /** Install conversion failure. */
    void uwYS(String error);

    /** Install conversion data. */
    void uwYS(Map<String, String> conversionData);
}

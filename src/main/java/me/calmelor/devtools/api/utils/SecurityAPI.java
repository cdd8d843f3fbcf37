/*
 * Gives other code one entry point that makes OnlyProxy load its IP list.
 */
package me.calmelor.devtools.api.utils;

import me.calmelor.devtools.security.OnlyProxy;

public class SecurityAPI {

    public static void registerOnlyProxyJoin()
    {
        OnlyProxy.loadIPs();
    }

}

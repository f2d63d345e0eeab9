// Stand-in for com.amap.api.services.core.AMapException (AMap search SDK): the search error, and
// the result codes the stand-ins deliver to their listeners.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
}

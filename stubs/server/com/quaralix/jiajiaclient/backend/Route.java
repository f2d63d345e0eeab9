// Part of the replacement backend (see Backend): the handler of one URL.
package com.quaralix.jiajiaclient.backend;

interface Route {
    /** Returns the envelope's data (a fastjson JSONObject/JSONArray, a String, a bean, or null). */
    Object handle(Exchange exchange) throws ApiError;
}

// Stand-in for update-app's HttpManager (com.vector.update_app): the caller's own HTTP client, through
// which UpdateAppManager asks for the version. Callbacks are expected on the main thread.
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    interface Callback {
        /** The body of the answer, as text. */
        void onResponse(String result);

        void onError(String error);
    }
}

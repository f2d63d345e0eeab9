// Stand-in for update-app's UpdateCallback (com.vector.update_app): the caller turns the server's
// answer into an UpdateAppBean; noNewApp is told when there is none.
package com.vector.update_app;

public abstract class UpdateCallback {

    protected abstract UpdateAppBean parseJson(String json);

    /** No new version, or the question failed (the reason). */
    protected void noNewApp(String error) {
    }
}

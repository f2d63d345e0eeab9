// Stand-in for update-app's ExceptionHandler (com.vector.update_app.listener): told of exceptions
// thrown while the answer is handled or the download is handed off.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}

// Stand-in for ByWebView's OnTitleProgressCallback (me.jingbin.web): the page title and load progress.
package me.jingbin.web;

public class OnTitleProgressCallback {

    public void onReceivedTitle(String title) {
    }

    public void onProgressChanged(int newProgress) {
    }
}

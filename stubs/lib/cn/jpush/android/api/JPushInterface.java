// Stand-in for the JPush Android SDK's JPushInterface (cn.jpush.android.api), which no registry here
// serves. The push service is outside this machine: push is never stopped, and setting an alias always
// succeeds (code 0, reported on the main thread). Only the members that the code calls.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
    }

    public static boolean isPushStopped(Context context) {
        return false;
    }

    public static void resumePush(Context context) {
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback != null) MAIN.post(() -> callback.gotResult(0, alias, tags));
    }
}

// Stand-in for the phone that runs the app (Robolectric is its host here) and for the hands of its user:
// starts the app from its launcher, plays the part of the system for started activities and services
// and of the web engine for web views, waits for the app's requests, taps, types, and reads what the screen shows. Used by the start command
// and the tests.
package com.quaralix.jiajiaclient.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import okhttp3.Request;
import okhttp3.Response;

public class Phone {
    private static Application app;
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

    /** The app as the launcher starts it: the activity of the manifest's MAIN/LAUNCHER intent. */
    public static Activity launch() throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(app, info.activityInfo.name);
        return start(intent);
    }

    /** Starts the activity that the intent names, as the system does, and lets it settle. */
    public static <T extends Activity> T start(Intent intent) {
        app();
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // the activity in front so far goes to the background
            if (!activities.isEmpty() && background.add(activities.get(activities.size() - 1).get())) {
                activities.get(activities.size() - 1).pause().stop();
            }
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            activities.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(new Intent(app(), type));
    }

    /** Starts the activity that `from` asked to start last; null when it started none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Hands the result of a finished activity back to the one that started it for a result. */
    public static void returnResult(Activity finished, Activity caller, Intent request) {
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /**
     * Pauses, stops and destroys an activity, as the system does when it is finished or left; the
     * activity now in front (unless it is finishing too) comes back: restarted and resumed.
     */
    public static void close(Activity activity) {
        for (ActivityController<? extends Activity> controller : activities) {
            if (controller.get() == activity) {
                if (!background.remove(activity)) controller.pause().stop();
                controller.destroy();
                activities.remove(controller);
                ActivityController<? extends Activity> front = activities.isEmpty() ? null : activities.get(activities.size() - 1);
                if (front != null && !front.get().isFinishing() && background.remove(front.get())) {
                    front.restart().resume();
                    // what it asks the server again as it comes back is answered before the user goes on
                    settle();
                }
                idle();
                return;
            }
        }
    }

    /**
     * The app's process ends (a test is over): every activity still open is destroyed, as the system does, so none
     * stays registered for the app's events or keeps asking the server.
     */
    public static void quit() {
        for (ActivityController<? extends Activity> controller : activities) {
            if (!background.remove(controller.get())) controller.pause().stop();
            controller.destroy();
        }
        activities.clear();
        idle();
    }

    /** Activities stopped because another was started in front of them. */
    private static final Set<Activity> background = new HashSet<>();

    /**
     * The web engine: loads the page that the activity's web view was asked for from the server and reports it to
     * the page's clients (title, progress, finished; or the error). Returns the page's text, or null when it failed.
     */
    public static String loadPage(Activity activity) throws IOException {
        WebView view = find(activity.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(view).getLastLoadedUrl();
        try (Response page = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            String html = page.body().string();
            if (!page.isSuccessful()) {
                shadowOf(view).getWebViewClient().onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, page.message(), url);
                html = null;
            } else if (html.contains("<title>")) {
                shadowOf(view).getWebChromeClient().onReceivedTitle(view, html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>")));
            }
            shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
            shadowOf(view).getWebViewClient().onPageFinished(view, url);
            idle();
            return html == null ? null : html.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim();
        }
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The user is back on this activity (the ones above it closed): the system stopped it and restarts it now. */
    public static void back(Activity activity) {
        for (ActivityController<? extends Activity> controller : activities) {
            if (controller.get() == activity) {
                if (!background.remove(activity)) controller.pause().stop();
                controller.restart().resume();
                idle();
                return;
            }
        }
    }

    /** Runs what is due on the main thread now, and starts, binds and stops the app's services. */
    public static void idle() {
        ShadowApplication system = shadowOf(app());
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = system.getNextStartedService();
            Intent stopped = system.getNextStoppedService();
            if (started == null && stopped == null) return;
            if (started != null) {
                ServiceController<? extends Service> service = service(started.getComponent());
                if (created.add(started.getComponent().getClassName())) service.create();
                service.startCommand(0, 1);
            }
            if (stopped != null && created.remove(stopped.getComponent().getClassName())) {
                services.remove(stopped.getComponent().getClassName()).destroy();
                bindLater(stopped.getComponent());
            }
        }
    }

    private static final Set<String> created = new HashSet<>();

    /** Lets time pass on the main thread (timers, animations, delayed posts). */
    public static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        idle();
    }

    /** Idles and waits (up to 15 s of real time, for the server's answers) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("waited 15 s in vain");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until every request of the app has been answered and handled. */
    public static void settle() {
        // a handled answer may ask the next question (a chain of lookups): wait for that one too
        do {
            waitUntil(() -> calls() == 0);
            idle();
        } while (calls() != 0);
    }

    private static int calls() {
        return OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount()
                + OkGo.getInstance().getOkHttpClient().dispatcher().queuedCallsCount();
    }

    public static void tap(View view) {
        if (!view.performClick()) view.callOnClick();
        // ButterKnife's click guard re-arms itself with a task on the main thread
        idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** The system's picker (the gallery) answers what the activity asked it last with these pictures (files). */
    public static void pick(Activity activity, byte[]... pictures) {
        Intent answer = new Intent();
        for (int i = 0; i < pictures.length; i++) {
            byte[] picture = pictures[i];
            Uri uri = Uri.parse("content://media/external/images/media/" + (i + 1));
            shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(picture));
            // one picture comes back as the data, several also as a clip
            if (i == 0) answer.setData(uri);
            if (i == 1) answer.setClipData(ClipData.newRawUri(null, answer.getData()));
            if (i >= 1) answer.getClipData().addItem(new ClipData.Item(uri));
        }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, answer);
        idle();
    }

    /** The user allows the permissions that the activity asked for last. */
    public static void allow(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // a toast with a view of its own (utilcode's ToastUtils) shows its text in that view
        TextView own = toast == null || toast.getView() == null ? null : find(toast.getView(), TextView.class);
        return own != null ? own.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last, when it still shows; else null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** What a person sees: the activity's name and the visible texts, with those of a showing dialog. */
    public static String screen(Activity activity) {
        StringBuilder text = new StringBuilder(activity.getClass().getSimpleName()).append(':');
        texts(activity.getWindow().getDecorView(), text);
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            text.append("\n  [dialog]");
            texts(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown.length() == 0 && view instanceof EditText) shown = ((EditText) view).getHint();
            if (shown != null && shown.toString().trim().length() > 0) {
                out.append(" | ").append(shown.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    private static Application app() {
        Application now = RuntimeEnvironment.getApplication();
        if (now != app) {
            // a new app (a new test): the system forgets the old one's activities and services
            app = now;
            services.clear();
            created.clear();
            activities.clear();
            background.clear();
            bindLater(new ComponentName(app, "com.quaralix.jiajiaclient.service.OrderService"));
            installProviders();
        }
        return app;
    }

    /** Creates the content providers of the manifest, as the system does when the app's process starts. */
    private static void installProviders() {
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                Class.forName(provider.name).asSubclass(ContentProvider.class).getConstructor().newInstance()
                        .attachInfo(app, provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app bind its service: the system creates it when it is started. */
    private static void bindLater(ComponentName component) {
        ServiceController<? extends Service> service = service(component);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(component), component, service.get().onBind(null));
    }

    private static ServiceController<? extends Service> service(ComponentName component) {
        return services.computeIfAbsent(component.getClassName(), name -> {
            try {
                return Robolectric.buildService(Class.forName(name).asSubclass(Service.class));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}

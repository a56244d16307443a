package com.zalbera.blindlibrary;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drabenia.customlibrary.utils.SPUtils;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.common.LocationUtil;
import com.zalbera.blindlibrary.common.PlaceUtil;
import com.zalbera.blindlibrary.register.LoginActivity;
import com.zalbera.blindlibrary.utils.UserUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as the phone would do it: the stand-in backend, the launcher, the main looper, and
 * the activities the app starts.
 */
public final class AppHost {
    private final List<Activity> stack = new ArrayList<>();

    public AppHost() throws Exception {
        StandInServer.start().setDown(false);
        // A new process: the preferences are new for each test, and no user or volunteer is held in memory either.
        UserUtils.clearUserInfo(RuntimeEnvironment.getApplication());
        AppConfig.volunteerEntity = null;
        AppConfig.verifyRemark = "";
        LocationUtil.province = null;
        field(PlaceUtil.class, "placeList").set(null, null);
        offerServices();
    }

    /**
     * As the system does for the app's services: one instance each, whose binder goes to whoever binds it
     * and which runs each start it is sent.
     */
    @SuppressWarnings("unchecked")
    private void offerServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            Intent intent = new Intent().setClassName(app, info.name);
            ServiceController<? extends Service> controller = Robolectric.buildService((Class<? extends Service>) Class.forName(info.name), intent).create();
            services.put(info.name, controller);
            IBinder binder = controller.get().onBind(intent);
            if (binder != null) {
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
            }
        }
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty() && !top().isFinishing()) {
            controllers.get(top()).pause().stop();
            stopped.add(top());
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller.get());
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Intents the app sent to other apps (installers, viewers), oldest first. */
    public final List<Intent> outside = new ArrayList<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private final Map<Activity, Activity> callers = new HashMap<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private final Set<Activity> stopped = new HashSet<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int serviceStarts;

    /** Starts the app with the consent given and runs it until the home screen shows. */
    public MainActivity home() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "isOk", true);
        launch();
        if (!runUntil(() -> top() instanceof MainActivity, 5000)) {
            throw new AssertionError("no home screen");
        }
        return (MainActivity) top();
    }

    /** Starts the app again, as from the launcher, and waits until the user's audit state is synced. */
    public MainActivity restart(int auditFlag) throws Exception {
        Activity before = top();
        launch();
        if (!runUntil(() -> top() instanceof MainActivity && top() != before
                && UserUtils.getUserInfo(top()).getAuditFlag() == auditFlag, 5000)) {
            throw new AssertionError("audit state not synced");
        }
        return (MainActivity) top();
    }

    /** On the login screen on top: types the account and password, taps log in and waits for the screen to close. */
    public void login(String account, String password) throws Exception {
        Activity login = top();
        type(login.findViewById(R.id.login_accout), account);
        type(login.findViewById(R.id.login_pwd), password);
        tap(login.findViewById(R.id.login));
        if (!runUntil(login::isDestroyed, 10000)) {
            throw new AssertionError("login failed");
        }
    }

    /** On the home screen: the mine tab asks for login, and the user logs in there. */
    public void logInFromMineTab(String account, String password) throws Exception {
        tap(R.id.mine_ll);
        if (!runUntil(() -> top() instanceof LoginActivity, 5000)) {
            throw new AssertionError("no login screen");
        }
        login(account, password);
    }

    /** Taps the view, no sooner after the last tap than a person would (xUtils ignores taps 300 ms apart). */
    public void tap(View view) throws Exception {
        runFor(350);
        seen(view);
        view.performClick();
        step();
    }

    /** Types the text into the field, as a person does: into one the screen shows. */
    public void type(View field, String text) throws Exception {
        seen(field);
        ((TextView) field).setText(text);
        step();
    }

    /** A person acts only on what is shown with a size inside the window; a test scrolls the page to it first. */
    private static void seen(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError("a person can't see " + view + " (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
    }

    /** Scrolls the page (the scroll view around the view) until the view is in sight, as a person does. */
    public void scrollTo(View view) throws Exception {
        View page = view;
        int top = 0;
        while (!(page instanceof ScrollView || page instanceof NestedScrollView)) {
            top += page.getTop();
            page = (View) page.getParent();
        }
        page.scrollTo(0, top - page.getHeight() / 2);
        step();
    }

    /** Taps the view with the id in the activity on top. */
    public void tap(int id) throws Exception {
        tap(top().findViewById(id));
    }

    /** Taps the view on screen (the dialog first) that shows the text. */
    public void click(String text) throws Exception {
        View view = null;
        if (dialog() != null) {
            view = find(dialog().getWindow().getDecorView(), text);
        }
        if (view == null) {
            view = find(top().getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // A touch goes to the nearest view that takes clicks.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity on top. */
    public Activity top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs the main looper until the condition holds or the app time runs out; false on time-out. */
    public boolean runUntil(BooleanSupplier condition, long millis) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            step();
        }
        return true;
    }

    /** Runs what the app's threads hand to the main looper until none has come for 300 ms (at most 10 s). */
    public static void settle() throws Exception {
        long start = System.currentTimeMillis();
        long quiet = start;
        while (System.currentTimeMillis() - quiet < 300 && System.currentTimeMillis() - start < 10000) {
            if (!shadowOf(getMainLooper()).isIdle()) {
                shadowOf(getMainLooper()).idle();
                quiet = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
    }

    public void runFor(long millis) throws Exception {
        runUntil(() -> false, millis);
    }

    /** Runs the looper and draws the screen every frame, as the phone does: view animations move only when drawn. */
    public boolean drawUntil(BooleanSupplier condition, long millis) throws Exception {
        View decor = top().getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        Object attachInfo = field(View.class, "mAttachInfo").get(decor);
        Field drawingTime = field(attachInfo.getClass(), "mDrawingTime");
        return runUntil(() -> {
            try {
                drawingTime.setLong(attachInfo, SystemClock.uptimeMillis());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            decor.draw(canvas);
            return condition.getAsBoolean();
        }, millis);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private void step() throws Exception {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        Thread.sleep(10);
        // The phone's list of started activities is one for the app; the one in front started them.
        ShadowActivity shadow = stack.isEmpty() ? null : shadowOf(top());
        Intent next;
        while (shadow != null && (next = shadow.getNextStartedActivity()) != null) {
            Activity activity = front();
            ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
            int requestCode = -1;
            if (forResult != null && forResult.intent == next) {
                requestCode = shadow.getNextStartedActivityForResult().requestCode;
            }
            Activity existing = next.getComponent() == null ? null : find(next.getComponent().getClassName());
            if (existing != null && (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                // As the phone does: the activities above it go, and with SINGLE_TOP it gets the intent.
                for (Activity above : stack.subList(stack.indexOf(existing) + 1, stack.size())) {
                    above.finish();
                }
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    controllers.get(existing).newIntent(next);
                }
            } else if (next.getComponent() != null
                    && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                Activity started = start(next);
                callers.put(started, activity);
                requestCodes.put(started, requestCode);
            } else {
                outside.add(next);
            }
        }
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (services.containsKey(service.getComponent().getClassName())) {
                services.get(service.getComponent().getClassName()).withIntent(service).startCommand(0, ++serviceStarts);
            }
        }
        for (Activity activity : new ArrayList<>(stack)) {
            if (activity.isFinishing()) {
                finished(activity);
            }
        }
    }

    /** The activity in front: the top one that isn't finishing. */
    private Activity front() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).isFinishing()) {
                return stack.get(i);
            }
        }
        return top();
    }

    private Activity find(String className) {
        for (Activity activity : stack) {
            if (activity.getClass().getName().equals(className) && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** As the phone does when an activity finishes: its result goes back, and the one below comes back. */
    private void finished(Activity activity) {
        boolean wasTop = activity == top();
        stack.remove(activity);
        Activity caller = callers.remove(activity);
        Integer requestCode = requestCodes.remove(activity);
        if (caller != null && requestCode != null && requestCode >= 0 && !caller.isFinishing()) {
            shadowOf(caller).callOnActivityResult(requestCode, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        }
        if (wasTop && !stack.isEmpty() && stopped.remove(top())) {
            controllers.get(top()).restart().resume();
        }
        ActivityController<? extends Activity> controller = controllers.remove(activity);
        (stopped.remove(activity) ? controller : controller.pause().stop()).destroy();
    }

    /** The dialog on screen, if one is: the newest showing one whose activity has not finished. */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Activity owner = activityOf(dialog.getContext());
            if (dialog.isShowing() && (owner == null || !owner.isFinishing())) {
                return dialog;
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The texts that the screen shows, the dialog's last. */
    public List<String> screenTexts() {
        List<String> texts = new ArrayList<>();
        collect(top().getWindow().getDecorView(), texts);
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Writes a picture of the screen, with the dialog over a dimmed activity. */
    public void picture(File file) throws Exception {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog() != null) {
            View content = dialog().getWindow().getDecorView();
            content.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.translate((decor.getWidth() - content.getWidth()) / 2f, (decor.getHeight() - content.getHeight()) / 2f);
            content.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

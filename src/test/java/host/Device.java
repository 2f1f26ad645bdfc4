package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The phone around the app on the Robolectric host: starts the launcher activity as a launcher does,
 * brings every activity the app starts to the front (or, by the launch mode that the manifest declares,
 * the instance already in the stack), resumes the one below when the top finishes,
 * and runs the main looper in real time so that network replies and timers arrive.
 */
public final class Device {
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents no activity class of the app answers (camera, album, …): a test answers them. */
    public static final List<Intent> unanswered = new ArrayList<>();
    public static boolean print;

    private Device() {
    }

    public static Activity launch() {
        // Frames come with the clock, as on a phone, so a screen that lays itself out again after
        // every layout does not hold the main thread.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        stack.clear();
        unanswered.clear();
        // ARouter initialises once per JVM: point it at this test's application.
        try {
            ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                    "mContext", RuntimeEnvironment.getApplication());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // ButterKnife turns clicks back on in a post that an earlier test may not have run.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        start(new Intent(main).setClassName(main.getPackage(), found.get(0).activityInfo.name));
        return front();
    }

    /** Handles what the app asked for since the last call and returns the activity in front. */
    public static Activity front() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) unanswered.add(next);
                else start(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    boolean top = i == stack.size() - 1;
                    stack.remove(i);
                    if (!c.get().isDestroyed()) c.pause().stop().destroy();
                    if (top && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().start().resume();
                        show();
                    }
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The activities in the stack, from the bottom to the one in front. */
    public static List<Activity> activities() {
        List<Activity> out = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) out.add(c.get());
        return out;
    }

    /** Runs the device for the given real time. */
    public static Activity run(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) step();
        return front();
    }

    /** Runs the device until the condition holds; false if it never did within the time. */
    public static boolean until(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            step();
        }
        return true;
    }

    /** Runs the device until an activity of the class is in front, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T until(Class<T> type, long millis) {
        until(() -> type.isInstance(front()), millis);
        Activity top = front();
        if (!type.isInstance(top)) {
            throw new AssertionError("expected " + type.getSimpleName() + " in front, not " + describe(top));
        }
        return (T) top;
    }

    private static void step() {
        front();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void start(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        int found = reusable(type, intent);
        if (found >= 0) {
            // singleTask or singleTop: the activities above finish and the instance gets the intent.
            ActivityController<? extends Activity> c = stack.get(found);
            boolean top = found == stack.size() - 1;
            while (stack.size() > found + 1) {
                ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                above.get().finish();
                if (!above.get().isDestroyed()) above.pause().stop().destroy();
            }
            (top ? c.pause() : c.restart().start()).newIntent(intent).resume();
            show();
            return;
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
        stack.add(c);
        c.setup();
        show();
    }

    /** The index of the instance that the intent goes to by its launch mode, or -1 for a new one. */
    private static int reusable(Class<? extends Activity> type, Intent intent) {
        int mode;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            boolean reuse = mode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || mode == ActivityInfo.LAUNCH_SINGLE_TOP && i == stack.size() - 1;
            if (reuse && a.getClass() == type && !a.isFinishing()) return i;
        }
        return -1;
    }

    private static void show() {
        if (print) System.out.println(describe(stack.get(stack.size() - 1).get()));
    }

    /** The activity's class and the texts it shows. */
    public static String describe(Activity activity) {
        if (activity == null) return "(no activity)";
        return "== " + activity.getClass().getName() + "\n   " + String.join(" | ", texts(activity.getWindow().getDecorView()));
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}

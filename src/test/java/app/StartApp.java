/*
 * A Robolectric run with no assertions; its printed output is the result. It sets up
 * SplashActivity and advances the main looper in 100 ms steps until the splash starts another
 * activity. It then builds that activity from the captured intent and lets it settle. Finally it
 * prints the visible text of both screens as an indented tree.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.splash.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app the way the launcher does, on Robolectric, and prints the texts on the screen (README's start command). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        Intent next = null;
        // Up to 50 rounds of 100 ms, about 5 s. Real sleeps let background threads progress, and
        // idleFor runs main-thread tasks due in each window. If nothing starts, next stays null
        // and the build below throws NullPointerException.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Loads the class named in the intent's component, so whichever activity the splash picks
        // is built with the intent it was sent.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Twenty more steps, about 2 s, let the second screen's asynchronous work finish before
        // printing.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Skips invisible and gone views together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Non-empty text prints as class and text. Other leaves print as [Class] only when their
        // class name does not start with "android", which also excludes androidx. Framework
        // containers and empty framework TextViews therefore print nothing themselves.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (!view.getClass().getName().startsWith("android") && (!(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() == 0)) {
            System.out.println(indent + "[" + view.getClass().getSimpleName() + "]");
        }
        if (view instanceof ViewGroup) {
            // Each level of children is indented by two more spaces.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

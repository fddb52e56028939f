package ui.base;

import androidx.activity.ComponentActivity;

public final class BackPressHandler {

    /** Android's back: the activity's back callbacks (fragment back stack) first, else it finishes. */
    public static void handle(ComponentActivity activity) {
        // Going through the dispatcher, not onBackPressed directly, lets registered callbacks
        // intercept first.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}

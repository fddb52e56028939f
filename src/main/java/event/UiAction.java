/*
 * Wraps an action string, with shared instances for the server-list removal and banner actions. No
 * equals is defined, so instances compare by identity and matching needs the same instance, not an
 * equal string.
 */
package event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UiAction {
    public final String action;
    public static final UiAction REMOVE_SERVER_LIST_FRAGMENT = new UiAction("ACTION_REMOVE_SERVER_LIST_FRAGMENT");
    public static final UiAction SHOULD_SHOW_BANNER = new UiAction("ACTION_SHOULD_SHOW_BANNER");
    public static final UiAction.Companion Companion = new UiAction.Companion((DefaultConstructorMarker) null);

    public UiAction(String action) {
        super();
        this.action = action;
    }


    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

package event;

import f.i.b.e_2;

public final class UiAction {
    public final String action;
    public static final UiAction REMOVE_SERVER_LIST_FRAGMENT = new UiAction("ACTION_REMOVE_SERVER_LIST_FRAGMENT");
    public static final UiAction SHOULD_SHOW_BANNER = new UiAction("ACTION_SHOULD_SHOW_BANNER");
    public static final UiAction.Companion Companion = new UiAction.Companion((e_2) null);

    public UiAction(String action) {
        super();
        this.action = action;
    }


    public static final class Companion {

        public Companion(e_2 marker) {
        }
    }
}

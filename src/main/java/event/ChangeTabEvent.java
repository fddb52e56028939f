/*
 * Immutable event carrying a tab index, with value equality on that index: two events are equal
 * exactly when their indices match. The hash code is the index itself, so equal events always hash
 * alike.
 */
package event;

public final class ChangeTabEvent {

    public final int tabIndex;
    public static final ChangeTabEvent DEFAULT = new ChangeTabEvent(1);

    public String toString() {
        return "ChangeTabEvent(tabIndex=" + tabIndex + ")";
    }

    public int hashCode() {
        return this.tabIndex;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChangeTabEvent) {
                ChangeTabEvent event = (ChangeTabEvent) other;
                if (this.tabIndex == event.tabIndex)
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }

    public ChangeTabEvent(int tabIndex) {

        this.tabIndex = tabIndex;
    }
}

/*
 * Immutable event pairing a Server with a change flag and compared by value: two events are equal
 * when their servers are equal, or both null, and their flags match.
 */
package event;

import app.dorneno.vpn.domain.model.Server;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServerEvent {
    public final Server server;
    public final boolean change;

    public String toString() {
        return "ServerEvent(value=" + this.server + ", change=" + this.change + ")";
    }

    public int hashCode() {
        // Example: a server hashing to 5 with change true gives 5 * 31 + 1 = 156; a null server
        // with change false gives 0.
        int result = (server != null ? server.hashCode() : 0) * 31;
        result += change ? 1 : 0;

        return result;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ServerEvent) {
                ServerEvent event = (ServerEvent) other;
                if (Intrinsics.areEqual(this.server, event.server) && change == event.change)
                    return true;
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The marker argument is ignored; only server and change are stored.
     */
    public ServerEvent(Server server, boolean change, DefaultConstructorMarker marker) {
        super();
        this.server = server;
        this.change = change;
    }
}

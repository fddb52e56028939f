/*
 * Maps a Firestore query snapshot to a list of Server objects, one per document in iteration
 * order, through a shared stateless INSTANCE.
 */
package app.billing;

import app.dorneno.vpn.domain.model.Server;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ServerListMapper<T, R> implements Function<QuerySnapshot, List<Server>> {
    public static final ServerListMapper INSTANCE = new ServerListMapper();

    @Override // Function
    public final List<Server> apply(QuerySnapshot documents) {
        // An empty snapshot yields an empty list, not null.
        ArrayList servers = new ArrayList();
        Iterator<QueryDocumentSnapshot> it = documents.iterator();
        while (it.hasNext()) {
            servers.add(Server.Companion.fromFirebase(it.next()));
        }
        return servers;
    }
}

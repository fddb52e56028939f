// Stand-in for Firebase Firestore's FirestoreClient: the one in-memory document store every FirebaseFirestore
// shares, loaded from the JSON file named by the system property "firestore.data"
// ({"collection": {"documentId": {fields}}}).
package d.d.d.o.h0;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import d.d.d.o.j0.g_2;
import d.d.d.o.j0.m;
import d.d.d.o.j0.r.e_2;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public final class a0 {
    private static final TreeMap<String, Map<String, Object>> docs = load(System.getProperty("firestore.data"));
    private static final List<Object[]> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Map<String, Object>> load(String file) {
        TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
        if (file == null) {
            return docs;
        }
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            Map<String, Map<String, Object>> collections = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                    .create().fromJson(reader, new TypeToken<Map<String, Map<String, Object>>>() {}.getType());
            for (Map.Entry<String, Map<String, Object>> collection : collections.entrySet()) {
                for (Map.Entry<String, Object> doc : collection.getValue().entrySet()) {
                    docs.put(collection.getKey() + "/" + doc.getKey(), (Map<String, Object>) m.copy(doc.getValue()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return docs;
    }

    @SuppressWarnings("unchecked")
    public DocumentSnapshot a(g_2 key) {
        synchronized (docs) {
            return new DocumentSnapshot(key.b(), (Map<String, Object>) m.copy(docs.get(key.a)));
        }
    }

    @SuppressWarnings("unchecked")
    public QuerySnapshot b(m0 query) {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        synchronized (docs) {
            for (Map.Entry<String, Map<String, Object>> doc : docs.entrySet()) {
                String path = doc.getKey();
                boolean matches = path.startsWith(query.e + "/") && path.indexOf('/', query.e.length() + 1) < 0;
                for (t filter : query.d_4) {
                    matches &= filter.b(doc.getValue());
                }
                for (l0 orderBy : query.a) {
                    matches &= m.valueAt(doc.getValue(), orderBy.b) != null;
                }
                if (matches) {
                    found.add(new QueryDocumentSnapshot(path.substring(query.e.length() + 1), (Map<String, Object>) m.copy(doc.getValue())));
                }
            }
        }
        found.sort((x, y) -> {
            for (l0 orderBy : query.a) {
                int c = l0.compare(m.valueAt(x.getData(), orderBy.b), m.valueAt(y.getData(), orderBy.b));
                if (c != 0) {
                    return orderBy.a == l0.a_2.ASCENDING ? c : -c;
                }
            }
            return 0;
        });
        return new QuerySnapshot(found);
    }

    public Task<Void> c(List<e_2> mutations) {
        List<Object[]> changed = new ArrayList<>();
        synchronized (docs) {
            Map<String, Map<String, Object>> written = new LinkedHashMap<>();
            try {
                for (e_2 mutation : mutations) {
                    String path = mutation.a.a;
                    written.put(path, mutation.b(written.containsKey(path) ? written.get(path) : docs.get(path)));
                }
            } catch (FirebaseFirestoreException e) {
                return Tasks.forException(e);
            }
            docs.putAll(written);
            for (Object[] listener : listeners) {
                if (written.containsKey(listener[0])) {
                    changed.add(listener);
                }
            }
        }
        for (Object[] listener : changed) {
            deliver(listener);
        }
        return Tasks.forResult(null);
    }

    public ListenerRegistration d(g_2 key, Executor executor, EventListener<DocumentSnapshot> listener) {
        Object[] registration = {key.a, executor, listener};
        synchronized (docs) {
            listeners.add(registration);
        }
        deliver(registration);
        return () -> {
            synchronized (docs) {
                listeners.remove(registration);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object[] registration) {
        DocumentSnapshot snapshot = a(new g_2((String) registration[0]));
        ((Executor) registration[1]).execute(() -> ((EventListener<DocumentSnapshot>) registration[2]).onEvent(snapshot, null));
    }
}

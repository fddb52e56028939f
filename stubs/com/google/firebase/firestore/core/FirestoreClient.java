// Stand-in for Firebase Firestore's FirestoreClient: the one in-memory document store every FirebaseFirestore
// shares, loaded from the JSON file named by the system property "firestore.data"
// ({"collection": {"documentId": {fields}}}).
package com.google.firebase.firestore.core;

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

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.Mutation;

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

public final class FirestoreClient {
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
                    docs.put(collection.getKey() + "/" + doc.getKey(), (Map<String, Object>) ObjectValue.copy(doc.getValue()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return docs;
    }

    @SuppressWarnings("unchecked")
    public DocumentSnapshot getDocument(DocumentKey key) {
        synchronized (docs) {
            return new DocumentSnapshot(key.getDocumentId(), (Map<String, Object>) ObjectValue.copy(docs.get(key.path)));
        }
    }

    @SuppressWarnings("unchecked")
    public QuerySnapshot getDocuments(Query query) {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        synchronized (docs) {
            for (Map.Entry<String, Map<String, Object>> doc : docs.entrySet()) {
                String path = doc.getKey();
                // Only direct children of the collection match; collectionGroup, limit, startAt
                // and endAt are not applied, unlike in Firestore.
                boolean matches = path.startsWith(query.path + "/") && path.indexOf('/', query.path.length() + 1) < 0;
                for (Filter filter : query.filters) {
                    matches &= filter.matches(doc.getValue());
                }
                for (OrderBy orderBy : query.explicitSortOrder) {
                    matches &= ObjectValue.valueAt(doc.getValue(), orderBy.field) != null;
                }
                if (matches) {
                    found.add(new QueryDocumentSnapshot(path.substring(query.path.length() + 1), (Map<String, Object>) ObjectValue.copy(doc.getValue())));
                }
            }
        }
        // Ties keep the TreeMap's ascending id order, whereas Firestore breaks ties by id in the
        // direction of the last orderBy.
        found.sort((x, y) -> {
            for (OrderBy orderBy : query.explicitSortOrder) {
                int c = OrderBy.compare(ObjectValue.valueAt(x.getData(), orderBy.field), ObjectValue.valueAt(y.getData(), orderBy.field));
                if (c != 0) {
                    return orderBy.direction == OrderBy.Direction.ASCENDING ? c : -c;
                }
            }
            return 0;
        });
        return new QuerySnapshot(found);
    }

    public Task<Void> write(List<Mutation> mutations) {
        List<Object[]> changed = new ArrayList<>();
        synchronized (docs) {
            Map<String, Map<String, Object>> written = new LinkedHashMap<>();
            try {
                for (Mutation mutation : mutations) {
                    String path = mutation.key.path;
                    written.put(path, mutation.apply(written.containsKey(path) ? written.get(path) : docs.get(path)));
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

    public ListenerRegistration listen(DocumentKey key, Executor executor, EventListener<DocumentSnapshot> listener) {
        Object[] registration = {key.path, executor, listener};
        synchronized (docs) {
            listeners.add(registration);
        }
        deliver(registration);
        // Removing the listener does not stop a snapshot already handed to the executor; Firestore
        // mutes the listener so that queued events are dropped.
        return () -> {
            synchronized (docs) {
                listeners.remove(registration);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object[] registration) {
        // The error argument is always null here; Firestore passes an exception when a listen
        // fails.
        DocumentSnapshot snapshot = getDocument(new DocumentKey((String) registration[0]));
        ((Executor) registration[1]).execute(() -> ((EventListener<DocumentSnapshot>) registration[2]).onEvent(snapshot, null));
    }
}

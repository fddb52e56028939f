// Stand-in for Firebase Firestore's core Query: collection path, filters, orderBys (limit and bounds unused here).
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.FieldPath;

import java.util.List;

public final class Query {
    public final List<OrderBy> explicitSortOrder;
    public final List<Filter> filters;
    public final String path;
    public final String collectionGroup;
    public final long limit;
    public final Object limitType;
    public final Object startAt;
    public final Object endAt;

    public Query(String path, String collectionGroup, List<Filter> filters, List<OrderBy> explicitSortOrder, long limit, Object limitType, Object startAt, Object endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.explicitSortOrder = explicitSortOrder;
        this.limit = limit;
        this.limitType = limitType;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    public FieldPath getFirstOrderByField() {
        return explicitSortOrder.isEmpty() ? null : explicitSortOrder.get(0).field;
    }

    public FieldPath inequalityField() {
        for (Filter filter : filters) {
            if (filter instanceof FieldFilter && ((FieldFilter) filter).isInequality()) {
                return ((FieldFilter) filter).getField();
            }
        }
        return null;
    }

    public boolean isDocumentQuery() {
        return path.split("/").length % 2 == 0 && collectionGroup == null && filters.isEmpty();
    }
}

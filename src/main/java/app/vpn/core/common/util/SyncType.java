package app.vpn.core.common.util;

/**
 * The kinds of sync; FirestoreDataTest passes each one to syncData.
 */
public enum SyncType {
    LAUNCH, PURCHASE, TRAFFIC
}

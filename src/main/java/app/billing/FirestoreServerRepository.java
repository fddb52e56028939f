/*
 * Implements PurchaseFlowListener without adding any members of its own.
 */
package app.billing;

import app.dorneno.vpn.billing.PurchaseFlowListener;

public final class FirestoreServerRepository implements PurchaseFlowListener {
}

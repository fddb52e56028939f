package app.billing;

import app.dorneno.vpn.billing.BillingStateListener;

public final class NullDelegate implements BillingStateListener {
}

/*
 * Empty marker interface in the billing package with no members.
 */
package app.dorneno.vpn.billing;

public interface BillingCallbackBase {

}

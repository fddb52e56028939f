// Stand-in for Play Billing's table of fixed BillingResults.
package d.b.a.a;

public final class t {
    public static final g_2 b = new g_2(-2, "Client does not support acknowledging purchases.");
    public static final g_2 h = new g_2(-2, "Client does not support extra params.");
    public static final g_2 j = new g_2(5, "Invalid purchase token.");
    public static final g_2 l = new g_2(0, "");
    public static final g_2 m = new g_2(-1, "Service disconnected.");
    public static final g_2 n = new g_2(-3, "Timeout communicating with service.");
    public static final g_2 o = new g_2(-2, "Client does not support subscriptions.");
    public static final g_2 p = new g_2(-2, "Client does not support subscriptions update.");
}

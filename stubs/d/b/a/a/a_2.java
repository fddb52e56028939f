// Stand-in for Play Billing's AcknowledgePurchaseParams (the purchase token).
package d.b.a.a;

public class a_2 {
    public String a;

    public a_2(Object unused) {
    }
}

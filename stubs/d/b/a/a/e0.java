// Stand-in for Play Billing's acknowledge time-out answer.
package d.b.a.a;

public class e0 implements Runnable {
    private final b_2 listener;

    public e0(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.n);
    }
}

// Stand-in for AdMob's ad webview JS bridge.
package d.d.b.a.f.a;

import org.json.JSONObject;

public interface k8 {
    void i(String javascript);

    void f(String event, JSONObject params);

    void y(String event, String params);
}

// Stands in for Firebase In-App Messaging's InAppMessageLayoutConfig: the 2 Float, 6 Integer and
// 3 Boolean values its builder (app.main.MainActionHandler, setAlpha…setOutsideTouchable) sets.
package app.window;

import app.main.MainActionHandler;

public class WindowConfig {
    public Float a;
    public Float b;
    public Integer c;
    public Integer d;
    public Integer e;
    public Integer f;
    public Integer g;
    public Integer h;
    public Boolean i;
    public Boolean j;
    public Boolean k;

    // Any MainActionHandler kind but 14 holds a fresh config as its target.
    public static MainActionHandler builder() {
        return new MainActionHandler(0);
    }
}

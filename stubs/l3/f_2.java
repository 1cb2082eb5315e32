// Stand-in for Volley's delivery executor (obfuscated l3.f_2): posts to the given handler.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served Volley keeps private.
package l3;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class f_2 implements Executor {
    private final Handler handler;

    public f_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}

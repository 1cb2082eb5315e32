// Stand-in for Google UMP's consent request loader (obfuscated l2.l_2): e runs a request.
package l2;

import java.util.concurrent.Executor;

public final class l_2 {
    public final Executor e = Runnable::run;
}

// Stand-in for Google UMP's privacy-options form loader (obfuscated q6.m_2): d holds the loaded form
// (here one is always ready), b runs the loading of the next one.
package q6;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class m_2 {
    public final AtomicReference<i_2> d = new AtomicReference<>(new i_2());
    public final Executor b = Runnable::run;
}

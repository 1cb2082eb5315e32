// Stand-in for the measurement script interpreter's command-handler base (obfuscated u_2). Compile-only.
package com.google.android.gms.internal.measurement;

public abstract class u_2 {
}

// Stand-in for Firebase's ExecutorsRegistrar: its lazily made executors a, b and c. Compile-only.
package com.google.firebase.concurrent;

import q8.o_2;

public class ExecutorsRegistrar {
    public static o_2 a;
    public static o_2 b;
    public static o_2 c;
}

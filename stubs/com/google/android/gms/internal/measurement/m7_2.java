// Stand-in for the measurement SDK's event value passed to rules (obfuscated m7_2).
package com.google.android.gms.internal.measurement;

import events.EventHolder;

public final class m7_2 {
    public final EventHolder holder;

    public m7_2(EventHolder holder) {
        this.holder = holder;
    }
}

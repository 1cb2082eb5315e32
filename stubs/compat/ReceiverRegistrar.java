// Stands in for AndroidX ContextCompat.registerReceiver: registers a receiver, marked exported
// where the platform asks for the mark (API 33+), as v2rayNG's separate-process broadcasts need.
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class ReceiverRegistrar {
    private ReceiverRegistrar() {
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Always exported; ContextCompat's caller picks the flag.
            return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }
}

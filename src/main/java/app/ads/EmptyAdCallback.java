package app.ads;

import com.google.android.gms.ads.AdListener;

// listener that ignores all events
public final class EmptyAdCallback extends AdListener {
}

package app.ads;

import f5.b_2;

// listener that ignores all events
public final class EmptyAdCallback extends b_2 {
}

// Stand-in for protobuf's CodedOutputStream statics (obfuscated p_2): its logger.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served protobuf keeps private.
package com.google.protobuf;

import java.util.logging.Logger;

public abstract class p_2 {
    public static final Logger g = Logger.getLogger(p_2.class.getName());
}

// Stand-in for protobuf's CodedOutputStream statics (obfuscated p_2): its logger.
package com.google.protobuf;

import java.util.logging.Logger;

public abstract class p_2 {
    public static final Logger g = Logger.getLogger(p_2.class.getName());
}

// Stand-in for Glide's RequestManager (obfuscated i_2). Type only.
package com.bumptech.glide;

public class i_2 {
}

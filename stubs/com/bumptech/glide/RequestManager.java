// Stand-in for Glide's RequestManager. Type only.
package com.bumptech.glide;

public class RequestManager {
}

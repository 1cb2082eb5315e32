// Stand-in for Material's SwipeDismissBehavior: its drag-dismiss distance (z), alpha-start distance
// (A) and swipe direction (x).
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public float z;
    public float A;
    public int x;
}

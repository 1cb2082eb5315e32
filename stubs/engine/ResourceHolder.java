// Stand-in for Glide's Resource: the held object.
package engine;

public interface ResourceHolder {
    Object get();
}

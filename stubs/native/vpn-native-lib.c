/*
 * Stand-in for the app's absent native library vpn-native-lib (the natives of
 * com.ixnoza.megavpn.Helpers.NativeHelper and V2rayLibExtension.guc).
 * It decodes nothing: the provider URLs come from Java system properties (null when unset),
 * and the values handed in for resolving are handed back unchanged.
 *   j -> vpn.native.webservice.url   (getNativeConfig)
 *   k -> vpn.native.github.url       (getNativeHost)
 *   g -> vpn.native.dropbox.url      (getNativeSignature)
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key);
}

JNIEXPORT void JNICALL
Java_com_ixnoza_megavpn_Helpers_NativeHelper_i(JNIEnv *env, jclass cls) {
}

JNIEXPORT jstring JNICALL
Java_com_ixnoza_megavpn_Helpers_NativeHelper_j(JNIEnv *env, jclass cls, jobject context) {
    return property(env, "vpn.native.webservice.url");
}

JNIEXPORT jstring JNICALL
Java_com_ixnoza_megavpn_Helpers_NativeHelper_k(JNIEnv *env, jclass cls, jobject context) {
    return property(env, "vpn.native.github.url");
}

JNIEXPORT jstring JNICALL
Java_com_ixnoza_megavpn_Helpers_NativeHelper_g(JNIEnv *env, jclass cls, jobject context) {
    return property(env, "vpn.native.dropbox.url");
}

JNIEXPORT jstring JNICALL
Java_com_ixnoza_megavpn_Helpers_NativeHelper_e(JNIEnv *env, jclass cls, jobject context, jstring name) {
    return name;
}

JNIEXPORT jstring JNICALL
Java_com_ixnoza_megavpn_Helpers_NativeHelper_f(JNIEnv *env, jclass cls, jobject context, jstring name) {
    return name;
}

JNIEXPORT jstring JNICALL
Java_com_ixnoza_megavpn_LibExtensions_V2rayLibExtension_guc(JNIEnv *env, jobject self, jobject context, jstring server) {
    return server;
}

// Stands in for Firebase's FirebaseCommonRegistrar: a turns an installer package name into a version value.
package com.google.firebase;

public class FirebaseCommonRegistrar {

    public static String a(String installerName) {
        return installerName;
    }
}

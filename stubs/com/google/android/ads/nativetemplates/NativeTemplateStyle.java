// Stands in for Google's native-ad template NativeTemplateStyle (also named r4.a_2 in the app): the
// look a TemplateView gives its ad; the stand-in has none to set.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
}

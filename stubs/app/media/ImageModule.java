// Stands in for Firebase In-App Messaging's GlideModule.
package app.media;

public class ImageModule {
}

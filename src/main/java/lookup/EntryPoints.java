package lookup;

import android.content.Context;

import generated.GeneratedComponentOwner;

/**
 * Looks up an entry point: the singleton component of the application that owner is or belongs to,
 * as the given entry-point type.
 */
public final class EntryPoints {
    private EntryPoints() {
    }

    public static <T> T get(Object owner, Class<T> entryPoint) {
        // owner must be a GeneratedComponentOwner or a Context whose application is one; anything
        // else throws ClassCastException.
        final Object application = owner instanceof GeneratedComponentOwner ? owner : ((Context) owner).getApplicationContext();
        return entryPoint.cast(((GeneratedComponentOwner) application).generatedComponent());
    }
}

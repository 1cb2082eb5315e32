// Stand-in for Kotlin's CollectionsKt.toCollection (as the app names it): adds every element of the
// iterable to the destination and returns it.
package collections;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T, C extends Collection<? super T>> C toCollection(Iterable<? extends T> iterable, C destination) {
        for (T element : iterable) {
            destination.add(element);
        }
        return destination;
    }
}

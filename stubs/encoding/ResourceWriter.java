// Stand-in for Glide's ResourceEncoder: writes a resource to a file.
package encoding;

import java.io.File;

public interface ResourceWriter {
    boolean encode(Object resource, File file, EncodeOptions options);

    int getEncodeStrategy(EncodeOptions options);
}

// Replaces TakePhoto 4.1.0 org.devio.takephoto.model.TImage: the path of a result image.
package org.devio.takephoto.model;

public class TImage {

    private final String originalPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    /** The cropped and compressed JPEG in the app's cache dir. */
    public String getOriginalPath() {
        return originalPath;
    }
}

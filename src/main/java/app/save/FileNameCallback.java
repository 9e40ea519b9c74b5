package app.save;

/**
 * Receives, on the main thread, what PhotoSaveTask saved: the JPEG's Base64 text.
 */
public interface FileNameCallback {
    void onFileSaved(String fileName);
}

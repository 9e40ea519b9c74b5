package app.save;

/**
 * Receives, on the main thread, what PhotoSaveTask encoded: the photo as Base64 JPEG text (no file
 * name; nothing is written to storage).
 */
public interface FileNameCallback {
    void onFileSaved(String base64Jpeg);
}

package app.callback;

/**
 * Receives the text typed into an input dialog.
 */
public interface PhotoSaveCallback {
    void onPhotoSaved(String text);
}

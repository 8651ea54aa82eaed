package app;

import java.io.File;

/**
 * Receives the editor menu's actions on the open document.
 */
public interface DocumentListener
{
    void onShareDocument();

    void onPurchaseRequested();

    void onFileOpened(File file);

    void onClearDocument();

    void onNewFile(File file);
}

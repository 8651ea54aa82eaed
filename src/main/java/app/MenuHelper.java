/*
 * Wires the editor's toolbar overflow menu. The constructor inflates the menu and sends each item
 * click to onMenuItemClick, which either handles file choice itself with dialogs or passes the
 * action on to the DocumentListener. New file names and the open-file list both use the folder
 * that holds pdfFile, so that file must have a parent directory. The other public methods let the
 * host open, close and query the overflow popup and retitle the remove-ads item.
 */
package app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.timetable_pdf_school.R;

import java.io.File;
import java.util.Arrays;

/**
 * The editor's overflow menu on its Toolbar. Document actions go to the DocumentListener; new and
 * opened files live in the folder of pdfFile.
 */
public class MenuHelper
{
    Activity activity;
    Toolbar toolbar;
    View rootView;
    File pdfFile;
    DocumentListener documentListener;

    public MenuHelper(Activity activity, Toolbar toolbar, View rootView, File pdfFile, DocumentListener documentListener)
    {
        this.activity = activity;
        this.toolbar = toolbar;
        this.rootView = rootView;
        this.pdfFile = pdfFile;
        this.documentListener = documentListener;
        // The menu must be inflated before setPurchaseLabel runs, or findItem there finds no
        // remove_ads item.
        toolbar.inflateMenu(R.menu.editor_menu);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
    }

    boolean onMenuItemClick(MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.new_file)
            askNewFileName();
        else if (id == R.id.open_file)
            showOpenFileDialog();
        else if (id == R.id.clear)
            documentListener.onClearDocument();
        else if (id == R.id.share)
            documentListener.onShareDocument();
        else if (id == R.id.remove_ads)
            documentListener.onPurchaseRequested();
        else if (id == R.id.getMoreApps)
            openMoreApps();
        // Returns true for every item, even an unknown id, so the toolbar treats each click as
        // handled.
        return true;
    }

    /**
     * An empty name creates nothing.
     */
    void askNewFileName()
    {
        final EditText nameInput = new EditText(activity);
        new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("New file")
                .setView(nameInput)
                .setPositiveButton("Save", (dialog, which) ->
                {
                    // Trimming makes a name of only spaces count as empty. The .pdf suffix is
                    // always appended, so typing Plan gives Plan.pdf beside pdfFile, and typing
                    // Plan.pdf gives Plan.pdf.pdf.
                    String name = nameInput.getText().toString().trim();
                    if (!name.isEmpty())
                        documentListener.onNewFile(new File(pdfFile.getParentFile(), name + ".pdf"));
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    void showOpenFileDialog()
    {
        // Only names ending in .pdf are listed. The list is sorted by File's path order, and
        // names[i] matches files[i], so the clicked position picks that same file.
        final File[] files = pdfFile.getParentFile().listFiles((dir, name) -> name.endsWith(".pdf"));
        Arrays.sort(files);
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++)
            names[i] = files[i].getName();
        // The list has no buttons, and choosing a row calls onFileOpened with the matching file.
        new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Open file")
                .setItems(names, (dialog, which) -> documentListener.onFileOpened(files[which]))
                .show();
    }

    public void openMenu()
    {
        toolbar.showOverflowMenu();
    }

    public void closeMenu()
    {
        toolbar.hideOverflowMenu();
    }

    public boolean isMenuOpen()
    {
        return toolbar.isOverflowMenuShowing();
    }

    public void openMoreApps()
    {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub%3Asampledeveloper&c=apps")));
    }

    public void setPurchaseLabel(String text)
    {
        toolbar.getMenu().findItem(R.id.remove_ads).setTitle(text);
    }
}

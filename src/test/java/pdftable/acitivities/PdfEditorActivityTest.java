/*
 * Robolectric tests that drive PdfEditorActivity from end to end. They fill its document through
 * its dialogs or directly through editor.document, save it, and read the written PDF back with
 * PdfReader and PdfTextExtractor to check the text, colour, font, margins and page size. start()
 * grants WRITE_EXTERNAL_STORAGE before building the activity, while the first two tests exercise
 * the permission request itself. Static state outlives a test, so the @After method clears
 * c_2.PURCHASED, c_2.LISTINGS and FileProvider's root cache. Further tests cover the toolbar menu
 * through MenuHelper, back handling and the restart that follows a purchase seen at start.
 */
package pdftable.acitivities;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.timetable_pdf_school.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.model.TableGrid;
import app.model.TextElement;
import app.ui.TableGridAdapter;
import c.b.a.a.a.c_2;
import c.b.a.a.a.h;

@RunWith(RobolectricTestRunner.class)
public class PdfEditorActivityTest {

    @After
    public void reset() throws Exception {
        c_2.PURCHASED.clear();
        c_2.LISTINGS.clear();
        // FileProvider caches its roots statically, and each test has its own storage folder.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflection has to open it first. Because it is static, it is
        // read with get(null).
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idles so that work the click posted to the main looper has run before the caller checks
        // results.
        idle();
    }

    static PdfEditorActivity start() {
        // Granting first means the editor finds the permission already held when it is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        PdfEditorActivity editor = Robolectric.buildActivity(PdfEditorActivity.class).setup().get();
        // Idles so that tasks posted during setup have finished before the test reads the screen
        // or the file.
        idle();
        return editor;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String pdfText(File pdf) throws Exception {
        // Reads only page 1's text, and every text check in these tests is made on that page.
        return new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
    }

    static String pageLabel(PdfEditorActivity editor) {
        return ((TextView) editor.findViewById(R.id.page_count)).getText().toString();
    }

    static void clickRow(PdfEditorActivity editor, int position) {
        ListView rows = editor.findViewById(R.id.listview);
        // A fresh row view is made from the list adapter instead of being found on screen. The
        // click goes to its lVContainer child, which opens that row's edit dialog.
        rows.getAdapter().getView(position, null, rows).findViewById(R.id.lVContainer).performClick();
    }

    static void typeCell(GridView grid, int position, String text) {
        // Clicking a cell view opens an AlertDialog. Its edittext takes the text and its positive
        // button stores it in the grid.
        grid.getAdapter().getView(position, null, grid).performClick();
        AlertDialog cellDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) cellDialog.findViewById(R.id.edittext)).setText(text);
        press(cellDialog, DialogInterface.BUTTON_POSITIVE);
    }

    static void addText(PdfEditorActivity editor, String words) {
        TextElement text = new TextElement();
        text.setText(words);
        editor.document.addText(text);
        // Saving here writes the added text to disk before any test reads the file or restarts the
        // editor.
        editor.saveDocument();
    }

    static void pick(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        // NumberPicker.setValue does not notify its listener, so the helper calls the registered
        // listener itself with the old and new values, as a user's scroll would.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    static void menu(PdfEditorActivity editor, int id) {
        // Runs the item as if it had been chosen from the overflow menu, then idles so that
        // dialogs and started activities are in place.
        editor.toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** Also the README's start command: prints what the screen shows. */
    @Test
    public void startsFromTheManifestAfterPermissionAndWritesMyNewPdf() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the manifest's launch intent, so the cast to PdfEditorActivity also
        // checks that the editor is the entry point.
        PdfEditorActivity asking = (PdfEditorActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup().get();
        String[] asked = shadowOf(asking).getLastRequestedPermission().requestedPermissions;
        assertEquals(WRITE_EXTERNAL_STORAGE, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Reporting the grant makes the editor start itself again. That relaunch intent builds the
        // editor the rest of the test uses.
        asking.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent again = shadowOf(asking).getNextStartedActivity();
        PdfEditorActivity editor = Robolectric.buildActivity(PdfEditorActivity.class, again).setup().get();
        idle();

        assertEquals("Page: 1/1", pageLabel(editor));
        // A first start writes MyNewPdf.pdf with a single page into the PDF Table folder.
        assertTrue(editor.pdfFile.getPath().endsWith("/PDF Table/MyNewPdf.pdf"));
        assertEquals(1, new PdfReader(editor.pdfFile.getPath()).getNumberOfPages());
        ListView rows = editor.findViewById(R.id.listview);
        StringBuilder labels = new StringBuilder();
        // Each row's adapter item is printed in brackets, so an empty list prints only its count
        // of 0.
        for (int i = 0; i < rows.getCount(); i++) labels.append(" [").append(rows.getAdapter().getItem(i)).append("]");
        System.out.println("Screen: " + editor.getTitle() + " | " + pageLabel(editor) + " | rows (" + rows.getCount() + "):"
                + labels + "\nPDF written to " + editor.pdfFile);

        addText(editor, "Saved words");
        // A second editor from start() reloads the same file, which shows that the text was saved
        // and not just held in memory.
        PdfEditorActivity restarted = start();
        assertEquals("Saved words", restarted.document.getItems().get(0).getText().getText());
        assertEquals(1, ((ListView) restarted.findViewById(R.id.listview)).getCount());
    }

    @Test
    public void deniedPermissionClosesWithToast() {
        PdfEditorActivity editor = Robolectric.buildActivity(PdfEditorActivity.class).setup().get();
        editor.onRequestPermissionsResult(0, new String[] {WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(editor.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("User denied"));
    }

    @Test
    public void addTableWritesItsCellsToThePdf() throws Exception {
        PdfEditorActivity editor = start();
        editor.findViewById(R.id.edit_btn).performClick();
        editor.addNewTable(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker rows = dialog.findViewById(R.id.numRows);
        NumberPicker columns = dialog.findViewById(R.id.numColumns);
        // A new table defaults to 4 rows by 3 columns.
        assertEquals(4, rows.getValue());
        assertEquals(3, columns.getValue());
        pick(rows, 2);
        pick(columns, 2);
        GridView grid = dialog.findViewById(R.id.gridview);
        // After picking 2 and 2, the grid holds 4 cells in row order, so position 1 is row 0,
        // column 1 and position 3 is row 1, column 1.
        assertEquals(4, grid.getAdapter().getCount());
        typeCell(grid, 0, "Alpha");
        typeCell(grid, 3, "Omega");
        typeCell(grid, 1, "");
        dialog.findViewById(R.id.save).performClick();

        TableGrid table = editor.document.getItems().get(0).getTable();
        assertEquals(2, table.toTable().c0());
        // The cell saved empty at position 1 is stored as a single space.
        assertEquals(" ", table.getCell(0, 1).getText());
        // (?s) lets .* cross line breaks, so Alpha must appear somewhere before Omega in page 1's
        // text.
        assertTrue(pdfText(editor.pdfFile).matches("(?s).*Alpha.*Omega.*"));
    }

    @Test
    public void editTableFromItsRowReplacesItInPlaceThenDeletes() throws Exception {
        PdfEditorActivity editor = start();
        // The leading text item puts the table at row 1.
        editor.document.addText(new TextElement());
        // A 1 by 2 adapter supplies an empty grid, and cell (0, 1) then gets Old.
        TableGrid table = new TableGridAdapter(editor, 1, 2).getTable();
        app.model.TableCell cell = new app.model.TableCell();
        cell.setText("Old");
        table.setCell(0, 1, cell);
        editor.document.addTable(table);
        editor.saveDocument();

        // Clicking row 1 opens the table dialog filled from the stored grid, with 1 row and Old in
        // cell 1.
        clickRow(editor, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(1, ((NumberPicker) dialog.findViewById(R.id.numRows)).getValue());
        GridView grid = dialog.findViewById(R.id.gridview);
        assertEquals("Old", ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.text_in_gridview_cell)).getText().toString());
        typeCell(grid, 0, "New");
        dialog.findViewById(R.id.save).performClick();
        // The item at position 1 still has kind 1 and now holds New in cell (0, 0), so the edit
        // replaced the table in place instead of appending one.
        assertEquals(1, editor.document.getItems().get(1).getKind());
        assertEquals("New", editor.document.getItems().get(1).getTable().getCell(0, 0).getText());
        // New comes before Old because they sit in row 0, columns 0 and 1.
        assertTrue(pdfText(editor.pdfFile).matches("(?s).*New.*Old.*"));

        clickRow(editor, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // Delete removes the table and leaves only the leading text item.
        assertEquals(1, editor.document.getItems().size());
        assertFalse(pdfText(editor.pdfFile).contains("Old"));
    }

    @Test
    public void addTextCarriesFontSizeAlignmentAndColourIntoThePdf() throws Exception {
        PdfEditorActivity editor = start();
        editor.addNewText(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.text)).setText("Hello table");
        Spinner font = dialog.findViewById(R.id.spinnerFont);
        // Spinner choices are simulated by calling each listener directly, with position 5 for the
        // font and 30 for the size.
        font.getOnItemSelectedListener().onItemSelected(font, null, 5, 5);
        Spinner size = dialog.findViewById(R.id.spinnerSize);
        size.getOnItemSelectedListener().onItemSelected(size, null, 30, 30);
        dialog.findViewById(R.id.txt_align_center).performClick();
        dialog.findViewById(R.id.color_red).performClick();
        dialog.findViewById(R.id.save).performClick();

        TextElement text = editor.document.getItems().get(0).getText();
        assertEquals(c.d.c.m.j.CENTER, text.getAlignment());
        PdfReader reader = new PdfReader(editor.pdfFile.getPath());
        String content = new String(reader.getPageContent(1), "ISO-8859-1");
        // In the page content, 1 0 0 rg sets a red fill and 30 Tf sets size 30. The content is
        // passed as the message so that a failure shows it.
        assertTrue(content, content.contains("1 0 0 rg") && content.contains(" 30 Tf"));
        // The font name sits in the file's font resources rather than in the page content, so the
        // whole file is searched for it.
        assertTrue(new String(java.nio.file.Files.readAllBytes(editor.pdfFile.toPath()), "ISO-8859-1").contains("Helvetica-Bold"));
        assertTrue(pdfText(editor.pdfFile).contains("Hello table"));
    }

    @Test
    public void editTextFromItsRowReplacesThenDeletes() throws Exception {
        PdfEditorActivity editor = start();
        addText(editor, "First words");

        clickRow(editor, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.color_red).performClick();
        dialog.findViewById(R.id.txt_align_center).performClick();
        // Cancel discards the red and centre choices made before it, so the stored element keeps
        // BLACK and LEFT.
        dialog.findViewById(R.id.cancel).performClick();
        TextElement kept = editor.document.getItems().get(0).getText();
        assertEquals("BLACK", kept.getColor());
        assertEquals(c.d.c.m.j.LEFT, kept.getAlignment());

        clickRow(editor, 0);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = dialog.findViewById(R.id.text);
        assertEquals("First words", input.getText().toString());
        // An existing text opens with its words filled in and the delete button showing.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.delete).getVisibility());
        input.setText("Second words");
        dialog.findViewById(R.id.save).performClick();
        assertEquals("Second words", editor.document.getItems().get(0).getText().getText());
        assertTrue(pdfText(editor.pdfFile).contains("Second words"));

        clickRow(editor, 0);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.delete).performClick();
        // Deleting the only item empties the document, and the rewritten PDF no longer contains
        // the words.
        assertTrue(editor.document.getItems().isEmpty());
        assertFalse(pdfText(editor.pdfFile).contains("Second words"));
    }

    @Test
    public void marginDialogRebuildsThePdfWhenClosed() throws Exception {
        PdfEditorActivity editor = start();
        addText(editor, "Margin");
        editor.showMarginChangeDialog(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker left = dialog.findViewById(R.id.left);
        // The left margin picker goes up to 100.
        assertEquals(100, left.getMaxValue());
        pick(left, 100);
        pick((NumberPicker) dialog.findViewById(R.id.top), 0);
        // The dialog is simply dismissed, with no save button pressed, and idling runs the rebuild
        // that the dismissal triggers.
        dialog.dismiss();
        idle();

        assertEquals(100, editor.document.getMargins().getLeft());
        String content = new String(new PdfReader(editor.pdfFile.getPath()).getPageContent(1), "ISO-8859-1");
        // With a left margin of 100 and a top margin of 0, the text starts at x 100 on the page's
        // top edge, so the content holds 100 842 Td.
        assertTrue(content, content.contains("100 842 Td"));
        assertTrue(pdfText(editor.pdfFile).contains("Margin"));
    }

    static PdfEditorActivity.PaperSizeAdapter openSizes(PdfEditorActivity editor) {
        editor.showPageSizeChangeDialog(null);
        // The list adapter is cast to the editor's PaperSizeAdapter so the tests can count and
        // render its rows directly.
        return (PdfEditorActivity.PaperSizeAdapter) ((ListView) ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(R.id.lvProducts)).getAdapter();
    }

    static void pickSize(PdfEditorActivity.PaperSizeAdapter sizes, int position) {
        // getView with no recycled view builds a new row, and clicking its llContainer picks that
        // size.
        sizes.getView(position, null, null).findViewById(R.id.llContainer).performClick();
    }

    @Test
    public void pageSizeListFiltersByPrefixAndPickingA5RebuildsThePdf() throws Exception {
        PdfEditorActivity editor = start();
        PdfEditorActivity.PaperSizeAdapter sizes = openSizes(editor);
        // The unfiltered list holds 24 sizes.
        assertEquals(24, sizes.getCount());
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.etSearch)).setText("b1");
        // Filtering on b1 finishes asynchronously, so the loop sleeps and idles up to 200 times,
        // about 2 s, until exactly two rows remain.
        for (int i = 0; i < 200 && sizes.getCount() != 2; i++) {
            Thread.sleep(10);
            idle();
        }
        // The lower-case b1 keeps B1 and B10, in that order.
        assertEquals("B1", sizes.getView(0, null, null).<TextView>findViewById(R.id.tvName).getText().toString());
        View b10 = sizes.getView(1, null, null);
        assertEquals("B10", ((TextView) b10.findViewById(R.id.tvName)).getText().toString());
        assertEquals("31 x 44 (mm)", ((TextView) b10.findViewById(R.id.tvPrice)).getText().toString());
        // B10 is 31 x 44 mm. Shown in inches to one decimal, 31 / 25.4 ≈ 1.22 gives 1.2 and 44 /
        // 25.4 ≈ 1.73 gives 1.7.
        assertEquals("1.2 x 1.7 (in)", ((TextView) b10.findViewById(R.id.tvInches)).getText().toString());

        // The dialog is reopened so the list is unfiltered again before position 5 is picked.
        sizes = openSizes(editor);
        pickSize(sizes, 5);
        // Page 1 of the rebuilt PDF must match A5's rectangle.
        assertEquals(new com.lowagie.text.Rectangle(com.lowagie.text.PageSize.A5).toString(),
                new PdfReader(editor.pdfFile.getPath()).getPageSize(1).toString());
    }

    @Test
    public void picking4A0WritesItsPageSize() throws Exception {
        PdfEditorActivity editor = start();
        pickSize(openSizes(editor), 22);
        com.lowagie.text.Rectangle page = new PdfReader(editor.pdfFile.getPath()).getPageSize(1);
        // The size at position 22 writes a page exactly 4766 by 6739 points, with zero tolerance.
        assertEquals(4766, page.getWidth(), 0);
        assertEquals(6739, page.getHeight(), 0);
    }

    @Test
    public void pencilShowsAndHidesTheEditPanel() {
        PdfEditorActivity editor = start();
        View panel = editor.findViewById(R.id.changer);
        // The edit panel starts hidden, and each pencil click toggles it.
        assertEquals(View.GONE, panel.getVisibility());
        editor.findViewById(R.id.edit_btn).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        editor.findViewById(R.id.edit_btn).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void newFileStartsEmptyAndOpenFileBringsTheEarlierOneBack() throws Exception {
        PdfEditorActivity editor = start();
        addText(editor, "Kept");

        menu(editor, R.id.new_file);
        // Pressing Save on a blank name must leave pdfFile unchanged.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("MyNewPdf.pdf", editor.pdfFile.getName());
        menu(editor, R.id.new_file);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Other");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(new File(editor.pdfFile.getParentFile(), "Other.pdf"), editor.pdfFile);
        // The new file starts with no items, and its PDF lacks the earlier text.
        assertTrue(editor.document.getItems().isEmpty());
        assertFalse(pdfText(editor.pdfFile).contains("Kept"));

        menu(editor, R.id.open_file);
        AlertDialog files = ShadowAlertDialog.getLatestAlertDialog();
        // The open list is sorted, so MyNewPdf.pdf comes before Other.pdf at position 0.
        assertEquals("MyNewPdf.pdf", files.getListView().getAdapter().getItem(0));
        shadowOf(files).clickOnItem(0);
        assertEquals("MyNewPdf.pdf", editor.pdfFile.getName());
        // Opening the file reloads its document, so Kept comes back as the first item.
        assertEquals("Kept", editor.document.getItems().get(0).getText().getText());
    }

    @Test
    public void clearEmptiesTheDocument() throws Exception {
        PdfEditorActivity editor = start();
        addText(editor, "Gone soon");
        menu(editor, R.id.clear);
        // Clear empties the model and rewrites the PDF without the text.
        assertTrue(editor.document.getItems().isEmpty());
        assertFalse(pdfText(editor.pdfFile).contains("Gone soon"));
    }

    @Test
    public void shareSendsThePdfAsAContentUri() {
        PdfEditorActivity editor = start();
        menu(editor, R.id.share);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        // The PDF is sent as a content URI from the app's provider rather than as a file path,
        // with the space in PDF Table encoded as %20.
        assertEquals("content://com.timetable_pdf_school.provider/external/PDF%20Table/MyNewPdf.pdf",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void removeAdsOpensPurchaseAndMoreAppsOpensTheStore() {
        PdfEditorActivity editor = start();
        menu(editor, R.id.remove_ads);
        // Remove ads starts PurchaseActivity, and more apps then sends ACTION_VIEW for a store
        // search URL.
        assertEquals(PurchaseActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        menu(editor, R.id.getMoreApps);
        Intent store = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/search?q=pub"));
    }

    @Test
    public void storeListingBecomesThePurchaseLabel() {
        // The text stored under remove_ads in c_2.LISTINGS before start must become the remove_ads
        // menu title.
        c_2.LISTINGS.put("remove_ads", new h("Remove ads for 0.99"));
        PdfEditorActivity editor = start();
        assertEquals("Remove ads for 0.99", editor.toolbar.getMenu().findItem(R.id.remove_ads).getTitle().toString());
    }

    @Test
    public void backClosesTheMenuElseAsksAndYesGoesHome() {
        PdfEditorActivity editor = start();
        editor.menuHelper.openMenu();
        idle();
        assertTrue(editor.menuHelper.isMenuOpen());
        // The first back press only closes the open overflow menu.
        editor.onBackPressed();
        idle();
        assertFalse(editor.menuHelper.isMenuOpen());

        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With the menu closed, back shows a dialog. Clicking its animation_view opens the menu,
        // and Yes then starts the home intent.
        dialog.findViewById(R.id.animation_view).performClick();
        idle();
        assertTrue(editor.menuHelper.isMenuOpen());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent home = shadowOf(editor).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void purchaseSeenAtStartStoresTheFlagAndRestartsAdsFree() {
        PdfEditorActivity unpaid = start();
        // An editor started without a purchase has an ad view.
        assertTrue(unpaid.findViewById(R.id.adView) != null);
        c_2.PURCHASED.add("remove_ads");
        // With remove_ads in c_2.PURCHASED, starting the editor makes it relaunch itself. The
        // relaunched editor has no ad view, refuses a second purchase with a toast and still shows
        // one page.
        PdfEditorActivity paid = start();
        Intent again = shadowOf(paid).getNextStartedActivity();
        assertEquals(PdfEditorActivity.class.getName(), again.getComponent().getClassName());
        PdfEditorActivity adsFree = Robolectric.buildActivity(PdfEditorActivity.class, again).setup().get();
        assertNull(adsFree.findViewById(R.id.adView));
        adsFree.onPurchaseRequested();
        assertEquals("You already have a purchased product!", ShadowToast.getTextOfLatestToast());
        assertEquals("Page: 1/1", pageLabel(adsFree));
    }
}

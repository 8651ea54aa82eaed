/*
 * Runs a screen for editing a document made of table and text items and shows it as a PDF. The
 * item list lives in the `document` field and is stored as JSON under the PDF file's name in
 * `PrefsStore`. Every edit goes through `saveDocument`, which stores that JSON, rewrites the PDF
 * file from the items and then calls `showPdfViewer`. `showPdfViewer` reloads the viewer and
 * rebuilds the left-hand row list through `refreshPageList`. Tapping a row opens a table or text
 * dialog for that item's index. Each dialog replaces or removes the item at that index and saves
 * again, so rows and items keep the same order.
 */
package pdftable.acitivities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.DocumentListener;
import app.MenuHelper;
import app.TextHelper;
import app.model.ContentItem;
import app.model.Document;
import app.model.PageSize;
import app.model.TableGrid;
import app.model.TextElement;
import app.prefs.PrefsStore;
import app.ui.TableGridAdapter;

import c.d.b.i.k0;
import c.d.b.i.l;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.timetable_pdf_school.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Acts as its own `DocumentListener`: `onCreate` passes `this` to `setDocumentListener`, and that
 * listener is handed to `MenuHelper`, so the menu's open, new, clear and share actions land in the
 * `on...` callbacks below.
 */
public class PdfEditorActivity extends AppCompatActivity implements DocumentListener, c.b.a.a.a.c_2.c_3 {

    private String logTag = "PdfEditorActivity";
    private ListView pageList;
    private RowAdapter rowAdapter;
    private PDFView pdfView;
    /**
     * Row and column counts of the table dialog that is open now; both table dialogs reset them
     * when they open and read them in their picker listeners.
     */
    private int selectedRows = 0;
    private int selectedColumns = 0;
    private View rootView;
    private TableGridAdapter gridAdapter;
    private Gson gson;
    /**
     * Last JSON form of `document`, written by `saveDocument` and read back when a file is opened.
     */
    private String documentJson;
    private Uri pdfUri;
    private LinearLayout changerLayout;
    private ImageButton editButton;
    ProgressBar progressBar;
    private TextView pageCountText;
    private TextHelper textHelper;
    /**
     * Element the open text dialog edits; `initializeTextsUIDialog` and the style listeners read
     * and write it, so it must be set before that method runs.
     */
    public TextElement currentText;
    private PrefsStore adsState;
    /**
     * Filled from `PaperSizes.getPaperSizes()` each time the page size dialog opens and shown
     * through `paperAdapter`.
     */
    private ArrayList<PageSize> paperSizes = new ArrayList<>();
    private PaperSizeAdapter paperAdapter;
    private ListView sizeList;
    private EditText searchEditText;
    // AlertDialog for showing the paper size list
    public AlertDialog sizeDialog;
    public AlertDialog.Builder sizeDialogBuilder;
    public c.b.a.a.a.c_2 billingClient;
    /**
     * Product id read from resources in `onCreate` and passed to every `billingClient` call.
     */
    public String purchaseProductId = "";
    PaperSizes sizeCatalog = new PaperSizes();

    public DocumentListener documentListener;

    public Toolbar toolbar;
    public MenuHelper menuHelper;

    public File pdfFile;

    public Document document;

    public TextView dialogTitle;
    public EditText textInput;
    public Button saveButton;
    public Button deleteButton;
    public Button cancelButton;
    public Spinner sizeSpinner;
    public Spinner fontSpinner;
    ImageButton justifyButton;
    ImageButton leftAlignButton;
    ImageButton rightAlignButton;
    ImageButton centerAlignButton;
    ImageButton blackColorButton;
    ImageButton whiteColorButton;
    ImageButton blueColorButton;
    ImageButton yellowColorButton;
    ImageButton redColorButton;
    ImageButton greenColorButton;
    ImageButton pinkColorButton;
    ImageButton grayColorButton;
    ImageButton orangeColorButton;

    /**
     * Order matters: the font spinner index is the position in this array, and
     * `initializeTextsUIDialog` finds the stored font by exact string match here.
     */
    String[] fontNames = {"Courier", "Helvetica", "Times-Roman", "Symbol", "Helvetica-Oblique", "Helvetica-Bold", "Courier-BoldOblique"};
    /**
     * Each entry equals its index, so a stored size can be used directly as the spinner position;
     * for example, size 12 selects position 12, which shows 12.
     */
    Integer[] fontSizes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60};

    /**
     * Points the viewer at `pdfFile` through a content URI and loads it from page 0 with vertical
     * scrolling. The authority is the package name plus ".provider", the same string
     * `onShareDocument` uses.
     */
    private void showPdfViewer() {
        pdfUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", this.pdfFile);
        PDFView.Configurator configurator = pdfView.fromUri(pdfUri);
        configurator.password(null);
        configurator.defaultPage(0);
        configurator.enableSwipe(true);
        configurator.swipeHorizontal(false);
        configurator.enableDoubletap(true);
        configurator.onDraw((canvas, pageWidth, pageHeight, displayedPage) -> {
        });
        configurator.onDrawAll((canvas, pageWidth, pageHeight, displayedPage) -> {
        });
        configurator.onError(error -> {
        });
        // Page numbers arrive zero-based and are shown one-based; for example, page 0 of 5 reads
        // "Page: 1/5".
        configurator.onPageChange((page, pageCount) -> pageCountText.setText("Page: " + (page + 1) + "/" + pageCount));
        // Any tap on the document closes the edit panel. Returning false leaves the tap
        // unconsumed.
        configurator.onTap(event -> {
            hideEditPanel();
            return false;
        });
        configurator.enableAnnotationRendering(true);
        configurator.enableAnnotationRendering(false);
        configurator.password(null);
        configurator.scrollHandle(null);
        configurator.enableAntialiasing(true);
        configurator.spacing(5);
        configurator.load();
        // The row list is rebuilt after every reload, so rows always follow the current item
        // order.
        refreshPageList();
    }


    /**
     * True only when every entry of `storagePermissions` is granted; one missing grant returns
     * false.
     */
    private boolean hasStoragePermission() {
        for (String permission : storagePermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }
    /**
     * Request code 0 here is the value `onRequestPermissionsResult` checks for.
     */
    private final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, storagePermissions, 0);
    }

    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }
    /**
     * Confirms leaving when Back is pressed with the menu closed. "Yes" starts the home screen
     * instead of finishing this activity, so the screen stays in the task behind it. Tapping the
     * animation opens the side menu.
     */
    public void showCloseDialog() {
        View view = getLayoutInflater().inflate(R.layout.close_ask_dialog, null);
        LottieAnimationView animationView = view.findViewById(R.id.animation_view);
        animationView.setOnClickListener((v) -> {
            menuHelper.openMenu();
        });
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialogBuilder.setView(view);
        alertDialogBuilder
                .setNegativeButton("No", (dialog, whichButton) -> {
                    dialog.dismiss();
                }).setNeutralButton("More Apps", (dialog, whichButton) -> {
                    menuHelper.openMoreApps();
                })
                .setPositiveButton("Yes", (dialog, whichButton) -> {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Skips the ad request when `isAdShowing` is true, which is also the case where `onCreate`
     * picked the layout named ads-free.
     */
    public void loadAd() {
        if (adsState.isAdShowing()) return;
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Opens the text dialog for the text item at `position` in `document`'s item list. Save writes
     * the typed text into the copied element and puts a new text item at the same index. Delete
     * removes the item, so later items move up by one. Both paths then call `saveDocument`, which
     * rebuilds the rows so their positions match again.
     */
    public void showTextEditDialog(ContentItem item, int position) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.text_dialog,
                null);
        alertDialogBuilder.setView(view);
        // Style buttons and spinners write into a copy of this element as soon as they are used, so
        // Cancel leaves the item unchanged. The typed text is copied into it only on Save.
        currentText = gson.fromJson(gson.toJson(item.getText()), TextElement.class);
        initializeTextsUIDialog(view);
        dialogTitle.setText("Text Change");
        deleteButton.setVisibility(View.VISIBLE);
        // The dialog is created before the button listeners are set, because each listener
        // dismisses this exact instance.
        final AlertDialog alertDialog = alertDialogBuilder.create();
        saveButton.setOnClickListener(
                (v) -> {
                    currentText.setText(textInput.getText().toString());
                    // Removing then adding at the same index keeps the item's place; for example,
                    // editing item 2 of 5 leaves it at index 2.
                    document.getItems().remove(position);
                    document.getItems().add(position, new ContentItem(null, currentText, null));
                    saveDocument();
                    alertDialog.dismiss();
                });

        deleteButton.setOnClickListener(
                (v) -> {
                    document.getItems().remove(position);
                    saveDocument();
                    alertDialog.dismiss();
                });
        cancelButton.setOnClickListener(
                (v) -> {
                    alertDialog.dismiss();
                });

        alertDialog.show();
    }
    /**
     * Stores the listener that `onCreate` hands to `MenuHelper`; `onCreate` passes this activity
     * itself.
     */
    public void setDocumentListener(DocumentListener documentListener) {
        this.documentListener = documentListener;
    }
    /**
     * Persists and re-renders the whole document; every edit path ends here. The JSON copy is
     * stored before the PDF is written, so an exception while building the PDF still leaves the
     * edit saved under the file's name. Any exception only shows its message in a short toast.
     */
    public void saveDocument() {
        hideEditPanel();
        try {
            // Creates the missing folder chain before any stream opens the file.
            if (!pdfFile.getParentFile().exists()) {
                pdfFile.getParentFile().mkdirs();
            }
            documentJson = gson.toJson(document);
            // The key is only the file name, so two files with the same name in different folders
            // would share one stored document.
            adsState.saveContents(pdfFile.getName(), documentJson);

            // Opening and closing an output stream empties any existing file before the PDF is
            // written again from scratch.
            FileOutputStream output = new FileOutputStream(pdfFile);
            output.close();
            k0 pdfDocument = new k0(pdfFile.getAbsolutePath());
            l pdf = new l(pdfDocument);
            c.d.c.a_2 pdfDoc = new c.d.c.a_2(pdf, document.getPageSize());
            // Margins are passed in top, right, bottom, left order.
            pdfDoc.Z(document.getMargins().getTop(), document.getMargins().getRight(), document.getMargins().getBottom(), document.getMargins().getLeft());
            // Kind 1 items add their table and kind 2 items add a paragraph built from their text
            // element; items of any other kind are left out of the PDF.
            for (ContentItem item : document.getItems()) {
                if (item.getKind() == 1) {
                    pdfDoc.T(item.getTable().toTable());
                } else if (item.getKind() == 2) {
                    // The paragraph gets the colour name stored on the element, converted by
                    // `textHelper`.
                    c.d.c.g.j p = item.getText().buildParagraph();
                    // apply the stored text colour
                    p.L(textHelper.toPdfColor(item.getText().getColor()));
                    pdfDoc.T(p);
                }
            }
            // A single-space paragraph is added after the items, so content is written even when
            // the item list is empty.
            pdfDoc.T(new c.d.c.g.j(" "));
            pdfDoc.close();
            // Reached only when writing succeeded; it reloads the viewer and, through it, the row
            // list.
            showPdfViewer();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a fresh adapter with one row per item in item order. Each row's title and click
     * target come from `document` at the same position.
     */
    public void refreshPageList() {
        rowAdapter = new RowAdapter(this, R.layout.row_string);
        for (ContentItem item : document.getItems()) {
            rowAdapter.add(item.getKindName());
        }
        pageList.setAdapter(rowAdapter);
    }
    /**
     * Opens the table dialog for the table item at `position`. The pickers start from the item's
     * current size and limit rows to 1–350 and columns to 1–20. Each picker change builds a new
     * grid adapter from the item with the new size. Save takes the table from the latest adapter
     * and puts it at the same index. Delete removes the item.
     */
    public void showTableEditDialog(ContentItem item, int position) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.table_change_dialog);
        final NumberPicker numRows = dialog.findViewById(R.id.numRows);
        final NumberPicker numColumns = dialog.findViewById(R.id.numColumns);
        final GridView gridview = dialog.findViewById(R.id.gridview);
        final Button delete = dialog.findViewById(R.id.delete);
        final Button save = dialog.findViewById(R.id.save);
        final Button cancel = dialog.findViewById(R.id.cancel);
        numRows.setMinValue(1);
        numColumns.setMinValue(1);
        numRows.setMaxValue(350);
        numColumns.setMaxValue(20);
        // The `c0` value of the built table is used as the starting row count and `b0` as the
        // starting column count.
        numRows.setValue(item.getTable().toTable().c0());
        numColumns.setValue(item.getTable().toTable().b0());
        selectedRows = numRows.getValue();
        selectedColumns = numColumns.getValue();
        gridAdapter = new TableGridAdapter(this, item, selectedRows, selectedColumns);

        gridview.setNumColumns(selectedColumns);
        gridview.setAdapter(gridAdapter);
        // Only a column change has to reset the grid's column count; a row change just rebuilds
        // the adapter.
        numColumns.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedColumns = picker.getValue();
                gridview.setNumColumns(selectedColumns);
                gridAdapter = new TableGridAdapter(PdfEditorActivity.this, item, selectedRows, selectedColumns);
                gridview.setAdapter(gridAdapter);
            }
        });

        numRows.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedRows = picker.getValue();
                gridAdapter = new TableGridAdapter(PdfEditorActivity.this, item, selectedRows, selectedColumns);
                gridview.setAdapter(gridAdapter);
            }
        });
        delete.setOnClickListener(
                (v) -> {
                    document.getItems().remove(position);
                    saveDocument();
                    dialog.dismiss();
                });
        save.setOnClickListener(
                (v) -> {
                    // The table comes from `gridAdapter` as it stands when Save is tapped, which
                    // is the last adapter either picker created.
                    TableGrid tableGrid = gridAdapter.getTable();
                    document.getItems().remove(position);
                    document.getItems().add(position, new ContentItem(tableGrid, null, null));
                    saveDocument();
                    dialog.dismiss();
                });
        cancel.setOnClickListener(
                (v) -> {
                    dialog.dismiss();
                });
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        dialog.show();
    }

    /**
     * Row adapter for the item list. It keeps its own copy of the added strings next to the base
     * adapter's storage, and the overrides below update both in the same order.
     */
    public class RowAdapter extends ArrayAdapter<String> {
        private int layoutResource;
        private LayoutInflater inflater;
        /**
         * Mirrors what has been passed to `add`, `insert`, `remove` and `clear`; `getView` reads
         * it by position.
         */
        private ArrayList<String> items = new ArrayList<>();

        public RowAdapter(@NonNull Context context, int resource) {
            super(context, resource);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layoutResource = resource;
        }

        @Override
        public void add(@Nullable String object) {
            super.add(object);
            items.add(object);
        }

        @Override
        public void insert(@Nullable String object, int index) {
            super.insert(object, index);
            items.add(index, object);
        }

        @Override
        public void clear() {
            super.clear();
            items.clear();
        }

        @Override
        public void remove(@Nullable String object) {
            super.remove(object);
            items.remove(object);
        }

        class RowViewHolder {
            TextView titleText;
            TextView handleText;
            LinearLayout container;
        }

        /**
         * Reuses the recycled row and its holder when there is one; otherwise it inflates the row
         * and tags it with a new holder. The title and click action come from the item at the same
         * position in `document`, which matches the row order `refreshPageList` built.
         */
        @Override
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            View view;
            final RowViewHolder holder;
            if (convertView == null) {
                view = inflater.inflate(layoutResource, null);
                holder = new RowViewHolder();
                holder.container = view.findViewById(R.id.lVContainer);
                holder.titleText = view.findViewById(R.id.title);
                holder.handleText = view.findViewById(R.id.handle);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (RowViewHolder) view.getTag();
            }
            // get item at the position
            String item = items.get(position);
            // This index is also the one the edit dialogs later remove and insert at, so it stays
            // correct only while the rows are rebuilt after each save.
            final ContentItem contentItem = document.getItems().get(position);
            holder.titleText.setText(contentItem.getKindName());
            // Kind 1 opens the table dialog and kind 2 the text dialog; other kinds do nothing on
            // tap.
            holder.container.setOnClickListener((v) -> {
                if (contentItem.getKind() == 1) {
                    showTableEditDialog(contentItem, position);
                } else if (contentItem.getKind() == 2) {
                    showTextEditDialog(contentItem, position);
                }
            });

            return view;
        }
    }

    /**
     * Closes the edit panel and puts back the pencil icon; called on every save and on every tap
     * on the PDF.
     */
    public void hideEditPanel() {
        changerLayout.setVisibility(View.GONE);
        editButton.setImageResource(R.drawable.ic_edit);
    }
    public boolean isVisible(View itemView) {
        return itemView.getVisibility() == View.VISIBLE;
    }

    /**
     * Opens the new-table dialog with a 4 by 3 grid, using the same picker limits as the edit
     * dialog. Save adds the table at the end of the document and saves. Cancel adds nothing.
     */
    public void addNewTable(View v) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.table_new_dialog);
        final NumberPicker numRows = dialog.findViewById(R.id.numRows);
        final NumberPicker numColumns = dialog.findViewById(R.id.numColumns);
        final GridView gridview = dialog.findViewById(R.id.gridview);
        final Button save = dialog.findViewById(R.id.save);
        final Button cancel = dialog.findViewById(R.id.cancel);
        numRows.setMinValue(1);
        numColumns.setMinValue(1);
        numRows.setMaxValue(350);
        numColumns.setMaxValue(20);
        numRows.setValue(4);
        numColumns.setValue(3);
        selectedRows = numRows.getValue();
        selectedColumns = numColumns.getValue();
        gridAdapter = new TableGridAdapter(this, selectedRows, selectedColumns);

        gridview.setNumColumns(selectedColumns);
        gridview.setAdapter(gridAdapter);
        numColumns.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedColumns = picker.getValue();
                gridview.setNumColumns(selectedColumns);
                gridAdapter = new TableGridAdapter(PdfEditorActivity.this, selectedRows, selectedColumns);
                gridview.setAdapter(gridAdapter);
            }
        });

        numRows.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedRows = picker.getValue();
                gridAdapter = new TableGridAdapter(PdfEditorActivity.this, selectedRows, selectedColumns);
                gridview.setAdapter(gridAdapter);
            }
        });

        save.setOnClickListener(
                (vv) -> {
                    document.addTable(gridAdapter.getTable());
                    saveDocument();
                    dialog.dismiss();
                });
        cancel.setOnClickListener(
                (vv) -> {
                    dialog.dismiss();
                });
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        dialog.show();
    }

    /**
     * Opens the text dialog for a new element and adds it at the end of the document on Save. The
     * delete button's visibility is not changed here, unlike in the edit dialog.
     */
    public void addNewText(View v) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.text_dialog,
                null);
        alertDialogBuilder.setView(view);
        // A fresh element has to exist before `initializeTextsUIDialog`, which reads its size,
        // font, text, colour and alignment.
        currentText = new TextElement();
        initializeTextsUIDialog(view);
        final AlertDialog dialog = alertDialogBuilder.create();

        saveButton.setOnClickListener(
                (v1) -> {
                    currentText.setText(textInput.getText().toString());
                    document.addText(currentText);
                    saveDocument();
                    dialog.dismiss();
                });

        cancelButton.setOnClickListener(
                (v1) -> {
                    dialog.dismiss();
                });

        dialog.show();
    }

    /**
     * Sends the current PDF through a send intent with type "application/pdf", using the same
     * provider authority as the viewer.
     */
    @Override
    public void onShareDocument() {
        // Get the URI of the file to be shared
        Uri fileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", pdfFile);

        // Create an intent to share the file
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);

        // Start the share activity
        startActivity(shareIntent);
    }

    /**
     * Does nothing until `onCreate` has created `billingClient`. When `A` returns true for the
     * product id, a toast is shown instead. Otherwise it opens the purchase screen with no
     * transition animation.
     */
    @Override
    public void onPurchaseRequested() {
        if(billingClient == null) return;
        if(this.billingClient.A(purchaseProductId)) {
            showToast("You already have a purchased product!");
            return;
        }
        startActivity(new Intent(this, PurchaseActivity.class));
        overridePendingTransition(0, 0);
    }

    @Override
    public void e() {

    }

    /**
     * Binds the text dialog's views into the activity fields, so they always point at the most
     * recently opened dialog. It then wires each style control to write into `currentText` and
     * update the preview, and finally loads the element's values into the controls.
     */
    public void initializeTextsUIDialog(View v1) {

        // Every view below is looked up in the passed dialog view, so this must run after
        // inflating and before any field is used.
        dialogTitle = v1.findViewById(R.id.title);
        textInput = v1.findViewById(R.id.text);
        saveButton = v1.findViewById(R.id.save);
        deleteButton = v1.findViewById(R.id.delete);
        cancelButton = v1.findViewById(R.id.cancel);
        sizeSpinner = v1.findViewById(R.id.spinnerSize);
        fontSpinner = v1.findViewById(R.id.spinnerFont);
        justifyButton = v1.findViewById(R.id.txt_align_justify);
        leftAlignButton = v1.findViewById(R.id.txt_align_left);
        rightAlignButton = v1.findViewById(R.id.txt_align_right);
        centerAlignButton = v1.findViewById(R.id.txt_align_center);
        blackColorButton = v1.findViewById(R.id.color_black);
        whiteColorButton = v1.findViewById(R.id.color_WHITE);
        blueColorButton = v1.findViewById(R.id.color_blue);
        yellowColorButton = v1.findViewById(R.id.color_yellow);
        redColorButton = v1.findViewById(R.id.color_red);
        greenColorButton = v1.findViewById(R.id.color_green);
        pinkColorButton = v1.findViewById(R.id.color_pink);
        grayColorButton = v1.findViewById(R.id.color_gray);
        orangeColorButton = v1.findViewById(R.id.color_ORANGE);


        // Both spinners use plain platform item layouts over the arrays above.
        ArrayAdapter<Integer> sizeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, fontSizes);
        ArrayAdapter<String> fontAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, fontNames);
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fontAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sizeSpinner.setAdapter(sizeAdapter);
        fontSpinner.setAdapter(fontAdapter);

        // Each alignment button sets the alignment for the PDF and a matching preview gravity;
        // justified text is previewed with left gravity.
        leftAlignButton.setOnClickListener((v2) -> {
            currentText.setAlignment(c.d.c.m.j.LEFT);
            textInput.setGravity(Gravity.LEFT| Gravity.TOP);
        });
        centerAlignButton.setOnClickListener((v2) -> {
            currentText.setAlignment(c.d.c.m.j.CENTER);
            textInput.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.TOP);
        });
        rightAlignButton.setOnClickListener((v2) -> {
            currentText.setAlignment(c.d.c.m.j.RIGHT);
            textInput.setGravity(Gravity.RIGHT| Gravity.TOP);
        });
        justifyButton.setOnClickListener((v2) -> {
            currentText.setAlignment(c.d.c.m.j.JUSTIFIED);
            textInput.setGravity(Gravity.LEFT| Gravity.TOP);
        });
        // Colours are stored by name on the element, which is what `textHelper` converts when the
        // PDF is written and when a dialog opens; the preview colour is set directly.
        blackColorButton.setOnClickListener((v2) -> {
            currentText.setColor("BLACK");
            textInput.setTextColor(Color.BLACK);
        });
        whiteColorButton.setOnClickListener((v2) -> {
            currentText.setColor("WHITE");
            textInput.setTextColor(Color.WHITE);
        });
        yellowColorButton.setOnClickListener((v2) -> {
            currentText.setColor("YELLOW");
            textInput.setTextColor(Color.YELLOW);
        });
        blueColorButton.setOnClickListener((v2) -> {
            currentText.setColor("BLUE");
            textInput.setTextColor(Color.BLUE);
        });
        redColorButton.setOnClickListener((v2) -> {
            currentText.setColor("RED");
            textInput.setTextColor(Color.RED);
        });
        grayColorButton.setOnClickListener((v2) -> {
            currentText.setColor("GRAY");
            textInput.setTextColor(Color.GRAY);
        });
        greenColorButton.setOnClickListener((v2) -> {
            currentText.setColor("GREEN");
            textInput.setTextColor(Color.GREEN);
        });
        // Pink and orange have no platform colour constant, so the preview parses hex values
        // instead.
        pinkColorButton.setOnClickListener((v2) -> {
            currentText.setColor("PINK");
            textInput.setTextColor(Color.parseColor("#B86172"));

        });
        orangeColorButton.setOnClickListener((v2) -> {
            currentText.setColor("ORANGE");
            textInput.setTextColor(Color.parseColor("#FFFB8C00"));
        });
        // Works because the size array is index-equals-value.
        sizeSpinner.setSelection(currentText.getSize());
        // Picks the first font with exactly the same name; if none matches, the spinner keeps its
        // first entry.
        for (int i = 0; i < fontNames.length; i++) {
            if (currentText.getFont().equals(fontNames[i])) {
                fontSpinner.setSelection(i);
                break;
            }
        }
        // Sizes the preview text to the stored size before any spinner event arrives.
        textInput.setTextSize(currentText.getSize());

        // `post` runs after this method returns, so the cursor is placed after the `setText`
        // further down has filled the field.
        textInput.post(() -> textInput.setSelection(textInput.getText().length()));// to place cursor at the end of the text
        // A size choice updates both the element and the preview size.
        sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                currentText.setSize(fontSizes[position]);
                textInput.setTextSize(fontSizes[position]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        // A font choice changes only the element; the preview typeface stays the same.
        fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                currentText.setFont(fontNames[position]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        // Loads the stored text, colour and alignment into the preview last, after all listeners
        // are attached.
        textInput.setText(currentText.getText());
        textInput.setTextColor(textHelper.toAndroidColor(currentText.getColor()));
        // Same mapping as the alignment buttons: left and justified share left gravity, and center
        // and right map to their own gravity.
        if(currentText.getAlignment() == c.d.c.m.j.LEFT  || currentText.getAlignment() == c.d.c.m.j.JUSTIFIED)
            textInput.setGravity(Gravity.LEFT| Gravity.TOP);
        else if(currentText.getAlignment() == c.d.c.m.j.CENTER)
            textInput.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.TOP);
        else if(currentText.getAlignment() == c.d.c.m.j.RIGHT)
            textInput.setGravity(Gravity.RIGHT| Gravity.TOP);
    }

    @Override
    public void j(int errCode, Throwable exception) {

    }

    /**
     * Stops at each missing step (no client, no `p` result for the product, or a null `p` field on
     * it); otherwise it passes that field to `menuHelper` as the purchase label.
     */
    @Override
    public void k() {
        if(billingClient == null) return;
        if(this.billingClient.p(purchaseProductId) == null) return;
        String link = this.billingClient.p(purchaseProductId).p;
        if(link == null) return;
        menuHelper.setPurchaseLabel(link);
    }

    /**
     * Switches to another PDF file: it loads that file's stored JSON, or starts an empty document
     * when nothing is stored, then rewrites and shows it.
     */
    @Override
    public void onFileOpened(File newFile) {
        pdfFile = newFile;
        // Looked up by file name only, matching the key `saveDocument` writes.
        documentJson = adsState.loadContents(pdfFile.getName());
        document = (documentJson == null)? new Document() : gson.fromJson(documentJson, Document.class);
        saveDocument();
    }

    /**
     * Empties the current document, then overwrites both the stored JSON and the PDF.
     */
    @Override
    public void onClearDocument() {
        document.clear();
        saveDocument();
    }
    /**
     * Sets `isAdShowing` to true for whatever product id and details arrive.
     */
    @Override
    public void o(String productId, @NonNull c.b.a.a.a.i purchaseInfo) {
        adsState.setAdShowing(true);
    }

    /**
     * The result goes to the superclass only when `w` returns false for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(!billingClient.w(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back first closes an open side menu; only when it is closed does it ask whether to leave.
     */
    @Override
    public void onBackPressed() {
        if(menuHelper.isMenuOpen()){
            menuHelper.closeMenu();
        } else {
            showCloseDialog();
        }
    }

    /**
     * Builds the screen in order. It picks the layout from `isAdShowing`, checks the permission,
     * loads the stored document, binds views and then renders with `saveDocument`. After that it
     * creates the menu helper, rebuilds the rows and finally sets up `billingClient`.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsState = new PrefsStore(this);
        // The layout is chosen here, so a change to `isAdShowing` affects the screen only after
        // the activity is started again.
        int layout = adsState.isAdShowing()? R.layout.activity_pdf_editor_ads_free : R.layout.activity_pdf_editor;
        setContentView(layout);

        // Verify that the user has storage permission, request permission if necessary
        if (!hasStoragePermission()) {
            // Returns before any other field is set, so `gson`, `document`, `billingClient` and
            // the views stay null in this instance; a granted permission is handled by starting a
            // new instance.
            requestStoragePermission();
            return;
        }
        progressBar = findViewById(R.id.progress);

        purchaseProductId = getResources().getString(R.string.purchase_product_id);

        gson = new Gson();
        textHelper = new TextHelper(this);

        // The my_folder string is concatenated directly between the storage path and the file
        // name, so it must supply the separators on both sides.
        pdfFile = new File(
                Environment.getExternalStorageDirectory().getAbsolutePath()
                        + getResources().getString(R.string.my_folder) + "MyNewPdf.pdf");

        // get the file contents here
        documentJson = adsState.loadContents(pdfFile.getName());
        document = (documentJson == null)? new Document() : gson.fromJson(documentJson, Document.class);

        toolbar = findViewById(R.id.toolbar);
        rootView = findViewById(android.R.id.content).getRootView();
        pageList = findViewById(R.id.listview);
        pdfView = findViewById(R.id.pdf_viewer);

        changerLayout = findViewById(R.id.changer);
        editButton = findViewById(R.id.edit_btn);
        pageCountText = findViewById(R.id.page_count);

        // Must follow the view lookups above, because rendering uses `pdfView`, `changerLayout`,
        // `editButton` and `pageList`.
        saveDocument();

        this.loadAd();
        setDocumentListener(this);

        // Gets `pdfFile` as it is at this point; later file switches only change this activity's
        // field.
        menuHelper = new MenuHelper(this, toolbar, rootView, pdfFile, documentListener);

        refreshPageList();

        // Created last, so the null checks in `onPurchaseRequested`, `k` and `onDestroy` cover any
        // earlier return.
        billingClient = new c.b.a.a.a.c_2(this, purchaseProductId, this);
        billingClient.x();

        Log.i(logTag, " ------ isPurchased = " + billingClient.A(purchaseProductId));
        // When `A` returns true and `isAdShowing` is still false, the flag is set and the activity
        // is started again so the layout choice at the top runs with the new value. When `A`
        // returns false, the flag is cleared.
        if(billingClient.A(purchaseProductId)) {
            if(!adsState.isAdShowing()) {
                Toast.makeText(this,"Congratulations! You have purchased 'Remove Ads'!", Toast.LENGTH_SHORT).show();
                adsState.setAdShowing(true);
                startActivity(new Intent(this, PdfEditorActivity.class));
                overridePendingTransition(0, 0);
            }
        }else {
            // user has not purchased the product
            adsState.setAdShowing(false);
        }

        // `progressBar` is looked up only after the permission check, so this line runs only on
        // the full path.
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Calls `H` on `billingClient` only when `onCreate` got far enough to create it.
     */
    @Override
    protected void onDestroy() {
        if(billingClient != null)billingClient.H();
        super.onDestroy();
    }
    
    // show or hide editor pencil dialog
    public void onEditPdfClickListener(View v) {
        // Toggles the edit panel. The icon line reads the visibility after the toggle, so a panel
        // that is now open shows the close icon.
        changerLayout.setVisibility(isVisible(changerLayout) ? View.GONE : View.VISIBLE);
        editButton.setImageResource(isVisible(changerLayout) ? android.R.drawable.ic_menu_close_clear_cancel : R.drawable.ic_edit);
    }

    /**
     * Handles only request code 0 from `requestStoragePermission` and passes any other code to the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Starts as true, so an empty result array, as when the request is interrupted, also leads
        // to a restart, which checks the permission again.
        boolean permissionGranted = true;

        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false;
                break;
            }
        }
        // Starts a fresh instance whose `onCreate` now gets past the permission check; this
        // instance is not finished on this path.
        if (permissionGranted) {
            // we come back from permissions activity result here and show content accordingly
            startActivity(new Intent(this, PdfEditorActivity.class));
            overridePendingTransition(0, 0);
            return;
        } else {
            // Finishes the screen first; the toast still shows because it uses the
            // application-wide toast queue.
            finish(); // we terminate
            Toast.makeText(this, "User denied one or more of the permissions, without these we cannot " +
                    "continue. Try again!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts an empty document for the given file and saves at once, which replaces any JSON
     * stored under that file name.
     */
    @Override
    public void onNewFile(File file) {
        document = new Document();
        pdfFile = file;
        saveDocument();
    }

    /**
     * Shows four pickers limited to 0–100, each starting at the document's current margin. Each
     * change writes straight into the live document's margins, and dismissing the dialog in any
     * way saves and re-renders. There is no cancel that restores the old values.
     */
    public void showMarginChangeDialog(View view) {
        // Inflate the dialog layout
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.margin_change_layout,
                null);
        alertDialogBuilder.setView(dialogView);

        // Find the views in the dialog layout
        NumberPicker leftValue = dialogView.findViewById(R.id.left);
        NumberPicker topValue = dialogView.findViewById(R.id.top);
        NumberPicker bottomValue = dialogView.findViewById(R.id.bottom);
        NumberPicker rightValue = dialogView.findViewById(R.id.right);

        // Set the minimum and maximum values for the number pickers
        leftValue.setMinValue(0);
        // Each picker has the same 0–100 range and starts at the matching current margin.
        leftValue.setMaxValue(100);
        leftValue.setValue(document.getMargins().getLeft());

        topValue.setMinValue(0);
        topValue.setMaxValue(100);
        topValue.setValue(document.getMargins().getTop());

        bottomValue.setMinValue(0);
        bottomValue.setMaxValue(100);
        bottomValue.setValue(document.getMargins().getBottom());

        rightValue.setMinValue(0);
        rightValue.setMaxValue(100);
        rightValue.setValue(document.getMargins().getRight());

        // Update the margins when number picker values change
        leftValue.setOnValueChangedListener((numberPicker, oldVal, newVal) -> {
            // Writes directly into the live margins object, so the change is kept even before the
            // dialog closes.
            document.getMargins().setLeft(numberPicker.getValue());
        });

        topValue.setOnValueChangedListener((numberPicker, oldVal, newVal) -> {
            document.getMargins().setTop(numberPicker.getValue());
        });

        bottomValue.setOnValueChangedListener((numberPicker, oldVal, newVal) -> {
            document.getMargins().setBottom(numberPicker.getValue());
        });

        rightValue.setOnValueChangedListener((numberPicker, oldVal, newVal) -> {
            document.getMargins().setRight(numberPicker.getValue());
        });

        // Create and display the alert dialog
        alertDialogBuilder.setOnDismissListener((dialog) -> {
            // Runs on every dismissal, whether by Back or by tapping outside.
            saveDocument();
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Opens a searchable list of paper sizes. Typing filters the list, and tapping a row sets the
     * document's page size, closes the dialog and saves.
     */
    public void showPageSizeChangeDialog(View view) {
        sizeDialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.paper_format_size_dialog,
                null);
        sizeDialogBuilder.setView(dialogView);
        searchEditText = dialogView.findViewById(R.id.etSearch);
        // Filters on each typed change; the adapter is created a few lines below, before the
        // dialog is shown and any text can be typed.
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                paperAdapter.getFilter().filter(s.toString());
            }
        });
        sizeList = dialogView.findViewById(R.id.lvProducts);

        // Clears the previous list object and then replaces the field with the one from
        // `PaperSizes`.
        paperSizes.clear();
        paperSizes = PaperSizes.getPaperSizes();
        paperAdapter = new PaperSizeAdapter(this, paperSizes);
        sizeList.setAdapter(paperAdapter);

        // The dialog instance is kept in `sizeDialog` so that a row tap in the adapter can dismiss
        // it.
        sizeDialog = sizeDialogBuilder.create();
        sizeDialogBuilder.setOnDismissListener((dialog) -> {

        });
        sizeDialog.show();
    }


    /**
     * List adapter over paper sizes with a name-prefix filter. `allSizes` keeps the full list and
     * `visibleSizes` holds what is shown; filtering only replaces `visibleSizes`. Every position
     * below refers to the filtered list.
     */
    public class PaperSizeAdapter extends BaseAdapter implements Filterable {
        /** プロダクトリスト. */
        private ArrayList<PageSize> allSizes;
        /**
         * Replaced by each filter result; `getCount` and `getView` read only this list.
         */
        private ArrayList<PageSize> visibleSizes;
        LayoutInflater inflater;

        /**
         * Both fields start as the same list object, so before any filtering the full list is
         * shown.
         */
        public PaperSizeAdapter(final Context context, final ArrayList<PageSize> sizes) {
            // 引数で渡された引数の情報を全て保持するListと表示するときのためのListを両方用意する
            allSizes = sizes;
            visibleSizes = sizes;

            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // 表示するときのListのサイズを使う
            return visibleSizes.size();
        }

        @Override
        public Filter getFilter() {

            // A new filter object is returned on each call; the filtered state is kept only in the
            // adapter fields.
            return new Filter() {
                // フィルタしたい内容
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    final FilterResults results = new FilterResults();
                    final ArrayList<PageSize> filteredList = new ArrayList<PageSize>();

                    if(allSizes == null)
                        allSizes = new ArrayList<>(visibleSizes); // コピー

                    // Matching ignores case and checks only the start of the name; for example,
                    // "a" keeps names starting with "A" or "a".
                    if (constraint != null && constraint.length() != 0) {

                        String constraintLowerCase = constraint.toString().toLowerCase();

                        for (int i = 0; i < allSizes.size(); i++) {
                            if (allSizes.get(i).name.toLowerCase().startsWith(constraintLowerCase)) {
                                filteredList.add(allSizes.get(i));
                            }
                        }
                        results.count = filteredList.size();
                        results.values = filteredList;
                    } else {
                        // An empty or null query restores the full list.
                        results.count = allSizes.size();
                        results.values = allSizes;
                    }

                    return results;
                }

                // この内容を表示したい（画面を更新したい）
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // FilterResultsのデータを表示するListに反映させて
                    visibleSizes = (ArrayList<PageSize>) results.values;
                    // 画面を更新
                    notifyDataSetChanged();
                }
            };
        }

        /**
         * Returns the position itself rather than a size entry, so callers get only the index.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Reuses the recycled row's holder when one exists and fills the name, millimetre and inch
         * texts from the filtered list at this position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PaperSizeViewHolder holder;

            // Inflate the view only when there is no view to recycle
            if (convertView == null) {
                holder = new PaperSizeViewHolder();
                convertView = inflater.inflate(R.layout.paper_size_list_item, null);
                holder.container = convertView.findViewById(R.id.llContainer);
                holder.nameText = convertView.findViewById(R.id.tvName);
                holder.millimetersText = convertView.findViewById(R.id.tvPrice);
                holder.inchesText = convertView.findViewById(R.id.tvInches);
                convertView.setTag(holder);
            } else {
                holder = (PaperSizeViewHolder) convertView.getTag();
            }

            holder.nameText.setText(visibleSizes.get(position).name);
            holder.millimetersText.setText(visibleSizes.get(position).toMillimetersString());
            holder.inchesText.setText(visibleSizes.get(position).toInchesString());

            // The tapped entry is read from `visibleSizes` when the tap happens, which is the
            // filtered list current at that moment.
            holder.container.setOnClickListener((v) -> {
                // The size object is cast to the type `setPageSize` takes; `saveDocument` then
                // rebuilds the PDF with the new page size.
                document.setPageSize((c.d.b.g.d_2) visibleSizes.get(position).getSize());
                if(sizeDialogBuilder != null) sizeDialog.dismiss();
                saveDocument();
            });
            return convertView;
        }

        /**
         * Holds the row views found once at inflation, so recycled rows skip the lookups.
         */
        private class PaperSizeViewHolder {
            LinearLayout container;
            TextView nameText;
            TextView millimetersText;
            TextView inchesText;
        }
    }
}

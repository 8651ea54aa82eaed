/*
 * Backs a GridView that shows a table and lets the user edit it cell by cell. Both constructors
 * build a new TableGrid of the given size, and the second also copies cells from a saved
 * ContentItem where they fit. getView binds each position to its cell and sets a click listener
 * that opens editCell. The dialog's Save button stores a new TableCell in the grid, updates the
 * shown text and refreshes the adapter. getTable hands the edited grid back to the caller.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.timetable_pdf_school.R;

import app.model.ContentItem;
import app.model.TableCell;
import app.model.TableGrid;

/**
 * GridView adapter over a TableGrid; a flat position p maps to cell (i, j) with p = i * columns + j.
 */
public class TableGridAdapter extends BaseAdapter
{
    private Context context;
    int rows, columns;
    TableGrid table;

    public TableGridAdapter(Context context, int rows, int columns)
    {
        this.context = context;
        this.rows = rows;
        this.columns = columns;
        table = new TableGrid(rows, columns);
        // One TableCell object is placed in every slot, so all default cells share it; editCell
        // never changes a cell in place but stores a new one, which leaves the other slots
        // untouched.
        TableCell t = new TableCell();
        for (int i = 0; i < rows; i++)
        {
            for (int j = 0; j < columns; j++)
            {
                table.addCell(t);
            }
        }
    }

    public TableGridAdapter(Context context, ContentItem tableItem, int rows, int columns)
    {

        this.context = context;
        this.rows = rows;
        this.columns = columns;
        table = new TableGrid(rows, columns);

        // toTable reads every slot, so the saved grid must be full; the results of b0 and c0, kept
        // as colsLoaded and rowsLoaded, limit which positions are copied below.
        int colsLoaded = tableItem.getTable().toTable().b0();
        int rowsLoaded = tableItem.getTable().toTable().c0();


        TableCell t = new TableCell();

        for (int i = 0; i < rows; i++)
        {
            for (int j = 0; j < columns; j++)
            {
                // addCell fills the next empty slot in row-major order, which in this loop is
                // always (i, j), so setCell right after replaces that slot with the saved cell.
                // For example, a saved 2 by 2 grid loaded into 3 by 3 copies (0,0) to (1,1) and
                // leaves the other five slots on the default cell.
                table.addCell(t);
                if (i < rowsLoaded && j < colsLoaded)
                {
                    table.setCell(i, j, tableItem.getTable().getCell(i, j));
                }
            }
        }
    }

    /**
     * Opens a dialog prefilled with the current text of the cell at (row, column); holder is the
     * view whose text is updated on Save.
     */
    public void editCell(final int row, final int column, final CellHolder holder)
    {
        final AlertDialog.Builder b =
                new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.table_cell_change,null);

        b.setView(view);
        final EditText editText = view.findViewById(R.id.edittext);

        // A fresh cell is made for each dialog, so Save replaces the slot's object instead of
        // changing one other slots may share; the new cell gets the default background and
        // alignment.
        final TableCell cell = new TableCell();

        editText.setText(table.getCell(row, column).getText());

        // Save stores the typed text in the cell, where an empty entry becomes a single space,
        // while the holder shows the text exactly as typed; Cancel only closes the dialog.
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) ->
        {
            switch (which)
            {
                case DialogInterface.BUTTON_POSITIVE:
                {
                    cell.setText(editText.getText().toString());
                    table.setCell(row, column, cell);
                    holder.cellText.setText(editText.getText().toString());

                    notifyDataSetChanged();
                    break;
                }

                case DialogInterface.BUTTON_NEGATIVE:
                {
                    dialog.dismiss();
                    break;
                }
            }
        };

        b.setPositiveButton("Save",dialogClickListener);
        b.setNegativeButton("Cancel", dialogClickListener);
        b.create().show();
    }

    public TableGrid getTable()
    {
        return table;
    }

    @Override
    public int getCount()
    {
        // For example, 3 rows and 4 columns give 12 grid positions, numbered 0 to 11.
        return rows * columns;
    }

    /**
     * Walks the grid in the same order as getView. For example, with columns = 3, position 4 gives
     * cell (1, 1). Out-of-range positions return null.
     */
    @Override
    public Object getItem(int position)
    {
        int count = 0;
        for (int i = 0; i < rows; i++)
        {
            for (int j = 0; j < columns; j++)
            {
                if (count == position)
                {
                    return table.getCell(i, j);
                }
                count++;
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    /**
     * Caches the layout and text view on the inflated view through its tag, so findViewById runs
     * only when a view is first created.
     */
    class CellHolder
    {
        RelativeLayout cellLayout;
        TextView cellText;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
		final CellHolder holder;

		if (convertView == null)
		{
			// The cast requires context to be an Activity; any other Context type throws
			// ClassCastException here.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			convertView = inflater.inflate(R.layout.table_cell_preview, parent, false);

			holder = new CellHolder();
            holder.cellLayout = convertView.findViewById(R.id.relativeLayoutCell);
			holder.cellText = convertView.findViewById(R.id.text_in_gridview_cell);
			convertView.setTag(holder);
		} else
		{
			holder = (CellHolder) convertView.getTag();
		}

		// Finds the cell for this position with the same row-major walk used by getItem.
		int count = 0;
		for (int i = 0; i < rows; i++)
        {
            for (int j = 0; j < columns; j++)
            {
                if (count == position)
                {
                    TableCell cell = table.getCell(i, j);
                    holder.cellText.setText(cell.getText());
                }
                count++;
            }
        }

		notifyDataSetChanged();

        // The listener is set again on every bind, so a recycled view always edits the cell for
        // its current position. It maps the position back with the same walk: with 4 columns,
        // position 6 gives row 1, column 2.
        holder.cellLayout.setOnClickListener(view ->
        {
            int counter = 0;
            for (int i = 0; i < rows; i++)
            {
                for (int j = 0; j < columns; j++)
                {
                    if (counter == position)
                    {
                        editCell(i, j, holder);
                        return;
                    }
                    counter++;
                }
            }
        });

		return convertView;
	}
}

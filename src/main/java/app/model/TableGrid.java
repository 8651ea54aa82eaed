/*
 * Keeps a fixed rows by columns array of TableCell and converts it into a k for output. Cells are
 * placed either by addCell in row-major order or directly by setCell, and toTable later reads
 * every slot row by row.
 */
package app.model;

import c.d.b.c.m;
import c.d.c.g.j;
import c.d.c.g.k;

public class TableGrid
{
    private TableCell[][] cells;

    private int rows, columns;

    public TableGrid(int rows, int columns)
    {
        cells = new TableCell[rows][columns];
        this.rows = rows;
        this.columns = columns;
    }

    // Fills the first empty slot, row by row
    public void addCell(TableCell c)
    {
        // When every slot is already filled the loops end without storing c, so the call has no
        // effect.
        for (int i = 0; i < rows; i++)
        {
            for (int j = 0; j < columns; j++)
            {
                if (cells[i][j] == null)
                {
                    cells[i][j] = c;
                    return;
                }
            }
        }
    }

    /**
     * Indices are not checked here; values outside the grid throw ArrayIndexOutOfBoundsException.
     */
    public void setCell(int i, int j, TableCell cell)
    {
        cells[i][j] = cell;
    }

    public TableCell getCell(int i, int j)
    {
        return cells[i][j];
    }

    /**
     * Every slot must hold a cell, because each cell's getters are called. Cells are added in the
     * same row-major order that addCell fills them.
     */
    public k toTable()
    {
        k table = new k(columns);

        for (int i = 0; i < rows; i++)
        {
            for (int j = 0; j < columns; j++)
            {

                c.d.c.g.d_2 cell = new c.d.c.g.d_2();

                cell.V(new j(cells[i][j].getText()));
                cell.H(m.f(cells[i][j].getBackground()));
                cell.U(35f);
                cell.O(cells[i][j].getAlignment());
                table.V(cell);
            }
        }
        return table;
    }
}

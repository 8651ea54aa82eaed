/*
 * Holds the ordered list of content items with the margins and page size used for the whole
 * document; a new document starts with a margin of 30 on every side.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class Document
{

    private Margins margins;
    public List<ContentItem> items;
    // The page size; saved documents keep it under this field name.
    private c.d.b.g.d_2 unit;

    public Document()
    {
        items = new ArrayList<ContentItem>();
        margins = new Margins(30, 30, 30, 30);
        unit = c.d.b.g.d_2.j;
    }

    /**
     * Each add wraps the element in a new ContentItem with the other two parts null and appends
     * it, so list order is insertion order.
     */
    public void addTable(TableGrid tableItem)
    {
        items.add(new ContentItem(tableItem, null, null));
    }

    public void addText(TextElement textItem)
    {
        items.add(new ContentItem(null, textItem, null));
    }

    /**
     * Swaps in a new list instead of emptying the old one, so a list obtained earlier from
     * getItems keeps its items; margins and page size are left as they are.
     */
    public void clear()
    {
        items = new ArrayList<ContentItem>();
    }

    public List<ContentItem> getItems()
    {
        return items;
    }

    public Margins getMargins()
    {
        return margins;
    }

    public c.d.b.g.d_2 getPageSize()
    {
        return unit;
    }

    public void setPageSize(c.d.b.g.d_2 pageSize)
    {
        this.unit = pageSize;
    }

}

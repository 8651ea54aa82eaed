/*
 * Wraps one document entry holding a table, a text or an image, and gives it a string id taken
 * from the current time in milliseconds. The kind methods test the fields in the order table,
 * text, image, so the first non-null one decides.
 */
package app.model;

public class ContentItem
{

    private String id;

    private TableGrid table;
    private TextElement text;
    private ImageElement image;

    public ContentItem(TableGrid table, TextElement text, ImageElement image)
    {

        this.table = table;
        this.text = text;
        this.image = image;
        this.id = System.currentTimeMillis() + "";

    }

    public String getId()
    {
        return this.id;
    }

    public TableGrid getTable()
    {
        return table;
    }

    public TextElement getText()
    {
        return text;
    }

    /**
     * Returns 1, 2 or 3 for table, text or image, and 0 when all three are null; getKindName uses
     * the same order and returns an empty string in that case.
     */
    public int getKind()
    {
        if (table != null)
            return 1;

        if (text != null)
            return 2;

        if (image != null)
            return 3;

        return 0;
    }

    public String getKindName()
    {
        if (table != null)
            return "TABLE";

        if (text != null)
            return "TEXT";

        if (image != null)
            return "IMAGE";

        return "";
    }
}

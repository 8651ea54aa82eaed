/*
 * One table cell with text, a background colour string and an alignment; a new cell holds a single
 * space on "#FFFFFF" with LEFT alignment.
 */
package app.model;

public class TableCell
{
    private String text;
    private String background;
    private c.d.c.m.f_2 alignment;

    public TableCell()
    {
        this.text = " ";
        this.background = "#FFFFFF";
        this.alignment = c.d.c.m.f_2.LEFT;
    }

    public String getBackground()
    {
        return this.background;
    }

    public c.d.c.m.f_2 getAlignment()
    {
        return alignment;
    }

    public String getText()
    {
        return text;
    }

    /**
     * An empty string is stored as a single space, matching the constructor default; a null
     * argument throws NullPointerException.
     */
    public void setText(String text)
    {
        if (text.equals(""))
            this.text = " ";
        else
            this.text = text;
    }
}

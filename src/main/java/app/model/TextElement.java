/*
 * Describes one styled text block and builds a paragraph object from it. Defaults are empty text,
 * size 20, the Courier font, LEFT alignment and the colour "BLACK".
 */
package app.model;

import c.d.c.m.j;

public class TextElement
{
    private int size;
    private String text;
    private String font;

    private j alignment;
    private String color;

    public TextElement()
    {
        text = "";
        size = 20;
        font = "Courier";
        alignment = j.LEFT;
        color = "BLACK";
    }

    public j getAlignment()
    {
        return alignment;
    }

    public String getColor()
    {
        return this.color;
    }

    public String getFont()
    {
        return font;
    }

    /**
     * Builds a new paragraph from the current fields on every call, so later setter calls affect
     * only later builds. The font is looked up by its name string through g_2.e.
     */
    public c.d.c.g.j buildParagraph()
    {
        c.d.c.g.j p = new c.d.c.g.j(this.text);
        p.P(alignment);

        p.K(c.d.b.f.g_2.e(font));
        p.N(size);

        return p;
    }

    public int getSize()
    {
        return this.size;
    }

    public String getText()
    {
        return this.text;
    }

    public void setAlignment(j alignment)
    {
        this.alignment = alignment;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public void setFont(String font)
    {
        this.font = font;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public void setText(String text)
    {
        this.text = text;
    }

}

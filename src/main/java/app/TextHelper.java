/*
 * Turns a stored colour name into an Android colour int, and into a PDF colour built from its hex
 * RGB string.
 */
package app;

import android.content.Context;
import android.graphics.Color;

/**
 * Maps the colour names that the text dialog stores to Android and PDF colours.
 */
public class TextHelper
{
    Context context;

    public TextHelper(Context context)
    {
        this.context = context;
    }

    /**
     * Unknown names give black.
     */
    public int toAndroidColor(String name)
    {
        // A null name throws NullPointerException, because a String switch hashes its argument.
        switch (name)
        {
            case "WHITE": return Color.WHITE;
            case "YELLOW": return Color.YELLOW;
            case "BLUE": return Color.BLUE;
            case "RED": return Color.RED;
            case "GRAY": return Color.GRAY;
            case "GREEN": return Color.GREEN;
            case "PINK": return Color.parseColor("#B86172");
            case "ORANGE": return Color.parseColor("#FB8C00");
            default: return Color.BLACK;
        }
    }

    public c.d.b.c.m toPdfColor(String name)
    {
        // The mask drops the alpha byte before formatting. For example, RED is 0xFFFF0000, the
        // mask leaves 0xFF0000, and the string passed on is "#FF0000".
        return c.d.b.c.m.f(String.format("#%06X", toAndroidColor(name) & 0xFFFFFF));
    }
}

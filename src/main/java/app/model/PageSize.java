/*
 * Pairs a display name with an f_2 size and formats that size as text, converting points at 72 per
 * inch.
 */
package app.model;

public class PageSize
{

    public String name;
    public c.d.b.g.f_2 size;

    public PageSize(String name, c.d.b.g.f_2 size)
    {
        this.name = name;
        this.size = size;
    }

    public c.d.b.g.f_2 getSize()
    {
        return size;
    }

    public float pointsToMillimeters(float points)
    {
        return 25.4f * points / 72;
    }

    public float pointsToInches(float points)
    {
        return points / 72;
    }

    /**
     * Width comes from k() and height from g(); 612 points gives 612 / 72 = 8.5, printed as "8.5",
     * with the decimal separator taken from the default locale.
     */
    public String toInchesString()
    {
        String width = String.format("%.1f", pointsToInches(size.k()));
        String height = String.format("%.1f", pointsToInches(size.g()));

        return width + " x " + height + " (in)";
    }

    /**
     * Rounds to whole millimetres: 612 points gives 25.4 * 612 / 72 = 215.9, printed as "216".
     */
    public String toMillimetersString()
    {
        String width = String.format("%.0f", pointsToMillimeters(size.k()));
        String height = String.format("%.0f", pointsToMillimeters(size.g()));

        return width + " x " + height + " (mm)";
    }

}

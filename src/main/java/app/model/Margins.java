/*
 * Stores four page margins as plain ints with getters and setters; no value is range checked.
 */
package app.model;

public class Margins
{
    private int left, right, bottom, top;

    /**
     * Arguments come in the order top, right, bottom, left, which differs from the field
     * declaration order; Document passes 30 for all four.
     */
    public Margins(int top, int right, int bottom, int left)
    {
        this.left = left;
        this.top = top;
        this.bottom = bottom;
        this.right = right;
    }

    public int getTop()
    {
        return top;
    }

    public int getLeft()
    {
        return left;
    }

    public int getRight()
    {
        return right;
    }

    public int getBottom()
    {
        return bottom;
    }

    public void setBottom(int bottom)
    {
        this.bottom = bottom;
    }

    public void setLeft(int left)
    {
        this.left = left;
    }

    public void setRight(int right)
    {
        this.right = right;
    }

    public void setTop(int top)
    {
        this.top = top;
    }

}

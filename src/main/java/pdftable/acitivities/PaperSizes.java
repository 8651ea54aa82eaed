/*
 * Builds one shared static list of named paper sizes: A0 to A10 and B0 to B10 from constants of
 * d_2, plus 4A0 and 2A0 made from inch measurements converted to points. getPaperSizes and the
 * constructor both refill the list first, so callers always see 24 entries in a fixed order. Every
 * caller receives the same list object.
 */
package pdftable.acitivities;

import c.d.b.g.d_2;

import app.model.PageSize;

import java.util.ArrayList;

public class PaperSizes {
    /**
     * Shared by all callers and instances; populateSizes clears it before refilling, so repeated
     * calls add no duplicates.
     */
    static ArrayList<PageSize> paperSizes = new ArrayList<>();

    public static ArrayList<PageSize> getPaperSizes() {
        populateSizes();
        return paperSizes;
    }

    public static int inchesToPoints(double inches) {
        // Uses 72 points per inch and truncates, so 66.2 inches gives 4766.4, stored as 4766.
        return (int) (inches * 72.0d);
    }

    public static void populateSizes() {
        paperSizes.clear();
        paperSizes.add(new PageSize("A0", d_2.f));
        paperSizes.add(new PageSize("A1", d_2.g));
        paperSizes.add(new PageSize("A2", d_2.h));
        paperSizes.add(new PageSize("A3", d_2.i));
        paperSizes.add(new PageSize("A4", d_2.j));
        paperSizes.add(new PageSize("A5", d_2.k));
        paperSizes.add(new PageSize("A6", d_2.l));
        paperSizes.add(new PageSize("A7", d_2.m));
        paperSizes.add(new PageSize("A8", d_2.n));
        paperSizes.add(new PageSize("A9", d_2.o));
        paperSizes.add(new PageSize("A10", d_2.p));
        paperSizes.add(new PageSize("B0", d_2.q));
        paperSizes.add(new PageSize("B1", d_2.r));
        paperSizes.add(new PageSize("B2", d_2.s));
        paperSizes.add(new PageSize("B3", d_2.t));
        paperSizes.add(new PageSize("B4", d_2.u));
        paperSizes.add(new PageSize("B5", d_2.v));
        paperSizes.add(new PageSize("B6", d_2.w));
        paperSizes.add(new PageSize("B7", d_2.x));
        paperSizes.add(new PageSize("B8", d_2.y));
        paperSizes.add(new PageSize("B9", d_2.z));
        paperSizes.add(new PageSize("B10", d_2.A));
        // These two sizes come from inches: 66.2 by 93.6 inches becomes 4766 by 6739 points, and
        // 46.8 inches becomes 3369 after 3369.6 is truncated.
        paperSizes.add(new PageSize("4A0", new d_2(inchesToPoints(66.2d), inchesToPoints(93.6d))));
        paperSizes.add(new PageSize("2A0", new d_2(inchesToPoints(46.8d), inchesToPoints(66.2d))));
    }

    public PaperSizes() {
        populateSizes();
    }
}

// Stand-in for the PDF layout library's RGB colour (stubs/), parsed from "#RRGGBB".
package c.d.b.c;

import java.awt.Color;

public class m {
    private final Color color;

    private m(Color color) {
        this.color = color;
    }

    public static m f(String hex) {
        return new m(Color.decode(hex));
    }

    public Color toColor() {
        return color;
    }
}

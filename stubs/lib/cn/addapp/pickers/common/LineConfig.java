// Stand-in for AndroidPicker's LineConfig (cn.addapp.pickers.common): the colour of the lines between
// a wheel's items.
package cn.addapp.pickers.common;

public class LineConfig {

    private int color = 0xFFDDDDDD;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}

import javax.microedition.lcdui.Image;

/**
 * An item a beaten thug drops. Its type (0-5) is its row of prop_array and sets what picking it up
 * gives: types 0-2 restore life, types 3-5 restore skill.
 */
public class Prop extends Frame {
    private static final int[] LIFT = {100, 200, 300, 0, 0, 0};
    private static final int[] SKILL = {0, 0, 0, 100, 200, 300};

    public int lift;
    public int skill;

    public Prop(Image image, int[][] data, int type) {
        super(image, data);
        frame = type;
        imW = data[type][2];
        imH = data[type][3];
        lift = LIFT[type];
        skill = SKILL[type];
    }
}

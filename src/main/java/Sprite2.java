import javax.microedition.lcdui.Image;

/**
 * 小翔. The walk sheet is laid out as 摩摩's (see Sprite1). Each of the two hits of the combo
 * takes three rectangles of fire_P2_array, 0-5 facing right and 6-11 facing left, and every skill
 * plays six rectangles of its table in each facing.
 */
public class Sprite2 extends mainSprite {

    public Sprite2(Image image, int imW, int imH, boolean bo, Game_Canvas GC) {
        super(image, imW, imH, bo, GC);
        maxlift_value = 1000;
        life_value = 1000;
        maxskill_value = 600;
        skill_value = 600;
        Rightwalk1_array = new byte[] {1, 2, 3, 4};
        Leftwalk1_array = new byte[] {16, 17, 18, 19};
        Rightwalk2_array = new byte[] {6, 7, 8, 9};
        Leftwalk2_array = new byte[] {11, 12, 13, 14};
        Rightpausewalk2 = new byte[] {5, 6};
        Leftpausewalk2 = new byte[] {10, 11};
        rightball_aggress = new byte[] {0, 1};
        leftball_aggress = new byte[] {2, 3};
        rightfire = new byte[] {0, 1, 2, 3, 4, 5};
        leftfire = new byte[] {6, 7, 8, 9, 10, 11};
        rightskill1_frame = rightfire;
        leftskill1_frame = leftfire;
        rightskill2_frame = rightfire;
        leftskill2_frame = leftfire;
        rightskill3_frame = rightfire;
        leftskill3_frame = leftfire;
    }
}

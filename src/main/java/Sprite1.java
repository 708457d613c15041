import javax.microedition.lcdui.Image;

/**
 * 摩摩. The walk sheet is 4 by 5 cells read column by column: columns 0 and 1 (frames 0-9) face
 * right, columns 2 and 3 (frames 10-19) face left; frame 0 and frame 15 are the standing poses. In
 * each facing one column walks with empty hands and the other with the ball.
 */
public class Sprite1 extends mainSprite {

    public Sprite1(Image image, int imW, int imH, boolean bo, Game_Canvas GC) {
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
        // ball_aggress is cut 2 by 2 column by column: column 0 faces right, column 1 left.
        rightball_aggress = new byte[] {0, 1};
        leftball_aggress = new byte[] {2, 3};
        // fire_P1 is cut into 37x41 cells, 2 columns of 8: two frames for each of the four hits
        // of the combo, column 0 facing right and column 1 facing left.
        rightfire = new byte[] {0, 1, 2, 3, 4, 5, 6, 7};
        leftfire = new byte[] {8, 9, 10, 11, 12, 13, 14, 15};
        // The skill tables hold 12 rectangles: 0-5 face right, 6-11 face left.
        rightskill1_frame = new byte[] {0, 1, 2, 3, 4, 5};
        leftskill1_frame = new byte[] {6, 7, 8, 9, 10, 11};
        rightskill2_frame = new byte[] {0, 1, 2, 3};
        leftskill2_frame = new byte[] {6, 7, 8, 9};
        rightskill3_frame = new byte[] {0, 1, 2};
        leftskill3_frame = new byte[] {6, 7, 8};
    }
}

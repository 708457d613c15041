/*
 * Draws one rectangular cell of a sprite-sheet Image at screen position X, Y. It clips to the
 * cell's size and offsets the whole sheet so that only that cell shows inside the clip. The first
 * constructor picks the cell from a table of {x, y, w, h} rows indexed by num. The second picks it
 * by counting num over equal w-by-h grid cells, going across rows first or down columns first
 * according to bo.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ClipImage
{
    Image image;
    int imW, imH, imX,imY, num;
    boolean bo, isrule;
    boolean visiable = true;
    int X,Y;
    int data[][];
    public ClipImage(Image image,int data[][], int num)
    {
        this.image = image;
        this.data = data;
        imW = data[num][2];
        imH = data[num][3];
        imX = data[num][0];
        imY = data[num][1];
        this.num = num;
        isrule = false;
    }
    public ClipImage(Image image, int w, int h, int num, boolean colFirst)
    {
        this.image = image;
        imW = w;
        imH = h;
        this.num = num;
        this.bo = colFirst;
        isrule = true;
    }

    public void setPosition(int x, int y)
    {
        X = x;
        Y = y;
    }
     
    public void move(int x, int y)
    {
        X += x;
        Y += y;
    }   
    
    public void paint(Graphics g)
    {
        if (visiable)
        {   
            if(isrule)
            {
                // Example: a 100x60 sheet with 20x30 cells gives imCol 5 and imRow 2. Then num 7
                // with bo false picks offsets 2 and 1, so the sheet is drawn at X-40, Y-30.
                int imCol = image.getWidth()/imW;
                int imRow = image.getHeight()/imH;
                int newimageROW, newimageCOL;         
                if(!bo)
                {
                    newimageROW = num % imCol;
                    newimageCOL = num / imCol;
                }       
                else
                {
                    newimageROW = num / imRow;
                    newimageCOL = num % imRow;
                }
                g.setClip(X,Y,imW,imH);
                g.drawImage(image,X - newimageROW*imW,Y - newimageCOL*imH,0);

            }
            else
            {
                imW = data[num][2];
                imH = data[num][3];
                imX = data[num][0];
                imY = data[num][1];
                g.setClip(X,Y,imW,imH);
                g.drawImage(image,X - imX,Y - imY,0);              
            }
        }
    }
   

}

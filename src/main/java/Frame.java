/*
 * Animates a sprite by choosing a frame number and drawing only that region of a sheet Image at
 * imX, imY. Frame numbers come from imageArray, a sequence that setframe indexes directly and
 * nextframe steps through using the tempframe cursor. paint turns the number into either a grid
 * cell of imW by imH (regulation true) or a row of frame_array holding {x, y, w, h}. The setimage
 * methods swap the sheet and mode but leave the sequence and cursor alone. The three-argument
 * paint recomputes imX, imY from mapX, mapY before drawing.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;


public class Frame
{
    Image image = null;
    public int imW = 0, imH = 0;
    public int imX = 0, imY = 0;
    protected int mapX, mapY;
    /**
     * Sequence of frame numbers to play. The grid constructor fills it with 0 up to imCol*imRow-1;
     * the other constructors leave it null until setimageArray is called.
     */
    protected byte[] imageArray = null;
    protected int tempframe = 0;
    protected int[] imagetemp = null;
    protected int frame = 0;
    protected int imCol = 0, imRow = 0;
    protected boolean visiable = true;
    protected boolean bo, regulation;
    protected int frame_array [][];
    /**
     * Counts completed passes made by nextframe(int); playback stops once this reaches the limit
     * passed in.
     */
    protected int frame_degree;
    
    protected int speedX;
    protected int speedY;
    protected boolean way;
    
    public Frame(Image image, int w, int h, boolean colFirst)
    {
        this.image = image;
        imW = w;
        imH = h;
        imCol = image.getWidth() / w;
        imRow = image.getHeight() / h;
        this.bo = colFirst;
        regulation = true;
        imageArray = new byte[imCol * imRow];
        for (int i = 0; i < imageArray.length; i++)
        {
            imageArray[i] = (byte) i;
        }
    }

    public Frame(Image image, int data[][])
    {
        this.image = image;
        frame_array = data;
        regulation = false;
    }
    public void setimage(Image image, int w,int h, boolean colFirst)
    {
        this.image = image;
        this.bo = colFirst;
        regulation = true;
        imW = w;
        imH = h;
    }
    public void setimage1(Image image, int col,int row, boolean colFirst)
    {
        this.image = image;
        this.bo = colFirst;
        regulation = true;
        imW = image.getWidth()/col;
        imH = image.getHeight()/row;
    }
    public void setimage(Image image,boolean colFirst)
    {
        this.image = image;
        this.bo = colFirst;
        regulation = true;
    }
    public void setimage(Image image, int data[][])
    {
        this.image = image;
        frame_array = data;
        regulation = false;
    }
    
    public Frame(Image image)
    {
        this.image = image;
        imW = image.getWidth();
        imH = image.getHeight();
        regulation = true;
    }
    

    public int getX()
    {
        return imX;
    }    

    public int getY()
    {
        return imY;
    }    

    public int getW()
    {
        return imW;
    }

    public int getH()
    {
        return imH;
    }
    
    public void Move( int x, int y)
    {
        imX += x;
        imY += y;
    }

    public void setPosition(int x, int y)
    {
        imX = x;
        imY = y;
    }    
    
    public void setMapPosition(int x, int y)
    {
        mapX = x;
        mapY = y;
    }    

    public void setimageArray(byte[] temp)
    {
        imageArray = temp;
    }

    public void setframe(int index)
    {
        // The index selects a sequence entry, not a sheet cell; an index at or past the end leaves
        // frame unchanged.
        if(index<imageArray.length)frame = imageArray[index];        
    }
    public int getframe()
    {
        return frame;        
    }
    
    
    /**
     * Loops the sequence: with {0,1,2}, successive calls give 0, 1, 2, 0, 1 and so on, because
     * tempframe wraps to 0 once it reaches the length.
     */
    public void nextframe()
    {   
        if(tempframe<imageArray.length)
        {
            frame = imageArray[tempframe];
        }
        else
        {
            tempframe = 0;
            frame = imageArray[tempframe];
        }
        tempframe++;
    }
    public void inittempframe()
    {
        tempframe = 0;
    }
    
    public void setframe_degree(int degree)
    {
        frame_degree = degree;        
    }
    
    /**
     * Plays the sequence a limited number of times: each wrap counts one pass, and calls do
     * nothing once frame_degree reaches degree. With {3,4}, frame_degree 0 and degree 1, calls
     * give 3, 4, 3 and then stay at 3. To replay, reset with setframe_degree and inittempframe.
     */
    public void nextframe(int degree)
    {   
        if(frame_degree<degree)
        {
            if(tempframe<imageArray.length)
            {
                frame = imageArray[tempframe];
                tempframe++;
            }
            else
            {
                tempframe = 0;
                frame = imageArray[tempframe];
                tempframe++;
                frame_degree++;
            }
        }
    }        
    
    public void setvisiable(boolean visiable)
    {
        this.visiable = visiable;
    }

    public boolean getvisiable()
    {
        return visiable;
    }


    public void paint(Graphics g)
    {
        if (visiable)
        {   
            if(regulation)
            {
                // The grid size is recomputed on every draw, so it follows any sheet or cell size
                // set by setimage.
                imCol = image.getWidth()/imW;
                imRow = image.getHeight()/imH;
                int newimageROW, newimageCOL;         
                // With bo false, cells are numbered across each row and then down. With bo true
                // they are numbered down each column and then across, so in a 2-row grid frame 5
                // is column 2, row 1.
                if(!bo)
                {
                    newimageROW = frame % imCol;
                    newimageCOL = frame / imCol;
                }       
                else
                {
                    newimageROW = frame / imRow;
                    newimageCOL = frame % imRow;
                }
                g.setClip(imX,imY,imW,imH);
                g.drawImage(image,imX - newimageROW*imW,imY - newimageCOL*imH,0);

            }
            else
            {
                // Here frame indexes frame_array directly, so it must be a valid row of that
                // table.
                g.setClip(imX, imY,frame_array[frame][2],frame_array[frame][3]);
                g.drawImage(image, imX - frame_array[frame][0], imY - frame_array[frame][1], 0);
            }
        }
    }
    /**
     * Places the frame at its map position plus the offset passed in, and keeps that screen
     * position in imX/imY.
     */
    public void paint(Graphics g, int mapx,int mapy)
    {
        imX = mapX+mapx ;
        imY = mapY+mapy ;
        if (visiable)
        {   
            if(regulation)
            {
                imCol = image.getWidth()/imW;
                imRow = image.getHeight()/imH;
                int newimageROW, newimageCOL;         
                if(!bo)
                {
                    newimageROW = frame % imCol;
                    newimageCOL = frame / imCol;
                }       
                else
                {
                    newimageROW = frame / imRow;
                    newimageCOL = frame % imRow;
                }
                g.setClip(imX,imY,imW,imH);
                g.drawImage(image,imX - newimageROW*imW,imY - newimageCOL*imH,0);

            }
            else
            {
                g.setClip(imX, imY,frame_array[frame][2],frame_array[frame][3]);
                g.drawImage(image, imX - frame_array[frame][0], imY - frame_array[frame][1], 0);
            }
        }
    }
}

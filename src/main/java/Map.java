/*
 * Holds a scrolling background image and the scenery sprites placed on it. drawMap draws only the
 * background, at mapX, mapY. init builds five ClipImage pieces cut from set2_array and two
 * animated Frame objects on its first call. It then positions them for the given team layout.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Map
{
    private Image image; 
    public int width,height;
    public int mapX,mapY;
    public Frame setting1;
    public Frame setting2;
    public int offX=0,offY=0;
    public ClipImage setting3;
    public ClipImage setting4;
    public ClipImage setting5;
    public ClipImage setting6;
    public ClipImage setting7;    
    
    /**
     * Each row is the {x, y, w, h} of one scenery piece inside set2_im, used in order by setting3
     * to setting7.
     */
    public int set2_array[][]=
    {
        {0,0,61,66},
        {60,0,21,38},
        {81,0,20,30},
        {81,30,17,33},
        {0,66,50,42}
    };
	 
    /**
     * Frame sequences: setting1 loops cells 0 to 2 and setting2 loops cells 3 to 4 of the 27x34
     * grid.
     */
    public byte setting1_array[]={0,1,2};
    public byte setting2_array[]={3,4};
    
    public Game_Canvas GC;

    public Map(Image image, int w,int h, int offX,int offY,Game_Canvas GC)
    { 
        this.image = image;
        this.width = w;
        this.height = h; 
        this.offX = offX;
        this.offY = offY;
        this.GC = GC;
    } 
    
    public Image getImage()
    {
        return image;
    }
    
    public void init(byte team)
    {     
        // The sprites are created only once, so later calls with another team just reposition
        // them.
        if (setting1 == null)
        {	
			setting1 = new Frame(GC.set1_im,27,34,false);
            setting2 = new Frame(GC.set1_im,27,34,false);
            setting3 = new ClipImage(GC.set2_im,set2_array,0);
            setting4 = new ClipImage(GC.set2_im,set2_array,1);
 			setting5 = new ClipImage(GC.set2_im,set2_array,2);
 			setting6 = new ClipImage(GC.set2_im,set2_array,3);
 			setting7 = new ClipImage(GC.set2_im,set2_array,4);          
            
            setting1.setimageArray(setting1_array);
            setting2.setimageArray(setting2_array);
 			// Starts setting2 on its first sequence entry rather than cell 0, before any nextframe
 			// call.
 			setting2.frame = 3;
        }
        // Positions add the map's current mapX, mapY at call time, so later move calls do not
        // shift them. Team values other than 0, 1 or 2 keep the previous positions, and init does
        // not position setting7.
        switch(team)
        {
            case 0:
                setting1.setPosition(250+mapX,35+mapY);
                setting2.setPosition(300+mapX,37+mapY);
                setting5.setPosition(100+mapX,40+mapY);
                setting3.setPosition(20+mapX,10+mapY);
                setting6.setPosition(150+mapX,37+mapY);
                setting4.setPosition(180+mapX,35+mapY);
                break;
            case 1:                
                setting1.setPosition(20+mapX,35+mapY);
                setting2.setPosition(50+mapX,37+mapY);
                setting5.setPosition(130+mapX,40+mapY);
                setting3.setPosition(150+mapX,10+mapY);
                setting6.setPosition(250+mapX,35+mapY);
                setting4.setPosition(280+mapX,35+mapY);
                break;
            case 2:                
                setting1.setPosition(70+mapX,35+mapY);
                setting2.setPosition(100+mapX,37+mapY);
                setting5.setPosition(20+mapX,40+mapY);
                setting3.setPosition(150+mapX,10+mapY);
                setting6.setPosition(250+mapX,35+mapY);
                setting4.setPosition(280+mapX,35+mapY);
                break;
                
        }
    }

    public void move(int x, int y)
    {
        mapX += x;
        mapY += y;
    }  
    
	public void setimage(Image image)
	{
		this.image = image;
	}
	
    public void setPosition(int x, int y)
    {
        mapX = x;
        mapY = y;
    }
      
    public void drawMap(Graphics g,byte team)
    {
        g.drawImage(image,mapX,mapY,0);
	}
 
}

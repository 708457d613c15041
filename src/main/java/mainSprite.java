/*
 * Base sprite for a J2ME game: it extends Frame with life and skill values capped at their maxima,
 * byte frame sequences for each action, and two helper Frames for a shadow and a fire effect, both
 * cut from the canvas's shadow image. paint draws the shadow first, then the clipped sprite frame,
 * then the fire effect, so the sprite covers its shadow and the fire lies on top. GC.beforekey (-3
 * or -4) picks the helpers' offsets.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class  mainSprite extends Frame{

	public byte[]      Leftwalk1_array;
	public byte[]      Rightwalk1_array;
	public byte[]      Leftwalk2_array;//非站立走路的处理
	public byte[]      Rightwalk2_array; 
	public byte[]      Leftpausewalk2;//站立状态走路处理
	public byte[]      Rightpausewalk2;
	public byte[]      leftball_aggress;//左球攻击
	public byte[]      rightball_aggress;
	public byte[]      leftconversely;//反面攻击
	public byte[]      rightconversely;
	public byte[]      skill_shoot;//点杀攻击
	
	public int         life_value;//生命
	public int         skill_value;//魔法值
	public int         maxskill_value;//魔法最大值
	public int         maxlift_value;//最大生命值
	public int         SpriteMapX;//地图x坐标
	public int         SpriteMapY;//地图y坐标
	
	public byte[] rightskill1_frame;//技能一
	public byte[] leftskill1_frame;
	public byte[] rightskill2_frame;//技能2
	public byte[] leftskill2_frame;
	public byte[] rightskill3_frame;
	protected byte[] leftskill3_frame;//技能3
	protected byte[] rightfire;
	protected byte[] leftfire;
	protected byte[] fireeffect_array={2,3};
	public Frame shadow;
	public Frame fireeffect;
	Game_Canvas GC;
	/**
	 * The shadow stays on frame 1, while fireeffect steps through the frames listed in
	 * fireeffect_array.
	 */
	public  mainSprite(Image image,int imW,int imH,boolean bo,Game_Canvas GC){
		super(image,imW,imH,bo);
		this.GC=GC;
		shadow=new Frame(GC.shadow,GC.shadow_array);
		shadow.frame=1;
		fireeffect=new Frame(GC.shadow,GC.shadow_array);
		fireeffect.setimageArray(fireeffect_array);
	}
	/**
	 * Fills data with consecutive values from set, e.g. length 3 and set 5 give {5,6,7}.
	 */
	public void getdata(byte[] data,int set){
		for(int i=0;i<data.length;i++){
			data[i]=(byte)(i+set);
		}
	}
	/**
	 * Only an upper cap is applied, so a negative data can take life_value below zero.
	 */
	public void addlift_value(int data){
		this.life_value+=data;
		if(this.life_value>maxlift_value){
			life_value=maxlift_value;
		}
	}
	public void addskill_value(int data){
		this.skill_value+=data;
		if(this.skill_value>maxskill_value){
			skill_value=maxskill_value;
		}
	}
	//玩家状态为4时绘制火焰效果
	public void drawfireeffect(Graphics g){
		if(GC.PlayerState==4){
			// Advancing on every third Gamesign tick slows the flame animation.
			if(GC.Gamesign%3==0){
				fireeffect.nextframe();
			}
			if(GC.beforekey==-3){
				fireeffect.setPosition(imX+5,imY+10);
			}
		    if(GC.beforekey==-4){
		    	fireeffect.setPosition(imX+12,imY+10);
			}
		    fireeffect.paint(g);
		}
	}
	/*
	 * 画阴影函数
	 */
	public void drawshadow(Graphics g){
		if(GC.beforekey==-4){
			shadow.setPosition(imX-7,imY+imH-6);
		}
		if(GC.beforekey==-3){
			shadow.setPosition(imX,imY+imH-6);
		}
	shadow.paint(g);	
	}
	public void drawshadow1(Graphics g){
		if(GC.beforekey==-4){
			shadow.setPosition(imX-7,imY+this.frame_array[frame][3]-6);
		}
		if(GC.beforekey==-3){
			shadow.setPosition(imX,imY+this.frame_array[frame][3]-6);
		}
	shadow.paint(g);	
	}
	public void paint(Graphics g){
		if(visiable==true){
			if(regulation==true){
				// Grid mode: the sheet is cut into imW by imH cells.
				imCol=image.getWidth()/imW;
				imRow=image.getHeight()/imH;
				int newimageROW,newimageCOL;
				// Row-major order, where newimageROW holds the column: with imCol 4, frame 6 gives
				// column 2, row 1.
				if(bo==false){
					newimageROW=frame%imCol;
					newimageCOL=frame/imCol;
				}
				else{
					newimageROW=frame/imRow;
					newimageCOL=frame%imRow;
				}
				this.drawshadow(g);
				// The clip shows one cell, and the image is shifted so that cell lands at imX,
				// imY.
				g.setClip(imX,imY, imW,imH);
				g.drawImage(image,imX-newimageROW*imW,imY-newimageCOL*imH, 0);
				this.drawfireeffect(g);
			}
		else{
			drawshadow1(g);
			// Here each frame_array row gives a frame's x, y, width and height in the sheet.
			g.setClip(imX,imY,frame_array[frame][2],frame_array[frame][3]);
			g.drawImage(image, imX-frame_array[frame][0],imY-frame_array[frame][1],0);
			this.drawfireeffect(g);
		}
		}
	}
}

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Canvas extends Canvas implements Runnable
{
  
	public static int  CanvasW = 240;
	public static int  CanvasH = 320;
	

	public boolean RightMenu=false;
	
	
	/**
	 * 字符串位置
	 */
	public int dialogcount;
	public boolean opendialog;
	

	
	
	byte GameState;//状态
	
	
	public byte level;//游戏的地图
	


	public boolean sound;

	int x;


	/**
	 * 加载进度
	 */
	public int GamePlan ;



	/**
	 * 是否完成初始化
	 */
	public boolean isloadimage;


	
	
	
	/**
	 * 选择角色数据
	 */
	public String[] dialogstr,gamestr_P2,gamestr_P1,gamestr1;
    public int[] train;
    public String[][] gamestr;
	
	/**
	 * 计数器
	 */
	 public int dialogNum;
     public int Gamesign;
	 public int skillsign;
	 public boolean canskillball ;


	 
	 
	 /**
	 * 一些会重复用到的图片
	 */
	public Image logo1,logo2,MainMenu,basket;
	public Image chooseplayer;
	public Image choose_im;
	public Image sp,dialog;
	public Image shopbg,shopchoose,shoptype;//商店




	/**
	 * 游戏中一些角色
	 */
	
	public Frame Ball;
	private mainSprite player;
	private Map map ;
	/**
	 * 设置相关
	 */
	public MusicPlayer music;	


	
	
	


	public boolean showballway ;
	private ClipImage chooseP ;
	
	public byte PlayerState;
	public byte BallState;
	
	public int temp1;
	public boolean haveball;

	public Frame showprop;
	
	public byte[] showprop_arry,showprop_arry1;
	
	public Vector propVt;
	
	public ClipImage showway;
	public boolean chooseSprite;
	
	public Font sf;
	public Help_About help_about;

	 private boolean momojineng1;//摩摩的技能1
	 private boolean xiaoxiangjineng1;//小翔的技能1
	 
	 private boolean momojineng2;//摩摩的技能2
	 private boolean xiaoxiangjineng2;//小翔的技能2

	 private boolean momojineng3;//摩摩的技能3
	 private boolean xiaoxiangjineng3;//小翔的技能3
	 /**
	  * 商店中属性
	  * */
	 private byte g_nShopbtX;
	 private byte g_nShopbtY;
	 
	 private boolean g_BNoJiNeng;
	 private int g_NNoJiNeng;
	 	
	/**
	* 显示技能
	*/
	final String [][]propArr1;
	final String [][]propArr2;

	boolean lock_key;
	boolean doskillball;
	boolean isshoweffect;
	

	protected void paint(Graphics g)
	{
		g.setColor(0x000000);
		g.fillRect(0, 0, CanvasW, CanvasH);
		g.setFont(sf);
		
		switch (GameState)
		{
		case 1:
		case 10:
    	case 13:
		case 14:
		case 15:
			
			// Called on every frame of state 15, not once.
			if(GameState==15&&music!=null) music.stop();
			
			
			
			g.setClip(0, 0, CanvasW, CanvasH);
    		map.drawMap(g,level);
    		
    		g.setColor(0x000000);
    		g.fillRect(0, 0, CanvasW, 15);
    		
    		
    		
			if(propVt.size()>0)
    		{ 	
    			for(int i=0; i< propVt.size();i++)
    			{ 
    				Prop p = (Prop)propVt.elementAt(i);
    				p.paint(g, map.mapX, map.mapY);
    			}
    		}
			
    		manage(g);
    		
    		if(isshoweffect) draweffect(g);
    		
    		// The basket is drawn after the sprites so it overlaps them. Adding map offsets makes
    		// it scroll with the map.
    		if(PlayerState!=10)
    		{
    			g.setClip(0, 0, CanvasW, CanvasH);
        		g.drawImage(basket,423+map.mapX,67+map.mapY+79,0);
    		}
    		
    		if(doskillball) drawnumber(g);
    		if(BallState==8) Ball.paint(g);
    		
    		if(player.SpriteMapX>360&&!doskillball&&haveball)
    		{
    			showprop.setPosition(player.imX+2, player.imY-showprop.imH-15);
    			
    			if(player.skill_value>200&&canskillball) showprop.setimageArray(showprop_arry1);
    			else showprop.setimageArray(showprop_arry);

    			// Indicator frame advances every 5 frames.
    			if(Gamesign%5==0) showprop.nextframe();
    			showprop.paint(g);
    		}

    		if(showballway)
    		{
    			showway.setPosition(0, 20);
    			// Route hint blinks: visible 10 of every 20 frames.
    			if(Gamesign%20>=10) showway.paint(g);
    		}
    		drawplayerlife(g);
    		

			/**
			 * 对话框显示
			 */
			if(opendialog)
			{
				// Keys stay locked until every sentence has been shown.
				lock_key = true;
				dialog = foundImage("dialog",dialog);
				g.setClip(0, 0, CanvasW, CanvasH);
				g.drawImage(dialog, 0, CanvasH - dialog.getHeight(), 0);
				 
				int x=15;
				int y;
				int c=0;
				String s = null;
				// c is the index of the last line the sentence wraps to at 11 chars per line. The
				// sentence ends once dialogcount, the line being typed (3 frames per char), passes
				// c. For example, 25 chars gives c = 2, and the sentence advances at Gamesign 99.
				c=dialogstr[dialogNum].length()/11;//字符串除以字符数
				if (Gamesign/3 / 11 > 0) 
				{
					dialogcount = Gamesign/3 / 11;
					// Each new line moves the text block up by one line pitch, the same as
					// show_str's, so the line being typed always sits at y = 293.
					y = 293 - (sf.getHeight() + 3) * dialogcount;
				} 
				else
				{
					y = 293;
				}
				if (dialogcount > c) 
				{
					Gamesign = 0;//字符串的计数器清0
					dialogNum++;//往后走一句
					dialogcount = 0;//字符串换行计数器清0
					if (dialogNum >= dialogstr.length) 
					{
						opendialog = false;
						lock_key = false;
						// Clamps to the last index so dialogstr[dialogNum] and train[dialogNum]
						// stay in range on this and later frames.
						dialogNum = dialogstr.length - 1;
					}
				}
				// Only the single row at 293 is visible, so earlier lines scroll out of view.
				g.setClip(0, 293, CanvasW, sf.getHeight());
				show_str(g, dialogstr[dialogNum], Gamesign, 11, x, y, 3,0xffffff, 0x000000, sf);
				
				// train holds one speaker code per sentence: 0 is the chosen player, 1 is the
				// thug. It must be at least as long as dialogstr.
				if (train[dialogNum] == 0) 
				{
					if (!chooseSprite) s = "摩摩:";
					else s = "小翔:";
					g.setClip(0, 0, CanvasW, CanvasH);
					drawBeautyString(g, s, 4, 266, 0xff0000ff, 0xffffff);
				}
				if (train[dialogNum] == 1) 
				{
					s = "流氓:";
					g.setClip(0, 0, CanvasW, CanvasH);
					drawBeautyString(g, s, 4, 266, 0x0ff00000, 0xffffff);
				}
			}
			else
			{
				drawrightmenu(g,"菜单","任务");
			}

			if(GameState==13) drawGamepause(g);
			if(GameState==14) drawGametask(g);

    		if(GameState==15)
    		{
    			// After 80 frames (CanvasH / 4) the die screen gives way to the success screen and
    			// restart prompt.
    			if(Gamesign>(CanvasH/4))
        		{
    				drawplayersuccess(g);
    				int x=CanvasW/2-sf.stringWidth("按任意键重新游戏")/2;
	    			drawBeautyString(g,"按任意键重新游戏", x, 175, 0xffff0000, 0xffffff);
        		}
    			else drawplayerdie(g);
    		}

    		if(g_BNoJiNeng)
    		{
    			// The warning stays up for 11 frames and is cleared on the 11th.
    			g_NNoJiNeng++;
    			if(g_NNoJiNeng>10)
    			{
    				g_NNoJiNeng = 0;
    				g_BNoJiNeng = false;
    			}
    			drawNoJiNeng(g);
    		}
    		break;
		case 2:
		case 18:
		{
			/**
			 * 剧情
			 */		
			 drawPlan(g, GamePlan);
			 g.setColor(0xff0000);
			 
			 // Music is created once, on the first loading frame with sound on. That is what keeps
			 // music.play below from hitting null when sound is on.
			 if(sound&&music==null)
  			 {
  				 music = new MusicPlayer();
  		    	 music.load("/sound.mid");
  				 System.out.println("*********           player");
  			 }
			 if(!chooseSprite) gamestr1  =gamestr_P1;
			 else gamestr1  =gamestr_P2;
			
		 	int x=0,y=0;
	  		for(int i=0;i<gamestr[level].length;i++)
	  	 	{
           		x=CanvasW/2-sf.stringWidth(gamestr[level][i])/2;
	    		y=10+(5+sf.getHeight())*i;
           		drawBeautyString(g, gamestr[level][i],x, y, 0xff0000ff, 0xffffff);
	  	 	}
         	x=CanvasW/2-sf.stringWidth("小翔跟踪流氓来到了鸟")/2;
  			boolean bo=false;
         	// y here is the last title line's position, or 0 if gamestr[level] is empty.
         	show_str(g, gamestr1[level], Gamesign, 10, x, y+sf.getHeight()+5, 2, 0x0000ff, 0xffffff,sf);
         	
         	// Images load on frame 10 of this state. init(level) runs at GamePlan 140, only after
         	// loading has finished.
         	if(!isloadimage&&Gamesign==10) load_image();
         	if(isloadimage&&GamePlan==140) init(level);
					 
         	/**
          	 * 超过界限切换
          	 */
         	if(GamePlan>150)
         	{
         		if(sound) music.play(-1);
         		 Gamesign=0;
         		 dialogcount = 0;
         		 GameState = 1;
         	}
         	else GamePlan++;
         	break;
		}
    	
		case 23:
			g.setColor(0xff0000);
			g.drawImage(shopbg,CanvasW/2-shopbg.getWidth()/2,CanvasH/2-shopbg.getHeight()/2,0);
			
			for(int i = 0;i<3;i++)
			{
				// shoptype is a vertical strip of 6 equal cells. Cell i is shown in the top row
				// and cell i+3 in the bottom row, clipped to one cell.
				g.setClip(38+(16+shoptype.getWidth())*i,100, shoptype.getWidth(), shoptype.getHeight()/6);
				g.drawImage(shoptype,38+(16+shoptype.getWidth())*i,100-(shoptype.getHeight()/6)*i,0);
				
				g.setClip(38+(16+shoptype.getWidth())*i,155, shoptype.getWidth(), shoptype.getHeight()/6);
				g.drawImage(shoptype,38+(16+shoptype.getWidth())*i,155-(shoptype.getHeight()/6)*(i+3),0);
			}
			g.setClip(0,0, CanvasW, CanvasH);
			g.drawImage(shopchoose,32+g_nShopbtX*59,85+g_nShopbtY*54,0);
			
			help_about.drawBeautyString(g,"返回", setStrX("返回", !RightMenu), CanvasH - sf.getHeight()-5, 0xffff0000, 0xffffffff );
			help_about.drawBeautyString(g,"购买",5, CanvasH - sf.getHeight()-5, 0xffff0000, 0xffffffff );
			g.setFont(sf);
			// Column g_nShopbtX (0..2) picks the skill. Row 0 lists propArr1 with the 摩摩 flags,
			// and row 1 lists propArr2 with the 小翔 flags.
			if(g_nShopbtX==0&&g_nShopbtY==0)
			{
				if(momojineng1)
				{
					g.setColor(0xff0000);
					g.drawString("(*已经拥有此技能*)", CanvasW/2-sf.stringWidth("(*已经拥有此技能*)")/2,275, Graphics.TOP|Graphics.LEFT);
				}
				g.setColor(0, 0, 0);
				for(int i = 0;i<propArr1[0].length;i++)
				{
				g.drawString(propArr1[0][i],											
						  CanvasW/2-sf.stringWidth(propArr1[0][i])/2, 					
						  200+i*15, 	 											
						  Graphics.TOP | Graphics.LEFT);
				}
			}
			else if(g_nShopbtX==1&&g_nShopbtY==0)
			{
				if(momojineng2)
				{
					g.setColor(0xff0000);
					g.drawString("(*已经拥有此技能*)", CanvasW/2-sf.stringWidth("(*已经拥有此技能*)")/2,275, Graphics.TOP|Graphics.LEFT);
				}
				
				g.setColor(0, 0, 0);
				for(int i = 0;i<propArr1[1].length;i++)
				{
				g.drawString(propArr1[1][i],											
						  CanvasW/2-sf.stringWidth(propArr1[1][i])/2, 					
						  200+i*15, 	 											
						  Graphics.TOP | Graphics.LEFT);
				}
			}
			else if(g_nShopbtX==2&&g_nShopbtY==0)
			{
				if(momojineng3)
				{
					g.setColor(0xff0000);
					g.drawString("(*已经拥有此技能*)", CanvasW/2-sf.stringWidth("(*已经拥有此技能*)")/2,275, Graphics.TOP|Graphics.LEFT);
				}
 				g.setColor(0, 0, 0);
				for(int i = 0;i<propArr1[2].length;i++)
				{
				g.drawString(propArr1[2][i],											
						  CanvasW/2-sf.stringWidth(propArr1[2][i])/2, 					
						  200+i*15, 	 											
						  Graphics.TOP | Graphics.LEFT);
				}
			}
			else if(g_nShopbtX==0&&g_nShopbtY==1)
			{
				if(xiaoxiangjineng1)
				{
					g.setColor(0xff0000);
					g.drawString("(*已经拥有此技能*)", CanvasW/2-sf.stringWidth("(*已经拥有此技能*)")/2,275, Graphics.TOP|Graphics.LEFT);
				}
				g.setColor(0, 0, 0);
				for(int i = 0;i<propArr2[0].length;i++)
				{
				g.drawString(propArr2[0][i],											
						  CanvasW/2-sf.stringWidth(propArr2[0][i])/2, 					
						  200+i*15, 	 											
						  Graphics.TOP | Graphics.LEFT);
				}
			}
			else if(g_nShopbtX==1&&g_nShopbtY==1)
			{
				if(xiaoxiangjineng2)
				{
					g.setColor(0xff0000);
					g.drawString("(*已经拥有此技能*)", CanvasW/2-sf.stringWidth("(*已经拥有此技能*)")/2,275, Graphics.TOP|Graphics.LEFT);
				}
				g.setColor(0, 0, 0);
				for(int i = 0;i<propArr2[1].length;i++)
				{
				g.drawString(propArr2[1][i],											
						  CanvasW/2-sf.stringWidth(propArr2[1][i])/2, 					
						  200+i*15, 	 											
						  Graphics.TOP | Graphics.LEFT);
				}
			}
			else if(g_nShopbtX==2&&g_nShopbtY==1)
			{
				if(xiaoxiangjineng3)
				{
					g.setColor(0xff0000);
					g.drawString("(*已经拥有此技能*)", CanvasW/2-sf.stringWidth("(*已经拥有此技能*)")/2,275, Graphics.TOP|Graphics.LEFT);
				}
				g.setColor(0, 0, 0);
				for(int i = 0;i<propArr2[2].length;i++)
				{
				g.drawString(propArr2[2][i],											
						  CanvasW/2-sf.stringWidth(propArr2[2][i])/2, 					
						  200+i*15, 	 											
						  Graphics.TOP | Graphics.LEFT);
				}
			}
			break;
		case 24:
			drawPay(g);
			break;
		case 25:
			drawPay1(g);
			break;
		case 26:
			drawMenu1(g);
			drawMainMenu(g,CanvasW/2-MainMenu.getWidth()/2, 270);
			break;
		
		case 11:	/**
		 * 选择角色
		 */
		{
			g.drawImage(chooseplayer, 0, 0, 0);
			
			int x=0;
			int y=0;
			int w=choose_im.getWidth()/2;
			int h=choose_im.getHeight();
			if(!chooseSprite)
			{
				x=2;
				y=70;
				g.setClip(x, y, w, h);
				g.drawImage(choose_im, x, y, 0);
			}
			else
			{
				x=138;
				y=70;
				g.setClip(x, y, w, h);
				// choose_im holds both characters side by side. Shifting by -w inside a half-width
				// clip shows the right half.
				g.drawImage(choose_im, x-w, y, 0);
			}
			
		
			chooseP.paint(g);
		
			break;
		}
		case 12:
		{
			showGameDialog(g);
		}
		break;
		case 16:
		{
			drawPlan(g,GamePlan);
			int x=CanvasW/2-sf.stringWidth("加载中....")/2;
			help_about.drawBeautyString(g, "加载中....", x, 100, 0xffff0000, 0xffffff);
			GamePlan++;
			// GamePlan counts 0..150 here, matching the bar width, then goes to the menu.
			if (GamePlan > 150) 
			{
				Gamesign = 0;
				GameState=26;
			}
			break;
		}
		case 17:
		{
			drawplayersuccess(g);
			
			int x=CanvasW/2-sf.stringWidth("恭喜!你已经过关了!")/2;
			
			drawBeautyString(g, "恭喜!你已经过关了!", x, 175, 0xffff0000, 0xffffff);
			// After 50 frames it returns to the story screen with a fresh loading bar.
			if (Gamesign > 50) {
				GameState = 2;
				Gamesign = 0;
				GamePlan = 0;
			}
			break;
		}
		case 3:
		{
			g.setColor(0xff0000);
			int w1 = sf.stringWidth("＝＝音乐设置＝＝");
			int x = CanvasW / 2 - w1 / 2;
			help_about.drawBeautyString(g, "＝＝音乐设置＝＝",x,50,0xffff0000,0xffffffff);
			if (sound) 
			{
				// Full-width spaces keep 开 and 关 at fixed spots in equal-length strings. The
				// selected one is highlighted, and the other is drawn plain.
				g.drawString("\u3000\u3000\u3000\u3000\u3000\u3000关\u3000",x ,100,0);
				help_about.drawBeautyString(g, "\u3000开\u3000\u3000\u3000\u3000\u3000\u3000",x,100,0xffff0000,0xffffffff);
			} 
			else 
			{
				g.drawString("\u3000开\u3000\u3000\u3000\u3000\u3000\u3000",x,100,0);
				help_about.drawBeautyString(g, "\u3000\u3000\u3000\u3000\u3000\u3000关\u3000",x,100,0xffff0000,0xffffffff);
			}
			help_about.drawBeautyString(g,"返回",setStrX("返回", !RightMenu),
					CanvasH  - sf.getHeight() - 5, 0xffff0000, 0xffffffff);
			break;
		}
		case 4:
			help_about.painthelp(g);
			break;

		case 5:
			help_about.paintabout(g);
			break;
		case 7:       //logo
		{
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, CanvasW, CanvasH);
			Ripple ripple = new Ripple();
			// Logo phases: frames 0–20 show logo1, 21–39 show sp, 41–74 fade logo2. Frame 40 and
			// from 75 on draw only white.
			if (Gamesign <= 20) 
			{
				g.drawImage(logo1, CanvasW / 2  - logo1.getWidth() / 2, CanvasH/2 - logo1.getHeight() / 2, 0);
			}
			if (Gamesign > 20&&Gamesign<40) 
			{
				int x=CanvasW/2-sp.getWidth()/2;
				int y=CanvasH/2-sp.getHeight()/2;
				g.drawImage(sp, x,y , 0);
			}
			if (Gamesign > 40&&Gamesign<75) 
			{
				ripple.paintImageFade(g, Gamesign, 70, 0, logo2,
						CanvasW / 2 - logo2.getWidth() / 2,
						CanvasH/2-logo2.getHeight()/2,4);
			}
			break;
		}
		case 8:
			drawStarFrame(g);
			break;
		case 30:
			menuSendSuccess(g);
			break;
		case 31:
			menuSendFail(g);
			break;
		case 33:
			menuUserCancel(g);
			break;
		case 32:
				menuSendFailMore(g);
				break;
		case 54:
			menuUserCancel(g);
			break;
		case 55:
			menuSendFail(g);
			break;
		case 56:
			drawFuhuo(g);
			break;
		case 57:
			menuUserCancel(g);
			break;
		case 58:
			menuSendFail(g);
			break;
		case 59:
			drawPayPower(g);
			break;
		case 60:
			drawPaytishi(g);
			break;
		default:
			break;

		}
		// Gamesign and skillsign only advance here, once per paint. All frame-based timing depends
		// on repaint rate and freezes in states 13 and 14.
		if ((GameState != 13)&&(GameState != 14)) {
			Gamesign++;
			skillsign++;
		}
	}

	/**
	 * The bar is 150 px wide, and the value is the fill width. For example, 75 fills half. The red
	 * fill is 3 px shorter, leaving a blue leading edge.
	 */
	public void drawPlan(Graphics g,int Gamesign)
	{
		g.setColor(0xffffff);
		int x =CanvasW / 2 -75;
    	g.fillRoundRect(x,240, 150, 5,3,3);
    	g.setColor(0x0000ff);
    	g.fillRoundRect(x,240, Gamesign, 5,3,3);
    	g.setColor(0xff0000);
    	g.fillRoundRect(x,240, Gamesign-3, 5,3,3);
  
	}
	
	/**
	 * Types str out like a typewriter, one character per speed frames, wrapped at col characters
	 * per line with line pitch font height + 3. For example, 25 chars, col 11, speed 3, Gamesign
	 * 60: 20 shown, line 0 gets 11 and line 1 gets 9.
	 */
	public void show_str(Graphics g, String str,
			int Gamesign,
			int col/*每行多少个字*/,
			int x,int y,
			int speed,int color1,int color2,Font f) 
	{
		int temp = (int) Gamesign / speed;
		// One slot per wrapped line plus one, so index temp / col never exceeds the array.
		int[] temp1 = new int[(int) str.length() / col + 1];
		int h = f.getHeight() + 3;
		if (temp > str.length()) temp = str.length();
		for (int i = 0; i < temp / col; i++) 
		{
			temp1[i] = col;
		}

		if (temp / col < temp1.length) 
		{
			temp1[temp / col] = temp % col;
		}
		else if (temp % col <= (int) str.length() % col) 
		{
			temp1[temp / col] = temp % col;
		}
		for (int i = 0; i <= (int) temp / col; i++) 
		{
			// Four offset copies in color1 form an outline, then color2 is drawn on top.
			g.setColor(color1);
			g.drawSubstring(str, i * col, temp1[i], x - 1, y + i * h,
					Graphics.TOP | Graphics.LEFT);
			g.drawSubstring(str, i * col, temp1[i], x + 1, y + i * h,
					Graphics.TOP | Graphics.LEFT);
			g.drawSubstring(str, i * col, temp1[i], x, y + i * h + 1,
					Graphics.TOP | Graphics.LEFT);
			g.drawSubstring(str, i * col, temp1[i], x - 1, y + i * h - 1,
					Graphics.TOP | Graphics.LEFT);
			g.setColor(color2);
			g.drawSubstring(str, i * col, temp1[i], x, y + i * h,
					Graphics.TOP | Graphics.LEFT);
		}
  }
	
	
}

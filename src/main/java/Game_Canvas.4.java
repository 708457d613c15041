import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Canvas extends Canvas implements Runnable
	
{
	// 屏幕的宽和长
	public static int CanvasW = 240;
	public static int CanvasH = 320;
	public boolean RightMenu = false ;
	private mainSprite player;
	
	private ClipImage chooseP;
	
	public Frame Ball;
	public Frame Ball1;
	public Frame effect;
	public Frame enemyeffect;
	public Image MainMenu;
	public Image ball;
	public byte level;
	
	// 菜单选择
	public int choose;
	public boolean opendialog ;
	
	//声音对象
	public MusicPlayer music;
	
	// 游戏状态标志
	byte GameState;
	public int success;
	public int dieenemydata;
	public boolean isloadimage;
	public int Gamesign;
	
	// 图片
	public Image logo1;
	public Image logo2;
	public Image walk;
	public Image menusetting;
	public Image map_im;
	public Image LR;
	public Image fireball_im;
	public Image ball_aggress;
	public Image fireball1_im;
	public Image enemy01_walk;
	public Image fire_im;
	public Image enemy01_bruise;
	public Image skill_1;
	public Image skilleffect;
	public Image skill_2;
	public Image effect1;
	public Image skill_3;
	public Image shadow;
	public Image stateprop;
	public Image enemy01_fire;
	public Image enemy01_skill;
	public Image playerbruise;
	public Image rollingball;
	public Image skillballnum;
	public Image basket;
	public Image chooseplayer;
	public Image choose_im;
	public Image sp;
	public Image enemy03_walk;
	public Image enemy03_fire;
	public Image enemy03_skill;
	public Image enemy03_bruise;
	public Image set1_im;
	public Image set2_im;
	public Image prop;
	public Image enemy02_walk;
	public Image enemy02_skill;
	public Image enemy02_bruise;
	public Image enemy02_fire;
	public Image enemy_bruise;
	public Image enemy_walk;
	public Image enemy_fire;
	public Image fireball_E;
	public Image walk_E;
	public Image menu1;
	public Image menu2;
	public Image menu3;
	public Image menu4;
	public Image menu5;
	public Image menu7;
	public Image choose1;
	public Image dialog;
	
	public int choose_array[][];
	//电脑类别
	Enemy enemy01,enemy02,enemy03;
	public Frame showprop;
	
	public Vector enemyVt;
	public Vector propVt;
	
	// 存放图片
	private ClipImage leftF, rightF; // 方向
	//关卡场景地图
	private Map map;
	public ClipImage life_im;//血
	public ClipImage life_value;
	public ClipImage skill_value;
	
	public ClipImage enemy_im;
	
	public ClipImage time_im;
	public ClipImage ball_im;
	
	public ClipImage skill_data;
	public ClipImage showway;
	public ClipImage[] num_im1;//数字
	public ClipImage[] num_im2;//数字
	
	public ClipImage[] time_num;
	public ClipImage[] skillnum;//技能数
	
	public int gametime;
	public int enterballdata;
	public int enemydiedata;
		
	public Font sf;
	public Help_About  help_about;
	boolean bo;
	byte e;
	
	/**
	 * In-place ascending selection sort. The argument array itself is reordered and returned.
	 */
	public int[] sort(int[] data) {
		int temp = 0, pos = 0;
		for(int i = 0; i < data.length; i++) {
			temp = data[i];
			pos = i;
			for(int j = 0 + i; j < data.length; j++) {
				if(data[j] < temp) {
					temp = data[j];
					pos = j;
				}
			}
			data[pos] = data[i];
			data[i] = temp;
		}
		return data;
	}
	public void drawrightmenu(Graphics g, String left, String right){
		g.setColor(0xFF0000);
		g.setClip(0, 0, CanvasW, CanvasH);
		int Y = CanvasH - sf.getHeight() - 5;
		help_about.drawBeautyString(g, left, setStrX(left, RightMenu), Y, 0xFFFF0000, 0xFFFFFF);
		help_about.drawBeautyString(g, right, setStrX(right,!RightMenu), Y, 0xFFFF0000, 0xFFFFFF);
	}

	public void drawplayersuccess(Graphics g){
        g.setColor(0x000000);
		g.fillRect(0, 0, CanvasW, CanvasH);
		int X = CanvasW/2 - sf.stringWidth("任务") / 2;
		int Y = 25;
		drawBeautyString(g, "任务", X, Y, 0xffff0000, 0xffffff);
		X = CanvasW/2 - sf.stringWidth("进球得分: " + success)/2;
		drawBeautyString(g, "进球得分: " + success, X, Y = Y + 20, 0xffff0000, 0xffffff);
		X = CanvasW/2 - sf.stringWidth("击败对手: " + dieenemydata)/2;
		drawBeautyString(g, "击败对手: " + dieenemydata, X, Y = Y + 20, 0xffff0000, 0xffffff);
		X = CanvasW/2 - sf.stringWidth("玩家得分")/2;
		drawBeautyString(g, "玩家得分", X, Y = Y + 20, 0xffff0000, 0xffffff);
		X = CanvasW/2 - sf.stringWidth("进球得分: " + enterballdata)/2;
		drawBeautyString(g, "进球得分: " + enterballdata, X, Y = Y + 20, 0xffff0000, 0xffffff);
		X = CanvasW/2 - sf.stringWidth("击败对手: " + enemydiedata)/2;
		drawBeautyString(g, "击败对手: " + enemydiedata, X, Y = Y + 20, 0xffff0000, 0xffffff);

	}
	public void drawGametask(Graphics g){
		//任务
		g.setClip(0, 0, CanvasW, CanvasH);
		g.setColor(0x000000);
		// Draws 3-pixel black stripes every 6 pixels (40 across a 240 width), then a 120x120 box
		// in the centre.
		for(int i=0;i<CanvasW/6;i++)
		{
			g.fillRect(0+i*6, 0, 3, CanvasH);
		}
		g.fillRect(CanvasW/2-60, CanvasH/2-60, 120, 120);
		int X = CanvasW/2 - sf.stringWidth("任务") / 2;
		int Y = CanvasH/2 - 50+10;
		help_about.drawBeautyString(g, "任务", X, Y, 0xffff0000, 0xffffff);
		X = CanvasW/2 - sf.stringWidth("进球得分: " + success)/2;
		help_about.drawBeautyString(g, "进球得分: " + success, X, Y = Y + 5 + sf.getHeight(), 0xffff0000, 0xffffff);
		X = CanvasW/2 - sf.stringWidth("击败对手: " + dieenemydata)/2;
		help_about.drawBeautyString(g, "击败对手: " + dieenemydata, X, Y = Y + 5 + sf.getHeight(), 0xffff0000, 0xffffff);
		
		drawrightmenu(g, "菜单", "返回");
	}

	public void drawplayerdie(Graphics g){
		g.setClip(0, 0, CanvasW, CanvasH);
		g.setColor(0x000000);
		
		// Two bars close in from top and bottom by 2 pixels per Gamesign step. With a 320 height
		// they meet at the middle when Gamesign reaches 80.
		g.fillRect(0, -CanvasH/2 + Gamesign*2, CanvasW, CanvasH/2);
		g.fillRect(0, CanvasH - Gamesign*2, CanvasW, CanvasH/2);

	}

	public void drawGamepause(Graphics g){
		g.setClip(0, 0, CanvasW, CanvasH);
		g.setColor(0x000000);
		for(int i=0;i<CanvasW/6;i++)
			g.fillRect(0+i*6, 0, 3, CanvasH);
		g.fillRect(CanvasW/2-60, CanvasH/2-60, 120, 120);
		int X = CanvasW/2 - sf.stringWidth("继续游戏") / 2;
		int Y = CanvasH/2 - 50 + 10;
		g.setColor(0xff0000);
		// The dot marks the selected row. choose runs 0 to 3 for the four items, which are 5 plus
		// the font height apart.
		g.fillArc(X-13, Y+choose*(5+sf.getHeight())+5, 8, 8, 0, 360);
		drawBeautyString(g, "继续游戏", X, Y, 0xffff0000, 0xffffffff);
		drawBeautyString(g, "游戏帮助", X, Y = Y + 5 + sf.getHeight(), 0xffff0000, 0xffffffff);
		drawBeautyString(g, "返回目录", X, Y = Y + 5 + sf.getHeight(), 0xffff0000, 0xffffffff);
		drawBeautyString(g, "道具商城", X, Y = Y + 5 + sf.getHeight(), 0xffff0000, 0xffffffff);
		Y = CanvasH - sf.getHeight()-5;
		drawBeautyString(g, "确定", 5, Y, 0xffff0000, 0xffffffff);
	}
	//结束游戏
	public void Gameover(){
		// Both checks run. The time check comes second, so state 15 wins over state 56 when both
		// hold.
		if(player.life_value <= 0){
			GameState = 56;
		}
		if(gametime <= 0){
			player.setimage(playerbruise, playerbruise.getWidth() / 2
					, playerbruise.getHeight() / 4, true);
			player.frame = 2;
			propVt.removeAllElements();
			// Restarts the counter that drawplayerdie scales its bars by.
			Gamesign = 0;
			GameState = 15;
		}
	}
	//一些应用的图片
	public void newlyimage(){
		try {
			// MainMenu doubles as the loaded flag, so this runs once until gamegc state 11 clears
			// it. LR and choose_array must already be set, since they are used, not loaded, here.
			if(MainMenu == null){
			MainMenu = Image.createImage("/MainMenu.png");
			chooseplayer = Image.createImage("/chooseplayer.png");
			
			choose_im = Image.createImage("/choose.png");
			ball = Image.createImage("/ball.png");
			Ball = new Frame(ball, 10,
					9, false);
			Ball1 = new Frame(ball, 10,
					9, false);
			 leftF = new ClipImage(LR, 
					69, 41, 0, true);
			 rightF = new ClipImage(LR, 
					69, 41, 1, true);
			 leftF.setPosition(100, 100);
			 rightF.setPosition(10, 100);
		
			 	chooseP = new ClipImage(choose_im, choose_array, 0);
			chooseP.setPosition(72, 128);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	//图片回收 
	public void gcimage(){
		// Cleared so the level images are loaded again next time.
		isloadimage = false;
	
		map_im = null;
		
		fireball1_im = null;
		enemy01_walk = null;
		enemy01_bruise = null;
		
		skilleffect = null;
		effect1 = null;
		shadow = null;
		stateprop = null;
		enemy01_fire = null;
		enemy01_skill = null;
		rollingball = null;
		skillballnum = null;
		basket = null;
		enemy_walk = null;
		enemy_fire =  null;
		enemy_bruise = null;
		fireball_E = null;
		walk_E = null;
		set1_im = null;
		set2_im = null;
		prop = null;
		
		// Only the current level's enemy set is dropped: the enemy03 images on level 1, the
		// enemy02 images on level 2.
		if(level == 1){
		map_im = null;
		
		enemy03_fire = null;
		enemy03_skill = null;
		enemy03_walk = null;
		enemy03_bruise = null;
		}
		if(level == 2){
		map_im = null;
		
		enemy02_fire = null;
		enemy02_skill = null;
		enemy02_walk = null;
		enemy02_bruise = null;
		}
// walk marks whether the player images are loaded.
if(walk != null){
		walk = null;
		
		ball_aggress = null;
		fire_im = null;
		
		skill_1 = null;
		skill_2 = null;
		
		skill_3 = null;

		playerbruise = null;
		fireball_im = null;
}
	
	}
	//游戏中的图片
	public void gameing_gcimagc(){
		// stateprop marks whether the in-game images are still held.
		if(stateprop != null){
		enemy01_walk = null;
		enemy01_bruise = null;
		stateprop = null;
		enemy01_fire = null;
		enemy01_skill = null;
		skillballnum = null;
		if(level == 1){
			enemy03_fire = null;
			enemy03_skill = null;
			enemy03_walk = null;
			enemy03_bruise = null;
			}
		}
	}
	//回收
	public void gamegc(){
		switch(GameState)
		{
		// The dialog image is kept while the dialog is open.
		case 1:
			if(!opendialog)
				dialog = null;
			break;
		case 11:
			Ball = null;
			Ball1 = null;
			MainMenu = null;
			ball = null;
			menu1 = null;
			menu2 = null;
			menu3 = null;
			menu4 = null;
			menu5 = null;
			menu7 = null;
			menusetting = null;
			System.gc();
			break;
		case 12:
			chooseP = null;
			choose1 = null;
			chooseplayer = null;
			choose_im = null;
			System.gc();
			break;
		case 16 :
			gcinit();//clear
			gcimage();//clear 
		    // Reloads the game images right after clearing them.
		    opengame_image();
			System.gc();
			break;
			
		case 17:
			gcinit();//clear
			isloadimage = false;
			gcimage();//clear
			System.gc();
			break;
		case 18:
			gcinit();//clear
		    gcimage();//clear 
		    break;
		case 26:
			logo2 = null;
			logo1 = null;
			sp = null;
			break;
			}
		// Also collects when free memory falls under one eighth of the heap, for example under 256
		// KB of 2 MB.
		Runtime rt = Runtime.getRuntime();
		if(rt.freeMemory() < rt.totalMemory() / 8)
			System.gc();
	
	}
	public void gcinit(){
		player = null;
		map = null;
		effect = null;
		enemyeffect = null;
		life_value = null;
		skill_value = null;
		life_im = null;
		enemy_im = null;
		time_im = null;
		ball_im = null;
		showprop = null;
		skill_data = null;
		showway = null;
		// 音乐
		if(music != null){
		music.stop();}
			music = null;
		enemyVt = null;
		propVt = null;
		enemy01 = null;
		enemy02 = null;
		enemy03 = null;
	 
		// time_num[0] tells whether the number clips were built, so time_num itself must not be
		// null. num_im2 is walked with num_im1's length.
		if(time_num[0] != null){
			for(int i=0;i<time_num.length;i++){
				time_num[i] = null;
			}
			for(int i=0;i<num_im1.length;i++){
				num_im1[i] = null;
				num_im2[i] = null;
			}
		for(int i=0;i<skillnum.length;i++){
			skillnum[i] = null;
		}
		}
	
	}
	
	// 按底边纵坐标从小到大依次绘制
	public void manage(Graphics g){
		// Draws the three enemies, the player and the ball from back to front by bottom edge.
		// Slots 0 to 2 come from enemyVt, so it must hold exactly three Frames. Slot 3 is the
		// player and slot 4 the ball.
		int index = 0;
		int count = 0;
		Frame f = null;
		int[] data = new int[5];
		Frame[] arr = new Frame[5];
		int[] d = new int[5];
		int[] d1 = new int[5];
		data[3] = player.imH + player.imY;
		arr[3] = player;
		
		// d1 holds a per-slot sort offset. The ball gets 6, so it is drawn over a figure standing
		// up to 6 pixels lower. The match below must add the same offset.
		d1[4] = 6;
		data[4] = Ball.imH + Ball.imY + d1[4];
		arr[4] = Ball;
		
		for(int i = 0; i < enemyVt.size(); i++) {
			f = (Frame)enemyVt.elementAt(i);
			data[i] = f.imH + f.imY;
			arr[i] = f;
		}
		data = sort(data);
		// For each sorted value, this finds the first slot with that bottom not already in d, then
		// restarts the scan at slot 0. Equal bottoms keep slot order. Example: bottoms
		// 50,80,30,70,56 sort to 30,50,56,70,80 and give d = 2,0,4,3,1.
		for(int i = 0; i < arr.length; i++) {
			boolean t = false;
			if(arr[i].imH + arr[i].imY + d1[i] == data[index]){
				if(index > 0) {
					for(int j = 0; j < index; j++) {
						if(d[j] == i){
							t = true;
							break;
						}
					}
				}
				if(!t){
				d[index] = i;
				index++;
				i = -1;
				}
			}
			
			if(index >= data.length){
				break;
			}
		}
		for(int i = 0; i < arr.length; i++) {
			arr[d[i]].paint(g);
		}
	}
}

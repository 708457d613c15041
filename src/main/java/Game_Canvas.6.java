import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Canvas extends Canvas implements Runnable
{
    //游戏常量
    public static int CanvasW=240;
    public static int CanvasH=320;
    public int enemycanball;//怪物现在是否能够捡球的标志变量
    byte GameState;
    //音乐和音效
    public boolean sound;//关于音乐当前的状态
    public int GamePlan;
    public boolean isloadimage;//是否是开始加载项
    //足球型
    public boolean fireballway;//足球被踢的方向左&右
//按键的定义
	public int key;
	public int Gamesign;
   //关于地图变量
    public Image map_im;
	
	//关于足球元素变量
	public Frame Ball;//足球的信息
	private mainSprite player;
	private Map map;
	public int choose;
	public MusicPlayer music;
	//足球踢的轨迹
	public boolean showballway;
    public int ball_speedX;
    public int ball_speedY;
	private byte ballframe[];
	public byte PlayerState;
	public byte BallState;
	public boolean haveball;
	public Vector enemyVt;
	//定义加入球门的计数变量
    public int enterballdata;
    public Font sf;
    public int ballsign;//球的式样标记
    int fireball;//表示足球是踢开的
    boolean lock_key;
	byte ismapmove;
	boolean player_place;
	byte e;    
    
    /**
     * Moves the ball one step per call for a kick that does not end in a goal. ballsign picks the
     * path, and the four branches cover fireballway and player_place.
     */
    public void drawnotball(){

		// The frame array is set again on every call, before any case advances a frame.
		Ball.setimageArray(ballframe);
		if(fireballway){
			if(player_place){


				switch(ballsign){
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5://长球

					Ball.Move(0,ball_speedY);
					break;
				case 6:
				case 7:
				case 8:
				case 9:
					Ball.nextframe();

					Ball.Move(ball_speedX, ball_speedY);
					break;
				case 10://接球
					Ball.setPosition(423+map.mapX, 94+map.mapY+79);//足球开始轨迹
					Ball.nextframe();
					break;
				case 12:
					Ball.Move(-3, 0);
					Ball.nextframe();
					break;
				case 13:
				case 14://直线

				case 15://短传

				case 16://角球
					Ball.Move(0, 11);
					Ball.nextframe();
					break;
				case 17:

					// Case 17 ends the kick: keys are unlocked and the ball goes back to state 0.
					lock_key=false;
					BallState=0;
	                fireball=0;
					break;
				default:
					break;
				}

			}
			else {

				switch(ballsign){
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5://长球

					Ball.Move(ball_speedX, -ball_speedY);
					break;
				case 6:
				case 7:
				case 8:
					Ball.setimageArray(ballframe);
					Ball.nextframe();
					player.Move(0,2);
					Ball.Move(ball_speedX, ball_speedY);
					break;
				case 10://接球

					Ball.setPosition(423+map.mapX, 94+map.mapY+79);//足球开始轨迹
					Ball.nextframe();
					break;
				case 12:
					Ball.Move(-3, 0);
					Ball.nextframe();
					break;
				case 13:
				case 14://直线

				case 15://短传

				case 16://角球
					Ball.Move(0, 11);
					Ball.nextframe();
					break;
				case 17:
					lock_key=false;
					BallState=0;
	                fireball=0;
					break;
				default:
					break;
				}

			}

		}
		else {
			if(player_place){

				switch(ballsign){
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5://长球

					Ball.Move(0,ball_speedY);
					break;
				case 6:
				case 7:
				case 8:
				case 9:
					Ball.nextframe();

					Ball.Move(ball_speedX, ball_speedY);

					break;
				case 10://接球

					Ball.setPosition(26+map.mapX, 94+map.mapY+79);//足球开始轨迹
					Ball.nextframe();
					break;
				case 12:
					Ball.Move(-3, 0);
					Ball.nextframe();
					break;
				case 13:
				case 14://直线

				case 15://短传

				case 16://角球
					Ball.Move(0, 11);
					Ball.nextframe();
					break;
				case 17:
					lock_key=false;
					BallState=0;
	                fireball=0;
					break;
				default:
					break;
				}
			}
			else {

				switch(ballsign){
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5://长球

					Ball.Move(ball_speedX, -ball_speedY);
					break;
				case 6:
				case 7:
				case 8:
					Ball.setimageArray(ballframe);
					Ball.nextframe();
					Ball.Move(ball_speedX, ball_speedY);
					break;
				case 10://接球

					Ball.setPosition(26+map.mapX, 94+map.mapY+79);//足球开始轨迹
					Ball.nextframe();
					break;
				case 12:
					Ball.Move(-3, 0);
					Ball.nextframe();
					break;
				case 13:
				case 14://直线

				case 15://短传

				case 16://角球
					Ball.Move(0, 11);
					Ball.nextframe();
					break;
				case 17:
					BallState=0;
	                fireball=0;
					break;
				default:
					break;
				}
			}

		}

}
     //带描边的文字输出
    private void drawBeautyString(Graphics g, String str, int x, int y, int uppercolor, int lowercolor){
       // An x of -1 centres the text across the canvas. For example, CanvasW 240 and a string 100
       // pixels wide give x = 70.
       if(x == -1) x = (CanvasW - sf.stringWidth(str))/2;
       // Reset the clip to the whole canvas so an earlier, smaller clip cannot cut off the text.
       g.setClip(0,0,CanvasW,CanvasH);
       g.setColor(uppercolor);
       // The four 1-pixel offset copies in uppercolor form the outline; the centre copy must be
       // drawn last so the lowercolor fill sits on top of it.
       g.drawString(str, x - 1, y, Graphics.LEFT | Graphics.TOP);
       g.drawString(str, x + 1, y, Graphics.LEFT | Graphics.TOP);
       g.drawString(str, x, y - 1, Graphics.LEFT | Graphics.TOP);
       g.drawString(str, x, y + 1, Graphics.LEFT | Graphics.TOP);
       g.setColor(lowercolor);
       g.drawString(str, x, y, Graphics.LEFT | Graphics.TOP);
   }
    /**
     * Moves the ball one step per call for a kick that ends in a goal. Case 13 scores and resets
     * the ball.
     */
    public void drawenterball(){
		Ball.setimageArray(ballframe);
		if(fireballway){

			if(player_place){
				switch(ballsign){
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5://长球

					Ball.Move(0,ball_speedY);
					break;
				case 6:
				case 7:
				case 8:
				case 9:
					Ball.nextframe();
					Ball.Move(ball_speedX, ball_speedY);
					break;
				case 10://接球

					Ball.setPosition(425+map.mapX, 94+map.mapY+79);//足球开始轨迹
					break;
				case 13://进球 
					fireball=0;
					lock_key=false;
					BallState=0;
					// With fireballway true, a goal adds one to the count, gives 50 skill and
					// stops enemies following the ball.
					enterballdata++;
					// The ball goes back near the map centre, shifted by the current map scroll.
					Ball.setPosition(map.getImage().getWidth()/2+map.mapX-10, map.getImage().getHeight()/2+map.mapY+60);//球回中心点
					showballway=true;
					player.addskill_value(50);
					Enemy.canfollowball=false;
					this.enemycanball=20;//设为暂不能接球的状态
					break;
				default:
					break;


				}
					
			}
		
				else {
				    switch(ballsign){
				    case 0:
				    case 1:
				    case 2:
				    case 3:
				    case 4:
					Ball.Move(0, -2);
					break;
				    case 5://长球


                     Ball.Move(ball_speedX,-ball_speedY);
					break;
				    case 6:
				    case 7:
				    case 8:
					Ball.setimageArray(ballframe);
					Ball.nextframe();
					Ball.Move(ball_speedX, ball_speedY);
					break;

				    case 9:
					Ball.setPosition(425+map.mapX,94+map.mapY+79);//足球开始轨迹
					break;
				   case 13://进球 
					BallState=0;
					fireball=0;
					lock_key=false;
					enterballdata++;
					Ball.setPosition(map.getImage().getWidth()/2+map.mapX-10, map.getImage().getHeight()/2+map.mapY+60);
					player.addskill_value(50);//球吸收50点数
					Enemy.canfollowball=false;
					this.enemycanball=20;//设为暂不能接球的状态
					break;
				    default:
					
					break;

				    }				
				}
				

			}
		
			else{
				if(player_place){
					switch(ballsign){
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
						Ball.Move(0, -2);
						break;
					case 5://长球

						Ball.Move(0,ball_speedY);
						break;
					case 6:
					case 7:
					case 8:
					case 9:
						Ball.nextframe();
						Ball.Move(ball_speedX, ball_speedY);
						break;
					case 10://接球

						Ball.setPosition(24+map.mapX, 94+map.mapY+79);//足球开始轨迹
						break;

					case 13:
						BallState=0;
						fireball=0;
						// With fireballway false, a goal lowers the count instead, and the count
						// never goes below zero.
						if(enterballdata>0)
							enterballdata--;

						Ball.setPosition(map.getImage().getWidth()/2+map.mapX-10, map.getImage().getHeight()/2+map.mapY+60);
						showballway=true;
						break;
					default:
						break;
					}
				}
				else {
					switch(ballsign){
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
						Ball.Move(0, -2);
						break;
					case 5://长球

						Ball.Move(ball_speedX,-ball_speedY);
						break;
					case 6:
					case 7:
					case 8:
						Ball.setimageArray(ballframe);
						Ball.nextframe();
						Ball.Move(ball_speedX, ball_speedY);
						break;

					case 9:
						Ball.setPosition(24+map.mapX,94+map.mapY+79);//足球开始轨迹
						break;
					case 13:
						BallState=0;
						fireball=0;
						if(enterballdata>0)
							enterballdata--;
						Ball.setPosition(map.getImage().getWidth()/2+map.mapX-10, map.getImage().getHeight()/2+map.mapY+60);
						break;
					default:
						break;
					}
				}
			}
	}

	/**
	 * With fireball 1, this handles the player's recoil at the moment of the kick. With 2, it
	 * handles the ball after the kick.
	 */
	public void fireball_AI(mainSprite player,int fireball){
	 	if(fireball==1){
		switch(ballsign){//定义球的不同行进轨迹
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			player.Move(0, -2);//踢球瞬间的反作用力，让人物轻微移动
			break;

		case 6:
		case 7:
		case 8:
		case 9:
			player.Move(0, 2);//踢球瞬间的反作用力，让人物轻微移动
			break;
		case 10:
			player.Move(0, 2);
			break;
			
		case 11:
			lock_key=false;
			playerresume();
			break;//球踢开-并且落到地上的状态
		default:
			break;
		}
	    }
		 if(fireball==2){//踢完球后的足球AI
			Ball.frame=3;
			switch(Gamesign){//进攻球门区域&进攻半场&本方进攻区域

			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				// Player and ball move by the same speed, so the ball stays with the player.
				player.Move(ball_speedX, ball_speedY);
				Ball.Move(ball_speedX, ball_speedY);
				break;
			case 6:
				player.setPosition(202-player.imW, 193);//人物在禁区中间上方
				Ball.setPosition(425+map.mapX, 94+map.mapY+79);
				break;
			
			case 9:		//球员进球
				lock_key=false;
				BallState=0;
				fireball=0;
				Ball.setPosition(map.getImage().getWidth()/2+map.mapX-10, map.getImage().getHeight()/2+map.mapY+60);
				enterballdata++;
				player.skill_value+=50;
                playerresume();//恢复初始状态
				Enemy.canfollowball=false;
				this.enemycanball=20;//设为暂不能接球的状态
				break;
			default:
				break;
			}
		 }
	}

    //设置 人物的帧
    public void playernextframe()
   {
   // Frames only advance when there is a player and a key is held.
   if(player==null)
        return;
   if(key==0)
       return;
   switch(PlayerState)
   {
       case 1:
       case 2:
	   case 9:
			player.nextframe();
			break;
		default:
			break;		
    }
  }

    //地图移动
    public void mapMove(int sx)
{  int m_w=0;
   int botLine=0;
		if(ismapmove==1)//不能左边有黑边
        {

			  // The map only scrolls while the player is in the left half and mapX is still below
			  // 0. Otherwise the player walks instead.
			  if(player.imX<(CanvasW/2)&&map.mapX<0){

			    map.move(sx,0);
					
				// A loose ball scrolls with the map. A held ball follows the player below.
				if(!haveball)
				Ball.Move(sx,0);
				 for(int i=0;i<enemyVt.size();i++)//怪物横坐标移动
				 {
					Enemy enemy=(Enemy)enemyVt.elementAt(i);
					enemy.Move(sx,0);}
			  }
             else if(player.imX>map.offX)
			     {player.Move(-sx,0);
				 if(haveball)
				     Ball.Move(-sx,0);
                 
			     }

             }
        if(ismapmove==2){//右边的
			m_w = map.getImage().getWidth()-map.width-map.offX;
            // The map only scrolls while the player is in the right half and its right edge has
            // not yet reached the canvas edge. For example, a 480-wide map stops at mapX = -240.
            if(player.imX>CanvasW/2&&map.mapX>CanvasW-map_im.getWidth()){

				 map.move(-sx,0);
				for(int i=0;i<enemyVt.size();i++)//怪物横坐标移动
				{
					Enemy enemy=(Enemy)enemyVt.elementAt(i);
					enemy.Move(-sx,0);
				}

				if(!haveball){
                 Ball.Move(-sx,0);
				}
				// Return here because the player did not move, so a held ball must not be moved
				// below.
				return;
			}
			else if(player.imX<CanvasW-player.imW-m_w)
			{
				  player.Move(sx,0);
			}
			if(haveball){

				  Ball.Move(sx,0);
			}
        }

}


	public void showNotify(){}
	public void hideNotify()
	{
		// If the canvas is hidden while loading, state 13 is set. Otherwise state 16 is set and
		// the menu choice and plan are reset.
		if(isloadimage)
			GameState=13;
		else{
		   GameState=16;
		   choose=GamePlan=0;
		}
		// Music is stopped only when a player exists and sound is on.
		if(music!=null&&sound)
		music.stop();
		
	}
}

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public class Game_Canvas extends Canvas implements Runnable {
	public int enemycanball;
	public boolean opendialog;
	byte GameState;
	public byte[] ballrun;
	public int key;//接收按键
	public int Gamesign;
	public int skillsign;
	public int[] tempnum;
	public boolean canskillball;
	public Image MainMenu;
	public Image ball;
	public Image effect1;
	public Image prop;

	public Frame Ball;
	public Frame Ball1;
	public Frame effect;
	private mainSprite player;
	private Map map;
	private int[][] effect1_array;
	
	public int[][] prop_array;
	
	public byte PlayerState;
	public byte BallState;
	
	public int numtime; 
	public boolean haveball;
	public boolean isdieEnemy;
	public Vector enemyVt;
	public Vector propVt;
	public int enemydiedata;
	public int ballsign;
	int beforekey;
	
	boolean finshskillfire;
	boolean finshfire;
	
	boolean lock_key;
	
	boolean doskillball;
	
	boolean isshoweffect;
	boolean effectway;
	
	int temp;
	byte e;
	
	/**
	 * Each skillsign step runs one frame of skill 1. Cases without a break fall into the next one:
	 * step 1 moves down 3 and then sets frame 0, and step 19 moves, scrolls, and also runs the
	 * hits of steps 21-22.
	 */
	public void drawskill1_P1() {
		switch (skillsign) {
		case 1:
			player.Move(0, 3);
		case 2:
		case 3:
		case 6:
			player.setframe(0);
			break;
		case 7:
			player.Move(0, -12);
		case 10:
		case 11:
		case 12:
			for(int i=0;i<enemyVt.size();i++){
				
				Enemy e = (Enemy) enemyVt.elementAt(i);
				// Enemies in state 9 are never hit by the skill.
				if(e.EnemyState !=9){	
				skill1collision(e);
				}
								
			}
			
			player.setframe(1);
			break;
		case 13:
			for(int i=0;i<enemyVt.size();i++){
				Enemy e = (Enemy) enemyVt.elementAt(i);
				
				if(e.EnemyState !=9){	
					skill1collision(e);	
				}
			
			}	
			player.setframe(2);
			break;

		case 15:
		case 16:
		case 17:
		case 18:
			for(int i=0;i<enemyVt.size();i++){
				
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if(e.EnemyState !=9){
					skill1collision(e);
				}
			
			}
			mapMove(5);
			player.setframe(3);
			break;
		case 19:
			player.Move(0, -5);
		case 20:
			mapMove(5);
		case 21:
		case 22:
			for(int i=0;i<enemyVt.size();i++){
				Enemy e = (Enemy) enemyVt.elementAt(i);				
				if(e.EnemyState !=9){	
					skill1collision(e);
				}
			}
			player.setframe(4);
			break;
		case 23:
			player.Move(0, -10);
		case 24:
		case 25:
			for(int i=0;i<enemyVt.size();i++){	
			    Enemy e = (Enemy) enemyVt.elementAt(i);
			    if(e.EnemyState !=9){	
			    skill1_1collision(e);
			    }
			
			}	
			mapMove(10);
			player.setframe(5);
			break;
			
		case 26:
			for(int i=0;i<enemyVt.size();i++){
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if(e.EnemyState !=9){
				skill1_1collision(e);
				}
			}
			player.Move(0, 10);
			mapMove(10);
			break;
		case 28:
		case 29:
			for(int i=0;i<enemyVt.size();i++){		
			    Enemy e = (Enemy) enemyVt.elementAt(i);
			    if(e.EnemyState !=9){	
			    skill1_1collision(e);
			    }
			
			}
			mapMove(5);
			player.setframe(4);
			break;
		case 30:
			player.Move(0, 17);
		case 31:
			player.setframe(0);
			break;
		// The last step ends the skill. It restores the player, marks both fire actions as
		// finished and releases the key lock, so removing it leaves input locked.
		case 32:
			player.Move(0, -2);
			playerresume();
			finshskillfire = true;
			finshfire = true;
			lock_key = false;
			
			break;
		}
	}
	
	public void Gameflow() {// 游戏流程
		switch (GameState) {
			case 7://开场
			{
				// The opening ends on its own when Gamesign reaches 75.
				if (Gamesign == 75) {// 自动跳过
					GameState = 8;
					Gamesign = 0;
				}
			}
			break;
			case 8:
				{
					Ball.setimage(ball, 10, 9, false);
					Ball.setimageArray(ballrun);
					Ball1.setimageArray(ballrun);
					Ball.nextframe();
					Ball1.nextframe();
					Ball.setPosition(50,170);
					// The second ball sits 18 px to the right of the MainMenu image, on the same
					// row.
					Ball1.setPosition(50+MainMenu.getWidth()+18, 170);
				}
				break;
			case 1://游戏进行
			case 10:{
				if(!opendialog){
						
						playerlogic();//人物状态机
					
						Prop p = null;
						for(int i=0;i<enemyVt.size();i++){
							Enemy e = (Enemy) enemyVt.elementAt(i);
							if(e.life_value<=0){
								// isdieEnemy is one flag shared by every enemy. Only an enemy that
								// reaches zero life while it is false gets its enemysign reset,
								// and the flag stays set until some dead enemy's enemysign passes
								// 100.
								if(!isdieEnemy){
									e.enemysign = 0;
								}
								
								isdieEnemy = true;
								e.EnemyState = 10;
								// Once the death counter passes 100, the enemy drops a prop only
								// when getRandom(0, 10) returns above 0. It is then reset by
								// init() and reused rather than removed, and enemydiedata counts
								// one more kill.
								if(e.enemysign>100){
									isdieEnemy=false;
									if(getRandom(0, 10)>0){
										p = new Prop(prop, prop_array,getRandom(0, 6));
										p.setMapPosition(e.imX-map.mapX+p.imW/2,e.imY-map.mapY+p.imH);
										propVt.addElement(p);
									}
									e.init();
									enemydiedata++;
								}
								
							}
							
							
						}
						// The zone is fixed in map space at (390, 199), size 40x35, and shifted by
						// the map offset. canskillball is set only while overlapping with the ball
						// held, and cleared only on leaving the zone.
						if(collision(player.imX, player.imY, player.imW, player.imH, 390+map.mapX, 120+map.mapY+79, 40, 35)){
							if(haveball){
								canskillball = true;
							}
						}else{
							canskillball = false;
						}
						switch(PlayerState){//接收按键进移动
						case 1:case 2:case 4:{
							// In PlayerState 1, 2 or 4, any key other than -1, 50, -2 and 56
							// scrolls the map by 4 each frame.
							if(key!=-1&&key!=50&&key!=-2&&key!=56){
								mapMove(4);
								
							}
						}break;
						}
					
						// State 10 is timed. Once Gamesign passes numtime, play returns to state
						// 1, and the ball, skill meter, skill flags, input lock and tempnum are
						// all reset together.
						if(Gamesign>numtime&&GameState==10){
							GameState = 1;
							playerresume();
							BallState = 6;
							player.skill_value = 0;
							Gamesign = 0;
							isshoweffect = false;
							canskillball = false;
							haveball = false;
							doskillball = false;
							lock_key = false;
							
							for(int i=0;i<tempnum.length;i++)tempnum[i]=0;
						}
						if(propVt.size()>0){
							for(int i=0;i<propVt.size();i++){
								Prop p1 = (Prop) propVt.elementAt(i);
								propcollision(p1, i);
								
								}
							}
						// Enemies do not run their logic during state 10. This check comes after
						// the timed switch above, so on the frame that state 10 ends, enemies
						// already move again.
						if(GameState!=10){
							for(int i=0;i<enemyVt.size();i++){
								
								Enemy e = (Enemy) enemyVt.elementAt(i);
								e.logic(skillsign, player, Ball, map);
								
								
							}
						}
						balllogic();
					  presslevel();//按键无效时间
					 Gameover();//游戏结束
				  // Both counters change on every frame outside a dialog. enemycanball is never
				  // clamped here, so it keeps going down below zero.
				  ballsign++;
			      enemycanball--;
			  
					}
					
						
				}
				break;

	}
  }
	public void drawskill3_P2(){
		switch(skillsign){
		case 0:case 6:
			player.setframe(0);
			break;
		case 7:
			isshoweffect = false;
		case 8:case 9:
		   player.setframe(1);
		   mapMove(5);
		   player.Move(0, -5);
		   
			for(int i=0;i<enemyVt.size();i++){
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if(e.EnemyState !=9){
				skill1collision_P2(e,18,24,0,24,18,5);
				}
			}
		break;
		case 10:case 11:case 12:
			 player.setframe(0);
			 player.Move(0, 5);
			 mapMove(5);
		break;
		case 13:case 14:case 15:case 16:case 17:case 18:
			player.setframe(2);
			mapMove(5);
			for(int i=0;i<enemyVt.size();i++){
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if(e.EnemyState !=9){
				skill1collision_P2(e,14,24,0,24,16,5);
				}
			}
			player.Move(0, -5);
			break;
		
		case 20:case 21:
			player.setframe(3);						
			for(int i=0;i<enemyVt.size();i++){
				Enemy e = (Enemy) enemyVt.elementAt(i);

				if(e.EnemyState !=9){
				skill1collision_P2(e,14,24,0,24,16,5);
				}
			}
			
			player.Move(0, 5);
			mapMove(2);
			break;
		
            case 22: case 23:
		  		player.setframe(4);
		  		
				for(int i=0;i<enemyVt.size();i++){

					Enemy e = (Enemy) enemyVt.elementAt(i);
					if(e.EnemyState !=9){
					skill1collision_P2(e,14,24,0,24,16,5);
					}
				}

				player.Move(0, 5);
				mapMove(2);
			break;
            case 25: case 26:
				player.setframe(5);
				
				for(int i=0;i<enemyVt.size();i++){
					Enemy e = (Enemy) enemyVt.elementAt(i);
					if(e.EnemyState !=9){
					skill1collision_P2(e,14,24,0,24,16,5);
					}
				}
				player.Move(0, 5);
				mapMove(2);
			break;
		  case 27:case 28:
			  player.setframe(0);
			    mapMove(2);
		   break;
		  case 29:
			  playerresume();
				finshskillfire = true;
				finshfire = true;
				lock_key = false;
		  break;
		
		}
	}
	public void drawskill2effect_P2(){
		if(effectway){
			switch(skillsign){
		    case 0:case 2:
		    	effect.setPosition(player.imX-10, player.imY);
		    	effect.frame = 0;
		    	break;
		    case 3:case 4:
		    	effect.setPosition(player.imX-5, player.imY+5);
		    	effect.frame = 1;
		    	break;
		    case 5:case 6:
		    	effect.setPosition(player.imX+8, player.imY+15);
		    	effect.frame = 2;
		    	break;
		    case 17:case 18:
		    	// From step 17 the effect uses the effect1 image and frames. When effectway is
		    	// true, steps 19-20 keep the position set at 17-18.
		    	effect.setimage(effect1, effect1_array);
		    	effect.setPosition(player.imX+player.imW+10, player.imY-150);
		    	effect.frame = 0;
		    	break;
		    case 19:case 20:
		    	effect.frame = 1;
		    	break;
			}
		}else{
			switch(skillsign){
		case 1:case 2:
			effect.setPosition(player.imX-7, player.imY);
			effect.frame = 0;
		   break;
		case 3:case 4:
			effect.setPosition(player.imX+2, player.imY+5);
			effect.frame = 1;
			break;
		case 5:case 6:
			effect.setPosition(player.imX+8, player.imY+15);
			effect.frame = 2;
			break;
		case 17:case 18:
			effect.setimage(effect1, effect1_array);
			effect.setPosition(player.imX-20, player.imY-150);
			effect.frame = 0;
			break;
		case 19:case 20:
			effect.setPosition(player.imX-10, player.imY-150);
			effect.frame = 1;
			break;
			}
		}
	}
	public void drawskill2_P2(){
		switch(skillsign){
		case 0:case 6:
			player.setframe(0);
			
		break;
		case 7: 
			isshoweffect = false;
		case 8:
			player.setframe(1);
			player.Move(0, -5);
		    mapMove(5);
			for (int i = 0; i < enemyVt.size(); i++) {
				Enemy e = (Enemy) enemyVt.elementAt(i);

				if(e.EnemyState !=9){	
				skill1collision_P2(e,14,25,0,25,18,5);
				}
			}
			
		break;
		// Step 10 moves down 10 and then shares frame 2 with step 11.
		case 10: 
			
			player.Move(0, 10);
	        
		case 11:
			player.setframe(2);
		    
			
		break;
		case 13:case 14:
			player.setframe(3);
			
			for (int i = 0; i < enemyVt.size(); i++) {
				Enemy e = (Enemy) enemyVt.elementAt(i);
			
				if(e.EnemyState !=9){	
				skill1collision_P2(e,17,18,0,18,25,5);
				}
			}
			
		break;
		case 16:case 17:
			player.setframe(0);
			mapMove(5);
			break;
		// Step 18 turns the effect on and then runs the hits of steps 19-21. Step 22 turns it off
		// again.
		case 18:
			isshoweffect=true;
		case 19:case 20:case 21: 
			 
			player.setframe(4);
			player.Move(0, -5);
			mapMove(5);
			
			
			for (int i = 0; i < enemyVt.size(); i++) {
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if(e.EnemyState !=9){
				skill1collision_P2(e,22,25,-14,25,34,5);
				}
			}
			
			break;
		case 22:
		case 23: 
			isshoweffect=false;
			
			player.setframe(5);
			player.Move(0, 5);
			mapMove(3);
	

			for (int i = 0; i < enemyVt.size(); i++) {
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if(e.EnemyState !=9){
				skill1collision_P2(e,18,19,0,19,33,5);
				}
			}
		break;
		case 28: case 29:
			player.Move(0, 5);
			mapMove(3);
			player.setframe(0);
		break;
		case 30:
			playerresume();
			finshskillfire = true;
			finshfire = true;
			lock_key = false;
		break;
			
		}
	}
	public void drawskill1effect_P2(){
		if(effectway){
			switch(skillsign){
		case 1:case 2:
			effect.setPosition(player.imX-10, player.imY);
			effect.frame = 0;
			break;
		case 3:case 4:
			effect.setPosition(player.imX-5, player.imY+5);
			effect.frame = 1;
			break;
		case 5:case 6:
			effect.setPosition(player.imX+8, player.imY+15);
			effect.frame = 2;
			break;
			}
		}else{
			switch(skillsign){
		case 1:case 2:
			effect.setPosition(player.imX-7, player.imY);
			effect.frame = 0;
			break;
		case 3:case 4:
			effect.setPosition(player.imX+2, player.imY+5);
			effect.frame = 1;
			break;
		case 5:case 6:
			effect.setPosition(player.imX+8, player.imY+15);
			effect.frame = 2;
			break;	
			}
		}
	}
	
	/**
	 * Damage is 15 for every frame the boxes overlap. When effectway is false, x2 is subtracted
	 * from the player's x, so a negative x2 moves the box right. For example, x2 = -14 puts the
	 * box at imX+14. The enemy's target box is 9x5, offset by 8 or 15 depending on direction.
	 */
	public void skill1collision_P2(Enemy enemy01,int x1,int y1,int x2,int y2,int w,int h){
		if(effectway){
			if (collision(player.imX+x1, player.imY+y1, w, h, enemy01.imX + 8, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 6;
				enemy01.enemyWay = false;
				enemy01.life_value-=15;
			}

		}else{
			if (collision(player.imX-x2, player.imY+y2, w, h, enemy01.imX + 15, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 6;
				enemy01.enemyWay = true;
				enemy01.life_value-=15;
			}
		}
	}
	public void drawskill1_P2(){
		
		switch(skillsign){
		case 0:case 6:
			player.setframe(0);
		break;
			case 7:
				isshoweffect = false;
		case 8:
			player.setframe(1);
			
			
			for (int i = 0; i < enemyVt.size(); i++) {
				Enemy e = (Enemy) enemyVt.elementAt(i);

				if(e.EnemyState !=9){	
				skill1collision_P2(e,21,17,-2,17,26,5);
				}
			}
			mapMove(3);
		break;
			case 9:case 10:
				player.setframe(2);
				mapMove(3);
		break;
			case 11:case 12:
				player.setframe(3);
			
				for (int i = 0; i < enemyVt.size(); i++) {
					Enemy e = (Enemy) enemyVt.elementAt(i);

					if(e.EnemyState !=9){	
					skill1collision_P2(e,16,20,-2,20,32,5);
					}
				}			
		break;
			case 13: case 14:
				
				player.setframe(2);
					
				break;
			case 15: case 16:case 17:case 18:
				player.setframe(4);
				player.Move(0, -5);
				mapMove(2);
				for (int i = 0; i < enemyVt.size(); i++) {
					Enemy e = (Enemy) enemyVt.elementAt(i);

					if(e.EnemyState !=9){	
					skill1collision_P2(e,16,20,-2,20,32,5);
					}
				}
				break;
			case 19: case 20:
				player.setframe(5);
				player.Move(0, -5);
				mapMove(5);
				break;
			
			case 25: case 26:case 27:case 28:
				player.setframe(5);
				
				for (int i = 0; i < enemyVt.size(); i++) {
					Enemy e = (Enemy) enemyVt.elementAt(i);

					if(e.EnemyState !=9){	
					skill1collision_P2(e,21,17,-2,17,26,5);
					}
				}
				player.Move(0, 5);
				mapMove(3);
				break;
			case 29: case 30:
				player.setframe(4);
				
				for (int i = 0; i < enemyVt.size(); i++) {
					Enemy e = (Enemy) enemyVt.elementAt(i);

					if(e.EnemyState !=9){	
					skill1collision_P2(e,16,21,-2,21,23,5);
					}
				}
				mapMove(3);
				break;
			case 31: case 32:
				player.setframe(2);
				
				player.Move(0, 5);
				mapMove(3);
				break;
			case 33:
				playerresume();
				finshskillfire = true;
				finshfire = true;
				lock_key = false;
			break;
		}
	}
	
	/**
	 * Only beforekey -3 or -4 can hit. -3 uses the (imX1, imY1) offset and -4 uses (imX, imY),
	 * both with the same imW x imH box. A hit stuns the enemy (fixedly 3), costs it 10 life and
	 * adds 5 to the player's skill meter.
	 */
	public void fiercollision_P2(Enemy enemy01,int imX,int imY,int imW,int imH,int imX1,int imY1) {// 普通攻击
		if(beforekey == -3){
			if (collision(player.imX+imX1, player.imY+imY1, imW, imH, enemy01.imX + 14, enemy01.imY + 14, 11, 5)) {
				enemy01.EnemyState = 5;
				enemy01.fixedly = 3;
				enemy01.enemyWay = true;
				player.addskill_value(5);
				enemy01.life_value-=10;// 伤害
			}
		}
		if(beforekey == -4){
			if (collision(player.imX+imX, player.imY+imY, imW, imH, enemy01.imX + 7, enemy01.imY + 14, 11, 5)) {
				enemy01.EnemyState = 5;
				enemy01.fixedly = 3;
				enemy01.enemyWay = false;
				player.addskill_value(5);
				enemy01.life_value-=10;// 伤害
			}
		}
		
	}
	public void fireCollision_P1(Enemy enemy01) {// 火碰撞
		if(beforekey == -3){
		if (collision(player.imX, player.imY+14, 14, 5, enemy01.imX + 14, enemy01.imY + 14, 11, 5)) {
			enemy01.EnemyState = 5;
			enemy01.fixedly = 3;
			enemy01.enemyWay = true;
			player.addskill_value(5);
			enemy01.life_value-=10;// 伤害
		}
		}
		if(beforekey == -4){
			if (collision(player.imX+10, player.imY+16, 24, 5, enemy01.imX + 7, enemy01.imY + 14, 11, 5)) {
				enemy01.EnemyState = 5;
				enemy01.fixedly = 3;
				enemy01.enemyWay = false;
				player.addskill_value(5);
				enemy01.life_value-=10;// 伤害
			}
			}
	}
	public void skill1_1collision(Enemy enemy01) {
		if(effectway){
			if (collision(player.imX+5, player.imY+35, 45, 5, enemy01.imX + 8, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 6;
				enemy01.enemyWay = false;
				enemy01.life_value-=10;
			}

		}else{
			if (collision(player.imX-20, player.imY+35, 40, 5, enemy01.imX + 15, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 6;
				enemy01.enemyWay = true;
				enemy01.life_value-=10;
			}
		}
	}
	/**
	 * Deals 5 per frame of overlap. skill1_1collision is the same box 12 px lower and deals 10.
	 */
	public void skill1collision(Enemy enemy01) {
		if(effectway){
			if (collision(player.imX+5, player.imY+23, 45, 5, enemy01.imX + 8, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 6;
				enemy01.enemyWay = false;
				enemy01.life_value-=5;
			}

		}else{
			if (collision(player.imX-20, player.imY+23, 40, 5, enemy01.imX + 15, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 6;
				enemy01.enemyWay = true;
				enemy01.life_value-=5;
			}
		}
	}
	public void skill3collision(Enemy enemy01) {
		if(effectway){
			if (collision(player.imX+5, player.imY+15, 35, 5, enemy01.imX + 8, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 8;
				enemy01.enemyWay = false;
				enemy01.life_value-=10;
			}

		}else{
			if (collision(player.imX-7, player.imY+15, 14, 5, enemy01.imX + 15, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 8;
				enemy01.enemyWay = true;
				enemy01.life_value-=10;
			}
		}
	}
	public void skill2collision(Enemy enemy01) {
		if (effectway) {
			// The box starts 3 px inside the player's right edge, so it reaches 27 px past it.
			if (collision(player.imX + player.imW - 3, player.imY + 14, 30, 5, enemy01.imX + 8, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 7;
				enemy01.enemyWay = false;
				enemy01.life_value-=10;
			}

		} else {
			if (collision(player.imX - 20, player.imY + 14, 30, 5, enemy01.imX + 15, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 7;
				enemy01.enemyWay = true;
				enemy01.life_value-=10;
			}
		}
	}
	/**
	 * Edges that only touch still count as a hit, because the test uses strict < and >. With x=0
	 * and w=10 against x1=10, 0+10<10 is false, so the boxes overlap. A box with zero width or
	 * height can still hit.
	 */
	public static boolean collision(int x, int y, int w, int h, int x1, int y1, int w1, int h1) {// 碰撞检测

		boolean bo = true;// 判断两个区域是否有重叠
		if ((x + w < x1) || (x > x1 + w1) || (y + h < y1) || (y > y1 + h1)) {
			bo = false;
		}
		return bo;
	}
	
	/**
	 * The Gamesign parameter hides the field of the same name, so the caller sets the step. Steps
	 * 2-4 and 6 move the ball by (x, y), and step 5 moves it by (x, -y). Step 11 ends the rebound
	 * by setting BallState to 0. Steps above 11 do nothing.
	 */
	public void ballrebound(Frame ball,int Gamesign,int x,int y) {
		switch (Gamesign) {
			case 0:case 1:{
									
				ball.Move(x, 0);
					
			}
			break;
			case 2:case 3:case 4:{
				ball.Move(x, y);
			}
			break;
			case 5:{
				ball.Move(x, -y);
			}break;
			case 6:{
				ball.Move(x, y);
					
			}break;
			case 7:case 8:case 9:case 10:
			{
				ball.Move(x, 0);
			}break;
			case 11:{
				BallState = 0;
				temp =0;
			}break;
		}
		
	}
	

}

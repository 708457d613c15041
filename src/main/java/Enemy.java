/*
 * An enemy fighter for a side-scrolling brawler, run as a per-tick state machine. logic() is
 * called each tick and picks a state from distance, facing, random rolls and Game_Canvas flags. It
 * then moves the enemy, hits the player, spawns or steps knife and beer projectiles, or carries
 * and throws the ball. paint() advances enemysign, the tick counter most timed sequences are keyed
 * to, and draws the shadow, sprite, life bar and projectiles. Damage states end in DEAD and then
 * enemyresume(), which returns to NORMAL; setAItype() must be called before logic() because the
 * random rolls take enemysign modulo AItype.
 */
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Enemy extends Frame {
	
	public final static byte NORMAL = 0;
	public final static byte PURSUE = 1;
	public final static byte FIRE   = 3;
	public final static byte HEMP   = 4;
	public final static byte BRUISE = 5;
	public final static byte SKILL1 = 6;
	public final static byte SKILL2 = 7;
	public final static byte SKILL3 = 8;
	public final static byte DEAD   = 9;
	public final static byte SHADE  = 10;
	public final static byte HAVEBALL = 11;
	public final static byte THROWBALL = 12;
	public final static byte FINDBALL = 13;
	public final static byte TAKEBALL = 14;
	/***************** WALK IMAGEARRAY ******************/
	public byte EnemyState = 0;
	/**
	 * Walk, attack, carry and throw strips are indexes into the current image's frames. For
	 * example, the PURSUE state steps through rightwalk1 when facing right and leftwalk1 when
	 * facing left.
	 */
	public byte[] leftwalk1 = { 1, 2, 3, 4 };
	public byte[] rightwalk1 = { 6, 7, 8, 9 };

	public byte[] rightbruise = { 7, 8 };

	public byte[] rightdownandup = { 9, 10, 11 };
	public byte[] leftdownandup = { 3, 4, 5 };

	public byte[] leftfire = { 0, 1 };
	public byte[] rightfire =  { 2, 3 };
	
	public byte[] lefthaveball = { 2, 3 ,4};
	public byte[] righthaveball =  { 7, 8 ,9};
	
	public byte[] leftball = {0,1};
	public byte[] rightball = {5, 6};
	/***************** fireball ClipArray  ******************/
	
	public int[][] fireballClip =
	{
		{ 0, 0, 29, 40 },
		{ 0, 40, 23, 41 }
	};
	
	/*****************  HaveBall FindBall   ******************/
	private boolean haveball;
	/**
	 * Two map-relative targets for carrying the ball. TAKEBALL picks one row with getRandom(0, 2),
	 * and HAVEBALL walks toward it until the enemy is within one step on both axes.
	 */
	public int[][] place =
	{
		{ 45,207 }, { 42,157 }
	};
	public int placeX;
	public int placeY;
	
	/*****************  Wait Time(Enter Ball) ******************/
	public int enterball;
	/**
	 * Set by the constructor from the Game_Canvas level: 15, 10 or 5 ticks for levels 0, 1 and 2.
	 * Any other level leaves it at 0. enterball counts down from this value in TAKEBALL and is
	 * reloaded from it after each throw.
	 */
	public int enterballtime;
	
	/**
	 * True means facing right. It is only changed while the player is fully clear of the enemy's
	 * horizontal span, so it keeps its old value while they overlap.
	 */
	boolean enemyWay;

	/**
	 * True when the player's feet are level with or below the enemy's feet. enemyMove_Y uses it to
	 * choose a downward or an upward step.
	 */
	boolean enemyWay1;

	/**
	 * Chooses the pursuit movement: 0 is enemyMove_X, 1 is shortmove, 2 is enemyMove_Y and 3 is
	 * backsidemove.
	 */
	int enemypursue;

	/**
	 * Tick counter for the knockdown sequences. HEMP counts it up, DEAD counts it down to 0, and
	 * enemyresume() clears it.
	 */
	int enemytemp;
	int enemytype;
	public int haveballAI;
	
	/*****************  リンゴを捡る可能かどうか  ******************/
	public static boolean canfollowball;
	
	/*****************  ボールを入れる可能かどうか  ******************/
	public boolean canenterball;

	public byte[] leftbruise = { 1, 2 };

	/**
	 * Counted down in light BRUISE while Game_Canvas finshfire is set. The enemy recovers once it
	 * drops below zero.
	 */
	int fixedly;
	/**
	 * Set during the heavy part of a knockdown and during DEAD. While it is set, firetemp counts
	 * its own ticks instead of copying Game_Canvas Gamesign, and light BRUISE handling is skipped.
	 */
	boolean invincibility;
	public int mapX;
	
	public int mapY;

	Game_Canvas GC;
	private boolean haveballway;
	/**
	 * Time base for BRUISE. While the enemy is not invincible it copies Game_Canvas Gamesign each
	 * tick; once invincible it increments by itself, so the heavy knockdown script runs from the
	 * value it had when invincibility began.
	 */
	int firetemp;

	protected Frame shadow;
	protected Frame fireeffect;
	protected Frame fireprop;
	protected Vector propknifeVt;
	protected Vector propbeerVt;
	/**
	 * boundX is the horizontal gap, 80 px after init(int), beyond which NORMAL and PURSUE force
	 * plain pursuit. boundY is the foot-level gap beyond which NORMAL switches to pursuit mode 1.
	 */
	public int boundX, boundY;
	/**
	 * Reach used by PURSUE to stop and fall back to NORMAL. The player must be within fireX
	 * horizontally and fireY vertically, measured edge to edge and foot to foot.
	 */
	public int fireX;
	public int fireY;
	public int fireindex;
	public int dodgeindex;
	/**
	 * Incremented once per paint() unless Game_Canvas GameState is 13. Attacks and throws reset it
	 * to 0 so their scripted ticks count from their own start.
	 */
	public int enemysign;
	public boolean shortmove;
	public int speedX = 2, speedY = 2;
	public int index;
	public int moveindex;
	public int firetype;
	
	protected byte[] fireeffect_array =
	{ 2, 3 };

	/**
	 * Full health is 200. drawlife() shades (200 - life_value) * 20 / 200 px of the bar, so at 150
	 * life the shaded part is 50 * 20 / 200 = 5 px.
	 */
	public int life_value = 200;
	public ClipImage life;
	/**
	 * Re-roll period for the random move and attack choices. A new roll happens only on ticks
	 * where enemysign is a multiple of AItype, so a smaller value changes behaviour more often.
	 */
	private int AItype;
	private boolean canball;
	
	private Image walk,fire,skill,bruise,fireball,walkball;
	
	/**
	 * Clock for the skill knockdown scripts. While finshbruise is true it follows the Gamesign
	 * passed to logic(). After a skill state clears finshbruise, it counts up by one per tick from
	 * the value it had on entry.
	 */
	public int skillsign;
	
	public boolean finshbruise;
	
	/**
	 * Configures a fighter without the ball. canball stays false, so NORMAL attacks whenever a
	 * roll allows and type 2 skill attacks can be rolled, using the skill image set here.
	 */
	public void getImage(Image walk,Image fire,Image skill,Image bruise){
		this.walk=walk;
		this.fire=fire;
		this.image=walk;
		this.skill=skill;
		this.bruise=bruise;
	} 
	/**
	 * Configures a ball-playing enemy. Setting canball lets PURSUE switch to FINDBALL, limits
	 * NORMAL attacks to ticks when the player holds the ball, and stops type 2 skill attacks from
	 * being rolled.
	 */
	public void getImage(Image walk,Image fire,Image bruise,Image fireball,Image walkball){
		this.walk = walk;
		this.image = walk;
		this.fire = fire;
		this.bruise = bruise;
		this.fireball =fireball;
		this.walkball = walkball;
		canball = true;
	}
	
	
	/**
	 * Creates the shadow, hit-effect and life-bar sprites from Game_Canvas resources. It then sets
	 * how long the enemy holds the ball before a throw, based on the level.
	 */
	public Enemy(Image image, int imW, int imH, boolean bo, Game_Canvas GC) {
		super(image, imW, imH, bo);
		
		finshbruise=true;
		this.GC = GC;
		if (shadow == null) {
			shadow = new Frame(GC.shadow, GC.shadow_array);
			fireeffect = new Frame(GC.shadow, GC.shadow_array);
			life = new ClipImage(GC.stateprop, GC.stateprop_array,7);
		}
		shadow.frame = 1;
		fireeffect.setimageArray(fireeffect_array);
		switch(GC.level){
		case 0:
			enterballtime=15;
			break;
		case 1:
			enterballtime=10;
			break;
		case 2:
			enterballtime=5;
			break;
		}
		enterball = enterballtime;
	}
	/**
	 * Resets the enemy for a new fight as the given type and starts it in PURSUE. Types 0 and 1
	 * must close to within 1 px before stopping. Type 2 stops 50 px away and also gets the knife
	 * and beer lists; the draw methods dereference those lists only for type 2.
	 */
	public void init(int enemytype){
		this.enemytype = enemytype;
		switch(enemytype){
		case 0:
			fireX=1;
			fireY=1;
			break;
		case 1:
			fireX=1;
			fireY=1;
			break;
		case 2:
			fireX=50;
			fireY=2;
			if(propknifeVt==null){
				propknifeVt=new Vector();
				propbeerVt=new Vector();
			}
			break;
		}
		this.boundX = 80;
		this.boundY = imH;
		life_value = 200;
		EnemyState = PURSUE;
		visiable = true;
		shadow.frame = 1;
	}
	/**
	 * Resets health and places the enemy at the right canvas edge, y 180, in NORMAL. Unlike
	 * init(int), it leaves the type, reach and bounds unchanged.
	 */
	public void init() {
		life_value = 200;
		setPosition(Game_Canvas.CanvasW, 180);
		EnemyState = NORMAL;
		visiable = true;
		shadow.frame = 1;
	}

	/**
	 * Maps difficulty 0..5 to a re-roll period of 20, 15, 10, 8, 5 or 3 ticks. Any other value
	 * leaves AItype unchanged, and while AItype is still 0 the modulo in getmovetype() throws
	 * ArithmeticException.
	 */
	public void setAItype(int type) {
		switch (type) {
		case 0:
			AItype = 20;
			break;
		case 1:
			AItype = 15;
			break;
		case 2:
			AItype = 10;
			break;
		case 3:
			AItype = 8;
			break;
		case 4:
			AItype = 5;
			break;
		case 5:
			AItype = 3;
			break;
		}
	}

	/**
	 * Pursuit mode 2. While the player is fully past the edge the enemy faces, it steps
	 * horizontally. Otherwise it steps vertically, down if enemyWay1 is set and up if not.
	 */
	public void enemyMove_Y(mainSprite player) {
		if (enemyWay1 == true) {
			if (enemyWay == true) {
				if (player.imX > imX + imW) {
					Move(speedX,0);
				} else {
					Move(0, speedY);
				}
			} else {
				if (player.imX + player.imW < imX) {
					Move(-speedX, 0);
				} else {
					Move(0, speedY);
				}
			}
		} else {
			if (enemyWay == true) {
				if (player.imX > imX + imW) {
					Move(speedX, 0);
				} else {
					Move(0, -speedY);
				}
			} else {
				if (player.imX + player.imW < imX) {
					Move(-speedX, 0);
				} else {
					Move(0, -speedY);
				}
			}
		}
	}
	
	/**
	 * Pursuit mode 1 moves the enemy only vertically, one speedY step toward the player's foot
	 * line. When the feet are level, it does nothing.
	 */
	public void shortmove(mainSprite player){
		if(imY + imH < player.imY + player.imH){
			Move(0,speedY);
		}
		if(imY + imH > player.imY + player.imH){
			Move(0,-speedY);
		}
	}
	/**
	 * Steps toward the target's foot line and, while the horizontal gap to the target's near edge
	 * is more than move, one speedX step toward it. FINDBALL passes -2, which every absolute value
	 * exceeds, so the horizontal step is taken every tick.
	 */
	public void enemyMove_X(Frame player, int move, boolean way) {

		if (way) {
			if (imY + imH < player.imY + player.imH) {
				Move(0, speedY);
			}
			if (imY + imH > player.imY + player.imH) {
				Move(0, -speedY);
			}
			if (Math.abs(player.imX - (imX + imW)) > move) {
					Move(speedX, 0);
			}

		} else {

			if (imY + imH < player.imY + player.imH) {
				Move(0, speedY);
			}
			if (imY + imH > player.imY + player.imH) {
				Move(0, -speedY);
			}
			if (Math.abs(player.imX + player.imW - imX) > move) {
				Move(-speedX, 0);
			}
		}

	}

	/**
	 * Pursuit mode 3 uses index as a six-phase path. Phases 0 to 2 step up until the player's feet
	 * are 20 px below the enemy's, step sideways until past the player, then step down to the
	 * player's foot line and return to NORMAL. Phases 3 to 5 repeat this toward the other side,
	 * then index wraps to 0.
	 */
	public void backsidemove(mainSprite player) {
		if (imX + imW - player.imX > -10) {
			switch (index) {
			case 0:
				if (player.imY + player.imH - (imY + imH) < 20) {
					Move(0, -speedY);
				} else {
					index = 1;
				}
				break;
			case 1:
				if (player.imX - (imX + imW) < 1) {
					Move(-speedX, 0);
				} else {
					index = 2;
				}
				break;
			case 2:

				if (player.imY + player.imH > imY + imH) {
					Move(0, speedY);
				} else {
					EnemyState= NORMAL;
					index = 3;
				}
				break;
			}

		}
		if (imX - (player.imX + player.imW) < 10)
			switch (index) {
			case 3:
				if (player.imY + player.imH - (imY + imH) < 20) {
					Move(0, -speedY);
				} else {
					index = 4;
				}
				break;
			case 4:

				if (imX - (player.imX + player.imW) < 1) {
					Move(speedX, 0);
				} else {
					index = 5;
				}
				break;
			case 5:
				if (player.imY + player.imH > imY + imH) {
					Move(0, speedY);
				} else {
					EnemyState= NORMAL;
					index = 0;
				}
				break;
			}
	}

	/**
	 * The roll is 0..19 and carries over between re-rolls. 0..10 change nothing, 11..15 give
	 * pursuit mode 0, 16..17 mode 2, and 18..19 mode 3, because each later test overrides the
	 * earlier one. For example, a roll of 17 sets mode 0 and then mode 2.
	 */
	public void getmovetype() {
		if (enemysign % AItype == 0)
			moveindex = (new Random().nextInt() >>> 1) % 20;
		if (moveindex > 10) {
			EnemyState = PURSUE;
			enemypursue = 0;
		}
		if (moveindex > 15) {
			EnemyState = PURSUE;
			enemypursue = 2;
		}
		if (moveindex > 17) {
			EnemyState = PURSUE;
			enemypursue = 3;
		}
	}

	/**
	 * The roll is 0..14 and, once used, is reset to 0, so each roll starts at most one attack.
	 * 5..8 start type 0: at 8 the first test clears fireindex before the second is checked. 9..11
	 * start type 1, and 12..14 start type 2 only when canball is false. Types 0 and 1 lower the
	 * sprite 2 px, which the FIRE state undoes. Type 2 hides the life bar until enemyresume().
	 */
	public void getfiretype() {
		Random r = new Random();
		if (enemysign % AItype == 0)
			fireindex = (r.nextInt() >>> 1) % 15;
		if (fireindex >= 5 && fireindex <= 8) {
			EnemyState = FIRE;
			firetype = 0;
			enemysign = 0;
			fireindex = 0;
			imY+=2;
		}
		if (fireindex >= 8 && fireindex <= 11) {
			EnemyState = FIRE;
			firetype = 1;
			enemysign = 0;
			fireindex = 0;
			imY+=2;
		}
		if (fireindex >= 11 && fireindex <= 15 && !canball) {
			EnemyState = FIRE;
			enemysign = 0;
			fireindex = 0;
			firetype = 2;
			life.visiable=false;
		}

	}
	
	/**
	 * Returns (non-negative random % (max - min)) + min, so min..max-1. getRandom(0, 2) gives 0 or
	 * 1, which is a valid row of place. getRandom(0, 10) gives 0..9.
	 */
	public int getRandom(int min,int max){
		Random r=new Random();
		int data=(r.nextInt()>>>1)%(max-min)+min;
		if(data>max){
			data=max;
		}
		return data;
	}
	/**
	 * Once enemysign reaches 2, each knife flies 7 px per tick in its facing direction. A hit is
	 * tested against a 16 x 5 strip at the player's feet, offset 3 or 9 px by direction. Unless
	 * the player is invincible, a hit costs 50 life, sets PlayerState 4, locks keys and removes
	 * the knife.
	 */
	public void propkinfemove(mainSprite player) {

		if (propknifeVt != null && propknifeVt.size() > 0) {
			for (int i = 0; i < propknifeVt.size(); i++) {
				Frame p = (Frame) propknifeVt.elementAt(i);
				
				if (enemysign >=2){
					if (p.way) {
						p.frame=11;
						p.Move(7, 0);
						if (!GC.playerinvincibility&&Game_Canvas.collision(
								player.imX + 3, player.imY + 15, 16, 5,
								p.imX, p.imY, p.imW, 5)) {
							GC.PlayerState = 4;
							GC.lock_key = true;
							player.life_value -= 50;
							propknifeVt.removeElementAt(i);
						}
					} else {
						p.frame=10;
						p.Move(-7, 0);
						if (!GC.playerinvincibility&&Game_Canvas.collision(
								player.imX + 9, player.imY + 15, 16, 5,
								p.imX, p.imY, p.imW, 5)) {
							GC.PlayerState = 4;
							GC.lock_key = true;
							player.life_value -= 50;
							propknifeVt.removeElementAt(i);
						}
					}
				}
		
			}
		}

	}

	/**
	 * Each bottle is snapped to the enemy's hand, on the side it faces, on tick 5. From then on it
	 * flies 8 px per tick. A hit on the player's foot strip costs 100 life and sets PlayerState 12
	 * with keys locked. Bottles that leave the canvas are removed in drawpropbeer().
	 */
	public void propbeermove(mainSprite player) {
		if(propbeerVt!=null&&propbeerVt.size()>0){
			for(int i=0;i<propbeerVt.size();i++){
				Frame p=(Frame)propbeerVt.elementAt(i);
				p.setimageArray(GC.beerframe);
				if(enemysign==5){
					if(p.way){
						p.setPosition(imX+imW,imY+10);
					}else{
						p.setPosition(imX,imY+10);
					}
				}
				if(enemysign>=5){
					if(p.way){
						p.Move(8, 0);
						if (!GC.playerinvincibility&&Game_Canvas.collision(
								player.imX + 3, player.imY + 15, 16, 5,
								p.imX, p.imY+11, p.imW, 5)) {
							player.life_value-=100;
							GC.PlayerState = 12;
							GC.lock_key = true;
							propbeerVt.removeElementAt(i);
						}
					}else{
						p.Move(-8, 0);
						if (!GC.playerinvincibility&&Game_Canvas.collision(
								player.imX + 9, player.imY + 15, 16, 5,
								p.imX, p.imY+11, p.imW, 5)) {
							player.life_value-=100;
							GC.PlayerState = 12;
							GC.lock_key = true;
							propbeerVt.removeElementAt(i);
						}
						
					}
					p.nextframe();
				}
			    
			}
			
		}
		
	}
	/**
	 * One AI step. First it updates the skill and bruise clocks and may switch PURSUE to FINDBALL.
	 * In NORMAL or PURSUE it refreshes facing and runs the move and attack rolls. Then it steps
	 * the projectiles and runs the code for the current state. The states hand off to each other
	 * and all return to NORMAL through enemyresume().
	 */
	public void logic(int Gamesign,mainSprite player,Frame Ball,Map map) {
		
		
		if(finshbruise){
			skillsign=Gamesign;
		}else{
			skillsign++;
		}
		
		if (!invincibility) {
			firetemp = GC.Gamesign;
		} else {
			firetemp++;
		}
		// canfollowball is static, so once Game_Canvas enemycanball goes negative, every Enemy may
		// chase the ball.
		if(GC.enemycanball<0){
			canfollowball=true;
		}
		if(!GC.haveball && canball){
			if(EnemyState==PURSUE&&GC.BallState!=4&&GC.BallState!=5&&canfollowball){
				EnemyState=FINDBALL;
			}	
		}
		
		
		// NORMAL (0) and PURSUE (1) are the only states below 2. Here a fresh move roll, a gap
		// over boundX or a point-blank overlap can override the current state.
		if (EnemyState < 2) {
			invincibility = false;
			if (player.imX + player.imW < imX) {
				enemyWay = false;
			} else {
				if( player.imX > imX + imW){
					enemyWay = true;
				}
			}
		    
			getmovetype();
			if (imX - (player.imX + player.imW) > boundX) {
				EnemyState = PURSUE;
				enemypursue = 0;
			}
			if (player.imX - (imX + imW) > boundX) {
				EnemyState = PURSUE;
				enemypursue = 0;
			}
			
			// If the enemy is almost on top of the player, a type 0 attack is forced, whatever
			// roll is in effect. It starts as getfiretype() starts one.
			if (Math.abs(player.imX - imX) < 3 && Math.abs(player.imY - imY) < 4) {
				EnemyState = FIRE;
				firetype = 0;
				enemysign = 0;
				imY+=2;
			}
		
		}
		// Foot-level comparison for enemyMove_Y, refreshed every tick whatever the state.
		if (player.imY + player.imH < imY + imH) {
			enemyWay1 = false;
		} else {
			enemyWay1 = true;
		}
		// Projectiles are stepped before the state switch, so knives and bottles keep flying while
		// the enemy is hurt or dead.
		this.propkinfemove(player);
		this.propbeermove(player);
		switch (EnemyState) {
		case NORMAL:
			if (enemyWay) {
				frame = 5;
			} else {
				frame = 0;
			}
			if (Math.abs(player.imY + player.imH - (imY + imH)) > this.boundY) {
				EnemyState = PURSUE;
				enemypursue = 1;
			}
			//---------------AI----------------------------------//
			if(canball){
				// A ball-playing enemy only rolls attacks while the player holds the ball. Other
				// enemies roll every tick they stand in NORMAL.
				if (GC.haveball) {
					getfiretype();
				}
			}else{
				getfiretype();
			}
			break;
		case PURSUE:
			// A pursuer comes to rest in NORMAL as soon as the player is inside the fireX and
			// fireY reach. The rest of this tick's movement still runs.
			this.setimage1(walk, 2,5,true);
			canenterball=false;
			if (enemyWay) {
				if (Math.abs(player.imY + player.imH - (imY + imH)) <= fireY
						&& player.imX - (imX + imW) <= fireX) {

					EnemyState = NORMAL;

				}
			} else {
				if (Math.abs(player.imY + player.imH - (imY + imH)) <= fireY
						&& imX - (player.imX + player.imW) <= fireX) {
					EnemyState = NORMAL;
				}
			}
			if (enemyWay) {
				this.setimageArray(rightwalk1);
			} else {
				this.setimageArray(leftwalk1);
			}
			this.nextframe();
			switch (enemypursue) {
			case 0:
				enemyMove_X(player, fireX, enemyWay);
				break;
			case 1:
				shortmove(player);
				break;
			case 2:
				enemyMove_Y(player);
				break;
			case 3:
				backsidemove(player);
				break;
			}
			break;
		case FIRE:
			switch (firetype) {
			case 0:
				this.setimage1(fire, 2, 2, true);
				if (enemyWay) {
					setimageArray(rightfire);
					// A type 2 enemy draws a knife on the first attack tick. It is placed above
					// the enemy's head, and drawpropknife() moves it to hand height on tick 3.
					if(enemytype==2&&enemysign==1){
						Frame p=new Frame(GC.prop,GC.prop_array);
						p.frame=12;
						p.setPosition(imX+6,imY-p.imH);
						p.way=true;
						propknifeVt.addElement(p);
					}
					// Only the strike frame (3 facing right, 1 facing left) lunges 2 px and tests
					// the hit box in front of the enemy. A hit costs 10 life and sets PlayerState
					// 4.
					if (this.getframe() == 3) {
						imX += 2;
						if (Game_Canvas
								.collision(imX + 14, imY + 18, 16, 5, player.imX+3, player.imY+15, 16, 5)) {
							if (!GC.playerinvincibility) {
								GC.PlayerState = 4;
								GC.bruiseWay = true;
								player.life_value -= 10;
							}
						}
					}

				} else {
					setimageArray(leftfire);
					if(enemytype==2&&enemysign==1){
						Frame p=new Frame(GC.prop,GC.prop_array);
						p.frame=12;
						p.way=false;
						p.setPosition(imX+18,imY-p.imH);
						propknifeVt.addElement(p);
					}
					if (this.getframe() == 1) {
						imX -= 2;
						if (Game_Canvas.collision(imX - 2, imY + 18, 16, 5,
								player.imX+9, player.imY+15, 16, 5)) {
							if (!GC.playerinvincibility) {
								GC.PlayerState = 4;
								player.life_value -= 10;
							}
						}
					}
				}
				// enemysign is reset to 0 when the attack starts, so this type 0 attack lasts 5
				// ticks. The imY-=2 undoes the imY+=2 that started it.
				if(enemysign>4){
					imY-=2;
					enemyresume();
				}
				// The animation advances on odd ticks only, so each image frame shows for two
				// ticks.
				if (enemysign%2==1)
				this.nextframe();
				break;
			case 1:
				// Type 1 is a 20-tick flurry: enemysign 0 to 19, ending when it exceeds 19.
				// Strike-frame hits after tick 17 cost 20 and set PlayerState 12 instead of 10 and
				// 4.
				this.setimage1(fire, 2, 2,true);
				if (enemyWay) {
					setimageArray(rightfire);
					 if (this.getframe() == 3) { imX +=2;
					 if (Game_Canvas.collision(imX + 14, imY + 18, 16, 5,player.imX+3,
					 player.imY+15, 16, 5)) { 
						 if(!GC.playerinvincibility){
						 if(enemysign>17){ GC.PlayerState = 12;
						 player.life_value-=20;
						 }else{ 
							 GC.PlayerState = 4;
					         GC.bruiseWay=true;
						     player.life_value-=10; }
					     }
				       }
					 }
					
				} else {
					setimageArray(leftfire);
					if (this.getframe() == 1) {
						imX -= 2;
						if (Game_Canvas.collision(imX - 2, imY + 18, 16, 5,
								player.imX+9, player.imY+15, 16, 5)) {
							if(!GC.playerinvincibility){
							 if(enemysign>17){ GC.PlayerState = 12;
							 player.life_value-=20;
							}else{ GC.PlayerState = 4;
							   player.life_value-=10; }
						   }
					    }
				     }
				}
				if(enemysign>19){
					imY-=2;
					enemyresume();
				}
				if (enemysign%2==1)
				this.nextframe();
				break;

			case 2:
				// Type 2 is scripted by enemysign. Tick 1 drops the sprite 5 px, shifted 16 px
				// left when facing left, and a type 2 enemy spawns a bottle. Ticks 5 to 7 lunge 3
				// px each and test a 26 x 7 hit box. Tick 12, or any later tick, undoes the
				// offsets and resumes.
				this.setimage1(skill, 2, 2, true);
				if (enemysign > 12) {
					enemyresume();
					imY-=5;
				}
				if (enemyWay) {
					switch (enemysign) {
					case 1:
						imY+=5;
						if(enemytype==2){
							Frame p=new Frame(GC.prop,GC.prop_array);
							p.way=true;
							p.frame=8;
							p.setPosition(imX-5,imY-13);
							propbeerVt.addElement(p);
						}
						frame = 2;
						break;
					case 4:
						frame = 2;
						break;
					case 5:
					case 6:
					case 7:
						frame = 3;
						imX += 3;
						if (Game_Canvas.collision(imX + 24, imY + 12, 26, 7,
								player.imX+3, player.imY+15, 16, 5)) {
							if (!GC.playerinvincibility) {
								GC.PlayerState = 12;
								GC.bruiseWay = true;
								player.life_value -= 10;
							}
						}
						break;
					case 12:
						enemyresume();
						imY-=5;
						break;
					}
				} else {
					switch (enemysign) {
					case 1:
						imY+=5;
						imX -= 16;
						if(enemytype==2){
							Frame p=new Frame(GC.prop,GC.prop_array);
							p.way=false;
							p.frame=9;
							p.setPosition(imX+34,imY-13);
							propbeerVt.addElement(p);
						}
						frame = 0;
						break;
					case 4:
						frame = 0;
						break;
					case 5:
					case 6:
					case 7:
						frame = 1;
						imX -= 3;
						if (Game_Canvas.collision(imX + 1, imY + 12, 26, 7,
								player.imX+9, player.imY+15, 16, 5)) {
							if (!GC.playerinvincibility) {
								GC.PlayerState = 12;
								player.life_value -= 10;
							}
						}
						break;
					case 12:
						enemyresume();
						imX += 16;
						imY-=5;
						
						break;

					}
				}
				break;
			}
			break;
		case HEMP:
			// ------------------------敵はダメージ---------------------------------//
			enemytemp++;
			this.setimage1(bruise, 2, 6,true);
			
			if (enemyWay) {
				switch (enemytemp) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Move(-3, 0);
					frame = 7;
					break;
				case 5:
				case 7:
					frame = 8;
					break;
				case 8:
				case 11:
					invincibility = true;
					frame = 9;
					break;
				case 12:
					frame = 10;
					break;
				case 15:
					EnemyState = DEAD;
					enemytemp = 13;
					break;
				}
			} else {
				switch (enemytemp) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Move(3, 0);
					frame = 1;
					break;
				case 5:
				case 7:
					frame = 2;
					break;
				case 8:
				case 11:
					invincibility = true;
					frame = 3;
					break;
				case 12:
					frame = 4;
					break;
				case 15:
					EnemyState = DEAD;
					enemytemp = 13;
					break;
				}
			}
			break;

		// -------------バックステップダメージ---------------------------//
		case BRUISE:
			this.setimage1(bruise, 2, 6,true);
			// Light hit: the enemy recovers once firetemp passes 10. If the enemy carried the
			// ball, Game_Canvas BallState is set to 6 and the enemy no longer holds it.
			if (firetemp > 10) {
				enemyresume();
			}
			if(haveball){
				GC.BallState=6;
			}
			haveball=false;
			if (enemyWay) {
				
				// When Game_Canvas keytemp equals maxkeytemp, or invincibility is already set, the
				// hit becomes a knockdown. The enemy is pushed 3 px on several ticks and enters
				// DEAD with 20 ticks once firetemp reaches 9.
				if (!(GC.keytemp == GC.maxkeytemp) && ! invincibility) {

					switch (firetemp) {
					case 1:
					case 2:
						frame = 7;
						imX -= 3;
						break;
					case 3:
					case 4:
						frame = 6;
						break;
					}
					if (GC.finshfire) {

						// Recovery for a light hit waits for Game_Canvas finshfire and then for
						// fixedly to drop below zero.
						fixedly--;
						if (fixedly < 0) {
							enemyresume();
						}

					}
				} else {
					invincibility = true;
					switch (firetemp) {
					case 1:
					case 2:
						frame = 7;
						imX -= 3;
						break;
					case 3:
						frame = 6;
						break;
					case 4:
					case 5:

						frame = 8;
						imX -= 3;
						break;
					case 7:
					case 8:
						frame = 10;
						imX -= 3;
						break;
					case 9:
						EnemyState = DEAD;
						enemytemp = 20;

						break;
					}

					if (firetemp > 9) {
						EnemyState = DEAD;
						enemytemp = 20;
					}
				}

			} else {
				if (!(GC.keytemp == GC.maxkeytemp) && !invincibility) {
					switch (firetemp) {
					case 1:
					case 2:
						frame = 1;
						imX += 3;
						break;
					case 3:
					case 4:
						frame = 0;
						break;
					}
					if (GC.finshfire) {
						fixedly--;
						if (fixedly < 0) {
							enemyresume();
						}
					}
				} else {
					invincibility = true;
					switch (firetemp) {
					case 1:
					case 2:
						frame = 1;
						imX += 3;
						break;
					case 3:
						frame = 0;
						imX += 3;
						break;
					case 4:
					case 5:
						frame = 2;
						imX += 3;
						break;
					case 7:
					case 8:
						frame = 4;
						imX += 3;
						break;
					case 9:
						EnemyState = DEAD;
						enemytemp = 20;
						break;

					}

					if (firetemp > 9) {
						EnemyState = DEAD;
						enemytemp = 20;
					}
				}
					
			}
			break;
		case SKILL1:
			finshbruise=false;
			if(haveball){
				GC.BallState=6;
			}
			haveball=false;
			skill1bruise(skillsign);
			break;
		case SKILL2:
			if(haveball){
				GC.BallState=6;
			}
			haveball=false;
			finshbruise=false;
			skill2bruise(skillsign);
			break;
		case SKILL3:
			if(haveball){
				GC.BallState=6;
			}
			haveball=false;
			finshbruise=false;
			skill3bruise(skillsign);
			break;
			
		case DEAD:
			// Counts enemytemp down from the value the damage state left, 13, 20 or 50. The body
			// frame is set at 3 and the enemy is restored at 0. The shadow is hidden and
			// invincibility is held the whole time.
			enemytemp--;
			shadow.frame = 0;
			invincibility = true;
			if (enemytemp < 0) {
				enemyresume();
			}
			if (enemyWay) {
				switch (enemytemp) {
				case 0:
					enemyresume();
					break;
				case 3:
					frame = 11;
					break;
				}
			} else {
				switch (enemytemp) {
				case 0:
					enemyresume();
					break;
				case 3:
					frame = 5;
					break;
				}
			}
			break;
		case SHADE:
			shadow.frame = 0;
			if(haveball){
				GC.BallState=6;
			}
			haveball=false;
			this.setimage1(bruise, 2, 6,true);
			
			// Blinks with a 10-tick period: visible for ticks 5 to 9 of each ten, hidden for 0 to
			// 4.
			if (enemysign % 10 >= 5) {
				visiable = true;
			} else {
				visiable = false;
			}
			if (enemyWay) {
				frame = 10;
			} else {
				frame = 4;
			}
			break;
		case HAVEBALL:
			 // Positions are compared in map coordinates, the screen position minus the map
			 // offset, so scrolling does not move the target. The ball is kept at the enemy's
			 // centre, 10 px further left when facing right.
			 mapX=imX-map.mapX;
			 mapY=imY-map.mapY;
			
			int mx=Math.abs(mapX-placeX);
			int my=Math.abs(mapY-placeY);
			
			if(haveballway){
				setimageArray(righthaveball);
				Ball.setPosition(imX+imW/2-10,Ball.imY);
			}else{
				setimageArray(lefthaveball);
				Ball.setPosition(imX+imW/2,Ball.imY);
			}
			this.nextframe();
		   // Arrival means being within one speed step on both axes. Otherwise the enemy steps
		   // toward the target on each axis that is still farther than one step, and the ball
		   // moves with it.
		   if(mx<=speedX&&my<=speedY){
			   canenterball=true;
			   EnemyState=TAKEBALL;
		   }else{
			   canenterball=false;
		   if(mx>speedX){
			   if(mapX<placeX){
				   haveballway=true;
				   Move(speedX,0);
				   Ball.Move(speedX,0);
			   }else{
				   haveballway=false;
				   Move(-speedX,0);
				   Ball.Move(-speedX,0);
			   }  
		   }if(my>speedY){
			   if(mapY<placeY){
				   Move(0,speedY);
				   Ball.Move(0,speedY);
			   }else{
				   Move(0,-speedY);
				   Ball.Move(0,-speedY);
			   }
			   
		   }
		   }
		
			break;
		case THROWBALL:
			haveballway=false;
			canenterball=false;
			this.setimage(fireball, fireballClip);
			// Game_Canvas player_place records whether the ball is below y 99 on screen when the
			// throw happens.
			if(Ball.imY>99){
				GC.player_place=true;
			}else{
				GC.player_place=false;
			}
			this.frame=1;
			GC.fireballway=false;
			// rise for the first frames, then drop back and recover
			switch(enemysign){
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				Move(0,-2);
				break;
			case 6:
				haveball=false;
			case 7:
			case 8:
			case 9:
			case 10:
				Move(0,2);
				break;
			case 11:
				enemyresume();
				break;
			}
			break;
		case FINDBALL:
			boolean way=false;	
			// If the player picks the ball up first, the enemy goes back to pursuit.
			if(GC.haveball){
				EnemyState=PURSUE;
			}
			if(Ball.imX<imX){
				way=false;
				this.setimageArray(leftwalk1);
			}else{
				way=true;
				this.setimageArray(rightwalk1);
			}
			this.enemyMove_X(Ball, -2, way);
			this.setimage1(walk,2,5, true);
			this.nextframe();
			// The pickup box is the lower half of the sprite, inset 8 px from its left edge. It is
			// tested only while the ball is free, with Game_Canvas BallState 0.
			int w=imW/2;
			int h=imH/2;
			int x=imX+8;
			int y=imY+h;
			if(GC.haveball==false&&GC.BallState==0){
				if(Game_Canvas.collision(x,y,w,h,Ball.imX,Ball.imY,Ball.imW,Ball.imH)){
					haveball=true;
					EnemyState=TAKEBALL;
					GC.BallState=1;
					GC.ballsign=0;
					Ball.frame=3;
					Ball.inittempframe();
					if(way){
						Ball.setPosition(imX+imW/2-10,imY+imH/2);
					}else{
						Ball.setPosition(imX+imW/2,imY+imH/2);
					}
				}
			}
			break;
		case TAKEBALL:
			this.setimage1(walkball,2,5, true);
			this.setimageArray(leftball);
			this.nextframe();
			// While canenterball is set, the enemy holds still for enterballtime ticks and then
			// throws.
			if(canenterball){
				enterball--;
				Ball.setPosition(imX+imW/2,Ball.imY);
				if(enterball<0){
					enterball=enterballtime;
					enemysign=0;
					GC.ballsign=0;
					EnemyState = THROWBALL;
					Ball.setPosition(imX,imY);
					// The throw speed is a quarter of the map offset from the ball to the point
					// (20, 178), using integer division. For example, a ball at map (60, 150) gets
					// x1 = -40, giving speedX -10, and y1 = 28, giving speedY 7. getRandom(0, 10)
					// > 6 holds for 7, 8 and 9, so BallState 4 is chosen 3 times in 10 and 5
					// otherwise.
					int x1=20-(Ball.imX-map.mapX);
					int y1=178-(Ball.imY-map.mapY);
					GC.ball_speedX=x1/4;
					GC.ball_speedY=y1/4;
					if(getRandom(0,10)>6){
						GC.BallState=4;
					}else{
						GC.BallState=5;
					}
					
					}
			}else{
				   // Until the enemy is at a target, it waits with the ball until enemysign % 10
				   // exceeds 5. It then picks one of the two places and carries the ball there in
				   // HAVEBALL.
				   if(enemysign%10>5){
					   EnemyState=HAVEBALL;
					   int r=getRandom(0, 2);
					   placeX=place[r][0];
					   placeY=place[r][1];
					   if(imX<placeX){
						   haveballway=true;
						   Ball.setPosition(imX+imW/2-10,Ball.imY);
					   }else{
						   haveballway=false;
						   Ball.setPosition(imX+imW/2,Ball.imY);
					   }
				   }
			   }
			
			break;
		}

	}
	
	
	
	/**
	 * Scripted knockdown after skill 1, keyed to skillsign (passed as Gamesign). Facing right,
	 * tick 7 falls through into 8, pushing 15 px and then 5 px. The vertical steps at 26 to 32 sum
	 * to zero (-10 +10 -10 -5 -5 +10 +10). Tick 33 enters DEAD for 50 ticks, and facing left a
	 * skillsign past 33 does the same.
	 */
	public void skill1bruise(int Gamesign){
		this.setimage1(bruise,2,6, true);
		if (enemyWay) {
			switch(Gamesign){
		    case 7: 
		    	imX-=10;
		    case 8:   
		    	frame=6;imX-=5;
		    	break;
		    case 15:
		    case 16:
		    case 17:
		    case 18:
		    	imX-=5;
		    	break;
		    case 23:
		    case 24:    	
		    case 25:
		    	imX-=5;
		        frame=7;
		    	break;
		    case 26:
		    	imY-=10;
		    	break;
		    case 27:
		    	imY+=10;
		    	break;	
		    case 28:
		    	imY-=10;
		    	break;
		    case 29:
		    case 30:
		    	imX-=20;
		    	imY-=5;
		    	frame=9;
		    	break;
		    case 31: 
		    case 32:
	            imX-=20;
	            imY+=10;
	            frame=10;
		        break;
		    case 33:
				EnemyState = DEAD;
				enemytemp = 50;
		        break;
			}
		} else {
			switch(Gamesign){
		    case 7: 
		    case 8:   
		    	frame=0;imX+=5;
		    	break;
		    case 15:
		    case 16:
		    case 17:
		    case 18:
		    	imX+=5;
		    	break;
		    case 23:
		    case 24:    	
		    case 25:
		    	imX+=5;
		        frame=1;
		    	break;
		    case 26:
		    	imY-=10;
		    	break;
		    case 27:
		    	imY+=10;
		    	break;	
		    case 28:
		    	imY-=10;
		    	break;
		    case 29:
		    case 30:
		    	imX+=20;
		    	imY-=5;
		    	frame=3;
		    	break;
		    case 31: 
		    case 32:
	            imX+=20;
	            imY+=10;
	            frame=4;
		        break;
		    case 33:
				EnemyState = DEAD;
				enemytemp = 50;
		        break;
			}
			if (skillsign > 33) {
				EnemyState = DEAD;
				enemytemp = 50;
			}
		}	
	}
	
	/**
	 * Skill 2 knockdown. It alternates frames on ticks 8 to 21 and bounces on 21 to 27. It is
	 * thrown 40 px and then 40 px more on ticks 28 to 31, with vertical steps summing to zero. It
	 * enters DEAD for 50 ticks at 32 or once skillsign passes 32.
	 */
	public void skill2bruise(int Gamesign){
		this.setimage1(bruise,2,6, true);
		if (enemyWay) {
			switch(Gamesign){
		    case 8:
		    	imX-=20;
		    case 9:
		    	frame=6;
		    	break;
		    case 13:
		    	frame=7;
		    	break;
		    case 15:
		    	frame=6;
		    	break;
		    case 17:
		    	frame=7;
		    	break;
		    case 19:  
		        frame=6;
		    	break;
		    case 21:   	
		    	imY+=5;
		        frame=7;
		    	break;
		    case 23:
		    	imY-=10;
		    	break;
		    case 25:
		    	imY+=5;
		    	break;
		    case 27:
		    	imY-=10;
		    	break;
		    case 28:
		    case 29:
		    	imX-=20;
		    	imY-=5;
		    	frame=9;
		    	break;
		    case 30: 
		    case 31:
	            imX-=20;
	            imY+=10;
	            frame=10;
		        break;
		    case 32:
				EnemyState = DEAD;
				enemytemp = 50;
		        break;
			}
			if (skillsign > 32) {
				EnemyState = DEAD;
				enemytemp = 50;
			}
		} else {
			switch(Gamesign){
		    case 8:
		    	frame=1;
		    	break;
		    case 13:
		    	frame=2;
		    	break;
		    case 15:  
		        frame=1;
		    	break;
		    case 17:
		    	frame=2;
		    	break;
		    case 19:   
		        frame=1;
		    	break;
		    case 21:  	
		    	imY+=5;
		        frame=2;
		    	break;
		    case 23:
		    	imY-=10;
		    	break;
		    case 25:
		    	imY+=5;
		    	break;
		    case 27:
		    	imY-=10;
		    	break;
		    case 28:
		    case 29:
		    	imX+=20;
		    	imY-=5;
		    	frame=3;
		    	break;
		    case 30: 
		    case 31:
	            imX+=20;
	            imY+=10;
	            frame=4;
		        break;
		    case 32:
				EnemyState = DEAD;
				enemytemp = 50;
		        break;
			}
			if (skillsign > 32) {
				EnemyState = DEAD;
				enemytemp = 50;
			}
		}
	}
	
	/**
	 * Skill 3 knockdown. Facing right, tick 7 falls through, so ticks 7 to 10 push 25 px and then
	 * 5 px per tick. The vertical steps from 23 to 31 sum to zero. The skillsign > 32 test outside
	 * both branches ends the sequence in DEAD for 50 ticks, whichever way the enemy faces.
	 */
	public void skill3bruise(int Gamesign){
		this.setimage1(bruise,2,6, true);
	
		if (enemyWay) {
			switch(Gamesign){
		    case 7:
		    	imX-=20;
		    case 8:
		    case 9:
		    case 10:
		    	imX-=5;
		    	frame=6;
		    	break;
		    case 17:
		    	frame=7;
		    	break;
		    case 20:
		    	frame=7;
		    	break;
		    case 23:
		    	imY-=10;
		    	frame=8;
		    	break;
		    case 25:
		    	imY+=5;   
		        frame=8;
		    	break;
		    case 27:  	
		    	imY-=5;
		        frame=8;
		    	break;
		    case 28:
		    case 29:
		    	imX-=20;
		    	imY-=5;
		    	frame=9;
		    	break;
		    case 30: 
		    case 31:
	            imX-=20;
	            imY+=10;
	            frame=10;
		        break;
		    case 32:
				EnemyState = DEAD;
				enemytemp = 50;
		        break;
			}
			if (skillsign > 32) {
				EnemyState = DEAD;
				enemytemp = 50;
			}
		} else {
			switch(Gamesign){
		    case 7:
		    case 8:
		    case 9:
		    case 10:
		    	imX+=5;
		    	frame=0;
		    	break;
		    case 17:
		    	frame=1;
		    	break;
		    case 20:
		    	frame=2;
		    	break;
		    case 23:
		    	imY-=10;
		    	frame=2;
		    	break;
		    case 25:
		    	imY+=5;     
		        frame=2;
		    	break;
		    case 27:    	
		    	imY-=5;
		        frame=2;
		    	break;
		    case 28:
		    case 29:
		    	imX+=20;
		    	imY-=5;
		    	frame=3;
		    	break;
		    case 30: 
		    case 31:
	            imX+=20;
	            imY+=10;
	            frame=4;
		        break;
		    case 32:
				EnemyState = DEAD;
				enemytemp = 50;
		        break;
			}
			
		}
		if (skillsign > 32) {
			EnemyState = DEAD;
			enemytemp = 50;
		}
	}
	
	
	/**
	 * Common exit from every attack, damage and throw state. It clears invincibility, restarts the
	 * skill clock, shows the shadow and life bar again, and picks the standing frame for the
	 * current facing.
	 */
	public void enemyresume() {
		invincibility = false;
		finshbruise=true;
		EnemyState = NORMAL;
		enemytemp = 0;
		shadow.frame=1;
		life.visiable=true;
		this.setimage1(walk,2,5,true);
		if(enemyWay) frame=5;
		else frame=0;
	}

	public void drawshadow(Graphics g) {

		if (!enemyWay) {
			shadow.setPosition(imX - 7, imY + imH - 6);
		} else {
			shadow.setPosition(imX, imY + imH - 6);
		}

		shadow.paint(g);
	}
	/**
	 * Used when frames have their own sizes. The shadow goes under the current frame's height,
	 * taken from frame_array entry 3, instead of imH.
	 */
	public void drawshadow1(Graphics g) {

		if (!enemyWay) {
			shadow.setPosition(imX - 7, imY + frame_array[frame][3] - 6);
		} else {
			shadow.setPosition(imX, imY+ frame_array[frame][3] - 6);
		}

		shadow.paint(g);
	}
	

	public void drawfireeffect(Graphics g) {
		// States 5 to 8 are BRUISE and SKILL1 to SKILL3. The hit effect advances every third tick
		// and is drawn in front of the enemy on the side it faces.
		if (EnemyState == 5  || EnemyState == 6
				|| EnemyState == 7 || EnemyState == 8) {
			if (enemysign % 3 == 0) {
				fireeffect.nextframe();
			}
			if(enemyWay){
				fireeffect.setPosition(imX + 25, imY + 10);
			}else{
				fireeffect.setPosition(imX-3, imY + 10);
			}
			
			fireeffect.paint(g);
		}
	}

	public void drawlife(Graphics g) {
		if(enemyWay){
			life.setPosition(imX + 8, imY - life.imH);
			life.paint(g);
			g.setColor(0xFF000000);
			g.fillRect(imX + 9, imY - life.imH+1
					, (200 - life_value) * 20 / 200, 1);
		}else{
			life.setPosition(imX , imY - life.imH);
			life.paint(g);
			g.setColor(0xFF000000);
			g.fillRect(imX + 1, imY - life.imH+1
					, (200 - life_value) * 20 / 200, 1);
		}
	}
	public void drawpropbeer(Graphics g) {
		if(enemytype==2&&propbeerVt.size()>0){
			for(int i=0;i<propbeerVt.size();i++){
				Frame p=(Frame)propbeerVt.elementAt(i);
				// Bottles that leave the canvas horizontally are dropped. i is stepped back so the
				// element that slides into this slot is not skipped.
				if(p.imX>Game_Canvas.CanvasW||p.imX<0){
					propbeerVt.removeElementAt(i);
					i--;
					continue;
				}
				p.paint(g);
			}
		}
	}

	public void drawpropknife(Graphics g) {
		if(enemytype==2&&propknifeVt.size()>0){
			for(int i=0;i<propknifeVt.size();i++){
				Frame p=(Frame)propknifeVt.elementAt(i);
				if(p.imX>Game_Canvas.CanvasW||p.imX<0){
					propknifeVt.removeElementAt(i);
					i--;
					continue;
				}
				// On tick 3 each knife is moved from above the head to hand height, on the side it
				// faces, before it starts flying.
				if(enemysign==3){
					if(p.way){
						p.setPosition(imX+imW, imY + 19);
					}else{
						p.setPosition(imX-7, imY + 19);
					}
				}
				p.paint(g);}
		}
	}
	
	public void paint(Graphics g) {
		// enemysign is advanced here, not in logic(), so every enemysign timed script stops while
		// Game_Canvas GameState is 13.
		if(GC.GameState!=13)
		enemysign++;
		if (visiable) {

			// Grid sheets locate the frame by arithmetic. With bo false and 5 columns, frame 7 is
			// column 2 (al_row) and row 1 (al_col), so the image is drawn at (imX - 2 * imW, imY -
			// imH) and clipped to one imW x imH cell.
			if (regulation) {
				imCol = image.getWidth() / imW;
				imRow = image.getHeight() / imH;
				int al_row;
				int al_col;
				if (bo == false) {
					al_row = frame % imCol;
					al_col = frame / imCol;
				} else {
					al_row = frame / imRow;
					al_col = frame % imRow;
				}
				drawshadow(g);
				g.setClip(imX, imY, imW, imH);
				g.drawImage(image, imX - al_row * imW, imY - al_col * imH, 0);
				
				drawfireeffect(g);
				drawlife(g);
				drawpropknife(g);
				drawpropbeer(g);
				
			} else {
				// Non-grid sheets use frame_array. Entries 0 and 1 are the frame's source offset,
				// and entries 2 and 3 are its clip width and height.
				drawshadow1(g);
				g.setClip(imX, imY, frame_array[frame][2],
						frame_array[frame][3]);
				g.drawImage(image, imX - frame_array[frame][0], imY
						- frame_array[frame][1], 0);
				drawpropknife(g);
				drawpropbeer(g);
			}

			
		}

	}

}

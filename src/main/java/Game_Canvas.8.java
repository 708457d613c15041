import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Canvas extends Canvas implements Runnable
{

	public void drawskill2effect_P1()
	{
		// effectway picks the facing. skillsign is the skill's tick counter. Ticks that are not
		// listed keep the effect's previous frame, position and visibility.
		if (effectway)
		{
			switch (skillsign)
			{
			case 0:
			case 2:
				effect.setPosition(player.imX - 15, player.imY);
				effect.frame = 0;
				break;
			case 3:
			case 4:
				effect.setPosition(player.imX - 10, player.imY + 5);
				effect.frame = 1;
				break;
			case 5:
			case 6:
				effect.setPosition(player.imX, player.imY + 10);
				effect.frame = 2;
				break;
			case 8:
			case 9:
				effect.setimage(effect1, effect1_array);
				effect.setPosition(player.imX + player.imW + 10,
						player.imY - 150);
				effect.frame = 0;
				break;

			case 10:
			case 11:
				effect.frame = 1;
				break;
			case 14:
				effect.setimage(skilleffect, skilleffect_array);
				effect.setPosition(player.imX + player.imW + 10, player.imY + 2);
				effect.frame = 19;
				break;
			case 15:
				isshoweffect = false;
				break;

			case 17:
				isshoweffect = true;
				break;
			case 19:
				isshoweffect = false;
				break;
			case 21:
				isshoweffect = true;
				break;
			case 30:
				isshoweffect = false;
				break;
			}

		} else
		{
			switch (skillsign)
			{
			case 1:
			case 2:
				effect.setPosition(player.imX - 7, player.imY);
				effect.frame = 0;
				break;
			case 3:
			case 4:
				effect.setPosition(player.imX + 5, player.imY + 5);
				effect.frame = 1;
				break;
			case 5:
			case 6:
				effect.setPosition(player.imX + 18, player.imY + 12);
				effect.frame = 2;
				break;
			case 8:
			case 9:
				effect.setimage(effect1, effect1_array);
				effect.setPosition(player.imX - 25, player.imY - 150);
				effect.frame = 0;
				break;
			case 10:
			case 11:
				effect.setPosition(player.imX - 18, player.imY - 150);
				effect.frame = 1;

				break;
			case 14:
				effect.setimage(skilleffect, skilleffect_array);
				effect.setPosition(player.imX - 22, player.imY + 2);
				effect.frame = 20;
				break;
			case 15:
				isshoweffect = false;
				break;
			case 17:
				isshoweffect = true;
				break;
			case 19:
				isshoweffect = false;
				break;
			case 21:
				isshoweffect = true;
				break;
			case 30:
				isshoweffect = false;
				break;
			}

		}

	}

	public void drawskill1effect_P1()
	{
		// The visibility toggles on ticks 7 to 21 blink the effect between the listed hit poses.
		if (effectway)
		{
			switch (skillsign)
			{

			case 0:
			case 2:
				effect.setPosition(player.imX - 15, player.imY);
				effect.frame = 0;
				break;
			case 3:
			case 4:
				effect.setPosition(player.imX - 10, player.imY + 5);
				effect.frame = 1;
				break;
			case 5:
			case 6:
				effect.setPosition(player.imX, player.imY + 10);
				effect.frame = 2;
				break;
			case 7:
			case 8:
				isshoweffect = false;
				break;
			case 9:
			case 12:
				isshoweffect = true;
				effect.setPosition(player.imX + 25, player.imY + 15);
				effect.frame = 13;
				break;
			case 13:
			case 14:
				isshoweffect = false;
				break;
			case 17:
			case 18:
				isshoweffect = true;
				effect.setPosition(player.imX + 40, player.imY + 10);
				effect.frame = 11;
				break;
			case 21:
				isshoweffect = false;
				break;
			}

		} else
		{

			switch (skillsign)
			{

			case 1:
			case 2:
				effect.setPosition(player.imX - 7, player.imY);
				effect.frame = 0;
				break;
			case 3:
			case 4:
				effect.setPosition(player.imX + 2, player.imY + 5);
				effect.frame = 1;
				break;
			case 5:
			case 6:
				effect.setPosition(player.imX + 8, player.imY + 12);
				effect.frame = 2;
				break;
			case 7:
			case 8:
				isshoweffect = false;
				break;
			case 9:
			case 12:
				isshoweffect = true;
				effect.setPosition(player.imX - 17, player.imY + 10);
				effect.frame = 18;
				break;
			case 13:
			case 14:
				isshoweffect = false;
				break;
			case 17:
			case 18:
				isshoweffect = true;
				effect.setPosition(player.imX - 30, player.imY + 10);
				effect.frame = 12;
				break;
			case 21:
				isshoweffect = false;
				break;
			}

		}

	}

	public void commonfire_P1()
	{

		switch (Gamesign)
		{
		case 0:
			// Case 0 deliberately falls through to case 1. The 4 px lift made here is undone by
			// the Move(0, 4) in case 4.
			player.Move(0, -4);
		case 1:
			// Each facing (keytemp) owns two frames: 2k for wind-up and 2k+1 for the hit.
			player.setframe(keytemp * 2);
			mapMove(3);
			break;

		case 2:
		case 3:
			player.setframe(keytemp * 2 + 1);
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				// Enemies in state 5 or marked invincible are not hit by the normal attack.
				if (e.EnemyState != 5 && !e.invincibility)
					fireCollision_P1(e);
			}

			break;
		case 4:
			player.Move(0, 4);
			finshfire = true;
			finshskillfire = true;
			lock_key = false;
			playerresume();

		}
	}

	public void commonfire_P2()
	{

		switch (Gamesign)
		{
		case 0:
		case 1:
			// This character uses three frames per facing, so frames are 3k, 3k+1 and 3k+2.
			player.setframe(keytemp * 3);
			mapMove(2);
			break;
		case 2:
		case 3:
			player.setframe(keytemp * 3 + 1);

			mapMove(2);
			break;
		case 4:
		case 5:
		case 6:
		case 7:
			player.setframe(keytemp * 3 + 2);

			mapMove(2);
			if (keytemp == 0)
			{

				for (int i = 0; i < enemyVt.size(); i++)
				{
					Enemy e = (Enemy) enemyVt.elementAt(i);
					if (e.EnemyState != 5 && !e.invincibility)
						fiercollision_P2(e, 17, 16, 16, 5, 0, 15);
				}
				if (keytemp == 1)
				{

					for (int i = 0; i < enemyVt.size(); i++)
					{
						Enemy e = (Enemy) enemyVt.elementAt(i);
						if (e.EnemyState != 5)
							fiercollision_P2(e, 20, 16, 34, 5, -2, 16);
					}
				}
			}
			break;
		case 8:
			finshfire = true;
			finshskillfire = true;
			lock_key = false;
			playerresume();
			break;
		}
	}

	public void show_str(Graphics g, String str, int gamesign, int col, int x,
			int y, int speed)
	{
		// Typewriter reveal: one more character every `speed` ticks, clamped to the string length,
		// wrapped into rows of `col` characters drawn 20 px apart. For example, length 25, col 10,
		// gamesign 34, speed 2 gives 17 characters: row 0 shows 10 and row 1 shows 7. A speed or
		// col of zero throws ArithmeticException.
		int temp = gamesign / speed;
		// One count slot per row. Since temp never exceeds the length, temp / col always indexes
		// inside this array.
		int temp1[] = new int[str.length() / col + 1];
		if (temp > str.length())
			temp = str.length();
		for (int i = 0; i < temp / col; i++)
			temp1[i] = col;
		if (temp / col < temp1.length)
			temp1[temp / col] = temp % col;
		else if (temp % col <= str.length() % col)
			temp1[temp / col] = temp % col;

		// The row loop includes the partial row. When temp is an exact multiple of col, that last
		// row has a count of 0 and draws nothing.
		for (int i = 0; i <= temp / col; i++)
		{
			// Anchor 0 is treated as TOP|LEFT by MIDP Graphics.
			g.drawSubstring(str, i * col, temp1[i], x, y + i * 20, 0);
		}

	}

	byte GameState;
	public byte level;
	public int success;

	public int dieenemydata;

	int beforekey;

	public int key;
	public int Gamesign;
	public int skillsign;
	int fireball, keytemp;
	boolean finshskillfire, finshfire, lock_key;
	public Image fireball_im, ball_aggress, skilleffect, effect1, playerbruise;
	public Frame Ball;
	public Frame effect;

	boolean isshoweffect;
	boolean effectway;
	private mainSprite player;
	private Map map;
	public int tempsign;
	public boolean showballway;
	public boolean playerinvincibility;
	private int skilleffect_array[][];
	private int fireball_array[][];
	private int effect1_array[][];
	private byte skillball[];
	public byte PlayerState;
	public byte BallState;
	public int temp1;
	public boolean haveball;
	public Vector enemyVt, propVt;
	public int enterballdata;
	public int enemydiedata;
	byte e;
	public boolean chooseSprite, bruiseWay;
	public int ballsign;

	public void presslevel()
	{

		// The level advances only when both the kill target and the ball-entry target are met.
		if (enemydiedata >= dieenemydata && enterballdata >= success)
		{
			level++;

			GameState = 17;
			Gamesign = 0;

		}

	}

	public void playerlogic()
	{
		switch (PlayerState)
		{
		case 0:
		case 1:
			// Key -5 and a locked keyboard do not start walking. Holding the ball selects state 2
			// instead of 1.
			if (key != 0 && key != -5 && !lock_key)
			{
				if (haveball)
					PlayerState = 2;
				else
					PlayerState = 1;
			}

			// The ball can be picked up only while BallState is 0. Gamesign and ballsign restart
			// so the carry animation begins from its first step.
			if (ball_player_collision(Ball, player) && BallState == 0)
			{
				PlayerState = 9;
				haveball = true;
				BallState = 1;
				Gamesign = 0;
				ballsign = 0;
				Ball.frame = 3;
				Ball.tempframe = 0;
				showballway = false;
				if (beforekey == -4)
					Ball.setPosition(player.imX + player.imW / 2 - 10, player.imY
							+ player.imH / 2);
				if (beforekey == -3)

					Ball.setPosition(player.imX + player.imW / 2, player.imY
							+ player.imH / 2);
			}
			if (!haveball)
				if (beforekey == -3)
					player.setimageArray(player.Leftwalk1_array);
				else if (beforekey == -4)
					player.setimageArray(player.Rightwalk1_array);
			break;
		case 2:
			if (key != 0 && key != -5 && !lock_key)
			{
				if (haveball)
					PlayerState = 2;
				else
					PlayerState = 1;

			}
			if (beforekey == -3)
				player.setimageArray(player.Leftwalk2_array);
			else if (beforekey == -4)
				player.setimageArray(player.Rightwalk2_array);
			break;
		case 3:
			if (!chooseSprite)
				commonfire_P1();
			else
				commonfire_P2();

			break;
		case 4:
			// Short knockback: the player is pushed 1 px per tick and recovers once temp1 passes
			// 4, which takes 5 ticks. Any held ball is dropped as BallState 6.
			temp1++;
			lock_key = true;
			finshfire = true;
			if (haveball)
			{
				BallState = 6;
				haveball = false;
			}
			// The bruise sheet is cut into a 2 by 4 grid of frames.
			player.setimage(playerbruise, playerbruise.getWidth() / 2,
					playerbruise.getHeight() / 4, true);
			// A hit from bruiseWay faces the player left and pushes them right. Otherwise the
			// player faces right and is pushed left.
			if (bruiseWay)
			{
				player.frame = 4;
				beforekey = -3;
				player.imX++;

			} else
			{
				player.imX--;
				player.frame = 0;
				beforekey = -4;
			}

			if (temp1 > 4)
			{
				temp1 = 0;
				lock_key = false;
				playerresume();
			}
			break;
		case 5:
			playerinvincibility = true;
			if (!chooseSprite)
			{
				drawskill1effect_P1();
				drawskill1_P1();
			} else
			{
				drawskill1effect_P2();
				drawskill1_P2();
			}
			break;
		case 6:
			playerinvincibility = true;
			if (!chooseSprite)
			{
				drawskill2effect_P1();
				drawskill2_P1();
			} else
			{
				drawskill2effect_P2();
				drawskill2_P2();
			}
			break;
		case 7:
			playerinvincibility = true;
			if (!chooseSprite)
			{
				drawskill3effect_P1();
				drawskill3_P1();
			} else
			{
				drawskill1effect_P2();
				drawskill3_P2();
			}

			break;
		case 8:
			switch (Gamesign)
			{
			// Scripted ball-entry sequence driven by Gamesign. Case 1 falls through to case 2 so
			// the fireball sheet is set and the first step is taken in the same tick.
			case 0:
				player.setPosition(398 + map.mapX - player.imW + 10, 104 + map.mapY
						+ 79);
				break;
			case 1:
				player.setimage(fireball_im, fireball_array);
				player.setimageArray(skillball);
			case 2:
				player.nextframe();
				player.Move(0, -15);
				break;
			case 3:
			case 4:
				player.nextframe();
				player.Move(2, -15);
				break;
			case 5:
			case 6:
				player.nextframe();
				player.Move(4, 10);
				break;
			case 7:
			case 8:
				player.nextframe();
				player.Move(4, 10);
				break;
			case 9:
			case 10:
				player.frame = 4;
				player.Move(2, 5);
				break;
			case 11:
				player.Move(0, 0);
				break;
			case 12:

				player.setPosition(425 + map.mapX - player.imW + 10, 94 + map.mapY
						+ 79);

				break;
			// Ticks 13 to 18 shake the map and the player by alternating ±2 px, for a net movement
			// of zero.
			case 13:
				map.move(0, 2);
				player.Move(0, 2);
				break;
			case 14:
				map.move(0, -2);
				player.Move(0, -2);
				break;

			case 15:
				map.move(0, 2);
				player.Move(0, 2);
				break;
			case 16:
				map.move(0, -2);
				player.Move(0, -2);
				break;
			case 17:

				map.move(0, 2);
				player.Move(0, 2);
				break;

			case 18:
				map.move(0, -2);
				player.Move(0, -2);
				break;
			case 19:
				haveball = false;
				lock_key = false;
				player.setPosition(420 + map.mapX - player.imW + 10, 110 + map.mapY
						+ 79);
				// Finishing the sequence refills the skill value and counts one ball entry toward
				// presslevel.
				player.skill_value = player.maxskill_value;
				playerresume();
				enterballdata++;
				showballway = true;
				break;
			}
			break;
		case 9:
			if (key != 0 && haveball)
			{
				PlayerState = 2;
			}
			if (PlayerState == 9 && haveball
					&& Gamesign % 3 == 0)
				player.nextframe();
			if (beforekey == -3)
				player.setimageArray(player.Leftpausewalk2);
			else if (beforekey == -4)
				player.setimageArray(player.Rightpausewalk2);
			break;
		case 10:
			fireball_AI(player, fireball);

			break;
		case 11:
			switch (Gamesign)
			{
			case 0:
			case 1:
				player.setframe(0);
				break;
			case 2:

			case 3:
			case 4:
				player.setframe(1);
				break;
			case 5:

				lock_key = false;
				playerresume();
				break;
			}

			break;
		case 12:
			// Long knockdown, counted by temp1. Ticks 1 and 2 slide 2 px. Tick 3 drops 5 px and
			// falls through to tick 4 to show the downed frame. Tick 25 lifts the 5 px back, and
			// recovery comes once temp1 passes 27.
			temp1++;
			lock_key = true;
			finshfire = true;
			if (haveball)
			{
				BallState = 6;
				haveball = false;
			}
			player.setimage(playerbruise, playerbruise.getWidth() / 2,
					playerbruise.getHeight() / 4, true);
			if (bruiseWay)
			{

				switch (temp1)
				{
				case 1:
				case 2:
					player.frame = 5;
					player.Move(2, 0);
					break;
				case 3:
					player.Move(0, 5);
				case 4:
					playerinvincibility = true;
					player.frame = 6;
					player.shadow.frame = 0;
					break;
				case 25:
					player.Move(0, -5);
					player.frame = 7;
					break;

				}
				beforekey = -3;

			} else
			{
				switch (temp1)
				{
				case 1:
				case 2:
					player.frame = 1;
					player.Move(-2, 0);
					break;
				case 3:
					player.Move(0, 5);
				case 4:
					playerinvincibility = true;
					player.frame = 2;
					player.shadow.frame = 0;
					break;
				case 25:
					player.Move(0, -5);
					player.frame = 3;
					break;

				}

				beforekey = -4;
			}

			if (temp1 > 27)
			{
				temp1 = 0;
				lock_key = false;
				player.shadow.frame = 1;
				playerresume();
			}
			break;
		case 13:
			// tempsign counts 1 to 16 and then wraps to 0. The effect shows for ticks 1 to 6 and
			// is hidden from tick 7.
			tempsign++;
			skilleffect = foundImage("skilleffect", skilleffect);
			// The effect frame is created on first use and reused afterwards.
			if (effect == null)
				effect = new Frame(skilleffect, skilleffect_array);
			effect.setimage(skilleffect, skilleffect_array);
			switch (tempsign)
			{
			// Case 1 falls through to case 2 so the effect becomes visible and is positioned on
			// the same tick.
			case 1:
				isshoweffect = true;
			case 2:
				effect.frame = 0;
				effect.setPosition(player.imX - 18, player.imY - 2);
				break;
			case 3:
			case 4:
				effect.frame = 1;
				effect.setPosition(player.imX - 10, player.imY + 8);
				break;
			case 5:
			case 6:
				effect.frame = 2;
				effect.setPosition(player.imX - 2, player.imY + 12);
				break;
			case 7:
				isshoweffect = false;
				break;
			}
			if (tempsign > 15)
				tempsign = 0;
			player.setimage(ball_aggress, 28, 34, true);
			player.frame = 0;
			break;

		}

	}

	public void drawskill3_P1()
	{

		switch (skillsign)
		{

		case 1:
			player.setframe(0);
			break;
		case 7:
		case 8:
		case 9:
		case 10:
			player.setframe(1);
			mapMove(5);
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				// Skills skip enemies in state 9, while the normal attack skips state 5 instead.
				if (e.EnemyState != 9)
					skill3collision(e);
			}

			break;
		case 11:
		case 12:
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if (e.EnemyState != 9)
					skill3collision(e);
			}
			mapMove(5);
			player.setframe(2);
			break;
		case 20:
		case 21:
		case 23:
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if (e.EnemyState != 9)
					skill3collision(e);
			}
			break;
		// Tick 30 ends the skill and releases input.
		case 30:

			lock_key = false;
			finshskillfire = true;
			finshfire = true;
			playerresume();
			break;

		}
	}

	public void drawskill2_P1()
	{
		switch (skillsign)
		{
		case 1:
		case 6:
			player.setframe(0);
			break;
		case 7:
			player.setframe(1);
			// Skill 2 tests hits only on ticks 7 to 21.
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if (e.EnemyState != 9)
					skill2collision(e);
			}
			break;

		case 11:
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);

				if (e.EnemyState != 9)
					skill2collision(e);
			}
			player.setframe(2);
			mapMove(2);
			break;
		case 13:

			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if (e.EnemyState != 9)
					skill2collision(e);
			}
			player.setframe(3);

			break;
		case 15:
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);

				if (e.EnemyState != 9)
					skill2collision(e);

			}
			player.setframe(2);
			mapMove(2);
			break;
		case 17:
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if (e.EnemyState != 9)
					skill2collision(e);
			}
			player.setframe(3);

			break;
		case 19:
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if (e.EnemyState != 9)
					skill2collision(e);
			}
			player.setframe(2);
			mapMove(2);
			break;
		case 21:

			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if (e.EnemyState != 9)
					skill2collision(e);
			}
			player.setframe(3);

			break;
		case 30:
			finshskillfire = true;
			finshfire = true;
			lock_key = false;
			playerresume();
			break;

		}
	}

	public void propcollision(Prop p, int i)
	{
		// The player's hitbox is only the lower half of the sprite, 2 px narrower than it.
		if (collision(player.imX, player.imY + player.imH / 2, player.imW - 2,
				player.imH / 2, p.imX, p.imY, p.imW, p.imH))

		{
			player.addlift_value(p.lift);
			player.addskill_value(p.skill);
			p.setvisiable(false);
			// This removes index i from propVt. A caller looping forward over propVt must not
			// advance i after a removal, or the next prop is skipped.
			propVt.removeElementAt(i);
		}

	}

}

/*
 * Runs a slingshot launcher: it places a hole sprite on screen, loads the sprites for the chosen
 * ball index, lets the player pull a ball away from the hole to aim and charge, and fires it into
 * the shared `balls` array. Each frame, updateBallProgress counts down the boost timers, resolves
 * ball-to-ball and ball-to-enemy hits, removes balls that are spent or off screen, and draws the
 * rest. starting_ball.draw turns the pointer position into an angle and distance, and start()
 * turns them into a progress_ball. Call updateGonar before creating a starting_ball, and
 * updateGonarBall before AA or any drawing, because both read these static sprites.
 */
package com.dalrilor.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Object_game_hole extends progress_game {
		/**
		 * Loaded when the class is first initialized, so the hole texture exists before any
		 * instance is made.
		 */
		public static Sprite game_hole = new  Sprite(new  Texture("images/game_hole.png"));
		public static Sprite Gonar_ball;
		public static Sprite Gonar_ball_fade;
		public static Sprite Gonar_ball_fades;
		public static Sprite Gonar_ball_exFade;
		/**
		 * While positive, start() doubles a new shot's distance; updateBallProgress counts it down
		 * by __MS and stops at zero.
		 */
		public static float speed_timer = 0f;
		/**
		 * While positive, start() skips the misfire roll; it counts down the same way as
		 * speed_timer.
		 */
		public static float speed_stability = 0f;
		
		public Object_game_hole(ActionResulter actionResolver){ super(actionResolver); }
	
		public void updateGonar(){
			// Scales the texture by __AR_h/80, so __AR_h 160 draws the hole at twice its pixel
			// size.
			game_hole.setSize(game_hole.getRegionWidth() * (__AR_h / 80F), game_hole.getRegionHeight() * (__AR_h / 80f));
			game_hole.setOriginCenter();
			// Sides 0, 1 and 2 centre the hole at 1/6, 1/2 and 5/6 of the width, at height
			// __h/1.7; any other value leaves the position unchanged.
			switch(__game_options.gonar_side){case 0: game_hole.setPosition(__w / 6F - game_hole.getWidth() / 2F, (float) (__h / 1.7 - game_hole.getHeight() / 2F)); break;
												case 1: game_hole.setPosition(__w / 2F - game_hole.getWidth() / 2F, (float) (__h / 1.7 - game_hole.getHeight() / 2F)); break;
												case 2: game_hole.setPosition(__w - __w / 6F - game_hole.getWidth() / 2F, (float) (__h / 1.7 - game_hole.getHeight() / 2F)); break;
			}
		}
	
		public void updateGonarBall(int p){
			// Texture file names are built from p, so each ball index needs its own hole, fade and
			// active-fade images.
			Gonar_ball = new Sprite(new Texture("images/holes/hole_"+p+".png"));
			Gonar_ball.setSize(Gonar_ball.getWidth() * (__AR_h / 80F), Gonar_ball.getHeight() * (__AR_h / 80f));
			Gonar_ball.setOriginCenter();
			Gonar_ball_fade = new Sprite(new Texture("images/fades/fade_"+p+".png"));
			Gonar_ball_fade.setSize(Gonar_ball_fade.getWidth() * (__AR_h / 80F), Gonar_ball_fade.getHeight() * (__AR_h / 80f));
			// The fade rotates around the middle of its right edge; starting_ball.draw sets a new
			// origin every frame.
			Gonar_ball_fade.setOrigin(Gonar_ball_fade.getWidth(), Gonar_ball_fade.getHeight() / 2F);
			
			Gonar_ball_fades = new Sprite(new Texture("images/fades/fade_active_"+p+".png"));
			Gonar_ball_fades.setSize(Gonar_ball_fades.getWidth() * (__AR_h / 80F), Gonar_ball_fades.getHeight() * (__AR_h / 80f));
			Gonar_ball_fades.setOriginCenter();
			Gonar_ball_exFade = new Sprite(new Texture("images/fades/fade_active_ex.png"));
			Gonar_ball_exFade.setSize(Gonar_ball_exFade.getWidth() * (__AR_h / 80F), Gonar_ball_exFade.getHeight() * (__AR_h / 80f));
			Gonar_ball_exFade.setOriginCenter();
			ball.active = false;
		}
		
	 	@Override
		public void AA(){
			if(__options.AA){
				Gonar_ball.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				Gonar_ball_fade.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				Gonar_ball_fades.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				Gonar_ball_exFade.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				game_hole.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			}
		}
		
		public void updateBallProgress(){
			if(speed_timer > 0f){
				// Clamps at zero so the countdown cannot go negative.
				if(speed_timer - __MS < 0f) speed_timer = 0f;
				else speed_timer -= __MS;
			}
			if(speed_stability > 0f){
				if(speed_stability - __MS < 0f) speed_stability = 0f;
				else speed_stability -= __MS;
			}
			for(int i=0; i < balls.length; i++){
				if(balls[i] != null){
					// ball against ball
					for(int l=0; l < balls.length; l++){
						// Hits are tested only while ball i is not being dragged; both circles use
						// a radius of one eighth of the sprite height.
						if(balls[l] != null && i != l && !balls[i].moving && Functions.arc_collision(balls[i].x + balls[i].type.getWidth(), balls[i].y + balls[i].type.getHeight(), balls[i].type.getHeight() / 8F,
								balls[l].x + balls[l].type.getWidth() - balls[l].type.getHeight() / 8F, balls[l].y + balls[l].type.getHeight() - balls[l].type.getHeight() / 8F, balls[l].type.getHeight() / 8F)){
							// Two balls that already hit each other get their marks cleared and
							// are not swapped again, so an overlap that lasts several frames does
							// not bounce them every frame.
							if(balls[i].touched == l && balls[l].touched == i){
								balls[i].touched = 0;
								balls[l].touched = 0;
								continue;
							}
							// Swaps distances with a bonus taken from the other ball's option [2]:
							// a distance of 40 with option 50 becomes 40 + 40*50/200 = 50;
							// store_velocity[0] is only a temporary.
							store_velocity[0] = balls[i].dis;
							balls[i].dis = balls[l].dis + balls[l].dis * __balls_options[balls[l].gonar - 1][2] / 200F;
							balls[l].dis = store_velocity[0] + store_velocity[0] * __balls_options[balls[i].gonar - 1][2] / 200F;
							store_velocity[0] = (float) Functions.getAngle(balls[i].x, balls[i].y, balls[l].x, balls[l].y);
							// Ball i takes the direction of the angle and ball l the opposite one,
							// so the pair is pushed apart along the line between them.
							balls[i].vx = (float) Math.cos(store_velocity[0]);
							balls[i].vy = (float) Math.sin(store_velocity[0]);
							balls[l].vx = (float) -Math.cos(store_velocity[0]);
							balls[l].vy = (float) -Math.sin(store_velocity[0]);
							balls[i].exTimer = 0.8f;
							balls[i].touched = l;
							balls[l].touched = i;
							balls[i].health -= 5F;
							balls[l].health -= 5F;
							audio.play_sound("projectile_col");
							// Only the first ball hit per ball per frame is handled.
							break;
						}
					}
					// ball against enemy
					for(int l=0; l < ingame.enemies.length; l++){
						if(!ingame.enemies[l].nulled && !balls[i].moving && Functions.arc_collision(ingame.enemies[l].x, ingame.enemies[l].y, ingame.enemies[l].imgwh[0] / 2F,
								balls[i].x, balls[i].y, balls[i].type.getHeight() / 8F)){
							// An enemy of size 3 with texture 1 absorbs the ball: it gains life
							// equal to the ball's damage and the ball slot is freed.
							if(ingame.enemies[l].size == 3F && ingame.enemies[l].texture == 1){
								ingame.enemies[l].life += __balls_options[balls[i].gonar - 1][4];
								balls[i] = null;
								ingame.createRadialIm(ingame.enemies[l].x, ingame.enemies[l].y, 60, 100f, 2f, 0f);
								audio.play_sound("im");
							}else{
								store_velocity[0] = (float) Functions.getAngle(ingame.enemies[l].x, ingame.enemies[l].y, balls[i].x, balls[i].y);
								// Ball index 8 moves along the angle from the enemy to the ball,
								// while every other index moves against it.
								if(balls[i].gonar == 8){
									balls[i].vx = (float) Math.cos(store_velocity[0]);
									balls[i].vy = (float) Math.sin(store_velocity[0]);
								}else{
									balls[i].vx = (float) -Math.cos(store_velocity[0]);
									balls[i].vy = (float) -Math.sin(store_velocity[0]);
								}
								// Enemy push = direction × option[2]/5 × mean of |vx| and |vy| ×
								// dis/25 ÷ (size×4); with angle 0, option 50, dis 50 and size 1
								// that is 1×10×0.5×2÷4 = 2.5.
								ingame.enemies[l].vx = (float) Math.cos(store_velocity[0]) * (__balls_options[balls[i].gonar - 1][2] / 5F)
										* ((Math.abs(balls[i].vx) + Math.abs(balls[i].vy)) / 2F) * (balls[i].dis / 25F) / (ingame.enemies[l].size * 4F);
								ingame.enemies[l].vy = (float) Math.sin(store_velocity[0]) * (__balls_options[balls[i].gonar - 1][2] / 5F)
										* ((Math.abs(balls[i].vx) + Math.abs(balls[i].vy)) / 2F) * (balls[i].dis / 25F) / (ingame.enemies[l].size * 4F);
								// Damage comes from option [4]; the hit sound plays only when the
								// enemy survives.
								ingame.enemies[l].life -= __balls_options[balls[i].gonar - 1][4];
								if(ingame.enemies[l].life > 0f) audio.play_sound("projectile_col");
								// The enemy spins one way or the other depending on the sign of
								// the angle.
								if(store_velocity[0] > 0f) ingame.enemies[l].vAngle += 4F;
								else ingame.enemies[l].vAngle -= 4F;
								balls[i].exTimer = 0.8f;
								balls[i].health -= 5F;
							}
							break;
						}
					}
					// Rechecked because the absorb branch above may have freed this slot.
					if(balls[i] != null){
						// Only leaving sideways by more than 400 removes a ball; top and bottom
						// are handled by the bounce in progress_ball.draw.
						if(balls[i].x < -400f || balls[i].x > __w + 400f){
							balls[i] = null;
						}else if(balls[i].health <= 0f){
							// Ball index 6 ends in two coloured bursts and a physics wave sized
							// from its fade sprite width; every other index ends in one radial
							// burst.
							if(balls[i].gonar != 6){
								ingame.createRadialEx(balls[i].x, balls[i].y, 40, 30f, 2.5f, balls[i].type, 0.2f);
							}else{
								ingame.createSmallEx(balls[i].x, balls[i].y, 80, balls[i].fading.getWidth() * 10F, 0.3f, Color.valueOf("cb310bff"), 0.4f);
								ingame.createSmallEx(balls[i].x, balls[i].y, 40, balls[i].fading.getWidth() * 10F, 0.2f, Color.valueOf("fdc913ff"), 0.4f);
								ingame.physicsWave(balls[i].x, balls[i].y, balls[i].fading.getWidth() * 3F, 100f, 0f, true, false, true, false);
							}
							balls[i] = null;
						}else balls[i].draw();
					}
				}
			}
		}
		
	 	/**
	 	 * The ball held at the hole: its start position is read from game_hole when the object is
	 	 * built, so updateGonar must have placed the hole first.
	 	 */
	 	public static class starting_ball{
			float mX = game_hole.getX() + game_hole.getWidth() / 2F;
			float mY = game_hole.getY() + game_hole.getHeight() / 2F;
			float x = mX;
			float y = mY;
			float shakeX = 0F;
			float shakeY = 0F;
			
			/**
			 * The pull limit scales with __AR_h/60: __AR_h 120 gives 200.
			 */
			float max_dis = 100F * (__AR_h / 60F);
			float angle = 0F;
			float dis = 0F;
			
			float exTimer = 0F;
			float audioTimer = 0F;
			
			/**
			 * Counts down by 1.5 per draw; while positive the ball grows in and does not follow
			 * the pointer.
			 */
			float timer = active_ball_timer;
			boolean active = false;
			boolean disable = false;

			public void start(){
				// Pulls shorter than 10% of max_dis fire nothing and only snap the ball back;
				// longer pulls are capped at max_dis.
				if(dis > max_dis * 0.1){
					if(dis > max_dis) dis = max_dis;
					// Uses the first empty slot; if none is free, no ball is made and no energy is
					// spent, but the recharge timer still restarts.
					for(int t=0; t < balls.length; t++){
						if(balls[t] == null){
							balls[t] = new progress_ball();
							balls[t].x = x;
							balls[t].y = y;
							if(speed_timer > 0f) balls[t].dis = dis * 2F;
							else balls[t].dis = dis;
							balls[t].vx = (float) Math.cos(angle);
							balls[t].vy = (float) Math.sin(angle);
							balls[t].health = __balls_options[__game_options.gonar - 1][5];
							balls[t].type = Gonar_ball;
							balls[t].exTimer = 0.5f;	
							balls[t].gonar = __game_options.gonar;
							balls[t].fading = Gonar_ball_fades;
							// Energy is spent before the misfire roll, so a misfire still costs
							// it.
							__game_options.energy -= __balls_options[__game_options.gonar - 1][0];
							// Misfire risk: option[1]/(stable_stability + 2×stability_UP)×100 is
							// compared with 100 minus the pull percentage; with 20/100 → 20, only
							// pulls past 80% of max_dis can misfire, and then only when
							// Functions.random returns 0.
							if(__balls_options[__game_options.gonar - 1][1] / (__game_options.stable_stability + __game_options.stability_UP * 2) * 100f > 100f - (dis / max_dis) * 100f
									&& speed_stability <= 0f){
								if(Functions.random(0f, 1f, true) == 0){
									balls[t] = null;
									ingame.createRadialEx(x, y, 40, 30f, 2.5f, Gonar_ball, 0.2f);
									ingame.physicsWave(x, y, 150f, 5f, 0f, true, false, false, true);
									audio.play_sound("im");
								}else audio.play_sound("projectile_start");
							}else audio.play_sound("projectile_start");
							break;
						}
					}
					timer = active_ball_timer;
					active = false;
				}
				// Runs whether or not a shot was made, returning the ball to the hole centre.
				dis = 0F;
				mX = x = game_hole.getX() + game_hole.getWidth() / 2F;
				mY = y = game_hole.getY() + game_hole.getHeight() / 2F;
			}
			
			public void reset(){
				timer = active_ball_timer;
				active  = false;
			}

			/**
			 * With reset set, the aim target goes back to the hole centre and X and Y are ignored.
			 */
			public void update(float X, float Y, boolean reset){
				if(!reset){
					mX = X;
					mY = Y;
				}else{
					mX = game_hole.getX() + game_hole.getWidth() / 2F;
					mY = game_hole.getY() + game_hole.getHeight() / 2F;
				}
			}
			
			public void draw(){
				if(timer <= 0){
					active = true;
					// Angle and distance are measured from the hole centre to the pointer; past
					// max_dis the ball is set max_dis from the centre, using the negative cos and
					// sin of the angle.
					angle = (float) Functions.getAngle(game_hole.getX() + game_hole.getWidth() / 2F, game_hole.getY() + game_hole.getHeight() / 2F, mX, mY);
					dis = (float) Functions.distance(game_hole.getX() + game_hole.getWidth() / 2F, game_hole.getY() + game_hole.getHeight() / 2F, mX, mY);
					if(dis < max_dis){ x= mX; y = mY; }else {
							x = (float) (game_hole.getX() + game_hole.getWidth() / 2F - Math.cos(angle) * max_dis);
							y = (float) (game_hole.getY() + game_hole.getHeight() / 2F - Math.sin(angle) * max_dis);
					}
				}else timer -= 1.5f;
				// A pull past the limit shakes by up to max_dis/30; inside the risk zone it shakes
				// by up to dis/30, and this test adds stability_UP once rather than twice.
				if(dis > max_dis) shakeX = shakeY = (float) Functions.random(-max_dis / 30f, max_dis / 30f, false);
				else if(__balls_options[__game_options.gonar - 1][1] / ((__game_options.stability_UP + __game_options.stable_stability)) * 100f > 100 - (dis / max_dis) * 100f){
					shakeX = shakeY = (float) Functions.random(-dis / 30f, dis / 30f, false);
				}else{ shakeX = 0f; shakeY = 0f;}
				if((dis / max_dis) > 0.1){
					// The charging sound plays about every eleven frames, with the pull ratio
					// passed to it.
					if(audioTimer <= 0f){ 
						audio.play_repeatable(audio.projectile_starting, (dis / max_dis));
						audioTimer = 10f;
					}else audioTimer--;
				}
				if(dis < max_dis){
					// Guide alpha is the pull ratio minus 0.2, floored at 0 (ratio 0.5 gives 0.3),
					// and fixed at 0.8 at or past the limit.
					if(dis / max_dis - 0.2 < 0) game_way.setAlpha(0f);
					else game_way.setAlpha((float) (dis / max_dis - 0.2));
				}else game_way.setAlpha(0.8f);
				game_way.setPosition(game_hole.getX() + game_hole.getWidth() / 2F - game_way.getWidth() / 2F, game_hole.getY() + game_hole.getHeight() / 2F - game_way.getHeight() / 2F);
				// Converts radians to degrees and turns the guide half a turn.
				game_way.setRotation((float) (angle*(180/Math.PI))+180F);
				game_way.draw(_ctx);
				// The fade grows with dis/120, capped at max_dis, and pivots at width/1.3 so that
				// point stays at the hole centre while it rotates.
				if(dis < max_dis) Gonar_ball_fade.setSize(Gonar_ball_fade.getRegionWidth() * (dis / 120f), Gonar_ball_fade.getRegionHeight() * (dis / 120f));
				else Gonar_ball_fade.setSize(Gonar_ball_fade.getRegionWidth() * (max_dis / 120f), Gonar_ball_fade.getRegionHeight() * (max_dis / 120f));
				Gonar_ball_fade.setPosition((float) (game_hole.getX() + game_hole.getWidth() / 2F- Gonar_ball_fade.getWidth() / 1.3+shakeX),
						game_hole.getY() + game_hole.getHeight() / 2F - Gonar_ball_fade.getHeight() / 2F+shakeY);
				Gonar_ball_fade.setOrigin((float) (Gonar_ball_fade.getWidth()/1.3), Gonar_ball_fade.getHeight() / 2F);
				Gonar_ball_fade.setRotation((float)(angle*(180/Math.PI)));
				Gonar_ball_fade.draw(_ctx);
				// The flash loses 0.01 alpha per frame and is drawn wherever it was last placed.
				if(exTimer > 0){
					exTimer = (float) (exTimer-0.01);
					Gonar_ball_exFade.setAlpha(exTimer);
					Gonar_ball_exFade.draw(_ctx);
				}
				
				// At the start of the countdown timer/active_ball_timer is 1, so the ball is
				// invisible and zero-sized; it reaches full size as the timer runs out.
				Gonar_ball.setScale(1-(timer/active_ball_timer));
				Gonar_ball.setAlpha(1-(timer/active_ball_timer));
				Gonar_ball.setPosition(x - Gonar_ball.getWidth() / 2F+shakeX, y - Gonar_ball.getHeight() / 2F+shakeY);
				Gonar_ball.rotate(1f);
				Gonar_ball.draw(_ctx);
			}
		}
	
		/**
		 * A fired ball; while moving is set it follows moveX/moveY instead of its own velocity.
		 */
		public static class progress_ball{
			Sprite fading;
			Sprite type;
			float x = 0F;
			float y = 0F;
			float vx = 0F; 
			float vy = 0F;
			float dis = 0f;
			float timer = 0F;
			float exTimer = 0F;
			/**
			 * Index of the last ball this one hit, read by the pair check in updateBallProgress.
			 */
			int touched = 0;
			float health = 0F;
			int gonar = 0;
			boolean moving = false;
			
			public void draw(){
				if(moving){
					if(vx != 0f || vy != 0f){
						vx = 0F;
						vy = 0F;
					}
					// While dragged, velocity comes from ingame.countVector, and y is clamped to
					// the band between 20% into the top and bottom backgrounds.
					vx = ingame.countVector(x, 0);
					vy = ingame.countVector(y, 1);
					x = moveX;
					y = moveY;
					if(y > game_top_bg.getY() + game_top_bg.getHeight() * 0.2 || y < game_bottom_bg.getY() + game_bottom_bg.getHeight() - game_bottom_bg.getHeight() * 0.2){
						if(y > game_top_bg.getY() + game_top_bg.getHeight() * 0.2){
							y = (float) (game_top_bg.getY() + game_top_bg.getHeight() * 0.2);
						}else{
							y = (float) (game_bottom_bg.getY() + game_bottom_bg.getHeight() - game_bottom_bg.getHeight() * 0.2);
						}
					}
					ingame.ab_hover(x, y, 3);
				}else{
					// In free flight, leaving the band flips vy, shows a flash and costs 2 health,
					// except for ball index 6.
					if(y > game_top_bg.getY() + game_top_bg.getHeight() * 0.2 || y < game_bottom_bg.getY() + game_bottom_bg.getHeight() - game_bottom_bg.getHeight() * 0.2){
						vy = -vy;
						exTimer = 0.8f;
						if(gonar != 6) health -= 2F;
						audio.play_sound("projectile_col");
					}
					// Drops a trail ghost into the first disabled fades slot once per 0.04 of
					// __RUN; if all slots are busy, none is dropped.
					if(timer < __RUN){
						for(int t=0; t < fades.length; t++){
							if(!fades[t].enable){
								fades[t].enable = true;
								fades[t].x = x;
								fades[t].y = y;
								fades[t].alpha = 0.6f;
								fades[t].type = fading;
								break;
							}
						}
						timer = (float) (__RUN + 0.04);
					}
					// Step = unit vector × dis/40 × option[3]/10; dis 80 with option 10 moves 2
					// units per frame.
					x += vx*(dis/40f)*(__balls_options[gonar - 1][3]/10F);
					y += vy*(dis/40f)*(__balls_options[gonar - 1][3]/10F);
				}
				type.setScale(1f);
				type.setAlpha(1F);
				type.setPosition(x - type.getWidth() / 2F, y - type.getHeight() / 2F);
				type.rotate(1f);
				type.draw(_ctx);
				// The hit flash fades by 0.04 per frame and follows the ball.
				if(exTimer - 0.04 > 0){
					exTimer = (float) (exTimer - 0.04);
					Gonar_ball_exFade.setPosition(x - type.getWidth() / 2F, y - type.getHeight() / 2F);
					Gonar_ball_exFade.setAlpha(exTimer);
					Gonar_ball_exFade.draw(_ctx);
				}
			}
		}
	
		/**
		 * A trail ghost that fades as it shrinks.
		 */
		public static class fading_ball{
			Sprite type;
			float x = 0F;
			float y = 0F;
			float alpha = 0.6f;
			boolean enable = false;
		 
			public void draw(){
				// Alpha drops 0.025 per draw and size is scaled by alpha+0.5, so the starting 0.6
				// gives 1.1 × __AR_h/160 of the texture size.
				alpha = (float) (alpha - 0.025);
				type.setSize((float)(type.getRegionWidth() * (__AR_h / 160F) * (alpha + 0.5)),
						(float) (type.getRegionHeight()*(__AR_h / 160F) * (alpha + 0.5)));
				type.setPosition(x - type.getWidth() / 2F, y - type.getHeight() / 2F);
				type.setAlpha(alpha);
				type.draw(_ctx);
			} 
		}
	}

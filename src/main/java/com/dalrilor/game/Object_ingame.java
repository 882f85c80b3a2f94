/*
 * Runs one frame of the battlefield: it advances and draws the pooled structures, pickups, enemy
 * units and particle effects, then ticks the ability cooldowns. Every pool is a fixed array whose
 * slots are reused through an enable or nulled flag (pickups use null), and the create and add
 * methods fill the first free slot, so a full pool silently drops the request. Enemy deaths,
 * structure breakdowns and unit crashes feed back into the same pools through createSmallEx,
 * createRadialEx, createRadialIm and physicsWave. The enemy pass runs before the effect passes, so
 * effects spawned by a death are updated and drawn in that same frame, on top of the units.
 */
package com.dalrilor.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Object_ingame extends progress_game {

	/**
	 * Fixed pool of 100 units; a slot is live while nulled is false and is reused by addEnemy once
	 * nulled is set again.
	 */
	public Unit enemies []=new Unit [100];
	/**
	 * Effect pools are recycled by their enable flag, while pickup slots are freed by setting them
	 * to null.
	 */
	public SmallExplosion smallExplosions[] = new SmallExplosion[50];
	public RadialExplosion radialExplosions[] = new RadialExplosion[20];
	public RadialImplosion radialImplosions[] = new RadialImplosion[20];
	public StructureAbilities structureAbilities[] = new StructureAbilities[10];
	public PickUp pickups[] = new PickUp[10];
	
	public Object_ingame(ActionResulter actionResolver) {
		super(actionResolver);
	}
	
	/**
	 * Static, so the position history used by countVector and its min/max scratch values are
	 * shared by every Object_ingame; row 0 holds x samples and row 1 holds y samples, newest
	 * first.
	 */
	public static float vector[][]=new float [2][5],v_min=0,v_max=0;
	
	/**
	 * Grace time for the unit being dragged; it is a single field of the outer class, not of Unit,
	 * so all units share it.
	 */
	float hard_timer=0.4f;
	
	public boolean tapped=false;
	
	/**
	 * Set when a drag is refused in Unit.update; progress draws it centred just above the bottom
	 * menu background while it is non-empty.
	 */
	public String help_message="";
	
	/**
	 * Draw order follows pass order, so later passes paint over earlier ones; every element of the
	 * structure, enemy and effect arrays must already hold an object, since those loops read
	 * fields without a null check.
	 */
	public void progress(){
/*Construction*/
		for (int i=0;i<ingame.structureAbilities.length;i++){
			// A structure whose life has run out explodes, sends a physicsWave that can also hurt
			// the hole and nearby enemies, and frees its slot; otherwise it acts and draws.
			if (ingame.structureAbilities[i].enable){
				if (ingame.structureAbilities[i].life<=0){
					ingame.createSmallEx(ingame.structureAbilities[i].x, ingame.structureAbilities[i].y, 100, 150, __w/2000f,Color.valueOf("aaaaaaff"),0.4f);
					ingame.createSmallEx(ingame.structureAbilities[i].x, ingame.structureAbilities[i].y, 50, 70, __w/2000f,Color.valueOf("fdaf07ff"),0f);
						ingame.physicsWave(ingame.structureAbilities[i].x, ingame.structureAbilities[i].y, 50f, 10f, 5, true, false, true, true);
					audio.play_explosions();
					ingame.structureAbilities[i].enable=false;
				}
				else{
					ingame.structureAbilities[i].update();
					ingame.structureAbilities[i].draw();
				}
			}
		}
/*Pickup*/
		for (int i=0;i<ingame.pickups.length;i++){
			// Pickups fade out by themselves, and the slot is cleared once alpha reaches zero.
			if (ingame.pickups[i]!=null){
				if (ingame.pickups[i].alpha<=0){
					ingame.pickups[i]=null;
				}
				else{
					ingame.pickups[i].update();
					ingame.pickups[i].draw();
				}
			}
		}
		
/*Enemies*/
		for (int i=0;i<ingame.enemies.length;i++){
			// A dead unit gets death effects and rewards exactly once, because nulled is set at
			// the end of this branch and the outer check then skips the slot.
			if (ingame.enemies[i].nulled==false){
				if (ingame.enemies[i].life<=0){
					// Size 1 texture 6 gets the largest blast: a 300-wide wave with a shock power
					// of 10 and the nuke sound.
					if(ingame.enemies[i].size==1 && ingame.enemies[i].texture==6){
						ingame.createSmallEx(ingame.enemies[i].x, ingame.enemies[i].y, 200, 350, __w/2000f,Color.valueOf("aaaaaaff"),0.4f);
						ingame.createSmallEx(ingame.enemies[i].x, ingame.enemies[i].y, 100, 240, __w/2000f,Color.valueOf("fdaf07ff"),0f);
						ingame.physicsWave(ingame.enemies[i].x, ingame.enemies[i].y, 300f, 30f, 10, true, false, true, true);
						audio.play_sound("nuke");
					}
					else if(ingame.enemies[i].size==3  && ingame.enemies[i].texture==1){
						// Size 3 texture 1 produces a purple cloud and a wave whose radius is four
						// unit widths and whose life damage is size·5, here 15.
						ingame.createSmallEx(ingame.enemies[i].x, ingame.enemies[i].y, 100, ingame.enemies[i].imgwh[0]*4, 0f,Color.valueOf("4a006aff"),0.4f);
						ingame.physicsWave(ingame.enemies[i].x, ingame.enemies[i].y, ingame.enemies[i].imgwh[0]*4, ingame.enemies[i].size*5,10, true, false, true, true);
						audio.play_sound("im");
					}
					else{						
						// Regular deaths scale the smoke, ring and wave with the unit width, so
						// bigger sprites throw bigger blasts.
						ingame.createSmallEx(ingame.enemies[i].x, ingame.enemies[i].y, 70, ingame.enemies[i].imgwh[0]*4, 0,Color.valueOf("aaaaaaff"),0.4f);
						ingame.createRadialEx(ingame.enemies[i].x,ingame.enemies[i].y, 30, ingame.enemies[i].imgwh[0]/2, 2, ex,0f);
						ingame.createSmallEx(ingame.enemies[i].x, ingame.enemies[i].y, 30, ingame.enemies[i].imgwh[0]*3, 0,Color.valueOf("fdaf07ff"),0f);
						ingame.physicsWave(ingame.enemies[i].x, ingame.enemies[i].y, ingame.enemies[i].imgwh[0]*4, ingame.enemies[i].size*5, 2.5f, true, false, true, true);
						audio.play_explosions();
					}
					// A pickup drops only when Functions.random(0, 10, true) returns 1; the type
					// index comes from random(0, 6, true) and indexes Object_gamemenu.pickup.
					if (Functions.random(0, 10, true)==1){
						ingame.addPickup(ingame.enemies[i].x, ingame.enemies[i].y, (int)Functions.random(0, 6, true));
					}
					// Tech progress always grows by the unit size, but score grows by half the
					// unit height only while both lives and structure remain.
					__game_options.techProgress+=ingame.enemies[i].size;
					if (__game_options.lives>0 & __game_options.structure>0 ) __game_options.score+= ingame.enemies[i].imgwh[1]/2;
					ingame.enemies[i].nulled=true;
				}
				else if ((ingame.enemies[i].side==2 && ingame.enemies[i].x<getAD(-300)) 
						|| (ingame.enemies[i].side==0 && ingame.enemies[i].x>getAD(__w+300))){
					// Side 2 units travel left and escape past getAD(-300); side 0 units travel
					// right and escape past getAD(__w+300); either escape costs a life without the
					// death rewards.
					__game_options.lives--;
					ingame.enemies[i].nulled=true;
				}
				else{
					// Surviving units move before drawing, so the sprite shows this frame's
					// position.
					ingame.enemies[i].update();
					ingame.enemies[i].draw();
				}
			}
		}		
		
/*Radial Explosions*/
		for (int i=0;i<ingame.radialExplosions.length;i++){
			// Each effect is retired when its scale reaches zero or below, which is how all three
			// effect kinds end.
			if (ingame.radialExplosions[i].enable){
				if (ingame.radialExplosions[i].scale<=0){
					ingame.radialExplosions[i].enable=false;
				}
				else{
					ingame.radialExplosions[i].update();
					ingame.radialExplosions[i].draw();
				}
			}
		}
/*SmallExplosions*/
		for (int i=0;i<ingame.smallExplosions.length;i++){
			if (ingame.smallExplosions[i].enable){
				if (ingame.smallExplosions[i].scale<=0){
					ingame.smallExplosions[i].enable=false;
				}
				else{
					ingame.smallExplosions[i].update();
					ingame.smallExplosions[i].draw();
				}
			}
		}
/*RadialImplosions*/
		for (int i=0;i<ingame.radialImplosions.length;i++){
			if (ingame.radialImplosions[i].enable){
				if (ingame.radialImplosions[i].scale<=0){
					ingame.radialImplosions[i].enable=false;
				}
				else{
					ingame.radialImplosions[i].update();
					ingame.radialImplosions[i].draw();
				}
			}
		}
/*help message*/
		if(help_message!="" ){
			// The yellow text is centred horizontally by subtracting half its measured width from
			// the screen middle.
			Object_gamemenu.menu_text.setColor(Color.valueOf("efdd01ff"));
			Object_gamemenu.menu_text.draw(_ctx, help_message, __w/2f-Object_gamemenu.menu_text.getBounds(help_message).width/2, Object_gamebottom_menu.game_bottom_bg.getY()+Object_gamebottom_menu.game_bottom_bg.getHeight());
		}
/*cooldowns*/
		for (int i=0;i<4;i++){
			// Only the first four abilities tick here; a timer that overshoots below zero stays
			// negative for one frame and is then snapped to exactly 0.
			if (ab_timers[0][i]>0){
				ab_timers[0][i]-=__MS;
			}
			else if (ab_timers[0][i]!=0){
				ab_timers[0][i]=0;
			}		
		}
	}
	
	/**
	 * Revives the first nulled unit with a random sprite, facing and life; with no free slot the
	 * call does nothing.
	 */
	public void addEnemy (float x, float y,int side,int size,boolean spec){
		for (int i=0;i<enemies.length;i++){
			if (enemies[i].nulled==true){
				enemies[i].x=x;
				enemies[i].y=y;
				enemies[i].vy=enemies[i].vx=0;
				enemies[i].vAngle=enemies[i].disAngle=0;
				// Texture is drawn between 1 and the image count for that size; size is 1-based,
				// hence size-1.
				enemies[i].texture=(int)Functions.random(1,unit_img_count[size-1],true);
				if (spec==false){
					// For ordinary spawns, textures listed beside their size in unit_img_spec are
					// swapped for a neighbour; the swapped value is tested again by later entries
					// of the loop.
					for(int u=0;u<unit_img_spec.length;u++){
						if (unit_img_spec[u]==size && unit_img_spec[u+1]==enemies[i].texture){
							// Size 2 textures 3 and 4 both end up as 5 or 2, so these two are
							// never spawned as ordinary units.
							if (size==2 && enemies[i].texture==3){
								if (Functions.random(0,1,true)==1f) enemies[i].texture+=2;
								else enemies[i].texture-=1;
							}	
							else if (size==2 && enemies[i].texture==4){
								if (Functions.random(0,1,true)==1f) enemies[i].texture+=1;
								else enemies[i].texture-=2;
							}
							else if (size==3 && enemies[i].texture==1){
								enemies[i].texture+=1;
							}	
							else if (Functions.random(0,1,true)==1f) enemies[i].texture+=1;
							else enemies[i].texture-=1;
						}
					}
				}
				// The previous sprite's texture is disposed before a new one is loaded, so each
				// slot holds only one texture at a time.
				if (enemies[i].img!=null) enemies[i].img.getTexture().dispose();
				enemies[i].img=new Sprite (new Texture("images/units/"+size+"_"+enemies[i].texture+".png"));							
				enemies[i].img.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
				// Sprite size is scaled from a 1920×1080 reference; a 192-pixel wide image on a
				// 1280-wide screen becomes 1280·0.1 = 128.
				enemies[i].imgwh[0]=__w*(enemies[i].img.getWidth()/1920f);
				enemies[i].imgwh[1]=__h*(enemies[i].img.getHeight()/1080f);
				enemies[i].angle=0;
				// Side 0 mirrors x across the screen and faces -90°, side 2 faces +90°, and side 1
				// randomly becomes one of the two before being stored.
				if(side==0){
					enemies[i].x=-enemies[i].x+__w;
					enemies[i].angle-=90;
				}
				else if(side==1){
					if(Functions.random(0,1,true)==0){
						side=0;
						enemies[i].x=-enemies[i].x+__w;
						enemies[i].angle-=90;
					}
					else{
						side=2;
						enemies[i].angle+=90;
					}
				}
				else{
					enemies[i].angle+=90;
				}
				enemies[i].side=side;
				enemies[i].size=size;
				// Life is size²·20+50: 70 for size 1, 130 for size 2, 230 for size 3.
				enemies[i].life=size*size*20+50;
				enemies[i].lifeMax = enemies[i].life;
				// Size 3 texture 4 gets 400 extra, for 630 in total.
				if (enemies[i].size==3 && enemies[i].texture==4){
					enemies[i].life+=400;
					enemies[i].lifeMax+=400;
				}
				enemies[i].nulled=false;
				break;
			}
		}
	}
		
	/**
	 * One enemy ship: it drifts toward its exit side and bounces off the top and bottom bands
	 * unless it is being dragged, and it damages the hole, other units and itself through contact.
	 */
	public class Unit {
		Sprite img;

		float x = 0, y = 0, vx = 0, vy = 0, angle = 0, vAngle = 0,disAngle = 0, life = 0, lifeMax=0;

		int texture = 0, side = 0, count = 0, lastCount = 0,special=0;

		float size = 0, imgwh[] = {0, 0},audio_check=0;

		boolean nulled,moving=false;
		{
			// A fresh Unit has nulled false, so it counts as live in progress until something sets
			// nulled; addEnemy only reuses slots whose nulled is true.
			vy = vx =0;
			vAngle = disAngle = 0;
			texture = 0;
			life=0;
			count = lastCount = 0;
			size = 0;
			audio_check=0;
			imgwh[0] = imgwh[1] = 0;
			nulled=moving=false;
		}

		/**
		 * Has two modes: free flight with collisions and damping while moving is false, and drag
		 * handling while it is true.
		 */
		public void update() {
			// audio_check limits crash sounds and sparks for this unit to one per 0.8 seconds.
			if (audio_check>0)audio_check-=__MS;
			if(moving==false){
				// Refills the shared grace timer whenever a free-flying unit finds it used up, so
				// the next drag starts with the full 0.4.
				if (hard_timer<=0) hard_timer=0.4f;
				// Constant drift of getAD(0.4) per frame toward the exit side, added on top of vx.
				if (side==0) x+=getAD(0.4f);
				else x-=getAD(0.4f);
				x += vx;
				y += vy;
				// Crossing the top or bottom band by a fifth of the unit width flips vy and turns
				// the hit into spin.
				if (y>game_top_bg.getY()+imgwh[0]/5 || y<game_bottom_bg.getY()+game_bottom_bg.getHeight()-imgwh[0]/5){
					if (y>game_top_bg.getY()+imgwh[0]/5){
						if (audio_check<=0) {
							audio.play_crash();
							audio_check=0.8f;
							ingame.createSmallEx(x,y,5,300,getAD(0.06f),Color.valueOf("ffcc00ff"),0);
						}
						vAngle+=vy;
					}
					else {
						if (audio_check<=0) {
							audio.play_crash();
							audio_check=0.8f;
							ingame.createSmallEx(x,y,5,300,getAD(0.06f),Color.valueOf("ffcc00ff"),0);
						}
						vAngle-=vy;
					}
					// After the flip both branches remove 10·|vy| life, so a hit at vy=2 costs 20.
					vy=-vy;
					if (vy<0) life+=vy*10f;
					else life-=vy*10f;
				}
				// While touching the hole circle (radius a quarter of its height), each frame
				// takes 0.1 structure and nudges velocity by 0.01 on each axis, signed by the
				// cosine and sine of the angle from the unit to the hole centre.
				if (Functions.arc_collision(x,y, imgwh[0], Object_game_hole.game_hole.getX()+Object_game_hole.game_hole.getWidth()/2, Object_game_hole.game_hole.getY()+Object_game_hole.game_hole.getHeight()/2,
						Object_game_hole.game_hole.getHeight()/4)){
					if (Math.cos(Functions.getAngle(x,y, Object_game_hole.game_hole.getX()+Object_game_hole.game_hole.getWidth()/2, Object_game_hole.game_hole.getY()+Object_game_hole.game_hole.getHeight()/2))>0){
						__game_options.structure-=0.1;
						vx+=0.01;
					}
					else{
						__game_options.structure-=0.1;
						vx-=0.01;
					}	
					if (Math.sin(Functions.getAngle(x,y, Object_game_hole.game_hole.getX()+Object_game_hole.game_hole.getWidth()/2, Object_game_hole.game_hole.getY()+Object_game_hole.game_hole.getHeight()/2))>0){
						vy+=0.01;
					}
					else{
						vy-=0.01;
					}
				}
				// Checks every other live unit that is not being dragged, skipping the slot whose
				// index equals count.
				for (int i = 0; i < enemies.length; i++) {
					if (!enemies[i].nulled && !enemies[i].moving && i != count && Functions.arc_collision(x,y, imgwh[0] / 2,
							enemies[i].x, enemies[i].y, enemies[i].imgwh[0] / 2)) {
						if (audio_check<=0) {
							audio.play_crash();
							ingame.createSmallEx((float)(x-Math.cos(Functions.getAngle(x,y,enemies[i].x,enemies[i].y))*enemies[i].imgwh[0]/2),
									(float) (y-Math.sin(Functions.getAngle(x,y,enemies[i].x,enemies[i].y))*enemies[i].imgwh[0]/2),5,300,__w/16000f,
									Color.valueOf("ffcc00ff"),0);
									audio_check=0.8f;
						}
						// A size 2 texture 3 meeting a size 2 texture 4 triggers an implosion and
						// takes 1000 life from both, which kills any unit spawned by addEnemy.
						if ((size==2 && enemies[i].size==2 && texture==3 && enemies[i].texture==4)
								|| (size==2 && enemies[i].size==2 && texture==4 && enemies[i].texture==3)){
							ingame.createRadialIm((float)(x-Math.cos(Functions.getAngle(x,y,enemies[i].x,enemies[i].y))*enemies[i].imgwh[0]/2),
									(float) (y-Math.sin(Functions.getAngle(x,y,enemies[i].x,enemies[i].y))*enemies[i].imgwh[0]/2), 
									50, 150, 3, 0.2f);
							ingame.physicsWave((float)(x-Math.cos(Functions.getAngle(x,y,enemies[i].x,enemies[i].y))*enemies[i].imgwh[0]/2),
									(float) (y-Math.sin(Functions.getAngle(x,y,enemies[i].x,enemies[i].y))*enemies[i].imgwh[0]/2), 320f, 5,-5, true, false, true, true);
									life-=1000;
									enemies[i].life-=1000;
						}
						else if (vx == 0 && vy == 0 && enemies[i].vx == 0	&& enemies[i].vy == 0) {
							life -= (enemies[i].size * 60);
							enemies[i].life -= (size * 60);
						}
						else {
							// Moving units take damage from the other's speed, 1.5·(|vx|+|vy|),
							// and on each axis the faster component is handed to the slower unit
							// while the faster one keeps half.
							life -= ((Math.abs(enemies[i].vx) + Math.abs(enemies[i].vy))*1.5);
							enemies[i].life -= ((Math.abs(vx) + Math.abs(vy))*1.5);
							if (Math.abs(vx) > Math.abs(enemies[i].vx)) {
								enemies[i].vx = vx;
								vx *= 0.5;
							} else {
								vx = enemies[i].vx;
								enemies[i].vx *= 0.5;
							}
							if (Math.abs(vy) > Math.abs(enemies[i].vy)) {
								enemies[i].vy = vy;
								vy *= 0.5;
							} else {
								vy = enemies[i].vy;
								enemies[i].vy *= 0.5;
							}
						}
						
						// For opposite motion or different sides, velocities are exchanged plus a
						// unit push along the contact angle, using store_velocity to keep this
						// unit's old value while the other's is overwritten.
						if ((vx > 0 && enemies[i].vx < 0)|| (vx < 0 && enemies[i].vx > 0)|| (vy > 0 && enemies[i].vy < 0)
										|| (vy < 0 && enemies[i].vy > 0)|| side!=enemies[i].side) {
							store_velocity[0] = (float) Functions.getAngle(x, y, enemies[i].x,enemies[i].y);
							store_velocity[1] = vx;
							vx = (float) Math.cos(store_velocity[0]) + enemies[i].vx;
							enemies[i].vx = -(float) Math.cos(store_velocity[0]) + store_velocity[1];
							store_velocity[1] = vy;
							vy = (float) Math.sin(store_velocity[0]) + enemies[i].vy;
							enemies[i].vy = -(float) Math.sin(store_velocity[0]) + store_velocity[1];
						}
					}
				}
				// Display spin is wrapped into ±360 and then eased back toward zero by one degree
				// per frame, so spin from bounces fades out.
				if (disAngle > 360) disAngle -= 360;
				else if (disAngle < -360) disAngle += 360;
				disAngle += vAngle;
				if (disAngle > 0)
					if (disAngle - 1 > 0) disAngle -= 1;
					else disAngle = 0;
				else if (disAngle < 0)
					if (disAngle + 1 < 0) disAngle += 1;
					else disAngle = 0;
				// One percent damping per frame, so free velocities and spin decay gradually.
				vx *= 0.99;
				vy *= 0.99;
				vAngle *= 0.99;
			}
			else{
				// While dragged, velocity comes only from the recent position history, which is
				// what the unit keeps when released.
				if (hard_timer>0){
					if (vx!=0 || vy!=0){
						vx=vy=0;
					}
					// countVector is fed the position before it is replaced by moveX and moveY, so
					// the history lags by one frame.
					vx=countVector(x,0);
					vy=countVector(y,1);
					x=moveX;
					y=moveY;
					// The dragged position is clamped inside the bands instead of bouncing.
					if (y>game_top_bg.getY()+imgwh[0]/5 || y<game_bottom_bg.getY()+game_bottom_bg.getHeight()-imgwh[0]/5){
						if (y>game_top_bg.getY()+imgwh[0]/5){
							y=game_top_bg.getY()+imgwh[0]/5;
						}
						else {
							y=game_bottom_bg.getY()+game_bottom_bg.getHeight()-imgwh[0]/5;
						}
					}
					ab_hover(x,y,2);
					// If ability 2's level divided by 5 is below the unit size, the drag lasts
					// only 0.4 seconds; at level 10 the quotient is 2, so only size 3 units are
					// refused.
					if (__game_options.abilities[2]/5<size){
						if(hard_timer-__MS<0) {
							hard_timer=0;
							moving=false;
							help_message=Object_gamemenu.STR.CUR[cur_lang][7][7];
							ab_timers[0][2]=ab_timers[1][2];
						}
						else hard_timer-=__MS;
					}
				}
			}
		}

		/**
		 * Draws the health bar before the ship so the ship paints over any overlap.
		 */
		public void draw() {
			// The bar appears only once the unit has been damaged; its width is
			// imgwh[0]·life/lifeMax, so half life gives half the sprite width.
			if (life!=lifeMax){
				Object_gamebottom_menu.game_bottom_menu_structure.setSize(imgwh[0]*(life / lifeMax),getAD(2));
				Object_gamebottom_menu.game_bottom_menu_structure.setPosition(x-imgwh[0]/2, (float) (y+imgwh[1]/2.1));
				Object_gamebottom_menu.game_bottom_menu_structure.draw(Object_ingame._ctx);
				// The health bar borrows the bottom menu's structure sprite, so its menu size is
				// restored right after drawing.
				Object_gamebottom_menu.game_bottom_menu_structure.setSize((float) (Object_gamebottom_menu.game_bottom_menu.getWidth() * 0.94),
								(float) (Object_gamebottom_menu.game_bottom_menu.getHeight() * 0.35));
			}
			// Size, centre-based position and origin are set each frame because the pooled sprite
			// is shared by the slot across respawns.
			img.setSize(imgwh[0], imgwh[1]);
			img.setPosition(x - img.getWidth() / 2, y - img.getHeight() / 2);
			img.setOriginCenter();
			img.setRotation(angle + disAngle);
			img.draw(_ctx);
		}
	}
	
	/**
	 * Fills the first free small-explosion slot; the screen shake is added even when the pool is
	 * full.
	 */
	public void createSmallEx (float x,float y,int num_of_particles,float radius,float scale,Color color,float timer){
		for (int i=0;i<smallExplosions.length;i++){
			if (smallExplosions[i].enable==false){
				smallExplosions[i].x=x;
				smallExplosions[i].y=y;
				smallExplosions[i].speed = getAD((float) Functions.random(1, 2, false));
				smallExplosions[i].speeds=new float[num_of_particles];
				smallExplosions[i].scale = getAD(0.376f);
				smallExplosions[i].dis = 0;
				smallExplosions[i].addingSpeeds=new float[num_of_particles];
				// A non-zero scale overrides the default getAD(0.376); passing 0 keeps the
				// default.
				if (scale!=0) smallExplosions[i].scale=scale;
				for (int ii=0;ii<num_of_particles;ii++){
					smallExplosions[i].addingSpeeds[ii]=(float) Functions.random(0, 2,false);
				}
				smallExplosions[i].num_of_particles=num_of_particles;
				smallExplosions[i].radius=radius;
				smallExplosions[i].color=color;
				// Each explosion gets its own Sprite over the shared texture, so its tint does not
				// leak to other explosions.
				smallExplosions[i].ex=new Sprite(ex.getTexture());
				smallExplosions[i].enable=true;
				break;
			}
		}
		// Shake accumulates, so several blasts in one frame lengthen the shake.
		__shakeTimer+=timer;
	}
	/**
	 * Particles fly out evenly spaced by angle, each at its own fixed rate from addingSpeeds,
	 * while the whole burst shrinks.
	 */
	public class SmallExplosion{
		float x=0,y=0,scale=getAD(0.376f),speed=0,radius=0,dis=0,num_of_particles=0,speeds[],addingSpeeds[];
		boolean enable=false;
		Sprite ex;
		Color color;
		public void update(){
			for (int i=0;i<num_of_particles;i++){
				speeds[i]+=addingSpeeds[i];
			}
			// Scale drops by speed/radius per frame; with scale 0.5, radius 300 and speed 1.5 that
			// is 0.005 per frame, about 100 frames of life.
			if (scale>=0){
				scale-=speed/radius;
			}
		}
		public void draw(){
			 for (int i=0;i<num_of_particles;i++){
				 ex.setColor(color);
				 ex.setScale(scale);
				 // speeds holds each particle's distance from the centre, and particle i sits at
				 // i·360/n degrees.
				 ex.setPosition((float)(x+Math.cos(Math.toRadians(i*(360f/num_of_particles)))*speeds[i]-ex.getWidth()/2),
						 (float)(y+Math.sin(Math.toRadians(i*(360f/num_of_particles)))*speeds[i]-ex.getHeight()/2));		      
				 ex.draw(_ctx); 
			 }	
		}
	}
	
	/**
	 * Fills the first free ring slot; the caller's Sprite is stored directly and shared with other
	 * users of it.
	 */
	public void createRadialEx (float x,float y,int num_of_particles,float radius,float speed,Sprite exx,float timer){
		for (int i=0;i<radialExplosions.length;i++){
			if (radialExplosions[i].enable==false){
				radialExplosions[i].x=x;
				radialExplosions[i].y=y;
				radialExplosions[i].num_of_particles=num_of_particles;
				radialExplosions[i].scale=getAD(0.235f);
				radialExplosions[i].speed = 0;
				radialExplosions[i].dis = getAD(speed);
				radialExplosions[i].radius = getAD(radius);
				radialExplosions[i].ex = exx;
				radialExplosions[i].enable=true;
				break;
			}
		}
		__shakeTimer+=timer;
	}
	/**
	 * A ring of particles expanding at a constant rate that holds full size for radius frames and
	 * then shrinks.
	 */
	public class RadialExplosion{
		Sprite ex;
		float x=0,y=0,scale=getAD(0.235f),speed=0,dis=0,radius=0,num_of_particles=0;
		boolean enable=false;
		/**
		 * radius is a countdown of frames before the shrink, not a distance; after it hits zero,
		 * scale falls by 0.02 per frame.
		 */
		public void update(){
			speed+=dis;
			if (radius<=0){
				if (scale>=0)scale-=0.02;
			}
			else radius-=1;
		}
		/**
		 * Scale and alpha are set on every draw because the sprite is shared with other rings and
		 * callers.
		 */
		public void draw(){
			 for (int i=0;i<num_of_particles;i++){
				ex.setScale(scale);
				ex.setAlpha(1f);
				ex.setPosition((float)(x+Math.cos(Math.toRadians(i*(360f/num_of_particles)))*speed-ex.getWidth()/2), 
							(float) (y+Math.sin(Math.toRadians(i*(360f/num_of_particles)))*speed-ex.getHeight()/2));
				ex.draw(_ctx);
			}	
		}
	}
	
	/**
	 * Fills the first free implosion slot; the ring starts at startDis from the centre and closes
	 * in by speed per frame.
	 */
	public void createRadialIm (float x,float y,int num_of_particles,float startDis,float speed,float timer){
		for (int i=0;i<radialImplosions.length;i++){
			if (radialImplosions[i].enable==false){
				radialImplosions[i].x=x;
				radialImplosions[i].y=y;
				radialImplosions[i].num_of_particles=num_of_particles;
				radialImplosions[i].speed = getAD(startDis);
				radialImplosions[i].scale=getAD(0.47f);
				radialImplosions[i].dis = getAD(speed);
				radialImplosions[i].ex = __imTexture;
				radialImplosions[i].enable=true;
				break;
			}
		}
		__shakeTimer+=timer;
	}
	/**
	 * A ring that collapses toward its centre while shrinking; once the distance goes negative,
	 * the particles pass through the centre to the opposite side.
	 */
	public class RadialImplosion{
		Sprite ex;
		float x=0,y=0,scale=getAD(0.47f),speed=0,dis=0,num_of_particles=0;
		boolean enable=false;
		/**
		 * Scale falls by 0.007 per frame, so the ring lasts about scale/0.007 frames.
		 */
		public void update(){
			speed-=dis;
			if (scale>=0)scale-=0.007;
		}
		public void draw(){
			 for (int i=0;i<num_of_particles;i++){
				ex.setScale(scale);
				ex.setAlpha(1f);
				ex.setPosition((float)(x+Math.cos(Math.toRadians(i*(360f/num_of_particles)))*speed-ex.getWidth()/2), 
							(float) (y+Math.sin(Math.toRadians(i*(360f/num_of_particles)))*speed-ex.getHeight()/2));
				ex.draw(_ctx);
			}	
		}
	}
		
	/**
	 * Applies a circular blast of diameter radius to the hole and to live units, and always treats
	 * the hole as lying in the blast.
	 */
	public void physicsWave(float x,float y,float radius,float power_of_life,float power_of_shock,
			boolean hole,boolean ball,boolean enemy,boolean polarity){
/*Hole*/
		if (hole==true && Functions.arc_collision(x,y, radius/2, Object_game_hole.game_hole.getX()+Object_game_hole.game_hole.getWidth()/2, Object_game_hole.game_hole.getY()+Object_game_hole.game_hole.getHeight()/2,
					Object_game_hole.game_hole.getHeight()/4) && __game_options.structure!=0){
				// With polarity true, structure damage is overlap depth × power/4, where overlap
				// is radius/2 + hole radius − distance; radius 300 and hole radius 40 at distance
				// 100 give 90 × 7.5 = 675, floored at zero structure.
				if (polarity==true){
					if (__game_options.structure-((radius/2+Object_game_hole.game_hole.getHeight()/4-Functions.distance(x, y,
							Object_game_hole.game_hole.getX()+Object_game_hole.game_hole.getWidth()/2, Object_game_hole.game_hole.getY()+Object_game_hole.game_hole.getHeight()/2))*(power_of_life/4))<0){
							__game_options.structure=0;
					}
					else __game_options.structure-=((radius/2+Object_game_hole.game_hole.getHeight()/4-Functions.distance(x, y,
							Object_game_hole.game_hole.getX()+Object_game_hole.game_hole.getWidth()/2, Object_game_hole.game_hole.getY()+Object_game_hole.game_hole.getHeight()/2))
							*(power_of_life/4));
				}
				else {
					// With polarity false the damage grows with distance rather than overlap.
					if (__game_options.structure-(Functions.distance(x, y,
							Object_game_hole.game_hole.getX()+Object_game_hole.game_hole.getWidth()/2, Object_game_hole.game_hole.getY()+Object_game_hole.game_hole.getHeight()/2)*(power_of_life/4))<0){
							__game_options.structure=0;
					}
					else __game_options.structure-=(Functions.distance(x, y,
								Object_game_hole.game_hole.getX()+Object_game_hole.game_hole.getWidth()/2, Object_game_hole.game_hole.getY()+Object_game_hole.game_hole.getHeight()/2)*(power_of_life/4));
				}
		}
/*Enemy*/
		if (enemy==true){
			// Each live unit whose circle overlaps the blast is pushed and damaged in proportion
			// to overlap depth when polarity is true, or to distance when it is false.
			for (int i=0;i<enemies.length;i++){	
				if (enemies[i].nulled==false && Functions.arc_collision(x,y, radius/2, enemies[i].x, enemies[i].y,
							enemies[i].imgwh[0]/2)){					
					// The push runs along the negated cosine and sine of the angle from the centre
					// to the unit, scaled by power_of_shock/100; a negative shock, as the
					// implosion passes, reverses the push.
					if (polarity==true){
						enemies[i].vx+=getAD((float) (-(Math.cos(Functions.getAngle(x,y, enemies[i].x, enemies[i].y))*((radius/2+enemies[i].imgwh[0]/2)-Functions.distance(x, y,
							enemies[i].x, enemies[i].y)))/100*power_of_shock));
					}
					else enemies[i].vx+=getAD((float) (-(Math.cos(Functions.getAngle(x,y, enemies[i].x, enemies[i].y))*Functions.distance(x, y,
							enemies[i].x, enemies[i].y))/100*power_of_shock));
					if (polarity==true){
						enemies[i].vy+=getAD((float) (-(Math.sin(Functions.getAngle(x,y, enemies[i].x, enemies[i].y))*((radius/2+enemies[i].imgwh[0]/2)-Functions.distance(x, y,
							enemies[i].x, enemies[i].y)))/100*power_of_shock));
					}
					else enemies[i].vy+=getAD((float) (-(Math.sin(Functions.getAngle(x,y, enemies[i].x, enemies[i].y))*Functions.distance(x, y,
							enemies[i].x, enemies[i].y))/100*power_of_shock));
					// Damage is overlap/100·power_of_life·2 through getAD; an overlap of 50 with
					// power 10 gives getAD(10).
					if (polarity==true){
						enemies[i].life-=getAD((float) (((radius/2+enemies[i].imgwh[0]/2)-Functions.distance(x, y,
								enemies[i].x, enemies[i].y))/100*power_of_life*2));
					}
					else{
						enemies[i].life-=getAD((float) ((Functions.distance(x, y,enemies[i].x, enemies[i].y))/100*power_of_life*2));
					}
				}
			}
		}
	}
	
	/**
	 * Spins the ability icon at index count by one degree per call (counter-clockwise sign for
	 * index 1) and draws it centred on the point.
	 */
	public void ab_hover(float x,float y,int count){
		if (count!=2 || count!=3){
			switch(count){
			case (0):
				ab_active[count].rotate(1f);
				break;
			case (1):
				ab_active[count].rotate(-1f);
				break;
			case (2):
				ab_active[count].rotate(1f);
				break;
			case (3):
				ab_active[count].rotate(1f);
				break;	
			}
			ab_active[count].setPosition(x-ab_active[count].getWidth()/2, y-ab_active[count].getHeight()/2);
			ab_active[count].draw(_ctx);
		}
	}
	
	/**
	 * Places an ability structure in the first free slot; none is placed if all are in use.
	 */
	public void add_structure(float x,float y,int num){
		for (int i=0;i<structureAbilities.length;i++){
			if (structureAbilities[i].enable==false){
				structureAbilities[i].num=num;
				// The structure's life starts at that ability's full cooldown value,
				// ab_timers[1][num].
				structureAbilities[i].life=ab_timers[1][num];
				structureAbilities[i].x=x;
				structureAbilities[i].y=y;
				structureAbilities[i].enable=true;
				break;
			}
		}
	}
	
	/**
	 * A placed ability that acts on balls or units each frame and spends its own life as it works;
	 * progress destroys it when life reaches zero.
	 */
	public class StructureAbilities{
		float x=0,y=0,life=0;
		int num=0;
		boolean enable=false;
		
		public void update(){
			// Ability 4 catches balls within twice their dis and holds them still on an orbit of
			// 1.5·dis, stepping them around by getAD(0.05) radians each frame.
			if (num==4){
				for (int i=0;i<balls.length;i++){	
					if (balls[i]!=null && Functions.distance(x, y, balls[i].x, balls[i].y)<=balls[i].dis*2){
						if (balls[i].vx!=0||balls[i].vy!=0)balls[i].vx=balls[i].vy=0;							
						balls[i].x=(float) (x+-Math.cos(Functions.getAngle(x,y, balls[i].x, balls[i].y)+getAD(0.05f))*balls[i].dis*1.5);
						balls[i].y=(float) (y+-Math.sin(Functions.getAngle(x,y, balls[i].x, balls[i].y)+getAD(0.05f))*balls[i].dis*1.5);
						// When the next drain would empty the structure, each held ball is
						// released with a unit-length velocity a quarter turn off its orbit angle.
						if (life-balls[i].dis/100<=0){
							balls[i].vx=(getAD((float) -Math.cos(Functions.getAngle(x,y, balls[i].x, balls[i].y)+Math.PI/4)));
							balls[i].vy=(getAD((float) -Math.sin(Functions.getAngle(x,y, balls[i].x, balls[i].y)+Math.PI/4)));
						}
						// Drain per held ball is dis/(150−7·abilities[5]); dis 20 at level 0 costs
						// about 0.13 per frame.
						life-=(balls[i].dis/(150-__game_options.abilities[5]*7));
					}
				}
			}
			// Ability 5 repels every live unit touching its icon by getAD(7) per frame, paying
			// 100−2·abilities[5] life per unit each frame, so it runs out quickly.
			for (int i=0;i<enemies.length;i++){
				if (enemies[i].nulled==false && Functions.arc_collision(x,y, ab_active[num].getWidth()/2, enemies[i].x, enemies[i].y,
						enemies[i].imgwh[0]/2) && num==5){
					enemies[i].vx+=getAD((float) -Math.cos(Functions.getAngle(x,y, enemies[i].x, enemies[i].y))*7);
					enemies[i].vy+=getAD((float) -Math.sin(Functions.getAngle(x,y, enemies[i].x, enemies[i].y))*7);
					life-= (100-__game_options.abilities[5]*2);
				}
				// Cases 6 and 7 push in opposite directions within 200 units, each costing 0.2
				// life per live enemy in range.
				switch(num){
				case(6):
					if (enemies[i].nulled==false && Functions.distance(x, y, enemies[i].x, enemies[i].y)<getAD(200)){
						// Push strength is 1/(40−2·abilities[6]), so level 5 pushes by getAD(1/30)
						// per frame.
						enemies[i].vx+= getAD((float) Math.cos(Functions.getAngle(x,y, enemies[i].x, enemies[i].y))
								/(40-__game_options.abilities[6]*2));
						enemies[i].vy+= getAD((float) Math.sin(Functions.getAngle(x,y, enemies[i].x, enemies[i].y))
								/(40-__game_options.abilities[6]*2));
						life-=0.2;
					}	
					break;
				case (7):
					if (enemies[i].nulled==false && Functions.distance(x, y, enemies[i].x, enemies[i].y)<getAD(200)){
						enemies[i].vx+= getAD((float) (-Math.cos(Functions.getAngle(x,y, enemies[i].x, enemies[i].y))
								/(40-__game_options.abilities[6]*2)));
						enemies[i].vy+= getAD((float) (-Math.sin(Functions.getAngle(x,y, enemies[i].x, enemies[i].y))
								/(40-__game_options.abilities[6]*2)));
						life-=0.2;
					}
					break;
				}
			}
		}
		/**
		 * Abilities 4 and 5 draw a spinning effect sprite from ab_active_fx under their icon.
		 */
		public void draw(){
			if (num==4 || num==5){
				ab_active_fx[num-4].rotate(2);
				ab_active_fx[num-4].setPosition(x-ab_active_fx[num-4].getWidth()/2, y-ab_active_fx[num-4].getHeight()/2);
				ab_active_fx[num-4].draw(_ctx);
			}
			ab_active[num].setPosition(x-ab_active[num].getWidth()/2, y-ab_active[num].getHeight()/2);
			ab_active[num].draw(_ctx);
		}
	}
	
	/**
	 * Estimates drag velocity on one axis from the last five positions: it returns a tenth of the
	 * spread of the older samples, signed by whether the new position is ahead of the oldest.
	 */
	public float countVector(float c,int field){
		v_max=0;
		v_min=0;
		// Shifts the history one step older, dropping the oldest sample and leaving slot 0
		// duplicated in slot 1 until c is stored.
		for(int i=vector[field].length-1;i>=0;i--){
			if(i-1>=0){
				vector[field][i]=vector[field][i-1];
			}
		}
		// The new position is not yet in the scan; with history 100,90,80,70,60 and c=110 the
		// shift gives 100,100,90,80,70, so v_min=70 and v_max=100.
		for (int i=vector[field].length-1;i>=0;i--){
			if (Math.abs(vector[field][i])<v_min ||v_min==0){
				v_min=vector[field][i];
			}
			if (Math.abs(vector[field][i])>v_max){
				v_max=vector[field][i];
			}
		}
		vector[field][0]=c;
		// Continuing the example, 110 > 70, so the result is (100−70)/10 = 3; moving the other way
		// gives the negative.
		if(vector[field][0]>vector[field][vector[field].length-1]){
			return (v_max-v_min)/10;
		}
		else return (v_max-v_min)/-10;
	}
	
	/**
	 * Creates the pickup first, then drops it if every slot is taken.
	 */
	public void addPickup(float x,float y,int count){
		PickUp pick=new PickUp();
		pick.x=x; pick.y=y; pick.count=count;
		for (int i=0;i<pickups.length;i++){
			if (pickups[i]==null){
				pickups[i]=pick;
				break;
			}
		}
	}
	
	/**
	 * A pickup icon that fades from alpha 1 by 0.002 per frame, so it lasts about 500 frames
	 * before progress removes it.
	 */
	public class PickUp{
		float x=0,y=0,alpha=1,timer=0.002f;
		int count=0;
		public void update(){
			if (alpha-timer<0){
				alpha=0;
			}
			else alpha-=timer;
		}
		public void draw(){
			// The icon sprite is shared by every pickup of the same type, so alpha and position
			// are set right before each draw.
			Object_gamemenu.pickup[count].setAlpha(alpha);
			Object_gamemenu.pickup[count].setPosition(x-Object_gamemenu.pickup[count].getWidth()/2,
					y-Object_gamemenu.pickup[count].getHeight()/2);
			Object_gamemenu.pickup[count].draw(_ctx);
		}
	}
	
}

/*
 * Draws the in-game pause overlay while game_section is "stop": a shaded backdrop, a right-hand
 * column of six buttons that slides in, an upgrade and ability submenu, and a left info panel that
 * also hosts the save, load and tutorial pages. createMenu loads and sizes the sprites and font
 * and resets the animation timers, and AA then switches every texture to linear filtering.
 * menu_progress is the per-frame entry point and ends by calling leftmenuProgress;
 * survival_upgrade draws a fixed, non-animated copy of the upgrade screen. The string fields
 * menu_changing, current_changing and tutmenu choose what is drawn, while the timer and speed
 * fields carry the slide animations from one frame to the next. Layout is written as fractions of
 * the screen size and of other sprites' current sizes, so the order of the resize, position and
 * draw calls within a frame matters.
 */
package com.dalrilor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Fields used here but not declared here, such as __w, __h, __AR_w, __AR_h, _ctx, cur_lang, LITE,
 * game_section and __game_options, come from progress_game or its ancestors, because no static
 * imports are present. createMenu reads the screen-size fields, so they must hold real values
 * before it is called.
 */
public class Object_gamemenu extends progress_game {

    /**
     * Distance in pixels that the title has dropped from the top edge. menu_progress increases it
     * until it passes menu_title's height, and the side-panel slide and the light timer both wait
     * on it.
     */
    public float timer_1 = 0;
    /**
     * Distance the lower and upper side panels and the lights have slid in from the right edge.
     * Each of them sits at x = __w - timer_2, so 0 means just off screen.
     */
    public float timer_2 = 0;
    /**
     * Horizontal slide offset of the button column. It rises to bring the buttons in, drops below
     * zero while a submenu change slides them out, and is copied into menuAlign before it is
     * clamped per row.
     */
    public float timer_3 = 0;
    /**
     * Frame counter that starts once the title is fully down. The light colours switch at
     * thresholds of 60 to 110 frames.
     */
    public float timer_4 = 0;

    public char[] WS;

    /**
     * Per-frame speed added to or taken from timer_3. It is multiplied by 0.99 or 0.97 while
     * easing in and by 1.2 while sliding out, so the slide slows down on the way in and speeds up
     * on the way out.
     */
    public float times_1 = 0;
    /**
     * Per-frame speed shared by timer_1 and timer_2. It decays by 0.99 only while the title is
     * still moving, so the side panel keeps whatever speed was left when the title stopped.
     */
    public float times_2 = 0;

    public boolean connecting_menu;
    /**
     * Once true, the intro block in menu_progress is skipped, and the timers keep their last
     * values.
     */
    public boolean menuEnd;

    /**
     * Per-row horizontal offset actually used to place a button. It starts from timer_3 and is
     * capped at a row-specific fraction of the button width, which gives the column its stepped
     * outline.
     */
    public float menuAlign = 0;

    /**
     * Pending submenu request. Any value other than "none" starts the slide-out; when timer_3 goes
     * below zero the value is copied into current_changing and this field is set back to "none".
     */
    public String menu_changing = "none";

    /**
     * Unlock state for the eight abilities, where 1 means available and 0 means locked. It is
     * static and rebuilt on every frame the upgrade view is drawn, and leftmenuProgress and
     * survival_upgrade read it to decide whether the upgrade button is shaded.
     */
    public static  int[] abilities = new int[8];

    /**
     * Submenu currently shown. "menu" shows the button list, "upgrades" the upgrade grid, and
     * "mainmenu" and "game" trigger the exits handled in menu_progress.
     */
    public String current_changing = "menu";

    /**
     * Chooses the left panel: "none" shows the info for current_changing, while "save", "load" and
     * "pg" show the slot and tutorial pages.
     */
    public String tutmenu = "none";

    /**
     * Cursor in the upgrade view. Values 0 to 2 pick the three counters and 3 to 10 pick abilities
     * 0 to 7, so ability index = cur_up - 3. It also picks up_images[cur_up] and the strings at
     * row 5, entries cur_up*5 to cur_up*5+4.
     */
    public int cur_up = 0;

    /**
     * Tutorial page number starting at 1. The pages drawn run from 1 to 4, and the title row used
     * is 9 + cur_tut_page - 1.
     */
    public int cur_tut_page = 1;

    public mainActivityGonar.options __options = read_op();

    /**
     * A single static font shared by all drawing code. Each block sets its own scale and colour
     * before drawing, and leftmenuProgress and survival_upgrade put the scale back to
     * menu[0].getHeight()/80 when they finish.
     */
    public static BitmapFont menu_text;

    /**
     * Localised string table, indexed as STR.CUR[cur_lang][row][entry]. Each panel uses fixed
     * rows: 4 for buttons and upgrade headings, 5 for upgrade texts, 6 for the info panel, 8 for
     * save and load, and 9 to 12 for tutorial pages.
     */
    public  static translations STR = new translations();

    /**
     * Only passes the resolver to the superclass. Sprite sizes stay at their texture defaults
     * until createMenu runs.
     */
    public Object_gamemenu(ActionResulter actionResolver) {
        super(actionResolver);
    }

    /**
     * Static sprites are built when the class is first initialised. A libGDX Texture needs a live
     * OpenGL context, so the class must not be touched before the application has started; every
     * instance shares these two sprites.
     */
    public static Sprite game_menu_bg = new Sprite(new Texture("images/game_menu_bg.png"));
    public static Sprite slot = new Sprite(new Texture("images/game_menu_slot.png"));

    /**
     * Static array that holds nothing until createMenu fills it, so resetLights, AA and
     * menu_progress all depend on createMenu running first.
     */
    public  static Sprite[] menu = new Sprite[6];
    /**
     * Seven drop icons loaded from drop_1 to drop_7 in createMenu and listed on tutorial page 3.
     */
    public  static Sprite[] pickup = new Sprite[7];

    /**
     * Instance sprites load their textures in the field initialisers, so constructing an object
     * also needs the GL context.
     */
    public  Sprite up_1     = new Sprite(new Texture("images/abilities/up_1.png"));
    public  Sprite up_2     = new Sprite(new Texture("images/abilities/up_2.png"));
    public  Sprite up_3     = new Sprite(new Texture("images/abilities/up_3.png"));
    public  Sprite upgrade  = new Sprite(new Texture("images/upgrade.png"));
    public  Sprite menu_bg  = new Sprite(new Texture("images/menu_background.png"));
    public  Sprite menu_bg_down  = new Sprite(new Texture("images/menu_bg_down.png"));
    public  Sprite menu_bg_up  = new Sprite(new Texture("images/menu_bg_up.png"));
    
    public  Sprite menu_title = new Sprite(new Texture("images/menu_title.png"));
    public  Sprite menu_content = new Sprite(new Texture("images/menu_content.png"));
    public  Sprite menu_sun = new Sprite(new Texture("images/menu_sun.png"));

    public  Sprite options_sound = new Sprite(new Texture("images/options_sound.png"));
    public  Sprite options_vibrate = new Sprite(new Texture("images/options_vibrate.png"));

    public  Sprite options_radio_on = new Sprite(new Texture("images/options_radio_on.png"));
    public  Sprite options_radio_off = new Sprite(new Texture("images/options_radio_off.png"));
    /**
     * Each checkbox state gets its own Sprite and its own Texture, even where the image file is
     * the same, so the sound and vibrate boxes can be sized and positioned independently.
     */
    public Sprite options_checkbox_sound_on = new Sprite(new Texture("images/options_checkbox_on.png"));
    public Sprite options_checkbox_sound_off = new Sprite(new Texture("images/options_checkbox_off.png"));
    public Sprite options_checkbox_vibrate_on = new Sprite(new Texture("images/options_checkbox_on.png"));
    public Sprite options_checkbox_vibrate_off = new Sprite(new Texture("images/options_checkbox_off.png"));
    
    
    public  Sprite game_menu_text = new Sprite(new Texture("images/game_menu_text.png"));
    public  Sprite game_menu_content = new Sprite(new Texture("images/game_menu_content.png"));
    public  Sprite game_menu_title = new Sprite(new Texture("images/game_menu_title.png"));

    public Sprite game_shade = new Sprite(new Texture("images/game_shade.png"));
    public  Sprite cancel = new Sprite(new Texture("images/cancel_button.png"));

    public  Sprite left_arrow = new Sprite(new Texture("images/tutorial/left_arrow.png"));
    public  Sprite right_arrow = new Sprite(new Texture("images/tutorial/right_arrow.png"));

    public  Sprite tut_1 = new Sprite(new Texture("images/tutorial/tut_1.png"));
    public  Sprite tut_2 = new Sprite(new Texture("images/tutorial/tut_2.png"));

    public  Sprite end = new Sprite(new Texture("images/ending.png"));

    public  Sprite techlvl_bar = new Sprite(new Texture("images/tech_level_bar.png"));
    public  Sprite techlvl_border = new Sprite(new Texture("images/tech_level_borders.png"));

    /**
     * One indicator light per button row, sized and made transparent in createMenu and coloured by
     * menu_progress.
     */
    public  Sprite[] menu_lgt = new Sprite[6];
    public  Sprite[] gonarsides = new Sprite[3];

    /**
     * Eleven illustrations, one for each cur_up value from 0 to 10, loaded from up_1 to up_11.
     */
    public  Sprite[] up_images = new Sprite[11];
    /**
     * Five unit sprites shown together on tutorial page 4.
     */
    public  Sprite[] spec_ens = new Sprite[5];

    /**
     * Uses menu.length as the bound because each button row has exactly one light. It needs
     * createMenu to have filled menu_lgt, otherwise the elements are null.
     */
    public void resetLights(){
        for (int i=0;i<menu.length;i++){ 
            menu_lgt[i].setColor(Color.WHITE);
        }
    }

    /**
     * Resets the intro animation and builds or resizes every sprite for the current screen size.
     * It has to run before menu_progress, AA and resetLights, because those dereference the array
     * elements filled here.
     */
    public void createMenu(){
        // Clearing all four timers restarts the whole intro: the title drops from the top again,
        // the panel slides in from the right and the lights start over.
        timer_1 = 0;
        timer_2 = 0;
        timer_3 = 0;
        timer_4 = 0;

        // Starting speeds: 150 for the button slide and 60 for the title and panel slides, each
        // scaled per frame by __AR_w/1000.
        times_1 = 150;
        times_2 = 60;

        menuEnd = false;

        menuAlign = 0;
        
        spec_ens[0]  = new Sprite(new Texture("images/units/1_6.png"));
        spec_ens[1]  = new Sprite(new Texture("images/units/2_3.png"));
        spec_ens[2]  = new Sprite(new Texture("images/units/2_4.png"));
        spec_ens[3]  = new Sprite(new Texture("images/units/3_1.png"));
        spec_ens[4]  = new Sprite(new Texture("images/units/3_4.png"));
        
        for (int i = 0;i<spec_ens.length;i++){
            // Scales each unit image as though its texture were drawn on a 1920x1080 screen.
            // Example: a 300 px wide texture on a 1280 px wide screen becomes 1280 * 300 / 1920 =
            // 200 px.
            spec_ens[i].setSize((__w*(spec_ens[i].getWidth()/1920)),(__h*(spec_ens[i].getHeight()/1080)));
        }
        
        // The three counter icons are square, with a side of 1/2.8 of the bottom menu border
        // height. Example: a 140 px border gives 50 px icons.
        up_1.setSize((float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8),(float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8));
        up_2.setSize((float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8),(float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8));
        up_3.setSize((float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8),(float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8));

        // Initial size only. menu_content is resized again in every view (divisors 240/130,
        // 200/125 or 190/110), and any font scale derived from its height follows whichever size
        // was set last.
        menu_content.setSize(menu_content.getRegionWidth()*(__AR_w/190),menu_content.getRegionHeight()*(__AR_h/110));

        for (int i=0;i<menu.length;i++){
            // A new Texture is loaded for each of the six buttons even though they share an image,
            // and that is how AA can filter each one through its own sprite.
            menu[i] = new Sprite(new Texture("images/menu_option.png"));
            menu[i].setSize(menu[i].getRegionWidth()*(__AR_w/200),menu[i].getRegionHeight()*(__AR_h/124));
            
            menu_lgt[i] = new Sprite(new Texture("images/menu_light.png"));
            // Both dimensions use __AR_w, so the light keeps its texture's aspect ratio no matter
            // how __AR_w and __AR_h compare.
            menu_lgt[i].setSize(menu_lgt[i].getRegionWidth()*(__AR_w/180),menu_lgt[i].getRegionHeight()*(__AR_w/180));
            // The lights start fully transparent and only become visible once the side panel
            // starts sliding in menu_progress.
            menu_lgt[i].setAlpha(0);
        }

        for (int i=0;i<pickup.length;i++){           
            // The drop file names are 1-based, so pickup[0] is drop_1.png.
            pickup[i]  = new Sprite(new Texture("images/drops/drop_"+(i+1)+".png"));
            pickup[i].setSize(getAD(30), getAD(30));
        }
        
        for (int i=0;i<up_images.length;i++){           
            // Also 1-based: up_images[cur_up] loads up_(cur_up+1).png.
            up_images[i]  = new Sprite(new Texture("images/tutorial/up_"+(i+1)+".png"));
            up_images[i].setSize(up_images[i].getRegionWidth()*(__AR_w/100),up_images[i].getRegionHeight()*(__AR_h/62));
        }

        // The font is rebuilt on every createMenu call and replaces the static instance shared
        // with other code.
        menu_text = new BitmapFont(Gdx.files.internal("fonts/calibri_36.fnt"), Gdx.files.internal("fonts/calibri_36.png"), false);
        menu_text.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        // The base font scale follows the button height. Example: a 40 px tall button gives a
        // scale of 0.5. Many views change the scale and then set it back to this value.
        menu_text.setScale(menu[0].getHeight()/80);

        menu_bg.setSize(__w,__h);
        menu_bg.setPosition(0,0);

        game_shade.setPosition(0,0);
        game_shade.setSize(__w,__h);
        // The shade starts at 40 percent opacity. Only a "GAME" request in menu_progress changes
        // it.
        game_shade.setAlpha(0.4f);

        // The height works out to __h * (1/0.6 - 1), which is about 0.667 * __h, whatever the
        // value of __w. Example at 1280x720: a panel 768 wide and 480 high, placed at (25.6,
        // 187.2).
        game_menu_bg.setSize((float)(__w*0.6),(float)(__h*((__w/(__w*0.6))-1)));
        game_menu_bg.setPosition((float)(__w*0.02),(float)(__h*0.26));

        // Slots are square, with a side of 30 percent of the panel width (230.4 px in the 1280x720
        // example), so three of them with gaps fit across the panel.
        slot.setSize((float)(game_menu_bg.getWidth()*0.3),(float)(game_menu_bg.getWidth()*0.3));
        // The title bar, content box and text box are sized as fractions of the left panel, so
        // they must be sized after game_menu_bg.
        game_menu_title.setSize((float)(game_menu_bg.getWidth()*0.95),(float)(game_menu_bg.getHeight()*0.09));
        game_menu_content.setSize((float)(game_menu_bg.getWidth()*0.5),(float)(game_menu_bg.getHeight()*0.22));
        game_menu_text.setSize((float)(game_menu_bg.getWidth()*0.95),(float)(game_menu_bg.getHeight()*0.4));
        
        upgrade.setSize((float)(game_menu_bg.getWidth()*0.26),(float)(game_menu_bg.getHeight()*0.1));
        // The cancel button takes the title bar's height so it can sit flush inside the bar on the
        // save, load and tutorial pages.
        cancel.setSize((float)(game_menu_bg.getWidth()*0.26),game_menu_title.getHeight());
        
        // Bar and border are drawn at half their texture size. leftmenuProgress later rescales the
        // bar's width by the progress fraction.
        techlvl_bar.setSize(getAD(techlvl_bar.getRegionWidth()/2), getAD(techlvl_bar.getRegionHeight()/2));
        techlvl_border.setSize(getAD(techlvl_border.getRegionWidth()/2), getAD(techlvl_border.getRegionHeight()/2));
        
        left_arrow.setSize(getAD(17), getAD(28));
        right_arrow.setSize(getAD(17), getAD(28));
        
        tut_1.setSize(getAD(140), getAD(138));
        tut_2.setSize(getAD(140), getAD(138));
        
        for(int i=0;i<3;i++){
            // Unlike the other image sets these names are 0-based: side_0 to side_2.
            gonarsides[i] = new Sprite(new Texture("images/gonarsides/side_"+(i)+".png"));
            // Sized against game_menu_text's size at this point (0.95 by 0.4 of the panel), which
            // leftmenuProgress later changes.
            gonarsides[i].setSize(game_menu_text.getWidth()/2, (float)(game_menu_text.getHeight()*0.75));
        }
        
        menu_bg_down.setSize(menu_bg_down.getRegionWidth()*(__AR_w/240),menu_bg_down.getRegionHeight()*(__AR_h/125));
        menu_bg_up.setSize(menu_bg_up.getRegionWidth()*(__AR_w/240),menu_bg_up.getRegionHeight()*(__AR_h/125));
        
        // With timer_2 reset to 0 both panels start at x = __w, just past the right edge, until
        // the intro slides them in.
        menu_bg_down.setPosition(__w-timer_2,(float)(__h*0.25));
        menu_bg_up.setPosition(__w-timer_2,(float)(__h*0.25));
        
        // Sized from menu_content's texture height rather than its current size, so later resizes
        // of menu_content do not affect these icons.
        options_sound.setSize(menu_content.getRegionHeight()*(__AR_h/600),menu_content.getRegionHeight()*(__AR_h/600));
        options_vibrate.setSize(menu_content.getRegionHeight()*(__AR_h/600),menu_content.getRegionHeight()*(__AR_h/600));

        options_radio_on.setSize(menu_content.getRegionHeight()*(__AR_h/1000),menu_content.getRegionHeight()*(__AR_h/1000));
        options_radio_off.setSize(menu_content.getRegionHeight()*(__AR_h/1000),menu_content.getRegionHeight()*(__AR_h/1000));

        options_checkbox_sound_on.setSize(menu_content.getRegionHeight()*(__AR_h/1000),menu_content.getRegionHeight()*(__AR_h/1000));
        options_checkbox_sound_off.setSize(menu_content.getRegionHeight()*(__AR_h/1000),menu_content.getRegionHeight()*(__AR_h/1000));
        options_checkbox_vibrate_on.setSize(menu_content.getRegionHeight()*(__AR_h/1000),menu_content.getRegionHeight()*(__AR_h/1000));
        options_checkbox_vibrate_off.setSize(menu_content.getRegionHeight()*(__AR_h/1000),menu_content.getRegionHeight()*(__AR_h/1000));

        // These shared selection frames are 1/2.35 of the border height, slightly larger than the
        // 1/2.8 icons. Example: 140 px border gives about 59.6 px frames over 50 px icons, and the
        // draw code offsets them by (59.6 - 50) / 2, about 4.8 px, to centre them.
        Object_gamebottom_menu.game_item_select.setSize((float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.35),(float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.35));
        Object_gamebottom_menu.game_item_selected.setSize((float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.35),(float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.35));
        Object_gamebottom_menu.game_item_select_disable.setSize((float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.35),(float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.35));

    }

    /**
     * Sets linear min and mag filtering on every texture so sprites stay smooth after the
     * non-integer scaling in createMenu. It must run after createMenu, because the arrays it walks
     * are filled there.
     */
    @Override
    public void AA(){
        for (int i=0;i<menu.length;i++){
            menu[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }

        for (int i=0;i<up_images.length;i++){
            up_images[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }

        for (int i=0;i<pickup.length;i++){
            pickup[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }
        for(int i=0;i<3;i++){
            gonarsides[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }

        for (int i = 0;i<spec_ens.length;i++){
            spec_ens[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }
        
        for (int i=0;i<menu_lgt.length;i++){ 
            menu_lgt[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }

        for(int i=0;i<3;i++){
            gonarsides[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }

        game_menu_content.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        game_menu_text.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        game_menu_title.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        options_sound.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        options_vibrate.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        options_radio_on.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        options_radio_off.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        options_checkbox_sound_on.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        options_checkbox_sound_off.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        options_checkbox_vibrate_on.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        options_checkbox_vibrate_off.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        
        upgrade.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        menu_bg.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        
        menu_bg_down.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        menu_bg_up.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        menu_title.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        menu_content.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        menu_sun.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        up_1.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        up_2.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        up_3.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        game_menu_bg.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        game_shade.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        
        slot.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        
        cancel.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        
        left_arrow.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        right_arrow.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        
        tut_1.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        tut_2.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        
        end.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        
        techlvl_bar.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        techlvl_border.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    }

    /**
     * Per-frame draw and update for the pause overlay, active only when game_section is "stop". It
     * advances the slide timers, draws the button column or the current submenu, handles the
     * "mainmenu" and "game" exits, and finally draws the left panel through leftmenuProgress.
     */
    public void menu_progress(){
        if(game_section == "stop"){
            // The shade is drawn first so that everything else in the overlay appears on top of
            // it.
            game_shade.draw(_ctx);
            // Slide-out phase: a change has been requested and the column is not yet off its
            // start. Example with __AR_w = 960 and times_1 = 10: timer_3 drops by 12, then 14.4,
            // then 17.28, growing by 20 percent each frame until it goes negative.
            if(timer_3>=0&&menu_changing!="none"){
                times_1*=1.2;
                timer_3-=times_1*(__AR_w/960);
                if(menu_changing == "GAME"){
                    // While timer_3 is non-negative this ratio is never above 1, so the shade
                    // alpha comes out as 1 - timer_3/500. Example: timer_3 = 400 gives 0.2 and
                    // timer_3 = 100 gives 0.8, so the screen darkens as the column leaves.
                    if((1-timer_3/500)<=1){
                        game_shade.setAlpha((1-timer_3/500));
                    }else{
                        game_shade.setAlpha(1);
                    }
                    }  
            }else{
                    // Reached once timer_3 has gone negative, and also on any frame with no
                    // pending request. Only a pending request commits a new submenu here.
                    if(menu_changing!="none"){
                        current_changing = menu_changing;
                        // The font scale and lights are put back because the previous submenu may
                        // have changed the scale, and because only light 0, the back button row,
                        // is lit in a submenu.
                        menu_text.setScale(menu[0].getHeight()/80);
                        resetLights();
                        menu_lgt[0].setColor(Color.GREEN);
                        // Fresh speed for the slide back in. With __AR_w = 1000 the first step is
                        // 130 * 0.97 = 126.1 px, after which the steps shrink by 3 percent each
                        // frame.
                        times_1 = 130;
                    }
                    menu_changing = "none";
                    // The slide back in stops at 0.89 of the button width, the same cap that rows
                    // 0 and 4 use below.
                    if(timer_3<=menu[0].getWidth()*0.89){
                        times_1*=0.97;
                        timer_3+=times_1*(__AR_w/1000);
                    }
                 
            }
            // Intro block: title drop, side panel slide, button slide and light sequence. It stops
            // running once menuEnd is set.
            if(menuEnd==false){
                // The side panel only starts moving once the title is more than 1/1.2 (about 83
                // percent) of its height down, which makes the two slides overlap, and only while
                // the button list is showing.
                if(timer_2<=menu_bg_down.getWidth()&&current_changing == "menu"&&timer_1>menu_title.getHeight()/1.2){
                    menu_bg_down.setPosition(__w-timer_2,(float)(__h*0.25));
                    menu_bg_up.setPosition(__w-timer_2,(float)(__h*0.25));
                    // Lights sit 0.0275 * __w to the right of the panels' left edge, one row per
                    // ninth of screen height starting at 30 percent, and become opaque once the
                    // panel moves.
                    for(int i=0;i<menu.length;i++){
                        menu_lgt[i].setAlpha(1);
                        menu_lgt[i].setPosition((float)((__w+__w*0.0275-timer_2)),(float)(__h*i/9+(__h*0.3)));
                    }
                    // The increment uses times_2, which is still decaying from the title slide, so
                    // the panel moves at whatever speed the title had left.
                    timer_2+=times_2*(__AR_w/1000);
                }
                if(timer_1<=menu_title.getHeight()){
                    // load_small, a sprite this class does not declare, moves in step with the
                    // title, offset from the top edge by 0.388 of its own width.
                    load_small.setPosition((float)(__w*0.648), (float)(__h+load_small.getWidth()*0.388-timer_1));
                    menu_title.setPosition((float)(__w*0.57), __h-timer_1);
                    times_2*=0.99;
                    timer_1+=times_2*(__AR_w/1000);
                }
                menuAlign = timer_3;
                // During the intro this step adds to the one in the branch above, so while timer_3
                // is below 0.89 of the width it advances twice per frame, and times_1 shrinks by
                // both 0.97 and 0.99.
                if(timer_1>menu_title.getHeight()&&timer_3<menu[0].getWidth()){
                    times_1*=0.99;
                    timer_3+=times_1*(__AR_w/1000);
                }
                if(timer_1>menu_title.getHeight()){
                    timer_4++;
                }
                // The lights change from white to their final colour starting at the top row, one
                // row every ten frames: row 5 after 60 frames, row 0 after 110. Under LITE, rows 2
                // and 3 turn red to match their dimmed buttons; every other row turns green.
                if(current_changing == "menu"){
                    for(int i=0;i<menu.length;i++){
                        if(timer_4>50&&i==6){
                            menu_lgt[i].setColor(Color.RED);
                        }else if(timer_4>60&&i==5){
                            menu_lgt[i].setColor(Color.GREEN);
                        }else if(timer_4>70&&i==4){
                            menu_lgt[i].setColor(Color.GREEN);
                        }else if(timer_4>80&&i==3){
                            if(LITE){
                                menu_lgt[i].setColor(Color.RED);
                            }else{
                                menu_lgt[i].setColor(Color.GREEN);
                            }
                        }else if(timer_4>90&&i==2){
                            if(LITE){
                                menu_lgt[i].setColor(Color.RED);
                            }else{
                                menu_lgt[i].setColor(Color.GREEN);
                            }
                        }else if(timer_4>100&&i==1){
                            menu_lgt[i].setColor(Color.GREEN);
                        }else if(timer_4>110&&i==0){
                            menu_lgt[i].setColor(Color.GREEN);
                        }
                    }
                }
            }

            // Draw order sets the layering: the lower panel goes behind the buttons, and
            // menu_bg_up and the lights are drawn after them near the end of the method.
            menu_bg_down.draw(_ctx);

            if(current_changing == "menu"){
                for (int i=0;i<menu.length;i++){
                    if(current_changing == "menu"){
                        // Each row caps the shared offset differently: rows 0 and 4 at 0.89, rows
                        // 1 and 3 at 0.82, row 2 at 0.78, and row 5 not at all. While timer_3
                        // grows past the caps, the rows stop at different x positions.
                        menuAlign = timer_3;
                        if(i==0||i==4){
                            if(timer_3>menu[i].getWidth()*0.89){
                                menuAlign = (float)(menu[i].getWidth()*0.89);
                            }
                        }else if(i==1||i==3){
                            if(timer_3>menu[i].getWidth()*0.82){
                                menuAlign = (float)(menu[i].getWidth()*0.82);
                            }
                        }else if(i==2){
                            if(timer_3>menu[i].getWidth()*0.78){
                                menuAlign = (float)(menu[i].getWidth()*0.78);
                            }
                        }
                    }

                    // Under LITE, rows 2 and 3 are drawn at 30 percent opacity and so are their
                    // labels. The font colour is set for every row, so the dimming does not carry
                    // over to other rows.
                    if((LITE&&i==2)||(LITE&&i==3)){
                        menu[i].setAlpha(0.3f);
                        menu_text.setColor(1, 1, 1, 0.3f);
                    }else{
                        menu[i].setAlpha(1);
                        menu_text.setColor(1, 1, 1, 1);
                    }

                    // Rows are spaced one ninth of the screen height apart, starting at 27.4
                    // percent. Example for a row capped at 0.89: x = 0.6 * __w + 1.05 * width -
                    // 0.89 * width = 0.6 * __w + 0.16 * width.
                    menu[i].setPosition((float)(__w+__w*-0.4+menu[i].getWidth()+menu[i].getWidth()*0.05-menuAlign),(float)(__h*i/9+(__h*0.274)));
                    menu[i].draw(_ctx);
                    // Labels are read in reverse: row 0, at the bottom, shows entry 5 and row 5,
                    // at the top, shows entry 0. The label x is 0.025 * __w to the right of the
                    // button's x, and it is centred vertically by adding half the text height.
                    menu_text.draw(_ctx, STR.CUR[cur_lang][4][menu.length-i-1], (float)(__w+__w*-0.375+menu[i].getWidth()+menu[i].getWidth()*0.05-menuAlign), menu[i].getY()+menu[i].getHeight()/2+(menu_text.getBounds(STR.CUR[cur_lang][4][menu.length-i-1]).height/2));
                }
            }else{
                // Any submenu: the button list is replaced by one content box that slides with the
                // same menuAlign offset, resized to the 240/130 scale that the upgrade font sizes
                // below depend on.
                menu_content.setSize(menu_content.getRegionWidth()*(__AR_w/240),menu_content.getRegionHeight()*(__AR_h/130));
                menu_content.setPosition((float)(__w+__w*-0.22+menu_content.getWidth()+menu_content.getWidth()*0.02-menuAlign),(float)(__h*(1.2)/9+(__h*0.244)));
                menu_content.draw(_ctx);

                // Upgrade grid: a row of three counters at 10, 40 and 70 percent of the box width,
                // followed by two rows of four abilities, with cur_up choosing which cell gets the
                // highlighted frame.
                if(current_changing == "upgrades"){
                    menu_text.setScale(menu_content.getHeight()/600);
                    menu_text.draw(_ctx, STR.CUR[cur_lang][4][7], (float)(menu_content.getX()+menu_content.getWidth()/2-menu_text.getBounds(STR.CUR[cur_lang][4][7]).width/1.5), (float)(menu_content.getY()+menu_content.getHeight()*0.95));
                    // Each count is centred over its icon: icon x + half the icon width - half the
                    // text width, drawn just below the icon's centre line at 74 percent of the box
                    // height.
                    menu_text.draw(_ctx, String.valueOf(__game_options.energy_UP), (float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0+up_1.getWidth()/2-menu_text.getBounds(String.valueOf(__game_options.energy_UP)).width/2), (float)(menu_content.getY()+menu_content.getHeight()*0.74-menu_text.getBounds(String.valueOf(__game_options.energy_UP)).height/2));
                    up_1.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0), (float)(menu_content.getY()+menu_content.getHeight()*0.82-up_1.getHeight()/2));
                    // Exactly one of the two frame sprites is drawn for each counter.
                    // game_item_selected marks the cursor cell, and the shared frame sprites are
                    // repositioned before each draw because they are single objects reused for
                    // every cell.
                    if(cur_up==0){
                        Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.82-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                        Object_gamebottom_menu.game_item_selected.draw(_ctx);
                    }else{
                        Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.82-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                        Object_gamebottom_menu.game_item_select.draw(_ctx);
                    }

                    menu_text.draw(_ctx, String.valueOf(__game_options.stability_UP), (float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.3+up_2.getWidth()/2-menu_text.getBounds(String.valueOf(__game_options.stability_UP)).width/2),(float)(menu_content.getY()+menu_content.getHeight()*0.74-menu_text.getBounds(String.valueOf(__game_options.stability_UP)).height/2));
                    up_2.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.3), (float)(menu_content.getY()+menu_content.getHeight()*0.82-up_2.getHeight()/2));
                    if(cur_up==1){
                        Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.3-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.82-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                        Object_gamebottom_menu.game_item_selected.draw(_ctx);
                    }else{
                        Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.3-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.82-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                        Object_gamebottom_menu.game_item_select.draw(_ctx);
                    }

                    menu_text.draw(_ctx, String.valueOf(__game_options.gonar_unlock), (float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.6+up_3.getWidth()/2-menu_text.getBounds(String.valueOf(__game_options.gonar_unlock)).width/2),(float)(menu_content.getY()+menu_content.getHeight()*0.74-menu_text.getBounds(String.valueOf(__game_options.gonar_unlock)).height/2));
                    up_3.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.6), (float)(menu_content.getY()+menu_content.getHeight()*0.82-up_3.getHeight()/2));
                    if(cur_up==2){
                        Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.6-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.82-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                        Object_gamebottom_menu.game_item_selected.draw(_ctx);
                    }else{
                        Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.6-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.82-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                        Object_gamebottom_menu.game_item_select.draw(_ctx);
                    }

                    menu_text.draw(_ctx, STR.CUR[cur_lang][4][8], (float)(menu_content.getX()+menu_content.getWidth()/2-menu_text.getBounds(STR.CUR[cur_lang][4][8]).width/1.5), (float)(menu_content.getY()+menu_content.getHeight()*0.65));

                    // Every ability is marked unlocked first and the checks below clear the locked
                    // ones. That way the array always reflects this frame's __game_options.
                    for(int i = 0;i<8;i++){
                        abilities[i] = 1;
                    }

                    for(int i = 0;i<4;i++){
                        Object_gamebottom_menu.abilities[i].setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.abilities[i].getHeight()/2));
                        Object_gamebottom_menu.abilities[i].draw(_ctx);
                        // The count appears under each icon as "level/15" for the first row. The
                        // "/15" is only display text; the real limit checked elsewhere is
                        // __abilities_max.
                        menu_text.draw(_ctx, String.valueOf(__game_options.abilities[i])+"/15", (float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i+up_1.getHeight()/2-menu_text.getBounds(String.valueOf(__game_options.abilities[i])+"/15").width/2),(float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_selected.getHeight()/2-menu_text.getBounds(String.valueOf(__game_options.gonar_unlock)).height/2));
                        // Abilities 0 and 2 have no unlock condition in this view, so their
                        // entries stay 1 and they get a plain or highlighted frame.
                        if(i == 0||(i==2)){
                            if(cur_up==i+3){
                                Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                                Object_gamebottom_menu.game_item_selected.draw(_ctx);
                            }else{
                                Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_select.getHeight()/2));
                                Object_gamebottom_menu.game_item_select.draw(_ctx);
                            }
                        }
                        // Ability 1 unlocks when ability 0 is at level 5 or more and energy_UP is
                        // at least 5. Example: ability 0 at 5 with energy_UP at 4 keeps it locked,
                        // so it gets the shadow and the disabled frame.
                        if(i == 1){
                            if(__game_options.abilities[0]>=5&&__game_options.energy_UP>=5){
                                Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_select.getHeight()/2));
                                Object_gamebottom_menu.game_item_select.draw(_ctx);
                            }else{
                                abilities[i] = 0;
                                Object_gamebottom_menu.ball_change_shadow.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.ball_change_shadow.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.ball_change_shadow.getHeight()/2));
                                Object_gamebottom_menu.ball_change_shadow.draw(_ctx);
                                Object_gamebottom_menu.game_item_select_disable.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_select_disable.getHeight()/2));
                                Object_gamebottom_menu.game_item_select_disable.draw(_ctx);
                            }
                            // The cursor frame is drawn after the locked or unlocked frame, so a
                            // locked ability can still be highlighted and described in the left
                            // panel.
                            if(cur_up==i+3){
                                Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                                Object_gamebottom_menu.game_item_selected.draw(_ctx);
                            }
                        }
                        // Ability 3 depends only on ability 2 having reached level 5. The check is
                        // written as the locked case first, the reverse of the other blocks.
                        if(i == 3){
                            if(__game_options.abilities[2]<5){
                                abilities[i] = 0;
                                Object_gamebottom_menu.ball_change_shadow.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.ball_change_shadow.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.ball_change_shadow.getHeight()/2));
                                Object_gamebottom_menu.ball_change_shadow.draw(_ctx);
                                Object_gamebottom_menu.game_item_select_disable.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_select_disable.getHeight()/2));
                                Object_gamebottom_menu.game_item_select_disable.draw(_ctx);
                            }else{
                                Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_select.getHeight()/2));
                                Object_gamebottom_menu.game_item_select.draw(_ctx);
                            }
                            if(cur_up==i+3){
                                Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                                Object_gamebottom_menu.game_item_selected.draw(_ctx);
                            }
                        }
                    }

                    menu_text.draw(_ctx, STR.CUR[cur_lang][4][9], (float)(menu_content.getX()+menu_content.getWidth()/2-menu_text.getBounds(STR.CUR[cur_lang][4][9]).width/1.5), (float)(menu_content.getY()+menu_content.getHeight()*0.34));
                    // Second row: abilities 4 to 7 placed in columns 0 to 3 via i-4, at 20 percent
                    // of the box height, with counts shown as "level/10".
                    for(int i = 4;i<8;i++){
                        Object_gamebottom_menu.abilities[i].setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.abilities[i].getHeight()/2));
                        Object_gamebottom_menu.abilities[i].draw(_ctx);
                        menu_text.draw(_ctx, String.valueOf(__game_options.abilities[i])+"/10",  (float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)+up_1.getHeight()/2-menu_text.getBounds(String.valueOf(__game_options.abilities[i])+"/10").width/2),(float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_selected.getHeight()/2-menu_text.getBounds(String.valueOf(__game_options.gonar_unlock)).height/2));
                        if(i == 4){
                            // Ability 4 needs at least one level in ability 1 and stability_UP of
                            // at least 10.
                            if(__game_options.abilities[1]>=1&&__game_options.stability_UP>=10){
                                Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_select.getHeight()/2));
                                Object_gamebottom_menu.game_item_select.draw(_ctx);
                            }else{
                                abilities[i] = 0;
                                Object_gamebottom_menu.ball_change_shadow.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.ball_change_shadow.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.ball_change_shadow.getHeight()/2));
                                Object_gamebottom_menu.ball_change_shadow.draw(_ctx);
                                Object_gamebottom_menu.game_item_select_disable.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_select_disable.getHeight()/2));
                                Object_gamebottom_menu.game_item_select_disable.draw(_ctx);
                            }
                            if(cur_up==i+3){
                                Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                                Object_gamebottom_menu.game_item_selected.draw(_ctx);
                            }
                        }
                        if(i == 5){
                            // Ability 5 needs ability 0 at 15 and ability 2 at 5 or more.
                            if(__game_options.abilities[0]>=15&&__game_options.abilities[2]>=5){
                                Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_select.getHeight()/2));
                                Object_gamebottom_menu.game_item_select.draw(_ctx);
                            }else{
                                abilities[i] = 0;
                                Object_gamebottom_menu.ball_change_shadow.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.ball_change_shadow.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.ball_change_shadow.getHeight()/2));
                                Object_gamebottom_menu.ball_change_shadow.draw(_ctx);
                                Object_gamebottom_menu.game_item_select_disable.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_select_disable.getHeight()/2));
                                Object_gamebottom_menu.game_item_select_disable.draw(_ctx);
                            }
                            if(cur_up==i+3){
                                Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                                Object_gamebottom_menu.game_item_selected.draw(_ctx);
                            }
                        }
                        if(i == 6){
                            // Abilities 6 and 7 share one rule: ability 0 at 15 and ability 2 at 1
                            // or more.
                            if(__game_options.abilities[0]>=15&&__game_options.abilities[2]>=1){
                                Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_select.getHeight()/2));
                                Object_gamebottom_menu.game_item_select.draw(_ctx);
                            }else{
                                abilities[i] = 0;
                                Object_gamebottom_menu.ball_change_shadow.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.ball_change_shadow.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.ball_change_shadow.getHeight()/2));
                                Object_gamebottom_menu.ball_change_shadow.draw(_ctx);
                                Object_gamebottom_menu.game_item_select_disable.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_select_disable.getHeight()/2));
                                Object_gamebottom_menu.game_item_select_disable.draw(_ctx);
                            }
                            if(cur_up==i+3){
                                Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                                Object_gamebottom_menu.game_item_selected.draw(_ctx);
                            }
                        }
                        if(i == 7){
                            if(__game_options.abilities[0]>=15&&__game_options.abilities[2]>=1){
                                Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_select.getHeight()/2));
                                Object_gamebottom_menu.game_item_select.draw(_ctx);
                            }else{
                                abilities[i] = 0;
                                Object_gamebottom_menu.ball_change_shadow.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.ball_change_shadow.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.ball_change_shadow.getHeight()/2));
                                Object_gamebottom_menu.ball_change_shadow.draw(_ctx);
                                Object_gamebottom_menu.game_item_select_disable.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_select_disable.getHeight()/2));
                                Object_gamebottom_menu.game_item_select_disable.draw(_ctx);
                            }
                            if(cur_up==i+3){
                                Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                                Object_gamebottom_menu.game_item_selected.draw(_ctx);
                            }
                        }
                    }

                    // The counter icons are drawn after their frames so that they appear on top.
                    // Their positions were set earlier in this branch.
                    up_1.draw(_ctx);
                    up_2.draw(_ctx);
                    up_3.draw(_ctx);

                }else if(current_changing == "mainmenu"){
                    // Leaving for the main menu: the other menu is rebuilt through _progress, the
                    // left panel is reset to "none", and music switches to the "menu" track. These
                    // calls repeat on every frame that current_changing stays "mainmenu" while
                    // this overlay is still drawn.
                    _progress.createMenu();
                    __GameSection = "menu";
                    tutmenu = "none";
                    audio.pause_music_all(true);
                    audio.play_music("menu");
                }else if(current_changing == "game"){
                    // Resuming: switching game_section away from "stop" makes the outer check fail
                    // from the next frame on, so the overlay stops drawing. The scenario's timer_1
                    // is set to 10000 and the game time is set back to zero.
                    game_section = "game";
                    _scenario.timer_1 = 10000;
                    __game_options.time = 0;
                    // Only modes 0 and 1 start a track; for any other mode the music is left as it
                    // is.
                    switch(__game_options.game_mode){
                        case 0: audio.play_music("game_scenario");
                            break;
                        case 1: audio.play_music("game_survival");
                            break;
                    }
                }
                
                // Every submenu shows a single back button in row 0, placed 0.375 * __w in from
                // the right edge and labelled with row 4, entry 6, the entry after the six button
                // labels.
                menu_text.setScale(menu[0].getHeight()/80);
                menu[0].setPosition((float)(__w+__w*-0.375+menu[0].getWidth()+menu[0].getWidth()*0.02-menuAlign),(float)(__h*0/9+(__h*0.274)));
                menu[0].draw(_ctx);
                menu_text.setColor(Color.WHITE);
                menu_text.draw(_ctx, String.valueOf(STR.CUR[cur_lang][4][menu.length]),(float)(__w+__w*-0.36+menu[0].getWidth()+menu[0].getWidth()*0.05-menuAlign),menu[0].getY()+menu[0].getHeight()/2+(menu_text.getBounds(STR.CUR[cur_lang][0][(menu.length)]).height/2));

            }

            // The intro block is switched off only when these three conditions hold in the same
            // frame. times_1 is then dropped to 10, the starting speed that a later slide-out
            // multiplies by 1.2.
            if(timer_3>=menu[0].getWidth()&&timer_2>menu_bg_down.getWidth()&&timer_1<=menu_title.getHeight()){
                times_1 = 10;
                menuEnd = true;
            }

            // The upper panel and the lights are drawn last in the column so that they sit above
            // the buttons and the content box.
            menu_bg_up.draw(_ctx);
            for (int i=0;i<menu.length;i++){
                menu_lgt[i].draw(_ctx);
            }

            // The left panel is drawn after the column, only while game_section is "stop", using
            // the abilities array and the cur_up state updated above.
            leftmenuProgress();
        }
    }

    /**
     * Draws the left-hand panel. With tutmenu "none" it shows either the selected upgrade's
     * description or a status page for the button list; otherwise it shows the save, load or
     * tutorial page. It always ends by setting the font scale back to the button-based default.
     */
    public void leftmenuProgress(){

        game_menu_bg.draw(_ctx);

        if(tutmenu == "none"){
            // Upgrade description. All of its text comes from row 5, in a block of five strings
            // per cursor position.
            if(current_changing == "upgrades"){
                // menu_content is resized first because the font scales below are derived from its
                // height, and other views leave it at different sizes.
                menu_content.setSize(menu_content.getRegionWidth()*(__AR_w/240),menu_content.getRegionHeight()*(__AR_h/130));
                game_menu_title.setPosition((float)(game_menu_bg.getX()+game_menu_bg.getWidth()*0.02), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()-game_menu_bg.getHeight()*0.04-game_menu_title.getHeight()));
                game_menu_title.draw(_ctx);
                menu_text.setScale(menu_content.getHeight()/450);
                // Entry cur_up*5 is the title, +1 and +2 are the two lines in the content box, +3
                // is the heading of the text box, and +4 is the wrapped body. Example: cur_up = 4
                // reads entries 20 to 24.
                menu_text.draw(_ctx, STR.CUR[cur_lang][5][cur_up*5], (float)(game_menu_title.getX()+game_menu_title.getWidth()*0.02), game_menu_title.getY()+game_menu_title.getHeight()/2+(menu_text.getBounds(STR.CUR[cur_lang][5][cur_up*5]).height/2));
                game_menu_content.setPosition((float)(game_menu_bg.getX()+game_menu_bg.getWidth()*0.02), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()-game_menu_bg.getHeight()*0.36-game_menu_title.getHeight()));
                game_menu_content.draw(_ctx);
                menu_text.setScale(menu_content.getHeight()/450);
                menu_text.draw(_ctx, STR.CUR[cur_lang][5][cur_up*5+1], (float)(game_menu_title.getX()+game_menu_title.getWidth()*0.02), (float)(game_menu_content.getY()+game_menu_content.getHeight()*0.45*2-(menu_text.getBounds(STR.CUR[cur_lang][5][cur_up*5+1]).height/2)));
                menu_text.draw(_ctx, STR.CUR[cur_lang][5][cur_up*5+2], (float)(game_menu_title.getX()+game_menu_title.getWidth()*0.02), (float)(game_menu_content.getY()+game_menu_content.getHeight()*0.46-(menu_text.getBounds(STR.CUR[cur_lang][5][cur_up*5+2]).height/2)));
                // game_menu_text is shared by both views and resized in each, so its size must be
                // set here before it is positioned and drawn.
                game_menu_text.setSize((float)(game_menu_bg.getWidth()*0.95),(float)(game_menu_bg.getHeight()*0.4));
                game_menu_text.setPosition((float)(game_menu_bg.getX()+game_menu_bg.getWidth()*0.02), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()-game_menu_bg.getHeight()*0.95));
                game_menu_text.draw(_ctx);
                // The body text is wrapped by Functions.makeTextarea inside the text box, with a
                // line step taken from the height of the +1 string.
                Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][5][cur_up*5+4], game_menu_bg.getWidth(), menu_content.getHeight()/550, (float)(game_menu_text.getX()+game_menu_text.getWidth()*0.02), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.76), (float)(menu_text.getBounds(STR.CUR[cur_lang][5][cur_up*5+1]).height*0.75), "");

                menu_text.draw(_ctx, STR.CUR[cur_lang][5][cur_up*5+3], (float)(game_menu_text.getX()+game_menu_text.getWidth()*0.02), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.98-(menu_text.getBounds(STR.CUR[cur_lang][5][cur_up*5+3]).height/2)));
                // The upgrade button sits at 72 percent of the panel width, centred vertically on
                // the title bar.
                upgrade.setPosition((float)(game_menu_bg.getX()+game_menu_bg.getWidth()*0.72), game_menu_title.getY()+game_menu_title.getHeight()/2-upgrade.getHeight()/2);
                upgrade.draw(_ctx);

                // The illustration follows the cursor. cur_up must stay between 0 and 10, because
                // up_images has eleven entries.
                up_images[cur_up].setPosition((float)(game_menu_bg.getWidth()*0.55), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()*0.55));
                up_images[cur_up].draw(_ctx);

                // For abilities (cur_up 3 to 10) the button is shaded when the ability is at
                // __abilities_max, locked in the abilities array, or exp is 0. Example: cur_up = 5
                // checks ability 2. The three counters are shaded only when exp is 0.
                if(cur_up>=3){
                    if(__abilities_max[cur_up-3]==__game_options.abilities[cur_up-3]||abilities[cur_up-3]==0||__game_options.exp==0){
                        // The shared ball_change_shadow sprite is stretched over the upgrade
                        // button, then set back to its icon size of 1/2.8 of the border height,
                        // because the upgrade grid and other drawing code expect it at that size.
                        Object_gamebottom_menu.ball_change_shadow.setSize((float)(upgrade.getWidth()*0.965),(float)(upgrade.getHeight()*0.84));
                        Object_gamebottom_menu.ball_change_shadow.setPosition((float)(upgrade.getX()+upgrade.getWidth()*0.035/2), (float)(upgrade.getY()+upgrade.getHeight()*0.165/2));
                        Object_gamebottom_menu.ball_change_shadow.draw(_ctx);
                        Object_gamebottom_menu.ball_change_shadow.setSize((float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8),(float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8));
                    }
                }else{
                    if(__game_options.exp==0){
                        Object_gamebottom_menu.ball_change_shadow.setSize((float)(upgrade.getWidth()*0.965),(float)(upgrade.getHeight()*0.84));
                        Object_gamebottom_menu.ball_change_shadow.setPosition((float)(upgrade.getX()+upgrade.getWidth()*0.035/2), (float)(upgrade.getY()+upgrade.getHeight()*0.165/2));
                        Object_gamebottom_menu.ball_change_shadow.draw(_ctx);
                        Object_gamebottom_menu.ball_change_shadow.setSize((float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8),(float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8));
                    }
                }

            }else if(current_changing == "menu"){
                menu_content.setSize(menu_content.getRegionWidth()*(__AR_w/200),menu_content.getRegionHeight()*(__AR_h/125));
                game_menu_title.setPosition((float)(game_menu_bg.getX()+game_menu_bg.getWidth()*0.02), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()-game_menu_bg.getHeight()*0.04-game_menu_title.getHeight()));
                game_menu_title.draw(_ctx);
                menu_text.setScale(menu_content.getHeight()/400);
                // The title combines the row 6, entry 0 prefix with the wave number.
                menu_text.draw(_ctx, STR.CUR[cur_lang][6][0]+String.valueOf(__game_options.wave), (float)(game_menu_title.getX()+game_menu_title.getWidth()*0.02), game_menu_title.getY()+game_menu_title.getHeight()/2+(menu_text.getBounds(STR.CUR[cur_lang][5][cur_up*5]).height/2));
                game_menu_text.setSize((float)(game_menu_bg.getWidth()*0.95),(float)(game_menu_bg.getHeight()*0.375));
                game_menu_text.setPosition((float)(game_menu_bg.getX()+game_menu_bg.getWidth()*0.02), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()-game_menu_bg.getHeight()*0.54));
                game_menu_text.draw(_ctx);

                menu_text.setScale(menu_content.getHeight()/540);
                menu_text.draw(_ctx, STR.CUR[cur_lang][6][1], game_menu_text.getX()+game_menu_text.getWidth()/4-(menu_text.getBounds(String.valueOf(STR.CUR[cur_lang][6][1])).width/2), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.85+(menu_text.getBounds(STR.CUR[cur_lang][5][cur_up*5]).height/2)));
                // The three side labels sit side by side. The one that _scenario.getSide returns
                // for the current wave is drawn in red and the rest in white.
                for (int i = 0; i<3;i++){
                    if(_scenario.getSide(__game_options.wave)==i){
                        menu_text.setColor(Color.RED);
                    }else{
                        menu_text.setColor(Color.WHITE);
                    }
                    menu_text.draw(_ctx, "["+STR.CUR[cur_lang][6][i+2]+"]", (float)(game_menu_text.getX()+game_menu_text.getWidth()/4+(game_menu_text.getWidth()/6.5)*i-game_menu_text.getWidth()/6-menu_text.getBounds(String.valueOf("["+STR.CUR[cur_lang][6][i+2]+"]")).width/2), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.65+menu_text.getBounds("["+STR.CUR[cur_lang][6][i+2] +"]").height/2));
                }
                // The XP line is drawn in a colour parsed from a hex string, and white is restored
                // right after so that no later text inherits it.
                menu_text.setColor(Color.valueOf("ebcf0aff"));
                // The target shown is (techLevel + 1) * 20 XP. Example: techLevel 0 needs 20 and
                // techLevel 3 needs 80.
                menu_text.draw(_ctx, String.valueOf(Functions.decimalRound(__game_options.techProgress, 0) + " / " + (__game_options.techLevel+1)*20 + " XP"),game_menu_text.getX()+game_menu_text.getWidth()/4-menu_text.getBounds(String.valueOf(Functions.decimalRound(__game_options.techProgress, 0) + " / " + (__game_options.techLevel+1)*20 + " XP")).width/2,(float)(game_menu_text.getY()+game_menu_text.getHeight()*0.1+(menu_text.getBounds(String.valueOf(Functions.decimalRound(__game_options.techProgress, 0) + " / " + (__game_options.techLevel+1)*20 + " XP")).height/2)));
                menu_text.setColor(Color.WHITE);

                menu_text.draw(_ctx, STR.CUR[cur_lang][6][16],game_menu_text.getX()+game_menu_text.getWidth()/4-(menu_text.getBounds(STR.CUR[cur_lang][6][16]).width/2), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.36+(menu_text.getBounds(STR.CUR[cur_lang][6][16]).height/2)));

                // The bar is positioned using its full half-texture width, so when its width is
                // reduced below it grows from the left edge of the border rather than from the
                // centre.
                techlvl_bar.setPosition(game_menu_text.getX()+game_menu_text.getWidth()/4-(getAD(techlvl_bar.getRegionWidth()/2)/2), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.12+(techlvl_bar.getHeight()/2)));
                // The width is the full bar scaled by techProgress / target. Example: techLevel 2
                // gives a target of 60, so a progress of 30 draws the bar at half width.
                techlvl_bar.setSize(getAD(techlvl_bar.getRegionWidth()/2)*((__game_options.techProgress/((__game_options.techLevel+1)*20))), getAD(techlvl_bar.getRegionHeight()/2));
                techlvl_bar.draw(_ctx);
                
                techlvl_border.setPosition(game_menu_text.getX()+game_menu_text.getWidth()/4-(techlvl_border.getWidth()/2), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.12+(techlvl_border.getHeight()/2)));
                techlvl_border.draw(_ctx);
                
                menu_text.setColor(Color.WHITE);
                menu_text.draw(_ctx, STR.CUR[cur_lang][6][5], (float)(game_menu_text.getX()+game_menu_text.getWidth()*0.8-(menu_text.getBounds(String.valueOf(STR.CUR[cur_lang][6][1])).width/2)), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.9+(menu_text.getBounds(STR.CUR[cur_lang][5][cur_up*5]).height/2)));
                // Only the image for the chosen gonar_side is drawn, but all three labels are
                // always drawn at fixed spots around it: left top, bottom centre and right top.
                for (int i = 0; i<3;i++){
                    if(i==__game_options.gonar_side){
                        gonarsides[i].setPosition((float)(game_menu_text.getX()+game_menu_text.getWidth()*0.75-gonarsides[i].getWidth()/2), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.42-gonarsides[i].getHeight()/2));
                        gonarsides[i].draw(_ctx);
                    }
                    switch (i){
                        case 0:menu_text.draw(_ctx, STR.CUR[cur_lang][6][i+6], (float)(game_menu_text.getX()+game_menu_text.getWidth()*0.6-(menu_text.getBounds(STR.CUR[cur_lang][6][i+6]).width/2)), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.75+(menu_text.getBounds(STR.CUR[cur_lang][6][i+6]).height/2)));
                        break;
                        case 1:menu_text.draw(_ctx, STR.CUR[cur_lang][6][i+6], (float)(game_menu_text.getX()+game_menu_text.getWidth()*0.75-(menu_text.getBounds(STR.CUR[cur_lang][6][i+6]).width/2)), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.1+(menu_text.getBounds(STR.CUR[cur_lang][6][i+6]).height/2)));
                        break;
                        case 2:menu_text.draw(_ctx, STR.CUR[cur_lang][6][i+6], (float)(game_menu_text.getX()+game_menu_text.getWidth()*0.89-(menu_text.getBounds(STR.CUR[cur_lang][6][i+6]).width/2)), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.75+(menu_text.getBounds(STR.CUR[cur_lang][6][i+6]).height/2)));
                        break;
                    }
                }

                // The same text-box sprite is resized and moved down for the lower section; since
                // it is one sprite, the earlier draw has already been made at the earlier size.
                game_menu_text.setSize((float)(game_menu_bg.getWidth()*0.95),(float)(game_menu_bg.getHeight()*0.365));
                game_menu_text.setPosition((float)(game_menu_bg.getX()+game_menu_bg.getWidth()*0.02), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()-game_menu_bg.getHeight()*0.95));
                game_menu_text.draw(_ctx);
                menu_text.draw(_ctx, String.valueOf(STR.CUR[cur_lang][6][9]), (float)(game_menu_text.getX()+game_menu_text.getWidth()*0.02), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.88+(menu_text.getBounds(STR.CUR[cur_lang][5][9]).height/2)));
                // Mode 0 uses entries 12 and 13 of row 6; every other mode uses entries 14 and 15,
                // wrapped at 68 and 58 percent of the box width.
                if(__game_options.game_mode==0){
                    Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][6][12], (float)(game_menu_text.getWidth()*0.68), menu_content.getHeight()/700, (float)(game_menu_text.getX()+game_menu_text.getWidth()*0.02), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.75), (float)(menu_text.getBounds(STR.CUR[cur_lang][5][12]).height*0.65), "");
                    Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][6][13], (float)(game_menu_text.getWidth()*0.58), menu_content.getHeight()/700, (float)(game_menu_text.getX()+game_menu_text.getWidth()*0.02), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.35), (float)(menu_text.getBounds(STR.CUR[cur_lang][5][13]).height*0.65), "");
                }else{
                    Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][6][14], (float)(game_menu_text.getWidth()*0.68), menu_content.getHeight()/700, (float)(game_menu_text.getX()+game_menu_text.getWidth()*0.02), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.75), (float)(menu_text.getBounds(STR.CUR[cur_lang][5][14]).height*0.65), "");
                    Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][6][15], (float)(game_menu_text.getWidth()*0.58), menu_content.getHeight()/700, (float)(game_menu_text.getX()+game_menu_text.getWidth()*0.02), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.35), (float)(menu_text.getBounds(STR.CUR[cur_lang][5][15]).height*0.65), "");
                }

                // The right-hand column gets heading entry 10 and a centre-aligned body from entry
                // 11, placed from 82 percent of the box width, past the box's right edge.
                menu_text.draw(_ctx, String.valueOf(STR.CUR[cur_lang][6][10]), (float)(game_menu_text.getX()+game_menu_text.getWidth()*1.2-menu_text.getBounds(String.valueOf(STR.CUR[cur_lang][6][12])).width/2), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.88+(menu_text.getBounds(STR.CUR[cur_lang][5][10]).height/2)));
                Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][6][11], (float)(game_menu_text.getWidth()*0.4), menu_content.getHeight()/700, (float)(game_menu_text.getX()+game_menu_text.getWidth()*0.82), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.75), (float)(menu_text.getBounds(STR.CUR[cur_lang][5][11]).height*0.65), "center");
            }
        }else{
            // The save, load and tutorial pages size menu_content at the 190/110 scale from
            // createMenu, and their font scales are derived from that height.
            menu_content.setSize(menu_content.getRegionWidth()*(__AR_w/190),menu_content.getRegionHeight()*(__AR_h/110));
            // Save page: a cancel button in the title bar, an explanation, an autosave choice and
            // three slots showing what each one holds.
            if(tutmenu == "save"){

                game_menu_title.setPosition((float)(game_menu_bg.getX()+game_menu_bg.getWidth()*0.02), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()-game_menu_bg.getHeight()*0.04-game_menu_title.getHeight()));
                game_menu_title.draw(_ctx);
                // The cancel button sits flush with the right end of the title bar, and its label
                // is centred on it in both directions.
                cancel.setPosition(game_menu_title.getX()+game_menu_title.getWidth()-cancel.getWidth(), game_menu_title.getY());
                cancel.draw(_ctx);
                menu_text.setScale(menu_content.getHeight()/450);
                menu_text.draw(_ctx, String.valueOf(STR.CUR[cur_lang][8][8]), cancel.getX()+cancel.getWidth()/2-menu_text.getBounds(STR.CUR[cur_lang][8][8]).width/2, cancel.getY()+cancel.getHeight()/2+(menu_text.getBounds(STR.CUR[cur_lang][8][8]).height/2));

                menu_text.setScale(menu_content.getHeight()/450);
                menu_text.draw(_ctx, String.valueOf(STR.CUR[cur_lang][8][0]), (float)(game_menu_title.getX()+game_menu_title.getWidth()*0.02), game_menu_title.getY()+game_menu_title.getHeight()/2+(menu_text.getBounds(STR.CUR[cur_lang][5][cur_up*5]).height/2));
                menu_text.setScale(menu[0].getHeight()/80);
                Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][8][1], (float)(game_menu_text.getWidth()*1.4), menu_content.getHeight()/700, (float)(game_menu_bg.getX()+game_menu_bg.getWidth()*0.025), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()*0.85), (float)(menu_text.getBounds(STR.CUR[cur_lang][8][2]).height*0.5), "left");

                menu_text.setScale(menu[0].getHeight()/80);
                menu_text.draw(_ctx, STR.CUR[cur_lang][8][2], (float)(game_menu_bg.getX()+game_menu_bg.getWidth()*0.025), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()*0.73));
                for (int i = 0; i<3;i++){
                    slot.setSize((float)(game_menu_bg.getWidth()*0.3),(float)(game_menu_bg.getWidth()*0.3));
                    // Slots are square, so stepping by 1.06 * height leaves a 6 percent gap
                    // between them. Example with a 768 px panel: slots 230.4 px wide at x = 46.1,
                    // 290.3 and 534.5.
                    slot.setPosition((float)(game_menu_bg.getWidth()*0.06+slot.getHeight()*1.06*i), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()*0.05));
                    slot.draw(_ctx);

                    menu_text.setScale(menu[0].getHeight()/80);
                    menu_text.draw(_ctx, STR.CUR[cur_lang][8][3]+" "+(i+1),(float)(slot.getX()+slot.getWidth()*0.15), (float)(slot.getY()+slot.getHeight()*1.15));

                    // A null result from read(i) shows the empty-slot text. Otherwise the slot is
                    // read into __slot_game and its mode, score and wave are listed.
                    if(read(i) == null){
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][8][4], (float)(slot.getWidth()*0.7), menu[0].getHeight()/80, slot.getX()+slot.getWidth()/2, (float)(slot.getY()+slot.getHeight()*0.72), menu_text.getBounds(STR.CUR[cur_lang][8][4]).height/2, "center");
                    }else{
                        __slot_game = read(i);
                        menu_text.setScale(menu_content.getHeight()/600);
                        menu_text.draw(_ctx, STR.CUR[cur_lang][8][5], (float)(slot.getX()+slot.getWidth()*0.05), (float)(slot.getY()+slot.getHeight()*0.92));
                        menu_text.draw(_ctx, String.valueOf(__slot_game.game_mode_str), (float)(slot.getX()+slot.getWidth()*0.05), (float)(slot.getY()+slot.getHeight()*0.8));
                        menu_text.draw(_ctx, STR.CUR[cur_lang][8][6], (float)(slot.getX()+slot.getWidth()*0.05), (float)(slot.getY()+slot.getHeight()*0.61));
                        menu_text.draw(_ctx, String.valueOf(__slot_game.score), (float)(slot.getX()+slot.getWidth()*0.05), (float)(slot.getY()+slot.getHeight()*0.49));
                        menu_text.draw(_ctx, STR.CUR[cur_lang][8][7], (float)(slot.getX()+slot.getWidth()*0.05), (float)(slot.getY()+slot.getHeight()*0.32));
                        menu_text.draw(_ctx, String.valueOf(__slot_game.wave), (float)(slot.getX()+slot.getWidth()*0.05), (float)(slot.getY()+slot.getHeight()*0.2));
                    }
                    // __game_options.autosave stores 0 for no autosave or a slot number from 1 to
                    // 3, so slot i shows the filled radio when autosave equals i + 1.
                    if(__game_options.autosave==i+1){
                        options_radio_on.setPosition((float)(slot.getX()+slot.getWidth()*0.63), slot.getY()+slot.getHeight());
                        options_radio_on.draw(_ctx);
                    }else{
                        options_radio_off.setPosition((float)(slot.getX()+slot.getWidth()*0.63), slot.getY()+slot.getHeight());
                        options_radio_off.draw(_ctx);
                    }
                }
                menu_text.setScale(menu[0].getHeight()/80);
                // The radio beside the row 8, entry 2 label represents autosave 0. It is placed at
                // 1.1 times the label width from the panel's left edge, and this value is measured
                // at the default scale set just before.
                if(__game_options.autosave==0){
                    options_radio_on.setPosition((float)(game_menu_bg.getX()+menu_text.getBounds(String.valueOf(STR.CUR[cur_lang][8][2])).width*1.1), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()*0.66));
                    options_radio_on.draw(_ctx);
                }else{
                    options_radio_off.setPosition((float)(game_menu_bg.getX()+menu_text.getBounds(String.valueOf(STR.CUR[cur_lang][8][2])).width*1.1), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()*0.66));
                    options_radio_off.draw(_ctx);
                }

            }else if(tutmenu == "load"){

                game_menu_title.setPosition((float)(game_menu_bg.getX()+game_menu_bg.getWidth()*0.02), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()-game_menu_bg.getHeight()*0.04-game_menu_title.getHeight()));
                game_menu_title.draw(_ctx);
                cancel.setPosition(game_menu_title.getX()+game_menu_title.getWidth()-cancel.getWidth(), game_menu_title.getY());
                cancel.draw(_ctx);
                menu_text.setScale(menu_content.getHeight()/450);
                menu_text.draw(_ctx, String.valueOf(STR.CUR[cur_lang][8][8]), cancel.getX()+cancel.getWidth()/2-menu_text.getBounds(STR.CUR[cur_lang][8][8]).width/2, cancel.getY()+cancel.getHeight()/2+(menu_text.getBounds(STR.CUR[cur_lang][8][8]).height/2));

                menu_text.setScale(menu_content.getHeight()/450);
                menu_text.draw(_ctx, String.valueOf(STR.CUR[cur_lang][8][9]), (float)(game_menu_title.getX()+game_menu_title.getWidth()*0.02), game_menu_title.getY()+game_menu_title.getHeight()/2+(menu_text.getBounds(STR.CUR[cur_lang][5][cur_up*5]).height/2));

                for (int i = 0; i<3;i++){

                    slot.setPosition((float)(game_menu_bg.getWidth()*0.06+slot.getHeight()*1.06*i), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()*0.2));
                    slot.draw(_ctx);

                    menu_text.setScale(menu[0].getHeight()/80);
                    menu_text.draw(_ctx, STR.CUR[cur_lang][8][3]+" "+(i+1),slot.getX()+slot.getWidth()/2-menu_text.getBounds(String.valueOf(STR.CUR[cur_lang][8][3]+" "+(i+1))).width/2, (float)(slot.getY()+slot.getHeight()*1.15));

                    if(read(i) == null){
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][8][10], (float)(slot.getWidth()*0.7), menu[0].getHeight()/80, slot.getX()+slot.getWidth()/2, (float)(slot.getY()+slot.getHeight()*0.72), menu_text.getBounds(STR.CUR[cur_lang][8][10]).height/2, "center");
                    }else{
                        __slot_game = read(i);
                        menu_text.setScale(menu_content.getHeight()/600);
                        menu_text.draw(_ctx, STR.CUR[cur_lang][8][5], (float)(slot.getX()+slot.getWidth()*0.05), (float)(slot.getY()+slot.getHeight()*0.92));
                        menu_text.draw(_ctx, String.valueOf(__slot_game.game_mode_str), (float)(slot.getX()+slot.getWidth()*0.05), (float)(slot.getY()+slot.getHeight()*0.8));
                        menu_text.draw(_ctx, STR.CUR[cur_lang][8][6], (float)(slot.getX()+slot.getWidth()*0.05), (float)(slot.getY()+slot.getHeight()*0.61));
                        menu_text.draw(_ctx, String.valueOf(__slot_game.score), (float)(slot.getX()+slot.getWidth()*0.05), (float)(slot.getY()+slot.getHeight()*0.49));
                        menu_text.draw(_ctx, STR.CUR[cur_lang][8][7], (float)(slot.getX()+slot.getWidth()*0.05), (float)(slot.getY()+slot.getHeight()*0.32));
                        menu_text.draw(_ctx, String.valueOf(__slot_game.wave), (float)(slot.getX()+slot.getWidth()*0.05), (float)(slot.getY()+slot.getHeight()*0.2));
                    }
                }

            }else if(tutmenu == "pg"){
                game_menu_title.setPosition((float)(game_menu_bg.getX()+game_menu_bg.getWidth()*0.02), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()-game_menu_bg.getHeight()*0.04-game_menu_title.getHeight()));
                game_menu_title.draw(_ctx);
                cancel.setPosition(game_menu_title.getX()+game_menu_title.getWidth()-cancel.getWidth(), game_menu_title.getY());
                cancel.draw(_ctx);
                menu_text.setScale(menu_content.getHeight()/450);
                menu_text.draw(_ctx, String.valueOf(STR.CUR[cur_lang][8][8]), cancel.getX()+cancel.getWidth()/2-menu_text.getBounds(STR.CUR[cur_lang][8][8]).width/2, cancel.getY()+cancel.getHeight()/2+(menu_text.getBounds(STR.CUR[cur_lang][8][8]).height/2));

                menu_text.setScale(menu_content.getHeight()/450);
                menu_text.draw(_ctx, String.valueOf(STR.CUR[cur_lang][(9+cur_tut_page-1)][0]), (float)(game_menu_title.getX()+game_menu_title.getWidth()*0.02), game_menu_title.getY()+game_menu_title.getHeight()/2+(menu_text.getBounds(STR.CUR[cur_lang][5][cur_up*5]).height/2));

                // Page indicator: row 9, entry 1 followed by the page number, centred in the title
                // bar.
                menu_text.draw(_ctx, STR.CUR[cur_lang][9][1]+" "+cur_tut_page, game_menu_title.getX()+game_menu_title.getWidth()/2-menu_text.getBounds(STR.CUR[cur_lang][9][1]+" "+cur_tut_page).width/2, game_menu_title.getY()+game_menu_title.getHeight()-menu_text.getBounds(STR.CUR[cur_lang][9][1]+" "+cur_tut_page).height/2);

                // Arrow alpha at 0.1 marks the first and last page. Nothing here changes
                // cur_tut_page.
                if(cur_tut_page==1){
                    left_arrow.setAlpha(0.1f);
                }else{
                    left_arrow.setAlpha(1);
                }
                if(cur_tut_page==4){
                    right_arrow.setAlpha(0.1f);
                }else{
                    right_arrow.setAlpha(1);
                }
                // The arrows sit on either side of the page indicator. Its width is measured with
                // an extra space, so each arrow stands slightly clear of the text.
                right_arrow.setPosition(game_menu_title.getX()+game_menu_title.getWidth()/2+menu_text.getBounds(STR.CUR[cur_lang][9][1]+"  "+cur_tut_page).width/2, game_menu_title.getY()+game_menu_title.getHeight()/2-right_arrow.getHeight()/2);
                right_arrow.draw(_ctx);
                left_arrow.setPosition(game_menu_title.getX()+game_menu_title.getWidth()/2-menu_text.getBounds(STR.CUR[cur_lang][9][1]+"  "+cur_tut_page).width/2-left_arrow.getWidth(), game_menu_title.getY()+game_menu_title.getHeight()/2-left_arrow.getHeight()/2);
                left_arrow.draw(_ctx);

                // Each page places its own text and images. Y positions here are fractions of the
                // panel height that go above 1, measured from the screen bottom rather than from
                // the panel's y.
                switch(cur_tut_page){
                    case 1:
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][9][2], (float)(game_menu_bg.getWidth()*0.9), game_menu_bg.getHeight()/650, (float)(game_menu_bg.getWidth()*0.06), (float)(game_menu_bg.getHeight()*1.22), (float)(menu_text.getBounds(STR.CUR[cur_lang][9][2]).height*0.4), "left");
                        tut_1.setPosition((float)(game_menu_bg.getWidth()*0.74), (float)(game_menu_bg.getHeight()*0.84));
                        tut_1.draw(_ctx);
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][9][3], (float)(game_menu_bg.getWidth()*0.65), game_menu_bg.getHeight()/650, (float)(game_menu_bg.getWidth()*0.1+tut_2.getWidth()), (float)(game_menu_bg.getHeight()*0.78), (float)(menu_text.getBounds(STR.CUR[cur_lang][9][3]).height*0.5), "left");
                        tut_2.setPosition((float)(game_menu_bg.getWidth()*0.07), (float)(game_menu_bg.getHeight()*0.44));
                        tut_2.draw(_ctx);
                        break;
                    case 2:
                        // Page 2 uses Object_gametop_menu.icons 0 to 5, each beside a row 10
                        // entry. Icons 1 and 2 share the single text entry 3.
                        Object_gametop_menu.icons[0].setPosition((float)(game_menu_bg.getWidth()*0.06), (float)(game_menu_bg.getHeight()*1.18));
                        Object_gametop_menu.icons[0].draw(_ctx);
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][10][2], (float)(game_menu_bg.getWidth()*1.3), game_menu_bg.getHeight()/700, (float)(game_menu_bg.getWidth()*0.11), (float)(game_menu_bg.getHeight()*1.22), (float)(menu_text.getBounds(STR.CUR[cur_lang][10][2]).height*0.4), "left");

                        Object_gametop_menu.icons[1].setPosition((float)(game_menu_bg.getWidth()*0.06), (float)(game_menu_bg.getHeight()*1.04));
                        Object_gametop_menu.icons[1].draw(_ctx);
                        Object_gametop_menu.icons[2].setPosition((float)(game_menu_bg.getWidth()*0.06), (float)(game_menu_bg.getHeight()*0.98));
                        Object_gametop_menu.icons[2].draw(_ctx);
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][10][3], (float)(game_menu_bg.getWidth()*0.9), game_menu_bg.getHeight()/700, (float)(game_menu_bg.getWidth()*0.11), (float)(game_menu_bg.getHeight()*1.08), (float)(menu_text.getBounds(STR.CUR[cur_lang][10][3]).height*0.4), "left");
                        Object_gametop_menu.icons[3].setPosition((float)(game_menu_bg.getWidth()*0.06), (float)(game_menu_bg.getHeight()*0.79));
                        Object_gametop_menu.icons[3].draw(_ctx);
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][10][4], (float)(game_menu_bg.getWidth()*0.9), game_menu_bg.getHeight()/700, (float)(game_menu_bg.getWidth()*0.11), (float)(game_menu_bg.getHeight()*0.83), (float)(menu_text.getBounds(STR.CUR[cur_lang][10][4]).height*0.4), "left");
                        Object_gametop_menu.icons[4].setPosition((float)(game_menu_bg.getWidth()*0.06), (float)(game_menu_bg.getHeight()*0.61));
                        Object_gametop_menu.icons[4].draw(_ctx);
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][10][5], (float)(game_menu_bg.getWidth()*0.9), game_menu_bg.getHeight()/700, (float)(game_menu_bg.getWidth()*0.11), (float)(game_menu_bg.getHeight()*0.65), (float)(menu_text.getBounds(STR.CUR[cur_lang][10][5]).height*0.4), "left");
                        Object_gametop_menu.icons[5].setPosition((float)(game_menu_bg.getWidth()*0.06), (float)(game_menu_bg.getHeight()*0.52));
                        Object_gametop_menu.icons[5].draw(_ctx);
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][10][6], (float)(game_menu_bg.getWidth()*0.9), game_menu_bg.getHeight()/700, (float)(game_menu_bg.getWidth()*0.11), (float)(game_menu_bg.getHeight()*0.56), (float)(menu_text.getBounds(STR.CUR[cur_lang][10][6]).height*0.4), "left");

                        break;
                    case 3:
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][11][2], (float)(game_menu_bg.getWidth()*1.35), game_menu_bg.getHeight()/700, (float)(game_menu_bg.getWidth()*0.06), (float)(game_menu_bg.getHeight()*1.24), (float)(menu_text.getBounds(STR.CUR[cur_lang][11][2]).height*0.4), "left");
                        // Drops are listed in reverse: i = 0 draws pickup[6] at 1.08 of the panel
                        // height next to text entry 3, and i = 6 draws pickup[0] at 0.48 next to
                        // entry 9, stepping down by 0.1 each time.
                        for(int i = 0 ;i<pickup.length;i++){
                            pickup[(pickup.length-1)-i].setPosition((float)(game_menu_bg.getWidth()*0.06), (float)(game_menu_bg.getHeight()*(1.08-0.1*i)-pickup[(pickup.length-1)-i].getHeight()/2));
                            pickup[(pickup.length-1)-i].draw(_ctx);
                            Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][11][i+3], (float)(game_menu_bg.getWidth()*1.35), game_menu_bg.getHeight()/700, (float)(game_menu_bg.getWidth()*0.12), (float)(game_menu_bg.getHeight()*(1.08-0.1*i)+menu_text.getBounds(STR.CUR[cur_lang][11][i+3]).height/2), (float)(menu_text.getBounds(STR.CUR[cur_lang][11][i+3]).height*0.4), "left");
                        }
                        break;
                    case 4:
                        // Page 4 positions the unit sprites among the row 12 text blocks; all five
                        // are drawn together by the loop below.
                        spec_ens[1].setPosition((float)(game_menu_bg.getWidth()*0.06), (float)(game_menu_bg.getHeight()*1.02));
                        spec_ens[2].setPosition((float)(game_menu_bg.getWidth()*0.06), (float)(game_menu_bg.getHeight()*0.82));
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][12][2], (float)(game_menu_bg.getWidth()*0.6), game_menu_bg.getHeight()/700, (float)(game_menu_bg.getWidth()*0.17), (float)(game_menu_bg.getHeight()*1.1), (float)(menu_text.getBounds(STR.CUR[cur_lang][11][2]).height*0.4), "left");
                        spec_ens[0].setPosition((float)(game_menu_bg.getWidth()*0.58), (float)(game_menu_bg.getHeight()*0.97));
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][12][3], (float)(game_menu_bg.getWidth()*0.4), game_menu_bg.getHeight()/700, (float)(game_menu_bg.getWidth()*0.68), (float)(game_menu_bg.getHeight()*1.07), (float)(menu_text.getBounds(STR.CUR[cur_lang][11][3]).height*0.4), "left");
                        spec_ens[4].setPosition((float)(game_menu_bg.getWidth()*0.06), (float)(game_menu_bg.getHeight()*0.44));
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][12][4], (float)(game_menu_bg.getWidth()*0.35), game_menu_bg.getHeight()/700, (float)(game_menu_bg.getWidth()*0.22), (float)(game_menu_bg.getHeight()*0.57), (float)(menu_text.getBounds(STR.CUR[cur_lang][11][4]).height*0.4), "left");
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][12][5], (float)(game_menu_bg.getWidth()*0.35), game_menu_bg.getHeight()/700, (float)(game_menu_bg.getWidth()*0.22), (float)(game_menu_bg.getHeight()*0.62), (float)(menu_text.getBounds(STR.CUR[cur_lang][11][5]).height*0.4), "left");
                        spec_ens[3].setPosition((float)(game_menu_bg.getWidth()*0.54), (float)(game_menu_bg.getHeight()*0.48));
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][12][6], (float)(game_menu_bg.getWidth()*0.35), game_menu_bg.getHeight()/700, (float)(game_menu_bg.getWidth()*0.69), (float)(game_menu_bg.getHeight()*0.68), (float)(menu_text.getBounds(STR.CUR[cur_lang][11][6]).height*0.4), "left");
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][12][7], (float)(game_menu_bg.getWidth()*0.35), game_menu_bg.getHeight()/700, (float)(game_menu_bg.getWidth()*0.69), (float)(game_menu_bg.getHeight()*0.63), (float)(menu_text.getBounds(STR.CUR[cur_lang][11][7]).height*0.4), "left");
                        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][12][8], (float)(game_menu_bg.getWidth()*0.35), game_menu_bg.getHeight()/700, (float)(game_menu_bg.getWidth()*0.69), (float)(game_menu_bg.getHeight()*0.58), (float)(menu_text.getBounds(STR.CUR[cur_lang][11][8]).height*0.4), "left");

                        for(int i = 0 ;i<spec_ens.length;i++){
                            spec_ens[i].draw(_ctx);
                        }
                        break;
                }
            }
        }
        // Puts the shared font back to its default scale whichever branch ran, since every branch
        // above changes it.
        menu_text.setScale(menu[0].getHeight()/80);
    }

    /**
     * Draws the upgrade screen without any slide animation or submenu state. The content box and
     * back button are fixed at their fully slid-in positions, and the left description panel is
     * drawn before them. The unlock rules and cell layout repeat those in menu_progress, so a
     * change to one copy needs the matching change in the other.
     */
    public void survival_upgrade(){
        // Only the lower side panel is drawn here, with no shade, at whatever x position timer_2
        // last left it.
        menu_bg_down.draw(_ctx);
        
        game_menu_bg.draw(_ctx);

        // The description block matches the upgrade branch of leftmenuProgress: five row 5 strings
        // per cur_up, with the font scale derived from the 240/130 size of menu_content.
        menu_content.setSize(menu_content.getRegionWidth()*(__AR_w/240),menu_content.getRegionHeight()*(__AR_h/130));
        game_menu_title.setPosition((float)(game_menu_bg.getX()+game_menu_bg.getWidth()*0.02), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()-game_menu_bg.getHeight()*0.04-game_menu_title.getHeight()));
        game_menu_title.draw(_ctx);
        menu_text.setScale(menu_content.getHeight()/450);
        menu_text.draw(_ctx, STR.CUR[cur_lang][5][cur_up*5], (float)(game_menu_title.getX()+game_menu_title.getWidth()*0.02), game_menu_title.getY()+game_menu_title.getHeight()/2+(menu_text.getBounds(STR.CUR[cur_lang][5][cur_up*5]).height/2));
        game_menu_content.setPosition((float)(game_menu_bg.getX()+game_menu_bg.getWidth()*0.02), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()-game_menu_bg.getHeight()*0.36-game_menu_title.getHeight()));
        game_menu_content.draw(_ctx);
        menu_text.setScale(menu_content.getHeight()/450);
        menu_text.draw(_ctx, STR.CUR[cur_lang][5][cur_up*5+1], (float)(game_menu_title.getX()+game_menu_title.getWidth()*0.02), (float)(game_menu_content.getY()+game_menu_content.getHeight()*0.45*2-(menu_text.getBounds(STR.CUR[cur_lang][5][cur_up*5+1]).height/2)));
        menu_text.draw(_ctx, STR.CUR[cur_lang][5][cur_up*5+2], (float)(game_menu_title.getX()+game_menu_title.getWidth()*0.02), (float)(game_menu_content.getY()+game_menu_content.getHeight()*0.46-(menu_text.getBounds(STR.CUR[cur_lang][5][cur_up*5+2]).height/2)));
        game_menu_text.setSize((float)(game_menu_bg.getWidth()*0.95),(float)(game_menu_bg.getHeight()*0.4));
        game_menu_text.setPosition((float)(game_menu_bg.getX()+game_menu_bg.getWidth()*0.02), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()-game_menu_bg.getHeight()*0.95));
        game_menu_text.draw(_ctx);
        Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][5][cur_up*5+4], game_menu_bg.getWidth(), menu_content.getHeight()/550, (float)(game_menu_text.getX()+game_menu_text.getWidth()*0.02), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.76), (float)(menu_text.getBounds(STR.CUR[cur_lang][5][cur_up*5+1]).height*0.75), "");

        menu_text.draw(_ctx, STR.CUR[cur_lang][5][cur_up*5+3], (float)(game_menu_text.getX()+game_menu_text.getWidth()*0.02), (float)(game_menu_text.getY()+game_menu_text.getHeight()*0.98-(menu_text.getBounds(STR.CUR[cur_lang][5][cur_up*5+3]).height/2)));
        upgrade.setPosition((float)(game_menu_bg.getX()+game_menu_bg.getWidth()*0.72), game_menu_title.getY()+game_menu_title.getHeight()/2-upgrade.getHeight()/2);
        upgrade.draw(_ctx);

        up_images[cur_up].setPosition((float)(game_menu_bg.getWidth()*0.55), (float)(game_menu_bg.getY()+game_menu_bg.getHeight()*0.55));
        up_images[cur_up].draw(_ctx);

        // This check reads the abilities array before the loop further down rebuilds it, so it
        // sees the values left by the last rebuild, whether that was here or in menu_progress.
        if(cur_up>=3){
            if(__abilities_max[cur_up-3]==__game_options.abilities[cur_up-3]||abilities[cur_up-3]==0||__game_options.exp==0){
                // The shared shadow is stretched over the upgrade button and then set back to its
                // 1/2.8 icon size so the locked cells below draw at the expected size.
                Object_gamebottom_menu.ball_change_shadow.setSize((float)(upgrade.getWidth()*0.965),(float)(upgrade.getHeight()*0.84));
                Object_gamebottom_menu.ball_change_shadow.setPosition((float)(upgrade.getX()+upgrade.getWidth()*0.035/2), (float)(upgrade.getY()+upgrade.getHeight()*0.165/2));
                Object_gamebottom_menu.ball_change_shadow.draw(_ctx);
                Object_gamebottom_menu.ball_change_shadow.setSize((float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8),(float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8));
            }
        }else{
            if(__game_options.exp==0){
                Object_gamebottom_menu.ball_change_shadow.setSize((float)(upgrade.getWidth()*0.965),(float)(upgrade.getHeight()*0.84));
                Object_gamebottom_menu.ball_change_shadow.setPosition((float)(upgrade.getX()+upgrade.getWidth()*0.035/2), (float)(upgrade.getY()+upgrade.getHeight()*0.165/2));
                Object_gamebottom_menu.ball_change_shadow.draw(_ctx);
                Object_gamebottom_menu.ball_change_shadow.setSize((float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8),(float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8));
            }
        }

        menu_content.setSize(menu_content.getRegionWidth()*(__AR_w/240),menu_content.getRegionHeight()*(__AR_h/130));
        // menu[0].getWidth() takes the place of menuAlign, which fixes the box at the position the
        // column would have after sliding in by a full button width.
        menu_content.setPosition((float)(__w+__w*-0.22+menu_content.getWidth()+menu_content.getWidth()*0.02-menu[0].getWidth()),(float)(__h*(1.2)/9+(__h*0.244)));
        menu_content.draw(_ctx);

        menu_text.setScale(menu_content.getHeight()/600);
        menu_text.draw(_ctx, STR.CUR[cur_lang][4][7], (float)(menu_content.getX()+menu_content.getWidth()/2-menu_text.getBounds(STR.CUR[cur_lang][4][7]).width/1.5), (float)(menu_content.getY()+menu_content.getHeight()*0.95));
        menu_text.draw(_ctx, String.valueOf(__game_options.energy_UP), (float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0+up_1.getWidth()/2-menu_text.getBounds(String.valueOf(__game_options.energy_UP)).width/2), (float)(menu_content.getY()+menu_content.getHeight()*0.74-menu_text.getBounds(String.valueOf(__game_options.energy_UP)).height/2));
        up_1.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0), (float)(menu_content.getY()+menu_content.getHeight()*0.82-up_1.getHeight()/2));
        if(cur_up==0){
            Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.82-Object_gamebottom_menu.game_item_selected.getHeight()/2));
            Object_gamebottom_menu.game_item_selected.draw(_ctx);
        }else{
            Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.82-Object_gamebottom_menu.game_item_selected.getHeight()/2));
            Object_gamebottom_menu.game_item_select.draw(_ctx);
        }

        menu_text.draw(_ctx, String.valueOf(__game_options.stability_UP), (float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.3+up_2.getWidth()/2-menu_text.getBounds(String.valueOf(__game_options.stability_UP)).width/2),(float)(menu_content.getY()+menu_content.getHeight()*0.74-menu_text.getBounds(String.valueOf(__game_options.stability_UP)).height/2));
        up_2.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.3), (float)(menu_content.getY()+menu_content.getHeight()*0.82-up_2.getHeight()/2));
        if(cur_up==1){
            Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.3-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.82-Object_gamebottom_menu.game_item_selected.getHeight()/2));
            Object_gamebottom_menu.game_item_selected.draw(_ctx);
        }else{
            Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.3-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.82-Object_gamebottom_menu.game_item_selected.getHeight()/2));
            Object_gamebottom_menu.game_item_select.draw(_ctx);
        }

        menu_text.draw(_ctx, String.valueOf(__game_options.gonar_unlock), (float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.6+up_3.getWidth()/2-menu_text.getBounds(String.valueOf(__game_options.gonar_unlock)).width/2),(float)(menu_content.getY()+menu_content.getHeight()*0.74-menu_text.getBounds(String.valueOf(__game_options.gonar_unlock)).height/2));
        up_3.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.6), (float)(menu_content.getY()+menu_content.getHeight()*0.82-up_3.getHeight()/2));
        if(cur_up==2){
            Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.6-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.82-Object_gamebottom_menu.game_item_selected.getHeight()/2));
            Object_gamebottom_menu.game_item_selected.draw(_ctx);
        }else{
            Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.6-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.82-Object_gamebottom_menu.game_item_selected.getHeight()/2));
            Object_gamebottom_menu.game_item_select.draw(_ctx);
        }

        menu_text.draw(_ctx, STR.CUR[cur_lang][4][8], (float)(menu_content.getX()+menu_content.getWidth()/2-menu_text.getBounds(STR.CUR[cur_lang][4][8]).width/1.5), (float)(menu_content.getY()+menu_content.getHeight()*0.65));

        // Reset to unlocked before the unlock checks, as in menu_progress, so that locked entries
        // are cleared fresh on each call.
        for(int i = 0;i<8;i++){
            abilities[i] = 1;
        }

        for(int i = 0;i<4;i++){
            Object_gamebottom_menu.abilities[i].setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.abilities[i].getHeight()/2));
            Object_gamebottom_menu.abilities[i].draw(_ctx);
            menu_text.draw(_ctx, String.valueOf(__game_options.abilities[i])+"/15", (float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i+up_1.getHeight()/2-menu_text.getBounds(String.valueOf(__game_options.abilities[i])+"/15").width/2),(float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_selected.getHeight()/2-menu_text.getBounds(String.valueOf(__game_options.gonar_unlock)).height/2));
            if(i == 0||(i==2)){
                if(cur_up==i+3){
                    Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                    Object_gamebottom_menu.game_item_selected.draw(_ctx);
                }else{
                    Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_select.getHeight()/2));
                    Object_gamebottom_menu.game_item_select.draw(_ctx);
                }
            }
            // Same unlock rule for ability 1 as in menu_progress: ability 0 and energy_UP must
            // both be at 5 or more.
            if(i == 1){
                if(__game_options.abilities[0]>=5&&__game_options.energy_UP>=5){
                    Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_select.getHeight()/2));
                    Object_gamebottom_menu.game_item_select.draw(_ctx);
                }else{
                    abilities[i] = 0;
                    Object_gamebottom_menu.ball_change_shadow.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.ball_change_shadow.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.ball_change_shadow.getHeight()/2));
                    Object_gamebottom_menu.ball_change_shadow.draw(_ctx);
                    Object_gamebottom_menu.game_item_select_disable.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_select_disable.getHeight()/2));
                    Object_gamebottom_menu.game_item_select_disable.draw(_ctx);
                }
                if(cur_up==i+3){
                    Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                    Object_gamebottom_menu.game_item_selected.draw(_ctx);
                }
            }
            if(i == 3){
                if(__game_options.abilities[2]<5){
                    abilities[i] = 0;
                    Object_gamebottom_menu.ball_change_shadow.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.ball_change_shadow.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.ball_change_shadow.getHeight()/2));
                    Object_gamebottom_menu.ball_change_shadow.draw(_ctx);
                    Object_gamebottom_menu.game_item_select_disable.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_select_disable.getHeight()/2));
                    Object_gamebottom_menu.game_item_select_disable.draw(_ctx);
                }else{
                    Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_select.getHeight()/2));
                    Object_gamebottom_menu.game_item_select.draw(_ctx);
                }
                if(cur_up==i+3){
                    Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*i-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.52-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                    Object_gamebottom_menu.game_item_selected.draw(_ctx);
                }
            }
        }

        menu_text.draw(_ctx, STR.CUR[cur_lang][4][9], (float)(menu_content.getX()+menu_content.getWidth()/2-menu_text.getBounds(STR.CUR[cur_lang][4][9]).width/1.5), (float)(menu_content.getY()+menu_content.getHeight()*0.34));
        // Second ability row, with the same rules as menu_progress: ability 4 needs ability 1 and
        // stability_UP at 10 or more, ability 5 needs ability 0 at 15 and ability 2 at 5, and
        // abilities 6 and 7 need ability 0 at 15 and ability 2 at 1.
        for(int i = 4;i<8;i++){
            Object_gamebottom_menu.abilities[i].setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.abilities[i].getHeight()/2));
            Object_gamebottom_menu.abilities[i].draw(_ctx);
            menu_text.draw(_ctx, String.valueOf(__game_options.abilities[i])+"/10",  (float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)+up_1.getHeight()/2-menu_text.getBounds(String.valueOf(__game_options.abilities[i])+"/10").width/2),(float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_selected.getHeight()/2-menu_text.getBounds(String.valueOf(__game_options.gonar_unlock)).height/2));
            if(i == 4){
                if(__game_options.abilities[1]>=1&&__game_options.stability_UP>=10){
                    Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_select.getHeight()/2));
                    Object_gamebottom_menu.game_item_select.draw(_ctx);
                }else{
                    abilities[i] = 0;
                    Object_gamebottom_menu.ball_change_shadow.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.ball_change_shadow.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.ball_change_shadow.getHeight()/2));
                    Object_gamebottom_menu.ball_change_shadow.draw(_ctx);
                    Object_gamebottom_menu.game_item_select_disable.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_select_disable.getHeight()/2));
                    Object_gamebottom_menu.game_item_select_disable.draw(_ctx);
                }
                if(cur_up==i+3){
                    Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                    Object_gamebottom_menu.game_item_selected.draw(_ctx);
                }
            }
            if(i == 5){
                if(__game_options.abilities[0]>=15&&__game_options.abilities[2]>=5){
                    Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_select.getHeight()/2));
                    Object_gamebottom_menu.game_item_select.draw(_ctx);
                }else{
                    abilities[i] = 0;
                    Object_gamebottom_menu.ball_change_shadow.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.ball_change_shadow.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.ball_change_shadow.getHeight()/2));
                    Object_gamebottom_menu.ball_change_shadow.draw(_ctx);
                    Object_gamebottom_menu.game_item_select_disable.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_select_disable.getHeight()/2));
                    Object_gamebottom_menu.game_item_select_disable.draw(_ctx);
                }
                if(cur_up==i+3){
                    Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                    Object_gamebottom_menu.game_item_selected.draw(_ctx);
                }
            }
            if(i == 6){
                if(__game_options.abilities[0]>=15&&__game_options.abilities[2]>=1){
                    Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_select.getHeight()/2));
                    Object_gamebottom_menu.game_item_select.draw(_ctx);
                }else{
                    abilities[i] = 0;
                    Object_gamebottom_menu.ball_change_shadow.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.ball_change_shadow.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.ball_change_shadow.getHeight()/2));
                    Object_gamebottom_menu.ball_change_shadow.draw(_ctx);
                    Object_gamebottom_menu.game_item_select_disable.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_select_disable.getHeight()/2));
                    Object_gamebottom_menu.game_item_select_disable.draw(_ctx);
                }
                if(cur_up==i+3){
                    Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                    Object_gamebottom_menu.game_item_selected.draw(_ctx);
                }
            }
            if(i == 7){
                if(__game_options.abilities[0]>=15&&__game_options.abilities[2]>=1){
                    Object_gamebottom_menu.game_item_select.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_select.getHeight()/2));
                    Object_gamebottom_menu.game_item_select.draw(_ctx);
                }else{
                    abilities[i] = 0;
                    Object_gamebottom_menu.ball_change_shadow.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.ball_change_shadow.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.ball_change_shadow.getHeight()/2));
                    Object_gamebottom_menu.ball_change_shadow.draw(_ctx);
                    Object_gamebottom_menu.game_item_select_disable.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_select_disable.getHeight()/2));
                    Object_gamebottom_menu.game_item_select_disable.draw(_ctx);
                }
                if(cur_up==i+3){
                    Object_gamebottom_menu.game_item_selected.setPosition((float)(menu_content.getX()+menu_content.getWidth()*0.1+menu_content.getWidth()*0.2*(i-4)-((Object_gamebottom_menu.game_item_selected.getHeight()-up_1.getHeight())/2)), (float)(menu_content.getY()+menu_content.getHeight()*0.2-Object_gamebottom_menu.game_item_selected.getHeight()/2));
                    Object_gamebottom_menu.game_item_selected.draw(_ctx);
                }
            }
        }

        // The counter icons are drawn after their frames so that they appear on top.
        up_1.draw(_ctx);
        up_2.draw(_ctx);
        up_3.draw(_ctx);

        // The font goes back to the button scale before the back button label is drawn, since the
        // grid above used the smaller content-based scale.
        menu_text.setScale(menu[0].getHeight()/80);
        // The back button is placed as though menuAlign were a full button width, matching the
        // fixed content box above.
        menu[0].setPosition((float)(__w+__w*-0.375+menu[0].getWidth()+menu[0].getWidth()*0.02-menu[0].getWidth()),(float)(__h*0/9+(__h*0.274)));
        menu[0].draw(_ctx);
        menu_text.setColor(Color.WHITE);
        menu_text.draw(_ctx, String.valueOf(STR.CUR[cur_lang][4][menu.length]),(float)(__w+__w*-0.36+menu[0].getWidth()+menu[0].getWidth()*0.05-menu[0].getWidth()),menu[0].getY()+menu[0].getHeight()/2+(menu_text.getBounds(STR.CUR[cur_lang][0][(menu.length)]).height/2));
        
        // The upper panel and the lights are drawn last so that they sit above the grid and the
        // back button, as in menu_progress.
        menu_bg_up.draw(_ctx);
            for (int i=0;i<menu.length;i++){
                menu_lgt[i].draw(_ctx);
            }
    }

    @Override
    public void dispose(){

    }
}

/*
 * Holds every on-screen text string of the game in one jagged array, CUR, read as
 * CUR[language][category][index]. The first index selects English (0) or Slovak (1). The second
 * selects one of the fifteen screen categories listed below. Every category row has the same
 * length and order in both languages, so switching language only changes the first index. Rows
 * differ in length from one category to another, so an index must be valid for its own row, or
 * Java throws ArrayIndexOutOfBoundsException. CUR is a public non-final instance field, so each
 * instance builds its own copy and callers can replace entries.
 */
package com.dalrilor.game;

/**
 * Within a row, position carries the meaning, so new strings must be appended at the same index in
 * both languages, or existing lookups will point at the wrong text. Category 5 is read in blocks
 * of five: title, type, target, requirements and description, for eleven upgrades (55 entries).
 * Upgrade n therefore starts at 5n; for example, implosion is n = 4, covering indices 20 to 24.
 * Category 6 repeats LEFT and RIGHT at 2/4 and 6/8, because one set labels enemy advance and the
 * other labels the hole side. Its index 0 ends with a space so a wave value can follow it
 * directly.
 */
public class translations {
    //Translations CUR[language][category][index]

    //Languages [language]
    //0 = EN - anglicky
    //1 = SK - slovencina

    //Categories [category]
    //0 = Main menu
    //1 = About
    //2 = Options
    //3 = Game mode
    //4 = Upgrades menu
    //5 = Upgrade descriptions
    //6 = Pause gameboard
    //7 = Main prints
    //8 = Save game
    //9 = Help_Page1
    //10 = Help_Page2
    //11 = Help_Page3
    //12 = Help_Page4
    //13 = Load
    //14 = Loading


    public String[][][] CUR =
            {
                    { //EN
                            // Main Menu (0)
                            { "CONTINUE", "NEW GAME", "LOAD GAME", "SCOREBOARD", "OPTIONS", "ABOUT", "EXIT", "BACK", "START NEW GAME" },
                            // Info text (1)
                            { "ABOUT", "Code & Design", "The whole game is made by me - Alex Doe. It took me a lot of time so please report me if you find some glitch. I will fix it. Glad you enjoy.", "Sounds & Musics:", "Menu - Sam Composer music.example, Game - The Escalation, Chris Composer and other used sound and effect are from freesfx.co.uk Licensed under Creative Commons Attribution 4.0 International" },
                            // Options (2)
                            { "OPTIONS", "GENERALS", "LANGUAGES", "MUSIC", "SOUND", "VIBRATIONS" },
                            // Menu Play Next Mode Setting (3) [ subtext / parag. ]
                            { "CHOOSE GAME MODE", "SCENARIO", "This game mode is classic. In this mode enemy waves are coming from sides and your mission is protect your GONAR hole and dont let enemies go. Also you can upgrade your stuff for XP points.", "SURVIVAL", "How long can you survive ? This mode is based on time. In this mode you must upgrade your stuff as fast as you can and be aware of fast coming enemies." },
                            // Menu Upgrades (4) [ categories of upgrades ]
                            { "PLAY NEXT WAVE", "UPGRADE", "SAVE GAME", "LOAD GAME", "TUTORIAL", "MAIN MENU", "BACK", "UPGRADES", "ABILITIES", "STRUCTURES" },
                            // Menu Upgrades (5) [ descriptions of upgrades ]
                            { "UPGRADE - ENERGY", "TYPE: Pasive upgrade", "TARGET: Projectile", "REQUIREMENTS: None", "DESCRIPTION: Increase your energy by 3.5% per XP. Slightly increase your rate of regeneration of course.", "UPGRADE - STABILITY", "TYPE: Pasive upgrade", "TARGET: Projectile", "REQUIREMENTS: None", "DESCRIPTION: Increases base stability by 1.5% per XP. The more velocity you give the projectile, the higher the chance that the projectile will explode near the Gonar hole.", "UPGRADE - PROJECTILES", "TYPE: Pasive upgrade", "TARGET: Projectile", "REQUIREMENTS: Can be upgraded once per 2 tech levels", "DESCRIPTION: Enable you to use new projectives", "UPGRADE - SHOCKWAVE", "TYPE: Active upgrade", "TARGET: Small area", "REQUIREMENTS: None", "DESCRIPTION: Repels enemy from the point where it is applied. Every upgrade will make it stronger.", "UPGRADE - IMPLOSION", "TYPE: Active upgrade", "TARGET: Big area", "REQUIREMENTS: Energy lvl 5 & Shockwave lvl 5", "DESCRIPTION: Creates a gravity anomaly that sucks in enemy units. They will be crushed against each other. Every upgrade will increase power.", "UPGRADE - GRAVITY MANIPULATOR", "TYPE: Active upgrade", "TARGET: Enemy unit", "REQUIREMENTS: None", "DESCRIPTION: Enables you to pick up and throw your enemies. There are 3 level of this ability. Every 5 upgrade you can pick up bigger unit.", "UPGRADE - PROJECTILE MANIPULATOR", "TYPE: Active upgrade", "TARGET: Projectile", "REQUIREMENTS: Gravity Manipulator lvl 5", "DESCRIPTION: Catch and throw launched projectile. Every update will increase power and time.", "UPGRADE - ACCELERATION TOWER", "TYPE: Structure", "TARGET: Projectile", "REQUIREMENTS: Stability lvl 10 & Implosion", "DESCRIPTION: Generates an energy field that affects your projectile. Every update will increase life of tower. Making then orbit the tower and accelerating them. Detonates when the energy runs out.", "UPGRADE - SHOCKWAVE TOWER", "TYPE: Structure", "TARGET: Enemy units", "REQUIREMENTS: Gravity manipulator lvl 5 & Shockwave lvl 15", "DESCRIPTION: If enemy unit get close activates shockwave drive. Every update will increase life of tower. Detonates when the energy runs out.", "UPGRADE - GRAVITY TRAP EX", "TYPE: Structure", "TARGET: Passing by units", "REQUIREMENTS: Gravity manipulator lvl 1 & Shockwave lvl 15", "DESCRIPTION: Creates a gravity anomaly that repellent off enemy units until the energy runs out. Every upgrade will increase power. Detonates when the energy runs out.", "UPGRADE - GRAVITY TRAP IM", "TYPE: Structure", "TARGET: Passing by units", "REQUIREMENTS: Gravity manipulator lvl 1 & Shockwave lvl 15", "DESCRIPTION: Creates a gravity anomaly that sucks in enemy units until the energy runs out. They will be crushed against each other. Every upgrade will increase power. Detonates when the energy runs out." },
                            // Pause Gameboard (6) [ parag. ]
                            { "NEXT WAVE: ", "ENERMY ADVANCEMENT:", "LEFT", "BOTH", "RIGHT", "GONAR HOLE SIDE:", "LEFT", "MIDDLE", "RIGHT", "GAME OBJECTIVES:", "TUTORIAL:", "If you still do not understand the game go to tutorial section in menu", "Kill as meny enemies as you can, dont die, earn experience points and levelup.", "Also dont forget to upgrade your stability, its very important for using new projectiles.", "Survive as long as you can, dont die, earn experience points and fast levelup.", "Be fast to upgrade your stuff and be aware of coming enemies.", "NEXT TECH LEVEL" },
                            // MAIN PRINTS (7)
                            { "TOUCH AND DRAG THE ABILITY", "TOUCH ENEMY AND DRAG HIM", "TOUCH PROJECTILE AND DRAG IT", "SET STRUCTURE ONLY ON BATTLEFIELD", "NOT ENOUGH ENERGY", "GAME OVER", "TAP ANYWHERE TO GO TO THE MAIN MENU", "YOU MUST UPDATE YOUR GRAVITY MANIPULATOR TO HIGHER LEVEL", "YOUR SCORE", "BEST TIME", "VICTORY" },
                            // Save Game (8) [ title ]
                            { "SAVE GAME", "You can set autosave on each slot to be sure you dont loose your game progress.", "AUTOSAVE: OFF", "SLOT", "EMPTY TAP HERE TO SAVE", "GAME MODE:", "SCORE:", "NEXT WAVE:", "CANCEL", "LOAD GAME", "CAN NOT LOAD EMPTY SLOT" },
                            // Help 1 (9) [page] [ parag. ]
                            { "INFO / HELP", "PAGE", "The Gonar works as slingshot, grab the projectile, pull it back and release. The speed, power and resistance depends on what projectile do you choose. Note that enemy units receive more damage from collisions with each other than from projectile. (depends on choosed projectile)", "Before fireing each projectile, take a lok at the Stability indicator at the bottom of the screen. The more velocity you give your shots, the higher the chance that the projectile will explode near the gonar launcher." },
                            // Help 2 (10) [page] [ parag. ]
                            { "INDICATORS", "PAGE", "Lifes determine how many enemy units may slip through past you, till you loose the game.", "Each time every unit is destroyed you earn experience points (XP), once you have enough you will gain Tech level and 5 XP points to upgrade your gonar launcher, energy, stability, new projectiles or abilities.", "What number of wave is coming. The final wave in scenario is 30. Be sure you have time for each wave because some of them are really long.", "Wave time (In some mode very important)", "How many frames per second you have." },
                            // Help 3 (11) [page] [ parag. ]
                            { "ENEMY DROPS", "PAGE", "Sometime when you destroy enemy unit powerups will fall out, click them to pick up.", "Unlimited stability for 10 seconds", "You earn 1 XP per click", "Click for nuke explosion (damaging all)", "Increase projectiles speed for 10 seconds", "Regenerate your structure amount", "Fill your energy amount", "No delay for all abilities" },
                            // Help 4 (12) [page] [ parag. ]
                            { "SPECIAL UNITS", "PAGE", "If you let these two enemy units collide, there will be a huge implosion that suck in enemy units.", "- huge nuke explosion", "- very immune unit", "- very high life", "- absorbe projectiles", "- healing itself", "- huge shockwave when destroyed" },
                            // Load game (13) [ title ]
                            { "LOAD GAME" },
                            // Loading (14) [ text ]
                            { "LOADING..." }
                    },
                    { //SK
                            // Main Menu (0)
                            { "POKRAČOVAŤ", "NOVÁ HRA", "NAHRAŤ HRU", "REBRÍČKY", "NASTAVENIA", "O HRE", "KONIEC", "SPÄŤ", "ZAČAŤ NOVÚ HRU" },
                            // Info text (1)
                            { "O HRE", "Kód & Dizajn", "Celá hra je vytvorená mnou - Alex Doe. Zabrala mi dosť času, takže vás prosím, zasielajte mi spetnú väzbu o chybách aby som ich mohol opraviť. Dúfam že vás bude hra baviť.", "Zvuky & Pesničky:", "Menu - Sam Composer music.example, Game - The Escalation, Chris Composer a ostatné zvuky a pesničky sú použité z freesfx.co.uk Licencované pod Creative Commons Attribution 4.0 International" },
                            // Options (2)
                            { "NASTAVENIA", "OBECNÉ", "JAZYKY", "PESNIČKY", "ZVUKY", "VIBRÁCIE" },
                            // Menu Play Next Mode Setting (3) [ subtext / parag. ]
                            { "VYBER HRACÍ MÓD", "SCENARIO", "Tento mód je klasický. V tomto móde nepriateľské vlny idú zo strán a tvojou misiou je ubrániť svoj GONAR dieru. Tak tiež nenechaj svojích nepriateľov újsť za mapu. Vylepšuj svoje schopnosti za XP body ktoré zbieraš počas hry.", "SURVIVAL", "Ako dlho dokážeš prežiť ? Tento mód je založený na čase. V tomto móde musíš vylepšovať svoje vylepšenia najrýchlejšie ako môžeš a maj na vedomí rýchlo prichádzajúcich nepriateľov." },
                            // Menu Upgrades (4) [ categories of upgrades ]
                            { "HRAŤ ĎALŠIU VLNU", "VYLEPŠENIA", "ULOŽENIE HRY", "NAHRANIE HRY", "NÁVOD", "HLAVNÉ MENU", "SPÄŤ", "VYLEPŠENIA", "SCHOPNOSTI", "ŠTRUKTÚRY" },
                            // Menu Upgrades (5) [ descriptions of upgrades ]
                            { "VYLEPŠENIE - ENERGIA", "TYP: Pasívne vylepšenie", "CIEĽ: Projektil", "POŽIADAVKY: Žiadne", "POPIS: Zvýši tvoju energiu o 3,5% za XP. Taktiež mierne zvyšuje tvoj čas regenerácie.", "VYLEPŠENIE - STABILITA", "TYP: Pasívne vylepšenie", "CIEĽ: Projektil", "POŽIADAVKY: ŽIADNE", "POPIS: Zvýši stabilitu o 1,5% za XP. Čím väčšiu silu dáš projektilu, tým je vyššia šanca že projektil vybuchne pri Gonar diere.", "VYLEPŠENIE - PROJEKTIL", "TYP: Pasívne vylepšenie", "CIEĽ: Projektil", "POŽIADAVKY: Môže byť vylepšený 1 krát za 2 technicke levely.", "POPIS: Povolý ti používať nové projektyli.", "VYLEPŠENIE - TLAKOVÁ VLNA", "TYP: Aktívne vylepšenie", "CIEĽ: Malá oblasť", "POŽIADAVKY: ŽIADNE", "POPIS: Odhadzuje nepriateĺov od odu kde si túto schopnosť použil. Každé vylepšenie pridá na sile tomuto vylepšeniu.", "VYLEPŠENIE - IMPLÓZIA", "TYP: Aktívne vylepšenie", "CIEĽ: Veľká oblasť", "Požiadavky: Energia lvl 5 & Tlaková vlna lvl 5", "POPIS: Vytvorí gravitačnú anomáliu, ktorá vcucne nepriateľské jednotky. Navzájom sa zničia. Každe vylepšenie zvýši silu.", "VYLEPŠENIE - GRAV. MANIPULÁTOR", "TYP: Aktívne vylepšenie", "CIEĽ: Nepriateĺská jednotka", "POŽIADAVKY: ŽIADNE", "POPIS: Umožní ti zobrať a hodiť nepriateľa. Skladá sa z 3 leveloch. Každý 5. level ti umožní hodiť väčšieho nepriateľa.", "VYLEPŠENIE - PROJEKTIL. MANIPULÁTOR", "TYP: Aktívne vylepšenie", "CIEĽ: Projektil", "POŽIADAVKY: Gravitačný manipulátor lvl 5", "POPIS: Umožní ti chyťiť a hodit aktívny projektyl. Každé vylepšenie zvýši silu a čas.", "VYLEPŠENIE - VEŽA ZRÝCHLENIA", "TYP: Štruktúra", "CIEĽ: Projektil", "POŽIADAVKY: Stabilita lvl 10 & Implózia", "POPIS: Vytvorí energetické pole, ktoré účinkuje na tvoje projektili. Každé vylepšenie zvýši životnosť veže. Projektili krúžia v rýchlosti okolo veže. Vybuchne keď dôjde energia.", "VYLEPŠENIE - VEŽA TLAKOVEJ VLNY", "TYP: Štruktúra", "CIEĽ: Nepriateľské jednotky", "POŽIADAVKY: Gravitačný manipulátor lvl 5 & Tlaková vlna lvl 15", "POPIS: Keď sa nepriateľ dostane blízko veži tak aktivuje tlakovú vlnu. Každé vylepšenie zvýši životnosť veže. Vybuchne keď dôjde energia.", "VYLEPŠENIE - GRAVITAČNÁ PASCA", "TYP: Štruktúra", "CIEĽ: Oblasť", "POŽIADAVKY: Gravitačný manipulátor lvl 1 & Tlaková vlna lvl 15", "POPIS: Vytvorí gravitačnú anomáliu, ktorá odpudzuje nepriateľské jednotky od veže dokým nedôjde energia. Každé vylepšenie zvýši silu. Vybuchne keď dôjde energia.", "VYLEPŠENIE - GRAVITAČNÁ PASCA", "TYP: Štruktúra", "CIEĽ: Oblasť", "POŽIADAVKY: Gravitačný manipulátor lvl 1 & Tlaková vlna lvl 15", "POPIS: Vytvorí gravitačnú anomáliu, ktorá vcucne nepriete\u013eské jednotky dovnútra. Poničia sa navzájom. Každé vylepšenie zvýši silu priťahovania." },
                            // Pause Gameboard (6) [ parag. ]
                            { "ĎALŠIA VLNA: ", "PRICHÁDZAJÚCI NEPRIATELIA:", "VĽAVO", "OBIDVE", "VPRAVO", "STRANA GONAR DIERY:", "VĽAVO", "STRED", "VPRAVO", "HERNÉ CIELE:", "NÁVOD:", "Ak ešte stále nerozumieš hre choď do sekcie návod", "Zabi toľko nepriateľov, koľko môžeš, nezomri, získavaj XP body a vylepšuj.", "Taktiež nezabudni vylepšovať svoju stabilitu, je veľmi dôležitá na použitie nových projektilov.", "Preži tak dlho ako môžeš, neumri, získavaj XP body a rýchlo vylepšuj.", "Buď rýchly na vylepšovanie a dávaj si pozor na nepriateľov.", "ĎALŠÍ TECHNICKÝ LEVEL" },
                            // MAIN PRINTS (7)
                            { "TAPNI A PRESUŇ SCHOPNOSŤ", "TAPNI NEPRIATEĽA A PRESUŇ HO", "TAPNI PROJEKTIL A PRESUŇ HO", "ŠTRUKTÚRU MÔŽEŠ POLOŽIŤ LEN NA BOJISKO", "NIE JE DOSTATOK ENERGIE", "KONIE HRY", "TAPNI HOCIKDE NA PRESUN DO HLAVNÉHO MENU", "MUSÍŠ VYLEPŠIŤ SVOJ GRAVITAČNÝ MANIPULÁTOR NA VYŠŠÍ LEVEL", "TVOJE SKÓRE", "NAJLEPŠÍ ČAS", "VÍŤAZSTVO" },
                            // Save Game (8) [ title ]
                            { "ULOŽIŤ HRU", "Môžeš si nastaviť automatické ukladanie na nejaký slot aby si si bol istý že nestratíš svoju hru.", "AUTOMATICKÉ UKLADANIE: VYPNUTÉ", "SLOT", "PRÁZDNY KLIKNI SEM PRE ULOŽENIE", "HRACÍ MÓD:", "SKÓRE:", "ĎALŠIA VLNA:", "ZRUŠIŤ", "NAHRAŤ HRU", "NEMOŽNO NAČÍTAŤ PRÁZDNY SLOT" },
                            // Help 1 (9) [page] [ parag. ]
                            { "INFO / POMOC", "STRANA", "Gonar funguje ako prak, chyť projektil, potiahni ho späť a vypusť. Rýchlosť, sila a odolnosť závisí na tom aký projektil si vybereš. Ber na vedomie že nepriatelia sa viac ničia navzájom ako od projektilu. (závisí tiež na tom od ktorého projektilu)", "Pred vystrelením každého projektilu sa pozri na svoj stabilizačný ukazovateľ. Čím viac sily dáš projektilu, tým väčšia je šanca že projektil vybuchne blízko Gonar diery." },
                            // Help 2 (10) [page] [ parag. ]
                            { "UKAZOVATELE", "STRANA", "Životy ukazujú koľko nepriateľov môže maximálne prejsť cez bojisko.", "Toľko krát koľko je zničená nepriateľská jednotka, ty ziskávaš XP body. Keď ich máš dostatok, získať nový technický level a 5 XP s ktorými môžeš vylepšovať svoj gonar, energiu, stabilitu, nové projektily alebo schopnosti.", "Aká vlna prichádza. Konocvá vlna v mode SCENARIO je 30. Buď si istý že máš dostatok času na každú lebo niektoré sú naozaj dlhé.", "Čas vlny (V niektorých módoch veĺmi dôležitý)", "Počet snímkov za sekundu." },
                            // Help 3 (11) [page] [ parag. ]
                            { "PADLÉ VECI", "STRANA", "Niekedy keď zničíš nepriateľskú jednotku padnú z nej dočasné vylepšenie. Klikni ich pre zobratie.", "Neobmedzena stabilita počas 10-tich sekúnd", "Získať jeden XP za klik", "Klikni pre atomovú explóziu (zničí skoro všetko vrátane Gonar)", "Zvýši rýchlosť projektilu na 10 sekúnd", "Obnovuje tvoju Gonar štruktúru", "Naplní tvoju energiu", "Vyprázdni časové obmedzenie na schopnosti" },
                            // Help 4 (12) [page] [ parag. ]
                            { "ŠPEC. JEDNOTKY", "STRANA", "Ak sa tieto dva nepriateľské jednotky dotknú, nastane veľká implózia, ktorá vcucne nepriateľov.", "- atomový výbuch", "- veľmi imunná jednotka", "- veľmi veľký život", "- absorbuje projektili", "- uzdravuje sa", "- veľká tlaková vlna po zničení" },
                            // Load game (13) [ title ]
                            { "NAČÍTAŤ HRU" },
                            // Loading (14) [ text ]
                            { "NAČÍTÁM..." }
                    }
            };
}

/*
 * Game screen logic for a card game, held in static state on the activity class and in views
 * reached through mostCurrent. The back key and resume handlers read _current_view, _endofgame,
 * _endofhand and _turn to decide whether to leave the game, start a new hand, let player 3 move,
 * or slide in a result screen scored from _score and _score_list. Computer melds flow through
 * _add_computer_mates into the three lists of _mates_panel_list and out of the hand. A separate
 * builder lays out a 3 by 3 grid of tappable store panels with a close button.
 */
package gin.rummyfreegame;

import adr.splashfadelibrary.splashfade;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import mobi.mindware.admob.interstitial.AdmobInterstitialsAds;
import tastytoastwrapper.tastytoastWrapper;

public class main extends Activity implements B4AActivity {
    /**
     * The live activity instance; every static method reaches its views (hands, panels, dialogs,
     * sounds) through this reference.
     */
    public static main mostCurrent;
    /**
     * Indexed by player; each list collects the cards that player has put down, and
     * _add_to_hit_list and _add_to_mates_panel append to it.
     */
    public static List[] _p = null;
    /**
     * Whose turn it is; this code sets only 1 or 3, matching the player indices passed to
     * _first_pull.
     */
    public static int _turn = 0;
	/**
	 * Set true by _end_of_game_check when _knock_cnt reports a finished hand, and by _end_click;
	 * the move and discard handlers do nothing while it is true.
	 *
	 * Set when either total in _score reaches _xyscore, either just before the result dialog or
	 * when the result screen is shown.
	 */
    public static boolean _endofgame = false;
    /**
     * Set on every path where the computer ends the hand, before its dialog is shown.
     */
    public static boolean _endofhand = false;
    /**
     * Name of the screen on top ("Intro", "Multi" or another); the back key and resume branch on
     * it.
     */
    public static String _current_view = "";
	/**
	 * Number of animation steps used when sliding a card, so larger values give a slower, smoother
	 * slide; zero skips the slide loop entirely.
	 */
    public static int _speed = 0;
    /**
     * When true, the game plays its sounds.
     */
    public static boolean _xsound = false;
	/**
	 * One card list per mates panel, indexes 0 to 5; the lists for 3 to 5 hold the human's mates.
	 */
    public static List[] _mates_panel_list = null;
    /**
     * Scratch counter that resume adds to without clearing first, so every path out of that branch
     * resets it to 0.
     */
    public static int _card_cnt = 0;
    /**
     * Running totals: index 0 is the computer ("COMP:") and index 1 is the human ("ME:").
     */
    public static int[] _score = null;
    /**
     * Per-round points, with the same indexing as _score; each ended hand appends one entry to
     * both lists so round i lines up across them.
     */
    public static List[] _score_list = null;
    /**
     * Target total; the game ends once either _score entry reaches it. The options handler sets it
     * to 100 for "Standard Game(100)" and 30 for "Quick Game(30)".
     */
    public static int _xyscore = 0;
    public static int _loadid3 = 0;
/**
 * Card view height in pixels; _setup_player places row 3 five of these below the top.
 */
    public static int _xheight = 0;
    /**
     * Height of the bottom strip kept clear in the more-games panel, used for the close button.
     */
    public static int _xad = 0;

    // The activity glue that B4A generates around the subs: the views and objects that _globals
    // creates, the BA objects that raise the events, and the lifecycle calls into the subs.
    public BA activityBA;
    public ActivityWrapper _activity;
    public tastytoastWrapper _tt;
    public PanelWrapper _drop_screen, _dealer1, _intro, _how_to, _game_back, _mid, _mid2, _win, _opts, _pnlheader,
            _pnlheader2, _pnlheader3, _pnlheader4, _more_games;
    public PanelWrapper[] _mates_panel, _cmp_drop_cards, _player_drop_cards;
    public PanelWrapper[][] _player;
    public ButtonWrapper _discard_btn, _hit_btn, _set_btn, _gin_btn, _new_game1, _mmulti, _how, _exit11, _stats1,
            _more_games_btn, _more_games_close;
    public LabelWrapper _pass_lbl, _drop_lbl, _cmp_lbl, _player_lbl, _deadwood_lbl, _card_lbl;
    public LabelWrapper[] _score_lbl, _mates_lbl, _lblh, _lblh2, _lblh3, _lblh4;
    public List _card_hand, _holding, _cards_played_order;
    public Phone _phone1;
    public AdViewWrapper _adview1;
    public SoundPoolWrapper _sp, _sp2, _sp3, _sp4;
    public CompoundButtonWrapper.RadioButtonWrapper[] _radio;
    public splashfade _myfade;
    public AdmobInterstitialsAds _mwadinterstitial;
    public CanvasWrapper.BitmapWrapper _purple_bmp, _orange_bmp, _blue_bmp, _back_bmp, _green_bmp, _gameback_bmp,
            _cardback_bmp;
    public custommsgbox _mymsgbox, _mymsgbox2;
    public table _table1;

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        boolean _firsttime = !processGlobalsRun;
        if (_firsttime) {
            processBA = new BA(getApplicationContext(), main.class);
        }
        activityBA = new BA(this, main.class);
        _activity = new ActivityWrapper();
        _activity.Initialize(activityBA, "Activity");
        initializeProcessGlobals();
        try {
            _globals();
            _activity_create(_firsttime);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mostCurrent = this;
        try {
            _activity_resume();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            _activity_pause(isFinishing());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            return _activity_keypress(keyCode) || super.onKeyDown(keyCode, event);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the screens in code (the project has no designer layout): the intro, the game table,
     * the options window, the result screen and the how-to panel; restores the options saved in
     * Stats5.txt and shows the intro.
     */
    public static String _activity_create(boolean FirstTime) throws Exception {
        BA _ba = mostCurrent.activityBA;
        if (FirstTime) {
            _cards_map.Initialize();
            _cards_map2.Initialize();
            _map2.Initialize();
            for (int _i = 0; _i <= 3; _i++) {
                _p[_i].Initialize();
                _p_mates[_i].Initialize();
            }
            for (int _i = 0; _i <= 5; _i++) {
                _mates_panel_list[_i].Initialize();
            }
            _score_list[0].Initialize();
            _score_list[1].Initialize();
            _board.Initialize();
            _all_cards.Initialize();
            _card_order.Initialize();
            _p1_mate_select.Initialize();
            _main_holdings.Initialize();
            _play_list.Initialize();
            // run order of the ranks, ace low
            String _ranks = "A23456789TJQK";
            for (int _i = 0; _i <= 12; _i++) {
                _card_order.Put(BA.ObjectToString(_ranks.charAt(_i)), _i + 1);
            }
            _get_card_score();
        }
        mostCurrent._card_hand.Initialize();
        mostCurrent._holding.Initialize();
        mostCurrent._cards_played_order.Initialize();
        int _w = mostCurrent._activity.getWidth();
        int _h = mostCurrent._activity.getHeight();
        // the 11 overlapping hand slots span about 5 card widths; the table is 6 card heights tall
        _xwidth = (int) (_w / 5.1);
        _xheight = (int) (_h / 6.0);
        _xad = Common.DipToCurrent(50);
        mostCurrent._cardback_bmp = Common.LoadBitmap(File.getDirAssets(), "back8.png");
        mostCurrent._purple_bmp = Common.LoadBitmap(File.getDirAssets(), "purple.png");
        mostCurrent._back_bmp = Common.LoadBitmap(File.getDirAssets(), "back.png");
        mostCurrent._gameback_bmp = Common.LoadBitmap(File.getDirAssets(), "table_back.png");
        mostCurrent._sp.Initialize(4);
        _loadid = mostCurrent._sp.Load(File.getDirAssets(), "card.wav");
        mostCurrent._sp2.Initialize(4);
        _loadid2 = mostCurrent._sp2.Load(File.getDirAssets(), "shuffle.wav");
        mostCurrent._sp3.Initialize(4);
        _loadid3 = mostCurrent._sp3.Load(File.getDirAssets(), "win.wav");

        // intro screen; the Options item is a panel holding its caption
        mostCurrent._intro.Initialize(_ba, "Intro");
        mostCurrent._activity.AddView(mostCurrent._intro.getObject(), 0, 0, _w, _h);
        mostCurrent._intro.SetBackgroundImage(mostCurrent._gameback_bmp.getObject());
        mostCurrent._intro.setVisible(false);
        ButtonWrapper[] _ib = new ButtonWrapper[]{mostCurrent._new_game1, mostCurrent._stats1, null,
                mostCurrent._more_games_btn, mostCurrent._how, mostCurrent._exit11};
        String[] _ie = new String[]{"NewGame1", "Stats1", "Opts", "More_Games_Open", "How", "Exit11"};
        String[] _it = new String[]{"New Game", "Stats", "Options", "More Games", "How to play", "Exit"};
        int _bh = (int) (_h / 10.0);
        for (int _i = 0; _i <= 5; _i++) {
            if (_i == 2) {
                mostCurrent._opts.Initialize(_ba, "Opts");
                mostCurrent._intro.AddView(mostCurrent._opts.getObject(), _w / 6, _bh * 2 + _i * _bh * 5 / 4, _w * 2 / 3, _bh);
                mostCurrent._opts.setColor(Colors.ARGB(255, 200, 120, 0));
                LabelWrapper _ol = new LabelWrapper();
                _ol.Initialize(_ba, "");
                mostCurrent._opts.AddView(_ol.getObject(), 0, 0, _w * 2 / 3, _bh);
                _ol.setText(BA.ObjectToCharSequence(_it[_i]));
                _ol.setTextColor(Colors.Black);
                _ol.setGravity(Gravity.CENTER);
                continue;
            }
            _ib[_i].Initialize(_ba, _ie[_i]);
            mostCurrent._intro.AddView(_ib[_i].getObject(), _w / 6, _bh * 2 + _i * _bh * 5 / 4, _w * 2 / 3, _bh);
            _ib[_i].setText(BA.ObjectToCharSequence(_it[_i]));
        }

        // game table, off screen at the right until a game starts
        mostCurrent._game_back.Initialize(_ba, "Game_Back");
        mostCurrent._activity.AddView(mostCurrent._game_back.getObject(), _w, 0, _w, _xheight * 6);
        mostCurrent._game_back.SetBackgroundImage(mostCurrent._gameback_bmp.getObject());
        LabelWrapper[] _gl = new LabelWrapper[]{mostCurrent._score_lbl[0], mostCurrent._deadwood_lbl,
                mostCurrent._score_lbl[1]};
        for (int _i = 0; _i <= 2; _i++) {
            _gl[_i].Initialize(_ba, "");
            mostCurrent._game_back.AddView(_gl[_i].getObject(), _i * _w / 3, _xheight * 2, _w / 3, _xheight / 2);
            _gl[_i].setTextColor(Colors.White);
            _gl[_i].setGravity(Gravity.CENTER);
        }
        mostCurrent._score_lbl[0].setText(BA.ObjectToCharSequence("COMP: 0"));
        mostCurrent._score_lbl[1].setText(BA.ObjectToCharSequence("ME: 0"));
        // the middle column between the deck and the board card
        int _mx = (int) (_xwidth * 1.6);
        mostCurrent._pass_lbl.Initialize(_ba, "");
        mostCurrent._game_back.AddView(mostCurrent._pass_lbl.getObject(), _mx, (int) (_xheight * 2.5), _w - 2 * _mx, _xheight);
        mostCurrent._pass_lbl.setTextColor(Colors.Yellow);
        mostCurrent._pass_lbl.setGravity(Gravity.CENTER);
        mostCurrent._pass_lbl.setVisible(false);
        // the discard target shows while one card is selected
        mostCurrent._mid2.Initialize(_ba, "Mid2");
        mostCurrent._game_back.AddView(mostCurrent._mid2.getObject(), _mx, (int) (_xheight * 2.5), _w - 2 * _mx, _xheight);
        mostCurrent._mid2.setColor(Colors.ARGB(120, 255, 255, 255));
        LabelWrapper _ml = new LabelWrapper();
        _ml.Initialize(_ba, "");
        mostCurrent._mid2.AddView(_ml.getObject(), 0, 0, _w - 2 * _mx, _xheight);
        _ml.setText(BA.ObjectToCharSequence("Discard"));
        _ml.setTextColor(Colors.Black);
        _ml.setGravity(Gravity.CENTER);
        mostCurrent._mid2.setVisible(false);
        ButtonWrapper[] _gb = new ButtonWrapper[]{mostCurrent._set_btn, mostCurrent._hit_btn, mostCurrent._discard_btn,
                mostCurrent._gin_btn};
        String[] _ge = new String[]{"Set", "Hit", "Discard", "Gin_Btn"};
        for (int _i = 0; _i <= 3; _i++) {
            _gb[_i].Initialize(_ba, _ge[_i]);
            mostCurrent._game_back.AddView(_gb[_i].getObject(), _i * _w / 4, (int) (_xheight * 3.5), _w / 4, _xheight / 2);
            _gb[_i].setText(BA.ObjectToCharSequence(_ge[_i]));
            // a size at which each one-word caption stays whole in a quarter of the width
            _gb[_i].setTextSize(12);
        }
        mostCurrent._gin_btn.setVisible(false);
        // meld panels: 0 to 2 the computer's, 3 to 5 the person's drop targets
        for (int _i = 0; _i <= 5; _i++) {
            mostCurrent._mates_panel[_i].Initialize(_ba, "MatesPanel");
            mostCurrent._game_back.AddView(mostCurrent._mates_panel[_i].getObject(), (_i % 3) * _w / 3,
                    _i < 3 ? _xheight : _xheight * 4, _w / 3, _xheight);
            mostCurrent._mates_panel[_i].setTag("nothing");
            if (_i < 3) {
                continue;
            }
            // each deal (_newgame1_click) puts the label on its panel with the drop target's look
            mostCurrent._mates_lbl[_i - 3].Initialize(_ba, "");
            mostCurrent._mates_lbl[_i - 3].setText(BA.ObjectToCharSequence("Add Mates Here"));
            mostCurrent._mates_lbl[_i - 3].setTextColor(Colors.Red);
            mostCurrent._mates_lbl[_i - 3].setGravity(Gravity.CENTER);
        }
        _setup_player();

        // options window: five pairs of radio buttons, each pair in its own panel
        mostCurrent._win.Initialize(_ba, "Win");
        int _ww = _w * 9 / 10;
        int _rh = (int) (_h / 10.0);
        mostCurrent._activity.AddView(mostCurrent._win.getObject(), _w, _rh, _ww, _rh * 6);
        mostCurrent._win.setColor(Colors.ARGB(255, 40, 40, 90));
        String[] _rt = new String[]{"Fast Animation", "Slow Animation", "Sound On", "Sound Off", "Standard Game(100)",
                "Quick Game(30)", "Mates Prompt ON", "Mates Prompt OFF", "Deuces Wild ON", "Deuces Wild OFF"};
        for (int _i = 0; _i <= 4; _i++) {
            PanelWrapper _pair = new PanelWrapper();
            _pair.Initialize(_ba, "");
            mostCurrent._win.AddView(_pair.getObject(), 0, _i * _rh, _ww, _rh);
            for (int _j = 0; _j <= 1; _j++) {
                mostCurrent._radio[_i * 2 + _j].Initialize(_ba, "Radio1");
                _pair.AddView(mostCurrent._radio[_i * 2 + _j].getObject(), _j * _ww / 2, 0, _ww / 2, _rh);
                mostCurrent._radio[_i * 2 + _j].setText(BA.ObjectToCharSequence(_rt[_i * 2 + _j]));
            }
        }
        ButtonWrapper _wb = new ButtonWrapper();
        _wb.Initialize(_ba, "Win_Btn");
        mostCurrent._win.AddView(_wb.getObject(), 0, _rh * 5, _ww, _rh);
        _wb.setText(BA.ObjectToCharSequence("OK"));
        mostCurrent._win.setVisible(false);
        if (!File.Exists(File.getDirInternal(), "Stats5.txt")) {
            _map2.Put("Deuces", false);
            _map2.Put("Animation", "Fast");
            _map2.Put("Sound", true);
            _map2.Put("Game_Type", true);
            _map2.Put("Mates_Prompt", true);
            _map2.Put("Games", 0);
            _map2.Put("Wins", 0);
            File.WriteMap(File.getDirInternal(), "Stats5.txt", _map2);
        }
        _map2 = File.ReadMap(File.getDirInternal(), "Stats5.txt");
        // checking a radio button raises _radio1_checkedchange, which applies its option
        mostCurrent._radio[BA.ObjectToString(_map2.Get("Animation")).equals("Fast") ? 0 : 1].setChecked(true);
        mostCurrent._radio[BA.ObjectToBoolean(_map2.Get("Sound")) ? 2 : 3].setChecked(true);
        mostCurrent._radio[BA.ObjectToBoolean(_map2.Get("Game_Type")) ? 4 : 5].setChecked(true);
        mostCurrent._radio[BA.ObjectToBoolean(_map2.Get("Mates_Prompt")) ? 6 : 7].setChecked(true);
        mostCurrent._radio[BA.ObjectToBoolean(_map2.Get("Deuces")) ? 8 : 9].setChecked(true);

        // result screen: title, the four header rows (caption, player, computer), the round table
        mostCurrent._drop_screen.Initialize(_ba, "Drop_Screen");
        mostCurrent._activity.AddView(mostCurrent._drop_screen.getObject(), _w, 0, _w, _h);
        mostCurrent._drop_screen.setColor(Colors.ARGB(255, 20, 60, 30));
        mostCurrent._drop_lbl.Initialize(_ba, "");
        mostCurrent._drop_screen.AddView(mostCurrent._drop_lbl.getObject(), 0, 0, _w, _headerheight);
        mostCurrent._drop_lbl.setTextColor(Colors.Yellow);
        mostCurrent._drop_lbl.setGravity(Gravity.CENTER);
        PanelWrapper[] _hp = new PanelWrapper[]{mostCurrent._pnlheader, mostCurrent._pnlheader2, mostCurrent._pnlheader3,
                mostCurrent._pnlheader4};
        LabelWrapper[][] _hl = new LabelWrapper[][]{mostCurrent._lblh, mostCurrent._lblh2, mostCurrent._lblh3,
                mostCurrent._lblh4};
        String[] _hc = new String[]{"Score", "Bonus", "Game", "Total"};
        for (int _r = 0; _r <= 3; _r++) {
            _hp[_r].Initialize(_ba, "");
            mostCurrent._drop_screen.AddView(_hp[_r].getObject(), 0, _headerheight * (_r + 1), _w, _headerheight);
            _hp[_r].setColor(Colors.LightGray);
            int _left = 0;
            for (int _c = 0; _c <= 2; _c++) {
                _hl[_r][_c].Initialize(_ba, "");
                _hp[_r].AddView(_hl[_r][_c].getObject(), _left, 0, _widths[_c] - _dividerwidth, _headerheight - _dividerwidth);
                _hl[_r][_c].setColor(Colors.White);
                _hl[_r][_c].setTextColor(Colors.Black);
                _hl[_r][_c].setGravity(Gravity.CENTER);
                _left += _widths[_c];
            }
            _hl[_r][0].setText(BA.ObjectToCharSequence(_hc[_r]));
        }
        mostCurrent._table1._initialize(_ba, mostCurrent._drop_screen, 0, _headerheight * 5, _w, _h - _headerheight * 6);
        ButtonWrapper _db = new ButtonWrapper();
        _db.Initialize(_ba, "Drop_Btn");
        mostCurrent._drop_screen.AddView(_db.getObject(), 0, _h - _headerheight, _w, _headerheight);
        _db.setText(BA.ObjectToCharSequence("Close"));
        mostCurrent._drop_screen.setVisible(false);

        mostCurrent._how_to.Initialize(_ba, "How_To");
        mostCurrent._activity.AddView(mostCurrent._how_to.getObject(), 0, 0, _w, _h);
        mostCurrent._how_to.setColor(Colors.ARGB(240, 0, 40, 20));
        LabelWrapper _rl = new LabelWrapper();
        _rl.Initialize(_ba, "");
        mostCurrent._how_to.AddView(_rl.getObject(), _w / 20, _h / 20, _w * 9 / 10, _h * 9 / 10);
        _rl.setTextColor(Colors.White);
        _rl.setText(BA.ObjectToCharSequence("How to play" + Common.CRLF + Common.CRLF
                + "You and the computer get 10 cards each. On your turn take the board card or draw from the deck, then discard one card on the board." + Common.CRLF
                + "Meld 3 or more cards of one rank (a set) or of one suit in sequence (a run): select them and tap an empty Add Mates Here panel. A long tap takes a meld back." + Common.CRLF
                + "Lay off a card on a meld: select it and tap the meld." + Common.CRLF
                + "Knock when your unmatched cards count 10 or less (ace 1, pictures 10); Gin when only the discard is left unmatched; Big Gin when all 11 cards are matched." + Common.CRLF
                + "The game goes to 100 points, or 30 in a quick game (Options)." + Common.CRLF + Common.CRLF + "Tap to close."));
        mostCurrent._how_to.setVisible(false);
        _add_more_games();
        _current_view = "Intro";
        _splash_complete();
        return "";
    }

    public static boolean _activity_keypress(int KeyCode) throws Exception {
        // Only the back key outside the Intro screen is handled; any other case returns false and
        // leaves the key unconsumed.
        if (KeyCode == KeyCodes.KEYCODE_BACK && !_current_view.equals("Intro")) {
            // In the Multi screen, back only closes the second message box if it is open and never
            // quits.
            if (_current_view.equals("Multi")) {
                if (mostCurrent._mymsgbox2._visible) {
                    mostCurrent._mymsgbox2._close_box();
                }
            } else {
                // Msgbox2 blocks until the user answers, so the quit steps below run only after a
                // Yes.
                if (Common.Msgbox2(BA.ObjectToCharSequence("Do you really want to quit the Game?"),
                        BA.ObjectToCharSequence("Alert!"), "Yes", "", "No",
                        Common.LoadBitmap(File.getDirAssets(), "icon-40.png").getObject(),
                        mostCurrent.activityBA) == DialogResponse.POSITIVE) {
                    if (mostCurrent._mymsgbox2._visible) {
                        mostCurrent._mymsgbox2._close_box();
                    }
                    _endofgame = true;
                    // slide the game screen out to the right in 20 steps
                    int _qspeed = (mostCurrent._activity.getWidth() - mostCurrent._game_back.getLeft()) / 20;
                    for (int _q = 1; _q <= 20; _q++) {
                        mostCurrent._game_back.setLeft(mostCurrent._game_back.getLeft() + _qspeed);
                        // DoEvents lets the screen redraw between steps so the slide is visible
                        // instead of jumping.
                        Common.DoEvents();
                    }
                    _current_view = "Intro";
                    mostCurrent._game_back.SendToBack();
                    mostCurrent._new_game1.setEnabled(true);
                    mostCurrent._intro.BringToFront();
                }
            }
            // Returning true consumes the back key in every handled case, including after a No
            // answer.
            return true;
        }
        return false;
    }

    public static String _activity_pause(boolean UserClosed) throws Exception {
        // The ad view may never have been set up, so it is paused or resumed only if initialized.
        if (mostCurrent._adview1.IsInitialized()) {
            mostCurrent._adview1.Pause();
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        if (mostCurrent._adview1.IsInitialized()) {
            mostCurrent._adview1.Resume();
        }
        // Both message boxes are closed on every resume so none is left open over the restored
        // state.
        if (mostCurrent._mymsgbox._visible) {
            mostCurrent._mymsgbox._close_box();
        }
        if (mostCurrent._mymsgbox2._visible) {
            mostCurrent._mymsgbox2._close_box();
        }
        // The Intro and Multi screens need no game restore.
        if (_current_view.equals("Intro") || _current_view.equals("Multi")) {
            return "";
        }
        if (!_endofgame) {
            if (_endofhand) {
                // The flag is cleared before _newgame1_click so a later resume does not start
                // another new hand.
                _endofhand = false;
                _newgame1_click();
            } else {
                if (_turn != 1) {
                    // count the cards already laid down by player 3
                    for (int _q = 0; _q <= 10; _q++) {
                        // A slot of player 3 whose tag is not "nothing" holds a laid-down card.
                        if (!BA.ObjectToString(mostCurrent._player[3][_q].getTag()).equals("nothing")) {
                            _card_cnt++;
                        }
                    }
                    // When laid-down cards plus the cards left in hand make 11, the count is
                    // forced to 11; for example 4 laid down and 7 in hand gives 11 and takes the
                    // restore path.
                    if (_p[3].getSize() + _card_cnt == 11) {
                        _card_cnt = 11;
                    }
                    if (_card_cnt == 11) {
                        for (int _q = 0; _q <= 10; _q++) {
                            // Top works out to _xheight * 5, since half of _xheight times 2 is
                            // _xheight again; the cards are put back in their row and enabled, and
                            // player 3 is not asked to move.
                            mostCurrent._player[3][_q].setTop((int) (_xheight * 4 + _xheight / 2.0 * 2.0));
                            mostCurrent._player[3][_q].setEnabled(true);
                        }
                        _card_cnt = 0;
                        return "";
                    }
                    _card_cnt = 0;
                    // Otherwise the turn goes to player 3 before _check_player3 runs, so it acts
                    // as player 3's move.
                    _turn = 3;
                    _check_player3();
                    return "";
                }
                _check_player3();
            }
        } else {
            // The result screen appears only once either total has reached the target; otherwise
            // the end-of-game branch just returns to Intro.
            if (_score[0] >= _xyscore || _score[1] >= _xyscore) {
                mostCurrent._drop_screen.BringToFront();
                _endofgame = true;
                mostCurrent._drop_screen.setVisible(true);
                mostCurrent._table1._clearall();
                if (_xsound) {
                    mostCurrent._sp3.Play(_loadid3, 1.0F, 1.0F, 1, 0, 1.0F);
                }
                // Rounds are counted from index 0 of _score_list, and index 1 is assumed to hold
                // at least as many entries.
                int _last_round = _score_list[0].getSize() - 1;
                int _my_bonus = 0;
                int _comp_bonus = 0;
                for (int _r = 0; _r <= _last_round; _r++) {
                    int _hand1 = (int) BA.ObjectToNumber(_score_list[1].Get(_r));
                    int _hand2 = (int) BA.ObjectToNumber(_score_list[0].Get(_r));
                    // Each round adds 25 to the first column's bonus when index 1 scored higher,
                    // else 25 to the second; a tie goes to the second, so 3 rounds with 2 wins for
                    // index 1 give 50 and 25.
                    if (_hand1 > _hand2) {
                        _my_bonus += 25;
                    } else {
                        _comp_bonus += 25;
                    }
                    mostCurrent._table1._addrow(new String[]{"Round " + BA.NumberToString(_r + 1),
                            BA.NumberToString(_hand1), BA.NumberToString(_hand2)});
                }
                mostCurrent._lblh[1].setText(BA.ObjectToCharSequence(_score[1]));
                mostCurrent._lblh[2].setText(BA.ObjectToCharSequence(_score[0]));
                mostCurrent._lblh2[1].setText(BA.ObjectToCharSequence(_my_bonus));
                mostCurrent._lblh2[2].setText(BA.ObjectToCharSequence(_comp_bonus));
                // winner gets 100, loser 0
                mostCurrent._lblh3[1].setText(BA.ObjectToCharSequence(_score[0] >= _xyscore ? 0 : 100));
                mostCurrent._lblh3[2].setText(BA.ObjectToCharSequence(_score[0] >= _xyscore ? 100 : 0));
                // Totals are bonus plus score, and only the winner's side gets the extra 100; with
                // _score[1] at 80, bonus 50 and a win, the first total is 230.
                if (_score[0] >= _xyscore) {
                    mostCurrent._lblh4[1].setText(BA.ObjectToCharSequence(_my_bonus + _score[1] + 0));
                    mostCurrent._lblh4[2].setText(BA.ObjectToCharSequence(_comp_bonus + _score[0] + 100));
                    mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU LOSE!"));
                    // _win_cnt is given 1 on a loss and 3 on a win.
                    _win_cnt(1);
                } else {
                    mostCurrent._lblh4[1].setText(BA.ObjectToCharSequence(_my_bonus + _score[1] + 100));
                    mostCurrent._lblh4[2].setText(BA.ObjectToCharSequence(_comp_bonus + _score[0] + 0));
                    mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU WIN!"));
                    _win_cnt(3);
                }
                _setlabeltextsize(mostCurrent._drop_lbl, mostCurrent._drop_lbl.getText());
                // slide the result screen in
                int _steps = _speed + 7;
                // Step size is the distance from the screen's current left to the activity's left
                // over _speed + 7 steps; for a screen at 480 with _speed 3 that is 10 steps of
                // -48.
                int _xspeed = (mostCurrent._activity.getLeft() - mostCurrent._drop_screen.getLeft()) / _steps;
                for (int _r = 1; _r <= _steps; _r++) {
                    mostCurrent._drop_screen.setLeft(mostCurrent._drop_screen.getLeft() + _xspeed);
                    Common.DoEvents();
                }
                // Integer division can leave a remainder, so the screen is snapped to 0 after the
                // loop.
                mostCurrent._drop_screen.setLeft(0);
                return "";
            }
            // Reaching the end without the target score only resets the view to Intro and clears
            // the counter.
            _endofgame = true;
            _current_view = "Intro";
            mostCurrent._intro.BringToFront();
            _card_cnt = 0;
        }
        return "";
    }

    public static String _ad_adscreendismissed() throws Exception {
        Common.Log("screen dismissed");
        return "";
    }

    public static String _ad_failedtoreceivead(String ErrorCode) throws Exception {
        Common.Log("failed: " + ErrorCode);
        return "";
    }

    public static String _ad_receivead() throws Exception {
        Common.Log("received");
        return "";
    }

    /**
     * Logs the incoming meld, removes duplicates, and copies it into the first of the three mate
     * lists holding fewer than 3 cards, replacing what was there. If all three are full the meld
     * is not stored, but its cards are still removed from the hand, from the last entry back to
     * the first. After a second dedupe it clears a full list that contains the first card of
     * another full list; once a list is cleared the flag _m cuts the remaining scans short.
     */
    public static String _add_computer_mates(List _ml) throws Exception {
        Common.LogColor("Add Computer Mates " + BA.ObjectToString(_ml), Colors.Gray);
        _dedupe_mates_panel();
        for (int _q = 0; _q <= 2; _q++) {
            if (_mates_panel_list[_q].getSize() < 3) {
                _mates_panel_list[_q].Clear();
                _mates_panel_list[_q].AddAll(_ml);
                break;
            }
        }
        // remove the computer's melded cards from its hand
        for (int _z = _ml.getSize() - 1; _z >= 0; _z--) {
            _remove_card_from_hand(BA.ObjectToString(_ml.Get(_z)));
        }
        _dedupe_mates_panel();
        // clear a full mate list that shares its first card with another full list
        int _m = 0;
        for (int _x = 0; _x <= 2; _x++) {
            if (_mates_panel_list[_x].getSize() >= 3) {
                String _a = BA.ObjectToString(_mates_panel_list[_x].Get(0));
                for (int _y = 2; _y >= 0; _y--) {
                    if (_x != _y && _mates_panel_list[_y].getSize() >= 3) {
                        int _last = _mates_panel_list[_y].getSize() - 1;
                        for (int _z = 0; _z <= _last; _z++) {
                            if (_a.equals(BA.ObjectToString(_mates_panel_list[_y].Get(_z)))) {
                                _mates_panel_list[_y].Clear();
                                _m = 1;
                                break;
                            }
                            if (_m == 1) {
                                break;
                            }
                        }
                    }
                    if (_m == 1) {
                        break;
                    }
                }
            }
        }
        return "";
    }

    public static String _add_more_games() throws Exception {
        PanelWrapper[] _mg = new PanelWrapper[]{new PanelWrapper(), new PanelWrapper(), new PanelWrapper(),
                new PanelWrapper(), new PanelWrapper(), new PanelWrapper(), new PanelWrapper(), new PanelWrapper(),
                new PanelWrapper()};
        LabelWrapper[] _lb = new LabelWrapper[]{new LabelWrapper(), new LabelWrapper(), new LabelWrapper(),
                new LabelWrapper(), new LabelWrapper(), new LabelWrapper(), new LabelWrapper(), new LabelWrapper(),
                new LabelWrapper()};
        mostCurrent._more_games.Initialize(mostCurrent.activityBA, "");
        // The more-games panel is added at x equal to the activity width, off screen to the right,
        // and sized to the whole intro view.
        mostCurrent._intro.AddView(mostCurrent._more_games.getObject(), mostCurrent._activity.getWidth(), 0,
                mostCurrent._activity.getWidth(), mostCurrent._intro.getHeight());
        mostCurrent._more_games.SetBackgroundImage(mostCurrent._back_bmp.getObject());
        int _w = (int) (mostCurrent._more_games.getWidth() / 3.0);
        // Row height leaves _xad free at the bottom for the close button; for a height of 900 and
        // _xad of 90 each row is 270 and each label 90.
        int _h = (int) ((mostCurrent._more_games.getHeight() - _xad) / 3.0);
        int _hh = (int) (_h / 3.0);
        int _ii = 0;
        // 3 x 3 grid of game panels
        for (int _row = 0; _row <= 2; _row++) {
            for (int _col = 0; _col <= 2; _col++) {
                // All nine panels share the Open_Web event, so one handler serves every tile and
                // the tag carries the link to open.
                _mg[_ii].Initialize(mostCurrent.activityBA, "Open_Web");
                mostCurrent._more_games.AddView(_mg[_ii].getObject(), _col * _w, _row * _h, _w, _h);
                _lb[_ii].Initialize(mostCurrent.activityBA, "");
                // Each label fills the bottom third of its tile.
                _mg[_ii].AddView(_lb[_ii].getObject(), 0, _h - _hh, _w, _hh);
                _lb[_ii].setTextColor(Colors.Black);
                String _manufacturer = Phone.getManufacturer();
                // The device manufacturer picks which of two link sets the tiles get; only tile 6
                // also gets a caption in either set.
                if (!_manufacturer.equals("Amazon") && !_manufacturer.equals("Kindle Fire")) {
                    // Google Play links
                    if (_ii == 0) {
                        _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "Casino_1.png").getObject());
                        _mg[_ii].setTag("https://play.google.com/store/apps/details?id=casino.game");
                    } else if (_ii == 1) {
                        _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "Bid_Whist.png").getObject());
                        _mg[_ii].setTag("https://play.google.com/store/apps/details?id=pfge.Throw.knife");
                    } else if (_ii == 2) {
                        _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "Tonk.png").getObject());
                        _mg[_ii].setTag("http://play.google.com/store/apps/details?id=pfge.Throw.knife");
                    } else if (_ii == 3) {
                        _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "Bridge.png").getObject());
                        _mg[_ii].setTag("https://play.google.com/store/apps/details?id=spades.freegame");
                    } else if (_ii == 4) {
                        _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "Hearts.png").getObject());
                        _mg[_ii].setTag("https://play.google.com/store/apps/details?id=com.uno.cardgame");
                    } else if (_ii == 5) {
                        _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "Spades.png").getObject());
                        _mg[_ii].setTag("https://play.google.com/store/apps/details?id=tonk.cardgame");
                    } else if (_ii == 6) {
                        _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "Pitty_Pat.png").getObject());
                        _mg[_ii].setTag("https://play.google.com/store/apps/details?id=spades.freegame");
                        _lb[_ii].setText(BA.ObjectToCharSequence("Pitty Pat"));
                        _setlabeltextsize(_lb[_ii], _lb[_ii].getText());
                        _lb[_ii].setTextColor(Colors.DarkGray);
                        _lb[_ii].setGravity(Gravity.CENTER);
                    } else if (_ii == 7) {
                        _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "WordsAMinute.png").getObject());
                        _mg[_ii].setTag("https://play.google.com/store/apps/details?id=tonk.cardgame");
                    } else if (_ii == 8) {
                        _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "Tonk2.png").getObject());
                        _mg[_ii].setTag("https://play.google.com/store/apps/details?id=pfge.Throw.knife.two");
                    }
                } else if (_ii == 0) {
                    // Amazon store links
                    _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "Casino_1.png").getObject());
                    _mg[_ii].setTag("http://www.amazon.com/gp/mas/dl/android?p=com.tarneb.cardgame");
                } else if (_ii == 1) {
                    _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "Bridge.png").getObject());
                    _mg[_ii].setTag("http://www.amazon.com/gp/mas/dl/android?p=spades.freegame");
                } else if (_ii == 2) {
                    _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "Tonk.png").getObject());
                    _mg[_ii].setTag("http://www.amazon.com/gp/mas/dl/android?p=com.eurotousd.currencyconverter");
                } else if (_ii == 3) {
                    _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "Gin.png").getObject());
                    _mg[_ii].setTag("http://www.amazon.com/gp/mas/dl/android?p=gin.rummyfreegame");
                } else if (_ii == 4) {
                    _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "Hearts.png").getObject());
                    _mg[_ii].setTag("http://www.amazon.com/gp/mas/dl/android?p=hearts.classic.ppic");
                } else if (_ii == 5) {
                    _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "Spades.png").getObject());
                    _mg[_ii].setTag("http://www.amazon.com/gp/mas/dl/android?p=tonk.cardgame");
                } else if (_ii == 6) {
                    _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "Pitty_Pat.png").getObject());
                    _mg[_ii].setTag("http://www.amazon.com/gp/mas/dl/android?p=spades.freegame");
                    _lb[_ii].setText(BA.ObjectToCharSequence("Pitty Pat"));
                    _setlabeltextsize(_lb[_ii], _lb[_ii].getText());
                    _lb[_ii].setTextColor(Colors.DarkGray);
                    _lb[_ii].setGravity(Gravity.CENTER);
                } else if (_ii == 7) {
                    _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "WordsAMinute.png").getObject());
                    _mg[_ii].setTag("http://www.amazon.com/gp/mas/dl/android?p=work.jack");
                } else if (_ii == 8) {
                    _mg[_ii].SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), "Tonk2.png").getObject());
                    _mg[_ii].setTag("http://www.amazon.com/gp/mas/dl/android?p=pfge.Throw.knife.two");
                }
                _ii++;
            }
        }
        mostCurrent._more_games_close.Initialize(mostCurrent.activityBA, "More_Close");
        // The close button fills the strip of height _xad kept free below the grid.
        mostCurrent._more_games.AddView(mostCurrent._more_games_close.getObject(), 0,
                mostCurrent._more_games.getHeight() - _xad, mostCurrent._more_games.getWidth(), _xad);
        mostCurrent._more_games_close.setText(BA.ObjectToCharSequence("Close"));
        _setbuttontextsize(mostCurrent._more_games_close, mostCurrent._more_games_close.getText());
        BitmapDrawable _b1 = new BitmapDrawable();
        _b1.Initialize(Common.LoadBitmap(File.getDirAssets(), "green_button.png").getObject());
        BitmapDrawable _b2 = new BitmapDrawable();
        _b2.Initialize(Common.LoadBitmap(File.getDirAssets(), "orange_button.png").getObject());
        StateListDrawable _sa = new StateListDrawable();
        _sa.Initialize();
        // enabled and not pressed: green; otherwise enabled: orange
        _sa.AddState2(new int[]{android.R.attr.state_enabled, -android.R.attr.state_pressed}, _b1.getObject());
        _sa.AddState2(new int[]{android.R.attr.state_enabled}, _b2.getObject());
        mostCurrent._more_games_close.setBackground(_sa.getObject());
        return "";
    }

/*
 * Moves hand cards into mates panels, redraws those panels, realigns a hand, checks whether cards
 * form a set or a run, and reacts to taps on a hand card. The methods share static state: _p holds
 * each player's card lists, _mates_panel_list holds the cards shown in each mates panel,
 * _p1_mate_select and _hit_card hold the current tap selection, and _xwidth/_xheight give the card
 * size used for layout. Hand slots 0 to 10 of mostCurrent._player carry a card name in their tag,
 * with "nothing" marking an emptied slot. Only player 3's cards and mates panels 3 to 5 are
 * enabled for taps.
 */
	/**
	 * Cards the human has selected; most handlers clear it before they return.
	 */
	public static List _p1_mate_select = null;
	/**
	 * Card name of the hand card most recently raised by a tap, or "nothing" when no card is
	 * pending; the add and tap methods reset it to "nothing".
	 */
	public static String _hit_card = "";
    /**
     * Sound id passed to every _sp.Play call.
     */
	public static int _loadid = 0;
	/**
	 * Card view width in pixels; _setup_player spaces slots by this divided by 2.49.
	 */
	public static int _xwidth = 0;

	/**
	 * Adds one card to an existing mates panel for player _xplayer, moves the matching hand slot
	 * onto that panel and redraws every card the panel holds. With _nosort true the hand is left
	 * unsorted, so a caller adding several cards can sort once at the end.
	 */
	public static String _add_to_hit_list(int _xplayer,int _xpanel,String _card,boolean _nosort) throws Exception{
		int _r = 0;
String _tag = "";
int _card_step = 0;
ColorDrawable _cd = null;
_mates_panel_list[_xpanel].Add((Object)(_card));
_mates_panel_list[_xpanel] = _xsort_list(_mates_panel_list[_xpanel]);
// Index 5 is handled as player 1: the card goes into _p[1], and _r remembers the case so
// _movecardtohand_board(1) runs after the add.
if (_xplayer==5) { 
_r = (int)(5);
_xplayer = (int)(1);
_p[_xplayer].Add((Object)(_card));
 }else {
_p[_xplayer].Add((Object)(_card));
 };
if (_r==5) { 
_movecardtohand_board((int)(1));
 };
 //move the matching hand card over to the mates panel
{
final int step7 = 1;
final int limit7 = (int)(10);
// Scans all 11 slots, 0 to 10 inclusive, but stops at the first slot whose tag equals the card, so
// only one hand card is moved even if two slots match.
for (int _t = (int)(0);(step7 > 0 && _t <= limit7) || (step7 < 0 && _t >= limit7); _t = ((int)(0 + _t + step7)) ) {
_tag = BA.ObjectToString(mostCurrent._player[_xplayer][_t].getTag());
if (_tag.equals("nothing") == false) { 
if (_tag.equals(_card)) { 
mostCurrent._player[_xplayer][_t].setTag((Object)("nothing"));
_movecardtomatespanel(_xplayer,_t,_xpanel,_tag);
break;
 };
 };
 }
};
_hit_card = "nothing";
final PanelWrapper[] _mates_cards = new PanelWrapper[_mates_panel_list[_xpanel].getSize()];
{
int d0 = _mates_cards.length;
for (int i0 = 0;i0 < d0;i0++) {
_mates_cards[i0] = new PanelWrapper();
}
}
;
// The panel width is shared evenly between its cards and truncated, for example a width of 300
// with 4 cards gives a step of 75 pixels, so card xm starts at 75*xm plus 2 dip.
_card_step = (int)((mostCurrent._mates_panel[_xpanel].getWidth()/(double)_mates_cards.length));
 //redraw every card of the mates panel
{
final int step16 = 1;
final int limit16 = (int)(_mates_panel_list[_xpanel].getSize()-1);
for (int _xm = (int)(0);(step16 > 0 && _xm <= limit16) || (step16 < 0 && _xm >= limit16); _xm = ((int)(0 + _xm + step16)) ) {
_card = BA.ObjectToString(_mates_panel_list[_xpanel].Get(_xm));
_mates_cards[_xm].Initialize(mostCurrent.activityBA,"");
_mates_cards[_xm].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_card).getObject()));
// Each card is a full _xwidth wide, wider than the step, so later cards overlap earlier ones and
// only a strip of each stays visible.
mostCurrent._mates_panel[_xpanel].AddView((android.view.View)(_mates_cards[_xm].getObject()),(int)(_card_step*_xm+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2)),(int)(_xwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2))),(int)(_xheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4))));
_mates_cards[_xm].Invalidate();
 }
};
_cd = new ColorDrawable();
// A transparent fill with 5 dip rounded corners and a 3 dip blue border marks the panel as holding
// cards.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(3)),anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._mates_panel[_xpanel].setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
if (_xplayer==3) { 
{
final int step41 = 1;
final int limit41 = (int)(10);
for (int _t = (int)(0);(step41 > 0 && _t <= limit41) || (step41 < 0 && _t >= limit41); _t = ((int)(0 + _t + step41)) ) {
// (_xheight/2.0)*2 equals _xheight, so every card of player 3 goes back to a top of 5*_xheight,
// for example 500 when _xheight is 100, which lowers any card a tap had raised.
mostCurrent._player[(int)(3)][_t].setTop((int)(4*_xheight+(_xheight/2.0)*2));
 }
};
 };
if (_nosort==anywheresoftware.b4a.keywords.Common.False) { 
_sort_hand(_xplayer);
 };
if (_xplayer==3) { 
mostCurrent._mates_panel[_xpanel].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Fills mates panel _xpanel for player _xplayer from a whole list of cards: it replaces the
 * panel's list, appends the cards to _p[_xplayer], hides and moves each matching hand slot, draws
 * the cards, and sets a panel tag built from the card names.
 */
public static String _add_to_mates_panel(anywheresoftware.b4a.objects.collections.List _hit_list,int _xplayer,int _xpanel) throws Exception{
PanelWrapper[] _mates_cards = null;
String _card = "";
int _card_step = 0;
String _tag = "";
String _r_tag = "";
ColorDrawable _cd = null;
String _first = "";
String _second = "";
_mates_cards = new PanelWrapper[_hit_list.getSize()];
{
int d0 = _mates_cards.length;
for (int i0 = 0;i0 < d0;i0++) {
_mates_cards[i0] = new PanelWrapper();
}
}
;
// The step is taken from the list size before sorting, which is fine because sorting keeps the
// same number of cards.
_card_step = (int)((mostCurrent._mates_panel[_xpanel].getWidth()/(double)_hit_list.getSize()));
_hit_list = _xsort_list(_hit_list);
_mates_panel_list[_xpanel].Clear();
_mates_panel_list[_xpanel].AddAll(_hit_list);
// Runs only after the panel list has been refilled, since it works on what _mates_panel_list
// holds.
_dedupe_mates_panel();
_p[_xplayer].AddAll(_hit_list);
 //collects the first two characters of every card moved to the panel
_r_tag = "";
mostCurrent._mates_panel[_xpanel].setVisible(anywheresoftware.b4a.keywords.Common.True);
{
final int step26 = 1;
final int limit26 = (int)(_hit_list.getSize()-1);
for (int _i = (int)(0);(step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26); _i = ((int)(0 + _i + step26)) ) {
_card = BA.ObjectToString(_hit_list.Get(_i));
{
final int step28 = 1;
final int limit28 = (int)(10);
// There is no break here, so every slot whose tag equals the card is emptied and hidden, not just
// the first.
for (int _t = (int)(0);(step28 > 0 && _t <= limit28) || (step28 < 0 && _t >= limit28); _t = ((int)(0 + _t + step28)) ) {
_tag = BA.ObjectToString(mostCurrent._player[_xplayer][_t].getTag());
if (_tag.equals(_card)) { 
mostCurrent._player[_xplayer][_t].setTag((Object)("nothing"));
mostCurrent._player[_xplayer][_t].setVisible(anywheresoftware.b4a.keywords.Common.False);
_movecardtomatespanel(_xplayer,_t,_xpanel,_tag);
_mates_cards[_i].Initialize(mostCurrent.activityBA,"");
_mates_cards[_i].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_card).getObject()));
_mates_cards[_i].setTag((Object)(_card));
// The first card sits 2 dip in; later cards sit 4 dip in and are 2 dip narrower.
if (_i==0) { 
mostCurrent._mates_panel[_xpanel].AddView((android.view.View)(_mates_cards[_i].getObject()),(int)(_card_step*_i+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2)),(int)(_xwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2))),(int)(_xheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4))));
 }else {
mostCurrent._mates_panel[_xpanel].AddView((android.view.View)(_mates_cards[_i].getObject()),(int)(_card_step*_i+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2)),(int)(_xwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4))),(int)(_xheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4))));
 };
_mates_cards[_i].Invalidate();
// Card names need at least two characters; for example cards "ab" and "ac" give an _r_tag of
// "abac".
_r_tag = _r_tag+_card.substring((int)(0),(int)(2));
 };
 }
};
 }
};
_cd = new ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(3)),anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._mates_panel[_xpanel].setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
 //same first character in the first two cards marks a set, otherwise a run
_first = BA.ObjectToString(_mates_panel_list[_xpanel].Get((int)(0)));
_second = BA.ObjectToString(_mates_panel_list[_xpanel].Get((int)(1)));
if (_first.charAt(0)==_second.charAt(0)) { 
mostCurrent._mates_panel[_xpanel].setTag((Object)(BA.ObjectToString(_first.charAt(0))+"x"+_r_tag));
 }else {
mostCurrent._mates_panel[_xpanel].setTag((Object)(BA.ObjectToString(_first.charAt(0))+BA.ObjectToString(_first.charAt(1))+_r_tag));
 };
if (_xplayer==3) { 
// Panels 3 to 5 pair with labels 0 to 2, so the label of the filled panel is hidden.
mostCurrent._mates_lbl[(int)(_xpanel-3)].setVisible(anywheresoftware.b4a.keywords.Common.False);
{
final int step74 = 1;
final int limit74 = (int)(10);
for (int _t = (int)(0);(step74 > 0 && _t <= limit74) || (step74 < 0 && _t >= limit74); _t = ((int)(0 + _t + step74)) ) {
// Emptied slots stop taking taps, while slots that still hold a card take them.
if (BA.ObjectToString(mostCurrent._player[_xplayer][_t].getTag()).equals("nothing")) { 
mostCurrent._player[_xplayer][_t].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._player[_xplayer][_t].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
 };
_sort_hand(_xplayer);
if (_xplayer==3) { 
mostCurrent._mates_panel[_xpanel].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _advw_adcollapsed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Ad Collapsed");
return "";
}
public static String _align_cards(int _xplayer) throws Exception{
int _x = 0;
int _c = 0;
int _step = 0;
int _x2 = 0;
// Start x centres five cards spaced _xwidth/1.2 apart; for example a width of 800 and _xwidth of
// 120 give a spacing of 100 and x = 400 - 250 = 150.
_x = (int)(mostCurrent._activity.getWidth()/2.0-((_xwidth/1.2)*5)/2.0);
{
final int step3 = -1;
final int limit3 = (int)(0);
for (int _t = (int)(10);(step3 > 0 && _t <= limit3) || (step3 < 0 && _t >= limit3); _t = ((int)(0 + _t + step3)) ) {
// Walking from slot 10 down to 0, only emptied slots (tag "nothing") are handled and all others
// are skipped.
if (mostCurrent._player[_xplayer][_t].getTag().equals((Object)("nothing")) == false) { 
continue;};
_c = _t;
{
final int step6 = 1;
final int limit6 = (int)(9);
for (int _s = _t;(step6 > 0 && _s <= limit6) || (step6 < 0 && _s >= limit6); _s = ((int)(0 + _s + step6)) ) {
// _c counts target positions from _t, rising once for each later slot that still holds a card, so
// cards after the gap are packed to the left.
if (mostCurrent._player[_xplayer][_s+1].getTag().equals((Object)("nothing")) == false) { 
_x2 = (int)(_x+_c*_xwidth/1.2);
// Cards only ever slide left; a card already at or left of its target stays where it is.
if (_x2<mostCurrent._player[_xplayer][_s+1].getLeft()) { 
 //slide the card to its new place in 8 steps
_step = (int)((_x2-mostCurrent._player[_xplayer][_s+1].getLeft())/(double)8);
{
// DoEvents after each of the 8 moves lets the screen redraw, which shows the slide. Because _step
// is truncated, a gap of -165 moves by -20 each time and stops 5 pixels short.
final int step14 = 1;
final int limit14 = (int)(8);
for (int _i = (int)(1);(step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
mostCurrent._player[_xplayer][_s+1].setLeft(mostCurrent._player[_xplayer][_s+1].getLeft()+_step);
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
 };
_c = (int)(_c+1);
 };
 }
};
 }
};
return "";
}
public static String  _azint_addismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Ad dismissed by user.");
return "";
}
public static String  _azint_adfailedtoload(String _reason) throws Exception{
// Shows a modal error box with the reason and also writes the reason to the log.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Amazon Ad Failed to Load"+_reason),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Log("failed to load ad: "+_reason);
return "";
}
public static String  _azint_adloaded() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("ad loaded");
return "";
}
/**
 * Returns true when the non-empty cards number at least three and either all share a first
 * character or, failing that, all belong to the run that _check_for_run finds.
 */
public static boolean _build_and_run_check(anywheresoftware.b4a.objects.collections.List _cards) throws Exception{
boolean _xr = false;
anywheresoftware.b4a.objects.collections.List _xcards = null;
boolean _same_rank = false;
String _xcard2 = "";
boolean _is_run = false;
anywheresoftware.b4a.objects.collections.List _run = null;
_xr = anywheresoftware.b4a.keywords.Common.False;
_xcards = _xsort_list(_cards);
 //drop the empty slots, walking backwards so removals do not shift unchecked items
{
final int step5 = -1;
final int limit5 = (int)(0);
for (int _i = (int)(_xcards.getSize()-1);(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
if (BA.ObjectToString(_xcards.Get(_i)).equals("nothing")) { 
_xcards.RemoveAt(_i);};
 }
};
// Fewer than three real cards always gives false.
if (_xcards.getSize()>=3) { 
 //check whether all cards share the same first character
_same_rank = anywheresoftware.b4a.keywords.Common.False;
{
final int step10 = 1;
final int limit10 = (int)(_xcards.getSize()-1);
// The inner break only leaves the inner loop, so the value that survives is set during the last
// outer pass and is true only when every card matches the last card's first character, which means
// all match.
for (int _xs = (int)(0);(step10 > 0 && _xs <= limit10) || (step10 < 0 && _xs >= limit10); _xs = ((int)(0 + _xs + step10)) ) {
_xcard2 = BA.ObjectToString(_xcards.Get(_xs));
{
final int step12 = 1;
final int limit12 = (int)(_xcards.getSize()-1);
for (int _xk = (int)(0);(step12 > 0 && _xk <= limit12) || (step12 < 0 && _xk >= limit12); _xk = ((int)(0 + _xk + step12)) ) {
if (_xk!=_xs) { 
if (BA.ObjectToString(_xcards.Get(_xk)).charAt(0) == _xcard2.charAt((int)(0))) { 
_same_rank = anywheresoftware.b4a.keywords.Common.True;
 }else {
_same_rank = anywheresoftware.b4a.keywords.Common.False;
break;
 };
 };
 }
};
 }
};
if (_same_rank==anywheresoftware.b4a.keywords.Common.False) { 
 //not a set, so check if the cards make a run
_is_run = anywheresoftware.b4a.keywords.Common.False;
_run = _check_for_run("nothing",_xcards);
// The run counts only when _check_for_run returns as many cards as were checked, so one card left
// over gives false.
if (_run.getSize()==_xcards.getSize()) { 
_is_run = anywheresoftware.b4a.keywords.Common.True;};
_xr = _is_run;
return _xr;
 };
return _same_rank;
 };
return _xr;
}
public static String  _card_2_click() throws Exception{
PanelWrapper _cd = null;
boolean _ismatched = false;
_cd = new PanelWrapper();
// The tapped hand card is disabled while the tap is handled and enabled again at the end, so it
// takes no second tap in between.
_cd.setObject((ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_cd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The whole selection is cleared when an emptied slot is tapped.
if ((_cd.getTag()).equals((Object)("nothing"))) { 
 //a blank space was clicked: put all hand cards back down
{
final int step4 = 1;
final int limit4 = (int)(10);
for (int _t = (int)(0);(step4 > 0 && _t <= limit4) || (step4 < 0 && _t >= limit4); _t = ((int)(0 + _t + step4)) ) {
mostCurrent._player[(int)(3)][_t].setTop((int)(4*_xheight+(_xheight/2.0)*2));
 }
};
_p1_mate_select.Clear();
_hit_card = "nothing";
 }else {
if (_xsound==anywheresoftware.b4a.keywords.Common.True) { 
// Plays the sound loaded as _loadid at full volume on both channels, with no looping.
mostCurrent._sp.Play(_loadid,(float)(1),(float)(1),(int)(1),(int)(0),(float)(1));
 };
_ismatched = anywheresoftware.b4a.keywords.Common.False;
if (_p1_mate_select.getSize()>0) { 
 //a card that is already selected gets deselected
{
final int step18 = 1;
final int limit18 = (int)(_p1_mate_select.getSize()-1);
for (int _xi = (int)(0);(step18 > 0 && _xi <= limit18) || (step18 < 0 && _xi >= limit18); _xi = ((int)(0 + _xi + step18)) ) {
if (BA.ObjectToString(_p1_mate_select.Get(_xi)).equals(BA.ObjectToString(_cd.getTag()))) { 
// The card goes back to the bottom edge of _game_back, one card height above it.
_cd.setTop((int)(mostCurrent._game_back.getHeight()-_xheight));
_p1_mate_select.RemoveAt(_xi);
_ismatched = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
 };
// Deselecting any one card lowers the whole hand and clears the entire selection, not only that
// card.
if (_ismatched==anywheresoftware.b4a.keywords.Common.True) { 
{
final int step25 = 1;
final int limit25 = (int)(10);
for (int _t = (int)(0);(step25 > 0 && _t <= limit25) || (step25 < 0 && _t >= limit25); _t = ((int)(0 + _t + step25)) ) {
mostCurrent._player[(int)(3)][_t].setTop((int)(4*_xheight+(_xheight/2.0)*2));
 }
};
mostCurrent._mid2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_hit_card = "nothing";
_p1_mate_select.Clear();
 }else {
 //raise the card and add it to the selection
_cd.setTop((int)(_cd.getTop()-_cd.getHeight()/2.0));
_p1_mate_select.Add((Object)(_cd.getTag()));
// _mid2 shows only while exactly one card is selected; a second card hides it.
if (_p1_mate_select.getSize()>1) { 
mostCurrent._mid2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._mid2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._mid2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// With several cards selected, _hit_card holds the card tapped last.
_hit_card = BA.ObjectToString(_cd.getTag());
 //make the mates panels clickable
{
final int step37 = 1;
final int limit37 = (int)(5);
// Only panels 3, 4 and 5 are enabled, which are the panels tied to player 3's labels.
for (int _i = (int)(3);(step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37); _i = ((int)(0 + _i + step37)) ) {
mostCurrent._mates_panel[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
 };
 };
_cd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}

/*
 * Finds, in a hand of card strings plus an optional extra card, one run of at least three cards of
 * the same suit whose ranks follow each other in the order set by the shared rank table. The hand
 * is first cleaned and split into four suit buckets. Each suit with three or more cards is then
 * searched by nested loops: they pick a first card, then a card one number higher, and so on, up
 * to eleven cards deep, and record the cards once the chain can grow no further. The rank table
 * must be filled before the search runs, and the caller's card list is changed in place. The
 * chained cards come back in a new list, or the marker "nothing" when no run was recorded.
 */
    /**
     * Maps a card's first character, as a one-character string, to a number. Two cards are
     * neighbours in a run when the second card's number is exactly one more than the first's.
     * _activity_create fills it, A to K as 1 to 13.
     */
    public static Map _card_order = null;

    // Looks for a run of consecutive ranks in one suit among the cards (the possible card included).
    // Returns the cards of the run; "nothing" is added when fewer than three cards were found.
    public static List _check_for_run(String _possible, List _cards) throws Exception {
        // Seventh card index; declared here, so branches reached before its loop see its last value
        int _c7 = 0;
        // Collects the cards of the recorded run and becomes the return value. Cards are only
        // appended to it, never removed, and the search keeps looking in further passes and suits
        // only while it is still empty.
        List _big_run = new List();
        // B4A list wrappers must be initialized before Add, Get or getSize can be used on them, so
        // every list here is initialized right after it is created.
        _big_run.Initialize();
        // The extra card joins the hand only when it is a real card and not already present, so
        // checking a card already held does not put it in twice. For example, a hand of six plus a
        // new card gives seven cards to search, while passing "nothing" leaves the hand as it was.
        if (!_possible.equals("nothing") && _cards.IndexOf(_possible) == -1) {
            _cards.Add(_possible);
        }
        // Runs backwards so that each removal shifts only entries already visited. Walking
        // forwards would skip the entry right after each removal; for example, two "nothing"
        // entries side by side would leave the second one behind.
        for (int _i = _cards.getSize() - 1; _i >= 0; _i--) {
            if (_cards.Get(_i).equals("nothing")) {
                _cards.RemoveAt(_i);
            }
        }
        // One bucket per suit. Only these four suit letters are searched, so a card with any other
        // second character is read but never placed in a bucket and can never be part of a run.
        List _s = new List();
        List _d = new List();
        List _h = new List();
        List _c = new List();
        _s.Initialize();
        _d.Initialize();
        _h.Initialize();
        _c.Initialize();
        // Sort the cards by suit, the second character of each card
        if (_cards.getSize() > 2) {
            // The bound is read once; the loop only reads cards and never changes the hand, so it
            // stays valid for the whole loop.
            int _last = _cards.getSize() - 1;
            for (int _i = 0; _i <= _last; _i++) {
                // Converts the stored entry to the string whose characters are tested below.
                String _check_card = BA.ObjectToString(_cards.Get(_i));
                // The second character is the suit, so every card must be at least two characters
                // long; a shorter string makes charAt throw and the whole call fails. Characters
                // are compared exactly, so a lowercase suit letter matches none of the four tests
                // and its card is dropped.
                if (_check_card.charAt(1) == BA.ObjectToChar("S")) {
                    _s.Add(_check_card);
                } else if (_check_card.charAt(1) == BA.ObjectToChar("C")) {
                    _c.Add(_check_card);
                } else if (_check_card.charAt(1) == BA.ObjectToChar("H")) {
                    _h.Add(_check_card);
                } else if (_check_card.charAt(1) == BA.ObjectToChar("D")) {
                    _d.Add(_check_card);
                }
            }
        }
        // Working copy of the suit being searched. When a run is recorded, its cards are removed
        // from this copy, never from the suit buckets or from the caller's list.
        List _cur_big_list = new List();
        _cur_big_list.Initialize();
        // Set to 1 whenever cards are appended to the result, and read after each inner loop to
        // unwind the nested search one level at a time. It is reset to 0 only while the result is
        // still empty, so once a run is recorded it stays 1 for the rest of the call.
        int _done = 0;
        // Suits in turn: spades, hearts, clubs, diamonds
        for (int _cycle = 0; _cycle <= 3; _cycle++) {
            // A suit's cards are copied into the working list only when that suit has at least
            // three cards, the minimum for a run. The Clear before AddAll drops the previous
            // suit's cards first.
            if (_cycle == 0) {
                if (_s.getSize() > 2) {
                    _cur_big_list.Clear();
                    _cur_big_list.AddAll(_s);
                }
            } else if (_cycle == 1) {
                if (_h.getSize() > 2) {
                    _cur_big_list.Clear();
                    _cur_big_list.AddAll(_h);
                }
            } else if (_cycle == 2) {
                if (_c.getSize() > 2) {
                    _cur_big_list.Clear();
                    _cur_big_list.AddAll(_c);
                }
            } else if (_d.getSize() > 2) {
                _cur_big_list.Clear();
                _cur_big_list.AddAll(_d);
            }
            // Removes blank strings and the literal text "null" from the working list. It walks
            // backwards so that a removal cannot shift an index not yet visited.
            for (int _i = _cur_big_list.getSize() - 1; _i >= 0; _i--) {
                String _entry = BA.ObjectToString(_cur_big_list.Get(_i));
                if (_entry.length() == 0) {
                    _cur_big_list.RemoveAt(_i);
                }
                if (_entry.equals("null")) {
                    _cur_big_list.RemoveAt(_i);
                }
            }
            // Three cards is the smallest run, so a suit that the cleanup leaves with fewer cards
            // is not searched at all.
            if (_cur_big_list.getSize() > 2) {
                // Searches the same suit in up to two passes. While the result is still empty, the
                // flag is cleared before each pass. Once a run has been recorded, a pass starts
                // with the flag at 1 and the loops below leave at their first flag check, so a
                // later pass or a later suit adds nothing.
                for (int _pass = 0; _pass <= 1; _pass++) {
                    if (_big_run.getSize() == 0) {
                        _done = 0;
                    }
                    // Each loop bound is taken from the list's size when that loop starts. Every
                    // index is tried in turn as the first card, so a run can start from any card
                    // of the suit, wherever it sits in the list.
                    int _n1 = _cur_big_list.getSize() - 1;
                    // The card picked here starts the candidate run and so has the lowest number
                    // in it; every deeper card must be exactly one number higher than the card
                    // chosen just before it.
                    for (int _c1 = 0; _c1 <= _n1; _c1++) {
                        String _cuc = BA.ObjectToString(_cur_big_list.Get(_c1));
                        // The rank key is the card's first character turned into a one-character
                        // string, which is the form the rank table's keys are looked up in.
                        String _key = BA.ObjectToString(_cuc.charAt(0));
                        // The table value is converted to a number and cut to an int. The run test
                        // compares only these numbers, so the table alone decides which ranks
                        // count as neighbours.
                        int _t1 = (int) BA.ObjectToNumber(_card_order.Get(_key));
                        int _n2 = _cur_big_list.getSize() - 1;
                        for (int _c2 = 0; _c2 <= _n2; _c2++) {
                            // Each deeper loop skips every index already chosen, so no card is
                            // used twice within one run. From the fourth card on, the last index
                            // is read even when chosen: a chosen card never follows, so the loop
                            // still ends by recording the cards chained so far.
                            if (_c1 != _c2) {
                                String _cuc2 = BA.ObjectToString(_cur_big_list.Get(_c2));
                                String _key2 = BA.ObjectToString(_cuc2.charAt(0));
                                int _t2 = (int) BA.ObjectToNumber(_card_order.Get(_key2));
                                // A second card extends the chain only when its number is exactly
                                // one above the first card's. Worked case: suit cards numbered [5,
                                // 3, 4, 6]. Starting from index 0 (5) finds index 3 (6) but no 7,
                                // so nothing is recorded. Starting from index 1 (3) finds index 2
                                // (4) and then index 0 (5).
                                if (_t2 == _t1 + 1) {
                                    int _n3 = _cur_big_list.getSize() - 1;
                                    for (int _c3 = 0; _c3 <= _n3; _c3++) {
                                        if (_c3 != _c1 && _c3 != _c2) {
                                            String _cuc3 = BA.ObjectToString(_cur_big_list.Get(_c3));
                                            String _key3 = BA.ObjectToString(_cuc3.charAt(0));
                                            int _t3 = (int) BA.ObjectToNumber(_card_order.Get(_key3));
                                            // A third card one above the second completes a
                                            // three-card run; every deeper level only tries to
                                            // lengthen it.
                                            if (_t3 == _t2 + 1) {
                                                // When the working list holds only these three
                                                // cards, nothing is left to lengthen the run with,
                                                // so they are recorded at once. For example, a suit
                                                // of exactly three cards numbered 7, 8 and 9 is
                                                // returned as those three cards.
                                                if (_cur_big_list.getSize() <= 3) {
                                                    _big_run.Add(_cuc);
                                                    _big_run.Add(_cuc2);
                                                    _big_run.Add(_cuc3);
                                                    // Deletes the used indices from the highest down, so
                                                    // each RemoveAt leaves the lower indices still to be
                                                    // checked where they were. For example, with c1 = 2,
                                                    // c2 = 0 and c3 = 1 in a three-card list, r = 2,
                                                    // then 1, then 0 are removed and the list ends
                                                    // empty.
                                                    for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                        if (_r == _c1 || _r == _c2 || _r == _c3) {
                                                            _cur_big_list.RemoveAt(_r);
                                                        }
                                                    }
                                                    // This break leaves only the third-card loop. The
                                                    // flag then makes the checks after the second-card
                                                    // and first-card loops break out as well, and the
                                                    // remaining pass and suits skip their search.
                                                    _done = 1;
                                                    break;
                                                }
                                                // The list holds more than three cards, so the
                                                // search looks for a fourth card.
                                                int _n4 = _cur_big_list.getSize() - 1;
                                                for (int _c4 = 0; _c4 <= _n4; _c4++) {
                                                    if (_c4 == _n4 || _c4 != _c1 && _c4 != _c2 && _c4 != _c3) {
                                                        String _cuc4 = BA.ObjectToString(_cur_big_list.Get(_c4));
                                                        String _key4 = BA.ObjectToString(_cuc4.charAt(0));
                                                        int _t4 = (int) BA.ObjectToNumber(_card_order.Get(_key4));
                                                        // A card whose number is not one above the third
                                                        // card's is passed over; when the last index is reached
                                                        // without one, the three-card run is recorded and the
                                                        // fourth-card loop stops. For example, with numbers
                                                        // [3, 4, 5, 9] the card numbered 9 is checked; 9 is
                                                        // not 6, so 3, 4 and 5 are taken and 9 stays in the
                                                        // working list. With [2, 4, 5, 6, 7] the chain 4, 5,
                                                        // 6 passes over the 2 and goes on to the 7.
                                                        if (_t4 != _t3 + 1 && _c4 < _n4) {
                                                            continue;
                                                        }
                                                        if (_t4 != _t3 + 1) {
                                                            _big_run.Add(_cuc);
                                                            _big_run.Add(_cuc2);
                                                            _big_run.Add(_cuc3);
                                                            for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                if (_r == _c1 || _r == _c2 || _r == _c3) {
                                                                    _cur_big_list.RemoveAt(_r);
                                                                }
                                                            }
                                                            _done = 1;
                                                            break;
                                                        }
                                                        // Reached only when the fourth card follows the
                                                        // third. If the list has four or fewer cards, no
                                                        // fifth can exist, so the four are recorded.
                                                        // Continuing the [5, 3, 4, 6] case: indices 1, 2 and
                                                        // 0 chain as 3, 4 and 5, index 3 holds 6, and the
                                                        // result is the cards numbered 3, 4, 5 and 6, in
                                                        // that order.
                                                        if (_cur_big_list.getSize() <= 4) {
                                                            _big_run.Add(_cuc);
                                                            _big_run.Add(_cuc2);
                                                            _big_run.Add(_cuc3);
                                                            _big_run.Add(_cuc4);
                                                            _done = 1;
                                                            for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                if (_r == _c1 || _r == _c2 || _r == _c3 || _r == _c4) {
                                                                    _cur_big_list.RemoveAt(_r);
                                                                }
                                                            }
                                                            break;
                                                        }
                                                        // More than four cards remain, so the search goes on
                                                        // to a fifth card, which must be one above the
                                                        // fourth.
                                                        int _n5 = _cur_big_list.getSize() - 1;
                                                        for (int _c5 = 0; _c5 <= _n5; _c5++) {
                                                            if (_c5 == _n5 || _c5 != _c1 && _c5 != _c2 && _c5 != _c3 && _c5 != _c4) {
                                                                String _cuc5 = BA.ObjectToString(_cur_big_list.Get(_c5));
                                                                String _key5 = BA.ObjectToString(_cuc5.charAt(0));
                                                                int _t5 = (int) BA.ObjectToNumber(_card_order.Get(_key5));
                                                                // Each further level repeats the same pattern. A
                                                                // card one above the last extends the chain; a
                                                                // candidate that does not follow is passed over, and
                                                                // the last index without a follower, or a list too
                                                                // short for another card, ends the search with the
                                                                // cards chained so far.
                                                                if (_t5 == _t4 + 1) {
                                                                    // A sixth card is sought only when the list has more
                                                                    // than five cards; otherwise the else branch records
                                                                    // the five chained cards.
                                                                    if (_cur_big_list.getSize() > 5) {
                                                                        int _n6 = _cur_big_list.getSize() - 1;
                                                                        for (int _c6 = 0; _c6 <= _n6; _c6++) {
                                                                            if (_c6 == _n6 || _c6 != _c1 && _c6 != _c2 && _c6 != _c3
                                                                                    && _c6 != _c4 && _c6 != _c5) {
                                                                                String _cuc6 = BA.ObjectToString(_cur_big_list.Get(_c6));
                                                                                String _key6 = BA.ObjectToString(_cuc6.charAt(0));
                                                                                int _t6 = (int) BA.ObjectToNumber(_card_order.Get(_key6));
                                                                                if (_t6 == _t5 + 1) {
                                                                                    // A seventh card is sought only when more than six
                                                                                    // cards are present; otherwise the else branch
                                                                                    // records the chained six.
                                                                                    if (_cur_big_list.getSize() > 6) {
                                                                                        int _n7 = _cur_big_list.getSize() - 1;
                                                                                        for (_c7 = 0; _c7 <= _n7; _c7++) {
                                                                                            if (_c7 == _n7 || _c7 != _c1 && _c7 != _c2 && _c7 != _c3 && _c7 != _c4
                                                                                                    && _c7 != _c5 && _c7 != _c6) {
                                                                                                String _cuc7 = BA.ObjectToString(_cur_big_list.Get(_c7));
                                                                                                String _key7 = BA.ObjectToString(_cuc7.charAt(0));
                                                                                                int _t7 = (int) BA.ObjectToNumber(_card_order.Get(_key7));
                                                                                                if (_t7 == _t6 + 1) {
                                                                                                    // An eighth card is sought only when more than seven
                                                                                                    // cards are present; otherwise the else branch
                                                                                                    // records the chained seven.
                                                                                                    if (_cur_big_list.getSize() > 7) {
                                                                                                        int _n8 = _cur_big_list.getSize() - 1;
                                                                                                        // The pass counter is reused as the eighth card index
                                                                                                        for (_pass = 0; _pass <= _n8; _pass++) {
                                                                                                            if (_pass == _n8 || _pass != _c1 && _pass != _c2 && _pass != _c3
                                                                                                                    && _pass != _c4 && _pass != _c5 && _pass != _c6
                                                                                                                    && _pass != _c7) {
                                                                                                                String _cuc8 = BA.ObjectToString(_cur_big_list.Get(_pass));
                                                                                                                String _key8 = BA.ObjectToString(_cuc8.charAt(0));
                                                                                                                int _t8 = (int) BA.ObjectToNumber(_card_order.Get(_key8));
                                                                                                                // A candidate eighth card that is not one above the
                                                                                                                // seventh is passed over; when the last index is reached
                                                                                                                // without one, the search ends with the seven cards
                                                                                                                // chained so far.
                                                                                                                if (_t8 != _t7 + 1 && _pass < _n8) {
                                                                                                                    continue;
                                                                                                                }
                                                                                                                if (_t8 != _t7 + 1) {
                                                                                                                    _big_run.Add(_cuc);
                                                                                                                    _big_run.Add(_cuc2);
                                                                                                                    _big_run.Add(_cuc3);
                                                                                                                    _big_run.Add(_cuc4);
                                                                                                                    _big_run.Add(_cuc5);
                                                                                                                    _big_run.Add(_cuc6);
                                                                                                                    _big_run.Add(_cuc7);
                                                                                                                    for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                                        if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                                || _r == _c4 || _r == _c5 || _r == _c7) {
                                                                                                                            _cur_big_list.RemoveAt(_r);
                                                                                                                        }
                                                                                                                    }
                                                                                                                    _done = 1;
                                                                                                                    break;
                                                                                                                }
                                                                                                                // With an eighth card chained, a ninth is sought
                                                                                                                // only when the list holds more than eight cards;
                                                                                                                // otherwise the else branch records the eight.
                                                                                                                if (_cur_big_list.getSize() > 8) {
                                                                                                                    int _n9 = _cur_big_list.getSize() - 1;
                                                                                                                    for (int _c9 = 0; _c9 <= _n9; _c9++) {
                                                                                                                        if (_c9 == _n9 || _c9 != _c1 && _c9 != _c2 && _c9 != _c3
                                                                                                                                && _c9 != _c4 && _c9 != _c5
                                                                                                                                && _c9 != _c6 && _c9 != _c7 && _c9 != _pass) {
                                                                                                                            String _cuc9 = BA.ObjectToString(_cur_big_list.Get(_c9));
                                                                                                                            String _key9 = BA.ObjectToString(_cuc9.charAt(0));
                                                                                                                            int _t9 = (int) BA.ObjectToNumber(_card_order.Get(_key9));
                                                                                                                            if (_t9 == _t8 + 1) {
                                                                                                                                // A tenth card is sought only when more than nine
                                                                                                                                // cards are present; otherwise the else branch
                                                                                                                                // records the nine.
                                                                                                                                if (_cur_big_list.getSize() > 9) {
                                                                                                                                    int _n10 = _cur_big_list.getSize() - 1;
                                                                                                                                    for (int _c10 = 0; _c10 <= _n10; _c10++) {
                                                                                                                                        if (_c10 == _n10 || _c10 != _c1 && _c10 != _c2 && _c10 != _c3
                                                                                                                                                && _c10 != _c4 && _c10 != _c5
                                                                                                                                                && _c10 != _c6 && _c10 != _c7 && _c10 != _pass
                                                                                                                                                && _c10 != _c9) {
                                                                                                                                            String _cuc10 = BA.ObjectToString(_cur_big_list.Get(_c10));
                                                                                                                                            String _key10 = BA.ObjectToString(_cuc10.charAt(0));
                                                                                                                                            int _t10 = (int) BA.ObjectToNumber(_card_order.Get(_key10));
                                                                                                                                            // A candidate tenth card that is not one above the
                                                                                                                                            // ninth is passed over; when the last index is reached
                                                                                                                                            // without one, the search ends with the nine chained
                                                                                                                                            // cards.
                                                                                                                                            if (_t10 != _t9 + 1 && _c10 < _n10) {
                                                                                                                                                continue;
                                                                                                                                            }
                                                                                                                                            if (_t10 != _t9 + 1) {
                                                                                                                                                _big_run.Add(_cuc);
                                                                                                                                                _big_run.Add(_cuc2);
                                                                                                                                                _big_run.Add(_cuc3);
                                                                                                                                                _big_run.Add(_cuc4);
                                                                                                                                                _big_run.Add(_cuc5);
                                                                                                                                                _big_run.Add(_cuc6);
                                                                                                                                                _big_run.Add(_cuc7);
                                                                                                                                                _big_run.Add(_cuc8);
                                                                                                                                                _big_run.Add(_cuc9);
                                                                                                                                                for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                                                                    if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                                                            || _r == _c4 || _r == _c5 || _r == _c7
                                                                                                                                                            || _r == _pass || _r == _c9) {
                                                                                                                                                        _cur_big_list.RemoveAt(_r);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                                _done = 1;
                                                                                                                                                break;
                                                                                                                                            }
                                                                                                                                            // When the list holds at most ten cards, the ten
                                                                                                                                            // chained cards are the whole suit, so they are
                                                                                                                                            // recorded without looking further.
                                                                                                                                            if (_cur_big_list.getSize() <= 10) {
                                                                                                                                                _big_run.Add(_cuc);
                                                                                                                                                _big_run.Add(_cuc2);
                                                                                                                                                _big_run.Add(_cuc3);
                                                                                                                                                _big_run.Add(_cuc4);
                                                                                                                                                _big_run.Add(_cuc5);
                                                                                                                                                _big_run.Add(_cuc6);
                                                                                                                                                _big_run.Add(_cuc7);
                                                                                                                                                _big_run.Add(_cuc8);
                                                                                                                                                _big_run.Add(_cuc9);
                                                                                                                                                _big_run.Add(_cuc10);
                                                                                                                                                for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                                                                    if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                                                            || _r == _c4 || _r == _c5 || _r == _c7
                                                                                                                                                            || _r == _pass || _r == _c9 || _r == _c10) {
                                                                                                                                                        _cur_big_list.RemoveAt(_r);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                                _done = 1;
                                                                                                                                                break;
                                                                                                                                            }
                                                                                                                                            int _n11 = _cur_big_list.getSize() - 1;
                                                                                                                                            for (int _c11 = 0; _c11 <= _n11; _c11++) {
                                                                                                                                                if (_c11 != _c1 && _c11 != _c2 && _c11 != _c3
                                                                                                                                                        && _c11 != _c4 && _c11 != _c5
                                                                                                                                                        && _c11 != _c6 && _c11 != _c7 && _c11 != _pass
                                                                                                                                                        && _c11 != _c9 && _c11 != _c10) {
                                                                                                                                                    String _cuc11 = BA.ObjectToString(_cur_big_list.Get(_c11));
                                                                                                                                                    String _key11 = BA.ObjectToString(_cuc11.charAt(0));
                                                                                                                                                    int _t11 = (int) BA.ObjectToNumber(_card_order.Get(_key11));
                                                                                                                                                    _t10++;
                                                                                                                                                    if (_t11 == _t10) {
                                                                                                                                                        _big_run.Add(_cuc);
                                                                                                                                                        _big_run.Add(_cuc2);
                                                                                                                                                        _big_run.Add(_cuc3);
                                                                                                                                                        _big_run.Add(_cuc4);
                                                                                                                                                        _big_run.Add(_cuc5);
                                                                                                                                                        _big_run.Add(_cuc6);
                                                                                                                                                        _big_run.Add(_cuc7);
                                                                                                                                                        _big_run.Add(_cuc8);
                                                                                                                                                        _big_run.Add(_cuc9);
                                                                                                                                                        _big_run.Add(_cuc10);
                                                                                                                                                        _big_run.Add(_cuc11);
                                                                                                                                                        for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                                                                            if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                                                                    || _r == _c4 || _r == _c5 || _r == _c7
                                                                                                                                                                    || _r == _pass || _r == _c9 || _r == _c10
                                                                                                                                                                    || _r == _c11) {
                                                                                                                                                                _cur_big_list.RemoveAt(_r);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                        _done = 1;
                                                                                                                                                        break;
                                                                                                                                                    }
                                                                                                                                                    _big_run.Add(_cuc);
                                                                                                                                                    _big_run.Add(_cuc2);
                                                                                                                                                    _big_run.Add(_cuc3);
                                                                                                                                                    _big_run.Add(_cuc4);
                                                                                                                                                    _big_run.Add(_cuc5);
                                                                                                                                                    _big_run.Add(_cuc6);
                                                                                                                                                    _big_run.Add(_cuc7);
                                                                                                                                                    _big_run.Add(_cuc8);
                                                                                                                                                    _big_run.Add(_cuc9);
                                                                                                                                                    _big_run.Add(_cuc10);
                                                                                                                                                    for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                                                                        if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                                                                || _r == _c4 || _r == _c5 || _r == _c7
                                                                                                                                                                || _r == _pass || _r == _c9 || _r == _c10) {
                                                                                                                                                            _cur_big_list.RemoveAt(_r);
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                    _done = 1;
                                                                                                                                                    break;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // Once the flag has been set in the deeper loops,
                                                                                                                                        // this check ends the tenth-card loop, and the
                                                                                                                                        // matching checks at each outer level end theirs in
                                                                                                                                        // turn.
                                                                                                                                        if (_done == 1) {
                                                                                                                                            break;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    // Nine cards are chained and the list holds no more
                                                                                                                                    // than nine, so the nine are recorded.
                                                                                                                                    _big_run.Add(_cuc);
                                                                                                                                    _big_run.Add(_cuc2);
                                                                                                                                    _big_run.Add(_cuc3);
                                                                                                                                    _big_run.Add(_cuc4);
                                                                                                                                    _big_run.Add(_cuc5);
                                                                                                                                    _big_run.Add(_cuc6);
                                                                                                                                    _big_run.Add(_cuc7);
                                                                                                                                    _big_run.Add(_cuc8);
                                                                                                                                    _big_run.Add(_cuc9);
                                                                                                                                    for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                                                        if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                                                || _r == _c4 || _r == _c5 || _r == _c7
                                                                                                                                                || _r == _pass || _r == _c9) {
                                                                                                                                            _cur_big_list.RemoveAt(_r);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                    _done = 1;
                                                                                                                                }
                                                                                                                            } else if (_c9 == _n9) {
                                                                                                                                // No card up to the last index is one above the
                                                                                                                                // eighth, so the eight chained cards are recorded.
                                                                                                                                _big_run.Add(_cuc);
                                                                                                                                _big_run.Add(_cuc2);
                                                                                                                                _big_run.Add(_cuc3);
                                                                                                                                _big_run.Add(_cuc4);
                                                                                                                                _big_run.Add(_cuc5);
                                                                                                                                _big_run.Add(_cuc6);
                                                                                                                                _big_run.Add(_cuc7);
                                                                                                                                _big_run.Add(_cuc8);
                                                                                                                                for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                                                    if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                                            || _r == _c4 || _r == _c5 || _r == _c7
                                                                                                                                            || _r == _pass) {
                                                                                                                                        _cur_big_list.RemoveAt(_r);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                                _done = 1;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        if (_done == 1) {
                                                                                                                            break;
                                                                                                                        }
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    // Eight cards are chained and the list holds no more
                                                                                                                    // than eight, so the eight are recorded.
                                                                                                                    _big_run.Add(_cuc);
                                                                                                                    _big_run.Add(_cuc2);
                                                                                                                    _big_run.Add(_cuc3);
                                                                                                                    _big_run.Add(_cuc4);
                                                                                                                    _big_run.Add(_cuc5);
                                                                                                                    _big_run.Add(_cuc6);
                                                                                                                    _big_run.Add(_cuc7);
                                                                                                                    _big_run.Add(_cuc8);
                                                                                                                    for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                                        if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                                || _r == _c4 || _r == _c5 || _r == _c7
                                                                                                                                || _r == _pass) {
                                                                                                                            _cur_big_list.RemoveAt(_r);
                                                                                                                        }
                                                                                                                    }
                                                                                                                    _done = 1;
                                                                                                                }
                                                                                                                if (_done == 1) {
                                                                                                                    break;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    } else {
                                                                                                        // Seven cards are chained and the list holds no more
                                                                                                        // than seven, so the seven are recorded.
                                                                                                        _big_run.Add(_cuc);
                                                                                                        _big_run.Add(_cuc2);
                                                                                                        _big_run.Add(_cuc3);
                                                                                                        _big_run.Add(_cuc4);
                                                                                                        _big_run.Add(_cuc5);
                                                                                                        _big_run.Add(_cuc6);
                                                                                                        _big_run.Add(_cuc7);
                                                                                                        for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                            if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                    || _r == _c4 || _r == _c5 || _r == _c7) {
                                                                                                                _cur_big_list.RemoveAt(_r);
                                                                                                            }
                                                                                                        }
                                                                                                        _done = 1;
                                                                                                    }
                                                                                                    if (_done == 1) {
                                                                                                        break;
                                                                                                    }
                                                                                                } else if (_c7 == _n7) {
                                                                                                    // No card up to the last index is one above the
                                                                                                    // sixth, so the six chained cards are recorded.
                                                                                                    _big_run.Add(_cuc);
                                                                                                    _big_run.Add(_cuc2);
                                                                                                    _big_run.Add(_cuc3);
                                                                                                    _big_run.Add(_cuc4);
                                                                                                    _big_run.Add(_cuc5);
                                                                                                    _big_run.Add(_cuc6);
                                                                                                    for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                        if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                || _r == _c4 || _r == _c5 || _r == _c7) {
                                                                                                            _cur_big_list.RemoveAt(_r);
                                                                                                        }
                                                                                                    }
                                                                                                    _done = 1;
                                                                                                }
                                                                                            }
                                                                                            if (_done == 1) {
                                                                                                break;
                                                                                            }
                                                                                        }
                                                                                    } else {
                                                                                        // Six cards are chained and the list holds no more
                                                                                        // than six, so the six are recorded.
                                                                                        _big_run.Add(_cuc);
                                                                                        _big_run.Add(_cuc2);
                                                                                        _big_run.Add(_cuc3);
                                                                                        _big_run.Add(_cuc4);
                                                                                        _big_run.Add(_cuc5);
                                                                                        _big_run.Add(_cuc6);
                                                                                        for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                            if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                    || _r == _c4 || _r == _c5 || _r == _c7) {
                                                                                                _cur_big_list.RemoveAt(_r);
                                                                                            }
                                                                                        }
                                                                                        _done = 1;
                                                                                    }
                                                                                    if (_done == 1) {
                                                                                        break;
                                                                                    }
                                                                                } else if (_c6 == _n6) {
                                                                                    // No card up to the last index is one above the
                                                                                    // fifth, so the five chained cards are recorded.
                                                                                    _big_run.Add(_cuc);
                                                                                    _big_run.Add(_cuc2);
                                                                                    _big_run.Add(_cuc3);
                                                                                    _big_run.Add(_cuc4);
                                                                                    _big_run.Add(_cuc5);
                                                                                    for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                        if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                || _r == _c4 || _r == _c5) {
                                                                                            _cur_big_list.RemoveAt(_r);
                                                                                        }
                                                                                    }
                                                                                    _done = 1;
                                                                                }
                                                                            }
                                                                            if (_done == 1) {
                                                                                break;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // Five cards are chained and the list holds no more
                                                                        // than five, so the five are recorded.
                                                                        _big_run.Add(_cuc);
                                                                        _big_run.Add(_cuc2);
                                                                        _big_run.Add(_cuc3);
                                                                        _big_run.Add(_cuc4);
                                                                        _big_run.Add(_cuc5);
                                                                        for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                            if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                    || _r == _c4 || _r == _c5) {
                                                                                _cur_big_list.RemoveAt(_r);
                                                                            }
                                                                        }
                                                                        _done = 1;
                                                                    }
                                                                } else if (_c5 == _n5) {
                                                                    // No card up to the last index is one above the
                                                                    // fourth, so the four chained cards are recorded.
                                                                    _big_run.Add(_cuc);
                                                                    _big_run.Add(_cuc2);
                                                                    _big_run.Add(_cuc3);
                                                                    _big_run.Add(_cuc4);
                                                                    for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                        if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                || _r == _c4) {
                                                                            _cur_big_list.RemoveAt(_r);
                                                                        }
                                                                    }
                                                                    _done = 1;
                                                                }
                                                            }
                                                            // Starts unwinding from the fourth-card level after
                                                            // a run has been recorded. The checks after each
                                                            // outer loop repeat this until the first-card loop
                                                            // ends.
                                                            if (_done == 1) {
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    // Leaves the third-card loop once a run has been
                                                    // recorded at a deeper level.
                                                    if (_done == 1) {
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // Leaves the second-card loop after the third-card loop
                                        // has found and recorded a run.
                                        if (_done == 1) {
                                            break;
                                        }
                                    }
                                }
                            }
                            // Also catches a flag already set by an earlier pass or suit. With c1
                            // and c2 both 0 the index test fails, so this check is reached first
                            // and the search stops without reading a second card.
                            if (_done == 1) {
                                break;
                            }
                        }
                        // Last step of the unwinding: leaves the first-card loop, which finishes
                        // this pass over the suit.
                        if (_done == 1) {
                            break;
                        }
                    }
                }
            }
        }
        // Every recording step appends at least three cards, so a size of two or less means
        // nothing was recorded, and the result is a one-element list holding the marker. For
        // example, a hand whose longest same-suit sequence is two cards returns just "nothing".
        if (_big_run.getSize() <= 2) {
            _big_run.Add("nothing");
        }
        // The returned list is built fresh in this method, so removing cards from the working list
        // during the search changes neither the result nor the caller's hand.
        return _big_run;
    }

    // Finds one run (3 or more cards of one suit whose _card_order numbers follow each other) among
    // the cards and returns it in a new list in ascending order, or an empty list when there is
    // none. Unlike _check_for_run, the list passed in is not changed; the callers take the run's
    // cards out themselves.
    public static List _check_for_run2(List _cards) throws Exception {
        // A sorted copy gives each suit's cards in rising order
        List _sorted = _xsort_list(_cards);
        List _run = new List();
        _run.Initialize();
        for (int _suit = 0; _suit <= 3; _suit++) {
            _run.Clear();
            int _last = -1;
            for (int _i = 0; _i <= _sorted.getSize() - 1; _i++) {
                String _card = BA.ObjectToString(_sorted.Get(_i));
                // Other suits, and entries such as "nothing", are passed over
                if (_card.charAt(1) != "SHCD".charAt(_suit)) {
                    continue;
                }
                int _order = (int) BA.ObjectToNumber(_card_order.Get(BA.ObjectToString(_card.charAt(0))));
                // A card listed twice is taken once
                if (_order == _last) {
                    continue;
                }
                // A gap ends the chain: 3 or more cards are the run, fewer start it over
                if (_order != _last + 1) {
                    if (_run.getSize() >= 3) {
                        return _run;
                    }
                    _run.Clear();
                }
                _run.Add(_card);
                _last = _order;
            }
            if (_run.getSize() >= 3) {
                return _run;
            }
        }
        _run.Clear();
        return _run;
    }

    // Plays on by _turn. The person (3) is asked about the board card while the game is not over.
    // The computer (1) takes the board card or draws, lays off, and either ends the hand or sorts,
    // discards and gives the turn back to the person.
    public static String _check_player3() throws Exception {
        if (_turn == 3) {
            if (!_endofgame) {
                // An empty board leaves nothing to ask about, so the person draws; an empty deck
                // deals the next hand
                if (BA.ObjectToString(mostCurrent._mid.getTag()).equals("nothing")) {
                    if (BA.ObjectToBoolean(_pullcard(3))) {
                        _newgame1_click();
                    } else if (_end_of_game_check(3, "nothing")) {
                        _endofhand = true;
                    }
                } else {
                    _default_click();
                }
            }
            return "";
        }
        // _see_if_need_card takes the board card when the computer wants it; otherwise it draws
        if (!_see_if_need_card(BA.ObjectToString(mostCurrent._mid.getTag()), 1, false)
                && BA.ObjectToBoolean(_pullcard(1))) {
            _newgame1_click();
            return "";
        }
        _computer_hit_code("nothing");
        // A knock or gin is scored inside the check; the next hand follows while both totals are
        // under the target
        if (_end_of_game_check(1, "nothing")) {
            if (_score[0] < _xyscore && _score[1] < _xyscore) {
                if (mostCurrent._mwadinterstitial.Status == 2) {
                    mostCurrent._mwadinterstitial.Show(mostCurrent.activityBA);
                }
                _newgame1_click();
            }
            return "";
        }
        if (!_endofgame) {
            _sort_hand(1);
            _dish_card(1);
            _save_card = "";
            _waitfewseconds(1000);
            _turn = 3;
            _check_player3();
        }
        return "";
    }

/*
 * Runs a two-player rummy table kept entirely in static state. Cards are strings whose
 * first character is the rank and whose second is the suit, and an empty hand slot is tagged
 * "nothing". Dealing animates card-back panels from the dealer stack into each seat's slots. The
 * board-card dialogs route the yes/no answer into moving the board card into seat 3's hand,
 * drawing a card, or letting seat 1 decide. The lay-off and dead-card logic both read the shared
 * _mates_panel_list.
 */
	public static int _players=0;
	/**
	 * Pool of card strings that _dead_card_check scans when counting rank or suit neighbours.
	 *
	 * Every card turned onto the board is appended here by its tag string.
	 */
	public static anywheresoftware.b4a.objects.collections.List _all_cards;
	/**
	 * Card last taken from the discard pile; _mid2_click refuses to discard it and clears it after
	 * a discard.
	 */
	public static String _save_card="";
	public static int _loadid2=0;
	
	/**
	 * Tries to lay off seat 1's cards (or only the given board card) onto lists 0..2 that already
	 * hold three or more cards. Returns true only when the board card was laid off; cards laid off
	 * from the hand end that card's search with break, and the result stays false because _itsahit
	 * is never changed.
	 */
	public static boolean  _computer_hit_code(String _on_expose_card) throws Exception{
		boolean _itsahit = false;
		
		anywheresoftware.b4a.objects.collections.List _hit_card_list = null;
		
		_hit_card_list=new anywheresoftware.b4a.objects.collections.List();
		_hit_card_list.Initialize();
		
		// "nothing" means there is no board card, so all eleven slots 0..10 of seat 1 are tried
		// instead.
		if(_on_expose_card.equals("nothing")){
			//Since onexposecard is not a choice
			//need to check all cards in computer's hand
			for(int _card_num=0;_card_num<=10;_card_num++){
				
				String _cardhand= BA.ObjectToString(mostCurrent._player[1][_card_num].getTag());
				
				// Empty slots carry the tag "nothing" and are skipped.
				if(_cardhand.equals("nothing")==false){
					
					_hit_card_list.Add((Object)(_cardhand));
					
				};
				
			};
			
		}
		else{
			
			_hit_card_list.Add((Object)(_on_expose_card));
			
		}
			
		//Check for hits for everycard
		
		for(int _cardhandnum=0;_cardhandnum<=_hit_card_list.getSize()-1;_cardhandnum++){
			
			String _cardhand= BA.ObjectToString(_hit_card_list.Get(_cardhandnum));
			
			for(int _mm=0;_mm<=2;_mm++){
				
				//check if there is a MATES OR RUNS with at least 3 cards
				int _mates_run_number = 3;
				
				// Only completed melds of at least three cards can take a hit.
				if(_mates_panel_list[_mm].getSize()>=_mates_run_number){
					
					String _card1=BA.ObjectToString(_mates_panel_list[_mm].Get(0));
					String _card2= BA.ObjectToString(_mates_panel_list[_mm].Get(1));
					
					// Equal ranks in the first two cards mark a set (e.g. "7H","7S"); otherwise
					// the list is treated as a run of one suit (e.g. "7H","8H").
					if(_card1.charAt((int)(0))==_card2.charAt((int)(0))){
						
						//found a MATE
						//Check for a mate
						
						if(_card1.charAt((int)(0))==_cardhand.charAt((int)(0))){
							
							// Dedupe runs before the append, so short lists 0..2 are emptied; the
							// target list has three or more cards and survives.
							_dedupe_mates_panel();
							
							_mates_panel_list[_mm].Add((Object)(_cardhand));
							
							//Check for Card on BOARD
							if(_on_expose_card.equals("nothing")==false){
								
								anywheresoftware.b4a.keywords.Common.LogColor("MoveCardToHand_Board 1",anywheresoftware.b4a.keywords.Common.Colors.Red);
								
								// The board card is moved into seat 1's hand first, so
								// _remove_card_from_hand can then take it out again now that it
								// sits in the meld.
								_movecardtohand_board(1);
								
								_remove_card_from_hand(_cardhand);
								
								anywheresoftware.b4a.keywords.Common.Log("hit with Card from Board");
								anywheresoftware.b4a.keywords.Common.Log("Hit Cards " + BA.ObjectToString(_mates_panel_list[_mm]));
								
								return true;
								
							}
							else{
								
								//No card from board
								
								anywheresoftware.b4a.keywords.Common.Log("Hit Cards " + BA.ObjectToString(_mates_panel_list[_mm]));
								
								_remove_card_from_hand(_cardhand);
								
								// Leaves the meld loop so the next candidate card is tried against
								// lists 0..2 from the start.
								break;

							}//end of If
							

						};//end of "if(_card1(0)=_cardphand(0)"
						
					}
					else{
						
						//found a RUN
						//Check for a run
						if(_card1.charAt((int)(1))==_cardhand.charAt((int)(1))){
							
							// The code treats the first entry as the low end of the run and the
							// last as the high end.
							String _last_card_up=BA.ObjectToString(_mates_panel_list[_mm].Get(_mates_panel_list[_mm].getSize()-1));
							
							String _low_rank=_card1.charAt((int)(0)) + "";
							String _high_rank=_last_card_up.charAt((int)(0)) + "";
							
							int _downcard=(int)(BA.ObjectToNumber(_card_order.Get((Object)(_low_rank))));
							int _upcard=(int)(BA.ObjectToNumber(_card_order.Get((Object)(_high_rank))));
							String _hand_rank=_cardhand.charAt((int)(0)) + "";
							int _handcard=(int)(BA.ObjectToNumber(_card_order.Get((Object)(_hand_rank))));
							// Example: if the first card maps to 5 and the last to 7, a same-suit
							// hand card mapping to 4 extends the low end here, and one mapping to
							// 8 extends the high end below.
							if(_handcard==(_downcard-1)){
								//Add card to run

								_dedupe_mates_panel();
								
								_mates_panel_list[_mm].Add((Object)(_cardhand));
								
								// Re-sorted after the append so the new low card becomes the first
								// entry for later checks.
								_mates_panel_list[_mm]=_xsort_list(_mates_panel_list[_mm]);
							
								if(_on_expose_card.equals("nothing")==false){
									
									anywheresoftware.b4a.keywords.Common.LogColor("MoveCardToHand_Board 1",anywheresoftware.b4a.keywords.Common.Colors.Red);
									
									_movecardtohand_board(1);
									
									anywheresoftware.b4a.keywords.Common.Log("hit with Card from Board");
									
									anywheresoftware.b4a.keywords.Common.Log("Hit Cards " + BA.ObjectToString(_mates_panel_list[_mm]));
									
									_remove_card_from_hand(_cardhand);
									
									return true;
									
								}
								else{
									
									//No card from board
									
									anywheresoftware.b4a.keywords.Common.Log("Hit Cards " + BA.ObjectToString(_mates_panel_list[_mm]));
									
									
									_remove_card_from_hand(_cardhand);
									
									break;

								}

								
							}//end of checking if run can take card
							
							if(_handcard==(_upcard+1)){
								
								// Here the card is appended before deduping; the backward scan in
								// _dedupe_mates_panel deletes the later copy first, so a card
								// already present is dropped again.
								_mates_panel_list[_mm].Add((Object)(_cardhand));
								
								//dedupepanels
								_dedupe_mates_panel();
								
								_mates_panel_list[_mm]=_xsort_list(_mates_panel_list[_mm]);
								
								//Check for Card on BOARD
								if(_on_expose_card.equals("nothing")==false){
									
									anywheresoftware.b4a.keywords.Common.LogColor("MoveCardToHand_Board 1",anywheresoftware.b4a.keywords.Common.Colors.Red);
									
									_movecardtohand_board(1);
									
									anywheresoftware.b4a.keywords.Common.Log("hit with Card from Board");
									
									anywheresoftware.b4a.keywords.Common.Log("Hit Cards " + BA.ObjectToString(_mates_panel_list[_mm]));
									
									_remove_card_from_hand(_cardhand);
									
									return true;
									
								}
								else{
									
									//No card from board
									
									anywheresoftware.b4a.keywords.Common.Log("Hit Cards " + BA.ObjectToString(_mates_panel_list[_mm]));
									
									_remove_card_from_hand(_cardhand);
									
									break;

								}//end of If
																
							}//end of checking if run can take card_up

						}
						
						
					};
					
					
				};
				
			};
			
		};//end of hitcardlist
		
		
		return _itsahit;
	}
	/**
	 * Decides whether a pair is dead: true when at least two of the cards that could complete it are
	 * already out, on the board (_all_cards) or in the computer's mates. For "Mates" it counts cards
	 * of the same rank; for any other type it counts same-suit cards one below or above the pair.
	 */
	public static boolean  _dead_card_check(String _cardp1,String _cardp2,String _type) throws Exception{
		boolean _ans = false;
		String _card1 = "";
		String _pool_rank = "";
		int _pool_order = 0;
		int _highcard = 0;
		int _lowcard = 0;
		
		anywheresoftware.b4a.objects.collections.List _run_list = null;
		
		anywheresoftware.b4a.objects.collections.List _sort_list = null;
		int _runnum1 = 0;
		
		_ans=false;
		int _dead_card_count=0;
		if(_type.equals("Mates")){
			// With two or fewer cards in _all_cards the answer stays false.
			if(_all_cards.getSize()>2){
				
				int _same_rank_out=0;
				for(int _i=0;_i<=_all_cards.getSize()-1;_i++){
					
					String _card=BA.ObjectToString(_all_cards.Get(_i));
					
					// If either pair card equals _save_card, nothing is counted in this loop at
					// all.
					if(_card.charAt((int)(0))==_cardp1.charAt((int)(0)) && _card.equals(_save_card)==false && _cardp1.equals(_save_card)==false && _cardp2.equals(_save_card)==false){
						
						_same_rank_out=_same_rank_out + 1;
						
					};
					
				};
				//Count incomplete panels holding a card of the same rank
				for(int _m=0;_m<=2;_m++){
					
					// Each incomplete list 0..2 adds at most one, because the inner loop breaks on
					// its first same-rank card.
					if(_mates_panel_list[_m].getSize()<3){
						
						for(int _s1a=0;_s1a<=_mates_panel_list[_m].getSize()-1;_s1a++){
							
							if(BA.ObjectToString(_mates_panel_list[_m].Get(_s1a)).charAt((int)(0))==_cardp1.charAt((int)(0))){
								
								_same_rank_out=_same_rank_out + 1;
								break;
								
							};
							
						};
						
					};
					
				};
				// Example: pair "7H","7C" with "7S" in _all_cards and a short list holding "7D"
				// gives 2, so the answer is true.
				if(_same_rank_out>=2){
					
					_ans=true;
					
				}
				else{
					
					_ans=false;
					
				};//end of if
				
			};//end of primary
			
		}
		else{//Runs
			
			// The suit comes from the first card only; the second card's suit is not checked.
			String _suit_type=BA.ObjectToString(_cardp1.charAt((int)(1)));
			_run_list=new anywheresoftware.b4a.objects.collections.List();
			_run_list.Initialize();
			
			for(int _i=0;_i<=_all_cards.getSize()-1;_i++){
				
				_card1=BA.ObjectToString(_all_cards.Get(_i));
				
				if(_card1.charAt((int)(1))==BA.ObjectToChar(_suit_type)){
					
					_run_list.Add((Object)(_card1));
					
				};
				
			};
			
			// Order is needed on runs
			
			if(_run_list.getSize()>1){
				
				// Needs at least two same-suit cards in _all_cards; otherwise the answer is false.
				_sort_list= new anywheresoftware.b4a.objects.collections.List();
				_sort_list.Initialize();
				
				_sort_list.Add((Object)(_cardp1));
				_sort_list.Add((Object)(_cardp2));
				
				// Sorting the pair makes _lowcard come from the lower card and _highcard from the
				// higher one.
				_sort_list=_xsort_list(_sort_list);
				
				_cardp1=BA.ObjectToString(_sort_list.Get(0));
				_cardp2=BA.ObjectToString(_sort_list.Get(1));
				_lowcard=(int)(BA.ObjectToNumber(_card_order.Get(BA.ObjectToString(_cardp1.charAt((int)(0))))));
				_highcard=(int)(BA.ObjectToNumber(_card_order.Get(BA.ObjectToString(_cardp2.charAt((int)(0))))));
				
				_dead_card_count=0;
				// Example: a pair ranked 5 and 6 with same-suit cards ranked 4 and 7 in the pool
				// counts 2 and returns true.
				for(int _kp=0;_kp<=_run_list.getSize()-1;_kp++){
					
					_pool_rank=BA.ObjectToString(BA.ObjectToString(_run_list.Get(_kp)).charAt((int)(0)));
					_pool_order=(int)(BA.ObjectToNumber(_card_order.Get(_pool_rank)));
					
					if(_pool_order==_highcard + 1){
						
						// As with sets, nothing is counted when either pair card is _save_card.
						if(_cardp1.equals(_save_card)==false && _cardp2.equals(_save_card)==false){
							
							_dead_card_count=_dead_card_count + 1;
							
						};
						
					}
					else if(_pool_order==_lowcard -1){
						
						if(_cardp1.equals(_save_card)==false && _cardp2.equals(_save_card)==false){
							
							_dead_card_count=_dead_card_count + 1;
							
						};
						
					};
					
				};
				
				//SECONDARY
				for(int _s=0;_s<=2;_s++){
					
					if(_mates_panel_list[_s].getSize()>=3){
						
						for(int _n=0;_n<=_mates_panel_list[_s].getSize()-1;_n++){
							
							String _meld_rank=BA.ObjectToString(BA.ObjectToString(_mates_panel_list[_s].Get(_n)).charAt((int)(0)));
							_runnum1=(int)(BA.ObjectToNumber(_card_order.Get(_meld_rank)));
							if(_runnum1==_highcard + 1){
								
								_dead_card_count=_dead_card_count + 1;
								
							}
							else if(_runnum1==_lowcard -1){
								
								_dead_card_count=_dead_card_count + 1;
								
							};
							
						};
						
					};
					
				};
				// Two or more neighbours make the answer true.
				if(_dead_card_count>=2){
					
					_ans=true;
					
				}
				else{
					
					_ans=false;
					
				};//end of check
								
			}
			else{
				
				_ans=false;
				
			};
			
		};//end of if
		
		return _ans;
	}
	/**
	 * Animates dealing ten cards to each active seat. Each card is a card-back panel that starts
	 * on the dealer stack, moves to the seat's slot in equal steps, and is then hidden while the
	 * real slot view is shown.
	 */
	public static String  _deal_cards() throws Exception{
		anywheresoftware.b4a.objects.PanelWrapper[][] _panelcard = null;
		
		int _target_left = 0;
		int _deal_speed = 0;
		int _target_top = 0;
		
		// Mates panels 3..5 are disabled so they cannot be used during the deal.
		for(int _ll=3;_ll<=5;_ll++){
			
			mostCurrent._mates_panel[_ll].setEnabled(false);
			
		};
		//Dynamic Array
		
		_panelcard = new anywheresoftware.b4a.objects.PanelWrapper[4][];
		
		// A fresh 4x10 array of panel wrappers is built on every call, one per seat and card.
		int _i0 = _panelcard.length;
		for (int ii0 = 0;ii0 < _i0;ii0++){
			
			_panelcard[ii0] = new anywheresoftware.b4a.objects.PanelWrapper[10];
			
			int _i1 = _panelcard[ii0].length;
			for (int ii1 = 0;ii1 < _i1;ii1++){
				
				_panelcard[ii0][ii1] = new anywheresoftware.b4a.objects.PanelWrapper();
				
			}
		}
		;
		
		
		if(_xsound==true){
			
			gin.rummyfreegame.main.mostCurrent._sp2.Play(_loadid2,1.0f,1.0f,(int) (1),(int) (0),(float) (1));
			
		};
		
		// The dealer stack and its count label are created only on the first deal; later deals
		// reuse them.
		if(mostCurrent._dealer1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False){
			
			mostCurrent._dealer1.Initialize(mostCurrent.activityBA,"Dealer");
			
			// The stack sits half a card width from the left and two and a half card heights from
			// the top.
			mostCurrent._game_back.AddView(mostCurrent._dealer1.getObject(),(int) ((_xwidth)/(double)2),(int) ((_xheight*(3-1))+_xheight/(double)2),_xwidth,_xheight);
			mostCurrent._dealer1.SetBackgroundImage(mostCurrent._cardback_bmp.getObject());
			
			if(mostCurrent._card_lbl.IsInitialized()==anywheresoftware.b4a.keywords.Common.False){
				
				mostCurrent._card_lbl.Initialize(mostCurrent.activityBA,"");
				
			};
			
			mostCurrent._game_back.AddView(mostCurrent._card_lbl.getObject(),mostCurrent._dealer1.getLeft(),(int) (mostCurrent._dealer1.getTop()+_xheight/(double)2),_xwidth,(int) (_xheight/(double)2));
			
			// The label text "52" is set only at creation.
			mostCurrent._card_lbl.setText(BA.ObjectToCharSequence("52"));
			mostCurrent._card_lbl.BringToFront();
			mostCurrent._card_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
			_setlabeltextsize(mostCurrent._card_lbl,mostCurrent._card_lbl.getText());
			mostCurrent._card_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
			
			anywheresoftware.b4a.objects.drawable.ColorDrawable _backgrounddrawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
			// Black fill with a 5dip corner radius and a 3dip light gray border.
			_backgrounddrawable.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(3),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
			mostCurrent._card_lbl.setBackground(_backgrounddrawable.getObject());
			
		};
		// The count label is created but hidden during dealing.
		mostCurrent._card_lbl.setVisible(false);
		
		mostCurrent._dealer1.setVisible(true);
		mostCurrent._dealer1.Invalidate();
		
		
		_deal_speed=_speed-2;
		
		// Four players: seats 0..3 each receive one card per round, over ten rounds, filling slots
		// 0..9.
		if(_players==4){
			
			for(int _card_num=0;_card_num<=10-1;_card_num++){
				
				for(int _player_num=0;_player_num<=3;_player_num++){
					
					if(_xsound==true){
						
						gin.rummyfreegame.main.mostCurrent._sp.Play(_loadid,1.0f,1.0f,(int) (1),(int) (0),(float) (1));
						
					};
					
					
					if(_panelcard[_player_num][_card_num].IsInitialized()==anywheresoftware.b4a.keywords.Common.False){
						
						_panelcard[_player_num][_card_num].Initialize(mostCurrent.activityBA,"");
						
					};
					
					
					// Each flying panel starts at the dealer's position.
					mostCurrent._game_back.AddView(_panelcard[_player_num][_card_num].getObject(),mostCurrent._dealer1.getLeft(),mostCurrent._dealer1.getTop(),_xwidth,_xheight);
					
					_panelcard[_player_num][_card_num].SetBackgroundImage(mostCurrent._cardback_bmp.getObject());
					
					_panelcard[_player_num][_card_num].Invalidate();
					
					_target_top=mostCurrent._player[_player_num][_card_num].getTop();
					_target_left=mostCurrent._player[_player_num][_card_num].getLeft();
					
					// Example: target top 600, start 200, 8 steps gives 50 per step; truncation
					// can leave the panel a few pixels short, which is not visible because it is
					// hidden at the end.
					int _yval=(int) ((_target_top-_panelcard[_player_num][_card_num].getTop())/(double)_deal_speed);
					int _xval= (int) ((_target_left- _panelcard[_player_num][_card_num].getLeft())/(double)_deal_speed);
					
					for(int c=1;c<=_deal_speed;c++){
						
						_panelcard[_player_num][_card_num].setLeft(_panelcard[_player_num][_card_num].getLeft()+_xval);
						_panelcard[_player_num][_card_num].setTop(_panelcard[_player_num][_card_num].getTop()+_yval);
						// DoEvents lets the screen redraw between steps so the motion is seen.
						anywheresoftware.b4a.keywords.Common.DoEvents();
					};
					
					// The flying panel is hidden and removed from game_back.
					_panelcard[_player_num][_card_num].setVisible(false);
					_panelcard[_player_num][_card_num].RemoveView();
					mostCurrent._player[_player_num][_card_num].setVisible(true);
					

				}
			}
		}
		else{
			// Otherwise only seats 1 and 3 are dealt, with seat 2 skipped below.
			for(int _card_num=0;_card_num<=10-1;_card_num++){
				
				for(int _player_num=1;_player_num<=3;_player_num++){
					
					if(_player_num==2){
									  continue;
					};
					
					if(_xsound==true){
						
						gin.rummyfreegame.main.mostCurrent._sp.Play(_loadid,1.0f,1.0f,(int) (1),(int) (0),(float) (1));
						
					};
					
					
					if(_panelcard[_player_num][_card_num].IsInitialized()==anywheresoftware.b4a.keywords.Common.False){
						
						_panelcard[_player_num][_card_num].Initialize(mostCurrent.activityBA,"");
						
					};
					
					
					mostCurrent._game_back.AddView(_panelcard[_player_num][_card_num].getObject(),mostCurrent._dealer1.getLeft(),mostCurrent._dealer1.getTop(),_xwidth,_xheight);
					
					_panelcard[_player_num][_card_num].SetBackgroundImage(mostCurrent._cardback_bmp.getObject());
					
					_panelcard[_player_num][_card_num].Invalidate();
					
					_target_top=mostCurrent._player[_player_num][_card_num].getTop();
					_target_left=mostCurrent._player[_player_num][_card_num].getLeft();
					
					int _yval=(int) ((_target_top-_panelcard[_player_num][_card_num].getTop())/(double)_deal_speed);
					int _xval= (int) ((_target_left- _panelcard[_player_num][_card_num].getLeft())/(double)_deal_speed);
					
					for(int c=1;c<=_deal_speed;c++){
						
						_panelcard[_player_num][_card_num].setLeft(_panelcard[_player_num][_card_num].getLeft()+_xval);
						_panelcard[_player_num][_card_num].setTop(_panelcard[_player_num][_card_num].getTop()+_yval);
						anywheresoftware.b4a.keywords.Common.DoEvents();
					};
					
					_panelcard[_player_num][_card_num].setVisible(false);
					_panelcard[_player_num][_card_num].RemoveView();
					mostCurrent._player[_player_num][_card_num].setVisible(true);
					

				}
			}
			
			
		};
		
		mostCurrent._dealer1.setVisible(true);
		if(_xsound==true){
			
			gin.rummyfreegame.main.mostCurrent._sp.Play(_loadid,1.0f,1.0f,(int) (1),(int) (0),(float) (1));
			
		};
		
		return "";
	}
	/**
	 * Empties lists 0..2 that hold fewer than three cards, then removes repeated card strings from
	 * lists 0..5, keeping the first copy.
	 */
	public static String  _dedupe_mates_panel() throws Exception{
		
		for(int _mm=0;_mm<=2;_mm++){
			
			// Lists 3..5 are never cleared here, however short they are.
			if(_mates_panel_list[_mm].getSize()<3){
				
				_mates_panel_list[_mm].Clear();
				
			};
			
		};
		
		for(int _jj=0;_jj<=5;_jj++){
			
			//check for duplicate values
			if(_mates_panel_list[_jj].getSize()>0){
				
				// Walking backwards means RemoveAt only shifts entries that were already visited.
				for(int _pp=_mates_panel_list[_jj].getSize()-1;_pp>=0;_pp--){
					
					String _temp=BA.ObjectToString(_mates_panel_list[_jj].Get(_pp));
					for(int _ml=_mates_panel_list[_jj].getSize()-1;_ml>=0;_ml--){
						
						if(_ml!=_pp){
							
							if(_temp.equals(BA.ObjectToString(_mates_panel_list[_jj].Get(_ml)))){
								
								// Example: ["4H","5H","5H"] finds index 2 matching index 1 and
								// removes index 2, leaving ["4H","5H"].
								_mates_panel_list[_jj].RemoveAt(_pp);
								break;
								
							}
							;
							
						};
						
					};
					
				};
				
			};
			
		};
		
		return "";
	}
	/**
	 * Re-shows mates panels 3..5 and asks whether the board card is wanted, naming it in words.
	 */
	public static String  _default_click() throws Exception{
		
		for(int _m=3;_m<=5;_m++){
			mostCurrent._mates_panel[_m].setVisible(true);
			
			mostCurrent._mates_panel[_m].setEnabled(true);
			
		};
		// The board card string is kept in the tag of the mid view.
		String _card=BA.ObjectToString(mostCurrent._mid.getTag());
		String _xsuit=BA.ObjectToString(_card.charAt((int)(1)));
		String _xvalue=BA.ObjectToString(_card.charAt((int)(0)));
		
		// Only the letters K, Q, J, T and A are spelled out; digit ranks pass through unchanged.
		if(_xvalue.equals("K")){
			
			_xvalue="King";
			
		}
		else if(_xvalue.equals("Q")){
			
			_xvalue="Queen";
			
		}
		else if(_xvalue.equals("J")){
			
			_xvalue="Jack";
			
		}
		else if(_xvalue.equals("T")){
			
			_xvalue="10";
			
		}
		else if(_xvalue.equals("A")){
			
			_xvalue="Ace";
			
		};
		
		// Seat 3's slots are re-enabled and the question is asked only while the game is not over.
		if(_endofgame==false){
			
			for(int _p=0;_p<=10;_p++){
				
				mostCurrent._player[3][_p].setEnabled(true);
				
			};
			
			
			if(_xsuit.equals("S")){
				
				_xsuit="Spades";
				
			}
			else if(_xsuit.equals("C")){
				
				_xsuit="Clubs";
				
			}
			else if(_xsuit.equals("H")){
				
				_xsuit="Hearts";
				
			}
			else if(_xsuit.equals("D")){
				
				_xsuit="Diamonds";
				
			};
			
			// Example: tag "QH" gives "Do you need the Queen of Hearts on the Board?".
			_fullcustom_click("Do you need the " + _xvalue + " of " + _xsuit + " on the Board?",_card);
			
		};
		
		
		return "";
	}
	/**
	 * Handles the answer from _mymsgbox2 after re-enabling mates panels 3..5 and seat 3's eleven slots.
	 */
	public static String  _default1_click() throws Exception{
		String _result=mostCurrent._mymsgbox2._buttonselected;
		
		for(int _m=3;_m<=5;_m++){
			mostCurrent._mates_panel[_m].setVisible(true);
			
			mostCurrent._mates_panel[_m].setEnabled(true);
			
		};
		
		for(int _p=0;_p<=10;_p++){
			
			mostCurrent._player[3][_p].setEnabled(true);
			
		};
		
		// Any answer other than "no" or "yes" maps to -1 and does nothing further.
		switch (BA.switchObjectToInt(_result,"no","yes")) {
			// On "no", seat 3 draws; a true result from _pullcard ends the hand and starts a new
			// one at once.
			case 0:
				//You did not need the card
				
				if(BA.ObjectToBoolean(_pullcard(3))==true){
					//No More Cards
					//Next hand
					_endofhand=true;
					_newgame1_click();
					
				}
				else{
					
					if(_end_of_game_check(3,"nothing")){
						
						_endofhand=true;
						
					};
					
				};
				break;
			// On "yes", the board card moves into seat 3's hand, then the end check may end the
			// hand.
			case 1:
				//You need the card
				if(_endofgame==false){
					
					_movecardtohand_board(3);
					
				};
				
				if(_end_of_game_check(3,"nothing")==true){
					
					_endofhand=true;
					
				};
				
				break;
		}
;
		
		return "";
	}
	/**
	 * Handles the answer from _mymsgbox: passing hands the board card to seat 1, while taking it
	 * moves it into seat 3's hand.
	 */
	public static String  _default2_click() throws Exception{
		
		_endofgame=false;
		
		for(int _m=3;_m<=5;_m++){
			mostCurrent._mates_panel[_m].setVisible(true);
			
			mostCurrent._mates_panel[_m].setEnabled(true);
			
		};
		
		for(int _p=0;_p<=10;_p++){
			
			mostCurrent._player[3][_p].setEnabled(true);
			
		};
		
		String _result=mostCurrent._mymsgbox._buttonselected;
		
		switch (BA.switchObjectToInt(_result,"no","yes")) {
			// "no": seat 3 passes and seat 1 is offered the board card.
			case 0:
				//Pass on the card
				mostCurrent._pass_lbl.BringToFront();
				mostCurrent._pass_lbl.setText(BA.ObjectToCharSequence("You Passed"));
				_setlabeltextsize(mostCurrent._pass_lbl,mostCurrent._pass_lbl.getText());
				
				mostCurrent._pass_lbl.setVisible(true);
				
				// The label fades out over 2000 ms while the code waits 1000 ms.
				mostCurrent._pass_lbl.SetVisibleAnimated((int) (2000),false);
				
				_waitfewseconds(1000);
				
				// Seat 1 is asked whether it wants the board card.
				boolean _computer_took_card=_see_if_need_card(BA.ObjectToString(mostCurrent._mid.getTag()),1,false);
				
				
				
				
				if(_computer_took_card==true){
					
					if(_end_of_game_check(1,"nothing")==true){
						
						// A new hand starts only while both scores are below _xyscore; the
						// interstitial is shown first only when its Status is 2.
						if(_score[0]<_xyscore && _score[1]<_xyscore){
							//show the interstitial when it is ready
							if(mostCurrent._mwadinterstitial.Status==2){
								
								mostCurrent._mwadinterstitial.Show(mostCurrent.activityBA);
								
							};
							_newgame1_click();
							
						};
						
					}
					else{
						
						if(_endofgame==false){
							
							// Seat 1 sorts, discards, clears _save_card, then play passes to seat
							// 3.
							_sort_hand(1);
							
							_dish_card(1);
							_save_card="";
							
							
							
							_waitfewseconds(1000);
							
							//next player
							_turn=3;
							_check_player3();
							
						};
						
					};
					
				}
				else{
					
					
					// Seat 1 did not take the card either, so seat 3 draws and the end check runs,
					// with its result unused.
					mostCurrent._pass_lbl.BringToFront();
					mostCurrent._pass_lbl.setText(BA.ObjectToCharSequence("Computer Passed"));
					_setlabeltextsize(mostCurrent._pass_lbl,mostCurrent._pass_lbl.getText());
					
					mostCurrent._pass_lbl.setVisible(true);
					
					mostCurrent._pass_lbl.SetVisibleAnimated((int) (3000),false);
					
					//Computer passed
					_pullcard(3);
					_end_of_game_check(3,"nothing");
					
				};
				break;
			// "yes": like _default1_click, but the end check sets _endofgame rather than
			// _endofhand.
			case 1:
				
				if(_endofgame==false){
					
					_movecardtohand_board(3);
					
				};
				
				if(_end_of_game_check(3,"nothing")==true){
					
					_endofgame=true;
					
				};
				
				break;
		}
;
		
		return "";
	}

/*
 * Runs the table for a gin rummy style card game, where a card is a string whose first character
 * is its rank and second its suit, and "nothing" marks an empty hand slot. Handlers share static
 * state: _endofgame gates every move, _save_card names a card the computer holds back, _turn says
 * who acts next, and mostCurrent gives access to every view. After the player answers a prompt,
 * the computer draws, lays off cards, runs _end_of_game_check and then discards through
 * _dish_card. _dish_card pairs off runs and same-rank cards and throws away what is left, using
 * _dish_sort_list to choose the order.
 */

/**
 * Handles the answer to the message box. It always re-enables the mates panels and player 3's
 * hand, then follows the answer chosen.
 */
public static String _default3_click() throws Exception{
_endofgame = false;
{
final int step3 = 1;
final int limit3 = (int) (5);
// Runs b = 3, 4, 5, so it shows three panels; the next loop covers all 11 hand slots, 0 to 10.
for (int b = (int) (3); (step3 > 0 && b <= limit3) || (step3 < 0 && b >= limit3); b += step3) {
mostCurrent._mates_panel[b].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mates_panel[b].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
{
final int step5 = 1;
final int limit5 = (int) (10);
for (int b = (int) (0); (step5 > 0 && b <= limit5) || (step5 < 0 && b >= limit5); b += step5) {
mostCurrent._player[(int) (3)][b].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
String selected = mostCurrent._mymsgbox._buttonselected;
// "no" maps to case 0 and "yes" to case 1; any other text matches neither case, and only the
// re-enabling above takes effect.
switch (BA.switchObjectToInt(selected,"no","yes")) {
case 0: {
mostCurrent._pass_lbl.BringToFront();
mostCurrent._pass_lbl.setText(BA.ObjectToCharSequence("You Passed"));
_setlabeltextsize(mostCurrent._pass_lbl,mostCurrent._pass_lbl.getText());
mostCurrent._pass_lbl.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Shows the pass label, then fades it out over 2000 ms while the computer (seat 1) draws and
// plays.
mostCurrent._pass_lbl.SetVisibleAnimated((int) (2000),anywheresoftware.b4a.keywords.Common.False);
_waitfewseconds((int) (1000));
_pullcard((int) (1));
_computer_hit_code("nothing");
if (_end_of_game_check((int) (1),"nothing")==anywheresoftware.b4a.keywords.Common.True) { 
// A new hand starts only while both scores are below _xyscore.
if (_score[(int) (0)]<_xyscore && _score[(int) (1)]<_xyscore) { 
// The interstitial is only shown when its Status is 2; the new game starts either way.
if (mostCurrent._mwadinterstitial.Status==2) { 
mostCurrent._mwadinterstitial.Show(mostCurrent.activityBA);
 };
_newgame1_click();
 };
 }else {
if (_endofgame==anywheresoftware.b4a.keywords.Common.False) { 
_sort_hand((int) (1));
_dish_card((int) (1));
_save_card = "";
_waitfewseconds((int) (1000));
// After the computer sorts its hand and discards, play passes to seat 3.
_turn = (int) (3);
_check_player3();
 };
 };
 break; }
case 1: {
if (_endofgame==anywheresoftware.b4a.keywords.Common.False) { 
_movecardtohand_board((int) (3));
 };
{
final int step52 = 1;
final int limit52 = (int) (5);
for (int a = (int) (3); (step52 > 0 && a <= limit52) || (step52 < 0 && a >= limit52); a += step52) {
mostCurrent._mates_panel[a].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mates_panel[a].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
if (_end_of_game_check((int) (3),"nothing")==anywheresoftware.b4a.keywords.Common.True) { 
_endofgame = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
}
;
return "";
}
public static String _discard_click() throws Exception{
return "";
}
/**
 * Picks and plays seat p's discard. First it lays down runs and sets, up to three times
 * each, and runs the hit code four times. It then reads the hand and takes out one run. Pairs are
 * handled next, and the card comes from what remains.
 */
public static String _dish_card(int p) throws Exception{
// cards of the pairs that hold save_card
List keep_list = null;
int found = 0;
// pairs of the same rank
List rank_pairs = null;
List singles = null;
List hand = null;
// pairs of neighbouring cards of one suit
List run_pairs = null;
List dead_list = null;
List meld = null;
keep_list = new List();
rank_pairs = new List();
singles = new List();
hand = new List();
run_pairs = new List();
dead_list = new List();
singles.Initialize();
hand.Initialize();
rank_pairs.Initialize();
run_pairs.Initialize();
dead_list.Initialize();
keep_list.Initialize();
for (int e = 0; e <= 2; e++) {
// the hand as it is now, less the runs already laid ("nothing" slots are passed over)
hand.Clear();
for (int s = 0; s <= 10; s++) {
hand.Add(mostCurrent._player[p][s].getTag());
}
meld = _check_for_run2(hand);
// A result with fewer than three cards means no more melds, so later rounds are skipped.
if (meld.getSize()<3) { 
break;
}
_add_computer_mates(meld);
Common.Log("Dish Computer Run "+BA.ObjectToString(meld));
}
// filled again below with the hand left after the melds
hand.Clear();
for (int e = 0; e <= 2; e++) {
meld = _get_3_mates(p,"nothing");
if (meld.getSize()<3) { 
break;
}
_add_computer_mates(meld);
Common.Log("Dish Computer Mates "+BA.ObjectToString(meld));
}
for (int e = 0; e <= 3; e++) {
_computer_hit_code("nothing");
}
// Reads all 11 slots, skipping empty ones; singles is sorted and gets whittled down, while
// hand keeps the full hand.
for (int e = 0; e <= 10; e++) {
String tag = BA.ObjectToString(mostCurrent._player[p][e].getTag());
if ((tag).equals("nothing") == false) { 
singles.Add((Object)(tag));
hand.Add((Object)(tag));
 };
}
singles = _xsort_list(singles);
if (hand.getSize()==0) { 
// With an empty hand there is nothing to discard, so nothing is moved.
return "";
 };
List run = _check_for_run("nothing",singles);
if (run.getSize()!=0) { 
int setcard = run.getSize()-1;
for (int d = setcard; d >= 0; d--) {
if ((BA.ObjectToString(run.Get(d))).equals("nothing")) { 
run.RemoveAt(d);
 };
}
 };
// take the cards of the run out of the hand
if (run.getSize()!=0) { 
// Walks backwards so that RemoveAt does not shift entries that have not been visited yet.
for (int f = singles.getSize()-1; f >= 0; f--) {
String hand_card = BA.ObjectToString(singles.Get(f));
for (int g = run.getSize()-1; g >= 0; g--) {
if ((BA.ObjectToString(run.Get(g))).equals(hand_card)) { 
singles.RemoveAt(f);
break;
 };
}
}
 };
// Sorted copy of the whole hand, used as a fallback when no single is left or the pick is
// "nothing".
List sorted_hand = _xsort_list(hand);
// Up to six passes. Each pass takes the first same-suit pair where compare is one rank above card
// (for example 5H with 6H) and then restarts, because removal has changed the indices.
for (int g1 = 0; g1 <= 5; g1++) {
int last = singles.getSize()-1;
for (int a = 0; a <= last; a++) {
String card = BA.ObjectToString(singles.Get(a));
int last2 = singles.getSize()-1;
for (int d = 0; d <= last2; d++) {
if (a == d) {
continue;
}
String compare = BA.ObjectToString(singles.Get(d));
int rank = (int) BA.ObjectToNumber(_card_order.Get(BA.ObjectToString(card.charAt(0))));
if ((int) BA.ObjectToNumber(_card_order.Get(BA.ObjectToString(compare.charAt(0)))) != rank + 1 || card.charAt(1) != compare.charAt(1)) {
continue;
}
// A pair that is not dead is set aside as a run. A dead pair without _save_card has both cards
// added to dead_list once each, and they stay in singles. A dead pair that holds _save_card is
// still set aside.
if (_dead_card_check(card,compare,"Run")==anywheresoftware.b4a.keywords.Common.False) { 
run_pairs.Add((Object)(card));
run_pairs.Add((Object)(compare));
if ((card).equals(_save_card) || (compare).equals(_save_card)) { 
keep_list.Add((Object)(card));
keep_list.Add((Object)(compare));
 };
// Removes index a and index d from the highest index down, so the lower index is still valid after
// the first removal.
for (int h = singles.getSize()-1; h >= 0; h--) {
if (h == a || h == d) {
singles.RemoveAt(h);
}
}
found = 1;
 }else if ((card).equals(_save_card) == false && (compare).equals(_save_card) == false) { 
if (dead_list.IndexOf((Object)(card))==-1) { 
dead_list.Add((Object)(card));
 };
if (dead_list.IndexOf((Object)(compare))==-1) { 
dead_list.Add((Object)(compare));
 };
 }else {
run_pairs.Add((Object)(card));
run_pairs.Add((Object)(compare));
for (int h = singles.getSize()-1; h >= 0; h--) {
if (h == a || h == d) {
singles.RemoveAt(h);
}
}
found = 1;
 };
// Stops after the first neighbour of card, whether or not the pair was kept.
break;
}
if (found == 1) {
found = 0;
break;
}
}
}
// Same passes for two cards of equal rank. Here a dead pair without _save_card is simply left in
// place and not marked dead.
for (int g1 = 0; g1 <= 5; g1++) {
int last = singles.getSize()-1;
for (int a = 0; a <= last; a++) {
String card = BA.ObjectToString(singles.Get(a));
int last2 = singles.getSize()-1;
for (int d = 0; d <= last2; d++) {
if (a == d) {
continue;
}
String compare = BA.ObjectToString(singles.Get(d));
if (card.charAt(0) != compare.charAt(0)) {
continue;
}
if (_dead_card_check(card,compare,"Mates")==anywheresoftware.b4a.keywords.Common.False) { 
rank_pairs.Add((Object)(card));
rank_pairs.Add((Object)(compare));
if ((card).equals(_save_card) || (compare).equals(_save_card)) { 
keep_list.Add((Object)(card));
keep_list.Add((Object)(compare));
 };
for (int h = singles.getSize()-1; h >= 0; h--) {
if (h == a || h == d) {
singles.RemoveAt(h);
}
}
found = 1;
 }else if ((card).equals(_save_card) || (compare).equals(_save_card)) { 
rank_pairs.Add((Object)(card));
rank_pairs.Add((Object)(compare));
for (int h = singles.getSize()-1; h >= 0; h--) {
if (h == a || h == d) {
singles.RemoveAt(h);
}
}
found = 1;
 };
break;
}
if (found == 1) {
found = 0;
break;
}
}
}
// Takes the held-back card out of the leftover singles so that it cannot be chosen below.
if ((_save_card).equals("") == false) { 
int last = singles.getSize()-1;
for (int b = 0; b <= last; b++) {
if ((BA.ObjectToString(singles.Get(b))).equals(_save_card)) { 
singles.RemoveAt(b);
break;
 };
}
 };
String card;
// Order of choice: a dead card first, then the lone single, then the first of several singles in
// _dish_sort_list order. With no singles left, a card from the mates is used, or the first card of
// the whole sorted hand if there are no mates.
if (dead_list.getSize()!=0) { 
Common.LogColor("Dead Cards "+BA.ObjectToString(dead_list),Colors.Red);
int last = dead_list.getSize()-1;
for (int b = 0; b <= last; b++) {
if ((BA.ObjectToString(dead_list.Get(b))).equals(_save_card)) { 
dead_list.RemoveAt(b);
break;
 };
}
Common.Log("Dish Dead Card "+BA.ObjectToString(dead_list.Get((int) (0))));
card = BA.ObjectToString(_dish_sort_list(dead_list).Get((int) (0)));
 }else if(singles.getSize()==0) { 
if (rank_pairs.getSize()==0) { 
card = BA.ObjectToString(sorted_hand.Get((int) (0)));
 }else if(rank_pairs.getSize()!=1) { 
int last = rank_pairs.getSize()-1;
for (int b = 0; b <= last; b++) {
if ((BA.ObjectToString(rank_pairs.Get(b))).equals(_save_card)) { 
rank_pairs.RemoveAt(b);
break;
 };
}
List sort_list = _dish_sort_list(rank_pairs);
if (keep_list.getSize()>0) { 
int last3 = sort_list.getSize()-1;
for (int d1 = 0; d1 <= last3; d1++) {
// Only an entry equal to "" is removed here.
if ((BA.ObjectToString(sort_list.Get(d1))).equals("")) { 
sort_list.RemoveAt(d1);
break;
 };
}
 };
card = BA.ObjectToString(sort_list.Get((int) (0)));
 }else {
card = BA.ObjectToString(rank_pairs.Get((int) (0)));
 };
 }else if(singles.getSize()!=1) { 
List sort_list = _dish_sort_list(singles);
int last = sort_list.getSize()-1;
for (int b = 0; b <= last; b++) {
if ((BA.ObjectToString(sort_list.Get(b))).equals(_save_card)) { 
sort_list.RemoveAt(b);
break;
 };
}
if (keep_list.getSize()>0) { 
int last3 = sort_list.getSize()-1;
for (int d1 = 0; d1 <= last3; d1++) {
if ((BA.ObjectToString(sort_list.Get(d1))).equals("")) { 
sort_list.RemoveAt(d1);
break;
 };
}
 };
card = BA.ObjectToString(sort_list.Get((int) (0)));
_save_card = "";
 }else {
card = BA.ObjectToString(singles.Get((int) (0)));
 };
// A pick of "nothing" falls back to the first card of the full sorted hand, skipping _save_card.
if ((card).equals("nothing")) { 
if ((_save_card).equals("") == false) { 
for (int b = sorted_hand.getSize()-1; b >= 0; b--) {
if ((BA.ObjectToString(sorted_hand.Get(b))).equals(_save_card)) { 
sorted_hand.RemoveAt(b);
break;
 };
}
 };
card = BA.ObjectToString(sorted_hand.Get((int) (0)));
Common.LogColor("Dish Card = "+card,Colors.Red);
 };
// Moves the first slot whose tag equals the chosen card to the middle; if no slot matches, nothing
// is discarded.
for (int b = 0; b <= 10; b++) {
String card1 = BA.ObjectToString(mostCurrent._player[p][b].getTag());
if ((card1).equals("nothing") == false && (card).equals(card1)) { 
_save_card = "";
_movecardtomiddle(p,b);
return "";
 };
}
return "";
}
/**
 * Regroups cards by their first character in the order A,5,6,7,9,8,4,3,2,T,J,Q,K and keeps input
 * order within each rank. For example, KS,3H,AD,TC becomes AD,3H,TC,KS. A card with any other
 * first character is left out. A null or empty list is returned as it came. Because _dish_card
 * takes index 0, this order decides which card is discarded.
 */
public static anywheresoftware.b4a.objects.collections.List  _dish_sort_list(anywheresoftware.b4a.objects.collections.List _unsorted) throws Exception{
anywheresoftware.b4a.objects.collections.List _queens = null;
anywheresoftware.b4a.objects.collections.List _jacks = null;
anywheresoftware.b4a.objects.collections.List _sixes = null;
anywheresoftware.b4a.objects.collections.List _aces = null;
anywheresoftware.b4a.objects.collections.List _tens = null;
anywheresoftware.b4a.objects.collections.List _fives = null;
anywheresoftware.b4a.objects.collections.List _kings = null;
anywheresoftware.b4a.objects.collections.List _eights = null;
anywheresoftware.b4a.objects.collections.List _nines = null;
anywheresoftware.b4a.objects.collections.List _fours = null;
anywheresoftware.b4a.objects.collections.List _sevens = null;
anywheresoftware.b4a.objects.collections.List _twos = null;
anywheresoftware.b4a.objects.collections.List _threes = null;
anywheresoftware.b4a.objects.collections.List _sorted = null;
String _card = "";
_queens = new anywheresoftware.b4a.objects.collections.List();
_jacks = new anywheresoftware.b4a.objects.collections.List();
_sixes = new anywheresoftware.b4a.objects.collections.List();
_aces = new anywheresoftware.b4a.objects.collections.List();
_tens = new anywheresoftware.b4a.objects.collections.List();
_fives = new anywheresoftware.b4a.objects.collections.List();
_kings = new anywheresoftware.b4a.objects.collections.List();
_eights = new anywheresoftware.b4a.objects.collections.List();
_nines = new anywheresoftware.b4a.objects.collections.List();
_fours = new anywheresoftware.b4a.objects.collections.List();
_sevens = new anywheresoftware.b4a.objects.collections.List();
_twos = new anywheresoftware.b4a.objects.collections.List();
_threes = new anywheresoftware.b4a.objects.collections.List();
_sorted = new anywheresoftware.b4a.objects.collections.List();
_queens.Initialize();
_jacks.Initialize();
_tens.Initialize();
_aces.Initialize();
_sixes.Initialize();
_fives.Initialize();
_kings.Initialize();
_nines.Initialize();
_eights.Initialize();
_fours.Initialize();
_sevens.Initialize();
_threes.Initialize();
_twos.Initialize();
_sorted.Initialize();
if (_unsorted != null && _unsorted.getSize()!=0) { 
{
final int step30 = 1;
final int limit30 = (int) (_unsorted.getSize()-1);
for (int _a = (int) (0); (step30 > 0 && _a <= limit30) || (step30 < 0 && _a >= limit30); _a += step30) {
_card = BA.ObjectToString(_unsorted.Get(_a));
if (_card.charAt((int) (0))==BA.ObjectToChar("A")) { 
_aces.Add((Object)(_card));
 }else if(_card.charAt((int) (0))==BA.ObjectToChar("K")) { 
_kings.Add((Object)(_card));
 }else if(_card.charAt((int) (0))==BA.ObjectToChar("Q")) { 
_queens.Add((Object)(_card));
 }else if(_card.charAt((int) (0))==BA.ObjectToChar("J")) { 
_jacks.Add((Object)(_card));
 }else if(_card.charAt((int) (0))==BA.ObjectToChar("T")) { 
_tens.Add((Object)(_card));
 }else if(_card.charAt((int) (0))==BA.ObjectToChar("9")) { 
_nines.Add((Object)(_card));
 }else if(_card.charAt((int) (0))==BA.ObjectToChar("8")) { 
_eights.Add((Object)(_card));
 }else if(_card.charAt((int) (0))==BA.ObjectToChar("7")) { 
_sevens.Add((Object)(_card));
 }else if(_card.charAt((int) (0))==BA.ObjectToChar("6")) { 
_sixes.Add((Object)(_card));
 }else if(_card.charAt((int) (0))==BA.ObjectToChar("5")) { 
_fives.Add((Object)(_card));
 }else if(_card.charAt((int) (0))==BA.ObjectToChar("4")) { 
_fours.Add((Object)(_card));
 }else if(_card.charAt((int) (0))==BA.ObjectToChar("3")) { 
_threes.Add((Object)(_card));
 }else if(_card.charAt((int) (0))==BA.ObjectToChar("2")) { 
_twos.Add((Object)(_card));
 };
 }
};
_sorted.AddAll(_aces);
_sorted.AddAll(_fives);
_sorted.AddAll(_sixes);
_sorted.AddAll(_sevens);
_sorted.AddAll(_nines);
_sorted.AddAll(_eights);
_sorted.AddAll(_fours);
_sorted.AddAll(_threes);
_sorted.AddAll(_twos);
_sorted.AddAll(_tens);
_sorted.AddAll(_jacks);
_sorted.AddAll(_queens);
_sorted.AddAll(_kings);
return _sorted;
 };
return _unsorted;
}
/**
 * Slides the drop screen off to the right in _speed+3 equal steps. For example, width 1080, left 0
 * and _speed 2 give 5 steps of 216. DoEvents between steps lets each frame draw.
 */
public static String _drop_btn_click() throws Exception{
int steps = 0;
int step = 0;
steps = (int) (_speed+3);
step = (int) ((mostCurrent._activity.getWidth()-mostCurrent._drop_screen.getLeft())/(double)steps);
{
final int step3 = 1;
final int limit3 = steps;
for (int d1 = (int) (1); (step3 > 0 && d1 <= limit3) || (step3 < 0 && d1 >= limit3); d1 += step3) {
mostCurrent._drop_screen.setLeft((int) (mostCurrent._drop_screen.getLeft()+step));
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
// Pins the left edge to the full width, since integer steps can stop a few pixels short.
mostCurrent._drop_screen.setLeft(mostCurrent._activity.getWidth());
// Ends the game before hiding the screen, so the intro view is already in front.
_end_click();
mostCurrent._drop_screen.SendToBack();
mostCurrent._drop_screen.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._mwadinterstitial.Status==2) { 
mostCurrent._mwadinterstitial.Show(mostCurrent.activityBA);
 };
return "";
}
public static String _drop_screen_click() throws Exception{
return "";
}
/**
 * Slides the game panel away in 15 steps, then resets the session: scores, labels and both score
 * lists go back to zero or empty, the table is cleared and the intro view is shown.
 */
public static String _end_click() throws Exception{
int s = 0;
s = (int) ((mostCurrent._activity.getWidth()-mostCurrent._game_back.getLeft())/(double)15);
{
final int step4 = 1;
final int limit4 = (int) (15);
for (int n = (int) (1); (step4 > 0 && n <= limit4) || (step4 < 0 && n >= limit4); n += step4) {
mostCurrent._game_back.setLeft((int) (mostCurrent._game_back.getLeft()+s));
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
mostCurrent._game_back.setLeft(mostCurrent._activity.getWidth());
mostCurrent._game_back.SendToBack();
mostCurrent._new_game1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Unlike the other handlers, this shows the interstitial without checking its Status.
mostCurrent._mwadinterstitial.Show(mostCurrent.activityBA);
_endofgame = anywheresoftware.b4a.keywords.Common.True;
_score[(int) (0)] = (int) (0);
_score[(int) (1)] = (int) (0);
mostCurrent._score_lbl[(int) (0)].setText(BA.ObjectToCharSequence("COMP: 0"));
mostCurrent._score_lbl[(int) (1)].setText(BA.ObjectToCharSequence("ME: 0"));
_score_list[(int) (1)].Clear();
_score_list[(int) (0)].Clear();
_current_view = "Intro";
mostCurrent._table1._clearall();
mostCurrent._intro.BringToFront();
return "";
}
/**
 * Runs the last moves for seat p and reports whether that seat's hand has ended the game. Seat 1
 * lays down its mates and runs the hit code four times; every other seat runs the mates-end check with
 * 5. It returns false when the game was already over, so only the call that ends the game returns
 * true.
 */
public static boolean  _end_of_game_check(int p,String card) throws Exception{
boolean ret = false;
ret = false;
if (_endofgame==anywheresoftware.b4a.keywords.Common.False) { 
if (p==1) { 
_see_if_need_card("nothing",p,anywheresoftware.b4a.keywords.Common.False);
{
final int step4 = 1;
final int limit4 = (int) (3);
for (int b = (int) (0); (step4 > 0 && b <= limit4) || (step4 < 0 && b >= limit4); b += step4) {
_computer_hit_code("nothing");
 }
};
 }else {
_see_if_mates_end("nothing",(int) (5));
 };
if (_knock_cnt(p)==anywheresoftware.b4a.keywords.Common.True) { 
_endofgame = anywheresoftware.b4a.keywords.Common.True;
ret = _endofgame;
 };
 };
return ret;
}
public static String _exit11_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}

/*
 * Runs the opening of a gin rummy deal and scores hands, with all game state kept in static fields
 * that the static methods read and write through mostCurrent. Cards are strings whose first
 * character is the rank and second the suit, and the same string names the card's image in the
 * assets; an empty hand slot carries the tag "nothing". _first_play clears the melds, flips the
 * dealer and calls _first_pull, which animates the top deck card onto the board and then either
 * prompts player index 3 through a message box or lets the other player decide through
 * _see_if_need_card. Hand values are found by summing _xscore entries for each card's rank
 * character, either over the whole hand or over the deadwood left after two melding orders.
 */
    /**
     * Four meld lists, indices 0 to 3; _first_play empties 0 and 1 at the start of each deal.
     */
    public static List[] _p_mates = null;
    /**
     * Holds "YOU" or "COMP"; _first_play flips it each deal so the dealer alternates.
     */
    public static String _deals = "";
    /**
     * Maps the first character of a card tag to that card's point value; deadwood is the sum of
     * these lookups.
     */
    public static Map _xscore = null;

    // Melds the hand (plus an optional extra card) two ways: sets before runs, and runs first (sets
    // only when no run is found).
    // Returns 1 when the sets-first deadwood is lower, 2 when the runs-first deadwood is lower, else 0.
    public static int _find_lowest_score(int playerIndex, String extraCard) throws Exception {
        // melds gathers the cards of each set removed in either order; only the leftovers in
        // setsFirst and runsFirst feed the result.
        List melds = new List();
        melds.Initialize();
        List setsFirst = new List();
        setsFirst.Initialize();
        List runsFirst = new List();
        runsFirst.Initialize();
        int found = 0;
        // Slots 0 to 10 cover an eleven-card hand; slots tagged "nothing" are skipped, so the
        // working copies hold only real cards.
        for (int slot = 0; slot <= 10; slot++) {
            String card = BA.ObjectToString(mostCurrent._player[playerIndex][slot].getTag());
            if (!card.equals("nothing")) {
                setsFirst.Add(card);
                runsFirst.Add(card);
            }
        }
        // The extra card, when given, is judged as if it were already in hand, so a candidate card
        // can be tested without moving any views.
        if (!extraCard.equals("nothing")) {
            setsFirst.Add(extraCard);
            runsFirst.Add(extraCard);
        }
        // Sets first: sets of four
        for (int pass = 0; pass <= 1; pass++) {
            int lastFirst = setsFirst.getSize() - 1;
            for (int first = 0; first <= lastFirst; first++) {
                String card1 = BA.ObjectToString(setsFirst.Get(first));
                int lastSecond = setsFirst.getSize() - 1;
                for (int second = 0; second <= lastSecond; second++) {
                    if (first == second) {
                        continue;
                    }
                    String card2 = BA.ObjectToString(setsFirst.Get(second));
                    if (card1.charAt(0) != card2.charAt(0)) {
                        continue;
                    }
                    int lastThird = setsFirst.getSize() - 1;
                    for (int third = 0; third <= lastThird; third++) {
                        if (third != first && third != second) {
                            String card3 = BA.ObjectToString(setsFirst.Get(third));
                            if (card3.charAt(0) == card1.charAt(0)) {
                                int lastFourth = setsFirst.getSize() - 1;
                                for (int fourth = 0; fourth <= lastFourth; fourth++) {
                                    if (fourth != first && fourth != second && fourth != third) {
                                        String card4 = BA.ObjectToString(setsFirst.Get(fourth));
                                        if (card4.charAt(0) == card1.charAt(0)) {
                                            melds.Add(card1);
                                            melds.Add(card2);
                                            melds.Add(card3);
                                            melds.Add(card4);
                                            // Removal walks from the highest index down so
                                            // deleting one card does not shift the others still to
                                            // be removed; with indices 1, 4, 6 and 9 removed in
                                            // the order 9, 6, 4, 1, each index still names its
                                            // intended card.
                                            for (int index = setsFirst.getSize() - 1; index >= 0; index--) {
                                                if (index == first || index == second || index == third || index == fourth) {
                                                    setsFirst.RemoveAt(index);
                                                }
                                            }
                                            found = 1;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (found == 1) {
                            break;
                        }
                    }
                    if (found == 1) {
                        break;
                    }
                }
                // Breaking after one set makes the next pass rescan the shrunken list from the
                // start; found is cleared so that pass can search again.
                if (found == 1) {
                    found = 0;
                    break;
                }
            }
        }
        // Sets first: sets of three
        for (int pass = 0; pass <= 2; pass++) {
            int lastFirst = setsFirst.getSize() - 1;
            found = 0;
            for (int first = 0; first <= lastFirst; first++) {
                String card1 = BA.ObjectToString(setsFirst.Get(first));
                int lastSecond = setsFirst.getSize() - 1;
                for (int second = 0; second <= lastSecond; second++) {
                    if (first != second) {
                        String card2 = BA.ObjectToString(setsFirst.Get(second));
                        if (card1.charAt(0) == card2.charAt(0)) {
                            int lastThird = setsFirst.getSize() - 1;
                            for (int third = 0; third <= lastThird; third++) {
                                String card3;
                                if (third != first && third != second
                                        && (card3 = BA.ObjectToString(setsFirst.Get(third))).charAt(0) == card1.charAt(0)) {
                                    melds.Add(card1);
                                    melds.Add(card2);
                                    melds.Add(card3);
                                    // Same highest-first removal as for sets of four, keeping the
                                    // three indices valid.
                                    for (int index = setsFirst.getSize() - 1; index >= 0; index--) {
                                        if (index == first || index == second || index == third) {
                                            setsFirst.RemoveAt(index);
                                        }
                                    }
                                    found = 1;
                                    break;
                                }
                            }
                        }
                    }
                    if (found == 1) {
                        break;
                    }
                }
                if (found == 1) {
                    found = 0;
                    break;
                }
            }
        }
        // Sets first: then runs
        for (int pass = 0; pass <= 2; pass++) {
            List runs = _check_for_run2(setsFirst);
            if (runs.getSize() <= 0) {
                break;
            }
            int lastRunCard = runs.getSize() - 1;
            for (int runIndex = 0; runIndex <= lastRunCard; runIndex++) {
                String card = BA.ObjectToString(runs.Get(runIndex));
                int lastCard = setsFirst.getSize() - 1;
                // Each run card is removed by its first matching string, since the run list holds
                // card names rather than positions.
                for (int index = 0; index <= lastCard; index++) {
                    if (card.equals(BA.ObjectToString(setsFirst.Get(index)))) {
                        setsFirst.RemoveAt(index);
                        break;
                    }
                }
            }
        }
        // Runs first
        int runsMade = 0;
        // The runs-first copy still holds the full hand, so runs get first pick of every card
        // here.
        for (int pass = 0; pass <= 2; pass++) {
            List runs = _check_for_run2(runsFirst);
            if (runs.getSize() <= 0) {
                break;
            }
            int lastRunCard = runs.getSize() - 1;
            for (int runIndex = 0; runIndex <= lastRunCard; runIndex++) {
                String card = BA.ObjectToString(runs.Get(runIndex));
                int lastCard = runsFirst.getSize() - 1;
                for (int index = 0; index <= lastCard; index++) {
                    if (card.equals(BA.ObjectToString(runsFirst.Get(index)))) {
                        runsFirst.RemoveAt(index);
                        break;
                    }
                }
            }
            // Set after any pass that removed a run; it decides whether sets are searched in this
            // copy at all.
            runsMade = 1;
        }
        if (runsMade == 0) {
            // With no run found, this repeats the sets-first search on runsFirst: up to two sets
            // of four, then up to three sets of three.
            for (int pass = 0; pass <= 1; pass++) {
                int lastFirst = runsFirst.getSize() - 1;
                for (int first = 0; first <= lastFirst; first++) {
                    String card1 = BA.ObjectToString(runsFirst.Get(first));
                    int lastSecond = runsFirst.getSize() - 1;
                    for (int second = 0; second <= lastSecond; second++) {
                        if (first == second) {
                            continue;
                        }
                        String card2 = BA.ObjectToString(runsFirst.Get(second));
                        if (card1.charAt(0) != card2.charAt(0)) {
                            continue;
                        }
                        int lastThird = runsFirst.getSize() - 1;
                        for (int third = 0; third <= lastThird; third++) {
                            if (third != first && third != second) {
                                String card3 = BA.ObjectToString(runsFirst.Get(third));
                                if (card3.charAt(0) == card1.charAt(0)) {
                                    int lastFourth = runsFirst.getSize() - 1;
                                    for (int fourth = 0; fourth <= lastFourth; fourth++) {
                                        if (fourth != first && fourth != second && fourth != third) {
                                            String card4 = BA.ObjectToString(runsFirst.Get(fourth));
                                            if (card4.charAt(0) == card1.charAt(0)) {
                                                melds.Add(card1);
                                                melds.Add(card2);
                                                melds.Add(card3);
                                                melds.Add(card4);
                                                for (int index = runsFirst.getSize() - 1; index >= 0; index--) {
                                                    if (index == first || index == second || index == third || index == fourth) {
                                                        runsFirst.RemoveAt(index);
                                                    }
                                                }
                                                found = 1;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            if (found == 1) {
                                break;
                            }
                        }
                        if (found == 1) {
                            break;
                        }
                    }
                    if (found == 1) {
                        found = 0;
                        break;
                    }
                }
            }
            for (int pass = 0; pass <= 2; pass++) {
                // foundSet is declared inside each pass, so every pass starts searching afresh
                // after the previous one took a set.
                int foundSet = 0;
                int lastFirst = runsFirst.getSize() - 1;
                for (int first = 0; first <= lastFirst; first++) {
                    String card1 = BA.ObjectToString(runsFirst.Get(first));
                    int lastSecond = runsFirst.getSize() - 1;
                    for (int second = 0; second <= lastSecond; second++) {
                        if (first != second) {
                            String card2 = BA.ObjectToString(runsFirst.Get(second));
                            if (card1.charAt(0) == card2.charAt(0)) {
                                int lastThird = runsFirst.getSize() - 1;
                                for (int third = 0; third <= lastThird; third++) {
                                    String card3;
                                    if (third != first && third != second
                                            && (card3 = BA.ObjectToString(runsFirst.Get(third))).charAt(0) == card1.charAt(0)) {
                                        melds.Add(card1);
                                        melds.Add(card2);
                                        melds.Add(card3);
                                        for (int index = runsFirst.getSize() - 1; index >= 0; index--) {
                                            if (index == first || index == second || index == third) {
                                                runsFirst.RemoveAt(index);
                                            }
                                        }
                                        foundSet = 1;
                                        break;
                                    }
                                }
                            }
                        }
                        if (foundSet == 1) {
                            break;
                        }
                    }
                    if (foundSet == 1) {
                        break;
                    }
                }
            }
        }
        // Deadwood score: each card left over is valued by its rank character through _xscore.
        int lastSetsFirstCard = setsFirst.getSize() - 1;
        int setsFirstScore = 0;
        for (int index = 0; index <= lastSetsFirstCard; index++) {
            String rank = BA.ObjectToString(BA.ObjectToString(setsFirst.Get(index)).charAt(0));
            setsFirstScore = (int) BA.ObjectToNumber(_xscore.Get(rank)) + setsFirstScore;
        }
        int runsFirstScore = 0;
        int lastRunsFirstCard = runsFirst.getSize() - 1;
        for (int index = 0; index <= lastRunsFirstCard; index++) {
            String rank = BA.ObjectToString(BA.ObjectToString(runsFirst.Get(index)).charAt(0));
            runsFirstScore += (int) BA.ObjectToNumber(_xscore.Get(rank));
        }
        // Example: if sets-first leaves 12 points and runs-first leaves 7, the first test fails
        // and the second returns 2; equal totals, including two empty leftovers, return 0.
        return runsFirstScore > setsFirstScore ? 1 : setsFirstScore > runsFirstScore ? 2 : 0;
    }

    // Sums the card values of every card in the player's hand.
    public static int _first_hand_check_score(int playerIndex) throws Exception {
        // Slots tagged "nothing" are skipped, so an empty hand totals 0; no melds are removed, so
        // this is the raw value of the whole hand.
        List cards = new List();
        cards.Initialize();
        for (int slot = 0; slot <= 10; slot++) {
            String card = BA.ObjectToString(mostCurrent._player[playerIndex][slot].getTag());
            if (!card.equals("nothing")) {
                cards.Add(card);
            }
        }
        int lastCard = cards.getSize() - 1;
        int total = 0;
        for (int index = 0; index <= lastCard; index++) {
            String rank = BA.ObjectToString(BA.ObjectToString(cards.Get(index)).charAt(0));
            total += (int) BA.ObjectToNumber(_xscore.Get(rank));
        }
        return total;
    }

    // Clears the melds, swaps the dealer and lets the non-dealer decide on the first up card.
    public static String _first_play() throws Exception {
        // Both meld lists are emptied and all six meld panels hidden before the new up card is shown.
        for (int index = 0; index <= 1; index++) {
            _p_mates[index].Clear();
        }
        for (int index = 0; index <= 5; index++) {
            mostCurrent._mates_panel[index].setVisible(false);
        }
        // The dealer alternates: when the player dealt last, the computer deals now and player 3
        // is offered the up card first, and the other way round; _turn is set before _first_pull,
        // which may change it.
        if (_deals.equals("YOU")) {
            _deals = "COMP";
            _turn = 3;
            _first_pull(3);
        } else {
            _deals = "YOU";
            _turn = 1;
            _first_pull(1);
        }
        return "";
    }

    // Turns the top card of the deck face up on the board and offers it to the given player.
    public static String _first_pull(int playerIndex) throws Exception {
        PanelWrapper movingCard = new PanelWrapper();
        // The top of the deck is the last list element; it is read and then removed, so _card_hand
        // must not be empty here.
        String card = BA.ObjectToString(mostCurrent._card_hand.Get(mostCurrent._card_hand.getSize() - 1));
        mostCurrent._card_hand.RemoveAt(mostCurrent._card_hand.getSize() - 1);
        mostCurrent._mid.Initialize(mostCurrent.activityBA, "Mid");
        // The board card sits one and a half card widths in from the right edge, level with the
        // dealer pile; for a 1080-pixel-wide activity and 100-pixel cards its left edge is 1080 -
        // 50 - 100 = 930.
        mostCurrent._game_back.AddView(mostCurrent._mid.getObject(),
                (int) (mostCurrent._activity.getWidth() - _xwidth / 2.0 - _xwidth), mostCurrent._dealer1.getTop(),
                _xwidth, _xheight);
        mostCurrent._mid.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), card).getObject());
        mostCurrent._mid.setTag(card);
        // Recorded in _all_cards before it is shown, so every turned card is tracked.
        _all_cards.Add(mostCurrent._mid.getTag());
        // Kept hidden until the face-down copy finishes sliding, so the face-up card appears only
        // when the slide ends.
        mostCurrent._mid.setVisible(false);
        mostCurrent._mid.Invalidate();
        if (_xsound) {
            mostCurrent._sp.Play(_loadid, 1.0F, 1.0F, 1, 0, 1.0F);
        }
        // A temporary face-down card starts at the dealer pile and is moved step by step toward
        // _mid.
        movingCard.Initialize(mostCurrent.activityBA, "");
        mostCurrent._game_back.AddView(movingCard.getObject(), mostCurrent._dealer1.getLeft(),
                mostCurrent._dealer1.getTop(), _xwidth, _xheight);
        movingCard.SetBackgroundImage(mostCurrent._cardback_bmp.getObject());
        movingCard.Invalidate();
        movingCard.setVisible(true);
        int steps = _speed;
        int targetTop = mostCurrent._mid.getTop();
        int targetLeft = mostCurrent._mid.getLeft();
        // Step sizes are truncated to whole pixels, so the moving card can stop short: a 95-pixel
        // gap over 10 steps moves 9 pixels each and ends 5 short. This never shows because the
        // moving card is then hidden and _mid is shown at the exact spot.
        int stepTop = (int) ((double) (targetTop - movingCard.getTop()) / steps);
        int stepLeft = (int) ((double) (targetLeft - movingCard.getLeft()) / steps);
        for (int step = 1; step <= steps; step++) {
            movingCard.setLeft(movingCard.getLeft() + stepLeft);
            movingCard.setTop(movingCard.getTop() + stepTop);
            // DoEvents lets the UI redraw between steps so the slide is visible.
            Common.DoEvents();
        }
        movingCard.setVisible(false);
        movingCard.RemoveView();
        mostCurrent._mid.setVisible(true);
        String result;
        // If the up card ends the game for this player, a new game starts only while both scores
        // are below _xyscore, and the method returns the string form of false.
        if (_end_of_game_check(playerIndex, BA.ObjectToString(mostCurrent._mid.getTag()))) {
            if (_score[0] < _xyscore && _score[1] < _xyscore) {
                _newgame1_click();
            }
            result = BA.ObjectToString(false);
        } else {
            // Ranks 2 to 9 stay as their digit, T becomes 10 and face letters become words for the
            // prompt; for example "TH" reads as 10 of Hearts.
            String boardCard = BA.ObjectToString(mostCurrent._mid.getTag());
            String suit = BA.ObjectToString(boardCard.charAt(1));
            String rank = BA.ObjectToString(boardCard.charAt(0));
            if (rank.equals("K")) {
                rank = "King";
            } else if (rank.equals("Q")) {
                rank = "Queen";
            } else if (rank.equals("J")) {
                rank = "Jack";
            } else if (rank.equals("T")) {
                rank = "10";
            } else if (rank.equals("A")) {
                rank = "Ace";
            }
            if (suit.equals("S")) {
                suit = "Spades";
            } else if (suit.equals("C")) {
                suit = "Clubs";
            } else if (suit.equals("H")) {
                suit = "Hearts";
            } else if (suit.equals("D")) {
                suit = "Diamonds";
            }
            // Player 3 answers through a message box, so meld panels 3 to 5, their labels and all
            // eleven of player 3's slots are enabled first.
            if (playerIndex == 3) {
                for (int index = 3; index <= 5; index++) {
                    mostCurrent._mates_panel[index].setEnabled(true);
                    mostCurrent._mates_panel[index].setVisible(true);
                }
                for (int index = 0; index <= 2; index++) {
                    mostCurrent._mates_lbl[index].setVisible(true);
                    mostCurrent._mates_lbl[index].BringToFront();
                }
                for (int slot = 0; slot <= 10; slot++) {
                    mostCurrent._player[3][slot].setEnabled(true);
                }
                if (!_endofgame) {
                    _fullcustom_click2("Do you need the " + rank + " of " + suit + " on the Board?", boardCard);
                }
            } else {
                // The other player decides after a short pause through _see_if_need_card.
                _waitfewseconds(200);
                if (_see_if_need_card(BA.ObjectToString(mostCurrent._mid.getTag()), 1, false)) {
                    // _movecardtohand_board has put the up card in _save_card, which _dish_card
                    // keeps; the end-of-game check is then repeated with no extra card, and the
                    // _endofgame flag, not its returned value, decides the early exit.
                    _computer_hit_code("nothing");
                    _end_of_game_check(playerIndex, "nothing");
                    if (_endofgame) {
                        if (_score[0] < _xyscore && _score[1] < _xyscore) {
                            _newgame1_click();
                        }
                        return BA.ObjectToString(false);
                    }
                    // After taking the card, the hand is sorted, a discard is made and play passes
                    // to player 3.
                    _sort_hand(playerIndex);
                    _dish_card(playerIndex);
                    _turn = 3;
                    _waitfewseconds(400);
                    _check_player3();
                } else {
                    // On a pass, a label shows and fades over 3 seconds, then player 3 is asked
                    // about the same board card.
                    mostCurrent._pass_lbl.BringToFront();
                    mostCurrent._pass_lbl.setText(BA.ObjectToCharSequence("Computer \nPassed"));
                    _setlabeltextsize(mostCurrent._pass_lbl, mostCurrent._pass_lbl.getText());
                    mostCurrent._pass_lbl.setVisible(true);
                    mostCurrent._pass_lbl.SetVisibleAnimated(3000, false);
                    _waitfewseconds(400);
                    if (!_endofgame) {
                        _fullcustom_click3("Do you need the " + rank + " of " + suit + " on the Board?", boardCard);
                    }
                }
            }
            // An empty string means play continues; only the end-of-game paths return "false".
            result = "";
        }
        return result;
    }

    // Shows the custom message box with the given text and card image.
    public static String _fullcustom_click(String message, String imageFile) throws Exception {
        // The box is sized to 95% of the screen width and 30% of its height, and shows the given
        // asset image.
        mostCurrent._mymsgbox2._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(), "Default1", "H", 2,
                Common.PerXToCurrent(95.0F, mostCurrent.activityBA), Common.PerYToCurrent(30.0F, mostCurrent.activityBA),
                Common.LoadBitmap(File.getDirAssets(), imageFile));
        mostCurrent._mymsgbox2._title.setText(BA.ObjectToCharSequence(""));
        mostCurrent._mymsgbox2._title.setTextColor(Colors.Black);
        mostCurrent._mymsgbox2._panel.SetBackgroundImage(mostCurrent._purple_bmp.getObject());
        // A first show call with "0" for both values comes before the button and text styling; the
        // second call shows the real message with "C".
        mostCurrent._mymsgbox2._showmessage(BA.NumberToString(0), BA.NumberToString(0));
        // Each button panel is tinted a translucent red: alpha 60 of 255 over full red.
        mostCurrent._mymsgbox2._yesbuttonpanel.setColor(Colors.ARGB(60, 255, 0, 0));
        mostCurrent._mymsgbox2._nobuttonpanel.setColor(Colors.ARGB(60, 255, 0, 0));
        mostCurrent._mymsgbox2._cancelbuttonpanel.setColor(Colors.ARGB(60, 255, 0, 0));
        mostCurrent._mymsgbox2._message.setTextColor(Colors.Black);
        mostCurrent._mymsgbox2._message.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        mostCurrent._mymsgbox2._showmessage(message, "C");
        return "";
    }

/*
 * Shows a styled message box for two click handlers, searches a player's hand for groups of cards,
 * fills a rank-to-points table and returns a device identifier. Every static method reaches the
 * running activity and its views through mostCurrent, so each one needs that reference to point at
 * a created instance. The hand searches read card strings from the tags of the player's eleven
 * card views and leave out entries tagged "nothing". They sort the cards with _xsort_list and
 * compare them by their first character. _get_2_mates also reads _card_order, and _xscore holds
 * values only after _get_card_score has run.
 */
	

    /**
     * Sets the message box to 95% of the screen width by 30% of its height, with an image from the
     * assets folder named by imageFile, then styles it and shows message.
     */
    public static String _fullcustom_click2(String message,String imageFile) throws Exception{
 mostCurrent._mymsgbox._initialize(mostCurrent.activityBA,mostCurrent._activity,main.getObject(),"Default2","H",2,anywheresoftware.b4a.keywords.Common.PerXToCurrent(95f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(30f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),imageFile));

 mostCurrent._mymsgbox._title.setText(BA.ObjectToCharSequence(""));
 mostCurrent._mymsgbox._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 mostCurrent._mymsgbox._panel.SetBackgroundImage(mostCurrent._purple_bmp.getObject());
 // This first showmessage call, with "0" and "0", runs before the button panels and the message
 // text are styled. The real text follows in the second call with the "C" argument.
 mostCurrent._mymsgbox._showmessage(BA.NumberToString(0),BA.NumberToString(0));

  // ARGB(60,255,0,0) is red at about a quarter opacity (60 of 255), so each button panel is tinted
  // without hiding what lies beneath it.
  mostCurrent._mymsgbox._yesbuttonpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (60),(int) (255),(int) (0),(int) (0)));
  mostCurrent._mymsgbox._nobuttonpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (60),(int) (255),(int) (0),(int) (0)));
  mostCurrent._mymsgbox._cancelbuttonpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (60),(int) (255),(int) (0),(int) (0)));
  mostCurrent._mymsgbox._message.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
  mostCurrent._mymsgbox._message.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
  mostCurrent._mymsgbox._showmessage(message,"C");
  
 return "";
}
/**
 * Works the same as _fullcustom_click2, except for the "Default3" string passed to _initialize.
 */
public static String  _fullcustom_click3(String message,String imageFile) throws Exception{
 mostCurrent._mymsgbox._initialize(mostCurrent.activityBA,mostCurrent._activity,main.getObject(),"Default3","H",2,anywheresoftware.b4a.keywords.Common.PerXToCurrent(95f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(30f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),imageFile));

 mostCurrent._mymsgbox._title.setText(BA.ObjectToCharSequence(""));
 mostCurrent._mymsgbox._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 mostCurrent._mymsgbox._panel.SetBackgroundImage(mostCurrent._purple_bmp.getObject());
 mostCurrent._mymsgbox._showmessage(BA.NumberToString(0),BA.NumberToString(0));

  mostCurrent._mymsgbox._yesbuttonpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (60),(int) (255),(int) (0),(int) (0)));
  mostCurrent._mymsgbox._nobuttonpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (60),(int) (255),(int) (0),(int) (0)));
  mostCurrent._mymsgbox._cancelbuttonpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (60),(int) (255),(int) (0),(int) (0)));
  mostCurrent._mymsgbox._message.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
  mostCurrent._mymsgbox._message.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
  mostCurrent._mymsgbox._showmessage(message,"C");
  
 return "";
}
/**
 * Tap on the game table panel (_game_back): it does nothing.
 */
public static String  _game_back_click() throws Exception{
 return "";
 }
/**
 * Returns up to six pairs of cards that share a first character, followed by up to six pairs whose
 * _card_order numbers are consecutive. The pairs are flattened into one list of card strings, two
 * at a time. An empty hand or a hand with no matches gives an empty list.
 */
public static List  _get_2_mates(int _p_number) throws Exception{
List _list1 = null;
List _list2 = null;
List _list3 = null;
List _list4 = null;
int _a = 0;
String _card1 = "";
String _card2 = "";
String _rank1 = "";
String _rank2 = "";
int _num1 = 0;
int _num2 = 0;
int _b = 0;
int _c = 0;
int _h = 0;
boolean _found = false;
String _tag = "";
_list1 = new List();
_list2 = new List();
_list3 = new List();
_list4 = new List();
_a = 0;
_b = 0;
_a = (int) (0);
_card1 = "";
_card2 = "";
_rank1 = "";
_rank2 = "";
_num1 = 0;
_num2 = 0;
_list1.Initialize();
_list2.Initialize();
_list3.Initialize();
_list4.Initialize();
while (!(_a>10)) {
// Reads slots 0 through 10 of the player's row. A slot tagged "nothing" holds no card and is left
// out.
_tag = BA.ObjectToString(mostCurrent._player[_p_number][_a].getTag());
if ((_tag).equals("nothing") == false) { 
_list1.Add((Object)(_tag));};
_a = (int) (_a+1);
 }
_a = (int) (0);
// After a RemoveAt the index steps back by one, so the element that slid into the freed position
// is checked too.
while (!(_a>_list1.getSize()-1)) {
if (BA.ObjectToString(_list1.Get(_a)).equals("nothing")) { 
_list1.RemoveAt(_a);
_a = (int) (_a-1);};
_a = (int) (_a+1);
 }
_list1 = _xsort_list(_list1);
_a = (int) (0);
// Runs six passes (_a from 0 to 5), and each pass stops at the first matching pair, so at most six
// pairs are taken. Example: for first characters 7,7,7,K,K, pass one takes the 7s at indexes 0 and
// 1, pass two takes the K pair from [7,K,K], and the lone 7 stays.
while (!(_a>5)) {
_b = (int) (0);
while (!(_b>_list1.getSize()-1)) {
_c = (int) (0);
while (!(_c>_list1.getSize()-1)) {
if (_b!=_c) { 
_card1 = BA.ObjectToString(_list1.Get(_b));
_card2 = BA.ObjectToString(_list1.Get(_c));
if ((_card1.charAt((int) (0)))==(_card2.charAt((int) (0)))) { 
_list2.Add((Object)(_card1));
_list2.Add((Object)(_card2));
{
final int step31 = -1;
final int limit31 = (int) (0);
// Walks the indexes from the top down, so removing the higher of b and c first leaves the lower
// one's position unchanged.
for (_h = (int) (_list1.getSize()-1); (step31 > 0 && _h <= limit31) || (step31 < 0 && _h >= limit31); _h = ((int)(0 + _h + step31))) {
if (_h==_b || _h==_c) { 
_list1.RemoveAt(_h);};
 }
};
// The break below leaves only the _c loop. _found tells the _b loop to stop as well, and it is cleared
// there before the next pass.
_found = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 };
_c = (int) (_c+1);
 };
if (_found) { 
_found = anywheresoftware.b4a.keywords.Common.False;
if (true) break;
 };
_b = (int) (_b+1);
 }
;
_a = (int) (_a+1);
 }
;
// _list1 no longer holds any card used in a same-character pair, so the consecutive search below
// cannot reuse one.
_list1 = _xsort_list(_list1);
_found = anywheresoftware.b4a.keywords.Common.False;
// pairs whose card order values follow each other; each pass takes at most one pair out of the hand
_a = (int) (0);
while (!(_a>5)) {
_b = (int) (0);
while (!(_b>_list1.getSize()-1)) {
_c = (int) (0);
while (!(_c>_list1.getSize()-1)) {
if (_b!=_c) { 
_card1 = BA.ObjectToString(_list1.Get(_b));
_card2 = BA.ObjectToString(_list1.Get(_c));
_rank1 = BA.ObjectToString(_card1.charAt((int) (0)));
_rank2 = BA.ObjectToString(_card2.charAt((int) (0)));
_num1 = (int)(BA.ObjectToNumber(_card_order.Get((Object)(_rank1))));
_num2 = (int)(BA.ObjectToNumber(_card_order.Get((Object)(_rank2))));
// Both indexes range over the whole list, so either card can take either role. Example: if
// _card_order gives 4 and 5 to the two first characters, then 4+1 equals 5 and the pair is taken.
if ((_num1+1)==_num2) { 
_list4.Add((Object)(_card1));
_list4.Add((Object)(_card2));
{
final int step75 = -1;
final int limit75 = (int) (0);
for (_h = (int) (_list1.getSize()-1); (step75 > 0 && _h <= limit75) || (step75 < 0 && _h >= limit75); _h = ((int)(0 + _h + step75))) {
if (_h==_b || _h==_c) { 
_list1.RemoveAt(_h);};
 }
};
_found = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 };
_c = (int) (_c+1);
 };
if (_found) { 
_found = anywheresoftware.b4a.keywords.Common.False;
if (true) break;
 };
_b = (int) (_b+1);
 }
;
_a = (int) (_a+1);
 }
;
// Same-character pairs come before consecutive pairs in the result. Checking for size 2 or more is
// the same as checking for non-empty, because both lists grow two at a time.
if (_list2.getSize()>=2) { 
_list3.AddAll(_list2);};
if (_list4.getSize()>=2) { 
_list3.AddAll(_list4);};
return _list3;
}
/**
 * Searches the hand plus the optional collected card for four cards sharing a first character and
 * returns the first such group. Failing that, it returns the first three such cards, and otherwise
 * an empty list. Passing "nothing" as _xcollect searches the hand alone.
 */
public static List  _get_3_mates(int _p_number,String _xcollect) throws Exception{
List _list1 = null;
List _list2 = null;
int _a = 0;
String _card1 = "";
int _b = 0;
int _c = 0;
String _card2 = "";
int _d = 0;
String _card3 = "";
String _card4 = "";
String _tag = "";
_list1 = new List();
_list2 = new List();
_a = 0;
_b = 0;
_c = 0;
_d = 0;
_list2.Initialize();
_list1.Initialize();
_a = (int) (0);
// collect the cards the player holds
while (!(_a>10)) {
_tag = BA.ObjectToString(mostCurrent._player[_p_number][_a].getTag());
if ((_tag).equals("nothing") == false) { 
_list1.Add((Object)(_tag));};
_a = (int) (_a+1);
 }
;
_a = (int) (0);
while (!(_a>_list1.getSize()-1)) {
if (BA.ObjectToString(_list1.Get(_a)).equals("nothing")) { 
_list1.RemoveAt(_a);
_a = (int) (_a-1);};
_a = (int) (_a+1);
 }
;
if ((_xcollect).equals("nothing") == false) { 
_list1.Add((Object)(_xcollect));};
_list1 = _xsort_list(_list1);
// four cards with the same first character
{
final int step17 = 1;
final int limit17 = (int) (_list1.getSize()-1);
// Four nested loops run over distinct indexes. A full hand of 11 cards plus one collected card
// gives at most 12^4 = 20736 index combinations.
for (_a = (int) (0); (step17 > 0 && _a <= limit17) || (step17 < 0 && _a >= limit17); _a = ((int)(0 + _a + step17))) {
{
final int step18 = 1;
final int limit18 = (int) (_list1.getSize()-1);
for (_b = (int) (0); (step18 > 0 && _b <= limit18) || (step18 < 0 && _b >= limit18); _b = ((int)(0 + _b + step18))) {
if (_a!=_b) { 
_card1 = BA.ObjectToString(_list1.Get(_a));
_card2 = BA.ObjectToString(_list1.Get(_b));
if ((_card1.charAt((int) (0)))==(_card2.charAt((int) (0)))) { 
{
final int step24 = 1;
final int limit24 = (int) (_list1.getSize()-1);
for (_c = (int) (0); (step24 > 0 && _c <= limit24) || (step24 < 0 && _c >= limit24); _c = ((int)(0 + _c + step24))) {
if (_a!=_c && _b!=_c) { 
_card3 = BA.ObjectToString(_list1.Get(_c));
if ((_card3.charAt((int) (0)))==(_card1.charAt((int) (0)))) { 
{
final int step29 = 1;
final int limit29 = (int) (_list1.getSize()-1);
for (_d = (int) (0); (step29 > 0 && _d <= limit29) || (step29 < 0 && _d >= limit29); _d = ((int)(0 + _d + step29))) {
if (_a!=_d && _b!=_d && _c!=_d) { 
_card4 = BA.ObjectToString(_list1.Get(_d));
if ((_card4.charAt((int) (0)))==(_card1.charAt((int) (0)))) { 
_list2.Add((Object)(_card1));
_list2.Add((Object)(_card2));
_list2.Add((Object)(_card3));
_list2.Add((Object)(_card4));
// Returns on the first group found, so the sorted order decides which group wins when several
// exist.
if (true) return _list2;
 };
 };
 }};
 };
 };
 }};
 };
 };
 }};
 }};
_list1 = _xsort_list(_list1);
// three cards with the same first character
{
final int step45 = 1;
final int limit45 = (int) (_list1.getSize()-1);
// Runs only when no four-card group exists, using the same indexing with three distinct positions.
for (_a = (int) (0); (step45 > 0 && _a <= limit45) || (step45 < 0 && _a >= limit45); _a = ((int)(0 + _a + step45))) {
{
final int step46 = 1;
final int limit46 = (int) (_list1.getSize()-1);
for (_b = (int) (0); (step46 > 0 && _b <= limit46) || (step46 < 0 && _b >= limit46); _b = ((int)(0 + _b + step46))) {
if (_a!=_b) { 
_card1 = BA.ObjectToString(_list1.Get(_a));
_card2 = BA.ObjectToString(_list1.Get(_b));
if ((_card1.charAt((int) (0)))==(_card2.charAt((int) (0)))) { 
{
final int step51 = 1;
final int limit51 = (int) (_list1.getSize()-1);
for (_c = (int) (0); (step51 > 0 && _c <= limit51) || (step51 < 0 && _c >= limit51); _c = ((int)(0 + _c + step51))) {
if (_a!=_c && _b!=_c) { 
_card3 = BA.ObjectToString(_list1.Get(_c));
if ((_card3.charAt((int) (0)))==(_card1.charAt((int) (0)))) { 
_list2.Add((Object)(_card1));
_list2.Add((Object)(_card2));
_list2.Add((Object)(_card3));
if (true) return _list2;
 };
 };
 }};
 };
 };
 }};
 }};
// The list is empty when neither search matched.
return _list2;
}
/**
 * Runs the same four-then-three search as _get_3_mates, but over a list the caller supplies
 * instead of the player's card views.
 */
public static List  _get_3_mates_end(int _p_number,String _xcollect,List _p_list) throws Exception{
List _list1 = null;
List _list2 = null;
int _a = 0;
String _card1 = "";
int _b = 0;
int _c = 0;
String _card2 = "";
int _d = 0;
String _card3 = "";
String _card4 = "";
_list2 = new List();
_list2.Initialize();
// _list1 is the caller's own List object, so adding the collected card below also changes _p_list
// as the caller sees it.
_list1 = _p_list;
if ((_xcollect).equals("nothing") == false) { 
_list1.Add((Object)(_xcollect));};
_list1 = _xsort_list(_list1);
// four cards with the same first character
{
final int step13 = 1;
final int limit13 = (int) (_list1.getSize()-1);
for (_a = (int) (0); (step13 > 0 && _a <= limit13) || (step13 < 0 && _a >= limit13); _a = ((int)(0 + _a + step13))) {
{
final int step14 = 1;
final int limit14 = (int) (_list1.getSize()-1);
for (_b = (int) (0); (step14 > 0 && _b <= limit14) || (step14 < 0 && _b >= limit14); _b = ((int)(0 + _b + step14))) {
if (_a!=_b) { 
_card1 = BA.ObjectToString(_list1.Get(_a));
_card2 = BA.ObjectToString(_list1.Get(_b));
if ((_card1.charAt((int) (0)))==(_card2.charAt((int) (0)))) { 
{
final int step20 = 1;
final int limit20 = (int) (_list1.getSize()-1);
for (_c = (int) (0); (step20 > 0 && _c <= limit20) || (step20 < 0 && _c >= limit20); _c = ((int)(0 + _c + step20))) {
if (_a!=_c && _b!=_c) { 
_card3 = BA.ObjectToString(_list1.Get(_c));
if ((_card3.charAt((int) (0)))==(_card1.charAt((int) (0)))) { 
{
final int step25 = 1;
final int limit25 = (int) (_list1.getSize()-1);
for (_d = (int) (0); (step25 > 0 && _d <= limit25) || (step25 < 0 && _d >= limit25); _d = ((int)(0 + _d + step25))) {
if (_a!=_d && _b!=_d && _c!=_d) { 
_card4 = BA.ObjectToString(_list1.Get(_d));
if ((_card4.charAt((int) (0)))==(_card1.charAt((int) (0)))) { 
_list2.Add((Object)(_card1));
_list2.Add((Object)(_card2));
_list2.Add((Object)(_card3));
_list2.Add((Object)(_card4));
if (true) return _list2;
 };
 };
 }};
 };
 };
 }};
 };
 };
 }};
 }};
_list1 = _xsort_list(_list1);
// three cards with the same first character
{
final int step35 = 1;
final int limit35 = (int) (_list1.getSize()-1);
for (_a = (int) (0); (step35 > 0 && _a <= limit35) || (step35 < 0 && _a >= limit35); _a = ((int)(0 + _a + step35))) {
{
final int step36 = 1;
final int limit36 = (int) (_list1.getSize()-1);
for (_b = (int) (0); (step36 > 0 && _b <= limit36) || (step36 < 0 && _b >= limit36); _b = ((int)(0 + _b + step36))) {
if (_a!=_b) { 
_card1 = BA.ObjectToString(_list1.Get(_a));
_card2 = BA.ObjectToString(_list1.Get(_b));
if ((_card1.charAt((int) (0)))==(_card2.charAt((int) (0)))) { 
{
final int step41 = 1;
final int limit41 = (int) (_list1.getSize()-1);
for (_c = (int) (0); (step41 > 0 && _c <= limit41) || (step41 < 0 && _c >= limit41); _c = ((int)(0 + _c + step41))) {
if (_a!=_c && _b!=_c) { 
_card3 = BA.ObjectToString(_list1.Get(_c));
if ((_card3.charAt((int) (0)))==(_card1.charAt((int) (0)))) { 
_list2.Add((Object)(_card1));
_list2.Add((Object)(_card2));
_list2.Add((Object)(_card3));
if (true) return _list2;
 };
 };
 }};
 };
 };
 }};
 }};
return _list2;
}
/**
 * Rebuilds the points table: ace scores 1, 2 to 9 score face value, and T, J, Q and K score 10
 * each. _process_globals creates the Map.
 */
public static String  _get_card_score() throws Exception{
_xscore.Initialize();
_xscore.Put((Object)("A"),(Object)(1));
_xscore.Put((Object)("2"),(Object)(2));
_xscore.Put((Object)("3"),(Object)(3));
_xscore.Put((Object)("4"),(Object)(4));
_xscore.Put((Object)("5"),(Object)(5));
_xscore.Put((Object)("6"),(Object)(6));
_xscore.Put((Object)("7"),(Object)(7));
_xscore.Put((Object)("8"),(Object)(8));
_xscore.Put((Object)("9"),(Object)(9));
_xscore.Put((Object)("T"),(Object)(10));
_xscore.Put((Object)("J"),(Object)(10));
_xscore.Put((Object)("Q"),(Object)(10));
_xscore.Put((Object)("K"),(Object)(10));
return "";
}
/**
 * Returns a string that identifies the device, chosen by the Android API level.
 */
public static String  _getdeviceid() throws Exception{
Reflection _r = null;
int _sdk = 0;
int _n = 0;
_r = new Reflection();
// Reads Build.VERSION.SDK_INT through reflection instead of a direct field access.
_sdk = (int)(BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")));
// below API level 9 a random id kept in the internal directory is used, otherwise the build serial
if (_sdk<9) { 
// The "__id" file is written only once, so later calls on the same install read back the same
// number.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id");
 }else {
// Rnd draws from 268435456 up to but not including 2147483647, so the value is always positive and
// fits in an int.
_n = anywheresoftware.b4a.keywords.Common.Rnd((int) (268435456),(int) (2147483647));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id",BA.NumberToString(_n));
return BA.NumberToString(_n);
 }
 }else {
// From API level 9 on, the Build.SERIAL static field is returned as text.
return BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
 }
}
/**
 * The person ends the hand with the button _knock_cnt(3) showed, scored like the computer's
 * paths: Big Gin 31 and Gin 25 plus the computer's deadwood, Knock the difference, and an
 * undercut (computer's deadwood not higher) 25 plus the difference to the computer.
 */
public static String  _gin_btn_click() throws Exception{
String _kind = "";
int _x = 0;
int _bonus = 0;
int _dw = 0;
int _mydw = 0;
String _message = "";
_kind = mostCurrent._gin_btn.getText();
mostCurrent._gin_btn.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
// _knock_cnt keeps _player_knock_card only for a knock; for Gin it is the single unmatched card
if ((_kind).equals("Gin")) { 
_player_knock_card = BA.ObjectToString(_see_if_mates_end("nothing",(int) (5)).Get((int) (0)));
 };
if ((_kind).equals("Big Gin")==false) { 
for (_x = (int) (0); _x <= 10; _x++) {
if (BA.ObjectToString(mostCurrent._player[(int) (3)][_x].getTag()).equals(_player_knock_card)) { 
_movecardtomiddle((int) (3),_x);
if (true) break;
 };
 }
 };
_show_player_cards((int) (1));
_show_player_cards((int) (3));
// only a knock lets the computer lay off on the person's melds
if ((_kind).equals("Knock")) { 
for (_x = (int) (0); _x <= 4; _x++) {
_knock_hit_code((int) (1));
 }
 }else {
_bonus = (int) ((_kind).equals("Gin") ? 25 : 31);
 };
_dw = _knock_check_amount((int) (1));
_mydw = _knock_check_amount((int) (3));
if (_bonus==0 && _dw<=_mydw) { 
_x = (int) (25+_mydw-_dw);
_score[(int) (0)] = (int) (_score[(int) (0)]+_x);
_score_list[(int) (0)].Add((Object)(_x));
_score_list[(int) (1)].Add((Object)(0));
_message = "UnderCut\n"+BA.NumberToString(_mydw)+" - "+BA.NumberToString(_dw)+" + 25 = "+BA.NumberToString(_x);
 }else {
// the person's deadwood is 0 after Gin or Big Gin
_x = (int) (_bonus+_dw-_mydw);
_score[(int) (1)] = (int) (_score[(int) (1)]+_x);
_score_list[(int) (1)].Add((Object)(_x));
_score_list[(int) (0)].Add((Object)(0));
_message = _kind+"\n"+((_bonus==0) ? BA.NumberToString(_dw)+" - "+BA.NumberToString(_mydw) : BA.NumberToString(_bonus)+" + "+BA.NumberToString(_dw))+" = "+BA.NumberToString(_x);
 };
mostCurrent._score_lbl[(int) (0)].setText(BA.ObjectToCharSequence("COMP: "+BA.NumberToString(_score[(int) (0)])));
mostCurrent._score_lbl[(int) (1)].setText(BA.ObjectToCharSequence("ME: "+BA.NumberToString(_score[(int) (1)])));
_endofhand = anywheresoftware.b4a.keywords.Common.True;
if (_score[(int) (0)]>=_xyscore || _score[(int) (1)]>=_xyscore) { 
_endofgame = anywheresoftware.b4a.keywords.Common.True;
 };
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_message),BA.ObjectToCharSequence("End of Hand"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_launcher.png").getObject(),mostCurrent.activityBA);
if (_score[(int) (0)]>=_xyscore || _score[(int) (1)]>=_xyscore) { 
mostCurrent._drop_screen.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._drop_screen.BringToFront();
_show_drop_screen();
 }else {
_newgame1_click();
 };
return "";
}

/*
 * Runs the main screen of a card game in which hands are made of two-character card codes (rank
 * first, suit second) shown on panels whose tags carry those codes. _globals creates every view,
 * sound pool and bitmap on the instance held in mostCurrent, so mostCurrent and its
 * activityBA must be set before it runs. The game rules read the shared static maps and lists:
 * _hit_check tests a lay-off against a meld, and _knock_check_amount totals a player's unmatched
 * points. _hit_click only enables the panels a lay-off needs.
 */
/**
 * Scratch deck of 52 card numbers filled and shuffled by _shufflecards.
 */
    public static int[] _cards = null;
    public static int _loadid4 = 0;
    public static int[] _widths = null;
    public static int _dividerwidth = 0;
    public static int _headerheight = 0;
    public static boolean _g_type = false;

    public static String _globals() throws Exception {
        mostCurrent._tt = new tastytoastWrapper();
        mostCurrent._drop_screen = new PanelWrapper();
        mostCurrent._discard_btn = new ButtonWrapper();
        mostCurrent._hit_btn = new ButtonWrapper();
        mostCurrent._set_btn = new ButtonWrapper();
        mostCurrent._gin_btn = new ButtonWrapper();
        mostCurrent._score_lbl = new LabelWrapper[2];
        for (int _idx = 0; _idx < mostCurrent._score_lbl.length; _idx++) {
            mostCurrent._score_lbl[_idx] = new LabelWrapper();
        }
        mostCurrent._pass_lbl = new LabelWrapper();
        _score = new int[2];
        mostCurrent._dealer1 = new PanelWrapper();
        mostCurrent._card_hand = new List();
        _cards = new int[52];
        mostCurrent._holding = new List();
        mostCurrent._player = new PanelWrapper[4][];
        for (int _row = 0; _row < mostCurrent._player.length; _row++) {
            mostCurrent._player[_row] = new PanelWrapper[11];
            for (int _col = 0; _col < 11; _col++) {
                mostCurrent._player[_row][_col] = new PanelWrapper();
            }
        }
        mostCurrent._phone1 = new Phone();
        mostCurrent._adview1 = new AdViewWrapper();
        mostCurrent._intro = new PanelWrapper();
        mostCurrent._new_game1 = new ButtonWrapper();
        mostCurrent._mmulti = new ButtonWrapper();
        mostCurrent._how = new ButtonWrapper();
        mostCurrent._exit11 = new ButtonWrapper();
        mostCurrent._stats1 = new ButtonWrapper();
        mostCurrent._how_to = new PanelWrapper();
        _loadid = 0;
        _loadid3 = 0;
        _loadid4 = 0;
        mostCurrent._sp = new SoundPoolWrapper();
        _loadid2 = 0;
        mostCurrent._sp2 = new SoundPoolWrapper();
        mostCurrent._sp3 = new SoundPoolWrapper();
        mostCurrent._sp4 = new SoundPoolWrapper();
        mostCurrent._game_back = new PanelWrapper();
        mostCurrent._mid = new PanelWrapper();
        _xwidth = 0;
        _xheight = 0;
        mostCurrent._win = new PanelWrapper();
        mostCurrent._opts = new PanelWrapper();
        mostCurrent._radio = new CompoundButtonWrapper.RadioButtonWrapper[10];
        for (int _idx = 0; _idx < mostCurrent._radio.length; _idx++) {
            mostCurrent._radio[_idx] = new CompoundButtonWrapper.RadioButtonWrapper();
        }
        mostCurrent._myfade = new splashfade();
        mostCurrent._cards_played_order = new List();
        mostCurrent._mwadinterstitial = new AdmobInterstitialsAds();
        mostCurrent._purple_bmp = new CanvasWrapper.BitmapWrapper();
        mostCurrent._orange_bmp = new CanvasWrapper.BitmapWrapper();
        mostCurrent._blue_bmp = new CanvasWrapper.BitmapWrapper();
        mostCurrent._back_bmp = new CanvasWrapper.BitmapWrapper();
        mostCurrent._green_bmp = new CanvasWrapper.BitmapWrapper();
        mostCurrent._gameback_bmp = new CanvasWrapper.BitmapWrapper();
        mostCurrent._cardback_bmp = new CanvasWrapper.BitmapWrapper();
        mostCurrent._mates_panel = new PanelWrapper[6];
        for (int _idx = 0; _idx < mostCurrent._mates_panel.length; _idx++) {
            mostCurrent._mates_panel[_idx] = new PanelWrapper();
        }
        mostCurrent._mates_lbl = new LabelWrapper[3];
        for (int _idx = 0; _idx < mostCurrent._mates_lbl.length; _idx++) {
            mostCurrent._mates_lbl[_idx] = new LabelWrapper();
        }
        mostCurrent._mid2 = new PanelWrapper();
        mostCurrent._cmp_drop_cards = new PanelWrapper[6];
        for (int _idx = 0; _idx < mostCurrent._cmp_drop_cards.length; _idx++) {
            mostCurrent._cmp_drop_cards[_idx] = new PanelWrapper();
        }
        mostCurrent._player_drop_cards = new PanelWrapper[6];
        for (int _idx = 0; _idx < mostCurrent._player_drop_cards.length; _idx++) {
            mostCurrent._player_drop_cards[_idx] = new PanelWrapper();
        }
        mostCurrent._drop_lbl = new LabelWrapper();
        mostCurrent._cmp_lbl = new LabelWrapper();
        mostCurrent._player_lbl = new LabelWrapper();
        mostCurrent._deadwood_lbl = new LabelWrapper();
        mostCurrent._card_lbl = new LabelWrapper();
        mostCurrent._mymsgbox = new custommsgbox();
        mostCurrent._mymsgbox2 = new custommsgbox();
        // Middle column is the full width minus both side columns, not its own percentage, so the
        // three widths always add up to the screen width. On a 1080-pixel screen: 33% gives 356,
        // 34% gives 367, and the middle gets 1080 - 356 - 367 = 357.
        _widths = new int[]{Common.PerXToCurrent(33.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                - Common.PerXToCurrent(33.0F, mostCurrent.activityBA)
                - Common.PerXToCurrent(34.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(34.0F, mostCurrent.activityBA)};
        // One dip converted to pixels for the current screen density, as is the 54-dip header
        // height below.
        _dividerwidth = Common.DipToCurrent(1);
        _headerheight = Common.DipToCurrent(54);
        mostCurrent._table1 = new table();
        mostCurrent._pnlheader2 = new PanelWrapper();
        mostCurrent._lblh2 = new LabelWrapper[3];
        for (int _idx = 0; _idx < mostCurrent._lblh2.length; _idx++) {
            mostCurrent._lblh2[_idx] = new LabelWrapper();
        }
        mostCurrent._pnlheader3 = new PanelWrapper();
        mostCurrent._lblh3 = new LabelWrapper[3];
        for (int _idx = 0; _idx < mostCurrent._lblh3.length; _idx++) {
            mostCurrent._lblh3[_idx] = new LabelWrapper();
        }
        mostCurrent._pnlheader4 = new PanelWrapper();
        mostCurrent._lblh4 = new LabelWrapper[3];
        for (int _idx = 0; _idx < mostCurrent._lblh4.length; _idx++) {
            mostCurrent._lblh4[_idx] = new LabelWrapper();
        }
        mostCurrent._pnlheader = new PanelWrapper();
        mostCurrent._lblh = new LabelWrapper[3];
        for (int _idx = 0; _idx < mostCurrent._lblh.length; _idx++) {
            mostCurrent._lblh[_idx] = new LabelWrapper();
        }
        mostCurrent._more_games = new PanelWrapper();
        mostCurrent._more_games_btn = new ButtonWrapper();
        mostCurrent._more_games_close = new ButtonWrapper();
        // Resets the remaining scalar state last so a second call starts from the same values as
        // the first.
        _xad = 0;
        _g_type = false;
        return "";
    }

    // Checks whether a card can be laid off on the meld shown in the given mates panel.
    // A panel tag with 'x' as its second character marks a set (same rank); otherwise the
    // meld is a run in the suit given by that character.
    public static boolean _hit_check(String _card, int _mate) throws Exception {
        // Starts as true and only ever turns false, so a set whose first card shares the card's
        // rank passes without further checks.
        boolean _fits = true;
        String _tag = BA.ObjectToString(mostCurrent._mates_panel[_mate].getTag());
        // The list is stored back sorted, so its first and last entries can serve as the run's
        // ends below.
        _mates_panel_list[_mate] = _xsort_list(_mates_panel_list[_mate]);
        // For a set, only the first card's rank is compared, which assumes every card in the meld
        // shares that rank.
        if (_tag.charAt(1) == BA.ObjectToChar("x")) {
            if (BA.ObjectToString(_mates_panel_list[_mate].Get(0)).charAt(0) != _card.charAt(0)) {
                _fits = false;
            }
        } else {
            BA.ObjectToString(_mates_panel_list[_mate].Get(0));
            BA.ObjectToString(_mates_panel_list[_mate].Get(_mates_panel_list[_mate].getSize() - 1));
            // The suit is read from the panel tag, not from the cards, so the tag must match the
            // cards in the list.
            String _suit = BA.ObjectToString(BA.ObjectToString(mostCurrent._mates_panel[_mate].getTag()).charAt(1));
            if (_card.charAt(1) == BA.ObjectToChar(_suit)) {
                String _first_card = BA.ObjectToString(_mates_panel_list[_mate].Get(0));
                String _last_card = BA.ObjectToString(_mates_panel_list[_mate].Get(_mates_panel_list[_mate].getSize() - 1));
                String _first_rank = BA.ObjectToString(_first_card.charAt(0));
                String _last_rank = BA.ObjectToString(_last_card.charAt(0));
                // Ranks are turned into sequence numbers through _card_order. For a run whose ends
                // have orders 5 and 7, a same-suit card of order 4 or 8 fits, while one of order 6
                // or 9 is refused.
                int _first_order = (int) BA.ObjectToNumber(_card_order.Get(_first_rank));
                int _last_order = (int) BA.ObjectToNumber(_card_order.Get(_last_rank));
                String _card_rank = BA.ObjectToString(_card.charAt(0));
                int _card_rank_order = (int) BA.ObjectToNumber(_card_order.Get(_card_rank));
                // the card must extend the run at one of its ends
                if (_card_rank_order != _first_order - 1 && _card_rank_order != _last_order + 1) {
                    _fits = false;
                }
            } else {
                // A card of another suit never joins a run, whatever its rank.
                _fits = false;
            }
        }
        return _fits;
    }

    public static String _hit_click() throws Exception {
        // Makes all eleven slots of hand row 3 clickable so a card can be picked to lay off.
        for (int _slot = 0; _slot <= 10; _slot++) {
            mostCurrent._player[3][_slot].setEnabled(true);
        }
        // Only the first two meld panels become clickable; panels 2 to 5 keep their current state.
        for (int _mate = 0; _mate <= 1; _mate++) {
            mostCurrent._mates_panel[_mate].setEnabled(true);
        }
        return "";
    }

    /**
     * The How button shows the rules panel in front; a tap on the panel hides it again.
     */
    public static String _how_click() throws Exception {
        mostCurrent._how_to.BringToFront();
        mostCurrent._how_to.setVisible(true);
        return "";
    }

    public static String _how_to_click() throws Exception {
        mostCurrent._how_to.setVisible(false);
        return "";
    }

    public static String _intro_click() throws Exception {
        return "";
    }

    // Sums the score values of the unmatched cards of the given player.
    public static int _knock_check_amount(int _who) throws Exception {
        List _remaining = new List();
        _remaining.Initialize();
        // Player 1's hand is read straight from the slot tags, where "nothing" marks an empty
        // slot. Other players get their unmatched cards from _see_if_mates_end.
        if (_who == 1) {
            for (int _slot = 0; _slot <= 10; _slot++) {
                String _tag = BA.ObjectToString(mostCurrent._player[_who][_slot].getTag());
                if (!_tag.equals("nothing")) {
                    _remaining.Add(_tag);
                }
            }
        } else {
            _remaining = _see_if_mates_end("nothing", _who);
        }
        // An empty list returns 0, which is also what the loop would give.
        if (_remaining.getSize() != 0) {
            int _last = _remaining.getSize() - 1;
            int _total = 0;
            for (int _idx = 0; _idx <= _last; _idx++) {
                // Only the rank character is looked up, so suit never changes the total. Two
                // leftover cards whose ranks map to 10 and 3 in _xscore give 13.
                String _rank = BA.ObjectToString(BA.ObjectToString(_remaining.Get(_idx)).charAt(0));
                _total += (int) BA.ObjectToNumber(_xscore.Get(_rank));
            }
            return _total;
        }
        return 0;
    }

/*
 * Decides whether a player's hand can end with Big Gin, Gin or a knock, and for the computer also
 * settles the hand. The unmatched cards are collected and sorted, and their count picks the path:
 * none means Big Gin, one means Gin, and more means a knock if their points total 10 or less. Each
 * computer path adds to the shared score totals and the per-round score lists, then sets the
 * end-of-hand and end-of-game flags and shows a modal result dialog. Once either total reaches the
 * target, it fills the result table and slides the result screen in.
 */
    /**
     * Tag of the card to discard when ending the hand, taken from the end of the sorted unmatched
     * list.
     */
    public static String _player_knock_card = "";

    // Checks whether the given player can end the hand (Big Gin, Gin or Knock).
    // Player 3 is the human and only gets the matching button; for the computer the hand is
    // scored and, when the game is over, the result screen is shown.
    public static boolean _knock_cnt(int playerIndex) throws Exception {
        // Ends up holding the player's unmatched cards, which drive every decision below.
        List cards = new List();
        cards.Initialize();
        // For player 1 all 11 slots are read and every card tag except "nothing" is kept; any
        // other player gets the list returned by _see_if_mates_end instead.
        if (playerIndex == 1) {
            for (int slot = 0; slot <= 10; slot++) {
                String tag = BA.ObjectToString(mostCurrent._player[playerIndex][slot].getTag());
                if (!tag.equals("nothing")) {
                    cards.Add(tag);
                }
            }
        } else {
            cards = _see_if_mates_end("nothing", playerIndex);
        }
        // Sorting only runs for two or more cards, since an empty or single list has nothing to
        // order.
        if (cards.getSize() > 1) {
            cards = _xsort_list(cards);
        }
        // lastIndex is -1 for an empty list and 0 for a single card; _player_knock_card is only
        // updated here when there are at least two cards.
        int lastIndex = cards.getSize() - 1;
        if (lastIndex > 0) {
            _player_knock_card = BA.ObjectToString(cards.Get(lastIndex));
        }
        // Size 0 leads to Big Gin, size 1 to the Gin branch at the end, and larger sizes to the
        // knock check.
        if (cards.getSize() != 1) {
            if (cards.getSize() <= 0) {
                // no unmatched card left: Big Gin
                if (playerIndex == 3) {
                    mostCurrent._gin_btn.setText(BA.ObjectToCharSequence("Big Gin"));
                    mostCurrent._gin_btn.SetVisibleAnimated(500, true);
                    _setbuttontextsize(mostCurrent._gin_btn, mostCurrent._gin_btn.getText());
                    return true;
                }
                // Computer path: a status label announces the result, fades out over 2500 ms, and
                // a pause lets it show before both hands are revealed.
                mostCurrent._pass_lbl.setVisible(true);
                mostCurrent._pass_lbl.BringToFront();
                mostCurrent._pass_lbl.setText(BA.ObjectToCharSequence("Computer\nBig Gin"));
                _setlabeltextsize(mostCurrent._pass_lbl, mostCurrent._pass_lbl.getText());
                mostCurrent._pass_lbl.SetVisibleAnimated(2500, false);
                _waitfewseconds(2000);
                _show_player_cards(1);
                _show_player_cards(3);
                // The human's deadwood is what the computer scores on top of the 31 Big Gin bonus;
                // for example, deadwood 12 gives 31 + 12 = 43.
                int deadwood = _knock_check_amount(3);
                _score[0] = _score[0] + 31 + deadwood;
                String message = "Big Gin\n31 + " + BA.NumberToString(deadwood) + " = " + BA.NumberToString(deadwood + 31);
                // Both per-round lists get an entry, with 0 for the human, so they stay the same
                // length for the result table.
                _score_list[0].Add(deadwood + 31);
                _score_list[1].Add(0);
                mostCurrent._score_lbl[0].setText(BA.ObjectToCharSequence("COMP: " + BA.NumberToString(_score[0])));
                _endofhand = true;
                // The end-of-game flag is set before the modal dialog, so it is already true while
                // the dialog is open.
                if (_score[0] >= _xyscore || _score[1] >= _xyscore) {
                    _endofgame = true;
                }
                CharSequence messageText = BA.ObjectToCharSequence(message);
                CharSequence titleText = BA.ObjectToCharSequence("End of Hand");
                Common.Msgbox2(messageText, titleText, "OK", "", "",
                        Common.LoadBitmap(File.getDirAssets(), "ic_launcher.png").getObject(), mostCurrent.activityBA);
                // The same target check is repeated after the dialog to decide whether to build
                // the final result screen.
                if (_score[0] >= _xyscore || _score[1] >= _xyscore) {
                    _win_cnt(1);
                    mostCurrent._drop_screen.BringToFront();
                    _endofgame = true;
                    mostCurrent._drop_screen.setVisible(true);
                    mostCurrent._drop_screen.BringToFront();
                    mostCurrent._table1._clearall();
                    // Rebuilds the table from scratch, one row per round, pairing index i of both
                    // per-round lists.
                    int lastRound = _score_list[0].getSize() - 1;
                    int compBonus = 0;
                    int myBonus = 0;
                    for (int round = 0; round <= lastRound; round++) {
                        int myRoundScore = (int) BA.ObjectToNumber(_score_list[1].Get(round));
                        int compRoundScore = (int) BA.ObjectToNumber(_score_list[0].Get(round));
                        // Each round gives 25 bonus points to the side that scored more; ties go
                        // to the computer. For example, rounds human [0, 28] and computer [30, 0]
                        // give 25 to each side.
                        if (myRoundScore > compRoundScore) {
                            myBonus += 25;
                        } else {
                            compBonus += 25;
                        }
                        mostCurrent._table1._addrow(new String[]{"Round " + BA.NumberToString(round + 1),
                                BA.NumberToString(myRoundScore), BA.NumberToString(compRoundScore)});
                    }
                    // lblh shows the raw totals, lblh2 the round bonuses, lblh3 the 100-point game
                    // bonus and lblh4 the sum of all three.
                    mostCurrent._lblh[1].setText(BA.ObjectToCharSequence(Integer.valueOf(_score[1])));
                    mostCurrent._lblh[2].setText(BA.ObjectToCharSequence(Integer.valueOf(_score[0])));
                    mostCurrent._lblh2[1].setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus)));
                    mostCurrent._lblh2[2].setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus)));
                    // The game bonus goes to the computer when its total reached the target, and
                    // otherwise to the human.
                    if (_score[0] >= _xyscore) {
                        mostCurrent._lblh4[1].setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus + _score[1] + 0)));
                        mostCurrent._lblh4[2].setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus + _score[0] + 100)));
                        mostCurrent._lblh3[1].setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
                        mostCurrent._lblh3[2].setText(BA.ObjectToCharSequence(Integer.valueOf(100)));
                        mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU LOSE!"));
                    } else {
                        mostCurrent._lblh4[1].setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus + _score[1] + 100)));
                        mostCurrent._lblh4[2].setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus + _score[0] + 0)));
                        mostCurrent._lblh3[1].setText(BA.ObjectToCharSequence(Integer.valueOf(100)));
                        mostCurrent._lblh3[2].setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
                        mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU WIN"));
                    }
                    _setlabeltextsize(mostCurrent._drop_lbl, mostCurrent._drop_lbl.getText());
                    // slide the result screen in from its current position
                    int steps = _speed + 7;
                    // Each step moves the screen by an equal share of the distance to 0. From left
                    // -705 with _speed 3 there are 10 steps of 70 (70.5 truncated), ending at -5.
                    int stepSize = -mostCurrent._drop_screen.getLeft() / steps;
                    for (int step = 1; step <= steps; step++) {
                        mostCurrent._drop_screen.setLeft(mostCurrent._drop_screen.getLeft() + stepSize);
                        Common.DoEvents();
                    }
                    // Snaps to exactly 0 to absorb the truncation left over from the integer step
                    // size.
                    mostCurrent._drop_screen.setLeft(0);
                    return true;
                }
                // The hand is over even when the game is not, so true is returned either way.
                return true;
            }
            // the highest unmatched card is the one to discard
            String knockCard = BA.ObjectToString(cards.Get(lastIndex));
            // The discard card is taken out before counting, so it never adds to the deadwood.
            cards.RemoveAt(lastIndex);
            _player_knock_card = knockCard;
            // Walks backwards so that RemoveAt does not shift entries that have not been checked
            // yet. Placeholder values ("nothing", empty, "[]") are dropped so they are not scored.
            for (int index = cards.getSize() - 1; index >= 0; index--) {
                String card = BA.ObjectToString(cards.Get(index));
                if (card.equals("nothing")) {
                    cards.RemoveAt(index);
                } else if (card.equals("")) {
                    cards.RemoveAt(index);
                } else if (card.equals("[]")) {
                    cards.RemoveAt(index);
                }
            }
            // lastCard is -1 once the list is empty, so the sum stays 0.
            int lastCard = cards.getSize() - 1;
            int deadwood = 0;
            for (int index = 0; index <= lastCard; index++) {
                // Only the first character of each tag is used as the key into _xscore.
                String rank = BA.ObjectToString(BA.ObjectToString(cards.Get(index)).charAt(0));
                deadwood += (int) BA.ObjectToNumber(_xscore.Get(rank));
            }
            // A total of 10 or less allows a knock. For example, cards worth 3 and 6 give 9, which
            // qualifies.
            if (deadwood <= 10) {
                if (playerIndex != 3) {
                    mostCurrent._pass_lbl.setVisible(true);
                    mostCurrent._pass_lbl.BringToFront();
                    mostCurrent._pass_lbl.setText(BA.ObjectToCharSequence("Computer\nKnocked"));
                    _setlabeltextsize(mostCurrent._pass_lbl, mostCurrent._pass_lbl.getText());
                    mostCurrent._pass_lbl.SetVisibleAnimated(2000, false);
                    _waitfewseconds(1500);
                    // Finds the slot holding the discard card and moves it to the middle, stopping
                    // at the first match.
                    for (int slot = 0; slot <= 10; slot++) {
                        if (BA.ObjectToString(mostCurrent._player[playerIndex][slot].getTag()).equals(knockCard)) {
                            _movecardtomiddle(1, slot);
                            break;
                        }
                    }
                    _waitfewseconds(1000);
                    _show_player_cards(3);
                    _show_player_cards(1);
                    // _knock_hit_code(3) runs five times in all before the human's deadwood is
                    // counted, so the count reflects their effects.
                    _knock_hit_code(3);
                    for (int pass = 0; pass <= 3; pass++) {
                        _knock_hit_code(3);
                    }
                    // Compared with the knocker's deadwood to decide between an undercut and a
                    // normal knock.
                    int myDeadwood = _knock_check_amount(3);
                    // Equal deadwood also counts as an undercut, because the test is greater than
                    // or equal.
                    if (deadwood >= myDeadwood) {
                        // Undercut: the human gets 25 plus the difference. For example, knocker 8
                        // and human 5 give 25 + 3 = 28.
                        _score[1] = _score[1] + 25 + (deadwood - myDeadwood);
                        _score_list[0].Add(0);
                        _score_list[1].Add(deadwood + 25 - myDeadwood);
                        mostCurrent._score_lbl[1]
                                .setText(BA.ObjectToCharSequence("ME: " + BA.NumberToString(_score[1])));
                        mostCurrent._pass_lbl.setVisible(true);
                        mostCurrent._pass_lbl.setText(BA.ObjectToCharSequence("UnderCut"));
                        _setlabeltextsize(mostCurrent._pass_lbl, mostCurrent._pass_lbl.getText());
                        mostCurrent._pass_lbl.SetVisibleAnimated(2000, false);
                        _waitfewseconds(2000);
                        String message = "Computer Knocked \nUnderCut\n" + BA.NumberToString(myDeadwood) + " - "
                                + BA.NumberToString(deadwood) + "  + 25 = " + BA.NumberToString(deadwood - myDeadwood + 25);
                        _endofhand = true;
                        if (_score[0] >= _xyscore || _score[1] >= _xyscore) {
                            _endofgame = true;
                        }
                        CharSequence messageText = BA.ObjectToCharSequence(message);
                        CharSequence titleText = BA.ObjectToCharSequence("End of Hand");
                        Common.Msgbox2(messageText, titleText, "OK", "", "",
                                Common.LoadBitmap(File.getDirAssets(), "ic_launcher.png").getObject(),
                                mostCurrent.activityBA);
                    } else {
                        // Normal knock: the computer gets the difference. For example, human 12
                        // and knocker 7 give 5, which is added to the total and to this round's
                        // entry.
                        _score[0] = _score[0] + (myDeadwood - deadwood);
                        mostCurrent._score_lbl[0]
                                .setText(BA.ObjectToCharSequence("COMP: " + BA.NumberToString(_score[0])));
                        _score_list[1].Add(0);
                        _score_list[0].Add(myDeadwood - deadwood);
                        String message = "Computer Knocked \n" + BA.NumberToString(deadwood) + " - " + BA.NumberToString(myDeadwood)
                                + " = " + BA.NumberToString(myDeadwood - deadwood);
                        _endofhand = true;
                        if (_score[0] >= _xyscore || _score[1] >= _xyscore) {
                            _endofgame = true;
                        }
                        CharSequence messageText = BA.ObjectToCharSequence(message);
                        CharSequence titleText = BA.ObjectToCharSequence("End of Hand");
                        Common.Msgbox2(messageText, titleText, "OK", "", "",
                                Common.LoadBitmap(File.getDirAssets(), "ic_launcher.png").getObject(),
                                mostCurrent.activityBA);
                    }
                    // The final screen is built the same way as in the Big Gin branch, except that
                    // _win_cnt is called with 1 or 3 depending on who reached the target.
                    if (_score[0] >= _xyscore || _score[1] >= _xyscore) {
                        mostCurrent._drop_screen.BringToFront();
                        _endofgame = true;
                        mostCurrent._drop_screen.setVisible(true);
                        mostCurrent._drop_screen.BringToFront();
                        mostCurrent._table1._clearall();
                        int lastRound = _score_list[0].getSize() - 1;
                        int compBonus = 0;
                        int myBonus = 0;
                        for (int round = 0; round <= lastRound; round++) {
                            int myRoundScore = (int) BA.ObjectToNumber(_score_list[1].Get(round));
                            int compRoundScore = (int) BA.ObjectToNumber(_score_list[0].Get(round));
                            if (myRoundScore > compRoundScore) {
                                myBonus += 25;
                            } else {
                                compBonus += 25;
                            }
                            mostCurrent._table1._addrow(new String[]{"Round " + BA.NumberToString(round + 1),
                                    BA.NumberToString(myRoundScore), BA.NumberToString(compRoundScore)});
                        }
                        mostCurrent._lblh[1].setText(BA.ObjectToCharSequence(Integer.valueOf(_score[1])));
                        mostCurrent._lblh[2].setText(BA.ObjectToCharSequence(Integer.valueOf(_score[0])));
                        mostCurrent._lblh2[1].setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus)));
                        mostCurrent._lblh2[2].setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus)));
                        // The computer reaching the target takes priority, even if both totals are
                        // at or above it.
                        if (_score[0] >= _xyscore) {
                            mostCurrent._lblh4[1].setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus + _score[1] + 0)));
                            mostCurrent._lblh4[2]
                                    .setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus + _score[0] + 100)));
                            mostCurrent._lblh3[1].setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
                            mostCurrent._lblh3[2].setText(BA.ObjectToCharSequence(Integer.valueOf(100)));
                            mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU LOSE!"));
                            _win_cnt(1);
                        } else {
                            mostCurrent._lblh4[1]
                                    .setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus + _score[1] + 100)));
                            mostCurrent._lblh4[2].setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus + _score[0] + 0)));
                            mostCurrent._lblh3[1].setText(BA.ObjectToCharSequence(Integer.valueOf(100)));
                            mostCurrent._lblh3[2].setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
                            mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU WIN!"));
                            _win_cnt(3);
                        }
                        _setlabeltextsize(mostCurrent._drop_lbl, mostCurrent._drop_lbl.getText());
                        // slide the result screen in from its current position
                        int steps = _speed + 7;
                        int stepSize = -mostCurrent._drop_screen.getLeft() / steps;
                        for (int step = 1; step <= steps; step++) {
                            mostCurrent._drop_screen.setLeft(mostCurrent._drop_screen.getLeft() + stepSize);
                            Common.DoEvents();
                        }
                        mostCurrent._drop_screen.setLeft(0);
                        return true;
                    }
                    return true;
                }
                // Human path: the button offers the knock and nothing is scored here; the method
                // returns false at its end.
                mostCurrent._gin_btn.setText(BA.ObjectToCharSequence("Knock"));
                mostCurrent._gin_btn.SetVisibleAnimated(500, true);
                _setbuttontextsize(mostCurrent._gin_btn, mostCurrent._gin_btn.getText());
            } else if (playerIndex == 3) {
                // Deadwood over 10 hides the human's button. For the computer it falls through and
                // returns false with no change to scores.
                mostCurrent._gin_btn.setVisible(false);
            }
        } else {
            // exactly one unmatched card left: Gin after discarding it
            if (playerIndex != 3) {
                // lastIndex is 0 here, so this is the single unmatched card, and it is also stored
                // as the discard card.
                String ginCard = _player_knock_card = BA.ObjectToString(cards.Get(lastIndex));
                mostCurrent._pass_lbl.setVisible(true);
                mostCurrent._pass_lbl.BringToFront();
                mostCurrent._pass_lbl.setText(BA.ObjectToCharSequence("Computer\nGin"));
                _setlabeltextsize(mostCurrent._pass_lbl, mostCurrent._pass_lbl.getText());
                mostCurrent._pass_lbl.SetVisibleAnimated(2500, false);
                _waitfewseconds(2000);
                // This moves the card through playerIndex itself, and only the first matching slot
                // is used.
                for (int slot = 0; slot <= 10; slot++) {
                    if (BA.ObjectToString(mostCurrent._player[playerIndex][slot].getTag()).equals(ginCard)) {
                        _movecardtomiddle(playerIndex, slot);
                        break;
                    }
                }
                _show_player_cards(1);
                _show_player_cards(3);
                int deadwood = _knock_check_amount(3);
                // Gin scores 25 plus the human's deadwood. For example, deadwood 18 gives 43.
                _score[0] = _score[0] + 25 + deadwood;
                mostCurrent._score_lbl[0].setText(BA.ObjectToCharSequence("COMP: " + BA.NumberToString(_score[0])));
                String message = "Gin\n\n25 + " + BA.NumberToString(deadwood) + " = " + BA.NumberToString(deadwood + 25);
                _endofhand = true;
                if (_score[0] >= _xyscore || _score[1] >= _xyscore) {
                    _endofgame = true;
                }
                CharSequence messageText = BA.ObjectToCharSequence(message);
                CharSequence titleText = BA.ObjectToCharSequence("End of Hand");
                Common.Msgbox2(messageText, titleText, "OK", "", "",
                        Common.LoadBitmap(File.getDirAssets(), "ic_launcher.png").getObject(), mostCurrent.activityBA);
                // In this branch the round entries are added after the dialog is shown, and still
                // before the totals are checked for the end of the game.
                _score_list[0].Add(deadwood + 25);
                _score_list[1].Add(0);
                if (_score[0] >= _xyscore || _score[1] >= _xyscore) {
                    mostCurrent._drop_screen.BringToFront();
                    _endofgame = true;
                    mostCurrent._drop_screen.setVisible(true);
                    mostCurrent._drop_screen.BringToFront();
                    mostCurrent._table1._clearall();
                    int lastRound = _score_list[0].getSize() - 1;
                    int compBonus = 0;
                    int myBonus = 0;
                    for (int round = 0; round <= lastRound; round++) {
                        int myRoundScore = (int) BA.ObjectToNumber(_score_list[1].Get(round));
                        int compRoundScore = (int) BA.ObjectToNumber(_score_list[0].Get(round));
                        if (myRoundScore > compRoundScore) {
                            myBonus += 25;
                        } else {
                            compBonus += 25;
                        }
                        mostCurrent._table1._addrow(new String[]{"Round " + BA.NumberToString(round + 1),
                                BA.NumberToString(myRoundScore), BA.NumberToString(compRoundScore)});
                    }
                    mostCurrent._lblh[1].setText(BA.ObjectToCharSequence(Integer.valueOf(_score[1])));
                    mostCurrent._lblh[2].setText(BA.ObjectToCharSequence(Integer.valueOf(_score[0])));
                    mostCurrent._lblh2[1].setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus)));
                    mostCurrent._lblh2[2].setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus)));
                    if (_score[0] >= _xyscore) {
                        mostCurrent._lblh4[1].setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus + _score[1] + 0)));
                        mostCurrent._lblh4[2].setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus + _score[0] + 100)));
                        mostCurrent._lblh3[1].setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
                        mostCurrent._lblh3[2].setText(BA.ObjectToCharSequence(Integer.valueOf(100)));
                        mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU LOSE!"));
                        _win_cnt(1);
                    } else {
                        mostCurrent._lblh4[1].setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus + _score[1] + 100)));
                        mostCurrent._lblh4[2].setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus + _score[0] + 0)));
                        mostCurrent._lblh3[1].setText(BA.ObjectToCharSequence(Integer.valueOf(100)));
                        mostCurrent._lblh3[2].setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
                        mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU WIN!"));
                        _win_cnt(3);
                    }
                    _setlabeltextsize(mostCurrent._drop_lbl, mostCurrent._drop_lbl.getText());
                    // slide the result screen in from its current position
                    int steps = _speed + 7;
                    int stepSize = -mostCurrent._drop_screen.getLeft() / steps;
                    for (int step = 1; step <= steps; step++) {
                        mostCurrent._drop_screen.setLeft(mostCurrent._drop_screen.getLeft() + stepSize);
                        Common.DoEvents();
                    }
                    mostCurrent._drop_screen.setLeft(0);
                    return true;
                }
                return true;
            }
            mostCurrent._gin_btn.setText(BA.ObjectToCharSequence("Gin"));
            mostCurrent._gin_btn.SetVisibleAnimated(500, true);
            _setbuttontextsize(mostCurrent._gin_btn, mostCurrent._gin_btn.getText());
        }
        // Reached only for the human's Gin or Knock button, a hidden button, or a computer that
        // cannot knock; every path that ends a hand or offers Big Gin returns true earlier.
        return false;
    }

/*
 * Handles the human's game moves and the animated card moves on the card table. Each hand is a row
 * of eleven views indexed 0 to 10, and each view's tag holds a card image file name or "nothing"
 * for an empty slot. Mates are held twice: as card lists in _mates_panel_list and as the views in
 * _mates_panel, and panels 3 to 5 belong to player 3, whose cards are the only ones drawn face up.
 * The handlers share the static fields below and recompute player 3's deadwood label after every
 * change to a hand. A discard through _mid2_click passes the turn to player 1.
 */
	/**
	 * Process-level BA; the catch blocks store the caught exception on it before logging it.
	 */
	public static BA processBA;
/**
 * Enables the toast telling player 3 to add mates; _see_if_mates_end shows it at most once per
 * call.
 */
	public static boolean _xmates_prompt = false;
	/**
	 * Becomes true after the first valid mate, so the long-click tip shows at most once.
	 */
	public static boolean _xsecond_prompt = false;

/**
 * Lays off every card it can from a player's hand onto the 3-plus card mates in panels 0 to 5,
 * then refreshes player 3's deadwood. Card names are read as rank at index 0 and suit at index 1.
 * A set takes any card of its rank, and a run takes a same-suit card one below its first card or
 * one above its last. The hand is copied into a list first, so layoffs made during the scan don't
 * change which cards are tried.
 */
public static String _knock_hit_code(int _player) throws Exception{
anywheresoftware.b4a.objects.collections.List _hand = null;
int _x = 0;
int _hand_index = 0;
String _c = "";
int _y = 0;
String _x1 = "";
String _x2 = "";
String _last_card = "";
int _low_order = 0;
int _high_order = 0;
int _cardorder = 0;
int _deadwood = 0;
_hand = new anywheresoftware.b4a.objects.collections.List();
_hand.Initialize();
// collect the cards still held by the player
{
final int step3 = 1;
final int limit3 = (int) (10);
// Slots 0 to 10 inclusive, so the copy holds up to 11 cards.
for (_x = (int) (0); (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3); _x = ((int)(0 + _x + step3)) ) {
if (BA.ObjectToString(mostCurrent._player[_player][_x].getTag()).equals("nothing") == false) { 
_hand.Add((Object)(BA.ObjectToString(mostCurrent._player[_player][_x].getTag())));
 };
 }
};
{
final int step7 = 1;
final int limit7 = (int) (_hand.getSize()-1);
for (_hand_index = (int) (0); (step7 > 0 && _hand_index <= limit7) || (step7 < 0 && _hand_index >= limit7); _hand_index = ((int)(0 + _hand_index + step7)) ) {
_c = BA.ObjectToString(_hand.Get(_hand_index));
{
final int step9 = 1;
final int limit9 = (int) (5);
// The break after a layoff leaves only this loop, so each card is laid off on at most one mate.
for (_y = (int) (0); (step9 > 0 && _y <= limit9) || (step9 < 0 && _y >= limit9); _y = ((int)(0 + _y + step9)) ) {
// only mates of 3 or more cards can take a layoff
if (_mates_panel_list[_y].getSize()>=3) { 
_x1 = BA.ObjectToString(_mates_panel_list[_y].Get((int) (0)));
_x2 = BA.ObjectToString(_mates_panel_list[_y].Get((int) (1)));
// same rank on the first two cards: the mate is a set
if (_x1.charAt(0)==_x2.charAt(0)) { 
// A set is matched on rank alone, with no check on how many cards it already holds.
if (_x1.charAt(0)==_c.charAt(0)) { 
_dedupe_mates_panel();
mostCurrent._pass_lbl.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pass_lbl.setText(BA.ObjectToCharSequence(("Layoff")));
_setlabeltextsize(mostCurrent._pass_lbl,mostCurrent._pass_lbl.getText());
mostCurrent._pass_lbl.SetVisibleAnimated((int) (2000),anywheresoftware.b4a.keywords.Common.False);
// The pause lets each "Layoff" notice show before the next card is tried.
_waitfewseconds((int) (1000));
_add_to_hit_list(_player,_y,_c,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log("End of Game Hit Cards "+BA.ObjectToString(_mates_panel_list[_y]));
break;
 };
 }else if (_x1.charAt(1)==_c.charAt(1)) { 
// same suit as the run: the card may extend it at either end
_last_card = BA.ObjectToString(_mates_panel_list[_y].Get((int) (_mates_panel_list[_y].getSize()-1)));
// The first card is taken as the low end of the run and the last card as the high end.
_low_order = (int)(BA.ObjectToNumber(_card_order.Get((Object)(BA.ObjectToString(_x1.charAt(0))))));
_high_order = (int)(BA.ObjectToNumber(_card_order.Get((Object)(BA.ObjectToString(_last_card.charAt(0))))));
_cardorder = (int)(BA.ObjectToNumber(_card_order.Get((Object)(BA.ObjectToString(_c.charAt(0))))));
// Example: if the run's first card maps to 4 and its last to 6, a same-suit card mapping to 3
// matches here, 7 matches the next test, and 5 matches neither.
if (_cardorder==_low_order-1) { 
_dedupe_mates_panel();
mostCurrent._pass_lbl.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pass_lbl.setText(BA.ObjectToCharSequence(("Layoff")));
_setlabeltextsize(mostCurrent._pass_lbl,mostCurrent._pass_lbl.getText());
mostCurrent._pass_lbl.SetVisibleAnimated((int) (2000),anywheresoftware.b4a.keywords.Common.False);
_waitfewseconds((int) (1000));
_add_to_hit_list(_player,_y,_c,anywheresoftware.b4a.keywords.Common.True);
break;
 };
// Separate from the test above, but that test breaks on a match, so one card is never laid off
// twice.
if (_cardorder==_high_order+1) { 
_dedupe_mates_panel();
mostCurrent._pass_lbl.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pass_lbl.setText(BA.ObjectToCharSequence(("Layoff")));
_setlabeltextsize(mostCurrent._pass_lbl,mostCurrent._pass_lbl.getText());
mostCurrent._pass_lbl.SetVisibleAnimated((int) (2000),anywheresoftware.b4a.keywords.Common.False);
_waitfewseconds((int) (1000));
_add_to_hit_list(_player,_y,_c,anywheresoftware.b4a.keywords.Common.True);
break;
 };
 };
 };
 }
};
 }
};
// Always scores player 3, whichever player was passed in.
_deadwood = _first_hand_check_score((int) (3));
mostCurrent._deadwood_lbl.setText(BA.ObjectToCharSequence(("Deadwood "+BA.NumberToString(_deadwood))));
return "";
}
/**
 * Handles a tap on a mates panel in one of two modes. On a panel that already holds a mate, it
 * lays off the pending _hit_card if _hit_check accepts it. On an empty panel, it turns three or
 * more selected cards into a new mate if _build_and_run_check accepts them. Every rejection shows
 * a message, clears the selection and puts the hand cards back in their resting row. The tapped
 * panel is disabled at the start; the add methods enable it again when a card or mate goes on it.
 */
public static String  _matespanel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pw = null;
int _panel_index = 0;
int _hit_index = 0;
int _x = 0;
boolean _verify = false;
int _deadwood = 0;
_pw = new anywheresoftware.b4a.objects.PanelWrapper();
_pw.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pw.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// 99 means no panel matched; it stays 99 if nothing is found.
_panel_index = (int) (99);
// a panel that already holds mates only takes a hit
if ((_pw.getTag()).equals((Object)("nothing")) == false) { 
if (_xsound) { 
mostCurrent._sp.Play(_loadid,1,1,1,(int) (0),1);};
if ((_hit_card).equals("nothing") == false) { 
_hit_index = (int) (99);
{
final int step10 = 1;
final int limit10 = (int) (5);
for (_x = (int) (0); (step10 > 0 && _x <= limit10) || (step10 < 0 && _x >= limit10); _x = ((int)(0 + _x + step10)) ) {
// Occupied panels are matched on tag equality across all six panels, 0 to 5.
if ((_pw.getTag()).equals((Object)(BA.ObjectToString(mostCurrent._mates_panel[_x].getTag())))) { 
_hit_index = _x;
break;
 };
 }
};
// On success the turn of this move ends here: score, check for the end of the game, clear the
// selection and the pending hit card, and re-enable the hand.
if (_hit_check(_hit_card,_hit_index)) { 
_add_to_hit_list((int) (3),_hit_index,_hit_card,anywheresoftware.b4a.keywords.Common.False);
_deadwood = _first_hand_check_score((int) (3));
mostCurrent._deadwood_lbl.setText(BA.ObjectToCharSequence(("Deadwood "+BA.NumberToString(_deadwood))));
_end_of_game_check((int) (3),"nothing");
_p1_mate_select.Clear();
_hit_card = "nothing";
{
final int step21 = 1;
final int limit21 = (int) (10);
for (_x = (int) (0); (step21 > 0 && _x <= limit21) || (step21 < 0 && _x >= limit21); _x = ((int)(0 + _x + step21)) ) {
mostCurrent._player[(int) (3)][_x].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
return "";
 };
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(("You can't hit with this card")),BA.ObjectToCharSequence(("illegal Move")),mostCurrent.activityBA);
{
final int step25 = 1;
final int limit25 = (int) (10);
for (_x = (int) (0); (step25 > 0 && _x <= limit25) || (step25 < 0 && _x >= limit25); _x = ((int)(0 + _x + step25)) ) {
// Top is 4*_xheight plus _xheight/2*2, which is 5*_xheight; for _xheight 100 that is 400+100=500,
// the hand's resting row.
mostCurrent._player[(int) (3)][_x].setTop((int) (_xheight*4+_xheight/(double)2*2));
 }
};
_p1_mate_select.Clear();
_hit_card = "nothing";
return "";
 };
// Reached when the panel is occupied but no card is pending to lay off.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(("You can't hit with this card")),BA.ObjectToCharSequence(("illegal Move")),mostCurrent.activityBA);
_p1_mate_select.Clear();
{
final int step28 = 1;
final int limit28 = (int) (10);
for (_x = (int) (0); (step28 > 0 && _x <= limit28) || (step28 < 0 && _x >= limit28); _x = ((int)(0 + _x + step28)) ) {
mostCurrent._player[(int) (3)][_x].setTop((int) (_xheight*4+_xheight/(double)2*2));
 }
};
mostCurrent._mid2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// An empty panel needs at least three selected cards before any set or run check is made.
if (_p1_mate_select.getSize()<3) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(("You did not select 3 or more Cards")),BA.ObjectToCharSequence(("illegal Move")),mostCurrent.activityBA);
_p1_mate_select.Clear();
{
final int step31 = 1;
final int limit31 = (int) (10);
for (_x = (int) (0); (step31 > 0 && _x <= limit31) || (step31 < 0 && _x >= limit31); _x = ((int)(0 + _x + step31)) ) {
mostCurrent._player[(int) (3)][_x].setTop((int) (_xheight*4+_xheight/(double)2*2));
mostCurrent._player[(int) (3)][_x].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._mid2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
 }else {
_verify = _build_and_run_check(_p1_mate_select);
{
final int step39 = 1;
final int limit39 = (int) (10);
for (_x = (int) (0); (step39 > 0 && _x <= limit39) || (step39 < 0 && _x >= limit39); _x = ((int)(0 + _x + step39)) ) {
mostCurrent._player[(int) (3)][_x].setTop((int) (_xheight*4+_xheight/(double)2*2));
 }
};
if (_verify) { 
// the player's mates panels are 3 to 5; match the clicked one by position
{
// Empty panels all share the tag "nothing", so the tapped one can only be told apart by its left
// position.
final int step45 = 1;
final int limit45 = (int) (5);
for (_x = (int) (3); (step45 > 0 && _x <= limit45) || (step45 < 0 && _x >= limit45); _x = ((int)(0 + _x + step45)) ) {
if (_pw.getLeft()==mostCurrent._mates_panel[_x].getLeft()) { 
_panel_index = _x;
if (true) break;
 };
 }
};
// If no left position matched, _panel_index is still 99 here.
_add_to_mates_panel(_p1_mate_select,(int) (3),_panel_index);
{
final int step50 = 1;
final int limit50 = (int) (10);
for (_x = (int) (0); (step50 > 0 && _x <= limit50) || (step50 < 0 && _x >= limit50); _x = ((int)(0 + _x + step50)) ) {
mostCurrent._player[(int) (3)][_x].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
// The tip shows only if _xmates_prompt is on, but the flag below is set either way after the first
// valid mate.
if (_xsecond_prompt==anywheresoftware.b4a.keywords.Common.False) { 
if (_xmates_prompt) { 
// If the toast fails, the error is logged and the move still completes.
try { mostCurrent._tt.showWarningToast("Long CLICK the red Mates box to add Mates back to hand");
 } 
       catch (Exception e50) {
			processBA.setLastException(e50); anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 };
_xsecond_prompt = anywheresoftware.b4a.keywords.Common.True;
 };
_deadwood = _first_hand_check_score((int) (3));
mostCurrent._deadwood_lbl.setText(BA.ObjectToCharSequence(("Deadwood "+BA.NumberToString(_deadwood))));
mostCurrent._mid2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_end_of_game_check((int) (3),"nothing");
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(("The Selected Cards are not a set!")),BA.ObjectToCharSequence(("illegal Move")),mostCurrent.activityBA);
{
final int step59 = 1;
final int limit59 = (int) (10);
for (_x = (int) (0); (step59 > 0 && _x <= limit59) || (step59 < 0 && _x >= limit59); _x = ((int)(0 + _x + step59)) ) {
mostCurrent._player[(int) (3)][_x].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._mid2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Reached only from the new-mate path; the hit paths above return before this point.
_p1_mate_select.Clear();
return "";
}
/**
 * Undoes one of the human's mates on a long click. It finds the panel among 3 to 5 by tag and
 * resets it to an empty red-bordered "Add Mates Here" target. It then returns each of the panel's
 * cards to the lowest empty hand slot, clears the panel's list and tag, and re-sorts the hand. If
 * every slot is already full, a card from the panel is left out of the hand.
 */
public static String  _matespanel_longclick() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pw = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _panel_index = 0;
int _x = 0;
int _y = 0;
String _tag = "";
String _c = "";
_pw = new anywheresoftware.b4a.objects.PanelWrapper();
_pw.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pw.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// 99 stays the index if no panel tag matches.
_panel_index = (int) (99);
// find the long clicked mates panel and reset it to an empty drop target
{
final int step4 = 1;
final int limit4 = (int) (5);
for (_x = (int) (3); (step4 > 0 && _x <= limit4) || (step4 < 0 && _x >= limit4); _x = ((int)(0 + _x + step4)) ) {
_tag = BA.ObjectToString(mostCurrent._mates_panel[_x].getTag());
if ((_pw.getTag()).equals((Object)(_tag)) == false) { 
if (true) continue;};
_panel_index = _x;
mostCurrent._mates_panel[_x].RemoveAllViews();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A translucent grey fill (alpha 100, each channel 100) with 5dip rounded corners and a 3dip red
// border marks the panel as empty.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (100),(int) (100),(int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mates_panel[_x].setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// Label index is the panel index minus 3, so panels 3 to 5 use labels 0 to 2.
mostCurrent._mates_lbl[(int) (_x-3)].Initialize(mostCurrent.activityBA,"");
// The label fills the whole panel, so its centred text sits in the middle of the box.
mostCurrent._mates_panel[_x].AddView((android.view.View)(mostCurrent._mates_lbl[(int) (_x-3)].getObject()),(int) (0),(int) (0),mostCurrent._mates_panel[_x].getWidth(),mostCurrent._mates_panel[_x].getHeight());
mostCurrent._mates_lbl[(int) (_x-3)].setText(BA.ObjectToCharSequence(("Add Mates Here")));
mostCurrent._mates_lbl[(int) (_x-3)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mates_lbl[(int) (_x-3)].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_setlabeltextsize(mostCurrent._mates_lbl[(int) (_x-3)],mostCurrent._mates_lbl[(int) (_x-3)].getText());
if (true) break;
 }
};
// put the panel's cards back into the first free slots of the hand
{
final int step29 = 1;
final int limit29 = (int) (_mates_panel_list[_panel_index].getSize()-1);
for (_x = (int) (0); (step29 > 0 && _x <= limit29) || (step29 < 0 && _x >= limit29); _x = ((int)(0 + _x + step29)) ) {
_c = BA.ObjectToString(_mates_panel_list[_panel_index].Get(_x));
{
final int step32 = 1;
final int limit32 = (int) (10);
for (_y = (int) (0); (step32 > 0 && _y <= limit32) || (step32 < 0 && _y >= limit32); _y = ((int)(0 + _y + step32)) ) {
// The break gives each card exactly one slot; the next card then searches again from slot 0.
if (BA.ObjectToString(mostCurrent._player[(int) (3)][_y].getTag()).equals("nothing")) { 
mostCurrent._player[(int) (3)][_y].setTag((Object)(_c));
mostCurrent._player[(int) (3)][_y].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_c).getObject()));
mostCurrent._player[(int) (3)][_y].setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;
 };
 }
};
 }
};
mostCurrent._mates_lbl[(int) (_panel_index-3)].setVisible(anywheresoftware.b4a.keywords.Common.True);
_mates_panel_list[_panel_index].Clear();
// "nothing" marks the panel as empty again, so a later tap on it builds a new mate.
mostCurrent._mates_panel[_panel_index].setTag((Object)("nothing"));
// Returned cards go in wherever a slot was free, so the hand is sorted again afterwards.
_sort_hand((int) (3));
_see_if_mates_end("nothing",(int) (3));
return "";
}
/**
 * Re-enables the new-game and exit items.
 */
public static String  _menu2_click() throws Exception{
mostCurrent._new_game1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._exit11.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Discards the single selected card to the middle pile and passes the turn to player 1. With
 * nothing selected it only plays the sound, and the button stays disabled. Selecting two or more
 * cards, or the card just taken from the discard pile, is refused with a message and the hand is
 * lowered.
 */
public static String  _mid2_click() throws Exception{
int _x = 0;
mostCurrent._mid2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_xsound) { 
mostCurrent._sp.Play(_loadid,1,1,1,(int) (0),1);};
if (_p1_mate_select.getSize()!=0) { 
if (_p1_mate_select.getSize()==1) { 
// the card just taken from the discard pile can't be thrown back
if (BA.ObjectToString(_p1_mate_select.Get((int) (0))).equals(_save_card)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(("You can't discard a card you've just picked up from the discard pile.")),BA.ObjectToCharSequence(("illegal Move")),mostCurrent.activityBA);
_p1_mate_select.Clear();
{
final int step8 = 1;
final int limit8 = (int) (10);
for (_x = (int) (0); (step8 > 0 && _x <= limit8) || (step8 < 0 && _x >= limit8); _x = ((int)(0 + _x + step8)) ) {
mostCurrent._player[(int) (3)][_x].setTop((int) (_xheight*4+_xheight/(double)2*2));
 }
};
return "";
 };
mostCurrent._gin_btn.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
// A discard is an ordinary turn end, so the end-of-game flag is cleared along with hiding the gin
// button.
_endofgame = anywheresoftware.b4a.keywords.Common.False;
{
final int step14 = 1;
final int limit14 = (int) (10);
for (_x = (int) (0); (step14 > 0 && _x <= limit14) || (step14 < 0 && _x >= limit14); _x = ((int)(0 + _x + step14)) ) {
// Only the first slot whose tag equals the selected card name is moved.
if ((mostCurrent._player[(int) (3)][_x].getTag()).equals(_p1_mate_select.Get((int) (0)))) { 
_movecardtomiddle((int) (3),_x);
if (true) break;
 };
 }
};
mostCurrent._mid2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p1_mate_select.Clear();
{
final int step24 = 1;
final int limit24 = (int) (10);
for (_x = (int) (0); (step24 > 0 && _x <= limit24) || (step24 < 0 && _x >= limit24); _x = ((int)(0 + _x + step24)) ) {
mostCurrent._player[(int) (3)][_x].setTop((int) (_xheight*4+_xheight/(double)2*2));
 }
};
// Cleared so that only the next draw from the discard pile can set it again.
_save_card = "";
_waitfewseconds((int) (300));
_turn = (int) (1);
// The computer's turn starts only after the 300 ms pause, once _turn has become 1.
_check_player3();
return "";
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(("You selected more than one card to discard")),BA.ObjectToCharSequence(("Alert!")),mostCurrent.activityBA);
_p1_mate_select.Clear();
{
final int step33 = 1;
final int limit33 = (int) (10);
for (_x = (int) (0); (step33 > 0 && _x <= limit33) || (step33 < 0 && _x >= limit33); _x = ((int)(0 + _x + step33)) ) {
mostCurrent._player[(int) (3)][_x].setTop((int) (_xheight*4+_xheight/(double)2*2));
 }
};
 };
 };
return "";
}
/**
 * Slides the "more games" drawer off the right edge. Each step is (width - left)/15, truncated,
 * and the final setLeft snaps away the rounding. Example: width 1000 and left 0 give 66 per step,
 * which reaches 990 after 15 steps, and the snap moves it to 1000. DoEvents lets each step redraw.
 */
public static String  _more_close_click() throws Exception{
int _step = 0;
int _x = 0;
_step = 0;
mostCurrent._more_games.BringToFront();
// slide the drawer out to the right edge in 15 steps
_step = (int) ((mostCurrent._activity.getWidth()-mostCurrent._more_games.getLeft())/(double)15);
{
final int step3 = 1;
final int limit3 = (int) (15);
for (_x = (int) (1); (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3); _x = ((int)(0 + _x + step3)) ) {
mostCurrent._more_games.setLeft(mostCurrent._more_games.getLeft()+_step);
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
mostCurrent._more_games.setLeft(mostCurrent._activity.getWidth());
return "";
}
/**
 * Slides the drawer in to x=0 in 15 steps of (0 - left)/15, truncated toward zero. Example: left
 * 1000 gives -66 per step, which ends at 10 before the final setLeft(0) corrects it.
 */
public static String  _more_games_open_click() throws Exception{
int _step = 0;
int _x = 0;
_step = 0;
mostCurrent._more_games.BringToFront();
// slide the drawer in to the left edge in 15 steps
_step = (int) ((0-mostCurrent._more_games.getLeft())/(double)15);
{
final int step3 = 1;
final int limit3 = (int) (15);
for (_x = (int) (1); (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3); _x = ((int)(0 + _x + step3)) ) {
mostCurrent._more_games.setLeft(mostCurrent._more_games.getLeft()+_step);
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
mostCurrent._more_games.setLeft((int) (0));
return "";
}
/**
 * Takes the card on the discard pile (the tag of mid) into a player's hand. A temporary panel
 * showing that card starts at mid's position and moves over _speed steps toward a hand slot. The
 * card's tag is written into the first empty slot, face up for player 3 and as back8.png for
 * everyone else. The moved card is recorded in _save_card and mid's tag is set to "nothing", which
 * leaves the pile empty until the next discard.
 */
public static String  _movecardtohand_board(int _player) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pw = null;
int _speed1 = 0;
int _selected = 0;
boolean _found = false;
int _x = 0;
int _ytemp = 0;
int _xtemp = 0;
int _ydist = 0;
int _xdist = 0;
int _deadwood = 0;
_pw = new anywheresoftware.b4a.objects.PanelWrapper();
if (_xsound) { 
mostCurrent._sp.Play(_loadid,1,1,1,(int) (0),1);};
mostCurrent._mid.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pw.Initialize(mostCurrent.activityBA,"");
mostCurrent._game_back.AddView((android.view.View)(_pw.getObject()),mostCurrent._mid.getLeft(),mostCurrent._mid.getTop(),_xwidth,_xheight);
_pw.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(mostCurrent._mid.getTag())).getObject()));
_pw.Invalidate();
if ((mostCurrent._mid.getTag()).equals((Object)("nothing"))) { 
anywheresoftware.b4a.keywords.Common.LogColor("Mid.Tag = nothing",anywheresoftware.b4a.keywords.Common.Colors.Red);};
_speed1 = _speed;
// If no slot is empty, _found stays false: no tag changes and the offsets stay 0, so the panel
// does not move.
_selected = 0;
// first free slot in the hand
{
final int step7 = 1;
final int limit7 = (int) (10);
for (_x = (int) (0); (step7 > 0 && _x <= limit7) || (step7 < 0 && _x >= limit7); _x = ((int)(0 + _x + step7)) ) {
if (BA.ObjectToString(mostCurrent._player[_player][_x].getTag()).equals("nothing") == false) { 
if (true) continue;};
_selected = _x;
_found = true;
if (true) break;
 }
};
_ytemp = 0;
_xtemp = 0;
if (_found) { 
// player 1 always animates towards the last slot
if (_player==1) { 
_ytemp = mostCurrent._player[_player][(int) (10)].getTop();
_xtemp = mostCurrent._player[_player][(int) (10)].getLeft();
 }else {
_ytemp = mostCurrent._player[_player][_selected].getTop();
_xtemp = mostCurrent._player[_player][_selected].getLeft();
 };
// Example: target top 800, start top 290 and _speed 20 give 510/20=25.5, truncated to 25, so the
// panel ends 10 pixels short; it is never snapped because it is hidden at the end.
_ydist = (int) ((_ytemp-_pw.getTop())/(double)_speed1);
_xdist = (int) ((_xtemp-_pw.getLeft())/(double)_speed1);
mostCurrent._player[_player][_selected].setTag(mostCurrent._mid.getTag());
if (_player==3) { 
mostCurrent._player[_player][_selected].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(mostCurrent._mid.getTag())).getObject()));
 }else {
mostCurrent._player[_player][_selected].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back8.png").getObject()));
 };
 };
{
final int step25 = 1;
final int limit25 = _speed1;
for (_x = (int) (1); (step25 > 0 && _x <= limit25) || (step25 < 0 && _x >= limit25); _x = ((int)(0 + _x + step25)) ) {
_pw.setLeft(_pw.getLeft()+_xdist);
_pw.setTop(_pw.getTop()+_ydist);
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
// Recorded for every player, not only the human.
_save_card = BA.ObjectToString(mostCurrent._mid.getTag());
if (_player==3) { 
mostCurrent._player[_player][_selected].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._player[_player][(int) (10)].setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._mid.setTag((Object)("nothing"));
// The temporary panel is hidden and removed from game_back.
_pw.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pw.RemoveView();
_deadwood = _first_hand_check_score((int) (3));
mostCurrent._deadwood_lbl.setText(BA.ObjectToCharSequence(("Deadwood "+BA.NumberToString(_deadwood))));
if (_player==3) { 
_sort_hand(_player);
 };
return "";
}
/**
 * Deals the given card from the deck into a player's hand. It works like the discard-pile version
 * above, but the animation starts at _dealer1, a computer player's card moves as _cardback_bmp,
 * and _save_card is left alone. The temporary panel is removed from the layout after the move.
 */
public static String  _movecardtohand_deck(int _player,String _currentcard) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pw = null;
int _speed1 = 0;
int _selected = 0;
boolean _found = false;
int _x = 0;
int _ytemp = 0;
int _xtemp = 0;
int _ydist = 0;
int _xdist = 0;
int _deadwood = 0;
_pw = new anywheresoftware.b4a.objects.PanelWrapper();
if (_xsound) { 
mostCurrent._sp.Play(_loadid,1,1,1,(int) (0),1);};
_pw.Initialize(mostCurrent.activityBA,"");
mostCurrent._game_back.AddView((android.view.View)(_pw.getObject()),mostCurrent._dealer1.getLeft(),mostCurrent._dealer1.getTop(),_xwidth,_xheight);
if (_player==3) { 
_pw.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_currentcard).getObject()));
 }else {
_pw.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._cardback_bmp.getObject()));
 };
_pw.Invalidate();
_selected = 0;
_speed1 = 0;
// first free slot in the hand
{
final int step8 = 1;
final int limit8 = (int) (10);
for (_x = (int) (0); (step8 > 0 && _x <= limit8) || (step8 < 0 && _x >= limit8); _x = ((int)(0 + _x + step8)) ) {
// Assigned on every pass with the same value; the loop always runs at least once, so _speed1 is
// never left at 0 here.
_speed1 = _speed;
if (BA.ObjectToString(mostCurrent._player[_player][_x].getTag()).equals("nothing") == false) { 
if (true) continue;};
_selected = _x;
_found = true;
if (true) break;
 }
};
_ytemp = 0;
_xtemp = 0;
if (_found) { 
// player 1 always animates towards the last slot
if (_player==1) { 
_ytemp = mostCurrent._player[_player][(int) (10)].getTop();
_xtemp = mostCurrent._player[_player][(int) (10)].getLeft();
 }else {
_ytemp = mostCurrent._player[_player][_selected].getTop();
_xtemp = mostCurrent._player[_player][_selected].getLeft();
 };
_ydist = (int) ((_ytemp-_pw.getTop())/(double)_speed1);
_xdist = (int) ((_xtemp-_pw.getLeft())/(double)_speed1);
// The card name becomes the slot's tag even for a computer player, whose slot only shows the card
// back.
mostCurrent._player[_player][_selected].setTag((Object)(_currentcard));
if (_player==3) { 
mostCurrent._player[_player][_selected].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_currentcard).getObject()));
 }else {
mostCurrent._player[_player][_selected].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back8.png").getObject()));
 };
 };
{
final int step29 = 1;
final int limit29 = _speed1;
for (_x = (int) (1); (step29 > 0 && _x <= limit29) || (step29 < 0 && _x >= limit29); _x = ((int)(0 + _x + step29)) ) {
_pw.setLeft(_pw.getLeft()+_xdist);
_pw.setTop(_pw.getTop()+_ydist);
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
_deadwood = _first_hand_check_score((int) (3));
mostCurrent._deadwood_lbl.setText(BA.ObjectToCharSequence(("Deadwood "+BA.NumberToString(_deadwood))));
_pw.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Removed from game_back, as in the discard-pile move.
_pw.RemoveView();
if (_player==3) { 
mostCurrent._player[_player][_selected].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._player[_player][(int) (10)].setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (_player==3) { 
// Only the human's hand is re-sorted after a draw.
_sort_hand(_player);
 };
return "";
}
/**
 * Slides _card from slot _slot of player _player onto mates panel _panel and hides the slot. The
 * callers have already set the slot's tag to "nothing", and they redraw the panel and keep the
 * lists themselves.
 */
public static String  _movecardtomatespanel(int _player,int _slot,int _panel,String _card) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pw = null;
int _x = 0;
int _ydist = 0;
int _xdist = 0;
_pw = new anywheresoftware.b4a.objects.PanelWrapper();
_pw.Initialize(mostCurrent.activityBA,"");
mostCurrent._game_back.AddView((android.view.View)(_pw.getObject()),mostCurrent._player[_player][_slot].getLeft(),mostCurrent._player[_player][_slot].getTop(),_xwidth,_xheight);
_pw.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_card).getObject()));
mostCurrent._player[_player][_slot].setVisible(anywheresoftware.b4a.keywords.Common.False);
_ydist = (int) ((mostCurrent._mates_panel[_panel].getTop()-_pw.getTop())/(double)_speed);
_xdist = (int) ((mostCurrent._mates_panel[_panel].getLeft()-_pw.getLeft())/(double)_speed);
for (_x = 1; _x <= _speed; _x++) {
_pw.setLeft(_pw.getLeft()+_xdist);
_pw.setTop(_pw.getTop()+_ydist);
anywheresoftware.b4a.keywords.Common.DoEvents();
}
_pw.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pw.RemoveView();
return "";
}
/**
 * Discards the card in slot _slot of player _player, the mirror of _movecardtohand_board: a
 * temporary panel showing the card face slides from the slot onto mid, which then shows the card
 * and holds it in its tag. The slot is emptied and hidden, and the card joins _all_cards. For
 * player 3 the hand is sorted again and the deadwood label updated.
 */
public static String  _movecardtomiddle(int _player,int _slot) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pw = null;
String _card = "";
int _x = 0;
int _ydist = 0;
int _xdist = 0;
int _deadwood = 0;
_card = BA.ObjectToString(mostCurrent._player[_player][_slot].getTag());
_pw = new anywheresoftware.b4a.objects.PanelWrapper();
if (_xsound) { 
mostCurrent._sp.Play(_loadid,1,1,1,(int) (0),1);};
_pw.Initialize(mostCurrent.activityBA,"");
mostCurrent._game_back.AddView((android.view.View)(_pw.getObject()),mostCurrent._player[_player][_slot].getLeft(),mostCurrent._player[_player][_slot].getTop(),_xwidth,_xheight);
_pw.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_card).getObject()));
mostCurrent._player[_player][_slot].setTag((Object)("nothing"));
mostCurrent._player[_player][_slot].setVisible(anywheresoftware.b4a.keywords.Common.False);
_ydist = (int) ((mostCurrent._mid.getTop()-_pw.getTop())/(double)_speed);
_xdist = (int) ((mostCurrent._mid.getLeft()-_pw.getLeft())/(double)_speed);
for (_x = 1; _x <= _speed; _x++) {
_pw.setLeft(_pw.getLeft()+_xdist);
_pw.setTop(_pw.getTop()+_ydist);
anywheresoftware.b4a.keywords.Common.DoEvents();
}
mostCurrent._mid.setTag((Object)(_card));
mostCurrent._mid.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_card).getObject()));
mostCurrent._mid.setVisible(anywheresoftware.b4a.keywords.Common.True);
_all_cards.Add((Object)(_card));
_pw.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pw.RemoveView();
if (_player==3) { 
_sort_hand(_player);
_deadwood = _first_hand_check_score((int) (3));
mostCurrent._deadwood_lbl.setText(BA.ObjectToCharSequence(("Deadwood "+BA.NumberToString(_deadwood))));
 };
return "";
}
/**
 * The New Game button and every next deal. From the intro it slides the game screen in (the way
 * _end_click takes it out) and disables New Game. Each deal clears the hand's state, the mates
 * panels and their lists, the old board card and the buttons and labels a hand shows, then
 * shuffles and deals, sorts both hands, sets the deadwood label and turns up the board card.
 */
public static String  _newgame1_click() throws Exception{
int _s = 0;
int _i = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
if ((_current_view).equals("Intro")) { 
 //slide the game screen in to the left edge in 15 steps
mostCurrent._game_back.BringToFront();
_s = (int) ((0-mostCurrent._game_back.getLeft())/(double)15);
for (_i = 1; _i <= 15; _i++) {
mostCurrent._game_back.setLeft((int) (mostCurrent._game_back.getLeft()+_s));
anywheresoftware.b4a.keywords.Common.DoEvents();
}
mostCurrent._game_back.setLeft((int) (0));
mostCurrent._new_game1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_current_view = "Game";
 };
_endofgame = anywheresoftware.b4a.keywords.Common.False;
_endofhand = anywheresoftware.b4a.keywords.Common.False;
_save_card = "";
_hit_card = "nothing";
_p1_mate_select.Clear();
_all_cards.Clear();
for (_i = 0; _i <= 3; _i++) {
_p[_i].Clear();
}
 //lower any raised card of the person's hand
for (_i = 0; _i <= 10; _i++) {
mostCurrent._player[(int) (3)][_i].setTop((int) (_xheight*4+_xheight/(double)2*2));
}
 //empty every mates panel; the person's panels 3 to 5 get back their "Add Mates Here" look
for (_i = 0; _i <= 5; _i++) {
_mates_panel_list[_i].Clear();
mostCurrent._mates_panel[_i].RemoveAllViews();
mostCurrent._mates_panel[_i].setTag((Object)("nothing"));
if (_i>=3) { 
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (100),(int) (100),(int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mates_panel[_i].setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._mates_panel[_i].AddView((android.view.View)(mostCurrent._mates_lbl[(int) (_i-3)].getObject()),(int) (0),(int) (0),mostCurrent._mates_panel[_i].getWidth(),mostCurrent._mates_panel[_i].getHeight());
mostCurrent._mates_lbl[(int) (_i-3)].setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
}
 //the last deal's board card goes; _first_pull adds a new one
if (mostCurrent._mid.IsInitialized()) { 
mostCurrent._mid.RemoveView();
 };
mostCurrent._mid2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gin_btn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pass_lbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_startgame();
_deal_cards();
_sort_hand((int) (1));
_sort_hand((int) (3));
mostCurrent._deadwood_lbl.setText(BA.ObjectToCharSequence(("Deadwood "+BA.NumberToString(_first_hand_check_score((int) (3))))));
_first_play();
return "";
}

/*
 * Holds the process-wide game state as static fields and the handlers that act on it: dealing a
 * card from the deck to a player, sliding in the options window, saving option choices, regrouping
 * a player's hand into mate panels, and testing whether a needed card would pair with leftover
 * cards. Hand slots live on `mostCurrent._player[row][0..10]`, and each slot's tag holds a card
 * string. The tag "nothing" marks an empty slot and "[]" marks an empty panel entry.
 * `_process_globals` must run before the static lists are used, and `initializeProcessGlobals`
 * ensures it runs only once per process.
 */
	// ----------------------- Game play code ----------------------------------
	public static Map _cards_map,_cards_map2;
	/**
	 * Option settings keyed by name, with the "Games" and "Wins" stats, all kept in Stats5.txt;
	 * `_radio1_checkedchange` and `_win_cnt` write the whole map back after each change.
	 */
	public static Map _map2;
	public static String _ani="";
	public static int _xtime;
	public static int _dealer;
	public static List _board;
	public static int _all_games;
	public static boolean _prompt;
	public static List _main_holdings;
	public static List _play_list;
	public static boolean _debug;
	public static int[] _hand_score;
	/**
	 * Starts at -1, outside every slot index.
	 */
	public static int  _selectedid;
	public static int _selectedrow;
	public static boolean _adready;
	public static boolean _xfirst_prompt;
	
	/**
	 * Deals the top card of `_card_hand` to player `xplayer` and returns the string "true" when
	 * the hand had to end, otherwise "false".
	 */
	public static String _pullcard (int xplayer) throws Exception{
String _card;
		PanelWrapper pw=new PanelWrapper();
		if (_xsound == true) mostCurrent._sp.Play(_loadid, 1, 1, 1, 0, 1);
		pw.Initialize(mostCurrent.activityBA, "");
		// The card-back panel is added at the dealer view's position before the deck size is
		// checked, so it is created even on the call that ends the hand.
		mostCurrent._game_back.AddView(pw.getObject(), mostCurrent._dealer1.getLeft(),mostCurrent._dealer1.getTop() ,_xwidth,_xheight);
		pw.SetBackgroundImage(mostCurrent._cardback_bmp.getObject());
		pw.Invalidate();
		pw.setVisible(true);
		// With fewer than 3 cards left, no card is drawn: a message box is shown, `_endofhand` is
		// set and "true" is returned.
		if (mostCurrent._card_hand.getSize()<3) {
			Common.Msgbox2(BA.ObjectToCharSequence("ALL CARDS HAVE BEEN PULLED FROM THE DECK"), BA.ObjectToCharSequence("New Deal"), "OK", "", "", Common.LoadBitmap(File.getDirAssets(),"icon-40.png").getObject(), mostCurrent.activityBA);
			_endofhand = true; return String.valueOf(true);}
		// The last list entry is treated as the top of the deck; it is read, then removed, before
		// being handed to `_movecardtohand_deck`.
		_card=BA.ObjectToString(mostCurrent._card_hand.Get(mostCurrent._card_hand.getSize()-1));
		mostCurrent._card_hand.RemoveAt(mostCurrent._card_hand.getSize()-1);
		_movecardtohand_deck(xplayer, _card);
		// The remaining count is shown only below 10; for example, 9 cards left shows "9", while
		// 10 or more leaves the label untouched.
		if (mostCurrent._card_hand.getSize()<10) {
			mostCurrent._card_lbl.setText(BA.ObjectToCharSequence(mostCurrent._card_hand.getSize()));
			mostCurrent._card_lbl.BringToFront();
			mostCurrent._card_lbl.setVisible(true);
		}
		// Only a pull by player 3 refreshes the deadwood label, using
		// `_first_hand_check_score(3)`.
		if (xplayer==3) { 
			mostCurrent._deadwood_lbl.setText(BA.ObjectToCharSequence("Deadwood "+BA.NumberToString(_first_hand_check_score(3))));
		}
		return String.valueOf(false);
	}

	public static void initializeProcessGlobals() {
		// The flag is set before the call, so a failing `_process_globals` is not retried on a
		// later call; its checked exception is rethrown unchecked.
		if (!processGlobalsRun) {
			processGlobalsRun = true;
			try {
				_process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
	private static boolean processGlobalsRun = false;
	public static String _process_globals() throws Exception{
		 _cards_map=new Map();
		 _cards_map2=new Map();
		 _map2=new Map(); // stats 
		 _p=new List[4];
		{
			int d2193 = _p.length;
			for (int i2193 = 0;i2193 < d2193;i2193++ )
				_p[i2193]=new List();
		} ;
		 _p_mates=new List[4];
		{
			int d2194 = _p_mates.length;
			for (int i2194 = 0;i2194 < d2194;i2194++ )
				_p_mates[i2194]=new List();
		} ;
		 _turn=0;
		 _endofgame=false;
		 _endofhand=false;
		 _current_view="";
		 _speed=0;
		 _xsound=false;
		 _ani="";
		 _xtime=0;
		_dealer=0; 
		 _board=new List();
		_all_games = 0;
		 _prompt=false;
		 _players=0;
		 _all_cards=new List();
		 // The first dealer label starts as "YOU".
		 _deals = "YOU";
		 _card_order=new Map();
		 _xscore=new Map();
		 _p1_mate_select=new List();
		 _hit_card="";
		 _mates_panel_list=new List[6];
		{
			int d2208 = _mates_panel_list.length;
			for (int i2208 = 0;i2208 < d2208;i2208++ )
				_mates_panel_list[i2208]=new List();
		} ;
		 _main_holdings=new List();
		 _play_list=new List();
		_card_cnt=0;
		 _debug=false;
		 _score=new int[2];
		 _hand_score=new int[2];
		 _score_list=new List[2];
		{
			int d2212 = _score_list.length;
			for (int i2212 = 0;i2212 < d2212;i2212++ )
				_score_list[i2212]=new List();
		} ;
		 _save_card="";
		 _player_knock_card="";
		// -1 here means no slot is selected yet.
		_selectedid=-1;
		_selectedrow=0;
		_xyscore=0;
		_adready=false;
		_xmates_prompt = false;
		_xfirst_prompt = false;
		_xsecond_prompt = false;
		return "";
	}
	
	/**
	 * Opens the store link kept in the tag of the tapped more-games tile.
	 */
	public static String _open_web_click() throws Exception{
		PanelWrapper _pw = new PanelWrapper();
		_pw.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
		mostCurrent.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BA.ObjectToString(_pw.getTag()))));
		return "";
	}

	/**
	 * Slides the options window toward the horizontal centre of the activity in seven equal steps.
	 */
	public static String _opts_click() throws Exception{
int x, _swing;
 mostCurrent._win.BringToFront();
		mostCurrent._win.setVisible(true);
		// Step is one seventh of the distance to the centred left edge, using integer division.
		// For example, an activity width of 800, window width of 400 and left of 0 give a target
		// of 200 and a step of 28, so the window ends at 196.
		_swing=((mostCurrent._activity.getWidth()-mostCurrent._win.getWidth())/2 - mostCurrent._win.getLeft())/7;
		{
			int step16= 1;
			int limit16=7;
			for (x = 1; (step16 > 0 && x <= limit16) || (step16 < 0 && x >= limit16); x = ((int)(0 + x + step16)) ) {
				mostCurrent._win.setLeft(mostCurrent._win.getLeft()+_swing);
				// `DoEvents` lets each intermediate position draw before the next move.
				Common.DoEvents();
				}
		}
;
		return "";
	}
	
	/**
	 * Applies the option named by the caption of the radio button that raised the event; the
	 * caption text is the only key used.
	 */
	public static String _radio1_checkedchange(boolean _checked) throws Exception{
CompoundButtonWrapper.RadioButtonWrapper rd=new CompoundButtonWrapper.RadioButtonWrapper();
		rd.setObject((RadioButton)(Common.Sender(mostCurrent.activityBA)));
		String _caption=rd.getText();
		// Only the button being checked applies its option; the one being unchecked is passed over.
		if (!_checked) return "";
		// Captions must match exactly. Each branch updates `_map2`, for saving, and all but Deuces
		// also the live global the game reads.
		if (_caption.equals("Deuces Wild ON")) _map2.Put("Deuces",true);
		else if (_caption.equals("Deuces Wild OFF")) _map2.Put("Deuces",false);
		else if (_caption.equals("Fast Animation")) {_map2.Put("Animation", "Fast"); 
			_ani="False"; 
			_speed=8; 
			_xtime=125; }
		else if (_caption.equals("Slow Animation")) {_map2.Put("Animation", "Slow"); 
			_ani = "Slow";
			_speed=12; 
			_xtime=200; }
		else if (_caption.equals("Sound On")) {_map2.Put("Sound",true); _xsound=true;}
		else if (_caption.equals("Sound Off")) {_map2.Put("Sound",false);  _xsound=false;}
		else if (_caption.equals("Standard Game(100)")) {_map2.Put("Game_Type",true); _g_type = true;_xyscore = 100;}
		else if (_caption.equals("Quick Game(30)")) {_map2.Put("Game_Type",false); _g_type = false;_xyscore = 30;}
		else if (_caption.equals("Mates Prompt ON")) {_map2.Put("Mates_Prompt",true); _xmates_prompt = true;}
		else if (_caption.equals("Mates Prompt OFF")) {_map2.Put("Mates_Prompt",false); _xmates_prompt = false;}
		// The map is saved on every checked event, even when the caption matched no branch.
		File.WriteMap(File.getDirInternal(), "Stats5.txt", _map2); 
		return "";
	}
	
	/**
	 * Regroups player `_xturn`'s cards, plus `_xcard` unless it is "nothing", into up to three
	 * mate panels. It first returns cards from incomplete panels to the hand, then extracts runs
	 * and sets in two orders and compares the point totals of what each order leaves over.
	 */
	public static String _recalculate_cards(int _xturn,String _xcard) throws Exception{
// Get all hand cards remove mates place in their own group to dump on the panel after drop
List _hand=new List(); 
		List _list=new List();
		int _xi=0;
		int _xpos;
		List _runs_first_left;
		List _sets_first_left;
		String tagcard="";
		_hand.Initialize();
		_list.Initialize();
// put the cards of panels holding fewer than 3 back in the hand, then read the hand
		
		List[] _new_mates=new List[3];
		{
		int d3110 = _new_mates.length;
		for (int i3110 = 0;i3110 < d3110;i3110++ )
			_new_mates[i3110]=new List();
		};
		
		List[] _new_mates2=new List[3];
		for (_xpos=0;_xpos<=2;_xpos++) {
		_new_mates[_xpos].Initialize();
		_new_mates2[_xpos]=new List();
		_new_mates2[_xpos].Initialize();
		}
		// Panels with fewer than 3 entries are broken up and emptied, their cards put back into the
		// hand first, so they can be regrouped.
		for (_xpos=0;_xpos<=2;_xpos++) {
			if (_mates_panel_list[_xpos].getSize()<3) {
				for (_xi=0;_xi<=_mates_panel_list[_xpos].getSize()-1;_xi++) {
					String tagMate= BA.ObjectToString(_mates_panel_list[_xpos].Get(_xi));
					if (tagMate.equals("[]")) continue;				
					// Searches slots 0 to 10 for the first one tagged "nothing"; if none is free,
					// the card is not placed anywhere.
					for (int i1=0;i1<=10;i1++) {
						if (mostCurrent._player[_xturn][i1].getTag().equals("nothing")) {
							mostCurrent._player[_xturn][i1].setTag(tagMate);
							break;
						}
					} // find the first open hand slot and put the card there
				} // looping thru the mates currently on the panel
				_mates_panel_list[_xpos].Clear();
			} // panels holding fewer than 3 cards
		} // panel windows 1-2-3
// ------------------------------------------------------------------
		
		for (int i13=0;i13<=10;i13++) {
				if (!BA.ObjectToString(mostCurrent._player[_xturn][i13].getTag()).equals("nothing")) {
			_hand.Add(mostCurrent._player[_xturn][i13].getTag());
				}
			}
		if (_xcard.equals("nothing") == false)
			_hand.Add(_xcard);
		
		List list1=new List(); 
		list1.Initialize();
		// First order, runs before sets. Up to three runs are taken from `_check_for_run2`,
		// stopping at the first result with fewer than 3 cards.
		for (_xpos=0;_xpos<=2;_xpos++) {
			list1.Clear();
			list1=_check_for_run2(_hand);
			if (list1.getSize() < 3) break;
			for (int i19=0;i19<=list1.getSize()-1;i19++) {
				String _mate_card= BA.ObjectToString(list1.Get(i19));
				// Reaching the passed card stops the removal, so it and any later cards of that
				// group stay in `_hand`.
				if ((_xcard.equals("nothing") == false) && (_mate_card.equals(_xcard))) {
					break;
				} // break if card passed in is the same as the mate
				for(int i20=_hand.getSize()-1;i20>=0;i20--) {// Remove the mated card from the hand
					if (_mate_card.equals(BA.ObjectToString(_hand.Get(i20)))) {
						_hand.RemoveAt(i20);
					}
				} // take card out of the hand since it is now in _new_mates
				
			} // cycle thru mates cards Build new panel
			// The group's cards are added to the first `_new_mates` slot holding fewer than 3 cards.
			for (int i21=0;i21<=2;i21++) { // build holdings lists while removing from hand
				if (_new_mates[i21].getSize()<3) {
					_new_mates[i21].AddAll(list1);
					break;
				}
			} // put it in the first group that has room
		} // end of run list processing
		// Sets come from `_get_3_mates` for this player rather than from `_hand`.
		for (_xpos=0;_xpos<=2;_xpos++) {
			list1.Clear();
			list1=_get_3_mates(_xturn,"nothing");
			if (list1.getSize() < 3) break;
			for (int i19=0;i19<=list1.getSize()-1;i19++) {
				String _mate_card=BA.ObjectToString(list1.Get(i19));
				if ((_xcard.equals("nothing") ==false) && (_mate_card.equals(_xcard))) break;
				
				for (int i20=_hand.getSize()-1;i20>=0;i20--) {// Remove the mated card from the hand
					if (_mate_card.equals(BA.ObjectToString(_hand.Get(i20)))) {
						_hand.RemoveAt(i20);
					}
				} // take card out of the hand since it is now in _new_mates
				
			} // cycle thru mates cards Build new panel
			for (int i21=0;i21<=2;i21++) { // build holdings lists while removing from hand
				if (_new_mates[i21].getSize()<3) {
					_new_mates[i21].AddAll(list1);
					break;
				}
			} // put it in the first group that has room
		} // end of mates processing
// Now figure out the right side by seeing who has the smallest total card count (Once that is done check that all mates are taken care of)
		_list.AddAll(_hand);
		
		// The second order starts again from the whole hand and the passed card.
		_hand.Clear();
		for (int i13=0;i13<=10;i13++) {
			if (!BA.ObjectToString(mostCurrent._player[_xturn][i13].getTag()).equals("nothing"))
			_hand.Add(mostCurrent._player[_xturn][i13].getTag());
			}
		if (_xcard.equals("nothing") == false)
			_hand.Add(_xcard);
		// Second order: sets first, then runs, filling the `_new_mates2` slots.
		for (_xpos=0;_xpos<=2;_xpos++) {
			list1.Clear();
			list1=_get_3_mates(_xturn,"nothing");
			if (list1.getSize() < 3) break;
			for (int i19=0;i19<=list1.getSize()-1;i19++) {
				String _mate_card=BA.ObjectToString(list1.Get(i19));
				if ((_xcard.equals("nothing")==false) && (_mate_card.equals(_xcard))) {
					break;
				}
				for (int i20=_hand.getSize()-1;i20>=0;i20--) {// Remove the mated card from the hand
					if (_mate_card.equals(BA.ObjectToString(_hand.Get(i20)))) {
						_hand.RemoveAt(i20);
					} // card removed from hand
				}
			}
			for (int i21=0;i21<=2;i21++) { // build holdings lists while removing from hand
				if (_new_mates2[i21].getSize()<3) {
					_new_mates2[i21].AddAll(list1);
					break;
				} // panel building code
			} // put it in the first group that has room
		} // cycle all mates in passed in hand

		for (_xpos=0;_xpos<=2;_xpos++) {
			list1.Clear();
			list1=_check_for_run2(_hand);
			if (list1.getSize() < 3) break;
			for (int i19=0;i19<=list1.getSize()-1;i19++) {
				String _mate_card=BA.ObjectToString(list1.Get(i19));
				if ((_xcard.equals("nothing")==false) && (_mate_card.equals(_xcard))) {
					break;
				}
				for (int i20=_hand.getSize()-1;i20>=0;i20--) {// Remove the mated card from the hand
					if (_mate_card.equals(BA.ObjectToString(_hand.Get(i20)))) {
						_hand.RemoveAt(i20);
					} // card removed from hand
				}
			}
			for (int i21=0;i21<=2;i21++) { // build holdings lists while removing from hand
				if (_new_mates2[i21].getSize()<3) {
					_new_mates2[i21].AddAll(list1);
					break;
				} // panel building code
			} // put it in the first group that has room
		} // cycle all runs in passed in hand
// The collections from left and right are in place we need lists to hold them for score	
		
		_runs_first_left=new List();
		_runs_first_left.Initialize();
		_sets_first_left=new List();
		_sets_first_left.Initialize();
		_runs_first_left.AddAll(_list);
		_sets_first_left.AddAll(_hand);
		// Marker tags are removed walking backwards, so `RemoveAt` does not shift entries that
		// have not been visited yet.
		for (_xpos=_runs_first_left.getSize()-1;_xpos>=0;_xpos--) {
			tagcard=BA.ObjectToString(_runs_first_left.Get(_xpos));
			if (tagcard.equals("nothing")) 
				_runs_first_left.RemoveAt(_xpos); 
			else if (tagcard.equals("[]")) _runs_first_left.RemoveAt(_xpos);
		}
		for (_xpos=_sets_first_left.getSize()-1;_xpos>=0;_xpos--) {
			tagcard=BA.ObjectToString(_sets_first_left.Get(_xpos));
			if (tagcard.equals("nothing")) 
				_sets_first_left.RemoveAt(_xpos);
			else if (tagcard.equals("[]")) _sets_first_left.RemoveAt(_xpos);
		}
		int _runs_first_points=0;
		int _sets_first_points=0;
		// Each leftover card scores by its first character; for example, leftovers whose first
		// characters map to 10 and 5 in `_xscore` total 15.
		for (_xpos=0;_xpos<=_runs_first_left.getSize()-1;_xpos++) {
			String rank=BA.ObjectToString(BA.ObjectToString(_runs_first_left.Get(_xpos)).charAt(0));
			_runs_first_points+=(int) BA.ObjectToNumber(_xscore.Get(rank));
		}
		for (_xpos=0;_xpos<=_sets_first_left.getSize()-1; _xpos++) {
			String rank=BA.ObjectToString(BA.ObjectToString(_sets_first_left.Get(_xpos)).charAt(0));
			_sets_first_points+=(int) BA.ObjectToNumber(_xscore.Get(rank));
		}

		// The order that leaves fewer points is installed: slots with at least 3 cards replace
		// the matching panel and their cards are cleared from the hand.
		if (_runs_first_points>_sets_first_points) {
			for (_xpos=0;_xpos<=2;_xpos++) {
				if (_new_mates2[_xpos].getSize() >= 3) {
					_mates_panel_list[_xpos].Clear();
					_mates_panel_list[_xpos].AddAll(_new_mates2[_xpos]);
					for(_xi=0;_xi<=_new_mates2[_xpos].getSize()-1;_xi++) {
						tagcard=BA.ObjectToString(_new_mates2[_xpos].Get(_xi));
						_remove_card_from_hand(_xturn,tagcard);
						} 
				}
			}  // load 3 possible mate windows if at least 3 cards
			return "";
		}
		for (_xpos=0;_xpos<=2;_xpos++) {
			if (_new_mates[_xpos].getSize() >= 3) {
				_mates_panel_list[_xpos].Clear();
				_mates_panel_list[_xpos].AddAll(_new_mates[_xpos]);
				for(_xi=0;_xi<=_new_mates[_xpos].getSize()-1;_xi++) {
					tagcard=BA.ObjectToString(_new_mates[_xpos].Get(_xi));
					_remove_card_from_hand(_xturn,tagcard);
					} 
			}
		}  // load 3 possible mate windows if at least 3 cards
		return "";
	}

	// ---------------------------------------------------------------
	
	public static String _player3_need_check(String _xNeeded ,int _xturn) throws Exception{
	 List _board2,_myBest;
	 int _i13,_i14,_i15,_i16,_i17;
	 String sXi, sXj, sXi_card;
	 	
	 _board2 = new List();
	 _board2.Initialize();
	 _myBest=new List();
	 _myBest.Initialize();
	
	 // Empty, "null" and "nothing" tags are skipped, so every tag examined below has a first
	 // character; `_xNeeded` must also be non-empty.
	 for (_i13=0;_i13<=10;++_i13) {
			sXi=BA.ObjectToString(mostCurrent._player[_xturn][_i13].getTag());
			if (sXi.equals("")==false && sXi.equals("null")==false && sXi.equals("nothing")==false)
			_board2.Add(sXi);
	 }

	 int _mates_possible=0;
	 int _found=0; // set once a group of three with the same first character is taken out
	 // Two passes, each removing at most one triple into `_myBest` before restarting the scan on
	 // the shortened list.
	 for (_i13=0;_i13<=1;_i13++) {
		 for (_i14=0;_i14<=_board2.getSize()-1;_i14++) {
			 sXi=BA.ObjectToString(_board2.Get(_i14));
			 
			 for (_i15=0;_i15<=_board2.getSize()-1;_i15++) {
				 if (_i14!=_i15) {
					 sXj=BA.ObjectToString(_board2.Get(_i15));
					 if (sXi.charAt(0)==sXj.charAt(0)) {
						 for (_i16=0;_i16<=_board2.getSize()-1;_i16++) {
							 if (_i16!=_i14&&_i16!=_i15) {
								 sXi_card=BA.ObjectToString(_board2.Get(_i16));
								 if (sXi_card.charAt(0)==sXi.charAt(0)){
									 _myBest.Add(sXi);
									 _myBest.Add(sXj);
									 _myBest.Add(sXi_card);
// Remove cards from board2 (Only listed once )									
									 for (_i17=_board2.getSize()-1;_i17>=0;_i17--) {
										 if (_i17==_i14||_i17==_i15||_i17==_i16) 
											 _board2.RemoveAt(_i17);	
									 }
									 _found=1;
									 _mates_possible=_mates_possible+1;
									 break;
								 }
							 }
							 if (_found==1)
								 break;
						 }
					 }
				 }
				 if (_found==1)
					 break;
			 }
			 if (_found==1) {
				 _found=0;
				 break;
			 }
		 }
	 }
	for (_i13=0;_i13<=_board2.getSize()-1;_i13++)
		if (BA.ObjectToString(_board2.Get(_i13)).charAt(0)==_xNeeded.charAt(0))
			return BA.ObjectToString(true);
	
	return BA.ObjectToString(false);
}
	// ---------- End of Player 3 procedure -------------------
	
	// The computer's hand (player 1).
	public static String _remove_card_from_hand(String _xcard) throws Exception{
		return _remove_card_from_hand(1,_xcard);
	}

	public static String _remove_card_from_hand(int _xplayer,String _xcard) throws Exception{
int xi;
		// Scans from slot 10 down and stops at the first match, so only the highest-indexed copy
		// is cleared; no match leaves the hand unchanged.
		for (xi = 10; xi>=0;xi--) {
			if (BA.ObjectToString(mostCurrent._player[_xplayer][xi].getTag()).equals(_xcard)) {
					mostCurrent._player[_xplayer][xi].setTag("nothing");
					break;
				}
			
		} // cycle thru hand til you find it then remove it
		return "";
	}

/*
 * Computer-player and layout logic for a gin rummy card game, held as static methods on the main
 * activity. The methods read hands from the card views in mostCurrent._player[player][slot], where
 * each view's tag is a card string or "nothing" for an empty slot. _see_if_mates_end strips sets
 * and runs out of a hand and returns the cards left over. _see_if_need_card decides whether an
 * offered card completes or extends a meld, taking it from the board and handing each found meld to
 * _add_computer_mates. Both need _card_order filled and the views created by _setup_player first;
 * the rest enables meld entry for player 3 and fits text to control heights.
 */

/**
 * Returns the cards of a player's hand left after removing the sets and runs it contains. Sets are
 * searched first when _find_lowest_score reports 1 for the hand with no extra card, and runs first
 * otherwise. Each kind is searched at most three times, stopping once the finder returns fewer
 * than three cards.
 */
public static List _see_if_mates_end(String _searchtag,int _playersub_id) throws Exception{
List _ilist = null;
List _left_cards = null;
int _i = 0;
int _j = 0;
String _tt = "";
int _mate_index = 0;
boolean _prompt_shown = false;
_ilist = new List();
_i = 0;
_prompt_shown = false;
_ilist.Initialize();
_left_cards = new List();
_left_cards.Initialize();
// 5 stands for player 3 with the mates prompt treated as already shown
if (_playersub_id==5) { 
_prompt_shown = anywheresoftware.b4a.keywords.Common.True;
_playersub_id = (int) (3);
 };
// grab the whole hand of the player
{
final int step25 = 1;
final int limit25 = (int) (10);
_i = (int) (0) ;
// Eleven slots, 0 to 10 inclusive; slots tagged "nothing" or "null" are empty and skipped.
for (;(step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25) ;_i = ((int)(0 + _i + step25))  ) {
_tt = BA.ObjectToString(mostCurrent._player[_playersub_id][_i].getTag());
if ((_tt).equals("nothing") == false && (_tt).equals("null") == false) { 
_left_cards.Add((Object)(_tt));
 };
 }
};
{
final int step29 = -1;
final int limit29 = (int) (0);
// Walks backward so that RemoveAt does not shift entries not yet visited.
_i = (int) (_left_cards.getSize()-1) ;
for (;(step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29) ;_i = ((int)(0 + _i + step29))  ) {
_tt = BA.ObjectToString(_left_cards.Get(_i));
if ((_tt).equals("nothing") || (_tt).equals("null")) { 
_left_cards.RemoveAt(_i);};
 }
};
// Order matters: cards taken by the first kind of meld are gone from _left_cards before the second
// kind is searched, so a card that fits both a set and a run ends up in whichever is searched
// first.
if (_find_lowest_score(_playersub_id,"nothing")==1) { 
{
final int step51 = 1;
final int limit51 = (int) (2);
_i = (int) (0) ;
// At most three sets, each taken from what the previous ones left.
for (;(step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51) ;_i = ((int)(0 + _i + step51))  ) {
_ilist.Clear();
_ilist = _get_3_mates_end(_playersub_id,"nothing",_left_cards);
// Fewer than three cards means no set was found, which ends the set search.
if (_ilist.getSize()<3) { 
if (true) break;
 };
// The toast appears once per call: _prompt_shown flips to true the first time any meld is found, and it
// is already true when player 5 was passed in.
if (_xmates_prompt==anywheresoftware.b4a.keywords.Common.True && _prompt_shown==anywheresoftware.b4a.keywords.Common.False) { 
_prompt_shown = anywheresoftware.b4a.keywords.Common.True;
if (_playersub_id==3) { 
 try {
mostCurrent._tt.showInfoToast("Add Mates to the red Mates Boxes. Your opponent can't see your Mates.");
 } 
       catch (Exception e71) {
			processBA.setLastException(e71);anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 };
 };
// take the cards of the found mates out of the hand
{
// Every entry of _left_cards equal to a meld card is removed, so duplicate tags all go.
final int step77 = 1;
final int limit77 = (int) (_ilist.getSize()-1);
_mate_index = (int) (0) ;
for (;(step77 > 0 && _mate_index <= limit77) || (step77 < 0 && _mate_index >= limit77) ;_mate_index = ((int)(0 + _mate_index + step77))  ) {
_tt = BA.ObjectToString(_ilist.Get(_mate_index));
{
final int step79 = -1;
final int limit79 = (int) (0);
_j = (int) (_left_cards.getSize()-1) ;
for (;(step79 > 0 && _j <= limit79) || (step79 < 0 && _j >= limit79) ;_j = ((int)(0 + _j + step79))  ) {
if ((_tt).equals(BA.ObjectToString(_left_cards.Get(_j)))) { 
_left_cards.RemoveAt(_j);};
 }
};
 }
};
 }
};
{
// Runs are searched in the cards the sets left behind.
final int step88 = 1;
final int limit88 = (int) (2);
_i = (int) (0) ;
for (;(step88 > 0 && _i <= limit88) || (step88 < 0 && _i >= limit88) ;_i = ((int)(0 + _i + step88))  ) {
_ilist.Clear();
_ilist = _check_for_run2(_left_cards);
// In this branch a failed run search ends the method, returning the leftovers directly.
if (_ilist.getSize()<3) { 
if (true) return _left_cards;
 };
if (_xmates_prompt==anywheresoftware.b4a.keywords.Common.True && _prompt_shown==anywheresoftware.b4a.keywords.Common.False) { 
_prompt_shown = anywheresoftware.b4a.keywords.Common.True;
if (_playersub_id==3) { 
 try {
mostCurrent._tt.showInfoToast("Add Mates to the red Mates Boxes. Your opponent can't see your Mates.");
 } 
       catch (Exception e106) {
			processBA.setLastException(e106);anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 };
 };
{
final int step112 = 1;
final int limit112 = (int) (_ilist.getSize()-1);
_mate_index = (int) (0) ;
for (;(step112 > 0 && _mate_index <= limit112) || (step112 < 0 && _mate_index >= limit112) ;_mate_index = ((int)(0 + _mate_index + step112))  ) {
_tt = BA.ObjectToString(_ilist.Get(_mate_index));
{
final int step114 = -1;
final int limit114 = (int) (0);
_j = (int) (_left_cards.getSize()-1) ;
for (;(step114 > 0 && _j <= limit114) || (step114 < 0 && _j >= limit114) ;_j = ((int)(0 + _j + step114))  ) {
if ((_tt).equals(BA.ObjectToString(_left_cards.Get(_j)))) { 
_left_cards.RemoveAt(_j);};
 }
};
 }
};
 }
};
 }else {
{
// Runs-first branch: up to three runs from _check_for_run2, then up to three sets from what
// remains.
final int step121 = 1;
final int limit121 = (int) (2);
_i = (int) (0) ;
for (;(step121 > 0 && _i <= limit121) || (step121 < 0 && _i >= limit121) ;_i = ((int)(0 + _i + step121))  ) {
_ilist.Clear();
_ilist = _check_for_run2(_left_cards);
if (_ilist.getSize()<3) { 
if (true) break;
 };
if (_xmates_prompt==anywheresoftware.b4a.keywords.Common.True && _prompt_shown==anywheresoftware.b4a.keywords.Common.False) { 
_prompt_shown = anywheresoftware.b4a.keywords.Common.True;
if (_playersub_id==3) { 
 try {
mostCurrent._tt.showInfoToast("Add Mates to the red Mates Boxes. Your opponent can't see your Mates.");
 } 
       catch (Exception e134) {
			processBA.setLastException(e134);anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 };
 };
// only the first matching card is taken out for a run
{
final int step140 = 1;
final int limit140 = (int) (_ilist.getSize()-1);
_mate_index = (int) (0) ;
for (;(step140 > 0 && _mate_index <= limit140) || (step140 < 0 && _mate_index >= limit140) ;_mate_index = ((int)(0 + _mate_index + step140))  ) {
_tt = BA.ObjectToString(_ilist.Get(_mate_index));
{
final int step142 = -1;
final int limit142 = (int) (0);
_j = (int) (_left_cards.getSize()-1) ;
for (;(step142 > 0 && _j <= limit142) || (step142 < 0 && _j >= limit142) ;_j = ((int)(0 + _j + step142))  ) {
if ((_tt).equals(BA.ObjectToString(_left_cards.Get(_j)))) { 
_left_cards.RemoveAt(_j);
if (true) break;
 };
 }
};
 }
};
 }
};
{
// Sets are searched in the cards the runs left behind.
final int step150 = 1;
final int limit150 = (int) (2);
_i = (int) (0) ;
for (;(step150 > 0 && _i <= limit150) || (step150 < 0 && _i >= limit150) ;_i = ((int)(0 + _i + step150))  ) {
_ilist.Clear();
_ilist = _get_3_mates_end(_playersub_id,"nothing",_left_cards);
if (_ilist.getSize()<3) { 
if (true) break;
 };
if (_xmates_prompt==anywheresoftware.b4a.keywords.Common.True && _prompt_shown==anywheresoftware.b4a.keywords.Common.False) { 
_prompt_shown = anywheresoftware.b4a.keywords.Common.True;
if (_playersub_id==3) { 
 try {
mostCurrent._tt.showInfoToast("Add Mates to the red Mates Boxes. Your opponent can't see your Mates.");
 } 
       catch (Exception e160) {
			processBA.setLastException(e160);anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 };
 };
{
final int step166 = 1;
final int limit166 = (int) (_ilist.getSize()-1);
_mate_index = (int) (0) ;
for (;(step166 > 0 && _mate_index <= limit166) || (step166 < 0 && _mate_index >= limit166) ;_mate_index = ((int)(0 + _mate_index + step166))  ) {
_tt = BA.ObjectToString(_ilist.Get(_mate_index));
{
final int step168 = -1;
final int limit168 = (int) (0);
_j = (int) (_left_cards.getSize()-1) ;
for (;(step168 > 0 && _j <= limit168) || (step168 < 0 && _j >= limit168) ;_j = ((int)(0 + _j + step168))  ) {
if ((_tt).equals(BA.ObjectToString(_left_cards.Get(_j)))) { 
_left_cards.RemoveAt(_j);};
 }
};
 }
};
 }
};
 };
// Reached after the runs-first branch, or when the sets-first branch finds three runs.
return _left_cards;
}
/**
 * Decides whether player _player_sub wants _card_tag. It returns true when the card completes a
 * meld, which also takes it from the board through _movecardtohand_board, or when _computer_hit_code
 * accepts it. Otherwise it checks whether the card is among the pairs or same-suit neighbours left
 * in the hand. Every meld found is passed to _add_computer_mates and its cards are dropped from
 * the working hand list. When _is_it_a_run is true, the offered card is kept out of the hand list.
 */
public static boolean _see_if_need_card(String _card_tag,int _player_sub,boolean _is_it_a_run) throws Exception{
int _i = 0;
List _hand_list = null;
int _found = 0;
int _mate_index = 0;
int _hand_index = 0;
int _index_a = 0;
int _index_b = 0;
int _partial_index = 0;
int _k = 0;
int _order_a = 0;
boolean _mate_flag = false;
String _tt = "";
String _mate_tag = "";
String _card_a = "";
String _card_b = "";
String _partial_card = "";
String _rank_a = "";
String _rank_b = "";
List _run_list = null;
List _dump_list = null;
List _ilist = null;
_hand_list = new List();
_ilist = new List();
_found = 0;
_mate_flag = false;
_hand_list.Initialize();
_ilist.Initialize();
// Game already over: the initial false is returned.
if (_endofgame) { 
if (true) return _mate_flag;};
{
final int step13 = 1;
final int limit13 = (int) (10);
_i = (int) (0) ;
for (;(step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13) ;_i = ((int)(0 + _i + step13))  ) {
// Unlike in _see_if_mates_end, only "nothing" marks an empty slot here.
_tt = BA.ObjectToString(mostCurrent._player[_player_sub][_i].getTag());
if ((_tt).equals("nothing") == false) { 
_hand_list.Add((Object)(_tt));};
 }
};
if (_is_it_a_run==anywheresoftware.b4a.keywords.Common.False && (_card_tag).equals("nothing") == false) { 
_hand_list.Add((Object)(_card_tag));
 };
_hand_list = _xsort_list(_hand_list);
// Sets come before runs when _find_lowest_score returns 1 for the hand plus this card, and runs
// come first otherwise.
if (_find_lowest_score(_player_sub,_card_tag)==1) { 
_mate_flag = anywheresoftware.b4a.keywords.Common.False;
// _tt holds the offered card until a meld uses it, then becomes "nothing", so the card is taken
// from the board only once and later finders receive "nothing".
_tt = _card_tag;
{
final int step34 = 1;
final int limit34 = (int) (2);
_i = (int) (0) ;
for (;(step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34) ;_i = ((int)(0 + _i + step34))  ) {
_ilist.Clear();
// Up to three sets; the finder is given the player and the offered card, not _hand_list.
_ilist = _get_3_mates(_player_sub,_tt);
if (_ilist.getSize()>=3) { 
{
final int step39 = 1;
final int limit39 = (int) (_ilist.getSize()-1);
_mate_index = (int) (0) ;
for (;(step39 > 0 && _mate_index <= limit39) || (step39 < 0 && _mate_index >= limit39) ;_mate_index = ((int)(0 + _mate_index + step39))  ) {
_mate_tag = BA.ObjectToString(_ilist.Get(_mate_index));
if ((_tt).equals("nothing") == false) { 
if ((_mate_tag).equals(_tt)) { 
_mate_flag = anywheresoftware.b4a.keywords.Common.True;
// the offered card is used up
_tt = "nothing";
anywheresoftware.b4a.keywords.Common.LogColor("MoveCardToHand_Board 3",anywheresoftware.b4a.keywords.Common.Colors.Green);
_movecardtohand_board(_player_sub);
 };
 };
{
final int step56 = -1;
final int limit56 = (int) (0);
_hand_index = (int) (_hand_list.getSize()-1) ;
for (;(step56 > 0 && _hand_index <= limit56) || (step56 < 0 && _hand_index >= limit56) ;_hand_index = ((int)(0 + _hand_index + step56))  ) {
// Every hand entry equal to the meld card is removed, walking backward so removals skip no
// entries.
if ((_mate_tag).equals(BA.ObjectToString(_hand_list.Get(_hand_index)))) { 
_hand_list.RemoveAt(_hand_index);
 };
 }
};
 }
};
// The whole meld is passed on before _ilist is cleared for the next pass.
_add_computer_mates(_ilist);
anywheresoftware.b4a.keywords.Common.Log("Computer Mates "+BA.ObjectToString(_ilist));
_ilist.Clear();
 }else {
// Fewer than three cards: no more sets.
if (true) break;
 };
 }
};
{
final int step72 = 1;
final int limit72 = (int) (2);
_i = (int) (0) ;
for (;(step72 > 0 && _i <= limit72) || (step72 < 0 && _i >= limit72) ;_i = ((int)(0 + _i + step72))  ) {
_ilist.Clear();
// Runs are sought in the hand left after the sets.
_ilist = _check_for_run2(_hand_list);
if (_ilist.getSize()>=3) { 
{
final int step76 = 1;
final int limit76 = (int) (_ilist.getSize()-1);
_mate_index = (int) (0) ;
for (;(step76 > 0 && _mate_index <= limit76) || (step76 < 0 && _mate_index >= limit76) ;_mate_index = ((int)(0 + _mate_index + step76))  ) {
_mate_tag = BA.ObjectToString(_ilist.Get(_mate_index));
if ((_tt).equals("nothing") == false) { 
if ((_mate_tag).equals(_tt)) { 
_mate_flag = anywheresoftware.b4a.keywords.Common.True;
_tt = "nothing";
anywheresoftware.b4a.keywords.Common.LogColor("MoveCardToHand_Board Run",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
_movecardtohand_board(_player_sub);
 };
 };
{
final int step94 = -1;
final int limit94 = (int) (0);
_hand_index = (int) (_hand_list.getSize()-1) ;
for (;(step94 > 0 && _hand_index <= limit94) || (step94 < 0 && _hand_index >= limit94) ;_hand_index = ((int)(0 + _hand_index + step94))  ) {
if ((_mate_tag).equals(BA.ObjectToString(_hand_list.Get(_hand_index)))) { 
_hand_list.RemoveAt(_hand_index);
 };
 }
};
 }
};
_add_computer_mates(_ilist);
anywheresoftware.b4a.keywords.Common.Log("Computer Run "+BA.ObjectToString(_ilist));
_ilist.Clear();
 }else {
if (true) break;
 };
 }
};
 }else {
// Runs-first order, otherwise the same steps as the sets-first branch.
_mate_flag = anywheresoftware.b4a.keywords.Common.False;
_tt = _card_tag;
{
final int step111 = 1;
final int limit111 = (int) (2);
_i = (int) (0) ;
for (;(step111 > 0 && _i <= limit111) || (step111 < 0 && _i >= limit111) ;_i = ((int)(0 + _i + step111))  ) {
_ilist.Clear();
_ilist = _check_for_run2(_hand_list);
if (_ilist.getSize()>=3) { 
{
final int step115 = 1;
final int limit115 = (int) (_ilist.getSize()-1);
_mate_index = (int) (0) ;
for (;(step115 > 0 && _mate_index <= limit115) || (step115 < 0 && _mate_index >= limit115) ;_mate_index = ((int)(0 + _mate_index + step115))  ) {
_mate_tag = BA.ObjectToString(_ilist.Get(_mate_index));
if ((_tt).equals("nothing") == false) { 
if ((_mate_tag).equals(_tt)) { 
_mate_flag = anywheresoftware.b4a.keywords.Common.True;
_tt = "nothing";
anywheresoftware.b4a.keywords.Common.LogColor("MoveCardToHand_Board Run",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
_movecardtohand_board(_player_sub);
 };
 };
{
final int step134 = -1;
final int limit134 = (int) (0);
_hand_index = (int) (_hand_list.getSize()-1) ;
for (;(step134 > 0 && _hand_index <= limit134) || (step134 < 0 && _hand_index >= limit134) ;_hand_index = ((int)(0 + _hand_index + step134))  ) {
if ((_mate_tag).equals(BA.ObjectToString(_hand_list.Get(_hand_index)))) { 
_hand_list.RemoveAt(_hand_index);
 };
 }
};
 }
};
_add_computer_mates(_ilist);
anywheresoftware.b4a.keywords.Common.Log("Computer Run "+BA.ObjectToString(_ilist));
_ilist.Clear();
 }else {
if (true) break;
 };
 }
};
{
final int step148 = 1;
final int limit148 = (int) (2);
_i = (int) (0) ;
for (;(step148 > 0 && _i <= limit148) || (step148 < 0 && _i >= limit148) ;_i = ((int)(0 + _i + step148))  ) {
_ilist.Clear();
// Sets after runs, with _tt already "nothing" if a run used the offered card.
_ilist = _get_3_mates(_player_sub,_tt);
if (_ilist.getSize()>=3) { 
{
final int step153 = 1;
final int limit153 = (int) (_ilist.getSize()-1);
_mate_index = (int) (0) ;
for (;(step153 > 0 && _mate_index <= limit153) || (step153 < 0 && _mate_index >= limit153) ;_mate_index = ((int)(0 + _mate_index + step153))  ) {
_mate_tag = BA.ObjectToString(_ilist.Get(_mate_index));
if ((_tt).equals("nothing") == false) { 
if ((_mate_tag).equals(_tt)) { 
_mate_flag = anywheresoftware.b4a.keywords.Common.True;
_tt = "nothing";
anywheresoftware.b4a.keywords.Common.LogColor("MoveCardToHand_Board 3",anywheresoftware.b4a.keywords.Common.Colors.Green);
_movecardtohand_board(_player_sub);
 };
 };
{
final int step165 = -1;
final int limit165 = (int) (0);
_hand_index = (int) (_hand_list.getSize()-1) ;
for (;(step165 > 0 && _hand_index <= limit165) || (step165 < 0 && _hand_index >= limit165) ;_hand_index = ((int)(0 + _hand_index + step165))  ) {
if ((_mate_tag).equals(BA.ObjectToString(_hand_list.Get(_hand_index)))) { 
_hand_list.RemoveAt(_hand_index);
 };
 }
};
 }
};
_add_computer_mates(_ilist);
anywheresoftware.b4a.keywords.Common.Log("Computer Mates "+BA.ObjectToString(_ilist));
_ilist.Clear();
 }else {
if (true) break;
 };
 }
};
 };
// The card went into a meld, or none was offered: _computer_hit_code still runs with "nothing",
// its result is ignored, and the method returns whether a meld used the card.
if ((_tt).equals("nothing")) { 
_computer_hit_code("nothing");
if (true) return _mate_flag;
 }else {
// A true from _computer_hit_code for the card counts as wanting it.
if (_computer_hit_code(_tt)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
// From here the card fit no full meld, so the hand is checked for partial melds that include it.
_run_list = new List();
_dump_list = new List();
_ilist = new List();
_ilist.Initialize();
_dump_list.Initialize();
_run_list.Initialize();
_hand_list = _xsort_list(_hand_list);
// look for pairs of the same rank
{
final int step193 = 1;
// Up to six passes; each takes out at most one pair and then restarts the scan on the shrunken
// list.
final int limit193 = (int) (5);
_i = (int) (0) ;
for (;(step193 > 0 && _i <= limit193) || (step193 < 0 && _i >= limit193) ;_i = ((int)(0 + _i + step193))  ) {
{
final int step195 = 1;
final int limit195 = (int) (_hand_list.getSize()-1);
_index_a = (int) (0) ;
for (;(step195 > 0 && _index_a <= limit195) || (step195 < 0 && _index_a >= limit195) ;_index_a = ((int)(0 + _index_a + step195))  ) {
_card_a = BA.ObjectToString(_hand_list.Get(_index_a));
{
final int step197 = 1;
final int limit197 = (int) (_hand_list.getSize()-1);
_index_b = (int) (0) ;
for (;(step197 > 0 && _index_b <= limit197) || (step197 < 0 && _index_b >= limit197) ;_index_b = ((int)(0 + _index_b + step197))  ) {
// A card is never paired with itself.
if (_index_a==_index_b) { 
if (true) continue;};
_card_b = BA.ObjectToString(_hand_list.Get(_index_b));
if (_card_a.charAt((int) (0))==_card_b.charAt((int) (0))) { 
// A pair that _dead_card_check flags is not taken; both cards go to _dump_list instead, each only
// once.
if (_dead_card_check(_card_a,_card_b,"Mates")==false) { 
_ilist.Add((Object)(_card_a));
_ilist.Add((Object)(_card_b));
{
final int step205 = -1;
final int limit205 = (int) (0);
// Removes exactly the two paired positions, highest index first, so the lower position stays
// valid.
_k = (int) (_hand_list.getSize()-1) ;
for (;(step205 > 0 && _k <= limit205) || (step205 < 0 && _k >= limit205) ;_k = ((int)(0 + _k + step205))  ) {
if (_k==_index_a || _k==_index_b) { 
_hand_list.RemoveAt(_k);};
 }
};
_found = (int) (1);
if (true) break;
 };
if (_dump_list.IndexOf((Object)(_card_a))==-1) { 
_dump_list.Add((Object)(_card_a));};
if (_dump_list.IndexOf((Object)(_card_b))==-1) { 
_dump_list.Add((Object)(_card_b));};
 };
 }
};
// a pair was taken out, so the list has changed: start over
if (_found==1) { 
_found = (int) (0);
if (true) break;
 };
 }
};
 }
};
_hand_list = _xsort_list(_hand_list);
// look for two neighbouring cards of the same suit
{
final int step217 = 1;
// Up to six passes, one neighbour pair per pass.
final int limit217 = (int) (5);
_i = (int) (0) ;
for (;(step217 > 0 && _i <= limit217) || (step217 < 0 && _i >= limit217) ;_i = ((int)(0 + _i + step217))  ) {
{
final int step219 = 1;
final int limit219 = (int) (_hand_list.getSize()-1);
_index_a = (int) (0) ;
for (;(step219 > 0 && _index_a <= limit219) || (step219 < 0 && _index_a >= limit219) ;_index_a = ((int)(0 + _index_a + step219))  ) {
_card_a = BA.ObjectToString(_hand_list.Get(_index_a));
{
final int step221 = 1;
final int limit221 = (int) (_hand_list.getSize()-1);
_index_b = (int) (0) ;
for (;(step221 > 0 && _index_b <= limit221) || (step221 < 0 && _index_b >= limit221) ;_index_b = ((int)(0 + _index_b + step221))  ) {
if (_index_a==_index_b) { 
if (true) continue;};
_card_b = BA.ObjectToString(_hand_list.Get(_index_b));
_rank_a = BA.ObjectToString(_card_a.charAt((int) (0)));
_rank_b = BA.ObjectToString(_card_b.charAt((int) (0)));
// Both ranks must be in _card_order. Card b must be exactly one rank above a and share its second
// character; for example, if a's rank maps to 4, b's must map to 5.
_order_a = (int) (BA.ObjectToNumber(_card_order.Get((Object)(_rank_a))));
if ((int) (BA.ObjectToNumber(_card_order.Get((Object)(_rank_b))))!=_order_a+1 || _card_a.charAt((int) (1))!=_card_b.charAt((int) (1))) { 
if (true) continue;};
// Dead neighbours go to _dump_list, not to _run_list.
if (_dead_card_check(_card_a,_card_b,"Run")) { 
if (_dump_list.IndexOf((Object)(_card_a))==-1) { 
_dump_list.Add((Object)(_card_a));};
if (_dump_list.IndexOf((Object)(_card_b))==-1) { 
_dump_list.Add((Object)(_card_b));};
if (true) continue;
 };
_run_list.Add((Object)(_card_a));
_run_list.Add((Object)(_card_b));
{
final int step238 = -1;
final int limit238 = (int) (0);
_k = (int) (_hand_list.getSize()-1) ;
for (;(step238 > 0 && _k <= limit238) || (step238 < 0 && _k >= limit238) ;_k = ((int)(0 + _k + step238))  ) {
if (_k==_index_a || _k==_index_b) { 
_hand_list.RemoveAt(_k);};
 }
};
_found = (int) (1);
if (true) break;
 }
};
if (_found==1) { 
_found = (int) (0);
if (true) break;
 };
 }
};
 }
};
// No pair and no neighbours leaves nothing to build on, so the card is declined.
if (_run_list.getSize()==0 && _ilist.getSize()==0) { 
_computer_hit_code("nothing");
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// Pairs join the neighbour cards in one list that is checked against the offered card.
_run_list.AddAll(_ilist);
// With an empty hand list the partials are never checked, and the result stays false.
if (_hand_list.getSize()>0) { 
{
final int step252 = 1;
final int limit252 = (int) (_run_list.getSize()-1);
_partial_index = (int) (0) ;
for (;(step252 > 0 && _partial_index <= limit252) || (step252 < 0 && _partial_index >= limit252) ;_partial_index = ((int)(0 + _partial_index + step252))  ) {
_partial_card = BA.ObjectToString(_run_list.Get(_partial_index));
// _tt is not "nothing" on the first entry, since that case returned earlier. Once a partial uses
// the card, _tt becomes "nothing" and the next entry returns true.
if ((_tt).equals("nothing")) { 
if (true) return _mate_flag;
 }else if((_partial_card).equals(_tt)) { 
_mate_flag = anywheresoftware.b4a.keywords.Common.True;
_tt = "nothing";
anywheresoftware.b4a.keywords.Common.LogColor("MoveCardToHand_Board 5",anywheresoftware.b4a.keywords.Common.Colors.Cyan);
_movecardtohand_board(_player_sub);
 };
 }
};
 };
return _mate_flag;
}
/**
 * Puts the screen into meld-entry mode: the set, hit and discard buttons are disabled, while the
 * six mates panels (0 to 5) and all eleven of player 3's card slots are enabled.
 */
public static String  _set_click() throws Exception{
int _i = 0;
mostCurrent._set_btn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._hit_btn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._discard_btn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
{
final int step4 = 1;
final int limit4 = (int) (5);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
mostCurrent._mates_panel[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
{
final int step7 = 1;
final int limit7 = (int) (10);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
mostCurrent._player[(int) (3)][_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
return "";
}
/**
 * Fits _txt to the button's height. It starts at size 72 with a step of half that, halving the
 * step each round: if the measured height is too tall the step is subtracted, otherwise it is
 * added. For example, from 72 a too-tall text goes to 36, then to 54 if 36 fits. The height is
 * measured before each adjustment. The loop ends once the step is 0.5 or less and that height
 * fits, then 80 percent of the size is kept. Any exception is logged and the size is left as it
 * stood.
 */
public static String  _setbuttontextsize(anywheresoftware.b4a.objects.ButtonWrapper _btn,String _txt) throws Exception{
anywheresoftware.b4a.objects.StringUtils _strutils = null;
float _step = 0f;
int _txtheight = 0;
try { _strutils = new anywheresoftware.b4a.objects.StringUtils();
_btn.setText(BA.ObjectToCharSequence(_txt));
_btn.setTextSize((float) (72));
_step = _btn.getTextSize();
_txtheight = (int) (_strutils.MeasureMultilineTextHeight(_btn.getObject(),BA.ObjectToCharSequence(_txt)));
// binary search for the largest text size that fits the height
while (_step>0.5 || _txtheight>_btn.getHeight()) {
_step = (float) (_step/(double)2);
_txtheight = (int) (_strutils.MeasureMultilineTextHeight(_btn.getObject(),BA.ObjectToCharSequence(_txt)));
if (_txtheight>_btn.getHeight()) { 
_btn.setTextSize((float) (_btn.getTextSize()-_step));
 }else {
_btn.setTextSize((float) (_btn.getTextSize()+_step));
 };
 }
;
// leave a margin
_btn.setTextSize((float) (_btn.getTextSize()*0.8));
 } 
       catch (Exception e22) {
			processBA.setLastException(e22);anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Same fitting as _setbuttontextsize but for a label, and with no try block, so exceptions reach
 * the caller.
 */
public static String  _setlabeltextsize(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _txt) throws Exception{
anywheresoftware.b4a.objects.StringUtils _strutils = null;
float _step = 0f;
int _txtheight = 0;
_strutils = new anywheresoftware.b4a.objects.StringUtils();
_lbl.setText(BA.ObjectToCharSequence(_txt));
_lbl.setTextSize((float) (72));
_step = _lbl.getTextSize();
_txtheight = (int) (_strutils.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_txt)));
// binary search for the largest text size that fits the height
while (_step>0.5 || _txtheight>_lbl.getHeight()) {
_step = (float) (_step/(double)2);
_txtheight = (int) (_strutils.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_txt)));
if (_txtheight>_lbl.getHeight()) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-_step));
 }else {
_lbl.setTextSize((float) (_lbl.getTextSize()+_step));
 };
 }
;
// leave a margin
_lbl.setTextSize((float) (_lbl.getTextSize()*0.8));
return "";
}
/**
 * Creates the eleven card views of all four player rows and lays out rows 1 and 3 on _game_back;
 * rows 0 and 2 are initialized but not added. Row 1 sits at the top and row 3 at y = 5 * _xheight,
 * since (_xheight/2)*2 adds one more height. Each slot is shifted by _xwidth/2.49, so the cards
 * overlap: with _xwidth 100 the step is about 40 px, and slot 10 starts near 401. Every shown slot
 * starts tagged "nothing", the empty marker the hand scans skip.
 */
public static String  _setup_player() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (10);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
mostCurrent._player[(int) (0)][_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._player[(int) (1)][_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._game_back.AddView((android.view.View)(mostCurrent._player[(int) (1)][_i].getObject()),(int) (_i*(_xwidth/(double)2.49)),(int) (0),_xwidth,_xheight);
mostCurrent._player[(int) (1)][_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._player[(int) (1)][_i].setTag((Object)("nothing"));
mostCurrent._player[(int) (1)][_i].Invalidate();
mostCurrent._player[(int) (2)][_i].Initialize(mostCurrent.activityBA,"");
// Only row 3 gets an event prefix, Card_2, so only its cards raise events.
mostCurrent._player[(int) (3)][_i].Initialize(mostCurrent.activityBA,"Card_2");
mostCurrent._game_back.AddView((android.view.View)(mostCurrent._player[(int) (3)][_i].getObject()),(int) (_i*(_xwidth/(double)2.49)),(int) (_xheight*4+(_xheight/(double)2)*2),_xwidth,_xheight);
mostCurrent._player[(int) (3)][_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._player[(int) (3)][_i].setTag((Object)("nothing"));
mostCurrent._player[(int) (3)][_i].Invalidate();
 }
};
return "";
}

/*
 * Runs a card game whose cards are 52 numbers turned into image asset names such as "AS.png" and
 * kept in the tags of the slot views in mostCurrent._player. _startgame shuffles the numbers into
 * mostCurrent._holding and _showhand deals ten cards each to players 1 and 3. _sort_hand packs a
 * hand to the left in sorted order, and _show_player_cards moves sets and runs out of a hand into
 * the meld panels. _show_drop_screen fills the round table and labels from _score and _score_list
 * and slides the result screen in. All methods are static and reach the views through mostCurrent,
 * so they need the activity and its views to be set up first.
 */
/**
 * Builds the end-of-game table and totals, picks win or lose by _score[0] against _xyscore, then
 * animates the drop screen onto view.
 */
public static String  _show_drop_screen() throws Exception{
int _i = 0;
int _comp_round = 0;
int _my_round = 0;
int _comp_bonus = 0;
int _my_bonus = 0;
int _step_count = 0;
int _distance = 0;
int _step_size = 0;
mostCurrent._table1._clearall();
{
final int step1 = 1;
// Round count comes from list 0; with an empty list the loop does not run and both round totals
// stay 0.
final int limit1 = (int) (_score_list[(int) (0)].getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_comp_round = (int)(BA.ObjectToNumber(_score_list[(int) (0)].Get(_i)));
_my_round = (int)(BA.ObjectToNumber(_score_list[(int) (1)].Get(_i)));
// Each round gives 25 to the side with the higher score; a tie counts for _comp_bonus. Example: list 0
// = [10, 30], list 1 = [20, 5] gives _my_bonus 25 from round 1 and _comp_bonus 25 from round 2.
if (_my_round>_comp_round) { 
_my_bonus = (int) (_my_bonus+25);
 }else {
_comp_bonus = (int) (_comp_bonus+25);
 };
// Row columns are round name, list 1 score, list 0 score, matching the column 1 and column 2 order
// of the labels below.
mostCurrent._table1._addrow(new String[]{"Round "+BA.NumberToString(_i+1),BA.NumberToString(_my_round),BA.NumberToString(_comp_round)});
 }
};
mostCurrent._lblh[(int) (1)].setText(BA.ObjectToCharSequence(_score[(int) (1)]));
mostCurrent._lblh[(int) (2)].setText(BA.ObjectToCharSequence(_score[(int) (0)]));
mostCurrent._lblh2[(int) (1)].setText(BA.ObjectToCharSequence(_my_bonus));
mostCurrent._lblh2[(int) (2)].setText(BA.ObjectToCharSequence(_comp_bonus));
// Reaching or passing the _xyscore limit with _score[0] means a loss: the 100 bonus goes to column
// 2 and the lose text is shown; otherwise column 1 gets the bonus and the win text.
if (_score[(int) (0)]>=_xyscore) { 
mostCurrent._lblh4[(int) (1)].setText(BA.ObjectToCharSequence(_my_bonus+_score[(int) (1)]+0));
mostCurrent._lblh4[(int) (2)].setText(BA.ObjectToCharSequence(_comp_bonus+_score[(int) (0)]+100));
mostCurrent._lblh3[(int) (1)].setText(BA.ObjectToCharSequence(0));
mostCurrent._lblh3[(int) (2)].setText(BA.ObjectToCharSequence(100));
mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU LOSE!"));
// Passes 1 on a loss and 3 on a win to _win_cnt.
_win_cnt((int) (1));
 }else {
mostCurrent._lblh4[(int) (1)].setText(BA.ObjectToCharSequence(_my_bonus+_score[(int) (1)]+100));
mostCurrent._lblh4[(int) (2)].setText(BA.ObjectToCharSequence(_comp_bonus+_score[(int) (0)]+0));
mostCurrent._lblh3[(int) (1)].setText(BA.ObjectToCharSequence(100));
mostCurrent._lblh3[(int) (2)].setText(BA.ObjectToCharSequence(0));
mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU WIN!"));
_win_cnt((int) (3));
 };
_setlabeltextsize(mostCurrent._drop_lbl,mostCurrent._drop_lbl.getText());
 // slide the drop screen in to Left = 0 in (speed + 7) steps
_step_count = (int) (_speed+7);
// Distance is positive when the screen starts off the left edge. Example: Left = -800 and _speed =
// 3 give 10 steps of 80 pixels each.
_distance = (int) (0-mostCurrent._drop_screen.getLeft());
// Integer truncation can leave the screen short of 0, e.g. Left = -805 in 10 steps moves 80 each
// and stops at -5.
_step_size = (int) (_distance/(double)_step_count);
{
final int step31 = 1;
final int limit31 = _step_count;
for (_i = (int) (1) ; (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31)) ) {
mostCurrent._drop_screen.setLeft((int) (mostCurrent._drop_screen.getLeft()+_step_size));
// Lets the UI redraw between moves so the slide is visible.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
// Snaps to exactly 0 to take up any rest left by the truncated step size.
mostCurrent._drop_screen.setLeft((int) (0));
return "";
}
/**
 * Lays out melds for player _s. For _s == 1 it fills _mates_panel_list, returns those cards to
 * hand slots, shows the panels and redraws the hand. For other values it hands each meld straight
 * to _add_to_mates_panel for panels 3..5. Any exception is logged and the method still returns "".
 */
public static String  _show_player_cards(int _s) throws Exception{
anywheresoftware.b4a.objects.collections.List _set = null;
int _x = 0;
int _i = 0;
int _d = 0;
int _slot = 0;
anywheresoftware.b4a.objects.collections.List _candidates = null;
anywheresoftware.b4a.objects.collections.List _run = null;
int _y = 0;
int _ii = 0;
String _card = "";
try { if (_s==1) { 
 // clear every panel list that equals another one
{
final int step3 = -1;
final int limit3 = (int) (0);
// Both indices run down from 2, so when two lists compare equal the lower index is cleared and the
// higher one is kept.
for (_i = (int) (2) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i += step3) {
{
final int step5 = -1;
final int limit5 = (int) (0);
for (_d = (int) (2) ; (step5 > 0 && _d <= limit5) || (step5 < 0 && _d >= limit5); _d += step5) {
if (_d!=_i) { 
if (_mates_panel_list[_i].equals(_mates_panel_list[_d])) { 
_mates_panel_list[_d].Clear();
 };
 };
 }
};
 }
};
 };
// The result of _find_lowest_score picks the order of search: 1 means sets from _get_3_mates
// first, anything else means runs first.
if (_find_lowest_score(_s,"nothing")==1) { 
{
final int step12 = 1;
final int limit12 = (int) (2);
for (_x = (int) (0) ; (step12 > 0 && _x <= limit12) || (step12 < 0 && _x >= limit12); _x = ((int)(0 + _x + step12)) ) {
// Up to three tries, one per meld slot; each try asks _get_3_mates for a fresh set, and a result
// under 3 cards is ignored.
_set = _get_3_mates(_s,"nothing");
if (_set.getSize()>=3) { 
if (_s==1) { 
{
final int step17 = 1;
final int limit17 = (int) (2);
for (_i = (int) (0) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
// First list with fewer than 3 cards takes the set; the break stops it being copied into a second
// list.
if (_mates_panel_list[_i].getSize()<3) { 
_mates_panel_list[_i].AddAll(_set);
_dedupe_mates_panel();
{
final int step20 = 1;
final int limit20 = (int) (_set.getSize()-1);
for (_ii = (int) (0) ; (step20 > 0 && _ii <= limit20) || (step20 < 0 && _ii >= limit20); _ii = ((int)(0 + _ii + step20)) ) {
// Cards placed in a meld are taken out of the hand so later searches cannot reuse them.
_remove_card_from_hand(BA.ObjectToString(_set.Get(_ii)));
 }
};
if (true) break;
 };
 }
};
 }else {
if (_set.getSize()>=3) { 
{
final int step27 = 1;
final int limit27 = (int) (5);
for (_i = (int) (3) ; (step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27); _i = ((int)(0 + _i + step27)) ) {
if ((mostCurrent._mates_panel[_i].getTag()).equals((Object)("nothing"))) { 
// Panels 3..5 are used for the other player; a panel counts as free while its tag is "nothing".
_add_to_mates_panel(_set,(int) (3),_i);
if (true) break;
 };
 }
};
 };
 };
 };
 }
};
// Candidate list for runs: the card names in the 11 hand slots, skipping empty ones.
_candidates = new anywheresoftware.b4a.objects.collections.List();
_candidates.Initialize();
{
final int step32 = 1;
final int limit32 = (int) (10);
for (_slot = (int) (0) ; (step32 > 0 && _slot <= limit32) || (step32 < 0 && _slot >= limit32); _slot = ((int)(0 + _slot + step32)) ) {
_card = BA.ObjectToString(mostCurrent._player[_s][_slot].getTag());
if (_card.equals("nothing")==false) { 
_candidates.Add((Object)(_card));
 };
 }
};
if (_candidates.getSize()>=3) { 
_run = new anywheresoftware.b4a.objects.collections.List();
_run.Initialize();
{
final int step42 = 1;
final int limit42 = (int) (2);
for (_x = (int) (0) ; (step42 > 0 && _x <= limit42) || (step42 < 0 && _x >= limit42); _x = ((int)(0 + _x + step42)) ) {
_run.Clear();
// At most three runs are taken, and the search stops as soon as _check_for_run2 returns fewer than
// 3 cards.
_run = _check_for_run2(_candidates);
if (_run.getSize()<3) { 
if (true) break;
 };
if (_s==1) { 
{
final int step47 = 1;
final int limit47 = (int) (2);
for (_i = (int) (0) ; (step47 > 0 && _i <= limit47) || (step47 < 0 && _i >= limit47); _i = ((int)(0 + _i + step47)) ) {
if (_mates_panel_list[_i].getSize()<3) { 
_mates_panel_list[_i].AddAll(_run);
if (true) break;
 };
 }
};
 }else {
{
final int step53 = 1;
final int limit53 = (int) (5);
for (_i = (int) (3) ; (step53 > 0 && _i <= limit53) || (step53 < 0 && _i >= limit53); _i = ((int)(0 + _i + step53)) ) {
if ((mostCurrent._mates_panel[_i].getTag()).equals((Object)("nothing"))) { 
_add_to_mates_panel(_run,(int) (3),_i);
if (true) break;
 };
 }
};
 };
 // drop the cards of the run from the candidate list
{
final int step59 = 1;
final int limit59 = (int) (_run.getSize()-1);
for (_y = (int) (0) ; (step59 > 0 && _y <= limit59) || (step59 < 0 && _y >= limit59); _y = ((int)(0 + _y + step59)) ) {
_card = BA.ObjectToString(_run.Get(_y));
{
final int step60 = -1;
final int limit60 = (int) (0);
// Scans backward so RemoveAt does not shift entries that have not been checked yet.
for (_ii = (int) (_candidates.getSize()-1) ; (step60 > 0 && _ii <= limit60) || (step60 < 0 && _ii >= limit60); _ii += step60) {
if (_card.equals(BA.ObjectToString(_candidates.Get(_ii)))) { 
_candidates.RemoveAt(_ii);
 };
 }
};
 }
};
 }
};
 };
if (_s==1) { 
 // put the cards of the full panel lists into free hand slots
{
final int step70 = 1;
final int limit70 = (int) (2);
for (_i = (int) (0) ; (step70 > 0 && _i <= limit70) || (step70 < 0 && _i >= limit70); _i = ((int)(0 + _i + step70)) ) {
if (_mates_panel_list[_i].getSize()>=3) { 
{
final int step72 = 1;
final int limit72 = (int) (_mates_panel_list[_i].getSize()-1);
for (_ii = (int) (0) ; (step72 > 0 && _ii <= limit72) || (step72 < 0 && _ii >= limit72); _ii = ((int)(0 + _ii + step72)) ) {
{
final int step74 = 1;
final int limit74 = (int) (10);
for (_x = (int) (0) ; (step74 > 0 && _x <= limit74) || (step74 < 0 && _x >= limit74); _x = ((int)(0 + _x + step74)) ) {
if (BA.ObjectToString(mostCurrent._player[(int) (1)][_x].getTag()).equals("nothing")) { 
// Each card of a full meld goes into the first empty slot of player 1, so a hand with no free slot
// skips that card.
mostCurrent._player[(int) (1)][_x].setTag(_mates_panel_list[_i].Get(_ii));
if (true) break;
 };
 }
};
 }
};
 };
 }
};
{
final int step78 = 1;
final int limit78 = (int) (2);
for (_i = (int) (0) ; (step78 > 0 && _i <= limit78) || (step78 < 0 && _i >= limit78); _i = ((int)(0 + _i + step78)) ) {
if (_mates_panel_list[_i].getSize()>=3) { 
// Only lists holding 3 or more cards are drawn and made visible; shorter lists keep their panel
// hidden.
_add_to_mates_panel(_mates_panel_list[_i],_s,_i);
mostCurrent._mates_panel[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
{
final int step82 = 1;
final int limit82 = (int) (10);
for (_i = (int) (0) ; (step82 > 0 && _i <= limit82) || (step82 < 0 && _i >= limit82); _i = ((int)(0 + _i + step82)) ) {
_card = BA.ObjectToString(mostCurrent._player[_s][_i].getTag());
if (_card.equals("nothing")==false) { 
// The tag is the asset file name, so the face image is loaded straight from the assets folder;
// empty slots are hidden instead.
mostCurrent._player[_s][_i].SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_card).getObject());
mostCurrent._player[_s][_i].BringToFront();
 }else {
mostCurrent._player[_s][_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
 };
 }else {
 // runs first, then groups of three or more
_candidates = new anywheresoftware.b4a.objects.collections.List();
_candidates.Initialize();
// Packs and redraws the hand before its cards are read.
_sort_hand(_s);
{
final int step132 = 1;
final int limit132 = (int) (10);
for (_slot = (int) (0) ; (step132 > 0 && _slot <= limit132) || (step132 < 0 && _slot >= limit132); _slot = ((int)(0 + _slot + step132)) ) {
_card = BA.ObjectToString(mostCurrent._player[_s][_slot].getTag());
if (_card.equals("nothing")==false) { 
_candidates.Add((Object)(_card));
 };
 }
};
if (_candidates.getSize()>=3) { 
_run = new anywheresoftware.b4a.objects.collections.List();
_run.Initialize();
{
final int step142 = 1;
final int limit142 = (int) (2);
for (_x = (int) (0) ; (step142 > 0 && _x <= limit142) || (step142 < 0 && _x >= limit142); _x = ((int)(0 + _x + step142)) ) {
_run.Clear();
_run = _check_for_run2(_candidates);
if (_run.getSize()<3) { 
if (true) break;
 };
if (_s==1) { 
{
final int step147 = 1;
final int limit147 = (int) (2);
for (_i = (int) (0) ; (step147 > 0 && _i <= limit147) || (step147 < 0 && _i >= limit147); _i = ((int)(0 + _i + step147)) ) {
if (_mates_panel_list[_i].getSize()<3) { 
_mates_panel_list[_i].AddAll(_run);
if (true) break;
 };
 }
};
 }else {
{
final int step153 = 1;
final int limit153 = (int) (5);
for (_i = (int) (3) ; (step153 > 0 && _i <= limit153) || (step153 < 0 && _i >= limit153); _i = ((int)(0 + _i + step153)) ) {
if ((mostCurrent._mates_panel[_i].getTag()).equals((Object)("nothing"))) { 
_add_to_mates_panel(_run,(int) (3),_i);
if (true) break;
 };
 }
};
 };
{
final int step159 = 1;
final int limit159 = (int) (_run.getSize()-1);
for (_y = (int) (0) ; (step159 > 0 && _y <= limit159) || (step159 < 0 && _y >= limit159); _y = ((int)(0 + _y + step159)) ) {
_card = BA.ObjectToString(_run.Get(_y));
{
final int step160 = -1;
final int limit160 = (int) (0);
for (_ii = (int) (_candidates.getSize()-1) ; (step160 > 0 && _ii <= limit160) || (step160 < 0 && _ii >= limit160); _ii += step160) {
if (_card.equals(BA.ObjectToString(_candidates.Get(_ii)))) { 
_candidates.RemoveAt(_ii);
 };
 }
};
 }
};
 }
};
 };
{
final int step112 = 1;
final int limit112 = (int) (2);
for (_x = (int) (0) ; (step112 > 0 && _x <= limit112) || (step112 < 0 && _x >= limit112); _x = ((int)(0 + _x + step112)) ) {
_set = _get_3_mates(_s,"nothing");
if (_set.getSize()>=3) { 
if (_s==1) { 
{
final int step117 = 1;
final int limit117 = (int) (2);
for (_i = (int) (0) ; (step117 > 0 && _i <= limit117) || (step117 < 0 && _i >= limit117); _i = ((int)(0 + _i + step117)) ) {
if (_mates_panel_list[_i].getSize()<3) { 
_mates_panel_list[_i].AddAll(_set);
_dedupe_mates_panel();
{
final int step120 = 1;
final int limit120 = (int) (_set.getSize()-1);
for (_ii = (int) (0) ; (step120 > 0 && _ii <= limit120) || (step120 < 0 && _ii >= limit120); _ii = ((int)(0 + _ii + step120)) ) {
_remove_card_from_hand(BA.ObjectToString(_set.Get(_ii)));
 }
};
if (true) break;
 };
 }
};
 }else {
if (_set.getSize()>=3) { 
{
final int step127 = 1;
final int limit127 = (int) (5);
for (_i = (int) (3) ; (step127 > 0 && _i <= limit127) || (step127 < 0 && _i >= limit127); _i = ((int)(0 + _i + step127)) ) {
if ((mostCurrent._mates_panel[_i].getTag()).equals((Object)("nothing"))) { 
_add_to_mates_panel(_set,(int) (3),_i);
if (true) break;
 };
 }
};
 };
 };
 };
 }
};
if (_s==1) { 
{
final int step170 = 1;
final int limit170 = (int) (2);
for (_i = (int) (0) ; (step170 > 0 && _i <= limit170) || (step170 < 0 && _i >= limit170); _i = ((int)(0 + _i + step170)) ) {
if (_mates_panel_list[_i].getSize()>=3) { 
{
final int step172 = 1;
final int limit172 = (int) (_mates_panel_list[_i].getSize()-1);
for (_ii = (int) (0) ; (step172 > 0 && _ii <= limit172) || (step172 < 0 && _ii >= limit172); _ii = ((int)(0 + _ii + step172)) ) {
{
final int step174 = 1;
final int limit174 = (int) (10);
for (_x = (int) (0) ; (step174 > 0 && _x <= limit174) || (step174 < 0 && _x >= limit174); _x = ((int)(0 + _x + step174)) ) {
if (BA.ObjectToString(mostCurrent._player[(int) (1)][_x].getTag()).equals("nothing")) { 
mostCurrent._player[(int) (1)][_x].setTag(_mates_panel_list[_i].Get(_ii));
if (true) break;
 };
 }
};
 }
};
 };
 }
};
{
final int step178 = 1;
final int limit178 = (int) (2);
for (_i = (int) (0) ; (step178 > 0 && _i <= limit178) || (step178 < 0 && _i >= limit178); _i = ((int)(0 + _i + step178)) ) {
if (_mates_panel_list[_i].getSize()>=3) { 
_add_to_mates_panel(_mates_panel_list[_i],_s,_i);
mostCurrent._mates_panel[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
{
final int step182 = 1;
final int limit182 = (int) (10);
for (_i = (int) (0) ; (step182 > 0 && _i <= limit182) || (step182 < 0 && _i >= limit182); _i = ((int)(0 + _i + step182)) ) {
_card = BA.ObjectToString(mostCurrent._player[_s][_i].getTag());
if (_card.equals("nothing")==false) { 
mostCurrent._player[_s][_i].SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_card).getObject());
mostCurrent._player[_s][_i].BringToFront();
 }else {
mostCurrent._player[_s][_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
 };
 };
 } 
       catch (Exception e) {
			// Stores the exception so LastException can return it for the log line below.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Converts all 52 numbers in mostCurrent._holding into image names, then deals 10 to player 1
 * (card backs) and 10 to player 3 (faces loaded), leaving 32 names in mostCurrent._card_hand.
 * Needs at least 52 entries in _holding, so _shufflecards must run first.
 */
public static String  _showhand() throws Exception{
int _i = 0;
int _x = 0;
int _card_num = 0;
int _c = 0;
int _r = 0;
String _m = "";
mostCurrent._card_hand.Clear();
{
final int step2 = 1;
final int limit2 = (int) (10);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
// Clears both hands before dealing so no old tag survives in slot 10 or elsewhere.
mostCurrent._player[(int) (1)][_i].setTag((Object)("nothing"));
mostCurrent._player[(int) (3)][_i].setTag((Object)("nothing"));
 }
};
{
final int step9 = 1;
final int limit9 = (int) (51);
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
// Pops from the end of _holding, so _card_hand ends up in reverse; the deal below pops from the
// end again, which gives player 1 _holding[0..9] and player 3 _holding[10..19].
_card_num = (int)(BA.ObjectToNumber(mostCurrent._holding.Get((int) (mostCurrent._holding.getSize()-1))));
mostCurrent._holding.RemoveAt((int) (mostCurrent._holding.getSize()-1));
 // card numbers 1..52: suit from the block of 13, rank from the remainder
_c = (int) ((_card_num-1)/(double)13);
_r = _card_num%13;
if (_r==0) { 
_r = (int) (13);};
_r = (int) (_r-1);
_m = BA.ObjectToString("23456789TJQKA".charAt(_r))+BA.ObjectToString("SHCD".charAt(_c))+".png";
mostCurrent._card_hand.Add((Object)(_m));
 }
};
{
final int step20 = 1;
final int limit20 = (int) (3);
for (_i = (int) (1) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
{
final int step22 = 1;
final int limit22 = (int) (10);
for (_x = (int) (0) ; (step22 > 0 && _x <= limit22) || (step22 < 0 && _x >= limit22); _x = ((int)(0 + _x + step22)) ) {
// i runs 1, 2, 3 and x 0..10, so each dealt hand fills slots 0..9 and slot 10 is left empty and
// hidden.
if (_i==2) { 
 // player 2 gets no cards
}else if(_i==3) { 
 // player 3: face-up cards, the last slot stays empty
if (_x==10) { 
mostCurrent._player[_i][_x].BringToFront();
mostCurrent._player[_i][_x].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._player[_i][_x].setTag((Object)("nothing"));
 }else {
_m = BA.ObjectToString(mostCurrent._card_hand.Get((int) (mostCurrent._card_hand.getSize()-1)));
mostCurrent._card_hand.RemoveAt((int) (mostCurrent._card_hand.getSize()-1));
mostCurrent._player[_i][_x].SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_m).getObject());
mostCurrent._player[_i][_x].BringToFront();
mostCurrent._player[_i][_x].setTag((Object)(_m));
// Dealt cards start hidden; _sort_hand is what makes the filled slots visible.
mostCurrent._player[_i][_x].setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
 // player 1: cards shown with the card back, the last slot stays empty
if (_x==10) { 
mostCurrent._player[_i][_x].BringToFront();
mostCurrent._player[_i][_x].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._player[_i][_x].setTag((Object)("nothing"));
 }else {
_m = BA.ObjectToString(mostCurrent._card_hand.Get((int) (mostCurrent._card_hand.getSize()-1)));
mostCurrent._card_hand.RemoveAt((int) (mostCurrent._card_hand.getSize()-1));
// Player 1 shows only the back image while the tag still holds the real card name.
mostCurrent._player[_i][_x].SetBackgroundImage(mostCurrent._cardback_bmp.getObject());
mostCurrent._player[_i][_x].BringToFront();
mostCurrent._player[_i][_x].setTag((Object)(_m));
mostCurrent._player[_i][_x].setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }
};
 }
};
return "";
}
/**
 * Fills _cards with 1..52, shuffles them in place, and copies the result into mostCurrent._holding
 * in array order.
 */
public static String  _shufflecards() throws Exception{
int _i = 0;
int _temp = 0;
int _random_num = 0;
{
final int step2 = 1;
final int limit2 = (int) (51);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_cards[_i] = (int) (_i+1);
 }
};
 // swap each card with a random card at or after its position
{
final int step6 = 1;
final int limit6 = (int) (51);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
// Rnd takes a lower bound that is included and an upper bound that is not, so the pick is from
// _i..51 and the last pass swaps card 51 with itself; this swap scheme makes every order of the
// deck equally likely.
_random_num = anywheresoftware.b4a.keywords.Common.Rnd(_i,(int) (52));
_temp = _cards[_i];
_cards[_i] = _cards[_random_num];
_cards[_random_num] = _temp;
 }
};
// Clears _holding first so it holds exactly the 52 shuffled numbers afterward.
mostCurrent._holding.Clear();
{
final int step19 = 1;
final int limit19 = (int) (51);
for (_i = (int) (0) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19)) ) {
mostCurrent._holding.Add((Object)(_cards[_i]));
 }
};
return "";
}
/**
 * Gathers the card names in the 11 slots of player _v, clears all slots, then puts the _xsort_list
 * result back from slot 0 with no gaps. Player 3 gets face images and hides empty slots; other
 * players show the card back.
 */
public static String  _sort_hand(int _v) throws Exception{
anywheresoftware.b4a.objects.collections.List _col = null;
int _i = 0;
String _cs = "";
int _x = 0;
int _q = 0;
anywheresoftware.b4a.objects.collections.List _ts = null;
String _x2 = "";
_col = new anywheresoftware.b4a.objects.collections.List();
_col.Initialize();
{
final int step7 = 1;
final int limit7 = (int) (10);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_cs = BA.ObjectToString(mostCurrent._player[_v][_i].getTag());
// Leaves out empty, "null" and "nothing" tags, so _col holds at most 11 real card names.
if ((_cs).equals("") == false && (_cs).equals("null") == false && (_cs).equals("nothing") == false) { 
_col.Add((Object)(_cs));
 };
 }
};
{
final int step13 = -1;
final int limit13 = (int) (0);
for (_x = (int) (_col.getSize()-1) ; (step13 > 0 && _x <= limit13) || (step13 < 0 && _x >= limit13); _x += step13) {
_cs = BA.ObjectToString(_col.Get(_x));
if (_cs.equals("null") || _cs.equals("") || _cs.equals("nothing")) { 
if (BA.ObjectToString(_cs.charAt((int) (0))).equals("n")) { 
_col.RemoveAt(_x);
 };
 };
 }
};
{
final int step21 = 1;
final int limit21 = (int) (10);
for (_i = (int) (0) ; (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21)) ) {
// Player 3 slots are hidden while cleared, other players keep the back image; every tag becomes
// "nothing" before the refill.
if (_v==3) { 
mostCurrent._player[_v][_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._player[_v][_i].SetBackgroundImage(mostCurrent._cardback_bmp.getObject());
 };
mostCurrent._player[_v][_i].setTag((Object)("nothing"));
 }
};
_ts = _xsort_list(_col);
{
final int step27 = 1;
final int limit27 = (int) (_ts.getSize()-1);
// Sorted card q goes to slot q, which packs the hand to the left and leaves the empty slots at the
// end.
for (_q = (int) (0) ; (step27 > 0 && _q <= limit27) || (step27 < 0 && _q >= limit27); _q = ((int)(0 + _q + step27)) ) {
_x2 = BA.ObjectToString(_ts.Get(_q));
if (_v==3) { 
mostCurrent._player[_v][_q].SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_x2).getObject());
mostCurrent._player[_v][_q].setTag((Object)(_x2));
mostCurrent._player[_v][_q].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._player[_v][_q].SetBackgroundImage(mostCurrent._cardback_bmp.getObject());
mostCurrent._player[_v][_q].setTag((Object)(_x2));
mostCurrent._player[_v][_q].setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
// Only player 3 hides leftover empty slots and calls _align_cards for layout.
if (_v==3) { 
{
final int step41 = 1;
final int limit41 = (int) (10);
for (_i = (int) (0) ; (step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41); _i = ((int)(0 + _i + step41)) ) {
_cs = BA.ObjectToString(mostCurrent._player[_v][_i].getTag());
if ((_cs).equals("nothing")) { 
mostCurrent._player[_v][_i].setVisible(anywheresoftware.b4a.keywords.Common.False);};
 }
};
_align_cards(_v);
 };
return "";
}
/**
 * Tries to load and show the ad view, then shows the intro view if it was set up.
 */
public static String  _splash_complete() throws Exception{
// Ad errors are caught and logged as "AdMob Error", so a failed ad does not stop the intro from
// being shown.
try { if (mostCurrent._adview1.IsInitialized()) { 
mostCurrent._adview1.LoadAd();
mostCurrent._adview1.BringToFront();
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("AdMob Error");
 };
if (mostCurrent._intro.IsInitialized()) { 
mostCurrent._intro.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._intro.BringToFront();
 };
return "";
}
/**
 * Order matters: _showhand consumes the 52 numbers that _shufflecards puts into _holding.
 */
public static String  _startgame() throws Exception{
_shufflecards();
_showhand();
return "";
}
/**
 * Reads the stats map from the internal folder and shows wins, games and win rate in a dialog with
 * the app icon.
 */
public static String  _stats1_click() throws Exception{
int _wins = 0;
int _games = 0;
String _msg = "";
_map2 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Stats5.txt");
_games = (int)(BA.ObjectToNumber(_map2.Get((Object)("Games"))));
_wins = (int)(BA.ObjectToNumber(_map2.Get((Object)("Wins"))));
// Win rate is wins / games as a float times 100, truncated. Example: 3 wins in 8 games gives 37.5,
// shown as 37%. With 0 games and 0 wins the float division gives NaN, which the int cast turns
// into 0%.
_msg = "Wins "+BA.NumberToString(_wins)+anywheresoftware.b4a.keywords.Common.CRLF+"Games "+BA.NumberToString(_games)+anywheresoftware.b4a.keywords.Common.CRLF+"Win Rate "+BA.NumberToString(((int)((float)_wins/(float)_games*100)))+"%"+anywheresoftware.b4a.keywords.Common.CRLF;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("Stats"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon-40.png").getObject(),mostCurrent.activityBA);
return "";
}
/**
 * Busy-waits at least _x milliseconds on the calling thread; DoEvents keeps the UI handling events
 * meanwhile.
 */
public static String  _waitfewseconds(int _x) throws Exception{
long _t1 = 0L;
_t1 = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(double) (_x));
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<=_t1) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
public static String  _win_btn_click() throws Exception{
int _stepin = 0;
int _x = 0;
 // slide the win panel off to the right in 13 steps
_stepin = (int) ((mostCurrent._activity.getWidth()-mostCurrent._win.getLeft())/(double)13);
{
final int step3 = 1;
final int limit3 = (int) (13);
for (_x = (int) (1) ; (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3); _x = ((int)(0 + _x + step3)) ) {
mostCurrent._win.setLeft((int) (mostCurrent._win.getLeft()+_stepin));
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
// Sending the panel back and hiding it takes it out of view once the slide finishes.
mostCurrent._win.SendToBack();
mostCurrent._win.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Counts a finished game in Stats5.txt, the map that also holds the options: Games goes up by one,
 * and Wins too when _who is 3 (the person won). _stats1_click reads both back.
 */
public static String  _win_cnt(int _who) throws Exception{
_map2 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Stats5.txt");
_map2.Put((Object)("Games"),(Object)((int)(BA.ObjectToNumber(_map2.Get((Object)("Games"))))+1));
if (_who==3) { 
_map2.Put((Object)("Wins"),(Object)((int)(BA.ObjectToNumber(_map2.Get((Object)("Wins"))))+1));
 };
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Stats5.txt",_map2);
return "";
}
/**
 * Returns a new list of the same cards in ascending _card_order of their rank (character 0), so
 * the first entry is the low end of a run and the last the highest card; cards of equal rank keep
 * their order. An entry with no rank in the table, such as "nothing", counts as 0 and comes first.
 * The list passed in is left as it was.
 */
public static anywheresoftware.b4a.objects.collections.List  _xsort_list(anywheresoftware.b4a.objects.collections.List _cards) throws Exception{
anywheresoftware.b4a.objects.collections.List _sorted = null;
String _card = "";
Object _order = null;
_sorted = new anywheresoftware.b4a.objects.collections.List();
_sorted.Initialize();
 //one pass per rank, from the unknown ones (0) up to the king (13)
for (int _r = 0; _r <= 13; _r++) {
for (int _i = 0; _i <= _cards.getSize()-1; _i++) {
_card = BA.ObjectToString(_cards.Get(_i));
_order = _card_order.Get((Object)(BA.ObjectToString(_card.charAt(0))));
if ((_order==null ? 0 : (int) (BA.ObjectToNumber(_order)))==_r) { 
_sorted.Add((Object)(_card));
 };
}
}
return _sorted;
}
}

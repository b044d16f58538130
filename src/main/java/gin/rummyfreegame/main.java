/*
 * Game screen logic for a card game, held in static state on the activity class and in views
 * reached through mostCurrent. The back key and resume handlers read _current_view, _endofgame,
 * _endofhand and _turn to decide whether to leave the game, start a new hand, let player 3 move,
 * or slide in a result screen scored from _score and _score_list. Computer melds flow through
 * _add_computer_mates into the three lists of _mates_panel_list and out of the hand. A separate
 * builder lays out a 3 by 3 grid of tappable store panels with a close button.
 */
package gin.rummyfreegame;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

public class main extends Activity implements B4AActivity {
    /**
     * Latest live instance; every handler below reaches its views through it, so it must be set
     * before any of them runs.
     */
    public static main mostCurrent;
    /**
     * Per-player card lists; resume compares the size of index 3 against the laid-down slots of
     * player 3.
     */
    public static List[] _p = null;
    /**
     * Whose move it is; resume treats 1 specially and otherwise hands play to player 3.
     */
    public static int _turn = 0;
    public static boolean _endofgame = false;
    public static boolean _endofhand = false;
    /**
     * Name of the screen on top ("Intro", "Multi" or another); the back key and resume branch on
     * it.
     */
    public static String _current_view = "";
    public static int _speed = 0;
    public static boolean _xsound = false;
    public static List[] _mates_panel_list = null;
    /**
     * Scratch counter that resume adds to without clearing first, so every path out of that branch
     * resets it to 0.
     */
    public static int _card_cnt = 0;
    /**
     * Running totals: index 1 fills the first result column, index 0 the second, and index 0
     * reaching _xyscore means a loss.
     */
    public static int[] _score = null;
    /**
     * Per-round hand scores, index 0 and index 1 read in step for each round; index 0 sets the
     * round count.
     */
    public static List[] _score_list = null;
    /**
     * Target total; the game ends once either _score entry reaches it.
     */
    public static int _xyscore = 0;
    public static int _loadid3 = 0;
    public static int _xheight = 0;
    /**
     * Height of the bottom strip kept clear in the more-games panel, used for the close button.
     */
    public static int _xad = 0;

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
                    int _qspeed = (int) ((double) (mostCurrent._activity.getWidth() - mostCurrent._game_back.getLeft()) / 20);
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
                    mostCurrent._sp3.Play(_loadid3, 1.0F, 1.0F, 1, 0, 0.0F);
                }
                // Rounds are counted from index 0 of _score_list, and index 1 is assumed to hold
                // at least as many entries.
                int _game_count = _score_list[0].getSize() - 1;
                int _pos_bonus = 0;
                int _neg_bonus = 0;
                for (int _r = 0; _r <= _game_count; _r++) {
                    int _hand1 = (int) BA.ObjectToNumber(_score_list[1].Get(_r));
                    int _hand2 = (int) BA.ObjectToNumber(_score_list[0].Get(_r));
                    // Each round adds 25 to the first column's bonus when index 1 scored higher,
                    // else 25 to the second; a tie goes to the second, so 3 rounds with 2 wins for
                    // index 1 give 50 and 25.
                    if (_hand1 > _hand2) {
                        _pos_bonus += 25;
                    } else {
                        _neg_bonus += 25;
                    }
                    mostCurrent._table1._addrow(new String[]{"Round " + BA.NumberToString(_r + 1),
                            BA.NumberToString(_hand1), BA.NumberToString(_hand2)});
                }
                mostCurrent._lblh[1].setText(BA.ObjectToCharSequence(_score[1]));
                mostCurrent._lblh[2].setText(BA.ObjectToCharSequence(_score[0]));
                mostCurrent._lblh2[1].setText(BA.ObjectToCharSequence(_pos_bonus));
                mostCurrent._lblh2[2].setText(BA.ObjectToCharSequence(_neg_bonus));
                // winner gets 100, loser 0
                mostCurrent._lblh3[1].setText(BA.ObjectToCharSequence(100));
                mostCurrent._lblh3[2].setText(BA.ObjectToCharSequence(0));
                // Totals are bonus plus score, and only the side that did not reach the target
                // gets the extra 100; with _score[1] at 80, bonus 50 and a win, the first total is
                // 230.
                if (_score[0] >= _xyscore) {
                    mostCurrent._lblh4[1].setText(BA.ObjectToCharSequence(_pos_bonus + _score[1] + 0));
                    mostCurrent._lblh4[2].setText(BA.ObjectToCharSequence(_neg_bonus + _score[0] + 100));
                    mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU LOSE!"));
                    // _win_cnt is given 1 on a loss and 3 on a win.
                    _win_cnt(1);
                } else {
                    mostCurrent._lblh4[1].setText(BA.ObjectToCharSequence(_pos_bonus + _score[1] + 100));
                    mostCurrent._lblh4[2].setText(BA.ObjectToCharSequence(_neg_bonus + _score[0] + 0));
                    mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU WIN!"));
                    _win_cnt(3);
                }
                _setlabeltextsize(mostCurrent._drop_lbl, mostCurrent._drop_lbl.getText());
                // slide the result screen in
                int _steps = _speed + 7;
                // Step size is the distance from the screen's current left to the activity's left
                // over _speed + 7 steps; for a screen at 480 with _speed 3 that is 10 steps of
                // -48.
                int _xspeed = (int) ((double) (mostCurrent._activity.getLeft() - mostCurrent._drop_screen.getLeft()) / _steps);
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
        for (int _xx = 0; _xx <= 2; _xx++) {
            for (int _yy = 0; _yy <= 2; _yy++) {
                // All nine panels share the Open_Web event, so one handler serves every tile and
                // the tag carries the link to open.
                _mg[_ii].Initialize(mostCurrent.activityBA, "Open_Web");
                mostCurrent._more_games.AddView(_mg[_ii].getObject(), _yy * _w, _xx * _h, _w, _h);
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
}

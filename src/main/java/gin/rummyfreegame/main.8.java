/*
 * Runs the main screen of a card game in which hands are made of two-character card codes (rank
 * first, suit second) shown on panels whose tags carry those codes. _globals rebuilds every view,
 * sound pool, bitmap and static field on the instance held in mostCurrent, so mostCurrent and its
 * activityBA must be set before it runs. The game rules read the shared static maps and lists:
 * _hit_check tests a lay-off against a meld, and _knock_check_amount totals a player's unmatched
 * points. _hit_click only enables the panels a lay-off needs.
 */
package gin.rummyfreegame;

import adr.splashfadelibrary.splashfade;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

import mobi.mindware.admob.interstitial.AdmobInterstitialsAds;

import tastytoastwrapper.tastytoastWrapper;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance that _globals and the other static methods work on; every access goes through it,
	 * so nothing here runs before it is set.
	 */
	public static main mostCurrent;

    /**
     * Keyed by a one-character rank string, it gives the rank's position in sequence; _hit_check
     * uses it to tell whether a card sits next to a run's ends.
     */
    public static Map _card_order = null;
    /**
     * Keyed by a one-character rank string, it gives the points that rank counts as unmatched;
     * _knock_check_amount sums these.
     */
    public static Map _xscore = null;
    /**
     * One card list per meld panel, indexed like _mates_panel; _hit_check replaces an entry with
     * its sorted copy.
     */
    public static List[] _mates_panel_list = null;
    public static int[] _score = null;
    public static int[] _cards = null;
    public static int _loadid = 0;
    public static int _loadid3 = 0;
    public static int _loadid4 = 0;
    public static int _loadid2 = 0;
    public static int _xwidth = 0;
    public static int _xheight = 0;
    public static int[] _widths = null;
    public static int _dividerwidth = 0;
    public static int _headerheight = 0;
    public static int _xad = 0;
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
        mostCurrent._pnlheader = new PanelWrapper();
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

    public static String _intro_click() throws Exception {
        return "";
    }

    // Sums the score values of the unmatched cards of the given player.
    public static int _knock_check_amount(int _who) throws Exception {
        new List().Initialize();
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
}

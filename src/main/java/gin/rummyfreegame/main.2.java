/*
 * Moves hand cards into mates panels, redraws those panels, realigns a hand, checks whether cards
 * form a set or a run, and reacts to taps on a hand card. The methods share static state: _p holds
 * each player's card lists, _mates_panel_list holds the cards shown in each mates panel,
 * _p1_mate_select and _hit_card hold the current tap selection, and _xwidth/_xheight give the card
 * size used for layout. Hand slots 0 to 10 of mostCurrent._player carry a card name in their tag,
 * with "nothing" marking an emptied slot. Only player 3's cards and mates panels 3 to 5 are
 * enabled for taps.
 */
package gin.rummyfreegame;

import android.app.Activity;
import android.view.ViewGroup;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

public class main extends Activity implements B4AActivity {
	public static main mostCurrent;
	/**
	 * Indexed by player; each list collects the cards that player has put down, and both add
	 * methods append to it.
	 */
	public static List[] _p = null;
	public static boolean _xsound = false;
	public static List _p1_mate_select = null;
	/**
	 * Card name of the hand card most recently raised by a tap, or "nothing" when no card is
	 * pending; the add and tap methods reset it to "nothing".
	 */
	public static String _hit_card = "";
	/**
	 * Indexed by mates panel; each list mirrors the card names drawn in mostCurrent._mates_panel
	 * at the same index and is re-sorted through _xsort_list after every change.
	 */
	public static List[] _mates_panel_list = null;
	public static int _loadid = 0;
	/**
	 * Card view width and height in pixels, used for card offsets and sizes and for the resting
	 * top of player 3's hand.
	 */
	public static int _xwidth = 0;
	public static int _xheight = 0;

	/**
	 * Adds one card to an existing mates panel for player _index, moves the matching hand slot
	 * onto that panel and redraws every card the panel holds. With _nosort true the hand is left
	 * unsorted, so a caller adding several cards can sort once at the end.
	 */
	public static String _add_to_hit_list(int _index,int _index2,String _card,boolean _nosort) throws Exception{
		int _r = 0;
String _tag = "";
int _card_step = 0;
ColorDrawable _cd = null;
_mates_panel_list[_index2].Add((Object)(_card));
_mates_panel_list[_index2] = _xsort_list(_mates_panel_list[_index2]);
// Index 5 is handled as player 1: the card goes into _p[1], and _r remembers the case so
// _movecardtohand_board(1) runs after the add.
if (_index==5) { 
_r = (int)(5);
_index = (int)(1);
_p[_index].Add((Object)(_card));
 }else {
_p[_index].Add((Object)(_card));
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
_tag = BA.ObjectToString(mostCurrent._player[_index][_t].getTag());
if (_tag.equals("nothing") == false) { 
if (_tag.equals(_card)) { 
mostCurrent._player[_index][_t].setTag((Object)("nothing"));
_movecardtomatespanel(_index,_t,_index2,_tag);
break;
 };
 };
 }
};
_hit_card = "nothing";
final PanelWrapper[] _mates_cards = new PanelWrapper[_mates_panel_list[_index2].getSize()];
{
int d0 = _mates_cards.length;
for (int i0 = 0;i0 < d0;i0++) {
_mates_cards[i0] = new PanelWrapper();
}
}
;
// The panel width is shared evenly between its cards and truncated, for example a width of 300
// with 4 cards gives a step of 75 pixels, so card xm starts at 75*xm plus 2 dip.
_card_step = (int)((mostCurrent._mates_panel[_index2].getWidth()/(double)_mates_cards.length));
 //redraw every card of the mates panel
{
final int step16 = 1;
final int limit16 = (int)(_mates_panel_list[_index2].getSize()-1);
for (int _xm = (int)(0);(step16 > 0 && _xm <= limit16) || (step16 < 0 && _xm >= limit16); _xm = ((int)(0 + _xm + step16)) ) {
_card = BA.ObjectToString(_mates_panel_list[_index2].Get(_xm));
_mates_cards[_xm].Initialize(mostCurrent.activityBA,"");
_mates_cards[_xm].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_card).getObject()));
// Each card is a full _xwidth wide, wider than the step, so later cards overlap earlier ones and
// only a strip of each stays visible.
mostCurrent._mates_panel[_index2].AddView((android.view.View)(_mates_cards[_xm].getObject()),(int)(_card_step*_xm+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2)),(int)(_xwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2))),(int)(_xheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4))));
_mates_cards[_xm].Invalidate();
 }
};
_cd = new ColorDrawable();
// A transparent fill with 5 dip rounded corners and a 3 dip blue border marks the panel as holding
// cards.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(3)),anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._mates_panel[_index2].setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
if (_index==3) { 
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
_sort_hand(_index);
 };
if (_index==3) { 
mostCurrent._mates_panel[_index2].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Fills mates panel _xpanel for player _xplayer from a whole list of cards: it replaces the
 * panel's list, appends the cards to _p[_xplayer], hides and moves each matching hand slot, draws
 * the cards, and sets a panel tag built from the card names.
 */
public static String _add_to_mates_panel(anywheresoftware.b4a.objects.collections.List _hit_list,int _xplayer,int _xpanel) throws Exception{
PanelWrapper[] _matespanel = null;
String _card = "";
int _card_step = 0;
String _tag = "";
String _r_tag = "";
ColorDrawable _cd = null;
String _first = "";
String _second = "";
_matespanel = new PanelWrapper[_hit_list.getSize()];
{
int d0 = _matespanel.length;
for (int i0 = 0;i0 < d0;i0++) {
_matespanel[i0] = new PanelWrapper();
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
_matespanel[_i].Initialize(mostCurrent.activityBA,"");
_matespanel[_i].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_card).getObject()));
_matespanel[_i].setTag((Object)(_card));
// The first card sits 2 dip in; later cards sit 4 dip in and are 2 dip narrower.
if (_i==0) { 
mostCurrent._mates_panel[_xpanel].AddView((android.view.View)(_matespanel[_i].getObject()),(int)(_card_step*_i+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2)),(int)(_xwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2))),(int)(_xheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4))));
 }else {
mostCurrent._mates_panel[_xpanel].AddView((android.view.View)(_matespanel[_i].getObject()),(int)(_card_step*_i+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(2)),(int)(_xwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4))),(int)(_xheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4))));
 };
_matespanel[_i].Invalidate();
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
int _steps = 0;
int _x2 = 0;
// Start x centres five cards spaced _xwidth/1.2 apart; for example a width of 800 and _xwidth of
// 120 give a spacing of 100 and x = 400 - 250 = 150.
_x = (int)(mostCurrent._activity.getWidth()/2.0-((_xwidth/1.2)*5)/2.0);
{
final int step3 = -1;
final int limit3 = (int)(0);
for (int _t = (int)(10);(step3 > 0 && _t <= limit3) || (step3 < 0 && _t >= limit3); _t = ((int)(0 + _t + step3)) ) {
// Walking from slot 10 down to 0, only slots whose tag is the empty string are handled and all
// others are skipped.
if (mostCurrent._player[_xplayer][_t].getTag().equals((Object)("")) == false) { 
continue;};
_c = _t;
{
final int step6 = 1;
final int limit6 = (int)(10);
for (int _s = _t;(step6 > 0 && _s <= limit6) || (step6 < 0 && _s >= limit6); _s = ((int)(0 + _s + step6)) ) {
// _c counts target positions from _t, rising once for each later slot that still holds a card, so
// cards after the gap are packed to the left.
if (mostCurrent._player[_xplayer][_s+1].getTag().equals((Object)("nothing")) == false) { 
_x2 = (int)(_x+_c*_xwidth/1.2);
// Cards only ever slide left; a card already at or left of its target stays where it is.
if (_x2<mostCurrent._player[_xplayer][_s+1].getLeft()) { 
 //slide the card to its new place in 8 steps
_steps = (int)((_x2-mostCurrent._player[_xplayer][_s+1].getLeft())/(double)8);
{
// DoEvents after each of the 8 moves lets the screen redraw, which shows the slide. Because _steps
// is truncated, a gap of -165 moves by -20 each time and stops 5 pixels short.
final int step14 = 1;
final int limit14 = (int)(8);
for (int _i = (int)(1);(step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
mostCurrent._player[_xplayer][_s+1].setLeft(mostCurrent._player[_xplayer][_s+1].getLeft()+_steps);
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
boolean _xinsuit = false;
String _xcard2 = "";
boolean _build_rummy = false;
anywheresoftware.b4a.objects.collections.List _xj = null;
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
_xinsuit = anywheresoftware.b4a.keywords.Common.False;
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
_xinsuit = anywheresoftware.b4a.keywords.Common.True;
 }else {
_xinsuit = anywheresoftware.b4a.keywords.Common.False;
break;
 };
 };
 }
};
 }
};
if (_xinsuit==anywheresoftware.b4a.keywords.Common.False) { 
 //not a set, so check if the cards make a run
_build_rummy = anywheresoftware.b4a.keywords.Common.False;
_xj = new anywheresoftware.b4a.objects.collections.List();
_xj.Initialize();
_xj = _check_for_run("nothing",_xcards);
// The run counts only when _check_for_run returns as many cards as were checked, so one card left
// over gives false.
if (_xj.getSize()==_xcards.getSize()) { 
_build_rummy = anywheresoftware.b4a.keywords.Common.True;};
_xr = _build_rummy;
return _xr;
 };
return _xinsuit;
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
mostCurrent._sp.Play(_loadid,(float)(1),(float)(1),(int)(1),(int)(0),(float)(0));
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
}

/*
 * Handles the human's game moves and the animated card moves on the card table. Each hand is a row
 * of eleven views indexed 0 to 10, and each view's tag holds a card image file name or "nothing"
 * for an empty slot. Mates are held twice: as card lists in _mates_panel_list and as the views in
 * _mates_panel, and panels 3 to 5 belong to player 3, whose cards are the only ones drawn face up.
 * The handlers share the static fields below and recompute player 3's deadwood label after every
 * change to a hand. A discard through _mid2_click passes the turn to player 1.
 */
package gin.rummyfreegame;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/*
 * Game-flow handlers for the card table: knocking and laying off, moving mates
 * between panels, the menu and the sliding "more games" drawer, and the animated
 * moves of cards from the deck or the discard pile into a player's hand.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Every static handler reaches its views through this instance, so it must point at the live
	 * activity before any handler runs.
	 */
	public static main mostCurrent;
	public static BA processBA;
	/**
	 * Set to 1 by _mid2_click once the human has discarded.
	 */
	public static int _turn =0;
	public static boolean _endofgame = false;
	public static String _current_view ="";
	/**
	 * Number of animation steps for a card move, and also the divisor that turns the full distance
	 * into a per-step offset.
	 */
	public static int _speed =0;
	public static boolean _xsound = false;
	/**
	 * Maps a rank character, as a one-character string, to a number; two cards are adjacent in a
	 * run when their numbers differ by one.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _card_order = null;
	/**
	 * Cards the human has selected; most handlers clear it before they return.
	 */
	public static anywheresoftware.b4a.objects.collections.List _p1_mate_select = null;
	/**
	 * Card waiting to be laid off on a mate; "nothing" means none is pending.
	 */
	public static String _hit_card ="";
	/**
	 * One card list per mates panel, indexes 0 to 5; the lists for 3 to 5 hold the human's mates.
	 */
	public static anywheresoftware.b4a.objects.collections.List[] _mates_panel_list = null;
	/**
	 * Card last taken from the discard pile; _mid2_click refuses to discard it and clears it after
	 * a discard.
	 */
	public static String _save_card ="";
	public static boolean _xmates_prompt = false;
	/**
	 * Becomes true after the first valid mate, so the long-click tip shows at most once.
	 */
	public static boolean _xsecond_prompt = false;
	/**
	 * Sound id passed to every _sp.Play call.
	 */
	public static int _loadid =0;
	/**
	 * Card size in pixels; _xheight also fixes the resting top of the human's hand row.
	 */
	public static int _xwidth =0;
	public static int _xheight =0;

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
int _card = 0;
String _c = "";
int _y = 0;
String _x1 = "";
String _x2 = "";
String _mate = "";
int _a1 = 0;
int _b1 = 0;
int _cardorder = 0;
int _score = 0;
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
for (_card = (int) (0); (step7 > 0 && _card <= limit7) || (step7 < 0 && _card >= limit7); _card = ((int)(0 + _card + step7)) ) {
_c = BA.ObjectToString(_hand.Get(_card));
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
_mate = BA.ObjectToString(_mates_panel_list[_y].Get((int) (_mates_panel_list[_y].getSize()-1)));
// The first card is taken as the low end of the run and the last card as the high end.
_a1 = (int)(BA.ObjectToNumber(_card_order.Get((Object)(BA.ObjectToString(_x1.charAt(0))))));
_b1 = (int)(BA.ObjectToNumber(_card_order.Get((Object)(BA.ObjectToString(_mate.charAt(0))))));
_cardorder = (int)(BA.ObjectToNumber(_card_order.Get((Object)(BA.ObjectToString(_c.charAt(0))))));
// Example: if the run's first card maps to 4 and its last to 6, a same-suit card mapping to 3
// matches here, 7 matches the next test, and 5 matches neither.
if (_cardorder==_a1-1) { 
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
if (_cardorder==_b1+1) { 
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
_score = _first_hand_check_score((int) (3));
mostCurrent._deadwood_lbl.setText(BA.ObjectToCharSequence(("Deadwood "+BA.NumberToString(_score))));
return "";
}
/**
 * Handles a tap on a mates panel in one of two modes. On a panel that already holds a mate, it
 * lays off the pending _hit_card if _hit_check accepts it. On an empty panel, it turns three or
 * more selected cards into a new mate if _build_and_run_check accepts them. Every rejection shows
 * a message and puts the hand cards back in their resting row. The tapped panel is disabled at the
 * start and this method never enables it again.
 */
public static String  _matespanel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pw = null;
int _ctr_index = 0;
int _hit_index = 0;
int _x = 0;
boolean _verify = false;
int _score = 0;
_pw = new anywheresoftware.b4a.objects.PanelWrapper();
_pw.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pw.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// 99 means no panel matched; it stays 99 if nothing is found.
_ctr_index = (int) (99);
// a panel that already holds mates only takes a hit
if ((_pw.getTag()).equals((Object)("nothing")) == false) { 
if (_xsound) { 
mostCurrent._sp.Play(_loadid,1,1,1,(int) (0),0);};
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
_score = _first_hand_check_score((int) (3));
mostCurrent._deadwood_lbl.setText(BA.ObjectToCharSequence(("Deadwood "+BA.NumberToString(_score))));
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
return "";
 };
// Reached when the panel is occupied but no card is pending to lay off.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(("You can't hit with this card")),BA.ObjectToCharSequence(("illegal Move")),mostCurrent.activityBA);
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
_ctr_index = _x;
if (true) break;
 };
 }
};
// If no left position matched, _ctr_index is still 99 here.
_add_to_mates_panel(_p1_mate_select,(int) (3),_ctr_index);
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
_score = _first_hand_check_score((int) (3));
mostCurrent._deadwood_lbl.setText(BA.ObjectToCharSequence(("Deadwood "+BA.NumberToString(_score))));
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
int _ctr_index = 0;
int _x = 0;
int _y = 0;
String _tag = "";
String _c = "";
_pw = new anywheresoftware.b4a.objects.PanelWrapper();
_pw.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
new anywheresoftware.b4a.objects.PanelWrapper();
_pw.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// 99 stays the index if no panel tag matches.
_ctr_index = (int) (99);
// find the long clicked mates panel and reset it to an empty drop target
{
final int step4 = 1;
final int limit4 = (int) (5);
for (_x = (int) (3); (step4 > 0 && _x <= limit4) || (step4 < 0 && _x >= limit4); _x = ((int)(0 + _x + step4)) ) {
_tag = BA.ObjectToString(mostCurrent._mates_panel[_x].getTag());
if ((_pw.getTag()).equals((Object)(_tag)) == false) { 
if (true) continue;};
_ctr_index = _x;
mostCurrent._mates_panel[_x].RemoveAllViews();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A translucent grey fill (alpha 100, each channel 100) with 5dip rounded corners and a 3dip red
// border marks the panel as empty.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (100),(int) (100),(int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mates_panel[_x].setBackground(_cd.getObject());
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
final int limit29 = (int) (_mates_panel_list[_ctr_index].getSize()-1);
for (_x = (int) (0); (step29 > 0 && _x <= limit29) || (step29 < 0 && _x >= limit29); _x = ((int)(0 + _x + step29)) ) {
_c = BA.ObjectToString(_mates_panel_list[_ctr_index].Get(_x));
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
mostCurrent._mates_lbl[(int) (_ctr_index-3)].setVisible(anywheresoftware.b4a.keywords.Common.True);
_mates_panel_list[_ctr_index].Clear();
// "nothing" marks the panel as empty again, so a later tap on it builds a new mate.
mostCurrent._mates_panel[_ctr_index].setTag((Object)("nothing"));
// Returned cards go in wherever a slot was free, so the hand is sorted again afterwards.
_sort_hand((int) (3));
_see_if_mates_end("nothing",(int) (3));
return "";
}
/**
 * Re-enables the new-game and exit items; the "Intro" check has no effect.
 */
public static String  _menu2_click() throws Exception{
mostCurrent._new_game1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._exit11.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if ((_current_view).equals("Intro")) { 
 };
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
mostCurrent._sp.Play(_loadid,1,1,1,(int) (0),0);};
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
int _speed1 = 0;
int _x = 0;
_speed1 = 0;
mostCurrent._more_games.BringToFront();
// slide the drawer out to the right edge in 15 steps
_speed1 = (int) ((mostCurrent._activity.getWidth()-mostCurrent._more_games.getLeft())/(double)15);
{
final int step3 = 1;
final int limit3 = (int) (15);
for (_x = (int) (1); (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3); _x = ((int)(0 + _x + step3)) ) {
mostCurrent._more_games.setLeft(mostCurrent._more_games.getLeft()+_speed1);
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
int _speed1 = 0;
int _x = 0;
_speed1 = 0;
mostCurrent._more_games.BringToFront();
// slide the drawer in to the left edge in 15 steps
_speed1 = (int) ((0-mostCurrent._more_games.getLeft())/(double)15);
{
final int step3 = 1;
final int limit3 = (int) (15);
for (_x = (int) (1); (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3); _x = ((int)(0 + _x + step3)) ) {
mostCurrent._more_games.setLeft(mostCurrent._more_games.getLeft()+_speed1);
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
int _score = 0;
_pw = new anywheresoftware.b4a.objects.PanelWrapper();
if (_xsound) { 
mostCurrent._sp.Play(_loadid,1,1,1,(int) (0),0);};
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
// The temporary panel is only hidden here, so it stays a child of game_back.
_pw.setVisible(anywheresoftware.b4a.keywords.Common.False);
_score = _first_hand_check_score((int) (3));
mostCurrent._deadwood_lbl.setText(BA.ObjectToCharSequence(("Deadwood "+BA.NumberToString(_score))));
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
int _score = 0;
_pw = new anywheresoftware.b4a.objects.PanelWrapper();
if (_xsound) { 
mostCurrent._sp.Play(_loadid,1,1,1,(int) (0),0);};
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
_score = _first_hand_check_score((int) (3));
mostCurrent._deadwood_lbl.setText(BA.ObjectToCharSequence(("Deadwood "+BA.NumberToString(_score))));
_pw.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Removed from game_back, unlike the discard-pile move, which only hides its panel.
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
}

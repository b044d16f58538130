/*
 * Runs the table for a gin rummy style card game, where a card is a string whose first character
 * is its rank and second its suit, and "nothing" marks an empty hand slot. Handlers share static
 * state: _endofgame gates every move, _save_card names a card the computer holds back, _turn says
 * who acts next, and mostCurrent gives access to every view. After the player answers a prompt,
 * the computer draws, lays off cards, runs _end_of_game_check and then discards through
 * _dish_card. _dish_card pairs off runs and same-rank cards and throws away what is left, using
 * _dish_sort_list to choose the order.
 */
package gin.rummyfreegame;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class main extends Activity implements B4AActivity{
	/**
	 * The live activity instance; every static handler reaches its panels, labels, ads and message
	 * box through it, so it must be set before any handler runs.
	 */
	public static main mostCurrent;
	public static int _turn = 0;
	/**
	 * Set true by _end_of_game_check when _knock_cnt reports a finished hand, and by _end_click;
	 * the move and discard branches below do nothing while it is true.
	 */
	public static boolean _endofgame = false;
	public static String _current_view = "";
	/**
	 * Extra animation steps for _drop_btn_click, which slides in _speed+3 steps.
	 */
	public static int _speed = 0;
	/**
	 * Maps a rank character to a number; _dish_card treats two cards as neighbours when the second
	 * maps to the first plus one.
	 */
	public static Map _card_order = null;
	/**
	 * Index 0 is the computer and index 1 the player, matching the "COMP" and "ME" labels that
	 * _end_click resets.
	 */
	public static int[] _score = null;
	public static List[] _score_list = null;
	/**
	 * A card the computer must not discard; the empty string means there is none, and it is
	 * cleared once a discard is made.
	 */
	public static String _save_card = "";

/**
 * Handles the answer to the message box. It always re-enables the mates panels and player 3's
 * hand, then follows the answer chosen.
 */
public static String _default3_click() throws Exception{
_endofgame = false;
{
final int step3 = 1;
final int limit3 = (int) (5);
// Runs b = 3, 4, 5, so it shows three panels; the loop at 36 covers all 11 hand slots, 0 to 10.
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
_endofgame = false;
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
// The interstitial is only shown when its Status is 2; the new game starts either way.
if (mostCurrent._mwadinterstitial.Status==2) { 
mostCurrent._mwadinterstitial.Show(mostCurrent.activityBA);
 };
_newgame1_click();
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
 * Picks and plays seat p's discard. First it lays off runs and three-card mates, up to three times
 * each, and runs the hit code four times. It then reads the hand and takes out one run. Pairs are
 * handled next, and the card comes from what remains.
 */
public static String _dish_card(int p) throws Exception{
List m = null;
Map cardMap = null;
// cards of the pairs that hold save_card
List keep_list = null;
int found = 0;
// pairs of the same rank
List dish_list6 = null;
List gate3 = null;
List dish_list2 = null;
List dish_list4 = null;
// pairs of neighbouring cards of one suit
List run_list = null;
List dish_list = null;
List dead_list = null;
List gate2 = null;
cardMap = new Map();
keep_list = new List();
dish_list6 = new List();
gate3 = new List();
dish_list2 = new List();
dish_list4 = new List();
run_list = new List();
dish_list = new List();
dead_list = new List();
dish_list2.Initialize();
dish_list4.Initialize();
dish_list6.Initialize();
gate3.Initialize();
run_list.Initialize();
cardMap.Initialize();
dish_list.Initialize();
dead_list.Initialize();
keep_list.Initialize();
gate2 = new List();
gate2.Initialize();
for (int e = 0; e <= 2; e++) {
gate2.Clear();
gate2 = _check_for_run2(dish_list4);
// A result with fewer than three cards means no more melds, so later rounds are skipped.
if (gate2.getSize()<3) { 
break;
}
_add_computer_mates(gate2);
Common.Log("Dish Computer Run "+BA.ObjectToString(gate2));
}
for (int e = 0; e <= 2; e++) {
gate2.Clear();
gate2 = _get_3_mates(p,"nothing");
if (gate2.getSize()<3) { 
break;
}
_add_computer_mates(gate2);
Common.Log("Dish Computer Mates "+BA.ObjectToString(gate2));
}
for (int e = 0; e <= 3; e++) {
_computer_hit_code("nothing");
}
// Reads all 11 slots, skipping empty ones; dish_list2 is sorted and gets whittled down, while
// dish_list4 keeps the full hand.
for (int e = 0; e <= 10; e++) {
String c11 = BA.ObjectToString(mostCurrent._player[p][e].getTag());
if ((c11).equals("nothing") == false) { 
dish_list2.Add((Object)(c11));
dish_list4.Add((Object)(c11));
 };
}
dish_list2 = _xsort_list(dish_list2);
if (dish_list4.getSize()==0) { 
// With an empty hand there is nothing to discard, so nothing is moved.
return "";
 };
List gate1 = new List();
gate1.Initialize();
gate1 = _check_for_run("nothing",dish_list2);
if (gate1.getSize()!=0) { 
int setcard = gate1.getSize()-1;
for (int d = 0; d <= setcard; d++) {
if ((BA.ObjectToString(gate1.Get(d))).equals("nothing")) { 
gate1.RemoveAt(d);
 };
}
 };
// take the cards of the run out of the hand
if (gate1.getSize()!=0) { 
// Walks backwards so that RemoveAt does not shift entries that have not been visited yet.
for (int f = dish_list2.getSize()-1; f >= 0; f--) {
String score = BA.ObjectToString(dish_list2.Get(f));
for (int g = gate1.getSize()-1; g >= 0; g--) {
if ((BA.ObjectToString(gate1.Get(g))).equals(score)) { 
dish_list2.RemoveAt(f);
break;
 };
}
}
 };
// Sorted copy of the whole hand, used as a fallback when no single is left or the pick is
// "nothing".
List dish_list5 = _xsort_list(dish_list4);
// Up to six passes. Each pass takes the first same-suit pair where compare is one rank above card
// (for example 5H with 6H) and then restarts, because removal has changed the indices.
for (int g1 = 0; g1 <= 5; g1++) {
int last = dish_list2.getSize()-1;
for (int a = 0; a <= last; a++) {
String card = BA.ObjectToString(dish_list2.Get(a));
int last2 = dish_list2.getSize()-1;
for (int d = 0; d <= last2; d++) {
if (a == d) {
continue;
}
String compare = BA.ObjectToString(dish_list2.Get(d));
int rank = (int) BA.ObjectToNumber(_card_order.Get(BA.ObjectToString(card.charAt(0))));
if ((int) BA.ObjectToNumber(_card_order.Get(BA.ObjectToString(compare.charAt(0)))) != rank + 1 || card.charAt(1) != compare.charAt(1)) {
continue;
}
// A pair that is not dead is set aside as a run. A dead pair without _save_card has both cards
// added to dead_list once each, and they stay in dish_list2. A dead pair that holds _save_card is
// still set aside.
if (_dead_card_check(card,compare,"Run")==anywheresoftware.b4a.keywords.Common.False) { 
run_list.Add((Object)(card));
run_list.Add((Object)(compare));
if ((card).equals(_save_card) || (compare).equals(_save_card)) { 
keep_list.Add((Object)(card));
keep_list.Add((Object)(compare));
 };
// Removes index a and index d from the highest index down, so the lower index is still valid after
// the first removal.
for (int h = dish_list2.getSize()-1; h >= 0; h--) {
if (h == a || h == d) {
dish_list2.RemoveAt(h);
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
run_list.Add((Object)(card));
run_list.Add((Object)(compare));
for (int h = dish_list2.getSize()-1; h >= 0; h--) {
if (h == a || h == d) {
dish_list2.RemoveAt(h);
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
int last = dish_list2.getSize()-1;
for (int a = 0; a <= last; a++) {
String card = BA.ObjectToString(dish_list2.Get(a));
int last2 = dish_list2.getSize()-1;
for (int d = 0; d <= last2; d++) {
if (a == d) {
continue;
}
String compare = BA.ObjectToString(dish_list2.Get(d));
if (card.charAt(0) != compare.charAt(0)) {
continue;
}
if (_dead_card_check(card,compare,"Mates")==anywheresoftware.b4a.keywords.Common.False) { 
dish_list6.Add((Object)(card));
dish_list6.Add((Object)(compare));
if ((card).equals(_save_card) || (compare).equals(_save_card)) { 
keep_list.Add((Object)(card));
keep_list.Add((Object)(compare));
 };
for (int h = dish_list2.getSize()-1; h >= 0; h--) {
if (h == a || h == d) {
dish_list2.RemoveAt(h);
}
}
found = 1;
 }else if ((card).equals(_save_card) || (compare).equals(_save_card)) { 
dish_list6.Add((Object)(card));
dish_list6.Add((Object)(compare));
for (int h = dish_list2.getSize()-1; h >= 0; h--) {
if (h == a || h == d) {
dish_list2.RemoveAt(h);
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
int last = dish_list2.getSize()-1;
for (int b = 0; b <= last; b++) {
if ((BA.ObjectToString(dish_list2.Get(b))).equals(_save_card)) { 
dish_list2.RemoveAt(b);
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
 }else if(dish_list2.getSize()==0) { 
if (dish_list6.getSize()==0) { 
dish_list5 = _xsort_list(dish_list5);
card = BA.ObjectToString(dish_list5.Get((int) (0)));
 }else if(dish_list6.getSize()!=1) { 
int last = dish_list6.getSize()-1;
for (int b = 0; b <= last; b++) {
if ((BA.ObjectToString(dish_list6.Get(b))).equals(_save_card)) { 
dish_list6.RemoveAt(b);
break;
 };
}
List sort_list = _dish_sort_list(dish_list6);
if (keep_list.getSize()>0) { 
keep_list.Get((int) (0));
keep_list.Get((int) (1));
int last3 = sort_list.getSize()-1;
for (int d1 = 0; d1 <= last3; d1++) {
// Only an entry equal to "" is removed here; the keep_list reads above do not change the choice.
if ((BA.ObjectToString(sort_list.Get(d1))).equals("")) { 
sort_list.RemoveAt(d1);
break;
 };
}
 };
card = BA.ObjectToString(sort_list.Get((int) (0)));
 }else {
card = BA.ObjectToString(dish_list6.Get((int) (0)));
 };
 }else if(dish_list2.getSize()!=1) { 
List sort_list = _dish_sort_list(dish_list2);
int last = sort_list.getSize()-1;
for (int b = 0; b <= last; b++) {
if ((BA.ObjectToString(sort_list.Get(b))).equals(_save_card)) { 
sort_list.RemoveAt(b);
break;
 };
}
if (keep_list.getSize()>0) { 
keep_list.Get((int) (0));
keep_list.Get((int) (1));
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
card = BA.ObjectToString(dish_list2.Get((int) (0)));
 };
// A pick of "nothing" falls back to the first card of the full sorted hand, skipping _save_card.
if ((card).equals("nothing")) { 
if ((_save_card).equals("") == false) { 
for (int b = dish_list5.getSize()-1; b >= 0; b--) {
if ((BA.ObjectToString(dish_list5.Get(b))).equals(_save_card)) { 
dish_list5.RemoveAt(b);
break;
 };
}
 };
card = BA.ObjectToString(dish_list5.Get((int) (0)));
Common.LogColor("Dish Card = "+card,Colors.Red);
if ((card).equals("nothing")) { 
card = BA.ObjectToString(dish_list5.Get((int) (0)));
 };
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
public static anywheresoftware.b4a.objects.collections.List  _dish_sort_list(anywheresoftware.b4a.objects.collections.List _dk) throws Exception{
anywheresoftware.b4a.objects.collections.List _s8 = null;
anywheresoftware.b4a.objects.collections.List _c8 = null;
anywheresoftware.b4a.objects.collections.List _u = null;
anywheresoftware.b4a.objects.collections.List _a8 = null;
anywheresoftware.b4a.objects.collections.List _j8 = null;
anywheresoftware.b4a.objects.collections.List _v = null;
anywheresoftware.b4a.objects.collections.List _k8 = null;
anywheresoftware.b4a.objects.collections.List _o = null;
anywheresoftware.b4a.objects.collections.List _n = null;
anywheresoftware.b4a.objects.collections.List _j = null;
anywheresoftware.b4a.objects.collections.List _p = null;
anywheresoftware.b4a.objects.collections.List _e8 = null;
anywheresoftware.b4a.objects.collections.List _ss = null;
anywheresoftware.b4a.objects.collections.List _tt = null;
String _z = "";
_s8 = new anywheresoftware.b4a.objects.collections.List();
_c8 = new anywheresoftware.b4a.objects.collections.List();
_u = new anywheresoftware.b4a.objects.collections.List();
_a8 = new anywheresoftware.b4a.objects.collections.List();
_j8 = new anywheresoftware.b4a.objects.collections.List();
_v = new anywheresoftware.b4a.objects.collections.List();
_k8 = new anywheresoftware.b4a.objects.collections.List();
_o = new anywheresoftware.b4a.objects.collections.List();
_n = new anywheresoftware.b4a.objects.collections.List();
_j = new anywheresoftware.b4a.objects.collections.List();
_p = new anywheresoftware.b4a.objects.collections.List();
_e8 = new anywheresoftware.b4a.objects.collections.List();
_ss = new anywheresoftware.b4a.objects.collections.List();
_tt = new anywheresoftware.b4a.objects.collections.List();
_s8.Initialize();
_c8.Initialize();
_j8.Initialize();
_a8.Initialize();
_u.Initialize();
_v.Initialize();
_k8.Initialize();
_n.Initialize();
_o.Initialize();
_j.Initialize();
_p.Initialize();
_ss.Initialize();
_e8.Initialize();
_tt.Initialize();
if (_dk != null && _dk.getSize()!=0) { 
_z = BA.ObjectToString(_dk.Get((int) (0)));
{
final int step30 = 1;
final int limit30 = (int) (_dk.getSize()-1);
for (int _a = (int) (0); (step30 > 0 && _a <= limit30) || (step30 < 0 && _a >= limit30); _a += step30) {
_z = BA.ObjectToString(_dk.Get(_a));
if (_z.charAt((int) (0))==BA.ObjectToChar("A")) { 
_a8.Add((Object)(_z));
 }else if(_z.charAt((int) (0))==BA.ObjectToChar("K")) { 
_k8.Add((Object)(_z));
 }else if(_z.charAt((int) (0))==BA.ObjectToChar("Q")) { 
_s8.Add((Object)(_z));
 }else if(_z.charAt((int) (0))==BA.ObjectToChar("J")) { 
_c8.Add((Object)(_z));
 }else if(_z.charAt((int) (0))==BA.ObjectToChar("T")) { 
_j8.Add((Object)(_z));
 }else if(_z.charAt((int) (0))==BA.ObjectToChar("9")) { 
_n.Add((Object)(_z));
 }else if(_z.charAt((int) (0))==BA.ObjectToChar("8")) { 
_o.Add((Object)(_z));
 }else if(_z.charAt((int) (0))==BA.ObjectToChar("7")) { 
_p.Add((Object)(_z));
 }else if(_z.charAt((int) (0))==BA.ObjectToChar("6")) { 
_u.Add((Object)(_z));
 }else if(_z.charAt((int) (0))==BA.ObjectToChar("5")) { 
_v.Add((Object)(_z));
 }else if(_z.charAt((int) (0))==BA.ObjectToChar("4")) { 
_j.Add((Object)(_z));
 }else if(_z.charAt((int) (0))==BA.ObjectToChar("3")) { 
_ss.Add((Object)(_z));
 }else if(_z.charAt((int) (0))==BA.ObjectToChar("2")) { 
_e8.Add((Object)(_z));
 };
 }
};
_tt.AddAll(_a8);
_tt.AddAll(_v);
_tt.AddAll(_u);
_tt.AddAll(_p);
_tt.AddAll(_n);
_tt.AddAll(_o);
_tt.AddAll(_j);
_tt.AddAll(_ss);
_tt.AddAll(_e8);
_tt.AddAll(_j8);
_tt.AddAll(_c8);
_tt.AddAll(_s8);
_tt.AddAll(_k8);
_dk = _tt;
return _dk;
 };
return _dk;
}
/**
 * Slides the drop screen off to the right in _speed+3 equal steps. For example, width 1080, left 0
 * and _speed 2 give 5 steps of 216. DoEvents between steps lets each frame draw.
 */
public static String _drop_btn_click() throws Exception{
int m1 = 0;
int s1 = 0;
m1 = (int) (_speed+3);
s1 = (int) ((mostCurrent._activity.getWidth()-mostCurrent._drop_screen.getLeft())/(double)m1);
{
final int step3 = 1;
final int limit3 = m1;
for (int d1 = (int) (1); (step3 > 0 && d1 <= limit3) || (step3 < 0 && d1 >= limit3); d1 += step3) {
mostCurrent._drop_screen.setLeft((int) (mostCurrent._drop_screen.getLeft()+s1));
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
 * asks for a card and runs the hit code four times; every other seat runs the mates-end check with
 * 5. It returns false when the game was already over, so only the call that ends the game returns
 * true.
 */
public static boolean  _end_of_game_check(int p,String z) throws Exception{
boolean ret = false;
anywheresoftware.b4a.objects.collections.List list1 = null;
ret = false;
list1 = new anywheresoftware.b4a.objects.collections.List();
list1.Initialize();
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
}

/*
 * Runs a card game whose cards are 52 numbers turned into image asset names such as "AS.png" and
 * kept in the tags of the slot views in mostCurrent._player. _startgame shuffles the numbers into
 * mostCurrent._holding and _showhand deals ten cards each to players 1 and 3. _sort_hand packs a
 * hand to the left in sorted order, and _show_player_cards moves sets and runs out of a hand into
 * the meld panels. _show_drop_screen fills the round table and labels from _score and _score_list
 * and slides the result screen in. All methods are static and reach the views through mostCurrent,
 * so they need the activity and its views to be set up first.
 */
package gin.rummyfreegame;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class main extends Activity implements B4AActivity{
	/**
	 * Current activity instance; every static method below reads and writes views through it, so
	 * it must be set before any of them run.
	 */
	public static main mostCurrent;
	public static BA processBA;
/**
 * Holds the stats read from Stats5.txt by _stats1_click, with "Games" and "Wins" keys.
 */
public static anywheresoftware.b4a.objects.collections.Map _map2 = null;
/**
 * Tunes the drop screen slide: _show_drop_screen moves it in _speed + 7 steps.
 */
public static int _speed = 0;
/**
 * Three card lists, indices 0..2, that collect melds for player 1 in _show_player_cards; a list
 * with 3 or more names counts as a full meld.
 */
public static anywheresoftware.b4a.objects.collections.List[] _mates_panel_list = null;
/**
 * Running totals; _show_drop_screen shows index 1 in column 1 and index 0 in column 2, and
 * compares index 0 with _xyscore.
 */
public static int[] _score = null;
/**
 * Per-round scores: list 0 and list 1 are read at the same index, so both must be at least as long
 * as list 0.
 */
public static anywheresoftware.b4a.objects.collections.List[] _score_list = null;
public static int _xyscore = 0;
/**
 * Scratch deck of 52 card numbers filled and shuffled by _shufflecards.
 */
public static int[] _cards = null;
/**
 * Builds the end-of-hand table and totals, picks win or lose by _score[0] against _xyscore, then
 * animates the drop screen onto view.
 */
public static String  _show_drop_screen() throws Exception{
int _i = 0;
int _myscore = 0;
int _urscore = 0;
int _ascore = 0;
int _bscore = 0;
int _x = 0;
int _distance = 0;
int _steps = 0;
mostCurrent._table1._clearall();
{
final int step1 = 1;
// Round count comes from list 0; with an empty list the loop does not run and both round totals
// stay 0.
final int limit1 = (int) (_score_list[(int) (0)].getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_myscore = (int)(BA.ObjectToNumber(_score_list[(int) (0)].Get(_i)));
_urscore = (int)(BA.ObjectToNumber(_score_list[(int) (1)].Get(_i)));
// Each round gives 25 to the side with the higher score; a tie counts for _ascore. Example: list 0
// = [10, 30], list 1 = [20, 5] gives _bscore 25 from round 1 and _ascore 25 from round 2.
if (_urscore>_myscore) { 
_bscore = (int) (_bscore+25);
 }else {
_ascore = (int) (_ascore+25);
 };
// Row columns are round name, list 1 score, list 0 score, matching the column 1 and column 2 order
// of the labels below.
mostCurrent._table1._addrow(new String[]{"Round "+BA.NumberToString(_i+1),BA.NumberToString(_urscore),BA.NumberToString(_myscore)});
 }
};
mostCurrent._lblh[(int) (1)].setText(BA.ObjectToCharSequence(_score[(int) (1)]));
mostCurrent._lblh[(int) (2)].setText(BA.ObjectToCharSequence(_score[(int) (0)]));
mostCurrent._lblh2[(int) (1)].setText(BA.ObjectToCharSequence(_bscore));
mostCurrent._lblh2[(int) (2)].setText(BA.ObjectToCharSequence(_ascore));
// Default bonus shown before the outcome is known; both branches below overwrite these two labels.
mostCurrent._lblh3[(int) (1)].setText(BA.ObjectToCharSequence(100));
mostCurrent._lblh3[(int) (2)].setText(BA.ObjectToCharSequence(0));
// Reaching or passing the _xyscore limit with _score[0] means a loss: the 100 bonus goes to column
// 2 and the lose text is shown; otherwise column 1 gets the bonus and the win text.
if (_score[(int) (0)]>=_xyscore) { 
mostCurrent._lblh4[(int) (1)].setText(BA.ObjectToCharSequence(_bscore+_score[(int) (1)]+0));
mostCurrent._lblh4[(int) (2)].setText(BA.ObjectToCharSequence(_ascore+_score[(int) (0)]+100));
mostCurrent._lblh3[(int) (1)].setText(BA.ObjectToCharSequence(0));
mostCurrent._lblh3[(int) (2)].setText(BA.ObjectToCharSequence(100));
mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU LOSE!"));
// Passes 1 on a loss and 3 on a win to _win_cnt.
_win_cnt((int) (1));
 }else {
mostCurrent._lblh4[(int) (1)].setText(BA.ObjectToCharSequence(_bscore+_score[(int) (1)]+100));
mostCurrent._lblh4[(int) (2)].setText(BA.ObjectToCharSequence(_ascore+_score[(int) (0)]+0));
mostCurrent._lblh3[(int) (1)].setText(BA.ObjectToCharSequence(100));
mostCurrent._lblh3[(int) (2)].setText(BA.ObjectToCharSequence(0));
mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU WIN!"));
_win_cnt((int) (3));
 };
_setlabeltextsize(mostCurrent._drop_lbl,mostCurrent._drop_lbl.getText());
 // slide the drop screen in to Left = 0 in (speed + 7) steps
_x = (int) (_speed+7);
// Distance is positive when the screen starts off the left edge. Example: Left = -800 and _speed =
// 3 give 10 steps of 80 pixels each.
_distance = (int) (0-mostCurrent._drop_screen.getLeft());
// Integer truncation can leave the screen short of 0, e.g. Left = -805 in 10 steps moves 80 each
// and stops at -5.
_steps = (int) (_distance/(double)_x);
{
final int step31 = 1;
final int limit31 = _x;
for (_i = (int) (1) ; (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31)) ) {
mostCurrent._drop_screen.setLeft((int) (mostCurrent._drop_screen.getLeft()+_steps));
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
anywheresoftware.b4a.objects.collections.List _temp = null;
int _x = 0;
int _i = 0;
int _d = 0;
int _slot = 0;
anywheresoftware.b4a.objects.collections.List _temp2 = null;
anywheresoftware.b4a.objects.collections.List _temp3 = null;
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
 // groups of three or more first, then runs
{
final int step12 = 1;
final int limit12 = (int) (2);
for (_x = (int) (0) ; (step12 > 0 && _x <= limit12) || (step12 < 0 && _x >= limit12); _x = ((int)(0 + _x + step12)) ) {
_temp = new anywheresoftware.b4a.objects.collections.List();
_temp.Initialize();
_temp.Clear();
// Up to three tries, one per meld slot; each try asks _get_3_mates for a fresh set, and a result
// under 3 cards is ignored.
_temp = _get_3_mates(_s,"nothing");
if (_temp.getSize()>=3) { 
if (_s==1) { 
{
final int step17 = 1;
final int limit17 = (int) (2);
for (_i = (int) (0) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
// First list with fewer than 3 cards takes the set; the break stops it being copied into a second
// list.
if (_mates_panel_list[_i].getSize()<3) { 
_mates_panel_list[_i].AddAll(_temp);
_dedupe_mates_panel();
{
final int step20 = 1;
final int limit20 = (int) (_temp.getSize()-1);
for (_ii = (int) (0) ; (step20 > 0 && _ii <= limit20) || (step20 < 0 && _ii >= limit20); _ii = ((int)(0 + _ii + step20)) ) {
// Cards placed in a meld are taken out of the hand so later searches cannot reuse them.
_remove_card_from_hand(BA.ObjectToString(_temp.Get(_ii)));
 }
};
if (true) break;
 };
 }
};
 }else {
if (_temp.getSize()>=3) { 
{
final int step27 = 1;
final int limit27 = (int) (5);
for (_i = (int) (3) ; (step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27); _i = ((int)(0 + _i + step27)) ) {
if ((mostCurrent._mates_panel[_i].getTag()).equals((Object)("nothing"))) { 
// Panels 3..5 are used for the other player; a panel counts as free while its tag is "nothing".
_add_to_mates_panel(_temp,(int) (3),_i);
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
_temp2 = new anywheresoftware.b4a.objects.collections.List();
_temp2.Initialize();
{
final int step32 = 1;
final int limit32 = (int) (10);
for (_slot = (int) (0) ; (step32 > 0 && _slot <= limit32) || (step32 < 0 && _slot >= limit32); _slot = ((int)(0 + _slot + step32)) ) {
_card = BA.ObjectToString(mostCurrent._player[_s][_slot].getTag());
if (_card.equals("nothing")==false) { 
_temp2.Add((Object)(_card));
 };
 }
};
if (_temp2.getSize()>=3) { 
_temp3 = new anywheresoftware.b4a.objects.collections.List();
_temp3.Initialize();
{
final int step42 = 1;
final int limit42 = (int) (2);
for (_x = (int) (0) ; (step42 > 0 && _x <= limit42) || (step42 < 0 && _x >= limit42); _x = ((int)(0 + _x + step42)) ) {
_temp3.Clear();
// At most three runs are taken, and the search stops as soon as _check_for_run2 returns fewer than
// 3 cards.
_temp3 = _check_for_run2(_temp2);
if (_temp3.getSize()<3) { 
if (true) break;
 };
if (_s==1) { 
{
final int step47 = 1;
final int limit47 = (int) (2);
for (_i = (int) (0) ; (step47 > 0 && _i <= limit47) || (step47 < 0 && _i >= limit47); _i = ((int)(0 + _i + step47)) ) {
if (_mates_panel_list[_i].getSize()<3) { 
_mates_panel_list[_slot].AddAll(_temp3);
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
_add_to_mates_panel(_temp3,(int) (3),_i);
if (true) break;
 };
 }
};
 };
 // drop the cards of the run from the candidate list
{
final int step59 = 1;
final int limit59 = (int) (_temp3.getSize()-1);
for (_y = (int) (0) ; (step59 > 0 && _y <= limit59) || (step59 < 0 && _y >= limit59); _y = ((int)(0 + _y + step59)) ) {
_card = BA.ObjectToString(_temp3.Get(_y));
{
final int step60 = -1;
final int limit60 = (int) (0);
// Scans backward so RemoveAt does not shift entries that have not been checked yet.
for (_ii = (int) (_temp2.getSize()-1) ; (step60 > 0 && _ii <= limit60) || (step60 < 0 && _ii >= limit60); _ii += step60) {
if (_card.equals(BA.ObjectToString(_temp2.Get(_ii)))) { 
_temp2.RemoveAt(_ii);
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
_temp2 = new anywheresoftware.b4a.objects.collections.List();
_temp2.Initialize();
// Sorting first lets the run search work on the hand in _xsort_list order.
_sort_hand(_s);
{
final int step132 = 1;
final int limit132 = (int) (10);
for (_slot = (int) (0) ; (step132 > 0 && _slot <= limit132) || (step132 < 0 && _slot >= limit132); _slot = ((int)(0 + _slot + step132)) ) {
_card = BA.ObjectToString(mostCurrent._player[_s][_slot].getTag());
if (_card.equals("nothing")==false) { 
_temp2.Add((Object)(_card));
 };
 }
};
if (_temp2.getSize()>=3) { 
_temp3 = new anywheresoftware.b4a.objects.collections.List();
_temp3.Initialize();
{
final int step142 = 1;
final int limit142 = (int) (2);
for (_x = (int) (0) ; (step142 > 0 && _x <= limit142) || (step142 < 0 && _x >= limit142); _x = ((int)(0 + _x + step142)) ) {
_temp3.Clear();
_temp3 = _check_for_run2(_temp2);
if (_temp3.getSize()<3) { 
if (true) break;
 };
if (_s==1) { 
{
final int step147 = 1;
final int limit147 = (int) (2);
for (_i = (int) (0) ; (step147 > 0 && _i <= limit147) || (step147 < 0 && _i >= limit147); _i = ((int)(0 + _i + step147)) ) {
if (_mates_panel_list[_i].getSize()<3) { 
_mates_panel_list[_slot].AddAll(_temp3);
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
_add_to_mates_panel(_temp3,(int) (3),_i);
if (true) break;
 };
 }
};
 };
{
final int step159 = 1;
final int limit159 = (int) (_temp3.getSize()-1);
for (_y = (int) (0) ; (step159 > 0 && _y <= limit159) || (step159 < 0 && _y >= limit159); _y = ((int)(0 + _y + step159)) ) {
_card = BA.ObjectToString(_temp3.Get(_y));
{
final int step160 = -1;
final int limit160 = (int) (0);
for (_ii = (int) (_temp2.getSize()-1) ; (step160 > 0 && _ii <= limit160) || (step160 < 0 && _ii >= limit160); _ii += step160) {
if (_card.equals(BA.ObjectToString(_temp2.Get(_ii)))) { 
_temp2.RemoveAt(_ii);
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
_temp = new anywheresoftware.b4a.objects.collections.List();
_temp.Initialize();
_temp.Clear();
_temp = _get_3_mates(_s,"nothing");
if (_temp.getSize()>=3) { 
if (_s==1) { 
{
final int step117 = 1;
final int limit117 = (int) (2);
for (_i = (int) (0) ; (step117 > 0 && _i <= limit117) || (step117 < 0 && _i >= limit117); _i = ((int)(0 + _i + step117)) ) {
if (_mates_panel_list[_i].getSize()<3) { 
_mates_panel_list[_i].AddAll(_temp);
_dedupe_mates_panel();
{
final int step120 = 1;
final int limit120 = (int) (_temp.getSize()-1);
for (_ii = (int) (0) ; (step120 > 0 && _ii <= limit120) || (step120 < 0 && _ii >= limit120); _ii = ((int)(0 + _ii + step120)) ) {
_remove_card_from_hand(BA.ObjectToString(_temp.Get(_ii)));
 }
};
if (true) break;
 };
 }
};
 }else {
if (_temp.getSize()>=3) { 
{
final int step127 = 1;
final int limit127 = (int) (5);
for (_i = (int) (3) ; (step127 > 0 && _i <= limit127) || (step127 < 0 && _i >= limit127); _i = ((int)(0 + _i + step127)) ) {
if ((mostCurrent._mates_panel[_i].getTag()).equals((Object)("nothing"))) { 
_add_to_mates_panel(_temp,(int) (3),_i);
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
int _xf = 0;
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
mostCurrent._card_hand.Clear();
{
final int step9 = 1;
final int limit9 = (int) (51);
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
// Pops from the end of _holding, so _card_hand ends up in reverse; the deal below pops from the
// end again, which gives player 1 _holding[0..9] and player 3 _holding[10..19].
_xf = (int)(BA.ObjectToNumber(mostCurrent._holding.Get((int) (mostCurrent._holding.getSize()-1))));
mostCurrent._holding.RemoveAt((int) (mostCurrent._holding.getSize()-1));
 // card numbers 1..52: suit from the block of 13, rank from the remainder
_c = (int) ((_xf-1)/(double)13);
_r = _xf%13;
if (_r==0) { 
_r = (int) (13);};
_r = (int) (_r-1);
_m = BA.ObjectToString("23456789TJQKA".charAt(_r))+BA.ObjectToString("SHCD".charAt(_c))+".png";
mostCurrent._card_hand.Add((Object)(_m));
 }
};
_c = (int) (0);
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
_c = (int) (_c+1);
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
_cards[_i] = (int) (0);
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
anywheresoftware.b4a.objects.collections.List _temp = null;
anywheresoftware.b4a.objects.collections.List _col = null;
anywheresoftware.b4a.objects.collections.Map _mm = null;
anywheresoftware.b4a.objects.collections.List _t = null;
int _i = 0;
String _cs = "";
int _x = 0;
int _q = 0;
anywheresoftware.b4a.objects.collections.List _ts = null;
String _x2 = "";
_temp = new anywheresoftware.b4a.objects.collections.List();
_col = new anywheresoftware.b4a.objects.collections.List();
_mm = new anywheresoftware.b4a.objects.collections.Map();
_t = new anywheresoftware.b4a.objects.collections.List();
_col.Initialize();
_temp.Initialize();
_mm.Initialize();
_t.Initialize();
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
_msg = "Wins "+BA.NumberToString(_wins)+anywheresoftware.b4a.keywords.Common.CRLF+"Games "+BA.NumberToString(_games)+anywheresoftware.b4a.keywords.Common.CRLF+"Win Rate "+BA.NumberToString(((int)((float)(((float)(double)(float)(_wins))/(float)_games)*100)))+"%"+anywheresoftware.b4a.keywords.Common.CRLF;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("Stats"),"OK","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon-40.png").getObject(),mostCurrent.activityBA);
return "";
}
/**
 * Busy-waits at least _x milliseconds on the calling thread; DoEvents keeps the UI handling events
 * meanwhile.
 */
public static String  _waitfewseconds(int _x) throws Exception{
long _t1 = 0L;
 // busy-wait for _x milliseconds while still processing events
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
}

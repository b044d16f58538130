/*
 * Computer-player and layout logic for a gin rummy card game, held as static methods on the main
 * activity. The methods read hands from the card views in mostCurrent._player[player][slot], where
 * each view's tag is a card string or "nothing" for an empty slot. _see_if_mates_end strips sets
 * and runs out of a hand and returns the cards left over. _see_if_need_card decides whether an
 * offered card completes or extends a meld, moving it to the board and handing each found meld to
 * _add_computer_mates. Both need _card_order filled and the views created by _setup_player first;
 * the rest enables meld entry for player 3 and fits text to control heights.
 */
package gin.rummyfreegame;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * All game state below is static, so it is shared by the static methods and by every instance of
 * this activity.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Current activity instance; every method reaches the card views, buttons and toast helper
	 * through it, so it must be set before any of them runs.
	 */
	public static main mostCurrent;
	/**
	 * Process-level BA; the catch blocks store the caught exception on it before logging it.
	 */
	public static BA processBA;
    
/**
 * When true, _see_if_need_card returns false at once without looking at the hand.
 */
public static boolean _endofgame = false;
/**
 * Maps a rank character (the first character of a card tag) to a number; the neighbour pass in
 * _see_if_need_card needs consecutive ranks to map to values one apart.
 */
public static Map _card_order = null;
/**
 * Enables the toast telling player 3 to add mates; _see_if_mates_end shows it at most once per
 * call.
 */
public static boolean _xmates_prompt = false;
/**
 * Card view width in pixels; _setup_player spaces slots by this divided by 2.49.
 */
public static int _xwidth = 0;
/**
 * Card view height in pixels; _setup_player places row 3 five of these below the top.
 */
public static int _xheight = 0;

/**
 * Returns the cards of a player's hand left after removing the sets and runs it contains. Sets are
 * searched first when _find_lowest_score reports 1 for the hand with no extra card, and runs first
 * otherwise. Each kind is searched at most three times, stopping once the finder returns fewer
 * than three cards.
 */
public static List _see_if_mates_end(String _searchtag,int _playersub_id) throws Exception{
List _ilist = null;
List _all_cards = null;
int _i = 0;
int _j = 0;
String _tt = "";
int _tt_size = 0;
boolean _status = false;
_ilist = new List();
_i = 0;
_status = false;
_ilist.Initialize();
_all_cards = new List();
_all_cards.Initialize();
// 5 stands for player 3 with the mates prompt treated as already shown
if (_playersub_id==5) { 
_status = anywheresoftware.b4a.keywords.Common.True;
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
_all_cards.Add((Object)(_tt));
 };
 }
};
{
final int step29 = -1;
final int limit29 = (int) (0);
// Walks backward so that RemoveAt does not shift entries not yet visited.
_i = (int) (_all_cards.getSize()-1) ;
for (;(step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29) ;_i = ((int)(0 + _i + step29))  ) {
_tt = BA.ObjectToString(_all_cards.Get(_i));
if ((_tt).equals("nothing") || (_tt).equals("null")) { 
_all_cards.RemoveAt(_i);};
 }
};
if (("nothing").equals("nothing") == false) { 
_all_cards.Add((Object)("nothing"));
 };
// Order matters: cards taken by the first kind of meld are gone from _all_cards before the second
// kind is searched, so a card that fits both a set and a run ends up in whichever is searched
// first.
if (_find_lowest_score(_playersub_id,"nothing")==1) { 
_ilist = new List();
_ilist.Initialize();
{
final int step51 = 1;
final int limit51 = (int) (2);
_i = (int) (0) ;
// At most three sets, each taken from what the previous ones left.
for (;(step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51) ;_i = ((int)(0 + _i + step51))  ) {
_ilist.Clear();
_ilist = _get_3_mates_end(_playersub_id,"nothing",_all_cards);
// Fewer than three cards means no set was found, which ends the set search.
if (_ilist.getSize()<3) { 
if (true) break;
 };
// The toast appears once per call: _status flips to true the first time any meld is found, and it
// is already true when player 5 was passed in.
if (_xmates_prompt==anywheresoftware.b4a.keywords.Common.True && _status==anywheresoftware.b4a.keywords.Common.False) { 
_status = anywheresoftware.b4a.keywords.Common.True;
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
// Every entry of _all_cards equal to a meld card is removed, so duplicate tags all go.
final int step77 = 1;
final int limit77 = (int) (_ilist.getSize()-1);
_tt_size = (int) (0) ;
for (;(step77 > 0 && _tt_size <= limit77) || (step77 < 0 && _tt_size >= limit77) ;_tt_size = ((int)(0 + _tt_size + step77))  ) {
_tt = BA.ObjectToString(_ilist.Get(_tt_size));
{
final int step79 = -1;
final int limit79 = (int) (0);
_j = (int) (_all_cards.getSize()-1) ;
for (;(step79 > 0 && _j <= limit79) || (step79 < 0 && _j >= limit79) ;_j = ((int)(0 + _j + step79))  ) {
if ((_tt).equals(BA.ObjectToString(_all_cards.Get(_j)))) { 
_all_cards.RemoveAt(_j);};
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
_ilist = _check_for_run2(_all_cards);
// In this branch a failed run search ends the method, returning the leftovers directly.
if (_ilist.getSize()<3) { 
if (true) return _all_cards;
 };
if (_xmates_prompt==anywheresoftware.b4a.keywords.Common.True && _status==anywheresoftware.b4a.keywords.Common.False) { 
_status = anywheresoftware.b4a.keywords.Common.True;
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
_tt_size = (int) (0) ;
for (;(step112 > 0 && _tt_size <= limit112) || (step112 < 0 && _tt_size >= limit112) ;_tt_size = ((int)(0 + _tt_size + step112))  ) {
_tt = BA.ObjectToString(_ilist.Get(_tt_size));
{
final int step114 = -1;
final int limit114 = (int) (0);
_j = (int) (_all_cards.getSize()-1) ;
for (;(step114 > 0 && _j <= limit114) || (step114 < 0 && _j >= limit114) ;_j = ((int)(0 + _j + step114))  ) {
if ((_tt).equals(BA.ObjectToString(_all_cards.Get(_j)))) { 
_all_cards.RemoveAt(_j);};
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
_ilist = _check_for_run2(_all_cards);
if (_ilist.getSize()<3) { 
if (true) break;
 };
if (_xmates_prompt==anywheresoftware.b4a.keywords.Common.True && _status==anywheresoftware.b4a.keywords.Common.False) { 
_status = anywheresoftware.b4a.keywords.Common.True;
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
_tt_size = (int) (0) ;
for (;(step140 > 0 && _tt_size <= limit140) || (step140 < 0 && _tt_size >= limit140) ;_tt_size = ((int)(0 + _tt_size + step140))  ) {
_tt = BA.ObjectToString(_ilist.Get(_tt_size));
{
final int step142 = -1;
final int limit142 = (int) (0);
_j = (int) (_all_cards.getSize()-1) ;
for (;(step142 > 0 && _j <= limit142) || (step142 < 0 && _j >= limit142) ;_j = ((int)(0 + _j + step142))  ) {
if ((_tt).equals(BA.ObjectToString(_all_cards.Get(_j)))) { 
_all_cards.RemoveAt(_j);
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
_ilist = _get_3_mates_end(_playersub_id,"nothing",_all_cards);
if (_ilist.getSize()<3) { 
if (true) break;
 };
if (_xmates_prompt==anywheresoftware.b4a.keywords.Common.True && _status==anywheresoftware.b4a.keywords.Common.False) { 
_status = anywheresoftware.b4a.keywords.Common.True;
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
_tt_size = (int) (0) ;
for (;(step166 > 0 && _tt_size <= limit166) || (step166 < 0 && _tt_size >= limit166) ;_tt_size = ((int)(0 + _tt_size + step166))  ) {
_tt = BA.ObjectToString(_ilist.Get(_tt_size));
{
final int step168 = -1;
final int limit168 = (int) (0);
_j = (int) (_all_cards.getSize()-1) ;
for (;(step168 > 0 && _j <= limit168) || (step168 < 0 && _j >= limit168) ;_j = ((int)(0 + _j + step168))  ) {
if ((_tt).equals(BA.ObjectToString(_all_cards.Get(_j)))) { 
_all_cards.RemoveAt(_j);};
 }
};
 }
};
 }
};
 };
// Reached after the runs-first branch, or when the sets-first branch finds three runs.
return _all_cards;
}
/**
 * Decides whether player _player_sub wants _card_tag. It returns true when the card completes a
 * meld, which also moves it to the board through _movecardtohand_board, or when _computer_hit_code
 * accepts it. Otherwise it checks whether the card is among the pairs or same-suit neighbours left
 * in the hand. Every meld found is passed to _add_computer_mates and its cards are dropped from
 * the working hand list. When _is_it_a_run is true, the offered card is kept out of the hand list.
 */
public static boolean _see_if_need_card(String _card_tag,int _player_sub,boolean _is_it_a_run) throws Exception{
List _size_check = null;
int _i = 0;
List _hand_list = null;
int _found = 0;
int _pairs = 0;
int _size_check_size = 0;
int _hand_size_a = 0;
int _hand_size_b = 0;
int _dump_size_a = 0;
int _k = 0;
int _order_a = 0;
boolean _mate_flag = false;
String _tt = "";
String _mate_tag = "";
String _card_tag_left_a = "";
String _card_tag_left_b = "";
String _card_tag_right = "";
String _rank_a = "";
String _rank_b = "";
List _run_list = null;
List _dump_list = null;
List _ilist = null;
_size_check = new List();
_hand_list = new List();
_ilist = new List();
_found = 0;
_mate_flag = false;
_size_check.Initialize();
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
_ilist = new List();
_ilist.Initialize();
_mate_flag = anywheresoftware.b4a.keywords.Common.False;
// _tt holds the offered card until a meld uses it, then becomes "nothing", so the card moves to
// the board only once and later finders receive "nothing".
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
_pairs = (int) (0) ;
for (;(step39 > 0 && _pairs <= limit39) || (step39 < 0 && _pairs >= limit39) ;_pairs = ((int)(0 + _pairs + step39))  ) {
_mate_tag = BA.ObjectToString(_ilist.Get(_pairs));
if ((_tt).equals("nothing") == false) { 
if ((_mate_tag).equals(_tt)) { 
_mate_flag = anywheresoftware.b4a.keywords.Common.True;
// the offered card is used, nothing is left to dump
_tt = "nothing";
anywheresoftware.b4a.keywords.Common.LogColor("MoveCardToHand_Board 3",anywheresoftware.b4a.keywords.Common.Colors.Green);
_movecardtohand_board(_player_sub);
 };
 };
{
final int step56 = -1;
final int limit56 = (int) (0);
_size_check_size = (int) (_hand_list.getSize()-1) ;
for (;(step56 > 0 && _size_check_size <= limit56) || (step56 < 0 && _size_check_size >= limit56) ;_size_check_size = ((int)(0 + _size_check_size + step56))  ) {
// Every hand entry equal to the meld card is removed, walking backward so removals skip no
// entries.
if ((_mate_tag).equals(BA.ObjectToString(_hand_list.Get(_size_check_size)))) { 
_hand_list.RemoveAt(_size_check_size);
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
_pairs = (int) (0) ;
for (;(step76 > 0 && _pairs <= limit76) || (step76 < 0 && _pairs >= limit76) ;_pairs = ((int)(0 + _pairs + step76))  ) {
_mate_tag = BA.ObjectToString(_ilist.Get(_pairs));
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
_size_check_size = (int) (_hand_list.getSize()-1) ;
for (;(step94 > 0 && _size_check_size <= limit94) || (step94 < 0 && _size_check_size >= limit94) ;_size_check_size = ((int)(0 + _size_check_size + step94))  ) {
if ((_mate_tag).equals(BA.ObjectToString(_hand_list.Get(_size_check_size)))) { 
_hand_list.RemoveAt(_size_check_size);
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
_ilist = new List();
_ilist.Initialize();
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
_pairs = (int) (0) ;
for (;(step115 > 0 && _pairs <= limit115) || (step115 < 0 && _pairs >= limit115) ;_pairs = ((int)(0 + _pairs + step115))  ) {
_mate_tag = BA.ObjectToString(_ilist.Get(_pairs));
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
_size_check_size = (int) (_hand_list.getSize()-1) ;
for (;(step134 > 0 && _size_check_size <= limit134) || (step134 < 0 && _size_check_size >= limit134) ;_size_check_size = ((int)(0 + _size_check_size + step134))  ) {
if ((_mate_tag).equals(BA.ObjectToString(_hand_list.Get(_size_check_size)))) { 
_hand_list.RemoveAt(_size_check_size);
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
_pairs = (int) (0) ;
for (;(step153 > 0 && _pairs <= limit153) || (step153 < 0 && _pairs >= limit153) ;_pairs = ((int)(0 + _pairs + step153))  ) {
_mate_tag = BA.ObjectToString(_ilist.Get(_pairs));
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
_size_check_size = (int) (_hand_list.getSize()-1) ;
for (;(step165 > 0 && _size_check_size <= limit165) || (step165 < 0 && _size_check_size >= limit165) ;_size_check_size = ((int)(0 + _size_check_size + step165))  ) {
if ((_mate_tag).equals(BA.ObjectToString(_hand_list.Get(_size_check_size)))) { 
_hand_list.RemoveAt(_size_check_size);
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
_hand_size_a = (int) (0) ;
for (;(step195 > 0 && _hand_size_a <= limit195) || (step195 < 0 && _hand_size_a >= limit195) ;_hand_size_a = ((int)(0 + _hand_size_a + step195))  ) {
_card_tag_left_a = BA.ObjectToString(_hand_list.Get(_hand_size_a));
{
final int step197 = 1;
final int limit197 = (int) (_hand_list.getSize()-1);
_hand_size_b = (int) (0) ;
for (;(step197 > 0 && _hand_size_b <= limit197) || (step197 < 0 && _hand_size_b >= limit197) ;_hand_size_b = ((int)(0 + _hand_size_b + step197))  ) {
// A card is never paired with itself.
if (_hand_size_a==_hand_size_b) { 
if (true) continue;};
_card_tag_left_b = BA.ObjectToString(_hand_list.Get(_hand_size_b));
if (_card_tag_left_a.charAt((int) (0))==_card_tag_left_b.charAt((int) (0))) { 
// A pair that _dead_card_check flags is not taken; both cards go to _dump_list instead, each only
// once.
if (_dead_card_check(_card_tag_left_a,_card_tag_left_b,"Mates")==false) { 
_ilist.Add((Object)(_card_tag_left_a));
_ilist.Add((Object)(_card_tag_left_b));
{
final int step205 = -1;
final int limit205 = (int) (0);
// Removes exactly the two paired positions, highest index first, so the lower position stays
// valid.
_k = (int) (_hand_list.getSize()-1) ;
for (;(step205 > 0 && _k <= limit205) || (step205 < 0 && _k >= limit205) ;_k = ((int)(0 + _k + step205))  ) {
if (_k==_hand_size_a || _k==_hand_size_b) { 
_hand_list.RemoveAt(_k);};
 }
};
_found = (int) (1);
if (true) break;
 };
if (_dump_list.IndexOf((Object)(_card_tag_left_a))==-1) { 
_dump_list.Add((Object)(_card_tag_left_a));};
if (_dump_list.IndexOf((Object)(_card_tag_left_b))==-1) { 
_dump_list.Add((Object)(_card_tag_left_b));};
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
_hand_size_a = (int) (0) ;
for (;(step219 > 0 && _hand_size_a <= limit219) || (step219 < 0 && _hand_size_a >= limit219) ;_hand_size_a = ((int)(0 + _hand_size_a + step219))  ) {
_card_tag_left_a = BA.ObjectToString(_hand_list.Get(_hand_size_a));
{
final int step221 = 1;
final int limit221 = (int) (_hand_list.getSize()-1);
_hand_size_b = (int) (0) ;
for (;(step221 > 0 && _hand_size_b <= limit221) || (step221 < 0 && _hand_size_b >= limit221) ;_hand_size_b = ((int)(0 + _hand_size_b + step221))  ) {
if (_hand_size_a==_hand_size_b) { 
if (true) continue;};
_card_tag_left_b = BA.ObjectToString(_hand_list.Get(_hand_size_b));
_rank_a = BA.ObjectToString(_card_tag_left_a.charAt((int) (0)));
_rank_b = BA.ObjectToString(_card_tag_left_b.charAt((int) (0)));
// Both ranks must be in _card_order. Card b must be exactly one rank above a and share its second
// character; for example, if a's rank maps to 4, b's must map to 5.
_order_a = (int) (BA.ObjectToNumber(_card_order.Get((Object)(_rank_a))));
if ((int) (BA.ObjectToNumber(_card_order.Get((Object)(_rank_b))))!=_order_a+1 || _card_tag_left_a.charAt((int) (1))!=_card_tag_left_b.charAt((int) (1))) { 
if (true) continue;};
// Dead neighbours go to _dump_list, not to _run_list.
if (_dead_card_check(_card_tag_left_a,_card_tag_left_b,"Run")) { 
if (_dump_list.IndexOf((Object)(_card_tag_left_a))==-1) { 
_dump_list.Add((Object)(_card_tag_left_a));};
if (_dump_list.IndexOf((Object)(_card_tag_left_b))==-1) { 
_dump_list.Add((Object)(_card_tag_left_b));};
if (true) continue;
 };
_run_list.Add((Object)(_card_tag_left_a));
_run_list.Add((Object)(_card_tag_left_b));
{
final int step238 = -1;
final int limit238 = (int) (0);
_k = (int) (_hand_list.getSize()-1) ;
for (;(step238 > 0 && _k <= limit238) || (step238 < 0 && _k >= limit238) ;_k = ((int)(0 + _k + step238))  ) {
if (_k==_hand_size_a || _k==_hand_size_b) { 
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
_dump_size_a = (int) (0) ;
for (;(step252 > 0 && _dump_size_a <= limit252) || (step252 < 0 && _dump_size_a >= limit252) ;_dump_size_a = ((int)(0 + _dump_size_a + step252))  ) {
_card_tag_right = BA.ObjectToString(_run_list.Get(_dump_size_a));
// _tt is not "nothing" on the first entry, since that case returned earlier. Once a partial uses
// the card, _tt becomes "nothing" and the next entry returns true.
if ((_tt).equals("nothing")) { 
if (true) return _mate_flag;
 }else if((_card_tag_right).equals(_tt)) { 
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
float _textsize = 0f;
int _txtheight = 0;
try { _strutils = new anywheresoftware.b4a.objects.StringUtils();
_btn.setText(BA.ObjectToCharSequence(_txt));
_btn.setTextSize((float) (72));
_textsize = _btn.getTextSize();
_txtheight = (int) (_strutils.MeasureMultilineTextHeight(_btn.getObject(),BA.ObjectToCharSequence(_txt)));
// binary search for the largest text size that fits the height
while (_textsize>0.5 || _txtheight>_btn.getHeight()) {
_textsize = (float) (_textsize/(double)2);
_txtheight = (int) (_strutils.MeasureMultilineTextHeight(_btn.getObject(),BA.ObjectToCharSequence(_txt)));
if (_txtheight>_btn.getHeight()) { 
_btn.setTextSize((float) (_btn.getTextSize()-_textsize));
 }else {
_btn.setTextSize((float) (_btn.getTextSize()+_textsize));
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
float _textsize = 0f;
int _txtheight = 0;
_strutils = new anywheresoftware.b4a.objects.StringUtils();
_lbl.setText(BA.ObjectToCharSequence(_txt));
_lbl.setTextSize((float) (72));
_textsize = _lbl.getTextSize();
_txtheight = (int) (_strutils.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_txt)));
// binary search for the largest text size that fits the height
while (_textsize>0.5 || _txtheight>_lbl.getHeight()) {
_textsize = (float) (_textsize/(double)2);
_txtheight = (int) (_strutils.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_txt)));
if (_txtheight>_lbl.getHeight()) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-_textsize));
 }else {
_lbl.setTextSize((float) (_lbl.getTextSize()+_textsize));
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
}

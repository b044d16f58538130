/*
 * Shows a styled message box for two click handlers, searches a player's hand for groups of cards,
 * fills a rank-to-points table and returns a device identifier. Every static method reaches the
 * running activity and its views through mostCurrent, so each one needs that reference to point at
 * a created instance. The hand searches read card strings from the tags of the player's eleven
 * card views and leave out entries tagged "nothing". They sort the cards with _xsort_list and
 * compare them by their first character. _get_2_mates also reads _card_order, and _xscore holds
 * values only after _get_card_score has run.
 */
package gin.rummyfreegame;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

// This file shows one part of a larger class. This part holds the message-box click handlers,
// the card-meld search helpers, the card score table and the device id lookup.
// Members used here but declared elsewhere in the class:
//   public static Class<?> getObject()
//   public static List _xsort_list(List list) throws Exception
public class main extends Activity implements B4AActivity{
	/**
	 * Holds the running activity. Every static method here reaches the message box, views and
	 * bitmaps through it.
	 */
	public static main mostCurrent;
	
	/**
	 * Maps a card's first character to an order number. _get_2_mates counts two cards as
	 * consecutive when the second card's number is the first card's plus one.
	 */
	public static Map _card_order = null;
	/**
	 * Maps a rank character to its points. _get_card_score fills it.
	 */
	public static Map _xscore = null;
	

    /**
     * Sets the message box to 95% of the screen width by 30% of its height, with an image from the
     * assets folder named by xflip, then styles it and shows xtitle_text.
     */
    public static String _fullcustom_click2(String xtitle_text,String xflip) throws Exception{
 mostCurrent._mymsgbox._initialize(mostCurrent.activityBA,mostCurrent._activity,main.getObject(),"Default2","H",2,anywheresoftware.b4a.keywords.Common.PerXToCurrent(95f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(30f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),xflip));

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
  mostCurrent._mymsgbox._showmessage(xtitle_text,"C");
  
 return "";
}
/**
 * Works the same as _fullcustom_click2, except for the "Default3" string passed to _initialize.
 */
public static String  _fullcustom_click3(String xtitle_text,String xflip) throws Exception{
 mostCurrent._mymsgbox._initialize(mostCurrent.activityBA,mostCurrent._activity,main.getObject(),"Default3","H",2,anywheresoftware.b4a.keywords.Common.PerXToCurrent(95f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(30f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),xflip));

 mostCurrent._mymsgbox._title.setText(BA.ObjectToCharSequence(""));
 mostCurrent._mymsgbox._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 mostCurrent._mymsgbox._panel.SetBackgroundImage(mostCurrent._purple_bmp.getObject());
 mostCurrent._mymsgbox._showmessage(BA.NumberToString(0),BA.NumberToString(0));

  mostCurrent._mymsgbox._yesbuttonpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (60),(int) (255),(int) (0),(int) (0)));
  mostCurrent._mymsgbox._nobuttonpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (60),(int) (255),(int) (0),(int) (0)));
  mostCurrent._mymsgbox._cancelbuttonpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (60),(int) (255),(int) (0),(int) (0)));
  mostCurrent._mymsgbox._message.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
  mostCurrent._mymsgbox._message.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
  mostCurrent._mymsgbox._showmessage(xtitle_text,"C");
  
 return "";
}
/**
 * Handles the back click by doing nothing and returning an empty string.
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
List _list5 = null;
int _a = 0;
String _card1 = "";
String _card2 = "";
String _suit1 = "";
String _suit2 = "";
int _num1 = 0;
int _num2 = 0;
int _b = 0;
int _c = 0;
int _h = 0;
boolean _z = false;
String _xq1 = "";
_list1 = new List();
_list2 = new List();
_list3 = new List();
_list4 = new List();
_list5 = new List();
_a = 0;
_b = 0;
_a = (int) (0);
_card1 = "";
_card2 = "";
_suit1 = "";
_suit2 = "";
_num1 = 0;
_num2 = 0;
_list1.Initialize();
_list2.Initialize();
_list3.Initialize();
_list4.Initialize();
_list5.Initialize();
// collect the cards the player holds
while (!(_a>10)) {
// Reads slots 0 through 10 of the player's row. A slot tagged "nothing" holds no card and is left
// out.
_xq1 = BA.ObjectToString(mostCurrent._player[_p_number][_a].getTag());
if ((_xq1).equals("nothing") == false) { 
_list1.Add((Object)(_xq1));};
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
// pairs whose first characters match; each pass takes at most one pair out of the hand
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
// The break below leaves only the _c loop. _z tells the _b loop to stop as well, and it is cleared
// there before the next pass.
_z = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 };
_c = (int) (_c+1);
 };
if (_z) { 
_z = anywheresoftware.b4a.keywords.Common.False;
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
_z = anywheresoftware.b4a.keywords.Common.False;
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
_suit1 = BA.ObjectToString(_card1.charAt((int) (0)));
_suit2 = BA.ObjectToString(_card2.charAt((int) (0)));
_num1 = (int)(BA.ObjectToNumber(_card_order.Get((Object)(_suit1))));
_num2 = (int)(BA.ObjectToNumber(_card_order.Get((Object)(_suit2))));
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
_z = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 };
_c = (int) (_c+1);
 };
if (_z) { 
_z = anywheresoftware.b4a.keywords.Common.False;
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
_list3 = new List();
_list3.Initialize();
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
String _xq1 = "";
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
_xq1 = BA.ObjectToString(mostCurrent._player[_p_number][_a].getTag());
if ((_xq1).equals("nothing") == false) { 
_list1.Add((Object)(_xq1));};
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
 * each. The field starts as null and Initialize is called on it, so _xscore must already hold a
 * Map object when this runs.
 */
public static String  _get_card_score() throws Exception{
_xscore.Initialize();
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
}

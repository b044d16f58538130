/*
 * Holds the process-wide game state as static fields and the handlers that act on it: dealing a
 * card from the deck to a player, sliding in the options window, saving option choices, regrouping
 * a player's hand into mate panels, and testing whether a needed card would pair with leftover
 * cards. Hand slots live on `mostCurrent._player[row][0..10]`, and each slot's tag holds a card
 * string. The tag "nothing" marks an empty slot and "[]" marks an empty panel entry.
 * `_process_globals` must run before the static lists are used, and `initializeProcessGlobals`
 * ensures it runs only once per process.
 */
package gin.rummyfreegame;

import android.app.Activity;
import android.widget.RadioButton;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/*
 * Main activity of the card game: helpers for melds, mate groups and scores,
 * plus the handlers for pulling a card and for the options.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Every static method reaches views, the sound player and the deck through this instance, so
	 * it must be assigned before any handler runs.
	 */
	public static main mostCurrent;
	public static int _xwidth; // card size
	public static int _xheight;
	
	public static boolean _g_type; // Game type
	/**
	 * Sound id passed to `_sp.Play` by `_pullcard`, only when `_xsound` is true.
	 */
	public static int _loadid;
		
	// ----------------------- Game play code ----------------------------------
	public static Map _cards_map,_cards_map2;
	/**
	 * Option settings keyed by name; `_radio1_checkedchange` writes the whole map to Stats5.txt
	 * after each change.
	 */
	public static Map _map2;
	/**
	 * Four lists, indices 0 to 3, created empty by `_process_globals`; `_p_mates` below has the
	 * same shape.
	 */
	public static List[] _p;
	public static List[] _p_mates;
	public static int _turn;
	public static boolean _endofgame;
	public static boolean _endofhand;
	public static String _current_view="";
	public static int _speed;
	public static boolean _xsound;
	public static String _ani="";
	public static int _xtime;
	public static int _dealer;
	public static List _board;
	public static int _all_games;
	public static boolean _prompt;
	public static int _players;
	public static List _all_cards;
	public static String _deals="";
	public static Map _card_order;
	/**
	 * Maps the first character of a card tag to its point value; `_recalculate_cards` sums these
	 * lookups to compare leftover totals.
	 */
	public static Map _xscore;
	public static List _p1_mate_select;
	public static String _hit_card="";
	/**
	 * Six lists; `_recalculate_cards` reads and replaces only indices 0 to 2, treating each as one
	 * mate panel.
	 */
	public static List[] _mates_panel_list;
	public static List _main_holdings;
	public static List _play_list;
	public static int _card_cnt;
	public static boolean _debug;
	/**
	 * Two-entry arrays, as are `_hand_score` and `_score_list`.
	 */
	public static int[] _score;
	public static int[] _hand_score;
	public static List[] _score_list;
	public static String _save_card="";
	public static String _player_knock_card="";
	/**
	 * Starts at -1, outside every slot index.
	 */
	public static int  _selectedid;
	public static int _selectedrow;
	/**
	 * Target score: 100 for "Standard Game(100)" and 30 for "Quick Game(30)", set by the options
	 * handler.
	 */
	public static int _xyscore;
	public static boolean _adready;
	public static boolean _xmates_prompt;
	public static boolean _xfirst_prompt;
	public static boolean _xsecond_prompt;	
	
	/**
	 * Deals the top card of `_card_hand` to player `xplayer` and returns the string "true" when
	 * the hand had to end, otherwise "false".
	 */
	public static String _pullcard (int xplayer) throws Exception{
String _card;
		PanelWrapper pw=new PanelWrapper();
		if (_xsound == true) mostCurrent._sp.Play(_loadid, 1, 1, 1, 0, 0);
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
			final int _xdeadcheck;
			_xdeadcheck=_first_hand_check_score(3);
			mostCurrent._deadwood_lbl.setText(BA.ObjectToCharSequence("Deadwood "+BA.NumberToString(_xdeadcheck)));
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
		 _deals="";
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
		_adready=false;
		_xmates_prompt = false;
		_xmates_prompt = false;
		_xfirst_prompt = false;
		 _xfirst_prompt=false;
		_xsecond_prompt = false;
		_xsecond_prompt = false;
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
		_swing=(int) ( ((int) ((mostCurrent._activity.getWidth()-mostCurrent._win.getWidth())/2) - mostCurrent._win.getLeft())/7);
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
	public static String _radio1_checkedchange(boolean xrading) throws Exception{
CompoundButtonWrapper.RadioButtonWrapper rd=new CompoundButtonWrapper.RadioButtonWrapper();
		rd.setObject((RadioButton)(Common.Sender(mostCurrent.activityBA)));
		String _strmap=rd.getText();
		// Captions must match exactly. Each branch updates both `_map2`, for saving, and the live
		// global the game reads.
		if (_strmap.equals("Deuces Wild ON")) _map2.Put("Deuces",true);
		else if (_strmap.equals("Deuces Wild OFF")) _map2.Put("Deuces",false);
		else if (_strmap.equals("Fast Animation")) {_map2.Put("Animation", "Fast"); 
			_ani="False"; 
			_speed=8; 
			_xtime=125; }
		else if (_strmap.equals("Slow Animation")) {_map2.Put("Animation", "Slow"); 
			_ani = "Slow";
			_speed=12; 
			_xtime=200; }
		else if (_strmap.equals("Sound On")) {_map2.Put("Sound",true); _xsound=true;}
		else if (_strmap.equals("Sound Off")) {_map2.Put("Sound",false);  _xsound=false;}
		else if (_strmap.equals("Standard Game(100)")) {_map2.Put("Game_Type",true); _g_type = true;_xyscore = 100;}
		else if (_strmap.equals("Quick Game(30)")) {_map2.Put("Game_Type",false); _g_type = false;_xyscore = 30;}
		else if (_strmap.equals("Mates Prompt ON")) {_map2.Put("Mates_Prompt",true); _xmates_prompt = true;}
		else if (_strmap.equals("Mates Prompt OFF")) {_map2.Put("Mates_Prompt",false); _xmates_prompt = false;}
		// The map is saved on every event, even when the caption matched no branch.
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
		List xUpList;
		List xDownList;
		String tagcard="";
		_hand.Initialize();
		_list.Initialize();
// check if any hand cards are the same as on the panel then get real hand
		
		List[] _new_mates=new List[3];
		{
		int d3110 = _new_mates.length;
		for (int i3110 = 0;i3110 < d3110;i3110++ )
			_new_mates[i3110]=new List();
		};
		
		for (_xpos=0;_xpos<=2;_xpos++)
		_new_mates[_xpos].Initialize();
		// Panels with fewer than 3 entries are broken up and their cards put back into the hand
		// first, so they can be regrouped.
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
			} // panels holding fewer than 3 cards
		} // panel windows 1-2-3 check the hand for dups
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
				String _xyyyy= BA.ObjectToString(list1.Get(i19));
				// Reaching the passed card stops the removal, so it and any later cards of that
				// group stay in `_hand`.
				if ((_xcard.equals("nothing") == false) && (_xyyyy.equals(_xcard))) {
					break;
				} // break if card passed in is the same as the mate
				for(int i20=_hand.getSize()-1;i20>=0;i20--) {// Remove the mated card from the hand
					if (_xyyyy.equals(BA.ObjectToString(_hand.Get(i20)))) {
						_hand.RemoveAt(i20);
					}
				} // take card out of the hand since it is now in turn.mates
				
			} // cycle thru mates cards Build new panel
			// The whole group is added as one element to the first `_new_mates` slot holding fewer
			// than 3 elements.
			for (int i21=0;i21<=2;i21++) { // build holdings lists while removing from hand
				if (_new_mates[i21].getSize()<3) {
					_new_mates[i21].Add(list1.getObject());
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
				String _xyyyy=BA.ObjectToString(list1.Get(i19));
				if ((_xcard.equals("nothing") ==false) && (_xyyyy.equals(_xcard))) break;
				
				for (int i20=_hand.getSize()-1;i20>=0;i20--) {// Remove the mated card from the hand
					if (_xyyyy.equals(BA.ObjectToString(_hand.Get(i20)))) {
						_hand.RemoveAt(i20);
					}
				} // take card out of the hand since it is now in turn.mates
				
			} // cycle thru mates cards Build new panel
			for (int i21=0;i21<=2;i21++) { // build holdings lists while removing from hand
				if (_new_mates[i21].getSize()<3) {
					_new_mates[i21].Add(list1.getObject());
					break;
				}
			} // put it in the first group that has room
		} // end of mates processing
// Now figure out the right side by seeing who has the smallest total card count (Once that is done check that all mates are taken care of)
		_list.AddAll(_hand);
		
		// Appends slot tags that equal "nothing", and the passed card again, before the second
		// order.
		for (int i13=0;i13<=10;i13++) {
			if (BA.ObjectToString(mostCurrent._player[_xturn][i13].getTag()).equals("nothing"))
			_hand.Add(mostCurrent._player[_xturn][i13].getTag());
			}
		if (_xcard.equals("nothing") == false)
			_hand.Add(_xcard);
		// Use a different List for the mates
		list1=new List();
		list1.Initialize();
		// Second order: sets first, then runs, still filling the same `_new_mates` slots.
		for (_xpos=0;_xpos<=2;_xpos++) {
			list1.Clear();
			list1=_get_3_mates(_xturn,"nothing");
			if (list1.getSize() < 3) break;
			for (int i19=0;i19<=list1.getSize()-1;i19++) {
				String _xyyyy=BA.ObjectToString(list1.Get(i19));
				if ((_xcard.equals("nothing")==false) && (_xyyyy.equals(_xcard))) {
					break;
				}
				for (int i20=_hand.getSize()-1;i20>=0;i20--) {// Remove the mated card from the hand
					if (_xyyyy.equals(BA.ObjectToString(_hand.Get(i20)))) {
						_hand.RemoveAt(i20);
					} // card removed from hand
				}
			}
			for (int i21=0;i21<=2;i21++) { // build holdings lists while removing from hand
				if (_new_mates[i21].getSize()<3) {
					_new_mates[i21].Add(list1.getObject());
					break;
				} // panel building code
			} // put it in the first group that has room
		} // cycle all mates in passed in hand

		for (_xpos=0;_xpos<=2;_xpos++) {
			list1.Clear();
			list1=_check_for_run2(_hand);
			if (list1.getSize() < 3) break;
			for (int i19=0;i19<=list1.getSize()-1;i19++) {
				String _xyyyy=BA.ObjectToString(list1.Get(i19));
				if ((_xcard.equals("nothing")==false) && (_xyyyy.equals(_xcard))) {
					break;
				}
				for (int i20=_hand.getSize()-1;i20>=0;i20--) {// Remove the mated card from the hand
					if (_xyyyy.equals(BA.ObjectToString(_hand.Get(i20)))) {
						_hand.RemoveAt(i20);
					} // card removed from hand
				}
			}
			for (int i21=0;i21<=2;i21++) { // build holdings lists while removing from hand
				if (_new_mates[i21].getSize()<3) {
					_new_mates[i21].Add(list1.getObject());
					break;
				} // panel building code
			} // put it in the first group that has room
		} // cycle all runs in passed in hand
// The collections from left and right are in place we need lists to hold them for score	
		
		xUpList=new List();
		xUpList.Initialize();
		xDownList=new List();
		xDownList.Initialize();
		xUpList.AddAll(_list);
		xDownList.AddAll(_hand);
		// Marker tags are removed walking backwards, so `RemoveAt` does not shift entries that
		// have not been visited yet.
		for (_xpos=xUpList.getSize()-1;_xpos>=0;_xpos--) {
			tagcard=BA.ObjectToString(xUpList.Get(_xpos));
			if (tagcard.equals("nothing")) 
				xUpList.RemoveAt(_xpos); 
			else if (tagcard.equals("[]")) xUpList.RemoveAt(_xpos);
		}
		for (_xpos=xDownList.getSize()-1;_xpos>=0;_xpos--) {
			tagcard=BA.ObjectToString(xDownList.Get(_xpos));
			if (tagcard.equals("nothing")) 
				xDownList.RemoveAt(_xpos);
			else if (tagcard.equals("[]")) xUpList.RemoveAt(_xpos);
		}
		int _mylow=0;
		int _myhigh=0;
		// Each leftover card scores by its first character; for example, leftovers whose first
		// characters map to 10 and 5 in `_xscore` total 15.
		for (_xpos=0;_xpos<=xUpList.getSize()-1;_xpos++) {
			String xleft=BA.ObjectToString(BA.ObjectToString(xUpList.Get(_xpos)).charAt(0));
			_mylow+=(int) BA.ObjectToNumber(_xscore.Get(xleft));
		}
		for (_xpos=0;_xpos<=xDownList.getSize()-1; _xpos++) {
			String xright=BA.ObjectToString(BA.ObjectToString(xDownList.Get(_xpos)).charAt(0));
			_myhigh+=(int) BA.ObjectToNumber(_xscore.Get(xright));
		}

		// Whichever total is larger, the same installation loop follows: slots with at least 3
		// elements replace the matching panel and their entries are cleared from the hand.
		if (_mylow>_myhigh) {
			for (_xpos=0;_xpos<=2;_xpos++) {
				if (_new_mates[_xpos].getSize() >= 3) {
					_mates_panel_list[_xpos].Clear();
					_mates_panel_list[_xpos].AddAll(_new_mates[_xpos]);
					for(_xi=0;_xi<=_new_mates[_xpos].getSize()-1;_xi++) {
						tagcard=BA.ObjectToString(_new_mates[_xpos].Get(_xi));
						_remove_card_from_hand(tagcard);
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
					_remove_card_from_hand(tagcard);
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
	
	public static String _remove_card_from_hand(String _xcard) throws Exception{
int xi;
		// Scans from slot 10 down and stops at the first match, so only the highest-indexed copy
		// is cleared; no match leaves the hand unchanged.
		for (xi = 10; xi>=0;xi--) {
			if (BA.ObjectToString(mostCurrent._player[1][xi].getTag()).equals(_xcard)) {
					mostCurrent._player[1][xi].setTag("nothing");
					break;
				}
			
		} // cycle thru hand til you find it then remove it
		return "";
	}

}

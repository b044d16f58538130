/*
 * Runs a two- or four-player rummy table kept entirely in static state. Cards are strings whose
 * first character is the rank and whose second is the suit, and an empty hand slot is tagged
 * "nothing". Dealing animates card-back panels from the dealer stack into each seat's slots. The
 * board-card dialogs route the yes/no answer into moving the board card into seat 3's hand,
 * drawing a card, or letting seat 1 decide. The lay-off and dead-card logic both read and rewrite
 * the shared _mates_panel_list, calling _dedupe_mates_panel before each addition.
 */
package gin.rummyfreegame;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class main extends Activity implements B4AActivity{
	/**
	 * The live activity instance; every static method reaches its views (hands, panels, dialogs,
	 * sounds) through this reference.
	 */
	public static main mostCurrent;

	/**
	 * Seat whose move comes next; _default2_click sets it to 3 after seat 1 has discarded.
	 */
	public static int _turn=0;
	public static boolean _endofgame=false;
	public static boolean _endofhand=false;
	/**
	 * Dealing uses _speed-2 as its number of animation steps, so values of 2 or less place cards
	 * with no motion.
	 */
	public static int _speed=0;
	public static boolean _xsound=false;
	public static int _players=0;
	/**
	 * Pool of card strings that _dead_card_check scans when counting rank or suit neighbours.
	 */
	public static anywheresoftware.b4a.objects.collections.List _all_cards;
	/**
	 * Maps a one-character rank string to the number used to test whether two cards are adjacent
	 * in a run.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _card_order;
	/**
	 * Meld lists, at least six of them, since _dedupe_mates_panel walks indices 0..5; only lists
	 * 0..2 are laid off onto here, and only they are cleared when short.
	 */
	public static anywheresoftware.b4a.objects.collections.List[] _mates_panel_list;
	
	/**
	 * Entries 0 and 1 are compared with _xyscore to decide whether a new hand starts.
	 */
	public static int[] _score;
	/**
	 * Card left out of the dead-card counts; it holds the board card while seat 1 decides and is
	 * cleared after seat 1 discards.
	 */
	public static String _save_card="";
	public static int _xyscore=0;
	public static int _loadid=0;
	public static int _loadid2=0;
	/**
	 * Card width and height in pixels, used for the dealer stack and every flying panel.
	 */
	public static int _xwidth=0;
	public static int _xheight=0;
	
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
							
							String _cardp1=_card1.charAt((int)(0)) + "";
							String _cardp2=_last_card_up.charAt((int)(0)) + "";
							
							int _downcard=(int)(BA.ObjectToNumber(_card_order.Get((Object)(_cardp1))));
							int _upcard=(int)(BA.ObjectToNumber(_card_order.Get((Object)(_cardp2))));
							String _card1__=_cardhand.charAt((int)(0)) + "";
							int _handcard=(int)(BA.ObjectToNumber(_card_order.Get((Object)(_card1__))));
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
	 * Decides whether a pair still has at least two possible partners. For "Mates" it counts cards
	 * of the same rank; for any other type it counts same-suit cards one below or above the pair.
	 */
	public static boolean  _dead_card_check(String _cardp1,String _cardp2,String _type) throws Exception{
		boolean _ans = false;
		String _card1 = "";
		String _hi = "";
		int _hi_ = 0;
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
				
				int _correct_mates=0;
				for(int _i=0;_i<=_all_cards.getSize()-1;_i++){
					
					String _card=BA.ObjectToString(_all_cards.Get(_i));
					
					// If either pair card equals _save_card, nothing is counted in this loop at
					// all.
					if(_card.charAt((int)(0))==_cardp1.charAt((int)(0)) && _card.equals(_save_card)==false && _cardp1.equals(_save_card)==false && _cardp2.equals(_save_card)==false){
						
						_correct_mates=_correct_mates + 1;
						
					};
					
				};
				//Count incomplete panels holding a card of the same rank
				for(int _m=0;_m<=2;_m++){
					
					// Each incomplete list 0..2 adds at most one, because the inner loop breaks on
					// its first same-rank card.
					if(_mates_panel_list[_m].getSize()<3){
						
						for(int _s1a=0;_s1a<=_mates_panel_list[_m].getSize()-1;_s1a++){
							
							if(BA.ObjectToString(_mates_panel_list[_m].Get(_s1a)).charAt((int)(0))==_cardp1.charAt((int)(0))){
								
								_correct_mates=_correct_mates + 1;
								break;
								
							};
							
						};
						
					};
					
				};
				// Example: pair "7H","7C" with "7S" in _all_cards and a short list holding "7D"
				// gives 2, so the answer is true.
				if(_correct_mates>=2){
					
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
					
					_hi=BA.ObjectToString(BA.ObjectToString(_run_list.Get(_kp)).charAt((int)(0)));
					_hi_=(int)(BA.ObjectToNumber(_card_order.Get(_hi)));
					
					if(_hi_==_highcard + 1){
						
						// As with sets, nothing is counted when either pair card is _save_card.
						if(_cardp1.equals(_save_card)==false && _cardp2.equals(_save_card)==false){
							
							_dead_card_count=_dead_card_count + 1;
							
						};
						
					}
					else if(_hi_==_lowcard -1){
						
						if(_cardp1.equals(_save_card)==false && _cardp2.equals(_save_card)==false){
							
							_dead_card_count=_dead_card_count + 1;
							
						};
						
					};
					
				};
				
				//SECONDARY
				for(int _s=0;_s<=2;_s++){
					
					if(_mates_panel_list[_s].getSize()>=3){
						
						for(int _n=0;_n<=_mates_panel_list[_s].getSize()-1;_n++){
							
							String _run=BA.ObjectToString(BA.ObjectToString(_mates_panel_list[_s].Get(_n)).charAt((int)(0)));
							int _ab=(int)(BA.ObjectToNumber(_card_order.Get(_run)));
							_runnum1=(int)(BA.ObjectToNumber(_card_order.Get(_hi)));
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
		
		int _left_side_panel_x = 0;
		int _deal_speed = 0;
		int _xstart = 0;
		
		// Lists 3..5 are disabled so they cannot be used during the deal.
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
			
			gin.rummyfreegame.main.mostCurrent._sp2.Play(_loadid2,1.0f,1.0f,(int) (1),(int) (0),(float) (0));
			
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
						
						gin.rummyfreegame.main.mostCurrent._sp.Play(_loadid,1.0f,1.0f,(int) (1),(int) (0),(float) (0));
						
					};
					
					
					if(_panelcard[_player_num][_card_num].IsInitialized()==anywheresoftware.b4a.keywords.Common.False){
						
						_panelcard[_player_num][_card_num].Initialize(mostCurrent.activityBA,"");
						
					};
					
					
					// Each flying panel starts at the dealer's position.
					mostCurrent._game_back.AddView(_panelcard[_player_num][_card_num].getObject(),mostCurrent._dealer1.getLeft(),mostCurrent._dealer1.getTop(),_xwidth,_xheight);
					
					_panelcard[_player_num][_card_num].SetBackgroundImage(mostCurrent._cardback_bmp.getObject());
					
					_panelcard[_player_num][_card_num].Invalidate();
					
					_xstart=mostCurrent._player[_player_num][_card_num].getTop();
					_left_side_panel_x=mostCurrent._player[_player_num][_card_num].getLeft();
					
					// Example: target top 600, start 200, 8 steps gives 50 per step; truncation
					// can leave the panel a few pixels short, which is not visible because it is
					// hidden at the end.
					int _yval=(int) ((_xstart-_panelcard[_player_num][_card_num].getTop())/(double)_deal_speed);
					int _xval= (int) ((_left_side_panel_x- _panelcard[_player_num][_card_num].getLeft())/(double)_deal_speed);
					
					for(int c=1;c<=_deal_speed;c++){
						
						_panelcard[_player_num][_card_num].setLeft(_panelcard[_player_num][_card_num].getLeft()+_xval);
						_panelcard[_player_num][_card_num].setTop(_panelcard[_player_num][_card_num].getTop()+_yval);
						// DoEvents lets the screen redraw between steps so the motion is seen.
						anywheresoftware.b4a.keywords.Common.DoEvents();
					};
					
					// The flying panel is only hidden, not removed from game_back.
					_panelcard[_player_num][_card_num].setVisible(false);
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
						
						gin.rummyfreegame.main.mostCurrent._sp.Play(_loadid,1.0f,1.0f,(int) (1),(int) (0),(float) (0));
						
					};
					
					
					if(_panelcard[_player_num][_card_num].IsInitialized()==anywheresoftware.b4a.keywords.Common.False){
						
						_panelcard[_player_num][_card_num].Initialize(mostCurrent.activityBA,"");
						
					};
					
					
					mostCurrent._game_back.AddView(_panelcard[_player_num][_card_num].getObject(),mostCurrent._dealer1.getLeft(),mostCurrent._dealer1.getTop(),_xwidth,_xheight);
					
					_panelcard[_player_num][_card_num].SetBackgroundImage(mostCurrent._cardback_bmp.getObject());
					
					_panelcard[_player_num][_card_num].Invalidate();
					
					_xstart=mostCurrent._player[_player_num][_card_num].getTop();
					_left_side_panel_x=mostCurrent._player[_player_num][_card_num].getLeft();
					
					int _yval=(int) ((_xstart-_panelcard[_player_num][_card_num].getTop())/(double)_deal_speed);
					int _xval= (int) ((_left_side_panel_x- _panelcard[_player_num][_card_num].getLeft())/(double)_deal_speed);
					
					for(int c=1;c<=_deal_speed;c++){
						
						_panelcard[_player_num][_card_num].setLeft(_panelcard[_player_num][_card_num].getLeft()+_xval);
						_panelcard[_player_num][_card_num].setTop(_panelcard[_player_num][_card_num].getTop()+_yval);
						anywheresoftware.b4a.keywords.Common.DoEvents();
					};
					
					_panelcard[_player_num][_card_num].setVisible(false);
					mostCurrent._player[_player_num][_card_num].setVisible(true);
					

				}
			}
			
			
		};
		
		mostCurrent._dealer1.setVisible(true);
		if(_xsound==true){
			
			gin.rummyfreegame.main.mostCurrent._sp.Play(_loadid,1.0f,1.0f,(int) (1),(int) (0),(float) (0));
			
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
	 * Re-shows lists 3..5 and asks whether the board card is wanted, naming it in words.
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
	 * Handles the answer from _mymsgbox2 after re-enabling lists 3..5 and seat 3's eleven slots.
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
		
		// Read after the controls are re-enabled; _endofgame is cleared both before and after.
		String _result=mostCurrent._mymsgbox._buttonselected;
		
		_endofgame=false;
		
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
				boolean _is_there_hit=_see_if_need_card(BA.ObjectToString(mostCurrent._mid.getTag()),1,false);
				
				
				
				// Set after the question, so _save_card holds the board card while the rest of
				// seat 1's turn runs.
				_save_card=BA.ObjectToString(mostCurrent._mid.getTag());
				
				if(_is_there_hit==true){
					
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
}

/*
 * Runs the opening of a gin rummy deal and scores hands, with all game state kept in static fields
 * that the static methods read and write through mostCurrent. Cards are strings whose first
 * character is the rank and second the suit, and the same string names the card's image in the
 * assets; an empty hand slot carries the tag "nothing". _first_play clears the melds, flips the
 * dealer and calls _first_pull, which animates the top deck card onto the board and then either
 * prompts player index 3 through a message box or lets the other player decide through
 * _see_if_need_card. Hand values are found by summing _xscore entries for each card's rank
 * character, either over the whole hand or over the deadwood left after two melding orders.
 */
package gin.rummyfreegame;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class main extends Activity implements B4AActivity {
    /**
     * Points at the running activity instance; every static method reaches views and per-activity
     * fields through it, so it must be set before any of them run.
     */
    public static main mostCurrent;
    /**
     * Two meld lists, indices 0 and 1, emptied at the start of each deal by _first_play.
     */
    public static List[] _p_mates = null;
    /**
     * Whose turn it is; this code sets only 1 or 3, matching the player indices passed to
     * _first_pull.
     */
    public static int _turn = 0;
    public static boolean _endofgame = false;
    /**
     * Number of animation steps used when sliding a card, so larger values give a slower, smoother
     * slide; zero skips the slide loop entirely.
     */
    public static int _speed = 0;
    /**
     * When true, the deal sound is played as the up card is turned.
     */
    public static boolean _xsound = false;
    /**
     * Every card turned onto the board is appended here by its tag string.
     */
    public static List _all_cards = null;
    /**
     * Holds "YOU" or "COMP"; _first_play flips it each deal so the dealer alternates.
     */
    public static String _deals = "";
    /**
     * Maps a one-character rank string to its point value; both scoring methods look up each
     * card's first character here.
     */
    public static Map _xscore = null;
    /**
     * Running totals at indices 0 and 1; a new game is started automatically only while both stay
     * below _xyscore.
     */
    public static int[] _score = null;
    /**
     * Board card recorded when the computer takes the up card in _first_pull.
     */
    public static String _save_card = "";
    /**
     * Target score that both entries of _score are compared against.
     */
    public static int _xyscore = 0;
    /**
     * Sound id passed to the play call in _first_pull.
     */
    public static int _loadid = 0;
    /**
     * Card width and height in pixels, used for every card view placed on the board.
     */
    public static int _xwidth = 0;
    public static int _xheight = 0;

    // Melds the hand (plus an optional extra card) two ways: sets before runs, and runs before sets.
    // Returns 1 when the sets-first deadwood is lower, 2 when the runs-first deadwood is lower, else 0.
    public static int _find_lowest_score(int playerIndex, String extraCard) throws Exception {
        // melds gathers the cards of each set removed in either order; only the leftovers in
        // setsFirst and runsFirst feed the result.
        List melds = new List();
        melds.Initialize();
        List setsFirst = new List();
        setsFirst.Initialize();
        List handCopy = new List();
        handCopy.Initialize();
        List runsFirst = new List();
        runsFirst.Initialize();
        int found = 0;
        // Slots 0 to 10 cover an eleven-card hand; slots tagged "nothing" are skipped, so the
        // working copies hold only real cards.
        for (int slot = 0; slot <= 10; slot++) {
            String card = BA.ObjectToString(mostCurrent._player[playerIndex][slot].getTag());
            if (!card.equals("nothing")) {
                setsFirst.Add(card);
                runsFirst.Add(card);
                handCopy.Add(card);
            }
        }
        // The extra card, when given, is judged as if it were already in hand, so a candidate card
        // can be tested without moving any views.
        if (!extraCard.equals("nothing")) {
            setsFirst.Add(extraCard);
            runsFirst.Add(extraCard);
            handCopy.Add(extraCard);
        }
        // Sets first: sets of four
        for (int pass = 0; pass <= 1; pass++) {
            int lastFirst = setsFirst.getSize() - 1;
            for (int first = 0; first <= lastFirst; first++) {
                String card1 = BA.ObjectToString(setsFirst.Get(first));
                int lastSecond = setsFirst.getSize() - 1;
                for (int second = 0; second <= lastSecond; second++) {
                    if (first == second) {
                        continue;
                    }
                    String card2 = BA.ObjectToString(setsFirst.Get(second));
                    if (card1.charAt(0) != card2.charAt(0)) {
                        continue;
                    }
                    int lastThird = setsFirst.getSize() - 1;
                    for (int third = 0; third <= lastThird; third++) {
                        if (third != first && third != second) {
                            String card3 = BA.ObjectToString(setsFirst.Get(third));
                            if (card3.charAt(0) == card1.charAt(0)) {
                                int lastFourth = setsFirst.getSize() - 1;
                                for (int fourth = 0; fourth <= lastFourth; fourth++) {
                                    if (fourth != first && fourth != second && fourth != third) {
                                        String card4 = BA.ObjectToString(setsFirst.Get(fourth));
                                        if (card4.charAt(0) == card1.charAt(0)) {
                                            melds.Add(card1);
                                            melds.Add(card2);
                                            melds.Add(card3);
                                            melds.Add(card4);
                                            // Removal walks from the highest index down so
                                            // deleting one card does not shift the others still to
                                            // be removed; with indices 1, 4, 6 and 9 removed in
                                            // the order 9, 6, 4, 1, each index still names its
                                            // intended card.
                                            for (int index = setsFirst.getSize() - 1; index >= 0; index--) {
                                                if (index == first || index == second || index == third || index == fourth) {
                                                    setsFirst.RemoveAt(index);
                                                }
                                            }
                                            found = 1;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (found == 1) {
                            break;
                        }
                    }
                    if (found == 1) {
                        break;
                    }
                }
                // Breaking after one set makes the next pass rescan the shrunken list from the
                // start; found is cleared so that pass can search again.
                if (found == 1) {
                    found = 0;
                    break;
                }
            }
        }
        // Sets first: sets of three
        for (int pass = 0; pass <= 2; pass++) {
            int lastFirst = setsFirst.getSize() - 1;
            found = 0;
            for (int first = 0; first <= lastFirst; first++) {
                String card1 = BA.ObjectToString(setsFirst.Get(first));
                int lastSecond = setsFirst.getSize() - 1;
                for (int second = 0; second <= lastSecond; second++) {
                    if (first != second) {
                        String card2 = BA.ObjectToString(setsFirst.Get(second));
                        if (card1.charAt(0) == card2.charAt(0)) {
                            int lastThird = setsFirst.getSize() - 1;
                            for (int third = 0; third <= lastThird; third++) {
                                String card3;
                                if (third != first && third != second
                                        && (card3 = BA.ObjectToString(setsFirst.Get(third))).charAt(0) == card1.charAt(0)) {
                                    melds.Add(card1);
                                    melds.Add(card2);
                                    melds.Add(card3);
                                    // Same highest-first removal as for sets of four, keeping the
                                    // three indices valid.
                                    for (int index = setsFirst.getSize() - 1; index >= 0; index--) {
                                        if (index == first || index == second || index == third) {
                                            setsFirst.RemoveAt(index);
                                        }
                                    }
                                    found = 1;
                                    break;
                                }
                            }
                        }
                    }
                    if (found == 1) {
                        break;
                    }
                }
                if (found == 1) {
                    found = 0;
                    break;
                }
            }
        }
        // Sets first: then runs
        for (int pass = 0; pass <= 2; pass++) {
            List runs = new List();
            runs.Initialize();
            runs = _check_for_run2(setsFirst);
            if (runs.getSize() <= 0) {
                break;
            }
            int lastRunCard = runs.getSize() - 1;
            for (int runIndex = 0; runIndex <= lastRunCard; runIndex++) {
                String card = BA.ObjectToString(runs.Get(runIndex));
                int lastCard = setsFirst.getSize() - 1;
                // Each run card is removed by its first matching string, since the run list holds
                // card names rather than positions.
                for (int index = 0; index <= lastCard; index++) {
                    if (card.equals(BA.ObjectToString(setsFirst.Get(index)))) {
                        setsFirst.RemoveAt(index);
                        break;
                    }
                }
            }
        }
        // Runs first
        int runsMade = 0;
        // The runs-first copy still holds the full hand, so runs get first pick of every card
        // here.
        for (int pass = 0; pass <= 2; pass++) {
            List runs = new List();
            runs.Initialize();
            runs = _check_for_run2(runsFirst);
            if (runs.getSize() <= 0) {
                break;
            }
            int lastRunCard = runs.getSize() - 1;
            for (int runIndex = 0; runIndex <= lastRunCard; runIndex++) {
                String card = BA.ObjectToString(runs.Get(runIndex));
                int lastCard = runsFirst.getSize() - 1;
                for (int index = 0; index <= lastCard; index++) {
                    if (card.equals(BA.ObjectToString(runsFirst.Get(index)))) {
                        runsFirst.RemoveAt(index);
                        break;
                    }
                }
            }
            // Set after any pass that removed a run; it decides whether sets are searched in this
            // copy at all.
            runsMade = 1;
        }
        // Sets are only looked for in the runs-first hand when it held no runs
        if (runsMade == 0) {
            // With no run found, this repeats the sets-first search on runsFirst: up to two sets
            // of four, then up to three sets of three.
            for (int pass = 0; pass <= 1; pass++) {
                int lastFirst = runsFirst.getSize() - 1;
                for (int first = 0; first <= lastFirst; first++) {
                    String card1 = BA.ObjectToString(runsFirst.Get(first));
                    int lastSecond = runsFirst.getSize() - 1;
                    for (int second = 0; second <= lastSecond; second++) {
                        if (first == second) {
                            continue;
                        }
                        String card2 = BA.ObjectToString(runsFirst.Get(second));
                        if (card1.charAt(0) != card2.charAt(0)) {
                            continue;
                        }
                        int lastThird = runsFirst.getSize() - 1;
                        for (int third = 0; third <= lastThird; third++) {
                            if (third != first && third != second) {
                                String card3 = BA.ObjectToString(runsFirst.Get(third));
                                if (card3.charAt(0) == card1.charAt(0)) {
                                    int lastFourth = runsFirst.getSize() - 1;
                                    for (int fourth = 0; fourth <= lastFourth; fourth++) {
                                        if (fourth != first && fourth != second && fourth != third) {
                                            String card4 = BA.ObjectToString(runsFirst.Get(fourth));
                                            if (card4.charAt(0) == card1.charAt(0)) {
                                                melds.Add(card1);
                                                melds.Add(card2);
                                                melds.Add(card3);
                                                melds.Add(card4);
                                                for (int index = runsFirst.getSize() - 1; index >= 0; index--) {
                                                    if (index == first || index == second || index == third || index == fourth) {
                                                        runsFirst.RemoveAt(index);
                                                    }
                                                }
                                                found = 1;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            if (found == 1) {
                                break;
                            }
                        }
                        if (found == 1) {
                            break;
                        }
                    }
                    if (found == 1) {
                        found = 0;
                        break;
                    }
                }
            }
            for (int pass = 0; pass <= 2; pass++) {
                // foundSet is declared inside each pass, so every pass starts searching afresh
                // after the previous one took a set.
                int foundSet = 0;
                int lastFirst = runsFirst.getSize() - 1;
                for (int first = 0; first <= lastFirst; first++) {
                    String card1 = BA.ObjectToString(runsFirst.Get(first));
                    int lastSecond = runsFirst.getSize() - 1;
                    for (int second = 0; second <= lastSecond; second++) {
                        if (first != second) {
                            String card2 = BA.ObjectToString(runsFirst.Get(second));
                            if (card1.charAt(0) == card2.charAt(0)) {
                                int lastThird = runsFirst.getSize() - 1;
                                for (int third = 0; third <= lastThird; third++) {
                                    String card3;
                                    if (third != first && third != second
                                            && (card3 = BA.ObjectToString(runsFirst.Get(third))).charAt(0) == card1.charAt(0)) {
                                        melds.Add(card1);
                                        melds.Add(card2);
                                        melds.Add(card3);
                                        for (int index = runsFirst.getSize() - 1; index >= 0; index--) {
                                            if (index == first || index == second || index == third) {
                                                runsFirst.RemoveAt(index);
                                            }
                                        }
                                        foundSet = 1;
                                        break;
                                    }
                                }
                            }
                        }
                        if (foundSet == 1) {
                            break;
                        }
                    }
                    if (foundSet == 1) {
                        break;
                    }
                }
            }
        }
        // Deadwood score: each card left over is valued by its rank character through _xscore.
        int lastSetsFirstCard = setsFirst.getSize() - 1;
        int setsFirstScore = 0;
        for (int index = 0; index <= lastSetsFirstCard; index++) {
            String rank = BA.ObjectToString(BA.ObjectToString(setsFirst.Get(index)).charAt(0));
            setsFirstScore = (int) BA.ObjectToNumber(_xscore.Get(rank)) + setsFirstScore;
        }
        int runsFirstScore = 0;
        int lastRunsFirstCard = runsFirst.getSize() - 1;
        for (int index = 0; index <= lastRunsFirstCard; index++) {
            String rank = BA.ObjectToString(BA.ObjectToString(runsFirst.Get(index)).charAt(0));
            runsFirstScore += (int) BA.ObjectToNumber(_xscore.Get(rank));
        }
        // Example: if sets-first leaves 12 points and runs-first leaves 7, the first test fails
        // and the second returns 2; equal totals, including two empty leftovers, return 0.
        return runsFirstScore > setsFirstScore ? 1 : setsFirstScore > runsFirstScore ? 2 : 0;
    }

    // Sums the card values of every card in the player's hand.
    public static int _first_hand_check_score(int playerIndex) throws Exception {
        // Slots tagged "nothing" are skipped, so an empty hand totals 0; no melds are removed, so
        // this is the raw value of the whole hand.
        List cards = new List();
        cards.Initialize();
        for (int slot = 0; slot <= 10; slot++) {
            String card = BA.ObjectToString(mostCurrent._player[playerIndex][slot].getTag());
            if (!card.equals("nothing")) {
                cards.Add(card);
            }
        }
        int lastCard = cards.getSize() - 1;
        int total = 0;
        for (int index = 0; index <= lastCard; index++) {
            String rank = BA.ObjectToString(BA.ObjectToString(cards.Get(index)).charAt(0));
            total += (int) BA.ObjectToNumber(_xscore.Get(rank));
        }
        return total;
    }

    // Clears the melds, swaps the dealer and lets the non-dealer decide on the first up card.
    public static String _first_play() throws Exception {
        // Both meld lists and all six meld panels are reset before the new up card is shown.
        for (int index = 0; index <= 1; index++) {
            _p_mates[index].Clear();
        }
        for (int index = 0; index <= 5; index++) {
            mostCurrent._mates_panel[index].setVisible(false);
        }
        // The dealer alternates: when the player dealt last, the computer deals now and player 3
        // is offered the up card first, and the other way round; _turn is set before _first_pull,
        // which may change it.
        if (_deals.equals("YOU")) {
            _deals = "COMP";
            _turn = 3;
            _first_pull(3);
        } else {
            _deals = "YOU";
            _turn = 1;
            _first_pull(1);
        }
        return "";
    }

    // Turns the top card of the deck face up on the board and offers it to the given player.
    public static String _first_pull(int playerIndex) throws Exception {
        PanelWrapper movingCard = new PanelWrapper();
        // The top of the deck is the last list element; it is read and then removed, so _card_hand
        // must not be empty here.
        String card = BA.ObjectToString(mostCurrent._card_hand.Get(mostCurrent._card_hand.getSize() - 1));
        mostCurrent._card_hand.RemoveAt(mostCurrent._card_hand.getSize() - 1);
        mostCurrent._mid.Initialize(mostCurrent.activityBA, "Mid");
        // The board card sits one and a half card widths in from the right edge, level with the
        // dealer pile; for a 1080-pixel-wide activity and 100-pixel cards its left edge is 1080 -
        // 50 - 100 = 930.
        mostCurrent._game_back.AddView(mostCurrent._mid.getObject(),
                (int) (mostCurrent._activity.getWidth() - _xwidth / 2.0 - _xwidth), mostCurrent._dealer1.getTop(),
                _xwidth, _xheight);
        mostCurrent._mid.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), card).getObject());
        mostCurrent._mid.setTag(card);
        // Recorded in _all_cards before it is shown, so every turned card is tracked.
        _all_cards.Add(mostCurrent._mid.getTag());
        // Kept hidden until the face-down copy finishes sliding, so the face-up card appears only
        // when the slide ends.
        mostCurrent._mid.setVisible(false);
        mostCurrent._mid.Invalidate();
        if (_xsound) {
            mostCurrent._sp.Play(_loadid, 1.0F, 1.0F, 1, 0, 0.0F);
        }
        // A temporary face-down card starts at the dealer pile and is moved step by step toward
        // _mid.
        movingCard.Initialize(mostCurrent.activityBA, "");
        mostCurrent._game_back.AddView(movingCard.getObject(), mostCurrent._dealer1.getLeft(),
                mostCurrent._dealer1.getTop(), _xwidth, _xheight);
        movingCard.SetBackgroundImage(mostCurrent._cardback_bmp.getObject());
        movingCard.Invalidate();
        movingCard.setVisible(true);
        // Slide the card back from the dealer pile to the board position
        int steps = _speed;
        int targetTop = mostCurrent._mid.getTop();
        int targetLeft = mostCurrent._mid.getLeft();
        // Step sizes are truncated to whole pixels, so the moving card can stop short: a 95-pixel
        // gap over 10 steps moves 9 pixels each and ends 5 short. This never shows because the
        // moving card is then hidden and _mid is shown at the exact spot.
        int stepTop = (int) ((double) (targetTop - movingCard.getTop()) / steps);
        int stepLeft = (int) ((double) (targetLeft - movingCard.getLeft()) / steps);
        for (int step = 1; step <= steps; step++) {
            movingCard.setLeft(movingCard.getLeft() + stepLeft);
            movingCard.setTop(movingCard.getTop() + stepTop);
            // DoEvents lets the UI redraw between steps so the slide is visible.
            Common.DoEvents();
        }
        movingCard.setVisible(false);
        mostCurrent._mid.setVisible(true);
        String result;
        // If the up card ends the game for this player, a new game starts only while both scores
        // are below _xyscore, and the method returns the string form of false.
        if (_end_of_game_check(playerIndex, BA.ObjectToString(mostCurrent._mid.getTag()))) {
            if (_score[0] < _xyscore && _score[1] < _xyscore) {
                _newgame1_click();
            }
            result = BA.ObjectToString(false);
        } else {
            // Ranks 2 to 9 stay as their digit, while face letters and T become words for the
            // prompt; for example "TH" reads as 10 of Hearts.
            String boardCard = BA.ObjectToString(mostCurrent._mid.getTag());
            String suit = BA.ObjectToString(boardCard.charAt(1));
            String rank = BA.ObjectToString(boardCard.charAt(0));
            if (rank.equals("K")) {
                rank = "King";
            } else if (rank.equals("Q")) {
                rank = "Queen";
            } else if (rank.equals("J")) {
                rank = "Jack";
            } else if (rank.equals("T")) {
                rank = "10";
            } else if (rank.equals("A")) {
                rank = "Ace";
            }
            if (suit.equals("S")) {
                suit = "Spades";
            } else if (suit.equals("C")) {
                suit = "Clubs";
            } else if (suit.equals("H")) {
                suit = "Hearts";
            } else if (suit.equals("D")) {
                suit = "Diamonds";
            }
            // Player 3 answers through a message box, so meld panels 3 to 5, their labels and all
            // eleven of player 3's slots are enabled first.
            if (playerIndex == 3) {
                for (int index = 3; index <= 5; index++) {
                    mostCurrent._mates_panel[index].setEnabled(true);
                    mostCurrent._mates_panel[index].setVisible(true);
                }
                for (int index = 0; index <= 2; index++) {
                    mostCurrent._mates_lbl[index].setVisible(true);
                    mostCurrent._mates_lbl[index].BringToFront();
                }
                for (int slot = 0; slot <= 10; slot++) {
                    mostCurrent._player[3][slot].setEnabled(true);
                }
                if (!_endofgame) {
                    _fullcustom_click2("Do you need the " + rank + " of " + suit + " on the Board?", boardCard);
                }
            } else {
                // The other player decides after a short pause through _see_if_need_card.
                _waitfewseconds(200);
                if (_see_if_need_card(BA.ObjectToString(mostCurrent._mid.getTag()), 1, false)) {
                    _save_card = BA.ObjectToString(mostCurrent._mid.getTag());
                    // The up card is stored in _save_card before _computer_hit_code runs; the
                    // end-of-game check is then repeated with no extra card, and the _endofgame
                    // flag, not its returned value, decides the early exit.
                    _computer_hit_code("nothing");
                    _end_of_game_check(playerIndex, "nothing");
                    if (_endofgame) {
                        if (_score[0] < _xyscore && _score[1] < _xyscore) {
                            _newgame1_click();
                        }
                        return BA.ObjectToString(false);
                    }
                    // After taking the card, the hand is sorted, a discard is made and play passes
                    // to player 3.
                    _sort_hand(playerIndex);
                    _dish_card(playerIndex);
                    _turn = 3;
                    _waitfewseconds(400);
                    _check_player3();
                } else {
                    // On a pass, a label shows and fades over 3 seconds, then player 3 is asked
                    // about the same board card.
                    mostCurrent._pass_lbl.BringToFront();
                    mostCurrent._pass_lbl.setText(BA.ObjectToCharSequence("Computer \nPassed"));
                    _setlabeltextsize(mostCurrent._pass_lbl, mostCurrent._pass_lbl.getText());
                    mostCurrent._pass_lbl.setVisible(true);
                    mostCurrent._pass_lbl.SetVisibleAnimated(3000, false);
                    _waitfewseconds(400);
                    if (!_endofgame) {
                        _fullcustom_click3("Do you need the " + rank + " of " + suit + " on the Board?", boardCard);
                    }
                }
            }
            // An empty string means play continues; only the end-of-game paths return "false".
            result = "";
        }
        return result;
    }

    // Shows the custom message box with the given text and card image.
    public static String _fullcustom_click(String message, String imageFile) throws Exception {
        // The box is sized to 95% of the screen width and 30% of its height, and shows the given
        // asset image.
        mostCurrent._mymsgbox2._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(), "Default1", "H", 2,
                Common.PerXToCurrent(95.0F, mostCurrent.activityBA), Common.PerYToCurrent(30.0F, mostCurrent.activityBA),
                Common.LoadBitmap(File.getDirAssets(), imageFile));
        mostCurrent._mymsgbox2._title.setText(BA.ObjectToCharSequence(""));
        mostCurrent._mymsgbox2._title.setTextColor(Colors.Black);
        mostCurrent._mymsgbox2._panel.SetBackgroundImage(mostCurrent._purple_bmp.getObject());
        // A first show call with "0" for both values comes before the button and text styling; the
        // second call shows the real message with "C".
        mostCurrent._mymsgbox2._showmessage(BA.NumberToString(0), BA.NumberToString(0));
        // Each button panel is tinted a translucent red: alpha 60 of 255 over full red.
        mostCurrent._mymsgbox2._yesbuttonpanel.setColor(Colors.ARGB(60, 255, 0, 0));
        mostCurrent._mymsgbox2._nobuttonpanel.setColor(Colors.ARGB(60, 255, 0, 0));
        mostCurrent._mymsgbox2._cancelbuttonpanel.setColor(Colors.ARGB(60, 255, 0, 0));
        mostCurrent._mymsgbox2._message.setTextColor(Colors.Black);
        mostCurrent._mymsgbox2._message.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        mostCurrent._mymsgbox2._showmessage(message, "C");
        return "";
    }
}

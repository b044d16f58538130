/*
 * Decides whether a player's hand can end with Big Gin, Gin or a knock, and for the computer also
 * settles the hand. The unmatched cards are collected and sorted, and their count picks the path:
 * none means Big Gin, one means Gin, and more means a knock if their points total 10 or less. Each
 * computer path adds to the shared score totals and the per-round score lists, then sets the
 * end-of-hand and end-of-game flags and shows a modal result dialog. Once either total reaches the
 * target, it fills the result table and slides the result screen in.
 */
package gin.rummyfreegame;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Activity whose static fields hold the game state that _knock_cnt reads and changes, reached
 * through mostCurrent.
 */
public class main extends Activity implements B4AActivity {
    /**
     * Running activity instance; every view access in _knock_cnt goes through it, so it must be
     * set before any hand is checked.
     */
    public static main mostCurrent;
    /**
     * Set when either total in _score reaches _xyscore, either just before the result dialog or
     * when the result screen is shown.
     */
    public static boolean _endofgame = false;
    /**
     * Set on every path where the computer ends the hand, before its dialog is shown.
     */
    public static boolean _endofhand = false;
    /**
     * Added to 7 to give the number of steps in the result-screen slide, so a larger value makes
     * the slide smoother and longer.
     */
    public static int _speed = 0;
    /**
     * Maps the first character of a card tag to that card's point value; deadwood is the sum of
     * these lookups.
     */
    public static Map _xscore = null;
    /**
     * Running totals: index 0 is the computer ("COMP:") and index 1 is the human ("ME:").
     */
    public static int[] _score = null;
    /**
     * Per-round points, with the same indexing as _score; each ended hand appends one entry to
     * both lists so round i lines up across them.
     */
    public static List[] _score_list = null;
    /**
     * Tag of the card to discard when ending the hand, taken from the end of the sorted unmatched
     * list.
     */
    public static String _player_knock_card = "";
    /**
     * Target total; the game ends as soon as either entry of _score is greater than or equal to
     * it.
     */
    public static int _xyscore = 0;

    // Checks whether the given player can end the hand (Big Gin, Gin or Knock).
    // Player 3 is the human and only gets the matching button; for the computer the hand is
    // scored and, when the game is over, the result screen is shown.
    public static boolean _knock_cnt(int playerIndex) throws Exception {
        // Ends up holding the player's unmatched cards, which drive every decision below.
        List cards = new List();
        cards.Initialize();
        // For player 1 all 11 slots are read and every card tag except "nothing" is kept; any
        // other player gets the list returned by _see_if_mates_end instead.
        if (playerIndex == 1) {
            for (int slot = 0; slot <= 10; slot++) {
                String tag = BA.ObjectToString(mostCurrent._player[playerIndex][slot].getTag());
                if (!tag.equals("nothing")) {
                    cards.Add(tag);
                }
            }
        } else {
            cards = _see_if_mates_end("nothing", playerIndex);
        }
        // Sorting only runs for two or more cards, since an empty or single list has nothing to
        // order.
        if (cards.getSize() > 1) {
            cards = _xsort_list(cards);
        }
        // lastIndex is -1 for an empty list and 0 for a single card; _player_knock_card is only
        // updated here when there are at least two cards.
        int lastIndex = cards.getSize() - 1;
        if (lastIndex > 0) {
            _player_knock_card = BA.ObjectToString(cards.Get(lastIndex));
        }
        // Size 0 leads to Big Gin, size 1 to the Gin branch at the end, and larger sizes to the
        // knock check.
        if (cards.getSize() != 1) {
            if (cards.getSize() <= 0) {
                // no unmatched card left: Big Gin
                if (playerIndex == 3) {
                    mostCurrent._gin_btn.setText(BA.ObjectToCharSequence("Big Gin"));
                    mostCurrent._gin_btn.SetVisibleAnimated(500, true);
                    _setbuttontextsize(mostCurrent._gin_btn, mostCurrent._gin_btn.getText());
                    return true;
                }
                // Computer path: a status label announces the result, fades out over 2500 ms, and
                // a pause lets it show before both hands are revealed.
                mostCurrent._pass_lbl.setVisible(true);
                mostCurrent._pass_lbl.BringToFront();
                mostCurrent._pass_lbl.setText(BA.ObjectToCharSequence("Computer\nBig Gin"));
                _setlabeltextsize(mostCurrent._pass_lbl, mostCurrent._pass_lbl.getText());
                mostCurrent._pass_lbl.SetVisibleAnimated(2500, false);
                _waitfewseconds(2000);
                _show_player_cards(1);
                _show_player_cards(3);
                // The human's deadwood is what the computer scores on top of the 31 Big Gin bonus;
                // for example, deadwood 12 gives 31 + 12 = 43.
                int deadwood = _knock_check_amount(3);
                _score[0] = _score[0] + 31 + deadwood;
                String message = "Big Gin\n31 + " + BA.NumberToString(deadwood) + " = " + BA.NumberToString(deadwood + 31);
                // Both per-round lists get an entry, with 0 for the human, so they stay the same
                // length for the result table.
                _score_list[0].Add(deadwood + 31);
                _score_list[1].Add(0);
                mostCurrent._score_lbl[0].setText(BA.ObjectToCharSequence("COMP: " + BA.NumberToString(_score[0])));
                _endofhand = true;
                // The end-of-game flag is set before the modal dialog, so it is already true while
                // the dialog is open.
                if (_score[0] >= _xyscore || _score[1] >= _xyscore) {
                    _endofgame = true;
                }
                CharSequence messageText = BA.ObjectToCharSequence(message);
                CharSequence titleText = BA.ObjectToCharSequence("End of Hand");
                Common.Msgbox2(messageText, titleText, "OK", "", "",
                        Common.LoadBitmap(File.getDirAssets(), "ic_launcher.png").getObject(), mostCurrent.activityBA);
                // The same target check is repeated after the dialog to decide whether to build
                // the final result screen.
                if (_score[0] >= _xyscore || _score[1] >= _xyscore) {
                    _win_cnt(1);
                    mostCurrent._drop_screen.BringToFront();
                    _endofgame = true;
                    mostCurrent._drop_screen.setVisible(true);
                    mostCurrent._drop_screen.BringToFront();
                    mostCurrent._table1._clearall();
                    // Rebuilds the table from scratch, one row per round, pairing index i of both
                    // per-round lists.
                    int lastRound = _score_list[0].getSize() - 1;
                    int compBonus = 0;
                    int myBonus = 0;
                    for (int round = 0; round <= lastRound; round++) {
                        int myRoundScore = (int) BA.ObjectToNumber(_score_list[1].Get(round));
                        int compRoundScore = (int) BA.ObjectToNumber(_score_list[0].Get(round));
                        // Each round gives 25 bonus points to the side that scored more; ties go
                        // to the computer. For example, rounds human [0, 28] and computer [30, 0]
                        // give 25 to each side.
                        if (myRoundScore > compRoundScore) {
                            myBonus += 25;
                        } else {
                            compBonus += 25;
                        }
                        mostCurrent._table1._addrow(new String[]{"Round " + BA.NumberToString(round + 1),
                                BA.NumberToString(myRoundScore), BA.NumberToString(compRoundScore)});
                    }
                    // lblh shows the raw totals, lblh2 the round bonuses, lblh3 the 100-point game
                    // bonus and lblh4 the sum of all three.
                    mostCurrent._lblh[1].setText(BA.ObjectToCharSequence(Integer.valueOf(_score[1])));
                    mostCurrent._lblh[2].setText(BA.ObjectToCharSequence(Integer.valueOf(_score[0])));
                    mostCurrent._lblh2[1].setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus)));
                    mostCurrent._lblh2[2].setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus)));
                    // The game bonus goes to the computer when its total reached the target, and
                    // otherwise to the human.
                    if (_score[0] >= _xyscore) {
                        mostCurrent._lblh4[1].setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus + _score[1] + 0)));
                        mostCurrent._lblh4[2].setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus + _score[0] + 100)));
                        mostCurrent._lblh3[1].setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
                        mostCurrent._lblh3[2].setText(BA.ObjectToCharSequence(Integer.valueOf(100)));
                        mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU LOSE!"));
                    } else {
                        mostCurrent._lblh4[1].setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus + _score[1] + 100)));
                        mostCurrent._lblh4[2].setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus + _score[0] + 0)));
                        mostCurrent._lblh3[1].setText(BA.ObjectToCharSequence(Integer.valueOf(100)));
                        mostCurrent._lblh3[2].setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
                        mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU WIN"));
                    }
                    _setlabeltextsize(mostCurrent._drop_lbl, mostCurrent._drop_lbl.getText());
                    // slide the result screen in from its current position
                    int steps = _speed + 7;
                    // Each step moves the screen by an equal share of the distance to 0. From left
                    // -705 with _speed 3 there are 10 steps of 70 (70.5 truncated), ending at -5.
                    int stepSize = (int) ((double) (0 - mostCurrent._drop_screen.getLeft()) / steps);
                    for (int step = 1; step <= steps; step++) {
                        mostCurrent._drop_screen.setLeft(mostCurrent._drop_screen.getLeft() + stepSize);
                        Common.DoEvents();
                    }
                    // Snaps to exactly 0 to absorb the truncation left over from the integer step
                    // size.
                    mostCurrent._drop_screen.setLeft(0);
                    return true;
                }
                // The hand is over even when the game is not, so true is returned either way.
                return true;
            }
            // the highest unmatched card is the one to discard
            String knockCard = BA.ObjectToString(cards.Get(lastIndex));
            // The discard card is taken out before counting, so it never adds to the deadwood.
            cards.RemoveAt(lastIndex);
            _player_knock_card = knockCard;
            // Walks backwards so that RemoveAt does not shift entries that have not been checked
            // yet. Placeholder values ("nothing", empty, "[]") are dropped so they are not scored.
            for (int index = cards.getSize() - 1; index >= 0; index--) {
                String card = BA.ObjectToString(cards.Get(index));
                if (card.equals("nothing")) {
                    cards.RemoveAt(index);
                } else if (card == null) {
                    cards.RemoveAt(index);
                } else if (card.equals("")) {
                    cards.RemoveAt(index);
                } else if (card.equals("[]")) {
                    cards.RemoveAt(index);
                }
            }
            // lastCard is -1 once the list is empty, so the sum stays 0.
            int lastCard = cards.getSize() - 1;
            int deadwood = 0;
            for (int index = 0; index <= lastCard; index++) {
                // Only the first character of each tag is used as the key into _xscore.
                String rank = BA.ObjectToString(BA.ObjectToString(cards.Get(index)).charAt(0));
                deadwood += (int) BA.ObjectToNumber(_xscore.Get(rank));
            }
            // A total of 10 or less allows a knock. For example, cards worth 3 and 6 give 9, which
            // qualifies.
            if (deadwood <= 10) {
                if (playerIndex != 3) {
                    mostCurrent._pass_lbl.setVisible(true);
                    mostCurrent._pass_lbl.BringToFront();
                    mostCurrent._pass_lbl.setText(BA.ObjectToCharSequence("Computer\nKnocked"));
                    _setlabeltextsize(mostCurrent._pass_lbl, mostCurrent._pass_lbl.getText());
                    mostCurrent._pass_lbl.SetVisibleAnimated(2000, false);
                    _waitfewseconds(1500);
                    // Finds the slot holding the discard card and moves it to the middle, stopping
                    // at the first match.
                    for (int slot = 0; slot <= 10; slot++) {
                        if (BA.ObjectToString(mostCurrent._player[playerIndex][slot].getTag()).equals(knockCard)) {
                            _movecardtomiddle(1, slot);
                            break;
                        }
                    }
                    _waitfewseconds(1000);
                    _show_player_cards(3);
                    _show_player_cards(1);
                    // _knock_hit_code(3) runs five times in all before the human's deadwood is
                    // counted, so the count reflects their effects.
                    _knock_hit_code(3);
                    for (int pass = 0; pass <= 3; pass++) {
                        _knock_hit_code(3);
                    }
                    // Compared with the knocker's deadwood to decide between an undercut and a
                    // normal knock.
                    int myDeadwood = _knock_check_amount(3);
                    // Equal deadwood also counts as an undercut, because the test is greater than
                    // or equal.
                    if (deadwood >= myDeadwood) {
                        // Undercut: the human gets 25 plus the difference. For example, knocker 8
                        // and human 5 give 25 + 3 = 28.
                        _score[1] = _score[1] + 25 + (deadwood - myDeadwood);
                        _score_list[0].Add(0);
                        _score_list[1].Add(deadwood + 25 - myDeadwood);
                        mostCurrent._score_lbl[1]
                                .setText(BA.ObjectToCharSequence("ME: " + BA.NumberToString(_score[1])));
                        mostCurrent._pass_lbl.setVisible(true);
                        mostCurrent._pass_lbl.setText(BA.ObjectToCharSequence("UnderCut"));
                        _setlabeltextsize(mostCurrent._pass_lbl, mostCurrent._pass_lbl.getText());
                        mostCurrent._pass_lbl.SetVisibleAnimated(2000, false);
                        _waitfewseconds(2000);
                        String message = "Computer Knocked \nUnderCut\n" + BA.NumberToString(myDeadwood) + " - "
                                + BA.NumberToString(deadwood) + "  + 25 = " + BA.NumberToString(deadwood - myDeadwood + 25);
                        _endofhand = true;
                        if (_score[0] >= _xyscore || _score[1] >= _xyscore) {
                            _endofgame = true;
                        }
                        CharSequence messageText = BA.ObjectToCharSequence(message);
                        CharSequence titleText = BA.ObjectToCharSequence("End of Hand");
                        Common.Msgbox2(messageText, titleText, "OK", "", "",
                                Common.LoadBitmap(File.getDirAssets(), "ic_launcher.png").getObject(),
                                mostCurrent.activityBA);
                    } else {
                        // Normal knock: the computer gets the difference. For example, human 12
                        // and knocker 7 give 5, which is added to the total and to this round's
                        // entry.
                        _score[0] = _score[0] + (myDeadwood - deadwood);
                        mostCurrent._score_lbl[0]
                                .setText(BA.ObjectToCharSequence("COMP: " + BA.NumberToString(_score[0])));
                        _score_list[1].Add(0);
                        _score_list[0].Add(myDeadwood - deadwood);
                        String message = "Computer Knocked \n" + BA.NumberToString(deadwood) + " - " + BA.NumberToString(myDeadwood)
                                + " = " + BA.NumberToString(myDeadwood - deadwood);
                        _endofhand = true;
                        if (_score[0] >= _xyscore || _score[1] >= _xyscore) {
                            _endofgame = true;
                        }
                        CharSequence messageText = BA.ObjectToCharSequence(message);
                        CharSequence titleText = BA.ObjectToCharSequence("End of Hand");
                        Common.Msgbox2(messageText, titleText, "OK", "", "",
                                Common.LoadBitmap(File.getDirAssets(), "ic_launcher.png").getObject(),
                                mostCurrent.activityBA);
                    }
                    // The final screen is built the same way as in the Big Gin branch, except that
                    // _win_cnt is called with 1 or 3 depending on who reached the target.
                    if (_score[0] >= _xyscore || _score[1] >= _xyscore) {
                        mostCurrent._drop_screen.BringToFront();
                        _endofgame = true;
                        mostCurrent._drop_screen.setVisible(true);
                        mostCurrent._drop_screen.BringToFront();
                        mostCurrent._table1._clearall();
                        int lastRound = _score_list[0].getSize() - 1;
                        int compBonus = 0;
                        int myBonus = 0;
                        for (int round = 0; round <= lastRound; round++) {
                            int myRoundScore = (int) BA.ObjectToNumber(_score_list[1].Get(round));
                            int compRoundScore = (int) BA.ObjectToNumber(_score_list[0].Get(round));
                            if (myRoundScore > compRoundScore) {
                                myBonus += 25;
                            } else {
                                compBonus += 25;
                            }
                            mostCurrent._table1._addrow(new String[]{"Round " + BA.NumberToString(round + 1),
                                    BA.NumberToString(myRoundScore), BA.NumberToString(compRoundScore)});
                        }
                        mostCurrent._lblh[1].setText(BA.ObjectToCharSequence(Integer.valueOf(_score[1])));
                        mostCurrent._lblh[2].setText(BA.ObjectToCharSequence(Integer.valueOf(_score[0])));
                        mostCurrent._lblh2[1].setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus)));
                        mostCurrent._lblh2[2].setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus)));
                        // The computer reaching the target takes priority, even if both totals are
                        // at or above it.
                        if (_score[0] >= _xyscore) {
                            mostCurrent._lblh4[1].setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus + _score[1] + 0)));
                            mostCurrent._lblh4[2]
                                    .setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus + _score[0] + 100)));
                            mostCurrent._lblh3[1].setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
                            mostCurrent._lblh3[2].setText(BA.ObjectToCharSequence(Integer.valueOf(100)));
                            mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU LOSE!"));
                            _win_cnt(1);
                        } else {
                            mostCurrent._lblh4[1]
                                    .setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus + _score[1] + 100)));
                            mostCurrent._lblh4[2].setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus + _score[0] + 0)));
                            mostCurrent._lblh3[1].setText(BA.ObjectToCharSequence(Integer.valueOf(100)));
                            mostCurrent._lblh3[2].setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
                            mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU WIN!"));
                            _win_cnt(3);
                        }
                        _setlabeltextsize(mostCurrent._drop_lbl, mostCurrent._drop_lbl.getText());
                        // slide the result screen in from its current position
                        int steps = _speed + 7;
                        int stepSize = (int) ((double) (0 - mostCurrent._drop_screen.getLeft()) / steps);
                        for (int step = 1; step <= steps; step++) {
                            mostCurrent._drop_screen.setLeft(mostCurrent._drop_screen.getLeft() + stepSize);
                            Common.DoEvents();
                        }
                        mostCurrent._drop_screen.setLeft(0);
                        return true;
                    }
                    return true;
                }
                // Human path: the button offers the knock and nothing is scored here; the method
                // returns false at its end.
                mostCurrent._gin_btn.setText(BA.ObjectToCharSequence("Knock"));
                mostCurrent._gin_btn.SetVisibleAnimated(500, true);
                _setbuttontextsize(mostCurrent._gin_btn, mostCurrent._gin_btn.getText());
            } else if (playerIndex == 3) {
                // Deadwood over 10 hides the human's button. For the computer it falls through and
                // returns false with no change to scores.
                mostCurrent._gin_btn.setVisible(false);
            }
        } else {
            // exactly one unmatched card left: Gin after discarding it
            if (playerIndex != 3) {
                // lastIndex is 0 here, so this is the single unmatched card, and it is also stored
                // as the discard card.
                String ginCard = _player_knock_card = BA.ObjectToString(cards.Get(lastIndex));
                mostCurrent._pass_lbl.setVisible(true);
                mostCurrent._pass_lbl.BringToFront();
                mostCurrent._pass_lbl.setText(BA.ObjectToCharSequence("Computer\nGin"));
                _setlabeltextsize(mostCurrent._pass_lbl, mostCurrent._pass_lbl.getText());
                mostCurrent._pass_lbl.SetVisibleAnimated(2500, false);
                _waitfewseconds(2000);
                // This moves the card through playerIndex itself, and only the first matching slot
                // is used.
                for (int slot = 0; slot <= 10; slot++) {
                    if (BA.ObjectToString(mostCurrent._player[playerIndex][slot].getTag()).equals(ginCard)) {
                        _movecardtomiddle(playerIndex, slot);
                        break;
                    }
                }
                _show_player_cards(1);
                _show_player_cards(3);
                int deadwood = _knock_check_amount(3);
                // Gin scores 25 plus the human's deadwood. For example, deadwood 18 gives 43.
                _score[0] = _score[0] + 25 + deadwood;
                mostCurrent._score_lbl[0].setText(BA.ObjectToCharSequence("COMP: " + BA.NumberToString(_score[0])));
                String message = "Gin\n\n25 + " + BA.NumberToString(deadwood) + " = " + BA.NumberToString(deadwood + 25);
                _endofhand = true;
                if (_score[0] >= _xyscore || _score[1] >= _xyscore) {
                    _endofgame = true;
                }
                CharSequence messageText = BA.ObjectToCharSequence(message);
                CharSequence titleText = BA.ObjectToCharSequence("End of Hand");
                Common.Msgbox2(messageText, titleText, "OK", "", "",
                        Common.LoadBitmap(File.getDirAssets(), "ic_launcher.png").getObject(), mostCurrent.activityBA);
                // In this branch the round entries are added after the dialog is shown, and still
                // before the totals are checked for the end of the game.
                _score_list[0].Add(deadwood + 25);
                _score_list[1].Add(0);
                if (_score[0] >= _xyscore || _score[1] >= _xyscore) {
                    mostCurrent._drop_screen.BringToFront();
                    _endofgame = true;
                    mostCurrent._drop_screen.setVisible(true);
                    mostCurrent._drop_screen.BringToFront();
                    mostCurrent._table1._clearall();
                    int lastRound = _score_list[0].getSize() - 1;
                    int compBonus = 0;
                    int myBonus = 0;
                    for (int round = 0; round <= lastRound; round++) {
                        int myRoundScore = (int) BA.ObjectToNumber(_score_list[1].Get(round));
                        int compRoundScore = (int) BA.ObjectToNumber(_score_list[0].Get(round));
                        if (myRoundScore > compRoundScore) {
                            myBonus += 25;
                        } else {
                            compBonus += 25;
                        }
                        mostCurrent._table1._addrow(new String[]{"Round " + BA.NumberToString(round + 1),
                                BA.NumberToString(myRoundScore), BA.NumberToString(compRoundScore)});
                    }
                    mostCurrent._lblh[1].setText(BA.ObjectToCharSequence(Integer.valueOf(_score[1])));
                    mostCurrent._lblh[2].setText(BA.ObjectToCharSequence(Integer.valueOf(_score[0])));
                    mostCurrent._lblh2[1].setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus)));
                    mostCurrent._lblh2[2].setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus)));
                    // The game-bonus labels set here are always replaced by one of the two
                    // branches below.
                    mostCurrent._lblh3[1].setText(BA.ObjectToCharSequence(Integer.valueOf(100)));
                    mostCurrent._lblh3[2].setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
                    if (_score[0] >= _xyscore) {
                        mostCurrent._lblh4[1].setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus + _score[1] + 0)));
                        mostCurrent._lblh4[2].setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus + _score[0] + 100)));
                        mostCurrent._lblh3[1].setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
                        mostCurrent._lblh3[2].setText(BA.ObjectToCharSequence(Integer.valueOf(100)));
                        mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU LOSE!"));
                        _win_cnt(1);
                    } else {
                        mostCurrent._lblh4[1].setText(BA.ObjectToCharSequence(Integer.valueOf(myBonus + _score[1] + 100)));
                        mostCurrent._lblh4[2].setText(BA.ObjectToCharSequence(Integer.valueOf(compBonus + _score[0] + 0)));
                        mostCurrent._lblh3[1].setText(BA.ObjectToCharSequence(Integer.valueOf(100)));
                        mostCurrent._lblh3[2].setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
                        mostCurrent._drop_lbl.setText(BA.ObjectToCharSequence("YOU WIN!"));
                        _win_cnt(3);
                    }
                    _setlabeltextsize(mostCurrent._drop_lbl, mostCurrent._drop_lbl.getText());
                    // slide the result screen in from its current position
                    int steps = _speed + 7;
                    int stepSize = (int) ((double) (0 - mostCurrent._drop_screen.getLeft()) / steps);
                    for (int step = 1; step <= steps; step++) {
                        mostCurrent._drop_screen.setLeft(mostCurrent._drop_screen.getLeft() + stepSize);
                        Common.DoEvents();
                    }
                    mostCurrent._drop_screen.setLeft(0);
                    return true;
                }
                return true;
            }
            mostCurrent._gin_btn.setText(BA.ObjectToCharSequence("Gin"));
            mostCurrent._gin_btn.SetVisibleAnimated(500, true);
            _setbuttontextsize(mostCurrent._gin_btn, mostCurrent._gin_btn.getText());
        }
        // Reached only for the human's Gin or Knock button, a hidden button, or a computer that
        // cannot knock; every path that ends a hand or offers Big Gin returns true earlier.
        return false;
    }
}

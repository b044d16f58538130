/*
 * Finds, in a hand of card strings plus an optional extra card, one run of at least three cards of
 * the same suit whose ranks follow each other in the order set by the shared rank table. The hand
 * is first cleaned and split into four suit buckets. Each suit with three or more cards is then
 * searched by nested loops: they pick a first card, then a card one number higher, and so on, up
 * to eleven cards deep, and record the cards once the chain can grow no further. The rank table
 * must be filled before the search runs, and the caller's card list is changed in place. The
 * chained cards come back in a new list, or the marker "nothing" when no run was recorded.
 */
package gin.rummyfreegame;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Keeps the rank table and the run search static, so every caller in the process shares one table
 * and can call the search without an instance of the activity.
 */
public class main extends Activity implements B4AActivity {
    /**
     * Maps a card's first character, as a one-character string, to a number. Two cards are
     * neighbours in a run when the second card's number is exactly one more than the first's. The
     * field starts null, so it must be filled before the run search runs, or the first lookup
     * throws on the null map.
     */
    public static Map _card_order = null;

    // Looks for a run of consecutive ranks in one suit among the cards (the possible card included).
    // Returns the cards of the run; "nothing" is added when fewer than three cards were found.
    public static List _check_for_run(String _possible, List _cards) throws Exception {
        // Seventh card index; declared here, so branches reached before its loop see its last value
        int _c7 = 0;
        List _sets = new List();
        // Collects the cards of the recorded run and becomes the return value. Cards are only
        // appended to it, never removed, and the search keeps looking in further passes and suits
        // only while it is still empty.
        List _big_run = new List();
        // B4A list wrappers must be initialized before Add, Get or getSize can be used on them, so
        // every list here is initialized right after it is created.
        _sets.Initialize();
        _big_run.Initialize();
        // The extra card joins the hand only when it is a real card and not already present, so
        // checking a card already held does not put it in twice. For example, a hand of six plus a
        // new card gives seven cards to search, while passing "nothing" leaves the hand as it was.
        if (!_possible.equals("nothing") && _cards.IndexOf(_possible) == -1) {
            _cards.Add(_possible);
        }
        // Runs backwards so that each removal shifts only entries already visited. Walking
        // forwards would skip the entry right after each removal; for example, two "nothing"
        // entries side by side would leave the second one behind.
        for (int _i = _cards.getSize() - 1; _i >= 0; _i--) {
            if (_cards.Get(_i).equals("nothing")) {
                _cards.RemoveAt(_i);
            }
        }
        // One bucket per suit. Only these four suit letters are searched, so a card with any other
        // second character is read but never placed in a bucket and can never be part of a run.
        List _s = new List();
        List _d = new List();
        List _h = new List();
        List _c = new List();
        List _spare = new List();
        _s.Initialize();
        _d.Initialize();
        _h.Initialize();
        _c.Initialize();
        _spare.Initialize();
        // Sort the cards by suit, the second character of each card
        if (_cards.getSize() > 2) {
            // The bound is read once; the loop only reads cards and never changes the hand, so it
            // stays valid for the whole loop.
            int _last = _cards.getSize() - 1;
            for (int _i = 0; _i <= _last; _i++) {
                // Converts the stored entry to the string whose characters are tested below.
                String _check_card = BA.ObjectToString(_cards.Get(_i));
                // The second character is the suit, so every card must be at least two characters
                // long; a shorter string makes charAt throw and the whole call fails. Characters
                // are compared exactly, so a lowercase suit letter matches none of the four tests
                // and its card is dropped.
                if (_check_card.charAt(1) == BA.ObjectToChar("S")) {
                    _s.Add(_check_card);
                } else if (_check_card.charAt(1) == BA.ObjectToChar("C")) {
                    _c.Add(_check_card);
                } else if (_check_card.charAt(1) == BA.ObjectToChar("H")) {
                    _h.Add(_check_card);
                } else if (_check_card.charAt(1) == BA.ObjectToChar("D")) {
                    _d.Add(_check_card);
                }
            }
        }
        // Working copy of the suit being searched. When a run is recorded, its cards are removed
        // from this copy, never from the suit buckets or from the caller's list.
        List _cur_big_list = new List();
        _cur_big_list.Initialize();
        // Set to 1 whenever cards are appended to the result, and read after each inner loop to
        // unwind the nested search one level at a time. It is reset to 0 only while the result is
        // still empty, so once a run is recorded it stays 1 for the rest of the call.
        int _done = 0;
        // Suits in turn: spades, hearts, clubs, diamonds
        for (int _cycle = 0; _cycle <= 3; _cycle++) {
            // A suit's cards are copied into the working list only when that suit has at least
            // three cards, the minimum for a run. The Clear before AddAll drops the previous
            // suit's cards first.
            if (_cycle == 0) {
                if (_s.getSize() > 2) {
                    _cur_big_list.Clear();
                    _cur_big_list.AddAll(_s);
                }
            } else if (_cycle == 1) {
                if (_h.getSize() > 2) {
                    _cur_big_list.Clear();
                    _cur_big_list.AddAll(_h);
                }
            } else if (_cycle == 2) {
                if (_c.getSize() > 2) {
                    _cur_big_list.Clear();
                    _cur_big_list.AddAll(_c);
                }
            } else if (_d.getSize() > 2) {
                _cur_big_list.Clear();
                _cur_big_list.AddAll(_d);
            }
            // Removes blank strings and the literal text "null" from the working list. It walks
            // backwards so that a removal cannot shift an index not yet visited.
            for (int _i = _cur_big_list.getSize() - 1; _i >= 0; _i--) {
                String _entry = BA.ObjectToString(_cur_big_list.Get(_i));
                if (_entry.length() == 0) {
                    _cur_big_list.RemoveAt(_i);
                }
                if (_entry.equals("null")) {
                    _cur_big_list.RemoveAt(_i);
                }
            }
            // Three cards is the smallest run, so a suit that the cleanup leaves with fewer cards
            // is not searched at all.
            if (_cur_big_list.getSize() > 2) {
                // Searches the same suit in up to two passes. While the result is still empty, the
                // flag is cleared before each pass. Once a run has been recorded, a pass starts
                // with the flag at 1 and the loops below leave at their first flag check, so a
                // later pass or a later suit adds nothing.
                for (int _pass = 0; _pass <= 1; _pass++) {
                    if (_big_run.getSize() == 0) {
                        _done = 0;
                    }
                    // Each loop bound is taken from the list's size when that loop starts. Every
                    // index is tried in turn as the first card, so a run can start from any card
                    // of the suit, wherever it sits in the list.
                    int _n1 = _cur_big_list.getSize() - 1;
                    // The card picked here starts the candidate run and so has the lowest number
                    // in it; every deeper card must be exactly one number higher than the card
                    // chosen just before it.
                    for (int _c1 = 0; _c1 <= _n1; _c1++) {
                        String _cuc = BA.ObjectToString(_cur_big_list.Get(_c1));
                        // The rank key is the card's first character turned into a one-character
                        // string, which is the form the rank table's keys are looked up in.
                        String _key = BA.ObjectToString(_cuc.charAt(0));
                        // The table value is converted to a number and cut to an int. The run test
                        // compares only these numbers, so the table alone decides which ranks
                        // count as neighbours.
                        int _t1 = (int) BA.ObjectToNumber(_card_order.Get(_key));
                        int _n2 = _cur_big_list.getSize() - 1;
                        for (int _c2 = 0; _c2 <= _n2; _c2++) {
                            // Each deeper loop skips every index already chosen, so no card is
                            // used twice within one run.
                            if (_c1 != _c2) {
                                String _cuc2 = BA.ObjectToString(_cur_big_list.Get(_c2));
                                String _key2 = BA.ObjectToString(_cuc2.charAt(0));
                                int _t2 = (int) BA.ObjectToNumber(_card_order.Get(_key2));
                                // A second card extends the chain only when its number is exactly
                                // one above the first card's. Worked case: suit cards numbered [5,
                                // 3, 4, 6]. Starting from index 0 (5) finds index 3 (6) but no 7,
                                // so nothing is recorded. Starting from index 1 (3) finds index 2
                                // (4) and then index 0 (5).
                                if (_t2 == _t1 + 1) {
                                    int _n3 = _cur_big_list.getSize() - 1;
                                    for (int _c3 = 0; _c3 <= _n3; _c3++) {
                                        if (_c3 != _c1 && _c3 != _c2) {
                                            String _cuc3 = BA.ObjectToString(_cur_big_list.Get(_c3));
                                            String _key3 = BA.ObjectToString(_cuc3.charAt(0));
                                            int _t3 = (int) BA.ObjectToNumber(_card_order.Get(_key3));
                                            // A third card one above the second completes a
                                            // three-card run; every deeper level only tries to
                                            // lengthen it.
                                            if (_t3 == _t2 + 1) {
                                                // When the working list holds only these three
                                                // cards, nothing is left to lengthen the run with,
                                                // so they are recorded at once. For example, a suit
                                                // of exactly three cards numbered 7, 8 and 9 is
                                                // returned as those three cards.
                                                if (_cur_big_list.getSize() <= 3) {
                                                    _big_run.Add(_cuc);
                                                    _big_run.Add(_cuc2);
                                                    _big_run.Add(_cuc3);
                                                    // Deletes the used indices from the highest down, so
                                                    // each RemoveAt leaves the lower indices still to be
                                                    // checked where they were. For example, with c1 = 2,
                                                    // c2 = 0 and c3 = 1 in a three-card list, r = 2,
                                                    // then 1, then 0 are removed and the list ends
                                                    // empty.
                                                    for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                        if (_r == _c1 || _r == _c2 || _r == _c3) {
                                                            _cur_big_list.RemoveAt(_r);
                                                        }
                                                    }
                                                    // This break leaves only the third-card loop. The
                                                    // flag then makes the checks after the second-card
                                                    // and first-card loops break out as well, and the
                                                    // remaining pass and suits skip their search.
                                                    _done = 1;
                                                    break;
                                                }
                                                // The list holds more than three cards, so the
                                                // search looks for a fourth card.
                                                int _n4 = _cur_big_list.getSize() - 1;
                                                for (int _c4 = 0; _c4 <= _n4; _c4++) {
                                                    if (_c4 != _c1 && _c4 != _c2 && _c4 != _c3) {
                                                        String _cuc4 = BA.ObjectToString(_cur_big_list.Get(_c4));
                                                        String _key4 = BA.ObjectToString(_cuc4.charAt(0));
                                                        int _t4 = (int) BA.ObjectToNumber(_card_order.Get(_key4));
                                                        // The first card outside the three decides the
                                                        // length: if its number is not one above the third
                                                        // card's, the three-card run is recorded and the
                                                        // fourth-card loop stops. For example, with numbers
                                                        // [3, 4, 5, 9] the card numbered 9 is checked; 9 is
                                                        // not 6, so 3, 4 and 5 are taken and 9 stays in the
                                                        // working list.
                                                        if (_t4 != _t3 + 1) {
                                                            _big_run.Add(_cuc);
                                                            _big_run.Add(_cuc2);
                                                            _big_run.Add(_cuc3);
                                                            for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                if (_r == _c1 || _r == _c2 || _r == _c3) {
                                                                    _cur_big_list.RemoveAt(_r);
                                                                }
                                                            }
                                                            _done = 1;
                                                            break;
                                                        }
                                                        // Reached only when the fourth card follows the
                                                        // third. If the list has four or fewer cards, no
                                                        // fifth can exist, so the four are recorded.
                                                        // Continuing the [5, 3, 4, 6] case: indices 1, 2 and
                                                        // 0 chain as 3, 4 and 5, index 3 holds 6, and the
                                                        // result is the cards numbered 3, 4, 5 and 6, in
                                                        // that order.
                                                        if (_cur_big_list.getSize() <= 4) {
                                                            _big_run.Add(_cuc);
                                                            _big_run.Add(_cuc2);
                                                            _big_run.Add(_cuc3);
                                                            _big_run.Add(_cuc4);
                                                            _done = 1;
                                                            for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                if (_r == _c1 || _r == _c2 || _r == _c3 || _r == _c4) {
                                                                    _cur_big_list.RemoveAt(_r);
                                                                }
                                                            }
                                                            break;
                                                        }
                                                        // More than four cards remain, so the search goes on
                                                        // to a fifth card, which must be one above the
                                                        // fourth.
                                                        int _n5 = _cur_big_list.getSize() - 1;
                                                        for (int _c5 = 0; _c5 <= _n5; _c5++) {
                                                            if (_c5 != _c1 && _c5 != _c2 && _c5 != _c3 && _c5 != _c4) {
                                                                String _cuc5 = BA.ObjectToString(_cur_big_list.Get(_c5));
                                                                String _key5 = BA.ObjectToString(_cuc5.charAt(0));
                                                                int _t5 = (int) BA.ObjectToNumber(_card_order.Get(_key5));
                                                                // Each further level repeats the same pattern. A
                                                                // card one above the last extends the chain; a
                                                                // candidate that does not follow, or a list too
                                                                // short for another card, ends the search with the
                                                                // cards chained so far.
                                                                if (_t5 == _t4 + 1) {
                                                                    // A sixth card is sought only when the list has more
                                                                    // than five cards; otherwise the else branch records
                                                                    // the five chained cards.
                                                                    if (_cur_big_list.getSize() > 5) {
                                                                        int _n6 = _cur_big_list.getSize() - 1;
                                                                        for (int _c6 = 0; _c6 <= _n6; _c6++) {
                                                                            if (_c6 != _c1 && _c6 != _c2 && _c6 != _c3
                                                                                    && _c6 != _c4 && _c6 != _c5) {
                                                                                String _cuc6 = BA.ObjectToString(_cur_big_list.Get(_c6));
                                                                                String _key6 = BA.ObjectToString(_cuc6.charAt(0));
                                                                                int _t6 = (int) BA.ObjectToNumber(_card_order.Get(_key6));
                                                                                if (_t6 == _t5 + 1) {
                                                                                    // A seventh card is sought only when more than six
                                                                                    // cards are present; otherwise the else branch
                                                                                    // records the chained six.
                                                                                    if (_cur_big_list.getSize() > 6) {
                                                                                        int _n7 = _cur_big_list.getSize() - 1;
                                                                                        for (_c7 = 0; _c7 <= _n7; _c7++) {
                                                                                            if (_c7 != _c1 && _c7 != _c2 && _c7 != _c3 && _c7 != _c4
                                                                                                    && _c7 != _c5 && _c7 != _c6) {
                                                                                                String _cuc7 = BA.ObjectToString(_cur_big_list.Get(_c7));
                                                                                                String _key7 = BA.ObjectToString(_cuc7.charAt(0));
                                                                                                int _t7 = (int) BA.ObjectToNumber(_card_order.Get(_key7));
                                                                                                if (_t7 == _t6 + 1) {
                                                                                                    // An eighth card is sought only when more than seven
                                                                                                    // cards are present; otherwise the else branch
                                                                                                    // records the chained seven.
                                                                                                    if (_cur_big_list.getSize() > 7) {
                                                                                                        int _n8 = _cur_big_list.getSize() - 1;
                                                                                                        // The pass counter is reused as the eighth card index
                                                                                                        for (_pass = 0; _pass <= _n8; _pass++) {
                                                                                                            if (_pass != _c1 && _pass != _c2 && _pass != _c3
                                                                                                                    && _pass != _c4 && _pass != _c5 && _pass != _c6
                                                                                                                    && _pass != _c7) {
                                                                                                                String _cuc8 = BA.ObjectToString(_cur_big_list.Get(_pass));
                                                                                                                String _key8 = BA.ObjectToString(_cuc8.charAt(0));
                                                                                                                int _t8 = (int) BA.ObjectToNumber(_card_order.Get(_key8));
                                                                                                                // If the candidate eighth card is not one above the
                                                                                                                // seventh, the search ends with the seven cards
                                                                                                                // chained so far.
                                                                                                                if (_t8 != _t7 + 1) {
                                                                                                                    _big_run.Add(_cuc);
                                                                                                                    _big_run.Add(_cuc2);
                                                                                                                    _big_run.Add(_cuc3);
                                                                                                                    _big_run.Add(_cuc4);
                                                                                                                    _big_run.Add(_cuc5);
                                                                                                                    _big_run.Add(_cuc6);
                                                                                                                    _big_run.Add(_cuc7);
                                                                                                                    for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                                        if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                                || _r == _c4 || _r == _c5 || _r == _c7) {
                                                                                                                            _cur_big_list.RemoveAt(_r);
                                                                                                                        }
                                                                                                                    }
                                                                                                                    _done = 1;
                                                                                                                    break;
                                                                                                                }
                                                                                                                // With an eighth card chained, a ninth is sought
                                                                                                                // only when the list holds more than eight cards;
                                                                                                                // otherwise the else branch records the eight.
                                                                                                                if (_cur_big_list.getSize() > 8) {
                                                                                                                    int _n9 = _cur_big_list.getSize() - 1;
                                                                                                                    for (int _c9 = 0; _c9 <= _n9; _c9++) {
                                                                                                                        if (_c9 != _c1 && _c9 != _c2 && _c9 != _c3
                                                                                                                                && _c9 != _c4 && _c9 != _c5
                                                                                                                                && _c9 != _c6 && _c9 != _c7 && _c9 != _pass) {
                                                                                                                            String _cuc9 = BA.ObjectToString(_cur_big_list.Get(_c9));
                                                                                                                            String _key9 = BA.ObjectToString(_cuc9.charAt(0));
                                                                                                                            int _t9 = (int) BA.ObjectToNumber(_card_order.Get(_key9));
                                                                                                                            if (_t9 == _t8 + 1) {
                                                                                                                                // A tenth card is sought only when more than nine
                                                                                                                                // cards are present; otherwise the else branch
                                                                                                                                // records the nine.
                                                                                                                                if (_cur_big_list.getSize() > 9) {
                                                                                                                                    int _n10 = _cur_big_list.getSize() - 1;
                                                                                                                                    for (int _c10 = 0; _c10 <= _n10; _c10++) {
                                                                                                                                        if (_c10 != _c1 && _c10 != _c2 && _c10 != _c3
                                                                                                                                                && _c10 != _c4 && _c10 != _c5
                                                                                                                                                && _c10 != _c6 && _c10 != _c7 && _c10 != _pass
                                                                                                                                                && _c10 != _c9) {
                                                                                                                                            String _cuc10 = BA.ObjectToString(_cur_big_list.Get(_c10));
                                                                                                                                            String _key10 = BA.ObjectToString(_cuc10.charAt(0));
                                                                                                                                            int _t10 = (int) BA.ObjectToNumber(_card_order.Get(_key10));
                                                                                                                                            // If the candidate tenth card is not one above the
                                                                                                                                            // ninth, the search ends with the nine chained
                                                                                                                                            // cards.
                                                                                                                                            if (_t10 != _t9 + 1) {
                                                                                                                                                _big_run.Add(_cuc);
                                                                                                                                                _big_run.Add(_cuc2);
                                                                                                                                                _big_run.Add(_cuc3);
                                                                                                                                                _big_run.Add(_cuc4);
                                                                                                                                                _big_run.Add(_cuc5);
                                                                                                                                                _big_run.Add(_cuc6);
                                                                                                                                                _big_run.Add(_cuc7);
                                                                                                                                                _big_run.Add(_cuc8);
                                                                                                                                                _big_run.Add(_cuc9);
                                                                                                                                                for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                                                                    if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                                                            || _r == _c4 || _r == _c5 || _r == _c7
                                                                                                                                                            || _r == _pass || _r == _c9) {
                                                                                                                                                        _cur_big_list.RemoveAt(_r);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                                _done = 1;
                                                                                                                                                break;
                                                                                                                                            }
                                                                                                                                            // When the list holds at most ten cards, the ten
                                                                                                                                            // chained cards are the whole suit, so they are
                                                                                                                                            // recorded without looking further.
                                                                                                                                            if (_cur_big_list.getSize() <= 10) {
                                                                                                                                                _big_run.Add(_cuc);
                                                                                                                                                _big_run.Add(_cuc2);
                                                                                                                                                _big_run.Add(_cuc3);
                                                                                                                                                _big_run.Add(_cuc4);
                                                                                                                                                _big_run.Add(_cuc5);
                                                                                                                                                _big_run.Add(_cuc6);
                                                                                                                                                _big_run.Add(_cuc7);
                                                                                                                                                _big_run.Add(_cuc8);
                                                                                                                                                _big_run.Add(_cuc9);
                                                                                                                                                _big_run.Add(_cuc10);
                                                                                                                                                for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                                                                    if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                                                            || _r == _c4 || _r == _c5 || _r == _c7
                                                                                                                                                            || _r == _pass || _r == _c9 || _r == _c10) {
                                                                                                                                                        _cur_big_list.RemoveAt(_r);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                                _done = 1;
                                                                                                                                                break;
                                                                                                                                            }
                                                                                                                                            int _n11 = _cur_big_list.getSize() - 1;
                                                                                                                                            for (int _c11 = 0; _c11 <= _n11; _c11++) {
                                                                                                                                                if (_c11 != _c1 && _c11 != _c2 && _c11 != _c3
                                                                                                                                                        && _c11 != _c4 && _c11 != _c5
                                                                                                                                                        && _c11 != _c6 && _c11 != _c7 && _c11 != _pass
                                                                                                                                                        && _c11 != _c9 && _c11 != _c10) {
                                                                                                                                                    String _cuc11 = BA.ObjectToString(_cur_big_list.Get(_c11));
                                                                                                                                                    String _key11 = BA.ObjectToString(_cuc10.charAt(0));
                                                                                                                                                    int _t11 = (int) BA.ObjectToNumber(_card_order.Get(_key11));
                                                                                                                                                    _t10++;
                                                                                                                                                    if (_t11 == _t10) {
                                                                                                                                                        _big_run.Add(_cuc);
                                                                                                                                                        _big_run.Add(_cuc2);
                                                                                                                                                        _big_run.Add(_cuc3);
                                                                                                                                                        _big_run.Add(_cuc4);
                                                                                                                                                        _big_run.Add(_cuc5);
                                                                                                                                                        _big_run.Add(_cuc6);
                                                                                                                                                        _big_run.Add(_cuc7);
                                                                                                                                                        _big_run.Add(_cuc8);
                                                                                                                                                        _big_run.Add(_cuc9);
                                                                                                                                                        _big_run.Add(_cuc10);
                                                                                                                                                        _big_run.Add(_cuc11);
                                                                                                                                                        for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                                                                            if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                                                                    || _r == _c4 || _r == _c5 || _r == _c7
                                                                                                                                                                    || _r == _pass || _r == _c9 || _r == _c10
                                                                                                                                                                    || _r == _c11) {
                                                                                                                                                                _cur_big_list.RemoveAt(_r);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                        _done = 1;
                                                                                                                                                        break;
                                                                                                                                                    }
                                                                                                                                                    _big_run.Add(_cuc);
                                                                                                                                                    _big_run.Add(_cuc2);
                                                                                                                                                    _big_run.Add(_cuc3);
                                                                                                                                                    _big_run.Add(_cuc4);
                                                                                                                                                    _big_run.Add(_cuc5);
                                                                                                                                                    _big_run.Add(_cuc6);
                                                                                                                                                    _big_run.Add(_cuc7);
                                                                                                                                                    _big_run.Add(_cuc8);
                                                                                                                                                    _big_run.Add(_cuc9);
                                                                                                                                                    _big_run.Add(_cuc10);
                                                                                                                                                    for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                                                                        if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                                                                || _r == _c4 || _r == _c5 || _r == _c7
                                                                                                                                                                || _r == _pass || _r == _c9 || _r == _c10) {
                                                                                                                                                            _cur_big_list.RemoveAt(_r);
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                    _done = 1;
                                                                                                                                                    break;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // Once the flag has been set in the deeper loops,
                                                                                                                                        // this check ends the tenth-card loop, and the
                                                                                                                                        // matching checks at each outer level end theirs in
                                                                                                                                        // turn.
                                                                                                                                        if (_done == 1) {
                                                                                                                                            break;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    // Nine cards are chained and the list holds no more
                                                                                                                                    // than nine, so the nine are recorded.
                                                                                                                                    _big_run.Add(_cuc);
                                                                                                                                    _big_run.Add(_cuc2);
                                                                                                                                    _big_run.Add(_cuc3);
                                                                                                                                    _big_run.Add(_cuc4);
                                                                                                                                    _big_run.Add(_cuc5);
                                                                                                                                    _big_run.Add(_cuc6);
                                                                                                                                    _big_run.Add(_cuc7);
                                                                                                                                    _big_run.Add(_cuc8);
                                                                                                                                    _big_run.Add(_cuc9);
                                                                                                                                    for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                                                        if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                                                || _r == _c4 || _r == _c5 || _r == _c7
                                                                                                                                                || _r == _pass || _r == _c9) {
                                                                                                                                            _cur_big_list.RemoveAt(_r);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                    _done = 1;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                // The chosen ninth card is not one above the eighth,
                                                                                                                                // so the eight chained cards are recorded.
                                                                                                                                _big_run.Add(_cuc);
                                                                                                                                _big_run.Add(_cuc2);
                                                                                                                                _big_run.Add(_cuc3);
                                                                                                                                _big_run.Add(_cuc4);
                                                                                                                                _big_run.Add(_cuc5);
                                                                                                                                _big_run.Add(_cuc6);
                                                                                                                                _big_run.Add(_cuc7);
                                                                                                                                _big_run.Add(_cuc8);
                                                                                                                                for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                                                    if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                                            || _r == _c4 || _r == _c5 || _r == _c7
                                                                                                                                            || _r == _pass) {
                                                                                                                                        _cur_big_list.RemoveAt(_r);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                                _done = 1;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        if (_done == 1) {
                                                                                                                            break;
                                                                                                                        }
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    // Eight cards are chained and the list holds no more
                                                                                                                    // than eight, so the eight are recorded.
                                                                                                                    _big_run.Add(_cuc);
                                                                                                                    _big_run.Add(_cuc2);
                                                                                                                    _big_run.Add(_cuc3);
                                                                                                                    _big_run.Add(_cuc4);
                                                                                                                    _big_run.Add(_cuc5);
                                                                                                                    _big_run.Add(_cuc6);
                                                                                                                    _big_run.Add(_cuc7);
                                                                                                                    _big_run.Add(_cuc8);
                                                                                                                    for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                                        if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                                || _r == _c4 || _r == _c5 || _r == _c7
                                                                                                                                || _r == _pass) {
                                                                                                                            _cur_big_list.RemoveAt(_r);
                                                                                                                        }
                                                                                                                    }
                                                                                                                    _done = 1;
                                                                                                                }
                                                                                                                if (_done == 1) {
                                                                                                                    break;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    } else {
                                                                                                        // Seven cards are chained and the list holds no more
                                                                                                        // than seven, so the seven are recorded.
                                                                                                        _big_run.Add(_cuc);
                                                                                                        _big_run.Add(_cuc2);
                                                                                                        _big_run.Add(_cuc3);
                                                                                                        _big_run.Add(_cuc4);
                                                                                                        _big_run.Add(_cuc5);
                                                                                                        _big_run.Add(_cuc6);
                                                                                                        _big_run.Add(_cuc7);
                                                                                                        for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                            if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                    || _r == _c4 || _r == _c5 || _r == _c7) {
                                                                                                                _cur_big_list.RemoveAt(_r);
                                                                                                            }
                                                                                                        }
                                                                                                        _done = 1;
                                                                                                    }
                                                                                                    if (_done == 1) {
                                                                                                        break;
                                                                                                    }
                                                                                                } else {
                                                                                                    // The chosen seventh card is not one above the
                                                                                                    // sixth, so the six chained cards are recorded.
                                                                                                    _big_run.Add(_cuc);
                                                                                                    _big_run.Add(_cuc2);
                                                                                                    _big_run.Add(_cuc3);
                                                                                                    _big_run.Add(_cuc4);
                                                                                                    _big_run.Add(_cuc5);
                                                                                                    _big_run.Add(_cuc6);
                                                                                                    for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                                        if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                                || _r == _c4 || _r == _c5 || _r == _c7) {
                                                                                                            _cur_big_list.RemoveAt(_r);
                                                                                                        }
                                                                                                    }
                                                                                                    _done = 1;
                                                                                                }
                                                                                            }
                                                                                            if (_done == 1) {
                                                                                                break;
                                                                                            }
                                                                                        }
                                                                                    } else {
                                                                                        // Six cards are chained and the list holds no more
                                                                                        // than six, so the six are recorded.
                                                                                        _big_run.Add(_cuc);
                                                                                        _big_run.Add(_cuc2);
                                                                                        _big_run.Add(_cuc3);
                                                                                        _big_run.Add(_cuc4);
                                                                                        _big_run.Add(_cuc5);
                                                                                        _big_run.Add(_cuc6);
                                                                                        for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                            if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                    || _r == _c4 || _r == _c5 || _r == _c7) {
                                                                                                _cur_big_list.RemoveAt(_r);
                                                                                            }
                                                                                        }
                                                                                        _done = 1;
                                                                                    }
                                                                                    if (_done == 1) {
                                                                                        break;
                                                                                    }
                                                                                } else {
                                                                                    // The chosen sixth card is not one above the fifth,
                                                                                    // so the five chained cards are recorded.
                                                                                    _big_run.Add(_cuc);
                                                                                    _big_run.Add(_cuc2);
                                                                                    _big_run.Add(_cuc3);
                                                                                    _big_run.Add(_cuc4);
                                                                                    _big_run.Add(_cuc5);
                                                                                    for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                                        if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                                || _r == _c4 || _r == _c5) {
                                                                                            _cur_big_list.RemoveAt(_r);
                                                                                        }
                                                                                    }
                                                                                    _done = 1;
                                                                                }
                                                                            }
                                                                            if (_done == 1) {
                                                                                break;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // Five cards are chained and the list holds no more
                                                                        // than five, so the five are recorded.
                                                                        _big_run.Add(_cuc);
                                                                        _big_run.Add(_cuc2);
                                                                        _big_run.Add(_cuc3);
                                                                        _big_run.Add(_cuc4);
                                                                        _big_run.Add(_cuc5);
                                                                        for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                            if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                    || _r == _c4 || _r == _c5) {
                                                                                _cur_big_list.RemoveAt(_r);
                                                                            }
                                                                        }
                                                                        _done = 1;
                                                                    }
                                                                } else {
                                                                    // The chosen fifth card is not one above the fourth,
                                                                    // so the four chained cards are recorded.
                                                                    _big_run.Add(_cuc);
                                                                    _big_run.Add(_cuc2);
                                                                    _big_run.Add(_cuc3);
                                                                    _big_run.Add(_cuc4);
                                                                    for (int _r = _cur_big_list.getSize() - 1; _r >= 0; _r--) {
                                                                        if (_r == _c1 || _r == _c2 || _r == _c3
                                                                                || _r == _c4) {
                                                                            _cur_big_list.RemoveAt(_r);
                                                                        }
                                                                    }
                                                                    _done = 1;
                                                                }
                                                            }
                                                            // Starts unwinding from the fourth-card level after
                                                            // a run has been recorded. The checks after each
                                                            // outer loop repeat this until the first-card loop
                                                            // ends.
                                                            if (_done == 1) {
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    // Leaves the third-card loop once a run has been
                                                    // recorded at a deeper level.
                                                    if (_done == 1) {
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // Leaves the second-card loop after the third-card loop
                                        // has found and recorded a run.
                                        if (_done == 1) {
                                            break;
                                        }
                                    }
                                }
                            }
                            // Also catches a flag already set by an earlier pass or suit. With c1
                            // and c2 both 0 the index test fails, so this check is reached first
                            // and the search stops without reading any card.
                            if (_done == 1) {
                                break;
                            }
                        }
                        // Last step of the unwinding: leaves the first-card loop, which finishes
                        // this pass over the suit.
                        if (_done == 1) {
                            break;
                        }
                    }
                }
            }
        }
        // Every recording step appends at least three cards, so a size of two or less means
        // nothing was recorded, and the result is a one-element list holding the marker. For
        // example, a hand whose longest same-suit sequence is two cards returns just "nothing".
        if (_big_run.getSize() <= 2) {
            _big_run.Add("nothing");
        }
        // The returned list is built fresh in this method, so removing cards from the working list
        // during the search changes neither the result nor the caller's hand.
        return _big_run;
    }
}

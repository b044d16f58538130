package gin.rummyfreegame;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Class module: the result screen's round table, a scrolling list of rows of three cells
 * (round, person, computer). _rows holds one child per row.
 */
public class table {
    public BA ba;
    public ScrollView _sv = null;
    public ViewGroup _rows = null;
    public int _width = 0;
    public int _rowheight = 0;

    public String _initialize(BA _ba, PanelWrapper _parent, int _left, int _top, int _width1, int _height) throws Exception {
        ba = new BA(_ba.context, this);
        _width = _width1;
        _rowheight = Common.DipToCurrent(36);
        _sv = new ScrollView(ba.context);
        LinearLayout _ll = new LinearLayout(ba.context);
        _ll.setOrientation(LinearLayout.VERTICAL);
        _rows = _ll;
        _sv.addView(_rows, new ViewGroup.LayoutParams(_width, ViewGroup.LayoutParams.WRAP_CONTENT));
        _parent.AddView(_sv, _left, _top, _width, _height);
        return "";
    }

    // Column widths follow main._widths, as the header rows above do; cells keep a 1-dip gap as a divider.
    public String _addrow(String[] _cells) throws Exception {
        PanelWrapper _row = new PanelWrapper();
        _row.Initialize(ba, "");
        _row.setColor(Common.Colors.DarkGray);
        int _x = 0;
        for (int _i = 0; _i < 3; _i++) {
            int _w = main._widths[_i];
            LabelWrapper _l = new LabelWrapper();
            _l.Initialize(ba, "");
            _l.setColor(Common.Colors.White);
            _l.setTextColor(Common.Colors.Black);
            _l.setTextSize(16);
            _l.setGravity(Common.Gravity.CENTER);
            _l.setText(BA.ObjectToCharSequence(_cells[_i]));
            _row.AddView(_l.getObject(), _x, 0, _w - main._dividerwidth, _rowheight - main._dividerwidth);
            _x += _w;
        }
        _rows.addView(_row.getObject(), new LinearLayout.LayoutParams(_width, _rowheight));
        return "";
    }

    public String _clearall() throws Exception {
        _rows.removeAllViews();
        return "";
    }
}

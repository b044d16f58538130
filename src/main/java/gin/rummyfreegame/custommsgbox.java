package gin.rummyfreegame;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Class module: a message box drawn over the activity, with a title, an image at the left, a
 * message and Yes / No (/ Cancel) button panels. A tap on a button closes the box, stores its
 * word in _buttonselected and raises &lt;eventName&gt;_click on the calling module.
 */
public class custommsgbox {
    public BA ba;
    public BA _callback = null;
    public String _eventname = "";
    public PanelWrapper _cover = null;
    public PanelWrapper _panel = null;
    public LabelWrapper _title = null;
    public PanelWrapper _image = null;
    public LabelWrapper _message = null;
    public PanelWrapper _yesbuttonpanel = null;
    public PanelWrapper _nobuttonpanel = null;
    public PanelWrapper _cancelbuttonpanel = null;
    public String _buttonselected = "";
    public boolean _visible = false;

    // Only the "H" layout the callers pass is laid out: image at the left of the message, buttons
    // in a row below. buttons is 2 (Yes, No) or 3 (Yes, No, Cancel).
    public String _initialize(BA _ba, ActivityWrapper _activity, Object _module, String _eventname1,
            String _layout, int _buttons, int _width, int _height, CanvasWrapper.BitmapWrapper _bmp) throws Exception {
        if (_cover != null) {
            _cover.RemoveView();
        }
        ba = new BA(_ba.context, this);
        _callback = new BA(_ba.context, _module);
        _eventname = _eventname1;
        _buttonselected = "";
        _visible = false;
        _cover = new PanelWrapper();
        _cover.Initialize(ba, "");
        _cover.setColor(Common.Colors.ARGB(120, 0, 0, 0));
        // The cover takes every tap, so nothing below reacts while the box shows.
        _cover.getObject().setClickable(true);
        _activity.AddView(_cover.getObject(), 0, 0, _activity.getWidth(), _activity.getHeight());
        _panel = new PanelWrapper();
        _panel.Initialize(ba, "");
        _panel.setColor(Common.Colors.White);
        _cover.AddView(_panel.getObject(), (_activity.getWidth() - _width) / 2,
                (_activity.getHeight() - _height) / 2, _width, _height);
        int _m = Common.DipToCurrent(6);
        int _titleh = _height / 6;
        int _btnh = _height / 4;
        int _bodyh = _height - _titleh - _btnh - 3 * _m;
        _title = new LabelWrapper();
        _title.Initialize(ba, "");
        _title.setGravity(Common.Gravity.CENTER);
        _title.setTextSize(18);
        _panel.AddView(_title.getObject(), _m, _m, _width - 2 * _m, _titleh);
        // The image keeps its aspect ratio at the body's height, at most a third of the width.
        int _imgw = Math.min(_width / 3, _bodyh * _bmp.getObject().getWidth() / _bmp.getObject().getHeight());
        _image = new PanelWrapper();
        _image.Initialize(ba, "");
        _image.SetBackgroundImage(_bmp.getObject());
        _panel.AddView(_image.getObject(), _m, _titleh + 2 * _m, _imgw, _bodyh);
        _message = new LabelWrapper();
        _message.Initialize(ba, "");
        _message.setTextColor(Common.Colors.Black);
        _message.setTextSize(18);
        _panel.AddView(_message.getObject(), _imgw + 2 * _m, _titleh + 2 * _m,
                _width - _imgw - 3 * _m, _bodyh);
        int _bw = (_width - (_buttons + 1) * _m) / _buttons;
        int _bt = _height - _btnh - _m;
        _yesbuttonpanel = _button("yes", "Yes", _m, _bt, _bw, _btnh);
        _nobuttonpanel = _button("no", "No", 2 * _m + _bw, _bt, _bw, _btnh);
        _cancelbuttonpanel = _button("cancel", "Cancel", 3 * _m + 2 * _bw, _bt, _bw, _btnh);
        _cancelbuttonpanel.setVisible(_buttons > 2);
        _cover.setVisible(false);
        return "";
    }

    // A button is a panel raising <event>_click on this box, holding a centred label with its word.
    private PanelWrapper _button(String _event, String _word, int _left, int _top, int _w, int _h) throws Exception {
        PanelWrapper _p = new PanelWrapper();
        _p.Initialize(ba, _event);
        _p.setColor(Common.Colors.LightGray);
        _panel.AddView(_p.getObject(), _left, _top, _w, _h);
        LabelWrapper _l = new LabelWrapper();
        _l.Initialize(ba, "");
        _l.setText(BA.ObjectToCharSequence(_word));
        _l.setTextColor(Common.Colors.Black);
        _l.setTextSize(18);
        _l.setGravity(Common.Gravity.CENTER);
        _p.AddView(_l.getObject(), 0, 0, _w, _h);
        return _p;
    }

    public String _showmessage(String _text, String _align) throws Exception {
        _message.setText(BA.ObjectToCharSequence(_text));
        if (_align.equals("C")) {
            _message.setGravity(Common.Gravity.CENTER);
        } else {
            _message.setGravity(Common.Gravity.LEFT + Common.Gravity.CENTER_VERTICAL);
        }
        _cover.setVisible(true);
        _cover.BringToFront();
        _visible = true;
        return "";
    }

    public String _close_box() throws Exception {
        _cover.setVisible(false);
        _visible = false;
        return "";
    }

    // The box is closed before the module's handler runs, since that handler may open it again.
    private String _answer(String _word) throws Exception {
        _buttonselected = _word;
        _close_box();
        _callback.raiseEvent(this, _eventname + "_click");
        return "";
    }

    public String _yes_click() throws Exception {
        return _answer("yes");
    }

    public String _no_click() throws Exception {
        return _answer("no");
    }

    public String _cancel_click() throws Exception {
        return _answer("cancel");
    }
}

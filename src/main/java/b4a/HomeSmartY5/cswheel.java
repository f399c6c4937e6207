package b4a.HomeSmartY5;

/**
 * The app's wheel picker. _show2 puts a panel over the parent with the title, one scrolling wheel
 * per content list and OK and Cancel; closing it raises <eventName>_closed(cancelled, items) with
 * one item per wheel.
 */
public class cswheel {
public anywheresoftware.b4a.BA ba;
public android.view.ViewGroup _parent = null;
public String _title = "";
public anywheresoftware.b4a.objects.collections.List[] _content = null;
/**
 * The height of one wheel row in dip; a wheel is _rows rows high.
 */
public float _rowheight = 0;
public int _rows = 0;
/**
 * True lets a wheel run on from its last item to its first.
 */
public boolean _cyclic = false;
public String _eventname = "";
public android.widget.FrameLayout _pnl = null;
public android.widget.NumberPicker[] _wheel = null;

public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,Object _parentview,String _ttl,int _wheels,anywheresoftware.b4a.objects.collections.List[] _lists,float _rowh,int _visiblerows,boolean _cyc) throws Exception{
ba = _ba;
_parent = (android.view.ViewGroup)(_parentview);
_title = _ttl;
_content = java.util.Arrays.copyOf(_lists,_wheels);
_rowheight = _rowh;
_rows = _visiblerows;
_cyclic = _cyc;
return "";
}
/**
 * Opens the wheels on the items that _preselected names, separated by spaces ("20°C 1h"). A name
 * not in its list leaves that wheel on its first item.
 */
public String  _show2(String _event,String _preselected) throws Exception{
android.content.Context _ctx = null;
android.widget.LinearLayout _box = null;
android.widget.LinearLayout _row = null;
android.widget.TextView _lbl = null;
String[] _sel = null;
int _i = 0;
int _k = 0;
_close();
_eventname = _event;
_ctx = _parent.getContext();
_sel = _preselected.split(" ");
// A dim cover takes the touches meant for the views below while the wheels are open.
_pnl = new android.widget.FrameLayout(_ctx);
_pnl.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (160),(int) (0),(int) (0),(int) (0)));
_pnl.setClickable(anywheresoftware.b4a.keywords.Common.True);
_box = new android.widget.LinearLayout(_ctx);
_box.setOrientation(android.widget.LinearLayout.VERTICAL);
_box.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl = new android.widget.TextView(_ctx);
_lbl.setText(_title);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)));
_lbl.setGravity(android.view.Gravity.CENTER);
_box.addView(_lbl);
_row = new android.widget.LinearLayout(_ctx);
_wheel = new android.widget.NumberPicker[_content.length];
for (_i = 0;_i < _content.length;_i++) {
String[] _items = new String[_content[_i].getSize()];
for (_k = 0;_k < _items.length;_k++) {
_items[_k] = String.valueOf(_content[_i].Get(_k));
}
_wheel[_i] = new android.widget.NumberPicker(_ctx);
_wheel[_i].setDescendantFocusability(android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS);
_wheel[_i].setMinValue(0);
_wheel[_i].setMaxValue(_items.length-1);
_wheel[_i].setDisplayedValues(_items);
_wheel[_i].setWrapSelectorWheel(_cyclic);
if (_i < _sel.length && _content[_i].IndexOf(_sel[_i]) >= 0) {
_wheel[_i].setValue(_content[_i].IndexOf(_sel[_i]));};
_row.addView(_wheel[_i],new android.widget.LinearLayout.LayoutParams(0,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (_rowheight*_rows)),1));
}
_box.addView(_row);
_row = new android.widget.LinearLayout(_ctx);
_row.addView(_button(_ctx,"OK",anywheresoftware.b4a.keywords.Common.False),new android.widget.LinearLayout.LayoutParams(0,android.view.ViewGroup.LayoutParams.WRAP_CONTENT,1));
_row.addView(_button(_ctx,"Cancel",anywheresoftware.b4a.keywords.Common.True),new android.widget.LinearLayout.LayoutParams(0,android.view.ViewGroup.LayoutParams.WRAP_CONTENT,1));
_box.addView(_row);
_pnl.addView(_box,new android.widget.FrameLayout.LayoutParams(_parent.getWidth()/2,android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.Gravity.CENTER));
_parent.addView(_pnl,new anywheresoftware.b4a.BALayout.LayoutParams(0,0,_parent.getWidth(),_parent.getHeight()));
return "";
}
public android.widget.Button  _button(android.content.Context _ctx,String _text,final boolean _cancelled) throws Exception{
final android.widget.Button _b = new android.widget.Button(_ctx);
_b.setText(_text);
_b.setOnClickListener(new android.view.View.OnClickListener() {
public void onClick(android.view.View _v) {
_closed(_cancelled);
}
});
return _b;
}
/**
 * Takes the panel away and raises the closed event with the item each wheel stands on.
 */
public void  _closed(boolean _cancelled){
String[] _itm = new String[_wheel.length];
for (int _i = 0;_i < _wheel.length;_i++) {
_itm[_i] = String.valueOf(_content[_i].Get(_wheel[_i].getValue()));
}
_close();
ba.raiseEvent(this,_eventname+"_closed",_cancelled,_itm);
}
public void  _close(){
if (_pnl != null) {
_parent.removeView(_pnl);
_pnl = null;
 };
}
}

// Replacement for B4A's List, written for this project: wraps a java.util.ArrayList that exists
// only after Initialize().
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
    private ArrayList<Object> list;

    public void Initialize() { list = new ArrayList<>(); }
    public java.util.List<Object> getObject() { return list; }
    public void Add(Object o) { list.add(o); }
    public void AddAll(List l) { list.addAll(l.list); }
    public void Clear() { list.clear(); }
    public Object Get(int i) { return list.get(i); }
    public int getSize() { return list.size(); }
    public int IndexOf(Object o) { return list.indexOf(o); }
    public void RemoveAt(int i) { list.remove(i); }
    @Override public String toString() { return String.valueOf(list); }
}

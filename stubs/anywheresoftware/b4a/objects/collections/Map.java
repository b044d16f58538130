// Replacement for B4A's Map, written for this project: wraps a java.util.LinkedHashMap that exists
// only after Initialize().
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
    private LinkedHashMap<Object, Object> map;

    public void Initialize() { map = new LinkedHashMap<>(); }
    public java.util.Map<Object, Object> getObject() { return map; }
    public Object Put(Object k, Object v) { return map.put(k, v); }
    public Object Get(Object k) { return map.get(k); }
}

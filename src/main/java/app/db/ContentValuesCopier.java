/*
 * Copies a map into its own values map, accepting only nulls, Boolean, Byte, Integer, Long, Float,
 * Double, String and arrays of those, and boxing primitive arrays on the way. The int constructor
 * leaves values null so a caller can install its own map, as DatabaseBuilder does.
 */
package app.db;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ContentValuesCopier {
    /**
     * Created by the no-arg constructor; null after the int constructor until something assigns
     * it.
     */
    public HashMap values;

    public ContentValuesCopier() {
        HashMap values2 = new HashMap();
        values = values2;
    }

    /**
     * Keys must be Strings or the cast throws ClassCastException; a key already in values is
     * overwritten. Copying stops at the first rejected value, leaving earlier entries already
     * copied.
     */
    public void copyValues(HashMap map) {
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                // A null value is kept as an explicit null entry instead of being skipped.
                values.put(key, (String) null);
            } else {
                Class<?> cls = value.getClass();
                // The test is on the exact runtime class, so these values are stored by reference
                // without copying; Short, Character and their arrays match nothing and fall
                // through to the exception.
                if (cls == Boolean.class || cls == Byte.class || cls == Integer.class || cls == Long.class || cls == Float.class || cls == Double.class || cls == String.class || cls == Boolean[].class || cls == Byte[].class || cls == Integer[].class || cls == Long[].class || cls == Float[].class || cls == Double[].class || cls == String[].class) {
                    values.put(key, value);
                } else {
                    int i = 0;
                    // Primitive arrays are replaced by new wrapper arrays of the same length, e.g.
                    // int[]{1, 2} becomes Integer[]{1, 2}, so later changes to the caller's array
                    // don't reach the copy.
                    if (cls == boolean[].class) {
                        boolean[] array = (boolean[]) value;
                        String tag = u6.f_2.b;
                        Boolean[] boxed = new Boolean[array.length];
                        while (i < array.length) {
                            boxed[i] = Boolean.valueOf(array[i]);
                            i++;
                        }
                        values.put(key, (Boolean[]) boxed);
                    } else if (cls == byte[].class) {
                        byte[] array = (byte[]) value;
                        String tag = u6.f_2.b;
                        Byte[] boxed = new Byte[array.length];
                        while (i < array.length) {
                            boxed[i] = Byte.valueOf(array[i]);
                            i++;
                        }
                        values.put(key, (Byte[]) boxed);
                    } else if (cls == int[].class) {
                        int[] array = (int[]) value;
                        String tag = u6.f_2.b;
                        Integer[] boxed = new Integer[array.length];
                        while (i < array.length) {
                            boxed[i] = Integer.valueOf(array[i]);
                            i++;
                        }
                        values.put(key, (Integer[]) boxed);
                    } else if (cls == long[].class) {
                        long[] array = (long[]) value;
                        String tag = u6.f_2.b;
                        Long[] boxed = new Long[array.length];
                        while (i < array.length) {
                            boxed[i] = Long.valueOf(array[i]);
                            i++;
                        }
                        values.put(key, (Long[]) boxed);
                    } else if (cls == float[].class) {
                        float[] array = (float[]) value;
                        String tag = u6.f_2.b;
                        Float[] boxed = new Float[array.length];
                        while (i < array.length) {
                            boxed[i] = Float.valueOf(array[i]);
                            i++;
                        }
                        values.put(key, (Float[]) boxed);
                    } else if (cls == double[].class) {
                        double[] array = (double[]) value;
                        String tag = u6.f_2.b;
                        Double[] boxed = new Double[array.length];
                        while (i < array.length) {
                            boxed[i] = Double.valueOf(array[i]);
                            i++;
                        }
                        values.put(key, (Double[]) boxed);
                    } else {
                        // Any other type, for example a List or a short[], aborts the call with
                        // the key and class in the message.
                        throw new IllegalArgumentException("Key " + key + " has invalid type " + cls);
                    }
                }
            }
        }
    }

    public ContentValuesCopier(int unused) {
    }
}

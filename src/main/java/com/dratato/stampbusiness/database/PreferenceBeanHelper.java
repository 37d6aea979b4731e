/*
 * Gives subclasses reflective persistence: each non-static, non-transient field declared directly
 * on the concrete class is stored as a string in a SharedPreferences file named after the class's
 * simple name. init must run first, because load, update and clear all use the preferences it
 * opens. Values are converted back by the field's declared type, and only String, int, long and
 * boolean fields (boxed or not) are supported.
 */
package com.dratato.stampbusiness.database;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 把子类的字段保存在 SharedPreferences 中：每个字段以字段名为键，值存为字符串
 */
public abstract class PreferenceBeanHelper {

    /**
     * Null until init is called; every other method depends on it.
     */
    private transient SharedPreferences mPref;

    public void init(Context context) {
        mPref = context.getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);
    }

    public abstract boolean isDataInvalid();

    public abstract void setDataInvalid();

    /**
     * 读取已保存的值；没有保存过的字段保持原值
     */
    public void loadFromPref() throws Exception {
        for (Field field : prefFields()) {
            if (mPref.contains(field.getName())) {
                // Stored text is parsed back to the field's type; for example "12" becomes int 12.
                field.set(this, convert(field.getType(), mPref.getString(field.getName(), "")));
            }
        }
    }

    /**
     * 修改一个字段并保存，key 即字段名
     */
    public void updatePrefer(String key, Object value) throws Exception {
        // Only fields of the concrete class are found; an unknown key throws NoSuchFieldException
        // before anything is saved.
        Field field = getClass().getDeclaredField(key);
        field.setAccessible(true);
        field.set(this, convert(field.getType(), value));
        // The converted field value is saved, not the raw argument, so updatePrefer on an int
        // field with "7.9" stores "7".
        mPref.edit().putString(key, String.valueOf(field.get(this))).apply();
    }

    /**
     * 保存所有字段的当前值
     */
    public void updatePreferAll() throws Exception {
        SharedPreferences.Editor editor = mPref.edit();
        for (Field field : prefFields()) {
            editor.putString(field.getName(), String.valueOf(field.get(this)));
        }
        editor.apply();
    }

    /**
     * 清空保存的值，字段恢复为空字符串或 0
     */
    public void clearPref() throws Exception {
        // Stored entries are removed first, then each field is reset through convert with null.
        mPref.edit().clear().apply();
        for (Field field : prefFields()) {
            field.set(this, convert(field.getType(), null));
        }
    }

    private List<Field> prefFields() {
        List<Field> fields = new ArrayList<>();
        for (Field field : getClass().getDeclaredFields()) {
            int modifiers = field.getModifiers();
            // Static and transient fields are skipped, so a subclass keeps a field out of storage
            // by marking it transient.
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    /**
     * 把值转换成字段的类型；null 或空字符串得到空字符串、0 或 false
     */
    private static Object convert(Class<?> type, Object value) {
        if (type == String.class) {
            return value == null ? "" : String.valueOf(value);
        }
        String text = value == null ? "" : String.valueOf(value).trim();
        if (type == int.class || type == Integer.class) {
            // BigDecimal accepts decimal text and drops the fraction, so "3.8" gives 3;
            // non-numeric text throws NumberFormatException.
            return text.isEmpty() ? 0 : new BigDecimal(text).intValue();
        } else if (type == long.class || type == Long.class) {
            return text.isEmpty() ? 0L : new BigDecimal(text).longValue();
        } else if (type == boolean.class || type == Boolean.class) {
            // Only "true" or "1" count as true; anything else, such as "TRUE", is false.
            return "true".equals(text) || "1".equals(text);
        }
        // Any other field type, such as double, throws here, which stops load, update or clear at
        // that field.
        throw new IllegalArgumentException("unsupported field type " + type.getName());
    }
}

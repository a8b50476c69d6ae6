/*
 * Gives every model value-based equals and a readable toString by reflection, walking from the
 * runtime class up to Object and using each non-static declared field, private ones included, so
 * subclasses get both without listing fields.
 */
package jp.co.calsazo.tver.basis.model;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * データモデル基底クラス.
 */
public abstract class DataModel {

    /** ログ用TAG. */
    private static final String TAG = DataModel.class.getSimpleName();
    
    /**
     * 全インスタンスフィールドの値を比較.
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Objects of different runtime classes never compare equal, even when one extends the
        // other, so a Catchup never equals a Program with the same field values.
        if (object == null || getClass() != object.getClass()){
            return false;
        }

        for (Class<?> clazz = this.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                try {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }

                    Object value = field.get(this);
                    Object other = field.get(object);
                    // Fields are compared with their own equals, so list fields compare element by
                    // element and nested models recurse into this method; two nulls count as
                    // equal.
                    if (value == null ? other != null : !value.equals(other)) {
                        return false;
                    }
                } catch (IllegalAccessException e) {
                    // A field that cannot be read is skipped, while an IllegalArgumentException
                    // ends the comparison as unequal.
                    continue;
                } catch (IllegalArgumentException e) {
                    return false;
                }
            }
        }

        return true;
    }
    
    /**
     * クラス名とフィールド情報を文字列に変換.
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        Deque<Class<?>> superClasses = new ArrayDeque<Class<?>>();
        for (Class<?> clazz = this.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            // push puts each class at the head, so iteration starts at Object and ends at the
            // runtime class; an Alert prints the json field from ApiDataModel first, then id,
            // text, href and cancelable.
            superClasses.push(clazz);
        }

        StringBuilder strBuf = new StringBuilder();
        // クラス名
        strBuf.append("Class: " + this.getClass().getSimpleName() + "\n");
        // フィールド個別
        for (Class<?> clazz : superClasses) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                try {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }

                    strBuf.append("\t" + field.getName() + "(" + field.getGenericType() + "): " + field.get(this) + "\n");
                } catch (IllegalAccessException e) {
                    strBuf.append("\t" + field.getName() + "(" + field.getGenericType() + "): " + "access denied\n");
                }
            }
        }

        return strBuf.toString();
    }
}

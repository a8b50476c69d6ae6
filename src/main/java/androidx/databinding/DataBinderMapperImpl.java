/*
 * Adds the app module's DataBinderMapperImpl to the merged mapper, so binding lookups also search
 * that module.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.miveza.hamiand1.DataBinderMapperImpl());
  }
}

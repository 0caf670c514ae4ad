package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates in its static initializer; the data-binding compiler
 * generates it to merge the app's mapper (which brings in the adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mibeza.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app module's mapper, which brings in the library mappers
 * through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talvilia.cashpos.DataBinderMapperImpl());
  }
}
